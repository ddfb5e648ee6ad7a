/*
 * Stand-in for com.google.android.gms.fitness.FitnessOptions (Google Fit, not served): the data
 * types the app asks to read or write, as the Google sign-in scopes they need (activity, body or
 * location). GoogleSignIn.hasPermissions (real play-services-auth) compares those scopes with the
 * account's granted scopes.
 */
package com.google.android.gms.fitness;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Set<String> scopes;

    private FitnessOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @NonNull
    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @NonNull
    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> out = new ArrayList<>();
        for (String s : scopes) {
            out.add(new Scope(s));
        }
        return out;
    }

    public static final class Builder {
        private final Set<String> scopes = new LinkedHashSet<>();

        Builder() {
        }

        @NonNull
        public Builder addDataType(@NonNull DataType dataType, int access) {
            String name = dataType.toString();
            // The scope group is guessed from the type's name here: a name with "weight" gives
            // body, one with "speed" or "distance" gives location, and any other gives activity.
            // Google Fit does not choose scopes by matching names.
            String group = name.contains("weight") ? "body"
                    : name.contains("speed") || name.contains("distance") ? "location" : "activity";
            scopes.add("https://www.googleapis.com/auth/fitness." + group + (access == ACCESS_WRITE ? ".write" : ".read"));
            return this;
        }

        @NonNull
        public FitnessOptions build() {
            return new FitnessOptions(scopes);
        }
    }
}
