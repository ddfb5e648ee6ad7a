// Stand-in for the Qonversion Android SDK (io.qonversion.android.sdk), which no registry here serves.
// Only the members this app calls. It answers unpaid: empty remote config, no entitlements.
package com.qonversion.android.sdk;

import android.content.Context;

import com.qonversion.android.sdk.dto.QLaunchMode;

public final class QonversionConfig {
    private QonversionConfig() {
    }

    public static final class Builder {
        public Builder(Context context, String projectKey, QLaunchMode launchMode) {
        }

        public QonversionConfig build() {
            return new QonversionConfig();
        }
    }
}
