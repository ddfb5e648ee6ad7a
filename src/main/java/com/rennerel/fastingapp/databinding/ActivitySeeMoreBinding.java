/*
 * Holds typed references to the required views of the activity_see_more layout, including one bar
 * chart, one animation view and one row layout for each of week, month and year, a segmented
 * button group, and paired left and right label and value texts. The inflate overloads inflate the
 * layout and pass the root to bind. bind can also wrap a tree inflated elsewhere. bind resolves
 * the twenty-one child ids one after another and builds the holder only if every one is found;
 * otherwise it throws with the name of the first missing id. getRoot hands back the RelativeLayout
 * root, and every field stays fixed after construction.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.rennerel.fastingapp.R;

public final class ActivitySeeMoreBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to RelativeLayout; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Lottie animation views for month, week and year, one matched to each BarChart below by name.
   */
  @NonNull
  public final LottieAnimationView animationViewMonth;

  @NonNull
  public final LottieAnimationView animationViewWeek;

  @NonNull
  public final LottieAnimationView animationViewYear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final RelativeLayout layoutTwo;

  /**
   * Bar charts from the MPAndroidChart library; each is a child found by id like the other views,
   * and bind only resolves it.
   */
  @NonNull
  public final BarChart monthChart;

  @NonNull
  public final RelativeLayout rlMonth;

  @NonNull
  public final RelativeLayout rlWeek;

  @NonNull
  public final RelativeLayout rlYear;

  /**
   * Both the group and the single button come from the segmented button library, and each is
   * looked up by its own id.
   */
  @NonNull
  public final SegmentedButton sbAll;

  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroup;

  @NonNull
  public final TextView tvGraphFrom;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvRightValue;

  @NonNull
  public final TextView txtDisplayAll;

  @NonNull
  public final BarChart weekChart;

  @NonNull
  public final BarChart yearChart;

  /**
   * Private so every instance has passed through bind's null checks; the parameters follow the
   * same name order as the lookups.
   */
  private ActivitySeeMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationViewMonth,
      @NonNull LottieAnimationView animationViewWeek,
      @NonNull LottieAnimationView animationViewYear, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutOne, @NonNull RelativeLayout layoutThree,
      @NonNull RelativeLayout layoutTwo, @NonNull BarChart monthChart,
      @NonNull RelativeLayout rlMonth, @NonNull RelativeLayout rlWeek,
      @NonNull RelativeLayout rlYear, @NonNull SegmentedButton sbAll,
      @NonNull SegmentedButtonGroup segmentedButtonGroup, @NonNull TextView tvGraphFrom,
      @NonNull TextView tvLeftLabel, @NonNull TextView tvLeftValue, @NonNull TextView tvRightLabel,
      @NonNull TextView tvRightValue, @NonNull TextView txtDisplayAll,
      @NonNull BarChart weekChart, @NonNull BarChart yearChart) {
    this.rootView = rootView;
    this.animationViewMonth = animationViewMonth;
    this.animationViewWeek = animationViewWeek;
    this.animationViewYear = animationViewYear;
    this.ivBack = ivBack;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.monthChart = monthChart;
    this.rlMonth = rlMonth;
    this.rlWeek = rlWeek;
    this.rlYear = rlYear;
    this.sbAll = sbAll;
    this.segmentedButtonGroup = segmentedButtonGroup;
    this.tvGraphFrom = tvGraphFrom;
    this.tvLeftLabel = tvLeftLabel;
    this.tvLeftValue = tvLeftValue;
    this.tvRightLabel = tvRightLabel;
    this.tvRightValue = tvRightValue;
    this.txtDisplayAll = txtDisplayAll;
    this.weekChart = weekChart;
    this.yearChart = yearChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true it is added
    // afterwards, so a null parent with a true flag throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after an attach, the root is left inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySeeMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in name order, so the animation views come first and yearChart last; when
    // several views are missing, the reported one is the first in that order.
    missingId: {
      id = R.id.animation_view_month;
      // findChildViewById searches beneath rootView and returns null when nothing carries the id,
      // which sends control out of the block.
      LottieAnimationView animationViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (animationViewMonth == null) {
        break missingId;
      }

      id = R.id.animation_view_week;
      LottieAnimationView animationViewWeek = ViewBindings.findChildViewById(rootView, id);
      if (animationViewWeek == null) {
        break missingId;
      }

      id = R.id.animation_view_year;
      LottieAnimationView animationViewYear = ViewBindings.findChildViewById(rootView, id);
      if (animationViewYear == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_three;
      RelativeLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_two;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.monthChart;
      // Ids such as monthChart and tv_graphFrom keep their mixed case, and the field names here
      // follow them exactly.
      BarChart monthChart = ViewBindings.findChildViewById(rootView, id);
      if (monthChart == null) {
        break missingId;
      }

      id = R.id.rl_month;
      RelativeLayout rlMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlMonth == null) {
        break missingId;
      }

      id = R.id.rl_week;
      RelativeLayout rlWeek = ViewBindings.findChildViewById(rootView, id);
      if (rlWeek == null) {
        break missingId;
      }

      id = R.id.rl_year;
      RelativeLayout rlYear = ViewBindings.findChildViewById(rootView, id);
      if (rlYear == null) {
        break missingId;
      }

      id = R.id.sb_all;
      // A view found under this id must be a SegmentedButton; a different class throws
      // ClassCastException on assignment rather than reaching the missing-view path.
      SegmentedButton sbAll = ViewBindings.findChildViewById(rootView, id);
      if (sbAll == null) {
        break missingId;
      }

      id = R.id.segmentedButtonGroup;
      SegmentedButtonGroup segmentedButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroup == null) {
        break missingId;
      }

      id = R.id.tv_graphFrom;
      TextView tvGraphFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphFrom == null) {
        break missingId;
      }

      id = R.id.tv_left_label;
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = R.id.tv_left_value;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_right_label;
      TextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      id = R.id.txt_displayAll;
      TextView txtDisplayAll = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayAll == null) {
        break missingId;
      }

      id = R.id.weekChart;
      BarChart weekChart = ViewBindings.findChildViewById(rootView, id);
      if (weekChart == null) {
        break missingId;
      }

      id = R.id.yearChart;
      BarChart yearChart = ViewBindings.findChildViewById(rootView, id);
      if (yearChart == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the cast throws ClassCastException if
      // the inflated root is not a RelativeLayout.
      return new ActivitySeeMoreBinding((RelativeLayout) rootView, animationViewMonth,
          animationViewWeek, animationViewYear, ivBack, layoutOne, layoutThree, layoutTwo,
          monthChart, rlMonth, rlWeek, rlYear, sbAll, segmentedButtonGroup, tvGraphFrom,
          tvLeftLabel, tvLeftValue, tvRightLabel, tvRightValue, txtDisplayAll, weekChart, yearChart);
    }
    // Example: if every view through tv_right_label is found but tv_right_value is not, id holds
    // R.id.tv_right_value and the message ends with package:id/tv_right_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so it propagates through inflate to the caller
    // without any declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
