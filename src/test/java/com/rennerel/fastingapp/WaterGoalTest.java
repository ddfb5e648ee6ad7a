/*
 * Walks the water goal screen from the dashboard's water page. It drags the slider, switches
 * between glass and bottle sizes and between litre, cup and ounce units, and saves. It then checks
 * the stored preference keys and the dashboard label. A plus tap on the water page is checked
 * against the new goal, and the test then returns to litres and glasses. The expected values show
 * the rounding rule: the goal is cut down to a whole number of glasses or bottles, and the
 * percentage is cut down, not rounded.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.rennerel.fastingapp.Activities.waterSettingActivity;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

/**
 * The water label opens waterSettingActivity; the goal slider works in litres, rounded down
 * to whole glasses (0.25 l) or bottles (0.5 l) and shown in litres, cups or ounces; save stores it
 * and the water page counts bottles against it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterGoalTest {

    /**
     * Casts the found view, so the id must belong to a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Drags the goal slider's thumb to the given litres. */
    private static void slide(Activity settings, double litres) {
        View seekBar = settings.findViewById(R.id.seekBar);
        // valueToX is called by reflection on the slider view, so its class must keep a method of
        // that name that takes a double; renaming it breaks this test only at run time.
        float x = ReflectionHelpers.callInstanceMethod(seekBar, "valueToX", ClassParameter.from(double.class, litres));
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP at the thumb's x and the slider's vertical middle is sent, so the
        // slider must take its value from the up event alone.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, seekBar.getHeight() / 2f, 0));
    }

    private static void tap(Activity activity, int id) {
        AppDriver.tap(activity.findViewById(id));
    }

    @Test
    public void bottlesInOuncesThenLitresInGlasses() throws Exception {
        ActivityController<Activity> dashboard = HomePages.open(R.id.tv_water);
        Activity main = dashboard.get();
        CustomSharedPreference pref = new CustomSharedPreference(main);

        tap(main, R.id.rl_water_label);
        Activity settings = AppDriver.start(AppDriver.next(main)).get();
        assertTrue(settings instanceof waterSettingActivity);
        // The goal starts at 2.50 liters before anything is changed.
        assertEquals("2.50 liters", text(settings, R.id.txt_unitval));

        // conversion rule: 1.8 l is 7 glasses = 1.75 l = 7.0 cups = 56.0 ounces, or 3 bottles = 1.50 l = 48.0 ounces
        slide(settings, 1.8);
        // 1.8 / 0.25 = 7.2, cut down to 7 glasses, which is 1.75 l.
        assertEquals("7 glasses", text(settings, R.id.txt_bottleval));
        assertTrue(text(settings, R.id.txt_unitval).startsWith("1.75 "));
        tap(settings, R.id.txt_cup);
        // 7 glasses show as 7.0 cups, so one cup counts as one glass here.
        assertEquals("7.0 cups", text(settings, R.id.txt_unitval));
        tap(settings, R.id.txt_ounce);
        // 56.0 = 7 × 8, so the ounce unit counts 8 ounces per glass.
        assertEquals("56.0 ounces", text(settings, R.id.txt_unitval));
        tap(settings, R.id.rl_bottle);
        // 1.8 / 0.5 = 3.6, cut down to 3 bottles (1.50 l, 48.0 = 1.5 × 32 ounces); stripping a
        // final s accepts both "bottle" and "bottles".
        assertEquals("3 bottle", text(settings, R.id.txt_bottleval).replaceAll("s$", ""));
        assertEquals("48.0 ounces", text(settings, R.id.txt_unitval));
        AppDriver.save(settings);
        tap(settings, R.id.txt_save);
        assertTrue(settings.isFinishing());
        assertEquals("bottle", pref.getkeyvalue("watersize"));
        assertEquals("ounces", pref.getkeyvalue("wunit"));
        // unitWater holds the goal in the chosen unit, and unitWaterLiter holds it in litres with
        // two decimals.
        assertEquals("48.0", pref.getkeyvalue("unitWater"));
        assertEquals("1.50", pref.getkeyvalue("unitWaterLiter"));
        assertEquals("3", pref.getkeyvalue("watersizeValue"));

        HomePages.back(dashboard);
        assertTrue(text(main, R.id.txt_water_label).startsWith("48.0 "));
        assertTrue(text(main, R.id.txt_water_label).endsWith("| 3 bottles"));
        tap(main, R.id.iv_plus);
        AppDriver.idle(Duration.ofMillis(100));
        // With bottles chosen, one plus adds 0.5 l to Watertap, which is kept in litres; 0.5 / 1.5
        // = 33.3 %, shown as 33%.
        assertEquals(0.5, Double.parseDouble(pref.getkeyvalue("Watertap")), 1e-9);
        assertEquals("33%", text(main, R.id.txt_water_percentage));
        // The drunk amount is shown in the goal's unit: 0.5 l × 32 = 16.0 ounces.
        assertTrue(text(main, R.id.txt_water_cup).replaceAll(" +", " ").trim().startsWith("16.0 "));
        AppDriver.save(main);

        // back to litres: 4 litres in glasses
        tap(main, R.id.rl_water_label);
        settings = AppDriver.start(AppDriver.next(main)).get();
        // rl_cup switches back to glasses and txt_liter to litres before the slider is moved.
        tap(settings, R.id.rl_cup);
        tap(settings, R.id.txt_liter);
        slide(settings, 4.0);
        // 4.0 / 0.25 = 16 glasses exactly, so nothing is cut.
        assertEquals("16 glasses", text(settings, R.id.txt_bottleval));
        tap(settings, R.id.txt_save);
        HomePages.back(dashboard);
        assertEquals("4.00 liters | 16 glasses", text(main, R.id.txt_water_label));
        // The 0.5 l drunk earlier is kept across the goal change: 0.5 / 4.00 = 12.5 %, cut down to
        // 12%.
        assertEquals("12%", text(main, R.id.txt_water_percentage));
    }
}
