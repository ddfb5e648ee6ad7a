/*
 * Not a Firebase class. Shared helper of the Firebase stand-ins in this folder (auth, firestore,
 * storage, messaging, dynamic links): finds the running Application without being handed a
 * Context, as the real libraries do through their own start-up provider.
 */
package com.google.firebase;

import android.content.Context;

public final class StandInApp {
    private StandInApp() {
    }

    /** The running Application, or null when there is none (plain JVM). */
    public static Context context() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Throwable e) {
            return null;
        }
    }
}
