/*
 * Lets the user set three weekly fasting windows for an alternate-day plan, then saves them along
 * with daily alarms. The windows fall on Monday, Wednesday and Friday when the plan is "MWF", and
 * on Tuesday, Thursday and Saturday otherwise. onCreate runs initialization, findViews and setData
 * in that order, because findViews reads the plan title from the App object and setData needs both
 * the views and that title. Each window is a pair of start and end Calendars: the arrow buttons
 * shift it by 30 minutes and the hour picker lengthens it, always through the matching
 * set_calender_*_start_end_time method, which also refreshes the reminder hour and minute. Save
 * checks premium status and connectivity, then addAlternateFastToFirebase re-registers nine
 * repeating alarms and writes a reminder document and the plan document to Firestore. It then
 * hands off to change_ongoingPlan, which clears the ongoing flag on the other plan and opens the
 * dashboard.
 */
package com.rennerel.fastingapp.Activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.alternatePlanDetails;
import com.rennerel.fastingapp.DataModels.alternativeid;
import com.rennerel.fastingapp.DataModels.reminderDetails;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.AlarmReceiver;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * State is kept as three parallel sets of fields, one per window (one, two, three). No Calendar is
 * shared between windows, so changing one window never moves the others.
 */
public class alternateDayPlanActivity extends AppCompatActivity {

    /**
     * txt_pro is shown or hidden by premium status in onResume. tv_save starts the save flow, and
     * tv_cancel only finishes the activity.
     */
    private TextView txt_title,
            tv_save,tv_cancel,txt_pro;
    /**
     * Views for the first window: the weekday label, the "hh:mm a - hh:mm a" range text, and the
     * hour count, which also opens and closes the picker panel when tapped.
     */
    private TextView tv_day_one,
            tv_fast_time_one,
            tv_fast_hour_one;
    /**
     * iv_back_one shifts the first window 30 minutes earlier and iv_previous_one 30 minutes later.
     * Both go through set_calender_one_start_end_time with sec_tag 1.
     */
    private ImageView iv_back_one,iv_previous_one;
    /**
     * Progress range 0 to 24 mirrors the number of fast hours chosen on the picker.
     */
    private ProgressBar progressBar_one;
    /**
     * Panel holding numberPicker_one; layout_visibility shows or hides it according to
     * layoutOneTAG.
     */
    private RelativeLayout layout_fast_hours_one;
    /**
     * Chooses the first window's length, 1 to 24 hours; each change moves the end Calendar by the
     * difference between new and old values.
     */
    private NumberPicker numberPicker_one;

    /**
     * Views for the second window, the Wednesday or Thursday one, with the same roles as the first
     * window's views.
     */
    private TextView tv_day_two,
            tv_fast_time_two,
            tv_fast_hour_two;
    /**
     * Earlier and later 30-minute shift buttons for the second window, routed through
     * set_calender_two_start_end_time with sec_tag 1.
     */
    private ImageView iv_back_two,iv_previous_two;
    private ProgressBar progressBar_two;
    private RelativeLayout layout_fast_hours_two;
    /**
     * Second window's length picker, 1 to 24 hours.
     */
    private NumberPicker numberPicker_two;

    /**
     * Views for the third window, the Friday or Saturday one, with the same roles as the first
     * window's views.
     */
    private TextView tv_day_three,
            tv_fast_time_three,
            tv_fast_hour_three;
    /**
     * Earlier and later 30-minute shift buttons for the third window, routed through
     * set_calender_three_start_end_time with sec_tag 1.
     */
    private ImageView iv_back_three,iv_previous_three;
    private ProgressBar progressBar_three;
    private RelativeLayout layout_fast_hours_three;
    /**
     * Third window's length picker, 1 to 24 hours.
     */
    private NumberPicker numberPicker_three;

    /**
     * Set to this activity in initialization. It is used for the premium, connectivity and
     * analytics helpers and for starting other activities.
     */
    private Context context;
    /**
     * Built inside setData's Firestore callback from the document's fields; isOngoingPlan is
     * copied only when the document holds a value for it.
     */
    private alternatePlanDetails alternatePlanDetails;

    /**
     * Preference wrapper. The save click writes the fast name, category and window keys here, and
     * change_ongoingPlan sets moveHome to 1.
     */
    private CustomSharedPreference Pref;
    /**
     * Application object, cast from getApplicationContext(). It holds the plan title
     * (getFats_title), the cached plan details, and the plan and reminder document ids that this
     * activity reads and updates.
     */
    private App mApp;


    /**
     * Shared by all three set_calender methods to turn a start Calendar into the 24-hour reminder
     * hour and minute. Both formats use the default locale and time zone.
     */
    DateFormat dateFormatHour = new SimpleDateFormat("HH");
    DateFormat dateFormatMinute = new SimpleDateFormat("mm");


    /**
     * Trigger times for the nine alarms: for each window, the start itself, five minutes before,
     * and one hour before. All are rebuilt from the reminder hour and minute on every save.
     */
    private Calendar alarmCalenderOne,alarmCalenderbeforefive_day1,
            alarmCalenderTwo,alarmCalenderbeforefive_day2,
            alarmCalenderThree,alarmCalenderbeforefive_day3,
            alarmCalenderbeforehour_day1,alarmCalenderbeforehour_day2,alarmCalenderbeforehour_day3;
    /**
     * Each is fetched from the ALARM_SERVICE system service in setAlterNative_Notification just
     * before its alarm is registered.
     */
    private AlarmManager alarmManagerOne,alarmManagerbeforefive_day1,
            alarmManagerTwo,alarmManagerbeforefive_day2,
            alarmManagerThree,alarmManagerbeforefive_day3,
            alarmManagerbeforehour_day1,alarmManagerbeforehour_day2,alarmManagerbeforehour_day3;
    /**
     * Broadcasts to AlarmReceiver. Request codes 1 to 3 belong to window one (start, five minutes
     * before, one hour before), 4 to 6 to window two and 7 to 9 to window three.
     * stop_notifications cancels the same nine codes.
     */
    private PendingIntent pendingIntentOne ,pendingIntentbeforefive_day1,
            pendingIntentTwo ,pendingIntentbeforefive_day2,
            pendingIntentThree,pendingIntentbeforefive_day3,
            pendingIntentbeforehour_day1,pendingIntentbeforehour_day2,pendingIntentbeforehour_day3;


    /**
     * Weekday numbers saved under "Days". setDetails replaces the list with either the saved
     * plan's list or the defaults 2, 4, 6 or 3, 5, 7.
     */
    private List<Integer> DaysList = new ArrayList<>();

    /**
     * Difference between the new and old picker values, passed to set_calender_one_start_end_time
     * so the end moves by that many hours. It stays 0 until the picker first changes.
     */
    private int hour_diff_one = 0;
    /**
     * 0 keeps the picker panel hidden and 1 shows it; each tap on tv_fast_hour_one flips it.
     */
    private int layoutOneTAG = 0;
    /**
     * Fast length in hours, saved as FastHourFirst and used as fasting_window on Mondays and
     * Tuesdays. It starts at 1 to match the picker's initial value and changes only in the picker
     * listener.
     */
    private int fast_hour_one = 1;
    /**
     * Range text built by set_calender_one_start_end_time and shown in tv_fast_time_one.
     */
    private String fast_time_one;
    /**
     * Start and end of the first window, pinned to Monday for "MWF" or Tuesday otherwise. The
     * start is saved as FastTimeFirst and is the source of every reminder time for this window.
     */
    private Calendar calendar_one_start,calender_one_end;
    /**
     * Direction flags for the 30-minute shift. Only left_one is tested, so when it is false the
     * shift goes forward; both flags are cleared after each shift.
     */
    private boolean left_one = false;
    private boolean right_one = false;
    /**
     * Holds 0 to 23 because it is parsed with the "HH" format. It is refreshed on every call to
     * set_calender_one_start_end_time.
     */
    private int reminderHourOne;
    /**
     * Minute of the first window's start, 0 to 59, used by the start alarm and, less five, by the
     * five-minutes-before alarm.
     */
    private int reminderMinuteOne;


    /**
     * Picker difference for the second window, applied to calender_two_end when sec_tag is 2.
     */
    private int hour_diff_two = 0;
    /**
     * Panel toggle for the second window: 0 hidden, 1 shown.
     */
    private int layoutTwoTAG = 0;
    /**
     * Second window's length, saved as FastHourSecond and used as fasting_window on Wednesdays and
     * Thursdays.
     */
    private int fast_hour_two = 1;
    private String fast_time_two;
    /**
     * Second window's start and end, pinned to Wednesday for "MWF" or Thursday otherwise; the
     * start is saved as FastTimeSecond.
     */
    private Calendar calendar_two_start,calender_two_end;
    private boolean left_two = false;
    private boolean right_two = false;
    /**
     * Hour 0 to 23 and minute of the second window's start, feeding alarm codes 4 to 6.
     */
    private int reminderHourTwo;
    private int reminderMinuteTwo;


    /**
     * Picker difference for the third window, applied to calender_three_end when sec_tag is 2.
     */
    private int hour_diff_three = 0;
    /**
     * Panel toggle for the third window: 0 hidden, 1 shown.
     */
    private int layoutThreeTAG = 0;
    /**
     * Third window's length, saved as FastHourThird and used as fasting_window on Fridays and
     * Saturdays.
     */
    private int fast_hour_three = 1;
    private String fast_time_three;
    /**
     * Third window's start and end, pinned to Friday for "MWF" or Saturday otherwise; the start is
     * saved as FastTimeThird.
     */
    private Calendar calendar_three_start,calender_three_end;
    private boolean left_three = false;
    private boolean right_three = false;
    /**
     * Hour 0 to 23 and minute of the third window's start, feeding alarm codes 7 to 9.
     */
    private int reminderHourThree;
    private int reminderMinuteThree;

    /**
     * Plan title copied from mApp in findViews. "MWF" selects getAlternateReminder_mwf, and any
     * other value selects getAlternateReminder_tts.
     */
    private String alternatePlanName;

