/*
 * Shows a paywall that offers a monthly or yearly subscription and a lifetime in-app product
 * through the Play Billing library, above two auto-scrolling carousels. onCreate binds views
 * first. It then opens the billing connection, whose setup callback queries product details that
 * fill the price labels and the SkuDetails fields. Last it builds the carousels, requests remote
 * settings and wires the click handlers. Tapping a plan row only records the choice in isOneTime,
 * isYearlySelected and purchase_type, and the purchase button reads those flags to pick which
 * SkuDetails to launch. onPurchasesUpdated hands successful results to handlePurchase, which sets
 * the premium flag, logs analytics and revenue, writes a Firestore record for the chosen plan and
 * acknowledges the purchase, while a cancel opens a retry or feedback dialog.
 */
package com.rennerel.fastingapp.Activities;

import android.annotation.SuppressLint;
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

/**
 * Acts as its own PurchasesUpdatedListener, so every result from the billing client built in
 * initialization comes back here. It is also the acknowledge listener passed to
 * acknowledgePurchase, whose callback does nothing with the result.
 */
public class onetimepurchasetable_withoutActivity extends AppCompatActivity implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    /**
     * Product ids sent to Play: the two subscription ids go to sku_detail as SUBS and the lifetime
     * id goes to Google_inAppPurchase as INAPP. Each returned SkuDetails is matched back to its
     * field by comparing getSku() with these strings.
     */
    static final String ITEM_SKU_YEAR = "com.rennerel.fasting.yearly";
    static final String ITEM_SKU_MONTH = "com.rennerel.fasting.monthly";
    static final String ITEM_SKU_OTP = "com.rennerel.fastingapp.onetime50";
    /**
     * Plan rows and the purchase button. rl_lifetimepremiumum is the button that launches the
     * billing flow, while ll_otp only selects the lifetime plan and buys nothing by itself.
     */
    private RelativeLayout rl_monthly, rl_yearly, ll_otp;
    private RelativeLayout rl_lifetimepremiumum, rl_toolbar;
    private ImageView ic_selected_monthly, ic_selected_yearly, iv_selected_otp, iv_close;
    private TextView txt_first_month, txt_sec_month, txt_first_year, txt_sec_year, txt_save_label;
    private TextView txt_restore, txt_terms, txt_privarcy, txt_join, txt_on_select_plan, txt_more_information, tv_otp, tv_otp_price, tv_purchase_it;
    /**
     * Pref and context are assigned in findViews, so every method that reads them needs findViews
     * to have run first; onCreate keeps that order.
     */
    private CustomSharedPreference Pref;
    private Context context;
    /**
     * Next page index for each carousel's timer. Each Update runnable shows the current value,
     * increments it, and resets it to 0 once it reaches 4, so the pages cycle through 0 to 3.
     */
    private int currentPage = 0, currentPage_review = 0;
    private ViewPager viewPager, viewPager_review;
    private ViewPagerAdapter viewPagerAdapter;
    private ViewPagerAdapter_review viewPagerAdapter_review;
    /**
     * Carousel data is filled by setData in parallel order, so entry i of each list belongs to
     * page i. The adapters keep references to these same list objects, which are filled before the
     * adapters are set.
     */
    private ArrayList<Integer> imageArrayList = new ArrayList<>();
    private ArrayList<String> tv_ob_titleArrayList = new ArrayList<>();
    private ArrayList<String> tv_ob_contentArrayList = new ArrayList<>();
    private ArrayList<String> titel_ = new ArrayList<>();
    private ArrayList<String> review_ = new ArrayList<>();
    /**
     * Both carousel timers first fire 200 ms after scheduling and then every 2500 ms.
     */
    private final long DELAY_MS = 200;
    private final long PERIOD_MS = 2500;
    private Timer timer, timer_review;
    /**
     * Plan selection state, with lifetime preselected (isOneTime true, purchase_type 2).
     * set_BillingData branches on isOneTime and then isYearlySelected. handlePurchase also checks
     * purchase_type, where 0 means yearly, 1 monthly and 2 lifetime.
     */
    private boolean isYearlySelected = false;
    private boolean isOneTime = true;
    /**
     * month_price_year holds the yearly price spread per month and yearly_price_year holds the
     * yearly price text; both stay empty until the yearly details arrive. currencyCode is
     * overwritten by each product details callback, so whichever callback runs last decides the
     * code passed with revenue events.
     */
    private String month_price_year = "", yearly_price_year = "", currencyCode = "";
    private App mApp;
    /**
     * Remote value from check_subsriptionType. "0" and "1" choose between two label and check-icon
     * layouts. While it is still empty, the row click handlers change no indicator and the price
     * labels take the non-"0" form.
     */
    private String subsriptionType = "";
    /**
     * Seconds before the close button appears, held as text. From the remote response, "0" shows
     * the button at once and any other value goes through setTimer.
     */
    private String delayTime = "";
    private int purchase_type = 2;
    /**
     * Localized price strings passed to the revenue tags. Each stays "0" until its product details
     * arrive.
     */
    private String monthly_event_price = "0";
    private String yearly_event_price = "0";
    private String otp_event_price = "0";
    /**
     * Guards the billing flow. set_BillingData launches only while this is false and sets it
     * before launching. onPurchasesUpdated handles a result only while it is set, clearing it
     * first.
     */
    private boolean isPurchaseClicked = false;
    private BillingClient billingClient;
    /**
     * Product details needed to launch a purchase. Each is null until its query succeeds, and
     * set_BillingData launches nothing for a null entry.
     */
    private SkuDetails skuDetails_month, skuDetails_year, skuDeatils_otp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_one_time_purchase_table__without_activity);
        // findViews runs first because it assigns Pref and context, which setData and the click
        // handlers read. initialization then opens the billing connection, whose product queries
        // complete asynchronously after onCreate returns.
        findViews();
        initialization();
        setData();
    }

    /**
     * Fires the remote settings request before building the carousels. That request returns
     * asynchronously, so subsriptionType and delayTime keep their current values for the rest of
     * this method. An exception at any step skips the remaining ones, including setOnClick, and is
     * only logged.
     */
    private void setData() {
        try {
            Utils.analytics(context, "oneTime_purchase_screenone");

            check_subsriptionType();

            // Four images, titles and bodies. The four-dot indicators and the wrap at 4 in the
            // timers both depend on exactly four pages.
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

            // Titles and review texts are added in pairs, so index i of titel_ matches index i of
            // review_ in the review adapter.
            titel_.add(getString(R.string.title_one));
            review_.add(getString(R.string.str_title_one_decription));
            titel_.add(getString(R.string.title_sec));
            review_.add(getString(R.string.str_title_sec_description));
            titel_.add(getString(R.string.title_third));
            review_.add(getString(R.string.str_title_third_description));
            titel_.add(getString(R.string.title_fourth));
            review_.add(getString(R.string.str_title_fourth_description));

            SetViewpagerWithTimer();
            SetViewpagerWithTimer_review();
            // Reads the stored delay. The network callback started above runs later on the main
            // thread and, if its response contains delayTime, replaces this value and acts on it.
            delayTime = Pref.getkeyvalue("delayTime");
            setOnClick();
        } catch (Exception e) {
            Log.d(Utils.TAG, "setData: Exception e :" + e.getMessage());
        }
    }

    /**
     * Each row handler only changes selection state and styling. Nothing is bought until
     * rl_lifetimepremiumum is tapped, which calls set_BillingData with the flags as last set.
     */
    private void setOnClick() {
        try {
            txt_more_information.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(onetimepurchasetable_withoutActivity.this, PremiumTermsActivity.class));
                }
            });
            // Selecting monthly sets purchase_type to 1, which handlePurchase needs before it
            // records a monthly purchase. The selected row gets the primary background with white
            // text, and the yearly row reverts to the plain style.
            rl_monthly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.analytics(context, "otpone_monthly");
                    try {
                        tv_purchase_it.setText(getString(R.string.str_start_now));
                        isYearlySelected = false;
                        isOneTime = false;
                        purchase_type = 1;

                        // With type "1" neither check icon is shown, so the choice shows only
                        // through the row colours. With "0" the monthly check appears.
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
                    } catch (Exception Exception) {

                    }
                }
            });

            // Selecting yearly sets isYearlySelected and purchase_type 0. Under type "1" the save
            // label appears; under "0" the yearly check icon appears instead.
            rl_yearly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.analytics(context, "otpone_yearly");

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
                    } catch (Exception Exception) {
                        // If the block above throws partway, the row colours and the lifetime
                        // check are still switched to the yearly look.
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

            // Selecting lifetime sets isOneTime but leaves purchase_type as it was;
            // set_BillingData sets it to 2 when it launches the lifetime flow.
            ll_otp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Utils.analytics(context, "otpone_lifetime");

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
                    } catch (Exception Exception) {

                    }
                }
            });

            // finish is called both inside the try and after it, so the screen closes even if the
            // analytics call throws.
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Utils.analytics(context, "otpone_close");
                        finish();
                    } catch (Exception Exception) {
                        Log.d(Utils.TAG, "iv_close : Exception e :" + Exception.getMessage());
                    }
                    finish();

                }
            });

            // Purchase button. Which product it buys is decided inside set_BillingData from the
            // selection flags as they stand at the tap.
            rl_lifetimepremiumum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Utils.analytics(context, "otpone_subscription_lifetime");
                        set_BillingData();
                    } catch (Exception Exception) {
                        Log.d(Utils.TAG, "setOnClick:  txt_getyourplan Exception e : " + Exception.getMessage());
                    }
                }
            });

            // Restore goes through check_date and the shared verification, not through this
            // screen's billing client.
            txt_restore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    check_date();
                }
            });

            // Passes the current price strings. They are empty until the yearly product details
            // have loaded, so the terms text shows blanks before then.
            txt_terms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open_terms(month_price_year, yearly_price_year);
                }
            });

            // Flag "1" makes open_terms_privacy load the bundled privacy page.
            txt_privarcy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open_terms_privacy("1");
                }
            });
        } catch (Exception Exception) {
            Log.d(Utils.TAG, "setOnClick: Exception e : " + Exception.getMessage());
        }
    }

    /**
     * Picks the SkuDetails for the selected plan and opens the Play purchase sheet; the outcome
     * arrives later in onPurchasesUpdated, not here. For example, after a tap on the yearly row
     * isOneTime is false and isYearlySelected is true, so skuDetails_year is launched.
     */
    private void set_BillingData() {
        try {
            // Set before launching so that repeated taps cannot open a second purchase sheet while
            // one is pending; onPurchasesUpdated clears it.
            if (!isPurchaseClicked) {
                isPurchaseClicked = true;
                if (isOneTime) {
                    // Lifetime purchases set purchase_type to 2 here because the lifetime row
                    // handler does not set it.
                    purchase_type = 2;
                    if (skuDeatils_otp != null) {
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDeatils_otp).build();
                        billingClient.launchBillingFlow(onetimepurchasetable_withoutActivity.this, billingFlowParams);
                    }
                } else {
                    if (isYearlySelected) {
                        if (skuDetails_year != null) {
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails_year).build();
                            billingClient.launchBillingFlow(onetimepurchasetable_withoutActivity.this, billingFlowParams);
                        }
                    } else {
                        if (skuDetails_month != null) {
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails_month).build();
                            billingClient.launchBillingFlow(onetimepurchasetable_withoutActivity.this, billingFlowParams);
                        }
                    }
                }
            }
        } catch (Exception Exception) {
            Log.d(Utils.TAG, "setOnClick:  txt_getyourplan Exception e : " + Exception.getMessage());
        }
    }

    /**
     * Builds a billing client that delivers purchase results to this activity, then opens its
     * connection. Only an OK setup triggers the two product detail queries. On any other setup
     * result the SkuDetails fields stay null and the purchase button launches nothing.
     */
    private void initialization() {
        try {
            // The billing library requires enablePendingPurchases before build. Pending purchases
            // then arrive in a state other than PURCHASED, which handlePurchase skips.
            billingClient = BillingClient.newBuilder(onetimepurchasetable_withoutActivity.this).enablePendingPurchases().setListener(this).build();

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (BillingClient.BillingResponseCode.OK == billingResult.getResponseCode()) {
                        sku_detail();
                        Google_inAppPurchase();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        } catch (Exception Exception) {
            Log.d(Utils.TAG, super.getClass() + " : initialization Exception : " + Exception.getMessage());
        }
    }

    /**
     * Besides binding views, creates the preference wrapper, caches the App instance and sets
     * context to this activity. The more-information label is built from HTML so that the premium
     * subscription part is underlined.
     */
    private void findViews() {
        Pref = new CustomSharedPreference(this);
        mApp = (App) getApplicationContext();
        context = onetimepurchasetable_withoutActivity.this;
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
        tv_otp = findViewById(R.id.tv_otp);
        txt_join = findViewById(R.id.txt_join);
        ll_otp = findViewById(R.id.ll_otp);
        tv_purchase_it = findViewById(R.id.tv_purchase_it);

        txt_on_select_plan = findViewById(R.id.on_select_plan);
        txt_more_information = findViewById(R.id.more_information);
        iv_selected_otp = findViewById(R.id.iv_selected_otp);
        tv_otp_price = findViewById(R.id.tv_otp_price);
        iv_close = findViewById(R.id.iv_close);
        txt_more_information.setText(Html.fromHtml(context.getString(R.string.for_more_information_please_visit) + " <u>" + getString(R.string.premium_subscription) + "</u>."));
    }

    /**
     * Attaches the feature carousel and starts a timer that advances it. The Timer thread cannot
     * touch views, so each tick posts Update to a Handler created here on the main thread, where
     * the page change runs.
     */
    private void SetViewpagerWithTimer() {
        try {
            viewPagerAdapter = new ViewPagerAdapter(context, imageArrayList, tv_ob_titleArrayList, tv_ob_contentArrayList);

            viewPager.setAdapter(viewPagerAdapter);
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    // The wrap is checked before the value is used. With currentPage at 3, a tick
                    // shows page 3 and leaves the counter at 4; the next tick resets it to 0 and
                    // shows the first page again.
                    if (currentPage == 4) {
                        currentPage = 0;
                    }
                    bottomProgressDots(currentPage);
                    // The post-increment shows the current index and then moves the counter. The
                    // page listener added below also redraws the dots when the page changes, so
                    // they are refreshed both here and on selection.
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

            // Manual swipes update the dots through this listener but do not move currentPage, so
            // the next timer tick continues from the timer's own count.
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        } catch (Exception Exception) {
            Log.d(Utils.TAG, super.getClass() + " : SetViewpagerWithTimer Exception : " + Exception.getMessage());

        }
    }

    /**
     * Same timer scheme as the feature carousel, with its own counter and timer. The two carousels
     * advance independently but on the same schedule.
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
            timer_review = new Timer();
            timer_review.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);

            viewPager_review.addOnPageChangeListener(viewPagerPageChangeListener_review);

        } catch (Exception Exception) {
            Log.d(Utils.TAG, super.getClass() + " : SetViewpagerWithTimer Exception : " + Exception.getMessage());

        }
    }

    /**
     * Keeps the feature dots in step with the visible page, whether the page changed by swipe or
     * by the timer.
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
     * Keeps the review dots in step with the visible review page, for both swipes and timer ticks.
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
     * Rebuilds the four dots on every call instead of updating them. All are cleared, recreated at
     * 10 by 10 pixels with 5-pixel margins and tinted with the faded primary colour, then the dot
     * at current_index is retinted with the full primary colour. An index outside 0 to 3 throws
     * inside the try and is only logged, leaving all four dots faded.
     */
    private void bottomProgressDots(int current_index) {
        try {
            LinearLayout dotsLayout = findViewById(R.id.layoutDots1);
            ImageView[] dots = new ImageView[4];

            dotsLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(10, 10));
                params.setMargins(5, 5, 5, 5);
                dots[i].setLayoutParams(params);
                dots[i].setImageResource(R.drawable.shape_circle);
                dots[i].setColorFilter(this.getResources().getColor(R.color.colorPrimaryOpacity30), PorterDuff.Mode.SRC_IN);
                dotsLayout.addView(dots[i]);
            }

            dots[current_index].setImageResource(R.drawable.shape_circle);
            dots[current_index].setColorFilter(this.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        } catch (Exception Exception) {
            Log.d(Utils.TAG, super.getClass() + " : bottomProgressDots Exception : " + Exception.getMessage());

        }
    }

    /**
     * Same as bottomProgressDots but draws into the review carousel's dot row.
     */
    private void bottomProgressDots_review(int current_index) {
        try {
            LinearLayout dotsLayout = findViewById(R.id.layoutDots_review);
            ImageView[] dots = new ImageView[4];

            dotsLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(10, 10));
                params.setMargins(5, 5, 5, 5);
                dots[i].setLayoutParams(params);
                dots[i].setImageResource(R.drawable.shape_circle);
                dots[i].setColorFilter(this.getResources().getColor(R.color.colorPrimaryOpacity30), PorterDuff.Mode.SRC_IN);
                dotsLayout.addView(dots[i]);
            }

            dots[current_index].setImageResource(R.drawable.shape_circle);
            dots[current_index].setColorFilter(this.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        } catch (Exception Exception) {
            Log.d(Utils.TAG, super.getClass() + " : bottomProgressDots Exception : " + Exception.getMessage());

        }
    }

    /**
     * Queries the lifetime product as an in-app item, with the field and label updates wrapped in
     * runOnUiThread. Each returned entry overwrites skuDeatils_otp, the shared currencyCode, the
     * lifetime price label and otp_event_price. Because only one id is requested, only that
     * product's details remain.
     */
    private void Google_inAppPurchase() {
        List<String> skuList = new ArrayList<>();
        skuList.add(ITEM_SKU_OTP);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (SkuDetails skudetail : skuDetailsList) {
                                        String sku = skudetail.getSku();
                                        String price = skudetail.getPrice();
                                        skuDeatils_otp = skudetail;
                                        currencyCode = skudetail.getPriceCurrencyCode();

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

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Results that arrive while isPurchaseClicked is false are dropped without any handling.
        if (isPurchaseClicked) {
            isPurchaseClicked = false;
            // A successful result can carry several purchases, and each goes through
            // handlePurchase separately.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                Bundle bundle = new Bundle();
                bundle.putInt("purchase_cancel", 0);
                alert_dialouge();
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                Pref.setkeyvalue("isPremium", "true");
            }
        }
    }

    /**
     * Queries both subscription ids as SUBS and routes each returned entry by id to the monthly or
     * yearly labels and fields, running each update on the main thread. An id missing from the
     * response leaves its field null and its label unchanged.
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
                            // Process the result.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    String sku = skuDetails.getSku();
                                    String price = skuDetails.getPrice();
                                    if (ITEM_SKU_MONTH.equals(sku)) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                skuDetails_month = skuDetails;
                                                currencyCode = skuDetails.getPriceCurrencyCode();

                                                // Type "0" shows the short price-per-month form. Any
                                                // other value, including the empty one before
                                                // settings arrive, uses the longer label and hides
                                                // both check icons.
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

                                                long priceAmountMicros = skuDetails.getPriceAmountMicros();
                                                // This local hides the currencyCode field for the
                                                // rest of the block; the field was already set on
                                                // the line above.
                                                String currencyCode = skuDetails.getPriceCurrencyCode();  // Get the currency code

                                                // Yearly price spread over twelve months, in whole currency units
                                                long pricePerYearInMinorUnit = priceAmountMicros / 12000000L;

                                                // The text is the currency symbol followed by the
                                                // truncated whole number. For example, a yearly
                                                // price of 59.99 is 59,990,000 micros; divided by
                                                // 12,000,000 that truncates to 4, giving the symbol
                                                // followed by 4.
                                                month_price_year = Currency.getInstance(currencyCode).getSymbol() + pricePerYearInMinorUnit;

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
                                                } catch (Exception e) {

                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Exception Exception) {
                            Log.d(Utils.TAG, "onSkuDetailsResponse: Exception e : " + Exception.getMessage());
                        }
                    }
                });
    }

    /**
     * Receives the callback from the acknowledgePurchase call in handlePurchase; the result is not
     * inspected.
     */
    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

    }

    /**
     * Handles only purchases in the PURCHASED state, so pending ones fall through untouched and
     * unacknowledged. The premium flag and the purchase sync run before the sign-in check, so a
     * buyer without a signed-in user is still marked premium locally.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // formatter produces the day, abbreviated month and year text stored as ex_date.
            @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat("dd/MMM/yyyy");
            @SuppressLint("SimpleDateFormat") DateFormat formatter_nextmonth = new SimpleDateFormat("dd/MM/yyyy");
            Calendar calendar_start = Calendar.getInstance();
            calendar_start.setTime(new Date());

            Pref.setkeyvalue("isPremium", "true");
            Qonversion.getSharedInstance().syncPurchases();

            // Analytics, revenue tags and the Firestore record all need a signed-in user, because
            // for_purchase_details reads that user's uid. Without one, the else branch below just
            // closes the screen.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                Pref.setkeyvalue("Rated", "");
                try {
                    // purchase_num values 2 to 9 each get a numbered event; any other value logs
                    // nothing extra.
                    if (Pref.getintkeyvalue("purchase_num") == 2) {
                        Utils.analytics(context, "OneTimePurchase_complete_2");
                    } else if (Pref.getintkeyvalue("purchase_num") == 3) {
                        Utils.analytics(context, "OneTimePurchase_complete_3");
                    } else if (Pref.getintkeyvalue("purchase_num") == 4) {
                        Utils.analytics(context, "OneTimePurchase_complete_4");
                    } else if (Pref.getintkeyvalue("purchase_num") == 5) {
                        Utils.analytics(context, "OneTimePurchase_complete_5");
                    } else if (Pref.getintkeyvalue("purchase_num") == 6) {
                        Utils.analytics(context, "OneTimePurchase_complete_6");
                    } else if (Pref.getintkeyvalue("purchase_num") == 7) {
                        Utils.analytics(context, "OneTimePurchase_complete_7");
                    } else if (Pref.getintkeyvalue("purchase_num") == 8) {
                        Utils.analytics(context, "OneTimePurchase_complete_8");
                    } else if (Pref.getintkeyvalue("purchase_num") == 9) {
                        Utils.analytics(context, "OneTimePurchase_complete_9");
                    }
                } catch (Exception Exception) {

                }

                // The plan is decided from isOneTime and isYearlySelected as they stand when the
                // result arrives, which is the last row selected before buying.
                if (isOneTime) {
                    Utils.analytics(context, "otpone_onetime_successful");

                    // Lifetime stores the same moment as both start and end, with type onetime,
                    // and writes no ex_date.
                    for_purchase_details(purchase, new Date(), new Date(), "onetime");
                    Utils.singular_customRevenue_tag("otp_without_table_otp", otp_event_price, purchase, currencyCode);
                    try {
                        if (Pref.getintkeyvalue("purchase_num") == 2) {
                            Utils.singular_customRevenue_tag("otp_without_table_otp_2", otp_event_price, purchase, currencyCode);
                            Utils.analytics(context, "otp_without_table_otp_2");
                        } else if (Pref.getintkeyvalue("purchase_num") == 3) {
                            Utils.singular_customRevenue_tag("otp_without_table_otp_3", otp_event_price, purchase, currencyCode);
                            Utils.analytics(context, "otp_without_table_otp_3");
                        } else if (Pref.getintkeyvalue("purchase_num") == 4) {
                            Utils.singular_customRevenue_tag("otp_without_table_otp_4", otp_event_price, purchase, currencyCode);
                            Utils.analytics(context, "otp_without_table_otp_4");
                        } else if (Pref.getintkeyvalue("purchase_num") == 5) {
                            Utils.singular_customRevenue_tag("otp_without_table_otp_5", otp_event_price, purchase, currencyCode);
                            Utils.analytics(context, "otp_without_table_otp_5");
                        } else if (Pref.getintkeyvalue("purchase_num") == 6) {
                            Utils.singular_customRevenue_tag("otp_without_table_otp_6", otp_event_price, purchase, currencyCode);
                            Utils.analytics(context, "otp_without_table_otp_6");
                        } else if (Pref.getintkeyvalue("purchase_num") == 7) {
                            Utils.singular_customRevenue_tag("otp_without_table_otp_7", otp_event_price, purchase, currencyCode);
                            Utils.analytics(context, "otp_without_table_otp_7");
                        } else if (Pref.getintkeyvalue("purchase_num") == 8) {
                            Utils.singular_customRevenue_tag("otp_without_table_otp_8", otp_event_price, purchase, currencyCode);
                            Utils.analytics(context, "otp_without_table_otp_8");
                        } else if (Pref.getintkeyvalue("purchase_num") == 9) {
                            Utils.singular_customRevenue_tag("otp_without_table_otp_9", otp_event_price, purchase, currencyCode);
                            Utils.analytics(context, "otp_without_table_otp_9");
                        }
                    } catch (Exception e) {

                    }
                } else {
                    if (isYearlySelected) {
                        // Yearly expiry is 365 days from now rather than one calendar year. A
                        // period that crosses a leap day therefore ends one day before the same
                        // calendar date.
                        calendar_start.add(Calendar.DATE, 365);
                        Date next_date = calendar_start.getTime();
                        String next_payment_date = formatter.format(next_date);

                        Pref.setkeyvalue("ex_date", next_payment_date);

                        Utils.analytics(context, "otpone_yearly_successful");
                        for_purchase_details(purchase, new Date(), next_date, "premium");

                        Utils.singular_customRevenue_tag("otp_without_table_yearly", yearly_event_price, purchase, currencyCode);
                        try {
                            if (Pref.getintkeyvalue("purchase_num") == 2) {
                                Utils.singular_customRevenue_tag("otp_without_table_yearly_2", yearly_event_price, purchase, currencyCode);
                                Utils.analytics(context, "otp_without_table_yearly_2");
                            } else if (Pref.getintkeyvalue("purchase_num") == 3) {
                                Utils.singular_customRevenue_tag("otp_without_table_yearly_3", yearly_event_price, purchase, currencyCode);
                                Utils.analytics(context, "otp_without_table_yearly_3");
                            } else if (Pref.getintkeyvalue("purchase_num") == 4) {
                                Utils.singular_customRevenue_tag("otp_without_table_yearly_4", yearly_event_price, purchase, currencyCode);
                                Utils.analytics(context, "otp_without_table_yearly_4");
                            } else if (Pref.getintkeyvalue("purchase_num") == 5) {
                                Utils.singular_customRevenue_tag("otp_without_table_yearly_5", yearly_event_price, purchase, currencyCode);
                                Utils.analytics(context, "otp_without_table_yearly_5");
                            } else if (Pref.getintkeyvalue("purchase_num") == 6) {
                                Utils.singular_customRevenue_tag("otp_without_table_yearly_6", yearly_event_price, purchase, currencyCode);
                                Utils.analytics(context, "otp_without_table_yearly_6");
                            } else if (Pref.getintkeyvalue("purchase_num") == 7) {
                                Utils.singular_customRevenue_tag("otp_without_table_yearly_7", yearly_event_price, purchase, currencyCode);
                                Utils.analytics(context, "otp_without_table_yearly_7");
                            } else if (Pref.getintkeyvalue("purchase_num") == 8) {
                                Utils.singular_customRevenue_tag("otp_without_table_yearly_8", yearly_event_price, purchase, currencyCode);
                                Utils.analytics(context, "otp_without_table_yearly_8");
                            } else if (Pref.getintkeyvalue("purchase_num") == 9) {
                                Utils.singular_customRevenue_tag("otp_without_table_yearly_9", yearly_event_price, purchase, currencyCode);
                                Utils.analytics(context, "otp_without_table_yearly_9");
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        // The monthly record requires purchase_type 1, which only the monthly row
                        // click sets.
                        if (purchase_type == 1) {
                            // Monthly expiry is a fixed 30 days ahead, not one calendar month, so
                            // the end day of the month differs from the purchase day whenever the
                            // month is not 30 days long.
                            calendar_start.add(Calendar.DATE, 30);
                            Date next_date = calendar_start.getTime();
                            String next_payment_date = formatter.format(next_date);

                            Pref.setkeyvalue("ex_date", next_payment_date);

                            Utils.analytics(context, "otpone_monthly_successful");
                            for_purchase_details(purchase, new Date(), next_date, "premium");

                            Utils.singular_customRevenue_tag("otp_without_table_monthly", monthly_event_price, purchase, currencyCode);
                            try {
                                if (Pref.getintkeyvalue("purchase_num") == 2) {
                                    Utils.singular_customRevenue_tag("otp_without_table_monthly_2", monthly_event_price, purchase, currencyCode);
                                    Utils.analytics(context, "otp_without_table_monthly_2");
                                } else if (Pref.getintkeyvalue("purchase_num") == 3) {
                                    Utils.singular_customRevenue_tag("otp_without_table_monthly_3", monthly_event_price, purchase, currencyCode);
                                    Utils.analytics(context, "otp_without_table_monthly_3");
                                } else if (Pref.getintkeyvalue("purchase_num") == 4) {
                                    Utils.singular_customRevenue_tag("otp_without_table_monthly_4", monthly_event_price, purchase, currencyCode);
                                    Utils.analytics(context, "otp_without_table_monthly_4");
                                } else if (Pref.getintkeyvalue("purchase_num") == 5) {
                                    Utils.singular_customRevenue_tag("otp_without_table_monthly_5", monthly_event_price, purchase, currencyCode);
                                    Utils.analytics(context, "otp_without_table_monthly_5");
                                } else if (Pref.getintkeyvalue("purchase_num") == 6) {
                                    Utils.singular_customRevenue_tag("otp_without_table_monthly_6", monthly_event_price, purchase, currencyCode);
                                    Utils.analytics(context, "otp_without_table_monthly_6");
                                } else if (Pref.getintkeyvalue("purchase_num") == 7) {
                                    Utils.singular_customRevenue_tag("otp_without_table_monthly_7", monthly_event_price, purchase, currencyCode);
                                    Utils.analytics(context, "otp_without_table_monthly_7");
                                } else if (Pref.getintkeyvalue("purchase_num") == 8) {
                                    Utils.singular_customRevenue_tag("otp_without_table_monthly_8", monthly_event_price, purchase, currencyCode);
                                    Utils.analytics(context, "otp_without_table_monthly_8");
                                } else if (Pref.getintkeyvalue("purchase_num") == 9) {
                                    Utils.singular_customRevenue_tag("otp_without_table_monthly_9", monthly_event_price, purchase, currencyCode);
                                    Utils.analytics(context, "otp_without_table_monthly_9");
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }
            else {
                // Without a signed-in user nothing is recorded remotely and the screen closes.
                // finish does not stop this method, so the acknowledgement below still runs.
                finish();
            }

            // Play refunds purchases that are not acknowledged within three days. Purchases
            // already acknowledged are skipped, so the call is made only once per purchase.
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
     * Sets the stored premium flag to false before building the dialog. The dialog is shown only
     * while the activity is not finishing, so a result arriving during close does not attach a
     * dialog to a closing window.
     */
    private void alert_dialouge() {
        Pref.setkeyvalue("isPremium", "false");

        AlertDialog.Builder builder = new AlertDialog.Builder(onetimepurchasetable_withoutActivity.this);
        builder.setTitle(getString(R.string.str_purchase_failed));
        builder.setMessage(getString(R.string.str_purchase_failed_message));
        builder.setPositiveButton(getString(R.string.str_retry), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Retry can launch again because onPurchasesUpdated cleared isPurchaseClicked
                // before this dialog opened.
                set_BillingData();
            }
        });
        builder.setNegativeButton(getString(R.string.str_feedback), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Feedback needs a connection; offline, the no-internet dialog opens instead.
                if (Utils.isConnected(context)) {

                    try {
                        String gmailFlag = "";
                        String Osversion = Build.VERSION.RELEASE;
                        String model = Build.MODEL;
                        // Signed-in users get their uid appended to the device details block,
                        // while anonymous users get the block without it.
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                            FirebaseUser fuser = FirebaseAuth.getInstance().getCurrentUser();
                            gmailFlag = "\n\n" +
                                    context.getResources()
                                            .getString(R.string.please_do_not_remove_this_portion) +
                                    "\n\nProduct Name:  Fasting App\n\napp_version:39\nos_version:Android " + Osversion + "\nmodel:" + model + "\nuser_id:" +
                                    fuser.getUid() +
                                    "\n\n";
                        } else {  // for anonymous user
                            gmailFlag = "\n\n" +
                                    context.getResources()
                                            .getString(R.string.please_do_not_remove_this_portion) +
                                    "\n\nProduct Name:  Fasting App\n\napp_version:39\nos_version:Android " + Osversion + "\nmodel:" + model;
                        }

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@appmaker.example"});
                        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_TEXT, gmailFlag);
                        intent.setType("text/html");
                        // The send intent is restricted to a single mail app package through
                        // setPackage and then wrapped in a chooser.
                        intent.setPackage("com.google.android.gm");
                        context.startActivity(Intent.createChooser(intent, "Send mail"));
                    } catch (Exception Exception) {
                        Log.d(Utils.TAG, super.getClass() + " : layout feedback exception : " + Exception.getMessage());
                    }
                } else {
                    Utils.open_noInternetDialog(context);
                }
            }
        });
        AlertDialog alert = builder.create();
        if (!isFinishing()) {
            alert.show();
        }
    }

    /**
     * Writes the purchase into the user's details document with update, and Firestore's update
     * fails when the document does not already exist. Success and failure both finish the
     * activity, which is what closes the screen after a signed-in purchase. A null current user
     * throws at getUid; that is caught and logged, and the screen stays open.
     */
    private void for_purchase_details(Purchase purchase, Date start_date, Date end_date, String type) {
        try {
            Map<String, Object> user = new HashMap<>();
            user.put("memberShip", "inAppPurchase");
            user.put("premiumStart", start_date);
            user.put("premiumEnd", end_date);
            user.put("premiumStatus", true);
            user.put("premiumType", type);
            user.put("receipt", purchase.getPurchaseToken());
            user.put("orderid", purchase.getOrderId());

            FirebaseUser fuser = FirebaseAuth.getInstance().getCurrentUser();
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            String uid = fuser.getUid();
            db.collection("User_Data").document(uid).collection("User_Details").document(uid).update(user)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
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
            Log.d(Utils.TAG, super.getClass() + ": for_purchase_details: Exception e : " + e.getMessage());
        }
    }

    /**
     * Called from the restore label; the verification itself runs in the shared Utils helper.
     */
    public void check_date() {
        if (!Utils.check_pref(this, "onetimepurchase")) { // verify only when the one-time purchase flag is not set
            Log.d(Utils.TAG, "check_date: retuen false  onetimepurchase ");
            VerifyPurchase();
        }
    }

    public void VerifyPurchase() {
        new Utils().VerifyPurchase(context, true);
    }

    /**
     * Shows a dialog anchored to the bottom, spanning the screen width, with a WebView that loads
     * a bundled asset page. Flag "1" loads privacy and "0" loads terms; any other flag shows the
     * dialog with nothing loaded.
     */
    private void open_terms_privacy(String flag) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.termsprivacy_fragment);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);
            // Copies the window's current attributes first, so that only width, height, gravity
            // and animation change and the rest keep their values.
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wmlp.gravity = Gravity.BOTTOM;
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(wmlp);

            final TextView txt_label = dialog.findViewById(R.id.txt_label);
            final TextView txt_close = dialog.findViewById(R.id.txt_close);
            WebView web_data = dialog.findViewById(R.id.web_data);

            if (flag.equals("1")) {
                txt_label.setText(getString(R.string.privacy));
                web_data.loadUrl("file:///android_asset/privacy.html");
            } else if (flag.equals("0")) {
                txt_label.setText(getString(R.string.terms_of_use));
                web_data.loadUrl("file:///android_asset/terms.html");
            }

            txt_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception Exception) {

        }

    }

    /**
     * Full-screen dialog that closes from its back icon. It shows the premium terms text built
     * from the two price strings exactly as passed in.
     */
    private void open_terms(String monthly_price, String year_price) {
        try {
            Utils.convertLanguage(this);
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.premium_terms);

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            wmlp.gravity = Gravity.BOTTOM;
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(wmlp);

            ImageView iv_back = dialog.findViewById(R.id.iv_back);
            TextView txt_data = dialog.findViewById(R.id.txt_data);

            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The monthly line prints monthly_price, which the terms click fills from
            // month_price_year. That is the yearly price divided by twelve, not the monthly
            // product's price.
            String string = getString(R.string.str_terms_start_text) +
                    year_price + " " + getString(R.string.str_yearly) + "\n" +
                    monthly_price + " " + getString(R.string.str_monthly) +
                    " \n\n " +
                    getString(R.string.str_temrs_part_one) + "https://appmaker.example/privacy-policy.html" + getString(R.string.str_temrs_part_sec);

            txt_data.setText(string);
            dialog.show();
        } catch (Exception Exception) {

        }
    }

    /**
     * Requests remote settings through Retrofit. The callback re-parses the Gson object's text
     * with org.json to read subsriptionType and delayTime. Offline, the no-internet dialog opens
     * instead, neither value changes and no close timer starts.
     */
    public void check_subsriptionType() {
        try {
            if (Utils.isConnected(context)) {

                Call<com.google.gson.JsonObject> call = RetrofitClient.getInstance().getApi().Fasting_android();
                call.enqueue(new Callback<com.google.gson.JsonObject>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<com.google.gson.JsonObject> call, @NonNull Response<com.google.gson.JsonObject> response) {
                        try {
                            if (response.body() != null) {
                                com.google.gson.JsonObject jsonObject = response.body();
                                String jsonData = jsonObject.toString();

                                JSONObject data = new JSONObject(jsonData);
                                if (data.has("subsriptionType")) {
                                    // Replaces the value only when the key is present. Labels
                                    // already drawn are not redrawn; only later clicks and product
                                    // detail callbacks read the new value.
                                    subsriptionType = data.getString("subsriptionType");
                                }

                                if (data.has("delayTime")) {
                                    delayTime = data.getString("delayTime");
                                    // "0" shows the close button at once. Any other value is
                                    // treated as seconds by setTimer, and a non-numeric value also
                                    // ends with the button visible through setTimer's catch.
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
                    public void onFailure(@NonNull Call<com.google.gson.JsonObject> call, @NonNull Throwable t) {
                        Log.d(Utils.TAG, "response data : onFailure : " + t.getMessage());
                    }
                });


            } else {
                Utils.open_noInternetDialog(context);
            }
        } catch (Exception Exception) {
            Log.d(Utils.TAG, "App: Exception e :" + Exception.getMessage());
        }
    }

    /**
     * An exception from the default back handling is logged instead of propagating.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception exception) {
            Log.d(Utils.TAG, "onBackPressed: Exception e :" + exception.getMessage());
        }

    }

    /**
     * Converts seconds to milliseconds and counts down in one-second ticks, showing the close
     * button when the countdown finishes; "5" gives 5000 ms. A value that Long.parseLong rejects
     * lands in the catch, which shows the button at once.
     */
    private void setTimer(String time) {
        try {
            Log.d(Utils.TAG, "setTimer: delayTime" + time);
            // Delay in milliseconds
            long startTimeInMillis = Long.parseLong(time) * 1000;

            // Create a new CountDownTimer instance
            CountDownTimer countDownTimer = new CountDownTimer(startTimeInMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // This method is called every 1000ms (1 second)
                }

                @Override
                public void onFinish() {
                    // This method is called when the timer finishes
                    iv_close.setVisibility(View.VISIBLE);
                }
            };

            // Start the countdown timer
            countDownTimer.start();
        } catch (Exception e) {
            iv_close.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pager for the review texts; each page shows a title and a description taken from the two
     * lists at the same index. getCount uses the outer activity's image list, which setData fills
     * with four entries, matching the four reviews.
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
            return imageArrayList.size();
        }

        @SuppressLint("SetTextI18n")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The inflater is looked up on every page creation. Inflating without attaching and
            // then adding the view explicitly lets instantiateItem return that same view as the
            // page key.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.layout_viewpager_review, container,
                    false);
            TextView title_text = view.findViewById(R.id.txt_fasting_label);
            TextView subtitle_text = view.findViewById(R.id.txt_fasting_description);

            title_text.setText(title_.get(position));
            subtitle_text.setText(review_.get(position));

            container.addView(view);

            return view;
        }

        /**
         * The page key is the view itself, so destroyItem removes it directly and isViewFromObject
         * compares by identity.
         */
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
     * Feature pager holding the same list objects filled in setData; each page loads its drawable
     * through Glide.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        Context context;
        ArrayList<Integer> imageArrayList;
        ArrayList<String> tv_ob_contentArrayList;
        ArrayList<String> tv_ob_titleArrayList;
        private LayoutInflater layoutInflater;

        public ViewPagerAdapter(Context context, ArrayList<Integer> imageArrayList,
                                ArrayList<String> tv_ob_titleArrayList, ArrayList<String> tv_ob_contentArrayList) {
            this.imageArrayList = imageArrayList;
            this.tv_ob_titleArrayList = tv_ob_titleArrayList;
            this.tv_ob_contentArrayList = tv_ob_contentArrayList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return imageArrayList.size();
        }

        @SuppressLint("SetTextI18n")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.layout_onboarding_viewpager_primium_onetime, container,
                    false);
            ImageView imageView = view.findViewById(R.id.iv_ob);
            TextView title_text = view.findViewById(R.id.tv_ob_title);
            TextView subtitle_text = view.findViewById(R.id.tv_ob_body);

            Glide.with(view).load(imageArrayList.get(position)).into(imageView);
            title_text.setText(tv_ob_titleArrayList.get(position));
            subtitle_text.setText(tv_ob_contentArrayList.get(position));

            // Title and body are filled but then hidden, so each feature page shows only its
            // image.
            title_text.setVisibility(View.GONE);
            subtitle_text.setVisibility(View.GONE);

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
}
