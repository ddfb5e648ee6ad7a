/*
 * Shows a subscription paywall where the user picks a yearly, monthly or three-month plan, loads
 * store prices into the plan rows, and buys the chosen plan through the Play Billing client.
 * onCreate runs findViews, setData and initialization in that order; findViews must run first
 * because it creates Pref and context, which the other two read. initialization connects the
 * billing client, and on success sku_detail queries either two separate products or one product
 * with several base plans, depending on the stored remoteConfigData value. That query fills the
 * price labels and the ProductDetails and offer-token fields that set_BillingData later uses to
 * launch the purchase flow. Results come back through onPurchasesUpdated, which passes each
 * purchase to handlePurchase to store an expiry, log revenue, write premium data to Firestore and
 * acknowledge. Leaving by the close icon or back button counts dismissals and can open a one-time
 * purchase screen or a rating popup instead of simply finishing.
 */
package com.rennerel.fastingapp.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.collect.ImmutableList;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.qonversion.android.sdk.Qonversion;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements PurchasesUpdatedListener so the billing client built in initialization delivers
 * purchase results to onPurchasesUpdated, and AcknowledgePurchaseResponseListener so
 * handlePurchase can pass this activity as the callback for acknowledgePurchase.
 */
public class premiumActivity extends AppCompatActivity implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    /**
     * Set to this activity in findViews; the click listeners, billing callbacks and dialogs read
     * it, so it must be assigned before setData runs.
     */
    private Context context;
    /**
     * Preferences wrapper created in findViews and recreated in rating_insentive_new; nearly every
     * decision about layout, plan config and dismissal routing reads a key from it.
     */
    private CustomSharedPreference Pref;
    private TextView txt_first_month;
    private TextView txt_first_year;
    private TextView txt_first_month3;
    private RelativeLayout rl_monthly;
    private RelativeLayout rl_monthly3;
    private RelativeLayout rl_yearly;
    private TextView txt_sec_month;
    private TextView txt_sec_year;
    private TextView txt_sec_month3;
    private TextView txt_more_information;
    private TextView txt_getyourplan;
    private TextView txt_restore;
    private TextView txt_terms;
    private TextView txt_privarcy;
    private TextView txt_on_select_plan;
    private ImageView ic_selected_monthly3;
    private ImageView ic_selected_yearly;
    private ImageView ic_selected_monthly;

    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Index of the next slide the auto-scroll shows; the Update runnable resets it to 0 when it
     * reaches 4, which matches the four slides added in setData.
     */
    private int currentPage = 0;
    /**
     * The three lists run in parallel: index i gives the image, title and body of slide i, so they
     * must stay the same length because the adapter counts images but reads titles and bodies at
     * the same position.
     */
    private ArrayList<Integer> imageArrayList = new ArrayList<>();
    private ArrayList<String> tv_ob_titleArrayList = new ArrayList<>();
    private ArrayList<String> tv_ob_contentArrayList = new ArrayList<>();
    /**
     * First auto-scroll step runs 200 ms after the timer is scheduled.
     */
    private final long DELAY_MS = 200;
    /**
     * After the first step, the pager advances every 2500 ms.
     */
    private final long PERIOD_MS = 2500;
    private ImageView iv_close;
    //Text view for faq
    private LinearLayout question_one;
    /**
     * FAQ rows: tapping a question toggles its answer and swaps the plus icon for the minus icon,
     * with tag_one and tag_two holding the open state.
     */
    private LinearLayout question_two;
    private TextView answer_one;
    private TextView answer_two;
    private ImageView iv_add_one;
    private ImageView iv_remove_one;
    private ImageView iv_add_two;
    private ImageView iv_remove_two;
    /**
     * Background timer created in SetViewpagerWithTimer that drives the slide auto-scroll.
     */
    private Timer timer;
    /**
     * One of "yearly", "monthly" or "monthly3"; it starts as yearly to match the yearly row shown
     * selected by default. set_BillingData reads it to choose the product or offer token, and
     * handlePurchase reads it to choose the expiry length and analytics tags.
     */
    private String selectedPlan = "yearly";
    /**
     * Save badge; it is shown only in the subsriptionType layout that is not "0", and only while
     * the yearly plan is selected.
     */
    private TextView txt_save_label;
    /**
     * Created and connected in initialization; sku_detail, set_BillingData and handlePurchase all
     * use this same instance.
     */
    private BillingClient billingClient;
    /**
     * Offer tokens for the single-product config ("2"), filled by base plan id in sku_detail; they
     * stay empty until that query returns.
     */
    private String offerTokenYearly = "";
    private String offerTokenMonthly3 = "";
    private String offerTokenMonthly = "";
    /**
     * Year and month details are set for the "" and "1" configs; the AB-test details are set only
     * for config "2". Each stays null until its query callback runs.
     */
    private ProductDetails productDetailsYear, productDetailsMonth, productDetailsForABTest;
    /**
     * Overwritten by each price-query callback, so it holds the currency of whichever offer was
     * processed last; passed to the revenue tag in handlePurchase.
     */
    private String currencyCode = "";
    /**
     * Store product ids: the separate monthly and yearly subscriptions for configs "" and "1", and
     * the single multi-base-plan subscription for config "2".
     */
    static final String ITEM_SKU_MONTH = "com.rennerel.fasting.monthly";
    static final String ITEM_SKU_YEAR = "com.rennerel.fasting.yearly";
    static final String ITEM_SKU_FOR_AB_TEST = "fasting.susbcription";
    /**
     * Layout variant read from preferences: "0" shows a price with a "billed" line and check
     * icons, while "1" shows a plan name with a per-month line and the save badge.
     */
    private String subsriptionType = "";
    /**
     * Set when the user taps proceed in the rating popup; onResume consumes it after the user
     * returns from the store page.
     */
    private boolean rate;
    /**
     * Number of seconds, as a string, before the close icon appears; setTimer parses it.
     */
    private String delayTime = "";

    /**
     * Numeric mirror of selectedPlan set by the row listeners: 0 is yearly, 1 is monthly and 2 is
     * three-month.
     */
    int purchase_type = 0;
    /**
     * 0 means the FAQ answer is collapsed and 1 means it is expanded.
     */
    private int tag_one = 0;
    private int tag_two = 0;

    /**
     * month_price_year is the currency symbol plus the yearly price divided by 12 in whole units,
     * and yearly_price_year is the formatted yearly price; both are passed to open_terms and stay
     * empty until prices load.
     */
    private String month_price_year = "";
    private String yearly_price_year = "";
    /**
     * Formatted prices sent with revenue events in handlePurchase; each stays "0" if its price
     * query never fills it.
     */
    private String monthly_event_price = "0";
    private String monthly3_event_price = "0";
    private String yearly_event_price = "0";
    /**
     * Guards the purchase flow: set_BillingData sets it before launching, and onPurchasesUpdated
     * ignores results while it is false and then clears it. This keeps repeated taps from
     * launching a second flow while the first is pending.
     */
    private boolean isPurchaseClicked = false;

    /**
     * Order matters: the language is applied before the layout is inflated, views and Pref are
     * bound before setData reads them, and billing starts last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_premium);
        findViews();
        setData();
        initialization();
    }

    /**
     * Reads layout and delay settings, starts the close-icon delay, fills the slide lists, starts
     * the carousel and wires every click listener. Any exception is logged and the remaining steps
     * after the failing one are skipped.
     */
    private void setData() {
        try {
            Utils.analytics(context, "subscription_screen");
            subsriptionType = Pref.getkeyvalue("subsriptionType");
            delayTime = Pref.getkeyvalue("delayTime");
            // Runs before the lists are filled, so the close icon's countdown starts as early as
            // possible in setup.
            setTimer();
            // A value of "0" hides the save badge; any other value, including one not set to "1",
            // shows it.
            if (subsriptionType.equals("0")) {
                txt_save_label.setVisibility(View.GONE);
            } else {
                txt_save_label.setVisibility(View.VISIBLE);
            }

            // Four slides are added, and that count is also hard-coded in bottomProgressDots and
            // in the carousel wrap check, so all three must change together.
            imageArrayList.add(R.drawable.ic_welcome1);
            imageArrayList.add(R.drawable.ic_welcome2);
            imageArrayList.add(R.drawable.ic_welcome3);
            imageArrayList.add(R.drawable.ic_welcome4);

            tv_ob_titleArrayList.add(getString(R.string.your_goal));
            tv_ob_titleArrayList.add(getString(R.string.fasting_prayer));
            tv_ob_titleArrayList.add(getString(R.string.got_this));
            tv_ob_titleArrayList.add(getString(R.string.repeat));

            tv_ob_contentArrayList.add(getString(R.string.first_description));
            tv_ob_contentArrayList.add(getString(R.string.sec_description));
            tv_ob_contentArrayList.add(getString(R.string.third_description));
            tv_ob_contentArrayList.add(getString(R.string.fourth_description));

            // Must run after the lists are filled because the adapter is built from them.
            SetViewpagerWithTimer();

            setOnClick();
            question_one.setOnClickListener(v -> {
                // The first tap sets tag_one to 1, shows the answer and shows the minus icon; the
                // next tap sets it back to 0 and hides both. The second question below works the
                // same way with tag_two.
                if (tag_one == 0) {
                    tag_one = 1;
                    answer_one.setVisibility(View.VISIBLE);
                    iv_add_one.setVisibility(View.INVISIBLE);
                    iv_remove_one.setVisibility(View.VISIBLE);

                } else {
                    tag_one = 0;
                    answer_one.setVisibility(View.GONE);
                    iv_add_one.setVisibility(View.VISIBLE);
                    iv_remove_one.setVisibility(View.GONE);

                }

            });

            question_two.setOnClickListener(v -> {
                if (tag_two == 0) {
                    tag_two = 1;
                    answer_two.setVisibility(View.VISIBLE);
                    iv_add_two.setVisibility(View.INVISIBLE);
                    iv_remove_two.setVisibility(View.VISIBLE);

                } else {
                    tag_two = 0;
                    answer_two.setVisibility(View.GONE);
                    iv_add_two.setVisibility(View.VISIBLE);
                    iv_remove_two.setVisibility(View.GONE);
                }

            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "setData: Exception e :" + e.getMessage());
        }
    }

    /**
     * Wires the three plan rows, the close icon, the buy button, restore, terms and privacy. Terms
     * opens open_terms with the two yearly-derived price strings, and privacy opens
     * open_terms_privacy with key "1".
     */
    private void setOnClick() {
        try {

            //Onclick for more information
            txt_more_information.setOnClickListener(v -> startActivity(new Intent(premiumActivity.this, PremiumTermsActivity.class)));

            //Onclick for selecting monthly plan
            rl_monthly.setOnClickListener(v -> {
                try {
                    // Selecting monthly sets selectedPlan to "monthly" and purchase_type to 1. In
                    // layout "1" all check icons are hidden, in layout "0" only the monthly check
                    // is shown, and other layout values leave the icons as they are.
                    selectedPlan = "monthly";
                    purchase_type = 1;
                    if (subsriptionType.equals("1")) {
                        txt_save_label.setVisibility(View.GONE);
                        ic_selected_yearly.setVisibility(View.GONE);
                        ic_selected_monthly.setVisibility(View.GONE);
                        ic_selected_monthly3.setVisibility(View.GONE);
                    } else if (subsriptionType.equals("0")) {
                        txt_save_label.setVisibility(View.GONE);
                        ic_selected_yearly.setVisibility(View.GONE);
                        ic_selected_monthly3.setVisibility(View.GONE);
                        ic_selected_monthly.setVisibility(View.VISIBLE);
                    }
                    // The chosen row gets white text and the filled background, and the other two
                    // rows are reset to black text and the plain outline.
                    txt_first_month.setTextColor(ContextCompat.getColor(context, R.color.white));
                    txt_sec_month.setTextColor(ContextCompat.getColor(context, R.color.white));
                    rl_monthly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_primary_8padding));

                    txt_first_year.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                    txt_sec_year.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                    rl_yearly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect));

                    txt_first_month3.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                    txt_sec_month3.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                    rl_monthly3.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect));

                    // The footer line under the button names the renewal period of the chosen
                    // plan.
                    txt_on_select_plan.setText(getString(R.string.subscription_auto_renews_monthly_cancel_anytime));
                } catch (Exception e) {
                    //ignore this
                }
            });
            //Onclick for selecting 3 month plan
            rl_monthly3.setOnClickListener(v -> {
                try {
                    // Same pattern as the monthly row, for "monthly3" and purchase_type 2. This
                    // row is reachable only in config "2", because sku_detail hides it unless a
                    // "3monthly2" base plan is found.
                    selectedPlan = "monthly3";
                    purchase_type = 2;
                    if (subsriptionType.equals("1")) {
                        txt_save_label.setVisibility(View.GONE);
                        ic_selected_yearly.setVisibility(View.GONE);
                        ic_selected_monthly3.setVisibility(View.GONE);
                        ic_selected_monthly.setVisibility(View.GONE);
                    } else if (subsriptionType.equals("0")) {
                        txt_save_label.setVisibility(View.GONE);
                        ic_selected_yearly.setVisibility(View.GONE);
                        ic_selected_monthly3.setVisibility(View.VISIBLE);
                        ic_selected_monthly.setVisibility(View.GONE);
                    }
                    txt_first_month3.setTextColor(ContextCompat.getColor(context, R.color.white));
                    txt_sec_month3.setTextColor(ContextCompat.getColor(context, R.color.white));
                    rl_monthly3.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_primary_8padding));

                    txt_first_year.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                    txt_sec_year.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                    rl_yearly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect));

                    txt_first_month.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                    txt_sec_month.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                    rl_monthly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect));

                    txt_on_select_plan.setText(getString(R.string.subscription_auto_renews_3_month_cancel_anytime));
                } catch (Exception e) {
                    //ignore this
                }
            });

            //Onclick for selecting yearly plan
            rl_yearly.setOnClickListener(v -> {
                try {
                    // Same pattern for "yearly" and purchase_type 0; in layout "1" this is the
                    // only selection that shows the save badge.
                    selectedPlan = "yearly";
                    purchase_type = 0;
                    if (subsriptionType.equals("1")) {
                        txt_save_label.setVisibility(View.VISIBLE);
                        ic_selected_yearly.setVisibility(View.GONE);
                        ic_selected_monthly.setVisibility(View.GONE);
                        ic_selected_monthly3.setVisibility(View.GONE);
                    } else if (subsriptionType.equals("0")) {
                        txt_save_label.setVisibility(View.GONE);
                        ic_selected_yearly.setVisibility(View.VISIBLE);
                        ic_selected_monthly.setVisibility(View.GONE);
                        ic_selected_monthly3.setVisibility(View.GONE);
                    }
                    txt_first_month.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                    txt_sec_month.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                    rl_monthly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect));

                    txt_first_month3.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                    txt_sec_month3.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                    rl_monthly3.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect));

                    txt_first_year.setTextColor(ContextCompat.getColor(context, R.color.white));
                    txt_sec_year.setTextColor(ContextCompat.getColor(context, R.color.white));
                    rl_yearly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_primary_8padding));

                    txt_on_select_plan.setText(getString(R.string.subscription_auto_renews_yearly_cancel_anytime));
                } catch (Exception e) {
                    //ignore this
                }
            });

            //Onclick for closing activity
            iv_close.setOnClickListener(v -> {
                try {
                    // Close icon handler: it counts this dismissal, may route to the one-time
                    // purchase screen, and then either shows the rating popup or finishes. Any
                    // exception, such as a non-numeric dismissCount, finishes the screen.
                    Utils.analytics(context, "premiumScreen_close");

                    // The incremented count is saved and then read back, so later checks use the
                    // stored value. dmcount is the configured dismissal count at which the rating
                    // popup appears.
                    int manualDismissCount = Pref.getintkeyvalue("manualDismissCount");
                    manualDismissCount++;
                    Pref.setintkeyvalue("manualDismissCount", manualDismissCount);
                    int dmcount = Integer.parseInt(Pref.getkeyvalue("dismissCount"));
                    manualDismissCount = Pref.getintkeyvalue("manualDismissCount");
                    // The premium reference counts taps on the buy button, so this block applies
                    // only after exactly one tap and when Utils.isNewDay reports a new day.
                    if (Pref.getPremiumReference() == 1 && Utils.isNewDay(context)) {
                        // Because && binds tighter than ||, this is true when remoteConfigData is
                        // "1" regardless of premium state, or when it is empty and the user is not
                        // premium.
                        if (!Utils.isPremium(context) && Pref.getkeyvalue("remoteConfigData").equals("")
                                || Pref.getkeyvalue("remoteConfigData").equals("1")) {
                            Intent intent = new Intent(context, onetimepurchasetableActivity.class);
                            context.startActivity(intent);
                            finish();
                        }
                    }
                    // Same test as above, but without the tap-count and new-day requirement.
                    if (!Utils.isPremium(context) && Pref.getkeyvalue("remoteConfigData").equals("")
                            || Pref.getkeyvalue("remoteConfigData").equals("1")) {
                        Intent intent = new Intent(context, onetimepurchasetableActivity.class);
                        context.startActivity(intent);
                        finish();
                    }
                    // The rating popup needs all of the following: fastCustomRating is "1", the
                    // count equals dismissCount exactly, and isopen is 0. For example, with
                    // dismissCount "3", the third close shows the popup and the fourth just
                    // finishes.
                    if (Pref.getkeyvalue("fastCustomRating").equals("1")) {
                        if (manualDismissCount == dmcount) {
                            if (Pref.getintkeyvalue("isopen") == 0) {
                                rating_insentive_new();
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    finish();
                }
            });

            //Onclick for starting the purchase
            txt_getyourplan.setOnClickListener(v -> {
                // Buy button: it increments the stored tap count that the close and back handlers
                // compare to 1, then starts the billing flow for the selected plan.
                try {
                    Utils.analytics(context, "subscription_startnow");
                    int k = Pref.getPremiumReference();
                    k = k + 1;
                    Pref.setPremiumReference(k);
                    set_BillingData();
                } catch (Exception e) {
                    Log.d(Utils.TAG, "setOnClick:  txt_getyourplan Exception e : " + e.getMessage());
                }
            });
            //Onclick for restoring purchase
            txt_restore.setOnClickListener(v -> check_date());
            //Onclick for open term and condition
            txt_terms.setOnClickListener(v -> open_terms(month_price_year, yearly_price_year));
            //Onclick for open privacy
            txt_privarcy.setOnClickListener(v -> open_terms_privacy("1"));
        } catch (Exception e) {
            Log.d(Utils.TAG, "setOnClick: Exception e : " + e.getMessage());
        }
    }

    /**
     * Launches the store purchase sheet for selectedPlan. Configs "" and "1" use the separate
     * yearly product, or the monthly product for any other plan, each with its first offer. Config
     * "2" uses the single product with the offer token matching the plan. Nothing launches if the
     * details have not loaded yet.
     */
    private void set_BillingData() {
        try {
            // The flag is set before any checks and is cleared only by onPurchasesUpdated.
            if (!isPurchaseClicked) {
                isPurchaseClicked = true;
                if (Pref.getkeyvalue("remoteConfigData").equals("") || Pref.getkeyvalue("remoteConfigData").equals("1")) {
                    if (selectedPlan.equals("yearly")) {
                        // Product details arrive asynchronously from sku_detail; if the query has
                        // not finished or returned no offers, this returns without launching.
                        if (productDetailsYear == null || productDetailsYear.getSubscriptionOfferDetails() == null || productDetailsYear.getSubscriptionOfferDetails().isEmpty()) {
                            return;
                        }
                        // The first offer of the yearly product is used; no other offers are
                        // considered.
                        ImmutableList productDetailsParamsList =
                                ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetailsYear)
                                                .setOfferToken(productDetailsYear.getSubscriptionOfferDetails().get(0).getOfferToken())
                                                .build()
                                );
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();

                        // Launch the billing flow
                        billingClient.launchBillingFlow(this, billingFlowParams);
                    } else {
                        // Covers "monthly" and also "monthly3", but the three-month row is hidden
                        // in these configs, so in practice this is the monthly choice.
                        if (productDetailsMonth == null || productDetailsMonth.getSubscriptionOfferDetails() == null || productDetailsMonth.getSubscriptionOfferDetails().isEmpty()) {
                            return;
                        }
                        ImmutableList productDetailsParamsList =
                                ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetailsMonth)
                                                .setOfferToken(productDetailsMonth.getSubscriptionOfferDetails().get(0).getOfferToken())
                                                .build()
                                );
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();

                        // Launch the billing flow
                        billingClient.launchBillingFlow(this, billingFlowParams);
                    }
                } else if (Pref.getkeyvalue("remoteConfigData").equals("2")) {
                    // In config "2", all plans share one product and differ only by offer token. A
                    // plan name outside the switch leaves tokenId as the empty string.
                    if (productDetailsForABTest != null && productDetailsForABTest.getSubscriptionOfferDetails() != null && !productDetailsForABTest.getSubscriptionOfferDetails().isEmpty()) {
                        String tokenId = "";
                        switch (selectedPlan) {
                            case "yearly":
                                tokenId = offerTokenYearly;
                                break;
                            case "monthly":
                                tokenId = offerTokenMonthly;
                                break;
                            case "monthly3":
                                tokenId = offerTokenMonthly3;
                                break;
                        }
                        ImmutableList productDetailsParamsList =
                                ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(productDetailsForABTest)
                                                .setOfferToken(tokenId)
                                                .build()
                                );
                        // Launch the billing flow
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build();
                        billingClient.launchBillingFlow(this, billingFlowParams);
                    }
                }
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "setOnClick:  txt_getyourplan Exception e : " + e.getMessage());
        }
    }

    /**
     * Builds the billing client with pending purchases enabled and this activity as the purchase
     * listener, then connects. Prices are queried only after a successful setup. A disconnect has
     * an empty handler, so nothing here reconnects.
     */
    private void initialization() {
        try {
            billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    // Any setup result other than OK leaves the prices unloaded, so the plan rows
                    // keep their layout text and the buy button returns early.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        sku_detail();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, String.valueOf(getClass()) + " : initialization Exception : " + e.getMessage());
        }
    }

    /**
     * Creates Pref and context before anything else reads them, then binds every view used by the
     * other methods.
     */
    private void findViews() {
        Pref = new CustomSharedPreference(this);
        context = this;
        viewPager = findViewById(R.id.viewPager);

        rl_monthly = findViewById(R.id.rl_monthly);
        rl_monthly3 = findViewById(R.id.rl_monthly3);
        rl_yearly = findViewById(R.id.rl_yearly);

        txt_first_year = findViewById(R.id.txt_first_year);
        txt_save_label = findViewById(R.id.txt_save_label);
        txt_sec_year = findViewById(R.id.txt_sec_year);
        txt_first_month = findViewById(R.id.txt_first_month);

        txt_first_month3 = findViewById(R.id.txt_first_month3);
        txt_sec_month = findViewById(R.id.txt_sec_month);
        txt_sec_month3 = findViewById(R.id.txt_sec_month3);
        iv_close = findViewById(R.id.iv_close);
        txt_getyourplan = findViewById(R.id.txt_getyourplan);
        txt_restore = findViewById(R.id.txt_restore);
        txt_terms = findViewById(R.id.txt_terms);
        txt_privarcy = findViewById(R.id.txt_privarcy);
        txt_on_select_plan = findViewById(R.id.on_select_plan);
        txt_more_information = findViewById(R.id.more_information);
        ic_selected_monthly = findViewById(R.id.ic_selected_monthly);
        ic_selected_monthly3 = findViewById(R.id.ic_selected_monthly3);
        ic_selected_yearly = findViewById(R.id.ic_selected_yearly);
        question_one = findViewById(R.id.question_one);
        question_two = findViewById(R.id.question_two);
        answer_one = findViewById(R.id.answer_one);
        answer_two = findViewById(R.id.answer_two);
        iv_add_one = findViewById(R.id.iv_add_one);
        iv_remove_one = findViewById(R.id.iv_remove_one);
        iv_add_two = findViewById(R.id.iv_add_two);
        iv_remove_two = findViewById(R.id.iv_remove_two);
        // Builds the "more information" text with the subscription phrase underlined through HTML
        // u tags.
        txt_more_information.setText(Html.fromHtml(context.getString(R.string.for_more_information_please_visit) + " <u>" + getString(R.string.premium_subscription) + "</u>."));
    }

    /**
     * Attaches the slide adapter and starts a Timer that advances the pager every PERIOD_MS. The
     * Handler is created on the main thread during onCreate, so posting Update to it moves the
     * view changes off the timer's background thread.
     */
    private void SetViewpagerWithTimer() {
        try {
            //  Set viewPager and adapter
            viewPagerAdapter = new ViewPagerAdapter(context, imageArrayList, tv_ob_titleArrayList, tv_ob_contentArrayList);
            viewPager.setAdapter(viewPagerAdapter);

            //  Handler to schedule delayed task on main thread
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                @Override
                public void run() {
                    // Wrap check: runs show pages 0, 1, 2 and 3 while currentPage counts up to 4,
                    // and the fifth run resets it to 0 before showing the first page again.
                    if (currentPage == 4) {
                        currentPage = 0;
                    }
                    bottomProgressDots(currentPage);
                    // Post-increment: the page shown is the value before incrementing, and the
                    // next run shows the page after it.
                    viewPager.setCurrentItem(currentPage++, true);
                }
            };

            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);

            // Manual swipes also go through onPageSelected, so the dots follow the user as well as
            // the timer.
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        } catch (Exception e) {
            Log.d(Utils.TAG, String.valueOf(getClass()) + " : SetViewpagerWithTimer Exception : " + e.getMessage());
        }
    }

    //  Listener to handle page change of viewPager
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Redraws the dots for whichever page became selected, whether by swipe or by the
            // timer.
            bottomProgressDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    //  Set Dots Indications.
    private void bottomProgressDots(int current_index) {
        // Rebuilds four dots from scratch on every call. removeAllViews runs first so the dots do
        // not accumulate, then all are drawn dim and the current one is tinted with the primary
        // colour. An index outside 0 to 3 throws inside the try and is ignored, leaving all dots
        // dim.
        try {
            LinearLayout dotsLayout = findViewById(R.id.layoutDots1);
            ImageView[] dots = new ImageView[4];

            dotsLayout.removeAllViews();
            for (int i = 0; i < 4; i++) {
                dots[i] = new ImageView(this);
                // The dots are 10 by 10 with 5-pixel margins in raw pixels, not dp, so they scale
                // with screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(10, 10));
                params.setMargins(5, 5, 5, 5);
                dots[i].setLayoutParams(params);
                dots[i].setImageResource(R.drawable.shape_circle);
                dots[i].setColorFilter(getResources().getColor(R.color.colorPrimaryOpacity30), PorterDuff.Mode.SRC_IN);
                dotsLayout.addView(dots[i]);
            }
            dots[current_index].setImageResource(R.drawable.shape_circle);
            dots[current_index].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } catch (Exception ignored) {
        }
    }

    /**
     * Results are acted on only while a flow started here is pending; the flag is then cleared so
     * a later tap can launch again. OK with a list sends each purchase to handlePurchase,
     * USER_CANCELED opens the failure dialog, ITEM_ALREADY_OWNED marks the user premium without
     * closing, and any other code only clears the flag.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        if (!isPurchaseClicked) {
            return;
        }
        isPurchaseClicked = false;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.USER_CANCELED) {
            Bundle params = new Bundle();
            params.putInt("purchase_cancel", 0);
            // The failure dialog also writes isPremium as "false" and offers a retry that calls
            // set_BillingData again.
            alert_dialouge();
        } else if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Pref.setkeyvalue("isPremium", "true");
        }
    }

    /**
     * Hides the three-month row first; only config "2" can show it again. Configs "" and "1" send
     * two independent queries for the monthly and yearly products, so their callbacks can finish
     * in either order. Config "2" sends one query and sorts its offers by base plan id.
     */
    private void sku_detail() {
        rl_monthly3.setVisibility(View.GONE);
        if (Pref.getkeyvalue("remoteConfigData").equals("") || Pref.getkeyvalue("remoteConfigData").equals("1")) {
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(ImmutableList.of(
                                    QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(ITEM_SKU_MONTH)
                                            .setProductType(BillingClient.ProductType.SUBS)
                                            .build()))
                            .build();

            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    (billingResult, productDetailsList) -> {
                        // An empty result leaves the field null and the labels untouched, so the
                        // buy button stays inactive for this plan.
                        if (!productDetailsList.isEmpty()) {
                            productDetailsMonth = productDetailsList.get(0);
                            // A usable price needs at least one offer with at least one pricing
                            // phase; otherwise the product details are kept but no price is shown.
                            if (productDetailsMonth.getSubscriptionOfferDetails() == null
                                    || productDetailsMonth.getSubscriptionOfferDetails().isEmpty()
                                    || productDetailsMonth.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
                                return;
                            }
                            // The price shown is the first pricing phase of the first offer.
                            String formattedPrice = productDetailsMonth.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();

                            currencyCode = productDetailsMonth.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                            // Label changes are posted to the main thread with runOnUiThread.
                            runOnUiThread(() -> {
                                try {
                                    // In layout "0" the row reads "price/month" with a "billed
                                    // monthly" line. Otherwise it reads "Monthly - price/ month",
                                    // the second line repeats the price, and the check icons are
                                    // hidden.
                                    if (subsriptionType.equals("0")) {
                                        txt_first_month.setText(formattedPrice + "/" + getString(R.string.str_month));
                                        txt_sec_month.setText(getString(R.string.ste_billed_monthly));
                                    } else {
                                        txt_first_month.setText(getString(R.string.str_monthly) + " - " + formattedPrice + "/ " + getString(R.string.str_month_sec));
                                        txt_sec_month.setText(formattedPrice + "/ " + getString(R.string.str_month_sec));
                                        ic_selected_yearly.setVisibility(View.GONE);
                                        ic_selected_monthly.setVisibility(View.GONE);
                                    }
                                    monthly_event_price = formattedPrice;
                                } catch (Exception ignored) {
                                }
                            });
                        }
                    }
            );
            QueryProductDetailsParams queryProductDetailsParam =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(ImmutableList.of(
                                    QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(ITEM_SKU_YEAR)
                                            .setProductType(BillingClient.ProductType.SUBS)
                                            .build()))
                            .build();

            billingClient.queryProductDetailsAsync(
                    queryProductDetailsParam,
                    (billingResult, productDetailsList) -> {
                        if (!productDetailsList.isEmpty()) {
                            productDetailsYear = productDetailsList.get(0);
                            if (productDetailsYear.getSubscriptionOfferDetails() == null
                                    || productDetailsYear.getSubscriptionOfferDetails().isEmpty()
                                    || productDetailsYear.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
                                return;
                            }
                            String formattedPrice = productDetailsYear.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();

                            currencyCode = productDetailsYear.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();

                            runOnUiThread(() -> {
                                try {
                                    yearly_price_year = formattedPrice;
                                    // Micros are millionths of the currency unit, so dividing by
                                    // 12,000,000 gives the yearly price per month in whole units,
                                    // truncated by integer division. For example, 59,990,000
                                    // micros gives 59.99 / 12 = 4.99, which becomes 4 and is shown
                                    // as the symbol followed by 4.
                                    month_price_year = Currency.getInstance(productDetailsYear.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol() + productDetailsYear.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 12000000;
                                    if (subsriptionType.equals("0")) {
                                        txt_first_year.setText(formattedPrice + "/ " + getString(R.string.str_year));
                                        txt_sec_year.setText(getString(R.string.str_billed_yearly));
                                        // Layout "0" shows the yearly check icon here, matching
                                        // the default selectedPlan of "yearly".
                                        ic_selected_yearly.setVisibility(View.VISIBLE);
                                        ic_selected_monthly.setVisibility(View.GONE);
                                    } else {
                                        txt_first_year.setText(getString(R.string.str_yearly) + " - " + formattedPrice + "/ " + getString(R.string.str_year_sec));
                                        // The second line in layout "1" uses the same truncated
                                        // per-month value as month_price_year.
                                        txt_sec_year.setText(Currency.getInstance(productDetailsYear.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol() + productDetailsYear.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 12000000 + "/" + getString(R.string.str_month_sec));
                                        ic_selected_yearly.setVisibility(View.GONE);
                                        ic_selected_monthly.setVisibility(View.GONE);
                                    }
                                    yearly_event_price = formattedPrice;
                                } catch (Exception ignored) {
                                }
                            });
                        }
                    }

            );
        } else if (Pref.getkeyvalue("remoteConfigData").equals("2")) {
            // Config "2": one product whose base plans "monthly1", "yearly1" and "3monthly2" map
            // to the three rows.
            QueryProductDetailsParams queryProductDetailsForAbTest =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(ImmutableList.of(
                                    QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(ITEM_SKU_FOR_AB_TEST)
                                            .setProductType(BillingClient.ProductType.SUBS)
                                            .build()))
                            .build();

            billingClient.queryProductDetailsAsync(
                    queryProductDetailsForAbTest,
                    (billingResult, productDetailsList) -> {
                        if (!productDetailsList.isEmpty()) {
                            productDetailsForABTest = productDetailsList.get(0);

                            // The whole offer loop runs on the main thread because it writes
                            // labels and visibility as it goes.
                            runOnUiThread(() -> {
                                try {
                                    if (productDetailsForABTest.getSubscriptionOfferDetails() != null && !productDetailsForABTest.getSubscriptionOfferDetails().isEmpty()) {
                                        // Each offer without a pricing phase is skipped. Offers
                                        // with unrecognised base plan ids change only
                                        // currencyCode. If two offers share a base plan id, the
                                        // later one overwrites the token and labels.
                                        for (int i = 0; i < productDetailsForABTest.getSubscriptionOfferDetails().size(); i++) {
                                            if (productDetailsForABTest.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().isEmpty()) {
                                                continue;
                                            }
                                            String formattedPrice = productDetailsForABTest.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                            // Updated for every offer that has a phase, including
                                            // ones not matched below, so the last such offer sets
                                            // the currency.
                                            currencyCode = productDetailsForABTest.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                                            if (productDetailsForABTest.getSubscriptionOfferDetails().get(i).getBasePlanId().equals("monthly1")) {
                                                offerTokenMonthly = productDetailsForABTest.getSubscriptionOfferDetails().get(i).getOfferToken();
                                                if (subsriptionType.equals("0")) {
                                                    txt_first_month.setText(formattedPrice + "/" + getString(R.string.str_month));
                                                    txt_sec_month.setText(getString(R.string.ste_billed_monthly));
                                                } else {
                                                    txt_first_month.setText(getString(R.string.str_monthly) + " - " + formattedPrice + "/ " + getString(R.string.str_month_sec));
                                                    txt_sec_month.setText(formattedPrice + "/ " + getString(R.string.str_month_sec));
                                                    ic_selected_yearly.setVisibility(View.GONE);
                                                    ic_selected_monthly.setVisibility(View.GONE);
                                                }
                                                monthly_event_price = formattedPrice;
                                            } else if (productDetailsForABTest.getSubscriptionOfferDetails().get(i).getBasePlanId().equals("yearly1")) {
                                                offerTokenYearly = productDetailsForABTest.getSubscriptionOfferDetails().get(i).getOfferToken();
                                                yearly_price_year = formattedPrice;
                                                // Same truncated per-month calculation as the
                                                // two-product yearly case; for example, 35,990,000
                                                // micros becomes 2.
                                                month_price_year = Currency.getInstance(productDetailsForABTest.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol() + productDetailsForABTest.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 12000000;
                                                if (subsriptionType.equals("0")) {
                                                    txt_first_year.setText(formattedPrice + "/ " + getString(R.string.str_year));
                                                    txt_sec_year.setText(getString(R.string.str_billed_yearly));
                                                    ic_selected_yearly.setVisibility(View.VISIBLE);
                                                    ic_selected_monthly.setVisibility(View.GONE);
                                                } else {
                                                    txt_first_year.setText(getString(R.string.str_yearly) + " - " + formattedPrice + "/ " + getString(R.string.str_year_sec));
                                                    txt_sec_year.setText(Currency.getInstance(productDetailsForABTest.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol() + productDetailsForABTest.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 12000000 + "/" + getString(R.string.str_month_sec));
                                                    ic_selected_yearly.setVisibility(View.GONE);
                                                    ic_selected_monthly.setVisibility(View.GONE);
                                                }
                                                yearly_event_price = formattedPrice;
                                            }
                                            // This is a separate if rather than an else-if, but
                                            // the three ids differ, so at most one branch runs for
                                            // each offer.
                                            if (productDetailsForABTest.getSubscriptionOfferDetails().get(i).getBasePlanId().equals("3monthly2")) {
                                                // The three-month row appears only when this base
                                                // plan exists in the product.
                                                rl_monthly3.setVisibility(View.VISIBLE);
                                                offerTokenMonthly3 = productDetailsForABTest.getSubscriptionOfferDetails().get(i).getOfferToken();
                                                if (subsriptionType.equals("0")) {
                                                    txt_first_month3.setText(formattedPrice + "/ " + getString(R.string.months).toLowerCase());
                                                    txt_sec_month3.setText(R.string.billed_3_months);
                                                } else {
                                                    txt_first_month3.setText(getString(R.string.months) + " - " + formattedPrice + "/ " + getString(R.string.months).toLowerCase());
                                                    // Dividing micros by 3,000,000 gives the three-month
                                                    // price per month, truncated. For example,
                                                    // 14,990,000 micros gives 14.99 / 3 = 4.99, shown as
                                                    // 4.
                                                    txt_sec_month3.setText(Currency.getInstance(productDetailsForABTest.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()).getSymbol() + productDetailsForABTest.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros() / 3000000 + "/ " + getString(R.string.months).toLowerCase());
                                                    ic_selected_yearly.setVisibility(View.GONE);
                                                    ic_selected_monthly.setVisibility(View.GONE);
                                                    ic_selected_monthly3.setVisibility(View.GONE);
                                                }
                                                monthly3_event_price = formattedPrice;
                                            }
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            });
                        }
                    }
            );
        }
    }

    /**
     * Acts only on PURCHASED; pending and other states are neither recorded nor acknowledged. It
     * marks the user premium and syncs purchases with Qonversion. With a signed-in user it stores
     * an expiry of today plus 365, 30 or 90 days by plan, logs analytics and revenue, and writes
     * to Firestore, which finishes the screen. Without a user it finishes at once. Acknowledgement
     * then runs in both cases.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // The expiry is formatted as, for example, 05/Mar/2025, using month abbreviations from
            // the default locale.
            @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy");

            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            Pref.setkeyvalue("isPremium", "true");
            Qonversion qonversion = Qonversion.getSharedInstance();
            qonversion.syncPurchases();
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // Clears the Rated flag that the rating reward sets.
                Pref.setkeyvalue("Rated", "");
                // Configs "" and "1" handle only "yearly" and "monthly"; any other plan value
                // stores no expiry here but is still acknowledged below.
                if (Pref.getkeyvalue("remoteConfigData").equals("") || Pref.getkeyvalue("remoteConfigData").equals("1")) {
                    if (selectedPlan.equals("yearly")) {
                        // Days are added rather than calendar months or years. A purchase on 1
                        // March gets an expiry 365 days later, and the monthly branch uses 30 days
                        // even in 31-day months.
                        c.add(Calendar.DAY_OF_YEAR, 365);
                        Date endDate = c.getTime();
                        String expiryDate = dateFormat.format(endDate);
                        Pref.setkeyvalue("ex_date", expiryDate);
                        Utils.analytics(context, "yearly_successful");
                        Utils.singular_customRevenue_tag("subscription_yearly", yearly_event_price, purchase, currencyCode);
                        // for_purchase_details finishes the activity when the Firestore write
                        // completes.
                        for_purchase_details(purchase, new Date(), endDate);
                    } else if (selectedPlan.equals("monthly")) {
                        c.add(Calendar.DAY_OF_YEAR, 30);
                        Date endDate = c.getTime();
                        String expiryDate = dateFormat.format(endDate);
                        Pref.setkeyvalue("ex_date", expiryDate);
                        Utils.analytics(context, "monthly_successful");
                        for_purchase_details(purchase, new Date(), endDate);
                        Utils.singular_customRevenue_tag("subscription_monthly", monthly_event_price, purchase, currencyCode);
                    }
                } else if (Pref.getkeyvalue("remoteConfigData").equals("2")) {
                    switch (selectedPlan) {
                        case "monthly":
                            c.add(Calendar.DAY_OF_YEAR, 30);
                            Date endDate = c.getTime();
                            String expiryDate = dateFormat.format(endDate);
                            Pref.setkeyvalue("ex_date", expiryDate);
                            Utils.analytics(context, "ab_test_monthly_successful");
                            for_purchase_details(purchase, new Date(), endDate);
                            Utils.singular_customRevenue_tag("subscription_monthly_ab_test", monthly_event_price, purchase, currencyCode);
                            break;
                        case "monthly3":
                            // The three-month plan adds 90 days, which exists only in config "2".
                            c.add(Calendar.DAY_OF_YEAR, 90);
                            Date endDate2 = c.getTime();
                            String expiryDate2 = dateFormat.format(endDate2);
                            Pref.setkeyvalue("ex_date", expiryDate2);
                            Utils.analytics(context, "ab_test_monthly3_successful");
                            for_purchase_details(purchase, new Date(), endDate2);
                            Utils.singular_customRevenue_tag("subscription_monthly3_ab_test", monthly3_event_price, purchase, currencyCode);
                            break;
                        case "yearly":
                            c.add(Calendar.DAY_OF_YEAR, 365);
                            Date endDate3 = c.getTime();
                            String expiryDate3 = dateFormat.format(endDate3);
                            Pref.setkeyvalue("ex_date", expiryDate3);
                            Utils.analytics(context, "ab_test_yearly_successful");
                            Utils.singular_customRevenue_tag("subscription_yearly_ab_test", yearly_event_price, purchase, currencyCode);
                            for_purchase_details(purchase, new Date(), endDate3);
                            break;
                    }
                }
            } else {
                // finish only schedules the close, so the acknowledgement below still runs.
                finish();
            }
            // Acknowledge the purchase
            if (!purchase.isAcknowledged()) {
                // Each PURCHASED purchase not yet acknowledged is acknowledged with its token. The
                // response goes to onAcknowledgePurchaseResponse, which does nothing with it.
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
            }
        }
    }

    /**
     * Shown after a cancelled purchase. It sets isPremium to "false", and offers a retry or a
     * pre-filled feedback email. The dialog is created but not shown once the activity is
     * finishing.
     */
    private void alert_dialouge() {
        try {
            Pref.setkeyvalue("isPremium", "false");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.str_purchase_failed));
            builder.setMessage(getString(R.string.str_purchase_failed_message));
            // add a button
            builder.setPositiveButton(getString(R.string.str_retry), (arg0, arg1) -> {
                // Retry works because onPurchasesUpdated already cleared isPurchaseClicked, so
                // set_BillingData can launch again.
                arg0.dismiss();
                set_BillingData();
            });
            builder.setNegativeButton(getString(R.string.str_feedback), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Feedback needs a connection; otherwise a no-internet dialog is shown
                    // instead.
                    if (Utils.isConnected(context)) {
                        try {
                            String osversion = Build.VERSION.RELEASE;
                            String model = Build.MODEL;
                            String emailBody;
                            // The email body carries the OS release and device model, plus the
                            // Firebase user id when someone is signed in.
                            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                emailBody = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion) +
                                        "\n\nProduct Name:  Fasting App\n\napp_version:39" +
                                        "\nos_version:Android " + osversion +
                                        "\nmodel:" + model +
                                        "\nuser_id:" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "\n\n";
                            } else {
                                emailBody = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion)
                                        + "\n\nProduct Name:  Fasting App\n\napp_version:39" +
                                        "\nos_version:Android " + osversion +
                                        "\nmodel:" + model;
                            }

                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app-support.example"});
                            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                            intent.putExtra(Intent.EXTRA_TEXT, emailBody);
                            intent.setType("text/html");
                            // The intent is limited to one mail app package and wrapped in a
                            // chooser. Any exception while starting it is caught and logged.
                            intent.setPackage("com.google.android.gm");
                            context.startActivity(Intent.createChooser(intent, "Send mail"));
                        } catch (Exception e) {
                            Log.d(Utils.TAG, String.valueOf(getClass()) + " : layout feedback exception : " + e.getMessage());
                        }
                    } else {
                        Utils.open_noInternetDialog(context);
                    }
                }
            });

            // create and show the alert dialog
            AlertDialog dialog = builder.create();
            // Skips showing the dialog once the activity is finishing.
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes membership type, start and end dates, status, purchase token and order id into the
     * signed-in user's User_Details document. It uses update, which changes fields on an existing
     * document. The completion listener calls finish for success and failure alike, and the
     * failure listener calls finish as well.
     */
    private void for_purchase_details(Purchase purchase, Date premiumStardDate, Date premiumEndDate) {
        try {
            Map<String, Object> premium_data = new HashMap<>();
            premium_data.put("memberShip", "inAppPurchase");
            premium_data.put("premiumStart", premiumStardDate);
            premium_data.put("premiumEnd", premiumEndDate);
            premium_data.put("premiumStatus", true);
            premium_data.put("premiumType", "premium");
            premium_data.put("receipt", purchase.getPurchaseToken());
            premium_data.put("orderid", purchase.getOrderId());

            // handlePurchase calls this only when a current user exists; if the user were null,
            // getUid would throw and the exception would be logged.
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            FirebaseFirestore.getInstance().collection("User_Data").document(user.getUid()).collection("User_Details").document(user.getUid())
                    .update(premium_data).addOnCompleteListener(task -> finish()).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    finish();
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, String.valueOf(getClass()) + ": for_purchase_details: Exception e : " + e.getMessage());
        }
    }

    /**
     * Restore button: VerifyPurchase runs only when Utils.check_pref returns false for this
     * screen's key.
     */
    public void check_date() {
        if (!Utils.check_pref(this, "premiumActvity")) {
            VerifyPurchase();
        }
    }

    /**
     * Delegates restore to a Utils instance with true as the second argument; any exception is
     * ignored.
     */
    public void VerifyPurchase() {
        try {
            Utils utils = new Utils();

            utils.VerifyPurchase(context, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Bottom-anchored, full-width dialog showing a bundled HTML asset: key "1" loads privacy and
     * key "0" loads terms. Any other key leaves the WebView empty under an unchanged label.
     */
    private void open_terms_privacy(String key) {
        try {
            final Dialog dialog = new Dialog(premiumActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.termsprivacy_fragment);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);
            // The current window attributes are copied first so that only width, height, gravity
            // and animation are overridden.
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.gravity = Gravity.BOTTOM;
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(wmlp);
            TextView label_txt, close_txt;
            WebView webView;

            label_txt = dialog.findViewById(R.id.txt_label);
            close_txt = dialog.findViewById(R.id.txt_close);
            webView = dialog.findViewById(R.id.web_data);
            if (key.equals("1")) {
                label_txt.setText(getString(R.string.privacy));
                webView.loadUrl("file:///android_asset/privacy.html");
            } else if (key.equals("0")) {
                label_txt.setText(getString(R.string.terms_of_use));
                webView.loadUrl("file:///android_asset/terms.html");
            }

            close_txt.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Full-screen terms dialog built from string parts. The click handler passes month_price_year
     * as month and yearly_price_year as year, so the "monthly" line shows the yearly price divided
     * by 12, not the monthly product's price. Before prices load, both values are empty.
     */
    private void open_terms(String month, String year) {
        try {
            // Reapplies the app language before inflating, as onCreate does.
            Utils.convertLanguage(premiumActivity.this);
            final Dialog dialog = new Dialog(premiumActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.premium_terms);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.gravity = Gravity.BOTTOM;
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(wmlp);
            ImageView back;
            TextView txt_data;
            back = dialog.findViewById(R.id.iv_back);
            txt_data = dialog.findViewById(R.id.txt_data);
            back.setOnClickListener(v -> dialog.dismiss());
            // Text layout: the intro, the yearly price with its label, the per-month figure with
            // the monthly label, then a privacy paragraph with the policy address inserted between
            // two string parts.
            String data = getString(R.string.str_terms_start_text) + year + " " + getString(R.string.str_yearly);
            data = data + "\n" + month + " " + getString(R.string.str_monthly);
            String privacy_policy = "https://studio.example/privacy-policy.html";
            data = data + " \n\n " + getString(R.string.str_temrs_part_one) + privacy_policy + getString(R.string.str_temrs_part_sec);
            txt_data.setText(data);
            dialog.show();

        } catch (Exception ignored) {
        }
    }

    /**
     * Hides nothing itself; the close icon is shown at once when delayTime is empty or
     * unparseable, or after delayTime seconds otherwise. For example, "5" gives a 5000 ms
     * countdown with 1 s ticks that do nothing, and onFinish shows the icon.
     */
    private void setTimer() {
        try {
            if (!delayTime.isEmpty()) {
                // A non-numeric value throws NumberFormatException, and the catch below shows the
                // icon straight away.
                long second = Long.parseLong(delayTime);
                long millisInFuture = second * 1000;
                new CountDownTimer(millisInFuture, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        iv_close.setVisibility(View.VISIBLE);
                    }
                }.start();
            } else {
                iv_close.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            iv_close.setVisibility(View.VISIBLE);
        }
    }

    //Rating it page

    @SuppressLint("RestrictedApi")
    private void rating_insentive_new() {
        // Full-screen rating popup. Proceed, when online, marks the user premium, records the
        // rating time in US format MM/dd/yyyy HH:mm:ss, sets Rated and opens the store listing;
        // onResume then shows the reward dialog. Offline, proceed only shows a toast. "Maybe
        // later" closes the popup and the screen.
        try {
            Utils.analytics(this, "rating_insentive_new");
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Pref is recreated here; it reads the same preferences as the instance from
            // findViews.
            Pref = new CustomSharedPreference(premiumActivity.this);
            Utils.convertLanguage(context);
            View popupView = inflater.inflate(R.layout.rating_new_trial, null);
            PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            TextView txt_message = popupView.findViewById(R.id.descr_text);
            TextView txt_clear = popupView.findViewById(R.id.proceed);
            TextView may_be_later = popupView.findViewById(R.id.may_be_later_tv);
            txt_clear.setOnClickListener(view -> {
                // rate is set even when offline, but onResume acts only if Rated is "true", which
                // is written only on the online path.
                rate = true;
                if (Utils.isConnected(premiumActivity.this)) {

                    @SuppressLint("SimpleDateFormat") SimpleDateFormat _sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
                    Pref.setkeyvalue("isPremium", "true");
                    Pref.setkeyvalue("rated_date", _sdf.format(Calendar.getInstance().getTime()));
                    Pref.setkeyvalue("Rated", "true");
                    Utils.analytics(context, "reviewtrail_proceed");
                    // Tries the store app's market scheme first; if no app handles it,
                    // ActivityNotFoundException falls back to the web listing.
                    try {
                        Uri uri = Uri.parse("market://details?id=com.rennerel.fastingapp");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(goToMarket);

                    } catch (ActivityNotFoundException e) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.rennerel.fastingapp");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(goToMarket);
                    }
                } else {
                    Utils.toast_set(premiumActivity.this, "No Internet Connection!");
                }
            });
            // "Maybe later" dismisses the popup and finishes without recording anything except the
            // analytics event.
            may_be_later.setOnClickListener(v -> {
                Utils.analytics(context, "review_notnow");
                popupWindow.dismiss();
                finish();
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * When returning from the store after tapping proceed, shows the reward dialog once: rate is
     * cleared first, and the dialog appears only if Rated was saved as "true".
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (rate) {
            rate = false;
            if (Pref.getkeyvalue("Rated").equals("true")) {
                open_congretulationDialog();
            }
        }
    }

    public void open_congretulationDialog() {
        // The dialog cannot be cancelled, so OK is the only way out; it opens the dashboard and
        // finishes this screen.
        new AlertDialog.Builder(this)
                .setTitle(R.string.congrats)
                .setMessage(R.string.congrats_you_have_been_awarded_with_1_month_of_premium_membership)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.str_ok),
                        (arg0, arg1) -> {
                            startActivity(new Intent(premiumActivity.this, maindashboard.class));
                            finish();
                        }).show();
    }

    /**
     * Follows the close-icon handler, with two differences: the first branch also records
     * purchase_num 7, and an extra branch on the third dismissal of a new day records purchase_num
     * 2 and opens the one-time purchase screen. super is not called, so back leaves only through
     * the finish paths here. Any exception finishes.
     */
    @Override
    public void onBackPressed() {
        try {
            int manualDismissCount = Pref.getintkeyvalue("manualDismissCount");
            manualDismissCount++;
            Pref.setintkeyvalue("manualDismissCount", manualDismissCount);
            int dmcount = Integer.parseInt(Pref.getkeyvalue("dismissCount"));
            manualDismissCount = Pref.getintkeyvalue("manualDismissCount");
            if (Pref.getPremiumReference() == 1 && Utils.isNewDay(context)) {
                // The same && and || precedence as in the close handler: config "1" matches
                // regardless of premium state.
                if (!Utils.isPremium(context) && Pref.getkeyvalue("remoteConfigData").equals("")
                        || Pref.getkeyvalue("remoteConfigData").equals("1")) {
                    Pref.setintkeyvalue("purchase_num", 7);
                    Utils.analytics(context, "OneTimePurchase_screen_7");
                    Intent intent = new Intent(context, onetimepurchasetableActivity.class);
                    context.startActivity(intent);
                    finish();
                }
            }

            // This branch fires when the stored dismissal count is exactly 3 and Utils.isNewDay
            // reports a new day.
            if (manualDismissCount == 3 && Utils.isNewDay(context)) {
                if (!Utils.isPremium(context) && Pref.getkeyvalue("remoteConfigData").equals("")
                        || Pref.getkeyvalue("remoteConfigData").equals("1")) {
                    Utils.analytics(context, "OneTimePurchase_screen_2");
                    Pref.setintkeyvalue("purchase_num", 2);
                    Intent intent = new Intent(context, onetimepurchasetableActivity.class);
                    context.startActivity(intent);
                    finish();
                }
            }
            // For example, with dismissCount "4", fastCustomRating "1" and isopen 0, the fourth
            // back press shows the rating popup instead of finishing.
            if (Pref.getkeyvalue("fastCustomRating").equals("1")) {
                if (manualDismissCount == dmcount) {
                    if (Pref.getintkeyvalue("isopen") == 0) {
                        rating_insentive_new();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
        }

    }

    /**
     * The acknowledgement result is not inspected; a failed acknowledgement produces no action
     * here.
     */
    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

    }

    //  ViewPager Adapter
    private class ViewPagerAdapter extends PagerAdapter {
        /**
         * Inner, non-static adapter, so instantiateItem can call the activity's getSystemService;
         * the inflater is fetched again for every page.
         */
        private LayoutInflater layoutInflater;
        ArrayList<Integer> imageArrayList;
        ArrayList<String> tv_ob_titleArrayList;
        ArrayList<String> tv_ob_contentArrayList;
        Context context;

        /**
         * Stores references to the activity's own lists, not copies, so items added to those lists
         * are seen by the adapter.
         */
        public ViewPagerAdapter(Context context, ArrayList<Integer> imageArrayList, ArrayList<String> tv_ob_titleArrayList, ArrayList<String> tv_ob_contentArrayList) {
            this.imageArrayList = imageArrayList;
            this.tv_ob_titleArrayList = tv_ob_titleArrayList;
            this.tv_ob_contentArrayList = tv_ob_contentArrayList;
            this.context = context;
        }

        @Override
        public int getCount() {
            // The page count comes from the image list alone, so the title and body lists need at
            // least as many entries.
            return imageArrayList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh inflater lookup runs on each call; the field keeps only the most recent one.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = layoutInflater.inflate(R.layout.layout_onboarding_viewpager_primium, container, false);
            ImageView iv_ob = view.findViewById(R.id.iv_ob);
            TextView tv_ob_title = view.findViewById(R.id.tv_ob_title);
            TextView tv_ob_content = view.findViewById(R.id.tv_ob_body);
            // Glide loads the drawable resource id into the page image.
            Glide.with(view).load(imageArrayList.get(position)).into(iv_ob);
            tv_ob_title.setText(tv_ob_titleArrayList.get(position));
            tv_ob_content.setText(tv_ob_contentArrayList.get(position));
            // Title and body are filled but then hidden, so only the image is visible on each
            // page.
            tv_ob_title.setVisibility(View.GONE);
            tv_ob_content.setVisibility(View.GONE);

            // PagerAdapter contract: the page view is added to the container and returned as its
            // own key, which isViewFromObject compares by identity and destroyItem removes.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key returned by instantiateItem is the view itself, so it is cast back and
            // detached from the container.
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Matches only when the key is the same view object returned from instantiateItem.
            return view == object;
        }
    }
}
