/*
 * Shows a dialog listing the repeat options from the repeat_array resource. Tapping one passes the
 * dialog, the tapped index and its label to the host, which must implement
 * RepeatSelectionListener.
 */
package com.rennerel.fastingapp.Reminder_view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

public class RepeatSelector extends DialogFragment {
    String[] repeatArray = null;
    RepeatSelectionListener listener;
    private CustomSharedPreference Pref;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context is cast directly, so a host that does not implement the interface
        // throws ClassCastException here.
        listener = (RepeatSelectionListener) context;
        Pref=new CustomSharedPreference(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The array loads before the items are set, so the index the click gives maps into this
        // same array.
        repeatArray = getResources().getStringArray(R.array.repeat_array);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Dialog);
        builder.setItems(repeatArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                listener.onRepeatSelection(RepeatSelector.this, which, repeatArray[which]);

            }
        });
        AlertDialog dialog = builder.create();
        return dialog;
    }

    /**
     * Implemented by the host to get the chosen index and its label from repeat_array.
     */
    public interface RepeatSelectionListener {
        void onRepeatSelection(DialogFragment dialog, int which, String repeat);
    }
}
