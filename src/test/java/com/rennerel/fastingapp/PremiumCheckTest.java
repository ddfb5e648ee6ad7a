/*
 * Checks Utils.isPremium against preference states written straight through
 * CustomSharedPreference, with no screen running. rateReward writes the three keys of the rating
 * reward, with rated_date in US-locale "MM/dd/yyyy HH:mm:ss" form. The 20-day and 40-day tests
 * therefore fall on either side of the month the reward lasts. The last test runs VerifyPurchase
 * and drains the main looper so the store's answer lands before the check.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Utils.isPremium answers only from what the purchase and rating-reward flows store. */
@RunWith(RobolectricTestRunner.class)
public class PremiumCheckTest {

    private Context context;
    private CustomSharedPreference pref;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        pref = new CustomSharedPreference(context);
    }

    /** The rating reward as premiumActivity stores it, granted daysAgo days ago. */
    private void rateReward(int daysAgo) {
        Calendar when = Calendar.getInstance();
        // Adding negative days of the year rolls over into the year, so 40 days back from early
        // January gives a date in the previous year.
        when.add(Calendar.DAY_OF_YEAR, -daysAgo);
        pref.setkeyvalue("isPremium", "true");
        // Locale.US keeps the date text in the same form whatever the device locale.
        pref.setkeyvalue("rated_date", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(when.getTime()));
        pref.setkeyvalue("Rated", "true");
    }

    @Test
    public void newUserIsNotPremium() {
        assertFalse(Utils.isPremium(context));
    }

    @Test
    public void purchaseFlagMakesPremium() {
        pref.setkeyvalue("isPremium", "true");
        assertTrue(Utils.isPremium(context));
        pref.setkeyvalue("isPremium", "false");
        assertFalse(Utils.isPremium(context));
    }

    @Test
    public void ratingRewardLastsAMonth() {
        rateReward(20);
        assertTrue(Utils.isPremium(context));
    }

    @Test
    public void expiredRatingRewardIsTakenBack() {
        rateReward(40);
        assertFalse(Utils.isPremium(context));
        // the home screen shows the expiry dialog on exactly this state
        assertEquals("false", pref.getkeyvalue("Rated"));
        // The isPremium call above is what cleared both flags, so reading the premium state on an
        // expired reward changes the stored state.
        assertEquals("false", pref.getkeyvalue("isPremium"));
    }

    @Test
    public void verifyingWithNoPurchaseInTheStoreMeansUnpaid() {
        pref.setkeyvalue("isPremium", "true");
        // With no purchase in the test store, verification turns the stored isPremium "true" into
        // unpaid.
        new Utils().VerifyPurchase(context, false);
        // Runs the answer posted to the main looper before isPremium is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Utils.isPremium(context));
    }
}
