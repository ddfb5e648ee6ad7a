/*
 * Binds the settings screen: inflate builds the activity_settings view tree, and bind finds each
 * required view under its root before passing them all to the private constructor, which stores
 * them in public final fields. Instances can only be made through inflate or bind, so a built
 * object holds a non-null reference in every field. If any view is absent, bind throws before
 * anything is constructed. All state lives in instance fields, so separate bindings share nothing,
 * and getRoot hands back the same root the views were found under.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennerel.fastingapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one field per bound view plus the root. Every field is final, so a binding always points
 * at the views of the one tree it was built from; binding a different tree means calling bind
 * again for a new instance.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private and typed RelativeLayout because bind casts its argument to that type; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only by the constructor from a bind lookup, so, like every public view field here, it is
   * non-null and refers to a view found under rootView.
   */
  @NonNull
  public final CircleImageView ivBuddy;

  @NonNull
  public final ImageView ivSelectedEnglish;

  @NonNull
  public final ImageView ivSelectedFrench;

  @NonNull
  public final ImageView ivSelectedGerman;

  @NonNull
  public final ImageView ivSelectedSpanish;

  @NonNull
  public final RelativeLayout layoutAccount;

  @NonNull
  public final RelativeLayout layoutAge;

  @NonNull
  public final RelativeLayout layoutApp;

  @NonNull
  public final RelativeLayout layoutAppVersion;

  @NonNull
  public final RelativeLayout layoutCommunity;

  @NonNull
  public final RelativeLayout layoutEnglish;

  @NonNull
  public final RelativeLayout layoutFeedback;

  @NonNull
  public final RelativeLayout layoutFitness;

  @NonNull
  public final RelativeLayout layoutFragmentLoad;

  @NonNull
  public final RelativeLayout layoutFrench;

  @NonNull
  public final RelativeLayout layoutGender;

  @NonNull
  public final RelativeLayout layoutGerman;

  @NonNull
  public final RelativeLayout layoutGoalWeight;

  @NonNull
  public final RelativeLayout layoutHeight;

  @NonNull
  public final RelativeLayout layoutLanguages;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final RelativeLayout layoutPersonalData;

  @NonNull
  public final RelativeLayout layoutPremiumTerms;

  @NonNull
  public final RelativeLayout layoutPrivacyPolicy;

  @NonNull
  public final RelativeLayout layoutProfile;

  @NonNull
  public final RelativeLayout layoutRateUs;

  @NonNull
  public final RelativeLayout layoutRegister;

  @NonNull
  public final RelativeLayout layoutResetAccount;

  @NonNull
  public final RelativeLayout layoutShareWithFriends;

  @NonNull
  public final RelativeLayout layoutSpanish;

  @NonNull
  public final RelativeLayout layoutTermOfUse;

  @NonNull
  public final RelativeLayout layoutToggle;

  @NonNull
  public final RelativeLayout layoutUnit;

  @NonNull
  public final RelativeLayout layoutVersion;

  @NonNull
  public final RelativeLayout layoutWeight;

  /**
   * The only FrameLayout here; bind casts the lookup result to this type, so the view with this id
   * in the layout must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout mainLayFrame;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchCompat swStages;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvLanguages;

  @NonNull
  public final TextView tvPersonalData;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserGender;

  @NonNull
  public final TextView tvUserGoalWeight;

  @NonNull
  public final TextView tvUserHeight;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserWeight;

  @NonNull
  public final TextView txtRegisterlabel;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument list in
   * bind's return. Many parameters share the type RelativeLayout or TextView, so swapping two of
   * them there still compiles but binds those fields to the wrong views.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivBuddy,
      @NonNull ImageView ivSelectedEnglish, @NonNull ImageView ivSelectedFrench,
      @NonNull ImageView ivSelectedGerman, @NonNull ImageView ivSelectedSpanish,
      @NonNull RelativeLayout layoutAccount, @NonNull RelativeLayout layoutAge,
      @NonNull RelativeLayout layoutApp, @NonNull RelativeLayout layoutAppVersion,
      @NonNull RelativeLayout layoutCommunity, @NonNull RelativeLayout layoutEnglish,
      @NonNull RelativeLayout layoutFeedback, @NonNull RelativeLayout layoutFitness,
      @NonNull RelativeLayout layoutFragmentLoad, @NonNull RelativeLayout layoutFrench,
      @NonNull RelativeLayout layoutGender, @NonNull RelativeLayout layoutGerman,
      @NonNull RelativeLayout layoutGoalWeight, @NonNull RelativeLayout layoutHeight,
      @NonNull RelativeLayout layoutLanguages, @NonNull RelativeLayout layoutMain,
      @NonNull RelativeLayout layoutName, @NonNull RelativeLayout layoutPersonalData,
      @NonNull RelativeLayout layoutPremiumTerms, @NonNull RelativeLayout layoutPrivacyPolicy,
      @NonNull RelativeLayout layoutProfile, @NonNull RelativeLayout layoutRateUs,
      @NonNull RelativeLayout layoutRegister, @NonNull RelativeLayout layoutResetAccount,
      @NonNull RelativeLayout layoutShareWithFriends, @NonNull RelativeLayout layoutSpanish,
      @NonNull RelativeLayout layoutTermOfUse, @NonNull RelativeLayout layoutToggle,
      @NonNull RelativeLayout layoutUnit, @NonNull RelativeLayout layoutVersion,
      @NonNull RelativeLayout layoutWeight, @NonNull FrameLayout mainLayFrame,
      @NonNull ScrollView scrollView, @NonNull SwitchCompat swStages, @NonNull TextView tvAccount,
      @NonNull TextView tvApp, @NonNull TextView tvCommunity, @NonNull TextView tvLanguages,
      @NonNull TextView tvPersonalData, @NonNull TextView tvStep, @NonNull TextView tvUnit,
      @NonNull TextView tvUserAge, @NonNull TextView tvUserGender,
      @NonNull TextView tvUserGoalWeight, @NonNull TextView tvUserHeight,
      @NonNull TextView tvUserName, @NonNull TextView tvUserWeight,
      @NonNull TextView txtRegisterlabel, @NonNull TextView txtVersion) {
    // Plain assignments with no checks; the non-null guarantee rests on bind having tested each
    // value before calling here.
    this.rootView = rootView;
    this.ivBuddy = ivBuddy;
    this.ivSelectedEnglish = ivSelectedEnglish;
    this.ivSelectedFrench = ivSelectedFrench;
    this.ivSelectedGerman = ivSelectedGerman;
    this.ivSelectedSpanish = ivSelectedSpanish;
    this.layoutAccount = layoutAccount;
    this.layoutAge = layoutAge;
    this.layoutApp = layoutApp;
    this.layoutAppVersion = layoutAppVersion;
    this.layoutCommunity = layoutCommunity;
    this.layoutEnglish = layoutEnglish;
    this.layoutFeedback = layoutFeedback;
    this.layoutFitness = layoutFitness;
    this.layoutFragmentLoad = layoutFragmentLoad;
    this.layoutFrench = layoutFrench;
    this.layoutGender = layoutGender;
    this.layoutGerman = layoutGerman;
    this.layoutGoalWeight = layoutGoalWeight;
    this.layoutHeight = layoutHeight;
    this.layoutLanguages = layoutLanguages;
    this.layoutMain = layoutMain;
    this.layoutName = layoutName;
    this.layoutPersonalData = layoutPersonalData;
    this.layoutPremiumTerms = layoutPremiumTerms;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutProfile = layoutProfile;
    this.layoutRateUs = layoutRateUs;
    this.layoutRegister = layoutRegister;
    this.layoutResetAccount = layoutResetAccount;
    this.layoutShareWithFriends = layoutShareWithFriends;
    this.layoutSpanish = layoutSpanish;
    this.layoutTermOfUse = layoutTermOfUse;
    this.layoutToggle = layoutToggle;
    this.layoutUnit = layoutUnit;
    this.layoutVersion = layoutVersion;
    this.layoutWeight = layoutWeight;
    this.mainLayFrame = mainLayFrame;
    this.scrollView = scrollView;
    this.swStages = swStages;
    this.tvAccount = tvAccount;
    this.tvApp = tvApp;
    this.tvCommunity = tvCommunity;
    this.tvLanguages = tvLanguages;
    this.tvPersonalData = tvPersonalData;
    this.tvStep = tvStep;
    this.tvUnit = tvUnit;
    this.tvUserAge = tvUserAge;
    this.tvUserGender = tvUserGender;
    this.tvUserGoalWeight = tvUserGoalWeight;
    this.tvUserHeight = tvUserHeight;
    this.tvUserName = tvUserName;
    this.tvUserWeight = tvUserWeight;
    this.txtRegisterlabel = txtRegisterlabel;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, narrowing ViewBinding's View return type
    // so callers need no cast.
    return rootView;
  }

  /**
   * Each call inflates a fresh view tree, so two calls give two independent bindings over
   * different views.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets LayoutInflater build LayoutParams for
    // the root from that parent. It also still returns the inflated root rather than the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as a NullPointerException from bind. When attachToParent is
    // true, the root has already been added to parent by this point.
    return bind(root);
  }

  /**
   * Checks that every required view exists under rootView before building the binding. Lookups run
   * in the order of the fields, so the id reported is the first missing one in that order, not
   * necessarily the first in the layout file. rootView must itself be a RelativeLayout for
   * construction to succeed.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labeled plain block, not a loop: break missingId jumps past the return to the code after
    // the closing brace. The label can share its name with the later String because Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      // Each step stores the id before its lookup, so whichever lookup fails leaves its own id in
      // the variable. Swapping the two lines would report the previous view's id instead.
      id = R.id.iv_buddy;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view that has this id but a different class throws ClassCastException here
      // instead of breaking out.
      CircleImageView ivBuddy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuddy == null) {
        break missingId;
      }

      id = R.id.iv_selected_english;
      ImageView ivSelectedEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedEnglish == null) {
        break missingId;
      }

      id = R.id.iv_selected_french;
      ImageView ivSelectedFrench = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFrench == null) {
        break missingId;
      }

      id = R.id.iv_selected_german;
      ImageView ivSelectedGerman = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedGerman == null) {
        break missingId;
      }

      id = R.id.iv_selected_spanish;
      ImageView ivSelectedSpanish = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSpanish == null) {
        break missingId;
      }

      id = R.id.layout_account;
      RelativeLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_age;
      RelativeLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAge == null) {
        break missingId;
      }

      // Example: if iv_buddy through layout_age are all found but layout_app is absent, id becomes
      // R.id.layout_app here. The break then skips every later lookup, and the exception names
      // layout_app.
      id = R.id.layout_app;
      RelativeLayout layoutApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutApp == null) {
        break missingId;
      }

      id = R.id.layout_app_version;
      RelativeLayout layoutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppVersion == null) {
        break missingId;
      }

      id = R.id.layout_community;
      RelativeLayout layoutCommunity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunity == null) {
        break missingId;
      }

      id = R.id.layout_english;
      RelativeLayout layoutEnglish = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnglish == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      RelativeLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_fitness;
      RelativeLayout layoutFitness = ViewBindings.findChildViewById(rootView, id);
      if (layoutFitness == null) {
        break missingId;
      }

      id = R.id.layout_fragment_load;
      RelativeLayout layoutFragmentLoad = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentLoad == null) {
        break missingId;
      }

      id = R.id.layout_french;
      RelativeLayout layoutFrench = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrench == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      RelativeLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layout_german;
      RelativeLayout layoutGerman = ViewBindings.findChildViewById(rootView, id);
      if (layoutGerman == null) {
        break missingId;
      }

      id = R.id.layout_goal_weight;
      RelativeLayout layoutGoalWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoalWeight == null) {
        break missingId;
      }

      id = R.id.layout_height;
      RelativeLayout layoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeight == null) {
        break missingId;
      }

      id = R.id.layout_languages;
      RelativeLayout layoutLanguages = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguages == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_name;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_personal_data;
      RelativeLayout layoutPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalData == null) {
        break missingId;
      }

      id = R.id.layout_premium_terms;
      RelativeLayout layoutPremiumTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremiumTerms == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      RelativeLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      RelativeLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_rate_us;
      RelativeLayout layoutRateUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateUs == null) {
        break missingId;
      }

      id = R.id.layout_register;
      RelativeLayout layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.layout_reset_account;
      RelativeLayout layoutResetAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetAccount == null) {
        break missingId;
      }

      id = R.id.layout_share_with_friends;
      RelativeLayout layoutShareWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWithFriends == null) {
        break missingId;
      }

      id = R.id.layout_spanish;
      RelativeLayout layoutSpanish = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpanish == null) {
        break missingId;
      }

      id = R.id.layout_term_of_use;
      RelativeLayout layoutTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermOfUse == null) {
        break missingId;
      }

      id = R.id.layout_toggle;
      RelativeLayout layoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutToggle == null) {
        break missingId;
      }

      id = R.id.layout_unit;
      RelativeLayout layoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnit == null) {
        break missingId;
      }

      id = R.id.layout_version;
      RelativeLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.layout_weight;
      RelativeLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.main_lay_frame;
      FrameLayout mainLayFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainLayFrame == null) {
        break missingId;
      }

      // This id is scrollView in camelCase, unlike the snake_case ids around it. R.id constants
      // must match the layout's android:id exactly, so renaming it on only one side stops this
      // reference from compiling.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sw_stages;
      SwitchCompat swStages = ViewBindings.findChildViewById(rootView, id);
      if (swStages == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_languages;
      TextView tvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguages == null) {
        break missingId;
      }

      id = R.id.tv_personal_data;
      TextView tvPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalData == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // tv_user_Age keeps an uppercase letter; resource ids are case-sensitive, so this constant
      // only exists while the layout spells the id with the same casing.
      id = R.id.tv_user_Age;
      TextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_gender;
      TextView tvUserGender = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGender == null) {
        break missingId;
      }

      id = R.id.tv_user_goal_weight;
      TextView tvUserGoalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGoalWeight == null) {
        break missingId;
      }

      id = R.id.tv_user_height;
      TextView tvUserHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHeight == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_weight;
      TextView tvUserWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWeight == null) {
        break missingId;
      }

      id = R.id.txt_registerlabel;
      TextView txtRegisterlabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterlabel == null) {
        break missingId;
      }

      // Last lookup; only once it succeeds does control fall through to construction.
      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each argument meets the constructor's
      // @NonNull contract. The cast of rootView is the one step that can still fail, with
      // ClassCastException, if the bound tree's root is not a RelativeLayout.
      return new ActivitySettingsBinding((RelativeLayout) rootView, ivBuddy, ivSelectedEnglish,
          ivSelectedFrench, ivSelectedGerman, ivSelectedSpanish, layoutAccount, layoutAge,
          layoutApp, layoutAppVersion, layoutCommunity, layoutEnglish, layoutFeedback,
          layoutFitness, layoutFragmentLoad, layoutFrench, layoutGender, layoutGerman,
          layoutGoalWeight, layoutHeight, layoutLanguages, layoutMain, layoutName,
          layoutPersonalData, layoutPremiumTerms, layoutPrivacyPolicy, layoutProfile, layoutRateUs,
          layoutRegister, layoutResetAccount, layoutShareWithFriends, layoutSpanish,
          layoutTermOfUse, layoutToggle, layoutUnit, layoutVersion, layoutWeight, mainLayFrame,
          scrollView, swStages, tvAccount, tvApp, tvCommunity, tvLanguages, tvPersonalData,
          tvStep, tvUnit, tvUserAge, tvUserGender, tvUserGoalWeight, tvUserHeight, tvUserName,
          tvUserWeight, txtRegisterlabel, txtVersion);
    }
    // id still holds the constant of the lookup that broke out, so the name matches the first
    // missing view, for example com.rennerel.fastingapp:id/iv_buddy when iv_buddy is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException with the resource name appended, so callers
    // never receive a binding with a null field; nothing is constructed on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
