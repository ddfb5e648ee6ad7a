/*
 * Drives the history tab against Firestore data seeded through ProgressSeed: a signed-up user,
 * finished fasts and, for the mood test, MoodTracker entries under a fast. historyTab walks the
 * dashboard to the progress screen and then its history segment, and both tests start there. The
 * first test opens a row in the journey screen, edits the fast's times and saves, then opens the
 * other row and deletes it, checking Firestore, preferences and App's fast list after each step.
 * The second reads the per-fast mood averages App holds once the tab has loaded.
 */
package com.rennerel.fastingapp;

import static com.rennerel.fastingapp.ProgressSeed.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The history tab lists the finished fasts, newest first, with the average of their moods; a tap
 * opens the fast in moodJourneyActivity, where its times can be corrected or it can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FastHistoryTest {

    /** A MoodTracker entry as moodJourneyActivity saves it. */
    static void mood(String fastId, Date time, int type, String note) {
        Map<String, Object> mood = new HashMap<>();
        mood.put("id", "");
        mood.put("MoodNote", note);
        mood.put("MoodTime", time);
        mood.put("MoodType", type);
        ProgressSeed.user("FastTracker").document(fastId).collection("MoodTracker").document().set(mood);
    }

    /**
     * Taps progress, then the history segment, idling 500 ms after each so the screen switch and
     * the list's load get time to run before the caller reads rv_history.
     */
    static Activity historyTab() throws Exception {
        Activity dashboard = ProgressSeed.dashboard();
        AppDriver.tap(dashboard.findViewById(R.id.progress));
        AppDriver.idle(Duration.ofMillis(500));
        AppDriver.tap(dashboard.findViewById(R.id.segmentedButtonHistory));
        AppDriver.idle(Duration.ofMillis(500));
        return dashboard;
    }

    @Test
    public void correctAndDeleteAFinishedFast() throws Exception {
        ProgressSeed.signedUpUser();
        // The totals agree with at taking days back, hour and minute: 08:00 to 20:30 three days
        // back is 12 h 30 min, stored as "12.30", and 20:00 one day back to 12:00 today is 16 h.
        String older = ProgressSeed.fast(at(3, 8, 0), at(3, 20, 30), "12.30");
        String newest = ProgressSeed.fast(at(1, 20, 0), at(0, 12, 0), "16.00");

        Activity dashboard = historyTab();
        AppDriver.save(dashboard);
        RecyclerView list = dashboard.findViewById(R.id.rv_history);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the newest fast, since the list runs newest first.
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutMain));
        Activity journey = AppDriver.start(AppDriver.next(dashboard)).get();
        TextView start = journey.findViewById(R.id.tv_edit_start_time);
        TextView end = journey.findViewById(R.id.tv_edit_end_time);
        NumberPicker day = journey.findViewById(R.id.daysPicker);

        // an end two days earlier lies before the start: refused, nothing changes
        AppDriver.tap(end);
        // Moves the end two days back, to 12:00 two days ago, which is before the 20:00 start one
        // day back.
        day.setValue(day.getValue() - 2);
        AppDriver.tap(journey.findViewById(R.id.tv_okay));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_not_accept), ShadowToast.getTextOfLatestToast());
        // The end field still shows the saved end in df_4 form, so a refused change leaves the
        // screen as it was.
        assertEquals(Utils.df_4.format(at(0, 12, 0)), end.getText().toString());

        // it really ended at 23:00 the evening it began, and began a day earlier: 27 hours; the
        // signup the morning before is moved back to that start
        CustomSharedPreference pref = new CustomSharedPreference(journey);
        // String.valueOf gives the Date's toString text for 09:00 one day back, later than the new
        // start set below.
        pref.setkeyvalue("AppStaredDate", String.valueOf(at(1, 9, 0)));
        AppDriver.tap(end);
        // End goes one day back with hour 23 on a 24-hour clock, or 11 with the am/pm picker at 1,
        // giving 23:00 one day back.
        day.setValue(day.getValue() - 1);
        ((NumberPicker) journey.findViewById(R.id.hoursPicker)).setValue(DateFormat.is24HourFormat(journey) ? 23 : 11);
        ((NumberPicker) journey.findViewById(R.id.amPmPicker)).setValue(1);
        AppDriver.tap(journey.findViewById(R.id.tv_okay));
        AppDriver.tap(start);
        day.setValue(day.getValue() - 1);
        AppDriver.tap(journey.findViewById(R.id.tv_okay));
        AppDriver.tap(journey.findViewById(R.id.tv_save));
        AppDriver.idle(Duration.ofMillis(200));
        DocumentSnapshot fast = ProgressSeed.user("FastTracker").document(newest).get().getResult();
        // 20:00 two days back to 23:00 one day back is 27 hours, stored as "27.00".
        assertEquals(at(2, 20, 0), fast.getDate("StartTime"));
        assertEquals(at(1, 23, 0), fast.getDate("EndTime"));
        assertEquals("27.00", fast.getString("TotalTime"));
        // AppStaredDateFast now holds the new start, read back through Utils.getDate.
        assertEquals(at(2, 20, 0), Utils.getDate(pref.getkeyvalue("AppStaredDateFast")));
        assertTrue(journey.isFinishing());

        // the older fast is deleted from its history screen
        AppDriver.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutMain));
        journey = AppDriver.start(AppDriver.next(dashboard)).get();
        // Row 1 is the older fast; its start field confirms the journey screen opened on it.
        assertEquals(Utils.df_4.format(at(3, 8, 0)), ((TextView) journey.findViewById(R.id.tv_edit_start_time)).getText().toString());
        AppDriver.tap(journey.findViewById(R.id.layout_delete_fast));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Deletion only goes ahead on the yes in the confirm dialog.
        AppDriver.tap(confirm.findViewById(R.id.tv_yes));
        AppDriver.idle(Duration.ofMillis(200));
        assertFalse(ProgressSeed.user("FastTracker").document(older).get().getResult().exists());
        assertTrue(journey.isFinishing());
        // Every dialog shown so far must be closed, including any loader opened for the delete.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("no loader is left on screen", shown.isShowing());
        }
        // App's cached fast list drops to one, the edited newest fast.
        assertEquals(1, ((App) RuntimeEnvironment.getApplication()).getAllFastDetailsList().size());
    }

    /** A fast's mood is the whole part of the mean of its entries' MoodType; no entry, no mood. */
    @Test
    public void averageMoodOfEachFast() throws Exception {
        ProgressSeed.signedUpUser();
        String mixed = ProgressSeed.fast(at(5, 8, 0), at(5, 20, 0), "12.00");
        String happy = ProgressSeed.fast(at(3, 8, 0), at(3, 20, 0), "12.00");
        String none = ProgressSeed.fast(at(1, 8, 0), at(1, 20, 0), "12.00");
        // Mixed gets 3, 4 and 4: mean 11/3 ≈ 3.67, whole part 3; happy has one 5; none has no
        // entry and so no key in the map.
        mood(mixed, at(5, 10, 0), 3, "ok");
        mood(mixed, at(5, 12, 0), 4, "");
        mood(mixed, at(5, 14, 0), 4, "better");
        mood(happy, at(3, 10, 0), 5, "great");

        historyTab();
        Map<String, Integer> moods = ((App) RuntimeEnvironment.getApplication()).getMood_avg_list();
        assertEquals(Integer.valueOf(3), moods.get(mixed));
        assertEquals(Integer.valueOf(5), moods.get(happy));
        assertFalse(moods.containsKey(none));
    }
}
