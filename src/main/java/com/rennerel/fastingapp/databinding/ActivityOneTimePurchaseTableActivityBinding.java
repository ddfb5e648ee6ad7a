/*
 * Builds a typed view holder for the activity_one_time_purchase_table_activity layout, whose root
 * must be a RelativeLayout. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks up each required descendant by ID in a fixed order, wraps the two included
 * sub-layouts in their own binding classes and hands everything to the private constructor. The
 * result exposes each view as a final field set once, so nothing is looked up again after binding.
 * When a required view is absent, bind stops at the first one and throws a NullPointerException
 * naming that view's resource ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rennerel.fastingapp.R;

/**
 * Instances come only from inflate or bind, since the constructor is private. Each instance holds
 * references into one view tree rather than owning or rebuilding it.
 */
public final class ActivityOneTimePurchaseTableActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the concrete
   * RelativeLayout type instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerOne;

  @NonNull
  public final TextView answerTwo;

  /**
   * Holds a nested binding rather than a View. bind resolves the free_pro view and wraps it with
   * CompareTableLayoutBinding, so its inner views are reached as fields of freePro.
   */
  @NonNull
  public final CompareTableLayoutBinding freePro;

  @NonNull
  public final ImageView icSelectedMonthly;

  @NonNull
  public final ImageView icSelectedYearly;

  /**
   * Like freePro, this is a nested binding, built from the view with ID include through
   * SuboneLayoutBinding.bind.
   */
  @NonNull
  public final SuboneLayoutBinding include;

  @NonNull
  public final ImageView ivAddOne;

  @NonNull
  public final ImageView ivAddTwo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRemoveOne;

  @NonNull
  public final ImageView ivRemoveTwo;

  @NonNull
  public final ImageView ivStarUsers;

  @NonNull
  public final LinearLayout layoutDots1;

  @NonNull
  public final LinearLayout layoutDotsReview;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutReview;

  @NonNull
  public final LinearLayout linearPurchaseClick;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView moreInformation;

  @NonNull
  public final TextView onSelectPlan;

  @NonNull
  public final LinearLayout questionOne;

  @NonNull
  public final LinearLayout questionTwo;

  @NonNull
  public final RelativeLayout rlLifetimepremiumum;

  @NonNull
  public final RelativeLayout rlMonthly;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlYearly;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvFuelTitle;

  @NonNull
  public final TextView tvLabelFaqs;

  @NonNull
  public final TextView tvPurchaseIt;

  @NonNull
  public final TextView tvRegularPlan;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtFirstMonth;

  @NonNull
  public final TextView txtFirstYear;

  @NonNull
  public final TextView txtJoin;

  @NonNull
  public final TextView txtPrivarcy;

  @NonNull
  public final TextView txtPro;

  @NonNull
  public final TextView txtRestore;

  @NonNull
  public final TextView txtSaveLabel;

  @NonNull
  public final TextView txtSecMonth;

  @NonNull
  public final TextView txtSecYear;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPagerReview;

  /**
   * Parameters arrive in exactly the order bind passes them. Most share one of a few types, so
   * swapping two arguments of the same type would still compile and silently cross-wire the
   * fields.
   */
  private ActivityOneTimePurchaseTableActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerOne, @NonNull TextView answerTwo,
      @NonNull CompareTableLayoutBinding freePro, @NonNull ImageView icSelectedMonthly,
      @NonNull ImageView icSelectedYearly, @NonNull SuboneLayoutBinding include,
      @NonNull ImageView ivAddOne, @NonNull ImageView ivAddTwo, @NonNull ImageView ivClose,
      @NonNull ImageView ivRemoveOne, @NonNull ImageView ivRemoveTwo,
      @NonNull ImageView ivStarUsers, @NonNull LinearLayout layoutDots1,
      @NonNull LinearLayout layoutDotsReview, @NonNull RelativeLayout layoutImage,
      @NonNull RelativeLayout layoutReview, @NonNull LinearLayout linearPurchaseClick,
      @NonNull LinearLayout llLabels, @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo,
      @NonNull TextView moreInformation, @NonNull TextView onSelectPlan,
      @NonNull LinearLayout questionOne, @NonNull LinearLayout questionTwo,
      @NonNull RelativeLayout rlLifetimepremiumum, @NonNull RelativeLayout rlMonthly,
      @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout rlYearly, @NonNull TextView tv1,
      @NonNull TextView tvFuelTitle, @NonNull TextView tvLabelFaqs, @NonNull TextView tvPurchaseIt,
      @NonNull TextView tvRegularPlan, @NonNull TextView txtDescription,
      @NonNull TextView txtFirstMonth, @NonNull TextView txtFirstYear, @NonNull TextView txtJoin,
      @NonNull TextView txtPrivarcy, @NonNull TextView txtPro, @NonNull TextView txtRestore,
      @NonNull TextView txtSaveLabel, @NonNull TextView txtSecMonth, @NonNull TextView txtSecYear,
      @NonNull TextView txtTerms, @NonNull ViewPager viewPager,
      @NonNull ViewPager viewPagerReview) {
    // No null checks here: the @NonNull marks are annotations for tools, and the non-null
    // guarantee comes from bind testing every lookup before it calls this constructor.
    this.rootView = rootView;
    this.answerOne = answerOne;
    this.answerTwo = answerTwo;
    this.freePro = freePro;
    this.icSelectedMonthly = icSelectedMonthly;
    this.icSelectedYearly = icSelectedYearly;
    this.include = include;
    this.ivAddOne = ivAddOne;
    this.ivAddTwo = ivAddTwo;
    this.ivClose = ivClose;
    this.ivRemoveOne = ivRemoveOne;
    this.ivRemoveTwo = ivRemoveTwo;
    this.ivStarUsers = ivStarUsers;
    this.layoutDots1 = layoutDots1;
    this.layoutDotsReview = layoutDotsReview;
    this.layoutImage = layoutImage;
    this.layoutReview = layoutReview;
    this.linearPurchaseClick = linearPurchaseClick;
    this.llLabels = llLabels;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.moreInformation = moreInformation;
    this.onSelectPlan = onSelectPlan;
    this.questionOne = questionOne;
    this.questionTwo = questionTwo;
    this.rlLifetimepremiumum = rlLifetimepremiumum;
    this.rlMonthly = rlMonthly;
    this.rlToolbar = rlToolbar;
    this.rlYearly = rlYearly;
    this.tv1 = tv1;
    this.tvFuelTitle = tvFuelTitle;
    this.tvLabelFaqs = tvLabelFaqs;
    this.tvPurchaseIt = tvPurchaseIt;
    this.tvRegularPlan = tvRegularPlan;
    this.txtDescription = txtDescription;
    this.txtFirstMonth = txtFirstMonth;
    this.txtFirstYear = txtFirstYear;
    this.txtJoin = txtJoin;
    this.txtPrivarcy = txtPrivarcy;
    this.txtPro = txtPro;
    this.txtRestore = txtRestore;
    this.txtSaveLabel = txtSaveLabel;
    this.txtSecMonth = txtSecMonth;
    this.txtSecYear = txtSecYear;
    this.txtTerms = txtTerms;
    this.viewPager = viewPager;
    this.viewPagerReview = viewPagerReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view given to bind. When the binding is built through inflate, this is the
    // freshly inflated layout root, not the parent that was passed in.
    return rootView;
  }

  @NonNull
  public static ActivityOneTimePurchaseTableActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflater no ViewGroup to build LayoutParams from. The
    // root's layout_width, layout_height and similar attributes then take effect only once the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneTimePurchaseTableActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: with true, LayoutInflater returns the parent
    // instead of the new root, and bind would then search from the wrong view. When a parent is
    // given, it still supplies LayoutParams for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_one_time_purchase_table_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is raised with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOneTimePurchaseTableActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    // id is assigned before each lookup rather than after, so at a break it still holds the ID
    // that failed. Because the lookups run top to bottom, only the first missing view in this
    // order is reported, even if several are absent.
    missingId: {
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // ID. Its generic result is cast to the declared type, so a view found with this ID but of
      // another class throws ClassCastException here instead of taking the missing-ID path.
      id = R.id.answer_one;
      TextView answerOne = ViewBindings.findChildViewById(rootView, id);
      if (answerOne == null) {
        break missingId;
      }

      id = R.id.answer_two;
      TextView answerTwo = ViewBindings.findChildViewById(rootView, id);
      if (answerTwo == null) {
        break missingId;
      }

      id = R.id.free_pro;
      // Fetched as a plain View because only the include's root is needed at this point. The
      // nested binding is made right after the null check, so the bind call below never receives
      // null.
      View freePro = ViewBindings.findChildViewById(rootView, id);
      if (freePro == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it throws surfaces
      // ahead of a missing view later in this list.
      CompareTableLayoutBinding freeProBinding = CompareTableLayoutBinding.bind(freePro);

      id = R.id.ic_selected_monthly;
      ImageView icSelectedMonthly = ViewBindings.findChildViewById(rootView, id);
      if (icSelectedMonthly == null) {
        break missingId;
      }

      id = R.id.ic_selected_yearly;
      ImageView icSelectedYearly = ViewBindings.findChildViewById(rootView, id);
      if (icSelectedYearly == null) {
        break missingId;
      }

      // Follows the same include pattern as free_pro: the null check comes first, then
      // SuboneLayoutBinding.bind runs on the found view.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      SuboneLayoutBinding includeBinding = SuboneLayoutBinding.bind(include);

      id = R.id.iv_add_one;
      ImageView ivAddOne = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOne == null) {
        break missingId;
      }

      id = R.id.iv_add_two;
      ImageView ivAddTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTwo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_remove_one;
      ImageView ivRemoveOne = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveOne == null) {
        break missingId;
      }

      id = R.id.iv_remove_two;
      ImageView ivRemoveTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveTwo == null) {
        break missingId;
      }

      id = R.id.iv_star_users;
      ImageView ivStarUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivStarUsers == null) {
        break missingId;
      }

      id = R.id.layoutDots1;
      LinearLayout layoutDots1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots1 == null) {
        break missingId;
      }

      id = R.id.layoutDots_review;
      LinearLayout layoutDotsReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutDotsReview == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_review;
      RelativeLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.linear_purchase_click;
      LinearLayout linearPurchaseClick = ViewBindings.findChildViewById(rootView, id);
      if (linearPurchaseClick == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.more_information;
      TextView moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      id = R.id.on_select_plan;
      TextView onSelectPlan = ViewBindings.findChildViewById(rootView, id);
      if (onSelectPlan == null) {
        break missingId;
      }

      id = R.id.question_one;
      LinearLayout questionOne = ViewBindings.findChildViewById(rootView, id);
      if (questionOne == null) {
        break missingId;
      }

      id = R.id.question_two;
      LinearLayout questionTwo = ViewBindings.findChildViewById(rootView, id);
      if (questionTwo == null) {
        break missingId;
      }

      id = R.id.rl_lifetimepremiumum;
      RelativeLayout rlLifetimepremiumum = ViewBindings.findChildViewById(rootView, id);
      if (rlLifetimepremiumum == null) {
        break missingId;
      }

      id = R.id.rl_monthly;
      RelativeLayout rlMonthly = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthly == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rl_yearly;
      RelativeLayout rlYearly = ViewBindings.findChildViewById(rootView, id);
      if (rlYearly == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_fuel_title;
      TextView tvFuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_faqs;
      TextView tvLabelFaqs = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFaqs == null) {
        break missingId;
      }

      id = R.id.tv_purchase_it;
      TextView tvPurchaseIt = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseIt == null) {
        break missingId;
      }

      id = R.id.tv_regular_plan;
      TextView tvRegularPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularPlan == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_first_month;
      TextView txtFirstMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstMonth == null) {
        break missingId;
      }

      id = R.id.txt_first_year;
      TextView txtFirstYear = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstYear == null) {
        break missingId;
      }

      id = R.id.txt_join;
      TextView txtJoin = ViewBindings.findChildViewById(rootView, id);
      if (txtJoin == null) {
        break missingId;
      }

      id = R.id.txt_privarcy;
      TextView txtPrivarcy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivarcy == null) {
        break missingId;
      }

      id = R.id.txt_pro;
      TextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.txt_restore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txt_save_label;
      TextView txtSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveLabel == null) {
        break missingId;
      }

      id = R.id.txt_sec_month;
      TextView txtSecMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtSecMonth == null) {
        break missingId;
      }

      id = R.id.txt_sec_year;
      TextView txtSecYear = ViewBindings.findChildViewById(rootView, id);
      if (txtSecYear == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // The two ViewPager lookups come last, so a layout missing either one still walks through
      // every earlier lookup before failing.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Getting past this check means every required view exists under rootView and both nested
      // bindings were built.
      id = R.id.viewPager_review;
      ViewPager viewPagerReview = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerReview == null) {
        break missingId;
      }

      // The cast assumes the root itself is a RelativeLayout. A root of another type passes every
      // lookup above and then throws ClassCastException here, not the missing-view exception.
      return new ActivityOneTimePurchaseTableActivityBinding((RelativeLayout) rootView, answerOne,
          answerTwo, freeProBinding, icSelectedMonthly, icSelectedYearly, includeBinding, ivAddOne,
          ivAddTwo, ivClose, ivRemoveOne, ivRemoveTwo, ivStarUsers, layoutDots1, layoutDotsReview,
          layoutImage, layoutReview, linearPurchaseClick, llLabels, llOne, llTwo, moreInformation,
          onSelectPlan, questionOne, questionTwo, rlLifetimepremiumum, rlMonthly, rlToolbar,
          rlYearly, tv1, tvFuelTitle, tvLabelFaqs, tvPurchaseIt, tvRegularPlan, txtDescription,
          txtFirstMonth, txtFirstYear, txtJoin, txtPrivarcy, txtPro, txtRestore, txtSaveLabel,
          txtSecMonth, txtSecYear, txtTerms, viewPager, viewPagerReview);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing txt_terms
    // view is reported as com.rennerel.fastingapp:id/txt_terms, which is more useful than the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the failure whichever view is missing, so callers can't tell
    // the cases apart by type. Only the message, built by concat from the resource name above,
    // identifies the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
