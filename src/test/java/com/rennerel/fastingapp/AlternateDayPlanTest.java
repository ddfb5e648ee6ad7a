package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.alternateDayPlanActivity;
import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.Activities.premiumActivity;
import com.rennerel.fastingapp.Utils.AlarmReceiver;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The alternate-day plans: saving needs premium; a saved plan is stored with its reminders, nine
 * alarms are set, and the clock counts down to the plan's next fasting window.
 */
@RunWith(RobolectricTestRunner.class)
public class AlternateDayPlanTest {

    private static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    private static List<DocumentSnapshot> userDocs(String collection) {
        return db().collection("User_Data").document(FirebaseAuth.getInstance().getUid())
                .collection(collection).get().getResult().getDocuments();
    }

    /**
     * Taps the plan of that type in the Fasts tab's alternate-day row and opens the screen it
     * starts. Two saved plans come in the order of their document ids, so the row is found by title.
     */
    private static Activity openPlan(Activity dashboard, String planType) throws Exception {
        AppDriver.tap(dashboard.findViewById(R.id.workout));
        AppDriver.idle(Duration.ofMillis(300));
        RecyclerView plans = dashboard.findViewById(R.id.rv_alternate_day_plan);
        View plan = null;
        for (int row = 0; plan == null; row++) {
            plans.scrollToPosition(row);
            AppDriver.idle(Duration.ofMillis(50));
            View item = plans.findViewHolderForAdapterPosition(row).itemView;
            if (planType.equals(((TextView) item.findViewById(R.id.tv_title)).getText().toString())) {
                plan = item;
            }
        }
        AppDriver.save(dashboard);
        AppDriver.tap(plan);
        AppDriver.idle(Duration.ofMillis(100));
        Intent next = AppDriver.next(dashboard);
        assertEquals(alternateDayPlanActivity.class.getName(), next.getComponent().getClassName());
        return AppDriver.start(next).get();
    }

