/*
 * Drives the dashboard into two beginner articles, acts on each through its buttons, then checks
 * the article documents' Firestore arrays for the signed-in uid. The first article is read in
 * English. The second is read after myLanguage becomes "fr", so the bookmarks list opened later
 * shows French titles. The helpers share one flow: open taps a row, starts the activity that was
 * asked for and scrolls it to its end, while ids and article read the stored document back.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.bookmarkArticleActivity;
import com.rennerel.fastingapp.Activities.knowItItemViewActivity;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * An article opens with its HTML in the user's language; like, thumb up/down and bookmark
 * reach the article's document, the bookmarks list shows the bookmarked articles, and taking a
 * bookmark off an article removes it from that list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadArticleTest {

    /**
     * getResult is taken at once, with no listener, so the read must already be complete when
     * get() returns; a Task throws otherwise.
     */
    private static DocumentSnapshot article(String id) {
        return FirebaseFirestore.getInstance().collection("Know it").document("Begginner")
                .collection("Begginner").document(id).get().getResult();
    }

    /**
     * A missing field gives null, and the contains checks below would then throw.
     */
    @SuppressWarnings("unchecked")
    private static List<String> ids(String article, String field) {
        return (List<String>) article(article).get(field);
    }

    private static Activity open(Activity main, RecyclerView beginner, int position) throws Exception {
        AppDriver.tap(SocialSteps.row(beginner, position));
        Activity article = AppDriver.start(AppDriver.next(main)).get();
        SocialSteps.settle(300);
        readToTheEnd(article);
        return article;
    }

    /** The reader scrolls to the article's end, where the thumbs ask whether it helped. */
    private static void readToTheEnd(Activity article) throws Exception {
        ScrollView scroll = article.findViewById(R.id.scrollView);
        // Robolectric's WebView lays out no page: it gets the height a phone gives two screens of text
        View page = article.findViewById(R.id.wv_description);
        // Gives the page twice the viewport's height so there is room to scroll. For example, an
        // 800 px scroll view gets a 1600 px page.
        page.getLayoutParams().height = 2 * scroll.getHeight();
        page.requestLayout();
        AppDriver.idle(Duration.ofMillis(100));
        // Scrolls to the last position. For example, with a 1700 px child and an 800 px viewport,
        // the scroll goes to y = 900.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        // the frame a phone draws after a scroll tells the scroll listeners; Robolectric draws none
        Method scrolled = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        // setAccessible is needed because the method is not public.
        scrolled.setAccessible(true);
        scrolled.invoke(scroll.getViewTreeObserver());
        AppDriver.idle(Duration.ofMillis(500));
    }

    private static String html(Activity article) {
        // The data field is the HTML string the activity passed to loadDataWithBaseURL, so its
        // language can be checked.
        return shadowOf((WebView) article.findViewById(R.id.wv_description)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void readLikeRateAndBookmark() throws Exception {
        Activity main = SocialSteps.dashboard();
        // at 10 pm the dashboard offers the first beginner article; its button opens it
        TimeZone zone = TimeZone.getDefault();
        long day = 24 * 3600_000L;
        // Finds the zone offset that makes the local time now 22:00:00.050, with day = 86,400,000
        // ms and now % day as the UTC time of day. At 15:00 UTC the offset is +7 h. At 03:00 UTC
        // it is 19 h, which is over half a day, so it becomes 19 − 24 = −5 h. That keeps it within
        // ±12 h and in int range.
        long offset = Math.floorMod(22 * 3600_000L + 50 - new Date().getTime() % day, day);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "10 pm"));
        // The zone stays set for this one second, so whatever the dashboard runs meanwhile sees 10
        // pm. It is restored right after so later steps use the real zone.
        AppDriver.idle(Duration.ofSeconds(1));
        TimeZone.setDefault(zone);
        SocialSteps.settle(300);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("What is intermittent fasting?", ((TextView) prompt.findViewById(R.id.txt_label)).getText().toString());
        AppDriver.tap(prompt.findViewById(R.id.rl_continue));
        assertEquals(knowItItemViewActivity.class.getName(), AppDriver.next(main).getComponent().getClassName());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        AppDriver.tap(main.findViewById(R.id.settings));
        SocialSteps.settle(1000);
        RecyclerView beginner = main.findViewById(R.id.rv_beginner);

        Activity first = open(main, beginner, 0);
        assertTrue(html(first).contains("You eat within a daily window"));
        AppDriver.tapWord(first.getWindow().getDecorView(), first.getString(R.string.str_like));
        AppDriver.tap(first.findViewById(R.id.iv_thumbs_up));
        AppDriver.tapWord(first.getWindow().getDecorView(), first.getString(R.string.str_bookmark));
        SocialSteps.settle(300);
        assertTrue(ids("beg1", "likeUserids").contains(uid));
        assertTrue(ids("beg1", "thumbUpids").contains(uid));
        assertTrue(ids("beg1", "bookmarkUserids").contains(uid));
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_like_number)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_thank_you).getVisibility());
        AppDriver.save(first);

        // Read before the language switch, so the word matches the dashboard, which is not
        // recreated after myLanguage changes.
        String bookmarksWord = main.getString(R.string.str_bookmarks);
        // Set before the second article opens, so that article and the bookmarks screen load
        // French content.
        new CustomSharedPreference(main).setkeyvalue("myLanguage", "fr");
        Activity second = open(main, beginner, 1);
        assertTrue(html(second).contains("L'eau, le thé et le café noir"));
        AppDriver.tap(second.findViewById(R.id.iv_thumbs_down));
        AppDriver.tapWord(second.getWindow().getDecorView(), second.getString(R.string.str_bookmark));
        SocialSteps.settle(300);
        assertTrue(ids("beg2", "thumbDownids").contains(uid));
        assertTrue(ids("beg2", "bookmarkUserids").contains(uid));
        AppDriver.save(second);

        AppDriver.tapWord(main.getWindow().getDecorView(), bookmarksWord);
        ActivityController<Activity> bookmarks = AppDriver.start(AppDriver.next(main));
        assertEquals(bookmarkArticleActivity.class, bookmarks.get().getClass());
        RecyclerView list = bookmarks.get().findViewById(R.id.rv_bookmark_articles);
        assertEquals(2, list.getAdapter().getItemCount());

        // The list order is not fixed, so the row is chosen by the first article's French title.
        int pos = SocialSteps.title(list, 0).equals("Qu'est-ce que le jeûne intermittent ?") ? 0 : 1;
        AppDriver.tap(SocialSteps.row(list, pos));
        Activity again = AppDriver.start(AppDriver.next(bookmarks.get())).get();
        SocialSteps.settle(300);
        assertTrue(html(again).contains("Vous mangez dans une fenêtre"));
        AppDriver.tap(again.findViewById(R.id.iv_bookmark));
        SocialSteps.settle(300);
        assertTrue(!ids("beg1", "bookmarkUserids").contains(uid));

        // Pause and resume make the screen refresh; the count is expected to fall from 2 to 1 only
        // after this.
        bookmarks.pause().resume();
        SocialSteps.settle(300);
        assertEquals(1, list.getAdapter().getItemCount());
        // The one bookmark left is the second article, in French.
        assertEquals("Buvez assez d'eau", SocialSteps.title(list, 0));
        AppDriver.save(bookmarks.get());
    }
}
