package com.rennerel.fastingapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * A user who finished onboarding earlier opens the app from the launcher (splash, welcome,
 * dashboard) and taps a home page button (tv_water or tv_step).
 */
final class HomePages {

    private HomePages() {
    }

    static ActivityController<Activity> open(int pageButton) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signInAnonymously();
        new CustomSharedPreference(app).setkeyvalue("isLogin", "true");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = AppDriver.start(launcher).get();
        AppDriver.idle(Duration.ofMillis(1500));
        Activity welcome = AppDriver.start(AppDriver.next(splash)).get();
        ActivityController<Activity> dashboard = AppDriver.start(AppDriver.next(welcome));
        AppDriver.tap(dashboard.get().findViewById(pageButton));
        AppDriver.idle(Duration.ofMillis(500));
        // the page slides in as the screen is drawn: draw it (and keep its PNG) once the slide is over
        AppDriver.save(dashboard.get());
        return dashboard;
    }

    /** Back on the dashboard after a screen it opened has closed. */
    static void back(ActivityController<Activity> dashboard) {
        dashboard.pause().resume();
        AppDriver.idle(Duration.ofMillis(500));
    }
}
