package com.rennerel.fastingapp.Interfaces;

import com.rennerel.fastingapp.DataModels.buddy;

/**
 * Called when a buddy row is tapped; the flag tells whether the buddy list must be refreshed.
 */
public interface buddy_click {
    void onBuddyClick(buddy buddy, boolean isUpdateAdapter);
}
