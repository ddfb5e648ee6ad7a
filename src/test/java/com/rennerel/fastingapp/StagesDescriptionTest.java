package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.rennerel.fastingapp.Activities.stagesDescriptionActivity;
import com.rennerel.fastingapp.Utils.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tap on the clock's fourth stage icon (id 4, the 11-hour mark) sends "flag" 4: the stages
 * screen opens on the fat-burning page.
 */
@RunWith(RobolectricTestRunner.class)
public class StagesDescriptionTest {

    @Test
    public void flagPicksTheStagePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), stagesDescriptionActivity.class);
        intent.putExtra("flag", 4);
        Activity activity = AppDriver.start(intent).get();

        CustomViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.str_fat_title), shownTitle(pager));
    }

    /** The title of the page the pager shows. */
    private static String shownTitle(CustomViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getScrollX() == 0) {
                return ((TextView) page.findViewById(R.id.txt_quetion)).getText().toString();
            }
        }
        return null;
    }
}
