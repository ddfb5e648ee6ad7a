/*
 * Walks onboarding from the launcher one step at a time, as a user would, then checks the stored
 * answers and the profile written at completion. The field onboarding holds the host, and every
 * step helper reads its current fragment, so each test sets it first through openOnboarding. next
 * asserts that the step changed, and each refused answer asserts either that the step stayed or
 * that Continue is disabled. Because of this, a tap that lands on the wrong step fails at once.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.OnBoarding.MainOnBoradingActivity;
import com.rennerel.fastingapp.OnBoarding.heath_advice_fragment;
import com.rennerel.fastingapp.OnBoarding.reach_goal_time_fragment;
import com.rennerel.fastingapp.OnBoarding.total_meal_count_fragment;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.dateTimePicker.SingleDateAndTimePicker;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A new user, from the launcher, signs up without registration and answers every onboarding step,
 * once in kg/cm (weight above the goal: the goal-date step comes) and once in lbs/ft-in (weight
 * below the goal: no goal-date step). Each answer lands under the keys later screens read; answers
 * the steps refuse keep the user on the step. "I understand" then leads to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingAnswersTest {

    /**
     * Set at the start of each test and read by every step helper.
     */
    private MainOnBoradingActivity onboarding;

    @Test
    public void metricAnswersWithGoalDate() throws Exception {
        onboarding = openOnboarding();
        View step = step();
        // A name of spaces counts as empty: a toast shows and the same step view stays.
        type(R.id.edt_username, "   ");
        AppDriver.tap(step.findViewById(R.id.tv_continue));
        assertEquals(onboarding.getString(R.string.str_enter_username_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(step, step());
        type(R.id.edt_username, "Anna Berg");
        next();
        next();                                           // greeting
        assertFalse(step().findViewById(R.id.tv_continue).isEnabled());   // no gender chosen yet
        tap(R.id.rl_female);
        next();
        // Age gates Continue: 11 keeps it off, 34 turns it on, and cutting back to 3 turns it off
        // again, so the check runs on every text change.
        type(R.id.edt_age, "11");
        assertFalse(step().findViewById(R.id.tv_continue).isEnabled());
        type(R.id.edt_age, "34");
        type(R.id.edt_age, "3");                          // a digit deleted
        assertFalse(step().findViewById(R.id.tv_continue).isEnabled());
        type(R.id.edt_age, "34");
        next();
        // 170 cm is also stored as "5.07", which is about 66.9 inches rounded to 5 ft 7 in.
        tap(R.id.tv_cm);
        type(R.id.edt_cm, "170");
        next();
        // 30 kg is refused and 80 kg accepted. The goal of 70 kg on the next step is below the
        // weight, which brings the goal-date step later.
        type(R.id.edt_kg, "30");
        assertFalse(step().findViewById(R.id.tv_continue).isEnabled());
        type(R.id.edt_kg, "80");
        next();
        type(R.id.edt_kg, "70");
        next();
        tap(R.id.tv_moderate);
        next();
        assertFalse(step().findViewById(R.id.tv_continue).isEnabled());   // no goal chosen yet
        tap(R.id.tv_lose_weight_sec);
        next();
        assertFalse(step().findViewById(R.id.tv_continue).isEnabled());   // no diet chosen yet
        tap(R.id.tv_keto);
        next();
        tap(R.id.tv_never);
        next();
        // The picker refuses a time one hour ahead with a toast and keeps the step; five hours ago
        // is accepted.
        SingleDateAndTimePicker picker = step().findViewById(R.id.singleDateAndTimePicker);
        picker.setDefaultDate(new Date(System.currentTimeMillis() + 3600_000L));
        View lastMeal = step();
        AppDriver.tap(step().findViewById(R.id.tv_continue));
        assertEquals(onboarding.getString(R.string.str_valid_date), ShadowToast.getTextOfLatestToast());
        assertEquals(lastMeal, step());
        picker.setDefaultDate(new Date(System.currentTimeMillis() - 5 * 3600_000L));
        next();
        tap(R.id.tv_believe);
        next();
        // With the goal below the weight, the goal-date step comes right after the reason step.
        assertTrue(shown() instanceof reach_goal_time_fragment);
        assertEquals(onboarding.getString(R.string.str_when_reach_goal), ((TextView) step().findViewById(R.id.tv_goal)).getText().toString());
        next();
        tap(R.id.tv_breakfast);
        tap(R.id.tv_dinner);
        next();
        assertTrue(shown() instanceof heath_advice_fragment);

        CustomSharedPreference pref = new CustomSharedPreference(onboarding);
        assertEquals("Anna Berg", pref.getUsername());
        assertEquals("Female", pref.getGender());
        assertEquals("34", pref.getAge());
        assertEquals("Cm", pref.getHeightUnit());
        assertEquals("170", pref.getHeightCm());
        assertEquals("5.07", pref.getHeightFtIn());
        assertEquals("Kg", pref.getWeightUnit());
        // 80 kg is expected as 176.37 lbs and 70 kg as 154.32 lbs, at about 2.2046 lbs per kg,
        // compared within 0.01.
        assertEquals(80.0, Double.parseDouble(pref.getWeightKg()), 0.01);
        assertEquals(176.37, Double.parseDouble(pref.getWeightLbs()), 0.01);
        assertEquals(70.0, Double.parseDouble(pref.getGoalWeightKg()), 0.01);
        assertEquals(154.32, Double.parseDouble(pref.getGoalWeightLbs()), 0.01);
        assertEquals("Moderate", pref.getPhysicalActivity());
        App app = (App) onboarding.getApplication();
        assertEquals(Arrays.asList(onboarding.getString(R.string.str_lose_weight_sec)), app.getAchieve_list());
        assertEquals(1, app.getDiat_plan().size());
        assertEquals("Never", pref.getkeyvalue("familiarity"));
        assertEquals("I believe in its benefits", pref.getkeyvalue("why_fasting"));
        assertEquals("B,D", pref.getkeyvalue("total_meal"));
        assertEquals(2, pref.getintkeyvalue("total_meal_count"));
        // The last-meal time is stored as day/month/year and hour:minute, with the seconds always
        // 00.
        assertTrue(pref.getkeyvalue("last_meal_time").matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:00"));
        completeRegistration("Cm", "KG");
    }

    @Test
    public void imperialAnswersSkipGoalDate() throws Exception {
        onboarding = openOnboarding();
        type(R.id.edt_username, "Ben");
        next();
        next();
        tap(R.id.rl_male);
        next();
        type(R.id.edt_age, "52");
        next();
        // The imperial path stores "Ft", the ints ht and in, "5.09", and "175" cm, because 69
        // inches times 2.54 is 175.26.
        type(R.id.edt_ft, "5");
        type(R.id.edt_inch, "9");
        next();
        tap(R.id.tv_lbs);
        // 600 lbs is refused and 150 accepted. The goal of 160 lies above it, so no goal-date step
        // follows.
        type(R.id.edt_lbs, "600");
        assertFalse(step().findViewById(R.id.tv_continue).isEnabled());
        type(R.id.edt_lbs, "150");
        next();
        type(R.id.edt_lbs, "160");
        next();
        tap(R.id.tv_heavy);
        next();
        tap(R.id.tv_more_energy);
        tap(R.id.tv_detox);
        next();
        tap(R.id.tv_vegan);
        next();
        tap(R.id.tv_expirenced);
        next();
        next();
        // The meal count step comes straight after the reason step, where the metric path showed
        // the goal date.
        tap(R.id.tv_regligious_rule);
        next();
        assertTrue(shown() instanceof total_meal_count_fragment);
        tap(R.id.tv_lunch);
        next();
        assertTrue(shown() instanceof heath_advice_fragment);

        CustomSharedPreference pref = new CustomSharedPreference(onboarding);
        assertEquals("Male", pref.getGender());
        assertEquals("Ft", pref.getHeightUnit());
        assertEquals(5, pref.getintkeyvalue("ht"));
        assertEquals(9, pref.getintkeyvalue("in"));
        assertEquals("5.09", pref.getHeightFtIn());
        assertEquals("175", pref.getHeightCm());
        assertEquals("Lbs", pref.getWeightUnit());
        assertEquals(150.0, Double.parseDouble(pref.getWeightLbs()), 0.01);
        // 150 lbs is 68.04 kg and 160 lbs is 72.58 kg under the same factor.
        assertEquals(68.04, Double.parseDouble(pref.getWeightKg()), 0.01);
        assertEquals(160.0, Double.parseDouble(pref.getGoalWeightLbs()), 0.01);
        assertEquals(72.58, Double.parseDouble(pref.getGoalWeightKg()), 0.01);
        assertEquals("Heavy", pref.getPhysicalActivity());
        assertEquals(2, ((App) onboarding.getApplication()).getAchieve_list().size());
        assertEquals("Expirenced", pref.getkeyvalue("familiarity"));
        assertEquals("L", pref.getkeyvalue("total_meal"));
        // The profile keeps "Ft" but writes the weight unit as "LBS", unlike "Lbs" in preferences;
        // the metric test likewise expects "KG".
        completeRegistration("Ft", "LBS");
    }

    /** Launcher -> splash -> welcome -> "continue without registration" -> first onboarding step. */
    static MainOnBoradingActivity openOnboarding() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = AppDriver.start(launcher).get();
        // The splash moves on by itself; 1.5 s lets it start the welcome screen.
        AppDriver.idle(Duration.ofMillis(1500));
        Activity welcome = AppDriver.start(AppDriver.next(splash)).get();
        AppDriver.tap(welcome.findViewById(R.id.ll_other_option));
        AppDriver.idle(Duration.ofMillis(100));
        // The other-options dialog offers continuing without an account. The next activity it
        // starts is the onboarding host.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue_without_registration));
        AppDriver.idle(Duration.ofMillis(100));
        return (MainOnBoradingActivity) AppDriver.start(AppDriver.next(welcome)).get();
    }

    /** "I understand": after the loader the dashboard opens and the profile has the chosen units. */
    private void completeRegistration(String heightUnit, String weightUnit) {
        tap(R.id.tv_i_understand);
        // Eleven seconds lets the loader finish and start the dashboard.
        AppDriver.idle(Duration.ofSeconds(11));
        assertEquals(maindashboard.class.getName(), AppDriver.next(onboarding).getComponent().getClassName());
        String uid = FirebaseAuth.getInstance().getUid();
        Task<DocumentSnapshot> user = FirebaseFirestore.getInstance().collection("User_Data").document(uid)
                .collection("User_Details").document(uid).get();
        // The read starts first, and the wait lets it finish before getResult is called.
        AppDriver.idle(Duration.ofMillis(100));
        assertEquals(heightUnit, user.getResult().getString("heightUnit"));
        assertEquals(weightUnit, user.getResult().getString("weightUnit"));
    }

    private Fragment shown() {
        return onboarding.getSupportFragmentManager().findFragmentById(R.id.main_lay_frame);
    }

    private View step() {
        return shown().requireView();
    }

    /**
     * Setting text runs the field's listeners, which is what enables or disables Continue.
     */
    private void type(int id, String text) {
        ((TextView) step().findViewById(id)).setText(text);
    }

    /** A tap as a user makes it: only on a view that is shown and enabled. */
    private void tap(int id) {
        View view = step().findViewById(id);
        // Fails the test on a hidden or disabled target instead of tapping it anyway.
        assertTrue(view.isShown() && view.isEnabled());
        AppDriver.tap(view);
        AppDriver.idle(Duration.ofMillis(100));
    }

    /** Continue, which says so: the step must move on to another one. */
    private void next() {
        Fragment before = shown();
        assertFalse(before.getClass().getSimpleName() + ": Continue has no word",
                ((TextView) step().findViewById(R.id.tv_continue)).getText().toString().trim().isEmpty());
        tap(R.id.tv_continue);
        AppDriver.idle(Duration.ofMillis(500));
        // Instances are compared, so a step counts as left only when a new fragment has replaced
        // it in the frame.
        assertTrue(before.getClass().getSimpleName() + " did not move on", shown() != before);
    }
}
