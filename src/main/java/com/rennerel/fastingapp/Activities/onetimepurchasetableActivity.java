/*
 * Runs a paywall screen that sells three Google Play products: a one-time lifetime item, a monthly
 * subscription and a yearly subscription. It also shows two auto-advancing carousels and two
 * expandable FAQ answers. On creation it binds views, connects a BillingClient and fetches a
 * remote config over Retrofit. A successful billing setup fills the SkuDetails fields and price
 * labels, and the config chooses the label style and the close-button delay. Plan taps set
 * isOneTime, isYearlySelected and purchase_type, and the purchase button launches the flow for the
 * selected SkuDetails. The result comes back through onPurchasesUpdated and handlePurchase, which
 * mark premium in preferences, sync Qonversion, send analytics and revenue tags, write a Firestore
 * record and acknowledge the purchase.
 */
package com.rennerel.fastingapp.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Retrofit.RetrofitClient;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class onetimepurchasetableActivity extends AppCompatActivity implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    /**
     * Product ids of the two lifetime in-app items. Google_inAppPurchase queries exactly one of
     * them, chosen by Utils.isExpensiveTagOn.
     */
    static final String ITEM_SKU_OTP_20 = "com.rennerel.fastingapp.onetime20";
    static final String ITEM_SKU_OTP_50 = "com.rennerel.fastingapp.onetime50";
    /**
     * Subscription product ids queried together in sku_detail. Its response handler matches each
     * returned SkuDetails against these strings to decide which label and field it fills.
     */
    static final String ITEM_SKU_MONTH = "com.rennerel.fasting.monthly";
    static final String ITEM_SKU_YEAR = "com.rennerel.fasting.yearly";
    private CustomSharedPreference Pref;
    private ImageView ic_selected_monthly, ic_selected_yearly, iv_close, iv_add_one, iv_remove_one, iv_add_two, iv_remove_two;
    private ViewPager viewPager, viewPager_review;
    private BillingClient billingClient;
    private RelativeLayout rl_toolbar, rl_monthly, rl_yearly, ll_otp, rl_lifetimepremiumum;
    private TextView txt_terms, txt_privarcy, answer_one, answer_two;
    private ImageView iv_selected_otp;
    LinearLayout question_one, question_two;
    private TextView txt_first_year, txt_sec_year, txt_first_month, txt_sec_month, txt_save_label, txt_restore, txt_join, tv_label_faqs, tv_otp_price, tv_purchase_it, txt_more_information, txt_on_select_plan;
    private ViewPagerAdapter viewPagerAdapter;
    private ViewPagerAdapter_review viewPagerAdapter_review;
    /**
     * Index of the next carousel page that the timer will show. The timer Runnable resets it to 0
     * when it reaches 4, so it stays in step with the four-entry lists filled in setData.
     */
    private int currentPage = 0;
    private int currentPage_review = 0;
    private App mApp;
    private ArrayList<Integer> imageArrayList = new ArrayList<>();
    private ArrayList<String> tv_ob_titleArrayList = new ArrayList<>();
    private ArrayList<String> tv_ob_contentArrayList = new ArrayList<>();
    private ArrayList<String> titel_ = new ArrayList<>();
    private ArrayList<String> review_ = new ArrayList<>();
    /**
     * The first timer tick fires 200 ms after scheduling. Each later tick fires every 2500 ms, and
     * this applies to both carousels.
     */
    private final long DELAY_MS = 200;
    private final long PERIOD_MS = 2500;
    private Timer timer, timer_review;
    private Context context;
    /**
     * Plan selection state read by set_BillingData and handlePurchase. isOneTime starts true, so
     * the lifetime product is selected until the user taps monthly or yearly. isOneTime is checked
     * before isYearlySelected.
     */
    private boolean isYearlySelected = false;
    private boolean isOneTime = true;
    private String month_price_year = "", yearly_price_year = "";
    private String currencyCode = "";
    /**
     * subsriptionType comes from the remote config. "0" and "1" choose between two label and
     * checkmark styles, and while it is still empty neither branch in the plan click handlers
     * runs. delayTime is the close-button delay in seconds.
     */
    private String subsriptionType = "", delayTime = "";
    /**
     * Filled only by the SkuDetails query callbacks and null until those succeed. set_BillingData
     * launches nothing while the SkuDetails for the selected plan is null.
     */
    private SkuDetails skuDeatils_otp, skuDetails_month, skuDetails_year;
    /**
     * tag_one and tag_two are 0 when the matching FAQ answer is collapsed and 1 when it is
     * expanded. purchase_type is 2 for lifetime, 1 for monthly and 0 for yearly, and
     * handlePurchase's last branch records a subscription only when it is 1.
     */
    private int tag_one = 0, tag_two = 0, purchase_type = 2;
    /**
     * Formatted price strings taken from SkuDetails.getPrice. They are passed to
     * Utils.singular_customRevenue_tag after a purchase and stay "0" if the matching query never
     * returned.
     */
    private String monthly_event_price = "0", yearly_event_price = "0", otp_event_price = "0";
    /**
     * Set when a purchase flow is requested and cleared in onPurchasesUpdated. Billing updates
     * that arrive while it is false are ignored, and a second tap cannot launch another flow while
     * it is true.
     */
    private boolean isPurchaseClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's language setting before the layout is inflated, so the strings
        // resolved from resources come out in that language.
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_one_time_purchase_table_activity);
        // findViews must run first because it assigns Pref and context, which initialization and
        // setData both use.
        findViews();
        initialization();
        setData();
    }

    /**
     * Fills the carousel lists, starts both carousels, wires the click handlers and sets up the
     * FAQ toggles. Any exception in here stops the remaining setup and is only logged.
     */
    private void setData() {
        try {
            Utils.analytics(context, "oneTime_purchase_screentwo");
            // Starts the asynchronous config request. Its response is delivered later, after
            // onCreate has returned, so subsriptionType is still empty while the rest of setData
            // runs.
            check_subsriptionType();
            imageArrayList.add(R.drawable.ic_welcome1);
            imageArrayList.add(R.drawable.ic_welcome2);
            imageArrayList.add(R.drawable.ic_welcome3);
            imageArrayList.add(R.drawable.ic_welcome4);

            tv_ob_titleArrayList.add(getString(R.string.str_steps_tracker));
            tv_ob_titleArrayList.add(getString(R.string.str_manul_plan));
            tv_ob_titleArrayList.add(getString(R.string.str_alternate_plan));
            tv_ob_titleArrayList.add(getString(R.string.str_fasting_stories));

            tv_ob_contentArrayList.add(getString(R.string.str_step_description_onetime));
            tv_ob_contentArrayList.add(getString(R.string.str_menual_description_onetime));
            tv_ob_contentArrayList.add(getString(R.string.str_alternate_description_onetime));
            tv_ob_contentArrayList.add(getString(R.string.str_stories_description_onetime));

            titel_.add(getString(R.string.title_one));
            review_.add(getString(R.string.str_title_one_decription));
            titel_.add(getString(R.string.title_sec));
            review_.add(getString(R.string.str_title_sec_description));
            titel_.add(getString(R.string.title_third));
            review_.add(getString(R.string.str_title_third_description));
            titel_.add(getString(R.string.title_fourth));
            review_.add(getString(R.string.str_title_fourth_description));


            // The adapters keep references to these lists and take their page count from
            // imageArrayList. The lists must therefore be filled before the carousels start, and
            // they must keep the same length of four.
            SetViewpagerWithTimer();
            SetViewpagerWithTimer_review();
            // This value from preferences holds only until the config response arrives. If that
            // response contains delayTime, it overwrites this field.
            delayTime = Pref.getkeyvalue("delayTime");
            setOnClick();

            // Toggles the first FAQ answer. Expanding it hides the plus icon with INVISIBLE, which
            // keeps its space in the layout. Collapsing it hides the minus icon with GONE.
            question_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On the first tap tag_one is 0, so the answer is shown and tag_one becomes 1.
                    // The second tap takes the else branch and collapses it again.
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
                }
            });
            // Same toggle as the first question, driven by tag_two and the second answer and icon
            // views.
            question_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "setData: Exception e :" + e.getMessage());
        }
    }

    /**
     * Wires the plan cards, the purchase button, restore, the terms and privacy links, the
     * information link and the close button. The card handlers only change the selection state and
     * styling; nothing is bought until rl_lifetimepremiumum is tapped.
     */
    private void setOnClick() {
        try {
            // Opens PremiumTermsActivity on top of this screen, leaving the paywall in the back
            // stack.
            txt_more_information.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(onetimepurchasetableActivity.this, PremiumTermsActivity.class);
                    startActivity(intent);
                }
            });
            // Selects the monthly plan. It sets purchase_type to 1, which the last branch of
            // handlePurchase requires before it records a monthly purchase. It highlights the
            // monthly card and resets the yearly card and the lifetime checkmark.
            rl_monthly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.analytics(context, "otptwo_monthly");
                    try {
                        tv_purchase_it.setText(getString(R.string.str_start_now));
                        isYearlySelected = false;
                        isOneTime = false;
                        purchase_type = 1;
                        // With subsriptionType "1" both checkmarks are hidden, and with "0" only
                        // the monthly one shows. Any other value, such as the empty string before
                        // the config arrives, leaves the checkmarks as they were.
                        if (subsriptionType.equals("1")) {
                            txt_save_label.setVisibility(View.GONE);
                            ic_selected_yearly.setVisibility(View.GONE);
                            ic_selected_monthly.setVisibility(View.GONE);
                        } else if (subsriptionType.equals("0")) {
                            txt_save_label.setVisibility(View.GONE);
                            ic_selected_yearly.setVisibility(View.GONE);
                            ic_selected_monthly.setVisibility(View.VISIBLE);
                        }
                        txt_first_month.setTextColor(ContextCompat.getColor(context, R.color.white));
                        txt_sec_month.setTextColor(ContextCompat.getColor(context, R.color.white));
                        rl_monthly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_primary_8padding));

                        txt_first_year.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                        txt_sec_year.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                        rl_yearly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect));
                        iv_selected_otp.setVisibility(View.GONE);
                        txt_on_select_plan.setText(getString(R.string.subscription_auto_renews_monthly_cancel_anytime));
                    } catch (Exception e) {
                    }

                }
            });
            // Selects the yearly plan with purchase_type 0 and isYearlySelected true, and shows
            // the save label only in the "1" style. If the styling throws, the catch block still
            // applies the yearly highlight, but it does not update txt_on_select_plan.
            rl_yearly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.analytics(context, "otptwo_yearly");
                    try {
                        tv_purchase_it.setText(getString(R.string.str_start_now));
                        isYearlySelected = true;
                        isOneTime = false;
                        purchase_type = 0;
                        if (subsriptionType.equals("1")) {
                            txt_save_label.setVisibility(View.VISIBLE);
                            ic_selected_yearly.setVisibility(View.GONE);
                            ic_selected_monthly.setVisibility(View.GONE);
                        } else if (subsriptionType.equals("0")) {
                            txt_save_label.setVisibility(View.GONE);
                            ic_selected_yearly.setVisibility(View.VISIBLE);
                            ic_selected_monthly.setVisibility(View.GONE);
                        }
                        txt_first_month.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                        txt_sec_month.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                        rl_monthly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect));

                        txt_first_year.setTextColor(ContextCompat.getColor(context, R.color.white));
                        txt_sec_year.setTextColor(ContextCompat.getColor(context, R.color.white));
                        rl_yearly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_primary_8padding));
                        iv_selected_otp.setVisibility(View.GONE);
                        txt_on_select_plan.setText(getString(R.string.subscription_auto_renews_yearly_cancel_anytime));
                    } catch (Exception e) {
                        // Fallback styling run only when the try block above threw. The selection
                        // flags set before the failing line keep their new values.
                        txt_first_month.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                        txt_sec_month.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                        rl_monthly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect));

                        txt_first_year.setTextColor(ContextCompat.getColor(context, R.color.white));
                        txt_sec_year.setTextColor(ContextCompat.getColor(context, R.color.white));
                        rl_yearly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_primary_8padding));

                        iv_selected_otp.setVisibility(View.GONE);
                    }
                }
            });
            // Selects the lifetime product. purchase_type is left as it was here; set_BillingData
            // sets it to 2 when it launches the one-time flow. The monthly and yearly checkmark
            // icons are not hidden by this handler.
            ll_otp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.analytics(context, "otptwo_lifetime");
                    try {
                        isOneTime = true;
                        isYearlySelected = false;
                        tv_purchase_it.setText(getString(R.string.lifetime_premium));
                        txt_first_month.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                        txt_sec_month.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                        rl_monthly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect));

                        txt_first_year.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                        txt_sec_year.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                        rl_yearly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect));
                        txt_save_label.setVisibility(View.GONE);
                        iv_selected_otp.setVisibility(View.VISIBLE);
                        txt_on_select_plan.setText(getString(R.string.one_time_purchase_only));
                    } catch (Exception e) {
                    }
                }
            });
            // Sends an analytics event and closes the screen. The button stays hidden until the
            // config's delayTime allows it, either at once for "0" or after setTimer's countdown.
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.analytics(context, "otptwo_close");
                    try {
                        finish();
                    } catch (Exception m) {
                        Log.d(Utils.TAG, "iv_close : Exception e :" + m.getMessage());
                    }
                    finish();
                }
            });

            // Despite its id, this is the purchase button for whichever plan is selected.
            // set_BillingData picks the product from isOneTime and isYearlySelected.
            rl_lifetimepremiumum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Utils.analytics(context, "otptwo_subscription_lifetime");
                        set_BillingData();
                    } catch (Exception e) {
                        Log.d(Utils.TAG, "setOnClick:  txt_getyourplan Exception e : " + e.getMessage());
                    }
                }
            });
            // Restore runs check_date, which verifies purchases only when Utils.check_pref reports
            // false for "onetimepurchase".
            txt_restore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    check_date();
                }
            });
            // Passes the per-month figure derived from the yearly price as the monthly argument,
            // and the yearly price string as the yearly argument. Both are empty strings until the
            // yearly SkuDetails has been loaded.
            txt_terms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open_terms(month_price_year, yearly_price_year);
                }
            });
            // The argument "1" makes open_terms_privacy show the bundled privacy page.
            txt_privarcy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open_terms_privacy("1");
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "setOnClick: Exception e : " + e.getMessage());
        }

    }

    /**
     * Launches the Play purchase sheet for the selected product. The outcome does not come back
     * here; it arrives in onPurchasesUpdated.
     */
    private void set_BillingData() {
        try {
            // The flag is set before checking whether SkuDetails exist. If the selected details
            // are still null, no flow starts and the flag stays true, so later taps do nothing
            // until onPurchasesUpdated clears it.
            if (!isPurchaseClicked) {
                isPurchaseClicked = true;
                // Lifetime wins over yearly because isOneTime is checked first. The monthly flow
                // is the fallback when neither flag is set.
                if (isOneTime) {
                    purchase_type = 2;
                    // Requires the in-app query in Google_inAppPurchase to have succeeded;
                    // otherwise this branch does nothing.
                    if (skuDeatils_otp != null) {
                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDeatils_otp)
                                .build();
                        // The returned BillingResult is not examined. Both success and failure of
                        // the purchase are handled in onPurchasesUpdated.
                        BillingResult responseCode = billingClient.launchBillingFlow(onetimepurchasetableActivity.this, billingFlowParams);
                    }
                } else if (isYearlySelected) {
                    if (skuDetails_year != null) {
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails_year)
                                .build();
                        BillingResult responseCode = billingClient.launchBillingFlow(onetimepurchasetableActivity.this, billingFlowParams);
                    }
                } else {
                    if (skuDetails_month != null) {
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails_month)
                                .build();
                        BillingResult responseCode = billingClient.launchBillingFlow(onetimepurchasetableActivity.this, billingFlowParams);
                    }
                }
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "setOnClick:  txt_getyourplan Exception e : " + e.getMessage());
        }
    }

    /**
     * Builds the BillingClient with this activity as its PurchasesUpdatedListener, then connects
     * it. Product details are queried only after setup reports OK, because querySkuDetailsAsync
     * needs a connected client.
     */
    private void initialization() {
        try {
            // enablePendingPurchases lets the client deliver purchases that are not yet paid. Such
            // purchases are ignored by handlePurchase, which acts only on the PURCHASED state.
            billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Any setup result other than OK skips both queries. All SkuDetails fields
                    // then stay null, and the purchase button launches nothing.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready; load the subscription and one-time product details.
                        sku_detail();
                        Google_inAppPurchase();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : initialization Exception : " + e.getMessage());
        }
    }

    /**
     * Binds every view and also initialises the shared state, Pref, mApp and context, that later
     * setup steps depend on.
     */
    private void findViews() {
        Pref = new CustomSharedPreference(this);
        mApp = (App) getApplicationContext();
        context = this;
        viewPager = findViewById(R.id.viewPager);
        viewPager_review = findViewById(R.id.viewPager_review);
        rl_monthly = findViewById(R.id.rl_monthly);
        rl_yearly = findViewById(R.id.rl_yearly);
        txt_first_year = findViewById(R.id.txt_first_year);
        txt_save_label = findViewById(R.id.txt_save_label);
        txt_sec_year = findViewById(R.id.txt_sec_year);
        txt_first_month = findViewById(R.id.txt_first_month);
        txt_sec_month = findViewById(R.id.txt_sec_month);
        rl_lifetimepremiumum = findViewById(R.id.rl_lifetimepremiumum);
        txt_restore = findViewById(R.id.txt_restore);
        txt_terms = findViewById(R.id.txt_terms);
        txt_privarcy = findViewById(R.id.txt_privarcy);
        ic_selected_monthly = findViewById(R.id.ic_selected_monthly);
        ic_selected_yearly = findViewById(R.id.ic_selected_yearly);
        rl_toolbar = findViewById(R.id.rl_toolbar);
        question_one = findViewById(R.id.question_one);
        question_two = findViewById(R.id.question_two);
        answer_one = findViewById(R.id.answer_one);
        answer_two = findViewById(R.id.answer_two);
        iv_add_one = findViewById(R.id.iv_add_one);
        iv_remove_one = findViewById(R.id.iv_remove_one);
        iv_add_two = findViewById(R.id.iv_add_two);
        iv_remove_two = findViewById(R.id.iv_remove_two);
        txt_join = findViewById(R.id.txt_join);
        tv_label_faqs = findViewById(R.id.tv_label_faqs);
        ll_otp = findViewById(R.id.ll_otp);
        tv_purchase_it = findViewById(R.id.tv_purchase_it);
        txt_on_select_plan = findViewById(R.id.on_select_plan);
        txt_more_information = findViewById(R.id.more_information);
        iv_selected_otp = findViewById(R.id.iv_selected_otp);
        tv_otp_price = findViewById(R.id.tv_otp_price);
        iv_close = findViewById(R.id.iv_close);
        // Builds the information line as HTML so that the "premium subscription" words are
        // rendered underlined after the leading sentence.
        txt_more_information.setText(Html.fromHtml(context.getString(R.string.for_more_information_please_visit) + " <u>" + getString(R.string.premium_subscription) + "</u>."));
    }

    /**
     * Starts the feature carousel. A java.util.Timer thread posts the Update Runnable through a
     * Handler, so page changes and dot redraws run on the thread that created the Handler, here
     * the main thread during onCreate.
     */
    private void SetViewpagerWithTimer() {
        try {
            viewPagerAdapter = new ViewPagerAdapter(context, imageArrayList, tv_ob_titleArrayList, tv_ob_contentArrayList);
            viewPager.setAdapter(viewPagerAdapter);
            // The Handler is created on the main thread inside onCreate, so it is bound to the
            // main looper. That keeps viewPager calls off the Timer's background thread.
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    // Wraps the index before it is used. With four pages, ticks show pages 0, 1,
                    // 2, 3, then currentPage reaches 4 and is reset, so the fifth tick shows page
                    // 0 again. The post-increment on the next line advances the index only after
                    // the page is set.
                    if (currentPage == 4) {
                        currentPage = 0;
                    }
                    bottomProgressDots(currentPage);
                    viewPager.setCurrentItem(currentPage++, true);
                }
            };

            // Ticks start 200 ms after scheduling and repeat every 2500 ms on the Timer's own
            // thread. Each tick only posts Update to the Handler.
            timer = new Timer(); // This will create a new Thread
            timer.schedule(new TimerTask() { // task to be scheduled
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : SetViewpagerWithTimer Exception : " + e.getMessage());
        }
    }

    /**
     * Same timer scheme as SetViewpagerWithTimer, applied to the review carousel with its own
     * index currentPage_review and its own dots layout.
     */
    private void SetViewpagerWithTimer_review() {
        try {
            viewPagerAdapter_review = new ViewPagerAdapter_review(context, titel_, review_);
            viewPager_review.setAdapter(viewPagerAdapter_review);
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    if (currentPage_review == 4) {
                        currentPage_review = 0;
                    }
                    bottomProgressDots_review(currentPage_review);
                    viewPager_review.setCurrentItem(currentPage_review++, true);
                }
            };

            timer_review = new Timer(); // This will create a new Thread
            timer_review.schedule(new TimerTask() { // task to be scheduled
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);
            viewPager_review.addOnPageChangeListener(viewPagerPageChangeListener_review);
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : SetViewpagerWithTimer Exception : " + e.getMessage());
        }
    }

    /**
     * Keeps the dots in step when the page changes through either a swipe or the timer.
     * onPageSelected redraws them for the new position.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position) {
            bottomProgressDots(position);

        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    ViewPager.OnPageChangeListener viewPagerPageChangeListener_review = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position) {
            bottomProgressDots_review(position);

        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Rebuilds the indicator from scratch on each call. It removes all children and adds four
     * faint dots, then tints the dot at current_index in the full primary colour. An index outside
     * 0 to 3 throws inside the try and is only logged, leaving four faint dots.
     */
    private void bottomProgressDots(int current_index) {
        try {
            LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.layoutDots1);
            ImageView[] dots = new ImageView[4];

            dotsLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(this);
                // The dots are 10 by 10 and get a margin of 5 on each side. These are raw pixel
                // values, not dp, so the on-screen size depends on screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(10, 10));
                params.setMargins(5, 5, 5, 5);
                dots[i].setLayoutParams(params);
                dots[i].setImageResource(R.drawable.shape_circle);
                dots[i].setColorFilter(getResources().getColor(R.color.colorPrimaryOpacity30), PorterDuff.Mode.SRC_IN);
                dotsLayout.addView(dots[i]);
            }

            // The current dot is re-tinted after all four have been added. Only the highlighted
            // index differs from the faint dots built in the loop.
            dots[current_index].setImageResource(R.drawable.shape_circle);
            dots[current_index].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : bottomProgressDots Exception : " + e.getMessage());
        }
    }

    /**
     * Same rebuild as bottomProgressDots, but it targets layoutDots_review. The indicator has four
     * fixed dots, matching the four reviews.
     */
    private void bottomProgressDots_review(int current_index) {
        try {
            LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.layoutDots_review);
            ImageView[] dots = new ImageView[4];

            dotsLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(10, 10));
                params.setMargins(5, 5, 5, 5);
                dots[i].setLayoutParams(params);
                dots[i].setImageResource(R.drawable.shape_circle);
                dots[i].setColorFilter(getResources().getColor(R.color.colorPrimaryOpacity30), PorterDuff.Mode.SRC_IN);
                dotsLayout.addView(dots[i]);
            }

            dots[current_index].setImageResource(R.drawable.shape_circle);
            dots[current_index].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : bottomProgressDots Exception : " + e.getMessage());
        }
    }

    /**
     * Queries the lifetime in-app product. Only one id is requested, so a successful response
     * normally contains at most that one SkuDetails. Its price is written to tv_otp_price and
     * otp_event_price.
     */
    private void Google_inAppPurchase() {
        List<String> skuList = new ArrayList<>();
        // The result of Utils.isExpensiveTagOn decides which of the two lifetime ids is offered.
        // The purchase and the revenue tag then use that product's price and currency.
        if (Utils.isExpensiveTagOn(context))
            skuList.add(ITEM_SKU_OTP_50);
        else
            skuList.add(ITEM_SKU_OTP_20);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        // The response listener hands its work to runOnUiThread, so the fields and the TextView
        // are written from the main thread. That is the thread the click handlers read them on.
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each iteration overwrites skuDeatils_otp, currencyCode and
                                    // the price label. If more than one entry came back, the last
                                    // one is kept.
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        String sku = skuDetails.getSku();
                                        String price = skuDetails.getPrice();
                                        skuDeatils_otp = skuDetails;
                                        currencyCode = skuDetails.getPriceCurrencyCode();
                                        tv_otp_price.setText(price);
                                        try {
                                            otp_event_price = price;
                                        } catch (Exception k) {
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Billing results for flows launched by set_BillingData. isPurchaseClicked is cleared first,
     * so both retry and a new tap can launch again. An OK result passes each purchase to
     * handlePurchase.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Updates that arrive without a prior tap on this screen are dropped entirely, including
        // purchases delivered by the client at other times.
        if (isPurchaseClicked) {
            isPurchaseClicked = false;
            int responseCode = billingResult.getResponseCode();
            // Both OK and a non-null list are required. An OK result with a null list falls
            // through every branch and does nothing more than clear the flag.
            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                // A cancelled sheet opens the failure dialog. Its retry button calls
                // set_BillingData again, which works because the flag was cleared above.
                Bundle params = new Bundle();
                params.putInt("purchase_cancel", 0);
                alert_dialouge();
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                // The user already owns the product, so the screen marks premium locally and stays
                // open without finishing. Response codes not handled here only clear the flag.
                Pref.setkeyvalue("isPremium", "true");
            }
        }
    }


    /**
     * Queries both subscriptions in one request. Each returned SkuDetails is matched to monthly or
     * yearly by its id, then stored and written to the labels on the main thread.
     */
    private void sku_detail() {
        List<String> skuList = new ArrayList<>();
        skuList.add(ITEM_SKU_MONTH);
        skuList.add(ITEM_SKU_YEAR);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        Log.d(Utils.TAG, "billingResult :: " + billingResult.toString());
                        try {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                for (final SkuDetails skuDetails : skuDetailsList) {
                                    String sku = skuDetails.getSku();
                                    final String price = skuDetails.getPrice();

                                    // Labels depend on subsriptionType at the moment this Runnable
                                    // runs. If the config has not arrived yet, the empty value
                                    // takes the else branch, and the "1" layout is used with both
                                    // checkmarks hidden.
                                    if (ITEM_SKU_MONTH.equals(sku)) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                skuDetails_month = skuDetails;
                                                currencyCode = skuDetails.getPriceCurrencyCode();
                                                // The "0" style shows the price per month. The other
                                                // style prefixes the plan name, for example a price
                                                // string "$4.99" becomes "<monthly> - $4.99/
                                                // <month>".
                                                if (subsriptionType.equals("0")) {
                                                    txt_first_month.setText(price + "/" + getString(R.string.str_month));
                                                    txt_sec_month.setText(getString(R.string.ste_billed_monthly));
                                                } else {
                                                    txt_first_month.setText(getString(R.string.str_monthly) + " - " + price + "/ " + getString(R.string.str_month_sec));
                                                    txt_sec_month.setText(getString(R.string.ste_billed_monthly));
                                                    ic_selected_yearly.setVisibility(View.GONE);
                                                    ic_selected_monthly.setVisibility(View.GONE);
                                                }

                                                try {
                                                    monthly_event_price = price;
                                                } catch (Exception k) {
                                                }
                                            }
                                        });
                                    }

                                    if (ITEM_SKU_YEAR.equals(sku)) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                skuDetails_year = skuDetails;
                                                yearly_price_year = price;
                                                // A price of 59,990,000 micros divided by 12,000,000
                                                // (12 months times 1,000,000 micros per unit) gives
                                                // 4 under long division. The fraction is dropped, so
                                                // month_price_year becomes the currency symbol
                                                // followed by 4.
                                                String symbol = Currency.getInstance(skuDetails.getPriceCurrencyCode()).getSymbol();
                                                // Yearly price in micros spread over 12 months, in whole currency units.
                                                month_price_year = symbol + (skuDetails.getPriceAmountMicros() / 12000000);

                                                // currencyCode is shared across all three queries,
                                                // so it keeps the code of whichever response ran
                                                // last. It is sent with every revenue tag.
                                                currencyCode = skuDetails.getPriceCurrencyCode();
                                                if (subsriptionType.equals("0")) {
                                                    txt_first_year.setText(price + "/ " + getString(R.string.str_year));
                                                    txt_sec_year.setText(getString(R.string.str_billed_annually));
                                                    ic_selected_yearly.setVisibility(View.VISIBLE);
                                                    ic_selected_monthly.setVisibility(View.GONE);
                                                } else {
                                                    txt_first_year.setText(getString(R.string.str_yearly) + " - " + price + "/ " + getString(R.string.str_year_sec));
                                                    txt_sec_year.setText(getString(R.string.str_billed_annually));
                                                    ic_selected_yearly.setVisibility(View.GONE);
                                                    ic_selected_monthly.setVisibility(View.GONE);
                                                }
                                                try {
                                                    yearly_event_price = price;
                                                } catch (Exception k) {
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.d(Utils.TAG, "onSkuDetailsResponse: Exception e : " + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Handles one purchase from onPurchasesUpdated. A PURCHASED purchase sets isPremium, syncs
     * Qonversion and, for a signed-in user, logs events and writes the Firestore record. The
     * purchase is then acknowledged if needed. Purchases in any other state, such as pending, are
     * skipped, including the acknowledgement.
     */
    void handlePurchase(Purchase purchases) {
        // Only completed purchases grant premium. A pending purchase leaves the preference
        // unchanged and is not acknowledged here.
        if (purchases.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            DateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy");
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            Date currentTime = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(currentTime);
            // The premium flag is stored locally before any network work, so it is set even if the
            // Firestore write later fails.
            Pref.setkeyvalue("isPremium", "true");
            Qonversion.getSharedInstance().syncPurchases();
            // A signed-in user is required to log analytics and store the purchase record under
            // that user's uid. Without one, the screen finishes after the flag and the Qonversion
            // sync.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                Pref.setkeyvalue("Rated", "");
                try {
                    // The stored purchase_num counter picks a numbered completion event for values
                    // 2 to 9. Any other value logs no numbered event. Exceptions from reading the
                    // preference are swallowed.
                    if (Pref.getintkeyvalue("purchase_num") == 2)
                        Utils.analytics(context, "OneTimePurchase_complete_2");
                    else if (Pref.getintkeyvalue("purchase_num") == 3)
                        Utils.analytics(context, "OneTimePurchase_complete_3");
                    else if (Pref.getintkeyvalue("purchase_num") == 4)
                        Utils.analytics(context, "OneTimePurchase_complete_4");
                    else if (Pref.getintkeyvalue("purchase_num") == 5)
                        Utils.analytics(context, "OneTimePurchase_complete_5");
                    else if (Pref.getintkeyvalue("purchase_num") == 6)
                        Utils.analytics(context, "OneTimePurchase_complete_6");
                    else if (Pref.getintkeyvalue("purchase_num") == 7)
                        Utils.analytics(context, "OneTimePurchase_complete_7");
                    else if (Pref.getintkeyvalue("purchase_num") == 8)
                        Utils.analytics(context, "OneTimePurchase_complete_8");
                    else if (Pref.getintkeyvalue("purchase_num") == 9)
                        Utils.analytics(context, "OneTimePurchase_complete_9");
                } catch (Exception d) {
                }
                // The branch follows the selection flags at the time the result arrives. A
                // lifetime purchase records equal start and end dates and type "onetime", then
                // tags revenue with otp_event_price.
                if (isOneTime) {
                    Utils.analytics(context, "otptwo_onetime_successful");
                    // for_purchase_details finishes the activity when its Firestore update
                    // completes, whether the update succeeds or fails. The revenue tags below are
                    // sent before that callback arrives.
                    for_purchase_details(purchases, new Date(), new Date(), "onetime");
                    Utils.singular_customRevenue_tag("otp_table_otp", otp_event_price, purchases, currencyCode);
                    try {
                        if (Pref.getintkeyvalue("purchase_num") == 2) {
                            Utils.singular_customRevenue_tag("otp_table_otp_2", otp_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_otp_2");
                        } else if (Pref.getintkeyvalue("purchase_num") == 3) {
                            Utils.singular_customRevenue_tag("otp_table_otp_3", otp_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_otp_3");
                        } else if (Pref.getintkeyvalue("purchase_num") == 4) {
                            Utils.singular_customRevenue_tag("otp_table_otp_4", otp_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_otp_4");
                        } else if (Pref.getintkeyvalue("purchase_num") == 5) {
                            Utils.singular_customRevenue_tag("otp_table_otp_5", otp_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_otp_5");
                        } else if (Pref.getintkeyvalue("purchase_num") == 6) {
                            Utils.singular_customRevenue_tag("otp_table_otp_6", otp_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_otp_6");
                        } else if (Pref.getintkeyvalue("purchase_num") == 7) {
                            Utils.singular_customRevenue_tag("otp_table_otp_7", otp_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_otp_7");
                        } else if (Pref.getintkeyvalue("purchase_num") == 8) {
                            Utils.singular_customRevenue_tag("otp_table_otp_8", otp_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_otp_8");
                        } else if (Pref.getintkeyvalue("purchase_num") == 9) {
                            Utils.singular_customRevenue_tag("otp_table_otp_9", otp_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_otp_9");
                        }
                    } catch (Exception d) {
                    }
                } else if (isYearlySelected) {
                    // The yearly expiry is today plus 365 days, stored in ex_date with the pattern
                    // dd/MMM/yyyy: a two-digit day, an abbreviated month name and a four-digit
                    // year. It is also written to Firestore as premiumEnd.
                    cal.add(Calendar.DATE, 365);
                    Date ex_date = cal.getTime();
                    String ex_date_str = dateFormat.format(ex_date);
                    Pref.setkeyvalue("ex_date", ex_date_str);
                    Utils.analytics(context, "otptwo_yearly_successful");
                    for_purchase_details(purchases, new Date(), ex_date, "premium");
                    Utils.singular_customRevenue_tag("otp_table_yearly", yearly_event_price, purchases, currencyCode);
                    try {
                        if (Pref.getintkeyvalue("purchase_num") == 2) {
                            Utils.singular_customRevenue_tag("otp_table_yearly_2", yearly_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_yearly_2");
                        } else if (Pref.getintkeyvalue("purchase_num") == 3) {
                            Utils.singular_customRevenue_tag("otp_table_yearly_3", yearly_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_yearly_3");
                        } else if (Pref.getintkeyvalue("purchase_num") == 4) {
                            Utils.singular_customRevenue_tag("otp_table_yearly_4", yearly_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_yearly_4");
                        } else if (Pref.getintkeyvalue("purchase_num") == 5) {
                            Utils.singular_customRevenue_tag("otp_table_yearly_5", yearly_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_yearly_5");
                        } else if (Pref.getintkeyvalue("purchase_num") == 6) {
                            Utils.singular_customRevenue_tag("otp_table_yearly_6", yearly_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_yearly_6");
                        } else if (Pref.getintkeyvalue("purchase_num") == 7) {
                            Utils.singular_customRevenue_tag("otp_table_yearly_7", yearly_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_yearly_7");
                        } else if (Pref.getintkeyvalue("purchase_num") == 8) {
                            Utils.singular_customRevenue_tag("otp_table_yearly_8", yearly_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_yearly_8");
                        } else if (Pref.getintkeyvalue("purchase_num") == 9) {
                            Utils.singular_customRevenue_tag("otp_table_yearly_9", yearly_event_price, purchases, currencyCode);
                            Utils.analytics(context, "otp_table_yearly_9");
                        }
                    } catch (Exception d) {
                    }
                } else {
                    // Monthly is recorded only when purchase_type is 1, which the monthly card
                    // sets. The expiry is today plus 30 days, written in the same format as the
                    // yearly date.
                    if (purchase_type == 1) {
                        cal.add(Calendar.DATE, 30);
                        Date ex_date = cal.getTime();
                        String ex_date_str = dateFormat.format(ex_date);
                        Pref.setkeyvalue("ex_date", ex_date_str);
                        Utils.analytics(context, "otptwo_monthly_successful");
                        for_purchase_details(purchases, new Date(), ex_date, "premium");

                        Utils.singular_customRevenue_tag("otp_table_monthly", monthly_event_price, purchases, currencyCode);
                        try {
                            if (Pref.getintkeyvalue("purchase_num") == 2) {
                                Utils.singular_customRevenue_tag("otp_table_monthly_2", monthly_event_price, purchases, currencyCode);
                                Utils.analytics(context, "otp_table_monthly_2");
                            } else if (Pref.getintkeyvalue("purchase_num") == 3) {
                                Utils.singular_customRevenue_tag("otp_table_monthly_3", monthly_event_price, purchases, currencyCode);
                                Utils.analytics(context, "otp_table_monthly_3");
                            } else if (Pref.getintkeyvalue("purchase_num") == 4) {
                                Utils.singular_customRevenue_tag("otp_table_monthly_4", monthly_event_price, purchases, currencyCode);
                                Utils.analytics(context, "otp_table_monthly_4");
                            } else if (Pref.getintkeyvalue("purchase_num") == 5) {
                                Utils.singular_customRevenue_tag("otp_table_monthly_5", monthly_event_price, purchases, currencyCode);
                                Utils.analytics(context, "otp_table_monthly_5");
                            } else if (Pref.getintkeyvalue("purchase_num") == 6) {
                                Utils.singular_customRevenue_tag("otp_table_monthly_6", monthly_event_price, purchases, currencyCode);
                                Utils.analytics(context, "otp_table_monthly_6");
                            } else if (Pref.getintkeyvalue("purchase_num") == 7) {
                                Utils.singular_customRevenue_tag("otp_table_monthly_7", monthly_event_price, purchases, currencyCode);
                                Utils.analytics(context, "otp_table_monthly_7");
                            } else if (Pref.getintkeyvalue("purchase_num") == 8) {
                                Utils.singular_customRevenue_tag("otp_table_monthly_8", monthly_event_price, purchases, currencyCode);
                                Utils.analytics(context, "otp_table_monthly_8");
                            } else if (Pref.getintkeyvalue("purchase_num") == 9) {
                                Utils.singular_customRevenue_tag("otp_table_monthly_9", monthly_event_price, purchases, currencyCode);
                                Utils.analytics(context, "otp_table_monthly_9");
                            }
                        } catch (Exception d) {
                        }
                    }
                }
            } else {
                // Reached when no user is signed in. The screen closes, but the acknowledgement
                // below still runs for the purchase.
                finish();
            }
            // Acknowledge the purchase if it has not been acknowledged yet.
            if (!purchases.isAcknowledged()) {
                // The acknowledgement token is taken from the purchase itself. The response is
                // delivered to onAcknowledgePurchaseResponse on this activity.
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchases.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
            }
        }
    }

    /**
     * The acknowledgement result is not inspected, and nothing in handlePurchase waits for it.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

    }

    /**
     * Shown after the user cancels the purchase sheet. It resets isPremium to "false" and offers
     * retry or feedback.
     */
    private void alert_dialouge() {
        Pref.setkeyvalue("isPremium", "false");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.str_purchase_failed));
        builder.setMessage(getString(R.string.str_purchase_failed_message));
        // Retry dismisses the dialog and relaunches the flow for the same selection.
        // isPurchaseClicked was already cleared in onPurchasesUpdated, so the launch is not
        // blocked.
        builder.setPositiveButton(getString(R.string.str_retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                set_BillingData();
            }
        });
        // Feedback opens a mail draft only when a connection is available; otherwise the shared
        // no-internet dialog is shown.
        builder.setNegativeButton(getString(R.string.str_feedback), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (Utils.isConnected(context)) {
                    try {
                        String osVersion = android.os.Build.VERSION.RELEASE;
                        String device_model = android.os.Build.MODEL;
                        String mailBody = "";
                        // The body carries a fixed product name and version, plus the OS release
                        // and device model. The Firebase uid is added only when a user is signed
                        // in.
                        if (FirebaseAuth.getInstance().getCurrentUser() != null)
                            mailBody = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion) + "\n\nProduct Name:  Fasting App\n\napp_version:39\nos_version:Android " + osVersion + "\nmodel:" + device_model + "\nuser_id:" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "\n\n";
                        else
                            mailBody = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion) + "\n\nProduct Name:  Fasting App\n\napp_version:39\nos_version:Android " + osVersion + "\nmodel:" + device_model;
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@studio.example"});
                        i.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                        i.putExtra(Intent.EXTRA_TEXT, mailBody);
                        i.setType("text/html");
                        // setPackage limits the intent to the Gmail app. If that app is missing,
                        // startActivity throws, and the catch below logs the error.
                        i.setPackage("com.google.android.gm");
                        context.startActivity(Intent.createChooser(i, "Send mail"));
                    } catch (Exception e) {
                        Log.d(Utils.TAG, getClass() + " : layout feedback exception : " + e.getMessage());
                    }
                } else {
                    Utils.open_noInternetDialog(context);
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        // Showing a dialog on an activity that is finishing would fail, so show is skipped in that
        // case.
        if (!isFinishing())
            alertDialog.show();
    }

    /**
     * Writes the purchase fields to User_Data/{uid}/User_Details/{uid} with update, then finishes
     * the activity when the write completes. Firestore's update fails if that document does not
     * exist, and that failure also ends in finish.
     */
    private void for_purchase_details(Purchase purchase, Date start_date, Date end_date, String type) {
        try {
            Map<String, Object> purchase_update = new HashMap<>();
            purchase_update.put("memberShip", "inAppPurchase");
            purchase_update.put("premiumStart", start_date);
            purchase_update.put("premiumEnd", end_date);
            purchase_update.put("premiumStatus", true);
            purchase_update.put("premiumType", type);
            purchase_update.put("receipt", purchase.getPurchaseToken());
            purchase_update.put("orderid", purchase.getOrderId());
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            // user is dereferenced without a null check. Callers run this only after
            // handlePurchase has confirmed a signed-in user, and any exception is caught and
            // logged.
            FirebaseFirestore.getInstance().collection("User_Data").document(user.getUid()).collection("User_Details")
                    .document(user.getUid()).update(purchase_update)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        // onComplete fires for both success and failure, and the failure listener
                        // also calls finish. A failed write therefore reaches finish through both
                        // callbacks.
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            finish();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    finish();
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": for_purchase_details: Exception e : " + e.getMessage());
        }
    }

    /**
     * Restore entry point. It calls VerifyPurchase only when Utils.check_pref returns false for
     * the "onetimepurchase" key; otherwise nothing happens.
     */
    public void check_date() {
            if (!Utils.check_pref(this, "onetimepurchase")) {
                Log.d(Utils.TAG, "check_date: retuen false  onetimepurchase ");
                VerifyPurchase();
            }
        }

    /**
     * Delegates purchase verification to a new Utils instance, passing this screen's context and
     * true.
     */
    public void VerifyPurchase() {
        new Utils().VerifyPurchase(context, true);
    }

    /**
     * Shows a bottom-aligned, full-width dialog with a WebView loading a bundled HTML page.
     * Tapping outside or the close text dismisses it.
     */
    private void open_terms_privacy(final String select) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.termsprivacy_fragment);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(layoutParams);
            final TextView label_view = (TextView) dialog.findViewById(R.id.txt_label);
            final TextView btn_close = (TextView) dialog.findViewById(R.id.txt_close);
            final WebView wv_data = (WebView) dialog.findViewById(R.id.web_data);
            // "1" loads the privacy page and "0" loads the terms page. Any other value leaves the
            // label and the WebView empty.
            if (select.equals("1")) {
                label_view.setText(getString(R.string.privacy));
                wv_data.loadUrl("file:///android_asset/privacy.html");
            } else if (select.equals("0")) {
                label_view.setText(getString(R.string.terms_of_use));
                wv_data.loadUrl("file:///android_asset/terms.html");
            }
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows a full-screen dialog with the subscription terms text. The text starts with the prices
     * the caller passes and continues with the fixed terms strings.
     */
    private void open_terms(String monthly_price, String yearly_price) {
        try {
            Utils.convertLanguage(this);
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.premium_terms);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(layoutParams);
            ImageView im_back = dialog.findViewById(R.id.iv_back);
            TextView txt_data = dialog.findViewById(R.id.txt_data);
            im_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // The first line is the yearly price string followed by the yearly label. The second
            // line is the per-month figure followed by the monthly label, so with the earlier
            // example it reads the symbol and 4.
            String str_start_text = getString(R.string.str_terms_start_text) + yearly_price + " " + getString(R.string.str_yearly) + "\n" +
                    monthly_price + " " + getString(R.string.str_monthly);
            String str_terms_part_one = str_start_text + " \n\n " + getString(R.string.str_temrs_part_one) + "https://studio.example/privacy-policy.html" + getString(R.string.str_temrs_part_sec);
            txt_data.setText(str_terms_part_one);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the remote config when a connection is available. Retrofit delivers the response on
     * the main thread, where it sets subsriptionType and delayTime and decides how the close
     * button appears.
     */
    public void check_subsriptionType() {
        try {
            // Offline, the no-internet dialog appears and no request is sent. subsriptionType then
            // stays empty, and the close button is revealed only if something else makes it
            // visible.
            if (Utils.isConnected(context)) {
                Call<JsonObject> call = RetrofitClient
                        .getInstance()
                        .getApi()
                        .Fasting_android();
                // The Gson body is re-parsed as a JSONObject from its string form. Keys that are
                // missing leave the current field values unchanged.
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (response.body() != null) {
                                String mResponse = response.body().toString();
                                JSONObject jsonObject = new JSONObject(mResponse);
                                if (jsonObject.has("subsriptionType")) {
                                    subsriptionType = jsonObject.getString("subsriptionType");
                                }
                                if (jsonObject.has("delayTime")) {
                                    delayTime = jsonObject.getString("delayTime");
                                    // "0" reveals the close button at once. Any other value starts
                                    // setTimer, which treats it as a number of seconds.
                                    if (delayTime.equals("0")) {
                                        iv_close.setVisibility(View.VISIBLE);
                                    } else {
                                        setTimer(delayTime);
                                    }
                                }

                            } else {
                                Log.d(Utils.TAG, "response data : null : ");
                            }
                        } catch (Exception e) {
                            Log.d(Utils.TAG, "response data : Exception : " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d(Utils.TAG, "response data : onFailure : " + t.getMessage());
                    }
                });
            } else {
                Utils.open_noInternetDialog(context);
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, "App: Exception e :" + e.getMessage());
        }
    }

    /**
     * Feature carousel adapter. It holds the activity's lists by reference, and its page count is
     * the number of images.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        ArrayList<Integer> imageArrayList;
        ArrayList<String> tv_ob_titleArrayList, tv_ob_contentArrayList;
        Context context;

        public ViewPagerAdapter(Context context, ArrayList<Integer> imageArrayList, ArrayList<String> tv_ob_titleArrayList, ArrayList<String> tv_ob_contentArrayList) {
            this.imageArrayList = imageArrayList;
            this.tv_ob_titleArrayList = tv_ob_titleArrayList;
            this.tv_ob_contentArrayList = tv_ob_contentArrayList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return imageArrayList.size();
        }

        /**
         * Each page shows only the image, loaded through Glide from a drawable id. The title and
         * body texts are filled but then set to GONE.
         */
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.layout_onboarding_viewpager_primium_onetime, container, false);
            ImageView imageview = view.findViewById(R.id.iv_ob);
            TextView tv_ob_title = view.findViewById(R.id.tv_ob_title);
            TextView tv_ob_content = view.findViewById(R.id.tv_ob_body);
            Glide.with(view).load(imageArrayList.get(position)).into(imageview);
            tv_ob_title.setText(tv_ob_titleArrayList.get(position));
            tv_ob_content.setText(tv_ob_contentArrayList.get(position));
            tv_ob_title.setVisibility(View.GONE);
            tv_ob_content.setVisibility(View.GONE);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page View itself, so identity comparison is enough to
            // match a page to its key.
            return view == object;
        }
    }

    /**
     * Review carousel adapter. Each page shows one title and its matching review text.
     */
    private class ViewPagerAdapter_review extends PagerAdapter {
        private LayoutInflater layoutInflater;
        ArrayList<String> title_;
        ArrayList<String> review_;
        Context context;

        public ViewPagerAdapter_review(Context context, ArrayList<String> title_, ArrayList<String> review_) {
            this.title_ = title_;
            this.review_ = review_;
            this.context = context;
        }

        @Override
        public int getCount() {
            // The page count comes from the outer activity's imageArrayList, not from title_.
            // instantiateItem indexes title_ and review_ by position, so all three lists must keep
            // the same length, four in setData.
            return imageArrayList.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.layout_viewpager_review, container, false);
            TextView tv_label = view.findViewById(R.id.txt_fasting_label);
            TextView tv_decription = view.findViewById(R.id.txt_fasting_description);
            tv_label.setText(title_.get(position));
            tv_decription.setText(review_.get(position));

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Wraps the default back handling so that any exception it throws is logged instead of ending
     * the app.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            Log.d(Utils.TAG, "onBackPressed: Exception e :" + e.getMessage());
        }

    }

    /**
     * Reveals the close button after delayTime seconds using a CountDownTimer with a one-second
     * tick. For example, "5" gives 5000 ms and the button appears in onFinish.
     */
    private void setTimer(String delayTime) {
        try {
            Log.d(Utils.TAG, "setTimer: delayTime" + delayTime);
            // The seconds value is multiplied by 1000 to get the millisecond duration. A value
            // that is not a number throws NumberFormatException here.
            Long delay = Long.parseLong(delayTime) * 1000;
            new CountDownTimer(delay, 1000) {
                @Override
                public void onTick(long l) {
                    // use a one second tick.
                }

                @Override
                public void onFinish() {
                    iv_close.setVisibility(View.VISIBLE);
                }
            }.start();
        } catch (Exception e) {
            // If parsing fails or the timer cannot start, the close button is shown at once, so
            // the screen always keeps a way out.
            iv_close.setVisibility(View.VISIBLE);
        }
    }
}
