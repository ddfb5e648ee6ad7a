/*
 * Checks the clock fragment's rules by setting its private fields and calling its private methods
 * through reflection, after openClock has started the dashboard for an anonymous user whose
 * preferences already hold finished onboarding and the 16:8 plan. Each test writes inputs such as
 * current_date, fasting_window or cFast, calls one method, and reads the result from its return
 * value, a preference, injected image views or an injected trophy list.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.DataModels.fastDetails;
import com.rennerel.fastingapp.Fragments.clock_fragment;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The clock's rules: estimated end, stage reached, overlap with past fasts, trophy counts. */
@RunWith(RobolectricTestRunner.class)
public class FastingRulesTest {

    /**
     * Expected dates are parsed and compared in this pattern; it carries no zone, so inputs and
     * expected values share the default time zone.
     */
    private static final SimpleDateFormat STORED = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private clock_fragment clock;

    /** A user who finished onboarding with the 16:8 plan opens the dashboard. */
    @Before
    public void openClock() throws Exception {
        // Pausing Robolectric's choreographer holds back frame callbacks, so the clock's drawing
        // does not run between steps.
        ShadowChoreographer.setPaused(true);
        FirebaseAuth.getInstance().signInAnonymously();
        CustomSharedPreference pref = new CustomSharedPreference(RuntimeEnvironment.getApplication());
        pref.setkeyvalue("isLogin", "true");
        pref.setkeyvalue("familiarity", "Expirenced");
        pref.setintkeyvalue("fasting_window", 16);
        pref.setkeyvalue("fast_category", "Experienced");
        pref.setkeyvalue("fast_name", "16:8");
        FragmentActivity dashboard = (FragmentActivity) AppDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), maindashboard.class)).get();
        clock = ClockSteps.clock(dashboard);
    }

    @Test
    public void estimatedEndIsStartPlusTheWindow() throws Exception {
        set("current_date", STORED.parse("2024-03-01 20:15:30"));
        set("fasting_window", 16);
        // 20:15:30 plus a 16 h window is 12:15:30 the next day; with 36 h it is 08:15:30 two days
        // later.
        call("update_date_and_timer", new Class<?>[] {boolean.class}, false);
        assertEquals("2024-03-02 12:15:30", ClockSteps.pref().getkeyvalue("estimated_end_fast_time"));
        set("fasting_window", 36);
        assertEquals(STORED.parse("2024-03-03 08:15:30"), call("return_set_estimated_fast_end_time", new Class<?>[0]));
    }

    @Test
    public void stageReachedFollowsHoursAndWindow() throws Exception {
        // Each case names the marks whose stage image should be lit; most follow the hours reached
        // against marks 0, 4, 8, 11, 14 and 18, while the 14 h and 18 h goals light their own mark
        // one hour early.
        assertReached(16, 3, 0);
        assertReached(16, 4, 0, 4);
        assertReached(16, 13, 0, 4, 8, 11);
        assertReached(16, 14, 0, 4, 8, 11, 14);
        assertReached(14, 13, 0, 4, 8, 11, 14);   // a 14 h goal lights ketosis an hour early
        assertReached(18, 17, 0, 4, 8, 11, 14, 18); // an 18 h goal lights autophagy an hour early
        assertReached(20, 17, 0, 4, 8, 11, 14);
        assertReached(10, 9, 0, 4, 8);
    }

    @Test
    public void overlapWithAPastFast() throws Exception {
        Date start = STORED.parse("2024-03-05 10:00:00");
        Date end = STORED.parse("2024-03-05 18:00:00");
        ((App) RuntimeEnvironment.getApplication()).setAllFastDetailsList(Collections.singletonList(
                new fastDetails(start, end, end, "16:8", "8.0", "2", 786, false, false)));
        set("fasting_window", 16);
        // The past fast runs 10:00 to 18:00; a 16 h window from 05:00 ends at 21:00 and covers it,
        // while one from 17:00 the day before ends at 09:00, an hour short.
        assertTrue(overlaps("2024-03-05 12:00:00"));  // starts inside the past fast
        assertTrue(overlaps("2024-03-05 05:00:00"));  // the past fast starts inside the new window
        assertFalse(overlaps("2024-03-05 18:30:00")); // after it
        assertFalse(overlaps("2024-03-04 17:00:00")); // the window ends before it starts
    }

    @Test
    public void trophiesByCompletedFastsAndHours() throws Exception {
        // Two completed fasts and no hours earn nothing; one fast gives "0", three add "3", seven
        // add "5"; with two fasts, 100 hours give only "12" and 200 add "17".
        assertEquals(Collections.emptyList(), trophies(2, 0));
        assertTrue(trophies(1, 0).contains("0"));
        assertTrue(trophies(3, 0).containsAll(Arrays.asList("0", "3")));
        assertTrue(trophies(7, 0).containsAll(Arrays.asList("0", "5")));
        assertEquals(Collections.singletonList("12"), trophies(2, 100));
        assertTrue(trophies(2, 200).containsAll(Arrays.asList("12", "17")));
    }

    /**
     * Puts six fresh ImageViews into the stage fields, runs set_check_point, and counts a mark as
     * reached only when its view's drawable was created from that stage's lit resource; no
     * drawable or another resource counts as unreached.
     */
    private void assertReached(int window, int hours, Integer... reached) throws Exception {
        String[] fields = {"startAngle", "fourthAngle", "eightAngle", "elevenAngle", "fourteenAngle", "eighteenAngle"};
        // Marks line up index by index with fields and lit.
        int[] marks = {0, 4, 8, 11, 14, 18};
        int[] lit = {R.drawable.blood_plus_s, R.drawable.blood_minus_s, R.drawable.blood_equal_s,
                R.drawable.fat_burn_s, R.drawable.ketosis_s, R.drawable.autophagy_s};
        ImageView[] views = new ImageView[fields.length];
        for (int i = 0; i < fields.length; i++) {
            views[i] = new ImageView(RuntimeEnvironment.getApplication());
            set(fields[i], views[i]);
        }
        call("set_check_point", new Class<?>[] {int.class, long.class}, window, (long) hours);
        List<Integer> actual = new ArrayList<>();
        for (int i = 0; i < fields.length; i++) {
            if (views[i].getDrawable() != null && shadowOf(views[i].getDrawable()).getCreatedFromResId() == lit[i]) {
                actual.add(marks[i]);
            }
        }
        assertEquals(window + " h goal at " + hours + " h", Arrays.asList(reached), actual);
    }

    private boolean overlaps(String start) throws Exception {
        return (Boolean) call("check_overlap", new Class<?>[] {Date.class}, STORED.parse(start));
    }

    private List<String> trophies(int completedFasts, int totalHours) throws Exception {
        // The list is injected as trophyachivement_list, so what check_trophy adds there is what
        // this returns.
        List<String> list = new ArrayList<>();
        set("trophyachivement_list", list);
        set("cFast", completedFasts);
        ClockSteps.pref().setintkeyvalue("total_hours_count", totalHours);
        call("check_trophy", new Class<?>[0]);
        return list;
    }

    private void set(String name, Object value) throws Exception {
        // getDeclaredField finds fields declared on clock_fragment itself, not inherited ones;
        // setAccessible lets set write private ones, unboxing wrapped values for primitive fields.
        Field field = clock_fragment.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(clock, value);
    }

    private Object call(String name, Class<?>[] types, Object... args) throws Exception {
        // getDeclaredMethod needs the exact parameter types, so callers pass boolean.class or
        // int.class for primitives; an exception thrown inside surfaces wrapped in
        // InvocationTargetException.
        Method method = clock_fragment.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(clock, args);
    }
}
