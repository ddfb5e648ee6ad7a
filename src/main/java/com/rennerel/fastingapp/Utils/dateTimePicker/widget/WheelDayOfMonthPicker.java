package com.rennerel.fastingapp.Utils.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of days of a month in the date-and-time picker's layout. The picker chooses whole days with
 * WheelDayPicker and keeps this wheel hidden, so it holds no items.
 */
public class WheelDayOfMonthPicker extends WheelPicker {

    public WheelDayOfMonthPicker(Context context) {
        super(context);
    }

    public WheelDayOfMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
