package com.rennerel.fastingapp.Fragments;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rennerel.fastingapp.Activities.fastReminderActivity;
import com.rennerel.fastingapp.Activities.moodJourneyActivity;
import com.rennerel.fastingapp.Activities.taskActivity;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.alternatePlanDetails;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CountDownService;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.dateTimePicker.dialog.SingleDateAndTimePickerDialog;
import com.rennerel.fastingapp.testFasting;
import com.rennerel.fastingapp.testFasting2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/**
 * Fasting clock screen. It starts and ends fasts, edits the start time, shares progress and shows
 * buddies and tasks.
 */
public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener,buddy_click {

    private Context context;
    private TextView tv_share, tv_start_time_static, tv_end_time_static;
    private TextView tv_start_time, tv_timer, tv_start_end_fast, tv_mood;
    private TextView tv_last_fast, tv_end_time;
    private CustomSharedPreference Pref;
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * 0 while no fast is running. It is set to 1 when the user starts one.
     */
    private int start_end_fast_tag = 0;
    private Date current_date, date_before_7days;
    /**
     * Shared by every write and read of start_fast_time. Changing it breaks parsing of values
     * already stored.
     */
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private String BOTTOM_SHEET_HOUR_FORMAT = "HH";
    private App mApp;
    private alternatePlanDetails alternatePlanDetails;
    private RelativeLayout rl_startdate,layout_screenshot,layout_buddy;
    private boolean isReverseCount = false;
    private testFasting testInterfase;
    /**
     * Hours for today, chosen by weekday from the alternate-day plan.
     */
    private int fasting_window = 0;
    private CardView card_task,card_task_sec;
    private String usertoken = "";
    private TextView tv_fasting_window;
    private LinearLayout ll_copy,ll_more,ll_addbuddy;
    private RelativeLayout rl_task,rl_task_sec;
    private Boolean isCheckAngle = true;
    private Bitmap screenShot;
    GuideView.Builder builder;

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

                                    // The day name comes from the default locale and is compared
                                    // with English names. Monday, Saturday and any unmatched name
                                    // use the first hour value. Tuesday and Wednesday use the
                                    // second, Thursday and Friday the third.
                                    Date date = new Date();
                                    SimpleDateFormat format = new SimpleDateFormat("EEEE");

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
                                                                    Pref.setkeyvalue("AppStaredDateFast", new SimpleDateFormat("EEE MMM dd hh:mm:ss 'GMT'Z yyyy").format(date_start_selected_time));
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

                                                            TextView txt_label = (TextView) overlap_dilaog.findViewById(R.id.txt_label);
                                                            TextView txt_label_sec = (TextView) overlap_dilaog.findViewById(R.id.txt_label_sec);
                                                            TextView txt_ok = (TextView) overlap_dilaog.findViewById(R.id.txt_ok);
                                                            TextView txt_cancel = (TextView) overlap_dilaog.findViewById(R.id.txt_cancel);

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
                                                                                Pref.setkeyvalue("AppStaredDateFast", new SimpleDateFormat("EEE MMM dd hh:mm:ss 'GMT'Z yyyy").format(finalSelected_date));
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

}
