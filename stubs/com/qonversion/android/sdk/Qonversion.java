// Stand-in for the Qonversion Android SDK (io.qonversion.android.sdk), which no registry here serves.
// Only the members this app calls. It answers unpaid: empty remote config, no entitlements.
package com.qonversion.android.sdk;

import android.os.Handler;
import android.os.Looper;

import com.qonversion.android.sdk.dto.QRemoteConfig;
import com.qonversion.android.sdk.listeners.QonversionRemoteConfigCallback;

import java.util.Collections;

/** A subscription service that knows no purchase of this user and has no remote config set. */
public final class Qonversion {
    private static Qonversion sharedInstance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private Qonversion() {
    }

    public static synchronized Qonversion getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new Qonversion();
        }
        return sharedInstance;
    }

    /** The remote config comes back with an empty payload. */
    public void remoteConfig(QonversionRemoteConfigCallback callback) {
        main.post(() -> callback.onSuccess(new QRemoteConfig(Collections.emptyMap())));
    }

    /** There is no store to read purchases from: nothing is sent and nothing changes. */
    public void syncPurchases() {
    }
}
