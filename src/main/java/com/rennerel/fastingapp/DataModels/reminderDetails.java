/*
 * Holds one reminder record as plain mutable state: a type string, an id, an on/off flag, an int
 * request code and eleven Date slots, with no logic beyond storing and returning them. The full
 * constructor and the setters assign fields directly, without validation or copying, so the Date
 * objects stay shared with whoever passed them in. The id has no plain setter; only the
 * constructor or withId sets it, and withId returns the same object so the call can be chained.
 */
package com.rennerel.fastingapp.DataModels;

import java.util.Date;

public class reminderDetails {
    /**
     * These fields have package-private access, so other classes in this package can read and
     * write them directly, bypassing the accessors.
     */
    String reminderType;
    String id;
    Date reminderDate;
    Date reminderDateOne;
    Date reminderDateTwo;
    Date reminderDateThree;
    Date reminderDateFive_one;
    Date reminderDateFive_two;
    Date reminderDateFive_three;
    Date reminderDateHour_one;
    Date reminderDateHour_two;
    Date reminderDateHour_three;
    boolean isReminderOn;
    int requestCode;

    /**
     * Leaves every String and Date null, isReminderOn false and requestCode 0 until setters or
     * withId fill them in.
     */
    public reminderDetails(){

    }

    /**
     * The eleven Date parameters come in a fixed order: reminderDate, then the One/Two/Three
     * group, the Five_ group and the Hour_ group. Swapping two of them still compiles, so callers
     * must match this order exactly.
     */
    public reminderDetails( String reminderType, String id, Date reminderDate,Date reminderDateOne, Date reminderDateTwo, Date reminderDateThree, Date reminderDateFive_one,
                            Date reminderDateFive_two,Date reminderDateFive_three,Date reminderDateHour_one,Date reminderDateHour_two,Date reminderDateHour_three, boolean isReminderOn,int requestCode) {
        this.reminderType = reminderType;
        this.id = id;
        this.reminderDate = reminderDate;
        this.reminderDateOne = reminderDateOne;
        this.reminderDateTwo = reminderDateTwo;
        this.reminderDateThree = reminderDateThree;
        this.reminderDateFive_one = reminderDateFive_one;
        this.reminderDateFive_two = reminderDateFive_two;
        this.reminderDateFive_three = reminderDateFive_three;
        this.reminderDateHour_one = reminderDateHour_one;
        this.reminderDateHour_two = reminderDateHour_two;
        this.reminderDateHour_three = reminderDateHour_three;
        this.isReminderOn = isReminderOn;
        // Every parameter lands in the field of the same name, and no argument is checked, so null
        // Dates and any requestCode value are stored as given.
        this.requestCode = requestCode;

    }

    public String getReminderType() {
        return reminderType;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }


    public Date getReminderDate() {
        return reminderDate;
    }

    public void setReminderDate(Date reminderDate) {
        this.reminderDate = reminderDate;
    }

    public Date getReminderDateOne() {
        return reminderDateOne;
    }

    public void setReminderDateOne(Date reminderDateOne) {
        this.reminderDateOne = reminderDateOne;
    }

    public Date getReminderDateTwo() {
        return reminderDateTwo;
    }

    public void setReminderDateTwo(Date reminderDateTwo) {
        this.reminderDateTwo = reminderDateTwo;
    }

    public Date getReminderDateThree() {
        return reminderDateThree;
    }

    public void setReminderDateThree(Date reminderDateThree) {
        this.reminderDateThree = reminderDateThree;
    }

    /**
     * The getter has the field's own name, and its setter is setReminderOn, not setIsReminderOn.
     */
    public boolean isReminderOn() {
        return isReminderOn;
    }

    public void setReminderOn(boolean reminderOn) {
        isReminderOn = reminderOn;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Any int is accepted, including 0, which is also the value a no-argument instance starts
     * with, so a stored 0 does not show whether the code was ever set.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public Date getReminderDateFive_one() {
        return reminderDateFive_one;
    }

    public void setReminderDateFive_one(Date reminderDateFive_one) {
        this.reminderDateFive_one = reminderDateFive_one;
    }

    public Date getReminderDateFive_two() {
        return reminderDateFive_two;
    }

    public void setReminderDateFive_two(Date reminderDateFive_two) {
        this.reminderDateFive_two = reminderDateFive_two;
    }

    public Date getReminderDateFive_three() {
        return reminderDateFive_three;
    }

    public void setReminderDateFive_three(Date reminderDateFive_three) {
        this.reminderDateFive_three = reminderDateFive_three;
    }

    public Date getReminderDateHour_one() {
        return reminderDateHour_one;
    }

    public void setReminderDateHour_one(Date reminderDateHour_one) {
        this.reminderDateHour_one = reminderDateHour_one;
    }

    public Date getReminderDateHour_two() {
        return reminderDateHour_two;
    }

    public void setReminderDateHour_two(Date reminderDateHour_two) {
        this.reminderDateHour_two = reminderDateHour_two;
    }

    public Date getReminderDateHour_three() {
        return reminderDateHour_three;
    }

    public void setReminderDateHour_three(Date reminderDateHour_three) {
        this.reminderDateHour_three = reminderDateHour_three;
    }

    public String getId() {
        return id;
    }

    /**
     * Sets id on this instance and returns the same object, cast to whatever T the caller assigns
     * it to. The cast is unchecked, so asking for a subclass this object is not fails with
     * ClassCastException at the call site, not inside this method.
     */
    public <T extends reminderDetails> T withId(final String id) {
        this.id = id;
        return (T) this;
    }
}
