/*
 * Checks Utils.isNewDay. The first call on a day returns true and a second call that day returns
 * false. The date stored under newDayDate in dd/MM/yyyy form decides the answer, so writing
 * yesterday there makes the next call true again.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The upsell screens use Utils.isNewDay to show an offer at most once a day. */
@RunWith(RobolectricTestRunner.class)
public class NewDayTest {

    @Test
    public void firstCheckOfTheDayOnly() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(Utils.isNewDay(context));
        // Returning false here shows that the first call stored today's date.
        assertFalse(Utils.isNewDay(context));

        // the day the last check was made becomes yesterday
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        new CustomSharedPreference(context).setkeyvalue("newDayDate",
                new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(yesterday.getTime()));
        assertTrue(Utils.isNewDay(context));
        assertFalse(Utils.isNewDay(context));
    }
}
