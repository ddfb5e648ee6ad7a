/*
 * Shows a paywall screen that offers a lifetime one-time purchase alongside monthly and yearly
 * subscriptions, runs two auto-advancing carousels of feature and review cards, and completes
 * purchases through the Play Billing client. onCreate binds views and connects the billing client,
 * then setData wires the click handlers and starts the carousels. Once billing connects, product
 * details for both subscriptions and the one-time item are fetched asynchronously and cached in
 * fields that the buy handler reads. The plan choice is held in isOneTime, isYearlySelected and
 * purchase_type; the tile handlers set them and handlePurchase reads them after the store reports
 * a result. A remote config call sets subsriptionType, which changes how prices and check marks
 * render, and delayTime, which controls when the close button appears.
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

/**
 * Implements PurchasesUpdatedListener so the billing client built in initialization sends purchase
 * results to onPurchasesUpdated. Implements AcknowledgePurchaseResponseListener so the activity
 * itself can be passed to acknowledgePurchase.
 */
public class onetimepurchasetable_spacialofferActivity extends AppCompatActivity implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    /**
     * The two one-time ids are queried as in-app items. Only one of them is requested per screen,
     * picked in Google_inAppPurchase by Utils.isExpensiveTagOn.
     */
    static final String ITEM_SKU_OTP_20 = "com.rennerel.fastingapp.onetime20";
    static final String ITEM_SKU_OTP_50 = "com.rennerel.fastingapp.onetime50";
    /**
     * The monthly and yearly ids are queried together as subscriptions in sku_detail. Each
     * returned entry is matched back to its plan by exact string comparison.
     */
    static final String ITEM_SKU_MONTH = "com.rennerel.fasting.monthly";
    static final String ITEM_SKU_YEAR = "com.rennerel.fasting.yearly";
    /**
     * Swipes on the feature carousel redraw its dot row here. The timer-driven advance also draws
     * the dots itself before changing page.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            bottomProgressDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Same as the listener above, but for the review carousel and its own dot row.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener_review = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            bottomProgressDots_review(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Each carousel gets its own Timer. Both use the same 200 ms delay and 2500 ms period, so they
     * advance side by side.
     */
    private Timer timer, timer_review;
    private RelativeLayout rl_monthly, rl_yearly, rl_toolbar, rl_lifetimepremiumum, ll_otp;
    private ImageView iv_add_two, iv_remove_two, iv_add_one, iv_remove_one;
    private TextView txt_join, txt_terms, txt_privarcy, txt_restore, txt_first_year, answer_one, txt_sec_year, txt_first_month, txt_sec_month, tv_label_faqs,
            txt_save_label, answer_two, txt_on_select_plan, txt_more_information, tv_otp_price, tv_purchase_it;
    private ImageView ic_selected_monthly, ic_selected_yearly, iv_selected_otp, iv_close;
    private Context context;
    private ViewPager viewPager, viewPager_review;
    private LinearLayout question_one, question_two;
    /**
     * Index of the page the feature timer will show next. It runs 0 to 3 and wraps when it reaches
     * 4. Manual swipes do not change it, so the next tick continues from the timer's own count.
     */
    private int currentPage = 0;
    private int currentPage_review = 0;
    /**
     * Filled asynchronously by the billing queries. Each stays null until its response arrives,
     * and while it is null set_BillingData launches nothing for that plan.
     */
    private SkuDetails skuDetails_month, skuDetails_year, skuDeatils_otp;
    private BillingClient billingClient;
    private CustomSharedPreference Pref;
    private App mApp;
    private ViewPagerAdapter viewPagerAdapter;
    private ViewPagerAdapter_review viewPagerAdapter_review;
    private ArrayList<Integer> imageArrayList = new ArrayList<>();
    private ArrayList<String> tv_ob_titleArrayList = new ArrayList<>();
    private ArrayList<String> tv_ob_contentArrayList = new ArrayList<>();
    private ArrayList<String> titel_ = new ArrayList<>();
    private ArrayList<String> review_ = new ArrayList<>();
    /**
     * The first carousel advance comes 200 ms after the timer starts. PERIOD_MS sets the spacing
     * of every advance after that.
     */
    private final long DELAY_MS = 200;//delay in milliseconds before task is to be executed
    private final long PERIOD_MS = 2500; // time in milliseconds between successive task executions
    /**
     * The defaults preselect the lifetime option: isOneTime is true and purchase_type is 2.
     * Tapping buy before touching any tile therefore buys the one-time product.
     */
    private boolean isYearlySelected = false, isOneTime = true;
    /**
     * month_price_year and yearly_price_year feed the terms dialog and stay empty until the yearly
     * product details load. subsriptionType stays empty until the config reply arrives, so
     * comparisons with "0" or "1" match neither before then.
     */
    private String month_price_year = "", yearly_price_year = "", subsriptionType = "", delayTime = "";
    /**
     * tag_one and tag_two are 0 while their FAQ answer is collapsed and 1 while it is expanded.
     * purchase_type is 0 for yearly, 1 for monthly and 2 for one-time.
     */
    private int tag_one = 0, tag_two = 0, purchase_type = 2;
    /**
     * Price strings copied from product details for revenue reporting after a purchase. Each stays
     * "0" if its details never arrive. currencyCode holds the currency of whichever product
     * response was applied last.
     */
    private String monthly_event_price = "0", yearly_event_price = "0", otp_event_price = "0", currencyCode = "";

    /**
     * Set when the buy button starts a billing flow and cleared in onPurchasesUpdated. While set,
     * it blocks a second launch. It also makes onPurchasesUpdated ignore results that did not
     * follow a tap on this screen.
     */
    private boolean isPurchaseClicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.convertLanguage(this);
        setContentView(R.layout.activity_one_time_purchase_table_specialofferactivity);
        // The order matters. findViews creates Pref and context and binds every view that
        // initialization's callbacks and setData use, so it must run first.
        findViews();
        initialization();
        setData();

    }

    private void setData() {
        try {

            Utils.analytics(context, "oneTime_purchase_offer");//analytics
            Utils.analytics(context, "OneTimePurchase_screen_8");

            // The config request is asynchronous. Its reply arrives on the main thread after
            // setData finishes, and only then sets subsriptionType and delayTime.
            check_subsriptionType();


            // Four images, titles and descriptions are added in matching order. The feature
            // adapter reads all three lists at the same position, so their sizes must stay equal,
            // and the carousel and dot code assume exactly four pages.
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


            // Titles and review texts are added in pairs, so position n of each list belongs to
            // the same review card.
            titel_.add(getString(R.string.title_one));
            review_.add(getString(R.string.str_title_one_decription));

            titel_.add(getString(R.string.title_sec));
            review_.add(getString(R.string.str_title_sec_description));

            titel_.add(getString(R.string.title_third));
            review_.add(getString(R.string.str_title_third_description));

            titel_.add(getString(R.string.title_fourth));
            review_.add(getString(R.string.str_title_fourth_description));

            // The lists are filled before the adapters are built. Each adapter keeps a reference
            // to these same list objects, not a copy.
            SetViewpagerWithTimer();

            SetViewpagerWithTimer_review();

            // The stored delay goes into the field now. The config reply runs after this method
            // returns and replaces the value whenever the reply carries a delayTime key.
            delayTime = Pref.getkeyvalue("delayTime");

            setOnClick();

            // Toggles between collapsed (tag 0, plus icon shown) and expanded (tag 1, answer and
            // minus icon shown). On expand the plus icon becomes INVISIBLE rather than GONE, so it
            // keeps its space in the row.
            question_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

            // Same toggle as the first FAQ, with its own tag and views.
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

            // Raises the close icon above its sibling views in drawing order, so overlapping
            // content does not cover it.
            iv_close.bringToFront();

        } catch (Exception e) {
            // Any failure in this method is only logged, and the setup steps after the failing one
            // are skipped.
            Log.d(Utils.TAG, "setData: Exception e :" + e.getMessage());
        }
    }

    private void setOnClick() {
        try {

            txt_more_information.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the premium terms in a separate activity rather than in a dialog.
                    Intent intent = new Intent(onetimepurchasetable_spacialofferActivity.this, PremiumTermsActivity.class);
                    startActivity(intent);
                }
            });

            /*layout_monthly*/
            rl_monthly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tile tap records its own analytics event before the selection state
                    // changes.
                    Utils.analytics(context, "otptwo_monthly_offer");
                    try {
                        tv_purchase_it.setText(getString(R.string.str_start_now));

                        // Monthly selection: with both flags false, set_BillingData falls through
                        // to the monthly branch. handlePurchase requires purchase_type 1 before it
                        // records a monthly purchase.
                        isYearlySelected = false;

                        isOneTime = false;

                        purchase_type = 1;

                        // With subsriptionType "1", no check marks are shown at all. With "0",
                        // only the monthly mark shows. Any other value, including the empty string
                        // before the config reply, leaves the marks unchanged.
                        if (subsriptionType.equals("1")) {
                            txt_save_label.setVisibility(View.GONE);
                            ic_selected_yearly.setVisibility(View.GONE);
                            ic_selected_monthly.setVisibility(View.GONE);
                        } else if (subsriptionType.equals("0")) {
                            txt_save_label.setVisibility(View.GONE);
                            ic_selected_yearly.setVisibility(View.GONE);
                            ic_selected_monthly.setVisibility(View.VISIBLE);
                        }
                        // The selected tile gets white text on the primary background and the
                        // other tile gets black text on the plain background. The lifetime check
                        // mark is hidden.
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

            /*layout_yearly*/
            rl_yearly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.analytics(context, "otptwo_yearly_offer");
                    try {
                        tv_purchase_it.setText(getString(R.string.str_start_now));

                        // Yearly selection: isYearlySelected sends set_BillingData to the yearly
                        // product, and purchase_type 0 marks the choice.
                        isYearlySelected = true;

                        isOneTime = false;

                        purchase_type = 0;

                        // Under subsriptionType "1", the save label marks the yearly choice
                        // instead of a check mark. Under "0", the yearly check mark shows.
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
                        // If anything above throws, the yearly tile styling is still applied here,
                        // but without the renewal text.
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

            /*layout_otp*/
            ll_otp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.analytics(context, "otptwo_lifetime_offer");
                    try {

                        // Lifetime selection sets isOneTime, which set_BillingData checks first,
                        // so it overrides any earlier tile choice. purchase_type is not changed
                        // here; set_BillingData sets it to 2 when the purchase starts.
                        isOneTime = true;

                        isYearlySelected = false;

                        tv_purchase_it.setText(getString(R.string.lifetime_premium));

                        txt_first_month.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                        txt_sec_month.setTextColor(ContextCompat.getColor(context, R.color.mblack));

                        rl_monthly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect));

                        txt_first_year.setTextColor(ContextCompat.getColor(context, R.color.mblack));
                        txt_sec_year.setTextColor(ContextCompat.getColor(context, R.color.mblack));

                        rl_yearly.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect));

                        // The lifetime choice always hides the save label, whatever
                        // subsriptionType is.
                        txt_save_label.setVisibility(View.GONE);

                        /*one time product selected*/
                        iv_selected_otp.setVisibility(View.VISIBLE);
                        txt_on_select_plan.setText(getString(R.string.one_time_purchase_only));

                    } catch (Exception e) {
                    }
                }
            });

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Closing records an analytics event and finishes without starting any
                    // purchase.
                    Utils.analytics(context, "otptwo_close_offer");

                    finish();
                }
            });

            // The buy button. Every plan is bought through set_BillingData, using whichever
            // selection flags are current.
            rl_lifetimepremiumum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Utils.analytics(context, "otptwo_subscription_lifetime_offer");

                        set_BillingData();
                    } catch (Exception e) {
                        Log.d(Utils.TAG, "setOnClick:  txt_getyourplan Exception e : " + e.getMessage());
                    }
                }
            });

            txt_restore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Restore path: check_date decides whether a purchase verification runs.
                    check_date();
                }
            });

            txt_terms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the per-month figure derived from the yearly price and the yearly
                    // price string. Both are empty until the yearly product details load.
                    open_terms(month_price_year, yearly_price_year);
                }
            });

            txt_privarcy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passing "1" makes open_terms_privacy show the privacy page.
                    open_terms_privacy("1");
                }
            });

        } catch (Exception e) {
            Log.d(Utils.TAG, "setOnClick: Exception e : " + e.getMessage());
        }
    }

    /**
     * Launches the store purchase sheet for the product that matches the current selection. It
     * checks isOneTime first, then isYearlySelected, and falls back to monthly. For example, after
     * a tap on the yearly tile, isOneTime is false and isYearlySelected is true, so
     * skuDetails_year is used. The sheet opens only if those details have loaded, and the result
     * comes back asynchronously through onPurchasesUpdated.
     */
    private void set_BillingData() {
        try {

            // The guard flag is raised before the details are checked. onPurchasesUpdated is where
            // it gets cleared.
            if (!isPurchaseClicked) {
                isPurchaseClicked = true;

                if (isOneTime) {

                    // purchase_type is set to 2 here because the lifetime tile handler leaves it
                    // as it was.
                    purchase_type = 2;

                    if (skuDeatils_otp != null) {
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDeatils_otp)
                                .build();
                        billingClient.launchBillingFlow(onetimepurchasetable_spacialofferActivity.this, billingFlowParams);
                    }
                } else if (isYearlySelected) {
                    if (skuDetails_year != null) {
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails_year)
                                .build();
                        billingClient.launchBillingFlow(onetimepurchasetable_spacialofferActivity.this, billingFlowParams);
                    }
                } else {
                    if (skuDetails_month != null) {
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails_month)
                                .build();
                        billingClient.launchBillingFlow(onetimepurchasetable_spacialofferActivity.this, billingFlowParams);
                    }
                }
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "setOnClick:  txt_getyourplan Exception e : " + e.getMessage());
        }
    }


    /**
     * Builds the billing client, with this activity as the purchase listener, and starts the
     * connection. Product queries are issued only after setup reports OK, because
     * querySkuDetailsAsync needs a connected client.
     */
    private void initialization() {
        try {
            // The billing library refuses to build a client unless enablePendingPurchases is
            // called on the builder.
            billingClient = BillingClient.newBuilder(onetimepurchasetable_spacialofferActivity.this)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Billing Client Connected
                        sku_detail();
                        // The subscription and one-time queries run in parallel, and either can
                        // finish first.
                        Google_inAppPurchase();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Billing Client Disconnected
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : initialization Exception : " + e.getMessage());
        }
    }

    /**
     * Must run before anything else reads Pref, mApp, context or a view field, since all of them
     * are assigned here.
     */
    private void findViews() {
        Pref = new CustomSharedPreference(this);
        mApp = (App) getApplicationContext();
        context = this;


        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager_review = (ViewPager) findViewById(R.id.viewPager_review);

        rl_monthly = (RelativeLayout) findViewById(R.id.rl_monthly);
        rl_yearly = (RelativeLayout) findViewById(R.id.rl_yearly);


        txt_first_year = (TextView) findViewById(R.id.txt_first_year);
        txt_save_label = (TextView) findViewById(R.id.txt_save_label);
        txt_sec_year = (TextView) findViewById(R.id.txt_sec_year);
        txt_first_month = (TextView) findViewById(R.id.txt_first_month);
        txt_sec_month = (TextView) findViewById(R.id.txt_sec_month);

        rl_lifetimepremiumum = findViewById(R.id.rl_lifetimepremiumum);
        txt_restore = (TextView) findViewById(R.id.txt_restore);
        txt_terms = (TextView) findViewById(R.id.txt_terms);
        txt_privarcy = (TextView) findViewById(R.id.txt_privarcy);

        ic_selected_monthly = (ImageView) findViewById(R.id.ic_selected_monthly);
        ic_selected_yearly = (ImageView) findViewById(R.id.ic_selected_yearly);


        rl_toolbar = (RelativeLayout) findViewById(R.id.rl_toolbar);

        question_one = (LinearLayout) findViewById(R.id.question_one);
        question_two = (LinearLayout) findViewById(R.id.question_two);

        answer_one = (TextView) findViewById(R.id.answer_one);
        answer_two = (TextView) findViewById(R.id.answer_two);

        iv_add_one = (ImageView) findViewById(R.id.iv_add_one);
        iv_remove_one = (ImageView) findViewById(R.id.iv_remove_one);
        iv_add_two = (ImageView) findViewById(R.id.iv_add_two);
        iv_remove_two = (ImageView) findViewById(R.id.iv_remove_two);

        txt_join = (TextView) findViewById(R.id.txt_join);
        tv_label_faqs = (TextView) findViewById(R.id.tv_label_faqs);

        ll_otp = findViewById(R.id.ll_otp);

        tv_purchase_it = findViewById(R.id.tv_purchase_it);
        txt_on_select_plan = findViewById(R.id.on_select_plan);
        txt_more_information = findViewById(R.id.more_information);
        iv_selected_otp = findViewById(R.id.iv_selected_otp);
        tv_otp_price = findViewById(R.id.tv_otp_price);
        iv_close = findViewById(R.id.iv_close);

        // The text is built as HTML so that the second phrase renders underlined inside one
        // sentence ending in a period.
        txt_more_information.setText(Html.fromHtml(context.getString(R.string.for_more_information_please_visit) + " " + "<u>" + getString(R.string.premium_subscription) + "</u>" + "."));
    }

    /**
     * Builds the feature carousel and drives it from a background Timer. After an initial 200 ms,
     * and then every 2500 ms, the timer thread posts Update to a Handler. Because that Handler was
     * created on the main thread, the page change runs there.
     */
    private void SetViewpagerWithTimer() {
        try {

            viewPagerAdapter = new ViewPagerAdapter(context, imageArrayList, tv_ob_titleArrayList, tv_ob_contentArrayList);
            viewPager.setAdapter(viewPagerAdapter);

            /*infinite viewPager*/
            final Handler handler = new Handler();

            final Runnable Update = new Runnable() {
                public void run() {

                    // Wraps after the last of the four pages. Trace: the ticks show pages 0, 1, 2
                    // and 3; on the fifth tick currentPage is 4, is reset to 0, and page 0 shows
                    // again.
                    if (currentPage == 4) {
                        currentPage = 0;
                    }
                    bottomProgressDots(currentPage);
                    // Post-increment: the current index is shown first, then the counter moves on
                    // to the next tick's page.
                    viewPager.setCurrentItem(currentPage++, true);
                }
            };

            timer = new Timer(); // This will create a new Thread
            timer.schedule(new TimerTask() { // task to be scheduled

                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);
            //infinite viewpager code ended

            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : SetViewpagerWithTimer Exception : " + e.getMessage());
        }
    }

    /**
     * The same timer-driven rotation for the review carousel. It keeps its own counter and its own
     * Handler.
     */
    private void SetViewpagerWithTimer_review() {
        try {

            viewPagerAdapter_review = new ViewPagerAdapter_review(context, titel_, review_);
            viewPager_review.setAdapter(viewPagerAdapter_review);

            /*infinite viewPager*/
            final Handler handler = new Handler();

            final Runnable Update = new Runnable() {
                public void run() {

                    // Wraps at 4, as the feature carousel does. The review adapter's page count
                    // comes from the four-entry image list.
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
            //infinite viewpager code ended

            viewPager_review.addOnPageChangeListener(viewPagerPageChangeListener_review);

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : SetViewpagerWithTimer Exception : " + e.getMessage());
        }
    }

    /**
     * Rebuilds the feature dot row from scratch on every call. It adds four circles in the faded
     * colour, then recolours the one at currentPage to the primary colour. currentPage must be 0
     * to 3. Any other value throws on the array index, and the exception is caught and logged,
     * leaving all four dots faded.
     */
    private void bottomProgressDots(int currentPage) {
        try {

            LinearLayout jobOverviewLayout_one = (LinearLayout) findViewById(R.id.layoutDots1);
            ImageView[] jobOverviewDots_one = new ImageView[4];
            jobOverviewLayout_one.removeAllViews();

            for (int i = 0; i < jobOverviewDots_one.length; i++) {
                jobOverviewDots_one[i] = new ImageView(this);
                // Sizes and margins are given in raw pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(10, 10));
                params.setMargins(5, 5, 5, 5);
                jobOverviewDots_one[i].setLayoutParams(params);
                jobOverviewDots_one[i].setImageResource(R.drawable.shape_circle);
                jobOverviewDots_one[i].setColorFilter(getResources().getColor(R.color.colorPrimaryOpacity30), PorterDuff.Mode.SRC_IN);
                jobOverviewLayout_one.addView(jobOverviewDots_one[i]);
            }

            // Only the dot for the current page gets the full primary colour.
            jobOverviewDots_one[currentPage].setImageResource(R.drawable.shape_circle);
            jobOverviewDots_one[currentPage].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : bottomProgressDots Exception : " + e.getMessage());
        }
    }

    /**
     * Same rebuild as bottomProgressDots, but drawn into the review carousel's dot row.
     */
    private void bottomProgressDots_review(int currentPage) {
        try {

            LinearLayout jobOverviewLayout_one = (LinearLayout) findViewById(R.id.layoutDots_review);
            ImageView[] jobOverviewDots_one = new ImageView[4];
            jobOverviewLayout_one.removeAllViews();

            for (int i = 0; i < jobOverviewDots_one.length; i++) {
                jobOverviewDots_one[i] = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(10, 10));
                params.setMargins(5, 5, 5, 5);
                jobOverviewDots_one[i].setLayoutParams(params);
                jobOverviewDots_one[i].setImageResource(R.drawable.shape_circle);
                jobOverviewDots_one[i].setColorFilter(getResources().getColor(R.color.colorPrimaryOpacity30), PorterDuff.Mode.SRC_IN);
                jobOverviewLayout_one.addView(jobOverviewDots_one[i]);
            }

            jobOverviewDots_one[currentPage].setImageResource(R.drawable.shape_circle);
            jobOverviewDots_one[currentPage].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : bottomProgressDots Exception : " + e.getMessage());
        }
    }

    /**
     * Queries the single one-time product as an in-app item. The results are applied on the main
     * thread: the details are cached for set_BillingData, the shown price and the event price are
     * set, and currencyCode is overwritten. If the response is not OK or the list is null,
     * skuDeatils_otp stays null and the price label keeps its layout text.
     */
    private void Google_inAppPurchase() {

        List prodId = new ArrayList();

        if (Utils.isExpensiveTagOn(context)) {
            prodId.add(ITEM_SKU_OTP_50);
        } else {
            prodId.add(ITEM_SKU_OTP_20);
        }

        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(prodId).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(builder.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                        // Process the result.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only one id is requested, so at most one entry is expected.
                                    // If several came back, the last one would be kept.
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        String sku_otp = skuDetails.getSku();
                                        String price = skuDetails.getPrice();

                                        skuDeatils_otp = skuDetails;
                                        currencyCode = skuDetails.getPriceCurrencyCode();
                                        tv_otp_price.setText(price);
                                        try {
                                            otp_event_price = price;
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Handles the store's purchase result, but only while isPurchaseClicked is set. The flag is
     * cleared first so a retry can launch again. An OK result with a list sends each purchase to
     * handlePurchase. USER_CANCELED opens the retry and feedback dialog. ITEM_ALREADY_OWNED marks
     * the user premium in preferences. Any other code only clears the flag.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (isPurchaseClicked) {
            isPurchaseClicked = false;
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }


            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Bundle params = new Bundle();
                params.putInt("purchase_cancel", 0);
                alert_dialouge();
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                Pref.setkeyvalue("isPremium", "true");
            }
        }
    }

    /**
     * Queries both subscription products in one request. For each matched id, the field writes and
     * label updates are posted to the main thread. The label format depends on subsriptionType:
     * "0" gives a price-per-period style. Any other value, including the empty value before the
     * config reply, gives the named-plan style and hides both check marks.
     */
    private void sku_detail() {
        List prodId = new ArrayList();
        prodId.add(ITEM_SKU_MONTH);
        prodId.add(ITEM_SKU_YEAR);
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(prodId).setType(BillingClient.SkuType.SUBS);
        billingClient.querySkuDetailsAsync(builder.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        Log.d(Utils.TAG, "billingResult :: " + billingResult.toString());

                        try {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    String sku = skuDetails.getSku();
                                    String price = skuDetails.getPrice();
                                    // Both ids are checked independently, so a response carrying
                                    // both products updates both tiles in one pass.
                                    if (ITEM_SKU_MONTH.equals(sku)) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                skuDetails_month = skuDetails;
                                                currencyCode = skuDetails.getPriceCurrencyCode();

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
                                                } catch (Exception e) {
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
                                                currencyCode = skuDetails.getPriceCurrencyCode();
                                                // Derives a per-month figure from the yearly price.
                                                // Dividing the micros by 12,000,000 gives whole
                                                // currency units divided by 12, truncated by integer
                                                // division. For example, 59,990,000 micros gives 4.
                                                // The result is shown with the symbol Currency
                                                // returns for the default locale, such as $4 for USD
                                                // in a US locale.
                                                month_price_year = Currency.getInstance(skuDetails.getPriceCurrencyCode()).getSymbol() + String.valueOf(skuDetails.getPriceAmountMicros()
                                                        / 12000000);


                                                if (subsriptionType.equals("0")) {
                                                    txt_first_year.setText(price + "/ " + getString(R.string.str_year));
                                                    txt_sec_year.setText(getString(R.string.str_billed_annually));

                                                    // In the "0" layout, the yearly plan starts out with
                                                    // its check mark shown.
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
                                                } catch (Exception e) {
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
     * Records a completed purchase; only the PURCHASED state is handled, so pending purchases are
     * left alone. The premium flag, the analytics event and the Qonversion sync happen whether or
     * not a user is signed in. With a signed-in Firebase user, the plan chosen on this screen
     * decides the end date, the Firestore record and the revenue event. Without one, the screen
     * simply finishes.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // The stored expiry uses a two-digit day, a short month name and a four-digit year,
            // separated by slashes.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MMM/yyyy");
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
            Calendar calendar = Calendar.getInstance();
            Date startDate = new Date();
            calendar.setTime(startDate);

            Pref.setkeyvalue("isPremium", "true");

            Utils.analytics(context, "OneTimePurchase_complete_8");//analytics

            Qonversion.getSharedInstance().syncPurchases();

            if (FirebaseAuth.getInstance().getCurrentUser() != null) {

                Pref.setkeyvalue("Rated", "");

                // The branch is chosen from the selection flags as they are now, not from the
                // product id in the purchase. The lifetime record is written with start and end
                // both set to the current time.
                if (isOneTime) {
                    Utils.analytics(context, "otptwo_onetime_offer_successful");

                    for_purchase_details(purchase, new Date(), new Date(), "onetime");

                    Utils.singular_customRevenue_tag("otp_sp_offer_otp", otp_event_price, purchase, currencyCode);
                } else if (isYearlySelected) {
                    // Yearly access ends 365 days from now; calendar was set to the current time
                    // above.
                    calendar.add(Calendar.DAY_OF_YEAR, 365);

                    Date end_date = calendar.getTime();
                    String endDt = formatter.format(end_date);
                    Pref.setkeyvalue("ex_date", endDt);
                    Utils.analytics(context, "otptwo_yearly_offer_successful");
                    for_purchase_details(purchase, new Date(), end_date, "premium");

                    Utils.singular_customRevenue_tag("otp_sp_offer_yearly", yearly_event_price, purchase, currencyCode);
                } else {
                    // A monthly purchase is recorded only when purchase_type is 1, which the
                    // monthly tile sets. Otherwise this branch writes nothing.
                    if (purchase_type == 1) {
                        calendar.add(Calendar.DAY_OF_YEAR, 30);

                        Date end_date = calendar.getTime();
                        String endDt = formatter.format(end_date);
                        Pref.setkeyvalue("ex_date", endDt);
                        Utils.analytics(context, "otptwo_monthly_offer_successful");
                        for_purchase_details(purchase, new Date(), end_date, "premium");

                        Utils.singular_customRevenue_tag("otp_sp_offer_monthly", monthly_event_price, purchase, currencyCode);

                    }
                }

            } else {
                // With no signed-in user, the screen closes without writing to Firestore, but the
                // acknowledgement below still runs.
                finish();
            }
            // Play refunds purchases that stay unacknowledged for three days. This step therefore
            // runs for every completed purchase, whatever branch ran above.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
            }
        }
    }

    /**
     * Shown after a cancelled purchase flow. It stores isPremium as false and offers two buttons.
     * Retry relaunches set_BillingData with the current selection. Feedback opens a prefilled
     * mail. The dialog is shown only while the activity is not finishing, so it is never attached
     * to a closing window.
     */
    private void alert_dialouge() {

        Pref.setkeyvalue("isPremium", "false");

        AlertDialog.Builder builder = new AlertDialog.Builder(onetimepurchasetable_spacialofferActivity.this);
        builder.setTitle(getString(R.string.str_purchase_failed));
        builder.setMessage(getString(R.string.str_purchase_failed_message));
        builder.setPositiveButton(getString(R.string.str_retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Retry can launch because onPurchasesUpdated already cleared isPurchaseClicked
                // before this dialog opened.
                set_BillingData();
            }
        });
        builder.setNegativeButton(getString(R.string.str_feedback), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (Utils.isConnected(context)) {
                    try {
                        // The feedback mail carries the OS version and device model. When a user
                        // is signed in, it also adds the Firebase user id on a last line.
                        String version = Build.VERSION.RELEASE;
                        String model = Build.MODEL;
                        String emailBody;
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                            emailBody = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion) + "\n\n" + "Product Name:  " + "Fasting App" + "\n\n" + "app_version:39" + "\n"
                                    + "os_version:Android " + version + "\n" + "model:" + model + "\n" + "user_id:" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "\n\n";
                        } else {
                            emailBody = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion) + "\n\n" + "Product Name:  " + "Fasting App" + "\n\n" + "app_version:39" + "\n"
                                    + "os_version:Android " + version + "\n" + "model:" + model;
                        }

                        // The send intent is restricted to one mail app package and wrapped in a
                        // chooser. Any exception while starting it is logged.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@studio.example"});
                        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
                        intent.setType("text/html");
                        intent.setPackage("com.google.android.gm");
                        context.startActivity(Intent.createChooser(intent, "Send mail"));
                    } catch (Exception e) {
                        Log.d(Utils.TAG, getClass() + " : layout feedback exception : " + e.getMessage());
                    }
                } else {
                    // Offline, no mail is attempted; the shared no-internet dialog opens instead.
                    Utils.open_noInternetDialog(context);
                }
            }
        });

        AlertDialog dialog = builder.create();

        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Writes the purchase into the user's Firestore details document, nested under User_Data and
     * keyed by the user id at both levels. update() fails if that document does not yet exist.
     * Completion and failure both finish the screen. getUid is called on the current user
     * directly, so a signed-out state throws and is only logged; handlePurchase checks for a user
     * before calling this.
     */
    private void for_purchase_details(final Purchase purchase, Date startDate, Date endDate, String premiumType) {
        try {

            Map<String, Object> userdetails = new HashMap<>();

            userdetails.put("memberShip", "inAppPurchase");
            userdetails.put("premiumStart", startDate);
            userdetails.put("premiumEnd", endDate);
            userdetails.put("premiumStatus", true);
            userdetails.put("premiumType", premiumType);
            userdetails.put("receipt", purchase.getPurchaseToken());
            userdetails.put("orderid", purchase.getOrderId());

            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            FirebaseFirestore.getInstance().collection("User_Data").document(firebaseUser.getUid()).collection("User_Details").document(firebaseUser.getUid())
                    .update(userdetails).addOnCompleteListener(new OnCompleteListener<Void>() {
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
     * Runs purchase verification only when Utils.check_pref returns false for the
     * "onetimepurchase" key.
     */
    public void check_date() {

        if (!Utils.check_pref(this, "onetimepurchase")) {
            Log.d(Utils.TAG, "check_date: retuen false  onetimepurchase ");
            VerifyPurchase();
        }
    }

    /**
     * Delegates to an instance method on Utils, passing the context and true.
     */
    public void VerifyPurchase() {
        Utils utils = new Utils();
        utils.VerifyPurchase(context, true);
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

    }
    /**
     * Shows a bottom-anchored, full-width dialog that loads a bundled HTML asset. "1" loads the
     * privacy page and "0" the terms page. Any other value leaves the label and web view at their
     * layout defaults. All errors are swallowed.
     */
    private void open_terms_privacy(String val) {
        try {
            final Dialog dialog = new Dialog(onetimepurchasetable_spacialofferActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.termsprivacy_fragment);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(params);

            TextView txt_label = (TextView) dialog.findViewById(R.id.txt_label);
            TextView txt_close = (TextView) dialog.findViewById(R.id.txt_close);
            WebView web_data = (WebView) dialog.findViewById(R.id.web_data);

            if (val.equals("1")) {
                txt_label.setText(context.getString(R.string.privacy));
                web_data.loadUrl("file:///android_asset/privacy.html");
            } else {
                if (val.equals("0")) {
                    txt_label.setText(context.getString(R.string.terms_of_use));
                    web_data.loadUrl("file:///android_asset/terms.html");
                }
            }


            txt_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        } catch (Exception e) {
        }
    }

    /**
     * Shows a full-screen dialog with plan prices and terms text. The text is the start text, then
     * the yearly price with the yearly label, then the per-month figure derived from the yearly
     * price with the monthly label, then the terms paragraphs. Both prices are empty strings until
     * the yearly details load, so before then those lines show only their labels.
     */
    private void open_terms(String month_price_p, String year_price_p) {

        try {
            // Language handling is run again before this dialog's strings are read.
            Utils.convertLanguage(this);

            final Dialog dialog = new Dialog(onetimepurchasetable_spacialofferActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.premium_terms);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(params);

            ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
            TextView txt_data = (TextView) dialog.findViewById(R.id.txt_data);

            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            String all_terms = "";

            all_terms = getString(R.string.str_terms_start_text) + year_price_p + " " + getString(R.string.str_yearly);

            all_terms = all_terms + "\n" + month_price_p + " " + getString(R.string.str_monthly);

            all_terms = all_terms + " \n\n " + getString(R.string.str_temrs_part_one) + "https://studio.example/privacy-policy.html" + getString(R.string.str_temrs_part_sec);

            txt_data.setText(all_terms);

            dialog.show();

        } catch (Exception e) {
        }
    }


    /**
     * Fetches remote config through Retrofit when the device is connected. On Android, Retrofit
     * delivers callbacks on the main thread, so views are changed here directly. "subsriptionType"
     * is kept for the plan renderers. A "delayTime" of "0" shows the close icon at once; any other
     * value starts setTimer. Offline, a no-internet dialog opens and the close icon keeps its
     * layout visibility.
     */
    public void check_subsriptionType() {
        try {
            if (Utils.isConnected(context)) {
                RetrofitClient.getInstance().getApi().Fasting_android()
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                                try {
                                    if (response.body() != null) {

                                        // The Gson JsonObject is serialised and parsed again as an
                                        // org.json object so that has and getString can be used.
                                        String jsonString = response.body().toString();
                                        JSONObject jsonObject = new JSONObject(jsonString);

                                        if (jsonObject.has("subsriptionType")) {
                                            subsriptionType = jsonObject.getString("subsriptionType");
                                        }

                                        if (jsonObject.has("delayTime")) {
                                            delayTime = jsonObject.getString("delayTime");

                                            // The check is on the raw string, so a value such as
                                            // "00" goes to setTimer, counts zero seconds and shows
                                            // the icon almost at once.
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
            Log.d(Utils.TAG, "App: Exception e :"
                    + e.getMessage());
        }
    }

    /**
     * Exceptions thrown by the default back handling are logged instead of propagating.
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
     * Shows the close icon after delayTime seconds. For example, "5" becomes 5000 ms; the ticks
     * every 1000 ms do nothing, and onFinish reveals the icon. A value that does not parse as a
     * long throws NumberFormatException, and the catch shows the icon immediately.
     */
    private void setTimer(String delayTime) {
        try {

            Log.d(Utils.TAG, "setTimer: delayTime" + delayTime);
            long aLong = Long.parseLong(delayTime) * 1000;
            CountDownTimer countDownTimer = new CountDownTimer(aLong, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    iv_close.setVisibility(View.VISIBLE);
                }
            };

            countDownTimer.start();

        } catch (Exception e) {
            iv_close.setVisibility(View.VISIBLE);
        }
    }

    private void set_priceOffer_strike(String price) {
        try {

        } catch (Exception e) {
        }
    }


    /**
     * Pager adapter for the feature carousel. It keeps references to the activity's three lists
     * and, for each position, pulls the image, title and body from them.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        ArrayList<Integer> imageArrayList;
        ArrayList<String> tv_ob_titleArrayList;
        ArrayList<String> tv_ob_contentArrayList;
        Context context;
        private LayoutInflater layoutInflater;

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

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // A page is identified by its view, because instantiateItem returns the same view it
            // adds to the container.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The inflater comes from the enclosing activity's getSystemService, not from the
            // context passed to the constructor.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.layout_onboarding_viewpager_primium_onetime, container, false);

            ImageView iv_ob = (ImageView) view.findViewById(R.id.iv_ob);
            TextView tv_ob_title = (TextView) view.findViewById(R.id.tv_ob_title);
            TextView tv_ob_body = (TextView) view.findViewById(R.id.tv_ob_body);

            // Glide loads the drawable resource id into the image view, with the request tied to
            // the inflated page view.
            Glide.with(view).load(imageArrayList.get(position)).into(iv_ob);

                    tv_ob_title.setText(tv_ob_titleArrayList.get(position));
                    tv_ob_body.setText(tv_ob_contentArrayList.get(position));

                    tv_ob_title.setVisibility(View.VISIBLE);
                    tv_ob_body.setVisibility(View.VISIBLE);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view when the pager releases it, matching the addView in
            // instantiateItem.
            container.removeView((View) object);
        }
    }

    /**
     * Pager adapter for review cards, with one title and one review text per position.
     */
    private class ViewPagerAdapter_review extends PagerAdapter {
        ArrayList<String> title_, review_;
        Context context;
        private LayoutInflater layoutInflater;

        public ViewPagerAdapter_review(Context context, ArrayList<String> title_, ArrayList<String> review_) {
            this.title_ = title_;
            this.review_ = review_;
            this.context = context;

        }

        @Override
        public int getCount() {
            // The count comes from the enclosing activity's image list, which holds four entries.
            // title_ and review_ need at least that many entries for get(position) to succeed.
            return imageArrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.layout_viewpager_review, container, false);

            TextView txt_fasting_label = (TextView) view.findViewById(R.id.txt_fasting_label);
            TextView txt_fasting_description = (TextView) view.findViewById(R.id.txt_fasting_description);

            // Title and review come from the same index, relying on setData adding them in pairs.
            txt_fasting_label.setText(title_.get(position));
            txt_fasting_description.setText(review_.get(position));

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view when the pager releases it, matching the addView above.
            container.removeView((View) object);
        }
    }

}
