package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.rennerel.fastingapp.OnBoarding.MainOnBoradingActivity;
import com.rennerel.fastingapp.OnBoarding.familarity_fragment;
import com.rennerel.fastingapp.OnBoarding.reach_goal_time_fragment;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules of two onboarding steps. The goal date: (current - goal weight, to one decimal) divided
 * by the weekly loss, truncated to whole weeks, from today; the loss starts at 0.5 kg or 1 lb a
 * week and the slider goes up to twice that; a new goal counts only if at least 22 and below the
 * current weight. The familiarity answer picks the first fasting plan.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingRulesTest {

    private final CustomSharedPreference pref = new CustomSharedPreference(RuntimeEnvironment.getApplication());

    @Test
    public void goalDateIsWeightGapOverWeeklyLoss() throws Exception {
        pref.setWeightUnit("Kg");
        pref.setWeightKg("80.0");
        pref.setGoalWeightKg("72.5");
        View step = open(new reach_goal_time_fragment());
        TextView error = step.findViewById(R.id.tv_error_message);
        assertEquals(View.GONE, error.getVisibility());                      // the stored goal is valid
        TextView date = step.findViewById(R.id.dateText);
        assertEquals(weeksFromToday(15), date.getText().toString());       // 7.5 kg at 0.5 kg a week

        View seekBar = step.findViewById(R.id.seekBar);
        assertTrue(seekBar.getWidth() > 0);
        drag(seekBar, seekBar.getWidth());                                   // the most: 1.0 kg a week
        assertEquals(weeksFromToday(7), date.getText().toString());         // 7.5 weeks, truncated

        TextView goal = step.findViewById(R.id.edt_goalweight);
        goal.setText("70");
        assertEquals("70", pref.getGoalWeightKg());
        assertEquals(weeksFromToday(10), date.getText().toString());
        goal.setText("80");                                                  // not below the current weight
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(error.getText().toString().isEmpty());
        assertEquals("70", pref.getGoalWeightKg());
        assertEquals(weeksFromToday(10), date.getText().toString());

        pref.setWeightUnit("Lbs");
        pref.setWeightLbs("200.0");
        pref.setGoalWeightLbs("180.0");
        step = open(new reach_goal_time_fragment());
        assertEquals(weeksFromToday(20), ((TextView) step.findViewById(R.id.dateText)).getText().toString());
    }

    @Test
    public void familiarityPicksTheFirstPlan() throws Exception {
        View step = open(new familarity_fragment());
        AppDriver.tap(step.findViewById(R.id.tv_never));
        assertPlan("Beginners", "12:12", 12);
        AppDriver.tap(step.findViewById(R.id.tv_regularly));
        assertPlan("Intermediate", "12:12", 12);
        AppDriver.tap(step.findViewById(R.id.tv_expirenced));
        assertPlan("Experienced", "16:8", 16);
    }

    private void assertPlan(String category, String name, int window) {
        assertEquals(category, pref.getkeyvalue("fast_category"));
        assertEquals(name, pref.getkeyvalue("fast_name"));
        assertEquals(window, pref.getintkeyvalue("fasting_window"));
    }

    /** Opens the onboarding host and moves it to the given step, as the step before does. */
    private static View open(Fragment step) throws Exception {
        MainOnBoradingActivity host = (MainOnBoradingActivity) AppDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), MainOnBoradingActivity.class)).get();
        host.change_fragment(step, step.getClass().getSimpleName());
        AppDriver.idle(Duration.ofMillis(500));
        return step.requireView();
    }

    private static void drag(View view, float x) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static String weeksFromToday(int weeks) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 7 * weeks);
        return new SimpleDateFormat(" dd-MMMM-yyyy").format(day.getTime());
    }
}
