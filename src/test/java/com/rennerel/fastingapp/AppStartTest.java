/*
 * Opens the app as the launcher does and follows the splash screen's first hand-off.
 * AppDriver.start signs the app and creates the manifest's content providers before building the
 * splash, so the Facebook SDK is already initialised. Idling 1.5 s lets the splash's delayed
 * routing fire. The intent it started is then opened, so the welcome screen is saved too.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.rennerel.fastingapp.Activities.splashscreen;
import com.rennerel.fastingapp.Activities.welcomeActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher intent opens the splash screen, whose routing runs after its 1.5 s delay.
 * Each screen shown is saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void newInstallGoesFromSplashToWelcome() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(splashscreen.class.getName(), launcher.getComponent().getClassName());
        // Other tests cast the application to App, so the manifest's application class must be the
        // one in use.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        ActivityController<Activity> splash = AppDriver.start(launcher);
        assertTrue("the manifest's providers start with the app", com.facebook.FacebookSdk.isInitialized());
        AppDriver.idle(Duration.ofMillis(1500));
        Intent next = AppDriver.next(splash.get());
        assertEquals(welcomeActivity.class.getName(), next.getComponent().getClassName());
        AppDriver.start(next);
    }
}
