/*
 * Gives typed, non-null access to the views of the analytics_fragment layout. inflate turns the
 * layout resource into a view tree, and bind walks that tree looking up each expected id; only
 * when every lookup succeeds does the private constructor store the results in final public
 * fields. The lookups run in a fixed order inside one labeled block, so the first absent id stops
 * the walk and becomes a NullPointerException naming that resource, and no half-filled binding is
 * ever returned. The root of the tree must be a RelativeLayout, since bind casts it to that type
 * and getRoot returns it as that type. Each call to inflate or bind builds a new object over
 * whatever views it is handed; instances share nothing.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.rennerel.fastingapp.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through getRoot
 * without knowing this concrete layout. Every field is assigned once in the constructor and never
 * reassigned, so each reference stays tied to the tree the instance was bound to.
 */
public final class AnalyticsFragmentBinding implements ViewBinding {
  /**
   * The top-level view of the bound tree, kept private and exposed only through getRoot. Its
   * static type comes from the cast in bind, so a layout whose root is a different ViewGroup
   * cannot produce an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Twelve Lottie views follow, one for each pairing of Fast, Step, Water and Weight with Month,
   * Week and Year. Each holds the view found under the matching animation_view_* id, and the field
   * names keep the same pairing.
   */
  @NonNull
  public final LottieAnimationView animationViewFastMonth;

  @NonNull
  public final LottieAnimationView animationViewFastWeek;

  @NonNull
  public final LottieAnimationView animationViewFastYear;

  @NonNull
  public final LottieAnimationView animationViewStepMonth;

  @NonNull
  public final LottieAnimationView animationViewStepWeek;

  @NonNull
  public final LottieAnimationView animationViewStepYear;

  @NonNull
  public final LottieAnimationView animationViewWaterMonth;

  @NonNull
  public final LottieAnimationView animationViewWaterWeek;

  @NonNull
  public final LottieAnimationView animationViewWaterYear;

  @NonNull
  public final LottieAnimationView animationViewWeightMonth;

  @NonNull
  public final LottieAnimationView animationViewWeightWeek;

  @NonNull
  public final LottieAnimationView animationViewWeightYear;

  /**
   * The four CardView fields hold the views with ids cv_fastinghours, cv_stepdeatils,
   * cv_waterdeatils and cv_weightdeatils. Each field name is the camel-case form of its id with
   * the spelling unchanged, so a search for either form leads to the other.
   */
  @NonNull
  public final CardView cvFastinghours;

  @NonNull
  public final CardView cvStepdeatils;

  @NonNull
  public final CardView cvWaterdeatils;

  @NonNull
  public final CardView cvWeightdeatils;

  /**
   * Each RelativeLayout field from here to layoutWeightChart maps to a layout_* id made of the
   * same words. These are containers inside the root and are distinct from rootView, even though
   * they share its type.
   */
  @NonNull
  public final RelativeLayout layoutAddFast;

  @NonNull
  public final RelativeLayout layoutAddWeight;

  @NonNull
  public final RelativeLayout layoutFastChart;

  @NonNull
  public final RelativeLayout layoutFasting;

  @NonNull
  public final RelativeLayout layoutFour;

  @NonNull
  public final RelativeLayout layoutHistory;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutOverview;

  @NonNull
  public final RelativeLayout layoutSagment;

  @NonNull
  public final RelativeLayout layoutSeven;

  @NonNull
  public final RelativeLayout layoutSix;

  @NonNull
  public final RelativeLayout layoutStatistics;

  @NonNull
  public final RelativeLayout layoutStep;

  @NonNull
  public final RelativeLayout layoutStepChart;

  @NonNull
  public final RelativeLayout layoutStepdetail;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final RelativeLayout layoutWater;

  @NonNull
  public final RelativeLayout layoutWaterChart;

  @NonNull
  public final RelativeLayout layoutWeight;

  @NonNull
  public final RelativeLayout layoutWeightChart;

  /**
   * Four LinearLayout containers, found under the ll_active, ll_complete, ll_fast and ll_trophy
   * ids.
   */
  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llFast;

  @NonNull
  public final LinearLayout llTrophy;

