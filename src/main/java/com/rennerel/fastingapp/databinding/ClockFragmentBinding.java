/*
 * Holds typed references to the views of the clock_fragment layout so callers can reach them
 * without repeated id lookups. A caller gets an instance in one of two ways: by inflating the
 * layout through one of the two inflate methods, or by passing an already inflated view to bind.
 * Both inflate paths end in bind. bind looks up each required child by its resource id in a fixed
 * order, and it calls the private constructor only when every lookup succeeds. If any view is
 * absent it throws with the resource name of the first missing id, so no partly filled instance is
 * ever built.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.progressWheel.ProgressWheel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Final class with a private constructor, so instances come only from the static bind and inflate
 * factories below. The ViewBinding contract it fulfils is getRoot.
 */
public final class ClockFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out through getRoot. It is the same
   * object that bind also stores in rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardTask;

  @NonNull
  public final CardView cardTaskSec;

  @NonNull
  public final ImageView icEdit;

  /**
   * Typed as the circle image view from the hdodenhof library, so the element with id iv_buddy
   * must be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivBuddy;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final ImageView ivTaskSec;

  @NonNull
  public final RelativeLayout layoutBuddy;

  @NonNull
  public final LinearLayout layoutFastTimeInfo;

  @NonNull
  public final LinearLayout layoutFasttimeInfoBuddy;

  @NonNull
  public final RelativeLayout layoutScreenshot;

  @NonNull
  public final LinearLayout layoutShareMood;

  @NonNull
  public final LinearLayout layoutStartEndTime;

  @NonNull
  public final LinearLayout layoutStartEndTimeBuddy;

  @NonNull
  public final LinearLayout layoutStartEndTimeBuddyStatic;

  @NonNull
  public final LinearLayout layoutStartEndTimeStatic;

  @NonNull
  public final LinearLayout llAddbuddy;

  @NonNull
  public final LinearLayout llBuddyInfo;

  @NonNull
  public final RelativeLayout llBuddylist;

  @NonNull
  public final LinearLayout llBuddytimeInfo;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llRecyclerview;

  @NonNull
  public final LinearLayout llTask;

  /**
   * ProgressWheel is the app's own view class from its Utils package. This field and
   * progressWheelLivebuddy both have that type and are found by the ids progressWheel and
   * progressWheel_livebuddy.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final ProgressWheel progressWheelLivebuddy;

  /**
   * A RecyclerView, while the neighbouring fields with the same prefix are RelativeLayout or
   * LinearLayout. Changing this field's type means changing the matching local variable type in
   * bind as well, or the lookup cast will fail.
   */
  @NonNull
  public final RecyclerView rlBuddylist;

  @NonNull
  public final LinearLayout rlDetail;

  @NonNull
  public final RelativeLayout rlLiveBuddy;

  /**
   * Not looked up by id: bind fills it with the root view itself, so rlMain and getRoot() refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final RelativeLayout rlStartdate;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final RelativeLayout rlTaskSec;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final LinearLayout timerClock;

  @NonNull
  public final TextView tvBuddyFastname;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountSec;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeBuddy;

  @NonNull
  public final TextView tvEndTimeStatic;

  @NonNull
  public final TextView tvEndTimeStaticBuddy;

  @NonNull
  public final TextView tvFastingWindow;

  @NonNull
  public final TextView tvLabelTask;

  @NonNull
  public final TextView tvLastFast;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStartEndFast;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeBuddy;

  @NonNull
  public final TextView tvStartTimeStatic;

  @NonNull
  public final TextView tvStartTimeStaticBuddy;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerBuddy;

  @NonNull
  public final TextView txtBuddlevel;

  @NonNull
  public final TextView txtBuddy;

  @NonNull
  public final TextView txtBuddyName;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtLabelInvited;

  @NonNull
  public final TextView txtMore;

  /**
   * Stores each argument in the field of the same name. Parameters are positional and must match
   * the argument list in bind exactly. Many adjacent parameters share a type (dozens are
   * TextViews), so a swap would still compile but wire the wrong view to a field.
   */
  private ClockFragmentBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardTask,
      @NonNull CardView cardTaskSec, @NonNull ImageView icEdit, @NonNull CircleImageView ivBuddy,
      @NonNull ImageView ivTask, @NonNull ImageView ivTaskSec,
      @NonNull RelativeLayout layoutBuddy, @NonNull LinearLayout layoutFastTimeInfo,
      @NonNull LinearLayout layoutFasttimeInfoBuddy, @NonNull RelativeLayout layoutScreenshot,
      @NonNull LinearLayout layoutShareMood, @NonNull LinearLayout layoutStartEndTime,
      @NonNull LinearLayout layoutStartEndTimeBuddy,
      @NonNull LinearLayout layoutStartEndTimeBuddyStatic,
      @NonNull LinearLayout layoutStartEndTimeStatic, @NonNull LinearLayout llAddbuddy,
      @NonNull LinearLayout llBuddyInfo, @NonNull RelativeLayout llBuddylist,
      @NonNull LinearLayout llBuddytimeInfo, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llRecyclerview,
      @NonNull LinearLayout llTask, @NonNull ProgressWheel progressWheel,
      @NonNull ProgressWheel progressWheelLivebuddy, @NonNull RecyclerView rlBuddylist,
      @NonNull LinearLayout rlDetail, @NonNull RelativeLayout rlLiveBuddy,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlOperation,
      @NonNull RelativeLayout rlStartdate, @NonNull RelativeLayout rlTask,
      @NonNull RelativeLayout rlTaskSec, @NonNull ScrollView scrollview,
      @NonNull LinearLayout timerClock, @NonNull TextView tvBuddyFastname,
      @NonNull TextView tvCount, @NonNull TextView tvCountSec, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeBuddy, @NonNull TextView tvEndTimeStatic,
      @NonNull TextView tvEndTimeStaticBuddy, @NonNull TextView tvFastingWindow,
      @NonNull TextView tvLabelTask, @NonNull TextView tvLastFast, @NonNull TextView tvMood,
      @NonNull TextView tvShare, @NonNull TextView tvStartEndFast, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeBuddy, @NonNull TextView tvStartTimeStatic,
      @NonNull TextView tvStartTimeStaticBuddy, @NonNull TextView tvTimer,
      @NonNull TextView tvTimerBuddy, @NonNull TextView txtBuddlevel, @NonNull TextView txtBuddy,
      @NonNull TextView txtBuddyName, @NonNull TextView txtCopy,
      @NonNull TextView txtLabelInvited, @NonNull TextView txtMore) {
    // Plain one-to-one assignments with no checks. Validity rests entirely on bind having rejected
    // nulls before calling here.
    this.rootView = rootView;
    this.cardTask = cardTask;
    this.cardTaskSec = cardTaskSec;
    this.icEdit = icEdit;
    this.ivBuddy = ivBuddy;
    this.ivTask = ivTask;
    this.ivTaskSec = ivTaskSec;
    this.layoutBuddy = layoutBuddy;
    this.layoutFastTimeInfo = layoutFastTimeInfo;
    this.layoutFasttimeInfoBuddy = layoutFasttimeInfoBuddy;
    this.layoutScreenshot = layoutScreenshot;
    this.layoutShareMood = layoutShareMood;
    this.layoutStartEndTime = layoutStartEndTime;
    this.layoutStartEndTimeBuddy = layoutStartEndTimeBuddy;
    this.layoutStartEndTimeBuddyStatic = layoutStartEndTimeBuddyStatic;
    this.layoutStartEndTimeStatic = layoutStartEndTimeStatic;
    this.llAddbuddy = llAddbuddy;
    this.llBuddyInfo = llBuddyInfo;
    this.llBuddylist = llBuddylist;
    this.llBuddytimeInfo = llBuddytimeInfo;
    this.llCopy = llCopy;
    this.llMore = llMore;
    this.llRecyclerview = llRecyclerview;
    this.llTask = llTask;
    this.progressWheel = progressWheel;
    this.progressWheelLivebuddy = progressWheelLivebuddy;
    this.rlBuddylist = rlBuddylist;
    this.rlDetail = rlDetail;
    this.rlLiveBuddy = rlLiveBuddy;
    this.rlMain = rlMain;
    this.rlOperation = rlOperation;
    this.rlStartdate = rlStartdate;
    this.rlTask = rlTask;
    this.rlTaskSec = rlTaskSec;
    this.scrollview = scrollview;
    this.timerClock = timerClock;
    this.tvBuddyFastname = tvBuddyFastname;
    this.tvCount = tvCount;
    this.tvCountSec = tvCountSec;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeBuddy = tvEndTimeBuddy;
    this.tvEndTimeStatic = tvEndTimeStatic;
    this.tvEndTimeStaticBuddy = tvEndTimeStaticBuddy;
    this.tvFastingWindow = tvFastingWindow;
    this.tvLabelTask = tvLabelTask;
    this.tvLastFast = tvLastFast;
    this.tvMood = tvMood;
    this.tvShare = tvShare;
    this.tvStartEndFast = tvStartEndFast;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeBuddy = tvStartTimeBuddy;
    this.tvStartTimeStatic = tvStartTimeStatic;
    this.tvStartTimeStaticBuddy = tvStartTimeStaticBuddy;
    this.tvTimer = tvTimer;
    this.tvTimerBuddy = tvTimerBuddy;
    this.txtBuddlevel = txtBuddlevel;
    this.txtBuddy = txtBuddy;
    this.txtBuddyName = txtBuddyName;
    this.txtCopy = txtCopy;
    this.txtLabelInvited = txtLabelInvited;
    this.txtMore = txtMore;
  }

  /**
   * Returns the root with the covariant RelativeLayout type, so callers can use RelativeLayout
   * methods on it without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes a null parent and no attachment. With no parent,
   * LayoutInflater cannot turn the layout attributes on the root element into LayoutParams, so the
   * root starts without them.
   */
  @NonNull
  public static ClockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing the
    // parent still lets LayoutInflater build layout parameters for the root from the parent's
    // type. Attachment is then done explicitly below, because inflating with attachToRoot true
    // would return the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.clock_fragment, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise this branch
    // throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the exception is thrown while
    // the root stays added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy follows this layout, not only ones inflated by the methods
   * above. The root must be a RelativeLayout, because both the rlMain cast and the constructor's
   * first argument cast throw ClassCastException otherwise.
   */
  @NonNull
  public static ClockFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing aborts binding.
    int id;
    // The labeled block lets every null check jump straight past the constructor call to the error
    // path after the block. Returning from inside the block is the only exit that yields a
    // binding. id is overwritten before each lookup, so when a break fires it still holds the id
    // that failed.
    missingId: {
      // Lookups run in field order. For example, if both card_task_sec and tv_timer are missing,
      // the break at card_task_sec fires first. The message then names only card_task_sec, since
      // later ids are never checked.
      id = R.id.card_task;
      // findChildViewById searches the root's descendants and is generic in its return type, so
      // the compiler inserts a cast to CardView at this assignment. A view of a different class at
      // this id therefore throws ClassCastException instead of reaching the null check.
      CardView cardTask = ViewBindings.findChildViewById(rootView, id);
      if (cardTask == null) {
        break missingId;
      }

      id = R.id.card_task_sec;
      CardView cardTaskSec = ViewBindings.findChildViewById(rootView, id);
      if (cardTaskSec == null) {
        break missingId;
      }

      id = R.id.ic_edit;
      ImageView icEdit = ViewBindings.findChildViewById(rootView, id);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.iv_buddy;
      CircleImageView ivBuddy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuddy == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.iv_task_sec;
      ImageView ivTaskSec = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskSec == null) {
        break missingId;
      }

      id = R.id.layout_buddy;
      RelativeLayout layoutBuddy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuddy == null) {
        break missingId;
      }

      id = R.id.layout_fast_time_info;
      LinearLayout layoutFastTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastTimeInfo == null) {
        break missingId;
      }

      id = R.id.layout_fasttime_info_buddy;
      LinearLayout layoutFasttimeInfoBuddy = ViewBindings.findChildViewById(rootView, id);
      if (layoutFasttimeInfoBuddy == null) {
        break missingId;
      }

      id = R.id.layout_screenshot;
      RelativeLayout layoutScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenshot == null) {
        break missingId;
      }

      id = R.id.layout_share_mood;
      LinearLayout layoutShareMood = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareMood == null) {
        break missingId;
      }

      id = R.id.layout_start_end_time;
      LinearLayout layoutStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartEndTime == null) {
        break missingId;
      }

      id = R.id.layout_start_end_time_buddy;
      LinearLayout layoutStartEndTimeBuddy = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartEndTimeBuddy == null) {
        break missingId;
      }

      id = R.id.layout_start_end_time_buddy_static;
      LinearLayout layoutStartEndTimeBuddyStatic = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartEndTimeBuddyStatic == null) {
        break missingId;
      }

      id = R.id.layout_start_end_time_static;
      LinearLayout layoutStartEndTimeStatic = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartEndTimeStatic == null) {
        break missingId;
      }

      id = R.id.ll_addbuddy;
      LinearLayout llAddbuddy = ViewBindings.findChildViewById(rootView, id);
      if (llAddbuddy == null) {
        break missingId;
      }

      id = R.id.ll_buddyInfo;
      LinearLayout llBuddyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBuddyInfo == null) {
        break missingId;
      }

      id = R.id.ll_buddylist;
      RelativeLayout llBuddylist = ViewBindings.findChildViewById(rootView, id);
      if (llBuddylist == null) {
        break missingId;
      }

      id = R.id.ll_buddytime_info;
      LinearLayout llBuddytimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBuddytimeInfo == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_recyclerview;
      LinearLayout llRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_task;
      LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      // This id keeps camelCase spelling, unlike the snake_case ids around it. The lookup and null
      // check work the same way.
      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.progressWheel_livebuddy;
      ProgressWheel progressWheelLivebuddy = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelLivebuddy == null) {
        break missingId;
      }

      // Same generic lookup, so the element at rl_buddylist must be a RecyclerView or subclass for
      // the assignment to succeed.
      id = R.id.rl_buddylist;
      RecyclerView rlBuddylist = ViewBindings.findChildViewById(rootView, id);
      if (rlBuddylist == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      LinearLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_live_buddy;
      RelativeLayout rlLiveBuddy = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveBuddy == null) {
        break missingId;
      }

      // No search for rlMain: the root itself is cast and reused, since findChildViewById looks
      // below the root rather than at it. If the root has another type this throws
      // ClassCastException, not the missing-view error.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_operation;
      RelativeLayout rlOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlOperation == null) {
        break missingId;
      }

      id = R.id.rl_startdate;
      RelativeLayout rlStartdate = ViewBindings.findChildViewById(rootView, id);
      if (rlStartdate == null) {
        break missingId;
      }

      id = R.id.rl_task;
      RelativeLayout rlTask = ViewBindings.findChildViewById(rootView, id);
      if (rlTask == null) {
        break missingId;
      }

      id = R.id.rl_task_sec;
      RelativeLayout rlTaskSec = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskSec == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.timer_clock;
      LinearLayout timerClock = ViewBindings.findChildViewById(rootView, id);
      if (timerClock == null) {
        break missingId;
      }

      id = R.id.tv_buddy_fastname;
      TextView tvBuddyFastname = ViewBindings.findChildViewById(rootView, id);
      if (tvBuddyFastname == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_sec;
      TextView tvCountSec = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSec == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_buddy;
      TextView tvEndTimeBuddy = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeBuddy == null) {
        break missingId;
      }

      id = R.id.tv_end_time_static;
      TextView tvEndTimeStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeStatic == null) {
        break missingId;
      }

      id = R.id.tv_end_time_static_buddy;
      TextView tvEndTimeStaticBuddy = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeStaticBuddy == null) {
        break missingId;
      }

      id = R.id.tv_fasting_window;
      TextView tvFastingWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingWindow == null) {
        break missingId;
      }

      id = R.id.tv_label_task;
      TextView tvLabelTask = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTask == null) {
        break missingId;
      }

      id = R.id.tv_last_fast;
      TextView tvLastFast = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFast == null) {
        break missingId;
      }

      id = R.id.tv_mood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_start_end_fast;
      TextView tvStartEndFast = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndFast == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_buddy;
      TextView tvStartTimeBuddy = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeBuddy == null) {
        break missingId;
      }

      id = R.id.tv_start_time_static;
      TextView tvStartTimeStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeStatic == null) {
        break missingId;
      }

      id = R.id.tv_start_time_static_buddy;
      TextView tvStartTimeStaticBuddy = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeStaticBuddy == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_timer_buddy;
      TextView tvTimerBuddy = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerBuddy == null) {
        break missingId;
      }

      id = R.id.txt_buddlevel;
      TextView txtBuddlevel = ViewBindings.findChildViewById(rootView, id);
      if (txtBuddlevel == null) {
        break missingId;
      }

      id = R.id.txt_buddy;
      TextView txtBuddy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuddy == null) {
        break missingId;
      }

      id = R.id.txt_buddyName;
      TextView txtBuddyName = ViewBindings.findChildViewById(rootView, id);
      if (txtBuddyName == null) {
        break missingId;
      }

      id = R.id.txt_copy;
      TextView txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txt_label_invited;
      TextView txtLabelInvited = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelInvited == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required view was found and construction can
      // proceed.
      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order. rootView is cast again here and is
      // the same object already passed as rlMain further along the list.
      return new ClockFragmentBinding((RelativeLayout) rootView, cardTask, cardTaskSec, icEdit,
          ivBuddy, ivTask, ivTaskSec, layoutBuddy, layoutFastTimeInfo, layoutFasttimeInfoBuddy,
          layoutScreenshot, layoutShareMood, layoutStartEndTime, layoutStartEndTimeBuddy,
          layoutStartEndTimeBuddyStatic, layoutStartEndTimeStatic, llAddbuddy, llBuddyInfo,
          llBuddylist, llBuddytimeInfo, llCopy, llMore, llRecyclerview, llTask, progressWheel,
          progressWheelLivebuddy, rlBuddylist, rlDetail, rlLiveBuddy, rlMain, rlOperation,
          rlStartdate, rlTask, rlTaskSec, scrollview, timerClock, tvBuddyFastname, tvCount,
          tvCountSec, tvEndTime, tvEndTimeBuddy, tvEndTimeStatic, tvEndTimeStaticBuddy,
          tvFastingWindow, tvLabelTask, tvLastFast, tvMood, tvShare, tvStartEndFast, tvStartTime,
          tvStartTimeBuddy, tvStartTimeStatic, tvStartTimeStaticBuddy, tvTimer, tvTimerBuddy,
          txtBuddlevel, txtBuddy, txtBuddyName, txtCopy, txtLabelInvited, txtMore);
    }
    // Reached only through a break, with id naming the first view that was not found.
    // getResourceName turns the numeric id into its full package:type/entry name, and throws
    // Resources.NotFoundException instead if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. The message ends with the resource
    // name of the missing view, which identifies which element the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
