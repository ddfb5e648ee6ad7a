/*
 * Gives typed access to the eight child views of one journal-entry layout: a mood image and text,
 * a time label, and add-note, edit and delete labels with their containers. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind resolves each child by id
 * and then calls the private constructor. If any id has no matching view under the root, nothing
 * is built and bind throws with that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class LayoutFastJournalBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which must be a RelativeLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final LinearLayout layoutEditDelete;

  @NonNull
  public final LinearLayout layoutMood;

  @NonNull
  public final TextView tvAddNote;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMoodText;

  @NonNull
  public final TextView tvTime;

  /**
   * This constructor is reached only from bind, after all eight lookups have returned non-null
   * views.
   */
  private LayoutFastJournalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMood,
      @NonNull LinearLayout layoutEditDelete, @NonNull LinearLayout layoutMood,
      @NonNull TextView tvAddNote, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvMoodText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMood = ivMood;
    this.layoutEditDelete = layoutEditDelete;
    this.layoutMood = layoutMood;
    this.tvAddNote = tvAddNote;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvMoodText = tvMoodText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value, so bind receives it rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_fast_journal, parent, false);
    // parent may be null only when this flag is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastJournalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so control reaches the code below only when a
    // lookup has failed.
    missingId: {
      id = R.id.iv_mood;
      // A view with this id that is not an ImageView fails the cast on assignment with
      // ClassCastException, which the null check below does not catch.
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.layout_edit_delete;
      LinearLayout layoutEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditDelete == null) {
        break missingId;
      }

      id = R.id.layout_mood;
      LinearLayout layoutMood = ViewBindings.findChildViewById(rootView, id);
      if (layoutMood == null) {
        break missingId;
      }

      id = R.id.tv_add_note;
      TextView tvAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNote == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_mood_text;
      TextView tvMoodText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here after all the children
      // have been found.
      return new LayoutFastJournalBinding((RelativeLayout) rootView, ivMood, layoutEditDelete,
          layoutMood, tvAddNote, tvDelete, tvEdit, tvMoodText, tvTime);
    }
    // Turns the numeric id left by the failing lookup into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
