// Stand-in for the Fitbit Android SDK (fitbitapi / fitbitauth), which no registry here serves.
// Only the members this app calls. There is no Fitbit server here: sign-in is never granted and no data comes back.
package com.fitbit.api.models;

/** The totals of one day's activity. */
public class Summary {
    private Integer steps;

    public Integer getSteps() {
        return steps;
    }
}