  /**
   * There are twelve bar-chart fields in all, in month, week and year variants, each with one
   * unsuffixed chart plus Step, Water and Weight charts. Unlike most ids here, their resource ids
   * use the same camel-case spelling as the field, so R.id.monthBarChart matches monthBarChart
   * exactly.
   */
  @NonNull
  public final BarChart monthBarChart;

  @NonNull
  public final BarChart monthBarChartStep;

  @NonNull
  public final BarChart monthBarChartWater;

  @NonNull
  public final BarChart monthBarChartWeight;

  /**
   * The list view found under rv_history. This class only locates it; any adapter or layout
   * manager has to be attached by the code that holds the binding.
   */
  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Five SegmentedButtonGroup fields. The unsuffixed and Main ids are camel case, while the step,
   * water and weight ids add a suffix after an underscore (segmentedButtonGroup_step), which the
   * field name folds into camel case.
   */
  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroup;

  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroupMain;

  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroupStep;

  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroupWater;

  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroupWeight;

  /**
   * Two single SegmentedButton views, found under segmentedButtonHistory and
   * segmentedButtonStatistic. They are held apart from the group fields, so which group contains
   * them is decided by the layout, not by this class.
   */
  @NonNull
  public final SegmentedButton segmentedButtonHistory;

  @NonNull
  public final SegmentedButton segmentedButtonStatistic;

  /**
   * Each TextView field from here to tvWeightSeemore maps a tv_* id to camel case. tv_initialWater
   * and tv_initialWeight already have camel case after the prefix, and tv_weight1 keeps its digit
   * as tvWeight1.
   */
  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvActiveSince;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEarned;

  @NonNull
  public final TextView tvFastComplete;

  @NonNull
  public final TextView tvFasted;

  @NonNull
  public final TextView tvFastingDates;

  @NonNull
  public final TextView tvFastingSeemore;

  @NonNull
  public final TextView tvGoalstep;

  @NonNull
  public final TextView tvGoalstepLable;

  @NonNull
  public final TextView tvGoalwater;

  @NonNull
  public final TextView tvGoalwaterLable;

  @NonNull
  public final TextView tvGoalweight;

  @NonNull
  public final TextView tvInitialWater;

  @NonNull
  public final TextView tvInitialWeight;

  @NonNull
  public final TextView tvLastFasted;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepSeemore;

  @NonNull
  public final TextView tvStepVal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalHour;

  @NonNull
  public final TextView tvTrophiesEarned;

  @NonNull
  public final TextView tvWaterSeemore;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeight1;

  @NonNull
  public final TextView tvWeightSeemore;

  /**
   * The week and year chart fields end the list. Together with the month fields, they give each of
   * the four chart variants one chart per period, and bind finds them in this same order.
   */
  @NonNull
  public final BarChart weekBarChart;

  @NonNull
  public final BarChart weekBarChartStep;

  @NonNull
  public final BarChart weekBarChartWater;

  @NonNull
  public final BarChart weekBarChartWeight;

  @NonNull
  public final BarChart yearBarChart;

  @NonNull
  public final BarChart yearBarChartStep;

  @NonNull
  public final BarChart yearBarChartWater;

