/*
 * Describes a fast entered by hand: when it was added, its hour value, name and type as strings,
 * the owning user id, a string id, and lists of day and time strings. Each field has a getter and
 * setter, and withId sets the id and returns the object for chaining.
 */
package com.rennerel.fastingapp.DataModels;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

public class ManualFast {
    private Date AddTime;
    private String FastHour;
    private String FastName;
    private String FastType;
    private String userid;
    private String id;
    private List<String> FastDays;
    private List<String> FastTime;


    public ManualFast() {
    }

    /**
     * The id comes first here, unlike the field order; the two lists are stored as given, so later
     * changes the caller makes to them show up in this object.
     */
    public ManualFast(String id, Date addTime, String fastHour, String fastName, String fastType, String userid, List<String> fastDays, List<String> fastTime) {
        this.id = id;
        AddTime = addTime;
        FastHour = fastHour;
        FastName = fastName;
        FastType = fastType;
        this.userid = userid;
        FastDays = fastDays;
        FastTime = fastTime;
    }

    public Date getAddTime() {
        return AddTime;
    }

    public void setAddTime(Date addTime) {
        AddTime = addTime;
    }

    public String getFastHour() {
        return FastHour;
    }

    public void setFastHour(String fastHour) {
        FastHour = fastHour;
    }

    public String getFastName() {
        return FastName;
    }

    public void setFastName(String fastName) {
        FastName = fastName;
    }

    public String getFastType() {
        return FastType;
    }

    public void setFastType(String fastType) {
        FastType = fastType;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getId() {
        return id;
    }

    /**
     * Unchecked cast to the caller's chosen subtype; the same object is returned after its id is
     * set.
     */
    public <T extends ManualFast> T withId(@NonNull final String id) {
        this.id = id;
        return (T) this;
    }

    public List<String> getFastDays() {
        return FastDays;
    }

    public void setFastDays(List<String> fastDays) {
        FastDays = fastDays;
    }

    public List<String> getFastTime() {
        return FastTime;
    }

    public void setFastTime(List<String> fastTime) {
        FastTime = fastTime;
    }
}
