/*
 * Binds the layout_tasklist layout, a RelativeLayout root holding a card, a check box, two
 * RelativeLayouts and two text views, to final typed fields. Both inflate overloads funnel into
 * bind, which looks up each child by id in a fixed order and constructs the holder only when all
 * six exist. The first absent child stops the lookup, and a NullPointerException reports it by
 * resource name.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class LayoutTasklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final CheckBox chkTask;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMain1;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvQuestion;

  private LayoutTasklistBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardIcon,
      @NonNull CheckBox chkTask, @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMain1,
      @NonNull TextView tvIcon, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.chkTask = chkTask;
    this.rlMain = rlMain;
    this.rlMain1 = rlMain1;
    this.tvIcon = tvIcon;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTasklistBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added afterwards, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_tasklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTasklistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.card_icon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.chk_task;
      CheckBox chkTask = ViewBindings.findChildViewById(rootView, id);
      if (chkTask == null) {
        break missingId;
      }

      // rlMain is bound to rl_main_ while rlMain1 below is bound to rl_main; the field names do
      // not follow the id spelling directly, so check the id when touching either.
      id = R.id.rl_main_;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain1 = ViewBindings.findChildViewById(rootView, id);
      if (rlMain1 == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast is unchecked; the layout's root must be a RelativeLayout.
      return new LayoutTasklistBinding((RelativeLayout) rootView, cardIcon, chkTask, rlMain,
          rlMain1, tvIcon, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
