/*
 * Starts the app through its real launch intent and checks where the splash screen sends each kind
 * of user. Every test goes through openedAfterSplash, which starts the splash and advances the
 * clock 1.5 s. It then asserts the splash is finishing and returns the intent it started next. The
 * login test seeds a Firebase user and the isLogin preference before launch, and the offer test
 * adds the specialOffer extra to the launcher intent built in setup.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.firebase.auth.FirebaseAuth;
import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.Activities.onetimepurchasetable_spacialofferActivity;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opening the app from the launcher: a new install lands on the welcome screen, whose intro pages
 * show their title and text; a logged-in user goes on to the dashboard; a launch from the
 * special-offer notification (extra specialOffer "1") shows an unpaid user the offer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenAppRoutingTest {

    /**
     * Rebuilt before each test by launcherIntent, so an extra put in one test does not carry into
     * another.
     */
    private Intent launcher;

    @Before
    public void launcherIntent() throws Exception {
        // Resolves the package's launcher activity from the manifest instead of naming the splash
        // class.
        launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void newInstallShowsWelcomeWithReadableIntro() throws Exception {
        Activity welcome = AppDriver.start(openedAfterSplash(launcher)).get();

        ViewPager pager = welcome.findViewById(R.id.viewPager);
        TextView title = pager.getChildAt(0).findViewById(R.id.tv_ob_title);
        TextView body = pager.getChildAt(0).findViewById(R.id.tv_ob_body);
        assertTrue(title.getText().length() > 0 && body.getText().length() > 0);
        // Positions come from a real layout pass under the native graphics mode set on the class,
        // so this checks placement as well as text.
        assertTrue("intro text lies below the pager", title.getTop() >= 0 && body.getBottom() <= pager.getHeight());
    }

    @Test
    public void loggedInUserGoesToDashboard() throws Exception {
        FirebaseAuth.getInstance().signInAnonymously();
        new CustomSharedPreference(RuntimeEnvironment.getApplication()).setkeyvalue("isLogin", "true");

        Activity welcome = AppDriver.start(openedAfterSplash(launcher)).get();
        // The welcome screen moves on by itself when started, so the next intent is read without
        // any tap.
        Intent next = AppDriver.next(welcome);
        assertEquals(maindashboard.class.getName(), next.getComponent().getClassName());
        // Only checks that the dashboard starts without throwing.
        AppDriver.start(next);
    }

    @Test
    public void specialOfferNotificationOpensOfferForUnpaidUser() throws Exception {
        // Only the extra differs from a plain launch; no purchase is stored, so the user is
        // unpaid.
        Intent offer = openedAfterSplash(launcher.putExtra("specialOffer", "1"));
        assertEquals(onetimepurchasetable_spacialofferActivity.class.getName(), offer.getComponent().getClassName());
        AppDriver.start(offer);
    }

    /** Starts the splash screen and returns the screen it opens after its 1.5 s. */
    private static Intent openedAfterSplash(Intent intent) throws Exception {
        Activity splash = AppDriver.start(intent).get();
        AppDriver.idle(Duration.ofMillis(1500));
        // Finishing shows the splash closed itself instead of staying under the next screen.
        assertTrue(splash.isFinishing());
        return AppDriver.next(splash);
    }
}
