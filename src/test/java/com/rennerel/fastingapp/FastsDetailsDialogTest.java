/*
 * Sets on App the plan fields the plans adapter sets, opens Utils.fastsDetailsDialog on a bare
 * Activity, taps start, and checks the preferences the clock reads and that maindashboard is the
 * next activity started.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Choosing a preset plan in its details dialog makes it the plan the clock runs. */
@RunWith(RobolectricTestRunner.class)
public class FastsDetailsDialogTest {

    @Test
    public void startingAPlanWritesWhatTheClockReads() {
        // A plain Activity serves as the dialog's host and as the context for the preferences read
        // below.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        App app = (App) RuntimeEnvironment.getApplication();
        // what plans_for_experienced_adapter puts on App before opening the dialog
        app.setFast_type("Experienced");
        app.setFats_title("18:6");
        app.setFast_subtitle("18 hours fasting, 6 hours eating");
        app.setFats_details("Eat within six hours.");

        Utils.fastsDetailsDialog(activity, app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("18:6", ((TextView) dialog.findViewById(R.id.tv_fasts_title)).getText().toString());
        // Start in the dialog writes the plan into preferences and starts the dashboard.
        AppDriver.tap(dialog.findViewById(R.id.tv_start_fast));

        CustomSharedPreference clockPref = new CustomSharedPreference(activity);
        assertEquals("Experienced", clockPref.getkeyvalue("fast_category"));
        assertEquals("18:6", clockPref.getkeyvalue("fast_name"));
        // The window of 18 is the first number of the "18:6" title set above.
        assertEquals(18, clockPref.getintkeyvalue("fasting_window"));
        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // returns that intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(maindashboard.class.getName(), next.getComponent().getClassName());
    }
}
