/*
 * Holds typed references to the sign-up bottom sheet layout: two CardViews, two ImageViews, a
 * LoginButton from the Facebook login library, TextViews for terms, privacy, closing, signing up
 * and continuing without registration, and a LinearLayout. bind checks fourteen child ids in field
 * order and stops at the first one that is absent, naming it in a NullPointerException. Otherwise
 * it builds a holder with final fields over the RelativeLayout root. The inflate overloads only
 * inflate and delegate to bind, so every path to an instance goes through the same checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.rennerel.fastingapp.R;

public final class FragmentSignupBottomsheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view passed to bind, not found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardFacebook;

  @NonNull
  public final CardView cardGoogle;

  @NonNull
  public final ImageView icFb;

  @NonNull
  public final ImageView icGoogle;

  @NonNull
  public final RelativeLayout layoutOne;

  /**
   * Binding succeeds only if the layout element with id login_button_facebook is a LoginButton or
   * a subclass; any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LoginButton loginButtonFacebook;

  @NonNull
  public final TextView privacyButton;

  /**
   * temsCondition is a LinearLayout, while temsConditionMessage and termsButton are TextViews.
   * Each lookup searches the whole subtree under the root, so the TextViews bind whether or not
   * they sit inside this layout.
   */
  @NonNull
  public final LinearLayout temsCondition;

  @NonNull
  public final TextView temsConditionMessage;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContinueWithoutRegistration;

  @NonNull
  public final TextView tvSignUpFacebook;

  @NonNull
  public final TextView tvSignUpWithGoogle;

  /**
   * Arguments are positional, with seven TextView, two CardView and two ImageView parameters, so a
   * reordered call still compiles but binds the wrong views. Keep it in step with the return in
   * bind.
   */
  private FragmentSignupBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardFacebook, @NonNull CardView cardGoogle, @NonNull ImageView icFb,
      @NonNull ImageView icGoogle, @NonNull RelativeLayout layoutOne,
      @NonNull LoginButton loginButtonFacebook, @NonNull TextView privacyButton,
      @NonNull LinearLayout temsCondition, @NonNull TextView temsConditionMessage,
      @NonNull TextView termsButton, @NonNull TextView tvClose,
      @NonNull TextView tvContinueWithoutRegistration, @NonNull TextView tvSignUpFacebook,
      @NonNull TextView tvSignUpWithGoogle) {
    this.rootView = rootView;
    this.cardFacebook = cardFacebook;
    this.cardGoogle = cardGoogle;
    this.icFb = icFb;
    this.icGoogle = icGoogle;
    this.layoutOne = layoutOne;
    this.loginButtonFacebook = loginButtonFacebook;
    this.privacyButton = privacyButton;
    this.temsCondition = temsCondition;
    this.temsConditionMessage = temsConditionMessage;
    this.termsButton = termsButton;
    this.tvClose = tvClose;
    this.tvContinueWithoutRegistration = tvContinueWithoutRegistration;
    this.tvSignUpFacebook = tvSignUpFacebook;
    this.tvSignUpWithGoogle = tvSignUpWithGoogle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout params. When attachToParent
    // is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_signup_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the missing view. For
      // example, if ic_google is absent, the fourth lookup breaks, the message names ic_google,
      // and the ten later ids go unchecked.
      id = R.id.card_facebook;
      CardView cardFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cardFacebook == null) {
        break missingId;
      }

      id = R.id.card_google;
      CardView cardGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cardGoogle == null) {
        break missingId;
      }

      id = R.id.ic_fb;
      ImageView icFb = ViewBindings.findChildViewById(rootView, id);
      if (icFb == null) {
        break missingId;
      }

      id = R.id.ic_google;
      ImageView icGoogle = ViewBindings.findChildViewById(rootView, id);
      if (icGoogle == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.login_button_facebook;
      // findChildViewById returns an unchecked generic type that is cast at this assignment, so a
      // different view class under this id throws ClassCastException rather than breaking out.
      LoginButton loginButtonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonFacebook == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      TextView privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.tems_condition;
      LinearLayout temsCondition = ViewBindings.findChildViewById(rootView, id);
      if (temsCondition == null) {
        break missingId;
      }

      id = R.id.tems_condition_message;
      TextView temsConditionMessage = ViewBindings.findChildViewById(rootView, id);
      if (temsConditionMessage == null) {
        break missingId;
      }

      id = R.id.terms_button;
      TextView termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_continue_without_registration;
      TextView tvContinueWithoutRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWithoutRegistration == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_facebook;
      TextView tvSignUpFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpFacebook == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_with_google;
      TextView tvSignUpWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpWithGoogle == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a
      // non-RelativeLayout root could throw ClassCastException.
      return new FragmentSignupBottomsheetBinding((RelativeLayout) rootView, cardFacebook,
          cardGoogle, icFb, icGoogle, layoutOne, loginButtonFacebook, privacyButton, temsCondition,
          temsConditionMessage, termsButton, tvClose, tvContinueWithoutRegistration,
          tvSignUpFacebook, tvSignUpWithGoogle);
    }
    // getResourceName yields the package:type/name form of the id; for an id unknown to the
    // resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
