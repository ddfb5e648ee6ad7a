/*
 * Drives the story viewer through the dashboard on Robolectric: a tap on a story row starts the
 * story activity, the share button opens a dialog whose text is the app link, and the pages then
 * run out on the clock or on taps. It asserts that the activity finishes only after its last page.
 * It also asserts that shown_storiesid then lists the ids of the watched stories in the order they
 * were watched. The preference is read through a CustomSharedPreference built on the dashboard, so
 * it sees what the story activity wrote.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A story plays its pages one after another (3 s each, or a tap on the right half), the
 * share button builds the app link, and a watched story is remembered in shown_storiesid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchStoryTest {

    @Test
    public void storiesAdvanceShareAndFinish() throws Exception {
        Activity main = SocialSteps.dashboard();
        CustomSharedPreference pref = new CustomSharedPreference(main);
        AppDriver.tap(main.findViewById(R.id.settings));
        SocialSteps.settle(1000);
        RecyclerView stories = main.findViewById(R.id.rv_stories);

        AppDriver.tap(SocialSteps.row(stories, 0));
        Activity story = AppDriver.start(AppDriver.next(main)).get();
        SocialSteps.settle(1000);
        View share = story.findViewById(R.id.iv_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        AppDriver.save(story);

        AppDriver.tap(share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView shownUrl = dialog.findViewById(R.id.tv_shown_url);
        assertTrue("the link shows beside Copy link", shownUrl.getWidth() > 0);
        // The shown text is parsed as a URI so the host and the nested link can be checked apart.
        Uri link = Uri.parse(shownUrl.getText().toString());
        assertEquals("fasting.example", link.getHost());
        // The link parameter is itself a full URL, carrying apn and a second link, and
        // getQueryParameter returns it decoded.
        assertEquals("https://fasting.example?apn=com.rennerel.fastingapp&link=https://fasting.example/N8fh",
                link.getQueryParameter("link"));
        AppDriver.tap(dialog.findViewById(R.id.tv_close));

        // Page 1 of 2 plays for 3 s, then page 2; after page 2 the story is done and closes.
        AppDriver.idle(Duration.ofMillis(3100));
        assertFalse(story.isFinishing());
        // After 3.1 s only page 1 has ended, so nothing is recorded yet and the value is still the
        // empty string.
        assertEquals("", pref.getkeyvalue("shown_storiesid"));
        SocialSteps.settle(1000);
        // Another 3.1 s ends page 2, the last page, so the story finishes and its id 1 is stored.
        AppDriver.idle(Duration.ofMillis(3100));
        assertTrue(story.isFinishing());
        assertEquals("1", pref.getkeyvalue("shown_storiesid"));

        AppDriver.tap(SocialSteps.row(stories, 1));
        Activity second = AppDriver.start(AppDriver.next(main)).get();
        SocialSteps.settle(1000);
        // The second story is checked as still open before each of the three taps, so it closes
        // only on the third tap, after its last page.
        for (int page = 0; page < 3; page++) {
            assertFalse(second.isFinishing());
            AppDriver.tap(second.findViewById(R.id.view_next));
            SocialSteps.settle(1000);
        }
        assertTrue(second.isFinishing());
        // Ids are joined with commas in watch order: story 1, then story 2.
        assertEquals("1,2", pref.getkeyvalue("shown_storiesid"));
    }
}
