/*
 * Inflates every listed layout through its generated binding class, along with two layouts that
 * have no binding class, using an inflater themed with AppTheme. A test passes when inflation
 * finishes and returns a non-null result. Another test checks one binding's fields directly. A
 * last test builds two of the project's custom views in code, one drawn on a bitmap and one given
 * an attribute set of text values.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.rennerel.fastingapp.Fragments.Circle;
import com.rennerel.fastingapp.Utils.progressWheel.ProgressWheelwater;
import com.rennerel.fastingapp.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The layouts inflate through their binding classes, those holding the library stand-in views and
 * the project's own custom views included; those views are also made in code, and take text for
 * their text attributes.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    /**
     * Themed with AppTheme so that layouts referring to theme attributes can resolve them.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /**
     * Lets each binding's static inflate(LayoutInflater) method reference share a single array
     * type.
     */
    interface Inflate {
        Object with(LayoutInflater inflater);
    }

    @Test
    public void boundLayoutFindsItsViews() {
        RatingNewBinding binding = RatingNewBinding.inflate(inflater);
        // The field must hold the text set in the layout.
        assertEquals("Maybe later", binding.mayBeLaterTv.getText().toString());
        // A parent shows the rating bar sits inside the inflated tree.
        assertNotNull(binding.simpleRatingBar.getParent());
    }

    @Test
    public void layoutsWithStandInAndCustomViewsInflate() {
        Inflate[] bound = {
                ActivityMoodJourneyBinding::inflate, ActivityPixsterstoriesBinding::inflate,
                ActivitySeeMoreBinding::inflate, ActivityStagesdescriptionBinding::inflate,
                AnalyticsFragmentBinding::inflate, BottomSheetDoublePickerBinding::inflate,
                BottomSheetDoublePickerBottomSheetBinding::inflate, BottomSheetPickerBinding::inflate,
                BottomSheetPickerBottomSheetBinding::inflate, ClockFragmentBinding::inflate,
                DialogStepBinding::inflate, DialogWatersettingBinding::inflate,
                FragmentLastMealTimeFragmentBinding::inflate, FragmentReachGoalTimeFragmentBinding::inflate,
                HomeFragmentBinding::inflate, KnowItFragmentBinding::inflate, LayoutMaualFastBinding::inflate,
                LayoutMoreBuddyBinding::inflate, LayoutRegularReminderBinding::inflate,
                RatingNewBinding::inflate, SingleDayAndTimePickerBinding::inflate,
                StepFragmentBinding::inflate, WaterFragmentBinding::inflate,
        };
        // Each binding must inflate without throwing and return non-null.
        for (Inflate inflate : bound) {
            assertNotNull(inflate.with(inflater));
        }
        // no binding class: inflated as their fragments do
        ViewGroup parent = new FrameLayout(inflater.getContext());
        // Inflated against a parent with attachToRoot false, so layout params resolve without
        // adding the root.
        for (int layout : new int[]{R.layout.buddyclock_fragment, R.layout.layout_edit_mood_details}) {
            View root = inflater.inflate(layout, parent, false);
            assertNotNull(root);
        }
    }

    @Test
    public void customViewsTakeCodeAndTextAttributes() {
        // Built with a context only, colored, then drawn on a 100 by 100 bitmap; the test passes
        // if nothing throws.
        Circle circle = new Circle(inflater.getContext());
        circle.setColor(Color.BLUE);
        circle.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        // The text attributes are given plain strings, not resource references.
        AttributeSet texts = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textone, "Goal").addAttribute(R.attr.texttwo, "2.5 L").build();
        assertNotNull(new ProgressWheelwater(inflater.getContext(), texts));
    }
}
