/*
 * Starts a fast for a seeded user, opens its mood journal, and follows one mood through saving,
 * editing and deleting. After each change the test checks three things: the MoodTracker documents
 * under that fast, the journal list, and the line chart. moods reads the store directly, so its
 * results can be compared with what the screen shows.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.firebase.firestore.DocumentSnapshot;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;
import java.util.List;

/**
 * During a running fast the clock's "Mood journey" opens moodJourneyActivity: a mood with a note
 * is logged to the fast's MoodTracker, edited and deleted from the journal list, and the mood
 * chart follows each change.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoodJourneyTest {

    @Test
    public void logEditAndDeleteAMoodDuringAFast() throws Exception {
        // The fast category is set before the dashboard opens. The id of the started fast is then
        // read from current_fast_id and locates the moods in the store.
        ProgressSeed.signedUpUser();
        new CustomSharedPreference(RuntimeEnvironment.getApplication()).setkeyvalue("fast_category", "Beginners");
        Activity dashboard = ProgressSeed.dashboard();
        AppDriver.tap(dashboard.findViewById(R.id.tv_start_end_fast));
        AppDriver.idle(Duration.ofSeconds(1));
        String fastId = new CustomSharedPreference(dashboard).getkeyvalue("current_fast_id");
        AppDriver.tap(dashboard.findViewById(R.id.tv_mood));
        Activity journey = AppDriver.start(AppDriver.next(dashboard)).get();

        // Save shows once a mood is chosen; the second emoji from the left is "happy", stored as MoodType 4
        assertFalse(journey.findViewById(R.id.tv_save).isShown());
        assertFalse(journey.findViewById(R.id.tv_happy).isShown());
        AppDriver.tap(journey.findViewById(R.id.iv_emoji_2));
        assertTrue(journey.findViewById(R.id.tv_happy).isShown());
        ((EditText) journey.findViewById(R.id.edt_add_note)).setText("hungry but fine");
        AppDriver.tap(journey.findViewById(R.id.tv_save));
        AppDriver.idle(Duration.ofMillis(200));
        // The chart plots each mood's MoodType as its y value, so a saved 4 appears as 4f.
        DocumentSnapshot mood = moods(fastId).get(0);
        assertEquals(4L, (long) mood.getLong("MoodType"));
        assertEquals("hungry but fine", mood.getString("MoodNote"));
        RecyclerView list = journey.findViewById(R.id.rv_fast_journal);
        LineChart chart = journey.findViewById(R.id.moodLineChart);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(4f, chart.getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0f);
        AppDriver.save(journey);

        // edit: the last emoji is "tired", MoodType 1; the chart follows
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit));
        Dialog edit = ShadowDialog.getLatestDialog();
        AppDriver.tap(edit.findViewById(R.id.iv_emoji_5));
        AppDriver.tap(edit.findViewById(R.id.tv_save));
        AppDriver.idle(Duration.ofMillis(200));
        assertEquals(1L, (long) moods(fastId).get(0).getLong("MoodType"));
        assertEquals("hungry but fine", moods(fastId).get(0).getString("MoodNote"));
        assertEquals(1f, chart.getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0f);

        // with a second mood logged, deleting one keeps the other on the chart
        FastHistoryTest.mood(fastId, new Date(), 3, "");
        AppDriver.idle(Duration.ofMillis(200));
        assertEquals(2, list.getAdapter().getItemCount());
        // Deleting a row removes its document without a confirmation step, and the chart keeps the
        // remaining entry.
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        AppDriver.idle(Duration.ofMillis(200));
        assertEquals(1, moods(fastId).size());
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(1, chart.getData().getDataSets().get(0).getEntryCount());

        // Removing the last mood hides the chart and shows the empty message in its place.
        AppDriver.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        AppDriver.idle(Duration.ofMillis(200));
        assertTrue(moods(fastId).isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, chart.getVisibility());
        TextView empty = journey.findViewById(R.id.txt_empty_message);
        assertTrue(empty.isShown());
        assertEquals(journey.getString(R.string.str_no_mood_yet), empty.getText().toString());
    }

    /**
     * No order is requested, so index 0 is only meaningful while a single mood exists.
     */
    private static List<DocumentSnapshot> moods(String fastId) {
        return ProgressSeed.user("FastTracker").document(fastId).collection("MoodTracker").get().getResult().getDocuments();
    }
}
