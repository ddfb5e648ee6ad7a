package com.rennerel.fastingapp.Loader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.rennerel.fastingapp.R;

/**
 * A "please wait" dialog with a progress bar over a dimmed screen (layout please_wait_loader_loader).
 * It cannot be cancelled by the user; the screen that shows it dismisses it.
 */
public class please_wait_loader extends Dialog {

    public please_wait_loader(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.please_wait_loader_loader);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
    }
}
