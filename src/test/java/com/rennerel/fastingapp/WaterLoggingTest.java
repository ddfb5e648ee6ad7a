/*
 * Exercises the water page's plus and minus buttons against the default 2.50 l goal. After each
 * tap it checks the stored litres in Watertap, the shown percentage and cup text, and the
 * broadcasts sent to the two widget providers. It also checks the goal-reached dialog and today's
 * Firestore Activity document. A second test seeds preferences as a previous day left them and
 * checks that opening the page resets the drunk amount and keeps the goal. A third test checks the
 * number format with French chosen.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.widgets.WaterIntakeWidgetsProvider;
import com.rennerel.fastingapp.widgets.WaterWidgetsSquareProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * On the water page plus and minus change today's litres by a glass, in preferences and
 * in User_Data/{uid}/Activity/{yyyy-MM-dd}; minus at zero stays at zero; the goal opens the
 * goal-reached dialog; each tap refreshes both widgets. Rule: a new day starts again from zero.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterLoggingTest {

    private static String shown(Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Idles 100 ms after every tap so that work the tap schedules has run before the test reads
     * preferences, views or broadcasts.
     */
    private static void tap(Activity main, int id) {
        AppDriver.tap(main.findViewById(id));
        AppDriver.idle(Duration.ofMillis(100));
    }

    @Test
    public void glassesUpToTheGoal() throws Exception {
        Activity main = HomePages.open(R.id.tv_water).get();
        CustomSharedPreference pref = new CustomSharedPreference(main);
        // The default goal is 2.50 l, which is 10 glasses of 0.25 l.
        assertEquals("2.50 liters | 10 glasses", shown(main, R.id.txt_water_label));

        // minus at zero: the "nothing to remove" dialog, still zero
        tap(main, R.id.iv_minus);
        // A minus at zero keeps Watertap at "0" and shows a dialog with a non-empty message and an
        // OK button.
        assertEquals("0", pref.getkeyvalue("Watertap"));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok));
        assertFalse(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_label)).getText().toString().isEmpty());

        // Clears earlier broadcasts so that only the three taps below are counted.
        shadowOf(main.getApplication()).clearBroadcastIntents();
        tap(main, R.id.iv_plus);
        tap(main, R.id.iv_plus);
        tap(main, R.id.iv_minus);
        // 0.25 + 0.25 − 0.25 = 0.25 l, and 0.25 / 2.50 = 10%.
        assertEquals(0.25, Double.parseDouble(pref.getkeyvalue("Watertap")), 1e-9);
        assertEquals("10%", shown(main, R.id.txt_water_percentage));
        AppDriver.save(main);

        List<Intent> broadcasts = shadowOf(main.getApplication()).getBroadcastIntents();
        // Three taps give six broadcasts, two per tap, with the wide widget's provider first and
        // the square one second.
        assertEquals(6, broadcasts.size());
        assertEquals(WaterIntakeWidgetsProvider.class.getName(), broadcasts.get(0).getComponent().getClassName());
        assertEquals(WaterWidgetsSquareProvider.class.getName(), broadcasts.get(1).getComponent().getClassName());

        // Nine more glasses bring 0.25 l to exactly 2.50 l, which meets the goal and opens the
        // goal-reached dialog.
        for (int i = 0; i < 9; i++) {
            tap(main, R.id.iv_plus);
        }
        assertEquals("2.50 out of 2.50 liters", shown(main, R.id.txt_water_cup).replaceAll(" +", " ").trim());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertNotNull(done.findViewById(R.id.tv_yes));
        assertFalse(((TextView) done.findViewById(R.id.tv_two)).getText().toString().isEmpty());
        assertFalse(Utils.water_complete_progress(main));
        AppDriver.save(main);

        // The document id is today's date as yyyy-MM-dd in the default time zone. getResult is
        // read without waiting, so the task must already be complete or it throws.
        DocumentSnapshot today = FirebaseFirestore.getInstance().collection("User_Data")
                .document(FirebaseAuth.getInstance().getUid()).collection("Activity")
                .document(new SimpleDateFormat("yyyy-MM-dd").format(new Date())).get().getResult();
        // The day's water is stored as a Double in litres, the same 2.5 as Watertap.
        assertEquals(2.5, (Double) today.get("water"), 1e-9);
    }

    @Test
    public void aNewDayStartsFromZero() throws Exception {
        // what yesterday's water page left: a 3 litre goal and 1.25 litres drunk
        CustomSharedPreference pref = new CustomSharedPreference(RuntimeEnvironment.getApplication());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        pref.setkeyvalue("waterDefault", "false");
        pref.setkeyvalue("watersize", "glass");
        pref.setkeyvalue("wunit", "liters");
        pref.setkeyvalue("unitWater", "3.00");
        pref.setkeyvalue("unitWaterLiter", "3.00");
        pref.setkeyvalue("watersizeValue", "12");
        pref.setkeyvalue("currentValue", "3.0");
        pref.setkeyvalue("Watertap", "1.25");
        // oldDate uses dd/MM/yyyy, a different pattern from the Firestore document id; yesterday's
        // date here is what makes the page treat today as a new day.
        pref.setkeyvalue("oldDate", new SimpleDateFormat("dd/MM/yyyy").format(yesterday.getTime()));

        Activity main = HomePages.open(R.id.tv_water).get();
        // Opening the page on a new day resets Watertap to "0" and moves oldDate to today, while
        // the goal keys stay as seeded.
        assertEquals("0", pref.getkeyvalue("Watertap"));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), pref.getkeyvalue("oldDate"));
        assertEquals("3.00", pref.getkeyvalue("unitWaterLiter"));
        assertEquals("0.00 out of 3.00 liters", shown(main, R.id.txt_water_cup).replaceAll(" +", " ").trim());
        assertEquals("3.00 liters | 12 glasses", shown(main, R.id.txt_water_label));
    }

    @Test
    public void aGlassInFrench() throws Exception {
        // The language is set before the page opens, so the page is built in French.
        new CustomSharedPreference(RuntimeEnvironment.getApplication()).setkeyvalue("myLanguage", "fr");
        Activity main = HomePages.open(R.id.tv_water).get();
        tap(main, R.id.iv_plus);
        // Even in French the amount keeps a dot as its decimal sign, as in "0.25 ".
        assertTrue(shown(main, R.id.txt_water_cup).startsWith("0.25 "));
    }
}
