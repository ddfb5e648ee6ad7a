/*
 * Starts the onboarding host directly and checks that its frame and progress bar change together.
 * The name step shows progress 1, change_fragment to the greeting step gives 2, and the back arrow
 * brings back the name step with 1.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.rennerel.fastingapp.OnBoarding.MainOnBoradingActivity;
import com.rennerel.fastingapp.OnBoarding.name_fragment;
import com.rennerel.fastingapp.OnBoarding.name_welcome_fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * After sign-up the welcome screen opens MainOnBoradingActivity: it shows the name step; a step's
 * change_fragment moves on and the back arrow returns to the name step, the progress following.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingHostTest {

    @Test
    public void opensOnNameStepAndGoesBack() throws Exception {
        MainOnBoradingActivity activity = (MainOnBoradingActivity) AppDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), MainOnBoradingActivity.class)).get();
        ProgressBar progress = activity.findViewById(R.id.progressBar);
        assertTrue(shown(activity) instanceof name_fragment);
        assertEquals(1, progress.getProgress());

        // Half a second lets the fragment transaction run before the frame is read.
        activity.change_fragment(new name_welcome_fragment(), "name_welcome_fragment");
        AppDriver.idle(Duration.ofMillis(500));
        assertTrue(shown(activity) instanceof name_welcome_fragment);
        assertEquals(2, progress.getProgress());

        AppDriver.tap(activity.findViewById(R.id.iv_back));
        AppDriver.idle(Duration.ofMillis(500));
        assertTrue(shown(activity) instanceof name_fragment);
        assertEquals(1, progress.getProgress());
    }

    /**
     * Looked up by container id, so it finds whichever fragment the last transaction placed there.
     */
    private static Fragment shown(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_lay_frame);
    }
}
