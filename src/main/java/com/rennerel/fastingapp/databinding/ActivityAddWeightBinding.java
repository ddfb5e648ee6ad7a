/*
 * Binds the add-weight layout so callers reach its ten child views through typed public final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind, and a caller can also pass an existing tree to bind directly. bind resolves each child id
 * in a fixed sequence and runs the private constructor only once every view is found. The first
 * absent id ends bind with a NullPointerException that names it, so a returned binding has every
 * field set.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class ActivityAddWeightBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind was given, narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtWeight;

  @NonNull
  public final RelativeLayout layoutCancelSave;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutWeight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtWeight;

  /**
   * Private, so bind is the only caller, and it passes arguments in exactly this order; several
   * neighbours share a type, so swapping two would still compile but wire the wrong view to a
   * field.
   */
  private ActivityAddWeightBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtWeight,
      @NonNull RelativeLayout layoutCancelSave, @NonNull LinearLayout layoutDate,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayout layoutWeight,
      @NonNull TextView tvCancel, @NonNull TextView tvDate, @NonNull TextView tvSave,
      @NonNull TextView txtDate, @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.edtWeight = edtWeight;
    this.layoutCancelSave = layoutCancelSave;
    this.layoutDate = layoutDate;
    this.layoutMain = layoutMain;
    this.layoutWeight = layoutWeight;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.txtDate = txtDate;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind needs,
    // while parent still supplies layout params; attaching happens separately below, and a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Only the first absent id is reported: if both layout_date and tv_save were absent, the
      // message would name layout_date, because it is checked earlier.
      id = R.id.edt_weight;
      EditText edtWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.layout_cancel_save;
      RelativeLayout layoutCancelSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelSave == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      LinearLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_weight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityAddWeightBinding((RelativeLayout) rootView, edtWeight, layoutCancelSave,
          layoutDate, layoutMain, layoutWeight, tvCancel, tvDate, tvSave, txtDate, txtWeight);
    }
    // getResourceName renders the int id in its package:id/entry form for the message; this local
    // reuses the label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
