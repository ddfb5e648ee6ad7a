package com.rennerel.fastingapp.Fragments;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.alternatePlanDetails;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.progressWheel.ProgressWheel;
import com.rennerel.fastingapp.testFasting2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener, buddy_click {

    private TextView tv_timer ,tv_start_time,tv_end_time,tv_start_end_fast,tv_share,tv_mood,tv_fasting_window,tv_last_fast;
    private ProgressWheel progressWheel;
    private LinearLayout rl_detail;
    private RelativeLayout rl_startdate,layout_screenshot;

    private RecyclerView rl_buddylist;
    private LinearLayout ll_addbuddy;
    private LinearLayout ll_copy;
    private LinearLayout ll_more;
    private LinearLayout ll_recyclerview;
    private LinearLayout timer_clock;
    private RelativeLayout rl_operation;
    private TextView tv_start_time_static,tv_end_time_static;
    private ScrollView scrollview;
    private CardView card_task,card_task_sec;

    private ProgressWheel progressWheel_livebuddy;
    private TextView tv_timer_buddy,tv_start_time_buddy,tv_end_time_buddy,tv_buddy_fastname;
    private RelativeLayout rl_live_buddy,layout_buddy;
    private CircleImageView iv_buddy;
    private TextView txt_buddyName,txt_buddlevel;
    private RelativeLayout rl_task,rl_task_sec;
    private TextView tv_count,tv_count_sec;

    private Calendar selected_calender,selected_startdate_calender;
    private alternatePlanDetails alternatePlanDetails;
    private App mApp;
    private CustomSharedPreference Pref;
    /**
     * Loaded from the "start_end_fast_tag" preference in findViews. 0 and 1 are the values checked
     * here.
     */
    private int start_end_fast_tag=0;
    //the format in which end fast time is going to display
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * These patterns use the default locale, so the AM/PM marker in DATE_FORMAT_TWO follows the
     * device language.
     */
    private String Dialog_Date_FORMAT = "dd/MM/yy HH:mm:ss";
    private String DATE_FORMAT_TWO = "hh:mm:ss a";

    private int fasting_window=0;
    private String fast_category="",fast_name="";
    private Date current_date;
    private Date estimated_time;

    private String dialog_startDate="";
    private String dialog_goalDate="";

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

    /**
     * Written only by update_date_and_timer and read by set_estimated_fast_end_time.
     */
    private Calendar Today, yesterday, tomorrow;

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

}
