package com.rennerel.fastingapp;

import static com.rennerel.fastingapp.ProgressSeed.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.rennerel.fastingapp.Activities.seeMoreActivity;
import com.rennerel.fastingapp.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The progress tab draws week, month and year bars of fasting hours, weight, water and steps from
 * the stored fasts, weights and activity days, and its tiles; "see more" opens seeMoreActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressChartsTest {

    @Test
    public void progressTabChartsTheStoredHistory() throws Exception {
        ProgressSeed.signedUpUser();
        ProgressSeed.fast(at(40, 8, 0), at(40, 22, 0), "14.00");
        ProgressSeed.fast(at(3, 8, 0), at(3, 20, 30), "12.30");
        ProgressSeed.fast(at(1, 20, 0), at(0, 12, 0), "16.00");
        ProgressSeed.weight(at(2, 8, 0), 79.0);
        ProgressSeed.weight(at(2, 20, 0), 78.0);
        ProgressSeed.weight(at(20, 8, 0), 81.0);
        ProgressSeed.day(at(2, 9, 0), 4000, 2.0);
        ProgressSeed.day(at(1, 9, 0), 6000, 3.0);

        Activity dashboard = ProgressSeed.dashboard();
        AppDriver.tap(dashboard.findViewById(R.id.progress));
        AppDriver.idle(Duration.ofMillis(500));
        AppDriver.save(dashboard);

        // week bars, oldest day first: the fast over last midnight gives 4 h yesterday, 12 h today
        assertEquals("0 0 0 12 0 4 12", bars(dashboard, R.id.weekBarChart));
        assertEquals("0 0 0 0 78.5 0 0", bars(dashboard, R.id.weekBarChartWeight));
        assertEquals("0 0 0 0 2 3 0", bars(dashboard, R.id.weekBarChartWater));
        assertEquals("0 0 0 0 4000 6000 0", bars(dashboard, R.id.weekBarChartStep));
        assertEquals("28 " + dashboard.getString(R.string.str_h), text(dashboard, R.id.tv_total_hour));
        assertEquals(Utils.df_3.format(at(40, 8, 0)), text(dashboard, R.id.tv_active_since));
        assertEquals("3", text(dashboard, R.id.tv_fast_complete));
        assertEquals(Utils.df_3.format(at(0, 12, 0)), text(dashboard, R.id.tv_last_fasted));
        assertEquals("0", text(dashboard, R.id.tv_trophies_earned));

        AppDriver.tap(dashboard.findViewById(R.id.tv_fasting_seemore));
        Intent next = AppDriver.next(dashboard);
        assertEquals(seeMoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fastingHours", next.getStringExtra("graphFrom"));
        Activity seeMore = AppDriver.start(next).get();
        // "All": one bar a day from the sign-up day, 60 days ago, to today
        String all = bars(seeMore, R.id.weekChart);
        assertEquals(61, all.split(" ").length);
        assertTrue(all.endsWith(" 14 " + "0 ".repeat(36) + "12 0 4 12"));
    }

    /**
     * The week chart credits each day with the hours fasted on it (a fast over midnight is split
     * at each midnight) and shows the mean of the day's pieces; the month chart shows, per 7-day
     * week, the mean whole hours of the fasts that ended in it.
     */
    @Test
    public void hoursPerDayAndPerWeek() throws Exception {
        ProgressSeed.signedUpUser();
        ProgressSeed.fast(at(5, 20, 0), at(3, 12, 0), "40.00");
        ProgressSeed.fast(at(3, 13, 0), at(3, 21, 0), "08.00");
        ProgressSeed.fast(at(1, 2, 0), at(1, 17, 45), "15.45");
        ProgressSeed.fast(at(10, 6, 0), at(10, 20, 0), "14.00");
        ProgressSeed.fast(at(12, 6, 0), at(12, 22, 30), "16.30");

        Activity dashboard = ProgressSeed.dashboard();
        AppDriver.tap(dashboard.findViewById(R.id.progress));
        AppDriver.idle(Duration.ofMillis(500));
        assertEquals("0 4 24 10 0 15 0", bars(dashboard, R.id.weekBarChart));
        ViewGroup periods = dashboard.findViewById(R.id.segmentedButtonGroup);
        AppDriver.tap(periods.getChildAt(1));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.monthBarChart).getVisibility());
        assertEquals("0 0 15 21", bars(dashboard, R.id.monthBarChart));
        assertEquals("93 " + dashboard.getString(R.string.str_h), text(dashboard, R.id.tv_total_hour));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String bars(Activity a, int id) {
        BarChart chart = a.findViewById(id);
        if (chart.getData() == null) return "no data, visible=" + (chart.getVisibility() == View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        IBarDataSet set = chart.getData().getDataSets().get(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            sb.append(i == 0 ? "" : " ").append(new java.text.DecimalFormat("0.##").format(e.getY()));
        }
        return sb.toString();
    }
}
