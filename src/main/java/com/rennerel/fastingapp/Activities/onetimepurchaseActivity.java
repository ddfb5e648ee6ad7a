/*
 * Shows a paywall that offers a lifetime purchase and monthly or yearly subscriptions through
 * Google Play Billing, with a five-minute countdown, two auto-scrolling carousels and two
 * expandable FAQ answers. onCreate binds views first, then starts the billing connection, then
 * builds the UI. When the connection succeeds, two asynchronous product-detail queries fill the
 * price labels and store SkuDetails in fields. A remote subsriptionType flag, also fetched
 * asynchronously, chooses how prices and tick icons are laid out. Plan rows set the shared flags
 * isOneTime, isYearlySelected and purchase_type; the purchase button launches the matching billing
 * flow, and onPurchasesUpdated passes results to handlePurchase, which marks premium locally,
 * writes the purchase to Firestore, logs analytics and acknowledges it. Fields such as
 * currencyCode and the *_event_price strings are written by those callbacks and read later, so
 * their values depend on which response arrived last.
 */
package com.rennerel.fastingapp.Activities;

import static com.rennerel.fastingapp.Utils.Utils.TAG;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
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
 * Registers itself with the billing client both as the listener for purchase results and as the
 * callback for acknowledgements, so both arrive on these overrides rather than on separate
 * objects.
 */
