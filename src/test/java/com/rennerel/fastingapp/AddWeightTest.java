/*
 * Drives the dashboard through the progress tab's weight screen, then checks what Firestore holds
 * and what the weekly bar chart draws. The log helper opens the add screen from the weight card,
 * types a value and taps Save. It returns that screen so the caller can see whether it closed. The
 * stored helper reads back every document in the signed-in user's LogWeiths collection. The unit
 * preference is set before each entry because the typed number is read in that unit.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.addWeightActivity;
import com.rennerel.fastingapp.DataModels.weightDetails;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The progress tab's weight card opens addWeightActivity; an empty or out-of-range weight
 * is not saved; a weight typed in kg, then one in lbs, is stored in LogWeiths in both units (rule:
 * 1 kg = 2.20462 lbs, rounded to one decimal) and, once the app is opened again, the weight chart
 * shows today's mean.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddWeightTest {

    private static Activity log(Activity main, String typed) throws Exception {
        AppDriver.tap(main.findViewById(R.id.layout_add_weight));
        // The next helper gives the intent the tap started and start creates it; the check below
        // fails if that is not the weight screen.
        Activity add = AppDriver.start(AppDriver.next(main)).get();
        assertTrue(add instanceof addWeightActivity);
        ((EditText) add.findViewById(R.id.edt_weight)).setText(typed);
        AppDriver.tap(add.findViewById(R.id.tv_save));
        // Running the looper 100 ms after Save lets any posted or delayed work finish before the
        // caller checks the screen, the toast or the store.
        AppDriver.idle(Duration.ofMillis(100));
        return add;
    }

    private static List<weightDetails> stored() {
        List<weightDetails> weights = new ArrayList<>();
        // Reads only the signed-in user's documents, each mapped to weightDetails by its field
        // names.
        for (DocumentSnapshot doc : FirebaseFirestore.getInstance().collection("User_Data")
                .document(FirebaseAuth.getInstance().getUid()).collection("LogWeiths").get().getResult().getDocuments()) {
            weights.add(doc.toObject(weightDetails.class));
        }
        return weights;
    }

    @Test
    public void weightsInKgAndLbsReachTheChart() throws Exception {
        ActivityController<Activity> dashboard = HomePages.open(R.id.tv_water);
        Activity main = dashboard.get();
        CustomSharedPreference pref = new CustomSharedPreference(main);
        pref.setWeightUnit("Kg");
        AppDriver.tap(main.findViewById(R.id.progress));
        AppDriver.idle(Duration.ofMillis(500));

        // harmless mistakes: nothing typed, or past the weight screen's 40-260 kg; nothing saved,
        // the screen stays and says why
        for (String typed : new String[] {"", "2000"}) {
            Activity add = log(main, typed);
            assertFalse(add.isFinishing());
            // Both rejected inputs must leave the collection empty, so an entry stored in the
            // first round would fail the second.
            assertTrue(stored().isEmpty());
            assertEquals(add.getString(R.string.str_enter_valid_value), ShadowToast.getTextOfLatestToast());
            // Cancel closes the rejected screen so the next round starts from the dashboard again.
            AppDriver.tap(add.findViewById(R.id.tv_cancel));
        }

        Activity add = log(main, "80");
        assertTrue(add.isFinishing());
        // Switching to Lbs before the second entry makes 165 a pounds value.
        pref.setWeightUnit("Lbs");
        log(main, "165");
        HomePages.back(dashboard);

        List<weightDetails> weights = stored();
        assertEquals(2, weights.size());
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        for (weightDetails weight : weights) {
            assertEquals(today, weight.getLogDate());
            // The documents come in no set order, so each is matched by its kg value: 80 × 2.20462
            // = 176.37, stored as "176.4", and 165 ÷ 2.20462 = 74.84, stored as "74.8".
            if (weight.getLogWeightkg().equals("80.0")) {
                assertEquals("176.4", weight.getLogWeightlbs());
            } else {
                assertEquals("74.8", weight.getLogWeightkg());
                assertEquals("165.0", weight.getLogWeightlbs());
            }
        }
        // the chart is drawn when the progress tab is built: the next time the app is opened
        android.content.Intent launcher = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        Activity splash = AppDriver.start(launcher).get();
        AppDriver.idle(Duration.ofMillis(1500));
        Activity welcome = AppDriver.start(AppDriver.next(splash)).get();
        main = AppDriver.start(AppDriver.next(welcome)).get();
        AppDriver.tap(main.findViewById(R.id.progress));
        AppDriver.idle(Duration.ofMillis(500));
        // Besides the screenshot, save measures and lays out the window so the chart is sized
        // before its data is read.
        AppDriver.save(main);
        IBarDataSet week = ((BarChart) main.findViewById(R.id.weekBarChartWeight)).getData().getDataSets().get(0);
        // There are seven bars for the week, and index 6 is today's, where the pounds entries
        // average (176.4 + 165.0) / 2 = 170.7.
        assertEquals(7, week.getEntryCount());
        assertEquals((176.4 + 165.0) / 2, week.getEntryForIndex(6).getY(), 0.05);
    }
}
