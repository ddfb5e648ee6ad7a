/*
 * Stand-in for com.google.android.gms.fitness.Fitness (Google Fit, play-services-fitness, not
 * served): a device without Google Fit data whose fitness access is never granted. The APIs can
 * be added to a GoogleApiClient, whose fitness connection then fails with SIGN_IN_REQUIRED;
 * SensorsApi finds no data source and answers SIGN_IN_REQUIRED; history reads fail the same way.
 */
package com.google.android.gms.fitness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

public class Fitness {
    public static final Api<Api.ApiOptions.NoOptions> HISTORY_API = api("Fitness.HISTORY_API");
    public static final Api<Api.ApiOptions.NoOptions> SESSIONS_API = api("Fitness.SESSIONS_API");
    public static final Api<Api.ApiOptions.NoOptions> RECORDING_API = api("Fitness.RECORDING_API");
    public static final Api<Api.ApiOptions.NoOptions> GOALS_API = api("Fitness.GOALS_API");

    public static final SensorsApi SensorsApi = new SensorsApi.NotGranted();

    private Fitness() {
    }

    @NonNull
    public static HistoryClient getHistoryClient(@NonNull Activity activity, @NonNull GoogleSignInAccount account) {
        // Both arguments are ignored and the client never reaches Google Fit, while the library's
        // client works for the given account.
        return new HistoryClient();
    }

    @NonNull
    public static HistoryClient getHistoryClient(@NonNull Context context, @NonNull GoogleSignInAccount account) {
        return new HistoryClient();
    }

    private static Api<Api.ApiOptions.NoOptions> api(String name) {
        return new Api<>(name, new Api.AbstractClientBuilder<NotGrantedClient, Api.ApiOptions.NoOptions>() {
            @NonNull
            @Override
            public NotGrantedClient buildClient(@NonNull Context context, @NonNull Looper looper, @NonNull ClientSettings settings,
                                                Api.ApiOptions.NoOptions options,
                                                @NonNull GoogleApiClient.ConnectionCallbacks callbacks,
                                                @NonNull GoogleApiClient.OnConnectionFailedListener listener) {
                return new NotGrantedClient();
            }
        }, new Api.ClientKey<NotGrantedClient>());
    }

    /** The fitness connection of a GoogleApiClient: it never connects, sign-in is required. */
    private static final class NotGrantedClient implements Api.Client {
        @Override
        public void connect(@NonNull BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            // The failure is reported at once without binding any service, and no later call ever
            // moves this client to connected.
            callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
        }

        @Override
        public void disconnect() {
        }

        @Override
        public void disconnect(@NonNull String reason) {
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public String getEndpointPackageName() {
            return "";
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override
        public void dump(@NonNull String prefix, FileDescriptor fd, @NonNull PrintWriter writer, String[] args) {
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public void onUserSignOut(@NonNull BaseGmsClient.SignOutCallbacks callbacks) {
            // Sign-out completes at once, since nothing is held to release.
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            // This answers false, unlike the library's Google Play services clients, which require
            // Play services.
            return false;
        }

        @Override
        public boolean requiresSignIn() {
            return true;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }
    }
}
