/*
 * Binds the views of the activity_premium layout to typed final fields so that callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or hand an already inflated root straight to bind. bind
 * looks up each required id in a fixed order. It stops at the first id that is absent and throws a
 * NullPointerException naming that id, so a binding that is returned has every view field filled.
 * The view under free_pro is wrapped in its own CompareTableLayoutBinding instead of being kept as
 * a plain view, and getRoot hands back the outer RelativeLayout.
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
 * Holds one reference for each required view. Every field is final and is set once in the private
 * constructor, so after bind returns, a binding always points at the same views. To reach
 * different views, bind a new root.
 */
public final class ActivityPremiumBinding implements ViewBinding {
    /**
     * The View that was passed to bind, cast to RelativeLayout. It is private and reachable only
     * through getRoot, unlike the public child fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field holds the view found under the id whose snake_case name matches the field
     * name. For example, answerOne comes from R.id.answer_one and ivClose comes from
     * R.id.iv_close.
     */
    @NonNull
    public final TextView answerOne;

    @NonNull
    public final TextView answerTwo;

    /**
     * This field is a nested binding, not a view. bind finds the view under R.id.free_pro and
     * passes it to CompareTableLayoutBinding.bind, so callers reach that part's children through
     * this object.
     */
    @NonNull
    public final CompareTableLayoutBinding freePro;

    /**
     * A trailing digit in an id carries over unchanged into the field name. For example,
     * R.id.ic_selected_monthly3 becomes icSelectedMonthly3, separate from icSelectedMonthly, which
     * comes from R.id.ic_selected_monthly.
     */
    @NonNull
    public final ImageView icSelectedMonthly;

    @NonNull
    public final ImageView icSelectedMonthly3;

    @NonNull
    public final ImageView icSelectedYearly;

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
    public final ImageView ivStarts;

    @NonNull
    public final ImageView ivTickOne;

    @NonNull
    public final ImageView ivTickSec;

    @NonNull
    public final ImageView ivTickThird;

    /**
     * The id here is R.id.layoutDots1, written in camel case in the layout, so the field name
     * equals the id name with no underscore conversion.
     */
    @NonNull
    public final LinearLayout layoutDots1;

    /**
     * This comes from R.id.layout_viewPager and is a different view from the viewPager field,
     * which bind finds under R.id.viewPager. Renaming either id in the layout changes only its own
     * field.
     */
    @NonNull
    public final RelativeLayout layoutViewPager;

    @NonNull
    public final LinearLayout linearPremiumClick;

    @NonNull
    public final LinearLayout llDetail;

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
    public final RelativeLayout rlMain;

    @NonNull
    public final RelativeLayout rlMonthly;

    @NonNull
    public final RelativeLayout rlMonthly3;

    @NonNull
    public final RelativeLayout rlReview;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final RelativeLayout rlYearly;

    @NonNull
    public final TextView tvFuelTitle;

    @NonNull
    public final TextView tvLabelFaqs;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtFastingDescription;

    @NonNull
    public final TextView txtFastingLabel;

    @NonNull
    public final TextView txtFirstMonth;

    @NonNull
    public final TextView txtFirstMonth3;

    @NonNull
    public final TextView txtFirstYear;

    @NonNull
    public final TextView txtGetyourplan;

    @NonNull
    public final TextView txtJoin;

    @NonNull
    public final TextView txtManualDesc;

    @NonNull
    public final TextView txtManualTitle;

    @NonNull
    public final TextView txtPeople;

    @NonNull
    public final TextView txtPlantitle;

    /**
     * The field takes its spelling from R.id.txt_privarcy. If the id is renamed in the layout,
     * this field and every caller that uses it change name too.
     */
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
    public final TextView txtSecMonth3;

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

