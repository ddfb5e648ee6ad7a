/*
 * Binds the name_welcome_fragment layout, a RelativeLayout root with a Lottie animation, a
 * RelativeLayout and two text views, to final fields. inflate builds the view tree from the
 * resource and passes it to bind, which can also be called on a root inflated elsewhere. bind
 * looks up the four children by id in order and throws on the first that is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.rennerel.fastingapp.R;

public final class NameWelcomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout rlContinue;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvUsername;

  private NameWelcomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout rlContinue,
      @NonNull TextView tvContinue, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.rlContinue = rlContinue;
    this.tvContinue = tvContinue;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; addView below attaches the root when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.name_welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameWelcomeFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id carries the id of the current lookup so the error after the block can name it.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.rl_continue;
      RelativeLayout rlContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlContinue == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new NameWelcomeFragmentBinding((RelativeLayout) rootView, animationView, rlContinue,
          tvContinue, tvUsername);
    }
    // For example, with animation_view and rl_continue present but tv_continue absent, id ends as
    // tv_continue and the message ends in id/tv_continue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
