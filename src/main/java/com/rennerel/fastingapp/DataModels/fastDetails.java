package com.rennerel.fastingapp.DataModels;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

public class fastDetails {
    /**
     * The annotation covers the two dates in this declaration. StartTime or ExpectedEndTime
     * left null is filled with the server time when Firestore writes the object; EndTime stays null.
     */
    @ServerTimestamp
    Date StartTime, ExpectedEndTime;
    Date EndTime;
    String FastName, TotalTime,FastType;
    int TrophyNumber;
    boolean IsFastOn,isCompleted;

    /**
     * Firestore's toObject needs this no-argument constructor.
     */
    public fastDetails() {
    }

    /**
     * Passing null for StartTime or ExpectedEndTime here therefore stores the write time, not an empty value. TotalTime
     * is kept as a string.
     */
    public fastDetails(Date startTime, Date endTime, Date expectedEndTime, String fastName, String totalTime,String fastType, int trophyNumber, boolean isFastOn, boolean isCompleted) {
        StartTime = startTime;
        EndTime = endTime;
        ExpectedEndTime = expectedEndTime;
        FastName = fastName;
        TotalTime = totalTime;
        FastType = fastType;
        TrophyNumber = trophyNumber;
        IsFastOn = isFastOn;
        this.isCompleted = isCompleted;
    }

    public Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(Date startTime) {
        StartTime = startTime;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date endTime) {
        EndTime = endTime;
    }

    public Date getExpectedEndTime() {
        return ExpectedEndTime;
    }

    public void setExpectedEndTime(Date expectedEndTime) {
        ExpectedEndTime = expectedEndTime;
    }

    public String getFastName() {
        return FastName;
    }

    public void setFastName(String fastName) {
        FastName = fastName;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public String getFastType() {
        return FastType;
    }

    public void setFastType(String fastType) {
        FastType = fastType;
    }

    public int getTrophyNumber() {
        return TrophyNumber;
    }

    public void setTrophyNumber(int trophyNumber) {
        TrophyNumber = trophyNumber;
    }

    public boolean isFastOn() {
        return IsFastOn;
    }

    public void setFastOn(boolean fastOn) {
        IsFastOn = fastOn;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }


}
