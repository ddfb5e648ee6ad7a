/*
 * Gives typed access to the views of the activity_add_fast layout, which include an EditText, a
 * CardView, image views, several RelativeLayout containers and a set of plain View elements. Both
 * inflate methods inflate R.layout.activity_add_fast without attaching it, optionally add it to a
 * parent, and then call bind. bind runs thirty id lookups under the root in a fixed order and
 * throws on the first id it cannot find. When every lookup succeeds, bind passes the root and all
 * thirty views to the private constructor, so a built instance holds only non-null references that
 * never change. getRoot returns the root that bind was given, cast to RelativeLayout.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

/**
 * Implements ViewBinding so generic code can take the root through getRoot. inflate and bind are
 * the only ways to get an instance, because the constructor is private.
 */
public final class ActivityAddFastBinding implements ViewBinding {
  /**
   * The view given to bind. It is kept private and exposed only through getRoot, and it is the
   * tree that every public field below was found in.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set exactly once by the constructor to a view bind has already
   * null-checked, so callers can use the fields without null checks.
   */
  @NonNull
  public final CardView cvFastStartEnd;

  @NonNull
  public final EditText edtAddNote;

  @NonNull
  public final ImageView ivClose;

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
  public final RelativeLayout layoutAddFast;

  @NonNull
  public final RelativeLayout layoutAddNote;

  @NonNull
  public final RelativeLayout layoutEmoji;

  @NonNull
  public final RelativeLayout layoutEmoji1;

  @NonNull
  public final RelativeLayout layoutEmoji2;

  @NonNull
  public final RelativeLayout layoutEmoji3;

  @NonNull
  public final RelativeLayout layoutEmoji4;

  @NonNull
  public final RelativeLayout layoutEmoji5;

  @NonNull
  public final RelativeLayout layoutFastDetails;

  @NonNull
  public final RelativeLayout layoutFastEnd;

  @NonNull
  public final RelativeLayout layoutFastStart;

  @NonNull
  public final RelativeLayout layoutFeel;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView tvFastEndTime;

  @NonNull
  public final TextView tvFastStartTime;

  @NonNull
  public final TextView tvFastingHours;

  /**
   * This field and view1 to view5 are typed as plain View, so bind accepts any view class under
   * their ids and callers get only View methods from them.
   */
  @NonNull
  public final View view;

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

  /**
   * Called only from bind, after every argument has passed its null check. Many parameters share a
   * type, so a change here must keep the same order as the call in bind, or views would be swapped
   * with no compile error.
   */
  private ActivityAddFastBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvFastStartEnd, @NonNull EditText edtAddNote, @NonNull ImageView ivClose,
      @NonNull ImageView ivEmoji1, @NonNull ImageView ivEmoji2, @NonNull ImageView ivEmoji3,
      @NonNull ImageView ivEmoji4, @NonNull ImageView ivEmoji5,
      @NonNull RelativeLayout layoutAddFast, @NonNull RelativeLayout layoutAddNote,
      @NonNull RelativeLayout layoutEmoji, @NonNull RelativeLayout layoutEmoji1,
      @NonNull RelativeLayout layoutEmoji2, @NonNull RelativeLayout layoutEmoji3,
      @NonNull RelativeLayout layoutEmoji4, @NonNull RelativeLayout layoutEmoji5,
      @NonNull RelativeLayout layoutFastDetails, @NonNull RelativeLayout layoutFastEnd,
      @NonNull RelativeLayout layoutFastStart, @NonNull RelativeLayout layoutFeel,
      @NonNull RelativeLayout layoutMain, @NonNull TextView tvFastEndTime,
      @NonNull TextView tvFastStartTime, @NonNull TextView tvFastingHours, @NonNull View view,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.cvFastStartEnd = cvFastStartEnd;
    this.edtAddNote = edtAddNote;
    this.ivClose = ivClose;
    this.ivEmoji1 = ivEmoji1;
    this.ivEmoji2 = ivEmoji2;
    this.ivEmoji3 = ivEmoji3;
    this.ivEmoji4 = ivEmoji4;
    this.ivEmoji5 = ivEmoji5;
    this.layoutAddFast = layoutAddFast;
    this.layoutAddNote = layoutAddNote;
    this.layoutEmoji = layoutEmoji;
    this.layoutEmoji1 = layoutEmoji1;
    this.layoutEmoji2 = layoutEmoji2;
    this.layoutEmoji3 = layoutEmoji3;
    this.layoutEmoji4 = layoutEmoji4;
    this.layoutEmoji5 = layoutEmoji5;
    this.layoutFastDetails = layoutFastDetails;
    this.layoutFastEnd = layoutFastEnd;
    this.layoutFastStart = layoutFastStart;
    this.layoutFeel = layoutFeel;
    this.layoutMain = layoutMain;
    this.tvFastEndTime = tvFastEndTime;
    this.tvFastStartTime = tvFastStartTime;
    this.tvFastingHours = tvFastingHours;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Always the same object, typed as RelativeLayout rather than the View the interface declares,
    // so callers can use RelativeLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static ActivityAddFastBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout parameters from the XML root are not resolved against any
    // container, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root rather than the parent, so bind
    // receives the right tree. Attaching is handled by the next step.
    View root = inflater.inflate(R.layout.activity_add_fast, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if an id is missing the root stays added to parent when the
    // exception propagates.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. It throws ClassCastException if
   * rootView is not a RelativeLayout, because the constructor call casts it.
   */
  @NonNull
  public static ActivityAddFastBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed check breaks out of this labeled block and skips the return, leaving id set to the
    // id that was not found. The code after the block then turns that id into the error message.
    missingId: {
      // Lookups follow field order, so only the earliest missing id is reported. If both iv_close
      // and view5 were absent, the message would name iv_close.
      id = R.id.cv_fast_start_end;
      // findChildViewById returns null when nothing under rootView has this id. The assignment
      // sets the expected class, so a view of another class under this id fails with a cast error
      // rather than the missing-view message.
      CardView cvFastStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (cvFastStartEnd == null) {
        break missingId;
      }

      id = R.id.edt_add_note;
      // bind only finds this EditText and reads nothing from it, so any text it holds is left as
      // it is.
      EditText edtAddNote = ViewBindings.findChildViewById(rootView, id);
      if (edtAddNote == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.layout_add_fast;
      RelativeLayout layoutAddFast = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFast == null) {
        break missingId;
      }

      id = R.id.layout_add_note;
      RelativeLayout layoutAddNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNote == null) {
        break missingId;
      }

      id = R.id.layout_emoji;
      RelativeLayout layoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji == null) {
        break missingId;
      }

