package com.rennerel.fastingapp;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Steps the Know-it and buddy tests share: reaching the dashboard and tapping list rows. */
final class SocialSteps {

    private SocialSteps() {
    }

    /** A user who signed in and finished onboarding opens the app: launcher, splash, welcome, dashboard. */
    static Activity dashboard() throws Exception {
        FirebaseAuth.getInstance().signInAnonymously();
        new CustomSharedPreference(RuntimeEnvironment.getApplication()).setkeyvalue("isLogin", "true");
        return open(launcher());
    }

    static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Starts the app with the given intent and follows splash and welcome to the dashboard. */
    static Activity open(Intent intent) throws Exception {
        Activity splash = AppDriver.start(intent).get();
        AppDriver.idle(Duration.ofMillis(1500));
        Activity welcome = AppDriver.start(AppDriver.next(splash)).get();
        Activity dashboard = AppDriver.start(AppDriver.next(welcome)).get();
        AppDriver.idle(Duration.ofSeconds(1));
        return dashboard;
    }

    /** Lets background work (image decoding, HTTP) finish and its results reach the main looper. */
    static void settle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 50; i++) {
            Thread.sleep(20);
            AppDriver.idle(Duration.ofMillis(50));
        }
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    static boolean locked(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.iv_lock).getVisibility() == View.VISIBLE;
    }

    /** Forgets the screens the activity started so far (offers, share sheets), so next() gives the new one. */
    static void drain(Activity activity) {
        while (AppDriver.next(activity) != null) {
            // dropped
        }
    }

    /** Taps a row and returns the name of the activity it started. */
    static String tap(Activity activity, RecyclerView list, int position) {
        AppDriver.tap(row(list, position));
        Intent next = AppDriver.next(activity);
        return next == null ? null : next.getComponent().getClassName();
    }
}
