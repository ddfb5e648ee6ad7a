/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served): the local user
 * of FirebaseAuth. Its provider list starts with the "firebase" entry, followed by each linked
 * provider (google.com, facebook.com); an anonymous user has none linked.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private static final String FIREBASE = "firebase";
    private final FirebaseAuth auth;
    private final String uid;
    final List<String> providers;

    FirebaseUser(FirebaseAuth auth, String uid, List<String> providers) {
        this.auth = auth;
        this.uid = uid;
        this.providers = providers;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @NonNull
    @Override
    public String getProviderId() {
        return FIREBASE;
    }

    @NonNull
    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> out = new ArrayList<>();
        out.add(this);
        for (final String p : providers) {
            out.add(() -> p);
        }
        return out;
    }

    @NonNull
    public Task<AuthResult> linkWithCredential(@NonNull AuthCredential credential) {
        synchronized (auth) {
            if (providers.contains(credential.provider)) {
                return Tasks.forException(new IllegalStateException("User has already been linked to the given provider."));
            }
            // Only the provider name is stored here, not the token. A later signInWithCredential
            // with this credential therefore makes a user with another uid, where Firebase would
            // return this linked user.
            providers.add(credential.provider);
            auth.save();
        }
        return FirebaseAuth.result();
    }

    @NonNull
    public Task<AuthResult> unlink(@NonNull String provider) {
        synchronized (auth) {
            if (!providers.remove(provider)) {
                return Tasks.forException(new IllegalStateException("User was not linked to an account with the given provider."));
            }
            auth.save();
        }
        return FirebaseAuth.result();
    }
}
