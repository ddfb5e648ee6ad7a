package com.rennerel.fastingapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.SettingsActivity;
import com.rennerel.fastingapp.OnBoarding.MainOnBoradingActivity;
import com.rennerel.fastingapp.OnBoarding.heath_advice_fragment;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The state a new user reaches from the app's start: launcher, splash, welcome, "continue without
 * registration" (anonymous sign-in), the onboarding answers (written as the steps store them), the
 * health advice "I understand" (User_Details written by the app) and, 10 s later, the dashboard.
 */
final class Registered {

    private Registered() {
    }

    /** Runs the start to the dashboard and returns it; the profile is Anna, 30, 170 cm, 80 kg to 70 kg. */
    static Activity dashboard() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = AppDriver.start(launcher).get();
        AppDriver.idle(Duration.ofMillis(1500));
        Activity welcome = AppDriver.start(AppDriver.next(splash)).get();
        AppDriver.tap(welcome.findViewById(R.id.ll_other_option));
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppDriver.tap(sheet.findViewById(R.id.tv_continue_without_registration));
        AppDriver.idle(Duration.ofMillis(100));

        MainOnBoradingActivity onBoarding = (MainOnBoradingActivity) AppDriver.start(AppDriver.next(welcome)).get();
        CustomSharedPreference pref = new CustomSharedPreference(onBoarding);
        ClockSteps.answeredProfile(pref, "Anna");
        pref.setkeyvalue("familiarity", "Yes, irregularly");
        pref.setintkeyvalue("fasting_window", 12);
        pref.setkeyvalue("fast_category", "Intermediate");
        pref.setkeyvalue("fast_name", "12:12");
        onBoarding.change_fragment(new heath_advice_fragment(), "heath_advice_fragment");
        AppDriver.idle(Duration.ofMillis(500));
        AppDriver.tap(onBoarding.findViewById(R.id.tv_i_understand));
        AppDriver.idle(Duration.ofSeconds(11));
        Activity dashboard = AppDriver.start(AppDriver.next(onBoarding)).get();
        while (AppDriver.next(dashboard) != null) {
            // the notification permission request: the user answers it
        }
        ClockSteps.closeTour(dashboard);
        return dashboard;
    }

    /** The dashboard's settings icon opens Settings. */
    static SettingsActivity settings() throws Exception {
        return settings(dashboard());
    }

    static SettingsActivity settings(Activity dashboard) throws Exception {
        AppDriver.tap(dashboard.findViewById(R.id.iv_settings));
        return (SettingsActivity) AppDriver.start(AppDriver.next(dashboard)).get();
    }

    /**
     * Settings restarts the app after a language or stages change (launcher intent, then
     * Runtime.exit). Runs the action with exit refused and returns the restart intent, so the
     * test can start the app again as Android would.
     */
    static Intent restart(Activity activity, Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkPermission(java.security.Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            throw new AssertionError("the app did not restart");
        } catch (SecurityException exit) {
            return AppDriver.next(activity);
        } finally {
            System.setSecurityManager(before);
        }
    }

    /** After a restart: splash, then (logged in) welcome forwards to the dashboard. */
    static Activity startAgain(Intent restart) throws Exception {
        Activity splash = AppDriver.start(restart).get();
        AppDriver.idle(Duration.ofMillis(1500));
        Activity welcome = AppDriver.start(AppDriver.next(splash)).get();
        return AppDriver.start(AppDriver.next(welcome)).get();
    }

    /** The signed-in user's User_Details document. */
    static DocumentSnapshot details() {
        String uid = FirebaseAuth.getInstance().getUid();
        return FirebaseFirestore.getInstance().collection("User_Data").document(uid)
                .collection("User_Details").document(uid).get().getResult();
    }
}