    /**
     * This field has the androidx.viewpager ViewPager type. The layout must declare that class or
     * a subclass under R.id.viewPager; any other class makes the implicit cast in bind throw
     * ClassCastException.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor is private, so the only way to get an instance is through bind. Many
     * parameters share a type, such as dozens of TextViews and ImageViews, so swapping two
     * arguments in the call at the end of bind would still compile but wire the wrong views to
     * fields.
     */
    private ActivityPremiumBinding(@NonNull RelativeLayout rootView, @NonNull TextView answerOne,
            @NonNull TextView answerTwo, @NonNull CompareTableLayoutBinding freePro,
            @NonNull ImageView icSelectedMonthly, @NonNull ImageView icSelectedMonthly3,
            @NonNull ImageView icSelectedYearly, @NonNull ImageView ivAddOne,
            @NonNull ImageView ivAddTwo, @NonNull ImageView ivClose,
            @NonNull ImageView ivRemoveOne, @NonNull ImageView ivRemoveTwo,
            @NonNull ImageView ivStarUsers, @NonNull ImageView ivStarts,
            @NonNull ImageView ivTickOne, @NonNull ImageView ivTickSec,
            @NonNull ImageView ivTickThird, @NonNull LinearLayout layoutDots1,
            @NonNull RelativeLayout layoutViewPager, @NonNull LinearLayout linearPremiumClick,
            @NonNull LinearLayout llDetail, @NonNull LinearLayout llLabels,
            @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo, @NonNull TextView moreInformation,
            @NonNull TextView onSelectPlan, @NonNull LinearLayout questionOne,
            @NonNull LinearLayout questionTwo, @NonNull RelativeLayout rlMain,
            @NonNull RelativeLayout rlMonthly, @NonNull RelativeLayout rlMonthly3,
            @NonNull RelativeLayout rlReview, @NonNull RelativeLayout rlToolbar,
            @NonNull RelativeLayout rlYearly, @NonNull TextView tvFuelTitle,
            @NonNull TextView tvLabelFaqs, @NonNull TextView txtDescription,
            @NonNull TextView txtFastingDescription, @NonNull TextView txtFastingLabel,
            @NonNull TextView txtFirstMonth, @NonNull TextView txtFirstMonth3,
            @NonNull TextView txtFirstYear, @NonNull TextView txtGetyourplan,
            @NonNull TextView txtJoin, @NonNull TextView txtManualDesc,
            @NonNull TextView txtManualTitle, @NonNull TextView txtPeople,
            @NonNull TextView txtPlantitle, @NonNull TextView txtPrivarcy,
            @NonNull TextView txtPro, @NonNull TextView txtRestore, @NonNull TextView txtSaveLabel,
            @NonNull TextView txtSecMonth, @NonNull TextView txtSecMonth3,
            @NonNull TextView txtSecYear, @NonNull TextView txtStepDesc,
            @NonNull TextView txtStepTitle, @NonNull TextView txtStoriesDesc,
            @NonNull TextView txtStoriesTitle, @NonNull TextView txtTerms,
            @NonNull ViewPager viewPager) {
        // The constructor only stores references. It finds nothing and checks nothing, because
        // bind has already rejected a null for every view before calling it.
        this.rootView = rootView;
        this.answerOne = answerOne;
        this.answerTwo = answerTwo;
        this.freePro = freePro;
        this.icSelectedMonthly = icSelectedMonthly;
        this.icSelectedMonthly3 = icSelectedMonthly3;
        this.icSelectedYearly = icSelectedYearly;
        this.ivAddOne = ivAddOne;
        this.ivAddTwo = ivAddTwo;
        this.ivClose = ivClose;
        this.ivRemoveOne = ivRemoveOne;
        this.ivRemoveTwo = ivRemoveTwo;
        this.ivStarUsers = ivStarUsers;
        this.ivStarts = ivStarts;
        this.ivTickOne = ivTickOne;
        this.ivTickSec = ivTickSec;
        this.ivTickThird = ivTickThird;
        this.layoutDots1 = layoutDots1;
        this.layoutViewPager = layoutViewPager;
        this.linearPremiumClick = linearPremiumClick;
        this.llDetail = llDetail;
        this.llLabels = llLabels;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.moreInformation = moreInformation;
        this.onSelectPlan = onSelectPlan;
        this.questionOne = questionOne;
        this.questionTwo = questionTwo;
        this.rlMain = rlMain;
        this.rlMonthly = rlMonthly;
        this.rlMonthly3 = rlMonthly3;
        this.rlReview = rlReview;
        this.rlToolbar = rlToolbar;
        this.rlYearly = rlYearly;
        this.tvFuelTitle = tvFuelTitle;
        this.tvLabelFaqs = tvLabelFaqs;
        this.txtDescription = txtDescription;
        this.txtFastingDescription = txtFastingDescription;
        this.txtFastingLabel = txtFastingLabel;
        this.txtFirstMonth = txtFirstMonth;
        this.txtFirstMonth3 = txtFirstMonth3;
        this.txtFirstYear = txtFirstYear;
        this.txtGetyourplan = txtGetyourplan;
        this.txtJoin = txtJoin;
        this.txtManualDesc = txtManualDesc;
        this.txtManualTitle = txtManualTitle;
        this.txtPeople = txtPeople;
        this.txtPlantitle = txtPlantitle;
        this.txtPrivarcy = txtPrivarcy;
        this.txtPro = txtPro;
        this.txtRestore = txtRestore;
        this.txtSaveLabel = txtSaveLabel;
        this.txtSecMonth = txtSecMonth;
        this.txtSecMonth3 = txtSecMonth3;
        this.txtSecYear = txtSecYear;
        this.txtStepDesc = txtStepDesc;
        this.txtStepTitle = txtStepTitle;
        this.txtStoriesDesc = txtStoriesDesc;
        this.txtStoriesTitle = txtStoriesTitle;
        this.txtTerms = txtTerms;
        this.viewPager = viewPager;
    }

