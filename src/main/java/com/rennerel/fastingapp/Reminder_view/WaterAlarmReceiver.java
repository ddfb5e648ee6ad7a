/*
 * Handles a reminder alarm by loading the reminder named by the intent's NOTIFICATION_ID extra.
 * For type "1" or "2" reminders whose forever state is "true", it raises the shown count and saves
 * it. It then posts a notification if the water completion settings allow, schedules the next
 * alarm and broadcasts "BROADCAST_REFRESH" locally. Other reminders are left alone.
 */
package com.rennerel.fastingapp.Reminder_view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rennerel.fastingapp.DataModels.Reminder;
import com.rennerel.fastingapp.Database.ReminderDatabase;
import com.rennerel.fastingapp.Utils.AlarmUtil;
import com.rennerel.fastingapp.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WaterAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("timeReminder", "onReceive: ");

        ReminderDatabase reminderDatabase = ReminderDatabase.getInstance(context);
        Database_App myDatabase = Database_App.getInstance(context);

        SimpleDateFormat formatter;
        // Today's date in day/month/year form is the key for the per-day water check below.
        formatter = new SimpleDateFormat("dd/MM/yyyy");

        // A language setup failure is ignored so the reminder is still handled.
        try {
            Utils.convertLanguage(context);
        }catch (Exception ignored){}

        Log.d(Utils.TAG, "onReceive : WaterAlarmReceiver ");
        // A missing extra gives 0, and that id is looked up like any other.
        int achmId = intent.getIntExtra("NOTIFICATION_ID", 0);

        Reminder reminder = reminderDatabase.getNotification(achmId);

        Log.d("timeReminder", "reminder: " + reminder);

        if (reminder != null) {
            Log.d("timeReminder", "getType: " + reminder.getType());

            if (reminder.getType().equals("1") || reminder.getType().equals("2")) {

                Log.d("timeReminder", "getForeverState: " + reminder.getForeverState());

                if (reminder.getForeverState().equals("true")) {
                    reminder.setNumberShown(reminder.getNumberShown() + 1);
                    // The raised shown count is written back through addNotification before any
                    // notification is posted.
                    reminderDatabase.addNotification(reminder);

                    // With the "water complete" setting on, a notification appears only if
                    // water_complete_progress is true and check_water_notification returns false
                    // for today and this id; with it off, one is always posted.
                    if (Utils.water_complete(context)) {
                        if (Utils.water_complete_progress(context)) {
                            boolean water_status = myDatabase.check_water_notification(formatter.format(Calendar.getInstance().getTime()),
                                    reminder.getId(), context);
                            if (!water_status) {
                                Log.d("timeReminder", "water_complete: 1");
                                NotificationUtil.createNotification(context, reminder);
                            }
                        }
                    } else {
                        Log.d("timeReminder", "water_complete: 2");
                        NotificationUtil.createNotification(context, reminder);
                    }
                    // This branch runs only when the forever state is "true", so parseBoolean
                    // gives true and the next alarm is always scheduled here.
                    if (reminder.getNumberToShow() > reminder.getNumberShown() ||
                            Boolean.parseBoolean(reminder.getForeverState())) {
                        AlarmUtil.setNextAlarm(context, reminder, reminderDatabase);
                    }

                    // Tells local listeners to refresh their reminder data.
                    Intent intent1 = new Intent("BROADCAST_REFRESH");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                    reminderDatabase.close();
                }
            }
        }


    }


}
