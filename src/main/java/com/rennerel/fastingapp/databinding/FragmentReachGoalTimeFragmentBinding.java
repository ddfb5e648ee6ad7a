/*
 * Gives typed access to the views of the goal-weight layout: TextViews, an EditText for the goal
 * weight, two custom seek bars, nested layouts and two plain View fields. An instance can only be
 * built through bind, called directly or from an inflate overload. bind requires all twenty child
 * ids to exist below the root. The private constructor only stores references and sets no
 * listener, text or state, so callers configure behaviour after getting the binding. All fields
 * are final, so a binding stays tied to the view tree it was built from.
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
import com.rennerel.fastingapp.Utils.gaugeseekbar.GaugeSeekBar;
import com.rennerel.fastingapp.Utils.startPointSeekBar.StartPointSeekBar;

public final class FragmentReachGoalTimeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the root view passed to bind itself, not found by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  /**
   * Typed as EditText, so the layout element with id edt_goalweight must be an EditText or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText edtGoalweight;

  /**
   * Uses the custom GaugeSeekBar type; a layout element of another class under this id makes bind
   * throw ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final GaugeSeekBar gaugeSeekBar;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutLbs;

  @NonNull
  public final RelativeLayout layoutOne;

  /**
   * Uses the custom StartPointSeekBar type, with the same class requirement on the layout element
   * with id seekBar.
   */
  @NonNull
  public final StartPointSeekBar seekBar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvGoalWeightUnit;

  @NonNull
  public final TextView tvHowMuchLose;

  @NonNull
  public final TextView tvLoseWeight;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Typed only as View, so any widget class carrying id view satisfies bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Arguments are positional and include twelve TextView parameters, so a reordered call still
   * compiles but binds the wrong views. Keep it in step with the call at the end of bind.
   */
  private FragmentReachGoalTimeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateText, @NonNull EditText edtGoalweight,
      @NonNull GaugeSeekBar gaugeSeekBar, @NonNull RelativeLayout layout,
      @NonNull LinearLayout layoutLbs, @NonNull RelativeLayout layoutOne,
      @NonNull StartPointSeekBar seekBar, @NonNull TextView text1, @NonNull TextView tvContinue,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvGoal, @NonNull TextView tvGoalWeightUnit,
      @NonNull TextView tvHowMuchLose, @NonNull TextView tvLoseWeight, @NonNull TextView tvOne,
      @NonNull TextView tvTwo, @NonNull TextView tvWeight, @NonNull TextView tvWeightUnit,
      @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.edtGoalweight = edtGoalweight;
    this.gaugeSeekBar = gaugeSeekBar;
    this.layout = layout;
    this.layoutLbs = layoutLbs;
    this.layoutOne = layoutOne;
    this.seekBar = seekBar;
    this.text1 = text1;
    this.tvContinue = tvContinue;
    this.tvErrorMessage = tvErrorMessage;
    this.tvGoal = tvGoal;
    this.tvGoalWeightUnit = tvGoalWeightUnit;
    this.tvHowMuchLose = tvHowMuchLose;
    this.tvLoseWeight = tvLoseWeight;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReachGoalTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReachGoalTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the manual addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reach_goal_time_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReachGoalTimeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Twenty lookups follow, in field order, and id always holds the one just tried, so a break
      // leaves it naming the first missing view. For example, if tv_goal is absent, the eleventh
      // lookup breaks, the nine after it never run, and the message names tv_goal.
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.edt_goalweight;
      EditText edtGoalweight = ViewBindings.findChildViewById(rootView, id);
      if (edtGoalweight == null) {
        break missingId;
      }

      id = R.id.gaugeSeekBar;
      GaugeSeekBar gaugeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (gaugeSeekBar == null) {
        break missingId;
      }

      id = R.id.layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, so this id
      // must sit on a child. The root is reached only through the cast at the end.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.seekBar;
      StartPointSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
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

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_goal_weight_unit;
      TextView tvGoalWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_how_much_lose;
      TextView tvHowMuchLose = ViewBindings.findChildViewById(rootView, id);
      if (tvHowMuchLose == null) {
        break missingId;
      }

      id = R.id.tv_lose_weight;
      TextView tvLoseWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvLoseWeight == null) {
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

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child id is reported before
      // a wrong root type would throw ClassCastException.
      return new FragmentReachGoalTimeFragmentBinding((RelativeLayout) rootView, dateText,
          edtGoalweight, gaugeSeekBar, layout, layoutLbs, layoutOne, seekBar, text1, tvContinue,
          tvErrorMessage, tvGoal, tvGoalWeightUnit, tvHowMuchLose, tvLoseWeight, tvOne, tvTwo,
          tvWeight, tvWeightUnit, view, view1);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException instead of
    // reaching this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
