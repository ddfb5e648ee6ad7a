/*
 * Seeds a signed-up user with three logged weights, then opens the weight list via progress, see
 * more and display all. The newest row is swiped left with raw touch events, and its uncovered
 * Delete is tapped at the row's right end. The test then checks the adapter, the LogWeiths
 * collection, the app's weekly weight list and the deletion flag in preferences. The two static
 * helpers build touch streams by hand, and their coordinates are in the list's own frame.
 */
package com.rennerel.fastingapp;

import static com.rennerel.fastingapp.ProgressSeed.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Weight "see more" -> "display all" lists every logged weight; swiping a row to the left uncovers
 * Delete, which removes the entry from LogWeiths and from the lists the charts redraw from.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoggedEntriesTest {

    @Test
    public void swipeDeletesALoggedWeight() throws Exception {
        // Each weight call returns the id of the document it writes; the 78.0 entry's id is kept
        // to check its deletion.
        ProgressSeed.signedUpUser();
        ProgressSeed.weight(at(2, 8, 0), 79.0);
        String yesterday = ProgressSeed.weight(at(1, 8, 0), 78.0);
        ProgressSeed.weight(at(20, 8, 0), 81.0);

        Activity dashboard = ProgressSeed.dashboard();
        AppDriver.tap(dashboard.findViewById(R.id.progress));
        AppDriver.idle(Duration.ofMillis(500));
        AppDriver.tap(dashboard.findViewById(R.id.tv_weight_seemore));
        Activity seeMore = AppDriver.start(AppDriver.next(dashboard)).get();
        AppDriver.tap(seeMore.findViewById(R.id.txt_displayAll));
        Intent next = AppDriver.next(seeMore);
        // The display-all intent tells the next screen which graph's entries to list.
        assertEquals("weightDetail", next.getStringExtra("graphFlag"));
        Activity all = AppDriver.start(next).get();

        // the weights as logged, oldest first; the newest row is swiped open and its Delete tapped
        RecyclerView list = all.findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());
        // With the rows oldest first, position 2 holds the 78.0 entry.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("78.0 " + all.getString(R.string.str_kg), ((TextView) row.findViewById(R.id.txt_val)).getText().toString());
        // Vertical middle of the row, in the list's coordinates, since events go to the list
        // directly.
        float y = row.getTop() + row.getHeight() / 2f;
        swipeLeft(list, y);
        AppDriver.idle(Duration.ofMillis(500));
        AppDriver.save(all);
        // 20 px from the list's right edge at the row's height, where the swipe uncovered Delete.
        tap(list, list.getWidth() - 20, y);
        AppDriver.idle(Duration.ofMillis(200));

        assertEquals(2, list.getAdapter().getItemCount());
        // The deleted entry's document no longer exists, and two of the three remain.
        assertFalse(ProgressSeed.user("LogWeiths").document(yesterday).get().getResult().exists());
        assertEquals(2, ProgressSeed.user("LogWeiths").get().getResult().size());
        // After the delete, the app's weekly weight list holds one entry.
        assertEquals(1, ((App) RuntimeEnvironment.getApplication()).getWeekWeightDetailsList().size());
        // The screen stores the flag as the string "true".
        assertEquals("true", new CustomSharedPreference(all).getkeyvalue("isWeightItemDeleted"));
    }

    /** A finger drawn from the right edge across most of the row. */
    static void swipeLeft(View v, float y) {
        // Every event shares down time t; event times step 10 ms per move, and the lift comes at t
        // + 120.
        long t = SystemClock.uptimeMillis();
        // Starts 20 px inside the right edge.
        float x = v.getWidth() - 20;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of a twelfth of the width each cover ten twelfths in all: on a 1200 px view
        // the finger goes from 1180 to 180.
        for (int i = 1; i <= 10; i++) {
            x -= v.getWidth() / 12f;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Down and up 50 ms apart at one point, with no move between, so the touch reads as a tap
     * rather than a drag.
     */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
