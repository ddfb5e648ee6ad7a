package com.rennerel.fastingapp.Reminder_view;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Converts a reminder time to and from the text stored in ReminderDatabase, e.g. "202403051830"
 * for 5 March 2024, 18:30 in the default time zone. The text keeps the minute, so seconds are
 * lost on the way.
 */
public class DateAndTimeUtil {

    private static final String DATE_AND_TIME_FORMAT = "yyyyMMddHHmm";

    public static String toStringDateAndTime(Calendar calendar) {
        return new SimpleDateFormat(DATE_AND_TIME_FORMAT, Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * Returns a calendar at the stored minute, with seconds 0. Text that does not parse throws an
     * IllegalArgumentException, so a caller stops before using a wrong time.
     */
    public static Calendar parseDateAndTime(String dateAndTime) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(DATE_AND_TIME_FORMAT, Locale.ENGLISH).parse(dateAndTime));
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a reminder time: " + dateAndTime, e);
        }
        return calendar;
    }
}
