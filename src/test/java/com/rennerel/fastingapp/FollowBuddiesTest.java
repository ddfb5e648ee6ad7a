package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.Fragments.buddyclock_fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Date;

/**
 * Anna and Cleo are fasting (Anna started 2 h 5 min ago); their buddy Ben sees them on his
 * clock, opens Anna's elapsed time, and in the full buddy list ("more") swipes her row open with a
 * finger (a tap elsewhere closes it) and taps its delete button, which takes her out of his InviteBy.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowBuddiesTest {

    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A finger lands at a point of the window and lifts. */
    private static void tapAt(View root, float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y);
        touch(root, down, MotionEvent.ACTION_UP, x, y);
        AppDriver.idle(Duration.ofSeconds(1));
    }

    /** A finger lands on the row's right end, draws across it to the left and lifts. */
    private static void swipe(View root, View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() - 10;
        float y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 0; i < 10; i++) {
            AppDriver.idle(Duration.ofMillis(16));
            x -= row.getWidth() / 12f;
            touch(root, down, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(root, down, MotionEvent.ACTION_UP, x, y);
        AppDriver.idle(Duration.ofSeconds(1));
    }

    private static int position(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((TextView) SocialSteps.row(list, i).findViewById(R.id.txt_username)).getText().toString().equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void followBuddyAndRemoveHer() throws Exception {
        Buddies phones = new Buddies();
        Activity anna = phones.register("anna", "Anna Berg");
        String annaId = Buddies.uid();
        Uri link = Buddies.invite(anna);
        Date start = Buddies.fasting(annaId, 125);

        Activity cleo = phones.register("cleo", "Cleo Park");
        Uri cleoLink = Buddies.invite(cleo);
        Buddies.fasting(Buddies.uid(), 30);

        phones.register("ben", "Ben Stone");
        String benId = Buddies.uid();
        Buddies.openLink(cleoLink);
        phones.use("ben"); // the app's process ends before the next link starts it
        Activity ben = Buddies.openLink(link);
        RecyclerView live = ben.findViewById(R.id.rl_buddylist);
        assertEquals(2, live.getAdapter().getItemCount());
        AppDriver.save(ben);

        SocialSteps.drain(ben);
        AppDriver.tap(SocialSteps.row(live, position(live, "Anna Berg")).findViewById(R.id.rl_buddyitem));
        Activity clock = AppDriver.start(AppDriver.next(ben)).get();
        assertEquals(buddyclock_fragment.class, clock.getClass());
        AppDriver.idle(Duration.ofSeconds(1));
        long elapsed = (System.currentTimeMillis() - start.getTime()) / 1000;
        String[] hms = ((TextView) clock.findViewById(R.id.tv_timer_buddy)).getText().toString().split(":");
        long shown = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        assertTrue(shown + " vs " + elapsed, Math.abs(shown - elapsed) <= 2);
        assertEquals("Anna Berg", ((TextView) clock.findViewById(R.id.txt_buddyName)).getText().toString());
        // a tile is named by the message its tap sends
        TextView tile = (TextView) ((ViewGroup) clock.findViewById(R.id.iv_q_eight_sec).getParent()).getChildAt(1);
        assertTrue(tile.isShown());
        assertEquals(clock.getString(R.string.motivation_eight), tile.getText().toString());
        AppDriver.save(clock);

        AppDriver.tap(ben.findViewById(R.id.ll_more));
        AppDriver.idle(Duration.ofSeconds(1));
        RecyclerView all = ben.findViewById(R.id.rv_buddylist);
        assertEquals(2, all.getAdapter().getItemCount());
        View root = ben.getWindow().getDecorView();
        int[] list = new int[2];
        all.getLocationInWindow(list);

        // a row swiped open shows its delete button; a tap elsewhere on the list closes it
        View row = SocialSteps.row(all, position(all, "Anna Berg"));
        swipe(root, row);
        AppDriver.save(ben);
        assertTrue(row.getTranslationX() < 0);
        View last = SocialSteps.row(all, 1);
        tapAt(root, list[0] + all.getWidth() / 2f, list[1] + last.getBottom() + (all.getHeight() - last.getBottom()) / 2f);
        for (int i = 0; i < all.getChildCount(); i++) {
            assertEquals(0f, all.getChildAt(i).getTranslationX(), 0f);
        }
        assertEquals(2, all.getAdapter().getItemCount());

        // swiped open again, the tap lands where the delete button is drawn
        row = SocialSteps.row(all, position(all, "Anna Berg"));
        swipe(root, row);
        AppDriver.save(ben);
        tapAt(root, list[0] + row.getRight() - 40 * ben.getResources().getDisplayMetrics().density,
                list[1] + row.getTop() + row.getHeight() / 2f);

        assertEquals(1, Buddies.inviteBy(benId).size());
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals("Cleo Park", ((TextView) SocialSteps.row(all, 0).findViewById(R.id.txt_username)).getText().toString());
        AppDriver.save(ben);
    }
}
