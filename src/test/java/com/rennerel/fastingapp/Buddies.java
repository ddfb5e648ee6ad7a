package com.rennerel.fastingapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.splashscreen;
import com.rennerel.fastingapp.OnBoarding.MainOnBoradingActivity;
import com.rennerel.fastingapp.OnBoarding.heath_advice_fragment;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two users, each on their own phone, sharing the in-memory Firestore: switching phones keeps each
 * user's preferences and push token apart and signs the other user in (Google sign-in, so the
 * same user comes back with the same uid).
 */
final class Buddies {
    private static final String[] FILES = {"fasting_app_pref", "firebase_messaging_standin"};
    private final Map<String, Map<String, Map<String, ?>>> phones = new HashMap<>();
    private String current;

    /**
     * The clocks restart a one-second wheel animation every second; with animations running, the
     * test looper never falls idle. Like a phone with "animator duration scale" off, they end at once.
     */
    Buddies() throws Exception {
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
    }

    /** Puts the given user's phone in hand, signed in. */
    void use(String user) {
        Context app = RuntimeEnvironment.getApplication();
        if (current != null) {
            Map<String, Map<String, ?>> files = new HashMap<>();
            for (String f : FILES) files.put(f, new HashMap<>(app.getSharedPreferences(f, Context.MODE_PRIVATE).getAll()));
            phones.put(current, files);
        }
        for (String f : FILES) {
            SharedPreferences.Editor edit = app.getSharedPreferences(f, Context.MODE_PRIVATE).edit().clear();
            Map<String, Map<String, ?>> files = phones.get(user);
            if (files != null) {
                for (Map.Entry<String, ?> e : files.get(f).entrySet()) {
                    Object v = e.getValue();
                    if (v instanceof String) edit.putString(e.getKey(), (String) v);
                    else if (v instanceof Integer) edit.putInt(e.getKey(), (Integer) v);
                    else if (v instanceof Boolean) edit.putBoolean(e.getKey(), (Boolean) v);
                    else if (v instanceof Long) edit.putLong(e.getKey(), (Long) v);
                    else if (v instanceof Float) edit.putFloat(e.getKey(), (Float) v);
                }
            }
            edit.commit();
        }
        ((App) app).setBuddiesfast_list(null);
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(user, null));
        current = user;
    }

    /** A new user signs in with Google, answers the onboarding and reaches the dashboard. */
    Activity register(String user, String name) throws Exception {
        use(user);
        CustomSharedPreference pref = new CustomSharedPreference(RuntimeEnvironment.getApplication());
        pref.setkeyvalue("registration", "fromGoogle");
        ClockSteps.answeredProfile(pref, name);
        pref.setkeyvalue("familiarity", "Never");
        MainOnBoradingActivity onBoarding = (MainOnBoradingActivity) AppDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), MainOnBoradingActivity.class)).get();
        onBoarding.change_fragment(new heath_advice_fragment(), "heath_advice_fragment");
        AppDriver.idle(Duration.ofMillis(500));
        AppDriver.tap(onBoarding.findViewById(R.id.tv_i_understand));
        AppDriver.idle(Duration.ofSeconds(11));
        Activity main = AppDriver.start(AppDriver.next(onBoarding)).get();
        AppDriver.idle(Duration.ofSeconds(1));
        ClockSteps.closeTour(main);
        return main;
    }

    /** The state "start a fast" (job 7) leaves: a running 12:12 fast that began the given minutes ago. */
    static Date fasting(String uid, int minutesAgo) {
        Date start = new Date(System.currentTimeMillis() - minutesAgo * 60_000L);
        Date end = new Date(start.getTime() + 12 * 3_600_000L);
        Map<String, Object> fast = new HashMap<>();
        fast.put("StartTime", start);
        fast.put("ExpectedEndTime", end);
        fast.put("EndTime", end);
        fast.put("FastName", "12:12");
        fast.put("FastType", "1");
        fast.put("TotalTime", "12");
        fast.put("IsFastOn", true);
        fast.put("isCompleted", false);
        fast.put("isMoodLog", false);
        fast.put("isWeightLog", false);
        FirebaseFirestore.getInstance().collection("User_Data").document(uid).collection("FastTracker").add(fast);
        return start;
    }

    static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** The clock's "invite a buddy": the link the share sheet gets. */
    static Uri invite(Activity main) {
        SocialSteps.drain(main);
        AppDriver.tap(main.findViewById(R.id.ll_addbuddy));
        AppDriver.idle(Duration.ofMillis(100));
        Intent chooser = AppDriver.next(main);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Opens the app by tapping the link, as Android starts the launcher activity for it. */
    static Activity openLink(Uri link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, link).setClass(RuntimeEnvironment.getApplication(), splashscreen.class);
        return SocialSteps.open(view);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> inviteBy(String uid) {
        return (List<Map<String, Object>>) FirebaseFirestore.getInstance().collection("User_Data").document(uid)
                .collection("User_Details").document(uid).get().getResult().get("InviteBy");
    }
}
