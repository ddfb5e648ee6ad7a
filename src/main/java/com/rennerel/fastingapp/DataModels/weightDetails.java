/*
 * Holds one weight log entry: an id, a date string, kg and lbs weights kept as strings, and a Date
 * timestamp. Values are stored as given, without parsing or conversion.
 */
package com.rennerel.fastingapp.DataModels;

import java.util.Date;

public class weightDetails {
    String LogDate,LogWeightkg,LogWeightlbs;
    Date LogTime;
     String id;
    public weightDetails() {
    }

    /**
     * The id comes first here, but the kg and lbs values are not cross-checked against each other.
     */
    public weightDetails(String id,String logDate, String logWeightkg, String logWeightlbs, Date logTime) {
        this.id = id;
        LogDate = logDate;
        LogWeightkg = logWeightkg;
        LogWeightlbs = logWeightlbs;
        LogTime = logTime;
    }

    public String getLogDate() {
        return LogDate;
    }

    public void setLogDate(String logDate) {
        LogDate = logDate;
    }

    public String getLogWeightkg() {
        return LogWeightkg;
    }

    public void setLogWeightkg(String logWeightkg) {
        LogWeightkg = logWeightkg;
    }

    public String getLogWeightlbs() {
        return LogWeightlbs;
    }

    public void setLogWeightlbs(String logWeightlbs) {
        LogWeightlbs = logWeightlbs;
    }

    public Date getLogTime() {
        return LogTime;
    }

    public void setLogTime(Date logTime) {
        LogTime = logTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Does the same as setId but returns this instance, cast unchecked to the caller's T, for
     * chaining; a wrong T fails with ClassCastException at the caller.
     */
    public <T extends weightDetails> T withId(final String id) {
        this.id = id;
        return (T) this;
    }
}
