/*
 * Binds the rate_five_star layout, holding its LinearLayout root and three required TextViews. It
 * looks up the same cancel and proceed ids as the rate_feedback binding, but inflates its own
 * layout and additionally requires rate_text.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

public final class RateFiveStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView proceed;

  @NonNull
  public final TextView rateText;

  private RateFiveStarBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView proceed, @NonNull TextView rateText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.proceed = proceed;
    this.rateText = rateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateFiveStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateFiveStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the factory decides attachment itself; with attachToParent
    // true the root is added to parent before bind, and a null parent then throws.
    View root = inflater.inflate(R.layout.rate_five_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateFiveStarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null: with cancel and proceed present and rate_text absent, id
    // still holds R.id.rate_text when control reaches the error lines.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.proceed;
      TextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      // Fields are assigned once here, so the binding keeps pointing at this tree for its
      // lifetime.
      return new RateFiveStarBinding((LinearLayout) rootView, cancel, proceed, rateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
