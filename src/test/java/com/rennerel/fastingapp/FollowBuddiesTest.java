package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.Fragments.buddyclock_fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;

/**
 * Job 35: Anna is fasting (started 2 h 5 min ago); her buddy Ben sees her on his clock, opens her
 * elapsed time, and in the full buddy list ("more") swipes her away, which takes her out of his
 * InviteBy.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class FollowBuddiesTest {

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void followBuddyAndRemoveHer() throws Exception {
        Buddies phones = new Buddies();
        Activity anna = phones.register("anna", "Anna Berg");
        String annaId = Buddies.uid();
        Uri link = Buddies.invite(anna);
        Date start = Buddies.fasting(annaId, 125);

        phones.register("ben", "Ben Stone");
        String benId = Buddies.uid();
        Activity ben = Buddies.openLink(link);
        RecyclerView live = ben.findViewById(R.id.rl_buddylist);
        assertEquals(1, live.getAdapter().getItemCount());
        assertEquals("Anna Berg", ((TextView) SocialSteps.row(live, 0).findViewById(R.id.txt_username)).getText().toString());
        AppDriver.save(ben);

        SocialSteps.drain(ben);
        AppDriver.tap(SocialSteps.row(live, 0).findViewById(R.id.rl_buddyitem));
        Activity clock = AppDriver.start(AppDriver.next(ben)).get();
        assertEquals(buddyclock_fragment.class, clock.getClass());
        AppDriver.idle(Duration.ofSeconds(1));
        long elapsed = (System.currentTimeMillis() - start.getTime()) / 1000;
        String[] hms = ((TextView) clock.findViewById(R.id.tv_timer_buddy)).getText().toString().split(":");
        long shown = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        assertTrue(shown + " vs " + elapsed, Math.abs(shown - elapsed) <= 2);
        assertEquals("Anna Berg", ((TextView) clock.findViewById(R.id.txt_buddyName)).getText().toString());
        AppDriver.save(clock);

        AppDriver.tap(ben.findViewById(R.id.ll_more));
        AppDriver.idle(Duration.ofSeconds(1));
        RecyclerView all = ben.findViewById(R.id.rv_buddylist);
        assertEquals(1, all.getAdapter().getItemCount());
        // The swipe itself is the library's ItemTouchHelper gesture: it ends in the app's
        // SwipeHelper.onSwiped and a drawn row with the delete button under it, which is tapped.
        View row = SocialSteps.row(all, 0);
        RecyclerView.ViewHolder holder = all.getChildViewHolder(row);
        ItemTouchHelper.Callback swipe = null;
        for (int i = 0; i < all.getItemDecorationCount(); i++) {
            if (all.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                swipe = (ItemTouchHelper.Callback) callback.get(all.getItemDecorationAt(i));
            }
        }
        assertEquals(ItemTouchHelper.LEFT, swipe.getMovementFlags(all, holder) >> 8);
        swipe.onSwiped(holder, ItemTouchHelper.LEFT);
        Canvas canvas = new Canvas(Bitmap.createBitmap(all.getWidth(), all.getHeight(), Bitmap.Config.ARGB_8888));
        swipe.onChildDraw(canvas, all, holder, -all.getWidth(), 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        float y = row.getTop() + row.getHeight() / 2f;
        float button = all.getWidth() - 40 * ben.getResources().getDisplayMetrics().density;
        touch(all, MotionEvent.ACTION_DOWN, button, y);
        touch(all, MotionEvent.ACTION_UP, button, y);
        AppDriver.idle(Duration.ofSeconds(1));

        assertEquals(0, Buddies.inviteBy(benId).size());
        assertEquals(View.VISIBLE, ben.findViewById(R.id.ll_nodate).getVisibility());
        AppDriver.save(ben);
    }
}
