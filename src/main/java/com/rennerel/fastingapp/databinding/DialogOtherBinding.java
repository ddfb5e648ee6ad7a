/*
 * Wraps the dialog_other layout, binding eight required descendants of its LinearLayout root: a
 * CardView, a CheckBox, two RelativeLayouts and four TextViews. Inflation and binding are split,
 * so callers may inflate fresh or bind a view tree obtained elsewhere. In both cases bind is the
 * single checkpoint. Lookups run in the order the fields are declared, and the first absent id
 * aborts the rest with a NullPointerException that names it.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class DialogOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardIconOther;

  @NonNull
  public final CheckBox chkTaskOther;

  /**
   * rlLay and rlMainOther are both RelativeLayouts under distinct ids. Only presence and type are
   * checked, so swapping their ids in the layout would still bind without error.
   */
  @NonNull
  public final RelativeLayout rlLay;

  @NonNull
  public final RelativeLayout rlMainOther;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvIconOther;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvQuestionOther;

  private DialogOtherBinding(@NonNull LinearLayout rootView, @NonNull CardView cardIconOther,
      @NonNull CheckBox chkTaskOther, @NonNull RelativeLayout rlLay,
      @NonNull RelativeLayout rlMainOther, @NonNull TextView tvDone,
      @NonNull TextView tvIconOther, @NonNull TextView tvLabel,
      @NonNull TextView tvQuestionOther) {
    this.rootView = rootView;
    this.cardIconOther = cardIconOther;
    this.chkTaskOther = chkTaskOther;
    this.rlLay = rlLay;
    this.rlMainOther = rlMainOther;
    this.tvDone = tvDone;
    this.tvIconOther = tvIconOther;
    this.tvLabel = tvLabel;
    this.tvQuestionOther = tvQuestionOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the dialog_other root rather than parent; bind
    // needs that root.
    View root = inflater.inflate(R.layout.dialog_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With eight lookups, the reported id depends on order. If tv_done and tv_label are both
    // absent, the checks stop at tv_done, so the message names only tv_done.
    missingId: {
      id = R.id.card_icon_other;
      CardView cardIconOther = ViewBindings.findChildViewById(rootView, id);
      if (cardIconOther == null) {
        break missingId;
      }

      id = R.id.chk_task_other;
      // findChildViewById is generic. If the view under chk_task_other is not a CheckBox, this
      // assignment throws ClassCastException instead of taking the missing-id path.
      CheckBox chkTaskOther = ViewBindings.findChildViewById(rootView, id);
      if (chkTaskOther == null) {
        break missingId;
      }

      id = R.id.rl_lay;
      RelativeLayout rlLay = ViewBindings.findChildViewById(rootView, id);
      if (rlLay == null) {
        break missingId;
      }

      id = R.id.rl_main_other;
      RelativeLayout rlMainOther = ViewBindings.findChildViewById(rootView, id);
      if (rlMainOther == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_icon_other;
      TextView tvIconOther = ViewBindings.findChildViewById(rootView, id);
      if (tvIconOther == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_question_other;
      TextView tvQuestionOther = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionOther == null) {
        break missingId;
      }

      return new DialogOtherBinding((LinearLayout) rootView, cardIconOther, chkTaskOther, rlLay,
          rlMainOther, tvDone, tvIconOther, tvLabel, tvQuestionOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
