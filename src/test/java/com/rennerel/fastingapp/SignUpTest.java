package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.rennerel.fastingapp.Activities.welcomeActivity;
import com.rennerel.fastingapp.OnBoarding.MainOnBoradingActivity;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-up on the welcome screen: "continue without registration" signs in anonymously and opens
 * the onboarding; Google and Facebook sign-up, cancelled in their own screens, leave the user
 * signed out on the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private Activity welcome;

    @Before
    public void openWelcome() throws Exception {
        // Android creates the manifest's content providers when the app starts; the Facebook SDK
        // initialises itself in its provider. Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.rennerel.fastingapp.FacebookInitProvider");
        welcome = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), welcomeActivity.class)).get();
    }

    @Test
    public void continueWithoutRegistrationSignsInAnonymously() {
        AppDriver.tap(openOtherOptions().findViewById(R.id.tv_continue_without_registration));
        AppDriver.idle(Duration.ofMillis(200));

        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("fromContinueWithoutRegistration",
                new CustomSharedPreference(welcome).getkeyvalue("registration"));
        assertEquals(MainOnBoradingActivity.class.getName(), AppDriver.next(welcome).getComponent().getClassName());
    }

    @Test
    public void cancelledGoogleAndFacebookStayOnWelcome() {
        AppDriver.tap(welcome.findViewById(R.id.rl_sign_up_with_google));
        cancel(shadowOf(welcome).getNextStartedActivityForResult());

        AppDriver.tap(openOtherOptions().findViewById(R.id.card_facebook));
        AppDriver.idle(Duration.ofMillis(200));
        cancel(shadowOf(welcome).getNextStartedActivityForResult());

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        for (Intent started; (started = AppDriver.next(welcome)) != null; ) {
            assertFalse(started.getComponent().getClassName().equals(MainOnBoradingActivity.class.getName()));
        }
        assertFalse(welcome.isFinishing());
    }

    /** The sign-in screen the app opened (Google's or Facebook's) comes back cancelled. */
    private void cancel(ShadowActivity.IntentForResult signIn) {
        assertNotNull(signIn);
        shadowOf(welcome).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        AppDriver.idle(Duration.ofMillis(200));
    }

    private Dialog openOtherOptions() {
        AppDriver.tap(welcome.findViewById(R.id.ll_other_option));
        AppDriver.idle(Duration.ofMillis(100));
        return ShadowDialog.getLatestDialog();
    }
}
