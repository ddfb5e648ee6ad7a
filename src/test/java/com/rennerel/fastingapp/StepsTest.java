package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rennerel.fastingapp.Activities.premiumActivity;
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
 * The steps page (premium). An unpaid user gets the premium screen; a paid user picks the
 * daily goal in minutes (stored as goal_min and goalStepVal, 60 steps a minute) and, with no
 * tracker connected or a tracker that gives no data, sees zero steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StepsTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The steps page's count block (the water page has a block with the same id). */
    private static View stepCount(Activity main) {
        return (View) main.findViewById(R.id.txt_step_data).getParent();
    }

    @Test
    public void unpaidUserIsOfferedPremium() throws Exception {
        Activity main = HomePages.open(R.id.tv_step).get();
        AppDriver.tap(main.findViewById(R.id.txt_dailygoal));
        assertEquals(premiumActivity.class.getName(), AppDriver.next(main).getComponent().getClassName());
        AppDriver.tap(main.findViewById(R.id.txt_connect));
        assertEquals(premiumActivity.class.getName(), AppDriver.next(main).getComponent().getClassName());
    }

    @Test
    public void paidUserSetsTheGoalAndSeesZeroWithoutData() throws Exception {
        CustomSharedPreference pref = new CustomSharedPreference(RuntimeEnvironment.getApplication());
        ActivityController<Activity> dashboard = HomePages.open(R.id.tv_step);
        Activity main = dashboard.get();
        // test code: the user has just bought premium (the start verified an empty store)
        pref.setkeyvalue("isPremium", "true");
        // no tracker: the connect button and the plain label, no count
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_connect).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_step_first_label).getVisibility());
        assertEquals(View.GONE, stepCount(main).getVisibility());

        // rule: the goal in steps is the minutes times 60
        String[] minutes = {"30", "45", "60", "90", "120", "150", "180", "210", "240"};
        for (int index : new int[] {8, 0, 3}) {
            AppDriver.tap(main.findViewById(R.id.txt_dailygoal));
            NumberPicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.np_step_goal);
            int old = picker.getValue();
            picker.setValue(index);
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, index);
            AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_save));
            assertEquals(index, pref.getintkeyvalue("goal_min"));
            assertEquals(String.valueOf(Integer.parseInt(minutes[index]) * 60), pref.getkeyvalue("goalStepVal"));
        }
        assertEquals("5400", pref.getkeyvalue("goalStepVal"));
        assertEquals("90 min =5400 step", text(main, R.id.txt_step_data).replace(" steps", " step"));

        // a Fitbit account that gives no data: the count shows, at zero
        pref.setkeyvalue("fitbit", "true");
        pref.setkeyvalue("fitnessvalue", "F");
        HomePages.back(dashboard);
        AppDriver.idle(Duration.ofMillis(500));
        assertEquals(View.GONE, main.findViewById(R.id.txt_connect).getVisibility());
        assertEquals(View.VISIBLE, stepCount(main).getVisibility());
        assertEquals(0, pref.getintkeyvalue("steps"));
        assertEquals("0 min and 0 steps", text(main, R.id.txt_step_percentage));
        AppDriver.save(main);
    }
}
