/*
 * Stores one alternate_MWF reminder in preferences as Gson JSON, then calls
 * AlarmReceiver.onReceive directly with a requestCode. The test counts how many notifications that
 * call adds. Each window's date is placed a whole number of weeks back, or a few days off,
 * relative to today, so only alarms of the window that shares today's weekday should post. Codes
 * 1–3, 4–6 and 7–9 map to windows one, two and three, as the two stored plans show.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.rennerel.fastingapp.Activities.fastReminderActivity;
import com.rennerel.fastingapp.DataModels.reminderDetails;
import com.rennerel.fastingapp.Utils.AlarmReceiver;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * AlarmReceiver fires every day for each of an alternate-day plan's alarms and posts a reminder
 * only when the alarm's window falls on today's weekday.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderWeekdayTest {

    /**
     * Returns today plus days − 14. An argument of 0 gives two weeks ago, which is today's
     * weekday. An argument of 2 gives twelve days ago, a different weekday.
     */
    private static Date daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days - 14);
        return c.getTime();
    }

    /**
     * Returns only this call's effect: the notification count after the call minus the count
     * before it. The requestCode travels as a String extra.
     */
    private static int fire(String requestCode) {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int before = shadowOf(notifications).size();
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class).putExtra("requestCode", requestCode));
        return shadowOf(notifications).size() - before;
    }

    /** The plan's reminders as clock_fragment.getReminders stores them for the receiver. */
    private static void storeReminder(int dayOne, int dayTwo, int dayThree) {
        // All three date sets (One/Two/Three, Five_*, Hour_*) get the same days, so each alarm in
        // a window sees the same date.
        reminderDetails reminder = new reminderDetails();
        reminder.setReminderType("alternate_MWF");
        reminder.setReminderDateOne(daysFromToday(dayOne));
        reminder.setReminderDateTwo(daysFromToday(dayTwo));
        reminder.setReminderDateThree(daysFromToday(dayThree));
        reminder.setReminderDateFive_one(daysFromToday(dayOne));
        reminder.setReminderDateFive_two(daysFromToday(dayTwo));
        reminder.setReminderDateFive_three(daysFromToday(dayThree));
        reminder.setReminderDateHour_one(daysFromToday(dayOne));
        reminder.setReminderDateHour_two(daysFromToday(dayTwo));
        reminder.setReminderDateHour_three(daysFromToday(dayThree));
        new CustomSharedPreference(RuntimeEnvironment.getApplication())
                .setkeyvalue("reminderList", new Gson().toJson(Collections.singletonList(reminder)));
    }

    @Test
    public void onlyTheWindowOnTodaysWeekdayPostsAReminder() throws Exception {
        // window one is on today's weekday (two weeks ago), windows two and three are not
        storeReminder(0, 2, 4);
        // With (0, 2, 4), codes 1–3 belong to window one, which is today's weekday, and each posts
        // one notification. Code 4 (window two, 12 days ago) and code 7 (window three, 10 days
        // ago) post none.
        assertEquals(1, fire("1"));
        // tapped, the reminder opens the reminders screen
        Context context = RuntimeEnvironment.getApplication();
        // send fires the first posted notification's PendingIntent; Robolectric then records the
        // activity it started.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0).contentIntent.send();
        assertEquals(fastReminderActivity.class.getName(), shadowOf((android.app.Application) context).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, fire("2"));
        assertEquals(1, fire("3"));
        assertEquals(0, fire("4"));
        assertEquals(0, fire("7"));

        // window three is today: only its alarms (7-9) post
        storeReminder(1, 3, 7);
        // With (1, 3, 7), window three is 7 − 14 = −7 days, a week ago and today's weekday. Only
        // code 8 in that window posts, not codes 1 or 5.
        assertEquals(0, fire("1"));
        assertEquals(0, fire("5"));
        assertEquals(1, fire("8"));
    }

    @Test
    public void noStoredReminderPostsNothing() {
        // A fresh test has no reminderList stored, so the receiver posts nothing.
        assertEquals(0, fire("1"));
    }
}
