// Stand-in for the Qonversion Android SDK (io.qonversion.android.sdk), which no registry here serves.
// Only the members this app calls. It answers unpaid: empty remote config, no entitlements.
package com.qonversion.android.sdk.dto;

import java.util.Map;

public final class QRemoteConfig {
    private final Map<String, Object> payload;

    public QRemoteConfig(Map<String, Object> payload) {
        this.payload = payload;
    }

    public Map<String, Object> getPayload() {
        return payload;
    }
}
