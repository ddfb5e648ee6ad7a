/*
 * A two-item wheel of the default locale's AM and PM labels, value 0 for AM and 1 for PM, filled
 * by init from both constructors.
 */
package com.rennerel.fastingapp.Utils.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.text.DateFormatSymbols;

/**
 * AM (value 0) or PM (value 1), in the device's language.
 */
public class WheelAmPmPicker extends WheelPicker {

    public WheelAmPmPicker(Context context) {
        super(context);
        init();
    }

    public WheelAmPmPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setItems(DateFormatSymbols.getInstance().getAmPmStrings(), 0);
        // No wrap, so scrolling past PM stops there.
        setWrapSelectorWheel(false);
    }
}
