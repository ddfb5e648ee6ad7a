/*
 * Gives typed access to the layout_unit_change layout: a RelativeLayout root, a nested
 * RelativeLayout and two text views. bind makes three id lookups; the rlMain field is not looked
 * up but is the root itself, so rlMain and getRoot() return the same object. inflate builds the
 * tree and passes it to bind, and any missing child ends in a NullPointerException naming it.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class LayoutUnitChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutUnitChange;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvKgCm;

  @NonNull
  public final TextView tvLbsFtInch;

  private LayoutUnitChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutUnitChange, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvKgCm, @NonNull TextView tvLbsFtInch) {
    this.rootView = rootView;
    this.layoutUnitChange = layoutUnitChange;
    this.rlMain = rlMain;
    this.tvKgCm = tvKgCm;
    this.tvLbsFtInch = tvLbsFtInch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnitChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnitChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params come from it even though attaching happens separately;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_unit_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnitChangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layout_unit_change;
      RelativeLayout layoutUnitChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitChange == null) {
        break missingId;
      }

      // No lookup or null check here: the root view serves as rlMain, and id is left unchanged
      // since nothing can be missing at this step.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_kg_cm;
      TextView tvKgCm = ViewBindings.findChildViewById(rootView, id);
      if (tvKgCm == null) {
        break missingId;
      }

      id = R.id.tv_lbs_ft_inch;
      TextView tvLbsFtInch = ViewBindings.findChildViewById(rootView, id);
      if (tvLbsFtInch == null) {
        break missingId;
      }

      return new LayoutUnitChangeBinding((RelativeLayout) rootView, layoutUnitChange, rlMain, tvKgCm,
          tvLbsFtInch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
