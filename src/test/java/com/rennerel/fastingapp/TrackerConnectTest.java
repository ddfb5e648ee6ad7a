/*
 * Drives the steps page's tracker dialog for a paid user and checks that a sign-in which brings
 * back nothing usable leaves that tracker's preference at "false". HomePages.open returns a
 * controller for the main activity, which HomePages.back uses at the end to bring the page forward
 * again for the final checks. The Google path is answered through Robolectric's result delivery,
 * while the Fitbit path launches the Fitbit activity and expects it to finish at once.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.rennerel.fastingapp.Fitbit.Fitbit;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A paid user connects a tracker from the steps page. Google sign-in that gives no account
 * leaves Google Fit off; the Fitbit sign-in that is not granted leaves Fitbit off; the page keeps
 * offering the connection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrackerConnectTest {

    /**
     * Each call taps connect and takes the newest dialog, so a fresh dialog is used for the second
     * tracker.
     */
    private static Dialog trackers(Activity main) {
        AppDriver.tap(main.findViewById(R.id.txt_connect));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void refusedSignInsLeaveTheTrackersOff() throws Exception {
        CustomSharedPreference pref = new CustomSharedPreference(RuntimeEnvironment.getApplication());
        // Both trackers start off explicitly, so the later "false" checks show that nothing turned
        // them on.
        pref.setkeyvalue("googleFit", "false");
        pref.setkeyvalue("fitbit", "false");
        ActivityController<Activity> dashboard = HomePages.open(R.id.tv_step);
        Activity main = dashboard.get();
        // test code: the user has just bought premium (the start verified an empty store)
        pref.setkeyvalue("isPremium", "true");

        Dialog dialog = trackers(main);
        // Switching Google Fit on starts a sign-in screen for a result; answering RESULT_OK with
        // an empty Intent carries no account, so googleFit stays "false".
        AppDriver.tap(dialog.findViewById(R.id.sw_googlefit));
        AppDriver.idle(Duration.ofMillis(500));
        Intent signIn = shadowOf(main).getNextStartedActivityForResult().intent;
        assertTrue(signIn.getComponent().getClassName().contains("SignIn"));
        shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        AppDriver.idle(Duration.ofMillis(100));
        assertEquals("false", pref.getkeyvalue("googleFit"));

        dialog = trackers(main);
        AppDriver.tap(dialog.findViewById(R.id.sw_fitbit));
        AppDriver.idle(Duration.ofMillis(500));
        // The Fitbit switch starts the Fitbit activity with a plain start rather than for a
        // result; once launched it finishes at once without a grant.
        Intent fitbit = AppDriver.next(main);
        assertEquals(Fitbit.class.getName(), fitbit.getComponent().getClassName());
        Activity signInPage = AppDriver.start(fitbit).get();
        assertTrue(signInPage.isFinishing());
        assertEquals("false", pref.getkeyvalue("fitbit"));

        // Back on the page, the connect button is still offered and no steps were recorded.
        HomePages.back(dashboard);
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_connect).getVisibility());
        assertEquals(0, pref.getintkeyvalue("steps"));
    }
}
