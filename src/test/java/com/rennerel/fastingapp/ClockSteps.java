package com.rennerel.fastingapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Fragments.clock_fragment;
import com.rennerel.fastingapp.Fragments.home_fragment;
import com.rennerel.fastingapp.OnBoarding.MainOnBoradingActivity;
import com.rennerel.fastingapp.OnBoarding.familarity_fragment;
import com.rennerel.fastingapp.OnBoarding.heath_advice_fragment;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.dateTimePicker.SingleDateAndTimePicker;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

import java.time.Duration;
import java.util.Date;
import java.util.List;

/**
 * The fasting clock from the app's start: the sign-up left an anonymous user in onboarding, whose
 * earlier steps stored the profile; the familiarity step "experienced" (16:8 plan) and the health
 * advice "I understand" are tapped, and 10 s later the dashboard opens on the clock.
 */
final class ClockSteps {

    private ClockSteps() {
    }

    static FragmentActivity dashboard() throws Exception {
        // The clock's wheel animates each second: frames come with the clock, not all at once.
        ShadowChoreographer.setPaused(true);
        playServicesMetaData();
        FirebaseAuth.getInstance().signInAnonymously();
        CustomSharedPreference pref = new CustomSharedPreference(RuntimeEnvironment.getApplication());
        pref.setkeyvalue("registration", "fromContinueWithoutRegistration");
        answeredProfile(pref, "Anna");
        MainOnBoradingActivity onBoarding = (MainOnBoradingActivity) AppDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), MainOnBoradingActivity.class)).get();
        onBoarding.change_fragment(new familarity_fragment(), "familarity_fragment");
        AppDriver.idle(Duration.ofMillis(500));
        AppDriver.tap(onBoarding.findViewById(R.id.tv_expirenced));
        second();
        onBoarding.change_fragment(new heath_advice_fragment(), "heath_advice_fragment");
        AppDriver.idle(Duration.ofMillis(500));
        AppDriver.tap(onBoarding.findViewById(R.id.tv_i_understand));
        for (int s = 0; s < 11; s++) {
            second();
        }
        FragmentActivity dashboard = (FragmentActivity) AppDriver.start(AppDriver.next(onBoarding)).get();
        AppDriver.idle(Duration.ofSeconds(1));
        while (AppDriver.next(dashboard) != null) {
            // the post-onboarding upsell and the like: the user comes back to the dashboard
        }
        closeTour(dashboard);
        return dashboard;
    }

    /** The earlier onboarding steps' answers: 30, female, 170 cm, 80 kg to 70 kg. */
    static void answeredProfile(CustomSharedPreference pref, String name) {
        pref.setUsername(name);
        pref.setGender("Female");
        pref.setAge("30");
        pref.setHeightUnit("Cm");
        pref.setHeightCm("170");
        pref.setHeightFtIn("5.07");
        pref.setWeightUnit("Kg");
        pref.setWeightKg("80.0");
        pref.setWeightLbs("176.37");
        pref.setGoalWeightKg("70.0");
        pref.setGoalWeightLbs("154.32");
    }

    /** A first-run tour lies over the screen: the user taps through its hints until none is left. */
    static void closeTour(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int hints = 0; hints < 20 && decor.getChildAt(decor.getChildCount() - 1) instanceof GuideView; hints++) {
            AppDriver.tap(decor.getChildAt(decor.getChildCount() - 1));
            AppDriver.idle(Duration.ofMillis(100));
        }
    }

    /** An installed app's manifest carries Play services' version (merged from its library). */
    static void playServicesMetaData() {
        android.content.pm.ApplicationInfo info = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()
                .getPackageManager()).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new android.os.Bundle();
        }
        info.metaData.putInt("com.google.android.gms.version",
                RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.google_play_services_version));
    }

    /** "Start your fast"; waits until the app knows the new fast's document (as a user would). */
    static void startFast(clock_fragment clock) {
        tap(clock, R.id.tv_start_end_fast);
        for (int i = 0; i < 20 && pref().getkeyvalue("current_fast_id").isEmpty(); i++) {
            AppDriver.idle(Duration.ofMillis(500));
        }
    }

    /**
     * Lets the app run until done() holds (at most ~5 s of real time): the main looper is idled in
     * short steps, with real pauses for the backend's answers, which come on an HTTP thread.
     */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            AppDriver.idle(Duration.ofMillis(50));
        }
    }

    static clock_fragment clock(FragmentActivity dashboard) {
        for (Fragment tab : dashboard.getSupportFragmentManager().getFragments()) {
            if (tab instanceof home_fragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof clock_fragment) {
                        return (clock_fragment) page;
                    }
                }
            }
        }
        throw new AssertionError("no clock page");
    }

    static void tap(clock_fragment clock, int id) {
        AppDriver.tap(clock.getView().findViewById(id));
        second();
    }

    /** A second passes frame by frame (the clock's frames come with it, see dashboard()). */
    static void second() {
        for (int frame = 0; frame < 20; frame++) {
            AppDriver.idle(Duration.ofMillis(50));
        }
    }

    static String text(clock_fragment clock, int id) {
        return ((TextView) clock.getView().findViewById(id)).getText().toString();
    }

    /** The start-date row opens the picker; the wheels are turned to the given time and OK tapped. */
    static void pickStart(clock_fragment clock, Date start) {
        tap(clock, R.id.rl_startdate);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SingleDateAndTimePicker) picker.findViewById(R.id.picker)).setDefaultDate(start);
        AppDriver.tap(picker.findViewById(R.id.buttonOk));
        second();
    }

    /** Taps a button of the dialog on top and lets the app react. */
    static void dialogTap(int id) {
        View button = ShadowDialog.getLatestDialog().findViewById(id);
        AppDriver.tap(button);
        second();
    }

    static List<DocumentSnapshot> fasts() {
        return FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getUid())
                .collection("FastTracker").get().getResult().getDocuments();
    }

    static CustomSharedPreference pref() {
        return new CustomSharedPreference(RuntimeEnvironment.getApplication());
    }
}
