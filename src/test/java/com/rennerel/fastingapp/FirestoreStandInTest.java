/*
 * Writes four fasts into the user's FastTracker collection, runs the app's readers for the current
 * fast and for all fasts, then idles the main looper so their callbacks deliver results into App.
 * The checks show which fasts the finished list keeps: a fast with an empty TotalTime or IsFastOn
 * true is left out. The remaining fasts are ordered by start time, and the whole hours of their
 * totals are added up. Updating the running fast and reading again shows that the list is rebuilt
 * on each call.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.DataModels.fastDetails;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fasts stored the way the clock screen stores them (User_Data/{uid}/FastTracker) are read back
 * through the Firestore stand-in by the app's own readers: Utils.getCurrentFastId finds the
 * running fast, App.getAllFastsData loads the finished ones, oldest first, into fastDetails.
 */
@RunWith(RobolectricTestRunner.class)
public class FirestoreStandInTest {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600_000L;

    /**
     * Builds a 16-hour fast starting at start; isCompleted is always the opposite of on.
     */
    private static Map<String, Object> fast(long start, String totalTime, boolean on) {
        Map<String, Object> f = new HashMap<>();
        f.put("StartTime", new Date(start));
        f.put("ExpectedEndTime", new Date(start + 16 * HOUR));
        f.put("EndTime", new Date(start + 16 * HOUR));
        f.put("FastName", "16:8");
        f.put("FastType", "1");
        f.put("TotalTime", totalTime);
        f.put("TrophyNumber", 786);
        f.put("IsFastOn", on);
        f.put("isCompleted", !on);
        return f;
    }

    @Test
    public void runningAndFinishedFastsAreReadBackByTheApp() {
        App app = (App) RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signInAnonymously();
        String uid = FirebaseAuth.getInstance().getUid();
        CollectionReference fasts = FirebaseFirestore.getInstance()
                .collection("User_Data").document(uid).collection("FastTracker");
        long now = System.currentTimeMillis();
        // Start times are 30, 60, 90 and 2 hours ago, and each is written under the id its role
        // names.
        fasts.document("later").set(fast(now - 30 * HOUR, "14.30", false));
        fasts.document("earlier").set(fast(now - 60 * HOUR, "16.5", false));
        fasts.document("noTotal").set(fast(now - 90 * HOUR, "", false));
        fasts.document("running").set(fast(now - 2 * HOUR, "", true));

        Utils.getCurrentFastId(app);
        app.getAllFastsData(app);
        // The readers answer through callbacks, so the main looper must run before App holds any
        // result.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("running", app.getCurrentFastId());
        // Oldest first: "earlier" (60 h ago) precedes "later" (30 h ago); "noTotal" is older but
        // has an empty total, and "running" is still on.
        assertEquals(Arrays.asList("earlier", "later"), app.getFastIdList());
        List<fastDetails> loaded = app.getAllFastDetailsList();
        assertEquals("16.5", loaded.get(0).getTotalTime());
        assertEquals(new Date(now - 60 * HOUR), loaded.get(0).getStartTime());
        assertEquals(786, loaded.get(1).getTrophyNumber());
        // 30 hours: 16 from "16.5" plus 14 from "14.30", so only the whole-hour part of each total
        // counts.
        assertEquals(16 + 14, new CustomSharedPreference(app).getintkeyvalue("total_hours_count"));

        // Ending the running fast the way the clock does (IsFastOn false) adds it to the list.
        fasts.document("running").update("IsFastOn", false, "TotalTime", "2.0");
        // Once IsFastOn is false and a total is set, the fast joins the list; started 2 h ago, it
        // sorts last.
        app.getAllFastsData(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("earlier", "later", "running"), app.getFastIdList());
    }
}
