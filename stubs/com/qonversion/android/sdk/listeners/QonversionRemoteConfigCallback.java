// Stand-in for the Qonversion Android SDK (io.qonversion.android.sdk), which no registry here serves.
// Only the members this app calls. It answers unpaid: empty remote config, no entitlements.
package com.qonversion.android.sdk.listeners;

import com.qonversion.android.sdk.dto.QRemoteConfig;
import com.qonversion.android.sdk.dto.QonversionError;

public interface QonversionRemoteConfigCallback {
    void onSuccess(QRemoteConfig remoteConfig);

    void onError(QonversionError error);
}
