/*
 * Takes a registered user from Settings to the premium screen and checks its subscription flow
 * with AppDriver, Registered and the stored preferences. The settings activity stays alive for the
 * whole test, so the locked fitness row is tapped once before the purchase and once after it, and
 * the two results are compared. Each store action is followed by an idle so that billing
 * callbacks, dialogs and stored data are in place before the asserts. The purchase succeeds only
 * after the screen's private billingClient field is replaced by reflection, so the test depends on
 * that field name.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.rennerel.fastingapp.Activities.SettingsActivity;
import com.rennerel.fastingapp.Activities.premiumActivity;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

/**
 * Subscribing from Settings' upsell row: the labels and an opened FAQ answer show; the store's
 * prices show; the store ends the purchase unpaid and the screen says it failed; restore finds
 * nothing. Only a purchase the test hands to the screen's own listener makes the user paid: the
 * premium state and User_Details are stored and the locked fitness row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    /**
     * Reads a TextView's current text by id; the cast fails if the id ever names another kind of
     * view.
     */
    private static String text(premiumActivity premium, int id) {
        return ((TextView) premium.findViewById(id)).getText().toString();
    }

    @Test
    public void purchaseFailsUnpaidUntilTheStoreReturnsOne() throws Exception {
        SettingsActivity settings = Registered.settings();
        CustomSharedPreference pref = new CustomSharedPreference(settings);
        // For an unpaid user the fitness row only starts premiumActivity; that intent is taken
        // here, so the next call to next() sees only what the version row starts.
        AppDriver.tap(settings.findViewById(R.id.layout_fitness));
        assertEquals(premiumActivity.class.getName(), AppDriver.next(settings).getComponent().getClassName());
        AppDriver.tap(settings.findViewById(R.id.layout_version));
        // The version row also starts the premium screen, and this time it is launched; the cast
        // relies on next() returning an intent for premiumActivity.
        premiumActivity premium = (premiumActivity) AppDriver.start(AppDriver.next(settings)).get();
        AppDriver.idle(Duration.ofMillis(300));
        // the close button shows only after the server's delayTime (10 s)
        assertFalse(premium.findViewById(R.id.iv_close).isShown());
        AppDriver.idle(Duration.ofSeconds(10));
        assertTrue(premium.findViewById(R.id.iv_close).isShown());
        assertEquals(premium.getString(R.string.str_upgrade_premium), text(premium, R.id.txt_pro));
        AppDriver.tap(premium.findViewById(R.id.question_one));
        assertTrue(premium.findViewById(R.id.answer_one).isShown());
        assertEquals(premium.getString(R.string.str_faq_unlock_answer), text(premium, R.id.answer_one));
        // The label itself is the failure message, so if a price is missing the report shows what
        // the label held instead.
        assertTrue(text(premium, R.id.txt_first_month), text(premium, R.id.txt_first_month).contains("$4.99"));
        assertTrue(text(premium, R.id.txt_first_year), text(premium, R.id.txt_first_year).contains("$29.99"));

        // With the screen's own billing client the store ends the purchase unpaid, and the screen
        // reports this in an alert whose title is found by the appcompat alertTitle id.
        AppDriver.tap(premium.findViewById(R.id.txt_getyourplan));
        AppDriver.idle(Duration.ofMillis(300));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals(premium.getString(R.string.str_purchase_failed),
                ((TextView) failed.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(Utils.isPremium(premium));
        // Dismissing matters for the last assertion: if the fitness row opened no new dialog,
        // getLatestDialog would still return this one, and isShowing would be false.
        failed.dismiss();

        // Restore finds no purchase, so the user stays unpaid and the screen stays open.
        AppDriver.tap(premium.findViewById(R.id.txt_restore));
        AppDriver.idle(Duration.ofMillis(300));
        assertFalse(Utils.isPremium(premium));
        assertFalse(premium.isFinishing());

        // the store comes back with a yearly purchase (test only: the screen's store answers the next flow so)
        Purchase bought = new Purchase("{\"orderId\":\"GPA.1\",\"purchaseToken\":\"t1\",\"purchaseState\":0}", "");
        // The field is replaced with a client whose listener answers any update by calling
        // onPurchasesUpdated with OK and the single purchase above. setAccessible is needed
        // because the field is private.
        Field store = premiumActivity.class.getDeclaredField("billingClient");
        store.setAccessible(true);
        store.set(premium, BillingClient.newBuilder(premium).setListener((result, none) -> premium.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(bought))).build());
        // The same button now runs through the replaced client, so the screen stores premium and
        // an expiry date, writes User_Details and finishes.
        AppDriver.tap(premium.findViewById(R.id.txt_getyourplan));
        AppDriver.idle(Duration.ofMillis(300));
        assertTrue(Utils.isPremium(premium));
        assertFalse(pref.getkeyvalue("ex_date").isEmpty());
        // User_Details must carry the receipt and the order id from the purchase's purchaseToken
        // t1 and orderId GPA.1.
        DocumentSnapshot details = Registered.details();
        assertEquals(true, details.get("premiumStatus"));
        assertEquals("inAppPurchase", details.get("memberShip"));
        assertEquals("t1", details.get("receipt"));
        assertEquals("GPA.1", details.get("orderid"));
        assertTrue(premium.isFinishing());

        AppDriver.tap(settings.findViewById(R.id.layout_fitness));
        Intent next = AppDriver.next(settings);
        // The intent is passed as the message so a failure shows what was started. A null intent
        // or one with no component also passes; in every case a dialog must be showing instead.
        assertTrue(String.valueOf(next), next == null || next.getComponent() == null
                || !next.getComponent().getClassName().equals(premiumActivity.class.getName()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