    /**
     * "alternate_" followed by the plan name, for example "alternate_MWF". It is both the query
     * key for an existing reminder and the type written when saving.
     */
    private String doc_reminderType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_alternate_day_plan);

        // Must run first: findViews reads mApp to set alternatePlanName, and setData relies on
        // context, mApp and Pref.
        initialization();

        // Binds the views and sets the picker ranges before setData attaches listeners to them.
        findViews();

        // Loads saved data, chooses the day labels and wires every click and picker listener.
        setData();

        Utils.set_statusBarColor(this,R.color.colorPrimary);


    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Checked on every resume rather than once, so a change in premium status made
            // elsewhere shows as soon as the user returns here.
            if (Utils.isPremium(context)){
                txt_pro.setVisibility(View.GONE);

            }else {
                txt_pro.setVisibility(View.VISIBLE);

            }
        }catch (Exception e){
            Log.d(Utils.TAG, "alternateDayPlanActivity onResume: Exception e "+e.getMessage());
        }
    }

    /**
     * The `setData` function configures click listeners for multiple views and initiates a series of
     * actions based on those interactions.
     */
    private void setData() {
        // An exception anywhere in this method, such as getUid() on a missing signed-in user, is
        // logged and leaves the remaining listeners unattached.
        try {

            // With a stored plan id, the saved document is read. Without one, each window falls
            // back to the 8:00 to 9:00 AM default through sec_tag 0.
            if(Utils.check_null_string(mApp.getAlternatePlanId())){
                // The read is asynchronous: setDetails at the end of this method runs before this
                // callback does.
                FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("AlternateDayPlan")
                        .document(mApp.getAlternatePlanId())
                        .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                                // A failed read or a missing document also falls back to the
                                // defaults.
                                if (task.isSuccessful()){

                                    if (task.getResult() != null && task.getResult().exists()){
                                        alternatePlanDetails = new alternatePlanDetails();
                                        alternatePlanDetails.setFastTimeFirst(task.getResult().getDate("FastTimeFirst"));
                                        alternatePlanDetails.setFastTimeSecond(task.getResult().getDate("FastTimeSecond"));
                                        alternatePlanDetails.setFastTimeThird(task.getResult().getDate("FastTimeThird"));
                                        alternatePlanDetails.setPlanType(task.getResult().get("PlanType").toString());
                                        alternatePlanDetails.setSetPlanDate(task.getResult().getDate("setPlanDate"));
                                        alternatePlanDetails.setPlanEndDate(task.getResult().getDate("PlanEndDate"));
                                        alternatePlanDetails.setFastHourFirst(task.getResult().getLong("FastHourFirst").intValue());
                                        alternatePlanDetails.setFastHourSecond(task.getResult().getLong("FastHourSecond").intValue());
                                        alternatePlanDetails.setFastHourThird(task.getResult().getLong("FastHourThird").intValue());
                                        alternatePlanDetails.setDays((List)task.getResult().get("Days"));
                                        if (task.getResult().getBoolean("isOngoingPlan")!=null){
                                            alternatePlanDetails.setOngoingPlan(task.getResult().getBoolean("isOngoingPlan"));
                                        }

                                        // With hour_diff still 0, sec_tag 2 leaves the end
                                        // unchanged; it only re-pins the weekday, reformats the
                                        // range and refreshes the reminder hour and minute. It
                                        // needs calendars already built by setDataFromFirebase;
                                        // otherwise the exception is caught and logged inside the
                                        // call.
                                        set_calender_one_start_end_time(hour_diff_one,2);
                                        set_calender_two_start_end_time(hour_diff_two,2);
                                        set_calender_three_start_end_time(hour_diff_three,2);

                                        // Second call to setDetails, now that the document has
                                        // arrived; it fills the views again from
                                        // mApp.getPlanDetails().
                                        setDetails();
                                    }else{
                                        // The document does not exist, so every window gets the
                                        // default 8:00 to 9:00 AM range.
                                        set_calender_one_start_end_time(hour_diff_one,0);
                                        set_calender_two_start_end_time(hour_diff_two,0);
                                        set_calender_three_start_end_time(hour_diff_three,0);
                                    }

                                }else{
                                    // The read failed, so the defaults are used, as when no plan
                                    // id is stored.
                                    set_calender_one_start_end_time(hour_diff_one,0);
                                    set_calender_two_start_end_time(hour_diff_two,0);
                                    set_calender_three_start_end_time(hour_diff_three,0);

                                }

                            }
                        }).addOnCanceledListener(new OnCanceledListener() {
                            @Override
                            public void onCanceled() {

                            }
                        });
            }else {
                set_calender_one_start_end_time(hour_diff_one,0);
                set_calender_two_start_end_time(hour_diff_two,0);
                set_calender_three_start_end_time(hour_diff_three,0);
            }



            // Builds the reminder type used to look up this plan's reminder document and later
            // stored with it.
            if (alternatePlanName.equals("MWF")){
                doc_reminderType = "alternate_"+alternatePlanName;
            }else {
                doc_reminderType = "alternate_"+alternatePlanName;
            }
            // Looks up the reminder of this type. The first match's id is cached in mApp so that a
            // later save overwrites it instead of adding another document.
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("Reminders").whereEqualTo("reminderType",doc_reminderType)
                        .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                                // No match, or a failed query, leaves the cached reminder id as it
                                // was.
                                if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()){
                                    if (alternatePlanName.equals("MWF")){
                                        mApp.setAlternateReminder_mwf(task.getResult().getDocuments().get(0).getId());
                                    }else {
                                        mApp.setAlternateReminder_tts(task.getResult().getDocuments().get(0).getId());
                                    }

                                }

                            }
                        });



            // Runs immediately, before either Firestore callback, filling days and labels from
            // whatever plan details mApp already holds.
            setDetails();



            tv_save.setOnClickListener(new View.OnClickListener() {
                /**
                 * This method handles a click event and initiates the process of adding an alternate
                 * fast to Firebase if the user is premium and connected to the internet, and analytics
                 * are tracked.
                 *
                 * @param view The view parameter is the View object that is being clicked.
                 */
                @Override
                public void onClick(View view) {

                    // Non-premium users are sent to premiumActivity. Premium users without a
                    // connection get a dialog, and nothing is saved.
                    if(Utils.isPremium(context)){
                        if(Utils.isConnected(context)) {
                            Utils.analytics(context, "fast_alternate");
                            // Clears the alternativeType and alternativeDate keys before each
                            // save.
                            Pref.setkeyvalue("alternativeType", "");
                            Pref.setkeyvalue("alternativeDate", "");
                            // start_end_fast_tag 1 stores the category, name and window under the
                            // AfteronGoing keys and leaves the plain keys and the App title as
                            // they were. Any other value writes the plain keys and sets the title
                            // to alternatePlanName.
                            if(Pref.getintkeyvalue("start_end_fast_tag") == 1){
                                Pref.setkeyvalue("AlternetAfterOnGoing", "true");
                                mApp.setFast_type("Alternate Day");

                                Pref.setkeyvalue("AfteronGoingfast_category", "Alternate Day");
                                Pref.setkeyvalue("AfteronGoingfast_name", alternatePlanName);
                                // addAlternateFastToFirebase never writes
                                // AfteronGoingfasting_window, so it keeps this value of 24.
                                Pref.setintkeyvalue("AfteronGoingfasting_window", 24);
                                addAlternateFastToFirebase();
                            }else {
                                Pref.setkeyvalue("AlternetAfterOnGoing", "false");
                                mApp.setFast_type("Alternate Day");
                                // setFats_title runs only on this path, and PlanType in the saved
                                // document is read back from that title.
                                mApp.setFats_title(alternatePlanName);
                                Pref.setkeyvalue("fast_category", "Alternate Day");
                                Pref.setkeyvalue("fast_name", alternatePlanName);
                                // On Monday through Saturday, addAlternateFastToFirebase
                                // overwrites this 24 with one window's hours; on Sunday it stays
                                // 24.
                                Pref.setintkeyvalue("fasting_window", 24);
                                addAlternateFastToFirebase();
                            }

                        }else {
                            Utils.open_noInternetDialog(context);
                        }

                    }else{
                        Intent i = new Intent(context, premiumActivity.class);
                        startActivity(i);
                    }

                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Leaves without writing anything; alarms and Firestore documents stay as they
                    // were.
                    finish();
                }
            });


            // ----- One ------//
            iv_back_one.setOnClickListener(new View.OnClickListener() {
                /**
                 * This method handles a click event by setting a flag and calling a function to
                 * modify the start and end time of a set calendar.
                 *
                 * @param view The view parameter is the View object that was clicked.
                 */
                @Override
                public void onClick(View view) {
                    // Sets the direction just before the shift call, which clears the flag again
                    // afterwards.
                    left_one = true;
                    set_calender_one_start_end_time(hour_diff_one,1);

                }
            });
            iv_previous_one.setOnClickListener(new View.OnClickListener() {
                /**
                 * The onClick function sets the start and end time of a calendar.
                 *
                 * @param view The view variable is a reference to the View object that was clicked.
                 */
                @Override
                public void onClick(View view) {
                    // right_one is not read by the shift. Leaving left_one false is what makes
                    // this call move the window 30 minutes later.
                    right_one = true;
                    set_calender_one_start_end_time(hour_diff_one,1);
                }
            });
            tv_fast_hour_one.setOnClickListener(new View.OnClickListener() {
                /**
                 * This function toggles the visibility of a layout based on the value of a tag.
                 *
                 * @param view The view parameter is the View object that was clicked. It represents
                 * the specific view or widget that triggered the onClick event.
                 */
                @Override
                public void onClick(View view) {
                    // Flips the tag between 0 and 1 and applies it, so repeated taps alternately
                    // open and close the picker panel.
                    if (layoutOneTAG == 0){
                        layoutOneTAG = 1;
                        layout_visibility(layoutOneTAG,layout_fast_hours_one);
                    }else {
                        layoutOneTAG = 0;
                        layout_visibility(layoutOneTAG,layout_fast_hours_one);
                    }
                }
            });
            numberPicker_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                /**
                 * This function handles the change of a value in a number picker and updates the UI
                 * accordingly.
                 *
                 * @param numberPicker The numberPicker parameter is the NumberPicker object that
                 * triggered the value change event.
                 * @param previous_value The previous_value parameter represents the previous value of the
                 * NumberPicker before it was changed.
                 * @param current_value The parameter "current_value" represents the current value of the
                 * NumberPicker.
                 */
                @Override
                public void onValueChange(NumberPicker numberPicker, int previous_value, int current_value) {
                    // Keeps the saved hours, the label and the progress bar in step with the
                    // picker.
                    fast_hour_one = current_value;
                    tv_fast_hour_one.setText(current_value+" "+getString(R.string.str_hours));
                    progressBar_one.setProgress(current_value);
                    // Example: moving from 1 to 3 gives 2, so an 8:00 to 9:00 AM window becomes
                    // 8:00 to 11:00 AM. Moving back from 3 to 2 gives -1 and the end returns to
                    // 10:00 AM.
                    hour_diff_one = current_value - previous_value;
                    set_calender_one_start_end_time(hour_diff_one,2);
                }
            });

            // ----- Two ------//
            iv_back_two.setOnClickListener(new View.OnClickListener() {
                /**
                 * This function moves the second fast window 30 minutes earlier when the button is
                 * clicked.
                 *
                 * @param view The view parameter is the View object that was clicked. It represents the
                 * specific view or widget that the user interacted with.
                 */
                @Override
                public void onClick(View view) {
                    // Marks the earlier direction; set_calender_two_start_end_time subtracts 30
                    // minutes from both ends and clears the flag.
                    left_two = true;
                    set_calender_two_start_end_time(hour_diff_two,1);
                }
            });
            iv_previous_two.setOnClickListener(new View.OnClickListener() {
                /**
                 * This method moves the second fast window 30 minutes later.
                 *
                 * @param view The view parameter is the View object that was clicked. It represents the
                 * specific view or widget that the user interacted with.
                 */
                @Override
                public void onClick(View view) {
                    // With left_two false, the shared shift adds 30 minutes to both ends of the
                    // second window.
                    right_two = true;
                    set_calender_two_start_end_time(hour_diff_two,1);
                }
            });
            tv_fast_hour_two.setOnClickListener(new View.OnClickListener() {
                /**
                 * This function toggles the visibility of a layout based on the value of a tag.
                 *
                 * @param view The view parameter is the View object that was clicked. It represents
                 * the specific view or widget that triggered the onClick event.
                 */
                @Override
                public void onClick(View view) {
                    // Same 0/1 toggle as the first window, applied to the second panel.
                    if (layoutTwoTAG == 0){
                        layoutTwoTAG = 1;
                        layout_visibility(layoutTwoTAG,layout_fast_hours_two);
                    }else {
                        layoutTwoTAG = 0;
                        layout_visibility(layoutTwoTAG,layout_fast_hours_two);
                    }
                }
            });
            numberPicker_two.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                /**
                 * This function updates the fast hour value and progress bar in response to a change in
                 * the number picker value.
                 *
                 * @param numberPicker The numberPicker parameter is the NumberPicker object that
                 * triggered the value change event.
                 * @param previous_value The previous_value parameter represents the previous value of the
                 * NumberPicker before it was changed.
                 * @param current_value The parameter "current_value" represents the current value of the
                 * NumberPicker.
                 */
                @Override
                public void onValueChange(NumberPicker numberPicker, int previous_value, int current_value) {
                    // fast_hour_two is what gets saved as FastHourSecond and picked as
                    // fasting_window on Wednesdays and Thursdays.
                    fast_hour_two = current_value;
                    tv_fast_hour_two.setText(current_value+" "+getString(R.string.str_hours));
                    progressBar_two.setProgress(current_value);
                    // Signed difference between the picker values; for example, 5 to 4 gives -1
                    // and pulls the second window's end back one hour.
                    hour_diff_two = current_value - previous_value;
                    set_calender_two_start_end_time(hour_diff_two,2);
                }
            });


            // ---- Three ------//
            iv_back_three.setOnClickListener(new View.OnClickListener() {
                /**
                 * This function moves the third fast window 30 minutes earlier.
                 *
                 * @param view The view parameter is a reference to the View object that was clicked.
                 * It represents the specific view or widget that the user interacted with.
                 */
                @Override
                public void onClick(View view) {
                    // Marks the earlier direction for the third window; the flag is reset inside
                    // the shift.
                    left_three = true;
                    set_calender_three_start_end_time(hour_diff_three,1);
                }
            });
            iv_previous_three.setOnClickListener(new View.OnClickListener() {
                /**
                 * This function moves the third fast window 30 minutes later.
                 *
                 * @param view The view parameter is the View object that was clicked. It represents the
                 * specific view or widget that the user interacted with.
                 */
                @Override
                public void onClick(View view) {
                    // With left_three false, the shared shift adds 30 minutes to both ends of the
                    // third window.
                    right_three = true;
                    set_calender_three_start_end_time(hour_diff_three,1);
                }
            });
            tv_fast_hour_three.setOnClickListener(new View.OnClickListener() {
                /**
                 * This function toggles the visibility of a layout based on the value of a tag.
                 *
                 * @param view The view parameter is the View object that was clicked. It represents the
                 * specific view or widget that triggered the onClick event.
                 */
                @Override
                public void onClick(View view) {
                    // Same 0/1 toggle, applied to the third panel.
                    if (layoutThreeTAG == 0){
                        layoutThreeTAG = 1;
                        layout_visibility(layoutThreeTAG,layout_fast_hours_three);
                    }else {
                        layoutThreeTAG = 0;
                        layout_visibility(layoutThreeTAG,layout_fast_hours_three);
                    }
                }
            });
            numberPicker_three.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                /**
                 * The function onValueChange updates the fast hour value and sets the difference between
                 * the previous and current values.
                 *
                 * @param numberPicker The numberPicker parameter is the NumberPicker object that
                 * triggered the onValueChange event. It is the picker that the user interacted with to
                 * change the value.
                 * @param previous_value The previous value selected on the NumberPicker.
                 * @param current_value The current value selected on the NumberPicker.
                 */
                @Override
                public void onValueChange(NumberPicker numberPicker, int previous_value, int current_value) {
                    // fast_hour_three is saved as FastHourThird and picked as fasting_window on
                    // Fridays and Saturdays.
                    fast_hour_three = current_value;
                    tv_fast_hour_three.setText(current_value+" "+getString(R.string.str_hours));
                    progressBar_three.setProgress(current_value);
                    // Example: moving from 2 to 6 gives 4, extending a 9:00 AM end to 1:00 PM
                    // while the start stays put.
                    hour_diff_three = current_value - previous_value;
                    set_calender_three_start_end_time(hour_diff_three,2);
                }
            });

        }catch (Exception e){
            // Logged only; listeners attached before the failure stay active.
            Log.d(Utils.TAG, getClass()+" : "+" setData Exception : "+e.getMessage());
        }
    }

    /**
     * The function initializes the context and data members of an activity in an Android
     * application.
     */
    private void initialization() {

        try {
            // Set first so that findViews, setData and the listeners can all use it.
            context = this;

            // Any exception here is ignored, which would leave mApp or Pref null for the steps
            // that follow.
            mApp = (App) getApplicationContext();
            Pref = new CustomSharedPreference(this);
        }catch (Exception e){

        }

    }

    /**
     * The function `addAlternateFastToFirebase` schedules the reminders and saves the alternate fast
     * plan to Firebase.
     */
    private void addAlternateFastToFirebase() {
        try {


            // cal ends up seven days after now and is saved as PlanEndDate.
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            cal.setTime(date);
            cal.add(Calendar.DATE, 7);  // number of days to add

            // Alarms and the reminder document are written before the plan document, using the
            // reminder hour and minute last computed by the set_calender methods.
            setAlterNative_Notification();

            SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH);

            // The weekday decides which window's hours become the current fasting window: Monday
            // or Tuesday uses the first, Wednesday or Thursday the second, Friday or Saturday the
            // third. Sunday matches no branch and leaves fasting_window as it was. "EEEE" uses
            // English day names whatever the default locale.
            if (simpleDateformat.format(new Date()).toUpperCase().equals("MONDAY") || simpleDateformat.format(new Date()).toUpperCase().equals("TUESDAY")){
                Pref.setintkeyvalue("fasting_window", fast_hour_one);
            }else if (simpleDateformat.format(new Date()).toUpperCase().equals("WEDNESDAY") || simpleDateformat.format(new Date()).toUpperCase().equals("THURSDAY")){
                Pref.setintkeyvalue("fasting_window", fast_hour_two);
            }else if (simpleDateformat.format(new Date()).toUpperCase().equals("FRIDAY") || simpleDateformat.format(new Date()).toUpperCase().equals("SATURDAY")){
                Pref.setintkeyvalue("fasting_window", fast_hour_three);
            }


            // Field names match those read back in setData. The FastTime values are the full start
            // dates, including the pinned weekday, not just the time of day.
            Map<String, Object> fast_updates = new HashMap<>();

            fast_updates.put("Days", DaysList);
            fast_updates.put("FastHourFirst", fast_hour_one);
            fast_updates.put("FastHourSecond", fast_hour_two);
            fast_updates.put("FastHourThird", fast_hour_three);
            fast_updates.put("FastTimeFirst", calendar_one_start.getTime());
            fast_updates.put("FastTimeSecond", calendar_two_start.getTime());
            fast_updates.put("FastTimeThird", calendar_three_start.getTime());
            fast_updates.put("PlanEndDate", cal.getTime());
            // Read from mApp.getFats_title(), which the plain save path set to alternatePlanName
            // just before this call.
            fast_updates.put("PlanType", mApp.getFats_title());
            // Each save marks this plan as ongoing; change_ongoingPlan then clears the flag on the
            // other plan.
            fast_updates.put("isOngoingPlan", true);
            fast_updates.put("setPlanDate", new Date());

            // Without a signed-in user, the plan is not written and no navigation happens,
            // although the alarms above were already registered.
            if (FirebaseAuth.getInstance().getCurrentUser() != null){

                // Cached ids from an earlier get_alternate_plan run; only the update path below
                // uses them.
                List<alternativeid > alternativeid = mApp.getAlternateFastIds();

                // No cached plan details means a new document with a generated id; the plan list
                // is then reloaded so the new id is known before the ongoing flag is switched.
                if (mApp.getPlanDetails() == null){
                    FirebaseFirestore.getInstance().collection("User_Data")
                            .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("AlternateDayPlan").document().set(fast_updates);
                    get_alternate_plan();

                } else {
                    // Existing plan: the document at mApp.getAlternatePlanId() is replaced in full
                    // with fast_updates.
                    FirebaseFirestore.getInstance().collection("User_Data")
                            .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("AlternateDayPlan").document(mApp.getAlternatePlanId()).set(fast_updates);
                    change_ongoingPlan(alternativeid);
                }
            }






        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": addAlternateFastToFirebase Exception :"+e.getMessage());
        }
    }

    /**
     * The function retrieves alternative plans from the Firebase database and stores their details
     * and IDs in two separate lists.
     */
    private void get_alternate_plan() {
        try {
            // Reads every alternate plan of the user. A failed or empty result leaves mApp's ids
            // as they were and does not navigate.
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("AlternateDayPlan")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {

                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()){

                                List< alternatePlanDetails> alternatePlanList = new ArrayList<>();
                                List<alternativeid > alternativeIdList = new ArrayList<>();

                                for (DocumentSnapshot document : task.getResult()){

                                    // Maps each document onto alternatePlanDetails by field name.
                                    alternatePlanDetails AlternatePlanDetails = document.toObject(alternatePlanDetails.class);
                                    alternatePlanList.add(AlternatePlanDetails);

                                    // Pairs the plan type with the document id so that
                                    // change_ongoingPlan can find the other plan.
                                    alternativeid alternativeId = new alternativeid(AlternatePlanDetails.getPlanType(),document.getId());
                                    alternativeIdList.add(alternativeId);
                                }
                                // Caches the fresh id list for later saves that take the update
                                // path.
                                mApp.setAlternateFastIds(alternativeIdList);
                                change_ongoingPlan(alternativeIdList);

                            }
                        }
                    }).addOnCanceledListener(new OnCanceledListener() {
                        @Override
                        public void onCanceled() {

                        }
                    });
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": get_alternate_plan  Exception :"+e.getMessage());
        }

    }

    /**
     * The function "change_ongoingPlan" modifies the value of a field in a Firestore document based
     * on a list of alternative IDs and navigates to a new activity.
     *
     * @param alternative_ids A list of alternative IDs.
     */
    private void change_ongoingPlan(List<alternativeid> alternative_ids) {
        try {
            // An empty list ends here without updating anything or navigating.
            if (alternative_ids != null & !alternative_ids.isEmpty()){
                // With exactly two plans, the one whose type equals the current title (ignoring
                // case) stays ongoing, and the other gets isOngoingPlan false. Example: for ids
                // [A, B] with the title equal to A's type, iter 0 matches and B's document is
                // updated. Any other count goes straight to the dashboard.
                if (alternative_ids.size() == 2){
                    for (int iter = 0; iter < alternative_ids.size(); iter ++){

                        if (mApp.getFats_title().toUpperCase().equals(alternative_ids.get(iter).getPlayType().toUpperCase())){
                            if (iter == 0){
                                FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("AlternateDayPlan")
                                        .document(alternative_ids.get(1).getId())
                                        .update("isOngoingPlan",false);
                                // moveHome is set to 1 before maindashboard is started.
                                Pref.setintkeyvalue("moveHome", 1);
                                context.startActivity(new Intent(context, maindashboard.class));
                                // Move
                            }else if (iter == 1){
                                // Match found at index 1, so the plan at index 0 is the one
                                // switched off.
                                FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("AlternateDayPlan")
                                        .document(alternative_ids.get(0).getId())
                                        .update("isOngoingPlan",false);
                                Pref.setintkeyvalue("moveHome", 1);
                                context.startActivity(new Intent(context, maindashboard.class));
                                // Move
                            }
                        }

                    }
                }else {
                    // One plan, or more than two, skips the flag change and only navigates.
                    Pref.setintkeyvalue("moveHome", 1);
                    context.startActivity(new Intent(context, maindashboard.class));
                }
            }


        }catch (Exception e){

        }
    }


    /**
     * The function `setAlterNative_Notification` sets alarms for different time intervals and
     * corresponding actions based on the provided times and dates.
     */
    private void setAlterNative_Notification() {
        try{
            // Clears all nine alarms before registering them again, so stale times from a previous
            // save do not linger.
            stop_notifications();

            //--- One ----//
            alarmCalenderOne = (Calendar) Calendar.getInstance().clone();
            if (reminderHourOne > 12){
                alarmCalenderOne.set(Calendar.HOUR,reminderHourOne - 12);
                alarmCalenderOne.set(Calendar.AM_PM,Calendar.PM);
            }else {
                alarmCalenderOne.set(Calendar.AM_PM,Calendar.AM);
                alarmCalenderOne.set(Calendar.HOUR,reminderHourOne);
            }
            alarmCalenderOne.set(Calendar.MINUTE,reminderMinuteOne);
            alarmCalenderOne.set(Calendar.SECOND,0);
            alarmCalenderOne.set(Calendar.MILLISECOND,0);
            Intent alertIntentOne = new Intent(alternateDayPlanActivity.this, AlarmReceiver.class);
            alertIntentOne.putExtra("requestCode", "1"); // This extra is used to differentiate the alarms
            // Request code 1 distinguishes this PendingIntent from the other eight, because
            // PendingIntent matching ignores extras. FLAG_UPDATE_CURRENT refreshes the extras if
            // one with this code already exists.
            pendingIntentOne = PendingIntent.getBroadcast(alternateDayPlanActivity.this, 1, alertIntentOne, PendingIntent.FLAG_IMMUTABLE |  PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManagerOne = (AlarmManager) Objects.requireNonNull(this).getSystemService(Context.ALARM_SERVICE);
            // Repeats every INTERVAL_DAY at the same clock time. If today's time has already
            // passed, AlarmManager delivers the first broadcast right away.
            alarmManagerOne.setRepeating(AlarmManager.RTC_WAKEUP,alarmCalenderOne.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntentOne);

            // -----!!!! BEFORE FIVE MINUTES DAY 1 !!!!----//
            alarmCalenderbeforefive_day1 = (Calendar) Calendar.getInstance().clone();
            if (reminderHourOne > 12){
                alarmCalenderbeforefive_day1.set(Calendar.HOUR,reminderHourOne - 12);
                alarmCalenderbeforefive_day1.set(Calendar.AM_PM,Calendar.PM);
            }else {
                alarmCalenderbeforefive_day1.set(Calendar.AM_PM,Calendar.AM);
                alarmCalenderbeforefive_day1.set(Calendar.HOUR,reminderHourOne);
            }
            // Five minutes earlier by minute arithmetic: minute 30 gives 25, and minute 0 gives
            // -5, which the lenient Calendar turns into minute 55 of the previous hour.
            alarmCalenderbeforefive_day1.set(Calendar.MINUTE,reminderMinuteOne - 5);
            alarmCalenderbeforefive_day1.set(Calendar.SECOND,0);
            alarmCalenderbeforefive_day1.set(Calendar.MILLISECOND,0);
            Intent alertIntentbeforefive_one = new Intent(alternateDayPlanActivity.this, AlarmReceiver.class);
            alertIntentbeforefive_one.putExtra("requestCode", "2"); // This extra is used to differentiate the alarms
            pendingIntentbeforefive_day1 = PendingIntent.getBroadcast(alternateDayPlanActivity.this, 2, alertIntentbeforefive_one, PendingIntent.FLAG_IMMUTABLE |  PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManagerbeforefive_day1 = (AlarmManager) Objects.requireNonNull(this).getSystemService(Context.ALARM_SERVICE);
            alarmManagerbeforefive_day1.setRepeating(AlarmManager.RTC_WAKEUP,alarmCalenderbeforefive_day1.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntentbeforefive_day1);


            // ----!!!! BEFORE ONE HOUR DAY 1 !!!!!----//
            alarmCalenderbeforehour_day1 = (Calendar) Calendar.getInstance().clone();
            if (reminderHourOne > 12){
                // One hour earlier. Hour 14 gives HOUR 1 with PM (13:00), and hour 13 gives HOUR 0
                // with PM (12:00). In the else branch, hour 8 gives HOUR 7 with AM, and hour 0
                // gives HOUR -1, which lenient arithmetic moves to 11 PM of the previous day.
                alarmCalenderbeforehour_day1.set(Calendar.HOUR,reminderHourOne - 13);
                alarmCalenderbeforehour_day1.set(Calendar.AM_PM,Calendar.PM);
            }else {
                alarmCalenderbeforehour_day1.set(Calendar.AM_PM,Calendar.AM);
                alarmCalenderbeforehour_day1.set(Calendar.HOUR,reminderHourOne-1);
            }
            alarmCalenderbeforehour_day1.set(Calendar.MINUTE,reminderMinuteOne);
            alarmCalenderbeforehour_day1.set(Calendar.SECOND,0);
            alarmCalenderbeforehour_day1.set(Calendar.MILLISECOND,0);
            Intent alertIntentbeforehour_one = new Intent(alternateDayPlanActivity.this, AlarmReceiver.class);
            alertIntentbeforehour_one.putExtra("requestCode", "3"); // This extra is used to differentiate the alarms
            // Request code 3, the last of the first window's three alarms.
            pendingIntentbeforehour_day1 = PendingIntent.getBroadcast(alternateDayPlanActivity.this, 3, alertIntentbeforehour_one, PendingIntent.FLAG_IMMUTABLE |  PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManagerbeforehour_day1 = (AlarmManager) Objects.requireNonNull(this).getSystemService(Context.ALARM_SERVICE);
            alarmManagerbeforehour_day1.setRepeating(AlarmManager.RTC_WAKEUP,alarmCalenderbeforehour_day1.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntentbeforehour_day1);



            //--- TWO ----//
            alarmCalenderTwo = (Calendar) Calendar.getInstance().clone();
            if (reminderHourTwo > 12){
                alarmCalenderTwo.set(Calendar.HOUR,reminderHourTwo - 12);
                alarmCalenderTwo.set(Calendar.AM_PM,Calendar.PM);
            }else {
                alarmCalenderTwo.set(Calendar.AM_PM,Calendar.AM);
                alarmCalenderTwo.set(Calendar.HOUR,reminderHourTwo);
            }
            alarmCalenderTwo.set(Calendar.MINUTE,reminderMinuteTwo);
            alarmCalenderTwo.set(Calendar.SECOND,0);
            alarmCalenderTwo.set(Calendar.MILLISECOND,0);
            Intent alertIntentTwo = new Intent(alternateDayPlanActivity.this, AlarmReceiver.class);
            alertIntentTwo.putExtra("requestCode", "4"); // This extra is used to differentiate the alarms
            pendingIntentTwo = PendingIntent.getBroadcast(alternateDayPlanActivity.this, 4, alertIntentTwo, PendingIntent.FLAG_IMMUTABLE |  PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManagerTwo = (AlarmManager) Objects.requireNonNull(this).getSystemService(Context.ALARM_SERVICE);
            alarmManagerTwo.setRepeating(AlarmManager.RTC_WAKEUP,alarmCalenderTwo.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntentTwo);


            // -----!!!! BEFORE FIVE MINUTES DAY 2 !!!!!----//
            alarmCalenderbeforefive_day2 = (Calendar) Calendar.getInstance().clone();
            if (reminderHourTwo > 12){
                alarmCalenderbeforefive_day2.set(Calendar.HOUR,reminderHourTwo - 12);
                alarmCalenderbeforefive_day2.set(Calendar.AM_PM,Calendar.PM);
            }else {
                alarmCalenderbeforefive_day2.set(Calendar.AM_PM,Calendar.AM);
                alarmCalenderbeforefive_day2.set(Calendar.HOUR,reminderHourTwo);
            }
            // Negative minutes roll back into the previous hour, as in the first window's
            // five-minute alarm.
            alarmCalenderbeforefive_day2.set(Calendar.MINUTE,reminderMinuteTwo - 5);
            alarmCalenderbeforefive_day2.set(Calendar.SECOND,0);
            alarmCalenderbeforefive_day2.set(Calendar.MILLISECOND,0);
            Intent alertIntentbeforefive_two = new Intent(alternateDayPlanActivity.this, AlarmReceiver.class);
            alertIntentbeforefive_two.putExtra("requestCode", "5"); // This extra is used to differentiate the alarms
            pendingIntentbeforefive_day2 = PendingIntent.getBroadcast(alternateDayPlanActivity.this, 5, alertIntentbeforefive_two, PendingIntent.FLAG_IMMUTABLE |  PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManagerbeforefive_day2 = (AlarmManager) Objects.requireNonNull(this).getSystemService(Context.ALARM_SERVICE);
            alarmManagerbeforefive_day2.setRepeating(AlarmManager.RTC_WAKEUP,alarmCalenderbeforefive_day2.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntentbeforefive_day2);



            // -----!!!! BEFORE ONE HOUR DAY 2 !!!!!----//
            alarmCalenderbeforehour_day2 = (Calendar) Calendar.getInstance().clone();
            if (reminderHourTwo > 12){
                // Subtracting 13 converts to the 12-hour field and goes back one hour in a single
                // step; for example, 20 gives HOUR 7 with PM, that is 19:00.
                alarmCalenderbeforehour_day2.set(Calendar.HOUR,reminderHourTwo - 13);
                alarmCalenderbeforehour_day2.set(Calendar.AM_PM,Calendar.PM);
            }else {
                alarmCalenderbeforehour_day2.set(Calendar.AM_PM,Calendar.AM);
                alarmCalenderbeforehour_day2.set(Calendar.HOUR,reminderHourTwo-1);
            }
            alarmCalenderbeforehour_day2.set(Calendar.MINUTE,reminderMinuteTwo);
            alarmCalenderbeforehour_day2.set(Calendar.SECOND,0);
            alarmCalenderbeforehour_day2.set(Calendar.MILLISECOND,0);
            Intent alertIntentbeforehour_two = new Intent(alternateDayPlanActivity.this, AlarmReceiver.class);
            alertIntentbeforehour_two.putExtra("requestCode", "6"); // This extra is used to differentiate the alarms
            pendingIntentbeforehour_day2 = PendingIntent.getBroadcast(alternateDayPlanActivity.this, 6, alertIntentbeforehour_two, PendingIntent.FLAG_IMMUTABLE |  PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManagerbeforehour_day2 = (AlarmManager) Objects.requireNonNull(this).getSystemService(Context.ALARM_SERVICE);
            alarmManagerbeforehour_day2.setRepeating(AlarmManager.RTC_WAKEUP,alarmCalenderbeforehour_day2.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntentbeforehour_day2);



            //--- THREE ----//
            alarmCalenderThree = (Calendar) Calendar.getInstance().clone();
            if (reminderHourThree > 12){
                alarmCalenderThree.set(Calendar.HOUR,reminderHourThree - 12);
                alarmCalenderThree.set(Calendar.AM_PM,Calendar.PM);
            }else {
                alarmCalenderThree.set(Calendar.AM_PM,Calendar.AM);
                alarmCalenderThree.set(Calendar.HOUR,reminderHourThree);
            }
            alarmCalenderThree.set(Calendar.MINUTE,reminderMinuteThree);
            alarmCalenderThree.set(Calendar.SECOND,0);
            alarmCalenderThree.set(Calendar.MILLISECOND,0);
            Intent alertIntentThree = new Intent(alternateDayPlanActivity.this, AlarmReceiver.class);
            alertIntentThree.putExtra("requestCode", "7"); // This extra is used to differentiate the alarms
            pendingIntentThree = PendingIntent.getBroadcast(alternateDayPlanActivity.this, 7, alertIntentThree, PendingIntent.FLAG_IMMUTABLE |  PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManagerThree = (AlarmManager) Objects.requireNonNull(this).getSystemService(Context.ALARM_SERVICE);
            alarmManagerThree.setRepeating(AlarmManager.RTC_WAKEUP,alarmCalenderThree.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntentThree);


            // -----!!!! BEFORE FIVE MINUTES DAY 3 !!!!!----//
            alarmCalenderbeforefive_day3 = (Calendar) Calendar.getInstance().clone();
            if (reminderHourThree > 12){
                alarmCalenderbeforefive_day3.set(Calendar.HOUR,reminderHourThree - 12);
                alarmCalenderbeforefive_day3.set(Calendar.AM_PM,Calendar.PM);
            }else {
                alarmCalenderbeforefive_day3.set(Calendar.AM_PM,Calendar.AM);
                alarmCalenderbeforefive_day3.set(Calendar.HOUR,reminderHourThree);
            }
            alarmCalenderbeforefive_day3.set(Calendar.MINUTE,reminderMinuteThree - 5);
            alarmCalenderbeforefive_day3.set(Calendar.SECOND,0);
            alarmCalenderbeforefive_day3.set(Calendar.MILLISECOND,0);
            Intent alertIntentbeforefive_three = new Intent(alternateDayPlanActivity.this, AlarmReceiver.class);
            alertIntentbeforefive_three.putExtra("requestCode", "8"); // This extra is used to differentiate the alarms
            pendingIntentbeforefive_day3 = PendingIntent.getBroadcast(alternateDayPlanActivity.this, 8, alertIntentbeforefive_three, PendingIntent.FLAG_IMMUTABLE |  PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManagerbeforefive_day3 = (AlarmManager) Objects.requireNonNull(this).getSystemService(Context.ALARM_SERVICE);
            alarmManagerbeforefive_day3.setRepeating(AlarmManager.RTC_WAKEUP,alarmCalenderbeforefive_day3.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntentbeforefive_day3);




            // -------!!!! BEFORE ONE HOUR DAY THREE !!!!-----//
            alarmCalenderbeforehour_day3 = (Calendar) Calendar.getInstance().clone();
            if (reminderHourThree > 12){
                // Example: reminderHourThree 18 gives HOUR 5 with PM, that is 17:00, one hour
                // before an 18:00 start.
                alarmCalenderbeforehour_day3.set(Calendar.HOUR,reminderHourThree - 13);
                alarmCalenderbeforehour_day3.set(Calendar.AM_PM,Calendar.PM);
            }else {
                alarmCalenderbeforehour_day3.set(Calendar.AM_PM,Calendar.AM);
                alarmCalenderbeforehour_day3.set(Calendar.HOUR,reminderHourThree-1);
            }
            alarmCalenderbeforehour_day3.set(Calendar.MINUTE,reminderMinuteThree);
            alarmCalenderbeforehour_day3.set(Calendar.SECOND,0);
            alarmCalenderbeforehour_day3.set(Calendar.MILLISECOND,0);
            Log.d(Utils.TAG, "alarmCalenderbeforehour_day3  : "+alarmCalenderbeforehour_day3.getTime());

            Intent alertIntentbeforehour_three = new Intent(alternateDayPlanActivity.this, AlarmReceiver.class);
            alertIntentbeforehour_three.putExtra("requestCode", "9"); // This extra is used to differentiate the alarms
            pendingIntentbeforehour_day3 = PendingIntent.getBroadcast(alternateDayPlanActivity.this, 9, alertIntentbeforehour_three, PendingIntent.FLAG_IMMUTABLE |  PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManagerbeforehour_day3 = (AlarmManager) Objects.requireNonNull(this).getSystemService(Context.ALARM_SERVICE);
            alarmManagerbeforehour_day3.setRepeating(AlarmManager.RTC_WAKEUP,alarmCalenderbeforehour_day3.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntentbeforehour_day3);

            String reminder_id ;

            // Uses the reminder id cached by setData's query for this plan type. When
            // Utils.check_null_string rejects it, a new reminder document is created below.
            if (alternatePlanName.equals("MWF")){
                reminder_id = mApp.getAlternateReminder_mwf();
            }else {
                reminder_id = mApp.getAlternateReminder_tts();
            }


            // The stored reminder times come from the start Calendars, weekday included, while the
            // alarms above use today's date.
            reminderDetails reminderDetails = new reminderDetails();
            reminderDetails.setReminderDateOne(calendar_one_start.getTime());
            reminderDetails.setReminderDateTwo(calendar_two_start.getTime());
            reminderDetails.setReminderDateThree(calendar_three_start.getTime());

            // ---- Reminder five minuted before --/

            Calendar cal_five_one = Calendar.getInstance();
            cal_five_one.setTime(calendar_one_start.getTime());
            cal_five_one.add(Calendar.MINUTE, -5);

            Calendar cal_five_two = Calendar.getInstance();
            cal_five_two.setTime(calendar_two_start.getTime());
            cal_five_two.add(Calendar.MINUTE, -5);

            Calendar cal_five_three = Calendar.getInstance();
            cal_five_three.setTime(calendar_three_start.getTime());
            cal_five_three.add(Calendar.MINUTE, -5);

            reminderDetails.setReminderDateFive_one(cal_five_one.getTime());
            reminderDetails.setReminderDateFive_two(cal_five_two.getTime());
            reminderDetails.setReminderDateFive_three(cal_five_three.getTime());


            // ---- Reminder before 1 hour ---//
            Calendar cal_1hour_one = Calendar.getInstance();
            cal_1hour_one.setTime(calendar_one_start.getTime());
            cal_1hour_one.add(Calendar.MINUTE, -60);

            Calendar cal_1hour_two = Calendar.getInstance();
            cal_1hour_two.setTime(calendar_two_start.getTime());
            cal_1hour_two.add(Calendar.MINUTE, -60);

            Calendar cal_1hour_three = Calendar.getInstance();
            cal_1hour_three.setTime(calendar_three_start.getTime());
            cal_1hour_three.add(Calendar.MINUTE, -60);

            reminderDetails.setReminderDateHour_one(cal_1hour_one.getTime());
            reminderDetails.setReminderDateHour_two(cal_1hour_two.getTime());
            reminderDetails.setReminderDateHour_three(cal_1hour_three.getTime());

            // Written with the same type that setData queries on, so the next visit finds this
            // document again.
            reminderDetails.setReminderType(doc_reminderType);
            // A known reminder id is overwritten; otherwise a new document with a generated id is
            // created.
            if (FirebaseAuth.getInstance().getCurrentUser() != null && Utils.check_null_string(reminder_id)) {
                FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("Reminders").document(reminder_id)
                        .set(reminderDetails);
            }else {
                FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("Reminders").document()
                        .set(reminderDetails);
            }

        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": setAlterNative_Notification Exception :"+e.getMessage());
        }
    }


    /**
     * The function `stop_notifications()` stops the notifications by canceling alarms associated with
     * the `AlarmReceiver` class.
     */
    private void stop_notifications(){
        try {
            // Rebuilds the PendingIntent for each request code from 1 to 9 with a bare
            // AlarmReceiver intent. Extras are not part of the match, so each one matches the
            // alarm registered with that code and cancels it.
            for (int iter = 1; iter <= 9; iter++) {
                Intent alertIntent = new Intent(this, AlarmReceiver.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, iter, alertIntent, PendingIntent.FLAG_IMMUTABLE |  PendingIntent.FLAG_UPDATE_CURRENT);
                ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            }
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+"stop_notifications : "+e.getMessage());
        }
    }


    /**
     * The function initializes and configures various views and components in a Java Android
     * application.
     */
    private void findViews() {
        try {

            txt_title = findViewById(R.id.txt_title);

            tv_save = findViewById(R.id.tv_save);
            tv_cancel = findViewById(R.id.tv_cancel);
            txt_pro = findViewById(R.id.txt_pro);

            tv_day_one = findViewById(R.id.tv_day_one);
            tv_fast_time_one = findViewById(R.id.tv_fast_time_one);
            tv_fast_hour_one = findViewById(R.id.tv_fast_hour_one);
            // Initial label for the one-hour default; setDataFromFirebase or the picker replaces
            // it.
            tv_fast_hour_one.setText(getString(R.string.str_1_hour));

            iv_back_one = findViewById(R.id.iv_back_one);
            iv_previous_one = findViewById(R.id.iv_previous_one);

            progressBar_one = findViewById(R.id.progressBar_one);
            // Progress 0 to 24 lines up with the picker's 1 to 24 range; progress starts at 1,
            // matching fast_hour_one.
            progressBar_one.setMax(24);
            progressBar_one.setMin(0);
            progressBar_one.setProgress(1);

            layout_fast_hours_one = findViewById(R.id.layout_fast_hours_one);
            // layoutOneTAG is 0 at this point, so the panel starts hidden.
            layout_visibility(layoutOneTAG,layout_fast_hours_one);

            numberPicker_one = findViewById(R.id.numberPicker_one);
            // A color with zero alpha makes the picker's divider lines invisible.
            Utils.changeDividerColor(numberPicker_one, Color.parseColor("#00ffffff"));
            // Fast length limited to 1 to 24 whole hours, starting at 1.
            numberPicker_one.setMinValue(1);
            numberPicker_one.setMaxValue(24);
            numberPicker_one.setValue(1);


            //----- Fast Layout two ----//
            tv_day_two = findViewById(R.id.tv_day_two);
            tv_fast_time_two = findViewById(R.id.tv_fast_time_two);
            tv_fast_hour_two = findViewById(R.id.tv_fast_hour_two);
            // Same starting label, progress and hidden panel for the second window.
            tv_fast_hour_two.setText(getString(R.string.str_1_hour));

            iv_back_two = findViewById(R.id.iv_back_two);
            iv_previous_two = findViewById(R.id.iv_previous_two);

            progressBar_two = findViewById(R.id.progressBar_two);
            progressBar_two.setMax(24);
            progressBar_two.setMin(0);
            progressBar_two.setProgress(1);

            layout_fast_hours_two = findViewById(R.id.layout_fast_hours_two);
            layout_visibility(layoutTwoTAG,layout_fast_hours_two);

            numberPicker_two = findViewById(R.id.numberPicker_two);
            Utils.changeDividerColor(numberPicker_two, Color.parseColor("#00ffffff"));
            numberPicker_two.setMinValue(1);
            numberPicker_two.setMaxValue(24);
            numberPicker_two.setValue(1);

            //---- Fast Layout three --//
            tv_day_three = findViewById(R.id.tv_day_three);
            tv_fast_time_three = findViewById(R.id.tv_fast_time_three);
            tv_fast_hour_three = findViewById(R.id.tv_fast_hour_three);
            // Same starting label, progress and hidden panel for the third window.
            tv_fast_hour_three.setText(getString(R.string.str_1_hour));

            iv_back_three = findViewById(R.id.iv_back_three);
            iv_previous_three = findViewById(R.id.iv_previous_three);

            progressBar_three = findViewById(R.id.progressBar_three);
            progressBar_three.setMax(24);
            progressBar_three.setMin(0);
            progressBar_three.setProgress(1);

            layout_fast_hours_three = findViewById(R.id.layout_fast_hours_three);
            layout_visibility(layoutThreeTAG,layout_fast_hours_three);

            numberPicker_three = findViewById(R.id.numberPicker_three);
            Utils.changeDividerColor(numberPicker_three, Color.parseColor("#00ffffff"));
            numberPicker_three.setMinValue(1);
            numberPicker_three.setMaxValue(24);
            numberPicker_three.setValue(1);

            // alternatePlanName is set here, so any use of it in setData depends on findViews
            // running first.
            alternatePlanName = mApp.getFats_title();

            // Uses a smaller title size whenever the save label is longer than four characters.
            if (tv_save.getText().length() > 4){
                txt_title.setTextSize(15);
            }

        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": findViews Exception :"+e.getMessage());
        }
    }


    /**
     * The function `setDetails()` sets the details of a plan based on the plan name and updates the
     * UI accordingly.
     */
    private void setDetails() {
        try {
            // Saved details take precedence: days come from the stored list and labels from its
            // PlanType. Without saved details, the current plan title chooses the defaults.
            if (mApp.getPlanDetails() != null){
                if (mApp.getPlanDetails().getPlanType().equals("MWF")){
                    DaysList = new ArrayList<>();
                    DaysList = mApp.getPlanDetails().getDays();

                    tv_day_one.setText(getString(R.string.str_monday));
                    tv_day_two.setText(getString(R.string.str_wednesday));
                    tv_day_three.setText(getString(R.string.str_friday));

                    // Fills the range texts, hour labels, pickers, progress bars and the six
                    // calendars from the saved details.
                    setDataFromFirebase();

                }else {
                    DaysList = new ArrayList<>();
                    DaysList = mApp.getPlanDetails().getDays();

                    tv_day_one.setText(getString(R.string.str_tuesday));
                    tv_day_two.setText(getString(R.string.str_thursday));
                    tv_day_three.setText(getString(R.string.str_saturday));

                    setDataFromFirebase();
                }

            }else {

                if (mApp.getFats_title().equals("MWF")){
                    DaysList = new ArrayList<>();
                    // 2, 4 and 6 equal Calendar.MONDAY, WEDNESDAY and FRIDAY, matching the labels
                    // set below.
                    DaysList.add(2);
                    DaysList.add(4);
                    DaysList.add(6);

                    tv_day_one.setText(getString(R.string.str_monday));
                    tv_day_two.setText(getString(R.string.str_wednesday));
                    tv_day_three.setText(getString(R.string.str_friday));

                }else {
                    DaysList = new ArrayList<>();
                    // 3, 5 and 7 equal Calendar.TUESDAY, THURSDAY and SATURDAY, matching the
                    // labels set below.
                    DaysList.add(3);
                    DaysList.add(5);
                    DaysList.add(7);

                    tv_day_one.setText(getString(R.string.str_tuesday));
                    tv_day_two.setText(getString(R.string.str_thursday));
                    tv_day_three.setText(getString(R.string.str_saturday));

                }
            }

        }catch (Exception e){

        }
    }


    /**
     * The function `setDataFromFirebase()` fills the views and the start and end calendars from the
     * saved plan details.
     */
    private void setDataFromFirebase() {
        try {

            // Each range runs from the saved start to Utils.get_EndData of that start and its hour
            // count, both formatted with Utils.df_1.
            tv_fast_time_one.setText(Utils.df_1.format(mApp.getPlanDetails().getFastTimeFirst())+" - "
                    +Utils.df_1.format(Utils.get_EndData(mApp.getPlanDetails().getFastTimeFirst(),mApp.getPlanDetails().getFastHourFirst())));
            tv_fast_time_two.setText(Utils.df_1.format(mApp.getPlanDetails().getFastTimeSecond())+" - "
                    +Utils.df_1.format(Utils.get_EndData(mApp.getPlanDetails().getFastTimeSecond(),mApp.getPlanDetails().getFastHourSecond())));
            tv_fast_time_three.setText(Utils.df_1.format(mApp.getPlanDetails().getFastTimeThird())+" - "
                    +Utils.df_1.format(Utils.get_EndData(mApp.getPlanDetails().getFastTimeThird(),mApp.getPlanDetails().getFastHourThird())));

            tv_fast_hour_one.setText(mApp.getPlanDetails().getFastHourFirst()+" "+getString(R.string.str_hour));
            tv_fast_hour_two.setText(mApp.getPlanDetails().getFastHourSecond()+" "+getString(R.string.str_hour));
            tv_fast_hour_three.setText(mApp.getPlanDetails().getFastHourThird()+" "+getString(R.string.str_hour));


            // Pickers, labels and progress bars all take the saved hour counts, so the display
            // matches the stored plan.
            numberPicker_one.setValue(mApp.getPlanDetails().getFastHourFirst());
            numberPicker_two.setValue(mApp.getPlanDetails().getFastHourSecond());
            numberPicker_three.setValue(mApp.getPlanDetails().getFastHourThird());

            progressBar_one.setProgress(mApp.getPlanDetails().getFastHourFirst());
            progressBar_two.setProgress(mApp.getPlanDetails().getFastHourSecond());
            progressBar_three.setProgress(mApp.getPlanDetails().getFastHourThird());

            // Rebuilds the start in the current week: the hour from "KK" (0 to 11), the minute
            // from "mm" and the half of the day from "a", then pins the weekday. Example: a saved
            // 14:30 gives "02", "30" and "PM", so HOUR 2, MINUTE 30, PM.
            calendar_one_start = Calendar.getInstance();
            calendar_one_start.set(Calendar.HOUR,Integer.parseInt(new SimpleDateFormat("KK").format(mApp.getPlanDetails().getFastTimeFirst())));
            calendar_one_start.set(Calendar.MINUTE,Integer.parseInt(new SimpleDateFormat("mm").format(mApp.getPlanDetails().getFastTimeFirst())));
            calendar_one_start.set(Calendar.SECOND,0);
            // Any marker other than "am" after lowercasing is treated as PM.
            if (new SimpleDateFormat("a").format(mApp.getPlanDetails().getFastTimeFirst()).toLowerCase().equals("am")) {
                calendar_one_start.set(Calendar.AM_PM, Calendar.AM);
            }else {
                calendar_one_start.set(Calendar.AM_PM, Calendar.PM);
            }
            // Weekday comes from the current plan title, not from the saved date, so the window is
            // moved onto this week's Monday or Tuesday.
            if (mApp.getFats_title().equals("MWF")){
                calendar_one_start.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
            }else {
                calendar_one_start.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
            }

            // The end is derived the same way from Utils.get_EndData of the saved start and hours.
            calender_one_end = Calendar.getInstance();
            calender_one_end.set(Calendar.HOUR,Integer.parseInt(new SimpleDateFormat("KK").format(Utils.get_EndData(mApp.getPlanDetails().getFastTimeFirst(),mApp.getPlanDetails().getFastHourFirst()))));
            calender_one_end.set(Calendar.MINUTE,Integer.parseInt(new SimpleDateFormat("mm").format(Utils.get_EndData(mApp.getPlanDetails().getFastTimeFirst(),mApp.getPlanDetails().getFastHourFirst()))));
            calender_one_end.set(Calendar.SECOND,0);
            // This AM setting is provisional; the marker check below replaces it.
            calender_one_end.set(Calendar.AM_PM, Calendar.AM);
            if (new SimpleDateFormat("a").format(Utils.get_EndData(mApp.getPlanDetails().getFastTimeFirst(),mApp.getPlanDetails().getFastHourFirst())).toLowerCase().equals("am")) {
                calender_one_end.set(Calendar.AM_PM, Calendar.AM);
            }else {
                calender_one_end.set(Calendar.AM_PM, Calendar.PM);
            }
            if (mApp.getFats_title().equals("MWF")){
                calender_one_end.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
            }else {
                calender_one_end.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
            }



            // Same rebuild for the second window, pinned to Wednesday or Thursday.
            calendar_two_start = Calendar.getInstance();
            calendar_two_start.set(Calendar.HOUR,Integer.parseInt(new SimpleDateFormat("KK").format(mApp.getPlanDetails().getFastTimeSecond())));
            calendar_two_start.set(Calendar.MINUTE,Integer.parseInt(new SimpleDateFormat("mm").format(mApp.getPlanDetails().getFastTimeSecond())));
            calendar_two_start.set(Calendar.SECOND,0);
            if (new SimpleDateFormat("a").format(mApp.getPlanDetails().getFastTimeSecond()).toLowerCase().equals("am")) {
                calendar_two_start.set(Calendar.AM_PM, Calendar.AM);
            }else {
                calendar_two_start.set(Calendar.AM_PM, Calendar.PM);
            }
            if (mApp.getFats_title().equals("MWF")){
                calendar_two_start.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
            }else {
                calendar_two_start.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY);
            }

            // Second window's end, from Utils.get_EndData of FastTimeSecond and FastHourSecond.
            calender_two_end = Calendar.getInstance();
            calender_two_end.set(Calendar.HOUR,Integer.parseInt(new SimpleDateFormat("KK").format(Utils.get_EndData(mApp.getPlanDetails().getFastTimeSecond(),mApp.getPlanDetails().getFastHourSecond()))));
            calender_two_end.set(Calendar.MINUTE,Integer.parseInt(new SimpleDateFormat("mm").format(Utils.get_EndData(mApp.getPlanDetails().getFastTimeSecond(),mApp.getPlanDetails().getFastHourSecond()))));
            calender_two_end.set(Calendar.SECOND,0);
            if (new SimpleDateFormat("a").format(Utils.get_EndData(mApp.getPlanDetails().getFastTimeSecond(),mApp.getPlanDetails().getFastHourSecond())).toLowerCase().equals("am")) {
                calender_two_end.set(Calendar.AM_PM, Calendar.AM);
            }else {
                calender_two_end.set(Calendar.AM_PM, Calendar.PM);
            }
            if (mApp.getFats_title().equals("MWF")){
                calender_two_end.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
            }else {
                calender_two_end.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY);
            }



            // Same rebuild for the third window, pinned to Friday or Saturday.
            calendar_three_start = Calendar.getInstance();
            calendar_three_start.set(Calendar.HOUR,Integer.parseInt(new SimpleDateFormat("KK").format(mApp.getPlanDetails().getFastTimeThird())));
            calendar_three_start.set(Calendar.MINUTE,Integer.parseInt(new SimpleDateFormat("mm").format(mApp.getPlanDetails().getFastTimeThird())));
            calendar_three_start.set(Calendar.SECOND,0);
            if (new SimpleDateFormat("a").format(mApp.getPlanDetails().getFastTimeThird()).toLowerCase().equals("am")) {
                calendar_three_start.set(Calendar.AM_PM, Calendar.AM);
            }else {
                calendar_three_start.set(Calendar.AM_PM, Calendar.PM);
            }
            if (mApp.getFats_title().equals("MWF")){
                calendar_three_start.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
            }else {
                calendar_three_start.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
            }

            // Third window's end, from Utils.get_EndData of FastTimeThird and FastHourThird.
            calender_three_end = Calendar.getInstance();
            calender_three_end.set(Calendar.HOUR,Integer.parseInt(new SimpleDateFormat("KK").format(Utils.get_EndData(mApp.getPlanDetails().getFastTimeThird(),mApp.getPlanDetails().getFastHourThird()))));
            calender_three_end.set(Calendar.MINUTE,Integer.parseInt(new SimpleDateFormat("mm").format(Utils.get_EndData(mApp.getPlanDetails().getFastTimeThird(),mApp.getPlanDetails().getFastHourThird()))));
            calender_three_end.set(Calendar.SECOND,0);
            if (new SimpleDateFormat("a").format(Utils.get_EndData(mApp.getPlanDetails().getFastTimeThird(),mApp.getPlanDetails().getFastHourThird())).toLowerCase().equals("am")) {
                calender_three_end.set(Calendar.AM_PM, Calendar.AM);
            }else {
                calender_three_end.set(Calendar.AM_PM, Calendar.PM);
            }
            if (mApp.getFats_title().equals("MWF")){
                calender_three_end.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
            }else {
                calender_three_end.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
            }






        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": "+"setDataFromFirebase : "+ e.getMessage());
        }
    }


    /**
     * The function sets the start and end time for a calendar based on the given difference in hours.
     *
     * @param hour_diff The number of hours added to the end time when sec_tag is neither 0 nor 1.
     * @param sec_tag 0 resets the window to the default times, 1 shifts it by 30 minutes, any other
     * value extends the end time by hour_diff.
     */
    private void set_calender_one_start_end_time(int hour_diff,int sec_tag) {

        try {

            // sec_tag 0 builds a fresh one-hour window, 8:00 to 9:00 AM, on Monday for "MWF" or
            // Tuesday otherwise.
            if (sec_tag == 0){
                calendar_one_start = Calendar.getInstance();
                calendar_one_start.set(Calendar.HOUR,8);
                calendar_one_start.set(Calendar.MINUTE,0);
                calendar_one_start.set(Calendar.SECOND,0);
                calendar_one_start.set(Calendar.AM_PM,Calendar.AM);
                if (mApp.getFats_title().equals("MWF")){
                    calendar_one_start.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
                }else {
                    calendar_one_start.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
                }


                calender_one_end = Calendar.getInstance();
                calender_one_end.set(Calendar.HOUR,9);
                calender_one_end.set(Calendar.MINUTE,0);
                calender_one_end.set(Calendar.SECOND,0);
                calender_one_end.set(Calendar.AM_PM,Calendar.AM);
                if (mApp.getFats_title().equals("MWF")){
                    calender_one_end.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
                }else {
                    calender_one_end.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
                }
            }else if (sec_tag == 1){

                // Both ends move by the same amount, so the window keeps its length.
                if (left_one){
                    calendar_one_start.add(Calendar.MINUTE,-30);
                    calender_one_end.add(Calendar.MINUTE,-30);

                    // Re-pinning the weekday after add keeps the window on its day. A Monday start
                    // at 11:45 PM moved forward becomes 12:15 AM Tuesday, and DAY_OF_WEEK brings
                    // it back to 12:15 AM Monday.
                    if (mApp.getFats_title().equals("MWF")){
                        calendar_one_start.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
                    }else {
                        calendar_one_start.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
                    }
                    if (mApp.getFats_title().equals("MWF")){
                        calender_one_end.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
                    }else {
                        calender_one_end.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
                    }

                    // Clears both flags so the next shift defaults to forward unless left_one is
                    // set again.
                    left_one = false;
                    right_one = false;

                }else {
                    calendar_one_start.add(Calendar.MINUTE,30);
                    calender_one_end.add(Calendar.MINUTE,30);

                    if (mApp.getFats_title().equals("MWF")){
                        calendar_one_start.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
                    }else {
                        calendar_one_start.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
                    }
                    if (mApp.getFats_title().equals("MWF")){
                        calender_one_end.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
                    }else {
                        calender_one_end.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
                    }

                    left_one = false;
                    right_one = false;
                }

            }else {

                // Any other sec_tag moves only the end, so the window's length changes by
                // hour_diff hours; for example, -1 turns a 9:00 AM end into 8:00 AM.
                calender_one_end.add(Calendar.HOUR,hour_diff);

                if (mApp.getFats_title().equals("MWF")){
                    calendar_one_start.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
                }else {
                    calendar_one_start.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
                }
                if (mApp.getFats_title().equals("MWF")){
                    calender_one_end.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
                }else {
                    calender_one_end.set(Calendar.DAY_OF_WEEK,Calendar.TUESDAY);
                }

            }

            // 12-hour display, for example "08:00 AM - 09:00 AM".
            DateFormat date1= new SimpleDateFormat("hh:mm a");
            DateFormat date2= new SimpleDateFormat("hh:mm a");
            fast_time_one = date1.format(calendar_one_start.getTime())+" - "+date2.format(calender_one_end.getTime());

            // "HH" yields the hour of the day, 0 to 23, and "mm" yields 0 to 59.
            reminderHourOne = Integer.parseInt(dateFormatHour.format(calendar_one_start.getTime()));
            reminderMinuteOne = Integer.parseInt(dateFormatMinute.format(calendar_one_start.getTime()));

            // The label is updated last, only if no earlier step threw.
            tv_fast_time_one.setText(fast_time_one);

        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": "+ "set_calender_one_start_end_time Exception : "+ e.getMessage());
        }
    }

    /**
     * The function sets the start and end time for a calendar event based on the given difference in
     * hours.
     *
     * @param hour_diff The number of hours added to the end time when sec_tag is neither 0 nor 1.
     * @param sec_tag 0 resets the window to the default times, 1 shifts it by 30 minutes, any other
     * value extends the end time by hour_diff.
     */
    private void set_calender_two_start_end_time(int hour_diff,int sec_tag) {
        try {
            // Default 8:00 to 9:00 AM on Wednesday for "MWF" or Thursday otherwise.
            if (sec_tag == 0){
                calendar_two_start = Calendar.getInstance();
                calendar_two_start.set(Calendar.HOUR,8);
                calendar_two_start.set(Calendar.MINUTE,0);
                calendar_two_start.set(Calendar.SECOND,0);
                calendar_two_start.set(Calendar.AM_PM,Calendar.AM);
                if (mApp.getFats_title().equals("MWF")){
                    calendar_two_start.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
                }else {
                    calendar_two_start.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY);
                }


                calender_two_end = Calendar.getInstance();
                calender_two_end.set(Calendar.HOUR,9);
                calender_two_end.set(Calendar.MINUTE,0);
                calender_two_end.set(Calendar.SECOND,0);
                calender_two_end.set(Calendar.AM_PM,Calendar.AM);
                if (mApp.getFats_title().equals("MWF")){
                    calender_two_end.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
                }else {
                    calender_two_end.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY);
                }
            }else if (sec_tag == 1){

                // Moves both ends 30 minutes earlier; for example, 8:00 to 9:00 becomes 7:30 to
                // 8:30.
                if (left_two){
                    calendar_two_start.add(Calendar.MINUTE,-30);
                    calender_two_end.add(Calendar.MINUTE,-30);

                    if (mApp.getFats_title().equals("MWF")){
                        calendar_two_start.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
                    }else {
                        calendar_two_start.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY);
                    }
                    if (mApp.getFats_title().equals("MWF")){
                        calender_two_end.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
                    }else {
                        calender_two_end.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY);
                    }
                    left_two = false;
                    right_two = false;

                }else {
                    // Moves both ends 30 minutes later. The weekday re-pin below undoes any
                    // crossing into the next day.
                    calendar_two_start.add(Calendar.MINUTE,30);
                    calender_two_end.add(Calendar.MINUTE,30);

                    if (mApp.getFats_title().equals("MWF")){
                        calendar_two_start.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
                    }else {
                        calendar_two_start.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY);
                    }
                    if (mApp.getFats_title().equals("MWF")){
                        calender_two_end.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
                    }else {
                        calender_two_end.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY);
                    }
                    left_two = false;
                    right_two = false;
                }

            }else {

                // Only the end changes, by the picker difference.
                calender_two_end.add(Calendar.HOUR,hour_diff);

                if (mApp.getFats_title().equals("MWF")){
                    calendar_two_start.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
                }else {
                    calendar_two_start.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY);
                }
                if (mApp.getFats_title().equals("MWF")){
                    calender_two_end.set(Calendar.DAY_OF_WEEK,Calendar.WEDNESDAY);
                }else {
                    calender_two_end.set(Calendar.DAY_OF_WEEK,Calendar.THURSDAY);
                }

            }
            // Rebuilds the range text and the reminder hour and minute used by alarms 4 to 6.
            DateFormat date1= new SimpleDateFormat("hh:mm a");
            DateFormat date2= new SimpleDateFormat("hh:mm a");
            fast_time_two = date1.format(calendar_two_start.getTime())+" - "+date2.format(calender_two_end.getTime());


            reminderHourTwo = Integer.parseInt(dateFormatHour.format(calendar_two_start.getTime()));
            reminderMinuteTwo = Integer.parseInt(dateFormatMinute.format(calendar_two_start.getTime()));

            tv_fast_time_two.setText(fast_time_two);

        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": "+ "set_calender_two_start_end_time : "+ e.getMessage());
        }
    }

    /**
     * The function sets the start and end time of a calendar event based on the given difference in
     * hours.
     *
     * @param hour_diff The number of hours added to the end time when sec_tag is neither 0 nor 1.
     * @param sec_tag 0 resets the window to the default times, 1 shifts it by 30 minutes, any other
     * value extends the end time by hour_diff.
     */
    private void set_calender_three_start_end_time(int hour_diff, int sec_tag) {
        try {
            // Default 8:00 to 9:00 AM on Friday for "MWF" or Saturday otherwise.
            if (sec_tag == 0){
                calendar_three_start = Calendar.getInstance();
                calendar_three_start.set(Calendar.HOUR,8);
                calendar_three_start.set(Calendar.MINUTE,0);
                calendar_three_start.set(Calendar.SECOND,0);
                calendar_three_start.set(Calendar.AM_PM,Calendar.AM);
                if (mApp.getFats_title().equals("MWF")){
                    calendar_three_start.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
                }else {
                    calendar_three_start.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
                }

                calender_three_end = Calendar.getInstance();
                calender_three_end.set(Calendar.HOUR,9);
                calender_three_end.set(Calendar.MINUTE,0);
                calender_three_end.set(Calendar.SECOND,0);
                calender_three_end.set(Calendar.AM_PM,Calendar.AM);
                if (mApp.getFats_title().equals("MWF")){
                    calender_three_end.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
                }else {
                    calender_three_end.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
                }
                Log.d(Utils.TAG, "onCreate: "+calender_three_end.getTime());

            }else if (sec_tag == 1){

                // Moves both ends 30 minutes earlier; crossing back past midnight is undone by
                // re-pinning the weekday.
                if (left_three){
                    calendar_three_start.add(Calendar.MINUTE,-30);
                    calender_three_end.add(Calendar.MINUTE,-30);

                    if (mApp.getFats_title().equals("MWF")){
                        calendar_three_start.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
                    }else {
                        calendar_three_start.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
                    }
                    if (mApp.getFats_title().equals("MWF")){
                        calender_three_end.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
                    }else {
                        calender_three_end.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
                    }
                    left_three = false;
                    right_three = false;

                }else {
                    // Moves both ends 30 minutes later, keeping the length.
                    calendar_three_start.add(Calendar.MINUTE,30);
                    calender_three_end.add(Calendar.MINUTE,30);

                    if (mApp.getFats_title().equals("MWF")){
                        calendar_three_start.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
                    }else {
                        calendar_three_start.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
                    }
                    if (mApp.getFats_title().equals("MWF")){
                        calender_three_end.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
                    }else {
                        calender_three_end.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
                    }
                    left_three = false;
                    right_three = false;
                }

            }else {

                // Only the end changes; for example, hour_diff 3 turns a 9:00 AM end into 12:00
                // PM.
                calender_three_end.add(Calendar.HOUR,hour_diff);

                if (mApp.getFats_title().equals("MWF")){
                    calendar_three_start.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
                }else {
                    calendar_three_start.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
                }
                if (mApp.getFats_title().equals("MWF")){
                    calender_three_end.set(Calendar.DAY_OF_WEEK,Calendar.FRIDAY);
                }else {
                    calender_three_end.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);
                }

            }
            DateFormat date1= new SimpleDateFormat("hh:mm a");
            DateFormat date2= new SimpleDateFormat("hh:mm a");
            // The range text and the reminder hour and minute below feed the third window's label
            // and alarms 7 to 9.
            fast_time_three = date1.format(calendar_three_start.getTime())+" - "+date2.format(calender_three_end.getTime());

            reminderHourThree = Integer.parseInt(dateFormatHour.format(calendar_three_start.getTime()));
            reminderMinuteThree = Integer.parseInt(dateFormatMinute.format(calendar_three_start.getTime()));
            tv_fast_time_three.setText(fast_time_three);

        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": CHECK "+ "set_calender_three_start_end_time : "+ e.getMessage());
        }
    }


    /**
     * The `layout_visibility` function sets the visibility of a `RelativeLayout` based on the value
     * passed as `layoutOneTAG`.
     *
     * @param layoutOneTAG The parameter `layoutOneTAG` is an integer that determines the visibility of
     * the `RelativeLayout`. If `layoutOneTAG` is equal to 0, the layout will be set to `View.GONE`
     * (not visible), otherwise, it will be set to `View.VISIBLE`
     * @param layout The "layout" parameter is a RelativeLayout object that represents the layout you
     * want to change the visibility of.
     */
    private void layout_visibility(int layoutOneTAG, RelativeLayout layout) {
        // 0 hides the panel and removes it from layout; any other value shows it.
        if (layoutOneTAG == 0){
            layout.setVisibility(View.GONE);
        }else {
            layout.setVisibility(View.VISIBLE);
        }
    }
}
