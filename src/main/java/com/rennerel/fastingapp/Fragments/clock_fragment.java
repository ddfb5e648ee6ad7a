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





}
