// Stand-in for the Fitbit Android SDK (fitbitapi / fitbitauth), which no registry here serves.
// Only the members this app calls. There is no Fitbit server here: sign-in is never granted and no data comes back.
package com.fitbit.api.loaders;

import android.content.Context;
import android.content.Loader;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads one Fitbit resource. No account is ever signed in here, so it delivers a logged-out
 * result (not successful, no data), later on the main thread.
 */
public class ResourceLoader<T> extends Loader<ResourceLoaderResult<T>> {
    private final Handler main = new Handler(Looper.getMainLooper());

    public ResourceLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    protected void onForceLoad() {
        main.post(() -> deliverResult(ResourceLoaderResult.<T>onLoggedOut()));
    }
}
