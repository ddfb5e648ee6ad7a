/*
 * Builds a FragNavController over a bare FragmentActivity with four tabs and records, through its
 * listeners, which tab roots it asks for and which tabs it reports as shown. The test switches
 * from tab 0 to tab 2, presses back on that root, and switches back to tab 0. Hidden and shown
 * state, fragment identity and the fragment count then show that tabs are hidden rather than
 * replaced. Each root is created only when its tab is first shown.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rennerel.fastingapp.Utils.FragNavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The dashboard's four tabs: switching keeps each tab's fragment, back on a root pops nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragNavControllerTest {

    @Test
    public void switchesTabsAndKeepsTheirFragments() {
        // A plain FragmentActivity under a plain Application keeps the app's own screens out of
        // the test.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container takes the id the controller is built with, so its fragments land in this
        // view.
        container.setId(R.id.pager);
        activity.setContentView(container);

        List<Integer> rootsAsked = new ArrayList<>();
        List<Integer> tabsShown = new ArrayList<>();
        // A null saved state makes the controller start fresh and show tab 0 as it is built.
        FragNavController controller = FragNavController
                .newBuilder(null, activity.getSupportFragmentManager(), R.id.pager)
                .transactionListener(new FragNavController.TransactionListener() {
                    @Override
                    public void onTabTransaction(Fragment fragment, int index) {
                        // Records every tab the controller reports, the initial one included.
                        tabsShown.add(index);
                    }

                    @Override
                    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {
                    }
                })
                .rootFragmentListener(index -> {
                    // Records each index whose root fragment is requested; a new empty fragment
                    // serves as that root.
                    rootsAsked.add(index);
                    return new Fragment();
                }, 4)
                .build();

        // the first tab is shown at once
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.pager);
        // Tab 0's root is already added and visible right after build, before any switchTab call.
        assertTrue(home.isAdded());
        assertFalse(home.isHidden());

        controller.switchTab(2);
        // The second fragment added to the manager is tab 2's root.
        Fragment analytics = activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(home.isHidden());
        assertFalse(analytics.isHidden());
        // Tab 2 holds only its root, so it counts as a root fragment.
        assertTrue(controller.isRootFragment());

        // back on a root fragment leaves the tab as it is
        controller.popFragment();
        // popFragment on a root neither removes nor hides it.
        assertTrue(analytics.isAdded());
        assertFalse(analytics.isHidden());

        // the dashboard goes back to the home tab: the same fragment comes back
        controller.switchTab(0);
        assertTrue(analytics.isHidden());
        assertFalse(home.isHidden());
        // The same tab 0 instance comes back, and only two fragments exist, so nothing was
        // recreated.
        assertSame(home, activity.getSupportFragmentManager().getFragments().get(0));
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());

        // Roots are asked for once each and only for the tabs shown; tab 0 is not asked for again.
        assertEquals(List.of(0, 2), rootsAsked);
        // Switching back to tab 0 is reported like any other switch.
        assertEquals(List.of(0, 2, 0), tabsShown);
    }
}
