// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here serves.
// Only the members this app calls. The stand-in store never sells: it answers unpaid.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
