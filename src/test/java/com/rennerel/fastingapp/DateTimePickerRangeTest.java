/*
 * Exercises the date-and-time picker directly and through its dialog builder. The first test sets
 * a default date, then a range, then dates on either side of the range, and expects getDate to
 * clamp to the nearer bound. The second builds a bottom-sheet dialog whose default date lies
 * before its minimum, taps OK, and expects the listener to receive the minimum and the dialog to
 * close.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.rennerel.fastingapp.Utils.dateTimePicker.SingleDateAndTimePicker;
import com.rennerel.fastingapp.Utils.dateTimePicker.dialog.SingleDateAndTimePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The fast's start can be moved back at most 7 days: the picker keeps its date within the range
 * it is given and hands the chosen date to the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateTimePickerRangeTest {

    /**
     * Clears seconds and milliseconds so that expected dates compare equal with the picker's
     * getDate at minute precision.
     */
    private static Date minute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    @Test
    public void dateStaysWithinTheRange() {
        SingleDateAndTimePicker picker = new SingleDateAndTimePicker(RuntimeEnvironment.getApplication());
        Date now = minute(new Date());
        Date weekAgo = new Date(now.getTime() - TimeUnit.DAYS.toMillis(7));
        Date threeDaysAgo = new Date(now.getTime() - TimeUnit.DAYS.toMillis(3));

        picker.setDefaultDate(threeDaysAgo);
        assertEquals(threeDaysAgo, picker.getDate());

        // Setting the range after the default keeps a date already inside it, since 3 days ago
        // lies between 7 days ago and now.
        picker.setMinDate(weekAgo);
        picker.setMaxDate(now);
        assertEquals(threeDaysAgo, picker.getDate());

        // 5 hours before the minimum is raised to weekAgo, and 2 days after now is lowered to now.
        picker.setDefaultDate(new Date(weekAgo.getTime() - TimeUnit.HOURS.toMillis(5)));
        assertEquals(weekAgo, picker.getDate());
        picker.setDefaultDate(new Date(now.getTime() + TimeUnit.DAYS.toMillis(2)));
        assertEquals(now, picker.getDate());
    }

    @Test
    public void dialogHandsTheChosenDateToTheListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Date now = minute(new Date());
        Date[] selected = new Date[1];
        // The default, 30 days back, is earlier than the 7-day minimum, so OK is expected to hand
        // the listener the minimum rather than the default.
        new SingleDateAndTimePickerDialog.Builder(activity)
                .bottomSheet()
                .curved()
                .defaultDate(new Date(now.getTime() - TimeUnit.DAYS.toMillis(30)))
                .minDateRange(new Date(now.getTime() - TimeUnit.DAYS.toMillis(7)))
                .mainColor(0xFF2E7D32)
                .listener(date -> selected[0] = date)
                .display();

        Dialog dialog = ShadowDialog.getLatestDialog();
        View ok = dialog.findViewById(R.id.buttonOk);
        AppDriver.tap(ok);
        assertEquals(new Date(now.getTime() - TimeUnit.DAYS.toMillis(7)), selected[0]);
        assertFalse(dialog.isShowing());
    }
}
