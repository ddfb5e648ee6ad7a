/*
 * Handles a dismissed or marked-done reminder notification by removing it and, when nagging is on,
 * cancelling its pending nag alarm.
 */
package com.rennerel.fastingapp.Reminder_view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.rennerel.fastingapp.Utils.AlarmUtil;

public class DismissReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // This is the reminder id NotificationUtil put on the intent; 0 is the fallback when the
        // extra is missing.
        int notificationId = intent.getIntExtra("NOTIFICATION_ID", 0);

        // Remove the notification
        NotificationUtil.cancelNotification(context, notificationId);

        // Cancel the nag alarm
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences.getBoolean("checkBoxNagging", false)) {
            Intent nagReceiverIntent = new Intent(context, NagReceiver.class);
            // The NagReceiver intent and id are built the same way NotificationUtil built them
            // when arming the nag alarm.
            AlarmUtil.cancelAlarm(context, nagReceiverIntent, notificationId);
        }
    }
}
