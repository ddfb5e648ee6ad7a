package com.rennerel.fastingapp.Utils.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Hours of the day: 00 to 23, or 12, 1 … 11 on a 12-hour clock (then WheelAmPmPicker tells the
 * half of the day). The value is the hour (0 to 23, or 0 to 11 on a 12-hour clock).
 */
public class WheelHourPicker extends WheelPicker {

    public WheelHourPicker(Context context) {
        super(context);
        setIs24Hour(true);
    }

    public WheelHourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIs24Hour(true);
    }

    public void setIs24Hour(boolean is24Hour) {
        String[] items = new String[is24Hour ? 24 : 12];
        for (int i = 0; i < items.length; i++) {
            items[i] = is24Hour ? String.format("%02d", i) : String.valueOf(i == 0 ? 12 : i);
        }
        setItems(items, Math.min(getValue(), items.length - 1));
    }
}
