/*
 * Holds typed references into the layout_weightstepwater_history layout, whose root is a
 * LinearLayout containing a RelativeLayout and two text views. Unlike the RelativeLayout-rooted
 * bindings, getRoot() and the cast in bind use LinearLayout. bind looks up three children by id
 * and reuses the root as llMain, so llMain and getRoot() are the same view. A missing child throws
 * with its resource name.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class LayoutWeightstepwaterHistoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the inflated root is any other
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtVal;

  private LayoutWeightstepwaterHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayout llMain, @NonNull TextView txtDate,
      @NonNull TextView txtVal) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.llMain = llMain;
    this.txtDate = txtDate;
    this.txtVal = txtVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightstepwaterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightstepwaterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.layout_weightstepwater_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightstepwaterHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // This lookup runs first, so if layoutMain is missing it is the one reported even when later
      // views are also absent.
      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // llMain is the root itself, so no lookup or null check is needed for it.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_val;
      TextView txtVal = ViewBindings.findChildViewById(rootView, id);
      if (txtVal == null) {
        break missingId;
      }

      return new LayoutWeightstepwaterHistoryBinding((LinearLayout) rootView, layoutMain, llMain,
          txtDate, txtVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
