/*
 * Opens the dashboard's tab with the four content lists and checks titles from the seeded content,
 * which items show a lock for an unpaid user, and which screen a tap starts. It then opens the
 * stories, beginner and "More on IF" see-more lists from the main activity and repeats the checks
 * there. A locked item starts the premium screen, and an open item starts a story or article
 * viewer. List positions are zero-based, so story 3 is position 2 and beginner article 4 is
 * position 3.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.Activities.knowItItemViewActivity;
import com.rennerel.fastingapp.Activities.knowItSeeMoreActivity;
import com.rennerel.fastingapp.Activities.pixsterStoriesActvity;
import com.rennerel.fastingapp.Activities.premiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Know-it tab shows its four sections from the server content (the Firestore seed) and
 * each "see more" list; for an unpaid user the premium items (stories 3, 6, 9, 12, 13, beginner
 * articles 4 and 5, every "Started with IF" and "More on IF" article) stay locked and open the
 * premium screen, the others open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnowItLibraryTest {

    @Test
    public void browseSectionsAndSeeMore() throws Exception {
        // The tap on the view with id settings brings up the tab whose four lists are read below.
        Activity main = SocialSteps.dashboard();
        AppDriver.tap(main.findViewById(R.id.settings));
        // Gives the server content time to arrive and fill the lists.
        SocialSteps.settle(1500);
        AppDriver.save(main);

        RecyclerView stories = main.findViewById(R.id.rv_stories);
        RecyclerView beginner = main.findViewById(R.id.rv_beginner);
        RecyclerView started = main.findViewById(R.id.rv_startedwithIF);
        RecyclerView more = main.findViewById(R.id.rv_moreonIF);
        assertEquals("Maria: 8 kg in 3 months", SocialSteps.title(stories, 0));
        assertEquals("Your first 12:12", SocialSteps.title(beginner, 2));
        assertEquals("Choosing your plan", SocialSteps.title(started, 0));
        assertEquals("Fasting and exercise", SocialSteps.title(more, 1));

        // Position 0 is story 1 and position 2 is story 3, the first premium story.
        assertFalse(SocialSteps.locked(stories, 0));
        assertTrue(SocialSteps.locked(stories, 2));
        assertFalse(SocialSteps.locked(beginner, 0));
        // Every "Started with IF" and "More on IF" article is premium, so any position there is
        // locked.
        assertTrue(SocialSteps.locked(started, 1));
        assertTrue(SocialSteps.locked(more, 0));
        // SocialSteps.tap returns the class name of the activity the tap starts.
        assertEquals(premiumActivity.class.getName(), SocialSteps.tap(main, stories, 2));
        assertEquals(premiumActivity.class.getName(), SocialSteps.tap(main, started, 0));
        assertEquals(premiumActivity.class.getName(), SocialSteps.tap(main, more, 1));
        // Story 2 (position 1) is free and opens the story viewer.
        assertEquals(pixsterStoriesActvity.class.getName(), SocialSteps.tap(main, stories, 1));
        assertEquals(knowItItemViewActivity.class.getName(), SocialSteps.tap(main, beginner, 1));

        AppDriver.tap(main.findViewById(R.id.tv_seemore_storeis));
        Intent seeMore = AppDriver.next(main);
        // The stories list is opened with type 1.
        assertEquals(1, seeMore.getIntExtra("type", 0));
        Activity allStories = AppDriver.start(seeMore).get();
        RecyclerView list = allStories.findViewById(R.id.rv_know_it_list);
        // The seeded content holds four stories; position 3 is story 4, which is free.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Sam sleeps better", SocialSteps.title(list, 3));
        assertEquals(premiumActivity.class.getName(), SocialSteps.tap(allStories, list, 2));
        assertEquals(pixsterStoriesActvity.class.getName(), SocialSteps.tap(allStories, list, 3));

        AppDriver.tap(main.findViewById(R.id.tv_seemore_beginner));
        Activity allBeginner = AppDriver.start(AppDriver.next(main)).get();
        list = allBeginner.findViewById(R.id.rv_know_it_list);
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 3 is beginner article 4, one of the two premium beginner articles.
        assertTrue(SocialSteps.locked(list, 3));
        assertEquals(premiumActivity.class.getName(), SocialSteps.tap(allBeginner, list, 3));
        assertEquals(knowItItemViewActivity.class.getName(), SocialSteps.tap(allBeginner, list, 0));

        AppDriver.tap(main.findViewById(R.id.tv_seemore_moreonIF));
        Activity allMore = AppDriver.start(AppDriver.next(main)).get();
        list = allMore.findViewById(R.id.rv_know_it_list);
        // The seed has two "More on IF" articles, and both are locked.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(premiumActivity.class.getName(), SocialSteps.tap(allMore, list, 0));
    }
}
