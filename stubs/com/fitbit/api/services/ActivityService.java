// Stand-in for the Fitbit Android SDK (fitbitapi / fitbitauth), which no registry here serves.
// Only the members this app calls. There is no Fitbit server here: sign-in is never granted and no data comes back.
package com.fitbit.api.services;

import android.app.Activity;
import android.content.Loader;

import com.fitbit.api.loaders.ResourceLoader;
import com.fitbit.api.loaders.ResourceLoaderResult;
import com.fitbit.api.models.DailyActivitySummary;

import java.util.Date;

public final class ActivityService {
    private ActivityService() {
    }

    /** A loader for the activity summary of the given day. */
    public static Loader<ResourceLoaderResult<DailyActivitySummary>> getDailyActivitySummaryLoader(Activity activity, Date day) {
        return new ResourceLoader<>(activity);
    }
}
