package com.rennerel.fastingapp.Fragments;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Adapters.homebuddyAdapter;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.alternatePlanDetails;
import com.rennerel.fastingapp.DataModels.buddy;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.Interfaces.livebuddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.AlarmReceiver3;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.dateTimePicker.dialog.SingleDateAndTimePickerDialog;
import com.rennerel.fastingapp.Utils.progressWheel.ProgressWheel;
import com.rennerel.fastingapp.know_it_class;
import com.rennerel.fastingapp.testFasting;
import com.rennerel.fastingapp.testFasting2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rennerel.fastingapp.Activities.fastReminderActivity;
import com.rennerel.fastingapp.Activities.moodJourneyActivity;
import com.rennerel.fastingapp.Activities.taskActivity;
import com.rennerel.fastingapp.Utils.CountDownService;
import java.util.Objects;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import androidx.fragment.app.FragmentTransaction;
import com.rennerel.fastingapp.Activities.stagesDescriptionActivity;
import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.DocumentSnapshot;
import java.text.DateFormat;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.review.ReviewManagerFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Locale;
import com.google.android.gms.tasks.OnCanceledListener;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewTreeObserver;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.Gson;
import com.rennerel.fastingapp.DataModels.fastDetails;
import com.rennerel.fastingapp.DataModels.reminderDetails;
import android.widget.ProgressBar;
import com.rennerel.fastingapp.Activities.onetimepurchasetable_withoutActivity;
import android.graphics.Color;
import android.os.CountDownTimer;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.JsonObject;
import com.rennerel.fastingapp.Retrofit.RetrofitClient;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.play.core.review.ReviewInfo;
import android.app.NotificationManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.os.Build;
import androidx.annotation.RequiresApi;
import com.facebook.FacebookSdk;
import com.rennerel.fastingapp.DataModels.Day;
import com.rennerel.fastingapp.DataModels.TaskData;
import java.util.Dictionary;
import java.util.Hashtable;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Clock tab that shows the current fast's timer and live buddies. It also opens the share dialog
 * and schedules the pre-end reminder alarm.
 */
