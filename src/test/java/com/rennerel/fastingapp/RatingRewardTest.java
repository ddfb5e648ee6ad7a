package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.Activities.premiumActivity;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Leaving the premium screen when the server asks for it offers a month of premium for a rating:
 * "proceed" grants it, opens the store and, back in the app, congratulates. Once the month has
 * run out the home screen shows the expiry dialog, once. The month runs from a date that has come.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingRewardTest {

    /** The newest window on screen (such as a PopupWindow) that holds the view id. */
    @SuppressWarnings("unchecked")
    private static View shownWindow(int id) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(global);
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (roots.get(i).findViewById(id) != null) {
                return roots.get(i);
            }
        }
        throw new AssertionError("no window shows the view");
    }

    @Test
    public void proceedGivesAMonthThenTheExpiryDialogShowsOnce() throws Exception {
        Activity dashboard = Registered.dashboard();
        CustomSharedPreference pref = new CustomSharedPreference(dashboard);
        // the server flags the onboarding's meal-count step stores
        pref.setkeyvalue("fastCustomRating", "1");
        pref.setkeyvalue("dismissCount", "1");

        ActivityController<Activity> controller = AppDriver.start(new Intent(dashboard, premiumActivity.class));
        premiumActivity premium = (premiumActivity) controller.get();
        premium.onBackPressed();
        AppDriver.tap(shownWindow(R.id.proceed).findViewById(R.id.proceed));
        assertTrue(Utils.isPremium(premium));
        assertEquals("true", pref.getkeyvalue("Rated"));
        Intent store = AppDriver.next(premium);
        assertEquals("market://details?id=com.rennerel.fastingapp", store.getDataString());

        controller.pause().stop().restart().start().resume();
        Dialog congrats = ShadowDialog.getLatestDialog();
        assertEquals(premium.getString(R.string.congrats_you_have_been_awarded_with_1_month_of_premium_membership),
                ((TextView) congrats.findViewById(android.R.id.message)).getText().toString());
        AppDriver.tap(((androidx.appcompat.app.AlertDialog) congrats).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppDriver.idle(Duration.ofMillis(100));
        Intent home = AppDriver.next(premium);
        while (home.getComponent() == null) {
            home = AppDriver.next(premium);
        }
        assertEquals(maindashboard.class.getName(), home.getComponent().getClassName());

        // a month and a day later
        Calendar rated = Calendar.getInstance();
        rated.add(Calendar.DAY_OF_YEAR, -31);
        pref.setkeyvalue("rated_date", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(rated.getTime()));
        AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), maindashboard.class));
        AppDriver.idle(Duration.ofMillis(300));
        assertFalse(Utils.isPremium(premium));
        Dialog expired = ShadowDialog.getLatestDialog();
        assertTrue(expired.isShowing());
        assertTrue(expired.findViewById(R.id.may_be_later_tv) != null);
        assertEquals(premium.getString(R.string.str_premium_month_over),
                ((TextView) expired.findViewById(R.id.descr_text)).getText().toString());
        AppDriver.tap(expired.findViewById(R.id.may_be_later_tv));

        AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), maindashboard.class));
        AppDriver.idle(Duration.ofMillis(300));
        assertSame(expired, ShadowDialog.getLatestDialog());

        // a reward dated a month ahead (the phone's clock was set back) is no running month
        pref.setkeyvalue("isPremium", "true");
        pref.setkeyvalue("Rated", "true");
        rated.add(Calendar.DAY_OF_YEAR, 62);
        pref.setkeyvalue("rated_date", new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(rated.getTime()));
        assertFalse(Utils.isPremium(premium));
    }
}
