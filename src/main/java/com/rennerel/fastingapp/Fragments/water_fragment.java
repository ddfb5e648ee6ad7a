/*
 * Shows the user's daily water intake as a progress wheel and lets each plus or minus tap add or
 * remove one glass (0.25 L) or bottle (0.5 L). The goal, unit and container choice are kept in
 * shared preferences. Today's intake lives under the "Watertap" key. Every tap writes it to a
 * per-day Firestore document, and each resume reads it back, after which the wheel, the labels and
 * both home screen widgets are redrawn. onCreateView runs initialization, findViews and setData in
 * that order, because the later steps use the preference, context and database fields the first
 * one sets. A goal dialog edits the settings through shared working fields that reach preferences
 * only on save, and a one-time setup schedules the drink reminders through the reminder database
 * and alarms.
 */
package com.rennerel.fastingapp.Fragments;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.Activities.waterSettingActivity;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.Reminder;
import com.rennerel.fastingapp.Database.ReminderDatabase;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Reminder_view.DateAndTimeUtil;
import com.rennerel.fastingapp.Reminder_view.Reminder_water;
import com.rennerel.fastingapp.Reminder_view.WaterAlarmReceiver;
import com.rennerel.fastingapp.Utils.AlarmUtil;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.progressWheel.ProgressWheelwater;
import com.rennerel.fastingapp.Utils.startPointSeekBar.StartPointSeekBar;
import com.rennerel.fastingapp.know_it_class;
import com.rennerel.fastingapp.widgets.WaterIntakeWidgetsProvider;
import com.rennerel.fastingapp.widgets.WaterWidgetsSquareProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Serves as the single click listener for the water card. The settings dialog views and the guide
 * builder are kept as fields so the dialog listeners and the guide's dismiss chain can reach them.
 */
public class water_fragment extends Fragment implements View.OnClickListener {
    private  ImageView iv_plus, iv_minus;
    private RelativeLayout rl_water_label, rl_bottle, rl_cup, layout_screenshot;
    /**
     * Reused across every guide step: set_instruction changes its target and title on each dismiss
     * and builds a new GuideView from it.
     */
    GuideView.Builder builder;
    GuideView mGuideView;
    private TextView  txt_save, txt_cancel, txt_water_cup, txt_water_label, txt_water_percentage, txt_water_reminder;
    /**
     * Holds all water state, in liters unless the key says otherwise: "Watertap" is today's
     * intake, "unitWaterLiter" the goal, "unitWater" the goal in the chosen unit, "watersizeValue"
     * the container count, "currentValue" the raw seek bar goal, "per" the last percentage and
     * "oldDate" the day the values belong to.
     */
    private CustomSharedPreference Pref;
    private ProgressWheelwater progressWheel_water;
    private Context context;
    private ReminderDatabase database;
    private TextView txt_unitval, txt_bottleval, txt_liter,  txt_ounce, txt_cup, txt_restore;
    StartPointSeekBar seekBar;
    /**
     * Bold for the selected unit label and book weight for the other two, both loaded once in
     * initialization.
     */
    private Typeface selected_text, unselected_text;
    ImageView iv_bottle_selected, iv_glass_selected;

    private App mApp;
    private FirebaseAuth mAuth;
    private FirebaseUser mUser;
    private FirebaseFirestore db;

    //Shared preference list value
    int glasses = 0;
    /**
     * These are the dialog's working copies, together with glasses. set_refreshData and
     * open_waterDialog load them, and the seek bar and the unit and container taps change them.
     * value is the goal in liters rounded down to whole containers, for example "2.25" for a seek
     * value of 2.37 with glasses.
     */
    String value = "";
    String watersize="";
    String wunit= "";
    String unitWater="" ;
    /**
     * Float copy of the goal used for the container division; the handlers shadow it with a local
     * of the same name when converting units.
     */
    float dailyWaterIntake ;
    /**
     * Raw seek bar goal in liters before rounding to containers; set_savePreferences stores
     * nothing while it is 0.
     */
    private double currentValue;

    /**
     * Today's date in two formats: dd/MM/yyyy is compared with the "oldDate" preference, and
     * yyyy-MM-dd names the day's Firestore document. Both are recomputed in setData and
     * set_refreshData, so a fragment kept past midnight picks up the new day on resume.
     */
    private String current_string = "", firebase_string = "";

    /**
     * Parallel lists filled in query order by check_waterTrigger: entry n of the IDs is the
     * document ID of story n. Both are handed to App.
     */
    private List<String> storiesIDs;
    private List<know_it_class> storiesList;


    /**
     * The language is applied before inflating so the layout's strings come out in the chosen
     * language.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Set language from shared preference language
        Utils.convertLanguage(getContext());

        View view = inflater.inflate(R.layout.water_fragment, container, false);
        // Must come before setData, which relies on Pref, context and database being set here.
        initialization();
        findViews(view);
        setData();

        return view;
    }

    /**
     * Runs whenever the page's visibility changes, but only the visible case does any work.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {

                Utils.set_statusBarColor(getActivity(),R.color.color_skyblue);

                //Show the tap target guide only once
                CustomSharedPreference preference=new CustomSharedPreference(getContext());
                // iv_plus stays null until findViews has run, so the guide waits for the view to
                // exist. The one-time flag is cleared only when the guide actually starts.
                if(iv_plus!=null && preference.getbooleankey("isWater_instruction")){
                    preference.setbooleankey("isWater_instruction",false);
                    set_instruction();
                }

            } catch (Exception e) {
                Log.d(Utils.TAG, "waterFragment setUserVisibleHint: Exception :"+e.getMessage());
            }
        }
    }


    /**
     * Each resume first checks whether a pending jump to the settings screen applies, then reloads
     * today's data whatever the connection state.
     */
    @Override
    public void onResume() {
        super.onResume();



        if(mApp!=null){
            if (Utils.isConnected(context)) {
                if(Pref.getbooleankey("isWaterMove")){
                    // The jump fires only while the app-wide pager position is 1. The position is
                    // then replaced with 1000 and the flag is cleared, so the settings screen
                    // opens once.
                    if(mApp.getPager_position()==1){
                        mApp.setPager_position(1000);
                        Pref.setbooleankey("isWaterMove",false);
                        Intent intent = new Intent(context, waterSettingActivity.class);
                        startActivity(intent);
                    }

                }else{
                    // Without a pending jump, the pager position is still reset to 1000.
                    mApp.setPager_position(1000);
                }

            } else {
                Utils.open_noInternetDialog(context);
            }


        }


        set_refreshData();

    }

