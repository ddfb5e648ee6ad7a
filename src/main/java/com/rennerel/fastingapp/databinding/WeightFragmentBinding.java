/*
 * Inflates the weight_fragment layout and binds thirteen required descendants: two EditTexts, five
 * TextViews, a ScrollView, a plain View, and RelativeLayout and LinearLayout containers. Control
 * passes from inflate to bind, which resolves each id in order. bind stops at the first null and
 * reports that id by resource name; otherwise it calls the private constructor. The resulting
 * fields are final and non-null, and the root is reached through getRoot.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class WeightFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtKg;

  @NonNull
  public final EditText edtLbs;

  @NonNull
  public final RelativeLayout layoutKg;

  @NonNull
  public final LinearLayout layoutKgLbs;

  @NonNull
  public final RelativeLayout layoutLbs;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvLbs;

  /**
   * Bound as a plain View, so any view class under the view1 id satisfies bind; callers get no
   * subclass methods without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only way shown to create an instance, and bind passes a non-null view
   * for every parameter.
   */
  private WeightFragmentBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtKg,
      @NonNull EditText edtLbs, @NonNull RelativeLayout layoutKg,
      @NonNull LinearLayout layoutKgLbs, @NonNull RelativeLayout layoutLbs,
      @NonNull RelativeLayout layoutOne, @NonNull ScrollView scroll, @NonNull TextView tvContinue,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvHeightUnit, @NonNull TextView tvKg,
      @NonNull TextView tvLbs, @NonNull View view1) {
    this.rootView = rootView;
    this.edtKg = edtKg;
    this.edtLbs = edtLbs;
    this.layoutKg = layoutKg;
    this.layoutKgLbs = layoutKgLbs;
    this.layoutLbs = layoutLbs;
    this.layoutOne = layoutOne;
    this.scroll = scroll;
    this.tvContinue = tvContinue;
    this.tvErrorMessage = tvErrorMessage;
    this.tvHeightUnit = tvHeightUnit;
    this.tvKg = tvKg;
    this.tvLbs = tvLbs;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root; the parent, when
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.weight_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Each lookup first stores its id in id, which the code after the block reads if this lookup
      // breaks out.
      id = R.id.edt_kg;
      // If the view under edt_kg is not an EditText, the result is a ClassCastException instead of
      // the missing-view message.
      EditText edtKg = ViewBindings.findChildViewById(rootView, id);
      if (edtKg == null) {
        break missingId;
      }

      id = R.id.edt_lbs;
      EditText edtLbs = ViewBindings.findChildViewById(rootView, id);
      if (edtLbs == null) {
        break missingId;
      }

      id = R.id.layout_kg;
      RelativeLayout layoutKg = ViewBindings.findChildViewById(rootView, id);
      if (layoutKg == null) {
        break missingId;
      }

      id = R.id.layout_kg_lbs;
      LinearLayout layoutKgLbs = ViewBindings.findChildViewById(rootView, id);
      if (layoutKgLbs == null) {
        break missingId;
      }

      id = R.id.layout_lbs;
      RelativeLayout layoutLbs = ViewBindings.findChildViewById(rootView, id);
      if (layoutLbs == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      id = R.id.tv_height_unit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_kg;
      TextView tvKg = ViewBindings.findChildViewById(rootView, id);
      if (tvKg == null) {
        break missingId;
      }

      id = R.id.tv_lbs;
      TextView tvLbs = ViewBindings.findChildViewById(rootView, id);
      if (tvLbs == null) {
        break missingId;
      }

      id = R.id.view1;
      // No type check beyond View, so this lookup fails only when no descendant has the view1 id.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise it throws ClassCastException.
      return new WeightFragmentBinding((RelativeLayout) rootView, edtKg, edtLbs, layoutKg,
          layoutKgLbs, layoutLbs, layoutOne, scroll, tvContinue, tvErrorMessage, tvHeightUnit,
          tvKg, tvLbs, view1);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
