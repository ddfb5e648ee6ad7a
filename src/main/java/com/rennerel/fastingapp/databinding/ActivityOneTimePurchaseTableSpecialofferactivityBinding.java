/*
 * Binds the views of one Android layout resource to typed, final fields, so callers can reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the
 * inflate overloads or hands an already inflated root to bind. Both paths end in bind, which looks
 * up every required child by id in a fixed order and passes the results to the private
 * constructor. Two of the lookups give plain views that are wrapped by nested binding classes, so
 * those two fields hold bindings rather than views. If any required id is absent, no instance is
 * built and a NullPointerException names the first missing resource.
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
 * The ViewBinding contract is met by getRoot returning the root layout that was passed into bind;
 * every other member is a public final reference fixed at construction.
 */
public final class ActivityOneTimePurchaseTableSpecialofferactivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to RelativeLayout;
   * bind casts the root to this type, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerOne;

  @NonNull
  public final TextView answerTwo;

  /**
   * Holds a nested binding built from the view with id free_pro, not the view itself, so that
   * view's own children are reached through this object.
   */
  @NonNull
  public final CompareTableLayoutBinding freePro;

  @NonNull
  public final ImageView icSelectedMonthly;

  @NonNull
  public final ImageView icSelectedYearly;

  /**
   * Like freePro, a nested binding over the view with id include, created in bind before the
   * remaining lookups go on.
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
  public final LinearLayout linearOfferClick;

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
  public final TextView tvLabelFantastic;

  @NonNull
  public final TextView tvLabelFaqs;

  @NonNull
  public final TextView tvPurchaseIt;

  @NonNull
  public final TextView tvRegularPlan;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtFirst;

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
  public final TextView txtSec;

  @NonNull
  public final TextView txtSecMonth;

  @NonNull
  public final TextView txtSecYear;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtThird;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPagerReview;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * Parameters are matched by position and many share a type, such as the long run of TextViews,
   * so reordering them here or in the call in bind would still compile but wire fields to the
   * wrong views.
   */
  private ActivityOneTimePurchaseTableSpecialofferactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerOne, @NonNull TextView answerTwo,
      @NonNull CompareTableLayoutBinding freePro, @NonNull ImageView icSelectedMonthly,
      @NonNull ImageView icSelectedYearly, @NonNull SuboneLayoutBinding include,
      @NonNull ImageView ivAddOne, @NonNull ImageView ivAddTwo, @NonNull ImageView ivClose,
      @NonNull ImageView ivRemoveOne, @NonNull ImageView ivRemoveTwo,
      @NonNull ImageView ivStarUsers, @NonNull LinearLayout layoutDots1,
      @NonNull LinearLayout layoutDotsReview, @NonNull RelativeLayout layoutImage,
      @NonNull RelativeLayout layoutReview, @NonNull LinearLayout linearOfferClick,
      @NonNull LinearLayout llLabels, @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo,
      @NonNull TextView moreInformation, @NonNull TextView onSelectPlan,
      @NonNull LinearLayout questionOne, @NonNull LinearLayout questionTwo,
      @NonNull RelativeLayout rlLifetimepremiumum, @NonNull RelativeLayout rlMonthly,
      @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout rlYearly, @NonNull TextView tv1,
      @NonNull TextView tvLabelFantastic, @NonNull TextView tvLabelFaqs,
      @NonNull TextView tvPurchaseIt, @NonNull TextView tvRegularPlan,
      @NonNull TextView txtDescription, @NonNull TextView txtFirst, @NonNull TextView txtFirstMonth,
      @NonNull TextView txtFirstYear, @NonNull TextView txtJoin, @NonNull TextView txtPrivarcy,
      @NonNull TextView txtRestore, @NonNull TextView txtSaveLabel, @NonNull TextView txtSec,
      @NonNull TextView txtSecMonth, @NonNull TextView txtSecYear, @NonNull TextView txtTerms,
      @NonNull TextView txtThird, @NonNull ViewPager viewPager,
      @NonNull ViewPager viewPagerReview) {
    // Plain assignments with no validation; the @NonNull annotations record the guarantee bind
    // gives but do not check it at runtime.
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
    this.linearOfferClick = linearOfferClick;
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
    this.tvLabelFantastic = tvLabelFantastic;
    this.tvLabelFaqs = tvLabelFaqs;
    this.tvPurchaseIt = tvPurchaseIt;
    this.tvRegularPlan = tvRegularPlan;
    this.txtDescription = txtDescription;
    this.txtFirst = txtFirst;
    this.txtFirstMonth = txtFirstMonth;
    this.txtFirstYear = txtFirstYear;
    this.txtJoin = txtJoin;
    this.txtPrivarcy = txtPrivarcy;
    this.txtRestore = txtRestore;
    this.txtSaveLabel = txtSaveLabel;
    this.txtSec = txtSec;
    this.txtSecMonth = txtSecMonth;
    this.txtSecYear = txtSecYear;
    this.txtTerms = txtTerms;
    this.txtThird = txtThird;
    this.viewPager = viewPager;
    this.viewPagerReview = viewPagerReview;
  }

  /**
   * Returns the same root instance that bind received, so every view held by the fields lies
   * inside the returned root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root comes back detached from
   * any hierarchy.
   */
  @NonNull
  public static ActivityOneTimePurchaseTableSpecialofferactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, then binds; attachToParent true needs a non-null parent, because the root is added
   * with parent.addView after inflation.
   */
  @NonNull
  public static ActivityOneTimePurchaseTableSpecialofferactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters for
    // the root. When LayoutInflater.inflate attaches, it returns the parent instead of the
    // inflated view, so attaching here would hand bind the wrong root; attaching is done
    // separately below for that reason.
    View root = inflater.inflate(R.layout.activity_one_time_purchase_table_specialofferactivity, parent, false);
    // When true, the root joins the parent before any lookup runs, so a missing view still throws
    // after the root has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any NullPointerException from a missing view passes out of inflate unchanged.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. ViewBindings.findChildViewById searches the root's
   * descendants but skips the root itself, and it returns null when the root is not a ViewGroup.
   * In that case the very first lookup fails and the exception names answer_one.
   */
  @NonNull
  public static ActivityOneTimePurchaseTableSpecialofferactivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call with a single
    // break, leaving id set to the id that failed; only a full pass through every check reaches
    // the return.
    missingId: {
      // Lookups run in a fixed order starting here. Adding a required view to this binding means
      // adding a matching lookup, field, constructor parameter and constructor argument.
      id = R.id.answer_one;
      TextView answerOne = ViewBindings.findChildViewById(rootView, id);
      if (answerOne == null) {
        break missingId;
      }

      // Worked case: if answer_one is found but answer_two is not, id still holds R.id.answer_two
      // when the break below runs. The message then names answer_two even if later views are also
      // missing.
      id = R.id.answer_two;
      TextView answerTwo = ViewBindings.findChildViewById(rootView, id);
      if (answerTwo == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; what type it must
      // have is left to the nested binding.
      id = R.id.free_pro;
      View freePro = ViewBindings.findChildViewById(rootView, id);
      if (freePro == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found, so any exception it throws leaves bind
      // from this point, before the later ids are checked.
      CompareTableLayoutBinding binding_freePro = CompareTableLayoutBinding.bind(freePro);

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
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // As with free_pro, the nested binding is built in the middle of the sequence, and its
      // result replaces the raw view in the constructor call.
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

      // Id constants here mix naming styles (layoutDots1, layoutDots_review); each must match the
      // id in the layout exactly, or the lookup returns null and bind throws.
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

      id = R.id.linear_offer_click;
      LinearLayout linearOfferClick = ViewBindings.findChildViewById(rootView, id);
      if (linearOfferClick == null) {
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

      id = R.id.txt_first;
      TextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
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

      id = R.id.txt_sec;
      TextView txtSec = ViewBindings.findChildViewById(rootView, id);
      if (txtSec == null) {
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

      id = R.id.txt_third;
      TextView txtThird = ViewBindings.findChildViewById(rootView, id);
      if (txtThird == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Last required lookup; passing it means every checked id was found.
      id = R.id.viewPager_review;
      ViewPager viewPagerReview = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerReview == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root of the wrong type that still
      // holds every id therefore fails with ClassCastException rather than the
      // NullPointerException below.
      return new ActivityOneTimePurchaseTableSpecialofferactivityBinding((RelativeLayout) rootView,
          answerOne, answerTwo, binding_freePro, icSelectedMonthly, icSelectedYearly,
          binding_include, ivAddOne, ivAddTwo, ivClose, ivRemoveOne, ivRemoveTwo, ivStarUsers,
          layoutDots1, layoutDotsReview, layoutImage, layoutReview, linearOfferClick, llLabels,
          llOne, llTwo, moreInformation, onSelectPlan, questionOne, questionTwo, rlLifetimepremiumum,
          rlMonthly, rlToolbar, rlYearly, tv1, tvLabelFantastic, tvLabelFaqs, tvPurchaseIt,
          tvRegularPlan, txtDescription, txtFirst, txtFirstMonth, txtFirstYear, txtJoin,
          txtPrivarcy, txtRestore, txtSaveLabel, txtSec, txtSecMonth, txtSecYear, txtTerms,
          txtThird, viewPager, viewPagerReview);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, of
    // the form package:id/entry, for example ending in id/answer_two.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name; no partially filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
