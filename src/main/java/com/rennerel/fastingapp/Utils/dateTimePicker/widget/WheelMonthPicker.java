package com.rennerel.fastingapp.Utils.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of months in the date-and-time picker's layout. The picker chooses whole days with
 * WheelDayPicker and keeps this wheel hidden, so it holds no items.
 */
public class WheelMonthPicker extends WheelPicker {

    public WheelMonthPicker(Context context) {
        super(context);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
