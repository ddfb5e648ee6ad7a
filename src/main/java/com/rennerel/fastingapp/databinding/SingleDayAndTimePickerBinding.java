/*
 * Gives typed access to the views of single_day_and_time_picker: seven wheel picker widgets, two
 * dividers, a RelativeLayout selector line and a plain dtSelector view. Both inflate methods
 * create the view tree and pass its root to bind. bind looks up the eleven child ids in a fixed
 * order and only then calls the private constructor. A binding therefore exists only when every
 * child was found, and it keeps no state beyond these final references.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.dateTimePicker.widget.WheelAmPmPicker;
import com.rennerel.fastingapp.Utils.dateTimePicker.widget.WheelDayOfMonthPicker;
import com.rennerel.fastingapp.Utils.dateTimePicker.widget.WheelDayPicker;
import com.rennerel.fastingapp.Utils.dateTimePicker.widget.WheelHourPicker;
import com.rennerel.fastingapp.Utils.dateTimePicker.widget.WheelMinutePicker;
import com.rennerel.fastingapp.Utils.dateTimePicker.widget.WheelMonthPicker;
import com.rennerel.fastingapp.Utils.dateTimePicker.widget.WheelYearPicker;

public final class SingleDayAndTimePickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WheelAmPmPicker amPmPicker;

    @NonNull
    public final WheelDayOfMonthPicker daysOfMonthPicker;

    @NonNull
    public final WheelDayPicker daysPicker;

    @NonNull
    public final View dtSelector;

    @NonNull
    public final WheelHourPicker hoursPicker;

    @NonNull
    public final WheelMinutePicker minutesPicker;

    @NonNull
    public final WheelMonthPicker monthPicker;

    @NonNull
    public final View pickerDivider1;

    @NonNull
    public final View pickerDivider2;

    @NonNull
    public final RelativeLayout selectorLine;

    @NonNull
    public final WheelYearPicker yearPicker;

    private SingleDayAndTimePickerBinding(@NonNull FrameLayout rootView, @NonNull WheelAmPmPicker amPmPicker,
            @NonNull WheelDayOfMonthPicker daysOfMonthPicker, @NonNull WheelDayPicker daysPicker,
            @NonNull View dtSelector, @NonNull WheelHourPicker hoursPicker, @NonNull WheelMinutePicker minutesPicker,
            @NonNull WheelMonthPicker monthPicker, @NonNull View pickerDivider1, @NonNull View pickerDivider2,
            @NonNull RelativeLayout selectorLine, @NonNull WheelYearPicker yearPicker) {
        this.rootView = rootView;
        this.amPmPicker = amPmPicker;
        this.daysOfMonthPicker = daysOfMonthPicker;
        this.daysPicker = daysPicker;
        this.dtSelector = dtSelector;
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
        this.monthPicker = monthPicker;
        this.pickerDivider1 = pickerDivider1;
        this.pickerDivider2 = pickerDivider2;
        this.selectorLine = selectorLine;
        this.yearPicker = yearPicker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleDayAndTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent layout parameters to apply to the root,
        // and the result is added to no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleDayAndTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for its layout parameters. Attaching happens in the explicit
        // addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.single_day_and_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleDayAndTimePickerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, and any miss breaks out of this labeled
        // block to the exception below. The lookups therefore stop at the first missing view.
        missingId:
        {
            id = R.id.amPmPicker;
            WheelAmPmPicker amPmPicker = ViewBindings.findChildViewById(rootView, id);
            if (amPmPicker == null) {
                break missingId;
            }

            id = R.id.daysOfMonthPicker;
            WheelDayOfMonthPicker daysOfMonthPicker = ViewBindings.findChildViewById(rootView, id);
            if (daysOfMonthPicker == null) {
                break missingId;
            }

            id = R.id.daysPicker;
            WheelDayPicker daysPicker = ViewBindings.findChildViewById(rootView, id);
            if (daysPicker == null) {
                break missingId;
            }

            // The typed lookups above convert the found view to their declared widget class at
            // assignment. A view of another class under such an id therefore fails with
            // ClassCastException instead of the missing-id message. dtSelector and the two
            // dividers are plain View and accept any class.
            id = R.id.dtSelector;
            View dtSelector = ViewBindings.findChildViewById(rootView, id);
            if (dtSelector == null) {
                break missingId;
            }

            id = R.id.hoursPicker;
            WheelHourPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
            if (hoursPicker == null) {
                break missingId;
            }

            id = R.id.minutesPicker;
            WheelMinutePicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
            if (minutesPicker == null) {
                break missingId;
            }

            id = R.id.monthPicker;
            WheelMonthPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
                break missingId;
            }

            id = R.id.picker_divider_1;
            View pickerDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (pickerDivider1 == null) {
                break missingId;
            }

            id = R.id.picker_divider_2;
            View pickerDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (pickerDivider2 == null) {
                break missingId;
            }

            id = R.id.selector_line;
            RelativeLayout selectorLine = ViewBindings.findChildViewById(rootView, id);
            if (selectorLine == null) {
                break missingId;
            }

            id = R.id.yearPicker;
            WheelYearPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all eleven child lookups succeed. A
            // layout whose root is another class fails here with ClassCastException.
            return new SingleDayAndTimePickerBinding((FrameLayout) rootView, amPmPicker, daysOfMonthPicker,
                    daysPicker, dtSelector, hoursPicker, minutesPicker, monthPicker, pickerDivider1,
                    pickerDivider2, selectorLine, yearPicker);
        }
        // This line is reached only through a break, with id still holding the failed lookup. For
        // example, if hoursPicker is absent, the message names R.id.hoursPicker, and minutesPicker
        // and every later id are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
