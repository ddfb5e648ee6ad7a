/*
 * Binds the views of the activity_one_time_purchase_activity layout to typed, non-null fields, so
 * callers reach each widget without searching the view tree themselves. Both inflate overloads
 * inflate the layout and then hand the root to bind. bind looks up each required id in a fixed
 * order, stops at the first one it cannot find and throws, and otherwise passes every view to the
 * private constructor. The resulting object holds only final references to the views of the one
 * tree it was bound to. A freshly inflated tree needs a new bind call.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rennerel.fastingapp.R;

/**
 * Instances exist only through bind, because the constructor is private, so every field of a live
 * instance points at a view that was present when bind ran. getRoot is the one ViewBinding method
 * it implements.
 */
public final class ActivityOneTimePurchaseActivityBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, exposed only through getRoot. bind casts the view it was
   * given to RelativeLayout before storing it here, so the layout's top-level element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerOne;

  @NonNull
  public final TextView answerTwo;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView icSelectedMonthly;

  @NonNull
  public final ImageView icSelectedYearly;

  /**
   * Holds a nested binding rather than a View. bind finds the included layout's top view by the
   * include id and hands that view to SuboneLayoutBinding.bind, so widgets of the included layout
   * are reached through that object's own fields.
   */
  @NonNull
  public final SuboneLayoutBinding include;

  @NonNull
  public final ImageView ivAddOne;

  @NonNull
  public final ImageView ivAddTwo;

  @NonNull
  public final ImageView ivCloseTwo;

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
  public final RelativeLayout layoutTimer;

  @NonNull
  public final LinearLayout linearSpacialOfferClick;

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
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvLabelFantastic;

  @NonNull
  public final TextView tvLabelFaqs;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinuteToolbar;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOto;

  @NonNull
  public final TextView tvPurchaseIt;

  @NonNull
  public final TextView tvRegularPlan;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSecondToolbar;

  /**
   * Declared and looked up as a LinearLayout, although the other tv-prefixed fields are TextViews,
   * so code using it gets LinearLayout methods, not TextView ones.
   */
  @NonNull
  public final LinearLayout tvTimerSeond;

  @NonNull
  public final TextView tvTooLate;

  @NonNull
  public final TextView tvTooLateAgain;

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
   * Does no checking of its own and only stores each argument, relying on bind to have rejected
   * nulls first. Parameter order must match the argument order at the single call site in bind,
   * because many parameters share a type: a swapped pair would still compile but wire the wrong
   * view to a field.
   */
  private ActivityOneTimePurchaseActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerOne, @NonNull TextView answerTwo, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView icSelectedMonthly, @NonNull ImageView icSelectedYearly,
      @NonNull SuboneLayoutBinding include, @NonNull ImageView ivAddOne, @NonNull ImageView ivAddTwo,
      @NonNull ImageView ivCloseTwo, @NonNull ImageView ivRemoveOne, @NonNull ImageView ivRemoveTwo,
      @NonNull ImageView ivStarUsers, @NonNull LinearLayout layoutDots1,
      @NonNull LinearLayout layoutDotsReview, @NonNull RelativeLayout layoutImage,
      @NonNull RelativeLayout layoutReview, @NonNull RelativeLayout layoutTimer,
      @NonNull LinearLayout linearSpacialOfferClick, @NonNull LinearLayout llLabels,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo, @NonNull TextView moreInformation,
      @NonNull TextView onSelectPlan, @NonNull LinearLayout questionOne,
      @NonNull LinearLayout questionTwo, @NonNull RelativeLayout rlLifetimepremiumum,
      @NonNull RelativeLayout rlMonthly, @NonNull RelativeLayout rlToolbar,
      @NonNull RelativeLayout rlYearly, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tv1,
      @NonNull TextView tvLabelFantastic, @NonNull TextView tvLabelFaqs, @NonNull TextView tvMinute,
      @NonNull TextView tvMinuteToolbar, @NonNull TextView tvOffer, @NonNull TextView tvOto,
      @NonNull TextView tvPurchaseIt, @NonNull TextView tvRegularPlan, @NonNull TextView tvSecond,
      @NonNull TextView tvSecondToolbar, @NonNull LinearLayout tvTimerSeond,
      @NonNull TextView tvTooLate, @NonNull TextView tvTooLateAgain, @NonNull TextView txtDescription,
      @NonNull TextView txtFirstMonth, @NonNull TextView txtFirstYear, @NonNull TextView txtJoin,
      @NonNull TextView txtPrivarcy, @NonNull TextView txtRestore, @NonNull TextView txtSaveLabel,
      @NonNull TextView txtSecMonth, @NonNull TextView txtSecYear, @NonNull TextView txtTerms,
      @NonNull ViewPager viewPager, @NonNull ViewPager viewPagerReview) {
    // Holding this object keeps every bound view reachable, so a binding kept longer than its view
    // tree also keeps that whole tree in memory.
    this.rootView = rootView;
    this.answerOne = answerOne;
    this.answerTwo = answerTwo;
    this.appBarLayout = appBarLayout;
    this.icSelectedMonthly = icSelectedMonthly;
    this.icSelectedYearly = icSelectedYearly;
    this.include = include;
    this.ivAddOne = ivAddOne;
    this.ivAddTwo = ivAddTwo;
    this.ivCloseTwo = ivCloseTwo;
    this.ivRemoveOne = ivRemoveOne;
    this.ivRemoveTwo = ivRemoveTwo;
    this.ivStarUsers = ivStarUsers;
    this.layoutDots1 = layoutDots1;
    this.layoutDotsReview = layoutDotsReview;
    this.layoutImage = layoutImage;
    this.layoutReview = layoutReview;
    this.layoutTimer = layoutTimer;
    this.linearSpacialOfferClick = linearSpacialOfferClick;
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
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tv1 = tv1;
    this.tvLabelFantastic = tvLabelFantastic;
    this.tvLabelFaqs = tvLabelFaqs;
    this.tvMinute = tvMinute;
    this.tvMinuteToolbar = tvMinuteToolbar;
    this.tvOffer = tvOffer;
    this.tvOto = tvOto;
    this.tvPurchaseIt = tvPurchaseIt;
    this.tvRegularPlan = tvRegularPlan;
    this.tvSecond = tvSecond;
    this.tvSecondToolbar = tvSecondToolbar;
    this.tvTimerSeond = tvTimerSeond;
    this.tvTooLate = tvTooLate;
    this.tvTooLateAgain = tvTooLateAgain;
    this.txtDescription = txtDescription;
    this.txtFirstMonth = txtFirstMonth;
    this.txtFirstYear = txtFirstYear;
    this.txtJoin = txtJoin;
    this.txtPrivarcy = txtPrivarcy;
    this.txtRestore = txtRestore;
    this.txtSaveLabel = txtSaveLabel;
    this.txtSecMonth = txtSecMonth;
    this.txtSecYear = txtSecYear;
    this.txtTerms = txtTerms;
    this.viewPager = viewPager;
    this.viewPagerReview = viewPagerReview;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to RelativeLayout through a
   * covariant override of ViewBinding.getRoot. On the inflate paths this is the freshly inflated
   * top-level view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * ignores the root element's layout_ attributes, because there is no container to build layout
   * params from.
   */
  @NonNull
  public static ActivityOneTimePurchaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. When attachToParent is true,
   * parent must be non-null, since the addView call on it would otherwise throw
   * NullPointerException; when it is false, parent may be null.
   */
  @NonNull
  public static ActivityOneTimePurchaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching. With a non-null parent and attachToRoot
    // false, LayoutInflater still uses parent to build layout params for the root, but it returns
    // the inflated root itself rather than parent, and that root is the view bind needs.
    View root = inflater.inflate(R.layout.activity_one_time_purchase_activity, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top-level view,
    // and addView reuses the layout params the inflater already set from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so a layout missing a required id still ends up added to
    // parent before bind throws.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one produced by inflate. rootView must be the
   * layout's top-level RelativeLayout and must contain every required id somewhere beneath it.
   */
  @NonNull
  public static ActivityOneTimePurchaseActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope for the error path that follows the
    // block.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks to the code after the block,
    // skipping the return, so the method either returns a fully populated binding or throws. Java
    // keeps label names apart from variable names, which is why the local missingId after the
    // block does not clash with this label.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. If both answer_one and
      // toolbar were absent, the error would name answer_one only.
      id = R.id.answer_one;
      // findChildViewById searches the children of rootView, so an id carried by rootView itself
      // is not found. It is generic in its return type, so this assignment casts the found view to
      // TextView. A view that has this id but is of another class raises ClassCastException here
      // instead of taking the missing-id path.
      TextView answerOne = ViewBindings.findChildViewById(rootView, id);
      if (answerOne == null) {
        break missingId;
      }

      // Each later lookup repeats the same three steps: record the id, search for it, and break on
      // null.
      id = R.id.answer_two;
      TextView answerTwo = ViewBindings.findChildViewById(rootView, id);
      if (answerTwo == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.include;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if SuboneLayoutBinding.bind throws, that exception
      // leaves this method directly and the missing-id path below is never reached.
      SuboneLayoutBinding binding_include = SuboneLayoutBinding.bind(include);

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

      id = R.id.iv_close_two;
      ImageView ivCloseTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTwo == null) {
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

      id = R.id.layout_timer;
      RelativeLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.linear_spacial_offer_click;
      LinearLayout linearSpacialOfferClick = ViewBindings.findChildViewById(rootView, id);
      if (linearSpacialOfferClick == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_label_fantastic;
      TextView tvLabelFantastic = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFantastic == null) {
        break missingId;
      }

      id = R.id.tv_label_faqs;
      TextView tvLabelFaqs = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFaqs == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_minute_toolbar;
      TextView tvMinuteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteToolbar == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_oto;
      TextView tvOto = ViewBindings.findChildViewById(rootView, id);
      if (tvOto == null) {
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

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_second_toolbar;
      TextView tvSecondToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondToolbar == null) {
        break missingId;
      }

      id = R.id.tv_timer_seond;
      LinearLayout tvTimerSeond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSeond == null) {
        break missingId;
      }

      id = R.id.tv_too_late;
      TextView tvTooLate = ViewBindings.findChildViewById(rootView, id);
      if (tvTooLate == null) {
        break missingId;
      }

      id = R.id.tv_too_late_again;
      TextView tvTooLateAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTooLateAgain == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every id above resolved to a
      // non-null view of the expected type.
      id = R.id.viewPager_review;
      ViewPager viewPagerReview = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerReview == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups have succeeded, so a top-level view of the
      // wrong class is reported as ClassCastException, and only when no required id is missing.
      return new ActivityOneTimePurchaseActivityBinding((RelativeLayout) rootView, answerOne,
          answerTwo, appBarLayout, icSelectedMonthly, icSelectedYearly, binding_include, ivAddOne,
          ivAddTwo, ivCloseTwo, ivRemoveOne, ivRemoveTwo, ivStarUsers, layoutDots1, layoutDotsReview,
          layoutImage, layoutReview, layoutTimer, linearSpacialOfferClick, llLabels, llOne, llTwo,
          moreInformation, onSelectPlan, questionOne, questionTwo, rlLifetimepremiumum, rlMonthly,
          rlToolbar, rlYearly, toolbar, toolbarLayout, tv1, tvLabelFantastic, tvLabelFaqs, tvMinute,
          tvMinuteToolbar, tvOffer, tvOto, tvPurchaseIt, tvRegularPlan, tvSecond, tvSecondToolbar,
          tvTimerSeond, tvTooLate, tvTooLateAgain, txtDescription, txtFirstMonth, txtFirstYear,
          txtJoin, txtPrivarcy, txtRestore, txtSaveLabel, txtSecMonth, txtSecYear, txtTerms,
          viewPager, viewPagerReview);
    }
    // id still holds the last value assigned before the break, which is the view that was not
    // found. getResourceName turns it into package:type/entry form, for example
    // "com.rennerel.fastingapp:id/answer_one" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object and need no
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
