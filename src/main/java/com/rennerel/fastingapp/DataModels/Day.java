/*
 * Holds one day's task setup: its day number, a task count and a list of task maps, plus a string
 * id that starts as "0".
 */
package com.rennerel.fastingapp.DataModels;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public class Day {

    int day_id;
    int total_task;
    List<HashMap<String, Object>> task_data;
    private String id = "0";

    public Day(int day_id, int total_task, List<HashMap<String, Object>> task_data) {
        this.day_id = day_id;
        this.total_task = total_task;
        this.task_data = task_data;
    }

    public Day() {
    }

    public int getDay_id() {
        return day_id;
    }

    public void setDay_id(int day_id) {
        this.day_id = day_id;
    }

    public int getTotal_task() {
        return total_task;
    }

    public void setTotal_task(int total_task) {
        this.total_task = total_task;
    }

    public List<HashMap<String, Object>> getTask_data() {
        return task_data;
    }

    public void setTask_data(List<HashMap<String, Object>> task_data) {
        this.task_data = task_data;
    }

    public String getId() {
        return id;
    }

    /**
     * Sets the id and returns this same object cast to the caller's chosen subtype, so calls can
     * be chained; assigning the result to a subtype the object is not fails with
     * ClassCastException at the call site.
     */
    public <T extends Day> T withId(@NonNull final String id) {
        this.id = id;
        return (T) this;
    }
}
