/*
 * Holds typed, non-null references to the views of one layout whose root is a RelativeLayout, so
 * callers can reach each view without searching by ID. Callers either use an inflate overload,
 * which builds the view tree from the layout resource and passes it to bind, or call bind directly
 * on a tree they already have. bind looks up every required ID under the root in a fixed order and
 * stops at the first one not found, throwing an exception that names that ID. Only when all IDs
 * are found does it call the private constructor, and every field is final from then on.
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

public final class ActivityOneTimePurchaseTableWithoutActivityBinding implements ViewBinding {
  /**
   * The view the binding was built from, which is the same object bind received, cast to
   * RelativeLayout. It is private, so access goes through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icSelectedMonthly;

  @NonNull
  public final ImageView icSelectedYearly;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. SuboneLayoutBinding.bind
   * creates it from the view found under R.id.include, so the views inside that part are reached
   * through it.
   */
  @NonNull
  public final SuboneLayoutBinding include;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStarUsers;

  @NonNull
  public final ImageView ivTickOne;

  @NonNull
  public final ImageView ivTickSec;

  @NonNull
  public final ImageView ivTickThird;

  @NonNull
  public final LinearLayout layoutDots1;

  @NonNull
  public final LinearLayout layoutDotsReview;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutReview;

  @NonNull
  public final LinearLayout linearPurchase;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final TextView moreInformation;

  @NonNull
  public final TextView onSelectPlan;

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
  public final TextView txtManualDesc;

  @NonNull
  public final TextView txtManualTitle;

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
  public final TextView txtStepDesc;

  @NonNull
  public final TextView txtStepTitle;

  @NonNull
  public final TextView txtStoriesDesc;

  @NonNull
  public final TextView txtStoriesTitle;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager viewPagerReview;

  /**
   * Private so that instances come only from bind, which checks each view for null before passing
   * it here. The parameter order must match the argument order in bind's constructor call, because
   * many parameters share a type and a swap would still compile.
   */
  private ActivityOneTimePurchaseTableWithoutActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icSelectedMonthly, @NonNull ImageView icSelectedYearly,
      @NonNull SuboneLayoutBinding include, @NonNull ImageView ivClose,
      @NonNull ImageView ivStarUsers, @NonNull ImageView ivTickOne, @NonNull ImageView ivTickSec,
      @NonNull ImageView ivTickThird, @NonNull LinearLayout layoutDots1,
      @NonNull LinearLayout layoutDotsReview, @NonNull RelativeLayout layoutImage,
      @NonNull RelativeLayout layoutReview, @NonNull LinearLayout linearPurchase,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llLabels,
      @NonNull TextView moreInformation, @NonNull TextView onSelectPlan,
      @NonNull RelativeLayout rlLifetimepremiumum, @NonNull RelativeLayout rlMonthly,
      @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout rlYearly, @NonNull TextView tv1,
      @NonNull TextView tvFuelTitle, @NonNull TextView tvPurchaseIt,
      @NonNull TextView tvRegularPlan, @NonNull TextView txtDescription,
      @NonNull TextView txtFirstMonth, @NonNull TextView txtFirstYear, @NonNull TextView txtJoin,
      @NonNull TextView txtManualDesc, @NonNull TextView txtManualTitle,
      @NonNull TextView txtPrivarcy, @NonNull TextView txtPro, @NonNull TextView txtRestore,
      @NonNull TextView txtSaveLabel, @NonNull TextView txtSecMonth, @NonNull TextView txtSecYear,
      @NonNull TextView txtStepDesc, @NonNull TextView txtStepTitle,
      @NonNull TextView txtStoriesDesc, @NonNull TextView txtStoriesTitle,
      @NonNull TextView txtTerms, @NonNull ViewPager viewPager,
      @NonNull ViewPager viewPagerReview) {
    // Plain assignments with no checks. The non-null guarantee rests on bind having thrown for any
    // missing view before this constructor could run.
    this.rootView = rootView;
    this.icSelectedMonthly = icSelectedMonthly;
    this.icSelectedYearly = icSelectedYearly;
    this.include = include;
    this.ivClose = ivClose;
    this.ivStarUsers = ivStarUsers;
    this.ivTickOne = ivTickOne;
    this.ivTickSec = ivTickSec;
    this.ivTickThird = ivTickThird;
    this.layoutDots1 = layoutDots1;
    this.layoutDotsReview = layoutDotsReview;
    this.layoutImage = layoutImage;
    this.layoutReview = layoutReview;
    this.linearPurchase = linearPurchase;
    this.llDetail = llDetail;
    this.llLabels = llLabels;
    this.moreInformation = moreInformation;
    this.onSelectPlan = onSelectPlan;
    this.rlLifetimepremiumum = rlLifetimepremiumum;
    this.rlMonthly = rlMonthly;
    this.rlToolbar = rlToolbar;
    this.rlYearly = rlYearly;
    this.tv1 = tv1;
    this.tvFuelTitle = tvFuelTitle;
    this.tvPurchaseIt = tvPurchaseIt;
    this.tvRegularPlan = tvRegularPlan;
    this.txtDescription = txtDescription;
    this.txtFirstMonth = txtFirstMonth;
    this.txtFirstYear = txtFirstYear;
    this.txtJoin = txtJoin;
    this.txtManualDesc = txtManualDesc;
    this.txtManualTitle = txtManualTitle;
    this.txtPrivarcy = txtPrivarcy;
    this.txtPro = txtPro;
    this.txtRestore = txtRestore;
    this.txtSaveLabel = txtSaveLabel;
    this.txtSecMonth = txtSecMonth;
    this.txtSecYear = txtSecYear;
    this.txtStepDesc = txtStepDesc;
    this.txtStepTitle = txtStepTitle;
    this.txtStoriesDesc = txtStoriesDesc;
    this.txtStoriesTitle = txtStoriesTitle;
    this.txtTerms = txtTerms;
    this.viewPager = viewPager;
    this.viewPagerReview = viewPagerReview;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The return type is narrowed to
   * RelativeLayout, which holds because bind casts the root to that type before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching. The new tree is left
   * unattached, and its root gets no layout params derived from a parent, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static ActivityOneTimePurchaseTableWithoutActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from the layout resource and binds it. When attachToParent is true, parent
   * must be non-null, because parent.addView is called on it directly and a null parent would
   * throw NullPointerException.
   */
  @NonNull
  public static ActivityOneTimePurchaseTableWithoutActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent is passed only so the root's layout params
    // can be built for that parent type. Attaching is done separately below, so root here is
    // always the layout's own root view and never the parent.
    View root = inflater.inflate(R.layout.activity_one_time_purchase_table__without_activity, parent, false);
    // Attaching happens before bind, so the tree is already in the parent when the lookups run. If
    // bind then throws, the view stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before searching, so on the first null result the labeled
   * block is left with id naming exactly that view, and later IDs are never checked. For example,
   * if R.id.ic_selected_monthly is found but R.id.ic_selected_yearly is not, the exception names
   * the second ID and nothing after it is looked up.
   */
  @NonNull
  public static ActivityOneTimePurchaseTableWithoutActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can be
    // turned into a resource name for the error message.
    int id;
    // A labeled block used as the single failure exit. Every break jumps past the return to the
    // throw, so the error path is written once instead of once per view.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // nothing matches, which is what each null check relies on.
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

      // This ID is fetched as a plain View because it is handed to another binding rather than
      // stored directly. The null check still comes first, so SuboneLayoutBinding.bind never
      // receives null.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so any failure inside
      // SuboneLayoutBinding.bind surfaces before the remaining IDs below are checked.
      SuboneLayoutBinding binding_include = SuboneLayoutBinding.bind(include);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_star_users;
      ImageView ivStarUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivStarUsers == null) {
        break missingId;
      }

      id = R.id.iv_tick_one;
      ImageView ivTickOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTickOne == null) {
        break missingId;
      }

      id = R.id.iv_tick_sec;
      ImageView ivTickSec = ViewBindings.findChildViewById(rootView, id);
      if (ivTickSec == null) {
        break missingId;
      }

      id = R.id.iv_tick_third;
      ImageView ivTickThird = ViewBindings.findChildViewById(rootView, id);
      if (ivTickThird == null) {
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

      id = R.id.linear_purchase;
      LinearLayout linearPurchase = ViewBindings.findChildViewById(rootView, id);
      if (linearPurchase == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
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

      id = R.id.txt_manual_desc;
      TextView txtManualDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtManualDesc == null) {
        break missingId;
      }

      id = R.id.txt_manual_title;
      TextView txtManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtManualTitle == null) {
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

      id = R.id.txt_step_desc;
      TextView txtStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtStepDesc == null) {
        break missingId;
      }

      id = R.id.txt_step_title;
      TextView txtStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStepTitle == null) {
        break missingId;
      }

      id = R.id.txt_stories_desc;
      TextView txtStoriesDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtStoriesDesc == null) {
        break missingId;
      }

      id = R.id.txt_stories_title;
      TextView txtStoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStoriesTitle == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // The two ViewPager lookups are the last checks, so reaching the return below means every
      // earlier lookup succeeded.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPager_review;
      ViewPager viewPagerReview = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerReview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a tree whose root is some other type fails
      // with ClassCastException even when every ID is present.
      return new ActivityOneTimePurchaseTableWithoutActivityBinding((RelativeLayout) rootView,
          icSelectedMonthly, icSelectedYearly, binding_include, ivClose, ivStarUsers, ivTickOne,
          ivTickSec, ivTickThird, layoutDots1, layoutDotsReview, layoutImage, layoutReview,
          linearPurchase, llDetail, llLabels, moreInformation, onSelectPlan, rlLifetimepremiumum,
          rlMonthly, rlToolbar, rlYearly, tv1, tvFuelTitle, tvPurchaseIt, tvRegularPlan,
          txtDescription, txtFirstMonth, txtFirstYear, txtJoin, txtManualDesc, txtManualTitle,
          txtPrivarcy, txtPro, txtRestore, txtSaveLabel, txtSecMonth, txtSecYear, txtStepDesc,
          txtStepTitle, txtStoriesDesc, txtStoriesTitle, txtTerms, viewPager, viewPagerReview);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding: any single missing view makes the whole bind fail with
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
