/*
 * Stand-in for com.google.firebase.dynamiclinks.DynamicLink (Firebase Dynamic Links, not served).
 * There is no link-shortening server here: buildShortDynamicLink gives the full link made of the
 * builder's parameters, <domainUriPrefix>/?link=<link>[&apn=<package>][&ibi=<iOS bundle id>],
 * which FirebaseDynamicLinks.getDynamicLink reads back into the link.
 */
package com.google.firebase.dynamiclinks;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInApp;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters android;
        private IosParameters ios;

        Builder() {
        }

        @NonNull
        public Builder setLink(@NonNull Uri link) {
            this.link = link;
            return this;
        }

        @NonNull
        public Builder setDomainUriPrefix(@NonNull String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        @NonNull
        public Builder setAndroidParameters(@NonNull AndroidParameters androidParameters) {
            this.android = androidParameters;
            return this;
        }

        @NonNull
        public Builder setIosParameters(@NonNull IosParameters iosParameters) {
            this.ios = iosParameters;
            return this;
        }

        @NonNull
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (domainUriPrefix == null || link == null) {
                return Tasks.forException(new IllegalArgumentException("Missing domain URI prefix or link"));
            }
            String prefix = domainUriPrefix.endsWith("/") ? domainUriPrefix : domainUriPrefix + "/";
            Uri.Builder b = Uri.parse(prefix).buildUpon().appendQueryParameter("link", link.toString());
            if (android != null && android.packageName != null) {
                b.appendQueryParameter("apn", android.packageName);
            }
            if (ios != null) {
                b.appendQueryParameter("ibi", ios.bundleId);
            }
            final Uri built = b.build();
            return Tasks.forResult(() -> built);
        }
    }

    public static final class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            /** For the app itself, as in the real library. */
            public Builder() {
            }

            @NonNull
            public AndroidParameters build() {
                Context app = StandInApp.context();
                // On a plain JVM there is no app, so the package name is null here and the link
                // gets no apn parameter. Firebase takes the package name from the calling app.
                return new AndroidParameters(app == null ? null : app.getPackageName());
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;

        IosParameters(String bundleId) {
            this.bundleId = bundleId;
        }

        public static final class Builder {
            private final String bundleId;

            public Builder(@NonNull String bundleId) {
                this.bundleId = bundleId;
            }

            @NonNull
            public IosParameters build() {
                return new IosParameters(bundleId);
            }
        }
    }
}
