/*
 * Binds the goal weight layout to sixteen typed views, including the two EditText fields and the
 * error row. inflate turns the layout resource into a view tree and passes its root to bind. bind
 * looks up every view by id, in a fixed order, and stops at the first one not found. On success it
 * builds an immutable holder whose fields are all non-null; on failure it throws a
 * NullPointerException naming the missing id. The class shares no state between instances, and
 * each call to inflate or bind returns a new object.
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

public final class GoalWeightFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the root it is given to RelativeLayout
   * before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtKg;

  @NonNull
  public final EditText edtLbs;

  @NonNull
  public final LinearLayout layoutKg;

  @NonNull
  public final LinearLayout layoutKgLbs;

  @NonNull
  public final LinearLayout layoutLbs;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout rlSetError;

  /**
   * Typed as android.widget.ScrollView. The welcome layout binds the same R.id.scroll name as a
   * NestedScrollView, so each binding casts the id to its own layout's type.
   */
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

  @NonNull
  public final TextView tvWeightKg;

  @NonNull
  public final TextView tvWeightLbs;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * bind calls this only after all sixteen lookups succeed, so the public fields can be used
   * without null checks.
   */
  private GoalWeightFragmentBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtKg,
      @NonNull EditText edtLbs, @NonNull LinearLayout layoutKg, @NonNull LinearLayout layoutKgLbs,
      @NonNull LinearLayout layoutLbs, @NonNull RelativeLayout layoutOne,
      @NonNull RelativeLayout rlSetError, @NonNull ScrollView scroll, @NonNull TextView tvContinue,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvHeightUnit, @NonNull TextView tvKg,
      @NonNull TextView tvLbs, @NonNull TextView tvWeightKg, @NonNull TextView tvWeightLbs,
      @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.edtKg = edtKg;
    this.edtLbs = edtLbs;
    this.layoutKg = layoutKg;
    this.layoutKgLbs = layoutKgLbs;
    this.layoutLbs = layoutLbs;
    this.layoutOne = layoutOne;
    this.rlSetError = rlSetError;
    this.scroll = scroll;
    this.tvContinue = tvContinue;
    this.tvErrorMessage = tvErrorMessage;
    this.tvHeightUnit = tvHeightUnit;
    this.tvKg = tvKg;
    this.tvLbs = tvLbs;
    this.tvWeightKg = tvWeightKg;
    this.tvWeightLbs = tvWeightLbs;
    this.tvWeightUnit = tvWeightUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalWeightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root; the caller adds it to a container later,
    // or returns it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalWeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, not parent. A non-null
    // parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.goal_weight_fragment, parent, false);
    // Attaching is a separate step so that the value passed to bind is always the inflated root.
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalWeightFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it identifies the view that was not found.
      // Reordering these steps changes which id is reported when several are absent.
      id = R.id.edt_kg;
      // findChildViewById returns null if no view below rootView has the id. The generic result is
      // cast to EditText here, so a different view type with this id throws ClassCastException.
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
      LinearLayout layoutKg = ViewBindings.findChildViewById(rootView, id);
      if (layoutKg == null) {
        break missingId;
      }

      id = R.id.layout_kg_lbs;
      LinearLayout layoutKgLbs = ViewBindings.findChildViewById(rootView, id);
      if (layoutKgLbs == null) {
        break missingId;
      }

      id = R.id.layout_lbs;
      LinearLayout layoutLbs = ViewBindings.findChildViewById(rootView, id);
      if (layoutLbs == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.rl_setError;
      RelativeLayout rlSetError = ViewBindings.findChildViewById(rootView, id);
      if (rlSetError == null) {
        break missingId;
      }

      id = R.id.scroll;
      // The cast here is to ScrollView; if this layout's scroll view is some other class, this
      // line throws ClassCastException, not the missing-view error.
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

      id = R.id.tv_weight_kg;
      TextView tvWeightKg = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightKg == null) {
        break missingId;
      }

      id = R.id.tv_weight_lbs;
      TextView tvWeightLbs = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightLbs == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // Runs only after every check passed. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new GoalWeightFragmentBinding((RelativeLayout) rootView, edtKg, edtLbs, layoutKg,
          layoutKgLbs, layoutLbs, layoutOne, rlSetError, scroll, tvContinue, tvErrorMessage,
          tvHeightUnit, tvKg, tvLbs, tvWeightKg, tvWeightLbs, tvWeightUnit);
    }
    // For example, "com.rennerel.fastingapp:id/tv_weight_unit" when only that TextView is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The reported name comes from the app's resources. If edt_kg is missing, the message names
    // edt_kg even when other views are missing too, since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