    /**
     * This method meets the ViewBinding contract. It narrows the return type to RelativeLayout so
     * that callers can pass it to setContentView or use layout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This returns the same object that was given to bind, not a copy or a wrapper.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container, and the result is attached to nothing.
     */
    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with a null parent and attachToParent set to false, which keeps the
        // three-argument overload from touching the parent.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it. When
     * it is false, parent may be null and is used only during inflation.
     */
    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument is always false, so LayoutInflater returns the inflated root itself
        // rather than the parent. bind needs that root, because it searches beneath it and casts
        // it to RelativeLayout. Passing parent still lets the root's layout parameters be
        // generated for that kind of container.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            // addView with no index puts the root after the parent's existing children.
            parent.addView(root);
        }
        // Attaching happens before bind. If bind then throws because an id is missing, the
        // inflated view has already been added to the parent.
        return bind(root);
    }

    /**
     * Builds a binding from a root whose children are already inflated. The root must be a
     * RelativeLayout, and each required id must be found beneath it. If any id is missing, the
     * method throws before building anything, so it never returns a partly filled binding.
     */
    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that it keeps the id of the failed lookup
        // after a break jumps past the block.
        int id;
        // This is a Java labeled block. Each break missingId leaves the block at once and
        // continues with the error handling that follows it. The only way to skip that handling is
        // the return at the end of the block. The String named missingId further down does not
        // clash with this label, because labels and variables use separate namespaces.
        missingId: {
            // id is assigned before each lookup, so at any break it names the view that was just
            // found missing. For example, if iv_close is absent, the lookups for answer_one
            // through iv_add_two succeed, id is set to R.id.iv_close, the lookup returns null, and
            // the exception names iv_close.
            id = R.id.answer_one;
            // ViewBindings.findChildViewById returns null when no view with that id is found
            // beneath rootView. Its generic result is cast to the declared type on assignment, so
            // a view of the wrong class throws ClassCastException here rather than taking the null
            // path.
            TextView answerOne = ViewBindings.findChildViewById(rootView, id);
            if (answerOne == null) {
                break missingId;
            }

            id = R.id.answer_two;
            TextView answerTwo = ViewBindings.findChildViewById(rootView, id);
            if (answerTwo == null) {
                break missingId;
            }

            // This is looked up as a plain View because the nested binding accepts any View and
            // decides for itself how to read it.
            id = R.id.free_pro;
            View freePro = ViewBindings.findChildViewById(rootView, id);
            if (freePro == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the remaining
            // lookups. Anything its bind throws therefore leaves this method before later ids are
            // checked.
            CompareTableLayoutBinding binding_freePro = CompareTableLayoutBinding.bind(freePro);

            id = R.id.ic_selected_monthly;
            ImageView icSelectedMonthly = ViewBindings.findChildViewById(rootView, id);
            if (icSelectedMonthly == null) {
                break missingId;
            }

            id = R.id.ic_selected_monthly3;
            ImageView icSelectedMonthly3 = ViewBindings.findChildViewById(rootView, id);
            if (icSelectedMonthly3 == null) {
                break missingId;
            }

            id = R.id.ic_selected_yearly;
            ImageView icSelectedYearly = ViewBindings.findChildViewById(rootView, id);
            if (icSelectedYearly == null) {
                break missingId;
            }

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

            id = R.id.iv_starts;
            ImageView ivStarts = ViewBindings.findChildViewById(rootView, id);
            if (ivStarts == null) {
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

            // The ids below are checked in the same fixed order as the fields. If several are
            // missing, only the first one in this order is reported, because the first null leaves
            // the block.
            id = R.id.layoutDots1;
            LinearLayout layoutDots1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutDots1 == null) {
                break missingId;
            }

            id = R.id.layout_viewPager;
            RelativeLayout layoutViewPager = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewPager == null) {
                break missingId;
            }

            id = R.id.linear_premium_click;
            LinearLayout linearPremiumClick = ViewBindings.findChildViewById(rootView, id);
            if (linearPremiumClick == null) {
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

            id = R.id.rl_main;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.rl_monthly;
            RelativeLayout rlMonthly = ViewBindings.findChildViewById(rootView, id);
            if (rlMonthly == null) {
                break missingId;
            }

            id = R.id.rl_monthly3;
            RelativeLayout rlMonthly3 = ViewBindings.findChildViewById(rootView, id);
            if (rlMonthly3 == null) {
                break missingId;
            }

            id = R.id.rl_review;
            RelativeLayout rlReview = ViewBindings.findChildViewById(rootView, id);
            if (rlReview == null) {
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

            id = R.id.txt_description;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txt_fasting_description;
            TextView txtFastingDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtFastingDescription == null) {
                break missingId;
            }

            id = R.id.txt_fasting_label;
            TextView txtFastingLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtFastingLabel == null) {
                break missingId;
            }

            id = R.id.txt_first_month;
            TextView txtFirstMonth = ViewBindings.findChildViewById(rootView, id);
            if (txtFirstMonth == null) {
                break missingId;
            }

            id = R.id.txt_first_month3;
            TextView txtFirstMonth3 = ViewBindings.findChildViewById(rootView, id);
            if (txtFirstMonth3 == null) {
                break missingId;
            }

            id = R.id.txt_first_year;
            TextView txtFirstYear = ViewBindings.findChildViewById(rootView, id);
            if (txtFirstYear == null) {
                break missingId;
            }

            id = R.id.txt_getyourplan;
            TextView txtGetyourplan = ViewBindings.findChildViewById(rootView, id);
            if (txtGetyourplan == null) {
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

            id = R.id.txt_people;
            TextView txtPeople = ViewBindings.findChildViewById(rootView, id);
            if (txtPeople == null) {
                break missingId;
            }

            id = R.id.txt_plantitle;
            TextView txtPlantitle = ViewBindings.findChildViewById(rootView, id);
            if (txtPlantitle == null) {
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

            id = R.id.txt_sec_month3;
            TextView txtSecMonth3 = ViewBindings.findChildViewById(rootView, id);
            if (txtSecMonth3 == null) {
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

            // This is the last required lookup. Reaching the return below means every id above was
            // found and every local is non-null.
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only after all lookups succeed. A root of another
            // class therefore fails here with ClassCastException, and a missing id is still
            // reported first. The arguments follow the constructor's parameter order exactly.
            return new ActivityPremiumBinding((RelativeLayout) rootView, answerOne, answerTwo,
                    binding_freePro, icSelectedMonthly, icSelectedMonthly3, icSelectedYearly,
                    ivAddOne, ivAddTwo, ivClose, ivRemoveOne, ivRemoveTwo, ivStarUsers, ivStarts,
                    ivTickOne, ivTickSec, ivTickThird, layoutDots1, layoutViewPager,
                    linearPremiumClick, llDetail, llLabels, llOne, llTwo, moreInformation,
                    onSelectPlan, questionOne, questionTwo, rlMain, rlMonthly, rlMonthly3,
                    rlReview, rlToolbar, rlYearly, tvFuelTitle, tvLabelFaqs, txtDescription,
                    txtFastingDescription, txtFastingLabel, txtFirstMonth, txtFirstMonth3,
                    txtFirstYear, txtGetyourplan, txtJoin, txtManualDesc, txtManualTitle, txtPeople,
                    txtPlantitle, txtPrivarcy, txtPro, txtRestore, txtSaveLabel, txtSecMonth,
                    txtSecMonth3, txtSecYear, txtStepDesc, txtStepTitle, txtStoriesDesc,
                    txtStoriesTitle, txtTerms, viewPager);
        }
        // This is reached only through a break. id still holds the failing resource id, which
        // getResourceName turns into its full name, of the form package:id/iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        // This throws NullPointerException rather than returning null, so callers never receive a
        // binding with a missing view. The message ends with the resource name, which tells the
        // maintainer which id to restore in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
