/*
 * Builds a date-and-time picker dialog from options the Builder collects. The constructor inflates
 * a bottom-sheet or plain layout and applies the minimum and default dates to the picker. It
 * styles the OK button and can give the view a rounded background, then wraps the view in a
 * BottomSheetDialog or a title-less Dialog. Pressing OK passes the picker's date to the listener,
 * if one was set, and dismisses the dialog; Builder.display constructs and shows it in one call.
 */
package com.rennerel.fastingapp.Utils.dateTimePicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.dateTimePicker.SingleDateAndTimePicker;

import java.util.Date;

/**
 * A dialog (or a bottom sheet) holding a SingleDateAndTimePicker and an OK button; OK hands the
 * chosen date to the Listener and closes the dialog. Built and shown with the Builder.
 */
public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    private final Dialog dialog;

    private SingleDateAndTimePickerDialog(Builder builder) {
        Context context = builder.context;
        View view = LayoutInflater.from(context).inflate(
                builder.bottomSheet ? R.layout.bottom_sheet_picker_bottom_sheet : R.layout.bottom_sheet_picker, null);
        SingleDateAndTimePicker picker = view.findViewById(R.id.picker);
        // The minimum is set before the default, so setDefaultDate clamps against it: a default
        // earlier than minDate shows minDate instead.
        if (builder.minDate != null) {
            picker.setMinDate(builder.minDate);
        }
        if (builder.defaultDate != null) {
            picker.setDefaultDate(builder.defaultDate);
        }
        view.findViewById(R.id.sheetTitle).setVisibility(View.GONE);
        TextView buttonOk = view.findViewById(R.id.buttonOk);
        buttonOk.setText(context.getString(R.string.str_ok));
        if (builder.mainColor != null) {
            buttonOk.setBackgroundColor(builder.mainColor);
        }
        if (builder.curved) {
            // Converts 16 dp to pixels, for example 32 px at density 2.
            float radius = 16 * context.getResources().getDisplayMetrics().density;
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            // setCornerRadii takes x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so the bottom-sheet array rounds only the top two corners.
            background.setCornerRadii(builder.bottomSheet
                    ? new float[]{radius, radius, radius, radius, 0, 0, 0, 0}
                    : new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            view.setBackground(background);
        }

        if (builder.bottomSheet) {
            dialog = new BottomSheetDialog(context);
        } else {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setContentView(view);
        // Makes the window background transparent so the window's own background does not fill the
        // rounded corners of the view.
        if (builder.curved && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Copied into a local, so calling Builder.listener after display does not change the
        // listener of an already built dialog.
        Listener listener = builder.listener;
        buttonOk.setOnClickListener(v -> {
            if (listener != null) {
                // getDate reads the wheels to the minute, with seconds 0, clamped to any minimum.
                listener.onDateSelected(picker.getDate());
            }
            dialog.dismiss();
        });
    }

    private void display() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private boolean bottomSheet;
        private boolean curved;
        private Date defaultDate;
        private Date minDate;
        /**
         * Boxed so that null means no colour was given and the button keeps the layout's
         * background.
         */
        private Integer mainColor;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Shows the picker as a sheet at the bottom of the screen instead of a centred dialog.
         */
        public Builder bottomSheet() {
            bottomSheet = true;
            return this;
        }

        /**
         * Rounds the dialog's corners (the top ones on a bottom sheet).
         */
        public Builder curved() {
            curved = true;
            return this;
        }

        public Builder defaultDate(Date defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        /**
         * The earliest date that can be picked.
         */
        public Builder minDateRange(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        /**
         * The colour of the OK button.
         */
        public Builder mainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds the dialog and shows it.
         */
        public SingleDateAndTimePickerDialog display() {
            // Each call builds and shows a new dialog, so calling it twice gives two separate
            // dialogs.
            SingleDateAndTimePickerDialog dialog = new SingleDateAndTimePickerDialog(this);
            dialog.display();
            return dialog;
        }
    }
}
