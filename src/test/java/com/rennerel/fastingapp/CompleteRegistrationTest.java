package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.OnBoarding.MainOnBoradingActivity;
import com.rennerel.fastingapp.OnBoarding.heath_advice_fragment;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The last onboarding step: "I understand" saves the answers as the user's profile in
 * User_Data/{uid}/User_Details/{uid}, marks the user logged in and, after the 10 s loader, opens
 * the dashboard and closes the onboarding. Starts from the state sign-up and the earlier steps
 * leave: an anonymous user and the answers in the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteRegistrationTest {

    @Test
    public void iUnderstandSavesProfileAndOpensDashboard() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Signing in first makes getUid on the next line return the uid that names both the
        // User_Data document and its User_Details child document.
        FirebaseAuth.getInstance().signInAnonymously();
        String uid = FirebaseAuth.getInstance().getUid();
        CustomSharedPreference pref = new CustomSharedPreference(app);
        // This registration value stands for the continue-without-registration path, so the stored
        // document is expected to say signupMethod "Anonymous".
        pref.setkeyvalue("registration", "fromContinueWithoutRegistration");
        pref.setUsername("Cleo");
        pref.setGender("Female");
        pref.setAge("41");
        // Feet and pounds are chosen so the stored units differ from the metric ones ClockSteps
        // uses. The metric and imperial values are both set because the document keeps fields of
        // each kind.
        pref.setHeightUnit("Ft");
        pref.setHeightCm("165");
        pref.setHeightFtIn("5.5");
        pref.setWeightUnit("Lbs");
        pref.setWeightLbs("180.0");
        pref.setWeightKg("81.6");
        pref.setGoalWeightLbs("160.0");
        pref.setGoalWeightKg("72.6");
        pref.setkeyvalue("familiarity", "Yes, irregularly");
        pref.setkeyvalue("why_fasting", "A friend recommended it");
        // The achievement and diet choices are held on the App object rather than in preferences,
        // and each comes back as a one-element list.
        app.setAchieve_list(new ArrayList<>(Arrays.asList("More energy")));
        app.setDiat_plan(new ArrayList<>(Arrays.asList("Keto")));

        MainOnBoradingActivity onboarding = (MainOnBoradingActivity) AppDriver.start(
                new Intent(app, MainOnBoradingActivity.class)).get();
        // Switches straight to the health-advice fragment, skipping the earlier pages. The 500 ms
        // idle lets the fragment commit so that tv_i_understand exists when it is tapped.
        onboarding.change_fragment(new heath_advice_fragment(), "heath_advice_fragment");
        AppDriver.idle(Duration.ofMillis(500));
        AppDriver.tap(onboarding.findViewById(R.id.tv_i_understand));
        // 11 s of simulated time covers the 10 s loader, with one second to spare, before the
        // launched activity is checked.
        AppDriver.idle(Duration.ofSeconds(11));

        assertEquals("true", pref.getkeyvalue("isLogin"));
        assertEquals("true", pref.getkeyvalue("isComeBoarding"));
        assertEquals("true", pref.getkeyvalue("onBoarding"));
        // next(onboarding) yields the intent the onboarding launched, and only its target class is
        // compared.
        assertEquals(maindashboard.class.getName(), AppDriver.next(onboarding).getComponent().getClassName());
        assertTrue(onboarding.isFinishing());

        // The read is started first and the looper idled for 100 ms, so the task has its result
        // before getResult is called.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("User_Data").document(uid)
                .collection("User_Details").document(uid).get();
        AppDriver.idle(Duration.ofMillis(100));
        Map<String, Object> user = read.getResult().getData();
        assertEquals(uid, user.get("UID"));
        assertEquals("Anonymous", user.get("signupMethod"));
        assertEquals("Cleo", user.get("displayName"));
        assertEquals("41", user.get("age"));
        assertEquals("Female", user.get("gender"));
        assertEquals("Ft", user.get("heightUnit"));
        // heightInM is expected to hold the 165 cm value, and heightInFtInch the 5.5 feet value.
        assertEquals(165, ((Number) user.get("heightInM")).intValue());
        assertEquals(5.5, ((Number) user.get("heightInFtInch")).doubleValue(), 0.001);
        // The preference held "Lbs", but the stored unit is expected in capitals.
        assertEquals("LBS", user.get("weightUnit"));
        assertEquals(180.0, ((Number) user.get("startWeightInLb")).doubleValue(), 0.001);
        // Only the imperial start weight (180.0) and the metric goal weight (72.6) are compared,
        // each within 0.001.
        assertEquals(72.6, ((Number) user.get("goalWeightInKg")).doubleValue(), 0.001);
        assertEquals("Yes, irregularly", user.get("fastingFamiliarity"));
        assertEquals("A friend recommended it", user.get("fastingGoal"));
        assertEquals(Arrays.asList("More energy"), user.get("achivePreference"));
        assertEquals(Arrays.asList("Keto"), user.get("dietPreference"));
        assertEquals("Free", user.get("memberShip"));
        assertEquals(false, user.get("premiumStatus"));
        assertEquals("Android", user.get("platform"));
    }
}