    /** The requestCode extras of the alarms set for AlarmReceiver (the plan's reminders), with their times if asked. */
    private static List<String> planAlarms(boolean times) {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        List<String> codes = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (intent != null && intent.getComponent() != null
                    && AlarmReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                codes.add(intent.getStringExtra("requestCode")
                        + (times ? new java.text.SimpleDateFormat(" HH:mm").format(new Date(alarm.triggerAtTime)) : ""));
            }
        }
        Collections.sort(codes);
        return codes;
    }

    /** Seconds the clock's countdown shows ("HH:mm:ss", hours may pass 24). */
    private static long countdownSeconds(Activity dashboard) {
        String[] parts = ((TextView) dashboard.findViewById(R.id.tv_timer)).getText().toString().split(":");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
    }

    @Test
    public void paidUserSavesBothPlansAndTheClockCountsDown() throws Exception {
        Activity dashboard = ReturningUser.dashboard("Sometimes");
        Activity mwf = openPlan(dashboard, "MWF");

        // unpaid: Save opens the premium screen and nothing is stored
        AppDriver.tap(mwf.findViewById(R.id.tv_save));
        Intent premium = AppDriver.next(mwf);
        assertEquals(premiumActivity.class.getName(), premium.getComponent().getClassName());
        assertTrue(userDocs("AlternateDayPlan").isEmpty());
        ReturningUser.buysPremium(AppDriver.start(premium).get());

        // the first window's arrows move it 30 minutes later and back
        TextView window = mwf.findViewById(R.id.tv_fast_time_one);
        assertEquals("08:00 AM - 09:00 AM", window.getText().toString());
        AppDriver.tap(mwf.findViewById(R.id.iv_previous_one));
        assertEquals("08:30 AM - 09:30 AM", window.getText().toString());
        AppDriver.tap(mwf.findViewById(R.id.iv_back_one));
        assertEquals("08:00 AM - 09:00 AM", window.getText().toString());

        // MWF with a 20-hour first window (its hours open the picker), saved
        android.widget.NumberPicker hours = mwf.findViewById(R.id.numberPicker_one);
        assertFalse(hours.isShown());
        AppDriver.tap(mwf.findViewById(R.id.tv_fast_hour_one));
        assertTrue(hours.isShown());
        hours.setValue(20);
        // the first window moved to 20:00 (24 half-hour steps later than 08:00)
        for (int i = 0; i < 24; i++) {
            AppDriver.tap(mwf.findViewById(R.id.iv_previous_one));
        }
        AppDriver.tap(mwf.findViewById(R.id.tv_save));
        AppDriver.idle(Duration.ofMillis(200));
        List<DocumentSnapshot> saved = userDocs("AlternateDayPlan");
        assertEquals(1, saved.size());
        assertEquals("MWF", saved.get(0).getString("PlanType"));
        assertEquals(Boolean.TRUE, saved.get(0).getBoolean("isOngoingPlan"));
        assertEquals(Arrays.asList(2L, 4L, 6L), saved.get(0).get("Days"));
        assertEquals("alternate_MWF", userDocs("Reminders").get(0).getString("reminderType"));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"), planAlarms(false));
        // the first window's alarms ring at its hour of the day, five minutes and an hour before
        assertEquals(Arrays.asList("1 20:00", "2 19:55", "3 19:00"), planAlarms(true).subList(0, 3));
        CustomSharedPreference pref = new CustomSharedPreference(mwf);
        assertEquals("Alternate Day", pref.getkeyvalue("fast_category"));
        assertEquals("MWF", pref.getkeyvalue("fast_name"));

        Intent home = AppDriver.next(mwf);
        assertEquals(maindashboard.class.getName(), home.getComponent().getClassName());
        dashboard = AppDriver.start(home).get();
        AppDriver.idle(Duration.ofSeconds(2));
        assertTrue(countdownSeconds(dashboard) > 0);

        // then TTS, its first window at noon: it becomes the ongoing plan and MWF stops being one
        Activity tts = openPlan(dashboard, "TTS");
        for (int i = 0; i < 8; i++) {
            AppDriver.tap(tts.findViewById(R.id.iv_previous_one));
        }
        AppDriver.tap(tts.findViewById(R.id.tv_save));
        AppDriver.idle(Duration.ofMillis(200));
        assertEquals(2, userDocs("AlternateDayPlan").size());
        for (DocumentSnapshot plan : userDocs("AlternateDayPlan")) {
            assertEquals("TTS".equals(plan.getString("PlanType")), plan.getBoolean("isOngoingPlan"));
        }
        assertEquals("TTS", pref.getkeyvalue("fast_name"));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"), planAlarms(false));
        assertEquals(Arrays.asList("1 12:00", "2 11:55", "3 11:00"), planAlarms(true).subList(0, 3));

        // opened again and saved as it is, the noon window stays at noon
        dashboard = AppDriver.start(AppDriver.next(tts)).get();
        tts = openPlan(dashboard, "TTS");
        AppDriver.tap(tts.findViewById(R.id.tv_save));
        AppDriver.idle(Duration.ofMillis(200));
        assertEquals(Arrays.asList("1 12:00", "2 11:55", "3 11:00"), planAlarms(true).subList(0, 3));
    }

    /** A plan window at hour:minute, dated eight days ago (so it has ended). */
    private static Date pastWindow(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -8);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return c.getTime();
    }

    /**
     * Once today's window is over, the clock counts down to the window of the plan's next fasting
     * day after today, at that window's time.
     */
    @Test
    public void afterTheWindowTheClockCountsDownToTheNextPlanDay() throws Exception {
        int[][] times = {{7, 30}, {18, 15}, {9, 45}};
        Map<String, List<Integer>> planDays = new HashMap<>();
        planDays.put("MWF", Arrays.asList(Calendar.MONDAY, Calendar.WEDNESDAY, Calendar.FRIDAY));
        planDays.put("TTS", Arrays.asList(Calendar.TUESDAY, Calendar.THURSDAY, Calendar.SATURDAY));
        Activity dashboard = ReturningUser.dashboard("Sometimes");
        for (String planType : new String[] {"MWF", "TTS"}) {
            Map<String, Object> plan = new HashMap<>();
            plan.put("PlanType", planType);
            plan.put("isOngoingPlan", true);
            plan.put("Days", new ArrayList<>(planDays.get(planType)));
            plan.put("FastTimeFirst", pastWindow(7, 30));
            plan.put("FastTimeSecond", pastWindow(18, 15));
            plan.put("FastTimeThird", pastWindow(9, 45));
            plan.put("FastHourFirst", 16);
            plan.put("FastHourSecond", 18);
            plan.put("FastHourThird", 20);
            db().collection("User_Data").document(FirebaseAuth.getInstance().getUid())
                    .collection("AlternateDayPlan").document("plan").set(plan);
            CustomSharedPreference pref = new CustomSharedPreference(dashboard);
            pref.setkeyvalue("fast_category", "Alternate Day");
            pref.setkeyvalue("fast_name", planType);

            dashboard = AppDriver.start(new Intent(dashboard, maindashboard.class)).get();
            AppDriver.idle(Duration.ofSeconds(2));

            Calendar next = Calendar.getInstance();
            int days = 0;
            do {
                next.add(Calendar.DATE, 1);
                days++;
            } while (!planDays.get(planType).contains(next.get(Calendar.DAY_OF_WEEK)));
            int window = planDays.get(planType).indexOf(next.get(Calendar.DAY_OF_WEEK));
            next.set(Calendar.HOUR_OF_DAY, times[window][0]);
            next.set(Calendar.MINUTE, times[window][1]);
            // the countdown keeps the seconds of the moment it was set: compared to the minute
            long expected = (next.getTimeInMillis() - System.currentTimeMillis()) / 1000;
            assertEquals(planType + " in " + days + " days", expected, countdownSeconds(dashboard), 65);
            assertEquals("0", pref.getkeyvalue("alternativeType"));
        }
    }
}
