/*
 * Shows one buddy's fast in an activity and lets the user send that buddy encouragement. onCreate
 * runs initialization, then findViews, then setData, and that order matters: setData reads the
 * App, the preferences and the views that the first two steps set up. setData gets the buddy from
 * App, fills the name, level, avatar, fast name and start and goal times, and starts a one-second
 * Handler loop that updates the elapsed timer and the progress wheel; onPause and onResume stop
 * and restart that loop. Each motivation tile responds to its first tap only: it swaps to a tapped
 * image, pushes a notification through Retrofit, appends a record to the buddy's Firestore
 * notification document, may award a trophy, and plays confetti.
 */
package com.rennerel.fastingapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.JsonObject;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.buddy;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Retrofit.RetrofitClient_buddy;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.progressWheel.ProgressWheel;
import com.rennerel.fastingapp.Utils.textDrawble.TextDrawable;
import com.plattysoft.leonids.ParticleSystem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An Activity, despite the name, that is its own click listener, so one onClick handles the close
 * button and every motivation tile. All of its state lives in instance fields, so the tap flags
 * and the timer start over whenever the activity is created again.
 */
public class buddyclock_fragment extends AppCompatActivity implements View.OnClickListener {
    private CircleImageView iv_buddy;
    /**
     * tv_buddy_fastname shows the fast name and gets a background chosen by fast type in setData,
     * or a gray one when no fast is running.
     */
    private TextView tv_buddy_fastname, txt_buddyName, txt_buddlevel;
    /**
     * Fed by the timer loop with a value on a 0 to 360 scale that is raised to at least 5.
     */
    private ProgressWheel progressWheel_livebuddy;
    private TextView tv_timer_buddy;
    private TextView tv_start_time_buddy;
    private TextView tv_end_time_buddy;
    /**
     * Full date-time pattern, used when a start or goal time is not on yesterday, today or
     * tomorrow.
     */
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Twelve-hour clock with an AM/PM marker, shown after a today, yesterday or tomorrow label.
     */
    private String DATE_FORMAT_TWO = "hh:mm:ss a";
    /**
     * Rebuilt at the start of every setStartTime_buddy and setGoalTime_buddy call, so no value
     * carries from one call to the next.
     */
    private Calendar Today_buddy, yesterday_buddy, tomorrow_buddy, selected_startdate_calender_buddy;
    /**
     * The number before the first colon of the fast name, e.g. "16:8" gives 16; the timer loop
     * divides by it to scale progress.
     */
    private int fasting_window = 0;
    private String usertoken = "";
    /**
     * Stays null unless the buddy's fast is on when buddy_click_test runs, which is why onResume
     * and onPause check for null.
     */
    private Runnable runnable_buddy;
    /**
     * Built with the no-argument constructor while the activity is created, so it is bound to the
     * main thread's looper and the timer's view updates run there.
     */
    private Handler handler_buddy = new Handler();
    private Context context;
    private FirebaseFirestore db;
    private FirebaseAuth mAuth;
    private FirebaseUser mUser;
    private CustomSharedPreference Pref;
    private RelativeLayout rl_motivation_active;
    private RelativeLayout rl_motivation_disable;
    /**
     * Motivation tiles. iv_q_eight and iv_q_eight_sec always get the same image and share one case
     * in onClick.
     */
    private ImageView iv_q_one, iv_q_sec, iv_q_third, iv_q_fourth, iv_q_fifth, iv_q_six, iv_q_seven, iv_q_eight, iv_q_eight_sec,
            iv_q_nine, iv_q_ten, iv_q_eleven, iv_q_twelve;
    private App mApp;
    private View emiter_top_left;
    private View emiter_top_right;
    /**
     * One flag per tile, true until its first tap. onClick clears the flag before doing any work,
     * so later taps on that tile do nothing; iv_q_eight_sec is handled through is_q_eight.
     */
    private boolean is_q_one = true,
            is_q_fifth = true, is_q_third = true,
            is_q_fourth = true, is_q_sec = true,
            is_q_eight = true, is_q_six = true, is_q_seven = true, is_q_eight_sec = true,
            is_q_nine = true, is_q_ten = true, is_q_eleven = true, is_q_twelve = true;
    private LinearLayout layout_start_end_time_buddy;
    private ImageView iv_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.buddyclock_fragment);
        // initialization must come first because setData uses context, Pref and mApp, and
        // findViews must come before setData because setData writes to the views.
        initialization();
        findViews();
        setData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before posting keeps a single copy of the loop queued. On the first start
        // countDownTimer_buddy has already posted the runnable from onCreate, and without the
        // removal two copies would each repost themselves every second.
        if (runnable_buddy != null) {
            handler_buddy.removeCallbacks(runnable_buddy);
            handler_buddy.post(runnable_buddy);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loop while the activity is not in the foreground; the runnable itself is kept
        // so onResume can post it again.
        if (runnable_buddy != null) {
            handler_buddy.removeCallbacks(runnable_buddy);
        }
    }

    /**
     * Fills the whole screen from the App's live buddy. The single try means a failure such as a
     * null buddy or fast type skips every later step in this method, including the visibility and
     * language setup.
     */
    private void setData() {
        try {
            // buddy_click_test catches its own errors, so the click listeners are still attached
            // when the buddy data is incomplete.
            buddy_click_test(mApp.getLiveBuddy());
            setOnclickListener();
            // Fast types "1", "2" and "3" each pick their own gradient, and any other value gets
            // the default one.
            if (mApp.getLiveBuddy().getFastType().equals("1")) {
                tv_buddy_fastname.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_fastname_onetype));
            } else if (mApp.getLiveBuddy().getFastType().equals("2")) {
                tv_buddy_fastname.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_fastname_sectype));
            } else if (mApp.getLiveBuddy().getFastType().equals("3")) {
                tv_buddy_fastname.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_fastname_thirdtype));
            } else {
                tv_buddy_fastname.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_fastname));
            }
            // When the fast is off, the gray background set below replaces the gradient chosen
            // above, and the timer and start/end rows are hidden.
            if (mApp.getLiveBuddy().isFastOn()) {
                rl_motivation_disable.setVisibility(View.GONE);
                rl_motivation_active.setVisibility(View.VISIBLE);
                layout_start_end_time_buddy.setVisibility(View.VISIBLE);
                tv_timer_buddy.setVisibility(View.VISIBLE);
            } else {
                rl_motivation_disable.setVisibility(View.VISIBLE);
                rl_motivation_active.setVisibility(View.GONE);
                layout_start_end_time_buddy.setVisibility(View.GONE);
                tv_timer_buddy.setVisibility(View.GONE);
                tv_buddy_fastname.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_fastname_gray));
            }
            // An empty or "en" language preference uses the English tiles; "fr", "de" and "es" use
            // their own sets; any other code leaves the images that the layout supplies.
            if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                setEnglish_motivation();
            } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                setFrench_motivation();
            } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                setGerman_motivation();
            } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                setSpanish_motivation();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets each tile's untapped image; both eighth views get q_8. The try stops at the first view
     * that throws, leaving the rest unchanged.
     */
    private void setEnglish_motivation() {
        try {
            iv_q_one.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_1));
            iv_q_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_2));
            iv_q_third.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_3));
            iv_q_fourth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_4));
            iv_q_fifth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_5));
            iv_q_six.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_6));
            iv_q_seven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_7));
            iv_q_eight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_8));
            iv_q_eight_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_8));
            iv_q_nine.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_9));
            iv_q_ten.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_10));
            iv_q_eleven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_11));
            iv_q_twelve.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_12));
        } catch (Exception ignored) {
        }
    }

    /**
     * Same mapping in French, except that from iv_q_nine on the drawable number is one higher than
     * the tile (q_10_f on the ninth view up to q_13_f on the twelfth). onClick's French tapped
     * images use the same offset.
     */
    private void setFrench_motivation() {
        try {
            iv_q_one.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_1_f));
            iv_q_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_2_f));
            iv_q_third.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_3_f));
            iv_q_fourth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_4_f));
            iv_q_fifth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_5_f));
            iv_q_six.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_6_f));
            iv_q_seven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_7_f));
            iv_q_eight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_8_f));
            iv_q_eight_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_8_f));
            iv_q_nine.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_10_f));
            iv_q_ten.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_11_f));
            iv_q_eleven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_12_f));
            iv_q_twelve.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_13_f));
        } catch (Exception ignored) {
        }
    }

    /**
     * German set, with the same numbering as the French one from the ninth tile on.
     */
    private void setGerman_motivation() {
        try {
            iv_q_one.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_1_g));
            iv_q_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_2_g));
            iv_q_third.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_3_g));
            iv_q_fourth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_4_g));
            iv_q_fifth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_5_g));
            iv_q_six.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_6_g));
            iv_q_seven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_7_g));
            iv_q_eight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_8_g));
            iv_q_eight_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_8_g));
            iv_q_nine.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_10_g));
            iv_q_ten.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_11_g));
            iv_q_eleven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_12_g));
            iv_q_twelve.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_13_g));
        } catch (Exception ignored) {
        }
    }

    /**
     * Spanish set, with the same numbering as the French one from the ninth tile on.
     */
    private void setSpanish_motivation() {
        try {
            iv_q_one.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_1_s));
            iv_q_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_2_s));
            iv_q_third.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_3_s));
            iv_q_fourth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_4_s));
            iv_q_fifth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_5_s));
            iv_q_six.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_6_s));
            iv_q_seven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_7_s));
            iv_q_eight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_8_s));
            iv_q_eight_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_8_s));
            iv_q_nine.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_10_s));
            iv_q_ten.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_11_s));
            iv_q_eleven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_12_s));
            iv_q_twelve.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_13_s));
        } catch (Exception ignored) {
        }
    }

    /**
     * Registers this activity for the close button and every tile. The single try means a null
     * view stops the registrations after it, and the log text still says initialization.
     */
    private void setOnclickListener() {
        try {
            iv_q_one.setOnClickListener(this);
            iv_q_sec.setOnClickListener(this);
            iv_q_third.setOnClickListener(this);
            iv_q_fourth.setOnClickListener(this);
            iv_q_fifth.setOnClickListener(this);
            iv_q_six.setOnClickListener(this);
            iv_q_seven.setOnClickListener(this);
            iv_q_eight.setOnClickListener(this);
            iv_close.setOnClickListener(this);
            iv_q_eight_sec.setOnClickListener(this);
            iv_q_nine.setOnClickListener(this);
            iv_q_ten.setOnClickListener(this);
            iv_q_eleven.setOnClickListener(this);
            iv_q_twelve.setOnClickListener(this);
        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + ": Exception initialization:" + e.getMessage());
        }
    }

    /**
     * Sets up the context, Firestore, auth, preferences and App references. mUser is captured once
     * here and used later by add_achive_trophylist; it is null when no user is signed in.
     */
    private void initialization() {
        try {
            context = buddyclock_fragment.this;
            db = FirebaseFirestore.getInstance();
            mAuth = FirebaseAuth.getInstance();
            mUser = mAuth.getCurrentUser();
            Pref = new CustomSharedPreference(this);
            // The cast requires the application object to be an App; if it is not, the catch logs
            // the error, mApp stays null, and setData then fails inside its own try.
            mApp = ((App) this.getApplicationContext());
            Utils.check_permission(this);
        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + ": Exception initialization:" + e.getMessage());
        }
    }

    /**
     * No null checks: an id missing from buddyclock_fragment leaves its field null, and the first
     * use of that field throws inside the caller's try.
     */
    private void findViews() {
        progressWheel_livebuddy = findViewById(R.id.progressWheel_livebuddy);
        tv_timer_buddy = findViewById(R.id.tv_timer_buddy);
        tv_start_time_buddy = findViewById(R.id.tv_start_time_buddy);
        tv_end_time_buddy = findViewById(R.id.tv_end_time_buddy);
        tv_buddy_fastname = findViewById(R.id.tv_buddy_fastname);
        iv_buddy = findViewById(R.id.iv_buddy);
        txt_buddyName = findViewById(R.id.txt_buddyName);
        txt_buddlevel = findViewById(R.id.txt_buddlevel);
        iv_q_one = findViewById(R.id.iv_q_one);
        iv_q_sec = findViewById(R.id.iv_q_sec);
        iv_q_third = findViewById(R.id.iv_q_third);
        iv_q_fourth = findViewById(R.id.iv_q_fourth);
        iv_q_fifth = findViewById(R.id.iv_q_fifth);
        iv_q_six = findViewById(R.id.iv_q_six);
        iv_q_seven = findViewById(R.id.iv_q_seven);
        iv_q_eight = findViewById(R.id.iv_q_eight);
        iv_close = findViewById(R.id.iv_close);
        emiter_top_left = findViewById(R.id.emiter_top_left);
        emiter_top_right = findViewById(R.id.emiter_top_right);
        rl_motivation_disable = findViewById(R.id.rl_motivation_disable);
        rl_motivation_active = findViewById(R.id.rl_motivation_active);
        iv_q_eight_sec = findViewById(R.id.iv_q_eight_sec);
        iv_q_nine = findViewById(R.id.iv_q_nine);
        iv_q_ten = findViewById(R.id.iv_q_ten);
        iv_q_eleven = findViewById(R.id.iv_q_eleven);
        iv_q_twelve = findViewById(R.id.iv_q_twelve);
        layout_start_end_time_buddy = findViewById(R.id.layout_start_end_time_buddy);
    }

    /**
     * Fills the name, fast name, level and avatar, and when the fast is on also sets the start and
     * goal times and starts the timer loop.
     */
    public void buddy_click_test(buddy liveBuddy) {
        String buddyname;
        try {
            String fastName = liveBuddy.getFastName();
            // A null user name throws here, and the catch returns before anything is shown.
            buddyname = liveBuddy.getUserName().trim();

            String user_level = liveBuddy.getUserlevel();
            // Times and the timer are only set up for a running fast. Otherwise runnable_buddy
            // stays null and the lifecycle methods skip it.
            if (liveBuddy.isFastOn()) {
                Date buddy_start_time = liveBuddy.getStartTime();
                setStartTime_buddy(buddy_start_time);
                setGoalTime_buddy(liveBuddy.getExpectedEndTime());
                // A fast name without a number before the colon makes parseInt throw. The catch
                // then returns after the times are set but before the timer, name, level and
                // avatar are.
                fasting_window = Integer.parseInt(fastName.split(":")[0]);
                countDownTimer_buddy(buddy_start_time, fasting_window);
            }

            txt_buddyName.setText(buddyname);
            tv_buddy_fastname.setText(fastName);

            // Both spellings map to the professional label, "Yes, irregularly" to experienced, and
            // "Never" or "never" to beginner; any other value leaves the layout's text. A null
            // level throws and ends this block.
            if (user_level.equals("Expirenced") || user_level.equals("Experienced")) {
                txt_buddlevel.setText(getString(R.string.str_professional));
            } else if (user_level.equals("Yes, irregularly")) {
                txt_buddlevel.setText(getString(R.string.str_experienced));
            } else if (user_level.equals("Never") || user_level.equals("never")) {
                txt_buddlevel.setText(getString(R.string.str_beginner));
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "buddy_click_test: Exception e :" + e.getMessage());
            // The return is needed: buddyname is only definitely assigned when the try completes,
            // and it also keeps the avatar step from running on buddy data that failed.
            return;
        }
        try {
            // An empty profile picture shows a 100x100 tile with the first letter of the user name
            // instead of loading the profile picture. An empty user name throws at charAt(0), and
            // the catch leaves the avatar unchanged.
            if (liveBuddy.getUserProfile().equals("")) {
                char name_char = buddyname.charAt(0);
                TextDrawable drawable = TextDrawable.builder(context).beginConfig()
                        .width(100)
                        .height(100)
                        .endConfig()
                        .buildRoundRect(String.valueOf(name_char), context.getResources().getColor(R.color.color_gray), 0);
                iv_buddy.setImageDrawable(drawable);
            } else {
                Glide.with(context)
                        .load(liveBuddy.getUserProfile())
                        .placeholder(R.drawable.ic_user)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(iv_buddy);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a runnable that captures the start date and window, stores it in runnable_buddy for
     * the lifecycle methods, and posts it at once. A runnable left from an earlier call is not
     * removed here.
     */
    private void countDownTimer_buddy(Date buddy_date, int fasting_window_buddy) {
        runnable_buddy = new Runnable() {
            @Override
            public void run() {
                try {
                    // Reposting comes first so the loop keeps running even when this tick returns
                    // early or throws. onPause removes the callback and onResume posts it again.
                    handler_buddy.postDelayed(this, 1000);
                    Date currentDate = Calendar.getInstance().getTime();

                    // A start time in the future shows nothing for this tick; the reposted
                    // callback checks again a second later.
                    if (buddy_date.after(currentDate)) {
                        return;
                    }
                    // difference between both dates in milliseconds
                    long diff = currentDate.getTime() - buddy_date.getTime();

                    // Calculating hours, minutes, seconds and days
                    long hours = (diff / (60 * 60 * 1000) % 24);
                    long minutes = (diff / (60 * 1000) % 60);
                    long seconds = (diff / 1000) % 60;
                    // Example: diff = 93,784,000 ms (26 h 3 min 4 s) gives days = 1, hours = 2,
                    // minutes = 3 and seconds = 4.
                    long days = (diff / (24 * 60 * 60 * 1000));

                    String hoursString = String.format("%02d", hours);
                    String minutesString = String.format("%02d", minutes);
                    String secondesString = String.format("%02d", seconds);
                    // The days are folded back into the hours so the display never shows a day
                    // field; the example above displays "26:03:04".
                    if (days != 0) {
                        long total_hours = hours + days * 24;
                        hoursString = String.format("%02d", total_hours);
                        tv_timer_buddy.setText(hoursString + ":" + minutesString + ":" + secondesString);
                    } else {
                        tv_timer_buddy.setText(hoursString + ":" + minutesString + ":" + secondesString);
                    }
                    int percentage;
                    long milisec_complete;
                    // The branch is chosen from the formatted hour string. After one full hour,
                    // progress uses whole hours only and ignores minutes; in the first hour it
                    // uses minutes. 21600 / (window * 60) equals 360 / window per hour, so a
                    // 16-hour window after 5 hours gives 5 * 21600 / 960 = 112 of 360, and 30
                    // minutes into the first hour gives 30 * 360 / 960 = 11. A window of 0 divides
                    // by zero; the outer catch ends that tick, but the callback has already been
                    // reposted.
                    if (!hoursString.equals("00")) {
                        percentage = (int) (Long.parseLong(hoursString) * 21600 / (fasting_window_buddy * 60));
                        milisec_complete = Long.parseLong(hoursString) * 21600 / (fasting_window_buddy * 60);
                    } else {
                        int totsec = (int) minutes;
                        percentage = totsec * 360 / (fasting_window_buddy * 60);
                        milisec_complete = (minutes * 360 / (fasting_window_buddy * 60));
                    }
                    // Raises small values to 5 so the wheel shows an arc from the start. Values
                    // above 360 pass through as they are: 26 hours on a 16-hour window gives 585.
                    if (percentage < 5) {
                        progressWheel_livebuddy.setPercentage(5);
                    } else {
                        progressWheel_livebuddy.setPercentage(percentage);
                    }
                    // milisec_complete uses the same formula as percentage but without the floor,
                    // and reaches 360 once the whole hours elapsed equal the window. Both outcomes
                    // set the timer text to colorPrimary.
                    if (milisec_complete >= 360) {
                        try {
                            tv_timer_buddy.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        } catch (Exception e) {
                            Log.d(Utils.TAG, this.getClass() + " : countDown Timer :" + e.getMessage());
                        }
                    } else {
                        try {
                            tv_timer_buddy.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        } catch (Exception ignored) {
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A delay of 0 runs the first tick as soon as the main thread is free, so the timer
        // appears without waiting a second.
        handler_buddy.postDelayed(runnable_buddy, 0);
    }


    /**
     * Labels the start time relative to today, e.g. a start at 22:15 the day before shows the
     * yesterday string followed by "10:15:00 PM" in the default locale. Only DAY_OF_YEAR is
     * compared, not the year. Any other day gets the full yyyy-MM-dd HH:mm:ss form. A null start
     * is logged and the text is left as it was.
     */
    private void setStartTime_buddy(Date startTime) {
        try {
            if (startTime != null) {
                Today_buddy = Calendar.getInstance();
                yesterday_buddy = Calendar.getInstance();
                yesterday_buddy.add(Calendar.DAY_OF_MONTH, -1);
                tomorrow_buddy = Calendar.getInstance();
                tomorrow_buddy.add(Calendar.DAY_OF_MONTH, 1);
                selected_startdate_calender_buddy = Calendar.getInstance();
                selected_startdate_calender_buddy.setTime(startTime);
                if (selected_startdate_calender_buddy.get(Calendar.DAY_OF_YEAR) == Today_buddy.get(Calendar.DAY_OF_YEAR)) {
                    tv_start_time_buddy.setText(getString(R.string.str_today) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(startTime));
                } else if (selected_startdate_calender_buddy.get(Calendar.DAY_OF_YEAR) == yesterday_buddy.get(Calendar.DAY_OF_YEAR)) {
                    tv_start_time_buddy.setText(getString(R.string.str_yesterday) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(startTime));
                } else if (selected_startdate_calender_buddy.get(Calendar.DAY_OF_YEAR) == tomorrow_buddy.get(Calendar.DAY_OF_YEAR)) {
                    tv_start_time_buddy.setText(getString(R.string.str_tommorow) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(startTime));
                } else {
                    tv_start_time_buddy.setText(new SimpleDateFormat(DATE_FORMAT).format(startTime));
                }
            } else {
                Log.d(Utils.TAG, "startTime : null  :");
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "setStartTime_buddy: Exception e :" + e.getMessage());
        }
    }

    /**
     * Same labelling as setStartTime_buddy, written to tv_end_time_buddy. It reuses the same
     * calendar fields and overwrites the start-time values, which nothing reads afterwards.
     */
    private void setGoalTime_buddy(Date goalTime) {
        try {
            if (goalTime != null) {
                Today_buddy = Calendar.getInstance();
                yesterday_buddy = Calendar.getInstance();
                tomorrow_buddy = Calendar.getInstance();
                selected_startdate_calender_buddy = Calendar.getInstance();
                yesterday_buddy.add(Calendar.DAY_OF_MONTH, -1);
                tomorrow_buddy.add(Calendar.DAY_OF_MONTH, 1);
                selected_startdate_calender_buddy.setTime(goalTime);
                if (selected_startdate_calender_buddy.get(Calendar.DAY_OF_YEAR) == Today_buddy.get(Calendar.DAY_OF_YEAR)) {
                    tv_end_time_buddy.setText(getString(R.string.str_today) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(goalTime));
                } else if (selected_startdate_calender_buddy.get(Calendar.DAY_OF_YEAR) == yesterday_buddy.get(Calendar.DAY_OF_YEAR)) {
                    tv_end_time_buddy.setText(getString(R.string.str_yesterday) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(goalTime));
                } else if (selected_startdate_calender_buddy.get(Calendar.DAY_OF_YEAR) == tomorrow_buddy.get(Calendar.DAY_OF_YEAR)) {
                    tv_end_time_buddy.setText(getString(R.string.str_tommorow) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(goalTime));
                } else {
                    tv_end_time_buddy.setText(new SimpleDateFormat(DATE_FORMAT).format(goalTime));
                }
            } else {
                Log.d(Utils.TAG, "goalTime: null  :");
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "setGoalTime_buddy: Exception e :" + e.getMessage());
        }
    }

    /**
     * Close goes back. Each tile case checks and clears its flag, swaps in the tapped image for
     * the current language, sends a push to the buddy, stores a motivation record, and plays
     * confetti from the tapped view. The flag is cleared first, so a failure later in the case
     * still leaves that tile disabled; the catch only logs it.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.iv_close: {
                    onBackPressed();
                    break;
                }
                case R.id.iv_q_one: {
                    if (is_q_one) {
                        is_q_one = false;
                        if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                            iv_q_one.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_01));
                        } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                            iv_q_one.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_01_f));
                        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                            iv_q_one.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_01_g));
                        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                            iv_q_one.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_01_s));
                        }
                        // This tile sends the push before storing the record, while the others do
                        // the reverse; both start asynchronous network work, so neither waits on
                        // the other.
                        send_motivation(mApp.LiveBuddy.getFcmtoken(),
                                context.getString(R.string.motivation_one),
                                getString(R.string.motivation_one_description));
                        // The last argument is stored as the record's colortype: "0" here, then
                        // "1" for the fifth tile, "2" for the third, "3" for the fourth, "4" for
                        // the second, and "5" to "11" for the sixth through twelfth tiles.
                        add_motivation_message(mApp.LiveBuddy.getUserid(),
                                mApp.LiveBuddy.getFirstname(),
                                mApp.LiveBuddy.getLastname(),
                                getString(R.string.motivation_one),
                                getString(R.string.motivation_one_description), "0");

                        set_animate_icon(v, R.drawable.animated_confetti_one);
                    }
                    break;
                }
                case R.id.iv_q_sec: {
                    if (is_q_sec) {
                        is_q_sec = false;
                        if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                            iv_q_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_02));
                        } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                            iv_q_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_02_f));
                        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                            iv_q_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_02_g));
                        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                            iv_q_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_02_s));
                        }
                        add_motivation_message(mApp.LiveBuddy.getUserid(), mApp.LiveBuddy.getFirstname(), mApp.LiveBuddy.getLastname(),
                                getString(R.string.motivation_sec),
                                getString(R.string.motivation_sec_description), "4");
                        send_motivation(mApp.LiveBuddy.getFcmtoken(),
                                getString(R.string.motivation_sec),
                                getString(R.string.motivation_sec_description));
                        set_animate_icon(v, R.drawable.animated_confetti_sec);
                    }
                    break;
                }
                case R.id.iv_q_third: {
                    if (is_q_third) {
                        is_q_third = false;
                        if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                            iv_q_third.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_03));
                        } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                            iv_q_third.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_03_f));
                        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                            iv_q_third.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_03_g));
                        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                            iv_q_third.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_03_s));
                        }
                        add_motivation_message(mApp.LiveBuddy.getUserid(), mApp.LiveBuddy.getFirstname(), mApp.LiveBuddy.getLastname(),
                                getString(R.string.motivation_third),
                                getString(R.string.motivation_third_description), "2");
                        send_motivation(mApp.LiveBuddy.getFcmtoken(),
                                getString(R.string.motivation_third),
                                getString(R.string.motivation_third_description));
                        set_animate_icon(v, R.drawable.animated_confetti_third);
                    }
                    break;
                }
                case R.id.iv_q_fourth: {
                    if (is_q_fourth) {
                        is_q_fourth = false;
                        if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                            iv_q_fourth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_04));
                        } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                            iv_q_fourth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_04_f));
                        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                            iv_q_fourth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_04_g));
                        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                            iv_q_fourth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_04_s));
                        }
                        add_motivation_message(mApp.LiveBuddy.getUserid(), mApp.LiveBuddy.getFirstname(), mApp.LiveBuddy.getLastname(),
                                getString(R.string.motivation_fourth),
                                getString(R.string.motivation_fourth_description), "3");
                        send_motivation(mApp.LiveBuddy.getFcmtoken(),
                                getString(R.string.motivation_fourth),
                                getString(R.string.motivation_fourth_description));
                        set_animate_icon(v, R.drawable.animated_confetti_fourth);

                    }
                    break;
                }
                case R.id.iv_q_fifth: {
                    if (is_q_fifth) {
                        is_q_fifth = false;
                        if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                            iv_q_fifth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_05));
                        } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                            iv_q_fifth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_05_f));
                        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                            iv_q_fifth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_05_g));
                        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                            iv_q_fifth.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_05_s));
                        }
                        add_motivation_message(mApp.LiveBuddy.getUserid(), mApp.LiveBuddy.getFirstname(), mApp.LiveBuddy.getLastname(),
                                getString(R.string.motivation_five),
                                getString(R.string.motivation_five_description), "1");
                        send_motivation(mApp.LiveBuddy.getFcmtoken(),
                                getString(R.string.motivation_five),
                                getString(R.string.motivation_five_description));
                        set_animate_icon(v, R.drawable.animated_confetti_fifith);

                    }
                    break;
                }
                case R.id.iv_q_six: {
                    if (is_q_six) {
                        is_q_six = false;
                        if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                            iv_q_six.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_06));
                        } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                            iv_q_six.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_06_f));
                        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                            iv_q_six.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_06_g));
                        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                            iv_q_six.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_06_s));
                        }
                        add_motivation_message(mApp.LiveBuddy.getUserid(), mApp.LiveBuddy.getFirstname(), mApp.LiveBuddy.getLastname(),
                                getString(R.string.motivation_six),
                                getString(R.string.motivation_six_description), "5");
                        send_motivation(mApp.LiveBuddy.getFcmtoken(),
                                getString(R.string.motivation_six),
                                getString(R.string.motivation_six_description));
                        set_animate_icon(v, R.drawable.animated_confetti_six);

                    }
                    break;
                }
                case R.id.iv_q_seven: {
                    if (is_q_seven) {
                        is_q_seven = false;
                        if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                            iv_q_seven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_07));
                        } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                            iv_q_seven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_07_f));
                        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                            iv_q_seven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_07_g));
                        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                            iv_q_seven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_07_s));
                        }
                        add_motivation_message(mApp.LiveBuddy.getUserid(), mApp.LiveBuddy.getFirstname(), mApp.LiveBuddy.getLastname(),
                                getString(R.string.motivation_seven),
                                getString(R.string.motivation_seven_description), "6");
                        send_motivation(mApp.LiveBuddy.getFcmtoken(),
                                getString(R.string.motivation_seven),
                                getString(R.string.motivation_seven_description));
                        set_animate_icon(v, R.drawable.animated_confetti_seven);

                    }
                    break;
                }
                // Both eighth views share is_q_eight and both get the tapped image, so a tap on
                // either disables the pair; the confetti starts from whichever view was tapped.
                case R.id.iv_q_eight:
                case R.id.iv_q_eight_sec: {
                    if (is_q_eight) {
                        is_q_eight = false;
                        if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                            iv_q_eight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_08));
                            iv_q_eight_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_08));
                        } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                            iv_q_eight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_08_f));
                            iv_q_eight_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_08_f));
                        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                            iv_q_eight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_08_g));
                            iv_q_eight_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_08_g));
                        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                            iv_q_eight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_08_s));
                            iv_q_eight_sec.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_08_s));
                        }
                        add_motivation_message(mApp.LiveBuddy.getUserid(), mApp.LiveBuddy.getFirstname(), mApp.LiveBuddy.getLastname(),
                                getString(R.string.motivation_eight),
                                getString(R.string.motivation_eight_description), "7");
                        send_motivation(mApp.LiveBuddy.getFcmtoken(),
                                getString(R.string.motivation_eight),
                                getString(R.string.motivation_eight_description));
                        set_animate_icon(v, R.drawable.animated_confetti_eight);
                    }
                    break;
                }
                case R.id.iv_q_nine: {
                    if (is_q_nine) {
                        // As in the untapped sets, the French, German and Spanish tapped images
                        // for the ninth to twelfth tiles use drawables numbered one above the
                        // tile.
                        is_q_nine = false;
                        if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                            iv_q_nine.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_09));
                        } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                            iv_q_nine.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_010_f));
                        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                            iv_q_nine.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_010_g));
                        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                            iv_q_nine.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_010_s));
                        }
                        add_motivation_message(mApp.LiveBuddy.getUserid(), mApp.LiveBuddy.getFirstname(), mApp.LiveBuddy.getLastname(),
                                getString(R.string.motivation_nine),
                                getString(R.string.motivation_nine_description), "8");
                        send_motivation(mApp.LiveBuddy.getFcmtoken(),
                                getString(R.string.motivation_nine),
                                getString(R.string.motivation_nine_description));

                        set_animate_icon(v, R.drawable.animated_confetti_nine);

                    }
                    break;
                }
                case R.id.iv_q_ten: {
                    if (is_q_ten) {
                        is_q_ten = false;
                        if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                            iv_q_ten.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_010));
                        } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                            iv_q_ten.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_011_f));
                        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                            iv_q_ten.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_011_g));
                        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                            iv_q_ten.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_011_s));
                        }
                        add_motivation_message(mApp.LiveBuddy.getUserid(), mApp.LiveBuddy.getFirstname(), mApp.LiveBuddy.getLastname(),
                                getString(R.string.motivation_ten),
                                getString(R.string.motivation_ten_description), "9");
                        send_motivation(mApp.LiveBuddy.getFcmtoken(),
                                getString(R.string.motivation_ten),
                                getString(R.string.motivation_ten_description));
                        set_animate_icon(v, R.drawable.animated_confetti_ten);

                    }
                    break;
                }
                case R.id.iv_q_eleven: {
                    if (is_q_eleven) {
                        is_q_eleven = false;
                        if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                            iv_q_eleven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_011));
                        } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                            iv_q_eleven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_012_f));
                        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                            iv_q_eleven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_012_g));
                        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                            iv_q_eleven.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_012_s));
                        }
                        add_motivation_message(mApp.LiveBuddy.getUserid(), mApp.LiveBuddy.getFirstname(), mApp.LiveBuddy.getLastname(),
                                getString(R.string.motivation_eleven),
                                getString(R.string.motivation_eleven_description), "10");
                        send_motivation(mApp.LiveBuddy.getFcmtoken(),
                                getString(R.string.motivation_eleven),
                                getString(R.string.motivation_eleven_description));

                        set_animate_icon(v, R.drawable.animated_confetti_eleven);
                    }
                    break;
                }
                case R.id.iv_q_twelve: {
                    if (is_q_twelve) {
                        is_q_twelve = false;
                        if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                            iv_q_twelve.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_012));
                        } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                            iv_q_twelve.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_013_f));
                        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                            iv_q_twelve.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_013_g));
                        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                            iv_q_twelve.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q_013_s));
                        }
                        add_motivation_message(mApp.LiveBuddy.getUserid(), mApp.LiveBuddy.getFirstname(), mApp.LiveBuddy.getLastname(),
                                getString(R.string.motivation_twelve),
                                getString(R.string.motivation_twelve_description), "11");
                        send_motivation(mApp.LiveBuddy.getFcmtoken(),
                                getString(R.string.motivation_twelve),
                                getString(R.string.motivation_twelve_description));
                        set_animate_icon(v, R.drawable.animated_confetti_twelve);
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + " : onClick : EXCEPTION :" + e.getMessage());
        }
    }

    /**
     * Emits one burst of 100 particles of the given confetti drawable from v. Each particle lives
     * 5000 ms, moves at 0.1 to 0.25, starts rotated 0 to 360 degrees and spins at 90 to 180
     * degrees per second. A failure logs only a fixed message and nothing is shown.
     */
    private void set_animate_icon(View v, int image_id) {
        try {
            new ParticleSystem(this, 100, image_id, 5000)
                    .setSpeedRange(0.1f, 0.25f)
                    .setRotationSpeedRange(90, 180)
                    .setInitialRotationRange(0, 360)
                    .oneShot(v, 100);
        } catch (Exception ignored) {
            Log.d(Utils.TAG, "set_animate_icon: Excet");
        }

    }

    /**
     * Keeps the default behaviour, which finishes the activity; iv_close routes here, so the close
     * button acts like the back button, and onPause then removes the timer callback.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //Method to send push notification

    public void send_motivation(String usertoken, String title, String description) {

        try {
            // Logs only whether a token exists, not the token itself.
            Log.d(Utils.TAG, "onResponse:usertoken : " + (usertoken == null || usertoken.isEmpty() ? "missing" : "present"));
            JsonObject sendnotification = new JsonObject();
            sendnotification.addProperty("to", usertoken);

            JsonObject notification = new JsonObject();
            notification.addProperty("title", title);
            notification.addProperty("body", description);
            sendnotification.add("notification", notification);

            Log.d(Utils.TAG, "send_notification: " + notification);
            Call<JsonObject> call = null;
            call = RetrofitClient_buddy.getInstance().getApi().postRawJSON(sendnotification);

            // enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on
            // the main thread.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        // Retrofit gives a null body for a non-2xx response, so toString throws
                        // and the catch logs it as a send error.
                        String myResponse = response.body().toString();
                        Log.d(Utils.TAG, "onResponse:send notification : " + myResponse);
                    } catch (Exception e) {
                        Log.d(Utils.TAG, "onResponse:send error : " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Called for transport failures such as no connection, where there is no HTTP
                    // response at all.
                    Log.d(Utils.TAG, "onFailure :: " + t.getMessage());

                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "send_motivation: Exception : " + e.getMessage());
        }
    }


    /**
     * Appends a motivation record to the buddy's notification document, then checks the motivation
     * trophy and the motivation task flag. The Firestore write is asynchronous, but the trophy
     * check and task flag run straight away, whether or not the write later succeeds.
     */
    private void add_motivation_message(String userId,
                                        String firstname,
                                        String lastname,
                                        String notificationtext,
                                        String description,
                                        String colortype) {
        try {
            FirebaseAuth.getInstance().getCurrentUser();
            // A missing username becomes "" because Hashtable throws NullPointerException on null
            // values. For the same reason a null text, description or colortype aborts this method
            // before the write, the trophy check and the task flag.
            String currs = Pref.getUsername();
            if (currs == null) {
                currs = "";
            }
            String username = currs;
            Dictionary dictionary = new Hashtable();
            dictionary.put("username", username);
            dictionary.put("notificationtext", notificationtext);
            dictionary.put("description", description);
            dictionary.put("colortype", colortype);
            Map<String, Object> notification = new HashMap<>();
            // arrayUnion adds the map to NotifiedBy only when no equal element is already in it,
            // so the same sender, text, description and colortype sent twice is stored once. The
            // merge option keeps the document's other fields.
            notification.put("NotifiedBy", FieldValue.arrayUnion(dictionary));

            // Both the document under User_Data and the one under its Notification collection use
            // the buddy's userId.
            FirebaseFirestore.getInstance().collection("User_Data")
                    .document(userId)
                    .collection("Notification")
                    .document(userId)
                    .set(notification, SetOptions.merge())
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.d(Utils.TAG, "update_buddy: addOnFailureListener  :" + e.getMessage());

                        }
                    });
            //Check motivation trophy
            check_motivational_trophy(userId);
            // Only when the motivation task is active is it marked as performed; this is set
            // straight away, not after the Firestore write finishes.
            if (Pref.getbooleankey("isTask_motivation")) {
                Pref.setbooleankey("isPerformTask_motivation", true);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "update_buddy: Exception :" + e.getMessage());
        }
    }

    /**
     * Counts motivation across buddies in preferences. The first buddy motivated is stored as
     * buddyId with count 1. Sending to that same buddy again changes nothing. Each send to any
     * other buddy adds 1, because buddyId is never replaced. Trace: A sets count 1, A again stays
     * 1, B gives 2 and awards trophy 36, B again gives 3 with no second award.
     */
    private void check_motivational_trophy(String buddy_id) {
        try {
            int count = Pref.getintkeyvalue("buddyCount");
            Log.d(Utils.TAG, "check_motivational_trophy: count " + count);
            if (count == 0) {
                Pref.setkeyvalue("buddyId", buddy_id);
                count++;
                Pref.setintkeyvalue("buddyCount", count);
            } else {
                if (Pref.getkeyvalue("buddyId").equals(buddy_id)) {

                } else {
                    count++;
                    Pref.setintkeyvalue("buddyCount", count);
                    // The trophy is added only when the App has a list and "36" is not in it yet.
                    // The App's list object itself gets the new entry before it is saved and the
                    // dialog is shown; a null list skips the award without any log.
                    if (count >= 2) {
                        List<String> achivedlist = new ArrayList<String>();
                        List<String> list = mApp.getTrophyachivement_list();
                        if (list != null) {
                            if (!list.contains("36")) {
                                list.add("36");
                                add_achive_trophylist(list);
                                Utils utils = new Utils();
                                utils.getTrophyDialog(36, context, list);
                            }
                        }

                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Replaces the App's trophy list first, then writes it as the single field Trophynumber of the
     * current user's Trophyachivement document. set without merge replaces the document's content.
     * A null mUser throws after the App list has already changed, and only a log records it; the
     * write's result is not observed.
     */
    private void add_achive_trophylist(List<String> achivedlist) {
        try {
            //save achieved trophies
            mApp.setTrophyachivement_list(achivedlist);
            Map<String, Object> trophyadd = new HashMap<>();
            trophyadd.put("Trophynumber", achivedlist);
            FirebaseFirestore.getInstance().collection("User_Data").document(mUser.getUid()).collection("Trophyachivement").
                    document("Trophyachivement").set(trophyadd);

        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + " :add_achive_trophylist(): " + e.getMessage());
        }
    }
}
