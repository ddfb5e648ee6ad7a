/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served): a local
 * sign-in. Anonymous sign-in and sign-in with a Google or Facebook credential give a user with a
 * generated uid, which getCurrentUser() returns until signOut(). The user is kept in the app's
 * SharedPreferences ("firebase_auth_standin"), so it survives a restart as with the real library.
 */
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInApp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public class FirebaseAuth {
    private static final String PREFS = "firebase_auth_standin";
    private static FirebaseAuth instance;
    private static Object instanceApp;

    private final SharedPreferences prefs;
    private FirebaseUser currentUser;

    private FirebaseAuth(Context app) {
        prefs = app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs == null ? null : prefs.getString("uid", null);
        if (uid != null) {
            String providers = prefs.getString("providers", "");
            currentUser = new FirebaseUser(this, uid,
                    providers.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(providers.split(","))));
        }
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        Context app = StandInApp.context();
        if (instance == null || app != instanceApp) {
            instance = new FirebaseAuth(app);
            instanceApp = app;
        }
        return instance;
    }

    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @Nullable
    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    /** Keeps an anonymous user already signed in, as Firebase does; otherwise makes a new one. */
    @NonNull
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null || !currentUser.providers.isEmpty()) {
            currentUser = new FirebaseUser(this, UUID.randomUUID().toString(), new ArrayList<>());
            save();
        }
        return result();
    }

    /** The same provider token always gives the same uid. */
    @NonNull
    public synchronized Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        String key = credential.provider + ":" + credential.token;
        String uid = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
        ArrayList<String> providers = new ArrayList<>();
        providers.add(credential.provider);
        currentUser = new FirebaseUser(this, uid, providers);
        save();
        return result();
    }

    public synchronized void signOut() {
        currentUser = null;
        save();
    }

    static Task<AuthResult> result() {
        return Tasks.forResult(new AuthResult() {
        });
    }

    synchronized void save() {
        if (prefs == null) {
            return;
        }
        if (currentUser == null) {
            prefs.edit().clear().apply();
        } else {
            prefs.edit().putString("uid", currentUser.getUid())
                    .putString("providers", TextUtils.join(",", currentUser.providers)).apply();
        }
    }
}
