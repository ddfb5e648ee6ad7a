// Stand-in for the Qonversion Android SDK (io.qonversion.android.sdk), which no registry here serves.
// Only the members this app calls. It answers unpaid: empty remote config, no entitlements.
package com.qonversion.android.sdk.dto;

/** The stand-in never fails, so no error is ever made; the app only names the type in its callback. */
public final class QonversionError {
    private QonversionError() {
    }
}
