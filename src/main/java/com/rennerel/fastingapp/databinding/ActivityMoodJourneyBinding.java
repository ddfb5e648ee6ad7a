/*
 * Binds the views of the activity_mood_journey layout to typed fields, so callers can use them
 * without their own id lookups. The inflate overloads build the view tree with a LayoutInflater
 * and pass its root to bind. bind looks up 51 child views by id in a fixed order and passes them
 * to the private constructor only once every lookup has succeeded. The first id that is not found
 * stops the lookups and surfaces as a NullPointerException naming that id, so a returned binding
 * never holds a null view.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.dateTimePicker.SingleDateAndTimePicker;
import com.rennerel.fastingapp.Utils.startPointSeekBar.StartPointSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set exactly once in the constructor, so a binding reflects one inflated
 * tree. A newly inflated tree needs a new binding from bind or inflate.
 */
public final class ActivityMoodJourneyBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; callers reach it through getRoot, the one method
   * ViewBinding requires, and bind casts the incoming view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtAddNote;

  @NonNull
  public final ImageView ivEmoji1;

  @NonNull
  public final ImageView ivEmoji2;

  @NonNull
  public final ImageView ivEmoji3;

  @NonNull
  public final ImageView ivEmoji4;

  @NonNull
  public final ImageView ivEmoji5;

  @NonNull
  public final ImageView ivFastBackground;

  /**
   * Declared as CircleImageView rather than ImageView, so the view under iv_trophy must be of that
   * class; a plain ImageView there makes bind fail with a ClassCastException when it assigns the
   * lookup result.
   */
  @NonNull
  public final CircleImageView ivTrophy;

  @NonNull
  public final RelativeLayout layoutAddNote;

  @NonNull
  public final RelativeLayout layoutCancelSave;

  @NonNull
  public final RelativeLayout layoutDeleteFast;

  @NonNull
  public final LinearLayout layoutEmoji;

  @NonNull
  public final RelativeLayout layoutFastJournalText;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutMood;

  @NonNull
  public final RelativeLayout layoutMoodChart;

  @NonNull
  public final RelativeLayout layoutMoodGraph;

  @NonNull
  public final RelativeLayout layoutMoodText;

  @NonNull
  public final RelativeLayout layoutNote;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutStartEndTime;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final RelativeLayout layoutWellDone;

  /**
   * A widget field's declared type is the class its lookup result is checked against, so the view
   * with id moodLineChart must be a LineChart or a subclass of it.
   */
  @NonNull
  public final LineChart moodLineChart;

  /**
   * A child found by the id relativeLayout, distinct from the private root field; getRoot returns
   * the root, not this view.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final LinearLayout rlLable;

  @NonNull
  public final RecyclerView rvFastJournal;

  /**
   * StartPointSeekBar and the SingleDateAndTimePicker below come from this app's Utils packages,
   * and the same type check applies to their ids.
   */
  @NonNull
  public final StartPointSeekBar seekBar;

  @NonNull
  public final SingleDateAndTimePicker singleDateAndTimePicker;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEditEndTime;

  @NonNull
  public final TextView tvEditStartTime;

  @NonNull
  public final TextView tvExcited;

  @NonNull
  public final TextView tvFastName;

  @NonNull
  public final TextView tvFastStatus;

  @NonNull
  public final TextView tvHappy;

  @NonNull
  public final TextView tvNumb;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvSad;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTired;

  @NonNull
  public final TextView tvWellDone;

  @NonNull
  public final TextView txtEmptyMessage;

  /**
   * view1 to view5 are typed only as View, so any view class under those ids is accepted and no
   * cast on them can fail.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private ActivityMoodJourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtAddNote, @NonNull ImageView ivEmoji1, @NonNull ImageView ivEmoji2,
      @NonNull ImageView ivEmoji3, @NonNull ImageView ivEmoji4, @NonNull ImageView ivEmoji5,
      @NonNull ImageView ivFastBackground, @NonNull CircleImageView ivTrophy,
      @NonNull RelativeLayout layoutAddNote, @NonNull RelativeLayout layoutCancelSave,
      @NonNull RelativeLayout layoutDeleteFast, @NonNull LinearLayout layoutEmoji,
      @NonNull RelativeLayout layoutFastJournalText, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutMood, @NonNull RelativeLayout layoutMoodChart,
      @NonNull RelativeLayout layoutMoodGraph, @NonNull RelativeLayout layoutMoodText,
      @NonNull RelativeLayout layoutNote, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutProgress, @NonNull LinearLayout layoutStartEndTime,
      @NonNull LinearLayout layoutText, @NonNull RelativeLayout layoutWellDone,
      @NonNull LineChart moodLineChart, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlHistory, @NonNull LinearLayout rlLable,
      @NonNull RecyclerView rvFastJournal, @NonNull StartPointSeekBar seekBar,
      @NonNull SingleDateAndTimePicker singleDateAndTimePicker,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvEditEndTime, @NonNull TextView tvEditStartTime,
      @NonNull TextView tvExcited, @NonNull TextView tvFastName,
      @NonNull TextView tvFastStatus, @NonNull TextView tvHappy, @NonNull TextView tvNumb,
      @NonNull TextView tvOkay, @NonNull TextView tvSad, @NonNull TextView tvSave,
      @NonNull TextView tvTired, @NonNull TextView tvWellDone,
      @NonNull TextView txtEmptyMessage, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    // Plain reference assignments. The fields point at the same view objects that sit in the
    // inflated tree, so changes made through them show on screen.
    this.rootView = rootView;
    this.edtAddNote = edtAddNote;
    this.ivEmoji1 = ivEmoji1;
    this.ivEmoji2 = ivEmoji2;
    this.ivEmoji3 = ivEmoji3;
    this.ivEmoji4 = ivEmoji4;
    this.ivEmoji5 = ivEmoji5;
    this.ivFastBackground = ivFastBackground;
    this.ivTrophy = ivTrophy;
    this.layoutAddNote = layoutAddNote;
    this.layoutCancelSave = layoutCancelSave;
    this.layoutDeleteFast = layoutDeleteFast;
    this.layoutEmoji = layoutEmoji;
    this.layoutFastJournalText = layoutFastJournalText;
    this.layoutMain = layoutMain;
    this.layoutMood = layoutMood;
    this.layoutMoodChart = layoutMoodChart;
    this.layoutMoodGraph = layoutMoodGraph;
    this.layoutMoodText = layoutMoodText;
    this.layoutNote = layoutNote;
    this.layoutOne = layoutOne;
    this.layoutProgress = layoutProgress;
    this.layoutStartEndTime = layoutStartEndTime;
    this.layoutText = layoutText;
    this.layoutWellDone = layoutWellDone;
    this.moodLineChart = moodLineChart;
    this.relativeLayout = relativeLayout;
    this.rlHistory = rlHistory;
    this.rlLable = rlLable;
    this.rvFastJournal = rvFastJournal;
    this.seekBar = seekBar;
    this.singleDateAndTimePicker = singleDateAndTimePicker;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCancel = tvCancel;
    this.tvEditEndTime = tvEditEndTime;
    this.tvEditStartTime = tvEditStartTime;
    this.tvExcited = tvExcited;
    this.tvFastName = tvFastName;
    this.tvFastStatus = tvFastStatus;
    this.tvHappy = tvHappy;
    this.tvNumb = tvNumb;
    this.tvOkay = tvOkay;
    this.tvSad = tvSad;
    this.tvSave = tvSave;
    this.tvTired = tvTired;
    this.tvWellDone = tvWellDone;
    this.txtEmptyMessage = txtEmptyMessage;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view given to bind; after inflate, that is the newly inflated root, not
    // the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityMoodJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. With true,
    // LayoutInflater.inflate returns the parent rather than the new view, and bind would then
    // search and cast the parent. Passing the parent still lets the inflater derive layout params
    // for the new root from it.
    View root = inflater.inflate(R.layout.activity_mood_journey, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, because addView is called
    // on it directly. With attachToParent false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMoodJourneyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Labeled block. Each failed check uses break to leave the block, which skips the return, so
    // control falls to the lines after it with id still holding the id that was being looked up.
    // Only when every check passes does the return inside the block end the method.
    missingId: {
      id = R.id.edt_add_note;
      // ViewBindings.findChildViewById searches the views below rootView and yields null when none
      // has the id. Its result type is inferred from the local variable, so a view of another
      // class under that id raises ClassCastException at this assignment instead of producing
      // null.
      EditText edtAddNote = ViewBindings.findChildViewById(rootView, id);
      if (edtAddNote == null) {
        break missingId;
      }

      id = R.id.iv_emoji_1;
      ImageView ivEmoji1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji1 == null) {
        break missingId;
      }

      id = R.id.iv_emoji_2;
      ImageView ivEmoji2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji2 == null) {
        break missingId;
      }

      // Worked case: if iv_emoji_1 and iv_emoji_2 are found but iv_emoji_3 is not, id is set to
      // the iv_emoji_3 id before this lookup. The null check then breaks out, and the exception
      // message ends in the resource name of iv_emoji_3, so the lookups after it never run.
      id = R.id.iv_emoji_3;
      ImageView ivEmoji3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji3 == null) {
        break missingId;
      }

      id = R.id.iv_emoji_4;
      ImageView ivEmoji4 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji4 == null) {
        break missingId;
      }

      id = R.id.iv_emoji_5;
      ImageView ivEmoji5 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji5 == null) {
        break missingId;
      }

      id = R.id.iv_fast_background;
      ImageView ivFastBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFastBackground == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      // The lookup target is a CircleImageView, so this line is where a mismatched view class
      // under iv_trophy fails.
      CircleImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.layout_add_note;
      RelativeLayout layoutAddNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNote == null) {
        break missingId;
      }

      id = R.id.layout_cancel_save;
      RelativeLayout layoutCancelSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelSave == null) {
        break missingId;
      }

      id = R.id.layout_delete_fast;
      RelativeLayout layoutDeleteFast = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteFast == null) {
        break missingId;
      }

      id = R.id.layout_emoji;
      LinearLayout layoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji == null) {
        break missingId;
      }

      id = R.id.layout_fast_journal_text;
      RelativeLayout layoutFastJournalText = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastJournalText == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_mood;
      RelativeLayout layoutMood = ViewBindings.findChildViewById(rootView, id);
      if (layoutMood == null) {
        break missingId;
      }

      id = R.id.layout_mood_chart;
      RelativeLayout layoutMoodChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoodChart == null) {
        break missingId;
      }

      id = R.id.layout_mood_graph;
      RelativeLayout layoutMoodGraph = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoodGraph == null) {
        break missingId;
      }

      id = R.id.layout_mood_text;
      RelativeLayout layoutMoodText = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoodText == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_start_end_time;
      LinearLayout layoutStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartEndTime == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.layout_well_done;
      RelativeLayout layoutWellDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutWellDone == null) {
        break missingId;
      }

      id = R.id.moodLineChart;
      // The LineChart type check happens here; a different chart or view class under moodLineChart
      // ends bind with ClassCastException, not the missing-view exception.
      LineChart moodLineChart = ViewBindings.findChildViewById(rootView, id);
      if (moodLineChart == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_lable;
      LinearLayout rlLable = ViewBindings.findChildViewById(rootView, id);
      if (rlLable == null) {
        break missingId;
      }

      id = R.id.rv_fast_journal;
      RecyclerView rvFastJournal = ViewBindings.findChildViewById(rootView, id);
      if (rvFastJournal == null) {
        break missingId;
      }

      id = R.id.seekBar;
      StartPointSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.singleDateAndTimePicker;
      SingleDateAndTimePicker singleDateAndTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (singleDateAndTimePicker == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_end_time;
      TextView tvEditEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEditEndTime == null) {
        break missingId;
      }

      id = R.id.tv_edit_start_time;
      TextView tvEditStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEditStartTime == null) {
        break missingId;
      }

      id = R.id.tv_excited;
      TextView tvExcited = ViewBindings.findChildViewById(rootView, id);
      if (tvExcited == null) {
        break missingId;
      }

      id = R.id.tv_fast_name;
      TextView tvFastName = ViewBindings.findChildViewById(rootView, id);
      if (tvFastName == null) {
        break missingId;
      }

      id = R.id.tv_fast_status;
      TextView tvFastStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFastStatus == null) {
        break missingId;
      }

      id = R.id.tv_happy;
      TextView tvHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvHappy == null) {
        break missingId;
      }

      id = R.id.tv_numb;
      TextView tvNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvNumb == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tv_sad;
      TextView tvSad = ViewBindings.findChildViewById(rootView, id);
      if (tvSad == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tired;
      TextView tvTired = ViewBindings.findChildViewById(rootView, id);
      if (tvTired == null) {
        break missingId;
      }

      id = R.id.tv_well_done;
      TextView tvWellDone = ViewBindings.findChildViewById(rootView, id);
      if (tvWellDone == null) {
        break missingId;
      }

      id = R.id.txt_empty_message;
      TextView txtEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyMessage == null) {
        break missingId;
      }

      // These five lookups declare plain View, so their only possible failure is an absent id.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 51 ids resolved in the order the
      // fields are declared.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Casting rootView is a precondition of bind: a root that is not a RelativeLayout fails here
      // with ClassCastException, after all the lookups have already succeeded.
      return new ActivityMoodJourneyBinding((RelativeLayout) rootView, edtAddNote, ivEmoji1,
          ivEmoji2, ivEmoji3, ivEmoji4, ivEmoji5, ivFastBackground, ivTrophy, layoutAddNote,
          layoutCancelSave, layoutDeleteFast, layoutEmoji, layoutFastJournalText, layoutMain,
          layoutMood, layoutMoodChart, layoutMoodGraph, layoutMoodText, layoutNote, layoutOne,
          layoutProgress, layoutStartEndTime, layoutText, layoutWellDone, moodLineChart,
          relativeLayout, rlHistory, rlLable, rvFastJournal, seekBar, singleDateAndTimePicker,
          tvActivityTitle, tvCancel, tvEditEndTime, tvEditStartTime, tvExcited, tvFastName,
          tvFastStatus, tvHappy, tvNumb, tvOkay, tvSad, tvSave, tvTired, tvWellDone,
          txtEmptyMessage, view1, view2, view3, view4, view5);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.rennerel.fastingapp:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The message joins the fixed prefix with the resource name of
    // the last id tried, which is the first one that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
