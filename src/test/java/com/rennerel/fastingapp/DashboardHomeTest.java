/*
 * Checks the dashboard reached through ClockSteps.dashboard(): it opens on home with the clock
 * page, each bottom tab shows its root fragment, and back returns to home. The test then exercises
 * home's hub: the plan label reads 16:8, and the water, step and clock buttons move the view
 * pager. The trophy button opens a dialog, and the Settings word launches SettingsActivity. The
 * private shown() helper decides which tab is on screen by taking the first visible top-level
 * fragment.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.rennerel.fastingapp.Activities.SettingsActivity;
import com.rennerel.fastingapp.Fragments.analytics_fragment;
import com.rennerel.fastingapp.Fragments.fasts_fragment;
import com.rennerel.fastingapp.Fragments.home_fragment;
import com.rennerel.fastingapp.Fragments.know_it_fragment;
import com.rennerel.fastingapp.Utils.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Jobs 5 and 6: after onboarding the dashboard shows home; the tabs switch and back returns home;
 * home shows the plan, pages clock, water and steps, and opens Settings.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardHomeTest {

    @Test
    public void tabsAndHomeHub() throws Exception {
        FragmentActivity dashboard = ClockSteps.dashboard();
        assertTrue(shown(dashboard) instanceof home_fragment);
        // home opens on the clock page, titled as the clock page, without the steps page's PRO mark
        assertEquals(dashboard.getString(R.string.str_get_ready_to_fast),
                ((TextView) dashboard.findViewById(R.id.tv_fasting_title)).getText().toString());
        // The PRO mark belongs to the steps page, so it must stay hidden while the clock page is
        // current.
        assertFalse(dashboard.findViewById(R.id.txt_pro).isShown());
        BottomNavigationView tabs = dashboard.findViewById(R.id.bottom_navigation);
        // every tab shows its word, not only the selected one
        assertEquals(NavigationBarView.LABEL_VISIBILITY_LABELED, tabs.getLabelVisibilityMode());
        // ids and roots are parallel arrays: selecting ids[i] must show an instance of roots[i].
        // The 1 s idle after each selection lets the fragment switch finish.
        int[] ids = {R.id.workout, R.id.progress, R.id.settings};
        Class<?>[] roots = {fasts_fragment.class, analytics_fragment.class, know_it_fragment.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            AppDriver.idle(Duration.ofSeconds(1));
            assertEquals(roots[i], shown(dashboard).getClass());
        }
        // Back is pressed while know_it_fragment is shown. The app is expected to return to home
        // and to move the bottom selection back to R.id.home.
        dashboard.onBackPressed();
        AppDriver.idle(Duration.ofSeconds(1));
        assertTrue(shown(dashboard) instanceof home_fragment);
        assertEquals(R.id.home, tabs.getSelectedItemId());

        assertEquals("16:8", ((TextView) dashboard.findViewById(R.id.tv_fast_programme)).getText().toString());
        CustomViewPager pages = dashboard.findViewById(R.id.viewPager);
        // Pager indices are clock 0, water 1 and steps 2, so (i + 1) % 3 expects 1, 2 and then 0.
        // closeTour runs after each tap because a newly shown page can raise its own hints over
        // the screen.
        int[] buttons = {R.id.tv_water, R.id.tv_step, R.id.tv_clock};
        for (int i = 0; i < buttons.length; i++) {
            AppDriver.tap(dashboard.findViewById(buttons[i]));
            ClockSteps.second();
            assertEquals((i + 1) % 3, pages.getCurrentItem());
            ClockSteps.closeTour(dashboard);
        }
        // the trophies: those not yet earned show their grey picture
        AppDriver.tap(dashboard.findViewById(R.id.tv_trophy));
        ClockSteps.second();
        // Only the presence of a drawable on iv_trophy_10 is checked, not which picture it is.
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_trophy_10)).getDrawable());
        // Dismissing the dialog leaves the dashboard's own decor view to be searched for the
        // Settings word.
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.tapWord(dashboard.getWindow().getDecorView(), dashboard.getString(R.string.str_settings));
        ClockSteps.second();
        assertEquals(SettingsActivity.class.getName(), AppDriver.next(dashboard).getComponent().getClassName());
    }

    /**
     * Returns the first visible top-level fragment, or null when none is visible. Child fragments
     * such as the clock page are not inspected.
     */
    private static Fragment shown(FragmentActivity dashboard) {
        for (Fragment tab : dashboard.getSupportFragmentManager().getFragments()) {
            if (tab.isVisible()) {
                return tab;
            }
        }
        return null;
    }
}
