/*
 * Re-arms reminder alarms when a broadcast arrives: it loads the reminders from ReminderDatabase
 * and schedules a WaterAlarmReceiver alarm for each at its saved date and time.
 */
package com.rennerel.fastingapp.Reminder_view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rennerel.fastingapp.DataModels.Reminder;
import com.rennerel.fastingapp.Database.ReminderDatabase;
import com.rennerel.fastingapp.Utils.AlarmUtil;

import java.util.Calendar;
import java.util.List;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderDatabase reminderDatabase = ReminderDatabase.getInstance(context);

        List<Reminder> reminders = reminderDatabase.getNotificationList(1);
        // The database is closed as soon as the list is loaded; the scheduling below uses only the
        // in-memory reminders.
        reminderDatabase.close();

        // Schedule notifications again
        Intent waterAlarmIntent = new Intent(context, WaterAlarmReceiver.class);
        for(Reminder reminder : reminders) {
            Calendar calendar = DateAndTimeUtil.parseDateAndTime(reminder.getDateAndTime());
            // Seconds are zeroed so each alarm fires at the start of its minute. The reminder id
            // is passed along so that alarms sharing one intent stay distinct.
            calendar.set(Calendar.SECOND, 0);
            AlarmUtil.setAlarm(context, waterAlarmIntent, reminder.getId(),
                    calendar);
        }
    }
}
