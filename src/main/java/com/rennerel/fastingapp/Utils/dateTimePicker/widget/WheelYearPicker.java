package com.rennerel.fastingapp.Utils.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of years in the date-and-time picker's layout. The picker chooses whole days with
 * WheelDayPicker and keeps this wheel hidden, so it holds no items.
 */
public class WheelYearPicker extends WheelPicker {

    public WheelYearPicker(Context context) {
        super(context);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
