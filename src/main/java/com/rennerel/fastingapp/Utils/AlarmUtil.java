/*
 * Schedules, cancels and advances repeating reminder alarms through AlarmManager. setAlarm and
 * cancelAlarm identify an alarm by the PendingIntent request code "id". setNextAlarm moves a
 * reminder's stored time forward by its interval, saves it, and re-arms it for WaterAlarmReceiver.
 */
package com.rennerel.fastingapp.Utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.rennerel.fastingapp.DataModels.Reminder;
import com.rennerel.fastingapp.Database.ReminderDatabase;
import com.rennerel.fastingapp.Reminder_view.DateAndTimeUtil;
import com.rennerel.fastingapp.Reminder_view.WaterAlarmReceiver;

import java.util.Calendar;

public class AlarmUtil {

    /**
     * The id is both the extra read by the receiver and the PendingIntent request code. With
     * FLAG_UPDATE_CURRENT, a second call with the same id and matching intent updates the existing
     * alarm instead of adding one.
     */
    public static void setAlarm(Context context, Intent alarmIntent, int id, Calendar calendar) {
        alarmIntent.putExtra("NOTIFICATION_ID", id);
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The repeat period is 1000*60*60*24 = 86,400,000 ms, one day, starting at calendar's
        // time.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 1000 * 60 * 60 * 24, alarmPendingIntent);
    }

    /**
     * To hit the alarm, the intent must match the one given to setAlarm (same component) and id
     * must be the same request code. Otherwise a different PendingIntent is cancelled and the
     * alarm keeps firing.
     */
    public static void cancelAlarm(Context context, Intent intent, int id) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(alarmPendingIntent);
    }

    public static void setNextAlarm(Context context, Reminder reminder, ReminderDatabase reminderDatabase) {
        Calendar calendar = DateAndTimeUtil.parseDateAndTime(reminder.getDateAndTime());
        // Seconds are zeroed before adding. For example, a reminder at 08:30:45 with repeat type 0
        // and interval 3 becomes 11:30:00.
        calendar.set(Calendar.SECOND, 0);

        // Types 0, 4, 5, 6 and 7 step by hours, 1 by days, 2 by weeks, 3 by months and 8 by years.
        // Any other type keeps the time, only with seconds zeroed, and re-arms it.
        switch (reminder.getRepeatType()) {
            case 0:
                calendar.add(Calendar.HOUR, reminder.getInterval());
                break;
            case 4:
                calendar.add(Calendar.HOUR, reminder.getInterval());
                break;
            case 1:
                calendar.add(Calendar.DAY_OF_MONTH, reminder.getInterval());
                break;
            case 2:
                calendar.add(Calendar.WEEK_OF_YEAR, reminder.getInterval());
                break;
            case 3:
                calendar.add(Calendar.MONTH, reminder.getInterval());
                break;
            case 5:
                calendar.add(Calendar.HOUR, reminder.getInterval());
                break;
            case 6:
                calendar.add(Calendar.HOUR, reminder.getInterval());
                break;
            case 7:
                calendar.add(Calendar.HOUR, reminder.getInterval());
                break;
            case 8:
                calendar.add(Calendar.YEAR, reminder.getInterval());
                break;
            default:
                break;
        }

        reminder.setDateAndTime(DateAndTimeUtil.toStringDateAndTime(calendar));
        // The advanced time is saved before the alarm is re-armed, so the stored time matches the
        // next firing.
        reminderDatabase.addNotification(reminder);

        // Set the new alarm
        Intent alarmIntent = new Intent(context, WaterAlarmReceiver.class);
        AlarmUtil.setAlarm(context, alarmIntent, reminder.getId(), calendar);
    }
}
