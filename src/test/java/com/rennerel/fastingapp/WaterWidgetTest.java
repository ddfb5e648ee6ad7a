/*
 * Checks that the wide and square water widgets show today's millilitres and progress against the
 * goal. It also checks that the square widget's drink button starts the dashboard on the water
 * page. The widgets are created through Robolectric's app widget shadow before the water page
 * opens. The HomeScreen shadow replaces partial updates so that each tap's update reaches the
 * views that getViewFor returns. The test then places the square widget's view in a plain activity
 * to tap it and starts the intent that tap produced.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.widgets.WaterIntakeWidgetsProvider;
import com.rennerel.fastingapp.widgets.WaterWidgetsSquareProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;

/**
 * Both home-screen widgets show today's water against the goal, follow each tap on the
 * water page, and their drink button opens the dashboard on the water page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WaterWidgetTest.HomeScreen.class)
public class WaterWidgetTest {

    /** The home screen applies a partial update to the widget it shows (Robolectric has no host for it). */
    @Implements(AppWidgetManager.class)
    public static class HomeScreen extends ShadowAppWidgetManager {
        /**
         * Robolectric's shadow keeps a view per widget; without this override a partial update
         * would not change that view and the texts read after each tap would stay stale.
         */
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            // reapply changes the widget's existing view in place, so later getViewFor calls see
            // the new texts and progress.
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId));
        }
    }

    /**
     * Reads a text from the view the shadow holds for the given widget id.
     */
    private static String text(ShadowAppWidgetManager widgets, int widget, int id) {
        return ((TextView) widgets.getViewFor(widget).findViewById(id)).getText().toString();
    }

    @Test
    public void widgetsFollowTheWaterPageAndOpenIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget inflates the given layout for the provider and returns the new widget's id;
        // the two ids are kept to tell the widgets apart.
        int wide = widgets.createWidget(WaterIntakeWidgetsProvider.class, R.layout.water_intake_widgets);
        int square = widgets.createWidget(WaterWidgetsSquareProvider.class, R.layout.water_intake_widget_square);

        Activity main = HomePages.open(R.id.tv_water).get();
        assertEquals("0ml", text(widgets, wide, R.id.drink_water));
        // The default 2.50 l goal is shown in millilitres as 2500ml.
        assertEquals("Target 2500ml", text(widgets, wide, R.id.water_goal));

        AppDriver.tap(main.findViewById(R.id.iv_plus));
        AppDriver.tap(main.findViewById(R.id.iv_plus));
        AppDriver.idle(Duration.ofMillis(100));
        // Two glasses are 2 × 250 = 500 ml, and 500 / 2500 gives progress 20 on both widgets.
        assertEquals("500ml", text(widgets, wide, R.id.drink_water));
        assertEquals(20, ((ProgressBar) widgets.getViewFor(wide).findViewById(R.id.progress_bar)).getProgress());
        assertEquals("500ml", text(widgets, square, R.id.drink_water_square));
        assertEquals(20, ((ProgressBar) widgets.getViewFor(square).findViewById(R.id.progress_bar_square)).getProgress());

        // the square widget on the home screen, at its smallest size: the user taps "+ Drink"
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // 110 dp converted to pixels with the screen density, used for both sides of the square
        // widget.
        int side = (int) (110 * home.getResources().getDisplayMetrics().density);
        home.setContentView(widgets.getViewFor(square), new ViewGroup.LayoutParams(side, side));
        AppDriver.tap(home.findViewById(R.id.drink_click_square));
        // The intent comes from the click on drink_click_square; the test starts it itself below.
        Intent drink = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(maindashboard.class.getName(), drink.getComponent().getClassName());
        // The started intent carries the square widget's id; 0 is only the fallback when the extra
        // is missing.
        assertEquals(square, drink.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        Activity opened = AppDriver.start(drink).get();
        // Page index 1 of the dashboard pager is the water page.
        assertEquals(1, ((ViewPager) opened.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