public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener, buddy_click {
    //    View related variable
    private Context context;
    private RelativeLayout layout_screenshot, rl_startdate, rl_live_buddy, rl_task, rl_task_sec, layout_buddy, rl_operation;
    private Handler handler = new Handler();
    private testFasting testInterfase;
    private TextView tv_fasting_window, tv_timer, tv_start_end_fast, tv_start_time, tv_end_time,
            tv_timer_buddy, tv_buddy_fastname, tv_share, tv_start_time_buddy, tv_end_time_buddy,
            tv_last_fast, txt_buddlevel, txt_buddyName, tv_mood, tv_start_time_static, tv_end_time_static, tv_count, tv_count_sec;
    private Date current_date, estimated_time, fast_end_time;
    private RecyclerView rl_buddylist;
    private ScrollView scrollview;
    private LinearLayout timer_clock, rl_detail, ll_addbuddy, ll_recyclerview, ll_more, ll_copy;
    private int start_end_fast_tag = 0, sample_tag = 0, totalUsersFasting = 0;

    private List<String> startedwithIFIds, beginnerIds, moreonIFIds, storiesIDs;
    private List<know_it_class> startedwithIFList, beginnerList, moreonIFList, storiesList;
    private List<buddy> buddiesfast_list;
    private homebuddyAdapter homebuddyAdapter;
    private Uri shortLink;
    /**
     * DATE_FORMAT is the stored fast time layout, and Dialog_Date_FORMAT is the layout shown in
     * dialogs.
     */
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss", Dialog_Date_FORMAT = "dd/MM/yy HH:mm:ss";
    private String BOTTOM_SHEET_DATE_FORMAT = "yyyy-MM-dd", BOTTOM_SHEET_HOUR_FORMAT = "HH";
    private String BOTTOM_SHEET_YEAR_FORMAT = "yyyy", BOTTOM_SHEET_MONTH_FORMAT = "MM";
    private String BOTTOM_SHEET_DAY_FORMAT = "dd";
    private String DATE_FORMAT_TWO = "hh:mm:ss a";
    /**
     * total_fasting_time starts as "00.00" until a fast supplies a value.
     */
    private String total_fasting_time = "00.00", fast_category = "", fast_name = "";
    private int fasting_window = 0;

    // firebase variable
    private FirebaseAuth mAuth;
    private FirebaseUser mUser;

    GuideView.Builder builder;
    GuideView mGuideView;

    private App mApp;
    private ReviewManager reviewManager;
    private Runnable runnable,runnable1,runnable_buddy;

    //    alternate day variable
    private Handler handler1;
    private Calendar calender_alternate_day = Calendar.getInstance(), tomorrow, Today, yesterday
            , selected_calender, tomorrow_buddy, Today_buddy, yesterday_buddy,
            selected_startdate_calender, selected_startdate_calender_buddy;

    private boolean isReverseCount = false;
    private int LivePeople = 0, final_people = 0;
    private float centreX, centreY, redius;
    private ImageView startAngle, fourthAngle, eightAngle, elevenAngle, eighteenAngle,
            fourteenAngle;
    private FirebaseFirestore db;

    private Calendar calendar1, calendar2, calendar3, calendar4, calendar5;

    private boolean is7trophy = false, is3trophy = false, is30trophy = false,
            isMoodwight = false, is20trophy = false, is24trophy = false,
            istrophypf = false, istrophy_1st = false, istrophy_200 = false,
            istrophy_tc3 = false, istrophy_tc1 = false, istrophy_tc2 = false,
            istrophy_pro = false, istrophy_rated = false, istrophy_recommended = false,
            istrophy_3c = false,
            istrophy_10w = false, istrophy_25w = false, istrophy_50w = false, istrophy_1st_cen = false,
            istrophy_1l = false, istrophy_5l = false, istrophy_10l = false,
            istrophy_aw = false, istrophy_1b = false, istrophy_3b = false,
            istrophy_5b = false, istrophy_2mb = false;
    private int total_hours_count = 0;
    private Dialog trophy_dialog = null;
    private Date date_before_3days, date_before_7days, date_before_30days, trophy_current_date;

    private ImageView iv_trophy_1, iv_trophy_2, iv_trophy_3, iv_trophy_10, iv_trophy_25, iv_trophy_50, iv_trophy_75, iv_trophy_100, iv_trophy_125,
            iv_trophy_150, iv_trophy_175, iv_trophy_200, iv_trophy_500, iv_trophy_100_h, iv_trophy_1000, iv_trophy_1st, iv_trophy_10l,
            iv_trophy_25w, iv_trophy_1l, iv_trophy_welcome, iv_trophy_2mb, iv_trophy_aw, iv_trophy_3b, iv_trophy_5l,
            iv_trophy_1b, iv_trophy_5b, iv_trophy_pro, iv_trophy_rated, iv_trophy_recommended, iv_trophy_3c,
            iv_trophy_1st_cen, iv_trophy_10w, iv_trophy_50w, iv_trophy_tc3, iv_trophy_tc1, iv_trophy_tc2, iv_trophy_pf;
    private Bitmap screenShot;

    private CardView card_task, card_task_sec;

    private AlarmManager alarmManager3,alarmManager7, alarmManager_24Hour, alarmManager12, alarmManager10_30, alarmManager11, alarmManager1, alarmManager2, alarmManager5, alarmManager6, alarmManager4, alarmManager8;
    private PendingIntent pendingIntent3 ,pendingIntent7, pendingIntent24_hour, pendingIntent10_30, pendingIntent12, pendingIntent11, pendingIntent1, pendingIntent2, pendingIntent4, pendingIntent5, pendingIntent6, pendingIntent8;
    private Intent intent24_hour, intent10_30, intent12, intent11, intent1, intent2, intent3, intent4, intent5, intent6, intent7, intent8;
    private alternatePlanDetails alternatePlanDetails;
    private int cFast;

    private CircleImageView iv_buddy;

    private CustomSharedPreference Pref;


    /**
     * This handler is separate from the fast timer handler, so buddy updates can be stopped on
     * their own.
     */
    private Handler handler_buddy=new Handler();

    private livebuddy_click livebuddy_click;

    private String usertoken="";

    private Boolean isCheckAngle=true;
    int finalI=0;

    private List<String> trophyachivement_list;

    private SingleDateAndTimePickerDialog singleDateAndTimePickerDialog;

    private ProgressWheel progressWheel_livebuddy,progressWheel;

    int count = 0;
    private String current_string = "", dialog_startDate = "", dialog_goalDate = "";
    private int count_stages = 0;

    View view;

    public clock_fragment() {
    }

    /**
     * The framework recreates fragments through the empty constructor, so after recreation
     * testInterfase stays null.
     */
    public clock_fragment(testFasting testInterfase) {
        this.testInterfase = testInterfase;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before inflation, so any locale it applies reaches the inflated layout.
        Utils.convertLanguage(getContext());
        view = inflater.inflate(R.layout.clock_fragment, container, false);
        initialization();
        findViews(view);
        setData();
        return view;
    }



    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        // we check that the fragment is becoming visible
        if (isFragmentVisible_) {

            try {
                if (getActivity()!=null){
                    Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);
                }
            }catch (Exception e){
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        start_end_fast_tag = Pref.getintkeyvalue("start_end_fast_tag");

        setAlternateFast();
        getAlternateFastingWindow();
        Utils.check_subsriptionType(context);
        Utils.check_latest_update(context);

        if (mApp != null) {
            mApp.Appmethod(this);
            if (Pref.getkeyvalue("LastFast") != null) {
                if (Utils.check_null_string(Pref.getkeyvalue("LastFast").trim())) {
                    tv_last_fast.setText(getString(R.string.str_last_fast) + "\n" + Pref.getkeyvalue("LastFast").trim());
                } else {
                    tv_last_fast.setText("");
                }
            }
        }


        // A tag of 0 takes the path without a running fast. Any other value restores the fast from
        // preferences and starts the timer.
        if (Pref.getintkeyvalue("start_end_fast_tag") == 0) {
            tv_fasting_window.setVisibility(View.VISIBLE);

            set_default();
            if (fast_category.equals("Alternate Day")) {
                if (Pref.getkeyvalue("alternativeType") != null && Utils.check_null_string(Pref.getkeyvalue("alternativeType"))) {
                    String alternateType = Pref.getkeyvalue("alternativeType");
                    String alternateDate = Pref.getkeyvalue("alternativeDate");
                    // This pattern must match how alternativeDate was stored, and it differs from
                    // DATE_FORMAT.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
                    Date dt = null;
                    try {
                        dt = sdf.parse(alternateDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // alternativeType must hold a decimal integer. If alternativeDate does not
                    // parse, dt stays null and is passed on as is.
                    reverseCountDownTimer(Integer.parseInt(alternateType), dt);
                }
            }

        } else {
            try {
                tv_fasting_window.setVisibility(View.GONE);

                // These fields must be loaded before update_date_and_timer reads them. A
                // ParseException leaves current_date at its earlier value.
                fasting_window = Pref.getintkeyvalue("fasting_window");
                fast_category = Pref.getkeyvalue("fast_category");
                fast_name = Pref.getkeyvalue("fast_name");
                SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
                // start_fast_time must parse with DATE_FORMAT on a 24-hour clock.
                current_date = dateFormat.parse(Pref.getkeyvalue("start_fast_time"));

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A new Handler is created on each resume while a fast runs.
            handler = new Handler();
            update_date_and_timer (false);

        }
        if (mApp != null) {
            if (mApp.getPager_position() == 3) {
                // Position 1000 is written before acting, so the next resume does not open the
                // share dialog or the buddy link again.
                mApp.setPager_position(1000);
                createDynamikLink();
                // The screenshot is taken before the dialog is shown, and the dialog previews this
                // bitmap.
                screenShot = takeScreenShot();
                open_share_dialog();
            } else if (mApp.getPager_position() == 4) {
                mApp.setPager_position(1000);

                create_buddy_link("add");
            }
        }

        if (mApp.getTaskData() != null) {
            displayTask(mApp.getTaskData().getTotal_perform_task());

        }
        // The rating prompt needs all three: s2R2 set, the app not yet reviewed, and a pending
        // reminder.
        if (Pref.getbooleankey("s2R2")) {
            if (!Pref.getbooleankey("isAppReviewed")) {
                if (Pref.getbooleankey("showReminderRating")){
                    Utils.openCustomReviewRatingSTwo(getActivity(),getString(R.string.enjoying_fasting_app),getString(R.string.please_rate_us_it_will_help_us_grow),getString(R.string.rate_now),getString(R.string.later),"inApp");

                    // Clearing the flag limits the prompt to one showing until something sets
                    // showReminderRating again.
                    Pref.setbooleankey("showReminderRating",false);

                }
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the Alternate Day countdown is stopped here. isReverseCount is reset so the next
        // resume can start it again.
        if (Pref.getkeyvalue("fast_category").equals("Alternate Day")){
            if (handler1 != null || runnable1 != null) {
                handler1.removeCallbacks(runnable1);
                handler1.removeMessages(0);
                isReverseCount = false;
            } else {
                Log.d(Utils.TAG, getClass() + ": onStop else");
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void open_share_dialog() {
        try {
            Utils.convertLanguage(context);
            final Dialog shareFastDialog = new Dialog(getActivity());
            shareFastDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            shareFastDialog.setCancelable(true);
            shareFastDialog.setContentView(R.layout.layout_share_fast);
            shareFastDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            shareFastDialog.setCanceledOnTouchOutside(true);
            //set size of dialog
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps every window setting except the size,
            // gravity and animation set below.
            lp.copyFrom(shareFastDialog.getWindow().getAttributes());
            // MATCH_PARENT in both directions with bottom gravity makes the sheet fill the screen
            // and animate in from the bottom.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            shareFastDialog.getWindow().setAttributes(lp);
            //set view of dialog
            ImageView iv_screenshot = shareFastDialog.findViewById(R.id.iv_screenshot);
            ImageView iv_instagram = shareFastDialog.findViewById(R.id.iv_instagram);
            ImageView iv_facebook = shareFastDialog.findViewById(R.id.iv_facebook);
            ImageView iv_whatsapp = shareFastDialog.findViewById(R.id.iv_whatsapp);
            ImageView iv_share_to_more = shareFastDialog.findViewById(R.id.iv_share_to_more);
            TextView tv_close = shareFastDialog.findViewById(R.id.tv_close);
            TextView tv_copy_link = shareFastDialog.findViewById(R.id.tv_copy_app_link);
            TextView tv_shown_url = shareFastDialog.findViewById(R.id.tv_shown_url);
            // A null shortLink throws here, and the outer catch logs it without showing the
            // dialog.
            tv_shown_url.setText(shortLink.toString());
            iv_instagram.setOnClickListener(view -> {
                if (Utils.isApplicationInstalled(Utils.INSTAGRAM_PACKAGE_NAME, getActivity())) {
                    share_image_to_app(Utils.INSTAGRAM_PACKAGE_NAME);

                } else {
                    open_app_in_playStore(Utils.INSTAGRAM_PACKAGE_NAME);
                }
            });
            iv_facebook.setOnClickListener(view -> {
                if (Utils.isApplicationInstalled(Utils.FACEBOOK_PACKAGE_NAME, getActivity())) {
                    share_image_to_app(Utils.FACEBOOK_PACKAGE_NAME);

                } else {
                    open_app_in_playStore(Utils.FACEBOOK_PACKAGE_NAME);
                }

            });
            iv_whatsapp.setOnClickListener(view -> {
                if (Utils.isApplicationInstalled(Utils.WHATSAPP_PACKAGE_NAME, getActivity())) {
                    share_image_to_app(Utils.WHATSAPP_PACKAGE_NAME);

                } else {
                    open_app_in_playStore(Utils.WHATSAPP_PACKAGE_NAME);
                }

            });
            iv_share_to_more.setOnClickListener(view -> {
                try {
                    // A fresh screenshot is taken for each tap instead of reusing the preview
                    // bitmap.
                    Bitmap bitmap = takeScreenShot();
                    if (bitmap != null) {
                        // This writes the image into the shared MediaStore. A null path ends in
                        // the empty catch, so the chooser does not open.
                        String pathofBmp = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                                bitmap, "title", null);
                        Uri uri = Uri.parse(pathofBmp);
                        final Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
                        // NEW_TASK lets the chooser start even when the fragment's activity is not
                        // the caller's task root.
                        emailIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        emailIntent1.putExtra(Intent.EXTRA_STREAM, uri);
                        emailIntent1.putExtra(Intent.EXTRA_TEXT, tv_shown_url.getText().toString().trim());
                        emailIntent1.setType("image/*");
                        startActivity(Intent.createChooser(emailIntent1, "Send email using"));
                    } else {
                        Toast.makeText(context, getString(R.string.str_try_again), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }

            });
            tv_close.setOnClickListener(view -> {
                shareFastDialog.dismiss();
            });
            tv_copy_link.setOnClickListener(view -> {
                // The copied text is the link as shown, so it matches the shared URL.
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(tv_shown_url.getText());
                Toast.makeText(getContext(), getString(R.string.str_copy_successfull), Toast.LENGTH_SHORT).show();
            });
            // With no screenshot the preview stays empty, but the dialog still opens.
            if (screenShot != null) {
                Glide.with(getActivity())
                        .load(screenShot)
                        .into(iv_screenshot);
            }
            shareFastDialog.show();
        } catch (Exception c) {
            Log.d(Utils.TAG, getClass() + " :  open_share_dialog : " + c.getMessage());
        }
    }
    /**
     * A tag of 1 schedules the daily reminder one hour before estimated_time; any other tag
     * cancels it.
     */
    private void setAttentionNotification(int tag) {

        try {
            if (tag==1){

                // one hour before the estimated end of the fast, repeated daily
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(estimated_time);
                // Adding to HOUR shifts the absolute time just as HOUR_OF_DAY would, crossing
                // midnight when needed (00:30 becomes 23:30 the day before). A null estimated_time
                // makes setTime throw, which the catch below only logs.
                calendar.add(Calendar.HOUR,-1);


                Log.d(Utils.TAG, getClass() + " : setAttentionNotification time : " + calendar.getTime());

                intent7 = new Intent(getActivity(), AlarmReceiver3.class);
                intent7.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar.getTime()));
                intent7.putExtra("requestCode", "7");
                // Request code 56 is shared with the cancel branch below. PendingIntent matching
                // ignores extras, so the bare intent there finds this alarm, and
                // FLAG_UPDATE_CURRENT swaps in the new requestTime and requestCode extras when it
                // already exists.
                pendingIntent7 = PendingIntent.getBroadcast(getActivity(), 56, intent7, PendingIntent.FLAG_IMMUTABLE |PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager7 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                // Repeats every 24*60*60*1000 = 86,400,000 ms from the first trigger, so a 20:00
                // estimated end first fires at 19:00 and then daily at 19:00 until cancelled.
                alarmManager7.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 24*60*60*1000L, pendingIntent7);
            }else {
                Intent notificationIntent = new Intent(getActivity(), AlarmReceiver3.class);
                // The intent carries no extras and needs none, since it only has to match the
                // scheduled one by component and request code.
                pendingIntent7 = PendingIntent.getBroadcast(getActivity(), 56, notificationIntent,PendingIntent.FLAG_IMMUTABLE |PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager7 = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                alarmManager7.cancel(pendingIntent7);
            }


        }catch (Exception e){
            Log.d(Utils.TAG, getClass() + " : setAttentionNotification  Exception : " + e.getMessage());

        }


    }

    // Schedules the daily repeating reminder alarms.
    private void set_everydayalaram() {
        try {
            if (getActivity() != null) {

                // The time is set on today's date. If it has already passed, AlarmManager fires
                // right away and then repeats every 24 hours from that start.
                Calendar calendar = Calendar.getInstance();
                // HOUR is the 12-hour field and is read together with AM_PM, so 10 here means 10
                // AM. Milliseconds keep their current value.
                calendar.set(Calendar.HOUR, 10);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.AM_PM, Calendar.AM);

                intent6 = new Intent(getActivity(), AlarmReceiver3.class);

                String timeStamp = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar.getTime());

                intent6.putExtra("requestTime", timeStamp);
                // This extra is separate from the PendingIntent request code 55 and does not have
                // to match it.
                intent6.putExtra("requestCode", "6");
                pendingIntent6 = PendingIntent.getBroadcast(getActivity(), 55, intent6, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager6 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                // The interval is 1000*60*60*24 = 86,400,000 ms, which fits in an int.
                // setRepeating is inexact on modern Android, so delivery can drift.
                alarmManager6.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (1000 * 60 * 60 * 24), pendingIntent6);
            }

            if (getActivity() != null) {
                Calendar calendar = Calendar.getInstance();
                // 07 and 00 are octal literals equal to 7 and 0. Writing 08 or 09 would not
                // compile.
                calendar.set(Calendar.HOUR, 07);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.AM_PM, Calendar.PM);

                intent8 = new Intent(getActivity(), AlarmReceiver3.class);

                String timeStamp = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar.getTime());

                intent8.putExtra("requestTime", timeStamp);
                intent8.putExtra("requestCode", "9");
                pendingIntent8 = PendingIntent.getBroadcast(getActivity(), 57, intent8, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager8 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                alarmManager8.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (1000 * 60 * 60 * 24), pendingIntent8);
            }

            if (getActivity() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR, 11);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.AM_PM, Calendar.AM);

                intent11 = new Intent(getActivity(), AlarmReceiver3.class);

                String timeStamp = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar.getTime());

                intent11.putExtra("requestTime", timeStamp);
                intent11.putExtra("requestCode", "10");
                pendingIntent11 = PendingIntent.getBroadcast(getActivity(), 58, intent11, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager11 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                alarmManager11.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (1000 * 60 * 60 * 24), pendingIntent11);
            }


            // The noon alarm is scheduled only while the flag is still false. The flag is set
            // before scheduling and again at the next block, so after the first run this block is
            // always skipped.
            if (!Pref.getbooleankey("isAlaramSet")) {
                if (getActivity() != null) {

                    Pref.setbooleankey("isAlaramSet", true);

                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR, 0);
                    calendar.set(Calendar.MINUTE, 00);
                    calendar.set(Calendar.SECOND, 00);
                    calendar.set(Calendar.AM_PM, Calendar.PM);

                    intent12 = new Intent(getActivity(), AlarmReceiver3.class);

                    String timeStamp = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar.getTime());

                    intent12.putExtra("requestTime", timeStamp);
                    intent12.putExtra("requestCode", "11");
                    pendingIntent12 = PendingIntent.getBroadcast(getActivity(), 59, intent12, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    alarmManager12 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                    alarmManager12.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (1000 * 60 * 60 * 24), pendingIntent12);

                }
            }


            if (getActivity() != null) {
                Pref.setbooleankey("isAlaramSet", true);

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR, 10);
                calendar.set(Calendar.MINUTE, 30);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.AM_PM, Calendar.AM);

                intent10_30 = new Intent(getActivity(), AlarmReceiver3.class);

                String timeStamp = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar.getTime());

                intent10_30.putExtra("requestTime", timeStamp);
                intent10_30.putExtra("requestCode", "12");
                pendingIntent10_30 = PendingIntent.getBroadcast(getActivity(), 60, intent10_30, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager10_30 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                alarmManager10_30.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (1000 * 60 * 60 * 24), pendingIntent10_30);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_everydayalaram : Exception : " + e.getMessage());
        }
    }

    /**
     * Restores the clock screen from preferences and Firestore and wires every click handler. The
     * whole body sits in one try block, so the first exception skips every later step and is only
     * logged.
     */
    private void setData() {

        try {

            // Requires a signed-in user. With none, getCurrentUser() is null, the call throws, and
            // the outer catch ends setData here.
            Log.d(Utils.TAG, "setData: uid : " + FirebaseAuth.getInstance().getCurrentUser().getUid());
            mApp.Appmethod(this);

            Pref.setkeyvalue("mUserID", FirebaseAuth.getInstance().getCurrentUser().getUid());

            createDynamikLink();

            // Today's date is stored as zero-padded year-month-day, with no time part.
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String today_date = format.format(date);
            mApp.setDate_is(today_date);
            setOnBoardingtrigger();
            get_trophy_to_Trophyachivement(0, 0);
            get_FastComplete_counter();
            check_livePeople();
            set_everydayalaram();

            // A token is fetched only when none is stored. On failure nothing is saved, so the
            // next setData tries again.
            if (Pref.getFcmtoken() == null || Pref.getFcmtoken().equals("")) {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        } else {
                            usertoken = task.getResult();
                        }
                        // Stored locally first, then pushed to Firestore with
                        // update_firestoreDetail.
                        Pref.setFcmtoken(usertoken);
                        update_firestoreDetail(usertoken);
                    }
                });
            }

            // When no fast is running, the share button becomes a change-fast button. When a fast
            // is running, it shares the fast, and the start time is reloaded.
            if (start_end_fast_tag == 0) {
                tv_share.setText(getString(R.string.str_change_fast));
                set_default();
            } else {
                tv_share.setText(getString(R.string.str_share_fast));

                try {
                    // Must use the same pattern that wrote start_fast_time. If parsing fails,
                    // current_date keeps its previous value.
                    current_date = new SimpleDateFormat(DATE_FORMAT).parse(Pref.getkeyvalue("start_fast_time"));
                } catch (Exception e) {
                }
            }

            if (FirebaseAuth.getInstance().getCurrentUser() != null) {

                // The last fast is shown only when it is present and passes check_null_string
                // after trimming.
                if (Pref.getkeyvalue("LastFast") != null && Utils.check_null_string(Pref.getkeyvalue("LastFast").trim())) {
                    tv_last_fast.setText(getString(R.string.str_last_fast) + "\n" + Pref.getkeyvalue("LastFast").trim());
                }
                // Visibility follows the stored flag, not the start_end_fast_tag field checked
                // above. The two can differ at this point.
                if (Pref.getintkeyvalue("start_end_fast_tag") == 0) {
                    tv_start_time.setVisibility(View.GONE);
                    rl_startdate.setVisibility(View.GONE);
                    tv_end_time.setVisibility(View.GONE);
                    tv_start_time_static.setVisibility(View.GONE);
                    tv_end_time_static.setVisibility(View.GONE);
                    tv_mood.setText(getString(R.string.str_set_reminder));
                    String fast_name = Pref.getkeyvalue("fast_name");

                    // The listener stays registered and runs again on every change to the plans
                    // whose PlanType equals the stored fast_name. Nothing in this method removes
                    // it.
                    FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("AlternateDayPlan").whereEqualTo("PlanType", fast_name).addSnapshotListener(new EventListener<QuerySnapshot>() {

                        @Override
                        public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException e) {

                            if (e != null) {
                                Log.w(Utils.TAG, "listen:error", e);
                                return;
                            }

                            if (snapshots != null) {

                                // This local shadows the field of the same name, so the field is
                                // never updated here.
                                alternatePlanDetails alternatePlanDetails = null;

                                // Only the changes in this snapshot are read, not the full result
                                // set. When several documents change, the last one wins. A
                                // snapshot with no changes leaves fasting_window as it was.
                                for (DocumentChange dc : snapshots.getDocumentChanges()) {

                                    // requireNonNull throws if a document maps to null. This
                                    // callback runs later, outside setData's try block.
                                    alternatePlanDetails = Objects.requireNonNull(dc.getDocument().
                                            toObject(alternatePlanDetails.class));
                                }

                                // Today's fasting hours depend on the weekday within the alternate-day plan
                                if (alternatePlanDetails != null) {

                                    // The day name is rendered and compared in English. Monday,
                                    // Saturday and any unmatched name
                                    // use the first hour value. Tuesday and Wednesday use the
                                    // second, Thursday and Friday the third.
                                    Date date = new Date();
                                    SimpleDateFormat format = new SimpleDateFormat("EEEE", Locale.ENGLISH);

                                    if (format.format(date).toUpperCase().equals("MONDAY")) {

                                        fasting_window = alternatePlanDetails.getFastHourFirst();

                                    } else if (format.format(date).toUpperCase().equals("TUESDAY")) {

                                        fasting_window = alternatePlanDetails.getFastHourSecond();

                                    } else if (format.format(date).toUpperCase().equals("WEDNESDAY")) {

                                        fasting_window = alternatePlanDetails.getFastHourSecond();

                                    } else if (format.format(date).toUpperCase().equals("THURSDAY")) {

                                        fasting_window = alternatePlanDetails.getFastHourThird();

                                    } else if (format.format(date).toUpperCase().equals("FRIDAY")) {

                                        fasting_window = alternatePlanDetails.getFastHourThird();

                                    } else if (format.format(date).toUpperCase().equals("SATURDAY")) {

                                        fasting_window = alternatePlanDetails.getFastHourFirst();

                                    } else {
                                        fasting_window = alternatePlanDetails.getFastHourFirst();
                                    }
                                }
                            }
                        }
                    });

                    get_Fastalternate_data();
                } else {
                    tv_start_time.setVisibility(View.VISIBLE);
                    rl_startdate.setVisibility(View.VISIBLE);
                    tv_end_time.setVisibility(View.VISIBLE);
                    tv_start_time_static.setVisibility(View.VISIBLE);
                    tv_end_time_static.setVisibility(View.VISIBLE);
                    tv_mood.setText(Utils.addEmoji(0x1F642) + "  " + getString(R.string.str_mood_journey));
                    // A delay of 0 queues the runnable on the handler's thread right away instead
                    // of running it inline.
                    handler.postDelayed(runnable, 0);
                }
            }

            if (mApp != null) {
                mApp.getAllFastsData(getActivity());
            }

            getReminders();

            if (getActivity() != null) {

                Utils.getCurrentFastId(getActivity());


                tv_mood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Utils.isConnected(context)) {

                            // The label text is the state here. The reminder label opens
                            // reminders, and any other text opens the mood journey. The start and
                            // end branches must set these exact strings.
                            if (tv_mood.getText().toString().equals(getString(R.string.str_set_reminder))) {
                                Utils.analytics(context, "fast_reminder");
                                startActivity(new Intent(getActivity(), fastReminderActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), moodJourneyActivity.class));
                            }

                        } else {
                            Utils.open_noInternetDialog(context);
                        }
                    }
                });

                tv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            if (Utils.isConnected(context)) {

                                // As with tv_mood, the displayed label chooses between changing
                                // the plan and sharing the current fast.
                                if (tv_share.getText().equals(getString(R.string.str_change_fast))) {
                                    Utils.analytics(context, "fast_change");
                                    testInterfase.click(1);
                                } else {
                                    createDynamikLink();
                                    screenShot = takeScreenShot();
                                    open_share_dialog();
                                }
                            } else {
                                Utils.open_noInternetDialog(context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                tv_start_end_fast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            if (Utils.isConnected(context)) {

                                // start_end_fast_tag 0 means no fast is running, so this tap
                                // starts one. Any other value ends the running fast.
                                if (start_end_fast_tag == 0) {

                                    // With isReverseCount set, starting a fast only asks for
                                    // confirmation and hands off to testInterfase.click(1). This
                                    // is the same action as the change-fast button.
                                    if (isReverseCount) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setTitle(getString(R.string.str_change_fast));
                                        builder.setMessage(R.string.str_changefast_message);
                                        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                testInterfase.click(1);
                                            }
                                        });
                                        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.show();

                                    } else {

                                        // The flag goes into two preference keys. It and
                                        // start_fast_time are written before update_date_and_timer
                                        // and add_fast_to_firebase run.
                                        start_end_fast_tag = 1;
                                        tv_fasting_window.setVisibility(View.GONE);
                                        Pref.setintkeyvalue("start_end_fast_tag", start_end_fast_tag);
                                        Pref.setintkeyvalue("start_end_fast_tag_service", start_end_fast_tag);
                                        tv_start_end_fast.setText(getString(R.string.str_end_fast));
                                        current_date = new Date();
                                        Pref.setkeyvalue("start_fast_time", new SimpleDateFormat(DATE_FORMAT).format(current_date));
                                        // current_fast_id is reset to empty for the new fast
                                        // before it is added to Firebase.
                                        Pref.setkeyvalue("current_fast_id", "");
                                        update_date_and_timer(false);
                                        add_fast_to_firebase(0, false);
                                        setNotificationBetweenFast(0);
                                        tv_start_time.setVisibility(View.VISIBLE);
                                        rl_startdate.setVisibility(View.VISIBLE);
                                        tv_end_time.setVisibility(View.VISIBLE);
                                        tv_start_time_static.setVisibility(View.VISIBLE);
                                        tv_end_time_static.setVisibility(View.VISIBLE);
                                        tv_mood.setText(Utils.addEmoji(0x1F642) + " " + getString(R.string.str_mood_journey));
                                        tv_share.setText(getString(R.string.str_share_fast));
                                        getFastingUserCount(1);
                                        setAttentionNotification(1);
                                        set20SecTimer();
                                        Utils.analytics(context, "fast_start");
                                        try {
                                            // Any failure to start the countdown service is
                                            // ignored, so the fast still counts as started.
                                            getActivity().startService(new Intent(context, CountDownService.class));
                                        } catch (Exception ignored) {

                                        }
                                        if(Pref.getbooleankey("isTaskFast")){
                                            Pref.setbooleankey("isPerformTask", true);
                                        }
                                    }

                                    // This runs on every tap while no fast is running, including
                                    // the confirmation path. s1R2 takes precedence over s2R4, and
                                    // neither prompt shows once isAppReviewed is true.
                                    if (Pref.getbooleankey("s1R2")) {

                                        if (!Pref.getbooleankey("isAppReviewed")) {
                                            Utils.openCustomReviewRatingSTwentySix(getActivity(),
                                                    "Enjoying fasting app?", "Yes \u2764\uFE0F", "No");
                                        }
                                    }

                                    else if (Pref.getbooleankey("s2R4")) {
                                        if (!Pref.getbooleankey("isAppReviewed")) {
                                            Utils.openCustomReviewRatingSTwentyThree(getActivity(), getString(R.string.help_us_grow), getString(R.string.if_you_are_satisfied_with_the_app_kindly_write_us_a_5_review_it_will_motivate_us), getString(R.string.sure), getString(R.string.no_i_don_t_like_it));
                                        }
                                    }
                                } else {

                                    // Ending a fast switches the views to the idle layout first.
                                    // The screenshot is then taken before
                                    // update_date_and_timer(true) runs.
                                    tv_share.setText(getString(R.string.str_change_fast));
                                    tv_fasting_window.setVisibility(View.VISIBLE);
                                    tv_start_end_fast.setText(getString(R.string.str_start_your_fast));
                                    tv_timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                                    tv_start_time.setVisibility(View.GONE);
                                    rl_startdate.setVisibility(View.GONE);
                                    tv_end_time.setVisibility(View.GONE);
                                    tv_start_time_static.setVisibility(View.GONE);
                                    tv_end_time_static.setVisibility(View.GONE);
                                    tv_mood.setText(getString(R.string.str_set_reminder));
                                    screenShot = takeScreenShot();
                                    createDynamikLink();
                                    update_date_and_timer(true);
                                    setAlternateFast();
                                    setNotificationBetweenFast(1);
                                }
                            } else {
                                Utils.open_noInternetDialog(context);
                            }
                        } catch (Exception e) {
                            Log.d(Utils.TAG, "onClick: Exception e : " + e.getMessage());
                        }
                    }
                });

                rl_startdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Utils.isConnected(context)) {

                            // The picker opens on the current fast start and cannot go earlier
                            // than date_before_7days.
                            new SingleDateAndTimePickerDialog.Builder(getActivity())
                                    .bottomSheet()
                                    .curved()
                                    .defaultDate(current_date)
                                    .minDateRange(date_before_7days)
                                    .mainColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                                    .listener(new SingleDateAndTimePickerDialog.Listener() {
                                        @Override
                                        public void onDateSelected(Date selected_date) {

                                            // Formatting and parsing back with DATE_FORMAT drops
                                            // milliseconds, so both dates are compared to the
                                            // whole second. If the user picks 10:15:30.800 and now
                                            // is 10:15:30.200, both become 10:15:30, neither is
                                            // after the other, and the pick is accepted rather
                                            // than refused as future.
                                            String start_selected_time = new SimpleDateFormat(DATE_FORMAT).format(selected_date);
                                            String selected_hour = new SimpleDateFormat(BOTTOM_SHEET_HOUR_FORMAT).format(selected_date);
                                            Date currentDateTime = new Date();
                                            String current_time = new SimpleDateFormat(DATE_FORMAT).format(currentDateTime);
                                            Calendar mcurrentTime = Calendar.getInstance();
                                            int current_hour = mcurrentTime.get(Calendar.HOUR);


                                            Date date_start_selected_time = null, date_current_time = null;

                                            try {
                                                date_start_selected_time = new SimpleDateFormat(DATE_FORMAT).parse(start_selected_time);
                                                date_current_time = new SimpleDateFormat(DATE_FORMAT).parse(current_time);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            if (date_start_selected_time != null && date_current_time != null) {
                                                // A start time in the future is refused with a
                                                // toast, and nothing is changed.
                                                if (date_start_selected_time.after(date_current_time)) {
                                                    Toast.makeText(getActivity(), getString(R.string.str_not_accept), Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Log.d(Utils.TAG, "onDateSelected: isCheckAngle set true check");
                                                    // isCheckAngle is set to true before each redraw
                                                    // from a new start, both here and on the overlap
                                                    // dialog's OK.
                                                    isCheckAngle = true;
                                                    boolean is_overlap = check_overlap(date_start_selected_time);
                                                    if (is_overlap == false) {
                                                        Pref.setkeyvalue("start_fast_time", new SimpleDateFormat(DATE_FORMAT).format(date_start_selected_time));
                                                        current_date = date_start_selected_time;
                                                        update_date_and_timer(false);
                                                        update_startDate(date_start_selected_time, return_set_estimated_fast_end_time());

                                                        try {
                                                            // AppStaredDateFast is filled from getUserData when
                                                            // empty. Otherwise it only moves earlier, never
                                                            // later.
                                                            if (Pref.getkeyvalue("AppStaredDateFast") == null || Pref.getkeyvalue("AppStaredDateFast").equals("")) {
                                                                getUserData(date_start_selected_time);
                                                            } else {
                                                                if (date_start_selected_time.before(Utils.getDate(Pref.getkeyvalue("AppStaredDateFast")))) {
                                                                    Pref.setkeyvalue("AppStaredDateFast", new SimpleDateFormat("EEE MMM dd HH:mm:ss 'GMT'Z yyyy", Locale.ENGLISH).format(date_start_selected_time));
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            Log.d(Utils.TAG, "onDateSelected check before : Exception " + e.getMessage());
                                                        }
                                                    } else {

                                                        try {
                                                            Utils.convertLanguage(context);
                                                            // The dialog_enjoying layout is reused here with the
                                                            // overlap texts. Any failure while building it is
                                                            // ignored, and the start time is left unchanged.
                                                            final Dialog overlap_dilaog = new Dialog(context);
                                                            overlap_dilaog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                            overlap_dilaog.setContentView(R.layout.dialog_enjoying);
                                                            overlap_dilaog.setCanceledOnTouchOutside(true);
                                                            Objects.requireNonNull(overlap_dilaog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

                                                            TextView txt_label = overlap_dilaog.findViewById(R.id.txt_label);
                                                            TextView txt_label_sec = overlap_dilaog.findViewById(R.id.txt_label_sec);
                                                            TextView txt_ok = overlap_dilaog.findViewById(R.id.txt_ok);
                                                            TextView txt_cancel = overlap_dilaog.findViewById(R.id.txt_cancel);

                                                            txt_label.setText(getString(R.string.str_overlap_title));
                                                            txt_label_sec.setText(getString(R.string.str_overlap_description));

                                                            // A final copy is needed because the anonymous
                                                            // listener below cannot capture
                                                            // date_start_selected_time, which is assigned more
                                                            // than once. The dialog's OK path repeats the
                                                            // non-overlap steps, so a change to one path belongs
                                                            // in both.
                                                            final Date finalSelected_date = date_start_selected_time;

                                                            txt_ok.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    overlap_dilaog.dismiss();

                                                                    Pref.setkeyvalue("start_fast_time", new SimpleDateFormat(DATE_FORMAT).format(finalSelected_date));
                                                                    current_date = finalSelected_date;
                                                                    isCheckAngle = true;
                                                                    update_date_and_timer(false);
                                                                    update_startDate(finalSelected_date, return_set_estimated_fast_end_time());

                                                                    try {
                                                                        if (Pref.getkeyvalue("AppStaredDateFast") == null || Pref.getkeyvalue("AppStaredDateFast").equals("")) {
                                                                            getUserData(finalSelected_date);
                                                                        } else {
                                                                            if (finalSelected_date.before(Utils.getDate(Pref.getkeyvalue("AppStaredDateFast")))) {
                                                                                Pref.setkeyvalue("AppStaredDateFast", new SimpleDateFormat("EEE MMM dd HH:mm:ss 'GMT'Z yyyy", Locale.ENGLISH).format(finalSelected_date));
                                                                            }
                                                                        }
                                                                    } catch (Exception e) {
                                                                        Log.d(Utils.TAG, "onDateSelected check before : Exception " + e.getMessage());
                                                                    }
                                                                }
                                                            });


                                                            txt_cancel.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    overlap_dilaog.dismiss();
                                                                }
                                                            });
                                                            overlap_dilaog.show();
                                                        } catch (Exception ignored) {
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }).display();
                        } else {
                            Utils.open_noInternetDialog(context);
                        }
                    }
                });
            }

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int dpHeight = displayMetrics.heightPixels;
            int dpWidth = displayMetrics.widthPixels;

            set_buddylist();

            try {

                // One LayoutParams instance is used for both layouts, so the screenshot area and
                // the buddy area stay the same square size.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) dpTopixel(335), (int) dpTopixel(335));

                layout_screenshot.setLayoutParams(layoutParams);
                layout_buddy.setLayoutParams(layoutParams);

            }catch (Exception e){}

            ll_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                     // The same link builder serves both buttons, and the mode string selects copy
                     // or add.
                     create_buddy_link("copy");
                }
            });

            ll_addbuddy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    create_buddy_link("add");
                }
            });

            ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try{
                      seFragment();
                    }catch (Exception e){
                        Log.d(Utils.TAG, " : ll_more Exception : "+e.getMessage());
                    }

                }
            });

            rl_task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, taskActivity.class);
                    startActivity(intent);
                }
            });

            rl_task_sec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, taskActivity.class);
                    startActivity(intent);
                }
            });

            // Stages are drawn from the stored fasting_window preference, not from the
            // fasting_window field set by the plan listener.
            if(Pref.getIs_stagesOn()) {

                isCheckAngle = true;
                set_stages(Pref.getintkeyvalue("fasting_window"));
            }

            // If the familiarity key is missing, equals throws, and the outer catch skips only
            // these card changes, since this is the last step.
            if(Pref.getkeyvalue("familiarity").equals("Never")) {
                // The task card appears only for the first 30 task days. In this branch
                // card_task_sec keeps whatever visibility it already had.
                if(Pref.getintkeyvalue("task_day") < 30){
                    isTaskNewDay(context);
                    card_task.setVisibility(View.VISIBLE);
                }else{
                    card_task.setVisibility(View.GONE);
                    card_task_sec.setVisibility(View.GONE);
                }

            }else{
                card_task.setVisibility(View.GONE);
                card_task_sec.setVisibility(View.GONE);
            }

        } catch (Exception e) {

            Log.d(Utils.TAG, " : setData Exception : "+e.getMessage());
        }
    }

    //places a stage icon on the clock circle at the given angle
    public void setpoint(int angle, ImageView finalAngleview, Drawable drawable) {
        try {
            count_stages = count_stages + 1;
            Path myPath = new Path();
            myPath.addCircle(centreX, centreY, redius, Path.Direction.CW);
            FloatPoint[] array = getPoints(myPath);
            float x, y;

            finalAngleview.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            finalAngleview.setImageDrawable(drawable);
            finalAngleview.getLayoutParams().height = (int) dpTopixel(45);
            finalAngleview.getLayoutParams().width = (int) dpTopixel(45);
            // Ids run 1, 2, 3 in call order and are sent as "flag", so the call order decides
            // which stage description opens.
            finalAngleview.setId(count_stages);

            // the circle path starts at 3 o'clock, so shift the angle by 90 degrees
            int endAngle = 90;
            if (angle - endAngle <= 0) {
                angle = 360 - (endAngle - angle);
                // Subtracting half the 45dp icon size centres the icon on the circle point.
                x = array[angle].x - ((int) dpTopixel(45)) / 2;
                y = array[angle].y - ((int) dpTopixel(45)) / 2;

                finalAngleview.setX(x);
                finalAngleview.setY(y);

            } else {
                angle = angle - endAngle;
                x = array[angle].x - ((int) dpTopixel(45)) / 2;
                y = array[angle].y - ((int) dpTopixel(45)) / 2;

                finalAngleview.setX(x);
                finalAngleview.setY(y);
            }

            layout_screenshot.addView(finalAngleview);
            layout_screenshot.requestLayout();

            finalAngleview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(context, stagesDescriptionActivity.class);
                        intent.putExtra("flag", finalAngleview.getId());
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    public void seFragment() {
        try {
            buddy_fragment buddy_fragment = new buddy_fragment(this);
            FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentManager.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
            fragmentManager.replace(R.id.mainFrame, buddy_fragment, "buddy_fragment");
            // Pressing back returns to this clock screen.
            fragmentManager.addToBackStack("buddy_fragment");
            fragmentManager.commit();
        } catch (Exception e) {
        }

    }

    public float dpTopixel(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private boolean check_overlap(Date startTime) {
        try {
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(startTime);
            // With a fasting_window of 0 the end equals the start, so only the second condition
            // can match.
            endCal.add(Calendar.HOUR, fasting_window);

            boolean ifAlready = false;
            for (int i = 0; i < mApp.getAllFastDetailsList().size(); i++) {

                //overlap if an existing fast starts inside the new window, or the new start falls inside an existing fast
                if ((mApp.getAllFastDetailsList().get(i).getStartTime().after(startTime) &&
                        mApp.getAllFastDetailsList().get(i).getStartTime().before(endCal.getTime())) ||
                        (startTime.after(mApp.getAllFastDetailsList().get(i).getStartTime()) &&
                                startTime.before(mApp.getAllFastDetailsList().get(i).getEndTime()))) {
                    ifAlready = true;
                    break;
                }
            }
            return ifAlready;
        } catch (Exception e) {
            Log.d(Utils.TAG, "check_overlap: Exception :" + e.getMessage());
        }
        return false;
    }

    /**
     * Samples 361 points evenly along the path, so the index is roughly the angle in degrees.
     * Unfilled slots stay null.
     */
    private FloatPoint[] getPoints(Path myPath) {
        FloatPoint[] lstPoint = new FloatPoint[361];
        PathMeasure myPathMeasure = new PathMeasure(myPath, false);

        float pathLength = myPathMeasure.getLength();
        float distance = 0f;
        // For a 300px-long path each step is 300/361 ≈ 0.83px; index 360 lands just before the
        // start point.
        float speed = pathLength / 361;

        float[] point = null;

        int counter = 0;
        while ((distance < pathLength) && (counter < 361)) {
            point = new float[2];
            myPathMeasure.getPosTan(distance, point, null);

            lstPoint[counter] = new FloatPoint(point[0], point[1]);

            counter++;
            distance += speed;
        }

        return lstPoint;
    }

    // Loads the ongoing alternate-day plan and sets up the calendar and countdown for the current weekday.
    private void get_Fastalternate_data() {
        // The try covers only reading the preference and starting the query. Exceptions thrown
        // later inside onComplete, such as a parse failure or a null fast time, are not caught
        // here, because that code runs after this method has returned.
        try {
            // Only the "Alternate Day" category loads this plan. The match is exact and
            // case-sensitive.
            if (Pref.getkeyvalue("fast_category").equals("Alternate Day")) {
                // Without a signed-in user no query runs and nothing changes.
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {

                    // Reads User_Data/{uid}/AlternateDayPlan, filtered to documents whose
                    // isOngoingPlan is true. The result arrives asynchronously, after this method
                    // has returned.
                    FirebaseFirestore.getInstance().collection("User_Data")
                            .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                            .collection("AlternateDayPlan").whereEqualTo("isOngoingPlan", true).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                // With no executor given, the Tasks API delivers this callback on
                                // the main thread, so the calendar and timer calls below run
                                // there.
                                @Override
                                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                    // Each nested check ends silently. A failed task, a null
                                    // result or an empty list leaves the earlier plan in
                                    // alternatePlanDetails and changes nothing on screen.
                                    if (task.isSuccessful()) {
                                        if (task.getResult() != null) {
                                            if (task.getResult().getDocuments() != null) {
                                                if (!task.getResult().getDocuments().isEmpty()) {

                                                    // If more than one plan has isOngoingPlan set, each
                                                    // snapshot overwrites the field and the last
                                                    // document returned wins.
                                                    for (DocumentSnapshot snapshot : task.getResult().getDocuments()) {
                                                        // The field and its type share a name, so the class
                                                        // literal spells the type with its full package.
                                                        // toObject can return null, which the check after
                                                        // the loop handles.
                                                        alternatePlanDetails = snapshot.toObject(com.rennerel.fastingapp.DataModels.alternatePlanDetails.class);
                                                    }

                                                    if (alternatePlanDetails != null) {

                                                        // Captured once so the weekday choice and every
                                                        // before/after check below use the same instant,
                                                        // even if the callback runs across midnight.
                                                        Date date = new Date();
                                                        Calendar.getInstance().getTime();
                                                        // "EEEE" gives the full English weekday name, and the
                                                        // branches compare it with upper-cased English names.
                                                        @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                                                        if (alternatePlanDetails.getPlanType() != null) {

                                                            // Only the exact string "MWF" selects the first
                                                            // table; any other non-null plan type uses the
                                                            // second. A null plan type skips both, leaving the
                                                            // calendar and the timer untouched.
                                                            if (alternatePlanDetails.getPlanType().equals("MWF")) {

                                                                // In the MWF table, Monday and Tuesday count down
                                                                // against the first fast, Wednesday and Thursday
                                                                // against the second, and Friday to Sunday against
                                                                // the third. The calendar is set from the clock time
                                                                // of the following fast.
                                                                if (format.format(date).toUpperCase().equals("MONDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeSecond();
                                                                    // "hh" is the 12-hour clock, so hour runs from 1 to
                                                                    // 12 and the half of the day is carried separately
                                                                    // in am_pm. A fast time of 21:05 gives hour 9,
                                                                    // minute 5 and am_pm "PM" under an English locale.
                                                                    // 00:30 gives hour 12 and "AM". parseInt drops the
                                                                    // leading zero that "hh" and "mm" keep.
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeSecond());
                                                                    // The first argument changes with the weekday within
                                                                    // the same table, for example 2 on Monday, 1 on
                                                                    // Tuesday and 3 on Friday. Hour, minute and am_pm
                                                                    // come from the same fast that date2 holds.
                                                                    setAlternateCalender(2, hour, minute, am_pm);


                                                                    // Date.before and Date.after compare full
                                                                    // timestamps, not time of day, so the stored fast
                                                                    // times must carry the current date for these checks
                                                                    // to follow today's window. Before the start,
                                                                    // reverseCountDownTimer gets 1 and the start time.
                                                                    // After the end computed by Utils.get_EndData from
                                                                    // the start and its hours, it gets 0. Between start
                                                                    // and end neither call is made.
                                                                    if (date.before(alternatePlanDetails.getFastTimeFirst())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeFirst());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeFirst(), alternatePlanDetails.getFastHourFirst()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeFirst());
                                                                    }
                                                                    // The same hours go to both the field and the
                                                                    // "fasting_window" preference, so readers of that
                                                                    // key see the value this branch chose.
                                                                    fasting_window = alternatePlanDetails.getFastHourFirst();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);
                                                                } else if (format.format(date).toUpperCase().equals("TUESDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeSecond();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeSecond());
                                                                    setAlternateCalender(1, hour, minute, am_pm);

                                                                    if (date.before(alternatePlanDetails.getFastTimeFirst())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeFirst());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeFirst(), alternatePlanDetails.getFastHourFirst()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeFirst());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourFirst();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);
                                                                } else if (format.format(date).toUpperCase().equals("WEDNESDAY")) {

                                                                    Date date2 = alternatePlanDetails.getFastTimeThird();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeThird()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeThird()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeThird());
                                                                    setAlternateCalender(2, hour, minute, am_pm);


                                                                    if (date.before(alternatePlanDetails.getFastTimeSecond())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeSecond());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeSecond(), alternatePlanDetails.getFastHourSecond()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeSecond());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourSecond();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);

                                                                } else if (format.format(date).toUpperCase().equals("THURSDAY")) {

                                                                    Date date2 = alternatePlanDetails.getFastTimeThird();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeThird()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeThird()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeThird());
                                                                    setAlternateCalender(1, hour, minute, am_pm);


                                                                    if (date.before(alternatePlanDetails.getFastTimeSecond())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeSecond());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeSecond(), alternatePlanDetails.getFastHourSecond()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeSecond());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourSecond();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);

                                                                } else if (format.format(date).toUpperCase().equals("FRIDAY")) {

                                                                    Date date2 = alternatePlanDetails.getFastTimeFirst();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeFirst());
                                                                    setAlternateCalender(3, hour, minute, am_pm);


                                                                    if (date.before(alternatePlanDetails.getFastTimeThird())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeThird());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeThird(), alternatePlanDetails.getFastHourThird()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeSecond());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourThird();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);

                                                                } else if (format.format(date).toUpperCase().equals("SATURDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeFirst();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeFirst());
                                                                    setAlternateCalender(2, hour, minute, am_pm);


                                                                    if (date.before(alternatePlanDetails.getFastTimeThird())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeThird());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeThird(), alternatePlanDetails.getFastHourThird()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeThird());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourThird();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);

                                                                } else {
                                                                    Date date2 = alternatePlanDetails.getFastTimeFirst();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeFirst());
                                                                    setAlternateCalender(1, hour, minute, am_pm);


                                                                    if (date.before(alternatePlanDetails.getFastTimeThird())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeThird());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeThird(), alternatePlanDetails.getFastHourThird()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeThird());
                                                                    }

                                                                }


                                                            } else {

                                                                // In this table the calendar uses the first fast on
                                                                // Monday, the second on Tuesday and Wednesday, the
                                                                // third on Thursday and Friday, and the first again
                                                                // on Saturday and Sunday. The countdown checks
                                                                // Monday, Saturday and Sunday against the third
                                                                // fast, Tuesday and Wednesday against the first, and
                                                                // Thursday and Friday against the second.
                                                                if (format.format(date).toUpperCase().equals("MONDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeFirst();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeFirst());
                                                                    setAlternateCalender(1, hour, minute, am_pm);


                                                                    if (date.before(alternatePlanDetails.getFastTimeThird())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeThird());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeThird(), alternatePlanDetails.getFastHourThird()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeThird());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourFirst();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);
                                                                } else if (format.format(date).toUpperCase().equals("TUESDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeSecond();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeSecond());
                                                                    setAlternateCalender(2, hour, minute, am_pm);

                                                                    if (date.before(alternatePlanDetails.getFastTimeFirst())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeFirst());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeFirst(), alternatePlanDetails.getFastHourFirst()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeThird());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourFirst();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);
                                                                } else if (format.format(date).toUpperCase().equals("WEDNESDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeSecond();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeSecond());
                                                                    setAlternateCalender(1, hour, minute, am_pm);
                                                                    if (date.before(alternatePlanDetails.getFastTimeFirst())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeFirst());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeFirst(), alternatePlanDetails.getFastHourFirst()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeFirst());
                                                                    }

                                                                    fasting_window = alternatePlanDetails.getFastHourSecond();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);

                                                                } else if (format.format(date).toUpperCase().equals("THURSDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeThird();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeThird()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeThird()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeThird());
                                                                    setAlternateCalender(2, hour, minute, am_pm);

                                                                    if (date.before(alternatePlanDetails.getFastTimeSecond())) {

                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeSecond());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeSecond(), alternatePlanDetails.getFastHourSecond()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeFirst());

                                                                    }

                                                                    fasting_window = alternatePlanDetails.getFastHourSecond();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);
                                                                } else if (format.format(date).toUpperCase().equals("FRIDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeThird();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeThird()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeThird()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeThird());
                                                                    setAlternateCalender(1, hour, minute, am_pm);
                                                                    if (date.before(alternatePlanDetails.getFastTimeSecond())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeSecond());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeSecond(), alternatePlanDetails.getFastHourSecond()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeSecond());
                                                                    }

                                                                    fasting_window = alternatePlanDetails.getFastHourThird();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);


                                                                } else if (format.format(date).toUpperCase().equals("SATURDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeFirst();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeFirst());
                                                                    setAlternateCalender(3, hour, minute, am_pm);

                                                                    if (date.before(alternatePlanDetails.getFastTimeThird())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeThird());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeThird(), alternatePlanDetails.getFastHourThird()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeSecond());
                                                                    }

                                                                    fasting_window = alternatePlanDetails.getFastHourThird();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);

                                                                } else {
                                                                    Date date2 = alternatePlanDetails.getFastTimeFirst();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeFirst());
                                                                    setAlternateCalender(2, hour, minute, am_pm);

                                                                    if (date.before(alternatePlanDetails.getFastTimeThird())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeThird());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeThird(), alternatePlanDetails.getFastHourThird()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeThird());
                                                                    }

                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        // A failed query is ignored here: nothing is logged and neither the
                        // calendar nor the timer is updated.
                        @Override
                        public void onFailure(@NonNull Exception e) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Reached only for failures before the query is queued, for example when getkeyvalue
            // returns null and equals throws.
            Log.d(Utils.TAG, " set First Chracter : " + e.getMessage());
        }
    }

    /**
     * Counts completed fasts and mirrors the result into the "cFast" preference, then recomputes
     * the 7- and 30-day bounds. If mUser is null, the path lookup throws and the catch below only
     * logs it.
     */
    private void get_FastComplete_counter() {
        try {
            db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                    .whereEqualTo("isCompleted", true)
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                            // A null snapshot is treated as zero completed fasts rather than being
                            // skipped.
                            if (queryDocumentSnapshots != null) {
                                cFast = queryDocumentSnapshots.size();
                            } else {
                                cFast = 0;
                            }
                            Pref.setintkeyvalue("cFast", cFast);
                            // Runs only after a successful count, so on failure both the date
                            // bounds and cFast keep their previous values.
                            available_trophy();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.d(Utils.TAG, "get_FastComplete_counter : onFailure : " + e.getMessage());
                        }
                    });
        } catch (Exception e) {
            Log.d(Utils.TAG, "get_FastComplete_counter : Exception : " + e.getMessage());
        }
    }

    /**
     * Derives the query windows from trophy_current_date. Calendar.add carries into the year, so
     * day 5 of a year minus 7 days lands in the last days of the previous year. For day 40, the
     * bounds are day 33 and day 10.
     */
    private void available_trophy() {
        try {
            Calendar calendar = Calendar.getInstance();
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();

            // If trophy_current_date is null this throws, and the empty catch leaves both bounds
            // unchanged.
            calendar.setTime(trophy_current_date);
            calendar.add(Calendar.DAY_OF_YEAR, -7);

            c1.setTime(trophy_current_date);
            c1.add(Calendar.DAY_OF_YEAR, -30);

            date_before_7days = calendar.getTime();
            date_before_30days = c1.getTime();
        } catch (Exception e) {

        }
    }

    /**
     * Checks every trophy rule against cFast, Firestore queries and the stored total hours. Count
     * rules and hour rules run synchronously. Query rules (1, 2, 4, 6, 10, 11) add their ids
     * later, in callbacks on the main thread.
     */
    private void check_trophy() {

        try {
            if (!trophyachivement_list.contains("0")) {
                // Exact match: this trophy is granted only on a pass where the completed count
                // equals 1. The same holds for the 3, 7, 50, 100 and 365 rules below.
                if (cFast == 1) {
                    trophyachivement_list.add("0");
                    getTrophyDialog(0);
                    add_achive_trophylist(trophyachivement_list);
                    update_trophy_flag(0);
                }
            }
            if (!trophyachivement_list.contains("1")) {
                db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                        .whereEqualTo("isMoodLog", true)
                        .whereEqualTo("isCompleted", true)
                        .whereEqualTo("isWeightLog", true)
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                                // Needs at least one fast that is completed and has both a mood
                                // log and a weight log.
                                if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() >= 1) {
                                    trophyachivement_list.add("1");
                                    getTrophyDialog(1);
                                    add_achive_trophylist(trophyachivement_list);
                                    update_trophy_flag(1);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(Utils.TAG, "check_trophy " + " onFailure  1 Exception e :" + e.getMessage());
                    }
                });
            }
            if (!trophyachivement_list.contains("2")) {
                // Completed fasts whose StartTime falls within the 7 days up to
                // trophy_current_date. Both ends of the range are inclusive.
                db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                        .whereLessThanOrEqualTo("StartTime", trophy_current_date)
                        .whereGreaterThanOrEqualTo("StartTime", date_before_7days)
                        .whereEqualTo("isCompleted", true)
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                                if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() >= 7) {
                                    // The list is checked again here because the outer check ran
                                    // before the query was sent.
                                    if (!trophyachivement_list.contains("2")) {
                                        trophyachivement_list.add("2");
                                        getTrophyDialog(2);
                                        update_trophy_flag(2);
                                    }
                                    add_achive_trophylist(trophyachivement_list);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(Utils.TAG, "check_trophy " + " onFailure 2 Exception e :" + e.getMessage());
                    }
                });
            }
            if (!trophyachivement_list.contains("3")) {
                if (cFast == 3) {
                    // Reaching a milestone count also records "0" when it is missing. This is done
                    // without a dialog or a flag update for "0".
                    if (!trophyachivement_list.contains("0")) {
                        trophyachivement_list.add("0");
                    }
                    trophyachivement_list.add("3");
                    getTrophyDialog(3);
                    add_achive_trophylist(trophyachivement_list);
                    // One-shot preference: it is set to "false" before the trigger runs, so the
                    // trigger fires at most once while the value stays "false".
                    if (Pref.getkeyvalue("3FastComplete").equals("true")) {
                        Pref.setkeyvalue("3FastComplete", "false");
                        set3FastCompleteTrigger();
                    }
                    update_trophy_flag(3);
                }
            }
            if (!trophyachivement_list.contains("4")) {
                // Counts all fasts started within the last 7 days, whether or not they were
                // completed. At least 3 are needed.
                db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                        .whereLessThanOrEqualTo("StartTime", trophy_current_date)
                        .whereGreaterThanOrEqualTo("StartTime", date_before_7days)
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                                if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() >= 3) {
                                    trophyachivement_list.add("4");
                                    getTrophyDialog(4);
                                    add_achive_trophylist(trophyachivement_list);
                                    update_trophy_flag(4);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(Utils.TAG, "check_trophy " + " onFailure 4 Exception e :" + e.getMessage());
                    }
                });
            }
            if (!trophyachivement_list.contains("5")) {
                if (cFast == 7) {
                    if (!trophyachivement_list.contains("0")) {
                        trophyachivement_list.add("0");
                    }
                    getTrophyDialog(5);
                    trophyachivement_list.add("5");
                    add_achive_trophylist(trophyachivement_list);
                    update_trophy_flag(5);
                }
            }
            if (!trophyachivement_list.contains("6")) {
                // Needs 7 fasts in the 30-day window that are completed and have both a mood log
                // and a weight log.
                db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                        .whereLessThanOrEqualTo("StartTime", trophy_current_date)
                        .whereGreaterThanOrEqualTo("StartTime", date_before_30days)
                        .whereEqualTo("isCompleted", true)
                        .whereEqualTo("isMoodLog", true)
                        .whereEqualTo("isWeightLog", true)
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                                if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() >= 7) {
                                    trophyachivement_list.add("6");
                                    getTrophyDialog(6);
                                    add_achive_trophylist(trophyachivement_list);
                                    update_trophy_flag(6);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(Utils.TAG, "check_trophy " + " onFailure 6 Exception e :" + e.getMessage());
                    }
                });
            }
            if (!trophyachivement_list.contains("7")) {
                if (cFast == 50) {
                    if (!trophyachivement_list.contains("0")) {
                        trophyachivement_list.add("0");
                    }
                    trophyachivement_list.add("7");
                    getTrophyDialog(7);
                    add_achive_trophylist(trophyachivement_list);
                    if (Pref.getkeyvalue("50Fast").equals("true")) {
                        Pref.setkeyvalue("50Fast", "false");
                        set50FastCompleteTrigger();
                    }
                    update_trophy_flag(7);
                }
            }
            if (!trophyachivement_list.contains("8") || !trophyachivement_list.contains("28")) {
                if (cFast == 100) {
                    if (!trophyachivement_list.contains("0")) {
                        trophyachivement_list.add("0");
                    }
                    // 100 completed fasts records both "8" and "28", but only trophy 8 gets a
                    // dialog and a flag update.
                    trophyachivement_list.add("8");
                    trophyachivement_list.add("28");
                    getTrophyDialog(8);
                    add_achive_trophylist(trophyachivement_list);
                    if (Pref.getkeyvalue("100Fast").equals("true")) {
                        Pref.setkeyvalue("100Fast", "false");
                        set100FastCompleteTrigger();
                    }
                    update_trophy_flag(8);
                }
            }
            if (!trophyachivement_list.contains("9")) {
                if (cFast == 365) {
                    if (!trophyachivement_list.contains("0")) {
                        trophyachivement_list.add("0");
                    }
                    trophyachivement_list.add("9");
                    getTrophyDialog(9);
                    add_achive_trophylist(trophyachivement_list);
                    if (Pref.getkeyvalue("365Fast").equals("true")) {
                        Pref.setkeyvalue("365Fast", "false");
                        set365FastCompleteTrigger();
                    }
                    update_trophy_flag(9);
                }
            }
            if (!trophyachivement_list.contains("10")) {
                // The bound is the string "20.0", so Firestore compares it only with TotalTime
                // values stored as strings, using string ordering.
                db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                        .whereGreaterThanOrEqualTo("TotalTime", "20.0")
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                                if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() >= 1) {
                                    trophyachivement_list.add("10");
                                    getTrophyDialog(10);
                                    add_achive_trophylist(trophyachivement_list);
                                    update_trophy_flag(10);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(Utils.TAG, "check_trophy " + " onFailure 10 Exception e :" + e.getMessage());
                    }
                });
            }
            if (!trophyachivement_list.contains("11")) {
                // Same string comparison as above, with "24.0" as the bound.
                db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                        .whereGreaterThanOrEqualTo("TotalTime", "24.0")
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                                if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() >= 1) {
                                    trophyachivement_list.add("11");
                                    getTrophyDialog(11);
                                    add_achive_trophylist(trophyachivement_list);
                                    update_trophy_flag(11);

                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(Utils.TAG, "check_trophy " + " onFailure 11 Exception e :" + e.getMessage());
                    }
                });
            }

            // Triggers fired when the 3rd or 4th trophy is reached
            if (trophyachivement_list != null && !trophyachivement_list.isEmpty()) {
                // Only the synchronously added ids are counted here. Ids from the query callbacks
                // arrive after this check has run, so they do not move the size to 3 or 4 in this
                // pass.
                if (trophyachivement_list.size() == 3) {
                    if (Pref.getkeyvalue("3rdTrophy").equals("true")) {
                        Pref.setkeyvalue("3rdTrophy", "false");
                        set3rd_trophy_trigger();
                    }
                } else if (trophyachivement_list.size() == 4) {
                    if (Pref.getkeyvalue("4thTrophy").equals("true")) {
                        Pref.setkeyvalue("4thTrophy", "false");
                        set4th_trophy_trigger();
                    }
                }
            }

            // Trophies earned by total fasting hours
            if (Pref.getintkeyvalue("total_hours_count") >= 9450) {
                // Several trophies can be granted in one pass, and each one opens its own dialog.
                if (!trophyachivement_list.contains("14")) {
                    trophyachivement_list.add("14");
                    getTrophyDialog(14);
                    update_trophy_flag(14);
                }
                if (!trophyachivement_list.contains("13")) {
                    trophyachivement_list.add("13");
                    getTrophyDialog(13);
                    update_trophy_flag(13);
                }
                if (!trophyachivement_list.contains("12")) {
                    trophyachivement_list.add("12");
                    getTrophyDialog(12);
                    update_trophy_flag(12);
                }

                if (!trophyachivement_list.contains("17")) {
                    trophyachivement_list.add("17");
                    getTrophyDialog(17);
                    update_trophy_flag(17);
                }

                if (!trophyachivement_list.contains("24")) {
                    trophyachivement_list.add("24");
                    getTrophyDialog(24);
                    update_trophy_flag(24);
                }

                if (!trophyachivement_list.contains("25")) {
                    trophyachivement_list.add("25");
                    getTrophyDialog(25);
                    update_trophy_flag(25);
                }

                if (!trophyachivement_list.contains("26")) {
                    trophyachivement_list.add("26");
                    getTrophyDialog(26);
                    update_trophy_flag(26);
                }

                if (!trophyachivement_list.contains("27")) {
                    trophyachivement_list.add("27");
                    getTrophyDialog(27);
                    update_trophy_flag(27);
                }

                // Persisted once per tier, after all of its ids have been added.
                add_achive_trophylist(trophyachivement_list);
            } else
                if (Pref.getintkeyvalue("total_hours_count") >= 4200) {
                    if (!trophyachivement_list.contains("14")) {
                        trophyachivement_list.add("14");
                        getTrophyDialog(14);
                        update_trophy_flag(14);
                    }
                    if (!trophyachivement_list.contains("13")) {
                        trophyachivement_list.add("13");
                        getTrophyDialog(13);
                        update_trophy_flag(13);
                    }
                    if (!trophyachivement_list.contains("12")) {
                        trophyachivement_list.add("12");
                        getTrophyDialog(12);
                        update_trophy_flag(12);
                    }

                    if (!trophyachivement_list.contains("17")) {
                        trophyachivement_list.add("17");
                        getTrophyDialog(17);
                        update_trophy_flag(17);
                    }

                    if (!trophyachivement_list.contains("24")) {
                        trophyachivement_list.add("24");
                        getTrophyDialog(24);
                        update_trophy_flag(24);
                    }

                    if (!trophyachivement_list.contains("25")) {
                        trophyachivement_list.add("25");
                        getTrophyDialog(25);
                        update_trophy_flag(25);
                    }

                    if (!trophyachivement_list.contains("26")) {
                        trophyachivement_list.add("26");
                        getTrophyDialog(26);
                        update_trophy_flag(26);
                    }

                    add_achive_trophylist(trophyachivement_list);
                } else if (Pref.getintkeyvalue("total_hours_count") >= 1680) {
                    if (!trophyachivement_list.contains("14")) {
                        trophyachivement_list.add("14");
                        getTrophyDialog(14);
                        update_trophy_flag(14);
                    }
                    if (!trophyachivement_list.contains("13")) {
                        trophyachivement_list.add("13");
                        getTrophyDialog(13);
                        update_trophy_flag(13);
                    }
                    if (!trophyachivement_list.contains("12")) {
                        trophyachivement_list.add("12");
                        getTrophyDialog(12);
                        update_trophy_flag(12);
                    }

                    if (!trophyachivement_list.contains("17")) {
                        trophyachivement_list.add("17");
                        getTrophyDialog(17);
                        update_trophy_flag(17);
                    }

                    if (!trophyachivement_list.contains("24")) {
                        trophyachivement_list.add("24");
                        getTrophyDialog(24);
                        update_trophy_flag(24);
                    }

                    if (!trophyachivement_list.contains("25")) {
                        trophyachivement_list.add("25");
                        getTrophyDialog(25);
                        update_trophy_flag(25);
                    }

                    add_achive_trophylist(trophyachivement_list);
                } else
                    if (Pref.getintkeyvalue("total_hours_count") >= 1000) {
                        if (!trophyachivement_list.contains("14")) {
                            trophyachivement_list.add("14");
                            getTrophyDialog(14);
                            update_trophy_flag(14);
                        }
                        if (!trophyachivement_list.contains("13")) {
                            trophyachivement_list.add("13");
                            getTrophyDialog(13);
                            update_trophy_flag(13);
                        }
                        if (!trophyachivement_list.contains("12")) {
                            trophyachivement_list.add("12");
                            getTrophyDialog(12);
                            update_trophy_flag(12);
                        }

                        if (!trophyachivement_list.contains("17")) {
                            trophyachivement_list.add("17");
                            getTrophyDialog(17);
                            update_trophy_flag(17);
                        }
                        if (!trophyachivement_list.contains("24")) {
                            trophyachivement_list.add("24");
                            getTrophyDialog(24);
                            update_trophy_flag(24);
                        }

                        add_achive_trophylist(trophyachivement_list);
                    } else
                        if (Pref.getintkeyvalue("total_hours_count") >= 500) {
                            if (!trophyachivement_list.contains("13")) {
                                trophyachivement_list.add("13");
                                update_trophy_flag(13);
                                getTrophyDialog(13);
                            }
                            if (!trophyachivement_list.contains("12")) {
                                trophyachivement_list.add("12");
                                getTrophyDialog(12);
                                update_trophy_flag(12);
                            }

                            if (!trophyachivement_list.contains("17")) {
                                trophyachivement_list.add("17");
                                getTrophyDialog(17);
                                update_trophy_flag(17);
                            }

                            if (Pref.getintkeyvalue("total_hours_count") >= 504) {
                                if (!trophyachivement_list.contains("24")) {
                                    trophyachivement_list.add("24");
                                    getTrophyDialog(24);
                                    update_trophy_flag(24);
                                }
                            }

                            add_achive_trophylist(trophyachivement_list);
                        } else
                            if (Pref.getintkeyvalue("total_hours_count") >= 200) {

                                if (!trophyachivement_list.contains("17")) {
                                    trophyachivement_list.add("17");
                                    getTrophyDialog(17);
                                    update_trophy_flag(17);
                                }
                                if (!trophyachivement_list.contains("12")) {
                                    trophyachivement_list.add("12");
                                    getTrophyDialog(12);
                                    update_trophy_flag(12);
                                }

                                add_achive_trophylist(trophyachivement_list);

                            } else if (Pref.getintkeyvalue("total_hours_count") >= 100) {

                                // 100 to 199 hours: only 12. Unlike the other tiers, the list is
                                // persisted only when 12 is newly added.
                                if (!trophyachivement_list.contains("12")) {
                                    trophyachivement_list.add("12");
                                    getTrophyDialog(12);
                                    update_trophy_flag(12);
                                    add_achive_trophylist(trophyachivement_list);
                                }

                            }

        } catch (Exception e) {
            Log.d(Utils.TAG, "check_trophy Exception :" + e.getMessage());
        }
    }

    /**
     * Marks the fast whose id is stored in "current_fast_id" as having earned trophy i. Each call
     * overwrites TrophyNumber, so when several trophies are granted in one pass, the document
     * keeps only the last number written.
     */
    private void update_trophy_flag(int i) {
        try {
            Map<String, Object> mapupdate = new HashMap<>();
            mapupdate.put("TrophyNumber", i);
            mapupdate.put("isTrophyEarned", true);
            // Firestore update() fails if the document does not exist. The completion listener
            // still runs in that case.
            FirebaseFirestore.getInstance().collection("User_Data")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("FastTracker")
                    .document(Pref.getkeyvalue("current_fast_id")).update(mapupdate)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // The fragment may be detached by the time the write completes, and
                            // then getActivity() returns null.
                            if (getActivity() != null)
                                Utils.getCurrentFastId(getActivity());
                        }
                    });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": " + "update_trophy_flag : " + e.getMessage());
        }
    }

    /**
     * Sets up Firebase handles, the review manager and the date state. mUser is null when no user
     * is signed in, which makes the later Firestore path lookups throw.
     */
    private void initialization() {
        try {
            context = getContext();
            db = FirebaseFirestore.getInstance();
            mAuth = FirebaseAuth.getInstance();
            mUser = mAuth.getCurrentUser();
            // Fixed at this moment. All 7- and 30-day windows are measured from it until
            // initialization runs again.
            trophy_current_date = new Date();
            // Starts empty, so every contains() check passes until ids are added.
            trophyachivement_list = new ArrayList<>();
            reviewManager = ReviewManagerFactory.create(context);
            // Two-digit day, two-digit month and four-digit year, in the device's default time
            // zone.
            current_string = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
            Utils.analytics(context, "sc_view_fast");

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": " + "Exception initialization:" + e.getMessage());
        }
    }

    private void setAlternateFast() {
        // The window, category and name come from preferences only while the tag is 0. With tag 1
        // the window may come from getAlternateFastingWindow instead.
        if (start_end_fast_tag==0){
            fasting_window= Pref.getintkeyvalue("fasting_window");
            fast_category=Pref.getkeyvalue("fast_category");
            fast_name=Pref.getkeyvalue("fast_name");
        }
    }


    private void findViews(View view) {
        if (getActivity()!=null) {
            Pref=new CustomSharedPreference(getActivity());
             mApp = (App) getActivity().getApplicationContext();
             Utils.check_permission(getActivity());
        }
        rl_detail=view.findViewById(R.id.rl_detail);
        rl_detail.setEnabled(true);

        selected_calender = Calendar.getInstance();
        // selected_startdate_calender holds the fast start for the day checks. selected_calender
        // is reused to hold the computed end time.
        selected_startdate_calender = Calendar.getInstance();
        tv_timer=view.findViewById(R.id.tv_timer);
        rl_startdate=view.findViewById(R.id.rl_startdate);
        tv_start_time_static=view.findViewById(R.id.tv_start_time_static);
        tv_start_time=view.findViewById(R.id.tv_start_time);
        tv_end_time_static=view.findViewById(R.id.tv_end_time_static);
        tv_end_time=view.findViewById(R.id.tv_end_time);
        tv_start_end_fast=view.findViewById(R.id.tv_start_end_fast);
        progressWheel =  view.findViewById(R.id.progressWheel);
        tv_share=view.findViewById(R.id.tv_share);
        tv_mood=view.findViewById(R.id.tv_mood);
        tv_fasting_window=view.findViewById(R.id.tv_fasting_window);
        tv_last_fast=view.findViewById(R.id.tv_last_fast);
        layout_screenshot=view.findViewById(R.id.layout_screenshot);
        rl_buddylist=view.findViewById(R.id.rl_buddylist);
        ll_addbuddy=view.findViewById(R.id.ll_addbuddy);
        ll_copy=view.findViewById(R.id.ll_copy);
        ll_more=view.findViewById(R.id.ll_more);
        ll_recyclerview=view.findViewById(R.id.ll_recyclerview);
        timer_clock=view.findViewById(R.id.timer_clock);
        rl_operation=view.findViewById(R.id.rl_operation);
        progressWheel_livebuddy =  view.findViewById(R.id.progressWheel_livebuddy);
        tv_timer_buddy=view.findViewById(R.id.tv_timer_buddy);
        rl_live_buddy=view.findViewById(R.id.rl_live_buddy);
        layout_buddy=view.findViewById(R.id.layout_buddy);
        tv_start_time_buddy=view.findViewById(R.id.tv_start_time_buddy);
        tv_end_time_buddy=view.findViewById(R.id.tv_end_time_buddy);
        tv_buddy_fastname=view.findViewById(R.id.tv_buddy_fastname);
        iv_buddy=view.findViewById(R.id.iv_buddy);
        txt_buddyName=view.findViewById(R.id.txt_buddyName);
        txt_buddlevel=view.findViewById(R.id.txt_buddlevel);
        rl_task=view.findViewById(R.id.rl_task);
        rl_task_sec=view.findViewById(R.id.rl_task_sec);
        tv_count=view.findViewById(R.id.tv_count);
        tv_count_sec=view.findViewById(R.id.tv_count_sec);
        card_task=view.findViewById(R.id.card_task);
        card_task_sec=view.findViewById(R.id.card_task_sec);
        scrollview=view.findViewById(R.id.scrollview);
        // Pref is created only when an activity is attached, so this line needs findViews to run
        // while the fragment is attached.
        start_end_fast_tag=Pref.getintkeyvalue("start_end_fast_tag");
    }

    /**
     * This function is used to get
     *  which day main fast or sub fast should set.
     */
    private void getAlternateFastingWindow() {
        try {
            String planType = Pref.getkeyvalue("fast_name");
            // Only tag 1 with plan MWF or TTS reads from Firestore. Otherwise fasting_window keeps
            // the value loaded by setAlternateFast.
            if (start_end_fast_tag==1 && (planType.equals("MWF") || planType.equals("TTS"))) {
                // The listener stays registered and runs again on every matching change,
                // recomputing the window and the end time each time.
                FirebaseFirestore.getInstance().collection("User_Data")
                        .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection("AlternateDayPlan").whereEqualTo("PlanType", planType).addSnapshotListener((snapshot, e) -> {
                            if (e != null) {
                                Log.w(Utils.TAG, "listen:error", e);
                                return;
                            }
                            if (snapshot != null) {
                                List<DocumentChange> docu = snapshot.getDocumentChanges();
                                alternatePlanDetails plan = null;
                                // If a snapshot carries several changes, only the last document's
                                // plan is used.
                                for (DocumentChange document : docu) {
                                    plan = Objects.requireNonNull(document.getDocument().toObject(alternatePlanDetails.class));
                                }
                                if (plan != null) {
                                    Date d = new Date();
                                    // day names are compared in English below
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                                    // Monday and Tuesday use the first hour count, Wednesday and
                                    // Thursday the second, Friday and Saturday the third. Sunday
                                    // falls to the else branch and uses the first.
                                    if (simpleDateFormat.format(d).toUpperCase().equals("MONDAY")){
                                        fasting_window = plan.getFastHourFirst();
                                    }else if (simpleDateFormat.format(d).toUpperCase().equals("TUESDAY")){
                                        fasting_window = plan.getFastHourFirst();
                                    }
                                    else if (simpleDateFormat.format(d).toUpperCase().equals("WEDNESDAY")){
                                        fasting_window = plan.getFastHourSecond();
                                    }
                                    else if (simpleDateFormat.format(d).toUpperCase().equals("THURSDAY")){
                                        fasting_window = plan.getFastHourSecond();
                                    }
                                    else if (simpleDateFormat.format(d).toUpperCase().equals("FRIDAY")){
                                        fasting_window = plan.getFastHourThird();
                                    }
                                    else if (simpleDateFormat.format(d).toUpperCase().equals("SATURDAY")){
                                        fasting_window = plan.getFastHourThird();
                                    }else {
                                        fasting_window = plan.getFastHourFirst();
                                    }
                                    set_estimated_fast_end_time();
                                }
                            }
                        });
            }

        }catch (Exception e){

        }


    }

    private void update_date_and_timer(boolean flag){
        // A null start date means no fast is in progress, so the screen is reset to its defaults.
        if(current_date != null){
            countDownTimer(flag);
            // Today, yesterday and tomorrow are rebuilt on each call so the labels follow the
            // clock across midnight.
            Today = Calendar.getInstance();
            yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);
            tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);


            //for checking the date and showing today, tomorrow or yesterday
            selected_startdate_calender.setTime(current_date);
            if(selected_startdate_calender.get(Calendar.DAY_OF_YEAR) == Today.get(Calendar.DAY_OF_YEAR)){
                tv_start_time.setText(getString(R.string.str_today) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(current_date));
                dialog_startDate=getString(R.string.str_today) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(current_date);
            }else if(selected_startdate_calender.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)){
                tv_start_time.setText(getString(R.string.str_yesterday) + " " +  new SimpleDateFormat(DATE_FORMAT_TWO).format(current_date));
                dialog_startDate=getString(R.string.str_yesterday) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(current_date);
            }else if(selected_startdate_calender.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)){
                tv_start_time.setText(getString(R.string.str_tommorow) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(current_date));
                dialog_startDate=getString(R.string.str_tommorow) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(current_date);
            }else {
                // Outside the three-day range the label uses DATE_FORMAT, while the dialog text
                // uses the shorter Dialog_Date_FORMAT.
                tv_start_time.setText( new SimpleDateFormat(DATE_FORMAT).format(current_date));
                dialog_startDate=new SimpleDateFormat(Dialog_Date_FORMAT).format(current_date);
            }

            //set the button start / ends fast to end fast
            tv_start_end_fast.setText(getString(R.string.str_end_fast));

            //call the end fast time method
            set_estimated_fast_end_time();
        }else{
            set_default();
        }
    }

    /**
     * Needs current_date non-null and Today, yesterday and tomorrow already set by
     * update_date_and_timer; the Firestore listener also calls this, so both preconditions must
     * hold by the time a snapshot arrives.
     */
    private void set_estimated_fast_end_time() {

        //set the calender time to current date and time
        selected_calender.setTime(current_date);
        //adding the estimated hour to current time (goal hours to do fast)
        selected_calender.add(Calendar.HOUR,fasting_window);

        //fetch the updated time and store in time obj
        Date upDatedTime = selected_calender.getTime();

        //set the shared object value
        Pref.setkeyvalue("estimated_end_fast_time",new SimpleDateFormat(DATE_FORMAT).format(upDatedTime));
        try {
            // The end time is stored as text and read back, so estimated_time keeps whole seconds
            // only and the milliseconds of current_date are dropped. Example: a start at
            // 2024-03-01 20:15:30 with a 16-hour window is stored as "2024-03-02 12:15:30".
            estimated_time = new SimpleDateFormat(DATE_FORMAT).parse(Pref.getkeyvalue("estimated_end_fast_time"));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Only DAY_OF_YEAR is compared, not the year. Yesterday and tomorrow come from the same
        // update_date_and_timer run that set Today.
        if(selected_calender.get(Calendar.DAY_OF_YEAR) == Today.get(Calendar.DAY_OF_YEAR)){
            tv_end_time.setText(getString(R.string.str_today) + " " +  new SimpleDateFormat(DATE_FORMAT_TWO).format(estimated_time));
            dialog_goalDate=getString(R.string.str_today) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(estimated_time);
        }else if(selected_calender.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)){
            tv_end_time.setText(getString(R.string.str_yesterday) + " " +  new SimpleDateFormat(DATE_FORMAT_TWO).format(estimated_time));
            dialog_goalDate=getString(R.string.str_yesterday) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(estimated_time);
        }else if(selected_calender.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)){
            tv_end_time.setText(getString(R.string.str_tommorow) + " " +  new SimpleDateFormat(DATE_FORMAT_TWO).format(estimated_time));
            dialog_goalDate=getString(R.string.str_tommorow) + " " + new SimpleDateFormat(DATE_FORMAT_TWO).format(estimated_time);
        }else {
            tv_end_time.setText( new SimpleDateFormat(DATE_FORMAT).format(estimated_time));
            dialog_goalDate=new SimpleDateFormat(Dialog_Date_FORMAT).format(estimated_time);
        }

    }

    /**
     * Same sum as set_estimated_fast_end_time, but it leaves selected_calender, the stored
     * preference and the labels untouched and keeps millisecond precision.
     */
    private Date return_set_estimated_fast_end_time() {

        Calendar tau = Calendar.getInstance();
        tau.setTime(current_date);
        //adding the estimated hour to current time (goal hours to do fast)
        tau.add(Calendar.HOUR,fasting_window);


        //fetch the updated time and store in time obj
        Date upDatedTime = tau.getTime();


        return  upDatedTime;
    }


    /**
     * With isSelected 0, schedules four reminders at a quarter, a half, three quarters and the
     * whole of fasting_window from now. Any other value cancels them. Request codes 50 to 53 must
     * stay the same in both branches, because a PendingIntent is matched by request code and
     * target, not by its extras.
     */
    private void setNotificationBetweenFast(int isSelected){
     try {
         if (isSelected == 0) {
             if (getActivity() != null) {
                 current_date = new Date();
                 // The exact quarter decides between hours and minutes. For 16 it is 4.0. For 18
                 // it is 4.5, while the integer step below truncates to 4, giving alarms at +4,
                 // +8, +12 and +16 hours.
                 double minute_total=fasting_window/(double) 4;
                 int hour_str = fasting_window/4;
                 if(minute_total>=1){
                     calendar1 = Calendar.getInstance();
                     // "KK" yields 0 to 11, the same range as Calendar.HOUR, so the AM/PM half of
                     // the fresh instance is kept. Seconds and milliseconds stay at their current
                     // values.
                     calendar1.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar1.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar1.add(Calendar.HOUR, hour_str);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 1: " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar1.getTime()));
                     intent1 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent1.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar1.getTime()));
                     intent1.putExtra("requestCode", "1");
                     // FLAG_UPDATE_CURRENT swaps in the new extras when a PendingIntent with this
                     // request code already exists, so scheduling again replaces the earlier alarm
                     // instead of adding one.
                     pendingIntent1 = PendingIntent.getBroadcast(getActivity(), 50,
                             intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager1 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     // set() may be delivered late on current Android, so the reminder can arrive
                     // after the stored requestTime.
                     alarmManager1.set(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), pendingIntent1);

                     calendar2 = Calendar.getInstance();
                     calendar2.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar2.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar2.add(Calendar.HOUR, hour_str + hour_str);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 2: " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar2.getTime()));
                     intent2 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent2.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar2.getTime()));
                     intent2.putExtra("requestCode", "2");
                     pendingIntent2 = PendingIntent.getBroadcast(getActivity(), 51,
                             intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager2 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager2.set(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), pendingIntent2);

                     calendar3 = Calendar.getInstance();
                     calendar3.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar3.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar3.add(Calendar.HOUR, hour_str + hour_str + hour_str);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 3: " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar3.getTime()));
                     intent3 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent3.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar3.getTime()));
                     intent3.putExtra("requestCode", "3");
                     pendingIntent3 = PendingIntent.getBroadcast(getActivity(), 52,
                             intent3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager3 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager3.set(AlarmManager.RTC_WAKEUP, calendar3.getTimeInMillis(), pendingIntent3);

                     calendar4 = Calendar.getInstance();
                     calendar4.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar4.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar4.add(Calendar.HOUR, hour_str + hour_str + hour_str + hour_str);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 4: " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar4.getTime()));
                     intent4 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent4.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar4.getTime()));
                     intent4.putExtra("requestCode", "4");
                     pendingIntent4 = PendingIntent.getBroadcast(getActivity(), 53,
                             intent4, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager4 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager4.set(AlarmManager.RTC_WAKEUP, calendar4.getTimeInMillis(), pendingIntent4);
                 }else{
                     // Windows under 4 hours give a step below one hour, so the step is counted in
                     // minutes. A window of 0 puts all four alarms at the current minute.
                     Log.d(Utils.TAG, getClass() + ":reminder_hour_gap_check " + minute_total);
                     double final_val=(minute_total*60);
                     Log.d(Utils.TAG, getClass() + ":final_val " + final_val);
                     // gap of less than an hour, in minutes: e.g. 0.75 * 60 = 45
                     calendar1 = Calendar.getInstance();
                     calendar1.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar1.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar1.add(Calendar.MINUTE,(int) final_val);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 1 mint: " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar1.getTime()));
                     intent1 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent1.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar1.getTime()));
                     intent1.putExtra("requestCode", "1");
                     pendingIntent1 = PendingIntent.getBroadcast(getActivity(), 50,
                             intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager1 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager1.set(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), pendingIntent1);

                     calendar2 = Calendar.getInstance();
                     calendar2.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar2.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar2.add(Calendar.MINUTE,(int) final_val + (int) final_val);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 2 mint : " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar2.getTime()));
                     intent2 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent2.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar2.getTime()));
                     intent2.putExtra("requestCode", "2");
                     pendingIntent2 = PendingIntent.getBroadcast(getActivity(), 51,
                             intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager2 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager2.set(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), pendingIntent2);

                     calendar3 = Calendar.getInstance();
                     calendar3.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar3.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar3.add(Calendar.MINUTE,(int) final_val + (int) final_val + (int) final_val);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 3 mint : " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar3.getTime()));
                     intent3 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent3.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar3.getTime()));
                     intent3.putExtra("requestCode", "3");
                     pendingIntent3 = PendingIntent.getBroadcast(getActivity(), 52,
                             intent3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager3 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager3.set(AlarmManager.RTC_WAKEUP, calendar3.getTimeInMillis(), pendingIntent3);

                     calendar4 = Calendar.getInstance();
                     calendar4.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar4.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar4.add(Calendar.MINUTE,(int) final_val + (int) final_val + (int) final_val + (int) final_val);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 4 mint: " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar4.getTime()));
                     intent4 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent4.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar4.getTime()));
                     intent4.putExtra("requestCode", "4");
                     pendingIntent4 = PendingIntent.getBroadcast(getActivity(), 53,
                             intent4, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager4 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager4.set(AlarmManager.RTC_WAKEUP, calendar4.getTimeInMillis(), pendingIntent4);
                 }

             }
         } else {
             // Extras are left out because they play no part in matching, so this Intent still
             // finds the alarm set with request code 50.
             Intent intent = new Intent(getActivity(), AlarmReceiver3.class);
             pendingIntent1 = PendingIntent.getBroadcast(getActivity(), 50,
                     intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
             alarmManager1 = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
             alarmManager1.cancel(pendingIntent1);

             Intent intent1 = new Intent(getActivity(), AlarmReceiver3.class);
             pendingIntent2 = PendingIntent.getBroadcast(getActivity(), 51,
                     intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
             alarmManager2 = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
             alarmManager2.cancel(pendingIntent2);

             Intent intent2 = new Intent(getActivity(), AlarmReceiver3.class);
             pendingIntent3 = PendingIntent.getBroadcast(getActivity(), 52,
                     intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
             alarmManager3 = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
             alarmManager3.cancel(pendingIntent3);

             Intent intent3 = new Intent(getActivity(), AlarmReceiver3.class);
             pendingIntent4 = PendingIntent.getBroadcast(getActivity(), 53,
                     intent3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
             alarmManager4 = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
             alarmManager4.cancel(pendingIntent4);

         }

     }catch (Exception e){
         Log.d(Utils.TAG, getClass()+": setNotificationBetweenFast : "+e.getMessage());
     }
    }

    /**
     * Moves the shared "fast" counter by one: isPositive 0 decrements it, 1 increments it, and any
     * other value only reads. final_people becomes "FastingPeople" plus the counter, for example
     * 40 + 12 = 52.
     */
    private void getFastingUserCount(int isPositive){
        try{
            // These are cleared before the reads start, so they read 0 until the callbacks finish.
            LivePeople=0; final_people=0;
            FirebaseFirestore.getInstance().collection("TotalFasting").document("TotalOnGoingFast")
                    .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            // Without a "fast" field nothing further happens, and both the second
                            // read and the write are skipped.
                            if (task.isSuccessful() && task.getResult()!=null && task.getResult().get("fast")!=null){
                                // The stored value is read through its string form, so it must
                                // print as a plain integer such as "12". Exceptions here or below
                                // are raised inside the callback, after the surrounding try has
                                // already returned.
                                totalUsersFasting = Integer.parseInt(task.getResult().get("fast").toString());
                                db.collection("Taging").document("Taging").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                        if (task != null) {
                                            LivePeople = Integer.parseInt(String.valueOf(task.getResult().get("FastingPeople")));
                                            if (isPositive == 0) { // IS NEGATIVE
                                                totalUsersFasting--;
                                                final_people=(LivePeople+totalUsersFasting);
                                                Utils.numberFormat(Utils.convert_input_string(String.valueOf(final_people)),0);
                                                // The server applies the decrement to the "fast"
                                                // field itself, so changes made at the same time
                                                // are all kept.
                                                FirebaseFirestore.getInstance().collection("TotalFasting").document("TotalOnGoingFast").update("fast", FieldValue.increment(-1));
                                            } else if (isPositive == 1) {
                                                //IS POSITIVE
                                                totalUsersFasting++;
                                                final_people=(LivePeople+totalUsersFasting);
                                                Utils.numberFormat(Utils.convert_input_string(String.valueOf(final_people)),0);
                                                FirebaseFirestore.getInstance().collection("TotalFasting").document("TotalOnGoingFast").update("fast", FieldValue.increment(1));
                                            }
                                        }
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        Log.d(Utils.TAG, getClass()+": get_LiveFastingPeople inner onFailure e :"+e.getMessage());
                                    }
                                });
                            }
                        }
                    }).addOnCanceledListener(new OnCanceledListener() {
                        @Override
                        public void onCanceled() {

                        }
                    });
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": getFastingUserCount Exception : "+e.getMessage());
        }
    }

    /**
     * Resets the screen to its not-fasting state and loads the fast settings. The first call with
     * "isDefault" equal to "true" picks a plan from the category. Later calls use the saved
     * window, category and name.
     */
    private void set_default(){
        try{
            tv_start_end_fast.setText(getString(R.string.str_start_your_fast));
            progressWheel.setPercentage(0);
            tv_end_time.setText(getString(R.string.str_end_time));
            if(Pref!=null){
                if(Pref.getkeyvalue("isDefault").equals("true")) {
                    // The flag is cleared before the category check, so the default setup runs
                    // only once. A category other than the three listed also ends it, leaving
                    // fasting_window unchanged.
                    Pref.setkeyvalue("isDefault", "false");
                    if (Pref.getkeyvalue("fast_category").equals("Beginners") || Pref.getkeyvalue("fast_category").equals("Intermediate")) {
                        fasting_window = 12;
                        fast_category = Pref.getkeyvalue("fast_category");
                        fast_name = "12:12";
                        Pref.setintkeyvalue("fasting_window", fasting_window);
                        Pref.setkeyvalue("fast_category", fast_category);
                        Pref.setkeyvalue("fast_name", fast_name);
                        tv_timer.setText(getString(R.string.str_12hours));
                    } else if (Pref.getkeyvalue("fast_category").equals("Experienced")) {
                        fasting_window = 16;
                        fast_category = "Experienced";
                        fast_name = "16:8";
                        Pref.setintkeyvalue("fasting_window", fasting_window);
                        Pref.setkeyvalue("fast_category", fast_category);
                        Pref.setkeyvalue("fast_name", fast_name);
                        tv_timer.setText(getString(R.string.str_16hours));
                    }
                }else{
                    fasting_window=Pref.getintkeyvalue("fasting_window");
                    fast_category=Pref.getkeyvalue("fast_category");
                    fast_name=Pref.getkeyvalue("fast_name");
                    tv_timer.setText(fasting_window + " " + getString(R.string.str_hours));
                }
            }
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": set_default : Exception :"+e.getMessage());
        }

    }

    /**
     * Points the alternate countdown at a clock time day days from today. hours is 0 to 11 on the
     * 12-hour clock, and any format other than "am", in any case, means PM. For example, (1, 8,
     * 30, "pm") gives tomorrow at 20:30. Seconds and milliseconds stay at their current values.
     */
    private void setAlternateCalender(int day,int hours,int minutes,String format){
        calender_alternate_day=Calendar.getInstance();
        calender_alternate_day.add(Calendar.DATE, day);
        calender_alternate_day.set(Calendar.HOUR,hours % 12);
        calender_alternate_day.set(Calendar.MINUTE,  minutes);
        if(format.toLowerCase().equals("am")){
            calender_alternate_day.set(Calendar.AM_PM, Calendar.AM);
        }else{
            calender_alternate_day.set(Calendar.AM_PM, Calendar.PM);
        }
    }

    /**
     * Starts a once-a-second countdown in tv_timer. It counts towards date when isLiveFast is 1,
     * and towards calender_alternate_day otherwise. The type and date are written to preferences
     * before the countdown starts.
     */
    private void reverseCountDownTimer(int isLiveFast, Date date){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Pref.setkeyvalue("alternativeType",String.valueOf(isLiveFast));
        Pref.setkeyvalue("alternativeDate",simpleDateFormat.format(date));
        try{
            // Stops any earlier countdown so two runnables never tick the same view.
            if(handler1!=null || runnable1!=null) {
                handler1.removeCallbacks(runnable1);
                handler1.removeMessages(0);
                isReverseCount=false;
            }
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+":reverseCountDownTimer stop  : "+e.getMessage());
        }


        // The no-argument Handler binds to the calling thread's Looper, so this must run on the
        // main thread for the runnable to update tv_timer.
        handler1 = new Handler();
        runnable1 = new Runnable() {
            @Override
            public void run() {
                try {
                    // This is rescheduled before anything else, so a tick that throws below still
                    // leaves the countdown running.
                    handler1.postDelayed(this, 1000);
                    Date date_now=new Date();
                    long different=0;
                    if(isLiveFast==1 ){
                            // Formatting and parsing both dates with a second-precision pattern
                            // drops milliseconds, so the difference is a whole number of seconds.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                            Calendar cal = Calendar.getInstance();
                            String target_date=dateFormat.format(date);
                            String todays_date=dateFormat.format(date_now);
                            Date t_date=dateFormat.parse(target_date);
                            Date r_date=dateFormat.parse(todays_date);
                            long milliseconds_target = t_date.getTime();
                            long millisecond_current = r_date.getTime();
                            different=(milliseconds_target-millisecond_current);
                    }else{
                        long millisecond_target= calender_alternate_day.getTime().getTime();
                        long millisecond_current = date_now.getTime();
                        different=(millisecond_target-millisecond_current);
                    }

                    // Time Calculations
                    long days = different / (24 * 60 * 60 * 1000);
                    // These are hours within the day, and whole days are folded back in below. For
                    // example, 90061000 ms gives 1 day, 1 h, 1 min and 1 s, and shows "25:01:01".
                    long hours = different / (60 * 60 * 1000) % 24;
                    long minutes = different / (60 * 1000) % 60;
                    long seconds = different / 1000 % 60;
                    // Display the result
                    String hr_str=String.format("%02d", hours);
                    String min_str=String.format("%02d", minutes);
                    String sec_str=String.format("%02d", seconds);
                    if (days != 0) {
                        // format hours into 2-digits string
                        long final_hours = 24 * days + hours;
                        hr_str = String.format("%02d", final_hours);
                    }
                    tv_timer.setText(hr_str+":"+min_str+":"+sec_str);
                    // Once the target has passed, every part is zero or negative, so the loop
                    // stops and shows 00:00:00 instead of a negative time.
                    if (seconds <= 0 && minutes<=0 && hours<=0) {
                        // countdown finished
                        handler1.removeCallbacks(this);
                        handler1.removeMessages(0);
                        tv_timer.setText("00:00:00");
                        isReverseCount=false;
                    }else{
                        isReverseCount=true;
                    }

                }catch (Exception e){
                    Log.d(Utils.TAG, getClass()+" : reverseCountDownTimer Exception :"+e.getMessage());
                }

            }
        };
        handler1.postDelayed(runnable1, 0); // Start immediately

    }

    /**
     * Starts the one-second tick. With endFast_flag true, the first tick works out the totals,
     * stops the timer and shows an end-of-fast dialog instead of ticking on.
     */
    private void countDownTimer(boolean endFast_flag) {
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The next tick is posted before any work. An exception caught below does not
                    // stop the timer; it just tries again a second later.
                    handler.postDelayed(this, 1000L);
                    Date now = Calendar.getInstance().getTime();
                    // A start time in the future stops the tick at once (see the else branch) and
                    // nothing is shown.
                    if (!current_date.after(now)) {
                        long diff = now.getTime() - current_date.getTime();
                        // Example: diff 93,784,000 ms gives days 1, hours 2, minutes 3, seconds 4.
                        long days = diff / 86400000L;
                        long hours = diff / 3600000L % 24L;
                        long minutes = diff / 60000L % 60L;
                        long seconds = diff / 1000L % 60L;
                        String str_hours = String.format("%02d", hours);
                        String str_minutes = String.format("%02d", minutes);
                        String str_seconds = String.format("%02d", seconds);
                        // Days are folded into the hour field so the display counts total hours
                        // and never wraps at 24. The example above shows "26:03:04". str_hours can
                        // then have more than two digits.
                        if (days != 0L) {
                            str_hours = String.format("%02d", hours + days * 24L);
                            tv_timer.setText(str_hours + ":" + str_minutes + ":" + str_seconds);
                        } else {
                            tv_timer.setText(str_hours + ":" + str_minutes + ":" + str_seconds);
                        }

                        // Elapsed time as an angle on the 360 degree wheel
                        int progress;
                        long progress_angle;
                        if (!str_hours.equals("00")) {
                            // hours * 21600 / (window * 60) equals hours * 360 / window. Example:
                            // 9 h into an 18 h goal gives 180. Only whole hours count here, so
                            // after the first hour the wheel moves in hour-sized steps.
                            progress = (int) (Long.parseLong(str_hours) * 21600L / (fasting_window * 60));
                            progress_angle = Long.parseLong(str_hours) * 21600L / (fasting_window * 60);
                        } else {
                            // Used only in the first hour, so minutes give some movement. Example:
                            // 30 min into a 16 h goal gives 10800 / 960 = 11.
                            long minute_angle = minutes * 360L;
                            progress = (int) (minute_angle / (fasting_window * 60));
                            progress_angle = minute_angle / (fasting_window * 60);
                        }
                        // The wheel never drops below 5, so a fast that has just started still
                        // shows a sliver.
                        if (progress < 5) {
                            progressWheel.setPercentage(5);
                        } else {
                            progressWheel.setPercentage(progress);
                        }

                        // 360 or more means the goal length has been reached. The 24-hour alarm is
                        // set only while the "is24HoursNotification" preference is empty or
                        // "false".
                        if (progress_angle >= 360L) {
                            if (Pref.getkeyvalue("is24HoursNotification").equals("")
                                    || Pref.getkeyvalue("is24HoursNotification").equals("false")) {
                                set_24alarm(current_date);
                            }
                            try {
                                tv_timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                            } catch (Exception e) {
                                Log.d(Utils.TAG, String.valueOf(getClass()) + " : countDown Timer :" + e.getMessage());
                            }
                        } else {
                            try {
                                tv_timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                            } catch (Exception e) {
                                // If the colour can't be set before the goal is reached, ticking
                                // stops here. At or past the goal the same failure is only logged.
                                if (handler != null || runnable != null) {
                                    handler.removeCallbacks(runnable);
                                    handler.removeMessages(0);
                                }
                                Log.d(Utils.TAG, String.valueOf(getClass()) + " : countDown Timer else :" + e.getMessage());
                            }
                        }

                        // isCheckAngle lets set_check_point run once, not on every tick.
                        // set_disableAll_stages sets it back to true so the icons are painted
                        // again.
                        if (Pref.getIs_stagesOn() && isCheckAngle) {
                            isCheckAngle = false;
                            // Gets total hours, days included, because str_hours was rebuilt above
                            // when days != 0.
                            set_check_point(fasting_window, Long.parseLong(str_hours));
                        }

                        // The tick's own repost is removed first, so this end-of-fast branch runs
                        // only once.
                        if (endFast_flag) {
                            handler.removeCallbacks(this);
                            handler.removeMessages(0);
                            total_fasting_time = str_hours + "." + str_minutes;
                            fast_end_time = Calendar.getInstance().getTime();
                            set_default();
                            // Same test as progress_angle >= 360. Below it the fast ended short of
                            // the goal.
                            if (progress < 360) {
                                // Fast ended before the goal was reached
                                Utils.convertLanguage(context);
                                Dialog dialog = new Dialog(requireActivity());
                                // Feature 1 is Window.FEATURE_NO_TITLE. Colour 0 makes the window
                                // background transparent, so only the layout shows.
                                dialog.requestWindowFeature(1);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                dialog.setContentView(R.layout.layout_premature_end_fast);
                                // Not cancelable, so back or an outside touch can't dismiss it.
                                // One of the three buttons must be used.
                                dialog.setCancelable(false);
                                TextView tv_yes = dialog.findViewById(R.id.tv_yes);
                                TextView tv_no = dialog.findViewById(R.id.tv_no);
                                ImageView iv_close = dialog.findViewById(R.id.iv_close);
                                tv_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming here records the fast as not completed
                                        // (second argument false).
                                        open_fast_confirm_dialog(1, false, getString(R.string.fast_uncompleted));
                                        dialog.dismiss();
                                    }
                                });
                                tv_no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Declining or closing resumes the fast through
                                        // resume_fast rather than ending it.
                                        resume_fast();
                                        dialog.dismiss();
                                    }
                                });
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        resume_fast();
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                // Fasting goal reached
                                Utils.convertLanguage(context);
                                Dialog dialog = new Dialog(requireActivity());
                                dialog.requestWindowFeature(1);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                dialog.setContentView(R.layout.layout_premature_end_fast);
                                dialog.setCancelable(false);
                                TextView tv_yes = dialog.findViewById(R.id.tv_yes);
                                TextView tv_no = dialog.findViewById(R.id.tv_no);
                                ((TextView) dialog.findViewById(R.id.tv_two)).setText(getString(R.string.str_reachgoal_messsage));
                                ImageView iv_close = dialog.findViewById(R.id.iv_close);
                                tv_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming here records the fast as completed.
                                        open_fast_confirm_dialog(1, true, getString(R.string.fast_completed));
                                        dialog.dismiss();
                                    }
                                });
                                tv_no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Declining brings the start/end rows back and stores tag
                                        // 1 in preferences. It then restarts the timer from the
                                        // saved start time, so the clock keeps counting past the
                                        // goal.
                                        tv_start_time.setVisibility(View.VISIBLE);
                                        rl_startdate.setVisibility(View.VISIBLE);
                                        tv_end_time.setVisibility(View.VISIBLE);
                                        tv_start_time_static.setVisibility(View.VISIBLE);
                                        tv_end_time_static.setVisibility(View.VISIBLE);
                                        dialog.dismiss();
                                        start_end_fast_tag = 1;
                                        Pref.setintkeyvalue("start_end_fast_tag", start_end_fast_tag);
                                        try {
                                            current_date = new SimpleDateFormat(DATE_FORMAT).parse(Pref.getkeyvalue("start_fast_time"));
                                            // A new Handler is made before restarting the timer.
                                            // If the saved start time can't be parsed, the timer
                                            // is not restarted and only the stack trace is
                                            // printed.
                                            handler = new Handler();
                                            update_date_and_timer(false);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // Same resume path as tv_no on the goal-reached dialog.
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tv_start_time.setVisibility(View.VISIBLE);
                                        rl_startdate.setVisibility(View.VISIBLE);
                                        tv_end_time.setVisibility(View.VISIBLE);
                                        tv_start_time_static.setVisibility(View.VISIBLE);
                                        tv_end_time_static.setVisibility(View.VISIBLE);
                                        dialog.dismiss();
                                        start_end_fast_tag = 1;
                                        Pref.setintkeyvalue("start_end_fast_tag", start_end_fast_tag);
                                        try {
                                            current_date = new SimpleDateFormat(DATE_FORMAT).parse(Pref.getkeyvalue("start_fast_time"));
                                            handler = new Handler();
                                            update_date_and_timer(false);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        }
                    } else {
                        handler.removeCallbacks(this);
                        handler.removeMessages(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first tick runs at once instead of after one second.
        handler.postDelayed(runnable, 0L);
    }

    // Check Stage
    public void set_check_point(int ftime, long hours) {
        // When the goal is exactly 18 h (or 14 h), that stage lights an hour early, at 17 (or 13).
        // set_eighteenPoint shifts its autophagy marker with the same rule.
        int autophagy_time = ftime == 18 ? 17 : 18;
        int ketosis_time = ftime == 14 ? 13 : 14;
        try {
            // Branches go from the longest goal down. Within each, the hour tests also go from the
            // highest mark down, so the first match sets every icon at once.
            if (ftime >= 18) {
                if (hours >= autophagy_time) { // 0-18-18
                    set_active_stage(eighteenAngle,18);
                    set_active_stage(fourteenAngle,14);
                    set_active_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else if (hours >= ketosis_time) { //0-18-14
                    set_disable_stage(eighteenAngle,18);
                    set_active_stage(fourteenAngle,14);
                    set_active_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else if (hours >= 11) { // 0-18-11
                    set_disable_stage(eighteenAngle,18);
                    set_disable_stage(fourteenAngle,14);
                    set_active_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);


                } else if (hours >= 8) {//0-18-8
                    set_disable_stage(eighteenAngle,18);
                    set_disable_stage(fourteenAngle,14);
                    set_disable_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else if (hours >= 4) { // 0-18-4

                    set_disable_stage(eighteenAngle,18);
                    set_disable_stage(fourteenAngle,14);
                    set_disable_stage(elevenAngle,11);
                    set_disable_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else { // 0-18

                    set_disable_stage(eighteenAngle,18);
                    set_disable_stage(fourteenAngle,14);
                    set_disable_stage(elevenAngle,11);
                    set_disable_stage(eightAngle,8);
                    set_disable_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                }
            } else if (ftime >= 14) {
                if (hours >= ketosis_time) { // 0-14-14
                    set_active_stage(fourteenAngle,14);
                    set_active_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else if (hours >= 11) { // 0-14-11
                    set_disable_stage(fourteenAngle,14);
                    set_active_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);


                } else if (hours >= 8) { // 0-14-8
                    set_disable_stage(fourteenAngle,14);
                    set_disable_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else if (hours >= 4) { // 0-14-4
                    set_disable_stage(fourteenAngle,14);
                    set_disable_stage(elevenAngle,11);
                    set_disable_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else { // 0-14
                    set_disable_stage(fourteenAngle,14);
                    set_disable_stage(elevenAngle,11);
                    set_disable_stage(eightAngle,8);
                    set_disable_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                }
            } else if (ftime >= 11) {
                if (hours >= 11) { // 0-11-11
                    set_active_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                } else if (hours >= 8) { // 0-11-8
                    set_disable_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                } else if (hours >= 4) { // 0-11-4
                    set_disable_stage(elevenAngle,11);
                    set_disable_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                } else { // 0-11
                    set_disable_stage(elevenAngle,11);
                    set_disable_stage(eightAngle,8);
                    set_disable_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                }
            } else if (ftime >= 8) {
                if (hours >= 8) { // 0-8-8
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                } else if (hours >= 4) { // 0-8-4
                    set_disable_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                } else { // 0-8
                    set_disable_stage(eightAngle,8);
                    set_disable_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                }
            } else if (ftime >= 4) {
                if (hours >= 4) { // 0-4-4
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                } else { // 0-4
                    set_disable_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                }
            } else { // 0
                set_active_stage(startAngle,0);
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, "run: Exception e " + e.getMessage());
        }
    }
    /**
     * Greys every stage icon and re-arms isCheckAngle so the next tick repaints them. It does
     * nothing while stages are switched off.
     */
    public void set_disableAll_stages() {
        try {
            if (Pref.getIs_stagesOn()) {
                isCheckAngle =true;
                set_disable_stage(eighteenAngle,18);
                set_disable_stage(fourteenAngle,14);
                set_disable_stage(elevenAngle,11);
                set_disable_stage(eightAngle,8);
                set_disable_stage(fourthAngle,4);
                set_disable_stage(startAngle,0);

            }
        } catch (Exception ignored) { }
    }

    /**
     * t picks the coloured icon for that stage. Any t other than 18, 14, 11, 8 or 4 gets the start
     * icon. A null ImageView is caught and logged.
     */
    public void set_active_stage(ImageView imageView, int t) {

        try {
            if (t == 18) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.autophagy_s));
            } else if (t == 14) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ketosis_s));
            } else if (t == 11) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fat_burn_s));
            } else if (t == 8) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blood_equal_s));
            } else if (t == 4) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blood_minus_s));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blood_plus_s));
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_active_stage: Exception : "+e.getMessage());
        }
    }
    /**
     * Grey counterpart of set_active_stage with the same t mapping and the same fallback to the
     * start icon.
     */
    public void set_disable_stage(ImageView imageView, int t) {

        try {
            if (t == 18) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.autophagy_grey));
            } else if (t == 14) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ketosis_grey));
            } else if (t == 11) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fat_burn_grey));
            } else if (t == 8) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blood_equal_grey));
            } else if (t == 4) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blood_minus_grey));
            } else {

                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_disable_stage: Exception : "+e.getMessage());
        }
    }

    /**
     * Builds the stage markers for a goal of the given hours. Only stages that fit inside the goal
     * get a marker: 18 h or more gets all six, 4 to 7 h gets start and 4 h.
     */
    private void set_stages(int hours) {

        try {
            // Reset on every rebuild so the count starts from zero.
            count_stages = 0;
            if (hours >= 18) {
                set_eighteenPoint(hours);
            } else if (hours >= 14) {
                set_fourteenPoint(hours);
            } else if (hours >= 11) {
                set_elevenPoint(hours);
            } else if (hours >= 8) {
                set_eightPoint(hours);
            } else if (hours >= 4) {
                set_fourPoint(hours);
            } else {
                set_startPoint(hours);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_stages: Exception :" + e.getMessage());
        }
    }

    /**
     * Makes new ImageViews and stores them in the stage fields, so later icon changes go to these
     * views. The start marker sits at 360, the top of the wheel. Exceptions are swallowed, so
     * fields set before a failure keep their new views.
     */
    private void set_eighteenPoint(int t) {

        try {
            ImageView iv_four = new ImageView(context);
            startAngle = iv_four;
            set_stagesPoint(360, iv_four,  ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));

            ImageView iv_today = new ImageView(context);
            fourthAngle = iv_today;
            set_stagesPoint(getAngle(t, 4), iv_today,  ContextCompat.getDrawable(context, R.drawable.blood_minus_grey));

            ImageView iv_eight = new ImageView(context);
            eightAngle = iv_eight;
            set_stagesPoint(getAngle(t, 8), iv_eight,  ContextCompat.getDrawable(context, R.drawable.blood_equal_grey));

            ImageView iv_eleven = new ImageView(context);
            elevenAngle = iv_eleven;
            set_stagesPoint(getAngle(t, 11), iv_eleven,  ContextCompat.getDrawable(context, R.drawable.fat_burn_grey));

            ImageView iv_fourteen = new ImageView(context);
            fourteenAngle = iv_fourteen;
            // t is at least 18 here, so the 13 case never applies and ketosis is always placed at
            // 14.
            set_stagesPoint(getAngle(t, t == 14 ? 13 : 14), iv_fourteen,  ContextCompat.getDrawable(context, R.drawable.ketosis_grey));


            ImageView iv_eighteen = new ImageView(context);
            eighteenAngle = iv_eighteen;
            // A goal of exactly 18 h puts autophagy at 17, matching the early lighting in
            // set_check_point.
            set_stagesPoint(getAngle(t, t == 18 ? 17 : 18), iv_eighteen,  ContextCompat.getDrawable(context, R.drawable.autophagy_grey));


        } catch (Exception e) {

        }
    }

    /**
     * Same as set_eighteenPoint without the autophagy marker, for goals of 14 to 17 h.
     */
    private void set_fourteenPoint(int t) {

        try {
            ImageView iv_four = new ImageView(context);
            startAngle = iv_four;
            set_stagesPoint(360, iv_four,  ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));

            ImageView iv_today = new ImageView(context);
            fourthAngle = iv_today;
            set_stagesPoint(getAngle(t, 4), iv_today,  ContextCompat.getDrawable(context, R.drawable.blood_minus_grey));

            ImageView iv_eight = new ImageView(context);
            eightAngle = iv_eight;
            set_stagesPoint(getAngle(t, 8), iv_eight,  ContextCompat.getDrawable(context, R.drawable.blood_equal_grey));

            ImageView iv_eleven = new ImageView(context);
            elevenAngle = iv_eleven;
            set_stagesPoint(getAngle(t, 11), iv_eleven,  ContextCompat.getDrawable(context, R.drawable.fat_burn_grey));

            ImageView iv_fourteen = new ImageView(context);
            fourteenAngle = iv_fourteen;
            set_stagesPoint(getAngle(t, 14), iv_fourteen,  ContextCompat.getDrawable(context, R.drawable.ketosis_grey));


        } catch (Exception e) {

        }
    }

    /**
     * Same again with only the start, 4, 8 and 11 h markers, for goals of 11 to 13 h.
     */
    private void set_elevenPoint(int t) {

        try {
            ImageView iv_four = new ImageView(context);
            startAngle = iv_four;
            set_stagesPoint(360, iv_four,  ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));

            ImageView iv_today = new ImageView(context);
            fourthAngle = iv_today;
            set_stagesPoint(getAngle(t, 4), iv_today,  ContextCompat.getDrawable(context, R.drawable.blood_minus_grey));

            ImageView iv_eight = new ImageView(context);
            eightAngle = iv_eight;
            set_stagesPoint(getAngle(t, 8), iv_eight,  ContextCompat.getDrawable(context, R.drawable.blood_equal_grey));

            ImageView iv_eleven = new ImageView(context);
            elevenAngle = iv_eleven;
            set_stagesPoint(getAngle(t, 11), iv_eleven,  ContextCompat.getDrawable(context, R.drawable.fat_burn_grey));


        } catch (Exception e) {

        }
    }

    /**
     * Method to set start, fourth and eighth hour stage points on wheel
     * @param i -> total hours of fasting window
     */
    private void set_eightPoint(int i) {
        try {
            // The start stage sits at 360, one full turn, which is the same point on the circle as
            // 0.
            set_stagesPoint(360, startAngle = new ImageView(context),
                    ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));
            set_stagesPoint(getAngle(i, 4), fourthAngle = new ImageView(context),
                    ContextCompat.getDrawable(context, R.drawable.blood_minus_grey));
            set_stagesPoint(getAngle(i, 8), eightAngle = new ImageView(context),
                    ContextCompat.getDrawable(context, R.drawable.blood_equal_grey));
        } catch (Exception e) {
        }
    }

    /**
     * Method to set start and fourth hour stage points on wheel
     * @param i -> total hours of fasting window
     */
    private void set_fourPoint(int i) {
        try {
            set_stagesPoint(360, startAngle = new ImageView(context),
                    ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));
            set_stagesPoint(getAngle(i, 4), fourthAngle = new ImageView(context),
                    ContextCompat.getDrawable(context, R.drawable.blood_minus_grey));
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_fourPoint: Exception : " + e.getMessage());
        }
    }

    /**
     * Method to set start stage point on wheel
     * @param i -> total hours of fasting window
     */
    private void set_startPoint(int i) {
        try {
            set_stagesPoint(360, startAngle = new ImageView(context),
                    ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));
        } catch (Exception e) {
        }
    }

    /**
     * Angle on wheel for given hour
     * @param i  -> total hours
     * @param i1 -> hour of stage
     */
    public int getAngle(int i, int i1) {
        // Integer division truncates toward zero, so stage angles are whole degrees. For example,
        // a 16-hour window puts hour 4 at 4*360/16 = 90 and hour 8 at 180, while a 14-hour window
        // gives 1440/14 = 102. A window of 0 throws ArithmeticException, which the set_*Point
        // callers catch.
        return i1 * 360 / i;
    }

    /**
     * Place stage image on wheel once wheel is measured
     */
    public void set_stagesPoint(int angle, ImageView imageview, Drawable drawable) {
        // Each call registers its own listener, and each one recomputes the same centre and radius
        // before placing its image. Stage images therefore appear only after the wheel has been
        // measured.
        progressWheel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it runs once per call. If it stayed
                // registered, every later layout pass would call setpoint again for the same
                // image.
                progressWheel.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int measuredWidth = progressWheel.getMeasuredWidth();
                int measuredHeight = progressWheel.getMeasuredHeight();
                // The radius is the measured width over 2.4 minus the wheel's extra padding. For
                // example, a width of 600 with padding 20 gives 250 - 20 = 230.
                redius = (float) (measuredWidth / 2.4 - progressWheel.getExtraPadding());
                // The centre uses getX/getY, so it is in the parent's coordinates, not the wheel's
                // own. measuredHeight / 2 is integer division, so an odd height loses half a
                // pixel.
                centreY = progressWheel.getY() + measuredHeight / 2;
                centreX = progressWheel.getX() + measuredWidth / 2;
                setpoint(angle, imageview, drawable);
            }
        });
    }

    /**
     * Method to check alternat fast on going
     */
    public void check_alernativeFast() {
        try {
            // The flag is cleared before anything else, so the switch to a 24-hour alternate-day
            // fast happens only once per set flag.
            if (Pref.getkeyvalue("AlternetAfterOnGoing").equals("true")) {
                Pref.setkeyvalue("AlternetAfterOnGoing", "false");
                fast_name = Pref.getkeyvalue("AfteronGoingfast_name");
                fasting_window = 24;
                fast_category = Pref.getkeyvalue("AfteronGoingfast_category");
                Pref.setintkeyvalue("fasting_window", 24);
                Pref.setkeyvalue("fast_category", "Alternate Day");
                Pref.setkeyvalue("fast_name", Pref.getkeyvalue("AfteronGoingfast_name"));
                get_Fastalternate_data();
            }
        }catch (Exception e){
            Log.d(Utils.TAG, " check_alernativeFast Exception : " + e.getMessage());
        }
    }

    /**
     * method to resume ongoing fast
     */
    public void resume_fast() {
        try {
            tv_start_time.setVisibility(View.VISIBLE);
            rl_startdate.setVisibility(View.VISIBLE);
            tv_end_time.setVisibility(View.VISIBLE);
            tv_start_time_static.setVisibility(View.VISIBLE);
            tv_end_time_static.setVisibility(View.VISIBLE);
            tv_mood.setText(Utils.addEmoji(0x1F642) + "  " +getString(R.string.str_mood_journey));
            tv_share.setText(getString(R.string.str_share_fast));
            // The tag is kept both in the field and in preferences, with 1 marking a running fast.
            start_end_fast_tag=1;
            Pref.setintkeyvalue("start_end_fast_tag", 1);
            try {
                // The stored start time must match DATE_FORMAT. If parsing fails, the trace is
                // printed and the timer is not started, although the views above are already
                // shown.
                current_date = new SimpleDateFormat(DATE_FORMAT).parse(Pref.getkeyvalue("start_fast_time"));
                // A new Handler replaces the field before the timer update starts.
                handler = new Handler();
                update_date_and_timer(false);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            Log.d(Utils.TAG, "resume_fast: Exception :"+e.getMessage());
        }
    }

    /**
     * Method to get trophy achivement list from firebase
     *
     * @param flag     -> with isTrophy, 1 : check trophy after loading
     * @param isTrophy -> with flag, 1 : check trophy after loading
     */
    private void get_trophy_to_Trophyachivement(int flag, int isTrophy) {
        try {
            trophyachivement_list= new ArrayList<>();
            db.collection("User_Data").document(mUser.getUid()).collection("Trophyachivement").document("Trophyachivement").get().
                    addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            if(documentSnapshot!=null){
                                // The field is cast without a check. A missing Trophynumber gives
                                // null, which is replaced by an empty list so the app never holds
                                // null from this branch.
                                trophyachivement_list = (List<String>) documentSnapshot.get("Trophynumber");
                                if (trophyachivement_list == null) {
                                    trophyachivement_list = new ArrayList<>();
                                    mApp.setTrophyachivement_list(trophyachivement_list);
                                } else {
                                    mApp.setTrophyachivement_list(trophyachivement_list);
                                }
                                if (flag == 1 && isTrophy == 1) {
                                    check_trophy();
                                }
                            }else{
                                // This publishes the empty list created at the start of the
                                // method.
                                mApp.setTrophyachivement_list(trophyachivement_list);
                                trophyachivement_list= new ArrayList<>();
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, "get_trophy_to_Trophyachivement addOnFailureListener e : " + e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "get_trophy_to_Trophyachivement Exception e : " + e.getMessage());
        }
    }

    /**
     * Method to add trophy to user account
     * @param list -> trophy list
     */
    private void add_achive_trophylist(List<String> list) {
        try {
            // The app-level list is updated before the write and whatever its outcome.
            mApp.setTrophyachivement_list(list);
            Map<String,Object> trophy_map=new HashMap<>();
            // set without merge replaces the whole document, so list must be the complete trophy
            // list, not just new entries.
            trophy_map.put("Trophynumber",list);
            db.collection("User_Data").document(mUser.getUid()).collection("Trophyachivement").
                    document("Trophyachivement").set(trophy_map);
        }catch (Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+" :add_achive_trophylist(): "+e.getMessage());
        }
    }

    /**
     * Method to add fast to firebase
     */
    private void add_fast_to_firebase(int flag, boolean check) {
        String fasttype="5";
        if(fast_category.equals("Beginners")){
            fasttype="1";
        }else if(fast_category.equals("Experienced")){
            fasttype="2";
        }else if(fast_category.equals("Professional")){
            fasttype="3";
        }else if(fast_category.equals("Alternate Day")){
            fasttype="4";
        }else {
            // Categories outside the four named ones get FastType "5", and fast_name is
            // overwritten from the window. For example, 16 becomes "16:hours".
            fast_name=fasting_window+":hours";
        }
        Log.d(Utils.TAG, "add_fast_to_firebase: fast_category "+fast_category);
        set_Last_fast_title();
        Map<String,Object> fast_json=new HashMap<>();
        fast_json.put("StartTime",current_date);
        fast_json.put("ExpectedEndTime",estimated_time);
        fast_json.put("FastName",fast_name);
        fast_json.put("TotalTime",total_fasting_time);
        fast_json.put("FastType",fasttype);
        fast_json.put("TrophyNumber", 786);
        fast_json.put("isTrophyEarned",false);

        if(Pref.getintkeyvalue("isMoodLog")==1){
            fast_json.put("isMoodLog",true);
        }else{
            fast_json.put("isMoodLog",false);
        }
        if(Pref.getintkeyvalue("isWeightLog")==1){
            fast_json.put("isWeightLog",true);
        }else{
            fast_json.put("isWeightLog",false);
        }

        // flag 0 stores a running fast, with the expected end time as EndTime and IsFastOn true.
        // Any other flag stores a finished fast with the actual end time and records LastFast.
        if (flag == 0) {
            fast_json.put("EndTime", estimated_time);
            fast_json.put("IsFastOn",true);
            fast_json.put("isCompleted",check);
        } else {
            fast_json.put("EndTime", fast_end_time);
            // LastFast must be written before it is read back two lines below to update the label.
            Pref.setkeyvalue("LastFast",Utils.df_5.format(fast_end_time));
            fast_json.put("IsFastOn",false);
            fast_json.put("isCompleted",check);
            if(Pref.getkeyvalue("LastFast")!=null){
                String laststr=Pref.getkeyvalue("LastFast").trim();
                if(Utils.check_null_string(laststr)){
                    tv_last_fast.setText(getString(R.string.str_last_fast)+"\n"+Pref.getkeyvalue("LastFast").trim());
                }
            }
        }
        // Without a signed-in user nothing is saved. The LastFast preference and label updates
        // above have still run by this point.
        if(FirebaseAuth.getInstance().getCurrentUser()!=null){
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("FastTracker").whereEqualTo("IsFastOn",true).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            try {
                                // If the query failed, getResult throws, and the catch below only
                                // logs it. The mood and weight flags after the catch are still
                                // reset in that case.
                                if(task.getResult()!=null){
                                    // When several documents are marked IsFastOn, the id of the
                                    // last one returned wins. current_fast_id is not cleared
                                    // first, so if the query matches nothing, a stored id remains
                                    // and that document is merged into.
                                    for(DocumentSnapshot documentSnapshot:task.getResult()){
                                        Pref.setkeyvalue("current_fast_id",documentSnapshot.getId());
                                    }
                                    // An empty id means no running fast is known, so a new
                                    // document is created. Otherwise the running fast's document
                                    // is merged with fast_json.
                                    if (Pref.getkeyvalue("current_fast_id").equals("")) {
                                        FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                .collection("FastTracker").document().set(fast_json, SetOptions.merge())
                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<Void> task) {
                                                        // Callbacks can arrive after the fragment is
                                                        // detached. The UI refresh and reload are then
                                                        // skipped, but the Firestore write has already
                                                        // happened.
                                                        if (getActivity() != null) {
                                                            Utils.getCurrentFastId(getActivity());
                                                            set_Last_fast_title();
                                                            getAllFastsData(0);
                                                        }
                                                    }
                                                });
                                    } else {
                                        FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                .collection("FastTracker").document(Pref.getkeyvalue("current_fast_id")).set(fast_json, SetOptions.merge())
                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<Void> task) {
                                                        if (getActivity() != null) {
                                                            Utils.getCurrentFastId(getActivity());
                                                            set_Last_fast_title();
                                                            // Passing 1 only from the update branch means the
                                                            // trophy check in get_trophy_to_Trophyachivement
                                                            // runs only after an existing fast has been written.
                                                            // Creating a new fast passes 0.
                                                            getAllFastsData(1);
                                                            mApp.getAllFastsData(getActivity());
                                                        }
                                                    }
                                                });
                                    }
                                }else{
                                    FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                            .collection("FastTracker").document().set(fast_json, SetOptions.merge())
                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Void> task) {
                                                    if (getActivity() != null) {
                                                        Utils.getCurrentFastId(getActivity());
                                                        set_Last_fast_title();
                                                        getAllFastsData(0);
                                                    }
                                                }
                                            });
                                }
                            }catch (Exception e){
                                Log.d(Utils.TAG, "onComplete: Ex :"+e.getMessage());
                            }
                            // These flags are reset whether or not the following write succeeds.
                            // On the failure path below, they are reset only after that write
                            // completes while the fragment is attached.
                            Pref.setintkeyvalue("isMoodLog",0);
                            Pref.setintkeyvalue("isWeightLog",0);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                            .collection("FastTracker").document().set(fast_json, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (getActivity() != null) {
                                Utils.getCurrentFastId(getActivity());
                                Pref.setintkeyvalue("isMoodLog",0);
                                Pref.setintkeyvalue("isWeightLog",0);
                                set_Last_fast_title();
                                getAllFastsData(0);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Take screen shot of view
     */
    private Bitmap takeScreenShot() {
        Bitmap b=null;
        try {
            View u = getActivity().findViewById(R.id.timer_clock);
            u.setDrawingCacheEnabled(true);
            LinearLayout mainLayout = (LinearLayout ) getActivity().findViewById(R.id.timer_clock);
            int height = mainLayout.getChildAt(0).getHeight(); //Get the height from the first child.
            int width = mainLayout.getChildAt(0).getWidth();
            // The view is laid out to its first child's size so the capture covers that child
            // only.
            u.layout(0, 0, width, height);
            u.buildDrawingCache(true);
            // The bitmap is copied from the drawing cache before caching is disabled, because
            // disabling it destroys the cache.
            b = Bitmap.createBitmap(u.getDrawingCache());
            u.setDrawingCacheEnabled(false);
        } catch (Exception e) {
        }
        // Any failure yields null, which callers must check.
        return b;
    }

    /*
    * Method to set last fast title
    * */
    private void set_Last_fast_title() {
        if(FirebaseAuth.getInstance().getCurrentUser()!=null){
            if(Pref.getkeyvalue("LastFast")!=null){
                String laststr=Pref.getkeyvalue("LastFast").trim();
                // The label is changed only when Utils.check_null_string accepts the trimmed
                // value. Otherwise the previous text stays.
                if(Utils.check_null_string(laststr)){
                    tv_last_fast.setText(getString(R.string.str_last_fast)+"\n"+Pref.getkeyvalue("LastFast").trim());
                }
            }
        }
    }



    /**
     * Get all reminders
     */
    private void getReminders() {
        try {
            final List<reminderDetails> reminderList2 = new ArrayList<>();
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                FirebaseFirestore.getInstance().collection("User_Data")
                        .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection("Reminders").get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful() && task.getResult() != null) {
                                    if (task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                                        for (DocumentSnapshot d : task.getResult()) {
                                            // requireNonNull throws inside the async callback,
                                            // which the surrounding try does not cover because the
                                            // callback runs later.
                                            reminderDetails reminder = Objects.requireNonNull(d.toObject(reminderDetails.class));
                                            reminderList2.add(reminder);
                                        }
                                        // Only a non-empty result is published. An empty
                                        // collection leaves the previous app list and the stored
                                        // "reminderList" untouched.
                                        if (reminderList2 != null && !reminderList2.isEmpty()) {
                                            if (getActivity() != null) {
                                                // The preference object is recreated from the
                                                // current activity before the JSON is stored.
                                                Pref = new CustomSharedPreference(getActivity());
                                                mApp.setReminderDetailsList(reminderList2);
                                                Gson gson = new Gson();
                                                String json = gson.toJson(reminderList2);
                                                Pref.setkeyvalue("reminderList", json);
                                            }
                                        }
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, String.valueOf(getClass()) + " :  getReminders() Exception : " + e.getMessage());
        }
    }

    /**
     * Method to get all finished fasts and sum their hours
     */
    public void getAllFastsData(int flag) {
        // The total is reset at call time, not when results arrive.
        total_hours_count =0;
        if(FirebaseAuth.getInstance().getCurrentUser()!=null) {
            FirebaseFirestore.getInstance().collection("User_Data")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("FastTracker")
                    .orderBy("StartTime", Query.Direction.ASCENDING)
                    .whereEqualTo("IsFastOn", false)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful() && task.getResult() != null) {
                                for (DocumentSnapshot d : task.getResult()) {
                                    fastDetails fast = Objects.requireNonNull(d.toObject(fastDetails.class));
                                    if (Utils.check_null_string(fast.getTotalTime())) {
                                        String time = fast.getTotalTime();
                                        String[] time1 = time.split("\\.");
                                        Log.wtf("FastingTesting", "1 - " + time1[0]);
                                        Log.wtf("FastingTesting", "2 - " + total_hours_count);
                                        // Only the whole-hours part before the dot is summed, so
                                        // minutes are dropped. For example, "16.45" and "8.30" add
                                        // 24, not 25. A value with no digits before the dot throws
                                        // NumberFormatException inside the callback.
                                        total_hours_count = Integer.parseInt(time1[0]) + total_hours_count;
                                        // The preference is updated on every document, so it holds
                                        // the running total until the loop ends.
                                        Pref.setintkeyvalue("total_hours_count", total_hours_count);
                                    }
                                }
                                // Trophies are reloaded after summing, so check_trophy sees the
                                // new total_hours_count only when flag is 1.
                                get_trophy_to_Trophyachivement(1, flag);
                            }
                        }
                    }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    Log.d(Utils.TAG, "getAllFastsData() cancel e ");
                }
            });
        }
    }

    /**
     * Share fasting image to other app
     * @param s -> package name to share
     */
    private void  share_image_to_app(String s){
        try {
            Bitmap bitmap=takeScreenShot();
            if(bitmap!=null){
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Restricting to one package makes startActivity throw ActivityNotFoundException
                // when that app is missing, and the catch below swallows it.
                intent.setPackage(s);
                // If insertImage returns null, Uri.parse throws and the share silently does
                // nothing. The image is also added to the device gallery.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "title",null)));
                intent.setType("image/*");
                startActivity(intent);
            }
        }catch (Exception e){

        }
    }

    /**
     * Method to open app in play store to download it
     * @param PACKAGE_NAME of app
     */
    private void open_app_in_playStore(String PACKAGE_NAME){
        // Nothing here catches ActivityNotFoundException when no app handles market: URIs, so
        // callers must.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse("market://details?id="+PACKAGE_NAME));
        startActivity(i);
    }


    /**
     * Builds and shows the full-screen trophy dialog for the entries in the app's trophy list. The
     * achive flag only decides whether cancelling the dialog may open the one-time purchase
     * screen. Any exception is swallowed by the outer catch, and the dialog is shown before its
     * views are filled.
     */
    private void openTrophyDialog(boolean achive) {
        try {
            // Runs before the dialog and its layout are created.
            Utils.convertLanguage(context);
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_trophies);
            // requireNonNull throws if the dialog has no window, and the outer catch then ends the
            // method.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            // The layout is set after setContentView, so the dialog fills the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.show();

           // The fields are reassigned on every opening. They always point at the views of the
           // most recently opened dialog.
           iv_trophy_welcome=dialog.findViewById(R.id.iv_trophy_welcome);
            iv_trophy_1 = dialog.findViewById(R.id.iv_trophy_1);
            iv_trophy_2 = dialog.findViewById(R.id.iv_trophy_2);
            iv_trophy_3 = dialog.findViewById(R.id.iv_trophy_3);
            iv_trophy_10 = dialog.findViewById(R.id.iv_trophy_10);
            iv_trophy_25 = dialog.findViewById(R.id.iv_trophy_25);
            iv_trophy_50 = dialog.findViewById(R.id.iv_trophy_50);
            iv_trophy_75 = dialog.findViewById(R.id.iv_trophy_75);
            iv_trophy_100 = dialog.findViewById(R.id.iv_trophy_100);
            iv_trophy_125 = dialog.findViewById(R.id.iv_trophy_125);
            iv_trophy_150 = dialog.findViewById(R.id.iv_trophy_150);
            iv_trophy_175 = dialog.findViewById(R.id.iv_trophy_175);
            iv_trophy_100_h = dialog.findViewById(R.id.iv_trophy_100_h);
            iv_trophy_500 = dialog.findViewById(R.id.iv_trophy_500);
            iv_trophy_1000 = dialog.findViewById(R.id.iv_trophy_1000);
            iv_trophy_pf = dialog.findViewById(R.id.iv_trophy_pf);

            iv_trophy_1st=dialog.findViewById(R.id.iv_trophy_1st);
            iv_trophy_200=dialog.findViewById(R.id.iv_trophy_200);
            iv_trophy_tc3=dialog.findViewById(R.id.iv_trophy_tc3);
            iv_trophy_tc1=dialog.findViewById(R.id.iv_trophy_tc1);
            iv_trophy_tc2=dialog.findViewById(R.id.iv_trophy_tc2);
            iv_trophy_pro=dialog.findViewById(R.id.iv_trophy_pro);

            iv_trophy_rated=dialog.findViewById(R.id.iv_trophy_rated);
            iv_trophy_recommended=dialog.findViewById(R.id.iv_trophy_recommended);
            iv_trophy_3c=dialog.findViewById(R.id.iv_trophy_3c);
            iv_trophy_10w=dialog.findViewById(R.id.iv_trophy_10w);
            iv_trophy_25w=dialog.findViewById(R.id.iv_trophy_25w);
            iv_trophy_50w=dialog.findViewById(R.id.iv_trophy_50w);
            iv_trophy_1st_cen=dialog.findViewById(R.id.iv_trophy_1st_cen);

            iv_trophy_1l=dialog.findViewById(R.id.iv_trophy_1l);
            iv_trophy_5l=dialog.findViewById(R.id.iv_trophy_5l);
            iv_trophy_10l=dialog.findViewById(R.id.iv_trophy_10l);
            iv_trophy_aw=dialog.findViewById(R.id.iv_trophy_aw);
            iv_trophy_1b=dialog.findViewById(R.id.iv_trophy_1b);
            iv_trophy_3b=dialog.findViewById(R.id.iv_trophy_3b);
            iv_trophy_5b=dialog.findViewById(R.id.iv_trophy_5b);
            iv_trophy_2mb=dialog.findViewById(R.id.iv_trophy_2mb);

            final TextView trophycount=dialog.findViewById(R.id.tv_achieve_trophy);
            ProgressBar trophy_progress=dialog.findViewById(R.id.progress);
            ImageView iv_trophy_recent=dialog.findViewById(R.id.iv_trophy_one);
            ImageView iv_trophy_sec_recent=dialog.findViewById(R.id.iv_trophy_sec);
            ImageView iv_trophy_third_recent=dialog.findViewById(R.id.iv_trophy_third);


            // Read on every opening from preferences under the key "cFast".
            cFast = Pref.getintkeyvalue("cFast");
            trophyachivement_list =mApp.getTrophyachivement_list();
            if(trophyachivement_list!=null){

                // The bar shows the raw count of earned trophies. Its upper limit comes from the
                // layout.
                trophy_progress.setProgress(trophyachivement_list.size());
                // Concatenating with "" passes text, not an int. setText(int) would treat the
                // count as a string resource id.
                trophycount.setText(""+trophyachivement_list.size());

                // Zero entries, and a null list, hide all three recent slots.
                if(trophyachivement_list.size()>=3){
                    iv_trophy_recent.setVisibility(View.VISIBLE);
                    iv_trophy_sec_recent.setVisibility(View.VISIBLE);
                    iv_trophy_third_recent.setVisibility(View.VISIBLE);
                    // The last three list entries fill the recent slots. The newest goes in the
                    // third slot. With 5 entries, indexes 4, 3 and 2 go to the third, second and
                    // first slots.
                    set_TrophyImage(iv_trophy_third_recent,trophyachivement_list.get(trophyachivement_list.size()-1));
                    set_TrophyImage(iv_trophy_sec_recent,trophyachivement_list.get(trophyachivement_list.size()-2));
                    set_TrophyImage(iv_trophy_recent,trophyachivement_list.get(trophyachivement_list.size()-3));
                }else if(trophyachivement_list.size()==2){
                    iv_trophy_recent.setVisibility(View.VISIBLE);
                    iv_trophy_sec_recent.setVisibility(View.VISIBLE);
                    iv_trophy_third_recent.setVisibility(View.GONE);
                    // With exactly two entries, index 1 goes in the first slot and index 0 in the
                    // second. The third slot is hidden.
                    set_TrophyImage(iv_trophy_sec_recent,trophyachivement_list.get(0));
                    set_TrophyImage(iv_trophy_recent,trophyachivement_list.get(1));

                }else if(trophyachivement_list.size()==1){
                    iv_trophy_recent.setVisibility(View.VISIBLE);
                    iv_trophy_sec_recent.setVisibility(View.GONE);
                    iv_trophy_third_recent.setVisibility(View.GONE);
                    set_TrophyImage(iv_trophy_recent,trophyachivement_list.get(0));

                }else{
                    iv_trophy_recent.setVisibility(View.GONE);
                    iv_trophy_sec_recent.setVisibility(View.GONE);
                    iv_trophy_third_recent.setVisibility(View.GONE);
                }
            }else {
                iv_trophy_recent.setVisibility(View.GONE);
                iv_trophy_sec_recent.setVisibility(View.GONE);
                iv_trophy_third_recent.setVisibility(View.GONE);
            }

            // This runs even when the list was null above, so a null list throws here and the
            // outer catch ends the method. By then the dialog is already on screen, with no images
            // or listeners.
            if(trophyachivement_list.contains("0"))
                Glide.with(this).load(R.drawable.t_welcome).into(iv_trophy_welcome);
            if (trophyachivement_list.contains("1")) {
                // These flags are only ever set to true here and are never cleared. After one
                // opening they stay true for the life of the fragment.
                isMoodwight=true;
                Glide.with(this).load(R.drawable.t_1).into(iv_trophy_1);
            }
            if (trophyachivement_list.contains("2")) {
                is7trophy=true;
                Glide.with(this).load(R.drawable.t_2).into(iv_trophy_2);
            }
            if (trophyachivement_list.contains("3"))
                Glide.with(this).load(R.drawable.t_3).into(iv_trophy_3);
            if (trophyachivement_list.contains("4")) {
                is3trophy=true;
                // Trophy ids are matched as strings by position, not by the number in the view
                // name. Id "4" loads into iv_trophy_10, and "5" loads into iv_trophy_25. Keep the
                // ids and views paired when reordering.
                Glide.with(this).load(R.drawable.t_4).into(iv_trophy_10);

            }
            if (trophyachivement_list.contains("5"))
                Glide.with(this).load(R.drawable.t_5).into(iv_trophy_25);
            if (trophyachivement_list.contains("6")) {
                is30trophy=true;
                Glide.with(this).load(R.drawable.t_6).into(iv_trophy_50);

            }
            if (trophyachivement_list.contains("7"))
                Glide.with(this).load(R.drawable.t_7).into(iv_trophy_75);
            if (trophyachivement_list.contains("8"))
                Glide.with(this).load(R.drawable.t_8).into(iv_trophy_100);
            if (trophyachivement_list.contains("9"))
                Glide.with(this).load(R.drawable.t_9).into(iv_trophy_125);
            if (trophyachivement_list.contains("10")) {
                is20trophy=true;
                Glide.with(this).load(R.drawable.t_10).into(iv_trophy_150);

            }
            if (trophyachivement_list.contains("11")) {
                is24trophy=true;
                Glide.with(this).load(R.drawable.t_11).into(iv_trophy_175);

            }
            if (trophyachivement_list.contains("12"))
                Glide.with(this).load(R.drawable.t_12).into(iv_trophy_100_h);
            if (trophyachivement_list.contains("13"))
                Glide.with(this).load(R.drawable.t_13).into(iv_trophy_500);
            if (trophyachivement_list.contains("14"))
                Glide.with(this).load(R.drawable.t_14).into(iv_trophy_1000);
            if (trophyachivement_list.contains("15")) {
                istrophypf=true;
                // From this id on, Glide is bound to the stored context instead of the fragment.
                // These loads therefore follow that context's lifecycle rather than the
                // fragment's.
                Glide.with(context).load(R.drawable.t_15).into(iv_trophy_pf);
            }
            if (trophyachivement_list.contains("16")) {
                istrophy_1st=true;
                Glide.with(context).load(R.drawable.t_16).into(iv_trophy_1st);
            }
            if (trophyachivement_list.contains("17")) {
                istrophy_200=true;
                Glide.with(context).load(R.drawable.t_17).into(iv_trophy_200);
            }
            if (trophyachivement_list.contains("18")) {
                istrophy_tc3=true;
                Glide.with(context).load(R.drawable.t_18).into(iv_trophy_tc3);
            }
            if (trophyachivement_list.contains("19")) {
                istrophy_tc1=true;
                Glide.with(context).load(R.drawable.t_19).into(iv_trophy_tc1);
            }
            if (trophyachivement_list.contains("20")) {
                istrophy_tc2=true;
                Glide.with(context).load(R.drawable.t_20).into(iv_trophy_tc2);
            }
            if (trophyachivement_list.contains("21")) {
                istrophy_pro=true;
                Glide.with(context).load(R.drawable.t_21).into(iv_trophy_pro);
            }
            if (trophyachivement_list.contains("22")) {
                istrophy_rated=true;
                Glide.with(context).load(R.drawable.t_22).into(iv_trophy_rated);
            }
            if (trophyachivement_list.contains("23")) {
                istrophy_recommended=true;
                Glide.with(context).load(R.drawable.t_23).into(iv_trophy_recommended);
            }
            if (trophyachivement_list.contains("24")) {
                istrophy_3c=true;
                Glide.with(context).load(R.drawable.t_24).into(iv_trophy_3c);
            }
            if (trophyachivement_list.contains("25")) {
                istrophy_10w=true;
                Glide.with(context).load(R.drawable.t_25).into(iv_trophy_10w);
            }
            if (trophyachivement_list.contains("26")) {
                istrophy_25w=true;
                Glide.with(context).load(R.drawable.t_26).into(iv_trophy_25w);
            }
            if (trophyachivement_list.contains("27")) {
                istrophy_50w=true;
                Glide.with(context).load(R.drawable.t_27).into(iv_trophy_50w);
            }
            if (trophyachivement_list.contains("28")) {
                istrophy_1st_cen=true;
                Glide.with(context).load(R.drawable.t_28).into(iv_trophy_1st_cen);
            }
            if (trophyachivement_list.contains("29")) {
                istrophy_1l=true;
                Glide.with(context).load(R.drawable.t_29).into(iv_trophy_1l);
            }
            if (trophyachivement_list.contains("30")) {
                istrophy_5l=true;
                Glide.with(context).load(R.drawable.t_30).into(iv_trophy_5l);
            }
            if (trophyachivement_list.contains("31")) {
                istrophy_10l=true;
                Glide.with(context).load(R.drawable.t_31).into(iv_trophy_10l);
            }
            if (trophyachivement_list.contains("32")) {
                istrophy_aw=true;
                Glide.with(context).load(R.drawable.t_32).into(iv_trophy_aw);
            }
            if (trophyachivement_list.contains("33")) {
                istrophy_1b=true;
                Glide.with(context).load(R.drawable.t_33).into(iv_trophy_1b);
            }
            if (trophyachivement_list.contains("34")) {
                istrophy_3b=true;
                Glide.with(context).load(R.drawable.t_34).into(iv_trophy_3b);
            }
            if (trophyachivement_list.contains("35")) {
                istrophy_5b=true;
                Glide.with(context).load(R.drawable.t_35).into(iv_trophy_5b);
            }
            if (trophyachivement_list.contains("36")) {
                istrophy_2mb=true;
                Glide.with(context).load(R.drawable.t_36).into(iv_trophy_2mb);
            }






            // Every trophy view gets this listener, whether it was earned or not. Taps on locked
            // trophies also reach onClick.
            iv_trophy_welcome.setOnClickListener(this);
            iv_trophy_1.setOnClickListener(this);
            iv_trophy_2.setOnClickListener(this);
            iv_trophy_3.setOnClickListener(this);
            iv_trophy_10.setOnClickListener(this);
            iv_trophy_25.setOnClickListener(this);
            iv_trophy_50.setOnClickListener(this);
            iv_trophy_75.setOnClickListener(this);
            iv_trophy_100.setOnClickListener(this);
            iv_trophy_125.setOnClickListener(this);
            iv_trophy_150.setOnClickListener(this);
            iv_trophy_175.setOnClickListener(this);
            iv_trophy_100_h.setOnClickListener(this);
            iv_trophy_500.setOnClickListener(this);
            iv_trophy_1000.setOnClickListener(this);
            iv_trophy_pf.setOnClickListener(this);
            iv_trophy_1st.setOnClickListener(this);
            iv_trophy_200.setOnClickListener(this);
            iv_trophy_tc3.setOnClickListener(this);
            iv_trophy_tc1.setOnClickListener(this);
            iv_trophy_tc2.setOnClickListener(this);
            iv_trophy_pro.setOnClickListener(this);
            iv_trophy_rated.setOnClickListener(this);
            iv_trophy_recommended.setOnClickListener(this);
            iv_trophy_3c.setOnClickListener(this);
            iv_trophy_10w.setOnClickListener(this);
            iv_trophy_25w.setOnClickListener(this);
            iv_trophy_50w.setOnClickListener(this);
            iv_trophy_1st_cen.setOnClickListener(this);
            iv_trophy_1l.setOnClickListener(this);
            iv_trophy_5l.setOnClickListener(this);
            iv_trophy_10l.setOnClickListener(this);
            iv_trophy_aw.setOnClickListener(this);
            iv_trophy_1b.setOnClickListener(this);
            iv_trophy_3b.setOnClickListener(this);
            iv_trophy_5b.setOnClickListener(this);
            iv_trophy_2mb.setOnClickListener(this);

            // Runs only when the dialog is cancelled, by back press or touch outside, and not on a
            // plain dismiss().
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if(achive) {
                        // Exceptions from the preference reads or from starting the activity are
                        // dropped here, so a failed prompt leaves no trace.
                        try {
                            if (Utils.isNewDay(context)) {
                                // && binds tighter than ||, so this reads as (not premium and
                                // remoteConfigData empty) or remoteConfigData equals "1". With "1"
                                // the prompt can therefore appear for premium users too. A null
                                // stored value would throw and end in the inner catch.
                                if (!Utils.isPremium(context) && Pref.getkeyvalue("remoteConfigData").equals("") || Pref.getkeyvalue("remoteConfigData").equals("1")) {
                                    // for one time purchase table
                                    if (trophyachivement_list.size()!=0) {
                                        // Only an odd trophy count opens the purchase screen. For
                                        // example, 5 trophies opens it and 4 only logs the
                                        // remainder. This check runs at most once per cancel, and
                                        // only when isNewDay holds.
                                        if (trophyachivement_list.size() % 2 != 0) {
                                            // purchase_num is stored before the activity starts,
                                            // so the value is already saved when the new screen
                                            // opens.
                                            Pref.setintkeyvalue("purchase_num", 3);
                                            Intent intent = new Intent(context, onetimepurchasetable_withoutActivity.class);
                                            context.startActivity(intent);
                                        }else {
                                            Log.d(Utils.TAG, "onCancel: "+trophyachivement_list.size()%2);
                                        }
                                    }else {
                                        Log.d(Utils.TAG, "onCancel: size zero");
                                    }
                                }
                            } else {
                                Log.d(Utils.TAG, "onCancel: not new day");
                            }
                        } catch (Exception ignore) {

                        }
                    }
                }});
        } catch (Exception e) {
        }
    }



    /**
     * Loads the earned image for a trophy id into the given view. Ids "0" to "36" map to t_welcome
     * and t_1 to t_36. For example, "19" shows t_19, the same earned image that iv_trophy_tc1 uses
     * in onClick. Any other id, including null, loads nothing and leaves the view's current image
     * in place.
     */
    public void set_TrophyImage(ImageView imageView, String trophyId){
        // Any exception from a null trophyId, a missing context or Glide is caught and ignored, so
        // a failed load never reaches the caller.
        try {

            // Matching is by exact string, so padded or spaced ids such as "01" or " 1" match no
            // branch.
            if (trophyId.equals("0")){
                Glide.with(context).load(R.drawable.t_welcome).into(imageView);

            }else if (trophyId.equals("1")){
                Glide.with(context).load(R.drawable.t_1).into(imageView);
            }else if (trophyId.equals("2")){
                Glide.with(context).load(R.drawable.t_2).into(imageView);
            }else if (trophyId.equals("3")){
                Glide.with(context).load(R.drawable.t_3).into(imageView);
            }else if (trophyId.equals("4")){
                Glide.with(context).load(R.drawable.t_4).into(imageView);
            }else if (trophyId.equals("5")){
                Glide.with(context).load(R.drawable.t_5).into(imageView);
            }else if (trophyId.equals("6")){
                Glide.with(context).load(R.drawable.t_6).into(imageView);
            }else if (trophyId.equals("7")){
                Glide.with(context).load(R.drawable.t_7).into(imageView);
            }else if (trophyId.equals("8")){
                Glide.with(context).load(R.drawable.t_8).into(imageView);
            }else if (trophyId.equals("9")){
                Glide.with(context).load(R.drawable.t_9).into(imageView);
            }else if (trophyId.equals("10")){
                Glide.with(context).load(R.drawable.t_10).into(imageView);
            }else if (trophyId.equals("11")){
                Glide.with(context).load(R.drawable.t_11).into(imageView);
            }else if (trophyId.equals("12")){
                Glide.with(context).load(R.drawable.t_12).into(imageView);
            }else if (trophyId.equals("13")){
                Glide.with(context).load(R.drawable.t_13).into(imageView);
            }else if (trophyId.equals("14")){
                Glide.with(context).load(R.drawable.t_14).into(imageView);
            }else if (trophyId.equals("15")){
                Glide.with(context).load(R.drawable.t_15).into(imageView);
            }else if (trophyId.equals("16")){
                Glide.with(context).load(R.drawable.t_16).into(imageView);
            }else if (trophyId.equals("17")){
                Glide.with(context).load(R.drawable.t_17).into(imageView);
            }else if (trophyId.equals("18")){
                Glide.with(context).load(R.drawable.t_18).into(imageView);
            }else if (trophyId.equals("19")){
                Glide.with(context).load(R.drawable.t_19).into(imageView);
            }else if (trophyId.equals("20")){
                Glide.with(context).load(R.drawable.t_20).into(imageView);
            }else if (trophyId.equals("21")){
                Glide.with(context).load(R.drawable.t_21).into(imageView);
            }else if (trophyId.equals("22")){
                Glide.with(context).load(R.drawable.t_22).into(imageView);
            }else if (trophyId.equals("23")){
                Glide.with(context).load(R.drawable.t_23).into(imageView);
            }else if (trophyId.equals("24")){
                Glide.with(context).load(R.drawable.t_24).into(imageView);
            }else if (trophyId.equals("25")){
                Glide.with(context).load(R.drawable.t_25).into(imageView);
            }else if (trophyId.equals("26")){
               Glide.with(context).load(R.drawable.t_26).into(imageView);
         }
            else if (trophyId.equals("27")){
                Glide.with(context).load(R.drawable.t_27).into(imageView);
            }else if (trophyId.equals("28")){
                Glide.with(context).load(R.drawable.t_28).into(imageView);
            }else if (trophyId.equals("29")){
                Glide.with(context).load(R.drawable.t_29).into(imageView);
            }else if (trophyId.equals("30")){
                Glide.with(context).load(R.drawable.t_30).into(imageView);
            }
            else if (trophyId.equals("31")){
                Glide.with(context).load(R.drawable.t_31).into(imageView);
            }
            else if (trophyId.equals("32")){
                Glide.with(context).load(R.drawable.t_32).into(imageView);
            }
            else if (trophyId.equals("33")){
                Glide.with(context).load(R.drawable.t_33).into(imageView);
            }
            else if (trophyId.equals("34")){
                Glide.with(context).load(R.drawable.t_34).into(imageView);
            }
            else if (trophyId.equals("35")){
                Glide.with(context).load(R.drawable.t_35).into(imageView);
            }
            else if (trophyId.equals("36")){
                Glide.with(context).load(R.drawable.t_36).into(imageView);
            }
        }catch (Exception e){

        }
    }


    // Opens the trophy detail dialog with the earned or the locked image of the tapped trophy.
    @Override
    public void onClick(View view) {
        // Each branch picks the earned drawable t_N or its locked twin t_0N, with the same title
        // and description either way. There is no default case, so a click from a view id not
        // listed here does nothing.
        switch (view.getId()){
            // Drawable numbers do not follow the view id names. This trophy uses t_19 and t_019,
            // while iv_trophy_1st further down uses t_16.
            case R.id.iv_trophy_tc1:
                if (istrophy_tc1){
                    // getString needs the fragment to be attached, so these clicks must only
                    // arrive while it is.
                    open_trophy_detail_dialog(R.drawable.t_19,getString(R.string.str_one_week),getString(R.string.str_one_week_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_019,getString(R.string.str_one_week),getString(R.string.str_one_week_desc));
                }
                break;
            case R.id.iv_trophy_tc2:
                if (istrophy_tc2){
                    open_trophy_detail_dialog(R.drawable.t_20,getString(R.string.str_two_week),getString(R.string.str_two_week_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_020,getString(R.string.str_two_week),getString(R.string.str_two_week_desc));
                }
                break;
            case R.id.iv_trophy_tc3:
                if (istrophy_tc3){
                    open_trophy_detail_dialog(R.drawable.t_18,getString(R.string.str_3days_con),getString(R.string.str_3days_con_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_018,getString(R.string.str_3days_con),getString(R.string.str_3days_con_desc));
                }
                break;
            case R.id.iv_trophy_aw:
                if (istrophy_aw){
                    open_trophy_detail_dialog(R.drawable.t_32,getString(R.string.str_achieved_targeted_weight),getString(R.string.str_achieved_targeted_weight_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_032,getString(R.string.str_achieved_targeted_weight),getString(R.string.str_achieved_targeted_weight_desc));
                }
                break;
            case R.id.iv_trophy_1l:
                if (istrophy_1l){
                    open_trophy_detail_dialog(R.drawable.t_29,getString(R.string.str_1_kg_lighter),getString(R.string.str_1_kg_lighter_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_029,getString(R.string.str_1_kg_lighter),getString(R.string.str_1_kg_lighter_desc));
                }
                break;
            case R.id.iv_trophy_5l:
                if (istrophy_5l){
                    open_trophy_detail_dialog(R.drawable.t_30,getString(R.string.str_5_kg_lighter),getString(R.string.str_5_kg_lighter_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_030,getString(R.string.str_5_kg_lighter),getString(R.string.str_5_kg_lighter_desc));
                }
                break;
            case R.id.iv_trophy_10l:
                if (istrophy_10l){
                    open_trophy_detail_dialog(R.drawable.t_31,getString(R.string.str_10_kg_lighter),getString(R.string.str_10_kg_lighter_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_031,getString(R.string.str_10_kg_lighter),getString(R.string.str_10_kg_lighter_desc));
                }
                break;
            case R.id.iv_trophy_1b:
                if (istrophy_1b){
                    open_trophy_detail_dialog(R.drawable.t_33,getString(R.string.str_invited_1_buddy),getString(R.string.str_invited_1_buddy_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_033,getString(R.string.str_invited_1_buddy),getString(R.string.str_invited_1_buddy_desc));
                }
                break;
            case R.id.iv_trophy_3b:
                if (istrophy_3b){
                    open_trophy_detail_dialog(R.drawable.t_34,getString(R.string.str_invited_3_buddies),getString(R.string.str_invited_3_buddies_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_034,getString(R.string.str_invited_3_buddies),getString(R.string.str_invited_3_buddies_desc));
                }
                break;
            case R.id.iv_trophy_5b:
                if (istrophy_5b){
                    open_trophy_detail_dialog(R.drawable.t_35,getString(R.string.str_invited_5_buddies),getString(R.string.str_invited_5_buddies_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_035,getString(R.string.str_invited_5_buddies),getString(R.string.str_invited_5_buddies_desc));
                }
                break;
            case R.id.iv_trophy_2mb:
                if (istrophy_2mb){
                    open_trophy_detail_dialog(R.drawable.t_36,getString(R.string.str_sent_motivational_messages_to_2_buddies),getString(R.string.str_sent_motivational_messages_to_2_buddies_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_036,getString(R.string.str_sent_motivational_messages_to_2_buddies),getString(R.string.str_sent_motivational_messages_to_2_buddies_desc));
                }
                break;
            case R.id.iv_trophy_200:
                if (istrophy_200){
                    open_trophy_detail_dialog(R.drawable.t_17,getString(R.string.str_200_h),getString(R.string.str_200_h_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_017,getString(R.string.str_200_h),getString(R.string.str_200_h_desc));
                }
                break;
            case R.id.iv_trophy_1st:
                if (istrophy_1st){
                    open_trophy_detail_dialog(R.drawable.t_16,getString(R.string.str_dt_com),getString(R.string.str_dt_com_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_016,getString(R.string.str_dt_com),getString(R.string.str_dt_com_desc));
                }
                break;
            case R.id.iv_trophy_1st_cen:
                if (istrophy_1st_cen){
                    open_trophy_detail_dialog(R.drawable.t_28,getString(R.string.str_1st_century),getString(R.string.str_1st_century_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_028,getString(R.string.str_1st_century),getString(R.string.str_1st_century_desc));
                }
                break;
            case R.id.iv_trophy_3c:
                if (istrophy_3c){
                    open_trophy_detail_dialog(R.drawable.t_24,getString(R.string.str_completed_three_weeks_of_fasting),getString(R.string.str_completed_three_weeks_of_fasting_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_024,getString(R.string.str_completed_three_weeks_of_fasting),getString(R.string.str_completed_three_weeks_of_fasting_desc));
                }
                break;
            case R.id.iv_trophy_10w:
                if (istrophy_10w){
                    open_trophy_detail_dialog(R.drawable.t_25,getString(R.string.str_completed_ten_weeks_of_fasting),getString(R.string.str_completed_ten_weeks_of_fasting_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_025,getString(R.string.str_completed_ten_weeks_of_fasting),getString(R.string.str_completed_ten_weeks_of_fasting_desc));
                }
                break;
            case R.id.iv_trophy_25w:
                if (istrophy_25w){
                    open_trophy_detail_dialog(R.drawable.t_26,getString(R.string.str_completed_tewrtfive_weeks_of_fasting),getString(R.string.str_completed_tewrtfive_weeks_of_fasting_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_026,getString(R.string.str_completed_tewrtfive_weeks_of_fasting),getString(R.string.str_completed_tewrtfive_weeks_of_fasting_desc));
                }
                break;
            case R.id.iv_trophy_50w:
                if (istrophy_50w){
                    open_trophy_detail_dialog(R.drawable.t_27,getString(R.string.str_completed_fifity_weeks_of_fasting),getString(R.string.str_completed_fifity_weeks_of_fasting_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_027,getString(R.string.str_completed_fifity_weeks_of_fasting),getString(R.string.str_completed_fifity_weeks_of_fasting_desc));
                }
                break;

            // The welcome trophy's locked image is t_0welcome, which follows the same t_0 prefix
            // rule as the numbered ones.
            case R.id.iv_trophy_welcome:
                // Earned after a single fast: cFast of 1 or more.
                if (cFast>=1) {
                    open_trophy_detail_dialog(R.drawable.t_welcome,getString(R.string.str_welcome_trophy),getString(R.string.str_description_welcome_trophy));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_0welcome,getString(R.string.str_welcome_trophy),getString(R.string.str_description_welcome_trophy));
                }
                break;
            // Tile 1 is gated by isMoodwight, not by a fast count.
            case R.id.iv_trophy_1:
                if (isMoodwight) {
                    open_trophy_detail_dialog(R.drawable.t_1,getString(R.string.str_trophy1_lable),getString(R.string.str_trophy1_decription));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_01,getString(R.string.str_trophy1_lable),getString(R.string.str_trophy1_decription));
                }
                break;
            case R.id.iv_trophy_2:
                if (is7trophy) {
                    open_trophy_detail_dialog(R.drawable.t_2,getString(R.string.str_trophy2_label),getString(R.string.str_trophy2_descrition));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_02,getString(R.string.str_trophy2_label),getString(R.string.str_trophy2_descrition));
                }
                break;
            // Earned once cFast reaches 3.
            case R.id.iv_trophy_3:
                if (cFast>=3) {
                    open_trophy_detail_dialog(R.drawable.t_3,getString(R.string.str_trophy3_label),getString(R.string.str_trophy3_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_03,getString(R.string.str_trophy3_label),getString(R.string.str_trophy3_description));
                }
                break;
            // The number in the view id is not the threshold. iv_trophy_10 shows t_4 and depends
            // only on is3trophy.
            case R.id.iv_trophy_10:
                if (is3trophy) {
                    open_trophy_detail_dialog(R.drawable.t_4,getString(R.string.str_trophy4_label),getString(R.string.str_trophy4_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_04,getString(R.string.str_trophy4_label),getString(R.string.str_trophy4_description));
                }
                break;
            // iv_trophy_25 unlocks at 7 fasts, not 25.
            case R.id.iv_trophy_25:
                if (cFast>=7) {
                    open_trophy_detail_dialog(R.drawable.t_5,getString(R.string.str_trophy5_label),getString(R.string.str_trophy5_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_05,getString(R.string.str_trophy5_label),getString(R.string.str_trophy5_description));
                }
                break;
            // iv_trophy_50 depends on is30trophy, not on cFast.
            case R.id.iv_trophy_50:
                if (is30trophy) {
                    open_trophy_detail_dialog(R.drawable.t_6,getString(R.string.str_trophy6_label),getString(R.string.str_trophy6_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_06,getString(R.string.str_trophy6_label),getString(R.string.str_trophy6_description));
                }
                break;
            // iv_trophy_75 unlocks at 50 fasts.
            case R.id.iv_trophy_75:
                if (cFast>=50) {
                    open_trophy_detail_dialog(R.drawable.t_7,getString(R.string.str_trophy7_label),getString(R.string.str_trophy7_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_07,getString(R.string.str_trophy7_label),getString(R.string.str_trophy7_description));
                }
                break;
            // This is the one fast-count tile whose id number matches its threshold: 100.
            case R.id.iv_trophy_100:
                if (cFast>=100) {
                    open_trophy_detail_dialog(R.drawable.t_8,getString(R.string.str_trophy8_label),getString(R.string.str_trophy8_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_08,getString(R.string.str_trophy8_label),getString(R.string.str_trophy8_description));
                }
                break;
            // iv_trophy_125 unlocks only at 365 fasts.
            case R.id.iv_trophy_125:
                if (cFast>=365) {
                    open_trophy_detail_dialog(R.drawable.t_9,getString(R.string.str_trophy9_label),getString(R.string.str_trophy9_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_09,getString(R.string.str_trophy9_label),getString(R.string.str_trophy9_description));
                }
                break;
            // Gated by is20trophy, whatever the id number suggests.
            case R.id.iv_trophy_150:
                if (is20trophy) {
                    open_trophy_detail_dialog(R.drawable.t_10,getString(R.string.str_trophy10_label),getString(R.string.str_trophy10_description));

                }else {
                    open_trophy_detail_dialog(R.drawable.t_010,getString(R.string.str_trophy10_label),getString(R.string.str_trophy10_description));
                }
                break;
            // Gated by is24trophy, whatever the id number suggests.
            case R.id.iv_trophy_175:
                if (is24trophy) {
                    open_trophy_detail_dialog(R.drawable.t_11,getString(R.string.str_trophy11_label),getString(R.string.str_trophy11_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_011,getString(R.string.str_trophy11_label),getString(R.string.str_trophy11_description));
                }
                break;
            // Unlike the flag trophies, the hour trophies re-read "total_hours_count" from
            // preferences on each tap. A value stored elsewhere takes effect without refreshing
            // any field here. Thresholds are 100, 500 and 1000.
            case R.id.iv_trophy_100_h:
                if (Pref.getintkeyvalue("total_hours_count")>=100) {
                    open_trophy_detail_dialog(R.drawable.t_12,getString(R.string.str_trophy12_label),getString(R.string.str_trophy12_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_012,getString(R.string.str_trophy12_label),getString(R.string.str_trophy12_description));
                }
                break;
            case R.id.iv_trophy_500:
                if (Pref.getintkeyvalue("total_hours_count")>=500) {
                    open_trophy_detail_dialog(R.drawable.t_13,getString(R.string.str_trophy13_label),getString(R.string.str_trophy13_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_013,getString(R.string.str_trophy13_label),getString(R.string.str_trophy13_description));
                }
                break;
            case R.id.iv_trophy_1000:
                if (Pref.getintkeyvalue("total_hours_count")>=1000) {
                    open_trophy_detail_dialog(R.drawable.t_14,getString(R.string.str_trophy14_label),getString(R.string.str_trophy14_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_014,getString(R.string.str_trophy14_label),getString(R.string.str_trophy14_description));
                }
                break;
            // The profile trophy uses t_15 and t_015 and is gated by istrophypf.
            case R.id.iv_trophy_pf:
                if (istrophypf) {
                    open_trophy_detail_dialog(R.drawable.t_15,getString(R.string.str_profile_completed),getString(R.string.str_profile_comple_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_015,getString(R.string.str_profile_completed),getString(R.string.str_profile_comple_desc));
                }
                break;
            // The pro, rated and recommended trophies use t_21 to t_23 and their locked forms,
            // each gated by its own flag.
            case R.id.iv_trophy_pro:
                if (istrophy_pro){
                    open_trophy_detail_dialog(R.drawable.t_21,getString(R.string.str_become_pro),getString(R.string.str_become_pro_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_021,getString(R.string.str_become_pro),getString(R.string.str_become_pro_desc));
                }
                break;
            case R.id.iv_trophy_rated:
                if (istrophy_rated){
                    open_trophy_detail_dialog(R.drawable.t_22,getString(R.string.str_rated_the_app),getString(R.string.str_rated_the_app_desc));
                } else {
                    open_trophy_detail_dialog(R.drawable.t_022,getString(R.string.str_rated_the_app),getString(R.string.str_rated_the_app_desc));
                }
                break;
            case R.id.iv_trophy_recommended:
                if (istrophy_recommended){
                    open_trophy_detail_dialog(R.drawable.t_23,getString(R.string.str_recommended_friends),getString(R.string.str_recommended_friends_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_023,getString(R.string.str_recommended_friends),getString(R.string.str_recommended_friends_desc));
                }
                break;


        }

    }

    /**
     * Shows a trophy's image, label and detail in a full-width dialog at the bottom of the screen.
     * Unlike the unlock dialog, back and outside taps close it. Any exception is only logged.
     */
    public void open_trophy_detail_dialog(int trophyRes, String label, String detail) {

        try {
            Utils.convertLanguage(context);
            Dialog dialog = new Dialog(getActivity());
            // Feature 1 is the no-title window feature, and it has to be requested before
            // setContentView below.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.layout_trophy_deatil);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);

            // full width, wrap height, anchored to the bottom
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps every window setting except the ones
            // overridden below.
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = -1;
            params.height = -2;
            params.gravity = 80;
            params.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(params);

            ImageView trophyImage = dialog.findViewById(R.id.iv_trophy);
            TextView labelText = dialog.findViewById(R.id.txt_label);
            TextView detailText = dialog.findViewById(R.id.txt_detail);
            TextView okText = dialog.findViewById(R.id.tv_ok);
            labelText.setText(label);
            detailText.setText(detail);
            // Loading through the fragment ties this image request to the fragment's lifecycle.
            Glide.with(this).load(trophyRes).into(trophyImage);
            okText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            Log.d(Utils.TAG, "open_trophy_detail_dialog Exception e" + e.getMessage());
        }
    }

    /**
     * Shows the unlock dialog for trophy tid, with "yeah" to close and "collect" to open the
     * trophy list. The analytics event is logged on every call, even when no dialog is built.
     * Exceptions are only logged.
     */
    private void getTrophyDialog(int tid) {


        try {
            Utils.convertLanguage(context);
            Utils.analytics(context,"trophie_unlock");
            // Only one trophy dialog exists at a time. While one is showing, a further call still
            // logs the analytics event but shows nothing for its trophy.
            if (trophy_dialog == null) {
                ImageView trophy_image;
                TextView tv_yeah, tv_collect_trophy;

                trophy_dialog = new Dialog(getActivity());
                // Feature 1 is the no-title window feature. Features must be requested before
                // setContentView, and this order keeps that.
                trophy_dialog.requestWindowFeature(1);
                Objects.requireNonNull(trophy_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                trophy_dialog.setContentView(R.layout.layout_get_trophy);
                // Back and outside taps cannot close this dialog, so only the two buttons dismiss
                // it. Those buttons are what reset trophy_dialog to null, so any other way of
                // dismissing would leave the field set and block every later trophy.
                trophy_dialog.setCancelable(false);
                trophy_dialog.show();
                trophy_image = trophy_dialog.findViewById(R.id.iv_trophy);
                tv_yeah = trophy_dialog.findViewById(R.id.tv_yeah);
                tv_collect_trophy = trophy_dialog.findViewById(R.id.tv_collect_trophy);
                // Ids 0 to 36 each load their own drawable. Any other id still shows the dialog,
                // but with no image loaded. Ids 1, 2, 4, 6, 10 and 11 also set a flag.
                switch (tid) {

                    case 0:
                        Glide.with(this).load(R.drawable.t_welcome).into(trophy_image);
                        break;

                    case 1:
                        isMoodwight=true;
                        Glide.with(this).load(R.drawable.t_1).into(trophy_image);
                        break;

                    case 2:
                        is7trophy=true;
                        Glide.with(this).load(R.drawable.t_2).into(trophy_image);
                        break;

                    case 3:
                        Glide.with(this).load(R.drawable.t_3).into(trophy_image);
                        break;

                    case 4:
                        is3trophy=true;
                        Glide.with(this).load(R.drawable.t_4).into(trophy_image);
                        break;

                    case 5:
                        Glide.with(this).load(R.drawable.t_5).into(trophy_image);
                        break;

                    case 6:
                        is30trophy=true;
                        Glide.with(this).load(R.drawable.t_6).into(trophy_image);
                        break;

                    case 7:
                        Glide.with(this).load(R.drawable.t_7).into(trophy_image);
                        break;

                    case 8:
                        Glide.with(this).load(R.drawable.t_8).into(trophy_image);
                        break;

                    case 9:
                        Glide.with(this).load(R.drawable.t_9).into(trophy_image);
                        break;

                    case 10:
                        is20trophy=true;
                        Glide.with(this).load(R.drawable.t_10).into(trophy_image);
                        break;

                    case 11:
                        is24trophy=true;
                        Glide.with(this).load(R.drawable.t_11).into(trophy_image);
                        break;

                    case 12:
                        Glide.with(this).load(R.drawable.t_12).into(trophy_image);
                        break;

                    case 13:
                        Glide.with(this).load(R.drawable.t_13).into(trophy_image);
                        break;

                    case 14:
                        Glide.with(this).load(R.drawable.t_14).into(trophy_image);
                        break;

                    // From this case on, images load through context instead of the fragment, so
                    // these requests follow the context's lifecycle rather than this fragment's.
                    case 15:
                        Glide.with(context).load(R.drawable.t_15).into(trophy_image);
                        break;

                    case 16:
                        Glide.with(context).load(R.drawable.t_16).into(trophy_image);
                        break;

                    case 17:
                        Glide.with(context).load(R.drawable.t_17).into(trophy_image);
                        break;

                    case 18:
                        Glide.with(context).load(R.drawable.t_18).into(trophy_image);
                        break;

                    case 19:
                        Glide.with(context).load(R.drawable.t_19).into(trophy_image);
                        break;

                    case 20:
                        Glide.with(context).load(R.drawable.t_20).into(trophy_image);
                        break;

                    case 21:
                        Glide.with(context).load(R.drawable.t_21).into(trophy_image);
                        break;

                    case 22:
                        Glide.with(context).load(R.drawable.t_22).into(trophy_image);
                        break;

                    case 23:
                        Glide.with(context).load(R.drawable.t_23).into(trophy_image);
                        break;

                    case 24:
                        Glide.with(context).load(R.drawable.t_24).into(trophy_image);
                        break;

                    case 25:
                        Glide.with(context).load(R.drawable.t_25).into(trophy_image);
                        break;

                    case 26:
                        Glide.with(context).load(R.drawable.t_26).into(trophy_image);
                        break;

                    case 27:
                        Glide.with(context).load(R.drawable.t_27).into(trophy_image);
                        break;

                    case 28:
                        Glide.with(context).load(R.drawable.t_28).into(trophy_image);
                        break;

                    case 29:
                        Glide.with(context).load(R.drawable.t_29).into(trophy_image);
                        break;

                    case 30:
                        Glide.with(context).load(R.drawable.t_30).into(trophy_image);
                        break;

                    case 31:
                        Glide.with(context).load(R.drawable.t_31).into(trophy_image);
                        break;

                    case 32:
                        Glide.with(context).load(R.drawable.t_32).into(trophy_image);
                        break;

                    case 33:
                        Glide.with(context).load(R.drawable.t_33).into(trophy_image);
                        break;

                    case 34:
                        Glide.with(context).load(R.drawable.t_34).into(trophy_image);
                        break;

                    case 35:
                        Glide.with(context).load(R.drawable.t_35).into(trophy_image);
                        break;

                    case 36:
                        Glide.with(context).load(R.drawable.t_36).into(trophy_image);
                        break;
                }
                tv_yeah.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trophy_dialog.dismiss();
                        // Clearing the field lets the next getTrophyDialog call build a new
                        // dialog.
                        trophy_dialog = null;
                    }
                });
                tv_collect_trophy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        trophy_dialog.dismiss();
                        // The field is cleared before the connectivity check, so a new trophy can
                        // show even if openTrophyDialog fails.
                        trophy_dialog = null;
                        // The trophy list opens only while connected. Otherwise the no-internet
                        // dialog takes its place.
                        if (Utils.isConnected(context)){
                                    openTrophyDialog(true);
                                }
                        else {
                            Utils.open_noInternetDialog(context);
                        }


                    }
                });
            }
        }
        catch (Exception e){

            Log.d(Utils.TAG, getClass() + " : getTrophyDialog Exception : " + e.getMessage());
        }
    }


    /**
     * Requests the live fasting counter and stores it as a string preference under fastingCounter.
     * The request is asynchronous, so the value updates after this method returns.
     */
    public void check_livePeople() {

        try {

            // Without a connection no request is made, and the no-internet dialog is shown
            // instead.
            if (Utils.isConnected(context)){
                Call<JsonObject> call = RetrofitClient
                        .getInstance()
                        .getApi().Fasting_android();
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try{
                            if (response.body() != null) {
                                // The Gson body is turned back into text and reparsed with
                                // org.json so getString can read fastingCounter. A body without
                                // that key leaves the stored value unchanged.
                                String str = response.body().toString();
                                JSONObject jObj = new JSONObject(str);
                                if(jObj.has("fastingCounter")) {
                                    String result = jObj.getString("fastingCounter");
                                    Pref.setkeyvalue("fastingCounter",result);
                                }
                            } else {
                                Log.d(Utils.TAG, "response data : null : ");
                            }
                        } catch (Exception e){
                            Log.d(Utils.TAG, "response data : Exception : " + e.getMessage());
                        }
                    }

                    // A failed request is ignored, so the previously stored fastingCounter stays
                    // in place.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
            }else{
                Utils.open_noInternetDialog(context);
            }

        } catch (Exception e){
            Log.d(Utils.TAG, "App: Exception e :" + e.getMessage());
        }
    }

    /**
     * Builds a short dynamic link asynchronously and keeps it in shortLink. Any error thrown while
     * building the request is swallowed.
     */
    public void createDynamikLink(){

        try{
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse("https://links.app.example?apn=com.rennerel.fastingapp&link=https://links.app.example/N8fh"))
                    .setDomainUriPrefix("https://links.app.example")
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID").build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                            // shortLink is assigned only here, after the task completes
                            // successfully. Until then it keeps its previous value, which is null
                            // before the first success, and a failed task leaves it unchanged.
                            if (task.isSuccessful() && (task.getResult() != null)) {
                                shortLink = task.getResult().getShortLink();
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                  Log.d(Utils.TAG, "createDynamikLink OnFailureListener :" + e.getMessage());
                }
            });
        }catch(Exception ignored){

        }


    }




    /**
     * Shows the stories trigger dialog for onBoarding once, but only while the onBoarding
     * preference reads "true". Nothing happens when Pref is null apart from a log line.
     */
    private void setOnBoardingtrigger() {

        try {

            if (Pref != null) {

                String onBoarding = Pref.getkeyvalue("onBoarding");
                if (onBoarding.equals("true")) {
                    // The flag is cleared before the fetch starts, so the onboarding dialog is
                    // tried at most once. A failed, cancelled or empty query is not retried on a
                    // later call.
                    Pref.setkeyvalue("onBoarding", "false");
                    FirebaseFirestore.getInstance().collection("Know it").document("Learn & get inspired").collection("inspired 1").orderBy("id", Query.Direction.ASCENDING).get()
                            .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                    // The surrounding try only covers building the query. An
                                    // exception thrown in this callback is not caught there, for
                                    // example requireNonNull on a document that does not map to
                                    // know_it_class.
                                    if (task.isSuccessful()) {

                                        QuerySnapshot queryDocumentSnapshots = task.getResult();
                                        // A missing or empty result leaves the App lists untouched
                                        // and shows no dialog.
                                        if ((queryDocumentSnapshots != null) && (queryDocumentSnapshots.getDocuments() != null) && (!queryDocumentSnapshots.getDocuments().isEmpty())) {

                                            // New lists each time, so results from an earlier
                                            // fetch are not appended to in this fragment's fields.
                                            storiesList = new ArrayList<>();
                                            storiesIDs = new ArrayList<>();
                                            // storiesIDs and storiesList are filled in step, so
                                            // index i in one matches index i in the other.
                                            // Documents arrive sorted by their id field,
                                            // ascending.
                                            for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                                                know_it_class obj1 = Objects.requireNonNull(documentSnapshot.toObject(know_it_class.class));
                                                storiesIDs.add(documentSnapshot.getId());


                                                storiesList.add(obj1);


                                            }


                                            if ((storiesList != null) && (!storiesList.isEmpty())) {
                                                mApp.setStoriesList(storiesList);
                                                mApp.setStoriesIDs(storiesIDs);
                                            }

                                            String name = "onBoarding";
                                            String type = "stories";

                                            Utils.open_triggerDialog(context, name, type);

                                        }


                                    }
                                }
                            }).addOnCanceledListener(new OnCanceledListener() {
                        @Override
                        public void onCanceled() {

                        }
                    });
                }
            } else {
                Log.d(Utils.TAG, getClass() + "CustomShared Preference  is null ");
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " setOnBoardingtrigger Exception : " + e.getMessage());
        }


    }

    /**
     * Starts two one-shot timers: the first-fast trigger after 60 s and check_5sec after 5 s.
     */
    private void set20SecTimer() {

        try {
            // Fires once after 60 000 ms (60 s). onTick is empty because only completion matters,
            // and the 1000 ms interval drives ticks that do nothing.
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    setFirstFastTrigger();

                }
            }.start();

            // This second timer is independent of the first: check_5sec runs after 5 000 ms, well
            // before the 60 s timer finishes.
            new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    check_5sec();
                }
            }.start();
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + "set20SecTimer Exception :" + e.getMessage());
        }


    }

    /**
     * Same flow as setOnBoardingtrigger, gated by the isFirstfast preference and shown under the
     * firstfast name.
     */
    private void setFirstFastTrigger() {

        try {
            String isFirstfast = Pref.getkeyvalue("isFirstfast");
            // Same once-only rule as onboarding: the flag is cleared before the query, so a failed
            // query does not bring the first-fast dialog back.
            if (isFirstfast.equals("true")) {
                Pref.setkeyvalue("isFirstfast", "false");

                FirebaseFirestore.getInstance().collection("Know it").document("Learn & get inspired").collection("inspired 1").orderBy("id", Query.Direction.ASCENDING).get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful()) {

                                    QuerySnapshot queryDocumentSnapshots = task.getResult();
                                    if ((queryDocumentSnapshots != null) && (queryDocumentSnapshots.getDocuments() != null) && (!queryDocumentSnapshots.getDocuments().isEmpty())) {

                                        storiesList = new ArrayList<>();
                                        storiesIDs = new ArrayList<>();
                                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                                            know_it_class obj1 = Objects.requireNonNull(documentSnapshot.toObject(know_it_class.class));
                                            storiesIDs.add(documentSnapshot.getId());


                                            storiesList.add(obj1);


                                        }


                                        if ((storiesList != null) && (!storiesList.isEmpty())) {
                                            mApp.setStoriesList(storiesList);
                                            mApp.setStoriesIDs(storiesIDs);
                                        }

                                        String name = "firstfast";
                                        String type = "stories";

                                        Utils.open_triggerDialog(context, name, type);

                                    }


                                }
                            }
                        }).addOnCanceledListener(new OnCanceledListener() {
                    // Only cancellation is logged here. A failed query has no listener and ends
                    // silently, with the flag already cleared.
                    @Override
                    public void onCanceled() {
                        Log.d(Utils.TAG, getClass() + "setFirstFastTrigger onCanceled e");
                    }
                });


            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + "setFirstFastTrigger Exception e : " + e.getMessage());
        }


    }

    /**
     * Loads the beginner articles into the App and shows the 3fast article trigger dialog.
     */
    private void set3FastCompleteTrigger() {



        try {
            // This trigger has no preference flag, so every call fetches again and shows the 3fast
            // dialog whenever the collection is not empty.
            FirebaseFirestore.getInstance().collection("Know it").document("Begginner").collection("Begginner").orderBy("id", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {

                                QuerySnapshot queryDocumentSnapshots = task.getResult();
                                if ((queryDocumentSnapshots != null) && (queryDocumentSnapshots.getDocuments() != null) && (!queryDocumentSnapshots.getDocuments().isEmpty())) {

                                    // New lists each time, so an earlier fetch's entries are not
                                    // kept in this fragment's fields.
                                    beginnerList = new ArrayList<>();
                                    beginnerIds = new ArrayList<>();
                                    // beginnerList and beginnerIds are filled in step, so index i
                                    // in one matches index i in the other.
                                    for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                                        know_it_class obj = Objects.requireNonNull(documentSnapshot.toObject(know_it_class.class));
                                        beginnerList.add(obj);
                                        beginnerIds.add(documentSnapshot.getId());
                                    }


                                    if ((beginnerList != null) && (!beginnerList.isEmpty())) {

                                        mApp.setBeginnerList(beginnerList);
                                        mApp.setBeginnerIds(beginnerIds);

                                    }

                                    String name = "3fast";
                                    String type = "article";

                                    Utils.open_triggerDialog(context, name, type);

                                }


                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, getClass() + ": set3FastCompleteTrigger addOnFailureListener Exception :" + e.getMessage());
                }
            });

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : set3FastCompleteTrigger Exception :" + e.getMessage());
        }


    }

    /**
     * Loads the beginner articles into the App and shows the 4thTrophy article trigger dialog.
     */
    private void set4th_trophy_trigger() {

        try{
            // Same query and App update as set3FastCompleteTrigger. Only the trigger name passed
            // to open_triggerDialog differs.
            FirebaseFirestore.getInstance().collection("Know it").document("Begginner").collection("Begginner").orderBy("id", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {

                                QuerySnapshot queryDocumentSnapshots = task.getResult();
                                if ((queryDocumentSnapshots != null) && (queryDocumentSnapshots.getDocuments() != null) && (!queryDocumentSnapshots.getDocuments().isEmpty())) {

                                    beginnerList = new ArrayList<>();
                                    beginnerIds = new ArrayList<>();
                                    for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                                        know_it_class obj = Objects.requireNonNull(documentSnapshot.toObject(know_it_class.class));
                                        beginnerList.add(obj);
                                        beginnerIds.add(documentSnapshot.getId());
                                    }


                                    if ((beginnerList != null) && (!beginnerList.isEmpty())) {

                                        mApp.setBeginnerList(beginnerList);
                                        mApp.setBeginnerIds(beginnerIds);

                                    }

                                    String name = "4thTrophy";
                                    String type = "article";

                                    Utils.open_triggerDialog(context, name, type);

                                }


                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, getClass() + ": set3FastCompleteTrigger addOnFailureListener Exception :" + e.getMessage());
                }
            });
        }catch (Exception e){
            Log.d(Utils.TAG, getClass() + " : set4rd_trophy_trigger exception :" + e.getMessage());
        }

    }

    /**
     * Replaces the "Started with IF" lists in mApp, then opens the "50Fast" article dialog.
     * Nothing is shown if the query fails, is cancelled or returns no documents.
     */
    private void set50FastCompleteTrigger() {
        try {
            // The try block only covers building and starting the query. The callbacks run later,
            // so exceptions thrown inside them are not caught here.
            FirebaseFirestore.getInstance().collection("Know it").document("Started with IF").collection("Started with IF").orderBy("id", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {

                            // An empty result leaves both the fields and the mApp lists untouched.
                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                                know_it_class mItem;
                                // New lists on each call, so mApp gets a replacement rather than
                                // an appended copy.
                                startedwithIFList = new ArrayList<>();
                                startedwithIFIds = new ArrayList<>();
                                for (DocumentSnapshot snapshot : Objects.requireNonNull(task.getResult())) {
                                    assert snapshot != null;
                                    // toObject can return null for a missing document.
                                    // requireNonNull then throws inside the callback and stops the
                                    // loop.
                                    mItem = Objects.requireNonNull(snapshot.toObject(know_it_class.class));
                                    startedwithIFList.add(mItem);
                                    startedwithIFIds.add(snapshot.getId());
                                }
                                // After the guard above the list always holds at least one item
                                // here, so this check does not change the flow for this path.
                                if (startedwithIFList != null && !startedwithIFList.isEmpty()) {
                                    mApp.setStartedwithIFList(startedwithIFList);
                                    mApp.setStartedwithIFIds(startedwithIFIds);
                                }
                                // Unlike the 100 and 365 variants, this call sits outside the list
                                // check. The dialog opens whenever the query returned documents.
                                Utils.open_triggerDialog(getContext(), "50Fast", "article");
                            }
                        }
                    }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {

                }
            });
        } catch (Exception e) {
            // Only setup failures are logged. Query failures reach neither listener, because only
            // a cancel listener is attached.
            Log.d(Utils.TAG, getClass() + ": set50FastCompleteTrigger Exception : " + e.getMessage());
        }
    }

    /**
     * Same flow as the 50 trigger but on "More on IF". The "100Fast" dialog opens only after the
     * lists are stored.
     */
    private void set100FastCompleteTrigger() {
        try {
            FirebaseFirestore.getInstance().collection("Know it").document("More on IF").collection("More on IF").orderBy("id", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {

                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                                know_it_class mItem;
                                moreonIFList = new ArrayList<>();
                                moreonIFIds = new ArrayList<>();
                                for (DocumentSnapshot snapshot : Objects.requireNonNull(task.getResult())) {
                                    assert snapshot != null;
                                    mItem = Objects.requireNonNull(snapshot.toObject(know_it_class.class));
                                    moreonIFList.add(mItem);
                                    moreonIFIds.add(snapshot.getId());
                                }
                                if (moreonIFList != null && !moreonIFList.isEmpty()) {
                                    mApp.setMoreonIFList(moreonIFList);
                                    mApp.setMoreonIFIds(moreonIFIds);
                                    Utils.open_triggerDialog(getContext(), "100Fast", "article");
                                }

                            }
                        }
                    }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {

                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": set100FastCompleteTrigger Exception : " + e.getMessage());
        }
    }


    /**
     * Reads the same "More on IF" collection as the 100 trigger and overwrites the same fields and
     * mApp lists, then opens "365Fast".
     */
    private void set365FastCompleteTrigger() {
        try {
            FirebaseFirestore.getInstance().collection("Know it").document("More on IF").collection("More on IF").orderBy("id", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {

                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                                know_it_class mItem;
                                moreonIFList = new ArrayList<>();
                                moreonIFIds = new ArrayList<>();
                                for (DocumentSnapshot snapshot : Objects.requireNonNull(task.getResult())) {
                                    assert snapshot != null;
                                    mItem = Objects.requireNonNull(snapshot.toObject(know_it_class.class));
                                    moreonIFList.add(mItem);
                                    moreonIFIds.add(snapshot.getId());
                                }
                                if (moreonIFList != null && !moreonIFList.isEmpty()) {
                                    mApp.setMoreonIFList(moreonIFList);
                                    mApp.setMoreonIFIds(moreonIFIds);
                                    Utils.open_triggerDialog(getContext(), "365Fast", "article");
                                }

                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, getClass() + ": addOnFailureListener set365FastCompleteTrigger Exception : " + e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": set365FastCompleteTrigger Exception : " + e.getMessage());
        }
    }

    /**
     * Loads "inspired 1" under "Learn & get inspired" into the stories lists and opens the
     * "3rdTrophy" stories dialog.
     */
    private void set3rd_trophy_trigger() {
        try {
            FirebaseFirestore.getInstance().collection("Know it").document("Learn & get inspired").collection("inspired 1").orderBy("id", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {

                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                                know_it_class mItem;
                                storiesList = new ArrayList<>();
                                storiesIDs = new ArrayList<>();
                                for (DocumentSnapshot snapshot : Objects.requireNonNull(task.getResult())) {
                                    assert snapshot != null;
                                    mItem = Objects.requireNonNull(snapshot.toObject(know_it_class.class));
                                    // Id and item are added in the same iteration, so the two
                                    // lists stay the same length and order.
                                    storiesIDs.add(snapshot.getId());
                                    storiesList.add(mItem);
                                }

                                if(storiesList != null && !storiesList.isEmpty()){
                                    mApp.setStoriesList(storiesList);
                                    mApp.setStoriesIDs(storiesIDs);

                                }
                                // Uses the stored context field, where the other triggers call
                                // getContext().
                                Utils.open_triggerDialog(context, "3rdTrophy", "stories");

                            }

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, "set_daily10Pm_triggerPoint stories Exception : " + e.getMessage());

                }
            });

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() +" : set3rd_trophy_trigger exception :" + e.getMessage());
        }
    }

    /**
     * One-shot check driven by the "is5sec" preference. When the server reports fastRating "1", it
     * goes straight to the Play review flow.
     */
    private void check_5sec() {
        try {
            if (Pref.getkeyvalue("is5sec").equals("true")) {
                // The flag is cleared before the network call. A failed request, a missing
                // "fastRating" or no connection does not retry on the next call.
                Pref.setkeyvalue("is5sec", "false");
                if (Utils.isConnected(context)) {
                    RetrofitClient.getInstance().getApi().Fasting_android()
                            .enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    try {
                                        if (response.body() != null) {
                                            // The Gson body is turned into text and parsed again
                                            // as an org.json object to read the field.
                                            String responseData = response.body().toString();
                                            JSONObject jsonObject = new JSONObject(responseData);
                                            if (jsonObject.has("fastRating")) {
                                                // Only the value "1" opens the review. Any other
                                                // value or a missing key does nothing.
                                                if (jsonObject.getString("fastRating").equals("1")) {
                                                    open_App_inReviewdialog();
                                                }
                                            }

                                        } else {
                                            Log.d(Utils.TAG, "check_fastRating response data : null : ");
                                        }
                                    } catch (Exception e) {
                                        Log.d(Utils.TAG, "check_fastRating response data : Exception : " + e.getMessage());
                                    }
                                }

                                // Network failures are ignored, so the user sees nothing.
                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {

                                }
                            });
                } else {
                    // The no-internet dialog is shown, but "is5sec" is already "false".
                    Utils.open_noInternetDialog(context);
                }
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "App: Exception e :" + e.getMessage());
        }
    }

    /**
     * Same server check as check_5sec but with no preference flag, so it runs on every call. It
     * asks the "enjoying" question first instead of opening the review directly.
     */
    private void check_fastRating() {
        try {
            if (Utils.isConnected(context)) {
                RetrofitClient.getInstance().getApi().Fasting_android()
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                try {
                                    if (response.body() != null) {
                                        String responseData = response.body().toString();
                                        JSONObject jsonObject = new JSONObject(responseData);
                                        if (jsonObject.has("fastRating")) {
                                            if (jsonObject.getString("fastRating").equals("1")) {
                                                open_enjoying_dialog();
                                            }
                                        }

                                    } else {
                                        Log.d(Utils.TAG, "check_fastRating response data : null : ");
                                    }
                                } catch (Exception e) {
                                    Log.d(Utils.TAG, "check_fastRating response data : Exception : " + e.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {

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
     * Logs the "rating_normal" event before the flow starts, so the event is recorded whether or
     * not Play shows the review card.
     */
    private void open_App_inReviewdialog() {
        try {
            Utils.analytics(context,"rating_normal");
            // A new ReviewManager is created on each call and replaces the field.
            reviewManager = ReviewManagerFactory.create(context);
            if (reviewManager != null) {
                // The request runs asynchronously. An unsuccessful task or a null ReviewInfo ends
                // the flow silently.
                reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        if (reviewInfo != null) {
                            try {
                                // requireActivity throws if the fragment is no longer attached
                                // when the task completes. That exception is swallowed here.
                                reviewManager.launchReviewFlow(requireActivity(), reviewInfo);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " open_App_inReviewdialog Exception : " + e.getMessage());
        }
    }

    /**
     * Asks whether the user enjoys the app. OK leads to the review flow, Cancel to
     * check_uncomplete_counter(false).
     */
    private void open_enjoying_dialog() {
        try {
            // Runs before the layout is set, so the dialog is inflated after the language change.
            Utils.convertLanguage(context);
            final Dialog enjoying_dialog = new Dialog(context);
            enjoying_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            enjoying_dialog.setContentView(R.layout.dialog_enjoying);
            // Tapping outside closes the dialog without running either button handler, so
            // check_uncomplete_counter is not called on that path.
            enjoying_dialog.setCanceledOnTouchOutside(true);
            // A transparent window background lets only the layout's own background show.
            Objects.requireNonNull(enjoying_dialog.getWindow()).setBackgroundDrawableResource(
                    android.R.color.transparent);

            TextView txt_ok = enjoying_dialog.findViewById(R.id.txt_ok);
            TextView txt_cancel = enjoying_dialog.findViewById(R.id.txt_cancel);

            txt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is closed before the review flow starts, so the two never
                    // overlap.
                    enjoying_dialog.dismiss();
                    try {
                        open_App_inReviewdialog();
                    } catch (Exception e) {
                        Log.d(Utils.TAG, getClass() + "open_enjoying_dialog() Exception: " + e.getMessage());
                    }

                }
            });

            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    enjoying_dialog.dismiss();
                    check_uncomplete_counter(false);
                }
            });


            // Any exception while building the dialog is ignored and no dialog appears.
            enjoying_dialog.show();
        } catch (Exception ignored) {

        }

    }


    //Start And End fast Confirm Dialog Box (UNIVERSAL FOR FAST TRCAKER)
    private void open_fast_confirm_dialog(int type, boolean _fastCompleted, String _status) {
        // Any exception while building the dialog is only logged, so the dialog is simply not
        // shown.
        try {
            Utils.convertLanguage(context);
            Dialog dialog_fast = new Dialog(context);
            dialog_fast.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_fast.setContentView(R.layout.dialog_savefast);
            dialog_fast.setCanceledOnTouchOutside(true);
            Objects.requireNonNull(dialog_fast.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

            ImageView btn_helpFast = dialog_fast.findViewById(R.id.help_image);
            TextView txt_status = dialog_fast.findViewById(R.id.txt_status);
            TextView txt_winowTitle = dialog_fast.findViewById(R.id.txt_window_title);
            TextView txt_StartDate = dialog_fast.findViewById(R.id.txt_startDate);
            TextView txt_EndDate = dialog_fast.findViewById(R.id.txt_GoalReached_date);
            // Every category other than "manual" shows the preset fast name. Manual fasts show the
            // window length in hours, for example 16 gives "16 hours".
            if (!Pref.getkeyvalue("fast_category").toString().trim().toLowerCase().equals("manual")) {
                txt_winowTitle.setText(Pref.getkeyvalue("fast_name").toString().trim());
            } else {
                txt_winowTitle.setText(String.valueOf(Pref.getintkeyvalue("fasting_window")).toString().trim() + " " + getString(R.string.str_hours));
            }
            btn_helpFast.setOnClickListener(help_onclickRegister -> {
                // Disabled while the help dialog is open so repeated taps cannot stack several
                // help dialogs. Cancel and dismiss both turn it back on.
                btn_helpFast.setClickable(false);
                Dialog dialog_help;
                dialog_help = new Dialog(context);
                dialog_help.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_help.setContentView(R.layout.dialog_help);

                dialog_help.setCanceledOnTouchOutside(true);
                Objects.requireNonNull(dialog_help.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                Objects.requireNonNull(dialog_help.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                Objects.requireNonNull(dialog_help.getWindow()).setGravity(Gravity.CENTER);

                final CardView okay = dialog_help.findViewById(R.id.card_help_okay);

                okay.setOnClickListener(okay_clck -> dialog_help.dismiss());
                dialog_help.setOnCancelListener(canceldialog -> btn_helpFast.setClickable(true));
                dialog_help.setOnDismissListener(canceldialog -> btn_helpFast.setClickable(true));

                if (!dialog_help.isShowing()) {
                    dialog_help.show();
                }
            });
            txt_status.setText(_status);
            txt_StartDate.setText(dialog_startDate);
            txt_EndDate.setText(dialog_goalDate);
            TextView save = dialog_fast.findViewById(R.id.txt_save);
            TextView delete = dialog_fast.findViewById(R.id.txt_delete);
            TextView share = dialog_fast.findViewById(R.id.txt_share);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The 24-hour alarm is cancelled first so no reminder fires for a fast that
                    // has ended.
                    cancel_24Hours_alarm();
                    start_end_fast_tag = 0;

                    Pref.setintkeyvalue("start_end_fast_tag", start_end_fast_tag);
                    dialog_fast.dismiss();
                    Utils.analytics(context, "fast_save");
                    if (_fastCompleted) {
                        Utils.analytics(context, "fast_complete");
                        // counterFast counts completed, saved fasts only. Incomplete saves and
                        // deletes never touch it.
                        int f = Pref.getintkeyvalue("counterFast");
                        f = f + 1;
                        Pref.setintkeyvalue("counterFast", f);

                        // The fast rating check runs only on the 1st, 3rd and 5th completed fast.
                        if (Pref.getintkeyvalue("counterFast") == 1) {
                            check_fastRating();
                        }
                        if (Pref.getintkeyvalue("counterFast") == 3) {
                            check_fastRating();
                        }
                        if (Pref.getintkeyvalue("counterFast") == 5) {
                            check_fastRating();
                        }
                        check_alernativeFast();
                        // cFast is a second completed-fast counter kept in preferences,
                        // incremented alongside counterFast.
                        cFast = Pref.getintkeyvalue("cFast");
                        cFast++;
                        Pref.setintkeyvalue("cFast", cFast);
                        getFastingUserCount(0);
                        setAttentionNotification(0);

                        add_fast_to_firebase(type, _fastCompleted);
                        tv_timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                        // The rating API is called only when "isMaybeDate" differs from
                        // current_string and "isFastingFlag" is the string "true".
                        if (!Pref.getkeyvalue("isMaybeDate").equals(current_string)) {
                            if (Pref.getkeyvalue("isFastingFlag").equals("true")) {
                                Utils.check_apiRating(context, 4, getActivity());
                            }
                        } else {
                            Log.d(Utils.TAG, " check_alernativeFast Exception : " + current_string);
                        }
                        // cancelAll removes every notification this app has posted, not only the
                        // countdown one. Failures here are swallowed so the rest of the save still
                        // runs.
                        try {
                            getActivity().stopService(new Intent(context, CountDownService.class));
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancelAll();
                        } catch (Exception ee) {
                        }

                    } else {
                        check_alernativeFast();
                        getFastingUserCount(0);
                        add_fast_to_firebase(type, _fastCompleted);
                        setAttentionNotification(0);
                        tv_timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

                        try {
                            getActivity().stopService(new Intent(context, CountDownService.class));
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancelAll();
                        } catch (Exception ee) {
                            Log.d(Utils.TAG, "onClick: Exception : " + ee.getMessage());
                        }
                    }
                    // A fast started as a task marks the task as performed, whether the fast is
                    // saved or deleted.
                    if (Pref.getbooleankey("isTaskFast")) {
                        Pref.setbooleankey("isPerformTask", true);
                    }
                    set_disableAll_stages();

                    // Every incomplete end is counted. On the third one the premature-end survey
                    // opens, and that survey resets the counter to 0, so it reappears every third
                    // incomplete fast.
                    if (!_fastCompleted) {
                        int i = 0;
                        i = Pref.getintkeyvalue("uncomplete_counter");
                        i = i + 1;
                        Pref.setintkeyvalue("uncomplete_counter", i);
                        if (i == 3) {
                            check_uncomplete_counter(true);
                        }
                    }
                    // fastEndFirstTime is set right after the prompt, so the in-app rating is
                    // shown at most once.
                    if (Pref.getbooleankey("s2R1") && !Pref.getbooleankey("isAppReviewed") && !Pref.getbooleankey("fastEndFirstTime")) {
                        Utils.inAppRating(context, getActivity());
                        Pref.setbooleankey("fastEndFirstTime", true);
                    }
                    dialog_fast.dismiss();
                }
            });
            // The delete path runs the same teardown as save, but it removes the Firestore record
            // instead of adding one, and it never touches the completed-fast counters.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.analytics(context, "fast_end");
                    cancel_24Hours_alarm();
                    start_end_fast_tag = 0;
                    Pref.setintkeyvalue("start_end_fast_tag", start_end_fast_tag);
                    check_alernativeFast();
                    getFastingUserCount(0);
                    setAttentionNotification(0);
                    tv_timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

                    try {
                        getActivity().stopService(new Intent(context, CountDownService.class));
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();
                    } catch (Exception ee) {
                        Log.d(Utils.TAG, "onClick: Exception : " + ee.getMessage());
                    }
                    set_disableAll_stages();
                    if (Pref.getbooleankey("isTaskFast")) {
                        Pref.setbooleankey("isPerformTask", true);
                    }
                    // Removes the document named by "current_fast_id", so that preference must
                    // still hold the current fast when this runs.
                    delete_fast();
                    if (!_fastCompleted) {
                        int i = 0;
                        i = Pref.getintkeyvalue("uncomplete_counter");
                        i = i + 1;
                        Pref.setintkeyvalue("uncomplete_counter", i);
                        if (i == 3) {
                            check_uncomplete_counter(true);
                        }
                    }
                    if (Pref.getbooleankey("s2R1") && !Pref.getbooleankey("isAppReviewed") && !Pref.getbooleankey("fastEndFirstTime")) {
                        Utils.inAppRating(context, getActivity());
                        Pref.setbooleankey("fastEndFirstTime", true);
                    }
                    dialog_fast.dismiss();
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open_share_dialog();
                }
            });
            // Cancelling the dialog (back press, or a touch outside as allowed above) resumes the
            // fast instead of ending it.
            dialog_fast.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Log.d(Utils.TAG, "onCancel: confirm_dialog Data delete ");
                    resume_fast();
                    dialog_fast.dismiss();

                }
            });
            dialog_fast.show();

        } catch (Exception ee) {
            Log.d(Utils.TAG, getClass() + ": " + "open_fast_confirm_dialog: Exception : " + ee.getMessage());
        }
    }

    /**
     * Feedback survey. _isEndNow true shows the premature-end reasons; false shows the second
     * label set. Each option logs its own analytics event and closes the dialog.
     */
    private void check_uncomplete_counter(boolean _isEndNow) {
        try {
            Utils.convertLanguage(context);
            final Dialog error_dialog;
            error_dialog = new Dialog(context);
            error_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            error_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            error_dialog.setContentView(R.layout.layout_premature_error);
            // Not cancelable, so only the close icon or one of the options can close it.
            error_dialog.setCancelable(false);
            error_dialog.setCanceledOnTouchOutside(false);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(error_dialog.getWindow().getAttributes());

            lp.windowAnimations = R.style.DialogAnimation;

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            error_dialog.getWindow().setAttributes(lp);
            final ImageView close_icon = error_dialog.findViewById(R.id.iv_close);
            final TextView tv_acci = error_dialog.findViewById(R.id.tv_acci);
            final TextView tv_today = error_dialog.findViewById(R.id.tv_today);
            final TextView tv_motivation = error_dialog.findViewById(R.id.tv_motivation);
            final TextView tv_plan = error_dialog.findViewById(R.id.tv_plan);
            final TextView tv_app = error_dialog.findViewById(R.id.tv_app);
            final TextView tv_other = error_dialog.findViewById(R.id.tv_other);
            // The counter is reset before the dialog is shown, so it restarts from 0 even if
            // showing fails.
            Pref.setintkeyvalue("uncomplete_counter", 0);
            if (_isEndNow) {
                tv_acci.setText(context.getString(R.string.str_pre_reason_one));
                tv_today.setText(context.getString(R.string.str_pre_reason_sec));
                tv_motivation.setText(context.getString(R.string.str_pre_reason_third));
                tv_plan.setText(context.getString(R.string.str_pre_reason_fourth));
                tv_app.setText(context.getString(R.string.str_pre_reason_six));
                tv_other.setText(context.getString(R.string.str_other));
            } else {
                tv_acci.setText(context.getString(R.string.str_pre_reason_false_one));
                tv_today.setText(context.getString(R.string.str_pre_reason_false_sec));
                tv_motivation.setText(context.getString(R.string.str_pre_reason_false_third));
                tv_plan.setText(context.getString(R.string.str_pre_reason_false_fourth));
                tv_app.setText(context.getString(R.string.str_pre_reason_false_six));
                tv_other.setText(context.getString(R.string.str_other));
            }

            close_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    error_dialog.dismiss();
                }
            });
            tv_acci.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_isEndNow) {
                        Utils.analytics(context, "premature_end_accidental");
                    } else {
                        Utils.analytics(context, "enjoying_crashes");
                    }
                    tv_acci.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                    tv_acci.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    error_dialog.dismiss();

                }
            });
            tv_today.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_isEndNow) {
                        Utils.analytics(context, "premature_end_not_today");
                    } else {
                        Utils.analytics(context, "enjoying_somanytimes");
                    }
                    tv_today.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                    tv_today.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    error_dialog.dismiss();
                }
            });
            tv_motivation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_isEndNow) {
                        Utils.analytics(context, "premature_end_no_motivation");
                    } else {
                        Utils.analytics(context, "enjoying_cantuse");
                    }
                    tv_motivation.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                    tv_motivation.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    error_dialog.dismiss();
                }
            });
            tv_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_isEndNow) {
                        Utils.analytics(context, "premature_end_changed_plans");
                    } else {
                        Utils.analytics(context, "enjoying_confused");
                    }
                    tv_plan.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                    tv_plan.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    error_dialog.dismiss();
                }
            });
            tv_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_isEndNow) {
                        Utils.analytics(context, "premature_end_dont_like_app");
                    } else {
                        Utils.analytics(context, "enjoying_dontlike");
                    }
                    tv_app.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                    tv_app.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    error_dialog.dismiss();
                }
            });
            tv_other.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_isEndNow) {
                        Utils.analytics(context, "premature_end_other");
                    } else {
                        Utils.analytics(context, "enjoying_other");
                    }
                    tv_other.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                    tv_other.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    error_dialog.dismiss();
                }
            });
            error_dialog.show();
        } catch (Exception ee) {
            Log.d(Utils.TAG, "check_uncomplete_counter: Exception :" + ee.getMessage());
        }
    }


    //DELETE THE CURRENT FAST FROM FIREBASE
    private void delete_fast() {
        try {
            // If no user is signed in, getCurrentUser() is null, and the resulting exception is
            // caught and logged without deleting anything.
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("FastTracker").document(Pref.getkeyvalue("current_fast_id")).delete().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    // The callback can arrive after the fragment is detached. getString needs an
                    // attached fragment, hence the isAdded and context checks.
                    if (task.isSuccessful() && isAdded() && getContext() != null) {
                        Toast.makeText(getContext(), getString(R.string.str_fast_deleted), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception ee) {
            Log.d(Utils.TAG, "delete_fast: Exception : " + ee.getMessage());
        }
    }

    /**
     * Stores the account's appStartDate, then moves "AppStaredDateFast" back to selected_date when
     * that date is earlier. The stored value is therefore the earlier of the two.
     */
    private void getUserData(Date selected_date) {
        try {
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("User_Details").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(DocumentSnapshot snapshot) {
                    if (snapshot != null) {
                        try {
                            // If the field is absent, getDate returns null and String.valueOf
                            // stores the text "null".
                            Pref.setkeyvalue("AppStaredDate", String.valueOf(snapshot.getDate("appStartDate")));
                            Pref.setkeyvalue("AppStaredDateFast", String.valueOf(snapshot.getDate("appStartDate")));
                            if (selected_date.before(Utils.getDate(Pref.getkeyvalue("AppStaredDateFast")))) {
                                // Same layout as Date.toString, which String.valueOf produces just
                                // above, except that the zone is written as GMT+hhmm.
                                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfs = new SimpleDateFormat("EEE MMM dd HH:mm:ss 'GMT'Z yyyy", Locale.ENGLISH);
                                String currentDate = sdfs.format(selected_date);
                                Pref.setkeyvalue("AppStaredDateFast", currentDate);
                            }
                        } catch (Exception ef) {

                        }
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, "onFailure: Exception : " + e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": " + "getUserData: Exception : " + e.getMessage());
        }
    }


    /**
     * Schedules the reminder to fire first at alarmTime and then every 24 hours. A time already in
     * the past makes AlarmManager fire right away.
     */
    private void set_24alarm(java.util.Date alarmTime) {
        try {
            // Without an attached activity, nothing is scheduled and the "is24HoursNotification"
            // flag is left unchanged.
            if (getActivity() != null) {
                Log.d(Utils.TAG, "set_24alarm: calling : " + alarmTime.getTime());
                // hh with the a marker gives 12-hour time, for example "05/03/2024 07:30:00 PM",
                // formatted in the default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                String strAlarmDate = sdf.format(alarmTime);
                Calendar defaultCal = Calendar.getInstance();
                defaultCal.setTime(alarmTime);
                intent24_hour = new Intent(getActivity(), AlarmReceiver3.class);
                intent24_hour.putExtra("requestTime", strAlarmDate);
                // This "8" is an extra read by the receiver. It is separate from the PendingIntent
                // request code 101 below.
                intent24_hour.putExtra("requestCode", "8");
                // Request code 101 with FLAG_UPDATE_CURRENT means a new call reuses the same
                // PendingIntent and replaces its extras, so only one such alarm exists at a time.
                // FLAG_IMMUTABLE is required when targeting Android 12 or later.
                pendingIntent24_hour = PendingIntent.getBroadcast(getActivity(), 101, intent24_hour, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager_24Hour = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                // 15 minutes × 96 = 1440 minutes, which is 24 hours. setRepeating is inexact from
                // API 19 onward, so the system may shift each delivery.
                alarmManager_24Hour.setRepeating(AlarmManager.RTC_WAKEUP, defaultCal.getTimeInMillis(), AlarmManager.INTERVAL_FIFTEEN_MINUTES * 96, pendingIntent24_hour);
                Pref.setkeyvalue("is24HoursNotification", "true");
            }
        } catch (Exception E) {
            Log.d(Utils.TAG, "set_24alarm : Exception : " + E.getMessage());
        }
    }

	/**
	 * The request code 101 and an intent for AlarmReceiver3 must match the ones used when the
	 * alarm was scheduled, since cancel only removes an alarm whose PendingIntent matches. The
	 * preference is cleared first, so it reads false even if the cancel below throws.
	 */
	private void cancel_24Hours_alarm() {
		try {
			Log.d(Utils.TAG, "cancel_24Hours_alarm:");
            Pref.setkeyvalue("is24HoursNotification","false");
			Intent intent = new Intent(getActivity(), AlarmReceiver3.class);
			pendingIntent24_hour = PendingIntent.getBroadcast(getActivity(), 101, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
			alarmManager_24Hour = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
			alarmManager_24Hour.cancel(pendingIntent24_hour);
		} catch (Exception e) {
			Log.d(Utils.TAG, "cancel_24Hours_alarm: Exception e :" + e.getMessage());
		}
	}

    /**
     * A null cached list means buddies were never loaded and triggers a Firestore fetch. An empty
     * list means they were loaded with no buddies and is shown as an empty row.
     */
    public void set_buddylist() {
        try {
            if (mApp.getBuddiesfast_list() != null) {     // Get buddy list from app
                if (mApp.getBuddiesfast_list().size() != 0) {
                    ll_more.setVisibility(View.VISIBLE);
                    setBuddy_adapter(mApp.getBuddiesfast_list());
                } else {
                    ll_more.setVisibility(View.GONE);
                    setBuddy_adapter(new ArrayList<buddy>());
                }
            } else {
                ll_more.setVisibility(View.GONE);
                ll_recyclerview.setVisibility(View.GONE);
                get_buddylist();
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "get_buddylist: Exception :" + e.getMessage());
        }
    }

    private void get_buddylist() {
        try {
            buddiesfast_list = new ArrayList<>();   // Get buddy list from firebase

            FirebaseFirestore.getInstance().collection("User_Data")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("User_Details").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    // Each InviteBy entry is a map that get_live_fast reads for
                                    // firstname, userid and lastname.
                                    List<Map<String, Object>> buddylist = (List<Map<String, Object>>) task.getResult().get("InviteBy");
                                    // A user document without InviteBy is treated as having no
                                    // buddies, so the App cache ends up non-null and later calls
                                    // do not refetch.
                                    if (buddylist == null)
                                        buddylist = new ArrayList<>();

                                    mApp.setBuddyList(buddylist);
                                    Log.d(Utils.TAG, "onComplete: " + buddylist);
                                    get_live_fast(buddylist);
                                } catch (Exception e) {
                                    Log.d(Utils.TAG, "onComplete: Exception  :" + e.getMessage());
                                }
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, "onComplete: onFailure  :" + e.getMessage());
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Issues one FastTracker query per buddy. The callbacks arrive in any order, so entries land
     * in completion order rather than InviteBy order. finalI counts completed queries, and the
     * list moves on only when that count reaches the number of buddies.
     */
    private void get_live_fast(List<Map<String, Object>> buddylist) {
        buddiesfast_list = new ArrayList<>();

        if (buddylist.size() != 0) {
            int size = buddylist.size();
            // finalI is a field shared by every callback of this call, so it must be reset before
            // the queries start.
            finalI = 0;
            for (Map m : buddylist) {
                // A buddy map without firstname, userid or lastname throws here. This method has
                // no try, so the exception ends the loop and is logged by the caller's catch.
                String firstname = m.get("firstname").toString();
                String userid = m.get("userid").toString();
                String lastname = m.get("lastname").toString();

                Log.d(Utils.TAG, "get_live_fast: " + m.get("userid").toString());

                FirebaseFirestore.getInstance().collection("User_Data")
                        .document(m.get("userid").toString()).collection("FastTracker").whereEqualTo("IsFastOn", true).
                        get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                try {
                                    if (task.getResult() != null) {
                                        // Only a completion with a result counts toward the total.
                                        // One without a result leaves finalI short of size, and
                                        // the list is not handed on.
                                        finalI++;
                                        if (task.getResult().size() == 0) {   // Buddy has no running fast
                                            Log.d(Utils.TAG, "onComplete: task.getResult().size() == 0 ");

                                            // Placeholder for a buddy with no running fast: both
                                            // dates are now, the name is the not-running label and
                                            // IsFastOn is false.
                                            buddiesfast_list.add(new buddy(new Date(), new Date(), getString(R.string.str_not_running), "", false, new Date(), "",0,false,false,false,false, firstname, userid, lastname
                                                    , "", "", "", ""));  // Create final buddy class list

                                        } else {   // Add only buddies with a started fast

                                            // One entry is added per running fast, so a buddy with
                                            // two FastTracker documents marked IsFastOn appears
                                            // twice.
                                            for (DocumentSnapshot data : task.getResult()) {
                                                Log.d(Utils.TAG, "data " + data.getBoolean("IsFastOn"));
                                                Log.d(Utils.TAG, "data " + data.getDate("StartTime"));
                                                Log.d(Utils.TAG, "firstname " + firstname);
															buddiesfast_list.add(new buddy(data.getDate("EndTime"),
																data.getDate("ExpectedEndTime"),
																data.getString("FastName"),
																data.getString("FastType"),
																data.getBoolean("IsFastOn"),
																data.getDate("StartTime"),
																data.getString("TotalTime"),0,false,
																data.getBoolean("isMoodLog"),
																false,
																data.getBoolean("isWeightLog"),
																firstname,
																userid,
																lastname
																, "","","",""));  // create buddy class list

													}

                                        }
                                        Log.d(Utils.TAG, "onComplete: finalI " + finalI);
                                        Log.d(Utils.TAG, "onComplete: size " + size);
                                        Log.d(Utils.TAG, "onComplete: finalI == size " + (finalI == size));
                                        if (finalI == size) {
                                            Log.d(Utils.TAG, "onComplete: buddiesfast_list.size " + buddiesfast_list.size());
                                            get_buddydata(buddiesfast_list);
                                        }
                                    }

                                } catch (Exception e) {
                                    Log.d(Utils.TAG, "onComplete: Exception " + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } else {
            ll_recyclerview.setVisibility(View.GONE);
            ll_more.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the list in the App at once, so set_buddylist treats buddies as loaded even before
     * their names arrive. It then fetches each buddy's details document and fills the entry at the
     * same index.
     */
    private void get_buddydata(List<buddy> buddiesfast_list_) {
        try {
            mApp.setBuddiesfast_list(buddiesfast_list_);
            // Index of the last entry. The adapter is bound when the response for this index
            // arrives; with three buddies, that is the response for index 2.
            int size = buddiesfast_list_.size()-1;
            Log.d(Utils.TAG, "get_buddydata: size " + buddiesfast_list_.size());
            for (int i = 0; i < buddiesfast_list_.size(); i++) {
                Log.d(Utils.TAG, "get_buddydata: " + buddiesfast_list_.get(i).getUserName());
                // Local copy of the loop index for the callback; it shadows the field of the same
                // name.
                int finalI = i;
                FirebaseFirestore.getInstance().collection("User_Data")
                        .document(buddiesfast_list_.get(i).getUserid()).collection("User_Details").document(buddiesfast_list_.get(i).getUserid())
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                if (task.isSuccessful()) {
                                    try {
                                        // getString returns null for a missing field, so toString
                                        // throws and the remaining setters for that buddy are
                                        // skipped. The last-index check below is outside this try
                                        // and still runs.
                                        buddiesfast_list_.get(finalI).setUserName(task.getResult().getString("displayName").toString());
                                        buddiesfast_list_.get(finalI).setFcmtoken(task.getResult().getString("usertoken").toString());
                                        buddiesfast_list_.get(finalI).setUserlevel(task.getResult().getString("fastingFamiliarity").toString());
                                        buddiesfast_list_.get(finalI).setUserProfile(task.getResult().getString("profilePic").toString());

                                    } catch (Exception e) {
                                        Log.d(Utils.TAG, "get_buddydata : Exception  :" + e.getMessage());
                                    }

                                    if(finalI == size) {      // Details of the last buddy arrived
                                        mApp.setBuddiesfast_list(buddiesfast_list_);
                                        setBuddy_adapter(buddiesfast_list_);
                                    }
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(Utils.TAG, "get_buddydata onComplete: onFailure  :" + e.getMessage());
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a new adapter on every call. The row scrolls horizontally, and nested scrolling is
     * off so it does not compete with the parent scroll.
     */
    public void setBuddy_adapter(List<buddy> buddiesfast_list2) {
        try {
			ll_recyclerview.setVisibility(View.VISIBLE);
			ll_more.setVisibility(View.VISIBLE);
            homebuddyAdapter = new homebuddyAdapter(getActivity(), buddiesfast_list2,this);
            rl_buddylist.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            rl_buddylist.setHasFixedSize(true);
            // Stable ids must be set before setAdapter; RecyclerView rejects the change once the
            // adapter has observers.
            homebuddyAdapter.setHasStableIds(true);
            rl_buddylist.setNestedScrollingEnabled(false);
            rl_buddylist.setAdapter(homebuddyAdapter);

        } catch (Exception e) {
            Log.d(Utils.TAG, "setBuddy_adapter Exception : " + e.getMessage());
        }
    }

    private void create_buddy_link(String flag) {
        try {
            // Get firstname and lastname from sharedpreferences
            String username = Pref.getUsername();
            if(username==null)
                username= "";
            // Splits on single spaces after trimming. "Ann Marie Lee" gives firstname "Ann" and
            // lastname "Marie", and the third word is dropped. "a  b" gives lastname "" because of
            // the empty piece between the two spaces. An empty name gives one empty piece and
            // lands in the first branch.
            String[] name = username.trim().split(" ");
            String firstname="";
            String lastname="";
			if (name.length == 1) {
                Log.d(Utils.TAG, "check name if : " + name.length);
                firstname = name[0].toString();
                lastname = "";
            } else if (name.length > 1) {
                Log.d(Utils.TAG, "check name else if : " + name.length);
                firstname = name[0].toString();
                lastname = name[1].toString();
            } else {
                Log.d(Utils.TAG, "check name else : ");
                firstname = "";
                lastname = "";
            }

            // If internet is connected then create dynamic link
			if (Utils.isConnected(context)) {
				FirebaseDynamicLinks.getInstance()
					.createDynamicLink()
							.setLink(Uri.parse("https://buddy-invite.example/addBuddy/?userid=" + mUser.getUid() + "&firstname=" + firstname + "&lastname=" + lastname))
									.setDomainUriPrefix("https://buddy-invite.example")

									.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
									.setIosParameters(
											 new DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID_PLACEHOLDER").build())
									.buildShortDynamicLink()
									.addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
										@Override
										public void onComplete(@NonNull Task<ShortDynamicLink> task) {
											if (task.isSuccessful()) {
												// Short link created
												Uri shortLink = task.getResult().getShortLink();
												// The invite counter rises on every successful link,
												// whether it is copied or shared.
												int count = Pref.getintkeyvalue("inviteBuddy");
												count = count + 1;
												Pref.setintkeyvalue("inviteBuddy", count);
												// Any flag other than "copy" takes the share path.
												if (flag.equals("copy")) {
													ClipboardManager clipboard = (ClipboardManager)
															getContext().getSystemService(Context.CLIPBOARD_SERVICE);
													clipboard.setText(shortLink.toString());
													dialog_copy(context, shortLink.toString());

												} else {

													// Only the share path runs the trophy check here,
													// with the counter just stored.
													String data = shortLink.toString();
													Intent intent = new Intent(android.content.Intent.ACTION_SEND);
													intent.setType("text/*");
													intent.putExtra(android.content.Intent.EXTRA_TEXT, data.toString());
													startActivity(Intent.createChooser(intent, "Share link using"));

													// Check trophy condition
													check_inviteBuddyTrophy(count);
												}
											}
										}
									});

			}else{
				Utils.open_noInternetDialog(context);
			}
        } catch (Exception e) {
            Log.d(Utils.TAG, "createLink: Exception : " + e.getMessage());
        }
    }

    /**
     * Trophies go by exact count: 1 invite gives 33, 3 gives 34 and 5 gives 35. Counts in between
     * or above 5 award nothing. The contains check keeps an id from being added or announced
     * twice.
     */
    private void check_inviteBuddyTrophy(int count) {
        try {
            List<String> achive_trophy = new ArrayList<>();

            achive_trophy = mApp.getTrophyachivement_list(); // Get trophy list

            if (count == 1) {
                if (!achive_trophy.contains("33")) {
                    achive_trophy.add("33");
                    add_achive_trophylist(achive_trophy);   // Update firestore and trophy list
                    getTrophyDialog(33);   // Trophy dialog
                }
            }
            if (count == 3) {
                if (!achive_trophy.contains("34")) {
                    achive_trophy.add("34");
                    add_achive_trophylist(achive_trophy);     // Update firestore and trophy list
                    getTrophyDialog(34);   // Trophy dialog
                }
            }
            if (count == 5) {
                if (!achive_trophy.contains("35")) {
                    achive_trophy.add("35");
                    add_achive_trophylist(achive_trophy);       // Update firestore and trophy list
                    getTrophyDialog(35);   // Trophy dialog
                }
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, "check_inviteBuddyTrophy: Exception : " + e.getMessage());
        }
    }


    /**
     * Writes the token into the usertoken field of the current user's details document, which
     * get_buddydata reads into a buddy's fcmtoken. update fails when the document does not exist,
     * and the result is ignored.
     */
    private void update_firestoreDetail(String Token) {
        try {
            FirebaseUser mUser_ = FirebaseAuth.getInstance().getCurrentUser();
            if (mUser_ != null) {
                if (mUser_.getUid() != null) {
                    Map<String, Object> update_Data = new HashMap<>();

                    update_Data.put("usertoken", Token);
                    FirebaseFirestore.getInstance().collection("User_Data")
                            .document(mUser_.getUid()).collection("User_Details").document(mUser_.getUid())
                            .update(update_Data)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {

                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : update_firestoreDetail Exception :" + e.getMessage());
        }
    }

    /**
     * Moves the start and expected end of the fast whose id is stored under current_fast_id, then
     * refreshes that id whether the write succeeded or not.
     */
    private void update_startDate(Date newdata,Date newdata_endDate) {
        try {
            FirebaseUser mUser_ = FirebaseAuth.getInstance().getCurrentUser();
            Log.d(Utils.TAG, "update_startDate  call : "+mUser_.getUid());
            if (mUser_ != null) {
                if (mUser_.getUid() != null) {
                    Map<String, Object> update_Data = new HashMap<>();
                    update_Data.put("StartTime",newdata);
					update_Data.put("ExpectedEndTime",newdata_endDate);
                    FirebaseFirestore.getInstance().collection("User_Data")
                            .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("FastTracker")
                            .document(Pref.getkeyvalue("current_fast_id"))
                            .update(update_Data)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    // The callback can arrive after the fragment is detached, when
                                    // getActivity returns null.
                                    if(getActivity()!=null)
                                        Utils.getCurrentFastId(getActivity());

                                }
                            });
                }
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : update_firestoreDetail Exception :" + e.getMessage());
        }
    }

    /**
     * When true, reloads the row from the cache, or from Firestore when the cache is null. When
     * false, stores the tapped buddy in the App for the next screen to read, then starts that
     * screen.
     */
    @Override
    public void onBuddyClick(buddy buddy,boolean isUpdateAdapter) {
        try {
        	if(isUpdateAdapter) {
				set_buddylist();
			}else {
				mApp.setLiveBuddy(buddy);  // Set app context
				Intent intent = new Intent(context, buddyclock_fragment.class);
				getActivity().startActivity(intent);
			}
        } catch (Exception e) {
            Log.d(Utils.TAG, "onBuddyClick: Exception : " + e.getMessage());
        }
    }

    /**
     * The link is already on the clipboard; the dialog only offers to share it as well.
     */
    private void dialog_copy(Context context, final String shortLink) {
        try {
            Utils.convertLanguage(context);

            final Dialog copy_dialog = new Dialog(context);
            copy_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            copy_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            copy_dialog.setContentView(R.layout.dialog_copy);
            copy_dialog.setCancelable(true);
            copy_dialog.setCanceledOnTouchOutside(true);

            // Copying the current attributes first keeps the window's other settings when only the
            // animation is changed.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(copy_dialog.getWindow().getAttributes());
            lp.windowAnimations = R.style.DialogAnimation;
            copy_dialog.getWindow().setAttributes(lp);

            TextView tv_update = copy_dialog.findViewById(R.id.tv_update);
            TextView tv_dismiss = copy_dialog.findViewById(R.id.tv_dismiss);

            tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String data = shortLink.toString();
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/*");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, data.toString());
                    startActivity(Intent.createChooser(intent, "Share link using"));

                    copy_dialog.dismiss();
                    check_inviteBuddyTrophy(count);   // Trophy check and update DB if met
                }
            });
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copy_dialog.dismiss();
                }
            });

            copy_dialog.show();

        } catch (Exception e) {

        }
    }

    /**
     * Compares dates as dd/MM/yyyy strings in the device time zone, so any stored date other than
     * today counts as a new day, including one in the future.
     */
    public void isTaskNewDay(Context context) {
        String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        CustomSharedPreference Pref = new CustomSharedPreference(context);
        String Task_date = Pref.getTaskDate();
        int task_day = Pref.getintkeyvalue("task_day");

        // First run: the day counter moves up from its stored value, e.g. 0 to 1, without checking
        // isShowTask.
        if (Task_date.equals("")) {
            Log.d(Utils.TAG, "isTaskNewDay: first time");   // First run
            Pref.setintkeyvalue("task_day", task_day + 1);  // Increment every new day
            Pref.setTaskDate(currentDate);     // Set task date
            Pref.setbooleankey("isTaskFast", false);      // Task fast done or not
            Pref.setbooleankey("isPerformTask", false);   // Task fast performed or not

            Pref.setbooleankey("isTaskMood", false);      //Task Mood done or not
            Pref.setbooleankey("isPerformTask_Mood", false);   //Task Mood  performed or not

            Pref.setbooleankey("isTaskStep_goal", false);      //Task Step done or not
            Pref.setbooleankey("isPerformTaskStep_goal", false);  //Task Step performed or not

            Pref.setbooleankey("isTaskweight_log", false);      //Task weight done or not
            Pref.setbooleankey("isPerformTaskweight_log", false);  //Task weight performed or not

            Pref.setbooleankey("isTask_motivation", false);      //Task motivation done or not
            Pref.setbooleankey("isPerformTask_motivation", false);  //Task motivation performed or not

			Pref.setbooleankey("isTask_watergoal", false);
			Pref.setbooleankey("isPerformTask_watergoal", false);


            setTask_Details(true);      // Show Task Card

        } else if (Task_date.equals(currentDate)) {
            // Same day nothing to do
            setTask_Details(false);
        } else {
            boolean isShowTask = Pref.getbooleankey("isShowTask");

            // The day only advances when isShowTask was set. Otherwise the old date is kept, so
            // every later open repeats this check until it is set.
            if (isShowTask) {
                task_day = task_day + 1;   // If isShowTask is true then +1

                Pref.setintkeyvalue("task_day", task_day);    // Increment every new day
                Pref.setbooleankey("isShowTask", false);

                Pref.setTaskDate(currentDate);     // Set task date
                Pref.setbooleankey("isTaskFast", false);      // Task fast done or not
                Pref.setbooleankey("isPerformTask", false);   // Task fast performed or not

				Pref.setbooleankey("isTaskMood", false);      //Task Mood done or not
				Pref.setbooleankey("isPerformTask_Mood", false);   //Task Mood  performed or not

				Pref.setbooleankey("isTaskStep_goal", false);      //Task Step done or not
				Pref.setbooleankey("isPerformTaskStep_goal", false);  //Task Step performed or not

				Pref.setbooleankey("isTaskweight_log", false);      //Task weight done or not
				Pref.setbooleankey("isPerformTaskweight_log", false);  //Task weight performed or not

				Pref.setbooleankey("isTask_motivation", false);      //Task motivation done or not
				Pref.setbooleankey("isPerformTask_motivation", false);  //Task motivation performed or not

				Pref.setbooleankey("isTask_watergoal", false);
				Pref.setbooleankey("isPerformTask_watergoal", false);
                setTask_Details(true);      // Show Task Card

            } else {
                setTask_Details(false);
            }
        }
    }


    /**
     * Days 1 to 15 load Day1 to Day15, and days 16 to 30 load Day1 to Day15 again, so day 22 loads
     * Day7. From day 31 both task cards are hidden.
     */
    private void setTask_Details(boolean isTaskData) {
        try {
			// Tasks are shown for the first 30 days; days 16-30 reuse the task documents of days 1-15
            int day_no = Pref.getintkeyvalue("task_day");
			if (day_no<31) {

				card_task.setVisibility(View.VISIBLE);

				// A task already held by the App is not fetched again on the same day; a new day
				// (isTaskData) fetches its own tasks. isTaskData is passed through to get_task.
				if (mApp.getDay() == null || isTaskData) {
					if (day_no > 15) {
						get_task("Day" + (day_no - 15), isTaskData);
					} else {
						get_task("Day" + (day_no), isTaskData);
					}
				}
			}else {
				card_task.setVisibility(View.GONE);
				card_task_sec.setVisibility(View.GONE);
			}
        } catch (Exception e) {
            Log.d(Utils.TAG, "setTask_Details: Exception : " + e.getMessage());
        }
    }
  /**
   * Writes a blank progress record for the given day under the signed-in user. Every task starts
   * as not performed, and the counters start at zero. Needs Pref and mUser set, and day must carry
   * its task list.
   */
  private void set_empty_task(Day day) {
    try {
      // Task days after 15 are kept in the "Task1" collection
      String collection_name = "Task";
      if (Pref.getintkeyvalue("task_day") > 15)
        collection_name = "Task1";
      String day_name = day.getId();
      List<Dictionary> data = new ArrayList<>();
      Dictionary dictionary = new Hashtable();
      for (int count = 0; count < day.getTask_data().size(); count++) {
        dictionary = new Hashtable();
        dictionary.put("perform", false);
        dictionary.put("task_id", day.getTask_data().get(count).get("task_id"));
        dictionary.put("task_image", day.getTask_data().get(count).get("task_image"));
        dictionary.put("task_title", day.getTask_data().get(count).get("task_title"));
        data.add(dictionary);
      }

      // total_task counts every entry in the task list. total_perform_task and task_done match the
      // all-false list built above.
      Map<String, Object> dd = new HashMap<>();
      dd.put("perform_date", new Date());
      dd.put("task", data);
      dd.put("task_done", false);
      dd.put("total_perform_task", 0);
      dd.put("total_task", day.getTask_data().size());

      // set() replaces the whole document, so any progress already stored for this day is reset,
      // not merged.
      FirebaseFirestore.getInstance()
              .collection("User_Data")
              .document(mUser.getUid())
              .collection(collection_name)
              .document(day_name)
              .set(dd)
              .addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                  if (task.isSuccessful()) {
                    Log.d(Utils.TAG, "set_empty_task : onComplete: isSuccessful  : ");
                  } else {
                    Log.d(Utils.TAG, "set_empty_task : onComplete: unsuccessful  : " + task.getException().getMessage());
                  }
                }
              })
              .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                  Log.d(Utils.TAG, "set_empty_task : onFailure : Exception : " + e.getMessage());
                }
              });

    } catch (Exception e) {
      Log.d(Utils.TAG, "set_empty_task :  Exception : " + e.getMessage());
    }
  }

  /**
   * Loads the shared task template for current_day from the top-level "Task" collection. This read
   * does not depend on task_day. When b is true, the user's record is reset before it is read
   * back.
   */
  private void get_task(String current_day, boolean b) {
    try {
      FirebaseFirestore.getInstance()
              .collection("Task")
              .document(current_day)
              .get()
              .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                  if (task.isSuccessful()) {
                    Day day = task.getResult().toObject(Day.class).withId(task.getResult().getId());
                    // Store the day before calling get_task_user. Its fallback path reads
                    // mApp.getDay() to create the missing record.
                    mApp.setDay(day);
                    if (b)
                      set_empty_task(day);
                    get_task_user(current_day);
                  } else {
                    Log.d(Utils.TAG, "onComplete: get_task unsuccessful :");
                  }
                }
              })
              .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                  Log.d(Utils.TAG, "onFailure: get_task Exception :" + e.getMessage());
                }
              });
    } catch (Exception e) {
      Log.d(Utils.TAG, "get_task: Exception : " + e.getMessage());
    }
  }

  private void get_task_user(String current_day) {
    try {
      // Must follow the same task_day rule as set_empty_task, so reads and writes reach the same
      // collection.
      String collection_name = "Task";
      if (Pref.getintkeyvalue("task_day") > 15)
        collection_name = "Task1";
      FirebaseFirestore.getInstance()
              .collection("User_Data")
              .document(mUser.getUid())
              .collection(collection_name)
              .document(current_day)
              .get()
              .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                  try {
                    if (task.isSuccessful()) {
                      TaskData task_ = task.getResult().toObject(TaskData.class);
                      // A null result means the user has no record for this day yet. A blank one
                      // is written, but the counters are not refreshed on that path.
                      if (task_ != null) {
                        mApp.setTaskData(task_);
                        displayTask(task_.getTotal_perform_task());
                      } else {
                        set_empty_task(mApp.getDay());
                        Log.d(Utils.TAG, "get_task_user: onFailure task_ null: ");
                      }
                    } else {
                      set_empty_task(mApp.getDay());
                      Log.d(Utils.TAG, "get_task_user: onFailure Exception : " + task.getException().getMessage());
                    }
                  } catch (Exception e) {
                  }
                }
              })
              .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                  Log.d(Utils.TAG, "get_task_user: onFailure Exception : " + e.getMessage());
                }
              });
    } catch (Exception e) {
      Log.d(Utils.TAG, "get_task_user: Exception : " + e.getMessage());
    }
  }

  /**
   * Shows "done/total" on both counters and picks which task card is visible. The completed card
   * (card_task_sec) appears only when done equals the shown total. Needs mApp's day to be loaded
   * first.
   */
  @SuppressLint("LogNotTimber")
  public void displayTask(int total_perform) {
    try {
      Day day = mApp.getDay();
      int day_count = Pref.getintkeyvalue("task_day");
      if(Pref.getkeyvalue("fastCustomRating").equals("0")){
        // When fastCustomRating is "0", Day1, Day4 and Day8 show one task fewer than the list
        // holds. For example, 5 tasks on Day4 with 3 done shows "3/4", and the card switches at 4
        // done, not 5.
        if(day.getId().equals("Day1") || day.getId().equals("Day4") || day.getId().equals("Day8")){
          tv_count.setText(total_perform + "/" + (day.getTask_data().size()-1));
          tv_count_sec.setText(total_perform + "/" + (day.getTask_data().size()-1));
        }else {
          tv_count.setText(total_perform + "/" + day.getTask_data().size());
          tv_count_sec.setText(total_perform + "/" + day.getTask_data().size());
        }
      }else {
        tv_count.setText(total_perform + "/" + day.getTask_data().size());
        tv_count_sec.setText(total_perform + "/" + day.getTask_data().size());
      }

      if(Pref.getkeyvalue("fastCustomRating").equals("0")){
      if(day.getId().equals("Day1") || day.getId().equals("Day4") || day.getId().equals("Day8")){
        if(total_perform == (day.getTask_data().size()-1)){
          card_task_sec.setVisibility(View.VISIBLE);
          card_task.setVisibility(View.GONE);
        }else {
          card_task.setVisibility(View.VISIBLE);
          card_task_sec.setVisibility(View.GONE);
        }
      }else {
        if(total_perform == day.getTask_data().size()){
          card_task_sec.setVisibility(View.VISIBLE);
          card_task.setVisibility(View.GONE);
        }else {
          card_task.setVisibility(View.VISIBLE);
          card_task_sec.setVisibility(View.GONE);
        }
      }
    }else {
        if(total_perform == day.getTask_data().size()){
          card_task_sec.setVisibility(View.VISIBLE);
          card_task.setVisibility(View.GONE);
        }else {
          card_task.setVisibility(View.VISIBLE);
          card_task_sec.setVisibility(View.GONE);
        }
      }
      // After day 31 both cards are hidden, whatever the counts above decided.
      if(day_count>31){
        card_task.setVisibility(View.GONE);
        card_task_sec.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      Log.d(Utils.TAG, "displayTask : exception : "+e.getMessage());
    }
  }

  @Override
  public void onFastsReloaded() {
  }

  /**
   * Runs the guided tour of the clock screen, one view after another. Each dismissal retargets the
   * shared builder and shows the next step. Does nothing when mApp is null.
   */
  public void set_instruction() {
    try {
      if (mApp != null) {

        // The tour path depends on card_task's current visibility, so displayTask should have run
        // before this. Otherwise the tour may point at a hidden card.
        if (card_task.getVisibility() == View.VISIBLE) {
           builder = new GuideView.Builder(context)
                  .setTitle(getString(R.string.str_inst_clock_one))
                  .setGravity(smartdevelop.ir.eram.showcaseviewlib.config.Gravity.center)
                  .setDismissType(DismissType.anywhere)
                  .setPointerType(PointerType.arrow)
                  .setTargetView(tv_start_end_fast)
                  .setGuideListener(new GuideListener() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onDismiss(View view) {
                      // Move the guide on to the next view of the tour
                      switch (view.getId()) {
                        case R.id.tv_start_end_fast:
                          // Target and title are both set on the shared builder. The build and
                          // show after the switch then use both.
                          builder.setTargetView(tv_share).build();
                          builder.setTitle(getString(R.string.str_inst_clock_sec));
                          break;
                        case R.id.tv_share:
                          builder.setTargetView(tv_mood).build();
                          builder.setTitle(getString(R.string.str_inst_clock_third));
                          break;
                        case R.id.tv_mood:
                          // Scroll to the bottom first so the lower views are on screen when the
                          // guide points at them.
                          scrollview.scrollTo(0, scrollview.getBottom());
                          builder.setTargetView(card_task).build();
                          builder.setTitle(getString(R.string.str_inst_clock_fourth));
                          break;
                        case R.id.card_task:
                          scrollview.scrollTo(0, scrollview.getBottom());
                          builder.setTargetView(ll_addbuddy).build();
                          builder.setTitle(getString(R.string.str_inst_clock_fifth));
                          break;
                        case R.id.ll_addbuddy:
                          // Dismissing the last step returns before rebuilding, which ends the
                          // tour.
                          return;

                      }
                      mGuideView = builder.build();
                      mGuideView.show();
                    }
                  });

        } else {
           builder =
                  new GuideView.Builder(context)
                          .setTitle(getString(R.string.str_inst_clock_one))
                          .setGravity(smartdevelop.ir.eram.showcaseviewlib.config.Gravity.center)
                          .setDismissType(DismissType.anywhere)
                          .setPointerType(PointerType.arrow)
                          .setTargetView(tv_start_end_fast)
                          .setGuideListener(new GuideListener() {
                            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                            @SuppressLint("LongLogTag")
                            @Override
                            public void onDismiss(View view) {
                              // Move the guide on to the next view of the tour
                              switch (view.getId()) {
                                case R.id.tv_start_end_fast:
                                  builder.setTargetView(tv_share).build();
                                  builder.setTitle(getString(R.string.str_inst_clock_sec));
                                  break;
                                case R.id.tv_share:
                                  builder.setTargetView(tv_mood).build();
                                  builder.setTitle(getString(R.string.str_inst_clock_third));
                                  break;
                                case R.id.tv_mood:
                                  scrollview.scrollTo(0, scrollview.getBottom());
                                  // This path leaves out the card_task step, because that card is
                                  // not visible here.
                                  builder.setTargetView(ll_addbuddy).build();
                                  builder.setTitle(getString(R.string.str_inst_clock_fifth));
                                  break;
                                case R.id.ll_addbuddy:
                                  // Asks for an in-app rating at most once at the end of the tour.
                                  // The request needs s1R1 to be set and no earlier review.
                                  // Setting onBoardingComplete keeps it from being asked again.
                                  if(Pref.getbooleankey("s1R1") && !Pref.getbooleankey("isAppReviewed") && !Pref.getbooleankey("onBoardingComplete")) {
                                    Utils.inAppRating(FacebookSdk.getApplicationContext(), getActivity());
                                    Pref.setbooleankey("onBoardingComplete", true);
                                  }
                                  return;

                              }

                              mGuideView = builder.build();
                              mGuideView.show();
                            }
                          });

        }

        mGuideView = builder.build();
        mGuideView.show();
      }
      else {
        Log.d(Utils.TAG, "set_instruction: mApp null :");
      }
    } catch (Exception e) {
      Log.d(Utils.TAG, "set_instruction: Exception :"+e.getMessage());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }}
