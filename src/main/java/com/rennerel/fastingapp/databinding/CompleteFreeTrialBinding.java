/*
 * Looks up three text views in an inflated complete_free_trial layout and holds them with their
 * root, so callers avoid repeated id searches. inflate builds the view tree and hands it to bind,
 * which either returns a complete binding or throws. The constructor is private and only bind
 * calls it, after every lookup has succeeded, so the public fields never hold null.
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

public final class CompleteFreeTrialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descrText;

  @NonNull
  public final TextView mayBeLaterTv;

  @NonNull
  public final TextView proceed;

  private CompleteFreeTrialBinding(@NonNull RelativeLayout rootView, @NonNull TextView descrText,
      @NonNull TextView mayBeLaterTv, @NonNull TextView proceed) {
    this.rootView = rootView;
    this.descrText = descrText;
    this.mayBeLaterTv = mayBeLaterTv;
    this.proceed = proceed;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_free_trial, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteFreeTrialBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which names the missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // one, for example descr_text before may_be_later_tv.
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

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CompleteFreeTrialBinding((RelativeLayout) rootView, descrText, mayBeLaterTv,
          proceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
