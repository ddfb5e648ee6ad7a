// Stand-in for the Qonversion Android SDK (io.qonversion.android.sdk), which no registry here serves.
// Only the members this app calls. It answers unpaid: empty remote config, no entitlements.
package com.qonversion.android.sdk.dto;

public enum QLaunchMode {
    Analytics,
    SubscriptionManagement
}
