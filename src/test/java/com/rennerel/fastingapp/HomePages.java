package com.rennerel.fastingapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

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
        playServicesVersion(app);
        FirebaseAuth.getInstance().signInAnonymously();
        new CustomSharedPreference(app).setkeyvalue("isLogin", "true");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = AppDriver.start(launcher).get();
        AppDriver.idle(Duration.ofMillis(1500));
        Activity welcome = AppDriver.start(AppDriver.next(splash)).get();
        ActivityController<Activity> dashboard = AppDriver.start(AppDriver.next(welcome));
        dashboard.get().findViewById(pageButton).performClick();
        AppDriver.idle(Duration.ofMillis(500));
        return dashboard;
    }

    /** Back on the dashboard after a screen it opened has closed. */
    static void back(ActivityController<Activity> dashboard) {
        dashboard.pause().resume();
        AppDriver.idle(Duration.ofMillis(500));
    }

    /**
     * An installed app's merged manifest carries the Play services version meta-data (from the
     * play-services-basement library); the steps page's GoogleApiClient.connect() checks it.
     */
    private static void playServicesVersion(Context app) {
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        if (!info.metaData.containsKey("com.google.android.gms.version")) {
            info.metaData.putInt("com.google.android.gms.version",
                    app.getResources().getInteger(R.integer.google_play_services_version));
        }
    }
}
