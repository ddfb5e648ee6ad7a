/*
 * Runs when a nag alarm goes off and posts the reminder's notification again if the reminder still
 * exists. While nagging is on, createNotification arms a fresh nag each time, so the notification
 * repeats until DismissReceiver cancels it.
 */
package com.rennerel.fastingapp.Reminder_view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rennerel.fastingapp.DataModels.Reminder;
import com.rennerel.fastingapp.Database.ReminderDatabase;

public class NagReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderDatabase reminderDatabase = ReminderDatabase.getInstance(context);

        int notificationId = intent.getIntExtra("NOTIFICATION_ID", 0);

        // Id 0, the missing-extra fallback, is skipped; the database is closed on both paths.
        if(notificationId != 0 && reminderDatabase.isNotificationPresent(notificationId)) {
            Reminder reminder = reminderDatabase.getNotification(notificationId);

            NotificationUtil.createNotification(context, reminder);
        }

        reminderDatabase.close();
    }
}
