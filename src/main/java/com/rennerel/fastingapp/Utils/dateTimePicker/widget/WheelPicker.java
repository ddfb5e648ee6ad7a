package com.rennerel.fastingapp.Utils.dateTimePicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A scrolling wheel of text items; the value is the index of the item in the middle. The
 * Wheel*Picker views are wheels of particular items.
 */
public class WheelPicker extends NumberPicker {

    public WheelPicker(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Shows the items with the one at index selected in the middle.
     */
    public void setItems(String[] items, int selected) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.length - 1);
        setDisplayedValues(items);
        setValue(selected);
    }
}