public class onetimepurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    //Google
    static final String ITEM_SKU_OTP_20 = "com.rennerel.fastingapp.onetime20";
    /**
     * The two one-time ids are alternatives: Google_inAppPurchase requests exactly one of them,
     * depending on Utils.isExpensiveTagOn. The monthly and yearly ids below are subscriptions that
     * sku_detail queries together.
     */
    static final String ITEM_SKU_OTP_50 = "com.rennerel.fastingapp.onetime50";
    static final String ITEM_SKU_MONTH = "com.rennerel.fasting.monthly";
    static final String ITEM_SKU_YEAR = "com.rennerel.fasting.yearly";
    //Static Value Initialization
    private final long DELAY_MS = 200;
    /**
     * Carousel timing shared by both pagers: the first auto-advance comes 200 ms after scheduling,
     * then one every 2500 ms.
     */
    private final long PERIOD_MS = 2500;
    //Variable Declarations
    Date current_date;
    ImageView ic_selected_monthly,ic_selected_yearly,iv_add_one,iv_add_two,iv_remove_one,iv_remove_two,iv_selected_otp,iv_close_two;
    TextView answer_one,answer_two,tv_minute,tv_minute_toolbar,tv_second,tv_second_toolbar,tv_too_late_again,txt_first_year,txt_save_label,txt_sec_year,txt_first_month,txt_sec_month;
    TextView tv_label_faqs,txt_join,tv_otp,tv_purchase_it,txt_restore,txt_terms,txt_privarcy,txt_more_information,txt_on_select_plan,tv_otp_price;
    LinearLayout question_one,question_two,tv_timer_seond;
    RelativeLayout rl_lifetimepremiumum,ll_otp,rl_monthly,rl_yearly,rl_toolbar,layout_timer;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;
    /**
     * The countdown tick is kept in a field so onBackPressed and the close icon can remove it from
     * handler; it stays null if countDownTimer never builds it.
     */
    private  Runnable runnable;
    /**
     * The next page index each carousel timer will show. It cycles 0..3 and is independent of
     * pages the user swipes to, so a timer tick after a manual swipe jumps back to the timer's own
     * sequence.
     */
    int currentPage = 0,currentPage_review=0;
    /**
     * Carousel content, filled in setData before the adapters are created; all five lists are
     * built with four entries, matching the hard-coded 4 used for page wrapping and dots.
     */
    private ArrayList<Integer> imageArrayList = new ArrayList<>();
    private ArrayList<String> tv_ob_titleArrayList = new ArrayList<>();
    private ArrayList<String> tv_ob_contentArrayList = new ArrayList<>();
    private ArrayList<String> titel_ = new ArrayList<>();
    private ArrayList<String> review_ = new ArrayList<>();
    ViewPagerAdapter viewPagerAdapter;
    ViewPagerAdapter_review viewPagerAdapter_review;
    private ViewPager viewPager;
    private ViewPager viewPager_review;
    private Timer timer,timer_review;

    /**
     * Together with isOneTime, this records the selected plan; handlePurchase reads the same flags
     * later to decide which expiry date and analytics event to record.
     */
    private boolean isYearlySelected = false;
    /**
     * Starts true, so pressing the purchase button before tapping any plan row launches the
     * one-time product.
     */
    private boolean isOneTime = true;
    /**
     * subsriptionType stays "" until check_subsriptionType's response arrives; the click handlers
     * act only on "0" or "1". The two price strings are used only in the terms dialog and are
     * filled by the yearly SKU callback.
     */
    String month_price_year = "",yearly_price_year = "",currencyCode = "",subsriptionType = "";
    /**
     * FAQ expand state per question: 0 collapsed, 1 expanded.
     */
    int tag_one = 0,tag_two = 0;
    /**
     * 1 means monthly and 0 means yearly, set by the plan rows; 2 is set when the one-time flow
     * launches. handlePurchase records a monthly purchase only when this is 1.
     */
    int purchase_type = 2;
    /**
     * Display prices kept as analytics revenue values; they remain "0" if the matching SKU details
     * never arrive before a purchase.
     */
    String monthly_event_price = "0";
    String yearly_event_price = "0";
    String otp_event_price = "0";
    /**
     * Created and connected in initialization; every query, launch and acknowledgement goes
     * through this one client.
     */
    private BillingClient billingClient;
    Context context;
    /**
     * Created during activity construction, so it is bound to the main thread; the countdown posts
     * itself here every second.
     */
    private Handler handler = new Handler();
    /**
     * Blocks a second launch while a flow is in progress. It is set before launching and cleared
     * only in onPurchasesUpdated, which also ignores any update that arrives while it is false.
     */
    private boolean isPurchaseClicked = false;
    CustomSharedPreference Pref;
    App mApp;
    /**
     * Each stays null until its query returns; set_BillingData silently skips a launch when the
     * needed one is still null.
     */
    SkuDetails skuDetails_month,skuDetails_year,skuDeatils_otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViews must run before the other two setup calls because it assigns context, Pref and
        // every view that they use.
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_one_time_purchase_activity);
        findViews();
        initialization();
        setData();
    }

    /**
     * Builds the screen's content and listeners. Any exception aborts the rest of the setup and is
     * only logged, so a failure early in the method leaves the later listeners unattached.
     */
    private void setData() {
        try {
            Utils.analytics(context,"oneTime_purchase");

            // Asynchronous: it only enqueues the request, so subsriptionType is usually still ""
            // while the rest of this method runs.
            check_subsriptionType();

            // The lists must be filled before SetViewpagerWithTimer creates the adapters that read
            // them.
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

            // Titles and reviews are paired by index, so each add to titel_ must be matched by one
            // to review_.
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

            setOnClick();

            // The countdown is anchored to the moment the screen opens; current_date is taken
            // right after and is used as the start time by each tick.
            Date fasting_End_date = Calendar.getInstance().getTime();

            current_date = new Date();

            countDownTimer(fasting_End_date);

            // Toggles the collapsed-toolbar timer as the app bar scrolls. isShow makes the
            // expanded-state branch run once per transition instead of on every offset change.
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                boolean isShow = true;
                int scrollRange = -1;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // Read lazily because the total scroll range is only known after layout; -1
                    // marks it as not yet measured.
                    if (scrollRange == -1) {
                        scrollRange = appBarLayout.getTotalScrollRange();
                    }
                    // verticalOffset runs from 0 (expanded) down to minus the scroll range, so the
                    // sum is 0 only when fully collapsed. For example, with a range of 600 an
                    // offset of -600 shows the toolbar timer.
                    if (scrollRange + verticalOffset == 0) {

                        tv_too_late_again.setVisibility(View.VISIBLE);
                        iv_close_two.setVisibility(View.VISIBLE);
                        tv_timer_seond.setVisibility(View.VISIBLE);

                        iv_close_two.bringToFront();

                        isShow = true;
                    } else if (isShow) {
                        iv_close_two.bringToFront();
                        iv_close_two.setVisibility(View.VISIBLE);
                        tv_too_late_again.setVisibility(View.GONE);
                        tv_timer_seond.setVisibility(View.GONE);
                        isShow = false;
                    }
                }
            });

            question_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The 0/1 tag flips on each tap; the plus icon goes INVISIBLE instead of GONE
                    // so the row keeps its width while the minus icon shows.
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
            question_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

        }catch (Exception e)
        {
            Log.d(TAG, "setData: Exception e :"+e.getMessage());
        }
    }

    /**
     * Starts a five-minute countdown measured from current_date and closes the screen when it runs
     * out. It returns without starting when current_date is later than the given date.
     */
    private void countDownTimer(Date countDownDate) {
        try {
            if (current_date.after(countDownDate)) {
                return;
            }else{
                //minutes part of the difference, subtracted from the 5 minute window
                long milliseconds = countDownDate.getTime() - current_date.getTime();
                // Keeps only the whole-minutes part of the gap (mod 60). It is then subtracted
                // from 5, so a gap under one minute gives 5 and the tick runnable is built; a
                // negative result sends the user on to the main flow.
                milliseconds = milliseconds / 60000 % 60;
                milliseconds = 5 - milliseconds ;
                if(milliseconds > -1){
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            try
                            {//creating a handler so that we can make the 1 second interval
                                // Reposts itself before doing any work, so the next tick is
                                // scheduled even if the body throws. Every exit path below must
                                // remove the callback to stop the loop.
                                handler.postDelayed(this, 1000);

                                //getting the current date
                                Date currentDate = Calendar.getInstance().getTime();

                                //if the start date lies in the future we will simply stop the handler
                                if (current_date.after(currentDate)) {
                                    // Stops the loop when the start time is later than the device
                                    // clock, for example after the clock is changed backwards.
                                    handler.removeCallbacks(this);
                                    handler.removeMessages(0);

                                    return;
                                } else {

                                    //creating a timer from  the difference in milliseconds

                                    long millis = currentDate.getTime() - current_date.getTime();

                                    // Worked example: 75,000 ms elapsed gives minute 1,
                                    // total_sec_inverse 60 - 15 = 45 and total_minute_inverse 3,
                                    // so both timers show 03:45.
                                    long minute = millis / 60000 % 60;

                                    long total_sec_inverse = 60 - millis / 1000 % 60;
                                    long total_minute_inverse = 4 - minute;

                                    // The value reaches -1 once five full minutes have passed
                                    // (minute 5), and the else branch ends the screen.
                                    if(total_minute_inverse > -1) {

                                        tv_minute.setText(String.format("%02d", total_minute_inverse));
                                        tv_minute_toolbar.setText(String.format("%02d", total_minute_inverse));

                                        tv_second.setText(String.format("%02d", total_sec_inverse));
                                        tv_second_toolbar.setText(String.format("%02d", total_sec_inverse));

                                    }else{
                                        handler.removeCallbacks(this);
                                        handler.removeMessages(0);
                                        // Both branches remove the tick and finish, so the premium
                                        // check does not change the outcome.
                                        if(!Utils.isPremium(onetimepurchaseActivity.this)){
                                            handler.removeCallbacks(this);
                                            handler.removeMessages(0);
                                            finish();
                                        }else{
                                            handler.removeCallbacks(this);
                                            handler.removeMessages(0);
                                                finish();

                                        }


                                    }
                                }
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    };
                    // A zero delay makes the first tick run on the next main-loop pass, so the
                    // timer text fills almost at once.
                    handler.postDelayed(runnable, 0);
                }else{


                    // Either result of the premium check leads to moveToMain.
                    if(!Utils.isPremium(this)){
                        moveToMain();
                    }else{
                        moveToMain();
                    }


                }

            }
        }catch (Exception e)
        {
            Log.d(TAG, "countDownTimer: Exception e :"+e.getMessage());
        }



    }
    /**
     * Routes the user out of the paywall: to the dashboard when the "isLogin" preference is the
     * string "true", otherwise to the welcome screen. It finishes this activity in both cases.
     */
    private void moveToMain() {
        try {
            if(Pref.getkeyvalue("isLogin").equals("true")){
                startActivity(new Intent(onetimepurchaseActivity.this, maindashboard.class));
                finish();
            }else{
                startActivity(new Intent(onetimepurchaseActivity.this, welcomeActivity.class));
                finish();

            }

        }catch (Exception e)
        {
            Log.d(TAG, "moveToMain: Ex : "+e.getMessage());
        }
    }

    /**
     * Attaches every click listener on the screen. Plan rows change only the selection flags and
     * styling; the purchase itself starts only from rl_lifetimepremiumum.
     */
    private void setOnClick() {


        try {

            txt_more_information.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(onetimepurchaseActivity.this,PremiumTermsActivity.class));
                }
            });


            // Selects the monthly plan: it clears isOneTime, sets purchase_type to 1 and swaps the
            // highlighted row colours.
            rl_monthly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        tv_purchase_it.setText(getString(R.string.str_start_now));
                        isYearlySelected = false;
                        isOneTime = false;
                        purchase_type = 1;

                        // Tick and save-label visibility depend on the remote layout flag. While
                        // subsriptionType is still "" neither branch runs, and those icons keep
                        // their previous state.
                        if(subsriptionType.equals("1"))
                        {
                            txt_save_label.setVisibility(View.GONE);
                            ic_selected_yearly.setVisibility(View.GONE);
                            ic_selected_monthly.setVisibility(View.GONE);
                        }else if(subsriptionType.equals("0"))
                        {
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

                    }catch (Exception e)
                    {

                    }
                }
            });

            // Selects the yearly plan with purchase_type 0. Under subscription type "1" the save
            // label is shown instead of a tick icon.
            rl_yearly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        tv_purchase_it.setText(getString(R.string.str_start_now));
                        isYearlySelected = true;
                        isOneTime = false;
                        purchase_type = 0;

                        if(subsriptionType.equals("1"))
                        {
                            txt_save_label.setVisibility(View.VISIBLE);
                            ic_selected_yearly.setVisibility(View.GONE);
                            ic_selected_monthly.setVisibility(View.GONE);
                        }else if(subsriptionType.equals("0"))
                        {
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

                    }catch (Exception e)
                    {
                        // On any failure the yearly highlight is still applied, so the visible
                        // selection matches isYearlySelected, which was set before the failing
                        // call.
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
            // Selects lifetime. purchase_type is not touched here; set_BillingData sets it to 2
            // when the one-time flow launches.
            ll_otp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

                    }catch (Exception e)
                    {

                    }
                }
            });

            // Stops the countdown first so it cannot call finish on its own while moveToMain is
            // starting the next screen.
            iv_close_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        handler.removeCallbacks(runnable);
                        moveToMain();
                    }catch (Exception e)
                    {
                        Log.d(TAG, "iv_close_two: Exception e :"+e.getMessage());
                    }
                    finish();
                }
            });


            // The single purchase button: it launches the flow for whichever plan the flags
            // currently select.
            rl_lifetimepremiumum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Utils.analytics(context,"subscription_lifetime");
                        set_BillingData();

                    } catch (Exception e) {
                        Log.d(TAG, "setOnClick:  txt_getyourplan Exception e : " + e.getMessage());
                    }
                }
            });

            // Restore runs only when the "onetimepurchase" preference check fails; otherwise the
            // tap does nothing.
            txt_restore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    check_date();
                }
            });
            // Passes the derived per-month price and the yearly price. Both are still "" if the
            // yearly SKU details have not arrived yet.
            txt_terms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    open_terms(month_price_year, yearly_price_year);

                }
            });

            // "1" selects the privacy asset in open_terms_privacy; "0" would select the terms
            // asset.
            txt_privarcy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    open_terms_privacy("1");
                }
            });
        }catch (Exception e)
        {
            Log.d(TAG, "setOnClick: Exception e : "+e.getMessage());
        }

    }

    /**
     * Launches the billing flow for the selected plan: one-time, then yearly, then monthly as the
     * fallback. The flag is set before the null check, so when the SkuDetails are missing no flow
     * starts and later taps do nothing until onPurchasesUpdated resets it.
     */
    private void set_BillingData() {
        try {

            if(!isPurchaseClicked){
                isPurchaseClicked = true;
                if (isOneTime) {
                    purchase_type = 2;
                    if (skuDeatils_otp != null) {
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDeatils_otp)
                                .build();
                        BillingResult responseCode = billingClient.launchBillingFlow(onetimepurchaseActivity.this, flowParams);
                    }
                }else if(isYearlySelected){
                    if (skuDetails_year != null) {
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails_year)
                                .build();
                        BillingResult responseCode = billingClient.launchBillingFlow(onetimepurchaseActivity.this, flowParams);
                    }
                }else{
                    if (skuDetails_month != null) {
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetails_month)
                                .build();
                        BillingResult responseCode = billingClient.launchBillingFlow(onetimepurchaseActivity.this, flowParams);
                    }
                }
            }

        } catch (Exception e) {
            Log.d(TAG, "setOnClick:  txt_getyourplan Exception e : " + e.getMessage());
        }


    }

    private void initialization() {
        try{
            // enablePendingPurchases is required by this library version to build the client.
            // Registering this activity as listener routes every purchase result to
            // onPurchasesUpdated.
            billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Product queries are made only after a successful connection; on any other
                    // response code the SkuDetails fields stay null and purchase taps launch
                    // nothing.
                    if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                        // The billing client is ready; load the product details.
                        sku_detail();
                        Google_inAppPurchase();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        } catch (Exception e) {
            Log.d(TAG, getClass() + " : initialization Exception : " + e.getMessage());
        }
    }

    /**
     * Besides binding views, assigns Pref, mApp and context, which later methods use without null
     * checks.
     */
    private void findViews() {
        Pref = new CustomSharedPreference(this);
        mApp = (App) getApplicationContext();
        context = onetimepurchaseActivity.this;

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager_review = (ViewPager) findViewById(R.id.viewPager_review);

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

        collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        appBarLayout = findViewById(R.id.appBarLayout);

        rl_toolbar = findViewById(R.id.rl_toolbar);

        question_one = findViewById(R.id.question_one);
        question_two = findViewById(R.id.question_two);

        answer_one = findViewById(R.id.answer_one);
        answer_two = findViewById(R.id.answer_two);

        iv_add_one = findViewById(R.id.iv_add_one);
        iv_remove_one = findViewById(R.id.iv_remove_one);

        iv_add_two = findViewById(R.id.iv_add_two);
        iv_remove_two = findViewById(R.id.iv_remove_two);

        tv_otp = findViewById(R.id.tv_otp);
        tv_minute = findViewById(R.id.tv_minute);
        tv_minute_toolbar = findViewById(R.id.tv_minute_toolbar);
        tv_second = findViewById(R.id.tv_second);
        tv_second_toolbar = findViewById(R.id.tv_second_toolbar);
        txt_join = findViewById(R.id.txt_join);
        tv_label_faqs = findViewById(R.id.tv_label_faqs);
        tv_too_late_again = findViewById(R.id.tv_too_late_again);
        ll_otp = findViewById(R.id.ll_otp);
        tv_purchase_it = findViewById(R.id.tv_purchase_it);

        txt_on_select_plan = findViewById(R.id.on_select_plan);
        txt_more_information = findViewById(R.id.more_information);
        iv_selected_otp = findViewById(R.id.iv_selected_otp);

        iv_close_two = findViewById(R.id.iv_close_two);
        tv_timer_seond = findViewById(R.id.tv_timer_seond);

        tv_otp_price = findViewById(R.id.tv_otp_price);

        layout_timer = findViewById(R.id.layout_timer);

        // Html.fromHtml is used so the <u> tags underline the premium subscription link text.
        txt_more_information.setText(Html.fromHtml(context.getString(R.string.for_more_information_please_visit) + " <u>" + getString(R.string.premium_subscription) + "</u>."));

    }

    /**
     * Binds the feature carousel and advances it on a timer. The Timer fires on its own background
     * thread, so each tick posts Update to a Handler created here on the main thread, where
     * ViewPager changes must happen.
     */
    private void SetViewpagerWithTimer() {
        try {
            viewPagerAdapter = new ViewPagerAdapter(context, imageArrayList,tv_ob_titleArrayList,tv_ob_contentArrayList);
            viewPager.setAdapter(viewPagerAdapter);
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                @Override
                public void run() {
                    // Wraps after the fourth page. The post-increment on setCurrentItem shows the
                    // current index and then advances it: at 3 it shows page 3, becomes 4, and the
                    // next tick resets it to 0.
                    if (currentPage == 4) {
                        currentPage = 0;
                    }
                    bottomProgressDots(currentPage);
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
            // Also redraws the dots when the user swipes, since the timer only redraws them on its
            // own ticks.
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        } catch (Exception e) {
            Log.d(TAG, getClass() + " : SetViewpagerWithTimer Exception : " + e.getMessage());
        }
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            bottomProgressDots(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    };


    /**
     * Same auto-advance scheme as the feature carousel, driven by currentPage_review and
     * timer_review, for the review pager.
     */
    private void SetViewpagerWithTimer_review() {
        try {
            viewPagerAdapter_review = new ViewPagerAdapter_review(context, titel_,review_);
            viewPager_review.setAdapter(viewPagerAdapter_review);
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                @Override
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
        } catch (Exception e) {
            Log.d(TAG, getClass() + " : SetViewpagerWithTimer Exception : " + e.getMessage());
        }
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener_review = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            bottomProgressDots_review(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    };

    /**
     * Rebuilds the four indicator dots from scratch on every call: all are tinted with the faded
     * primary colour, then the one at current_index gets the full primary colour. An index outside
     * 0..3 throws, which is caught and logged.
     */
    private void bottomProgressDots(int current_index) {
        try {
            LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.layoutDots1);
            TextView[] dots = new TextView[4];
            ImageView[] imageViews = new ImageView[4];
            dotsLayout.removeAllViews();

            // The loop count comes from the length of the dots array, which is 4.
            for (int i = 0; i < dots.length; i++) {

                imageViews[i] = new ImageView(this);
                // These sizes are raw pixels, not dp, so the dots look smaller on denser screens.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(10, 10));
                params.setMargins(5, 5, 5, 5);
                imageViews[i].setLayoutParams(params);
                imageViews[i].setImageResource(R.drawable.shape_circle);
                imageViews[i].setColorFilter(getResources().getColor(R.color.colorPrimaryOpacity30), PorterDuff.Mode.SRC_IN);
                dotsLayout.addView(imageViews[i]);
            }

            if (imageViews.length > 0) {
                imageViews[current_index].setImageResource(R.drawable.shape_circle);
                imageViews[current_index].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            }
        } catch (Exception e) {
            Log.d(TAG, getClass() + " : bottomProgressDots Exception : " + e.getMessage());
        }
    }

    /**
     * Same as bottomProgressDots, but for the review pager's dot row.
     */
    private void bottomProgressDots_review(int current_index) {
        try {
            LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.layoutDots_review);
            TextView[] dots = new TextView[4];
            ImageView[] imageViews = new ImageView[4];
            dotsLayout.removeAllViews();

            for (int i = 0; i < dots.length; i++) {

                imageViews[i] = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(10, 10));
                params.setMargins(5, 5, 5, 5);
                imageViews[i].setLayoutParams(params);
                imageViews[i].setImageResource(R.drawable.shape_circle);
                imageViews[i].setColorFilter(getResources().getColor(R.color.colorPrimaryOpacity30), PorterDuff.Mode.SRC_IN);
                dotsLayout.addView(imageViews[i]);
            }

            if (imageViews.length > 0) {
                imageViews[current_index].setImageResource(R.drawable.shape_circle);
                imageViews[current_index].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            }
        } catch (Exception e) {
            Log.d(TAG, getClass() + " : bottomProgressDots Exception : " + e.getMessage());
        }
    }

    /**
     * Queries the price of the single one-time product and stores its details for the purchase
     * button.
     */
    private void Google_inAppPurchase() {
        List<String> skuList = new ArrayList<>();
        // Only one of the two one-time ids is requested, so skuDeatils_otp and the shown price
        // always refer to that id.
        if (Utils.isExpensiveTagOn(context))
        {
            skuList.add(ITEM_SKU_OTP_50);
        }
        else
        {
            skuList.add(ITEM_SKU_OTP_20);
        }
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // The billing callback may arrive off the main thread, so the view updates
                        // are moved to the UI thread below.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && skuDetailsList != null) {



                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        String sku = skuDetails.getSku();
                                        String price = skuDetails.getPrice();

                                        // Each element overwrites the field; with a single
                                        // requested id the list has at most that one entry.
                                        skuDeatils_otp = skuDetails;
                                        // Shared with the subscription callback; whichever
                                        // response is handled last decides the currency passed
                                        // with revenue events in handlePurchase.
                                        currencyCode = skuDetails.getPriceCurrencyCode();
                                        tv_otp_price.setText(price);

                                        try{
                                            otp_event_price = price;
                                        }catch (Exception e)
                                        {

                                        }


                                    }
                                }
                            });

                        }
                    }
                });
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

    }

    /**
     * Handles every purchase result from the billing client, but only while isPurchaseClicked is
     * set, and resets the flag so the next tap can launch again.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if(isPurchaseClicked){
            isPurchaseClicked = false;
            // A null list with an OK code does nothing here.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Handle an error caused by a user cancelling the purchase flow.
                Bundle params = new Bundle();
                params.putInt("purchase_cancel", 0);
                // A user cancel opens the failure dialog, whose retry calls set_BillingData again;
                // that works because the flag was just cleared.
                alert_dialouge();
            } else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
            {
                // An already-owned product only sets the local premium flag; nothing is written to
                // Firestore and the screen stays open.
                Pref.setkeyvalue("isPremium", "true");
            }
        }
    }

    /**
     * Queries both subscription products in one call and fills each plan row when its details
     * arrive, using the layout chosen by subsriptionType at that moment. The labels are not
     * redrawn if the flag arrives later.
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
                        // The result is logged before any checks, so failed queries also show up
                        // in the log.
                        Log.d(TAG, "billingResult :: "+billingResult.toString());
                        try
                        {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                    && skuDetailsList != null) {
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    String sku = skuDetails.getSku();
                                    String price = skuDetails.getPrice();
                                    if (ITEM_SKU_MONTH.equals(sku)) {
                                        runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                skuDetails_month = skuDetails;
                                                currencyCode = skuDetails.getPriceCurrencyCode();
                                                // "0" gives a price/month label with a
                                                // billed-monthly subline; any other value, including
                                                // a flag that has not loaded yet, uses the longer
                                                // label and hides both tick icons.
                                                if(subsriptionType.equals("0"))
                                                {
                                                    txt_first_month.setText(price+ "/" + getString(R.string.str_month));
                                                    txt_sec_month.setText(getString(R.string.ste_billed_monthly));
                                                }else{
                                                    txt_first_month.setText(getString(R.string.str_monthly) + " - " + price + "/ " + getString(R.string.str_month_sec));
                                                    txt_sec_month.setText( price + "/ " + getString(R.string.str_month_sec));
                                                    ic_selected_yearly.setVisibility(View.GONE);
                                                    ic_selected_monthly.setVisibility(View.GONE);
                                                }

                                                try{
                                                    monthly_event_price = price;

                                                }catch (Exception e)
                                                {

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

                                                // priceAmountMicros is the price times 1,000,000, so
                                                // dividing by 12,000,000 gives a whole-unit monthly
                                                // figure with the fraction dropped. For example,
                                                // 59,990,000 micros gives 4, shown with the currency
                                                // symbol.
                                                month_price_year = Currency.getInstance(skuDetails.getPriceCurrencyCode()).getSymbol() + skuDetails.getPriceAmountMicros() / 12000000L;
                                                currencyCode = skuDetails.getPriceCurrencyCode();
                                                if(subsriptionType.equals("0"))
                                                {
                                                    txt_first_year.setText(price+"/ " +getString(R.string.str_year));
                                                    txt_sec_year.setText(getString(R.string.str_billed_yearly));
                                                    ic_selected_yearly.setVisibility(View.VISIBLE);
                                                    ic_selected_monthly.setVisibility(View.GONE);
                                                }else{
                                                    txt_first_year.setText(getString(R.string.str_yearly) + " - " + price + "/ " + getString(R.string.str_year_sec));
                                                    // The second yearly line shows the same derived
                                                    // monthly figure that the terms dialog uses.
                                                    txt_sec_year.setText( Currency.getInstance(skuDetails.getPriceCurrencyCode()).getSymbol() +skuDetails.getPriceAmountMicros() / 12000000L + "/"+ getString(R.string.str_month_sec));
                                                    ic_selected_yearly.setVisibility(View.GONE);
                                                    ic_selected_monthly.setVisibility(View.GONE);
                                                }
                                                try{
                                                    yearly_event_price = price;

                                                }catch (Exception e)
                                                {

                                                }


                                            }
                                        });


                                    }
                                }


                            }
                        }catch (Exception e)
                        {
                            Log.d(TAG, "onSkuDetailsResponse: Exception e : "+e.getMessage());
                        }
                    }
                });
    }

    /**
     * Grants premium for a completed purchase. Purchases in any other state, such as pending, are
     * neither granted nor acknowledged here and are left for a later update.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // Grant entitlement to the user.
            DateFormat simpleDateFormat = new SimpleDateFormat("dd/MMM/yyyy");
            DateFormat initialdatafromate = new SimpleDateFormat("dd/MM/yyyy");
            Calendar c = Calendar.getInstance();
            c.setTime(new Date());
            // Set before the sign-in check, so premium is stored locally even when no user is
            // signed in.
            Pref.setkeyvalue("isPremium", "true");
            Qonversion.getSharedInstance().syncPurchases();
            // Firestore records, analytics and revenue tags need a signed-in user; without one the
            // activity just finishes, and the acknowledgement below still runs.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // Clears the stored rating state after a purchase.
                Pref.setkeyvalue("Rated", "");
                Utils.analytics(context,"OneTimePurchase_complete_1");
                if(isOneTime)
                {
                    Utils.analytics(context,"onetime_successful");
                    for_purchase_details(purchase, new Date(),new Date(),"onetime");
                    Utils.singular_customRevenue_tag("otp_ob_otp",otp_event_price,purchase,currencyCode);
                }else if(isYearlySelected){
                    // The expiry is stored as a formatted string (two-digit day, abbreviated month
                    // name, four-digit year) 365 days from now; the monthly branch uses 30 days.
                    c.add(Calendar.DAY_OF_YEAR, 365);
                    Date s = c.getTime();
                    String datesx = simpleDateFormat.format(s);
                    Pref.setkeyvalue("ex_date", datesx);
                    Utils.analytics(context,"yearly_successful");
                    for_purchase_details(purchase, new Date(),s,"premium");
                    Utils.singular_customRevenue_tag("otp_ob_yearly",yearly_event_price,purchase,currencyCode);
                }else{
                    // A subscription that is neither one-time nor yearly is recorded only when
                    // purchase_type is 1; any other value skips the record, and
                    // for_purchase_details is never reached to finish the screen.
                    if(purchase_type == 1)
                    {
                        c.add(Calendar.DAY_OF_YEAR, 30);
                        Date s = c.getTime();
                        String datesx = simpleDateFormat.format(s);
                        Pref.setkeyvalue("ex_date", datesx);
                        Utils.analytics(context,"monthly_successful");
                        for_purchase_details(purchase, new Date(),s,"premium");
                        Utils.singular_customRevenue_tag("otp_ob_monthly",monthly_event_price,purchase,currencyCode);
                    }
                }
            } else {
            finish();
            }

            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, onetimepurchaseActivity.this);
            }
        }
    }

    /**
     * Shows a purchase-failed dialog with a retry button and a feedback button. It first stores
     * isPremium as "false" in preferences.
     */
    private void alert_dialouge() {
        try {
            Pref.setkeyvalue("isPremium", "false");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.str_purchase_failed));
            builder.setMessage(getString(R.string.str_purchase_failed_message));

            // Retry relaunches the flow for the current selection through set_BillingData.
            builder.setPositiveButton(getString(R.string.str_retry), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    set_BillingData();
                }
            });
            // Feedback opens an email draft when online, and shows the no-internet dialog when
            // offline.
            builder.setNegativeButton(getString(R.string.str_feedback), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    if (Utils.isConnected(context)) {
                        try {
                            String osversion = Build.VERSION.RELEASE;//Mobile OS version
                            String model_no = Build.MODEL;//Model Number
                            String final_send = "";
                            // The Firebase uid is added to the device details only when a user is
                            // signed in.
                            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                final_send = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion) + "\n\nProduct Name:  Fasting App" + "\n\n" + "app_version" + ":" + 39 + "\n" + "os_version" + ":" + "Android" + " " + osversion + "\n" + "model" + ":" + model_no + "\n" + "user_id" + ":" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "\n\n";
                            } else {
                                final_send = "\n\n" + context.getResources().getString(R.string.please_do_not_remove_this_portion) + "\n\nProduct Name:  Fasting App" + "\n\n" + "app_version" + ":" + 39 + "\n" + "os_version" + ":" + "Android" + " " + osversion + "\n" + "model" + ":" + model_no;
                            }
                            Intent emailIntent = new Intent(Intent.ACTION_SEND);
                            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@studio.example"});
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                            emailIntent.putExtra(Intent.EXTRA_TEXT, final_send);
                            emailIntent.setType("text/html");
                            // Restricting the intent to one mail app package means the chooser
                            // offers only that app; if it is not installed the start fails and the
                            // exception is logged.
                            emailIntent.setPackage("com.google.android.gm");
                            context.startActivity(Intent.createChooser(emailIntent, "Send mail"));
                        } catch (Exception e) {
                            Log.d(TAG, getClass() + " : layout feedback exception : " + e.getMessage());
                        }
                    } else {
                        Utils.open_noInternetDialog(context);
                    }
                }
            });

            AlertDialog alert = builder.create();
            // Showing a dialog from a finishing activity throws, so the dialog is skipped in that
            // case.
            if(!isFinishing()){
                alert.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Writes the purchase record (type, start and end dates, token and order id) onto the
     * signed-in user's details document and finishes the screen when the write completes or fails.
     * Callers must check that a user is signed in, because firebaseUser is dereferenced without a
     * check.
     */
    private void for_purchase_details(Purchase purchase, Date premiumStart, Date premiumEnd,String type) {
        try {
            Map<String, Object> premiumID = new HashMap<>();
            premiumID.put("memberShip", "inAppPurchase");
            premiumID.put("premiumStart", premiumStart);
            premiumID.put("premiumEnd", premiumEnd);
            premiumID.put("premiumStatus", true);
            premiumID.put("premiumType",type);
            premiumID.put("receipt", purchase.getPurchaseToken());
            premiumID.put("orderid",purchase.getOrderId());
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

            // update() only changes an existing document; if it does not exist the task fails, and
            // the listeners still finish the activity.
            FirebaseFirestore.getInstance().collection("User_Data")
                    .document(firebaseUser.getUid())
                    .collection("User_Details")
                    .document(firebaseUser.getUid())
                    .update(premiumID)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        // The completion listener fires for success and failure alike, so finish
                        // may be called twice; the failure listener adds no other handling.
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            finish();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            finish();
                        }
                    });
        } catch (Exception e) {
            Log.d(TAG, getClass() + ": for_purchase_details: Exception e : " + e.getMessage());
        }
    }

    /**
     * Restores purchases only when the "onetimepurchase" preference check returns false.
     */
    public void check_date() {
        if (!Utils.check_pref(this, "onetimepurchase")) {
            Log.d(TAG, "check_date: retuen false  onetimepurchase ");
            VerifyPurchase();
        }

    }

    /**
     * Delegates to a new Utils instance, passing this activity's context and true.
     */
    public void VerifyPurchase() {
        Utils utils = new Utils();
        utils.VerifyPurchase(context, true);
    }

    /**
     * Opens a bottom-anchored, full-width dialog that shows a bundled HTML page: "1" loads the
     * privacy page and "0" loads the terms page. Any other type leaves the label and the web view
     * empty.
     */
    private void open_terms_privacy(String type) {
        try {
            Dialog verfiy = new Dialog(this);
            verfiy.requestWindowFeature(Window.FEATURE_NO_TITLE);
            verfiy.setCancelable(true);
            verfiy.setContentView(R.layout.termsprivacy_fragment);
            verfiy.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            verfiy.setCanceledOnTouchOutside(true);
            // The window attributes are copied from the dialog before width, gravity and animation
            // are changed, so the remaining defaults are kept.
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(verfiy.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            verfiy.getWindow().setAttributes(lp);

            TextView txt_label = verfiy.findViewById(R.id.txt_label);
            TextView txt_close = verfiy.findViewById(R.id.txt_close);
            WebView web_data = verfiy.findViewById(R.id.web_data);

            if (type.equals("1")) {
                txt_label.setText(getString(R.string.privacy));
                web_data.loadUrl("file:///android_asset/privacy.html");
            } else if (type.equals("0")) {
                txt_label.setText(getString(R.string.terms_of_use));
                web_data.loadUrl("file:///android_asset/terms.html");
            }
            txt_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verfiy.dismiss();
                }
            });
            verfiy.show();
        } catch (Exception e) {

        }

    }

    /**
     * Opens a full-screen dialog with the subscription terms, inserting the yearly price and the
     * derived per-month price into the text. Both show as empty before the yearly SKU details
     * arrive.
     */
    private void open_terms(String month_price_year, String yearly_price_year) {
        try {

            Utils.convertLanguage(this);

            Dialog verfiy = new Dialog(this);
            verfiy.requestWindowFeature(Window.FEATURE_NO_TITLE);
            verfiy.setCancelable(true);

            verfiy.setContentView(R.layout.premium_terms);
            verfiy.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            verfiy.setCanceledOnTouchOutside(true);
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(verfiy.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            verfiy.getWindow().setAttributes(lp);

            ImageView iv_back = verfiy.findViewById(R.id.iv_back);
            TextView txt_data = verfiy.findViewById(R.id.txt_data);

            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verfiy.dismiss();
                }
            });

            // The terms text is built from string resources around the two prices, so the word
            // order follows each translation.
            String data_t = getString(R.string.str_terms_start_text) + yearly_price_year + " " + getString(R.string.str_yearly);
            String data_sec = data_t + "\n" + month_price_year + " " + getString(R.string.str_monthly);

            String txt_data1 = data_sec   + " \n\n " + getString(R.string.str_temrs_part_one) + "https://studio.example/privacy-policy.html" + getString(R.string.str_temrs_part_sec);

            txt_data.setText(txt_data1);


            verfiy.show();
        } catch (Exception e) {

        }

    }


    /**
     * Fetches the remote layout flag subsriptionType through Retrofit. The flag only changes later
     * renders: plan clicks read it on each tap, while the SKU labels use whatever value it had
     * when they were drawn.
     */
    public void check_subsriptionType() {
        try {
            if (Utils.isConnected(context)) {

                Call<JsonObject> call = RetrofitClient.getInstance().getApi().Fasting_android();
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (response.body() != null) {

                                JsonObject responseA = response.body();
                                String json = responseA.toString();
                                // The Gson object is turned back into JSON text and parsed as an
                                // org.json object to read the field. A missing key leaves the
                                // current value unchanged.
                                JSONObject jsonObj = new JSONObject(json);
                                if (jsonObj.has("subsriptionType")) {
                                    subsriptionType = jsonObj.getString("subsriptionType");
                                }

                            } else {
                                Log.d(TAG, "response data : null : ");
                            }
                        } catch (Exception e) {
                            Log.d(TAG, "response data : Exception : " + e.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d(TAG, "response data : onFailure : " + t.getMessage());
                    }
                });

            } else {
                // When offline no request is made, so subsriptionType stays "" for the life of the
                // screen.
                Utils.open_noInternetDialog(context);
            }
        } catch (Exception e) {
            Log.d(TAG, "App: Exception e :" + e.getMessage());
        }

    }

    /**
     * Replaces the default back behaviour, since super is not called: it stops the countdown and
     * routes through moveToMain instead of returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        try
        {
            handler.removeCallbacks(runnable);
            moveToMain();
        }catch (Exception e )
        {
            Log.d(TAG, "onBackPressed: Exception e :"+e.getMessage());
        }

    }

    /**
     * Review carousel adapter: each page inflates a layout with a title and a review text taken
     * from the paired lists by position.
     */
    private class ViewPagerAdapter_review extends PagerAdapter {
        private LayoutInflater layoutInflater;
        Context context;
        ArrayList<String> title_,review_;

        public ViewPagerAdapter_review(Context context, ArrayList<String> ultimate,ArrayList<String> review) {
            title_ = ultimate;
            this.review_ = review;
            this.context = context;
        }

        /**
         * The page count comes from the outer activity's imageArrayList (four entries), not from
         * this adapter's own lists, so both of those lists need at least that many entries or
         * get(position) throws.
         */
        public int getCount() {
            return imageArrayList.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Uses the activity's inflater service rather than the stored context.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.layout_viewpager_review, container, false);

             TextView txt_fasting_label = view.findViewById(R.id.txt_fasting_label);
             TextView txt_fasting_description = view.findViewById(R.id.txt_fasting_description);

            txt_fasting_label.setText(title_.get(position));
            txt_fasting_description.setText(review_.get(position));
            // The page must be added to the container here and the same view returned, because
            // isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }


    /**
     * Feature carousel adapter: each page shows an image loaded through Glide, with a title and
     * body taken from the lists passed in, all indexed by position.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        Context context;
        ArrayList<Integer> imageArrayList;
        ArrayList<String> tv_ob_titleArrayList,tv_ob_contentArrayList;

        public ViewPagerAdapter(Context context, ArrayList<Integer> imageArrayList,ArrayList<String> ultimate,ArrayList<String> sec) {
            this.imageArrayList = imageArrayList;
            tv_ob_titleArrayList = ultimate;
            this.tv_ob_contentArrayList = sec;
            this.context = context;
        }

        /**
         * The count follows the image list, so the title and content lists must hold at least as
         * many entries.
         */
        public int getCount() {
            return imageArrayList.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.layout_onboarding_viewpager_primium_onetime, container, false);

            ImageView tv_ob = view.findViewById(R.id.iv_ob);

             TextView tv_ob_title = view.findViewById(R.id.tv_ob_title);
             TextView tv_ob_body = view.findViewById(R.id.tv_ob_body);

            // Glide is tied to the page view's lifecycle and loads the drawable resource id into
            // the page's ImageView.
            Glide.with(view).load(imageArrayList.get(position)).into(tv_ob);
            tv_ob_title.setText(tv_ob_titleArrayList.get(position));
            tv_ob_body.setText(tv_ob_contentArrayList.get(position));
            tv_ob_title.setVisibility(View.VISIBLE);
            tv_ob_body.setVisibility(View.VISIBLE);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

}
