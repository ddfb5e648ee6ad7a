/*
 * Holds typed references to the views of termsprivacy_fragment: a RelativeLayout toolbar, two text
 * views and a WebView under a RelativeLayout root. inflate builds the view tree and passes its
 * root to bind. bind resolves the four child ids in order and returns the holder only if every one
 * is found. Otherwise it throws, naming the first missing id.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class TermsprivacyFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final TextView txtClose;

    @NonNull
    public final TextView txtLabel;

    /**
     * Only the reference is kept. Nothing in this class loads content into the WebView or
     * configures it.
     */
    @NonNull
    public final WebView webData;

    private TermsprivacyFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlToolbar,
            @NonNull TextView txtClose, @NonNull TextView txtLabel, @NonNull WebView webData) {
        this.rootView = rootView;
        this.rlToolbar = rlToolbar;
        this.txtClose = txtClose;
        this.txtLabel = txtLabel;
        this.webData = webData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TermsprivacyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload yields a detached root with no parent layout parameters applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TermsprivacyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater use parent's layout parameters while leaving
        // attachment to addView. That call requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.termsprivacy_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TermsprivacyFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it on the failed lookup. The order
        // rl_toolbar, txt_close, txt_label, web_data decides which id gets reported.
        missingId:
        {
            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.txt_close;
            TextView txtClose = ViewBindings.findChildViewById(rootView, id);
            if (txtClose == null) {
                break missingId;
            }

            id = R.id.txt_label;
            TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel == null) {
                break missingId;
            }

            // web_data is checked last. If both txt_label and web_data are absent, the exception
            // names txt_label.
            id = R.id.web_data;
            WebView webData = ViewBindings.findChildViewById(rootView, id);
            if (webData == null) {
                break missingId;
            }

            // The root cast to RelativeLayout comes after all four children are found. A root of
            // another class throws ClassCastException here.
            return new TermsprivacyFragmentBinding((RelativeLayout) rootView, rlToolbar, txtClose,
                    txtLabel, webData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
