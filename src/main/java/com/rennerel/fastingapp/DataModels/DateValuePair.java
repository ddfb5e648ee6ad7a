package com.rennerel.fastingapp.DataModels;

/**
 * One bar of a chart: the label shown under it (a day, month or year) and its value.
 */
public class DateValuePair {
    private String date;
    private float value;

    public DateValuePair(String date, float value) {
        this.date = date;
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public float getValue() {
        return value;
    }
}
