package com.rennerel.fastingapp.Interfaces;

import com.rennerel.fastingapp.DataModels.moodDetails;

/**
 * Edit and delete taps on a fast journal entry.
 */
public interface edit_delete {
    void editData(moodDetails moodDetails);

    void deleteData(moodDetails moodDetails);
}
