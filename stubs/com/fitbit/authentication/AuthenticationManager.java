// Stand-in for the Fitbit Android SDK (fitbitapi / fitbitauth), which no registry here serves.
// Only the members this app calls. There is no Fitbit server here: sign-in is never granted and no data comes back.
package com.fitbit.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Fitbit sign-in. No account can be signed in here: login ends as dismissed (not granted), for an
 * activity that handles the result itself (implements {@link AuthenticationHandler}) and through
 * {@link #onActivityResult}.
 */
public final class AuthenticationManager {
    private AuthenticationManager() {
    }

    public static boolean isLoggedIn() {
        return false;
    }

    public static void login(Activity activity) {
        if (activity instanceof AuthenticationHandler) {
            AuthenticationHandler handler = (AuthenticationHandler) activity;
            new Handler(Looper.getMainLooper()).post(() -> handler.onAuthFinished(AuthenticationResult.dismissed()));
        }
    }

    /** Answers any login result with "not granted"; returns true as the result was handled. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, AuthenticationHandler handler) {
        handler.onAuthFinished(AuthenticationResult.dismissed());
        return true;
    }

    public static void logout(Activity activity) {
    }
}
