// Stand-in for the Singular Android SDK (com.singular.sdk), which no registry here serves.
// Only the members this app calls. Every tag is accepted and dropped: nothing is sent anywhere.
package com.singular.sdk;

public final class Singular {
    private Singular() {
    }

    public static void setCustomUserId(String customUserId) {
    }

    public static boolean event(String name) {
        return true;
    }

    /** Revenue with the store's purchase object attached. */
    public static boolean customRevenue(String eventName, String currency, double amount, Object purchase) {
        return true;
    }
}
