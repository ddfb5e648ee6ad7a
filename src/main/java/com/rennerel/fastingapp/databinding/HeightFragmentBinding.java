/*
 * Gives typed access to the views of the height_fragment layout. inflate builds the tree from
 * R.layout.height_fragment, attaches it to a parent only on request, and passes the root to bind.
 * bind looks up fifteen child views by id and hands them, with the root, to the private
 * constructor. Each field is final, so one binding holds the same view objects for its whole life.
 * Binding stops with a NullPointerException naming the first id not found.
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

public final class HeightFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the view bind received, cast to
   * RelativeLayout, and the top of the tree every public field was searched in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtCm;

  @NonNull
  public final EditText edtFt;

  @NonNull
  public final EditText edtInch;

  @NonNull
  public final RelativeLayout layoutCm;

  @NonNull
  public final LinearLayout layoutFtCm;

  @NonNull
  public final RelativeLayout layoutFtin;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvFt;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvHeightUnitFt;

  @NonNull
  public final TextView tvHeightUnitInch;

  @NonNull
  public final View view1;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null; the constructor itself only stores the references.
   */
  private HeightFragmentBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtCm,
      @NonNull EditText edtFt, @NonNull EditText edtInch, @NonNull RelativeLayout layoutCm,
      @NonNull LinearLayout layoutFtCm, @NonNull RelativeLayout layoutFtin,
      @NonNull RelativeLayout layoutOne, @NonNull TextView tvCm, @NonNull TextView tvContinue,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvFt, @NonNull TextView tvHeightUnit,
      @NonNull TextView tvHeightUnitFt, @NonNull TextView tvHeightUnitInch, @NonNull View view1) {
    this.rootView = rootView;
    this.edtCm = edtCm;
    this.edtFt = edtFt;
    this.edtInch = edtInch;
    this.layoutCm = layoutCm;
    this.layoutFtCm = layoutFtCm;
    this.layoutFtin = layoutFtin;
    this.layoutOne = layoutOne;
    this.tvCm = tvCm;
    this.tvContinue = tvContinue;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFt = tvFt;
    this.tvHeightUnit = tvHeightUnit;
    this.tvHeightUnitFt = tvHeightUnitFt;
    this.tvHeightUnitInch = tvHeightUnitInch;
    this.view1 = view1;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root element's layout_ attributes into
   * LayoutParams, and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static HeightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams built for it. attachToRoot stays false
    // because LayoutInflater would otherwise return the parent, and bind needs the inflated root
    // itself.
    View root = inflater.inflate(R.layout.height_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeightFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets a failed lookup skip the constructor call. id is set before each
    // lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.edt_cm;
      EditText edtCm = ViewBindings.findChildViewById(rootView, id);
      if (edtCm == null) {
        break missingId;
      }

      id = R.id.edt_ft;
      EditText edtFt = ViewBindings.findChildViewById(rootView, id);
      if (edtFt == null) {
        break missingId;
      }

      id = R.id.edt_inch;
      EditText edtInch = ViewBindings.findChildViewById(rootView, id);
      if (edtInch == null) {
        break missingId;
      }

      id = R.id.layout_cm;
      RelativeLayout layoutCm = ViewBindings.findChildViewById(rootView, id);
      if (layoutCm == null) {
        break missingId;
      }

      id = R.id.layout_ft_cm;
      LinearLayout layoutFtCm = ViewBindings.findChildViewById(rootView, id);
      if (layoutFtCm == null) {
        break missingId;
      }

      id = R.id.layout_ftin;
      RelativeLayout layoutFtin = ViewBindings.findChildViewById(rootView, id);
      if (layoutFtin == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.tv_cm;
      TextView tvCm = ViewBindings.findChildViewById(rootView, id);
      if (tvCm == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_ft;
      TextView tvFt = ViewBindings.findChildViewById(rootView, id);
      if (tvFt == null) {
        break missingId;
      }

      id = R.id.tv_height_unit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_height_unit_ft;
      TextView tvHeightUnitFt = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnitFt == null) {
        break missingId;
      }

      id = R.id.tv_height_unit_inch;
      TextView tvHeightUnitInch = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnitInch == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The cast throws ClassCastException
      // if bind was given a root that is not a RelativeLayout.
      return new HeightFragmentBinding((RelativeLayout) rootView, edtCm, edtFt, edtInch, layoutCm,
          layoutFtCm, layoutFtin, layoutOne, tvCm, tvContinue, tvErrorMessage, tvFt, tvHeightUnit,
          tvHeightUnitFt, tvHeightUnitInch, view1);
    }
    // Example: if edt_cm is found but edt_ft is not, id is R.id.edt_ft here, and the message ends
    // with a name of the form package:id/edt_ft. The later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
