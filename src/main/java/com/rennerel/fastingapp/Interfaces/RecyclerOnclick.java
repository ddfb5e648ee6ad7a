package com.rennerel.fastingapp.Interfaces;

import com.rennerel.fastingapp.DataModels.reminderDetails;

/**
 * Called when the switch of a fast reminder row changes.
 */
public interface RecyclerOnclick {
    void ClickNext(boolean isChecked, reminderDetails reminderDetails);
}
