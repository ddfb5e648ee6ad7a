/*
 * Opens each of the four offer screens from a registered user's dashboard and checks its price
 * texts, then checks that a lifetime tap and a restore both leave the user unpaid. The loop
 * reassigns offer on every pass, so afterwards it holds the onetimepurchasetable_withoutActivity
 * instance, the last entry of SCREENS. Reflection then swaps that screen's billingClient for one
 * whose listener answers with a fixed OK purchase. That makes the next lifetime tap run the
 * screen's success path. Registered supplies both the starting dashboard and the stored details
 * checked at the end.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.rennerel.fastingapp.Activities.onetimepurchaseActivity;
import com.rennerel.fastingapp.Activities.onetimepurchasetableActivity;
import com.rennerel.fastingapp.Activities.onetimepurchasetable_spacialofferActivity;
import com.rennerel.fastingapp.Activities.onetimepurchasetable_withoutActivity;
import com.rennerel.fastingapp.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

/**
 * The four one-time-offer screens show their description, the lifetime price (the screen without
 * a table sells the $49.99 item) and the subscriptions from the store;
 * buying the lifetime offer ends unpaid with the failure dialog and restore finds nothing. A
 * lifetime purchase handed to a screen's own listener (test only) stores premium type "onetime".
 */
@RunWith(RobolectricTestRunner.class)
public class OneTimeOfferTest {

    /**
     * The last entry is the screen that the code after the loop patches and taps.
     */
    private static final Class<?>[] SCREENS = {onetimepurchaseActivity.class, onetimepurchasetableActivity.class,
            onetimepurchasetable_spacialofferActivity.class, onetimepurchasetable_withoutActivity.class};

    @Test
    public void offersShowPricesAndStayUnpaid() throws Exception {
        Activity dashboard = Registered.dashboard();
        Activity offer = null;
        for (Class<?> screen : SCREENS) {
            offer = AppDriver.start(new Intent(dashboard, screen)).get();
            AppDriver.idle(Duration.ofMillis(300));
            String name = screen.getSimpleName();
            // Only the screen without a table shows $49.99 and the other three show $19.99; each
            // assertion carries the screen's simple name, so a failure names the screen.
            String lifetime = screen == onetimepurchasetable_withoutActivity.class ? "$49.99" : "$19.99";
            assertEquals(name, lifetime, ((TextView) offer.findViewById(R.id.tv_otp_price)).getText().toString());
            assertTrue(name, ((TextView) offer.findViewById(R.id.txt_first_year)).getText().toString().contains("$29.99"));
            assertEquals(name, offer.getString(R.string.str_premium_description),
                    ((TextView) offer.findViewById(R.id.txt_description)).getText().toString());

            // The one-time row is tapped before the lifetime button, then 300 ms of idling lets
            // the billing answer and its dialog arrive.
            AppDriver.tap(offer.findViewById(R.id.ll_otp));
            AppDriver.tap(offer.findViewById(R.id.rl_lifetimepremiumum));
            AppDriver.idle(Duration.ofMillis(300));
            // The title is read from the AppCompat alert title view, so the latest dialog must be
            // an AppCompat alert dialog or findViewById returns null.
            Dialog failed = ShadowDialog.getLatestDialog();
            assertEquals(name, offer.getString(R.string.str_purchase_failed),
                    ((TextView) failed.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            // Dismissed before restore so it does not stay over the screen.
            failed.dismiss();
            AppDriver.tap(offer.findViewById(R.id.txt_restore));
            AppDriver.idle(Duration.ofMillis(300));
            assertFalse(name, Utils.isPremium(offer));
        }

        // the store answers the next flow with the lifetime purchase (test only)
        PurchasesUpdatedListener screen = (PurchasesUpdatedListener) offer;
        Purchase bought = new Purchase("{\"orderId\":\"GPA.2\",\"purchaseToken\":\"t2\",\"purchaseState\":0}", "");
        // getDeclaredField searches only the runtime class itself, so billingClient must be
        // declared on that screen class, not inherited.
        Field store = offer.getClass().getDeclaredField("billingClient");
        store.setAccessible(true);
        // The listener ignores the store's own result and list and always forwards OK with the
        // single purchase, so any flow the screen launches is answered as paid.
        store.set(offer, BillingClient.newBuilder(offer).setListener((result, none) -> screen.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(bought))).build());
        AppDriver.tap(offer.findViewById(R.id.rl_lifetimepremiumum));
        AppDriver.idle(Duration.ofMillis(300));
        assertTrue(Utils.isPremium(offer));
        // The lifetime path must write premiumType "onetime" and premiumStatus true into the
        // user's details document.
        assertEquals("onetime", Registered.details().get("premiumType"));
        assertEquals(true, Registered.details().get("premiumStatus"));
    }
}
