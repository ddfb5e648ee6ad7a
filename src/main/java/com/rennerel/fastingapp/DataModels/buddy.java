/*
 * Carries one user's fast together with profile details: start, expected end and end times, fast
 * name, type and total time as strings, a trophy number, five boolean flags, and seven user
 * strings from Userid to userName. Besides the no-arg constructor, a 19-argument constructor sets
 * everything at once, and each field also has its own getter and setter.
 */
package com.rennerel.fastingapp.DataModels;

import java.util.Date;

public class buddy {
    /**
     * All fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    Date EndTime, ExpectedEndTime, StartTime;
    String FastName, FastType, TotalTime;
    String Userid, firstname,lastname,userlevel,fcmtoken,userProfile,userName;
    int TrophyNumber;
    boolean IsFastOn,isCompleted, isMoodLog,isTrophyEarned, isWeightLog;

    /**
     * Leaves every date and string null, the trophy number 0 and all five flags false.
     */
    public buddy() {
    }

    /**
     * Argument order differs from the field declarations: startTime comes after isFastOn, and
     * among the trailing strings firstname comes before userid. With this many Strings and
     * booleans in a row a swapped argument still compiles, so match arguments by position
     * carefully.
     */
    public buddy(Date endTime, Date expectedEndTime, String fastName, String fastType, boolean isFastOn, Date startTime,String totalTime, int trophyNumber, boolean isCompleted, boolean isMoodLog, boolean isTrophyEarned, boolean isWeightLog,String firstname,String userid,String lastname,String userlevel,String fcmtoken,String userProfile,String userName) {
        EndTime = endTime;
        ExpectedEndTime = expectedEndTime;
        FastName = fastName;
        FastType = fastType;
        IsFastOn = isFastOn;
        StartTime = startTime;
        TotalTime = totalTime;
        TrophyNumber = trophyNumber;
        this.isCompleted = isCompleted;
        this.isMoodLog = isMoodLog;
        this.isTrophyEarned = isTrophyEarned;
        this.isWeightLog = isWeightLog;
        this.firstname=firstname;
        this.Userid=userid;
        this.lastname=lastname;
        this.userlevel=userlevel;
        this.fcmtoken=fcmtoken;
        this.userProfile=userProfile;
        this.userName=userName;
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

    public Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(Date startTime) {
        StartTime = startTime;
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

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String totalTime) {
        TotalTime = totalTime;
    }

    public int getTrophyNumber() {
        return TrophyNumber;
    }

    public void setTrophyNumber(int trophyNumber) {
        TrophyNumber = trophyNumber;
    }

    /**
     * The field IsFastOn is exposed as isFastOn() and setFastOn().
     */
    public boolean isFastOn() {
        return IsFastOn;
    }

    public void setFastOn(boolean fastOn) {
        IsFastOn = fastOn;
    }

    /**
     * isCompleted, isMoodLog, isTrophyEarned and isWeightLog follow the same pattern: each getter
     * keeps the field name and each setter drops the is prefix.
     */
    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public boolean isMoodLog() {
        return isMoodLog;
    }

    public void setMoodLog(boolean moodLog) {
        isMoodLog = moodLog;
    }

    public boolean isTrophyEarned() {
        return isTrophyEarned;
    }

    public void setTrophyEarned(boolean trophyEarned) {
        isTrophyEarned = trophyEarned;
    }

    public boolean isWeightLog() {
        return isWeightLog;
    }

    public void setWeightLog(boolean weightLog) {
        isWeightLog = weightLog;
    }

    /**
     * Userid is capitalised in the field but read and written through getUserid and setUserid.
     */
    public String getUserid() {
        return Userid;
    }

    public void setUserid(String userid) {
        Userid = userid;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    public String getFcmtoken() {
        return fcmtoken;
    }

    public void setFcmtoken(String fcmtoken) {
        this.fcmtoken = fcmtoken;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
