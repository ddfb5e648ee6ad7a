package com.rennerel.fastingapp.Utils.dateTimePicker;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.dateTimePicker.widget.WheelAmPmPicker;
import com.rennerel.fastingapp.Utils.dateTimePicker.widget.WheelDayPicker;
import com.rennerel.fastingapp.Utils.dateTimePicker.widget.WheelHourPicker;
import com.rennerel.fastingapp.Utils.dateTimePicker.widget.WheelMinutePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date and time to the minute with wheels for the day, the hour, the minute and, on a
 * 12-hour clock, AM/PM. A range can be set with setMinDate and setMaxDate: the day wheel only
 * offers the days of the range, a time outside it springs back to the nearest end, and getDate
 * never returns a time outside it. Without a bound the day wheel reaches a year from the default
 * date on that side.
 */
public class SingleDateAndTimePicker extends FrameLayout {

    private static final int DAYS_WITHOUT_BOUND = 365;

    private final WheelDayPicker daysPicker;
    private final WheelHourPicker hoursPicker;
    private final WheelMinutePicker minutesPicker;
    private final WheelAmPmPicker amPmPicker;
    private final boolean is24Hour;

    private Date minDate;
    private Date maxDate;
    /** Midnight of the first day on the day wheel. */
    private Calendar firstDay;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.single_day_and_time_picker, this, true);
        daysPicker = findViewById(R.id.daysPicker);
        hoursPicker = findViewById(R.id.hoursPicker);
        minutesPicker = findViewById(R.id.minutesPicker);
        amPmPicker = findViewById(R.id.amPmPicker);
        findViewById(R.id.yearPicker).setVisibility(View.GONE);
        findViewById(R.id.monthPicker).setVisibility(View.GONE);
        findViewById(R.id.daysOfMonthPicker).setVisibility(View.GONE);

        is24Hour = DateFormat.is24HourFormat(context);
        hoursPicker.setIs24Hour(is24Hour);
        amPmPicker.setVisibility(is24Hour ? View.GONE : View.VISIBLE);

        NumberPicker.OnValueChangeListener keepInRange = (picker, oldVal, newVal) -> {
            Date date = readWheels();
            Date clamped = clamp(date);
            if (!clamped.equals(date)) {
                showDate(clamped);
            }
        };
        daysPicker.setOnValueChangedListener(keepInRange);
        hoursPicker.setOnValueChangedListener(keepInRange);
        minutesPicker.setOnValueChangedListener(keepInRange);
        amPmPicker.setOnValueChangedListener(keepInRange);

        setDefaultDate(new Date());
    }

    /**
     * Shows the given date (moved into the range if it lies outside).
     */
    public void setDefaultDate(Date date) {
        Date shown = clamp(date);
        buildDays(shown);
        showDate(shown);
    }

    /**
     * The earliest date that can be picked; null for none.
     */
    public void setMinDate(Date minDate) {
        this.minDate = minDate;
        setDefaultDate(getDate());
    }

    /**
     * The latest date that can be picked; null for none.
     */
    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        setDefaultDate(getDate());
    }

    /**
     * The date and time the wheels show, seconds 0, within the range.
     */
    public Date getDate() {
        return clamp(readWheels());
    }

    private Date clamp(Date date) {
        if (minDate != null && date.before(minDate)) {
            return new Date(minDate.getTime());
        }
        if (maxDate != null && date.after(maxDate)) {
            return new Date(maxDate.getTime());
        }
        return date;
    }

    /**
     * Fills the day wheel with the days from minDate to maxDate, or a year either side of anchor
     * where no bound is set.
     */
    private void buildDays(Date anchor) {
        Calendar first = startOfDay(minDate != null ? minDate : anchor);
        if (minDate == null) {
            first.add(Calendar.DAY_OF_MONTH, -DAYS_WITHOUT_BOUND);
        }
        Calendar last = startOfDay(maxDate != null ? maxDate : anchor);
        if (maxDate == null) {
            last.add(Calendar.DAY_OF_MONTH, DAYS_WITHOUT_BOUND);
        }
        firstDay = first;
        daysPicker.setDays(first, Math.max(1, daysBetween(first, last) + 1), 0);
    }

    private void showDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayIndex = daysBetween(firstDay, startOfDay(date));
        daysPicker.setValue(Math.max(0, Math.min(daysPicker.getMaxValue(), dayIndex)));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        hoursPicker.setValue(is24Hour ? hour : hour % 12);
        amPmPicker.setValue(hour < 12 ? 0 : 1);
        minutesPicker.setValue(calendar.get(Calendar.MINUTE));
    }

    private Date readWheels() {
        Calendar calendar = (Calendar) firstDay.clone();
        calendar.add(Calendar.DAY_OF_MONTH, daysPicker.getValue());
        int hour = is24Hour ? hoursPicker.getValue() : hoursPicker.getValue() + 12 * amPmPicker.getValue();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutesPicker.getValue());
        return calendar.getTime();
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Whole days from one midnight to another; rounding absorbs a daylight-saving hour.
     */
    private static int daysBetween(Calendar from, Calendar to) {
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000.0);
    }
}
