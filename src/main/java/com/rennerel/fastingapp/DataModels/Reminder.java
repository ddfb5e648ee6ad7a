package com.rennerel.fastingapp.DataModels;

/**
 * A water reminder row of ReminderDatabase. Every setter returns this object, so a reminder is
 * built in one chain. type is "1" for the default reminders and "2" for the ones the user adds;
 * dateAndTime has the form yyyyMMddHHmm (see DateAndTimeUtil); foreverState is "true" or "false".
 */
public class Reminder {
    private int id;
    private String title;
    private String type;
    private String dateAndTime;
    private int repeatType;
    private String foreverState;
    private int interval;
    private int numberToShow;
    private int numberShown;

    public int getId() {
        return id;
    }

    public Reminder setId(int id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Reminder setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getType() {
        return type;
    }

    public Reminder setType(String type) {
        this.type = type;
        return this;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public Reminder setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
        return this;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public Reminder setRepeatType(int repeatType) {
        this.repeatType = repeatType;
        return this;
    }

    public String getForeverState() {
        return foreverState;
    }

    public Reminder setForeverState(String foreverState) {
        this.foreverState = foreverState;
        return this;
    }

    public int getInterval() {
        return interval;
    }

    public Reminder setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public int getNumberToShow() {
        return numberToShow;
    }

    public Reminder setNumberToShow(int numberToShow) {
        this.numberToShow = numberToShow;
        return this;
    }

    public int getNumberShown() {
        return numberShown;
    }

    public Reminder setNumberShown(int numberShown) {
        this.numberShown = numberShown;
        return this;
    }
}
