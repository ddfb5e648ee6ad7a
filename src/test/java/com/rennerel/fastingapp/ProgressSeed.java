package com.rennerel.fastingapp;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The stored history the progress jobs read, written in the shapes the app writes it: finished
 * fasts as clock_fragment.add_fast_to_firebase(1, ..) stores them, weights as addWeightActivity,
 * water/step days as water_fragment; and the way from the launcher to the dashboard of a user
 * who has been through sign-up and onboarding.
 */
final class ProgressSeed {

    private ProgressSeed() {
    }

    static CollectionReference user(String collection) {
        return FirebaseFirestore.getInstance().collection("User_Data")
                .document(FirebaseAuth.getInstance().getUid()).collection(collection);
    }

    /** A local time daysAgo days back at hour:minute. */
    static Date at(int daysAgo, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** A finished 16:8 Beginners fast; totalTime "HH.MM" as the clock's end branch builds it. */
    static String fast(Date start, Date end, String totalTime) {
        Map<String, Object> fast = new HashMap<>();
        fast.put("StartTime", start);
        fast.put("ExpectedEndTime", new Date(start.getTime() + 16 * 3600_000L));
        fast.put("FastName", "16:8");
        fast.put("TotalTime", totalTime);
        fast.put("FastType", "1");
        fast.put("TrophyNumber", 786);
        fast.put("isTrophyEarned", false);
        fast.put("isMoodLog", false);
        fast.put("isWeightLog", false);
        fast.put("EndTime", end);
        fast.put("IsFastOn", false);
        fast.put("isCompleted", true);
        String id = user("FastTracker").document().getId();
        user("FastTracker").document(id).set(fast);
        return id;
    }

    static String weight(Date time, double kg) {
        Map<String, Object> log = new HashMap<>();
        log.put("LogDate", new java.text.SimpleDateFormat("dd/MM/yyyy").format(time));
        log.put("LogTime", time);
        log.put("LogWeightkg", String.valueOf(kg));
        log.put("LogWeightlbs", String.valueOf(Math.round(kg * 2.20462 * 10) / 10.0));
        String id = user("LogWeiths").document().getId();
        user("LogWeiths").document(id).set(log);
        return id;
    }

    static String day(Date date, int steps, double water) {
        Map<String, Object> day = new HashMap<>();
        day.put("date", date);
        day.put("steps", steps);
        day.put("water", water);
        String id = new java.text.SimpleDateFormat("yyyy-MM-dd").format(date);
        user("Activity").document(id).set(day);
        return id;
    }

    /** A user who signed up (anonymously) and finished onboarding: 80 kg, goal 70 kg, liters. */
    static void signedUpUser() {
        FirebaseAuth.getInstance().signInAnonymously();
        CustomSharedPreference pref = new CustomSharedPreference(RuntimeEnvironment.getApplication());
        pref.setkeyvalue("isLogin", "true");
        pref.setWeightUnit("Kg");
        pref.setWeightKg("80");
        pref.setGoalWeightKg("70");
        pref.setkeyvalue("wunit", "liters");
        pref.setkeyvalue("unitWater", "3");
        // the profile heath_advice_fragment.setUserData stored at sign-up, 60 days ago
        Map<String, Object> details = new HashMap<>();
        details.put("UID", FirebaseAuth.getInstance().getUid());
        details.put("appStartDate", at(60, 9, 0));
        details.put("weightUnit", "Kg");
        details.put("startWeightInKg", "80");
        details.put("goalWeightInKg", "70");
        user("User_Details").document(FirebaseAuth.getInstance().getUid()).set(details);
    }

    /** Launcher -> splash -> welcome (signed in) -> dashboard; returns the dashboard. */
    static Activity dashboard() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = AppDriver.start(launcher).get();
        AppDriver.idle(Duration.ofMillis(1500));
        Activity welcome = AppDriver.start(AppDriver.next(splash)).get();
        Activity dashboard = AppDriver.start(AppDriver.next(welcome)).get();
        AppDriver.idle(Duration.ofSeconds(1));
        return dashboard;
    }
}
