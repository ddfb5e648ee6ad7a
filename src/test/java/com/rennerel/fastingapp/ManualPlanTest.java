/*
 * Drives one returning user's manual plans on the dashboard's Fasts tab and checks each step both
 * on screen and in the store. openPlan opens the plan sheet and returns the newest dialog, fill
 * types into that sheet, and plans reads what is stored. The test's steps run in order and each
 * depends on what the previous step stored, so reordering them changes which row and which
 * document each check sees.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.Activities.premiumActivity;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Manual plans on the Fasts tab: an unpaid user is sent to the premium screen; after buying, the
 * user creates, edits, deletes and starts plans in User_Data/{uid}/ManualFast.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualPlanTest {

    /**
     * Set at the start of the test; openPlan reads its views, so it must be assigned before any
     * helper runs.
     */
    private Activity dashboard;

    /**
     * A negative row opens an empty sheet through the add button. Zero or more scrolls the plan
     * list so that the row's view holder exists, then taps that row to open it for editing.
     */
    private Dialog openPlan(int row) {
        RecyclerView plans = dashboard.findViewById(R.id.rv_manual_plan);
        AppDriver.save(dashboard);
        if (row < 0) {
            AppDriver.tap(dashboard.findViewById(R.id.layout_add_manual_fast));
        } else {
            plans.scrollToPosition(row);
            AppDriver.save(dashboard);
            AppDriver.tap(plans.findViewHolderForAdapterPosition(row).itemView);
        }
        return ShadowDialog.getLatestDialog();
    }

    private static void fill(Dialog dialog, String name, int hours) {
        ((EditText) dialog.findViewById(R.id.edt_manual_plan_name)).setText(name);
        ((NumberPicker) dialog.findViewById(R.id.numberPickerHours)).setValue(hours);
    }

    /**
     * Plans are read oldest AddTime first. An edit moves a plan to the end, as the edit step below
     * shows.
     */
    private static List<DocumentSnapshot> plans() {
        return FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getUid())
                .collection("ManualFast").orderBy("AddTime", com.google.firebase.firestore.Query.Direction.ASCENDING).get().getResult().getDocuments();
    }

    @Test
    public void paidUserCreatesEditsDeletesAndStartsPlans() throws Exception {
        dashboard = ReturningUser.dashboard("Sometimes");
        AppDriver.tap(dashboard.findViewById(R.id.workout));
        AppDriver.idle(Duration.ofMillis(500));

        // unpaid: saving sends the user to the premium screen and stores nothing
        Dialog dialog = openPlan(-1);
        assertEquals(dashboard.getString(R.string.str_manul_plan), ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        fill(dialog, "Weekend", 20);
        AppDriver.tap(dialog.findViewById(R.id.tv_save));
        // The next started activity must be the premium screen.
        Intent premium = AppDriver.next(dashboard);
        assertEquals(premiumActivity.class.getName(), premium.getComponent().getClassName());
        assertTrue(plans().isEmpty());
        // After the purchase Utils.isPremium is true, and the later saves are stored instead of
        // being redirected.
        ReturningUser.buysPremium(AppDriver.start(premium).get());
        assertTrue(Utils.isPremium(dashboard));

        // an empty name is refused
        dialog = openPlan(-1);
        // A name of only spaces counts as empty. The same sheet stays open and is filled again
        // below.
        fill(dialog, "   ", 20);
        AppDriver.tap(dialog.findViewById(R.id.tv_save));
        assertEquals(dashboard.getString(R.string.str_enter_fast_name), ShadowToast.getTextOfLatestToast());
        assertTrue(plans().isEmpty());

        fill(dialog, "Weekend", 20);
        // The third theme is stored as FastType "3".
        AppDriver.tap(dialog.findViewById(R.id.theme_three));
        AppDriver.tap(dialog.findViewById(R.id.tv_save));
        // Each save waits 100 ms so that the write has landed before the next sheet opens or the
        // store is read.
        AppDriver.idle(Duration.ofMillis(100));
        dialog = openPlan(-1);
        fill(dialog, "Workday", 14);
        AppDriver.tap(dialog.findViewById(R.id.tv_save));
        AppDriver.idle(Duration.ofMillis(100));
        assertEquals(2, plans().size());
        assertEquals("Weekend", plans().get(0).getString("FastName"));
        // Hours and type are stored as text, so "20" is compared as a string.
        assertEquals("20", plans().get(0).getString("FastHour"));
        assertEquals("3", plans().get(0).getString("FastType"));
        assertEquals(2, ((RecyclerView) dashboard.findViewById(R.id.rv_manual_plan)).getAdapter().getItemCount());

        // Cancel closes the sheet and stores nothing
        dialog = openPlan(-1);
        fill(dialog, "Nightly", 12);
        AppDriver.tap(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertEquals(2, plans().size());

        // edit "Weekend": the same document gets the new length
        String weekendId = plans().get(0).getId();
        // Row 0 is "Weekend" here because it was saved before "Workday".
        dialog = openPlan(0);
        assertEquals("Weekend", ((TextView) dialog.findViewById(R.id.edt_manual_plan_name)).getText().toString());
        ((NumberPicker) dialog.findViewById(R.id.numberPickerHours)).setValue(18);
        AppDriver.tap(dialog.findViewById(R.id.tv_save));
        AppDriver.idle(Duration.ofMillis(100));
        assertEquals(2, plans().size());
        // After the edit "Weekend" sorts second. Saving gives it a newer AddTime but keeps its
        // document id.
        DocumentSnapshot weekend = plans().get(1);
        assertEquals(weekendId, weekend.getId());
        assertEquals("18", weekend.getString("FastHour"));

        // delete "Workday" (now first by AddTime) after confirming
        dialog = openPlan(0);
        // Only the confirm dialog's yes button removes the document, and the plan sheet closes
        // afterwards.
        AppDriver.tap(dialog.findViewById(R.id.layout_delete_fast));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        AppDriver.idle(Duration.ofMillis(100));
        assertEquals(1, plans().size());
        assertEquals("Weekend", plans().get(0).getString("FastName"));
        assertFalse(dialog.isShowing());

        // start "Weekend": it becomes the clock's plan
        dialog = openPlan(0);
        // Starting a plan writes the clock's preferences: category "Manual", the plan's name, and
        // its hour count as the fasting window.
        AppDriver.tap(dialog.findViewById(R.id.layout_start_fast));
        CustomSharedPreference pref = new CustomSharedPreference(dashboard);
        assertEquals("Manual", pref.getkeyvalue("fast_category"));
        assertEquals("Weekend", pref.getkeyvalue("fast_name"));
        assertEquals(18, pref.getintkeyvalue("fasting_window"));
        Intent home = AppDriver.next(dashboard);
        assertEquals(maindashboard.class.getName(), home.getComponent().getClassName());
        Activity clock = AppDriver.start(home).get();
        // The clock's timer shows the 18-hour window as the number followed by the app's hours
        // string.
        assertEquals("18 " + clock.getString(R.string.str_hours), ((TextView) clock.findViewById(R.id.tv_timer)).getText().toString());
    }
}
