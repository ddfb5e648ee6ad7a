/*
 * Binds the welcome screen layout to typed view references. Each inflate overload builds the view
 * tree from the layout resource, then bind looks up twelve required child views by id and passes
 * them, with the root, to the private constructor. If any id is not found, bind throws a
 * NullPointerException naming that id, so an instance exists only when every field is set. The
 * class keeps no other state, and callers read the public final fields or getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rennerel.fastingapp.R;

public final class FragmentWelcomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDots1;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llOtherOption;

  @NonNull
  public final RelativeLayout rlLable;

  @NonNull
  public final RelativeLayout rlLivePeople;

  @NonNull
  public final RelativeLayout rlSignUpWithGoogle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvFastingUsers;

  @NonNull
  public final TextView tvOtherOption;

  @NonNull
  public final TextView tvSignUpWithGoogle;

  @NonNull
  public final ViewPager viewPager;

  private FragmentWelcomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDots1, @NonNull RelativeLayout layoutImage,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llOtherOption,
      @NonNull RelativeLayout rlLable, @NonNull RelativeLayout rlLivePeople,
      @NonNull RelativeLayout rlSignUpWithGoogle, @NonNull NestedScrollView scroll,
      @NonNull TextView tvFastingUsers, @NonNull TextView tvOtherOption,
      @NonNull TextView tvSignUpWithGoogle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutDots1 = layoutDots1;
    this.layoutImage = layoutImage;
    this.llLogin = llLogin;
    this.llOtherOption = llOtherOption;
    this.rlLable = rlLable;
    this.rlLivePeople = rlLivePeople;
    this.rlSignUpWithGoogle = rlSignUpWithGoogle;
    this.scroll = scroll;
    this.tvFastingUsers = tvFastingUsers;
    this.tvOtherOption = tvOtherOption;
    this.tvSignUpWithGoogle = tvSignUpWithGoogle;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast; it returns the same view object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while a non-null
    // parent still supplies matching layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_welcome_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so on a miss id still holds the id that failed.
      // The checks run in this fixed order, and the first miss decides which id is reported.
      id = R.id.layoutDots1;
      // findChildViewById returns null when no view below rootView has this id. The assignment
      // casts the result to LinearLayout, so a view of another type with this id throws
      // ClassCastException before the null check runs.
      LinearLayout layoutDots1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots1 == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_other_option;
      LinearLayout llOtherOption = ViewBindings.findChildViewById(rootView, id);
      if (llOtherOption == null) {
        break missingId;
      }

      id = R.id.rl_lable;
      RelativeLayout rlLable = ViewBindings.findChildViewById(rootView, id);
      if (rlLable == null) {
        break missingId;
      }

      id = R.id.rl_livePeople;
      RelativeLayout rlLivePeople = ViewBindings.findChildViewById(rootView, id);
      if (rlLivePeople == null) {
        break missingId;
      }

      id = R.id.rl_sign_up_with_google;
      RelativeLayout rlSignUpWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlSignUpWithGoogle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_fasting_users;
      TextView tvFastingUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingUsers == null) {
        break missingId;
      }

      id = R.id.tv_other_option;
      TextView tvOtherOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOption == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_with_google;
      TextView tvSignUpWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpWithGoogle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root passed to bind must be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new FragmentWelcomeFragmentBinding((RelativeLayout) rootView, layoutDots1, layoutImage,
          llLogin, llOtherOption, rlLable, rlLivePeople, rlSignUpWithGoogle, scroll, tvFastingUsers,
          tvOtherOption, tvSignUpWithGoogle, viewPager);
    }
    // getResourceName gives the full name, e.g. "com.rennerel.fastingapp:id/viewPager" when
    // only the ViewPager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name. If scroll is the first id not
    // found, the message is "Missing required view with ID: com.rennerel.fastingapp:id/scroll",
    // and later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
