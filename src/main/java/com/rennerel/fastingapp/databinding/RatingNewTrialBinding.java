/*
 * Binds the rating_new_trial layout under a RelativeLayout root with three required TextViews. The
 * factories inflate and forward to bind; bind resolves each id, throwing a NullPointerException
 * with the resource name of the first one not found, and otherwise builds the instance through the
 * private constructor.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class RatingNewTrialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descrText;

  @NonNull
  public final TextView mayBeLaterTv;

  @NonNull
  public final TextView proceed;

  private RatingNewTrialBinding(@NonNull RelativeLayout rootView, @NonNull TextView descrText,
      @NonNull TextView mayBeLaterTv, @NonNull TextView proceed) {
    this.rootView = rootView;
    this.descrText = descrText;
    this.mayBeLaterTv = mayBeLaterTv;
    this.proceed = proceed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingNewTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form; callers add getRoot to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingNewTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the returned view is the layout root
    // and not parent; the if then adds it.
    View root = inflater.inflate(R.layout.rating_new_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingNewTrialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // descr_text is checked first, then may_be_later_tv, then proceed; whichever is first missing
    // decides the name in the error, so a layout holding only proceed reports descr_text.
    missingId: {
      id = R.id.descr_text;
      TextView descrText = ViewBindings.findChildViewById(rootView, id);
      if (descrText == null) {
        break missingId;
      }

      id = R.id.may_be_later_tv;
      TextView mayBeLaterTv = ViewBindings.findChildViewById(rootView, id);
      if (mayBeLaterTv == null) {
        break missingId;
      }

      id = R.id.proceed;
      TextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      return new RatingNewTrialBinding((RelativeLayout) rootView, descrText, mayBeLaterTv,
          proceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