  @NonNull
  public final BarChart yearBarChartWeight;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so the
   * NonNull annotations hold for every field. The argument order must match the order in which
   * bind passes the views. Most neighbouring parameters share a type, so swapping two of them
   * would still compile but would wire a view to the wrong field.
   */
  private AnalyticsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationViewFastMonth,
      @NonNull LottieAnimationView animationViewFastWeek,
      @NonNull LottieAnimationView animationViewFastYear,
      @NonNull LottieAnimationView animationViewStepMonth,
      @NonNull LottieAnimationView animationViewStepWeek,
      @NonNull LottieAnimationView animationViewStepYear,
      @NonNull LottieAnimationView animationViewWaterMonth,
      @NonNull LottieAnimationView animationViewWaterWeek,
      @NonNull LottieAnimationView animationViewWaterYear,
      @NonNull LottieAnimationView animationViewWeightMonth,
      @NonNull LottieAnimationView animationViewWeightWeek,
      @NonNull LottieAnimationView animationViewWeightYear, @NonNull CardView cvFastinghours,
      @NonNull CardView cvStepdeatils, @NonNull CardView cvWaterdeatils,
      @NonNull CardView cvWeightdeatils, @NonNull RelativeLayout layoutAddFast,
      @NonNull RelativeLayout layoutAddWeight, @NonNull RelativeLayout layoutFastChart,
      @NonNull RelativeLayout layoutFasting, @NonNull RelativeLayout layoutFour,
      @NonNull RelativeLayout layoutHistory, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutOne, @NonNull RelativeLayout layoutOverview,
      @NonNull RelativeLayout layoutSagment, @NonNull RelativeLayout layoutSeven,
      @NonNull RelativeLayout layoutSix, @NonNull RelativeLayout layoutStatistics,
      @NonNull RelativeLayout layoutStep, @NonNull RelativeLayout layoutStepChart,
      @NonNull RelativeLayout layoutStepdetail, @NonNull RelativeLayout layoutThree,
      @NonNull RelativeLayout layoutToolbar, @NonNull RelativeLayout layoutTwo,
      @NonNull RelativeLayout layoutWater, @NonNull RelativeLayout layoutWaterChart,
      @NonNull RelativeLayout layoutWeight, @NonNull RelativeLayout layoutWeightChart,
      @NonNull LinearLayout llActive, @NonNull LinearLayout llComplete,
      @NonNull LinearLayout llFast, @NonNull LinearLayout llTrophy,
      @NonNull BarChart monthBarChart, @NonNull BarChart monthBarChartStep,
      @NonNull BarChart monthBarChartWater, @NonNull BarChart monthBarChartWeight,
      @NonNull RecyclerView rvHistory, @NonNull SegmentedButtonGroup segmentedButtonGroup,
      @NonNull SegmentedButtonGroup segmentedButtonGroupMain,
      @NonNull SegmentedButtonGroup segmentedButtonGroupStep,
      @NonNull SegmentedButtonGroup segmentedButtonGroupWater,
      @NonNull SegmentedButtonGroup segmentedButtonGroupWeight,
      @NonNull SegmentedButton segmentedButtonHistory,
      @NonNull SegmentedButton segmentedButtonStatistic, @NonNull TextView tvActive,
      @NonNull TextView tvActiveSince, @NonNull TextView tvAverage, @NonNull TextView tvComplete,
      @NonNull TextView tvEarned, @NonNull TextView tvFastComplete, @NonNull TextView tvFasted,
      @NonNull TextView tvFastingDates, @NonNull TextView tvFastingSeemore,
      @NonNull TextView tvGoalstep, @NonNull TextView tvGoalstepLable,
      @NonNull TextView tvGoalwater, @NonNull TextView tvGoalwaterLable,
      @NonNull TextView tvGoalweight, @NonNull TextView tvInitialWater,
      @NonNull TextView tvInitialWeight, @NonNull TextView tvLastFasted, @NonNull TextView tvStep,
      @NonNull TextView tvStepSeemore, @NonNull TextView tvStepVal, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalHour, @NonNull TextView tvTrophiesEarned,
      @NonNull TextView tvWaterSeemore, @NonNull TextView tvWeight, @NonNull TextView tvWeight1,
      @NonNull TextView tvWeightSeemore, @NonNull BarChart weekBarChart,
      @NonNull BarChart weekBarChartStep, @NonNull BarChart weekBarChartWater,
      @NonNull BarChart weekBarChartWeight, @NonNull BarChart yearBarChart,
      @NonNull BarChart yearBarChartStep, @NonNull BarChart yearBarChartWater,
      @NonNull BarChart yearBarChartWeight) {
    // Plain assignment with no checks or copies: each field refers to the live view inside the
    // tree, so any change made through a field shows in that tree.
    this.rootView = rootView;
    this.animationViewFastMonth = animationViewFastMonth;
    this.animationViewFastWeek = animationViewFastWeek;
    this.animationViewFastYear = animationViewFastYear;
    this.animationViewStepMonth = animationViewStepMonth;
    this.animationViewStepWeek = animationViewStepWeek;
    this.animationViewStepYear = animationViewStepYear;
    this.animationViewWaterMonth = animationViewWaterMonth;
    this.animationViewWaterWeek = animationViewWaterWeek;
    this.animationViewWaterYear = animationViewWaterYear;
    this.animationViewWeightMonth = animationViewWeightMonth;
    this.animationViewWeightWeek = animationViewWeightWeek;
    this.animationViewWeightYear = animationViewWeightYear;
    this.cvFastinghours = cvFastinghours;
    this.cvStepdeatils = cvStepdeatils;
    this.cvWaterdeatils = cvWaterdeatils;
    this.cvWeightdeatils = cvWeightdeatils;
    this.layoutAddFast = layoutAddFast;
    this.layoutAddWeight = layoutAddWeight;
    this.layoutFastChart = layoutFastChart;
    this.layoutFasting = layoutFasting;
    this.layoutFour = layoutFour;
    this.layoutHistory = layoutHistory;
    this.layoutMain = layoutMain;
    this.layoutOne = layoutOne;
    this.layoutOverview = layoutOverview;
    this.layoutSagment = layoutSagment;
    this.layoutSeven = layoutSeven;
    this.layoutSix = layoutSix;
    this.layoutStatistics = layoutStatistics;
    this.layoutStep = layoutStep;
    this.layoutStepChart = layoutStepChart;
    this.layoutStepdetail = layoutStepdetail;
    this.layoutThree = layoutThree;
    this.layoutToolbar = layoutToolbar;
    this.layoutTwo = layoutTwo;
    this.layoutWater = layoutWater;
    this.layoutWaterChart = layoutWaterChart;
    this.layoutWeight = layoutWeight;
    this.layoutWeightChart = layoutWeightChart;
    this.llActive = llActive;
    this.llComplete = llComplete;
    this.llFast = llFast;
    this.llTrophy = llTrophy;
    this.monthBarChart = monthBarChart;
    this.monthBarChartStep = monthBarChartStep;
    this.monthBarChartWater = monthBarChartWater;
    this.monthBarChartWeight = monthBarChartWeight;
    this.rvHistory = rvHistory;
    this.segmentedButtonGroup = segmentedButtonGroup;
    this.segmentedButtonGroupMain = segmentedButtonGroupMain;
    this.segmentedButtonGroupStep = segmentedButtonGroupStep;
    this.segmentedButtonGroupWater = segmentedButtonGroupWater;
    this.segmentedButtonGroupWeight = segmentedButtonGroupWeight;
    this.segmentedButtonHistory = segmentedButtonHistory;
    this.segmentedButtonStatistic = segmentedButtonStatistic;
    this.tvActive = tvActive;
    this.tvActiveSince = tvActiveSince;
    this.tvAverage = tvAverage;
    this.tvComplete = tvComplete;
    this.tvEarned = tvEarned;
    this.tvFastComplete = tvFastComplete;
    this.tvFasted = tvFasted;
    this.tvFastingDates = tvFastingDates;
    this.tvFastingSeemore = tvFastingSeemore;
    this.tvGoalstep = tvGoalstep;
    this.tvGoalstepLable = tvGoalstepLable;
    this.tvGoalwater = tvGoalwater;
    this.tvGoalwaterLable = tvGoalwaterLable;
    this.tvGoalweight = tvGoalweight;
    this.tvInitialWater = tvInitialWater;
    this.tvInitialWeight = tvInitialWeight;
    this.tvLastFasted = tvLastFasted;
    this.tvStep = tvStep;
    this.tvStepSeemore = tvStepSeemore;
    this.tvStepVal = tvStepVal;
    this.tvTotal = tvTotal;
    this.tvTotalHour = tvTotalHour;
    this.tvTrophiesEarned = tvTrophiesEarned;
    this.tvWaterSeemore = tvWaterSeemore;
    this.tvWeight = tvWeight;
    this.tvWeight1 = tvWeight1;
    this.tvWeightSeemore = tvWeightSeemore;
    this.weekBarChart = weekBarChart;
    this.weekBarChartStep = weekBarChartStep;
    this.weekBarChartWater = weekBarChartWater;
    this.weekBarChartWeight = weekBarChartWeight;
    this.yearBarChart = yearBarChart;
    this.yearBarChartStep = yearBarChartStep;
    this.yearBarChartWater = yearBarChartWater;
    this.yearBarChartWeight = yearBarChartWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, typed as RelativeLayout rather than View. This
    // satisfies the ViewBinding contract, so code handling any binding can get the top view.
    return rootView;
  }

  /**
   * Inflates with no parent. With parent null, the inflater has no ViewGroup from which to build
   * layout params for the root, so layout attributes on the root element are not turned into
   * params. The returned tree is detached, and the caller decides where to add it.
   */
  @NonNull
  public static AnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent while still inflating with attach set to false lets the inflater build layout
   * params for the new root that suit that parent, whether or not the root is then added to it.
   */
  @NonNull
  public static AnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. With true,
    // LayoutInflater.inflate would return parent instead of the new root, and bind would then
    // search and cast the wrong view, so attaching is done separately below.
    View root = inflater.inflate(R.layout.analytics_fragment, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true; when
    // the flag is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is absent, the exception is thrown after
    // the new tree has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a tree that already exists, such as one inflated elsewhere. rootView must be a
   * RelativeLayout and must contain every id looked up below; otherwise this method throws instead
   * of returning.
   */
  @NonNull
  public static AnalyticsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns a long run of null checks into a single exit path. Any break jumps
    // past the return to the error code after the block, and because id is declared outside the
    // block and updated before each lookup, it still holds the id that failed.
    missingId: {
      // Each step records the id, searches rootView's descendants for it, and breaks if nothing
      // was found. findChildViewById is generic, so a view that has this id but a different class
      // fails with ClassCastException at the assignment instead of reaching the null check.
      id = R.id.animation_view_fast_month;
      LottieAnimationView animationViewFastMonth = ViewBindings.findChildViewById(rootView, id);
      if (animationViewFastMonth == null) {
        // Breaking here skips every later lookup. Because the checks run in order, only the first
        // absent id is reported, even when several are missing.
        break missingId;
      }

      id = R.id.animation_view_fast_week;
      LottieAnimationView animationViewFastWeek = ViewBindings.findChildViewById(rootView, id);
      if (animationViewFastWeek == null) {
        break missingId;
      }

      id = R.id.animation_view_fast_year;
      LottieAnimationView animationViewFastYear = ViewBindings.findChildViewById(rootView, id);
      if (animationViewFastYear == null) {
        break missingId;
      }

      id = R.id.animation_view_step_month;
      LottieAnimationView animationViewStepMonth = ViewBindings.findChildViewById(rootView, id);
      if (animationViewStepMonth == null) {
        break missingId;
      }

      id = R.id.animation_view_step_week;
      LottieAnimationView animationViewStepWeek = ViewBindings.findChildViewById(rootView, id);
      if (animationViewStepWeek == null) {
        break missingId;
      }

      id = R.id.animation_view_step_year;
      LottieAnimationView animationViewStepYear = ViewBindings.findChildViewById(rootView, id);
      if (animationViewStepYear == null) {
        break missingId;
      }

      id = R.id.animation_view_water_month;
      LottieAnimationView animationViewWaterMonth = ViewBindings.findChildViewById(rootView, id);
      if (animationViewWaterMonth == null) {
        break missingId;
      }

      id = R.id.animation_view_water_week;
      LottieAnimationView animationViewWaterWeek = ViewBindings.findChildViewById(rootView, id);
      if (animationViewWaterWeek == null) {
        break missingId;
      }

      id = R.id.animation_view_water_year;
      LottieAnimationView animationViewWaterYear = ViewBindings.findChildViewById(rootView, id);
      if (animationViewWaterYear == null) {
        break missingId;
      }

      id = R.id.animation_view_weight_month;
      LottieAnimationView animationViewWeightMonth = ViewBindings.findChildViewById(rootView, id);
      if (animationViewWeightMonth == null) {
        break missingId;
      }

      id = R.id.animation_view_weight_week;
      LottieAnimationView animationViewWeightWeek = ViewBindings.findChildViewById(rootView, id);
      if (animationViewWeightWeek == null) {
        break missingId;
      }

      id = R.id.animation_view_weight_year;
      LottieAnimationView animationViewWeightYear = ViewBindings.findChildViewById(rootView, id);
      if (animationViewWeightYear == null) {
        break missingId;
      }

      id = R.id.cv_fastinghours;
      CardView cvFastinghours = ViewBindings.findChildViewById(rootView, id);
      if (cvFastinghours == null) {
        break missingId;
      }

      id = R.id.cv_stepdeatils;
      CardView cvStepdeatils = ViewBindings.findChildViewById(rootView, id);
      if (cvStepdeatils == null) {
        break missingId;
      }

      id = R.id.cv_waterdeatils;
      CardView cvWaterdeatils = ViewBindings.findChildViewById(rootView, id);
      if (cvWaterdeatils == null) {
        break missingId;
      }

      id = R.id.cv_weightdeatils;
      CardView cvWeightdeatils = ViewBindings.findChildViewById(rootView, id);
      if (cvWeightdeatils == null) {
        break missingId;
      }

      // Containers are looked up the same way as leaf views. Finding a container does not vouch
      // for its children, since each child id below is searched again from rootView.
      id = R.id.layout_add_fast;
      RelativeLayout layoutAddFast = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFast == null) {
        break missingId;
      }

      id = R.id.layout_add_weight;
      RelativeLayout layoutAddWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddWeight == null) {
        break missingId;
      }

      id = R.id.layout_fast_chart;
      RelativeLayout layoutFastChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastChart == null) {
        break missingId;
      }

      id = R.id.layout_fasting;
      RelativeLayout layoutFasting = ViewBindings.findChildViewById(rootView, id);
      if (layoutFasting == null) {
        break missingId;
      }

      id = R.id.layout_four;
      RelativeLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layout_history;
      RelativeLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_overview;
      RelativeLayout layoutOverview = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverview == null) {
        break missingId;
      }

      id = R.id.layout_sagment;
      RelativeLayout layoutSagment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSagment == null) {
        break missingId;
      }

      id = R.id.layout_seven;
      RelativeLayout layoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = R.id.layout_six;
      RelativeLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.layout_statistics;
      RelativeLayout layoutStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatistics == null) {
        break missingId;
      }

      id = R.id.layout_step;
      RelativeLayout layoutStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep == null) {
        break missingId;
      }

      id = R.id.layout_step_chart;
      RelativeLayout layoutStepChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepChart == null) {
        break missingId;
      }

      id = R.id.layout_stepdetail;
      RelativeLayout layoutStepdetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepdetail == null) {
        break missingId;
      }

      id = R.id.layout_three;
      RelativeLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_two;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_water;
      RelativeLayout layoutWater = ViewBindings.findChildViewById(rootView, id);
      if (layoutWater == null) {
        break missingId;
      }

      id = R.id.layout_water_chart;
      RelativeLayout layoutWaterChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaterChart == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      RelativeLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.layout_weight_chart;
      RelativeLayout layoutWeightChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightChart == null) {
        break missingId;
      }

      id = R.id.ll_active;
      LinearLayout llActive = ViewBindings.findChildViewById(rootView, id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_fast;
      LinearLayout llFast = ViewBindings.findChildViewById(rootView, id);
      if (llFast == null) {
        break missingId;
      }

      id = R.id.ll_trophy;
      LinearLayout llTrophy = ViewBindings.findChildViewById(rootView, id);
      if (llTrophy == null) {
        break missingId;
      }

      // From here the charts are located but not configured; axes, data and styling are left to
      // whoever holds the binding.
      id = R.id.monthBarChart;
      BarChart monthBarChart = ViewBindings.findChildViewById(rootView, id);
      if (monthBarChart == null) {
        break missingId;
      }

      id = R.id.monthBarChartStep;
      BarChart monthBarChartStep = ViewBindings.findChildViewById(rootView, id);
      if (monthBarChartStep == null) {
        break missingId;
      }

      id = R.id.monthBarChartWater;
      BarChart monthBarChartWater = ViewBindings.findChildViewById(rootView, id);
      if (monthBarChartWater == null) {
        break missingId;
      }

      id = R.id.monthBarChartWeight;
      BarChart monthBarChartWeight = ViewBindings.findChildViewById(rootView, id);
      if (monthBarChartWeight == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // The id constant only has to exist somewhere in the app's resources for this line to
      // compile. If it is absent from this particular layout, the lookup returns null and bind
      // throws at runtime rather than failing the build.
      id = R.id.segmentedButtonGroup;
      SegmentedButtonGroup segmentedButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroup == null) {
        break missingId;
      }

      id = R.id.segmentedButtonGroupMain;
      SegmentedButtonGroup segmentedButtonGroupMain = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroupMain == null) {
        break missingId;
      }

      id = R.id.segmentedButtonGroup_step;
      SegmentedButtonGroup segmentedButtonGroupStep = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroupStep == null) {
        break missingId;
      }

      id = R.id.segmentedButtonGroup_water;
      SegmentedButtonGroup segmentedButtonGroupWater = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroupWater == null) {
        break missingId;
      }

      id = R.id.segmentedButtonGroup_weight;
      SegmentedButtonGroup segmentedButtonGroupWeight = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroupWeight == null) {
        break missingId;
      }

      id = R.id.segmentedButtonHistory;
      SegmentedButton segmentedButtonHistory = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonHistory == null) {
        break missingId;
      }

      id = R.id.segmentedButtonStatistic;
      SegmentedButton segmentedButtonStatistic = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonStatistic == null) {
        break missingId;
      }

      // The TextView lookups check presence only, so text and visibility stay as the layout or
      // later code sets them.
      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_active_since;
      TextView tvActiveSince = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveSince == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_earned;
      TextView tvEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvEarned == null) {
        break missingId;
      }

      id = R.id.tv_fast_complete;
      TextView tvFastComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvFastComplete == null) {
        break missingId;
      }

      id = R.id.tv_fasted;
      TextView tvFasted = ViewBindings.findChildViewById(rootView, id);
      if (tvFasted == null) {
        break missingId;
      }

      id = R.id.tv_fasting_dates;
      TextView tvFastingDates = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingDates == null) {
        break missingId;
      }

      id = R.id.tv_fasting_seemore;
      TextView tvFastingSeemore = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingSeemore == null) {
        break missingId;
      }

      id = R.id.tv_goalstep;
      TextView tvGoalstep = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalstep == null) {
        break missingId;
      }

      id = R.id.tv_goalstep_lable;
      TextView tvGoalstepLable = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalstepLable == null) {
        break missingId;
      }

      id = R.id.tv_goalwater;
      TextView tvGoalwater = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalwater == null) {
        break missingId;
      }

      id = R.id.tv_goalwater_lable;
      TextView tvGoalwaterLable = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalwaterLable == null) {
        break missingId;
      }

      id = R.id.tv_goalweight;
      TextView tvGoalweight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalweight == null) {
        break missingId;
      }

      id = R.id.tv_initialWater;
      TextView tvInitialWater = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialWater == null) {
        break missingId;
      }

      id = R.id.tv_initialWeight;
      TextView tvInitialWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialWeight == null) {
        break missingId;
      }

      id = R.id.tv_last_fasted;
      TextView tvLastFasted = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFasted == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_seemore;
      TextView tvStepSeemore = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSeemore == null) {
        break missingId;
      }

      id = R.id.tv_step_val;
      TextView tvStepVal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepVal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_hour;
      TextView tvTotalHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHour == null) {
        break missingId;
      }

      id = R.id.tv_trophies_earned;
      TextView tvTrophiesEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvTrophiesEarned == null) {
        break missingId;
      }

      id = R.id.tv_water_seemore;
      TextView tvWaterSeemore = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterSeemore == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight1;
      TextView tvWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight1 == null) {
        break missingId;
      }

      id = R.id.tv_weight_seemore;
      TextView tvWeightSeemore = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightSeemore == null) {
        break missingId;
      }

      // Week and year charts are found after all the TextViews. The fixed order does not change
      // the result when every id is present; it matters only when some are missing, because it
      // decides which id the message names.
      id = R.id.weekBarChart;
      BarChart weekBarChart = ViewBindings.findChildViewById(rootView, id);
      if (weekBarChart == null) {
        break missingId;
      }

      id = R.id.weekBarChartStep;
      BarChart weekBarChartStep = ViewBindings.findChildViewById(rootView, id);
      if (weekBarChartStep == null) {
        break missingId;
      }

      id = R.id.weekBarChartWater;
      BarChart weekBarChartWater = ViewBindings.findChildViewById(rootView, id);
      if (weekBarChartWater == null) {
        break missingId;
      }

      id = R.id.weekBarChartWeight;
      BarChart weekBarChartWeight = ViewBindings.findChildViewById(rootView, id);
      if (weekBarChartWeight == null) {
        break missingId;
      }

      id = R.id.yearBarChart;
      BarChart yearBarChart = ViewBindings.findChildViewById(rootView, id);
      if (yearBarChart == null) {
        break missingId;
      }

      id = R.id.yearBarChartStep;
      BarChart yearBarChartStep = ViewBindings.findChildViewById(rootView, id);
      if (yearBarChartStep == null) {
        break missingId;
      }

      id = R.id.yearBarChartWater;
      BarChart yearBarChartWater = ViewBindings.findChildViewById(rootView, id);
      if (yearBarChartWater == null) {
        break missingId;
      }

      // The last lookup; getting past this check means all ids were present under rootView.
      id = R.id.yearBarChartWeight;
      BarChart yearBarChartWeight = ViewBindings.findChildViewById(rootView, id);
      if (yearBarChartWeight == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a root that is not a RelativeLayout
      // passes every lookup and only then fails with ClassCastException. The arguments follow the
      // constructor's parameter order.
      return new AnalyticsFragmentBinding((RelativeLayout) rootView, animationViewFastMonth,
          animationViewFastWeek, animationViewFastYear, animationViewStepMonth,
          animationViewStepWeek, animationViewStepYear, animationViewWaterMonth,
          animationViewWaterWeek, animationViewWaterYear, animationViewWeightMonth,
          animationViewWeightWeek, animationViewWeightYear, cvFastinghours, cvStepdeatils,
          cvWaterdeatils, cvWeightdeatils, layoutAddFast, layoutAddWeight, layoutFastChart,
          layoutFasting, layoutFour, layoutHistory, layoutMain, layoutOne, layoutOverview,
          layoutSagment, layoutSeven, layoutSix, layoutStatistics, layoutStep, layoutStepChart,
          layoutStepdetail, layoutThree, layoutToolbar, layoutTwo, layoutWater, layoutWaterChart,
          layoutWeight, layoutWeightChart, llActive, llComplete, llFast, llTrophy, monthBarChart,
          monthBarChartStep, monthBarChartWater, monthBarChartWeight, rvHistory,
          segmentedButtonGroup, segmentedButtonGroupMain, segmentedButtonGroupStep,
          segmentedButtonGroupWater, segmentedButtonGroupWeight, segmentedButtonHistory,
          segmentedButtonStatistic, tvActive, tvActiveSince, tvAverage, tvComplete, tvEarned,
          tvFastComplete, tvFasted, tvFastingDates, tvFastingSeemore, tvGoalstep, tvGoalstepLable,
          tvGoalwater, tvGoalwaterLable, tvGoalweight, tvInitialWater, tvInitialWeight, tvLastFasted,
          tvStep, tvStepSeemore, tvStepVal, tvTotal, tvTotalHour, tvTrophiesEarned, tvWaterSeemore,
          tvWeight, tvWeight1, tvWeightSeemore, weekBarChart, weekBarChartStep, weekBarChartWater,
          weekBarChartWeight, yearBarChart, yearBarChartStep, yearBarChartWater,
          yearBarChartWeight);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName gives
    // the full package:type/entry name, so if tv_weight1 were absent, every earlier lookup would
    // succeed and the message would end in id/tv_weight1 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException keeps to the non-null promise on the fields: the caller gets
    // either a complete binding or an exception naming the absent view, never an instance with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
