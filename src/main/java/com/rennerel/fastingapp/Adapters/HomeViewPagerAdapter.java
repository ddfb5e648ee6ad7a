package com.rennerel.fastingapp.Adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rennerel.fastingapp.Fragments.clock_fragment;
import com.rennerel.fastingapp.Fragments.step_fragment;
import com.rennerel.fastingapp.Fragments.water_fragment;
import com.rennerel.fastingapp.testFasting;

/**
 * The three pages of the home screen: 0 the fasting clock, 1 water, 2 steps. Only the page on
 * screen is resumed.
 */
public class HomeViewPagerAdapter extends FragmentPagerAdapter {

    private final testFasting testInterfase;

    /**
     * testInterfase is handed to the clock page, which uses it to switch the dashboard's tab.
     */
    public HomeViewPagerAdapter(Context context, FragmentManager fragmentManager, testFasting testInterfase) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.testInterfase = testInterfase;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new water_fragment();
            case 2:
                return new step_fragment();
            default:
                return new clock_fragment(testInterfase);
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
