package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rennerel.fastingapp.Activities.SettingsActivity;
import com.rennerel.fastingapp.Fragments.analytics_fragment;
import com.rennerel.fastingapp.Fragments.fasts_fragment;
import com.rennerel.fastingapp.Fragments.home_fragment;
import com.rennerel.fastingapp.Fragments.know_it_fragment;
import com.rennerel.fastingapp.Utils.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        BottomNavigationView tabs = dashboard.findViewById(R.id.bottom_navigation);
        int[] ids = {R.id.workout, R.id.progress, R.id.settings};
        Class<?>[] roots = {fasts_fragment.class, analytics_fragment.class, know_it_fragment.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            AppDriver.idle(Duration.ofSeconds(1));
            assertEquals(roots[i], shown(dashboard).getClass());
        }
        dashboard.onBackPressed();
        AppDriver.idle(Duration.ofSeconds(1));
        assertTrue(shown(dashboard) instanceof home_fragment);
        assertEquals(R.id.home, tabs.getSelectedItemId());

        assertEquals("16:8", ((TextView) dashboard.findViewById(R.id.tv_fast_programme)).getText().toString());
        CustomViewPager pages = dashboard.findViewById(R.id.viewPager);
        int[] buttons = {R.id.tv_water, R.id.tv_step, R.id.tv_clock};
        for (int i = 0; i < buttons.length; i++) {
            AppDriver.tap(dashboard.findViewById(buttons[i]));
            AppDriver.idle(Duration.ofSeconds(1));
            assertEquals((i + 1) % 3, pages.getCurrentItem());
        }
        AppDriver.tap(dashboard.findViewById(R.id.iv_settings));
        assertEquals(SettingsActivity.class.getName(), AppDriver.next(dashboard).getComponent().getClassName());
    }

    private static Fragment shown(FragmentActivity dashboard) {
        for (Fragment tab : dashboard.getSupportFragmentManager().getFragments()) {
            if (tab.isVisible()) {
                return tab;
            }
        }
        return null;
    }
}
