/*
 * Checks that picking a preset plan on the Fasts tab rewrites the stored plan and relaunches the
 * dashboard with the new fasting window on the clock. choose performs one pick end to end and
 * returns the new dashboard, which the test must use from then on. Picking from the experienced
 * row and then the professional row shows the second choice replaces the first. A final visit to
 * the tab checks the selection mark. The single CustomSharedPreference reads the same stored
 * values throughout.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The Fasts tab lists the preset plans; choosing one makes it the plan the clock shows. */
@RunWith(RobolectricTestRunner.class)
public class PresetPlanTest {

    /** Opens the Fasts tab, taps the first plan of the row and starts it from its details dialog. */
    private static Activity choose(Activity dashboard, int row, String plan) throws Exception {
        // Tapping workout opens the Fasts tab; the 500 ms idle lets its lists lay out so view
        // holders exist.
        AppDriver.tap(dashboard.findViewById(R.id.workout));
        AppDriver.idle(Duration.ofMillis(500));
        RecyclerView plans = dashboard.findViewById(row);
        // Each row holds exactly two plans, so a change to the preset lists fails here first.
        assertEquals(2, plans.getAdapter().getItemCount());
        AppDriver.save(dashboard);
        // findViewHolderForAdapterPosition gives null until the row is laid out, which is why the
        // tab was idled first.
        AppDriver.tap(plans.findViewHolderForAdapterPosition(0).itemView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(plan, ((TextView) dialog.findViewById(R.id.tv_fasts_title)).getText().toString());
        AppDriver.tap(dialog.findViewById(R.id.tv_start_fast));
        // Starting the fast launches a new maindashboard instead of changing the current one in
        // place.
        android.content.Intent next = AppDriver.next(dashboard);
        assertEquals(maindashboard.class.getName(), next.getComponent().getClassName());
        // The caller must replace its dashboard reference with this one, as the test does after
        // each pick.
        return AppDriver.start(next).get();
    }

    @Test
    public void choosingPresetPlansSetsTheClock() throws Exception {
        Activity dashboard = ReturningUser.dashboard("Sometimes");
        CustomSharedPreference pref = new CustomSharedPreference(dashboard);

        dashboard = choose(dashboard, R.id.rv_experienced, "16:8");
        assertEquals("Experienced", pref.getkeyvalue("fast_category"));
        assertEquals("16:8", pref.getkeyvalue("fast_name"));
        // The window is stored as an int, 16 for the "16:8" plan.
        assertEquals(16, pref.getintkeyvalue("fasting_window"));
        // The timer shows the window in hours plus the localized unit, for example "16 " followed
        // by str_hours.
        assertEquals("16 " + dashboard.getString(R.string.str_hours), ((TextView) dashboard.findViewById(R.id.tv_timer)).getText().toString());

        dashboard = choose(dashboard, R.id.rv_professional, "20:4");
        assertEquals("Professional", pref.getkeyvalue("fast_category"));
        assertEquals(20, pref.getintkeyvalue("fasting_window"));
        assertEquals("20 " + dashboard.getString(R.string.str_hours), ((TextView) dashboard.findViewById(R.id.tv_timer)).getText().toString());

        // the chosen plan is marked in its row
        AppDriver.tap(dashboard.findViewById(R.id.workout));
        AppDriver.idle(Duration.ofMillis(500));
        AppDriver.save(dashboard);
        RecyclerView professional = dashboard.findViewById(R.id.rv_professional);
        // Position 0 of the professional row is "20:4", the plan just chosen.
        ImageView mark = professional.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_selected);
        assertTrue(mark.isShown());
        assertNotNull(mark.getDrawable());
    }
}
