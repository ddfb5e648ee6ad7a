/*
 * Tests the text form in which reminder times are stored: a calendar turned to text and parsed
 * back keeps its minute, and text in another format is refused with IllegalArgumentException.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.rennerel.fastingapp.Reminder_view.DateAndTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** Reminder times are stored as text and read back by the alarm code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateAndTimeUtilTest {

    @Test
    public void roundTripKeepsTheMinute() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 5, 18, 30, 45);

        // The text has twelve digits, year to minute: 2024-03-05 18:30:45 gives "202403051830", so
        // the 45 seconds are lost.
        String text = DateAndTimeUtil.toStringDateAndTime(calendar);
        assertEquals("202403051830", text);

        Calendar back = DateAndTimeUtil.parseDateAndTime(text);
        // Seconds and milliseconds are cleared before comparing, because the parsed calendar must
        // come back at exactly 18:30:00.000.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        assertEquals(calendar.getTimeInMillis(), back.getTimeInMillis());
        assertEquals(text, DateAndTimeUtil.toStringDateAndTime(back));
    }

    @Test(expected = IllegalArgumentException.class)
    public void textThatIsNoTimeIsRefused() {
        // A 12-hour text with a colon and AM/PM does not fit the digits-only form.
        DateAndTimeUtil.parseDateAndTime("6:30 PM");
    }
}
