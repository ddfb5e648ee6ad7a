package com.rennerel.fastingapp;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * A user who finished onboarding earlier (signed in, isLogin "true", the given familiarity answer)
 * opens the app from the launcher: splash, welcome, then the dashboard.
 */
final class ReturningUser {

    private ReturningUser() {
    }

    static Activity dashboard(String familiarity) throws Exception {
        FirebaseAuth.getInstance().signInAnonymously();
        CustomSharedPreference pref = new CustomSharedPreference(RuntimeEnvironment.getApplication());
        pref.setkeyvalue("isLogin", "true");
        pref.setkeyvalue("familiarity", familiarity);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = AppDriver.start(launcher).get();
        AppDriver.idle(Duration.ofMillis(1500));
        Activity welcome = AppDriver.start(AppDriver.next(splash)).get();
        return AppDriver.start(AppDriver.next(welcome)).get();
    }

    /** The user buys the yearly plan on the premium screen: a completed Purchase reaches its purchase handling. */
    static void buysPremium(Activity premiumScreen) throws Exception {
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"purchaseToken\":\"t\",\"purchaseState\":0,\"acknowledged\":true}", "");
        Method handlePurchase = premiumScreen.getClass().getDeclaredMethod("handlePurchase", Purchase.class);
        handlePurchase.setAccessible(true);
        handlePurchase.invoke(premiumScreen, purchase);
        premiumScreen.finish();
        AppDriver.idle(Duration.ofMillis(100));
    }
}
