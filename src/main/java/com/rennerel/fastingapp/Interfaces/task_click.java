package com.rennerel.fastingapp.Interfaces;

import com.rennerel.fastingapp.DataModels.Day;
import com.rennerel.fastingapp.DataModels.TaskData;

/**
 * Called when a task of the day's task list is tapped.
 */
public interface task_click {
    void onTaskClick(Day day, TaskData taskData, int position,
                     String type_name, String type_value, String extra_text,
                     boolean isValidRemoveClick, boolean isUpdated, boolean isFastPerformed);
}
