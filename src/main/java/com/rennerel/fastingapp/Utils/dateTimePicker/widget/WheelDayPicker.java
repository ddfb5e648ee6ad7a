package com.rennerel.fastingapp.Utils.dateTimePicker.widget;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import com.rennerel.fastingapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A run of consecutive days ("Mon 4 Mar", "Today", …); the value is the index of the day from the
 * first one.
 */
public class WheelDayPicker extends WheelPicker {

    public WheelDayPicker(Context context) {
        super(context);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows count days starting with the day of first, and selects the one at index selected.
     */
    public void setDays(Calendar first, int count, int selected) {
        SimpleDateFormat format = new SimpleDateFormat("EEE d MMM");
        Calendar day = (Calendar) first.clone();
        String[] items = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = DateUtils.isToday(day.getTimeInMillis())
                    ? getContext().getString(R.string.str_today)
                    : format.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        setItems(items, selected);
        setWrapSelectorWheel(false);
    }
}
