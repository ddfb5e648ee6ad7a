/*
 * Binds the views of the dialog_water_complete layout to typed fields so callers reach them
 * without their own lookups. Both inflate overloads build the view tree and hand its root to bind,
 * which finds the five required children by ID and builds the instance. bind can also be called
 * directly on a root that is already inflated. A missing child stops construction with a
 * NullPointerException naming that ID, so a returned binding holds every view.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class DialogWaterCompleteBinding implements ViewBinding {
  /**
   * Returned through getRoot, and typed RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final CardView realtiveLayoutPopup;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvYes;

  private DialogWaterCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull CardView realtiveLayoutPopup,
      @NonNull TextView tvOne, @NonNull TextView tvTwo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.layout = layout;
    this.realtiveLayoutPopup = realtiveLayoutPopup;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaterCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaterCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create fitting layout params. Attaching happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_water_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaterCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.realtive_layout_popup;
      CardView realtiveLayoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (realtiveLayoutPopup == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogWaterCompleteBinding((RelativeLayout) rootView, layout,
          realtiveLayoutPopup, tvOne, tvTwo, tvYes);
    }
    // Reached only through a break, so id holds the first ID that failed: if tv_one and tv_two
    // were both absent, tv_one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
