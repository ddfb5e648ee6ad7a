/*
 * Holds one mood entry: a note, a time, an int mood type and a string id.
 */
package com.rennerel.fastingapp.DataModels;

import androidx.annotation.NonNull;

import java.util.Date;

public class moodDetails {
    private String id;
    private String MoodNote;
    private Date MoodTime;
    private int MoodType;

    public moodDetails() {
    }

    /**
     * Leaves id null; it is set later through setId or withId.
     */
    public moodDetails(String moodNote, Date moodTime ,int moodType) {
        MoodNote = moodNote;
        MoodTime = moodTime;
        MoodType = moodType;
    }

    public String getMoodNote() {
        return MoodNote;
    }

    public void setMoodNote(String moodNote) {
        MoodNote = moodNote;
    }

    public Date getMoodTime() {
        return MoodTime;
    }

    public void setMoodTime(Date moodTime) {
        MoodTime = moodTime;
    }

    public int getMoodType() {
        return MoodType;
    }

    public void setMoodType(int moodType) {
        MoodType = moodType;
    }

    public String getId() {
        return id;
    }

    public void setId(String s) {
        this.id=s;
    }

    /**
     * Same as setId but returns this object cast to the caller's chosen subtype, so calls can be
     * chained.
     */
    public <T extends moodDetails> T withId(@NonNull final String id) {
        this.id = id;
        return (T) this;
    }
}
