/*
 * Wraps the view tree of the activity_task layout, giving typed access to eight children of its
 * RelativeLayout root, among them a RecyclerView and a KonfettiView. The inflate overloads create
 * the tree and hand it to bind, which resolves the IDs one after another. bind builds the binding
 * only when all of them are found; otherwise it throws a NullPointerException that names the first
 * absent ID.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final KonfettiView konfettiview;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvLabel;

  /**
   * Only bind calls this constructor, and only after every reference has been checked for null.
   */
  private ActivityTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull KonfettiView konfettiview, @NonNull LinearLayout llLabel,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvTask, @NonNull TextView tvCount,
      @NonNull TextView tvIcon, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.konfettiview = konfettiview;
    this.llLabel = llLabel;
    this.rlTop = rlTop;
    this.rvTask = rvTask;
    this.tvCount = tvCount;
    this.tvIcon = tvIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is left to the explicit addView below,
    // so bind is handed the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each search, a break leaves it holding the ID that failed.
    // For example, a layout without rv_task stops at that step with id equal to R.id.rv_task, even
    // though iv_close through rl_top were already found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.konfettiview;
      KonfettiView konfettiview = ViewBindings.findChildViewById(rootView, id);
      if (konfettiview == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast to RelativeLayout holds only if the layout's root is one; any other root type
      // throws a ClassCastException here.
      return new ActivityTaskBinding((RelativeLayout) rootView, ivClose, konfettiview, llLabel,
          rlTop, rvTask, tvCount, tvIcon, tvLabel);
    }
    // The int ID is resolved to its full resource name so that the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
