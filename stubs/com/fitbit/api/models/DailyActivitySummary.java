// Stand-in for the Fitbit Android SDK (fitbitapi / fitbitauth), which no registry here serves.
// Only the members this app calls. There is no Fitbit server here: sign-in is never granted and no data comes back.
package com.fitbit.api.models;

/** One day's activity as Fitbit reports it. */
public class DailyActivitySummary {
    private Summary summary;

    public Summary getSummary() {
        return summary;
    }
}