      id = R.id.layout_emoji1;
      RelativeLayout layoutEmoji1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji1 == null) {
        break missingId;
      }

      id = R.id.layout_emoji2;
      RelativeLayout layoutEmoji2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji2 == null) {
        break missingId;
      }

      id = R.id.layout_emoji3;
      RelativeLayout layoutEmoji3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji3 == null) {
        break missingId;
      }

      id = R.id.layout_emoji4;
      RelativeLayout layoutEmoji4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji4 == null) {
        break missingId;
      }

      id = R.id.layout_emoji5;
      RelativeLayout layoutEmoji5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoji5 == null) {
        break missingId;
      }

      id = R.id.layout_fast_details;
      RelativeLayout layoutFastDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastDetails == null) {
        break missingId;
      }

      id = R.id.layout_fast_end;
      RelativeLayout layoutFastEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastEnd == null) {
        break missingId;
      }

      id = R.id.layout_fast_start;
      RelativeLayout layoutFastStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastStart == null) {
        break missingId;
      }

      id = R.id.layout_feel;
      RelativeLayout layoutFeel = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeel == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tv_fast_end_time;
      TextView tvFastEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastEndTime == null) {
        break missingId;
      }

      id = R.id.tv_fast_start_time;
      TextView tvFastStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastStartTime == null) {
        break missingId;
      }

      id = R.id.tv_fasting_hours;
      TextView tvFastingHours = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingHours == null) {
        break missingId;
      }

      id = R.id.view;
      // From here on the declared type is View, so these checks fail only when a view is absent,
      // never because of its class.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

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

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The root is not searched for, only cast.
      return new ActivityAddFastBinding((RelativeLayout) rootView, cvFastStartEnd, edtAddNote,
          ivClose, ivEmoji1, ivEmoji2, ivEmoji3, ivEmoji4, ivEmoji5, layoutAddFast, layoutAddNote,
          layoutEmoji, layoutEmoji1, layoutEmoji2, layoutEmoji3, layoutEmoji4, layoutEmoji5,
          layoutFastDetails, layoutFastEnd, layoutFastStart, layoutFeel, layoutMain, tvFastEndTime,
          tvFastStartTime, tvFastingHours, view, view1, view2, view3, view4, view5);
    }
    // getResourceName gives the full name, for example com.rennerel.fastingapp:id/view5, so the
    // message identifies the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so this failure can be told apart from other
    // nulls only by the text of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
