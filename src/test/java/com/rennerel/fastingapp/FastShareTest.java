package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Fragments.clock_fragment;
import com.rennerel.fastingapp.Utils.AlarmReceiver3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Jobs 11, 16, 20 and 21 around a running fast: the daily notifications are scheduled and post,
 * the people-fasting counter counts the new fast, the first fast brings its milestone prompt, and
 * "share fast" opens the share dialog with the link and the clock's image.
 */
@RunWith(RobolectricTestRunner.class)
public class FastShareTest {

    /** Rings the alarm as the system does and gives the text of the notification it posts. */
    private static String ring(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.cancelAll();
        alarm.operation.send();
        ClockSteps.await(() -> shadowOf(notifications).size() > 0);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        return ((TextView) posted.bigContentView.apply(app, new FrameLayout(app)).findViewById(R.id.charging)).getText().toString();
    }

    @Test
    public void dailyNotificationsCounterMilestoneAndShare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // server content: people fasting apart from the app's own count
        Map<String, Object> tag = new HashMap<>();
        tag.put("FastingPeople", 120);
        FirebaseFirestore.getInstance().collection("Taging").document("Taging").set(tag);
        Map<String, Object> ongoing = new HashMap<>();
        ongoing.put("fast", 5);
        FirebaseFirestore.getInstance().collection("TotalFasting").document("TotalOnGoingFast").set(ongoing);
        FragmentActivity dashboard = ClockSteps.dashboard();
        clock_fragment clock = ClockSteps.clock(dashboard);
        TextView counter = dashboard.findViewById(R.id.tv_fasting_users);
        ClockSteps.await(() -> counter.getText().length() > 0);
        assertEquals("125 " + dashboard.getString(R.string.str_people_are_fasting), counter.getText().toString());

        // daily engagement alarms (codes 6, 9, 10, 11 and 12 repeat every 24 h)
        Map<String, ShadowAlarmManager.ScheduledAlarm> daily = new HashMap<>();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent().getClassName().equals(AlarmReceiver3.class.getName())
                    && alarm.interval == 24 * 3600_000L) {
                daily.put(intent.getStringExtra("requestCode"), alarm);
            }
        }
        assertTrue(daily.keySet().containsAll(java.util.Arrays.asList("6", "9", "10", "11", "12")));
        // the buddy reminder rings at noon today; the fast and task reminders with their own texts
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        noon.set(Calendar.SECOND, 0);
        assertEquals(noon.getTimeInMillis() / 1000, daily.get("11").triggerAtTime / 1000);
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.fast_string_array)).contains(ring(daily.get("10"))));
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.task_string_array)).contains(ring(daily.get("12"))));

        // the first fast: the counter grows, and a minute later the first-fast prompt offers a story,
        // the first one not yet watched (Maria's was)
        ClockSteps.pref().setkeyvalue("shown_storiesid", "1");
        int dialogs = ShadowDialog.getShownDialogs().size();
        ClockSteps.tap(clock, R.id.tv_start_end_fast);
        AppDriver.idle(java.time.Duration.ofSeconds(60));
        // the prompt opens when the stories' read answers
        ClockSteps.await(() -> ShadowDialog.getShownDialogs().size() > dialogs
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_label) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Tom's first 16:8 week", ((TextView) prompt.findViewById(R.id.txt_label)).getText().toString());
        prompt.dismiss();
        assertEquals("false", ClockSteps.pref().getkeyvalue("isFirstfast"));
        assertEquals(6L, FirebaseFirestore.getInstance().collection("TotalFasting").document("TotalOnGoingFast")
                .get().getResult().getLong("fast").longValue());

        // share the running fast
        ClockSteps.tap(clock, R.id.tv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) share.findViewById(R.id.tv_shown_url)).getText().toString().startsWith("https://links.app.example"));
        assertTrue(share.findViewById(R.id.tv_shown_url).getWidth() > 0);             // the user sees the link
        ImageView image = share.findViewById(R.id.iv_screenshot);
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            Thread.sleep(100); // Glide decodes the clock's picture off the main thread
            AppDriver.idle(java.time.Duration.ofMillis(100));
        }
        assertNotNull(image.getDrawable());
        AppDriver.tap(share.findViewById(R.id.tv_copy_app_link));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(((TextView) share.findViewById(R.id.tv_shown_url)).getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
