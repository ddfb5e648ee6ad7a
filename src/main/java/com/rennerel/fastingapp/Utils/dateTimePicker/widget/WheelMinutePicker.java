/*
 * A wheel of sixty labels 00 to 59 whose value is the minute itself, filled by init from both
 * constructors and starting at 0.
 */
package com.rennerel.fastingapp.Utils.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Minutes 00 to 59; the value is the minute.
 */
public class WheelMinutePicker extends WheelPicker {

    public WheelMinutePicker(Context context) {
        super(context);
        init();
    }

    public WheelMinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        String[] items = new String[60];
        for (int i = 0; i < items.length; i++) {
            // %02d pads to two digits: minute 5 shows as 05.
            items[i] = String.format("%02d", i);
        }
        setItems(items, 0);
    }
}