    /**
     * Sets the context, fonts, preferences, Firestore, current user, reminder database and App
     * reference used by every later method. A failure is only logged, so later calls may meet null
     * fields and end in their own catch blocks.
     */
    private void initialization() {

        try{
            //Shared preference and firebase initilaization
            context = getActivity();
            selected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
            unselected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambook);

            Pref = new CustomSharedPreference(context);

            //Firebase initilaization
            db =FirebaseFirestore.getInstance();
            mAuth = FirebaseAuth.getInstance();
            // mUser can be null when nobody is signed in. The Firestore calls that use its UID
            // then throw and are caught by their callers' handlers.
            mUser = mAuth.getCurrentUser();

            database=ReminderDatabase.getInstance(getActivity());

            // The application object is cast to App, through which the fragment shares the pager
            // position and the stories.
            mApp= (App)getActivity().getApplicationContext();

            Utils.analytics(context,"sc_view_water");
        }catch(Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+": initialization Exception: "+e.getMessage());}

    }

    /**
     * Only the main card views are looked up here; the dialog views are found in open_waterDialog
     * when it opens.
     */
    private void findViews(View view) {
        try{
            //Water CardView TextView and Iamge view initiaization
            txt_water_label = view.findViewById(R.id.txt_water_label);
            rl_water_label = view.findViewById(R.id.rl_water_label);
            iv_plus = view.findViewById(R.id.iv_plus);
            iv_minus = view.findViewById(R.id.iv_minus);
            txt_water_cup = view.findViewById(R.id.txt_water_cup);
            txt_water_percentage = view.findViewById(R.id.txt_water_percentage);
            progressWheel_water = view.findViewById(R.id.progressWheel_water);
            txt_water_reminder = view.findViewById(R.id.txt_water_reminder);
            layout_screenshot = view.findViewById(R.id.layout_screenshot);
        }catch(Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+": findViews Exception : "+e.getMessage());}

    }

    /**
     * Order matters: listeners first, then default data, which fills the labels and the wheel,
     * then the one-time reminder setup. If any step throws, the method returns before resizing the
     * screenshot layout.
     */
    private void setData() {
        try{

            // Both date strings must exist before setDefaultData compares "oldDate" and before any
            // tap writes to Firestore.
            current_string = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
            firebase_string = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            setOnClickListener();
            setDefaultData();
            set_water_reminder();

            progressWheel_water.setShadowColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.skyblue_alpha));

        }catch (Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+": setData Exception : "+e.getMessage());
            return;
        }

        try{
            // Makes the screenshot area a 335 dp square; on a screen of density 2.0 that is 670 by
            // 670 pixels.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams((int) dpTopixel(335), (int) dpTopixel(335));
            layout_screenshot.setLayoutParams(ll);
        }catch(Exception e){

        }



    }

    /**
     * Converts density-independent pixels to pixels with the display metrics, for example 335 dp
     * at density 3.0 gives 1005.0. The fragment must be attached because this reads its resources.
     */
    public float dpTopixel(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getResources().getDisplayMetrics());
    }



    /**
     * Decides between first run, same day and new day. A new day sets "waterDefault" back to
     * "true" and calls itself once. That second pass takes the first branch, flips the flag to
     * "false" and lets set_DefaultPreferenceData zero the intake and store today's date, so the
     * recursion goes one level deep.
     */
    private void setDefaultData() {

        try {
            //Set default water values when the default flag is "true" or not set yet
            if(Pref.getkeyvalue("waterDefault").equals("true") || Pref.getkeyvalue("waterDefault").isEmpty() || Pref.getkeyvalue("waterDefault")==null || Pref.getkeyvalue("waterDefault").equals("")){
                //Set default value and set value to "false" to Preference
                Pref.setkeyvalue("waterDefault","false");
                set_DefaultPreferenceData();
            }else if(Pref.getkeyvalue("oldDate").equals(current_string)){
                //Same day as the stored date: keep today's values
                currentValue=Utils.convert_input_string(Pref.getkeyvalue("currentValue"));
                // On the same day, the wheel and the heading are rebuilt from the stored intake
                // and goal.
                setProgressBar();

            }else{
                Pref.setkeyvalue("waterDefault","true");
                setDefaultData();
            }

            // Runs after every branch so the plus and minus icons match the stored container type.
            setPlusMinusIcon();

        } catch (Exception e) {
            Log.d(Utils.TAG, String.valueOf(getClass())+": setDefaultData Exception : "+e.getMessage());}
    }

    //Method to set default Data
    private void set_DefaultPreferenceData() {
        // An empty "unitWater" marks a user with no saved settings, who gets the full defaults.
        // Anyone else keeps their goal and container choice and only has today's intake reset to
        // "0" and "oldDate" moved to today.
        try {
            if(Pref!=null){

                if(Pref.getkeyvalue("unitWater").equals("")){

                    //No water settings yet: store the defaults (2.50 liters | 10 glasses)
                    Pref.setkeyvalue("watersize","glass");
                    Pref.setkeyvalue("wunit","liters");
                    Pref.setkeyvalue("unitWater","2.50");
                    Pref.setkeyvalue("watersizeValue","10");
                    Pref.setkeyvalue("Watertap","0");
                    Pref.setkeyvalue("unitWaterLiter","2.50");
                    Pref.setintkeyvalue("per",0);
                    Pref.setintkeyvalue("steps", 0);
                    Pref.setkeyvalue("oldDate", current_string);
                    // Records the goal as still open (true), matching an intake of 0.
                    Utils.sharedPreferences_editer(context).putBoolean("water_complete_progress",true).apply();

                    //Set label of value
                    txt_water_label.setText("2.50"+" "+getString(R.string.str_liter_sec)+" | "+"10"+""+getString(R.string.str_glasess));
                    // The goal starts at 2.5 liters, the figure the seek bar receives when the
                    // dialog next opens.
                    currentValue=2.5;
                    Pref.setkeyvalue("currentValue", String.valueOf(2.5));
                    txt_water_cup.setText("0.00"+getString(R.string.str_litre_out_of)+""+"2.50"+""+getString(R.string.str_liter));
                }else{
                    // Keeping the settings but zeroing "Watertap" starts a fresh day; the labels
                    // are then rebuilt from the stored unit and container.
                    Pref.setkeyvalue("oldDate", current_string);
                    Pref.setkeyvalue("Watertap","0");
                    set_progressTitle();
                    set_mainLabel();
                }
                setPlusMinusIcon();
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, String.valueOf(getClass())+": set_RestoreData Exception : "+e.getMessage());
        }
    }

    /**
     * Recomputes the percentage from the stored intake and goal with no tap involved, so it passes
     * i=0 and the completion dialog cannot appear. Example: 1.0 of 2.5 liters gives (int)(0.4*100)
     * = 40 percent.
     */
    private void setProgressBar() {

        try{
            //Daily goal in liters
            double d_unitWaterLiter=Utils.convert_input_string(Pref.getkeyvalue("unitWaterLiter"));
            //Water taken today in liters
            double d_watertap=Utils.convert_input_string(Pref.getkeyvalue("Watertap"));

            //Percentage of the daily goal reached
            int per=(int)((d_watertap/d_unitWaterLiter)*100);
            set_progress_percentage(per,0,1);

            set_mainLabel();
        }catch(Exception e){ Log.d(Utils.TAG, String.valueOf(getClass())+": setProgessBar Exception : "+e.getMessage());}
    }

    //Progress wheel setup. The complete dialog shows only when both flags are 1
    private void set_progress_percentage(int percentage, int i, int value) {

        // Stores the percentage, turns it into wheel degrees and records in
        // "water_complete_progress" whether the goal is still open (true) or reached (false). The
        // degrees use integer math: 30 percent gives 30*360/100 = 108 and 100 percent gives
        // exactly 360. The dialog and its analytics event need the degrees to equal exactly 360,
        // so a tap that jumps past 100 percent shows the well done text without the dialog.
        try{
            Pref.setintkeyvalue("per",percentage);
            //Convert the percentage to degrees of the progress wheel
            int per=(percentage*360)/100;


            // A negative percentage matches none of these text branches and none of the wheel
            // branches below, so it leaves the previous text and wheel in place.
            if(percentage==0){
                txt_water_percentage.setText("0%");
            }else if(percentage>0 && percentage<=100){
                txt_water_percentage.setText(percentage+"%");
            }

            //Set progress wheel according to the degrees
            if(per==0){

                progressWheel_water.setPercentage(0);
                Utils.sharedPreferences_editer(context).putBoolean("water_complete_progress",true).apply();

            }else if(per<0){

                // A negative value leaves the wheel untouched and only records the goal as open.
                Utils.sharedPreferences_editer(context).putBoolean("water_complete_progress",true).apply();

            }else if(per<360 && per >0){

                progressWheel_water.setPercentage(per);

                Utils.sharedPreferences_editer(context).putBoolean("water_complete_progress",true).apply();

            }else if(per==360){

                // Exactly on the goal: with glasses and a 2.5 liter goal this is the tenth glass,
                // since 2.5/2.5*100 = 100 percent.
                Utils.sharedPreferences_editer(context).putBoolean("water_complete_progress",false).apply();
                if(i==1 && value==1){
                    Utils.analytics(context,"water_complete");
                    dialog_complete_water();
                }

                txt_water_percentage.setText(getString(R.string.str_well_done));

                progressWheel_water.setPercentage(per);
            }else if(per>360){
                // Beyond the goal, for example 2.75 of 2.5 liters is 110 percent or 396 degrees;
                // the wheel receives that value as it is.
                Utils.sharedPreferences_editer(context).putBoolean("water_complete_progress",false).apply();

                txt_water_percentage.setText(getString(R.string.str_well_done));

                progressWheel_water.setPercentage(per);
            }



            //Set the intake label below the progress wheel
            set_progressTitle();


        }catch(Exception e){ Log.d(Utils.TAG, String.valueOf(getClass())+": set_progress_percentage Exception : "+e.getMessage());}

    }

    //Progress bar setup
    private void set_progressTitle() {

        // Shows today's intake, rounded down to whole containers and given in the chosen unit,
        // against the goal text from "unitWater". Cups are liters divided by 0.25 and ounces are
        // cups times 8, so 0.75 liters reads 0.75, 3.0 or 24.0.
        double d_number;
        try{
            String unit=Pref.getkeyvalue("unitWater");
            double d_watertap=Utils.convert_input_string(Pref.getkeyvalue("Watertap"));

            //Round down to whole glasses (0.25) or bottles (0.5)
            if(Pref.getkeyvalue("watersize").equals("glass")){
                // Example: 0.75 liters with glasses stays 0.75, but the same 0.75 with bottles
                // floors to 0.5 because (int)(1.5) is 1.
                d_number= ((int)((float) d_watertap/0.25)) * 0.25;

            }else{
                d_number= ((int)((float) d_watertap/0.5)) * 0.5;
            }


            // Locale.US keeps a dot as the decimal separator so Float.parseFloat below can read
            // the string back.
            String output_two=String.format(Locale.US, "%.2f", d_number);


            float unit_value= Float.parseFloat(output_two);

            //Set label as per user unit i.e. liters, cups or ounces
            if(Pref.getkeyvalue("wunit").equals("liters")){
                String str_label=output_two+" "+getString(R.string.str_litre_out_of)+" "+unit+" "+getString(R.string.str_liter);
                txt_water_cup.setText(str_label);
            }else if(Pref.getkeyvalue("wunit").equals("cups")){
                // The goal side comes straight from "unitWater", which the dialog already stored
                // in cups or ounces when that unit was chosen.
                String str_label=unit_value/0.25+" "+getString(R.string.str_cup_out_of)+" "+unit+" "+getString(R.string.str_cup);
                txt_water_cup.setText(str_label);
            }else if(Pref.getkeyvalue("wunit").equals("ounces")){
                String str_label=unit_value/0.25*8+" "+getString(R.string.str_oz_cut_of)+" "+unit+" "+getString(R.string.str_oz);
                txt_water_cup.setText(str_label);
            }

        }catch(Exception e){ Log.d(Utils.TAG, String.valueOf(getClass())+": set_progressTitle Exception : "+e.getMessage());}

    }

    //Save today's water intake to Firestore
    private void setData_firebase(double water_value) {
        // Writes the whole day's document at User_Data/uid/Activity/yyyy-MM-dd with date, steps
        // and water, replacing any earlier fields. The write is not awaited, and only a failure is
        // logged. If the date string is empty it is rebuilt and the call repeats with the new
        // string. set_refreshData reads the same document's "water" back into "Watertap".
        try{
            if(!firebase_string.equals("") && firebase_string!=null &&! firebase_string.isEmpty()){
                // Steps come from the local preference, so each water write also carries the day's
                // step count into the document.
                int steps=Pref.getintkeyvalue("steps");
                HashMap<String,Object> registermap = new HashMap<>();
                registermap.put("date",new Date());
                registermap.put("steps",steps);
                registermap.put("water",(Double) water_value);
                db.collection("User_Data")
                        .document(mUser.getUid())
                        .collection("Activity")
                        .document(firebase_string)
                        .set(registermap).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(Utils.TAG, String.valueOf(getClass())+": setData_firebase Exception : "+e.getMessage());
                    }
                });
            }else{
                firebase_string = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                setData_firebase(water_value);
            }
        }catch(Exception e){ Log.d(Utils.TAG, String.valueOf(getClass())+": setData_firebase Exception : "+e.getMessage());}
    }


    //Method to change plus and minus icons when user changes between bottle and glass.
    private void setPlusMinusIcon() {
        // A "watersize" other than glass or bottle leaves the current icons unchanged.
        try{
            if(Pref!=null){
                if(Pref.getkeyvalue("watersize").equals("glass")){
                    iv_plus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_plus_glass));
                    iv_minus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus_glass));
                }else if(Pref.getkeyvalue("watersize").equals("bottle")){
                    iv_plus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_plus_bottle));
                    iv_minus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus_bottle));
                }
            }

        }catch(Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+": setPlusMinusIcon Exception : "+e.getMessage());}

    }

    //Method to set on CLick
    private void setOnClickListener() {
        try {
            //Set Click listener to water Ui elements
            rl_water_label.setOnClickListener(this);
            iv_plus.setOnClickListener(this);
            iv_minus.setOnClickListener(this);
            txt_water_reminder.setOnClickListener(this);
        } catch (Exception e) {
            Log.d(Utils.TAG, String.valueOf(getClass())+": setOnClickListener Exception : "+e.getMessage());}
    }

    // Method to switch between UI elements
    @Override
    public void onClick(View v) {
        // Plus, minus and the goal label check the connection first and show the no internet
        // dialog when offline; the reminder text opens its screen without that check.
        try {

            switch (v.getId()) {
                case R.id.iv_minus:
                    if (Utils.isConnected(context)) {
                        //Decrease water intake if user press minus button.
                        int value = Pref.getintkeyvalue("per");
                        // A stored percentage of 0 shows the zero water dialog instead of
                        // subtracting. Passing value 0 keeps the completion dialog from firing on
                        // a decrease.
                        if (value != 0)
                            setProgressBarCaluation(0, 0);
                        else
                            dialog_zero_water(context);
                    } else {
                        Utils.open_noInternetDialog(context);
                    } break;

                //Increase water intake if user press plus button.
                case R.id.iv_plus:
                    if (Utils.isConnected(context)) {
                        int value = Pref.getintkeyvalue("per");
                        // Passing 1 and 1 lets set_progress_percentage show the completion dialog
                        // when this tap lands exactly on the goal.
                        setProgressBarCaluation(1, 1);
                        // Runs after the intake update; on the first qualifying tap it loads the
                        // stories and opens the trigger dialog.
                        check_waterTrigger();

                    } else {Utils.open_noInternetDialog(context);} break;


                case R.id.rl_water_label:
                    if (Utils.isConnected(context)) {
                        // The goal label opens the settings screen rather than open_waterDialog.
                        Intent intent = new Intent(context, waterSettingActivity.class);
                        startActivity(intent);
                    } else {Utils.open_noInternetDialog(context);} break;
                case R.id.txt_water_reminder:
                    Intent i =  new Intent(context, Reminder_water.class);
                    startActivity(i);
                    break;



                default:
                    break;
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, String.valueOf(getClass())+": onClick Exception : "+e.getMessage());}
    }


    /**
     * Runs only while "isWaterTrigger" is exactly "false", so an empty value also skips it. The
     * flag becomes "true" only after a successful, non-empty query, so a failed or empty read is
     * tried again on a later plus tap.
     */
    private void check_waterTrigger() {
        try{
            //Show the stories trigger only once
            if(Pref.getkeyvalue("isWaterTrigger").equals("false")){

                final CollectionReference mCollectionRef = FirebaseFirestore.getInstance().collection("Know it").document("Learn & get inspired")
                        .collection("inspired 1");


                //Firebase query collection data.
                mCollectionRef.orderBy("id", Query.Direction.ASCENDING).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // getResult is read only after isSuccessful, because it throws on
                                // a failed task.
                                if (task.isSuccessful() && task.getResult() != null &&
                                        task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                                    storiesList = new ArrayList<>();
                                    storiesIDs = new ArrayList<>();
                                    //Collect the stories and their document ids
                                    know_it_class story;
                                    for (DocumentSnapshot doc : task.getResult()) {
                                        story = Objects.requireNonNull(doc.toObject(know_it_class.class));
                                        storiesIDs.add(doc.getId());
                                        storiesList.add(story);
                                    }
                                    if (storiesList != null && !storiesList.isEmpty()) {
                                        mApp.setStoriesList(storiesList);
                                        mApp.setStoriesIDs(storiesIDs);
                                    }

                                    // The flag is set before the dialog opens, so the trigger
                                    // cannot open it twice.
                                    Pref.setkeyvalue("isWaterTrigger","true");
                                    Utils.open_triggerDialog(context,"WaterTrigger","stories");


                                }


                            }


                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.d(Utils.TAG, "check_waterTrigger() stories Exception : "+e.getMessage());


                            }
                        });


            }
        }catch(Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+" check_waterTrigger() exception :"+e.getMessage());
        }

    }

    // Dialog open when user touch to waterpreference
    public void open_waterDialog() {
        // Opens a full-screen, bottom-anchored dialog to edit the goal, unit and container. The
        // choices live in the fields watersize, wunit, glasses, value and unitWater until Save
        // hands them to set_savePreferences. Cancel and an outside touch close the dialog without
        // writing them to preferences.
        try {
            //set language from shareed preference language
            Utils.convertLanguage(context);

            //Initialize Dialog
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_watersetting);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);
            // Copying the existing window attributes first keeps the other settings while width,
            // height, gravity and animation are overridden.
            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            wlp.copyFrom(dialog.getWindow().getAttributes());
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;//Change Dialog Width
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.gravity = android.view.Gravity.BOTTOM; //Set Dialog Position
            wlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(wlp);

            //Initialize Dialog UI elements
            txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_save = dialog.findViewById(R.id.txt_save);
            txt_cup = dialog.findViewById(R.id.txt_cup);
            txt_liter = dialog.findViewById(R.id.txt_liter);
            txt_ounce = dialog.findViewById(R.id.txt_ounce);

            //Initialize Dialog UI elements
            txt_unitval = dialog.findViewById(R.id.txt_unitval);
            txt_bottleval = dialog.findViewById(R.id.txt_bottleval);
            txt_restore=dialog.findViewById(R.id.txt_restore);
            iv_bottle_selected=dialog.findViewById(R.id.iv_bottle_selected);
            iv_glass_selected=dialog.findViewById(R.id.iv_glass_selected);

            //SeekBar initialization
            seekBar=dialog.findViewById(R.id.seekBar);
            rl_cup=dialog.findViewById(R.id.rl_cup);
            rl_bottle=dialog.findViewById(R.id.rl_bottle);

            //Seek bar range from 0 to 5
            seekBar.setAbsoluteMinMaxValue(0.0D, 5.0D);

            //set label value according to preference. i.e. liters or cups or ounces
            if(Pref.getkeyvalue("wunit").equals("liters")){
                txt_unitval.setText(Pref.getkeyvalue("unitWater")+" "+getString(R.string.str_liter_sec));
                wunit="liters";
            }else if(Pref.getkeyvalue("wunit").equals("cups")){
                txt_unitval.setText(Pref.getkeyvalue("unitWater")+" "+getString(R.string.str_cups));
                wunit="cups";
            }else if(Pref.getkeyvalue("wunit").equals("ounces")){
                txt_unitval.setText(Pref.getkeyvalue("unitWater")+" "+ getString(R.string.str_ounces));
                wunit="ounces";
            }


            //set label value according to preference. i.e. glass or bottle
            if(Pref.getkeyvalue("watersize").equals("glass")){
                txt_bottleval.setText(Pref.getkeyvalue("watersizeValue")+" "+getString(R.string.str_glasess));
            }else{
                txt_bottleval.setText(Pref.getkeyvalue("watersizeValue")+" "+getString(R.string.str_bottles));
            }

            //Initialize value to integer glasses
            glasses=(int)Double.parseDouble(Pref.getkeyvalue("watersizeValue"));
            value=Pref.getkeyvalue("unitWater");

            // Float.parseFloat throws on an empty "currentValue", which ends the method in its
            // catch before the dialog is shown.
            dailyWaterIntake = Float.parseFloat(Pref.getkeyvalue("currentValue"));
            currentValue=Utils.convert_input_string(Pref.getkeyvalue("currentValue"));

            //set seek bar progress from the saved daily goal
            double d_watertap=Utils.convert_input_string(Pref.getkeyvalue("currentValue"));
            // The seek bar starts at the saved raw goal, not at the rounded liters.
            seekBar.setProgress(d_watertap);

            if(Pref!=null){
                //Select glass or bottle icon according to preference
                if(Pref.getkeyvalue("watersize").equals("glass")){
                    iv_bottle_selected.setVisibility(View.GONE);
                    iv_glass_selected.setVisibility(View.VISIBLE);
                    watersize="glass";
                }else if(Pref.getkeyvalue("watersize").equals("bottle")){
                    iv_bottle_selected.setVisibility(View.VISIBLE);
                    iv_glass_selected.setVisibility(View.GONE);
                    watersize="bottle";
                }

                //Select the unit label according to preference
                if(Pref.getkeyvalue("wunit").equals("cups")){
                    set_SelectedData(txt_cup);
                    set_unselectData(txt_liter,txt_ounce);
                }
                else if(Pref.getkeyvalue("wunit").equals("liters")){
                    set_SelectedData(txt_liter);
                    set_unselectData(txt_cup,txt_ounce);
                }
                else if(Pref.getkeyvalue("wunit").equals("ounces")){
                    set_SelectedData(txt_ounce);
                    set_unselectData(txt_cup,txt_liter);
                }

            }



            //Recalculate labels while the seek bar moves
            seekBar.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
                // Each move recomputes the goal: the raw value is cut to two decimals, floored to
                // whole containers and converted to the chosen unit. Example with glasses and
                // cups: 2.37 gives (int)(2.37/0.25) = 9 glasses, value "2.25" and 9.0 cups; with
                // bottles it gives 4 bottles and "2.00".
                @Override
                public void onOnSeekBarValueChange(StartPointSeekBar seekBar, double progress) {

                    try{
                        //Round the seek bar value to two decimals
                        String output_one=String.format("%.2f", progress);
                        currentValue= Utils.convert_input_string(output_one);


                        if(watersize.equals("glass")){

                            dailyWaterIntake=(float)currentValue;


                            //Number of whole glasses in the daily intake
                            glasses=(int)(dailyWaterIntake / 0.25);

                            // Locale.US is needed because value is later parsed with
                            // Float.parseFloat and saved as the goal in liters.
                            value=String.format(Locale.US, "%.2f",glasses * 0.25);

                            txt_unitval.setText(value+" "+getString(R.string.str_liter_sec));
                            txt_bottleval.setText(glasses+" "+getString(R.string.str_glasess));
                        }else{
                            dailyWaterIntake=(float)currentValue;

                            //Number of whole bottles in the daily intake
                            glasses=(int)(dailyWaterIntake / 0.5);

                            value=String.format(Locale.US, "%.2f",glasses * 0.5);

                            txt_unitval.setText(value+" "+getString(R.string.str_liter_sec));
                            txt_bottleval.setText(glasses+" "+getString(R.string.str_bottles));
                        }



                        //Convert the liter value to the selected unit
                        float dailyWaterIntake = Float.parseFloat(value);
                        // The local float shadows the field and holds the rounded liters; ounces
                        // are cups times 8, so 2.25 liters is 9.0 cups or 72.0 ounces.
                        if(wunit.equals("liters")){
                            txt_unitval.setText(value+" "+getString(R.string.str_liter_sec));
                            unitWater=value;
                        }else if(wunit.equals("cups")){
                            txt_unitval.setText((dailyWaterIntake / 0.25) +" "+getString(R.string.str_cups));
                            unitWater=String.valueOf((dailyWaterIntake / 0.25));
                        }else if(wunit.equals("ounces")){

                            txt_unitval.setText(((dailyWaterIntake / 0.25)*8)+" "+getString(R.string.str_ounces));
                            unitWater=String.valueOf(((dailyWaterIntake / 0.25)*8));
                        }

                        // Any change in the dialog counts as doing the water goal task, even
                        // without Save.
                        set_Task_preference();

                    }catch(Exception e){
                        Log.d(Utils.TAG, String.valueOf(getClass())+" : onOnSeekBarValueChange Exception : "+e.getMessage());}
                }
            });

            //Touch on cups label and the unit is set to cups.
            txt_cup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Changing the unit keeps the current seek value and only reruns the rounding
                    // and conversion through setGlassBottle_calculation.
                    wunit="cups";
                    set_SelectedData(txt_cup);
                    set_unselectData(txt_liter,txt_ounce);
                    // Set labels and bottle values here
                    setGlassBottle_calculation(txt_unitval, txt_bottleval,currentValue);
                    set_Task_preference();

                }
            });
            txt_liter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    wunit="liters";
                    set_SelectedData(txt_liter);
                    set_unselectData(txt_cup,txt_ounce);
                    // Set labels and bottle values here
                    setGlassBottle_calculation(txt_unitval, txt_bottleval,currentValue);
                    set_Task_preference();

                }
            });
            txt_ounce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wunit="ounces";

                    set_SelectedData(txt_ounce);
                    set_unselectData(txt_cup,txt_liter);
                    // Set labels and bottle values here
                    setGlassBottle_calculation(txt_unitval, txt_bottleval,currentValue);
                    set_Task_preference();

                }
            });


            //Touch on Glass image icon and every things is set to glass.
            rl_cup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //Set Glass icon to be visible not bottle icon
                    iv_bottle_selected.setVisibility(View.GONE);
                    iv_glass_selected.setVisibility(View.VISIBLE);



                    // Switching containers reapplies the same 0 to 5 range and recomputes the
                    // count from the current seek value; for example, 2.37 gives 9 glasses or 4
                    // bottles.
                    watersize="glass";
                    seekBar.setAbsoluteMinMaxValue(0.0D, 5.0D);
                    // Set labels and bottle values here
                    setGlassBottle_calculation(txt_unitval, txt_bottleval,currentValue);
                    set_Task_preference();

                }
            });

            //Touch on bottle image icon and every things is set to bottle.
            rl_bottle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    iv_bottle_selected.setVisibility(View.VISIBLE);
                    iv_glass_selected.setVisibility(View.GONE);
                    watersize="bottle";
                    seekBar.setAbsoluteMinMaxValue(0.0D, 5.0D);


                    setGlassBottle_calculation(txt_unitval, txt_bottleval,currentValue);
                    set_Task_preference();

                }
            });

            //Touch on restore and the default settings are restored.
            txt_restore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Restore writes the defaults to preferences itself through
                    // set_restorePreferences and closes the dialog, so no Save step follows.
                    set_SelectedData(txt_liter);
                    set_unselectData(txt_cup,txt_ounce);

                    //Make glass icon visible and bottle icon invisible
                    iv_bottle_selected.setVisibility(View.GONE);
                    iv_glass_selected.setVisibility(View.VISIBLE);

                    //Reset seek bar range and progress
                    seekBar.setAbsoluteMinMaxValue(0.0D, 5.0D);
                    seekBar.setProgress(2.50);

                    txt_unitval.setText("2.50"+" "+getString(R.string.str_cups));
                    txt_bottleval.setText("10"+" "+getString(R.string.str_glasess));

                    //Set restore details to preference
                    set_restorePreferences();

                    dialog.dismiss();
                    set_Task_preference();

                }
            });

            //on Click to cancel button button to dismiss dialog
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //on touch to save button button to save state for data
            txt_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Set value to preference and refresh the home screen data
                    set_savePreferences();

                    // The task flag is set even when set_savePreferences stored nothing because
                    // the goal or the count was zero.
                    set_Task_preference();
                    dialog.dismiss();
                }
            });

            //Dialog to be show
            dialog.show();
        } catch (Exception e) {Log.d(Utils.TAG, String.valueOf(getClass())+": open_waterDialog Exception : "+e.getMessage());}
    }

    //Tap target guide: plus, then minus, then the water label
    private void set_instruction() {
        // Each dismiss moves the shared builder to the next target and title and shows a fresh
        // guide. Dismissing the water label returns before anything is built, which ends the
        // chain.
        builder = new GuideView.Builder(context)
                .setTitle(getString(R.string.str_inst_water_one))
                .setGravity(Gravity.center)
                .setDismissType(DismissType.anywhere)
                .setPointerType(PointerType.arrow)
                .setTargetView(iv_plus)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                        switch (view.getId()) {
                            case R.id.rl_water_label:
                                return;

                            case R.id.iv_plus:
                                // The build result here is discarded; the guide actually shown is
                                // the one built after the switch, once the title has also been
                                // changed.
                                builder.setTargetView(iv_minus).build();
                                builder.setTitle(getString(R.string.str_inst_water_sec));
                                break;

                            case R.id.iv_minus:
                                builder.setTargetView(rl_water_label).build();
                                builder.setTitle(getString(R.string.str_inst_water_third));
                                break;

                        }
                        mGuideView = builder.build();
                        mGuideView.show();


                    }
                });
        mGuideView = builder.build();
        mGuideView.show();
    }

    //When user set any thing to water preferenc setiing dialog
    private void set_Task_preference() {

        // Marks the water goal task as performed only while that task is active; an inactive task
        // leaves the flag alone.
        try{
            if(Pref.getbooleankey("isTask_watergoal")){
                Pref.setbooleankey("isPerformTask_watergoal",true);

            }
        }catch(Exception e){
            Log.d(Utils.TAG, "set_Task_preference: Exception :"+e.getMessage());
        }
    }

    //Method to set data to shared preference
    public void set_savePreferences() {

        // Writes the dialog's working fields as the new settings and redraws the icons and the
        // wheel. Nothing is stored when the raw goal is 0 or rounds down to no container; for
        // example, a seek value of 0.40 with bottles gives (int)(0.40/0.5) = 0.
        try{
            if(currentValue!=0.00 && glasses!=0){
                Pref.setkeyvalue("watersize",watersize);
                Pref.setkeyvalue("wunit",wunit);
                Pref.setkeyvalue("watersizeValue", String.valueOf(glasses));
                Pref.setkeyvalue("unitWater",unitWater);

                // The raw seek value and the rounded liters are kept apart: "currentValue"
                // restores the seek bar next time, while "unitWaterLiter" ("2.25" for 2.37 with
                // glasses) is the goal the percentage divides by.
                Pref.setkeyvalue("currentValue", String.valueOf(currentValue));
                Pref.setkeyvalue("unitWaterLiter",value);

                setPlusMinusIcon();
                setProgressBar();
            }
        }catch(Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+"set_savePreferences: Exception : "+e.getMessage());}
    }

    //Method to restore the default water settings
    private void set_restorePreferences() {
        // Resets the goal, unit and container to 2.50 liters in 10 glasses. Setting "waterDefault"
        // to "true" makes the next setDefaultData pass through set_DefaultPreferenceData. Because
        // "unitWater" is now non-empty, that pass takes the branch that zeroes "Watertap", so
        // today's intake is kept until then.
        try{
            Pref.setkeyvalue("waterDefault","true");
            Pref.setkeyvalue("watersize","glass");
            Pref.setkeyvalue("wunit","liters");

            Pref.setkeyvalue("unitWater","2.50");
            Pref.setkeyvalue("watersizeValue","10");
            Pref.setkeyvalue("unitWaterLiter","2.50");


            Pref.setintkeyvalue("per",0);

            Pref.setkeyvalue("oldDate", current_string);

            txt_water_label.setText(10+" "+getString(R.string.str_cup)+" | 10"+" "+getString(R.string.str_glass));

            currentValue =2.5;
            Pref.setkeyvalue("currentValue", String.valueOf(currentValue));


            // The wheel is recomputed against the new 2.50 liter goal using the intake already
            // stored.
            setProgressBar();
            setPlusMinusIcon();
        }catch (Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+"set_restorePreferences: Exception e : "+e.getMessage());}


    }


    //Glass/bottle calculation and conversion between cups, liters and ounces
    private void setGlassBottle_calculation(TextView txt_unitval, TextView txt_bottleval, double currentValue) {

        // Recomputes the container count, rounded liters and unit text from a seek value, the same
        // way the seek bar listener does, so a unit or container tap matches a drag to that value.
        try{
            // The parameter shares the field's name, so without this. the field would stay
            // unchanged.
            this.currentValue = currentValue;

            if(watersize.equals("glass")){
                dailyWaterIntake=(float)this.currentValue;
                //Number of whole glasses in the daily intake
                glasses=(int)(dailyWaterIntake / 0.25);

                value=String.format(Locale.US, "%.2f",glasses * 0.25);

                txt_unitval.setText(value+" "+getString(R.string.str_liter_sec));
                txt_bottleval.setText(glasses+" "+getString(R.string.str_glasess));
            }else{
                dailyWaterIntake=(float)this.currentValue;

                //Number of whole bottles in the daily intake
                glasses=(int)(dailyWaterIntake / 0.5);

                // Bottles round to 0.5: 2.37 gives (int)(4.74) = 4 bottles and "2.00" liters.
                value=String.format(Locale.US, "%.2f",glasses * 0.5);

                txt_unitval.setText(value+" "+getString(R.string.str_liter_sec));
                txt_bottleval.setText(glasses+" "+getString(R.string.str_bottle));
            }

            //Convert the liter value to the selected unit
            float dailyWaterIntake = Float.parseFloat(value);
            if(wunit.equals("liters")){
                txt_unitval.setText(value+" "+getString(R.string.str_liter_sec));
                unitWater=value;
            }else if(wunit.equals("cups")){
                txt_unitval.setText((dailyWaterIntake / 0.25) +" "+getString(R.string.str_cups));
                unitWater=String.valueOf((dailyWaterIntake / 0.25));
            }else if(wunit.equals("ounces")){
                txt_unitval.setText(((dailyWaterIntake / 0.25)*8)+" "+getString(R.string.str_ounces));
                unitWater=String.valueOf(((dailyWaterIntake / 0.25)*8));
            }



        }catch(Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+": setGlassBottle_calculation Exception : "+e.getMessage());}

    }


    /**
     * calculation 1 adds one container to "Watertap" and any other value removes one. value is
     * passed on as the dialog flag, while i is always 1 here. Each change is saved locally and to
     * Firestore before the percentage is redrawn and both widgets are told to update.
     */
    private void setProgressBarCaluation(int calculation, int value) {
        try{
            //Add or remove one glass (0.25) or bottle (0.5) from today's intake,
            //save it and show the percentage of the daily goal

            double d_unitWaterLiter=Utils.convert_input_string(Pref.getkeyvalue("unitWaterLiter"));
            double d_watertap=Utils.convert_input_string(Pref.getkeyvalue("Watertap"));



            //Plus tapped
           if(calculation==1){
                // A "watersize" that is neither glass nor bottle leaves the intake unchanged, but
                // the code still writes it to Firestore and redraws.
                if(Pref.getkeyvalue("watersize").equals("glass")){
                    d_watertap+=0.25;
                    Pref.setkeyvalue("Watertap", String.valueOf(d_watertap));
                }else if(Pref.getkeyvalue("watersize").equals("bottle")){
                    d_watertap+=0.5;
                    Pref.setkeyvalue("Watertap", String.valueOf(d_watertap));
                }
                setData_firebase(d_watertap);

                // Example: the tenth glass on a 2.5 liter goal gives 2.5/2.5*100 = 100 percent,
                // which is 360 degrees and opens the completion dialog.
                int per=(int) (d_watertap / d_unitWaterLiter * 100);
                set_progress_percentage(per,1,value);

            }

            //Minus tapped
            else{
                if(Pref.getkeyvalue("watersize").equals("glass")){
                    d_watertap-=0.25;
                    Pref.setkeyvalue("Watertap", String.valueOf(d_watertap));
                }else if(Pref.getkeyvalue("watersize").equals("bottle")){
                    // Bottle removal stops at 0, so 0.25 liters becomes 0 rather than -0.25. The
                    // glass branch subtracts 0.25 with no floor, and the minus handler calls in
                    // only when the stored percentage is not 0.
                    d_watertap=Math.max(0, d_watertap-0.5);
                    Pref.setkeyvalue("Watertap", String.valueOf(d_watertap));
                }
                setData_firebase(d_watertap);
                int per=(int)((d_watertap/d_unitWaterLiter)*100);
                set_progress_percentage(per,1,value);

            }
            //Refresh the home screen widgets
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // The explicit component sends each update broadcast to one widget provider, so the
            // two widget types are notified separately.
            intent.setComponent(new ComponentName(requireActivity(), WaterIntakeWidgetsProvider.class));
            requireActivity().sendBroadcast(intent);

            Intent intent2 = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent2.setComponent(new ComponentName(requireActivity(), WaterWidgetsSquareProvider.class));
            requireActivity().sendBroadcast(intent2);

        }catch (Exception e) {
            Log.d(Utils.TAG, String.valueOf(getClass())+": setProgressBarCaluation Exception : "+e.getMessage());}

    }

    //Progress bar setup. Label to set Heading label
    private void set_mainLabel() {
        // Builds the heading as the goal in the chosen unit, a bar, then the container count, for
        // example 10.0 with the cup text, then 10 with the glasses text. The count is parsed as a
        // double first, so "10" and "10.0" both work. An unknown unit leaves the goal part empty.
        String str_label = "";
        try{
            if(Pref.getkeyvalue("wunit").equals("liters")){
                str_label=Pref.getkeyvalue("unitWater")+" "+ getString(R.string.str_liter_sec)+" | ";
            }else if(Pref.getkeyvalue("wunit").equals("cups")){
                str_label=Pref.getkeyvalue("unitWater")+" "+ getString(R.string.str_cup)+" | ";
            }else if(Pref.getkeyvalue("wunit").equals("ounces")){
                str_label=Pref.getkeyvalue("unitWater")+" "+ getString(R.string.ounce)+" | ";
            }


            if(Pref.getkeyvalue("watersize").equals("glass")){
                int quantity=(int)Double.parseDouble(Pref.getkeyvalue("watersizeValue"));
                str_label = str_label + quantity+" "+ getString(R.string.str_glasess);
            }else {
                int quantity=(int)Double.parseDouble(Pref.getkeyvalue("watersizeValue"));
                str_label = str_label + quantity+" "+ getString(R.string.str_bottles);
            }

            txt_water_label.setText(str_label);

        }catch(Exception e){ Log.d(Utils.TAG, String.valueOf(getClass())+": set_mainLabel Exception : "+e.getMessage());}
    }


    //Method to mark the selected unit label
    private void set_SelectedData(TextView liter) {
        // Highlights one unit label; every caller pairs it with set_unselectData on the other two,
        // so exactly one label is marked.
        try{
            liter.setBackground(ContextCompat.getDrawable(context, R.drawable.unit_background));
            liter.setTextColor(ContextCompat.getColor(context, R.color.white));
            liter.setTypeface(selected_text);
        }catch(Exception e){Log.d(Utils.TAG, String.valueOf(getClass())+": set_SelectedData Exception : "+e.getMessage());}

    }

    //Method to Unselect data
    private void set_unselectData(TextView cup, TextView ounce) {
        try{
            cup.setBackground(ContextCompat.getDrawable(context, R.drawable.unit_background_empty));
            cup.setTextColor(ContextCompat.getColor(context, R.color.mblack));
            cup.setTypeface(unselected_text);

            ounce.setBackground(ContextCompat.getDrawable(context, R.drawable.unit_background_empty));
            ounce.setTextColor(ContextCompat.getColor(context, R.color.mblack));
            ounce.setTypeface(unselected_text);
        }catch(Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+": set_unselectData Exception : "+e.getMessage());}
    }


    // Method to show if user decrease below ZERO value
    public void dialog_zero_water(Context context) {
        // Shown by the minus tap when the stored percentage is 0; its only button closes it, and
        // so does an outside touch.
        try{
            Utils.convertLanguage(context);

            final Dialog deleteDialog = new Dialog(context);
            deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            deleteDialog.setContentView(R.layout.dialog_zero_water);

            deleteDialog.setCanceledOnTouchOutside(true);
            Objects.requireNonNull(deleteDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);


            TextView txt_ok;

            txt_ok = deleteDialog.findViewById(R.id.txt_ok);

            txt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                }
            });
            deleteDialog.show();
        }catch(Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+": dialog_zero_water Exception : "+e.getMessage());}

    }

    //popup window to show that user have completed water Drinking Goal
    public void dialog_complete_water() {
        // Back and outside touches cannot cancel it, so only the yes button closes it. After
        // closing it may ask for a rating, unless "isMaybeDate" holds today's dd/MM/yyyy date or
        // "isWaterFlag" is not "true".
        try{
            Utils.convertLanguage(context);

            Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_water_complete);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            TextView txt_yes = dialog.findViewById(R.id.tv_yes);
            txt_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    //Ask for a rating unless postponed today
                    if(!Pref.getkeyvalue("isMaybeDate").equals(current_string)){
                        if(Pref.getkeyvalue("isWaterFlag").equals("true")){
                            Utils.check_apiRating(context,1, getActivity());
                        }
                    }
                }
            });
            dialog.show();

        }catch(Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+": dialog_complete_water Exception : "+e.getMessage());}


    }

    /**
     * Creates the drink reminders once, depending on whether reminder id 0 exists. The loop starts
     * at 1:30 and steps 90 minutes sixteen times (1:30, 3:00, and so on to 22:30); the last step
     * lands on hour 0, which the hour check skips, so ids 0 to 14 are stored. Slots from 9:00 to
     * 22:30 (ids 5 to 14) get forever state true and those from 1:30 to 7:30 (ids 0 to 4) false.
     * Each slot also gets an alarm.
     */
    private void set_water_reminder() {
        try{
            //16 reminders every 90 minutes starting at 1:30 AM, created once

            if(!database.isNotificationPresent(0)){

               Calendar calendar = Calendar.getInstance();

                calendar.set(Calendar.HOUR_OF_DAY, 1);
                calendar.set(Calendar.MINUTE, 30);

                for (int i = 0; i < 16; i++) {
                    if (calendar.get(Calendar.HOUR_OF_DAY) <= 23 && calendar.get(Calendar.HOUR_OF_DAY) >= 1) {

                        int hours = calendar.get(Calendar.HOUR_OF_DAY);
                        Log.d("now_check", "set_water_reminder: "+hours);
                        if (calendar.getTime().before(Calendar.getInstance().getTime())) {
                            //Time already passed today: schedule it for tomorrow
                            Calendar create_Calendar=Calendar.getInstance();

                            // Only the hour and minute are copied, so at 10:00 the 9:00 slot
                            // becomes 9:00 tomorrow while the 10:30 slot stays today.
                            create_Calendar.set(Calendar.HOUR_OF_DAY,calendar.get(Calendar.HOUR_OF_DAY));
                            create_Calendar.set(Calendar.MINUTE,calendar.get(Calendar.MINUTE));

                            //Next day
                            create_Calendar.add(Calendar.DATE,1);

                            //Reminders between 8 and 22 o'clock are enabled
                            if(calendar.get(Calendar.HOUR_OF_DAY) >= 8 && calendar.get(Calendar.HOUR_OF_DAY) <= 22){

                                Reminder reminder = new Reminder().setId(i)
                                        .setTitle(getString(R.string.str_drink_title))
                                        .setType("1")
                                        .setDateAndTime(DateAndTimeUtil.toStringDateAndTime(create_Calendar))
                                        .setRepeatType(1)
                                        .setForeverState(Boolean.toString(true))
                                        .setInterval(1);
                                database.addNotification(reminder);


                                Intent intent = new Intent(context, WaterAlarmReceiver.class);
                                AlarmUtil.setAlarm(context, intent, reminder.getId(), create_Calendar);

                            }else{
                                Reminder reminder = new Reminder().setId(i)
                                        .setTitle(getString(R.string.str_drink_title))
                                        .setType("1")
                                        .setDateAndTime(DateAndTimeUtil.toStringDateAndTime(create_Calendar))
                                        .setRepeatType(1)
                                        .setForeverState(Boolean.toString(false))
                                        .setInterval(1);
                                database.addNotification(reminder);

                                Intent intent = new Intent(context, WaterAlarmReceiver.class);
                                AlarmUtil.setAlarm(context, intent, reminder.getId(), create_Calendar);

                            }


                        }else{
                            //Reminders between 8 and 22 o'clock are enabled
                            if(calendar.get(Calendar.HOUR_OF_DAY) >= 8 && calendar.get(Calendar.HOUR_OF_DAY) <= 22){


                                Reminder reminder = new Reminder().setId(i)
                                        .setTitle(getString(R.string.str_drink_title))
                                        .setType("1")
                                        .setDateAndTime(DateAndTimeUtil.toStringDateAndTime( calendar))
                                        .setRepeatType(1)
                                        .setForeverState(Boolean.toString(true))
                                        .setInterval(1);
                                database.addNotification(reminder);


                                Intent intent = new Intent(context, WaterAlarmReceiver.class);
                                AlarmUtil.setAlarm(context, intent, reminder.getId(), calendar);

                            }else{
                                Reminder reminder = new Reminder().setId(i)
                                        .setTitle(getString(R.string.str_drink_title))
                                        .setType("1")
                                        .setDateAndTime(DateAndTimeUtil.toStringDateAndTime( calendar))
                                        .setRepeatType(1)
                                        .setForeverState(Boolean.toString(false))
                                        .setInterval(1);
                                database.addNotification(reminder);

                                Intent intent = new Intent(context, WaterAlarmReceiver.class);
                                AlarmUtil.setAlarm(context, intent, reminder.getId(), calendar);

                            }

                        }
                    }
                    // Adding to the calendar moves the hour and rolls into the next day past
                    // midnight, which is how the last step reaches hour 0.
                    calendar.add(Calendar.MINUTE, 90);
                }
            }



            // The database is closed after each run, including when the reminders already exist.
            database.close();


        }catch(Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+": set_water_reminder: Exception e "+e.getMessage());}
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    //Reload today's values from preferences and Firestore
    private void set_refreshData() {

        // Reloads the working fields from preferences, then reads today's Firestore document; a
        // stored "water" value replaces the local "Watertap". The icons, wheel and intake label
        // are redrawn after the read whether or not it succeeded. The widgets are updated only
        // from the completion listener, and only while the fragment is still attached.
        try{

            Log.d("Widget_Info_TAG", "set_refreshData: ");

            // Recomputed on each resume so the day rolls over for a fragment kept across midnight.
            current_string = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
            firebase_string = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

            watersize=Pref.getkeyvalue("watersize");
            wunit=Pref.getkeyvalue("wunit");
            // Integer.parseInt needs a whole-number string such as "10". Anything else throws, and
            // the catch then skips the rest of the refresh, including the Firestore read.
            glasses=Integer.parseInt(Pref.getkeyvalue("watersizeValue"));
            unitWater=Pref.getkeyvalue("unitWater");

            currentValue=Double.parseDouble(Pref.getkeyvalue("currentValue"));
            value=Pref.getkeyvalue("unitWaterLiter");

            db.collection("User_Data")
                    .document(mUser.getUid())
                    .collection("Activity")
                    .document(firebase_string)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            Log.d("Widget_Info_TAG", "onComplete: ");
                            if (task.isSuccessful() && task.getResult().exists()) {
                                if (task.getResult().getData() != null && task.getResult().getData().containsKey("water") && task.getResult().getData().get("water") != null) {
                                    // The cast needs the field to be stored as a floating-point
                                    // number, which setData_firebase does by writing a Double.
                                    double water = (double) task.getResult().getData().get("water");
                                    Pref.setkeyvalue("Watertap", String.valueOf(water));
                                }
                            }

                            //set plus and minus icons
                            setPlusMinusIcon();
                            //set water percentage
                            setProgressBar();
                            //set water intake label
                            set_progressTitle();


                            try{
                                // isAdded guards requireActivity, which throws if the fragment was
                                // detached while the read was running.
                                if (isAdded()) {
                                    Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                                    intent.setComponent(new ComponentName(requireActivity(), WaterIntakeWidgetsProvider.class));
                                    requireActivity().sendBroadcast(intent);

                                    Intent intent2 = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                                    intent2.setComponent(new ComponentName(requireActivity(), WaterWidgetsSquareProvider.class));
                                    requireActivity().sendBroadcast(intent2);

                                }
                            }catch(Exception e){

                            }


                        }

                    })
                    .addOnFailureListener(e -> {
                        // On failure the completion listener also runs, since a Task calls it for
                        // any outcome; this listener repeats the redraw from local values.
                        Log.d("Widget_Info_TAG", "on failure//: ");
                        //set plus and minus icons
                        setPlusMinusIcon();
                        //set water percentage
                        setProgressBar();
                        //set water intake label
                        set_progressTitle();


                    });

        }catch(Exception e){
            Log.d(Utils.TAG, "set_refereshDate: Exception :"+e.getMessage());
        }

    }


}
