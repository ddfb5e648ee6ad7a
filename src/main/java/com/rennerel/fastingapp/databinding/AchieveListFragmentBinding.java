/*
 * Gives typed access to the views of the achieve_list_fragment layout, so callers do not have to
 * look up ids themselves. Either inflate method builds the layout and passes its root to bind.
 * bind searches for each required child by id and stops at the first one it cannot find. When
 * every lookup succeeds, bind passes all the views to the private constructor, so each public
 * field of a built instance is a non-null view that never changes. getRoot hands back the same
 * root that bind received.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from inflate or bind, because the constructor is private.
 */
public final class AchieveListFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, reachable only through getRoot. It is the top of the tree the public
   * fields were found in, not one of those fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor to a view that bind found
   * under the root, so none is reassigned or null after construction.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout llBetterHealth;

  @NonNull
  public final LinearLayout llDetox;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llFollowing;

  @NonNull
  public final LinearLayout llImproved;

  @NonNull
  public final LinearLayout llLesserRisk;

  @NonNull
  public final LinearLayout llLiveLonger;

  @NonNull
  public final LinearLayout llLoseWeightSec;

  @NonNull
  public final LinearLayout llMoreEnergy;

  @NonNull
  public final LinearLayout llMoreFocus;

  @NonNull
  public final LinearLayout llSec;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvBetterHealth;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDetox;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvImproved;

  @NonNull
  public final TextView tvLesserRisk;

  @NonNull
  public final TextView tvLiveLonger;

  @NonNull
  public final TextView tvLoseWeightSec;

  @NonNull
  public final TextView tvMoreEnergy;

  @NonNull
  public final TextView tvMoreFocus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after it has null-checked every argument, so no checks are repeated
   * here. The argument order must match the call in bind exactly, because many parameters share a
   * type and a swapped pair would still compile.
   */
  private AchieveListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull LinearLayout llBetterHealth, @NonNull LinearLayout llDetox,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llFollowing,
      @NonNull LinearLayout llImproved, @NonNull LinearLayout llLesserRisk,
      @NonNull LinearLayout llLiveLonger, @NonNull LinearLayout llLoseWeightSec,
      @NonNull LinearLayout llMoreEnergy, @NonNull LinearLayout llMoreFocus,
      @NonNull LinearLayout llSec, @NonNull LinearLayout llThird, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvBetterHealth, @NonNull TextView tvContinue, @NonNull TextView tvDetox,
      @NonNull TextView tvFollowing, @NonNull TextView tvImproved, @NonNull TextView tvLesserRisk,
      @NonNull TextView tvLiveLonger, @NonNull TextView tvLoseWeightSec,
      @NonNull TextView tvMoreEnergy, @NonNull TextView tvMoreFocus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.llBetterHealth = llBetterHealth;
    this.llDetox = llDetox;
    this.llFirst = llFirst;
    this.llFollowing = llFollowing;
    this.llImproved = llImproved;
    this.llLesserRisk = llLesserRisk;
    this.llLiveLonger = llLiveLonger;
    this.llLoseWeightSec = llLoseWeightSec;
    this.llMoreEnergy = llMoreEnergy;
    this.llMoreFocus = llMoreFocus;
    this.llSec = llSec;
    this.llThird = llThird;
    this.rlItem = rlItem;
    this.tvBetterHealth = tvBetterHealth;
    this.tvContinue = tvContinue;
    this.tvDetox = tvDetox;
    this.tvFollowing = tvFollowing;
    this.tvImproved = tvImproved;
    this.tvLesserRisk = tvLesserRisk;
    this.tvLiveLonger = tvLiveLonger;
    this.tvLoseWeightSec = tvLoseWeightSec;
    this.tvMoreEnergy = tvMoreEnergy;
    this.tvMoreFocus = tvMoreFocus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, which is narrower than the View the interface
    // declares, and returns the same object on every call.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the layout parameters of the XML root against a
   * container.
   */
  @NonNull
  public static AchieveListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation and is attached by hand
   * afterwards. Passing attachToParent as true requires a non-null parent, because addView is
   * called on it directly.
   */
  @NonNull
  public static AchieveListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root as its rootView.
    View root = inflater.inflate(R.layout.achieve_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if an id is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. It throws ClassCastException if
   * rootView is not a RelativeLayout, because the constructor call casts it.
   */
  @NonNull
  public static AchieveListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed check breaks out of this labeled block to the error code below, with id still
    // holding the id that failed. Only a run in which every lookup succeeds reaches the return
    // inside.
    missingId: {
      // Lookups run in field order. If both ll_detox and tv_title were missing, only ll_detox
      // would be reported, because its check breaks out first.
      id = R.id.layout;
      // findChildViewById searches below rootView and returns null when no view has this id. The
      // assignment fixes the expected class, so a view of a different class under this id fails
      // with a cast error instead of the missing-view message.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_better_health;
      LinearLayout llBetterHealth = ViewBindings.findChildViewById(rootView, id);
      if (llBetterHealth == null) {
        break missingId;
      }

      id = R.id.ll_detox;
      LinearLayout llDetox = ViewBindings.findChildViewById(rootView, id);
      if (llDetox == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_following;
      LinearLayout llFollowing = ViewBindings.findChildViewById(rootView, id);
      if (llFollowing == null) {
        break missingId;
      }

      id = R.id.ll_improved;
      LinearLayout llImproved = ViewBindings.findChildViewById(rootView, id);
      if (llImproved == null) {
        break missingId;
      }

      id = R.id.ll_lesser_risk;
      LinearLayout llLesserRisk = ViewBindings.findChildViewById(rootView, id);
      if (llLesserRisk == null) {
        break missingId;
      }

      id = R.id.ll_live_longer;
      LinearLayout llLiveLonger = ViewBindings.findChildViewById(rootView, id);
      if (llLiveLonger == null) {
        break missingId;
      }

      id = R.id.ll_lose_weight_sec;
      LinearLayout llLoseWeightSec = ViewBindings.findChildViewById(rootView, id);
      if (llLoseWeightSec == null) {
        break missingId;
      }

      id = R.id.ll_more_energy;
      LinearLayout llMoreEnergy = ViewBindings.findChildViewById(rootView, id);
      if (llMoreEnergy == null) {
        break missingId;
      }

      id = R.id.ll_more_focus;
      LinearLayout llMoreFocus = ViewBindings.findChildViewById(rootView, id);
      if (llMoreFocus == null) {
        break missingId;
      }

      id = R.id.ll_sec;
      LinearLayout llSec = ViewBindings.findChildViewById(rootView, id);
      if (llSec == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_better_health;
      TextView tvBetterHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvBetterHealth == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_detox;
      TextView tvDetox = ViewBindings.findChildViewById(rootView, id);
      if (tvDetox == null) {
        break missingId;
      }

      id = R.id.tv_following;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_improved;
      TextView tvImproved = ViewBindings.findChildViewById(rootView, id);
      if (tvImproved == null) {
        break missingId;
      }

      id = R.id.tv_lesser_risk;
      TextView tvLesserRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvLesserRisk == null) {
        break missingId;
      }

      id = R.id.tv_live_longer;
      TextView tvLiveLonger = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLonger == null) {
        break missingId;
      }

      id = R.id.tv_lose_weight_sec;
      TextView tvLoseWeightSec = ViewBindings.findChildViewById(rootView, id);
      if (tvLoseWeightSec == null) {
        break missingId;
      }

      id = R.id.tv_more_energy;
      TextView tvMoreEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreEnergy == null) {
        break missingId;
      }

      id = R.id.tv_more_focus;
      TextView tvMoreFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFocus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root itself is cast here rather than looked up.
      return new AchieveListFragmentBinding((RelativeLayout) rootView, layout, llBetterHealth,
          llDetox, llFirst, llFollowing, llImproved, llLesserRisk, llLiveLonger, llLoseWeightSec,
          llMoreEnergy, llMoreFocus, llSec, llThird, rlItem, tvBetterHealth, tvContinue, tvDetox,
          tvFollowing, tvImproved, tvLesserRisk, tvLiveLonger, tvLoseWeightSec, tvMoreEnergy,
          tvMoreFocus, tvTitle);
    }
    // getResourceName turns the int id into its full name, for example
    // com.rennerel.fastingapp:id/tv_title, so the message names the view instead of showing a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers can tell it apart from other
    // null failures only by this message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
