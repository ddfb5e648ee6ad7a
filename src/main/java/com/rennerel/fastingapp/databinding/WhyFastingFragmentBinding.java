/*
 * Inflates the why_fasting_fragment layout and binds its six required TextViews, under a
 * RelativeLayout root, to public final fields. Both inflate overloads end in bind, which resolves
 * the six ids in order. bind throws a NullPointerException naming the first absent id, so a
 * returned instance has every field set.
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

public final class WhyFastingFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBelieve;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFriendRecommend;

  @NonNull
  public final TextView tvPositiveExp;

  @NonNull
  public final TextView tvRegligiousRule;

  @NonNull
  public final TextView tvTrySomethingNew;

  /**
   * Private; only bind calls it, after all six lookups returned non-null views.
   */
  private WhyFastingFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBelieve,
      @NonNull TextView tvContinue, @NonNull TextView tvFriendRecommend,
      @NonNull TextView tvPositiveExp, @NonNull TextView tvRegligiousRule,
      @NonNull TextView tvTrySomethingNew) {
    this.rootView = rootView;
    this.tvBelieve = tvBelieve;
    this.tvContinue = tvContinue;
    this.tvFriendRecommend = tvFriendRecommend;
    this.tvPositiveExp = tvPositiveExp;
    this.tvRegligiousRule = tvRegligiousRule;
    this.tvTrySomethingNew = tvTrySomethingNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhyFastingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params are not generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhyFastingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.why_fasting_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhyFastingFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it pointing at the missing view;
      // tv_believe is checked first and tv_try_something_new last.
      id = R.id.tv_believe;
      TextView tvBelieve = ViewBindings.findChildViewById(rootView, id);
      if (tvBelieve == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_friend_recommend;
      TextView tvFriendRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendRecommend == null) {
        break missingId;
      }

      id = R.id.tv_positive_exp;
      TextView tvPositiveExp = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveExp == null) {
        break missingId;
      }

      id = R.id.tv_regligious_rule;
      TextView tvRegligiousRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRegligiousRule == null) {
        break missingId;
      }

      id = R.id.tv_try_something_new;
      TextView tvTrySomethingNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTrySomethingNew == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new WhyFastingFragmentBinding((RelativeLayout) rootView, tvBelieve, tvContinue,
          tvFriendRecommend, tvPositiveExp, tvRegligiousRule, tvTrySomethingNew);
    }
    // Reached only through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
