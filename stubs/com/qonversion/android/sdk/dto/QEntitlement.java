// Stand-in for the Qonversion Android SDK (io.qonversion.android.sdk), which no registry here serves.
// Only the members this app calls. It answers unpaid: empty remote config, no entitlements.
package com.qonversion.android.sdk.dto;

public final class QEntitlement {
    private final String id;
    private final boolean active;

    public QEntitlement(String id, boolean active) {
        this.id = id;
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public boolean isActive() {
        return active;
    }
}
