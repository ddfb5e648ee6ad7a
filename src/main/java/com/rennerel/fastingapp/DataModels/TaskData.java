/*
 * Records task progress for one date: how many tasks there are, how many were performed, a done
 * flag, and the task entries as maps.
 */
package com.rennerel.fastingapp.DataModels;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TaskData {
    Date perform_date;
    int total_task;
    int total_perform_task;
    boolean task_done;
    List<HashMap<String, Object>> task;

    /**
     * The performed count comes before the total here, the reverse of the field order, so swapping
     * the two int arguments compiles without complaint.
     */
    public TaskData(Date perform_date, int total_perform_task, int total_task, boolean task_done, List<HashMap<String, Object>> task) {
        this.perform_date = perform_date;
        this.total_perform_task = total_perform_task;
        this.total_task = total_task;
        this.task_done = task_done;
        this.task = task;
    }

    /**
     * Leaves both counts at 0, the flag false, and the date and task list null.
     */
    public TaskData() {
    }

    public Date getPerform_date() {
        return perform_date;
    }

    public void setPerform_date(Date perform_date) {
        this.perform_date = perform_date;
    }

    public int getTotal_perform_task() {
        return total_perform_task;
    }

    public void setTotal_perform_task(int total_perform_task) {
        this.total_perform_task = total_perform_task;
    }

    public int getTotal_task() {
        return total_task;
    }

    public void setTotal_task(int total_task) {
        this.total_task = total_task;
    }

    public boolean isTask_done() {
        return task_done;
    }

    public void setTask_done(boolean task_done) {
        this.task_done = task_done;
    }

    public List<HashMap<String, Object>> getTask() {
        return task;
    }

    public void setTask(List<HashMap<String, Object>> task) {
        this.task = task;
    }
}
