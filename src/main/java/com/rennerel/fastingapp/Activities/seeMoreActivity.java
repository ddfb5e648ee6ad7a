/*
 * Draws bar charts of one metric chosen by the "graphFrom" intent extra (fasting hours, weight,
 * water intake or steps), and a segmented control picks a per-day view (position 0), seven-day
 * groups (1) or months (any other position). Record lists come from the shared App object, while
 * get_All_dateToStatDate turns a stored start date into daily date strings (xLabel) and seven-day
 * groups (monthsWeekList) that records are matched against. Each set*Graph method runs one
 * builder, which aggregates values into bar entries for set_Chart, then shows either the chart or
 * an empty-state animation. Pref must exist before findViews, and the views before getData.
 */
package com.rennerel.fastingapp.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.DateValuePair;
import com.rennerel.fastingapp.DataModels.MyMarkerView;
import com.rennerel.fastingapp.DataModels.fastDetails;
import com.rennerel.fastingapp.DataModels.waterStep;
import com.rennerel.fastingapp.DataModels.weightDetails;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.RoundedBarChartRenderer_seeMore;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.know_it_class;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

public class seeMoreActivity extends AppCompatActivity {
    private TextView tv_graphFrom, tv_left_value, tv_right_value, tv_left_label, tv_right_label, txt_displayAll;
    private ImageView iv_back;
    private BarChart weekChart, monthChart, yearChart;
    private RelativeLayout rl_week, rl_month, rl_year;
    /**
     * graphFrom holds the metric key from the intent and is compared against "fastingHours",
     * "weightDetail", "waterDetail" and "stepDetail"; weightUnit is read once in findViews, and
     * any value other than "Lbs" is treated as kilograms by every weight builder and by the weight
     * axis formatter.
     */
    private String graphFrom, weightUnit;
    private App mApp;
    private SegmentedButtonGroup segmentedButtonGroup;
    private LottieAnimationView animation_view_week, animation_view_month, animation_view_year;
    private CustomSharedPreference Pref;
    private SegmentedButton sb_all;
    /**
     * Passed as the tab position on the first draw in getData and onResume; nothing in this class
     * assigns it again, so both of those paths draw the per-day view.
     */
    private int graphTag=0;
    /**
     * Running sum of the whole-hour parts of fast durations; fastHourWeek and fastHourMonth reset
     * it to zero before summing and write it into tv_left_value.
     */
    private int total_hour = 0;

    /**
     * These lists are replaced by the App's own list objects when App holds a non-empty list, and
     * by a fresh empty list otherwise, so they are never null after getData.
     */
    private List<fastDetails> yearFastDetailsList = new ArrayList<>();
    private List<weightDetails> yearWeightDetailsList = new ArrayList<>();
    private ArrayList<waterStep> waterStepsList = new ArrayList<>();
    private List<String> startedwithIFIds;
    private List<know_it_class> startedwithIFList;
    /**
     * Filled by getData (today plus six earlier days) and get_monthdate (today plus 29 earlier
     * days), newest first.
     */
    private List<Date> weekDateList = new ArrayList<>();
    private List<String> DayList = new ArrayList<>();
    private List<Date> monthDateList = new ArrayList<>();
    private List<String> MonthDayList = new ArrayList<>();
    /**
     * Each entry is the Arrays.toString form of up to seven "dd-MM-yyyy" dates, such as "[D7, D6,
     * D5, D4, D3, D2, D1]"; the month builders split that text back into tokens to match records
     * and to take the first date as the bar label.
     */
    private List<String> monthsWeekList = new ArrayList<>();
    /**
     * Entries are compared with "MMM-yyyy" text built from record dates, and the part before the
     * "-" becomes the year chart's bar label, so these strings must use the same month format and
     * locale as SimpleDateFormat.
     */
    private List<String> monthList = new ArrayList<>();
    private List<Float> weekValueListFast = new ArrayList<>();
    private List<Float> weekValueListStep = new ArrayList<>();
    private List<Float> weekValueListWater = new ArrayList<>();
    private List<Float> weekValueListWeight = new ArrayList<>();
    private List<Float> monthValueListHour = new ArrayList<>();
    private List<Float> monthValueListStep  = new ArrayList<>();
    private List<Float> monthValueListWater = new ArrayList<>();
    private List<Float> monthValueListWeight  = new ArrayList<>();
    /**
     * Rebuilt by each yearData* method, which adds exactly one label per monthList entry alongside
     * one value, so labels and bar values stay the same length and order.
     */
    private List<String> lastTwoYearList = new ArrayList<>();
    /**
     * Daily "dd-MM-yyyy" strings from the metric's start date to today, refreshed through
     * getXlabel; the per-day builders and setLabel read it, and the per-day builders reverse it in
     * place.
     */
    private ArrayList<String> xLabel = new ArrayList<>();
    ArrayList<String> hoursList  = new ArrayList<>();
    /**
     * Fasts split into one entry per calendar day by differentiateFast; fastHourWeek reads this
     * list rather than yearFastDetailsList so that a fast crossing midnight counts on each day it
     * covers.
     */
    List<fastDetails> All_differentiateFast = new ArrayList<>();

    /**
     * calender is reused by getData and get_monthdate, which both reset it to now before stepping
     * back one day at a time.
     */
    private  Calendar calender, year_cal;
    /**
     * Each start string is today's date as "MMM dd" and each end string is the earliest day
     * reached by counting backwards, so "start" is the later date.
     */
    private  String weekStartDate,weekEndDate, monthStartDate ,monthEndDate, yearStartDate,yearEndDate;


    /**
     * Runs setup in a fixed order inside one try: initialization creates mApp and Pref, findViews
     * reads the weight unit from Pref, getData builds the dates and draws the first chart, and
     * setLabel reads the xLabel that getData produced. An exception at any step is swallowed and
     * skips every later step, including the segment listener and the back button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(seeMoreActivity.this);
        setContentView(R.layout.activity_see_more);
        try {
            initialization();
            findViews();
            getData();
            segmentClickEvent();
            setLabel();
            Utils.set_statusBarColor(seeMoreActivity.this,R.color.colorPrimary);
            setOnClick();
        }catch (Exception e){}
    }

    /**
     * Redraws the per-day view each time the screen returns to the foreground, re-reading App's
     * lists so edits made on another screen appear; "fastingHours" has no branch here, so the
     * fasting chart is drawn only from getData and tab clicks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // When no "graphFrom" extra exists and graphFrom is still null, the switch below
            // throws NullPointerException, which the catch logs.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                graphFrom = bundle.getString("graphFrom");
            }
            switch (graphFrom) {
                case "stepDetail":
                    // Moves the control back to the first segment so the highlighted tab agrees
                    // with the per-day chart drawn just below.
                    segmentedButtonGroup.setPosition(0,true);
                    tv_graphFrom.setText(getString(R.string.str_steps));
                    if (mApp.getWaterStepsList() != null && !mApp.getWaterStepsList().isEmpty()) {
                        waterStepsList = mApp.getWaterStepsList();
                    } else {
                        waterStepsList = new ArrayList<>();
                    }
                    setStepGraph(graphTag);

                    break;
                case "waterDetail":
                    segmentedButtonGroup.setPosition(0,true);
                    tv_graphFrom.setText(getString(R.string.str_water_intake));
                    if (mApp.getWaterStepsList() != null && !mApp.getWaterStepsList().isEmpty()) {
                        waterStepsList = mApp.getWaterStepsList();
                    } else {
                        waterStepsList = new ArrayList<>();
                    }
                    setWaterGraph(graphTag);
                    break;
                case "weightDetail":
                    segmentedButtonGroup.setPosition(0, true);
                    if (mApp.getYearWeightDetailsList() != null && !mApp.getYearWeightDetailsList().isEmpty()) {
                        yearWeightDetailsList = mApp.getYearWeightDetailsList();
                    } else {
                        yearWeightDetailsList = new ArrayList<>();
                    }
                    tv_graphFrom.setText(getString(R.string.str_weight_detail));
                    setWeightGraph(graphTag);
                    break;
            }
        }catch (Exception e){
            Log.d(Utils.TAG, "onResume: Excepition : "+e.getMessage());
        }
    }

    /**
     * Wires the back arrow to finish this activity and the "display all" text to open
     * displayAllActivity for the current metric.
     */
    private void setOnClick() {
        try{
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            txt_displayAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same analytics event name is logged whichever metric is on screen.
                    Utils.analytics(seeMoreActivity.this,"weight_detail_display");
                    Intent intent1 = new Intent(seeMoreActivity.this, displayAllActivity.class);
                    // The receiving activity gets the metric key under the extra name "graphFlag",
                    // not "graphFrom".
                    intent1.putExtra("graphFlag", graphFrom);
                    startActivity(intent1);
                }
            });
        }catch (Exception e){}
    }

    /**
     * Sets the header labels for the current metric; it runs after getData, because the fasting
     * branch reads the first and last entries of xLabel to build a date range.
     */
    private void setLabel() {
        try{
            switch (graphFrom){
                case "fastingHours":
                    // The see-more trigger check runs only when the fasting chart is shown.
                    check_analystic_seemoreTrigger();
                    tv_right_label.setVisibility(View.GONE);
                    tv_left_value.setVisibility(View.GONE);
                    tv_left_label.setVisibility(View.GONE);
                    // The text is set even though the label is hidden just above, so only a later
                    // visibility change would show it.
                    tv_left_label.setText(getString(R.string.str_total));
                    tv_right_value.setTextColor(ContextCompat.getColor(this, R.color.mblack));
                    if (xLabel != null && !xLabel.isEmpty()) {
                        // With a single day the range shows the same date on both sides, for
                        // example "Mar 05 - Mar 05" style text from one "dd-MM-yyyy" entry.
                        if (xLabel.size()==1){
                            DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                            Date Eate1 = sdf.parse(xLabel.get(0));
                            SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMM dd");
                            Date dt1 = Eate1;
                            String dtime1 = simpleDateformat.format(dt1);

                            tv_right_value.setText(dtime1 + " - " + dtime1);
                            Log.d(Utils.TAG, "setFastGraph : set date +"+ Eate1);
                        }else {
                            // The range runs from entry 0 to the last entry of xLabel in whatever
                            // order the per-day builder left it, since that builder reverses
                            // xLabel in place.
                            DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                            Date Eate1 = sdf.parse(xLabel.get(0));
                            Date Eate2 = sdf.parse(xLabel.get(xLabel.size() - 1));

                            SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMM dd");
                            Date dt1 = Eate1;
                            String dtime1 = simpleDateformat.format(dt1);
                            Date dt2 = Eate2;
                            String dtime2 = simpleDateformat.format(dt2);

                            tv_right_value.setText(dtime1 + " - " + dtime2);
                            Log.d(Utils.TAG, "setFastGraph: set date +"+ Eate1+" - "+Eate2);
                        }

                    }else {
                        Log.d(Utils.TAG, "setFastGraph: else  +");
                    }
                    break;

                // Shows the goal weight in the chosen unit on the right; the initial weight is
                // written to the left value but that view is hidden.
                case "weightDetail":
                    tv_left_label.setText(getString(R.string.str_initial_weight));
                    tv_left_value.setVisibility(View.GONE);
                    tv_left_label.setVisibility(View.GONE);
                    tv_right_label.setVisibility(View.VISIBLE);
                    tv_right_value.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    if (Pref.getWeightUnit().equals("Lbs")){
                        // Casting to int drops the fraction, so a stored 72.9 is shown as 72.
                        int initialWeight = (int) Utils.convert_input_string(Pref.getWeightLbs());
                        int goalWeight= (int) Utils.convert_input_string(Pref.getGoalWeightLbs());
                        tv_left_value.setText(initialWeight+" "+getString(R.string.str_lbs));
                        tv_right_value.setText(goalWeight+" "+getString(R.string.str_lbs));
                    }else {
                        int  initialWeight = (int) Utils.convert_input_string(Pref.getWeightKg());
                        int goalWeight=(int) Utils.convert_input_string(Pref.getGoalWeightKg());

                        tv_left_value.setText(initialWeight+" "+getString(R.string.str_kg));
                        tv_right_value.setText(goalWeight+" "+getString(R.string.str_kg));
                    }
                    break;
                case "waterDetail":
                    tv_right_label.setVisibility(View.VISIBLE);
                    tv_right_label.setText(getString(R.string.str_goal_lable)+" ");
                    tv_left_label.setText(getString(R.string.str_average)+" ");
                    tv_left_label.setVisibility(View.GONE);
                    tv_left_value.setVisibility(View.GONE);
                    tv_right_value.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    // The water unit key "wunit" picks the suffix; "liters" and any unknown value
                    // both show the liters suffix after the stored "unitWater" goal.
                    switch (Pref.getkeyvalue("wunit")
                    ) {
                        case "liters":
                            tv_right_value.setText(Pref.getkeyvalue("unitWater") + " " + getString(R.string.str_l));
                            break;
                        case "ounces":
                            tv_right_value.setText(Pref.getkeyvalue("unitWater")+ " " + getString(R.string.str_o));
                            break;
                        case "cups":
                            tv_right_value.setText(Pref.getkeyvalue("unitWater")+ " " + getString(R.string.str_c));
                            break;
                        default:
                            tv_right_value.setText(Pref.getkeyvalue("unitWater")+ " " + getString(R.string.str_l));
                            break;
                    }

                    break;
                case "stepDetail":
                    tv_right_label.setVisibility(View.VISIBLE);
                    tv_right_label.setText(getString(R.string.str_goal_lable)+" ");
                    // The goal step value from preferences is trimmed of surrounding spaces before
                    // display.
                    tv_right_value.setText(Pref.getkeyvalue("goalStepVal").trim());
                    tv_right_value.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    tv_left_label.setVisibility(View.GONE);
                    tv_left_value.setVisibility(View.GONE);
                    break;
            }
        }catch (Exception e){
            Log.d(Utils.TAG, "setLabel: Exception :"+e.getMessage());
        }

    }

    /**
     * Registers the tab listener; graphFrom is read when a tab is clicked, not when the listener
     * is created.
     */
    private void segmentClickEvent() {
        try{
            segmentedButtonGroup.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
                @Override
                public void onClickedButton(int position) {
                    // Position is passed straight through: 0 draws the per-day view, 1 the
                    // seven-day-group view and any other value the per-month view.
                    switch (graphFrom) {
                        case "fastingHours":
                            setFastGraph(position);
                            break;

                        case "weightDetail":
                            setWeightGraph(position);
                            break;

                        case "waterDetail":
                            setWaterGraph(position);
                            break;

                        case "stepDetail":
                            setStepGraph(position);
                            break;
                    }
                }
            });
        }catch (Exception e){
            Log.d(Utils.TAG, this.getClass()+": segmentClickEvent: Exception :"+e.getMessage());
        }
    }

    /**
     * Must run first, because findViews and every builder read Pref and mApp.
     */
    private void initialization() {
        try {
            // The application context must be an App instance; otherwise the cast throws
            // ClassCastException, the catch logs it, and mApp stays null for every later call.
            mApp= (App) getApplicationContext();
            Pref = new CustomSharedPreference(this);
        }catch (Exception e){
            Log.d(Utils.TAG, this.getClass()+": initialization: Exception :"+e.getMessage());
        }
    }

    /**
     * Builds the date ranges and chart renderers, loads the year-long record lists from App and
     * draws the per-day chart for the current metric.
     */
    private void getData() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                graphFrom = bundle.getString("graphFrom");
            }
            // Rebuilds the daily dates and seven-day groups for this metric's start date before
            // monthsWeekList is read below.
            get_All_dateToStatDate(graphFrom);

            // Reads back from App the groups that get_All_dateToStatDate has just stored.
            monthsWeekList = mApp.getMonthsWeekList_startDate();
            monthList = mApp.getMonthList();

            get_monthdate();
            get_yeardate();

            // Each chart gets its own renderer with a 30f corner radius, installed before any data
            // is set so the first draw already uses it.
            RoundedBarChartRenderer_seeMore roundedBarChartRenderer = new RoundedBarChartRenderer_seeMore(weekChart, weekChart.getAnimator(), weekChart.getViewPortHandler());
            roundedBarChartRenderer.setmRadius(30f);
            weekChart.setRenderer(roundedBarChartRenderer);

            RoundedBarChartRenderer_seeMore roundedBarChartRenderer1 = new RoundedBarChartRenderer_seeMore(monthChart, monthChart.getAnimator(), monthChart.getViewPortHandler());
            roundedBarChartRenderer1.setmRadius(30f);
            monthChart.setRenderer(roundedBarChartRenderer1);

            RoundedBarChartRenderer_seeMore roundedBarChartRenderer2 = new RoundedBarChartRenderer_seeMore(yearChart, yearChart.getAnimator(), yearChart.getViewPortHandler());
            roundedBarChartRenderer2.setmRadius(30f);
            yearChart.setRenderer(roundedBarChartRenderer2);

            if (mApp.getWeekFastDetailsList() != null && mApp.getWeekFastDetailsList().isEmpty() == false) {

            }
            if (mApp.getWeekWeightDetailsList() != null && mApp.getWeekWeightDetailsList().isEmpty() == false) {

            }
            if (mApp.getMonthFastDetailsList() != null && mApp.getMonthFastDetailsList().isEmpty() == false) {

            }
            if (mApp.getMonthWeightDetailsList() != null && mApp.getMonthWeightDetailsList().isEmpty() == false) {

            }
            // The fast and weight lists loaded here are the source for every per-day, group and
            // month computation of those metrics.
            if (mApp.getYearFastDetailsList() != null && mApp.getYearFastDetailsList().isEmpty() == false) {
                yearFastDetailsList = mApp.getYearFastDetailsList();
            } else {
                yearFastDetailsList = new ArrayList<>();
            }
            if (mApp.getYearWeightDetailsList() != null  && mApp.getYearWeightDetailsList().isEmpty() == false) {
                yearWeightDetailsList = mApp.getYearWeightDetailsList();
            } else {
                yearWeightDetailsList = new ArrayList<>();
            }
            // Water and step charts share this one list of daily records, each carrying a date, a
            // water amount and a step count.
            if (mApp.getWaterStepsList() != null  && mApp.getWaterStepsList().isEmpty() == false) {
                waterStepsList = mApp.getWaterStepsList();
            } else {
                waterStepsList = new ArrayList<>();
            }

            // Fills the seven-day lists newest first: today, then six earlier days.
            calender = Calendar.getInstance();
            weekDateList = new ArrayList<>();
            DayList = new ArrayList<>();
            weekDateList.add(Utils.date_changer(new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime())));
            DayList.add(new SimpleDateFormat("MM/dd").format(calender.getTime()));
            weekStartDate = new SimpleDateFormat("MMM dd").format(calender.getTime());
            // Six backward steps give seven entries in total; i == 5 is the last step, so
            // weekEndDate is six days before today.
            for (int i = 0; i < 6; i++) {
                calender.add(Calendar.DAY_OF_MONTH, -1);
                weekDateList.add(Utils.date_changer(new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime())));
                DayList.add(new SimpleDateFormat("MM/dd").format(calender.getTime()));
                if (i == 5) {
                    weekEndDate = new SimpleDateFormat("MMM dd").format(calender.getTime());
                }
            }
            // If graphFrom fails Utils.check_null_string, the screen falls back to the fasting
            // title and chart.
            if (Utils.check_null_string(graphFrom)){
                switch (graphFrom) {
                    case "fastingHours":
                        tv_graphFrom.setText(getString(R.string.str_total_fasting_hours));
                        setFastGraph(graphTag);

                        break;

                    case "weightDetail":
                        tv_graphFrom.setText(getString(R.string.str_weight_detail));
                        setWeightGraph(graphTag);

                        break;

                    case "waterDetail":
                        tv_graphFrom.setText(getString(R.string.str_water_intake));
                        setWaterGraph(graphTag);

                        break;

                    case "stepDetail":
                        tv_graphFrom.setText(getString(R.string.str_steps));
                        setStepGraph(graphTag);
                        break;
                }
            }else {
                tv_graphFrom.setText(getString(R.string.str_total_fasting_hours));
                setFastGraph(graphTag);
            }


        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + " : getData() exception : " + e.getMessage());
        }


    }

    /**
     * Reads the weight unit first, so Pref must already have been created by initialization.
     */
    private void findViews() {
        weightUnit=Pref.getWeightUnit();
        tv_graphFrom = findViewById(R.id.tv_graphFrom);
        iv_back = findViewById(R.id.iv_back);
        segmentedButtonGroup = findViewById(R.id.segmentedButtonGroup);


        weekChart = findViewById(R.id.weekChart);
        monthChart = findViewById(R.id.monthChart);
        yearChart = findViewById(R.id.yearChart);

        rl_week = findViewById(R.id.rl_week);
        rl_month = findViewById(R.id.rl_month);
        rl_year = findViewById(R.id.rl_year);
        tv_left_value = findViewById(R.id.tv_left_value);
        tv_left_label = findViewById(R.id.tv_left_label);

        tv_right_label = findViewById(R.id.tv_right_label);
        tv_right_value = findViewById(R.id.tv_right_value);
        txt_displayAll = findViewById(R.id.txt_displayAll);
        animation_view_week = findViewById(R.id.animation_view_week);
        animation_view_month = findViewById(R.id.animation_view_month);
        animation_view_year = findViewById(R.id.animation_view_year);
        sb_all = findViewById(R.id.sb_all);
    }
    /**
     * One-shot trigger: the "analyticsSeeMore" preference is flipped from "true" to "false" before
     * the network request, so the request and its dialog are attempted at most once until the flag
     * is set to "true" again, even if the request fails.
     */
    private void check_analystic_seemoreTrigger(){
        if (Pref!=null){
            if (Pref.getkeyvalue("analyticsSeeMore").equals("true")) {
                Pref.setkeyvalue("analyticsSeeMore","false");
                set_analyticsSeeMore_trigger();
            }
        }
    }
    /**
     * Fetches the "Started with IF" documents from Firestore ordered by their "id" field, stores
     * them in App and opens the trigger dialog; a failed, empty or cancelled request does nothing
     * further.
     */
    private void set_analyticsSeeMore_trigger(){
        try {
            FirebaseFirestore.getInstance().collection("Know it").document("Started with IF")
                    .collection("Started with IF").orderBy("id", Query.Direction.ASCENDING)
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(Task<QuerySnapshot> task) {
                    // All checks must pass; a failed task, a null result or an empty document list
                    // skips both the App update and the dialog.
                    if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                        startedwithIFList = new ArrayList<>();
                        startedwithIFIds = new ArrayList<>();

                        // The object list and the id list are filled in the same loop, so index i
                        // of one matches index i of the other.
                        for (DocumentSnapshot documentSnapshot : task.getResult()) {
                            // Objects.requireNonNull throws NullPointerException if a document
                            // maps to null, which ends this callback before the dialog opens.
                            know_it_class presets = Objects.requireNonNull(documentSnapshot.toObject(know_it_class.class));
                            startedwithIFList.add(presets);
                            startedwithIFIds.add(documentSnapshot.getId());

                        }
                        if (startedwithIFList!=null&&!startedwithIFList.isEmpty()) {
                            mApp.setStartedwithIFList(startedwithIFList);
                            mApp.setStartedwithIFIds(startedwithIFIds);
                        }
                        // The dialog receives the same key name that guards this trigger in
                        // preferences.
                        String orderId="analyticsSeeMore";
                        Utils.open_triggerDialog(seeMoreActivity.this,orderId,"article");
                    }
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {

                }
            });
        }catch (Exception e){
        }
    }
    /**
     * Builds the thirty-day lists newest first: today, then 29 earlier days; monthStartDate is
     * today and monthEndDate is 29 days back.
     */
    public void get_monthdate() {
        try {
            calender = Calendar.getInstance();
            monthDateList = new ArrayList<>();
            MonthDayList = new ArrayList<>();
            monthDateList.add(Utils.date_changer(new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime())));
            MonthDayList.add(new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime()));

            monthStartDate = new SimpleDateFormat("MMM dd").format(calender.getTime());
            // Twenty-nine backward steps after the first entry give thirty entries; i == 28 is the
            // final step.
            for (int i = 0; i < 29; i++) {
                calender.add(Calendar.DAY_OF_MONTH, -1);
                monthDateList.add(Utils.date_changer(new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime())));
                MonthDayList.add(new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime()));
                if (i == 28) {
                    monthEndDate = new SimpleDateFormat("MMM dd").format(calender.getTime());
                }
            }
        }catch (Exception e){}
    }
    /**
     * Sets yearStartDate to today and yearEndDate to 365 days earlier, both as "MMM dd".
     */
    public void get_yeardate() {
        try {
            Calendar calender = Calendar.getInstance();
            year_cal = Calendar.getInstance();
            // Copies today's year, month and day into year_cal; the time of day stays as
            // Calendar.getInstance returned it.
            year_cal.set(Calendar.YEAR, calender.get(Calendar.YEAR));
            year_cal.set(Calendar.MONTH, calender.get(Calendar.MONTH));
            year_cal.set(Calendar.DAY_OF_MONTH, calender.get(Calendar.DATE));
            yearStartDate = new SimpleDateFormat("MMM dd").format(year_cal.getTime());
            // The loop takes 365 one-day steps and records the end string on the last one, i ==
            // 364.
            for (int i = 0; i < 365; i++) {
                year_cal.add(Calendar.DAY_OF_MONTH, -1);
                if (i == 364) {
                    yearEndDate = new SimpleDateFormat("MMM dd").format(year_cal.getTime());
                }
            }
        }catch (Exception e){}

    }


    /**
     * Draws the fasting chart for the chosen tab, then shows the chart when yearFastDetailsList
     * has records and the empty-state animation otherwise; only the selected tab's container stays
     * visible.
     */
    private void setFastGraph(int position) {
        try {
            if (position == 0) {
                // The display-all link is hidden for fasting on the per-day tab; the other fasting
                // tabs leave it as it was.
                txt_displayAll.setVisibility(View.GONE);
                // Must run before fastHourWeek, which reads the per-day split that this call
                // produces.
                differentiateFast();
                fastHourWeek("Fast History");
                rl_week.setVisibility(View.VISIBLE);
                if (yearFastDetailsList.size() > 0) {
                    animation_view_week.setVisibility(View.GONE);
                    weekChart.setVisibility(View.VISIBLE);
                } else {
                    weekChart.setVisibility(View.GONE);
                    animation_view_week.setVisibility(View.VISIBLE);
                }
                rl_month.setVisibility(View.GONE);
                animation_view_month.setVisibility(View.GONE);
                rl_year.setVisibility(View.GONE);
                animation_view_year.setVisibility(View.GONE);

            } else if (position == 1) {
                // The group and month builders read yearFastDetailsList directly, so a fast
                // crossing midnight counts once, on its end date.
                fastHourMonth("Fast History");
                rl_month.setVisibility(View.VISIBLE);
                if (yearFastDetailsList.size() > 0) {
                    monthChart.setVisibility(View.VISIBLE);
                    animation_view_month.setVisibility(View.GONE);
                } else {
                    monthChart.setVisibility(View.GONE);
                    animation_view_month.setVisibility(View.VISIBLE);
                }
                rl_week.setVisibility(View.GONE);
                animation_view_week.setVisibility(View.GONE);
                rl_year.setVisibility(View.GONE);
                animation_view_year.setVisibility(View.GONE);

            } else {
                fastHourYear("Fast History");
                rl_year.setVisibility(View.VISIBLE);
                if (yearFastDetailsList.size() > 0) {
                    yearChart.setVisibility(View.VISIBLE);
                    animation_view_year.setVisibility(View.GONE);
                } else {
                    yearChart.setVisibility(View.GONE);
                    animation_view_year.setVisibility(View.VISIBLE);
                }
                rl_week.setVisibility(View.GONE);
                animation_view_week.setVisibility(View.GONE);
                rl_month.setVisibility(View.GONE);
                animation_view_month.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + " : setFastGraph Exception  : " + e.getMessage());
        }
    }
    /**
     * Averages, for each day in xLabel, the whole hours of the split fast entries ending that day,
     * and draws one bar per day; a ParseException goes to setFastGraph's catch.
     */
    private void fastHourWeek(String graphFrom) throws ParseException {
         // Rebuilds xLabel from the fasting start date so the bars cover every day from that date
         // to today.
         get_All_dateToStatDate("fastingHours");
          // The chart is cleared before the size check, so with no split entries it stays empty.
          weekChart.clear();

            if (All_differentiateFast.size()>0) {
                ArrayList<BarEntry> values = new ArrayList<>();
                List<String> dateIndex = new ArrayList<>();
                // Reset so the sum covers only this call.
                total_hour=0;
                for (int i = 0; i < All_differentiateFast.size(); i++) {
                    // totalTime is text of the form "hours.minutes" split on a literal dot; only
                    // the whole-hour part is counted, so "16.45" adds 16.
                    String[] separated2 = All_differentiateFast.get(i).getTotalTime().split("\\.");
                    total_hour += Integer.parseInt(separated2[0]);
                    // dateIndex is parallel to All_differentiateFast: index i holds the
                    // "dd-MM-yyyy" end date of entry i.
                    dateIndex.add(new SimpleDateFormat("dd-MM-yyyy").format(All_differentiateFast.get(i).getEndTime()));
                }
                tv_left_value.setText(total_hour + " " + getString(R.string.str_h));

                List<DateValuePair> dateValuePairs = new ArrayList<>();

                // xLabel_temp is the same list object as xLabel, so Collections.reverse reorders
                // xLabel itself; setLabel later reads that reordered list.
                ArrayList<String> xLabel_temp = xLabel;
                Collections.reverse(xLabel_temp);
                List<Float> monthChartList = new ArrayList<>();

                // One bar per day in xLabel_temp, at x equal to its index, whether or not a fast
                // ended that day.
                for (int c = 0; c < xLabel_temp.size(); c++) {

                    if (dateIndex.contains(xLabel_temp.get(c))) {

                        int countDate = 0;
                        float timeDate = 0;

                        String currentDate = xLabel_temp.get(c);
                        // Every entry that ended on this day and has a non-zero hour part is
                        // averaged; for parts 5 and 3 on one day the bar is (5 + 3) / 2 = 4.
                        for (int i = 0; i < dateIndex.size(); i++) {
                            if (currentDate.equals(dateIndex.get(i))) {
                                String[] separated2 = All_differentiateFast.get(i).getTotalTime().split("\\.");
                                // Zero-hour entries are skipped so they neither add to the sum nor
                                // lower the average.
                                if (Float.parseFloat(separated2[0]) != 0) {

                                    timeDate += Float.parseFloat(separated2[0]);
                                    countDate++;
                                }
                            }
                        }
                        Log.d(Utils.TAG, "fastHourWeek: "+timeDate+" ~ "+countDate);
                        // countDate is zero when every matching entry had zero hours, and the
                        // guard then gives 0 instead of dividing by zero.
                        float m_time = countDate == 0 ? 0f : timeDate / countDate;

                        monthChartList.add(m_time);
                        values.add(new BarEntry(c, m_time));
                        dateValuePairs.add(new DateValuePair("", m_time));
                    } else {
                        monthChartList.add(0f);
                        values.add(new BarEntry(c, 0));
                        dateValuePairs.add(new DateValuePair("", 0f));
                    }
                }

                // The marker receives one value per bar, in the same index order as the bars.
                MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "fast", getString(R.string.str_h));
                mv.setChartView(weekChart);
                weekChart.setMarker(mv);

                ArrayList<String> xLabel_temp_ = new ArrayList<>();

                // Converts each "dd-MM-yyyy" label to "dd/MM/yyyy" for the axis, keeping the order
                // of the bars.
                for (int l = 0; l < xLabel_temp.size(); l++) {
                    String date_data = xLabel_temp.get(l);
                    DateFormat srcDf = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = srcDf.parse(date_data);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    String newDateStr = sdf.format(date);
                    xLabel_temp_.add(newDateStr);
                }
                // getMaxValue and getMinValue need a non-empty list, so an empty xLabel makes them
                // throw and no chart is drawn.
                int max= (int) getMaxValue(monthChartList);
                int min=(int)getMinValue(monthChartList);



                // The type argument is a localized resource string; set_Chart picks an axis
                // formatter only when it matches one of its fixed keys.
                set_Chart(weekChart, xLabel_temp_, values, getResources().getString(R.string.fasts),max,min);
            }
    }
    /**
     * Draws one bar per seven-day group, each the truncated average of the whole-hour parts of
     * fasts ending in that group, labelled with the group's first date as "dd MMM".
     */
    private void fastHourMonth(String graphFrom) {
        try {

            // With no fast records the chart is not cleared and keeps whatever it last showed.
            if (yearFastDetailsList.size() > 0) {
                monthChart.clear();
                ArrayList<BarEntry> values = new ArrayList<>();

                ArrayList<String> xLabel_temp_ = new ArrayList<>();
                // Each group string is reparsed by turning spaces and brackets into commas and
                // splitting.
                for (int l = 0; l < monthsWeekList.size(); l++) {
                    List<String> splitString = Arrays.asList(monthsWeekList.get(l).replace(" ", ",")
                            .replace("[", ",")
                            .replace("]", ",").split(","));

                    // For "[A, B]" the replacements give ",A,,B," and the split gives "", "A", "",
                    // "B" (trailing empties are dropped), so index 1 is the group's first date.
                    String date_data = splitString.get(1);
                    DateFormat srcDf = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = srcDf.parse(date_data);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
                    String newDateStr = String.valueOf(sdf.format(date));
                    xLabel_temp_.add(newDateStr);
                }
                // The total here sums every fast in the year list, not only those inside the
                // groups.
                total_hour = 0;
                for (int i = 0; i < yearFastDetailsList.size(); i++) {
                    String[] separated2 = yearFastDetailsList.get(i).getTotalTime().split("\\.");
                    total_hour += Integer.parseInt(separated2[0]);
                }
                tv_left_value.setText(total_hour + " " + getString(R.string.str_h));

                // getWeekfast fills weekValueListFast in group order; the reverse below puts the
                // oldest group first, matching the reversed labels.
                getWeekfast();
                // Reversed in place before the bars are built, so index i of the bars and of the
                // marker refer to the same group.
                Collections.reverse(weekValueListFast);
                int i = 0;
                List<DateValuePair> dateValuePairs1 = new ArrayList<>();
                int max= (int) getMaxValue(weekValueListFast);
                int min=(int) getMinValue(weekValueListFast);
                Log.d(Utils.TAG, "fastHourMonth: max : "+max);
                Log.d(Utils.TAG, "fastHourMonth: min : "+min);
                // An empty group list skips the loop and leaves no bars, so set_Chart draws
                // nothing.
                int n = weekValueListFast.size();
                if (n > 0) {
                    while (i < weekValueListFast.size()) {
                        values.add(new BarEntry(i, weekValueListFast.get(i)));
                        dateValuePairs1.add(new DateValuePair("", weekValueListFast.get(i)));
                        i++;
                    }
                }

                MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs1, "fast", getString(R.string.str_h));
                mv.setChartView(monthChart);
                monthChart.setMarker(mv);

                // Labels are reversed after being built in group order, so they line up with the
                // reversed values.
                Collections.reverse(xLabel_temp_);
                set_Chart(monthChart, xLabel_temp_, values, getResources().getString(R.string.fasts),max, min);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Computes one value per seven-day group: the average of the non-zero whole-hour parts of
     * fasts whose end date falls in that group, truncated to an int.
     */
    private void getWeekfast() {
        try {
            // Starts a new list each call, so repeated tab clicks do not append to old values.
            weekValueListFast = new ArrayList<>();

            Log.d(Utils.TAG, "getWeekfast monthsWeekList : " + monthsWeekList.size());
            // Groups are visited in monthsWeekList order, so value l belongs to group l until
            // fastHourMonth reverses the list.
            for (int l = 0; l < monthsWeekList.size(); l++) {
                List<String> splitString = Arrays.asList(monthsWeekList.get(l).replace(" ", ",")
                        .replace("[", ",")
                        .replace("]", ",").split(","));

                int avg = 0;
                float total = 0;
                for (int i = 0; i < yearFastDetailsList.size(); i++) {
                    // The end date is formatted exactly like the group tokens, so a plain string
                    // match decides membership; the empty tokens from the split never match a
                    // formatted date.
                    String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(yearFastDetailsList.get(i).getEndTime());

                    // The token list also contains empty strings, which cannot equal a
                    // "dd-MM-yyyy" date, so they never cause a false match.
                    if (splitString.contains(currentDate)) {
                        String[] separated2 = yearFastDetailsList.get(i).getTotalTime().split("\\.");
                        Log.d(Utils.TAG, "getWeekfast: check list : " + separated2[0]);
                        float a = Float.parseFloat(separated2[0]);
                        if (a != 0f) {
                            total = total + a;
                            avg++;
                        }
                    }
                }
                // A group with no non-zero fasts adds 0f, which also keeps avg from being zero in
                // the division.
                if (total != 0) {
                    // The average is truncated through an int cast: 15 and 16 hours give 31 / 2 =
                    // 15.5, stored as 15.0.
                    weekValueListFast.add((float) ((int) (total / avg)));

                } else {
                    weekValueListFast.add(0f);
                }
                Log.d(Utils.TAG, "getWeekfast: weekValueListFast check : " + weekValueListFast.toString());
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + ": getWeekWater: Exception :" + e.getMessage());
        }


    }
    /**
     * Draws one bar per monthList entry holding the average whole hours of fasts ending in that
     * month.
     */
    private void fastHourYear(String graphFrom) {
        try {
            if (yearFastDetailsList.size() > 0) {
                yearChart.clear();
                // This local list shadows the xLabel field, so the per-day labels are left
                // untouched.
                ArrayList<String> xLabel = new ArrayList<>();
                ArrayList<BarEntry> values = new ArrayList<>();
                // Fills monthValueListHour and lastTwoYearList with one entry per monthList entry,
                // in the same order.
                yearData_fast();
                for (int i = 0; i < lastTwoYearList.size(); i++) {
                    xLabel.add(lastTwoYearList.get(i));
                }
                List<DateValuePair> dateValuePairs = new ArrayList<>();

                // Bar i and marker value i both come from month i of monthList.
                for (int i = 0; i < monthValueListHour.size(); i++) {
                    values.add(new BarEntry(i, monthValueListHour.get(i)));
                    dateValuePairs.add(new DateValuePair("", monthValueListHour.get(i)));
                }
                MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "fast", getString(R.string.str_h));
                mv.setChartView(yearChart);
                yearChart.setMarker(mv);

                Log.d(Utils.TAG, "fastHourYear: monthValueListHour :"+monthValueListHour);
                int max= (int) getMaxValue(monthValueListHour);
                int min=(int)getMinValue(monthValueListHour);
                set_Chart(yearChart, xLabel, values, getResources().getString(R.string.fasts),max,min);
            }

        } catch (Exception e) {

        }
    }
    /**
     * For each monthList entry, averages the non-zero whole-hour parts of fasts ending in that
     * month; months without such fasts get 0.
     */
    private void yearData_fast(){
        monthValueListHour = new ArrayList<>();
        lastTwoYearList = new ArrayList<>();
        try {
            for (int j = 0; j < monthList.size(); j++) {
                float tempvalue = 0;
                int count = 0;
                for (int k = 0; k < yearFastDetailsList.size(); k++) {

                    // Formats the end time as "dd-MMM-yyyy" and keeps the last two fields, giving
                    // "MMM-yyyy" text to compare with monthList.
                    String date1 = new SimpleDateFormat("dd-MMM-yyyy").format(yearFastDetailsList.get(k).getEndTime());
                    String[] separated_date = date1.split("-");

                    // The rebuilt key joins the month abbreviation and the year, so an entry only
                    // matches the monthList item from the same month and year.
                    String currentDate = separated_date[1] + "-" + separated_date[2];

                    if (monthList.get(j).equals(currentDate)) {

                        String [] separated = yearFastDetailsList.get(k).getTotalTime().split("\\.");
                        // Zero-hour fasts are skipped so they do not lower the average.
                        if (Float.valueOf(separated[0])!=0) {
                            count++;
                            tempvalue = tempvalue + Float.valueOf(separated[0]);
                        }
                    }
                }

                // The label is the part of the month key before the "-", the month abbreviation.
                String[] date = monthList.get(j).split("-");
                if (tempvalue != 0) {

                    float time=tempvalue;
                    // Unlike getWeekfast this average is not truncated: 15 and 16 hours give 15.5.
                    monthValueListHour.add(time / count);
                    lastTwoYearList.add(date[0]);
                } else {
                    monthValueListHour.add(0f);
                    lastTwoYearList.add(date[0]);

                }

            }

        }catch (Exception e){
            Log.d(Utils.TAG, "get PAst all month list error : "+e.getMessage());
        }

    }


    /**
     * Draws the weight chart for the chosen tab; the display-all link is shown only on the per-day
     * tab when weights exist, and the other tabs leave it as it was.
     */
    private void setWeightGraph(int position) {
        try {
            if (position == 0) {
                // The string argument is not read by the builders; they decide what to draw from
                // the fields.
                weightWeek("Weight History");
                rl_week.setVisibility(View.VISIBLE);
                if (yearWeightDetailsList.size() > 0) {
                    weekChart.setVisibility(View.VISIBLE);
                    animation_view_week.setVisibility(View.GONE);
                    txt_displayAll.setVisibility(View.VISIBLE);
                } else {
                    weekChart.setVisibility(View.GONE);
                    animation_view_week.setVisibility(View.VISIBLE);
                    txt_displayAll.setVisibility(View.GONE);
                }

                rl_month.setVisibility(View.GONE);
                animation_view_month.setVisibility(View.GONE);
                rl_year.setVisibility(View.GONE);
                animation_view_year.setVisibility(View.GONE);

            } else if (position == 1) {
                weightMonth("Weight History");
                rl_month.setVisibility(View.VISIBLE);
                if (yearWeightDetailsList.size() > 0) {
                    monthChart.setVisibility(View.VISIBLE);
                    animation_view_month.setVisibility(View.GONE);
                } else {
                    monthChart.setVisibility(View.GONE);
                    animation_view_month.setVisibility(View.VISIBLE);
                }

                rl_week.setVisibility(View.GONE);
                animation_view_week.setVisibility(View.GONE);
                rl_year.setVisibility(View.GONE);
                animation_view_year.setVisibility(View.GONE);

            } else {
                weightYear("Weight History");
                rl_year.setVisibility(View.VISIBLE);
                if (yearWeightDetailsList.size() > 0) {
                    yearChart.setVisibility(View.VISIBLE);
                    animation_view_year.setVisibility(View.GONE);
                } else {
                    yearChart.setVisibility(View.GONE);
                    animation_view_year.setVisibility(View.VISIBLE);
                }

                rl_week.setVisibility(View.GONE);
                animation_view_week.setVisibility(View.GONE);
                rl_month.setVisibility(View.GONE);
                animation_view_month.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + ": setWeightGraph() Exception : " + e.getMessage());
        }
    }

    /**
     * Averages the non-zero logged weights for each day in xLabel in the chosen unit and draws one
     * bar per day.
     */
    private void weightWeek(String graphFrom) {
        try {
            Log.d(Utils.TAG, "weightWeek: yearWeightDetailsList : "+yearWeightDetailsList.size());
            // Rebuilds xLabel from the weight start date, which is stored separately from the
            // water, step and fasting start dates.
            get_All_dateToStatDate("weightDetail");
            if (yearWeightDetailsList.size() > 0) {
                weekChart.clear();
                ArrayList<BarEntry> values = new ArrayList<>();
                // dateIndex is parallel to yearWeightDetailsList: index i holds the "dd-MM-yyyy"
                // log date of weight i.
                List<String> dateIndex = new ArrayList<>();

                int i=0;
                for ( i = 0; i < yearWeightDetailsList.size(); i++) {

                    // Parses the logged weight; an invalid value aborts the chart.
                    if (weightUnit.equals("Lbs")) {
                        Float.parseFloat(yearWeightDetailsList.get(i).getLogWeightlbs());
                    } else {
                        Float.parseFloat(yearWeightDetailsList.get(i).getLogWeightkg());
                    }
                    // The log time is reduced to the same "dd-MM-yyyy" form as the axis dates so a
                    // string match finds the day.
                    dateIndex.add(new SimpleDateFormat("dd-MM-yyyy").format(yearWeightDetailsList.get(i).getLogTime()));
                }

                List<DateValuePair> dateValuePairs = new ArrayList<>();
                // xLabel_temp is the same list object as xLabel, so the reverse below reorders the
                // field itself.
                ArrayList<String> xLabel_temp = xLabel;
                Collections.reverse(xLabel_temp);
                List<Float> monthChartList = new ArrayList<>();
                // One bar per day; days without a log get 0 and keep their slot so bar indexes
                // match the labels.
                for (int c = 0; c < xLabel_temp.size(); c++) {

                    if (dateIndex.contains(xLabel_temp.get(c))) {

                        int count = 0;
                        float weight_ = 0;

                        String currentDate = xLabel_temp.get(c);

                        // Averages every logged weight on this day: 70.0 and 71.0 give 70.5.
                        for (int l = 0; l < dateIndex.size(); l++) {
                            if (currentDate.equals(dateIndex.get(l))) {

                                float a = 0;

                                if (weightUnit.equals("Lbs")) {
                                    a = Float.parseFloat(yearWeightDetailsList.get(l).getLogWeightlbs());
                                } else {
                                    a = Float.parseFloat(yearWeightDetailsList.get(l).getLogWeightkg());
                                }

                                if (a != 0) {

                                    count++;
                                    weight_ = weight_ + a;
                                }

                            }
                        }
                        float timeDate = weight_ / count;
                        monthChartList.add(timeDate);
                        values.add(new BarEntry(c, timeDate));
                        dateValuePairs.add(new DateValuePair("", timeDate));
                    } else {
                        monthChartList.add(0f);
                        values.add(new BarEntry(c, 0));
                        dateValuePairs.add(new DateValuePair("", 0f));
                    }
                }

                // The marker unit suffix follows the same "Lbs" test as the values, so marker text
                // and bars use one unit.
                if (weightUnit.equals("Lbs")) {
                    MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "weight", getString(R.string.str_lbs));
                    mv.setChartView(weekChart);
                    weekChart.setMarker(mv);
                } else {
                    MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "weight", getString(R.string.str_kg));
                    mv.setChartView(weekChart);
                    weekChart.setMarker(mv);
                }
                // Converts each "dd-MM-yyyy" label to "dd/MM/yyyy", keeping the bar order.
                ArrayList<String> xLabel_temp_ = new ArrayList<>();
                for (int l = 0; l < xLabel_temp.size(); l++) {
                    String date_data = xLabel_temp.get(l);
                    DateFormat srcDf = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = srcDf.parse(date_data);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    String newDateStr = sdf.format(date);
                    xLabel_temp_.add(newDateStr);
                }
                int max= (int) getMaxValue(monthChartList);
                int min=(int)getMinValue(monthChartList);

                Log.d(Utils.TAG, "weightWeek: xLabel_temp_ : "+xLabel_temp_.size());
                Log.d(Utils.TAG, "weightWeek: values : "+values.size());
                set_Chart(weekChart, xLabel_temp_, values, getResources().getString(R.string.str_weight),max,min);

            }
        } catch (Exception e) {
        }

    }

    /**
     * Draws one bar per seven-day group holding the average logged weight for that group, labelled
     * with the group's first date as "dd MMM".
     */
    private void weightMonth(String graphFrom) {
        try {

            if (yearWeightDetailsList.size() > 0) {
                monthChart.clear();
                ArrayList<BarEntry> values = new ArrayList<>();

                ArrayList<String> xLabel_temp_ = new ArrayList<>();
                // Index 1 of the split is the first date in the group, because the leading "["
                // becomes an empty first token.
                for (int l = 0; l < monthsWeekList.size(); l++) {
                    List<String> splitString = Arrays.asList(monthsWeekList.get(l).replace(" ", ",")
                            .replace("[", ",")
                            .replace("]", ",").split(","));

                    String date_data = splitString.get(1);
                    DateFormat srcDf = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = srcDf.parse(date_data);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
                    String newDateStr = String.valueOf(sdf.format(date));
                    xLabel_temp_.add(newDateStr);
                }

                // Parses every logged weight; an invalid value aborts the chart.
                for (int i = 0; i < yearWeightDetailsList.size(); i++) {
                    if (weightUnit.equals("Lbs")) {
                        Float.parseFloat(yearWeightDetailsList.get(i).getLogWeightlbs());
                    } else {
                        Float.parseFloat(yearWeightDetailsList.get(i).getLogWeightkg());
                    }
                }

                // getWeekWeight fills weekValueListWeight in group order; it is reversed next so
                // the oldest group comes first.
                getWeekWeight();
                // Reversing before building bars keeps bar i, marker value i and label i on the
                // same group.
                Collections.reverse(weekValueListWeight);
                List<DateValuePair> dateValuePairs1 = new ArrayList<>();
                int i = 0;
                int n = weekValueListWeight.size();

                if (n > 0) {
                    while (i < weekValueListWeight.size()) {
                        values.add(new BarEntry(i, weekValueListWeight.get(i)));
                        dateValuePairs1.add(new DateValuePair("", weekValueListWeight.get(i)));
                        i++;
                    }
                }

                // Picks the marker's unit suffix from the same weightUnit test used for the
                // values.
                if (weightUnit.equals("Lbs")) {
                    MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs1, "weight", getString(R.string.str_lbs));
                    mv.setChartView(monthChart);
                    monthChart.setMarker(mv);
                } else {
                    MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs1, "weight", getString(R.string.str_kg));
                    mv.setChartView(monthChart);
                    monthChart.setMarker(mv);
                }
                int max= (int) getMaxValue(weekValueListWeight);
                int min=(int)getMinValue(weekValueListWeight);


                // Labels are reversed after being built, matching the reversed values.
                Collections.reverse(xLabel_temp_);

                set_Chart(monthChart, xLabel_temp_, values, getResources().getString(R.string.str_weight),max,min);
            }


        } catch (Exception e) {
        }
    }
    /**
     * Computes one value per seven-day group: the average of non-zero weights logged on dates in
     * that group, in the chosen unit, without truncation.
     */
    private void getWeekWeight() {
        try {
            weekValueListWeight = new ArrayList<>();

            for (int l = 0; l < monthsWeekList.size(); l++) {

                List<String> splitString = Arrays.asList(monthsWeekList.get(l).replace(" ", ",")
                        .replace("[", ",")
                        .replace("]", ",").split(","));

                int avg = 0;
                float total = 0;
                for (int i = 0; i < yearWeightDetailsList.size(); i++) {

                    // Formats the log time as "dd-MM-yyyy" to match the group's tokens by string
                    // equality.
                    String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(yearWeightDetailsList.get(i).getLogTime());

                    // Membership is an exact text match against the group's tokens, so a weight
                    // counts only in the group holding its log date.
                    if (splitString.contains(currentDate)) {
                        float a = 0;
                        if (weightUnit.equals("Lbs")) {
                            a = Float.parseFloat(yearWeightDetailsList.get(i).getLogWeightlbs());
                        } else {
                            a = Float.parseFloat(yearWeightDetailsList.get(i).getLogWeightkg());
                        }
                        // Zero weights are skipped so they do not pull the average down.
                        if (a != 0f) {
                            avg++;
                            total = total + a;
                        }
                    }


                }
                if (total != 0) {
                    // Both 70 and 72 in one group give 142 / 2 = 71.0; the non-zero total
                    // guarantees avg is at least one here.
                    weekValueListWeight.add((float) (total / avg));

                } else {
                    weekValueListWeight.add(0f);
                }

            }

        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + ": getWeekWater: Exception :" + e.getMessage());
        }


    }

    /**
     * Draws one bar per monthList entry holding the average logged weight of that month.
     */
    private void weightYear(String graphFrom) {
        try {
            if (yearWeightDetailsList.size() > 0) {
                yearChart.clear();
                ArrayList<String> xLabel = new ArrayList<>();
                ArrayList<BarEntry> values = new ArrayList<>();

                // Fills monthValueListWeight and lastTwoYearList together, one entry per monthList
                // item.
                yearData_weight();

                for (int i = 0; i < lastTwoYearList.size(); i++) {
                    xLabel.add(lastTwoYearList.get(i));
                }
                List<DateValuePair> dateValuePairs = new ArrayList<>();

                for (int i = 0; i < monthValueListWeight.size(); i++) {
                    values.add(new BarEntry(i, monthValueListWeight.get(i)));
                    dateValuePairs.add(new DateValuePair("", monthValueListWeight.get(i)));
                }
                if (weightUnit.equals("Lbs")) {
                    MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "weight", getString(R.string.str_lbs));
                    mv.setChartView(yearChart);
                    yearChart.setMarker(mv);
                } else {
                    MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "weight", getString(R.string.str_kg));
                    mv.setChartView(yearChart);
                    yearChart.setMarker(mv);
                }

                int max= (int) getMaxValue(monthValueListWeight);
                int min=(int)getMinValue(monthValueListWeight);

                set_Chart(yearChart, xLabel, values, getResources().getString(R.string.str_weight),max,min);
            }

        } catch (Exception e) {
        }
    }
    /**
     * For each monthList entry, averages the non-zero weights logged in that month and year;
     * months without data get 0.
     */
    private void yearData_weight(){
        monthValueListWeight = new ArrayList<>();
        lastTwoYearList = new ArrayList<>();
        try {
            for (int j = 0; j < monthList.size(); j++) {
                float tempvalue = 0;
                int count = 0;
                for (int k = 0; k < yearWeightDetailsList.size(); k++) {
                    // Builds "MMM-yyyy" text from the "dd-MMM-yyyy" form by dropping the day
                    // field.
                    String date1 = new SimpleDateFormat("dd-MMM-yyyy").format(yearWeightDetailsList.get(k).getLogTime());
                    String[] separated_date = date1.split("-");
                    String currentDate = separated_date[1] + "-" + separated_date[2];
                    if (monthList.get(j).equals(currentDate)) {
                        float data = 0;
                        if (weightUnit.equals("Lbs")) {
                            data = Float.parseFloat(yearWeightDetailsList.get(k).getLogWeightlbs());
                        } else {
                            data = Float.parseFloat(yearWeightDetailsList.get(k).getLogWeightkg());
                        }

                        if (data != 0) {

                            count++;
                            tempvalue = tempvalue + data;
                        }


                    }

                }
                // The month abbreviation before the "-" is the bar label.
                String[] date = monthList.get(j).split("-");
                if (tempvalue != 0) {

                    float time=tempvalue;
                    // Example: 70 and 71 logged in one month give 141 / 2 = 70.5.
                    monthValueListWeight.add(time / count);
                    lastTwoYearList.add(date[0]);
                } else {
                    monthValueListWeight.add(0f);
                    lastTwoYearList.add(date[0]);
                }

            }
        }catch (Exception e){
            Log.d(Utils.TAG, "get PAst all month list error : "+e.getMessage());
        }

    }

    /**
     * Draws the water chart for the chosen tab; the display-all link is shown only on the per-day
     * tab when records exist, and the other tabs leave it as it was.
     */
    private void setWaterGraph(int position) {
        try {
            if (position == 0) {
                waterWeek("Water Intake");
                rl_week.setVisibility(View.VISIBLE);
                if (waterStepsList.size() > 0) {
                    weekChart.setVisibility(View.VISIBLE);
                    animation_view_week.setVisibility(View.GONE);
                    txt_displayAll.setVisibility(View.VISIBLE);
                } else {
                    weekChart.setVisibility(View.GONE);
                    animation_view_week.setVisibility(View.VISIBLE);
                    txt_displayAll.setVisibility(View.GONE);
                }
                rl_month.setVisibility(View.GONE);
                animation_view_month.setVisibility(View.GONE);
                rl_year.setVisibility(View.GONE);
                animation_view_year.setVisibility(View.GONE);


            } else if (position == 1) {
                waterMonth("Water Intake");
                rl_month.setVisibility(View.VISIBLE);
                if (waterStepsList.size() > 0) {
                    monthChart.setVisibility(View.VISIBLE);
                    animation_view_month.setVisibility(View.GONE);
                } else {
                    monthChart.setVisibility(View.GONE);
                    animation_view_month.setVisibility(View.VISIBLE);
                }

                rl_week.setVisibility(View.GONE);
                animation_view_week.setVisibility(View.GONE);
                rl_year.setVisibility(View.GONE);
                animation_view_year.setVisibility(View.GONE);

            } else {
                waterYear("Water History");
                rl_year.setVisibility(View.VISIBLE);
                if (waterStepsList.size() > 0) {
                    yearChart.setVisibility(View.VISIBLE);
                    animation_view_year.setVisibility(View.GONE);
                } else {
                    yearChart.setVisibility(View.GONE);
                    animation_view_year.setVisibility(View.VISIBLE);
                }

                rl_week.setVisibility(View.GONE);
                animation_view_week.setVisibility(View.GONE);
                rl_month.setVisibility(View.GONE);
                animation_view_month.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + ": setWeightGraph() Exception : " + e.getMessage());
        }
    }


    /**
     * Builds one bar per day in xLabel from the stored water amount of the record on that day,
     * converted into the unit chosen in preferences.
     */
    private void waterWeek(String graphFrom) {
        try {
            get_All_dateToStatDate("waterDetail");
            if (waterStepsList.size()>0){
                weekChart.clear();
                ArrayList<BarEntry> value = new ArrayList<>();
                ArrayList<Float> values = new ArrayList<>();
                List<DateValuePair> dateValuePairs = new ArrayList<>();

                // xLabel_temp is the same list object as xLabel, so reversing it reorders the
                // field.
                ArrayList<String> xLabel_temp = xLabel;
                Collections.reverse(xLabel_temp);
                List<Float> monthChartList = new ArrayList<>();

                // Days without a record keep a zero bar so bar indexes stay aligned with the
                // labels.
                for (int i = 0; i < xLabel_temp.size(); i++) {
                    float temp=0f;

                    for (int j =  0; j < waterStepsList.size(); j++) {
                        // Record dates are formatted as "dd-MM-yyyy" to compare with the axis
                        // dates.
                        String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(waterStepsList.get(j).getDate());
                        // If several records share a day, the last one in the list sets the value;
                        // amounts are not summed.
                        if ((currentDate.equals(xLabel_temp.get(i)))) {
                            float water=(float)waterStepsList.get(j).getWater();

                            // Conversion from the stored amount: liters are used as is, cups
                            // divide by 0.25 and ounces multiply that by 8, so 1.5 gives 1.5 L, 6
                            // cups or 48 ounces; any other unit leaves 0.
                            if (Pref.getkeyvalue("wunit").equals("liters")) {
                                temp =  water;
                            } else if (Pref.getkeyvalue("wunit").equals("cups")) {
                                temp = (float) (water / 0.25);
                            } else if (Pref.getkeyvalue("wunit").equals("ounces")) {
                                temp = (float) (water / 0.25) * 8;
                            }
                        }
                    }
                    // Zero and non-zero values both end up in the lists; the branch only decides
                    // between temp and a literal 0f.
                    if (temp!=0f){
                        values.add(temp);
                        monthChartList.add(temp);
                    }else {
                        values.add(0f);
                        monthChartList.add(0f);
                    }
                }
                for (int j = 0; j < values.size(); j++) {
                    value.add(new BarEntry(j, (float) (values.get(j))));

                            dateValuePairs.add(new DateValuePair("", (float) (values.get(j))));

                }
                // A marker is attached only for the three known units; with any other unit the
                // chart keeps its previous marker.
                if (Pref.getkeyvalue("wunit").equals("liters")) {
                    MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "water", " " + getString(R.string.str_l));
                    mv.setChartView(weekChart);
                    weekChart.setMarker(mv);
                } else if (Pref.getkeyvalue("wunit").equals("cups")) {
                    MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "water", " " + getString(R.string.str_c));
                    mv.setChartView(weekChart);
                    weekChart.setMarker(mv);
                } else if (Pref.getkeyvalue("wunit").equals("ounces")) {
                    MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "water", " " + getString(R.string.str_o));
                    mv.setChartView(weekChart);
                    weekChart.setMarker(mv);
                }

                // Converts each "dd-MM-yyyy" label to "dd/MM/yyyy", keeping the bar order.
                ArrayList<String> xLabel_temp_ = new ArrayList<>();
                for (int l = 0; l < xLabel_temp.size(); l++) {
                    String date_data  = xLabel_temp.get(l);
                    DateFormat srcDf = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = srcDf.parse(date_data);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    String newDateStr = sdf.format(date);
                    xLabel_temp_.add(newDateStr);
                }

                Log.d(Utils.TAG, this.getClass()+": waterWeek: xLabel_temp_ date : "+xLabel_temp_);
                Log.d(Utils.TAG, this.getClass()+": waterWeek: value : "+value);

                int max= (int) getMaxValue(monthChartList);
                int min=(int)getMinValue(monthChartList);


                set_Chart(weekChart, xLabel_temp_, value, getResources().getString(R.string.str_water_history),max,min);
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, "waterWeek: Exception :"+e.getMessage());
        }
    }


    /**
     * Draws one bar per seven-day group holding the total converted water for that group, labelled
     * with the group's first date as "dd MMM".
     */
    private void waterMonth(String graphFrom) {

        // This method has no try; exceptions propagate to setWaterGraph's catch.
        if(waterStepsList.size()>0) {
            ArrayList<String> labels = new ArrayList<>();
            ArrayList<BarEntry> value = new ArrayList<>();
            monthChart.clear();
            for (int l = 0; l < monthsWeekList.size(); l++) {
                List<String> splitString = Arrays.asList(monthsWeekList.get(l).replace(" ", ",")
                        .replace("[", ",")
                        .replace("]", ",").split(","));

                // Index 1 of the split text is the group's first date.
                String date_data = splitString.get(1);
                DateFormat srcDf = new SimpleDateFormat("dd-MM-yyyy");
                Date date = null;
                // If parsing fails the stack trace is printed and date stays null, so sdf.format
                // then throws and the caller's catch ends the draw.
                try {
                    date = srcDf.parse(date_data);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
                String newDateStr = String.valueOf(sdf.format(date));

                labels.add(newDateStr);
            }
            // getWeekWater fills weekValueListWater in group order; it is then reversed so the
            // oldest group is first.
            getWeekWater();
            // Reversing before building the bars keeps bars, marker values and labels on the same
            // groups.
            Collections.reverse(weekValueListWater);
            List<DateValuePair> dateValuePairs = new ArrayList<>();


            int i = 0;
            int n = weekValueListWater.size();

            if (n > 0) {
                while (i < weekValueListWater.size()) {
                    value.add(new BarEntry(i, weekValueListWater.get(i)));
                    dateValuePairs.add(new DateValuePair("", weekValueListWater.get(i)));
                    i++;
                }
            }
            if (Pref.getkeyvalue("wunit").equals("liters")) {
                MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "water", " " + getString(R.string.str_l));
                mv.setChartView(monthChart);
                monthChart.setMarker(mv);
            } else if (Pref.getkeyvalue("wunit").equals("cups")) {
                MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "water", " " + getString(R.string.str_c));
                mv.setChartView(monthChart);
                monthChart.setMarker(mv);
            } else if (Pref.getkeyvalue("wunit").equals("ounces")) {
                MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "water", " " + getString(R.string.str_o));
                mv.setChartView(monthChart);
                monthChart.setMarker(mv);
            }
            // Labels are reversed to line up with the reversed values.
            Collections.reverse(labels);
            Log.d(Utils.TAG, "waterMonth: xLabel : "+labels);
            Log.d(Utils.TAG, "waterMonth: values : "+value);

            int max= (int) getMaxValue(weekValueListWater);
            int min=(int)getMinValue(weekValueListWater);

            set_Chart(monthChart, labels, value, getResources().getString(R.string.str_water_history),max,min);
        }else {
            Log.d(Utils.TAG, this.getClass()+" : month null : ");
        }
    }

    /**
     * Computes one value per seven-day group: the sum, not the average, of converted water amounts
     * whose date is in the group.
     */
    private void getWeekWater() {
        try {
            weekValueListWater = new ArrayList<>();
            for (int l = 0; l < monthsWeekList.size(); l++) {
                List<String> splitString = Arrays.asList(monthsWeekList.get(l).replace(" ", ",")
                        .replace("[", ",")
                        .replace("]", ",").split(","));

                // A new total per group; the float accumulates converted amounts in the chosen
                // unit.
                float total = 0;
                for (int i = 0; i < waterStepsList.size(); i++) {
                    float a = 0;
                    String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(waterStepsList.get(i).getDate());

                    // Membership is an exact text match between the record's "dd-MM-yyyy" date and
                    // the group tokens.
                    if (splitString.contains(currentDate)) {
                        if (Pref.getkeyvalue("wunit").equals("liters")) {
                            a=(float)waterStepsList.get(i).getWater();
                            if (a != 0) {
                                total += a;
                            }
                        } else if (Pref.getkeyvalue("wunit").equals("cups")) {

                            // Cups are the stored amount divided by 0.25, so 0.5 becomes 2 cups.
                            a = (float) (waterStepsList.get(i).getWater() / 0.25);
                            if (a != 0) {
                                total += a;
                            }
                        } else if (Pref.getkeyvalue("wunit").equals("ounces")) {
                            // Ounces are the cup count times 8, so 0.5 becomes 16 ounces.
                            a = (float) (waterStepsList.get(i).getWater() / 0.25) * 8;
                            if (a != 0) {
                                total += a;
                            }
                        }
                    }

                }
                // Example: 2 L and 1.5 L in one group give 3.5; with an unknown unit no branch
                // adds anything and the group gets 0f.
                if (total != 0) {
                    weekValueListWater.add(total);

                } else {
                    weekValueListWater.add(0f);
                }

            }

        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + ": getWeekWater: Exception :" + e.getMessage());
        }


    }


    /**
     * Draws one bar per monthList entry holding the total converted water for that month.
     */
    private void waterYear(String graphFrom) {
        try {
            if (waterStepsList.size() > 0) {
            yearChart.clear();
            ArrayList<String> xLabel = new ArrayList<>();
            ArrayList<BarEntry> values = new ArrayList<>();
            // Fills monthValueListWater and lastTwoYearList together, one entry per monthList
            // item.
            yearDataWater();
            for (int i = 0; i < lastTwoYearList.size(); i++) {
                xLabel.add(lastTwoYearList.get(i));
            }
            List<DateValuePair> dateValuePairs = new ArrayList<>();
            for (int i = 0; i < monthValueListWater.size(); i++) {
                values.add(new BarEntry(i, monthValueListWater.get(i)));
                dateValuePairs.add(new DateValuePair("", monthValueListWater.get(i)));

            }
            if (Pref.getkeyvalue("wunit").equals("liters")) {
                MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "water", " " + getString(R.string.str_l));
                mv.setChartView(yearChart);
                yearChart.setMarker(mv);
            } else if (Pref.getkeyvalue("wunit").equals("cups")) {
                MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "water", " " + getString(R.string.str_c));
                mv.setChartView(yearChart);
                yearChart.setMarker(mv);
            } else if (Pref.getkeyvalue("wunit").equals("ounces")) {
                MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "water", " " + getString(R.string.str_o));
                mv.setChartView(yearChart);
                yearChart.setMarker(mv);
            }

                Log.d(Utils.TAG, "waterYear: xLabel : "+xLabel);
                Log.d(Utils.TAG, "waterYear : values : "+values);

                int max= (int) getMaxValue(monthValueListWater);
                int min=(int)getMinValue(monthValueListWater);


            set_Chart(yearChart, xLabel, values, getResources().getString(R.string.str_water_history),max,min);
            }else {

                Log.d(Utils.TAG, this.getClass()+": weightYear null : ");
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass()+": weightYear null Exception "+e.getMessage());
        }
    }
    /**
     * For each monthList entry, sums the converted water amounts recorded in that month and year;
     * months without data get 0.
     */
    private void yearDataWater() {
        try {
            monthValueListWater = new ArrayList<>();
            lastTwoYearList = new ArrayList<>();

            for (int j = 0; j < monthList.size(); j++) {
                float tempvalue = 0;
                for (int k = 0; k < waterStepsList.size(); k++) {

                    // Formatting as "MMM-yyyy" and rejoining the two fields gives the same
                    // "MMM-yyyy" text used by monthList.
                    String date1 = new SimpleDateFormat("MMM-yyyy").format(waterStepsList.get(k).getDate());
                    String[] separated_date = date1.split("-");

                    String currentDate = separated_date[0] + "-" + separated_date[1];

                    // Only records from the same month and year as the monthList entry add to its
                    // total.
                    if (monthList.get(j).equals(currentDate)) {
                        float a=(float)waterStepsList.get(k).getWater();

                        if (Pref.getkeyvalue("wunit").equals("liters")) {
                            a=(float)waterStepsList.get(k).getWater();
                            if (a != 0) {
                                tempvalue += a;
                            }
                        } else if (Pref.getkeyvalue("wunit").equals("cups")) {
                            a=(float)waterStepsList.get(k).getWater();

                            a = (float) (a / 0.25);
                            if (a != 0) {
                                tempvalue += a;
                            }
                        } else if (Pref.getkeyvalue("wunit").equals("ounces")) {
                            a=(float)waterStepsList.get(k).getWater();

                            a = (float) (a / 0.25) * 8;
                            if (a != 0) {
                                tempvalue += a;
                            }
                        }


                    }

                }

                String[] date = monthList.get(j).split("-");
                // The value is a sum, so 1.5 L on each of 20 days in a month gives 30.
                if (tempvalue != 0) {
                    monthValueListWater.add(tempvalue);
                    lastTwoYearList.add(date[0]);
                } else {
                    monthValueListWater.add(0f);
                    lastTwoYearList.add(date[0]);

                }

            }
        }catch (Exception e){
            Log.d(Utils.TAG, this.getClass()+": yearDataWater: Exception : "+e.getMessage());
        }

    }


    /**
     * Draws the step chart for the chosen tab, then decides visibility by scanning for a record
     * with non-zero steps: the first such record shows the chart and the display-all link and
     * stops the scan.
     */
    private void setStepGraph(int position) {
        try {
            if (position==0){
                stepAll("Step History");
                rl_week.setVisibility(View.VISIBLE);
                // If every record has zero steps, each pass through the else branch hides the
                // chart, so the empty-state animation ends up visible.
                if (waterStepsList.size()>0){
                    for (int i=0;i<waterStepsList.size();i++){
                        if (waterStepsList.get(i).getSteps()!=0){

                            weekChart.setVisibility(View.VISIBLE);
                            animation_view_week.setVisibility(View.GONE);
                            txt_displayAll.setVisibility(View.VISIBLE);

                            break;
                        }else {
                            txt_displayAll.setVisibility(View.GONE);
                            weekChart.setVisibility(View.GONE);
                            animation_view_week.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    txt_displayAll.setVisibility(View.GONE);
                    weekChart.setVisibility(View.GONE);
                    animation_view_week.setVisibility(View.VISIBLE);
                }
                rl_month.setVisibility(View.GONE);
                animation_view_month.setVisibility(View.GONE);
                rl_year.setVisibility(View.GONE);
                animation_view_year.setVisibility(View.GONE);

            } else if (position == 1) {

                Step_Month();
                rl_month.setVisibility(View.VISIBLE);
                if (waterStepsList.size()>0) {

                    for (int i = 0; i < waterStepsList.size(); i++) {
                        if (waterStepsList.get(i).getSteps()!=0){
                            txt_displayAll.setVisibility(View.VISIBLE);

                            monthChart.setVisibility(View.VISIBLE);
                            animation_view_month.setVisibility(View.GONE);
                            break;
                        }else {
                            txt_displayAll.setVisibility(View.GONE);
                            monthChart.setVisibility(View.GONE);
                            animation_view_month.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    txt_displayAll.setVisibility(View.GONE);
                    monthChart.setVisibility(View.GONE);
                    animation_view_month.setVisibility(View.VISIBLE);
                }
                rl_week.setVisibility(View.GONE);
                animation_view_week.setVisibility(View.GONE);
                rl_year.setVisibility(View.GONE);
                animation_view_year.setVisibility(View.GONE);

            } else {
                stepYear();
                rl_year.setVisibility(View.VISIBLE);
                if (waterStepsList.size()>0) {
                    for (int i = 0; i < waterStepsList.size(); i++) {
                        if (waterStepsList.get(i).getSteps()!=0){
                            txt_displayAll.setVisibility(View.VISIBLE);
                            yearChart.setVisibility(View.VISIBLE);
                            animation_view_year.setVisibility(View.GONE);
                            break;
                        }else {
                            txt_displayAll.setVisibility(View.GONE);
                            yearChart.setVisibility(View.GONE);
                            animation_view_year.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    txt_displayAll.setVisibility(View.GONE);
                    yearChart.setVisibility(View.GONE);
                    animation_view_year.setVisibility(View.VISIBLE);
                }

                rl_week.setVisibility(View.GONE);
                animation_view_week.setVisibility(View.GONE);
                rl_month.setVisibility(View.GONE);
                animation_view_month.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + ": setWeightGraph() Exception : " + e.getMessage());
        }
    }
    /**
     * Builds one bar per day in xLabel from the step count of the record on that day and draws
     * them on the per-day chart.
     */
    private void stepAll(String graphFrom) {
        try {
            get_All_dateToStatDate("stepDetail");

            if (waterStepsList.size()>0) {
                weekChart.clear();
                ArrayList<BarEntry> value = new ArrayList<>();
                ArrayList<Float> values = new ArrayList<>();
                // labels is the same list object as xLabel, so the reverse below reorders the
                // field.
                ArrayList<String> labels = xLabel;
                List<Float> monthChartList = new ArrayList<>();
                Collections.reverse(labels);
                for (int i = 0; i < labels.size(); i++) {
                    float temp=0f;

                    // Record dates are formatted as "dd-MM-yyyy" to compare with the axis dates.
                    for (int j = 0; j < waterStepsList.size(); j++) {
                        String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(waterStepsList.get(j).getDate());
                        if ((currentDate.equals(labels.get(i)))) {
                            // When several records share a day, the last matching one sets the
                            // bar; counts are not summed.
                            temp=waterStepsList.get(j).getSteps();
                        }
                    }
                    if (temp!=0f){
                        values.add(temp);
                        monthChartList.add(temp);

                    }else {
                        values.add(0f);
                        monthChartList.add(0f);

                    }
                }
                List<DateValuePair> dateValuePairs = new ArrayList<>();
                for (int j = 0; j < values.size(); j++) {
                    value.add(new BarEntry(j, values.get(j)));
                    dateValuePairs.add(new DateValuePair("", values.get(j)));
                }


                // The marker gets one value per bar, in bar order, with the step suffix.
                MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "step", getString(R.string.str_s));
                mv.setChartView(weekChart);
                weekChart.setMarker(mv);
                ArrayList<String> xLabel_temp_ = new ArrayList<>();
                for (int l = 0; l < labels.size(); l++) {
                    String date_data  = labels.get(l);
                    DateFormat srcDf = new SimpleDateFormat("dd-MM-yyyy");
                    Date date = srcDf.parse(date_data);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    String newDateStr = sdf.format(date);
                    xLabel_temp_.add(newDateStr);
                }
                int max= (int) getMaxValue(monthChartList);
                int min=(int)getMinValue(monthChartList);

                set_Chart(weekChart, xLabel_temp_, value, getResources().getString(R.string.str_Step),max,min);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws one bar per seven-day group holding the average non-zero daily step count, labelled
     * with the group's first date as "dd MMM".
     */
    private void Step_Month() {
        if(waterStepsList.size()>0) {
            ArrayList<String> labels = new ArrayList<>();
            ArrayList<BarEntry> value = new ArrayList<>();
            monthChart.clear();
            for (int l = 0; l < monthsWeekList.size(); l++) {

                List<String> splitString = Arrays.asList(monthsWeekList.get(l).replace(" ", ",")
                        .replace("[", ",")
                        .replace("]", ",").split(","));

                String date_data = splitString.get(1);
                DateFormat srcDf = new SimpleDateFormat("dd-MM-yyyy");
                Date date = null;
                try {
                    date = srcDf.parse(date_data);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
                String newDateStr = String.valueOf(sdf.format(date));
                labels.add(newDateStr);

            }
            // getWeekStep fills weekValueListStep in group order; it is reversed next so the
            // oldest group comes first.
            getWeekStep();
            Collections.reverse(weekValueListStep);
            List<DateValuePair> dateValuePairs = new ArrayList<>();

            int i = 0;
            int n = weekValueListStep.size();

            if (n > 0) {
                while (i < weekValueListStep.size()) {
                    value.add(new BarEntry(i, (float) weekValueListStep.get(i)));
                    dateValuePairs.add(new DateValuePair("", (float) weekValueListStep.get(i)));
                    i++;
                }
            }

            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "step", getString(R.string.str_s));
            mv.setChartView(monthChart);
            monthChart.setMarker(mv);
            // Labels are reversed to line up with the reversed values.
            Collections.reverse(labels);

            int max= (int) getMaxValue(weekValueListStep);
            int min=(int)getMinValue(weekValueListStep);
            set_Chart(monthChart, labels, value, getResources().getString(R.string.str_Step),max,min);
        }else {
            Log.d(Utils.TAG, "month null");
        }
    }

    /**
     * Computes one value per seven-day group: the average of the non-zero step counts recorded on
     * dates in that group.
     */
    private void getWeekStep() {
        try {
            weekValueListStep = new ArrayList<>();
            for (int l1 = 0; l1 < monthsWeekList.size(); l1++) {
                List<String> splitString = Arrays.asList(monthsWeekList.get(l1).replace(" ", ",")
                        .replace("[", ",")
                        .replace("]", ",").split(","));

                // total is an int sum of step counts; avg counts only days with non-zero steps.
                int avg = 0;
                int total = 0;
                for (int i = 0; i < waterStepsList.size(); i++) {
                    float temp = 0;
                    // Membership is an exact text match between the record's "dd-MM-yyyy" date and
                    // the group tokens.
                    if (splitString.contains(new SimpleDateFormat("dd-MM-yyyy").format(waterStepsList.get(i).getDate()))) {
                        temp=waterStepsList.get(i).getSteps();
                        if (temp!=0){
                            avg++;
                            total+=waterStepsList.get(i).getSteps();
                        }
                    }


                }
                if (total != 0) {
                    // The cast applies to total before the division, so the average keeps its
                    // fraction: 8000 and 5001 give 13001 / 2 = 6500.5.
                    weekValueListStep.add((float) total / avg);

                } else {
                    weekValueListStep.add(0f);
                }
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + ": getWeekWater: Exception :" + e.getMessage());
        }


    }
    /**
     * Draws one bar per monthList entry holding the average non-zero daily step count for that
     * month.
     */
    private void stepYear() {
        try {
            if (waterStepsList.size() > 0) {
            yearChart.clear();
            ArrayList<String> xLabel = new ArrayList<>();
            ArrayList<BarEntry> values = new ArrayList<>();
            yearDataStep();
            for (int i = 0; i < lastTwoYearList.size(); i++) {
                xLabel.add(lastTwoYearList.get(i));
            }
            List<DateValuePair> dateValuePairs = new ArrayList<>();

            for (int i = 0; i < monthValueListStep.size(); i++) {
                values.add(new BarEntry(i, monthValueListStep.get(i)));
                dateValuePairs.add(new DateValuePair("", monthValueListStep.get(i)));
            }
            MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view, dateValuePairs, "step", getString(R.string.str_s));
            mv.setChartView(yearChart);
            yearChart.setMarker(mv);

            int max= (int) getMaxValue(monthValueListStep);
            int min=(int)getMinValue(monthValueListStep);

            set_Chart(yearChart, xLabel, values, getResources().getString(R.string.str_Step),max,min);
        }else {

            Log.d(Utils.TAG, "stepyear null");
        }

        } catch (Exception e) {

            Log.d(Utils.TAG, "stepYear null Exception "+e.getMessage());
        }
    }
    /**
     * For each monthList entry, averages the non-zero step counts recorded in that month and year;
     * months without steps get 0.
     */
    private void yearDataStep(){
        try {
            monthValueListStep = new ArrayList<>();
            lastTwoYearList = new ArrayList<>();
            for (int j = 0; j < monthList.size(); j++) {
                int tempvalue = 0;
                int count=0;
                for (int k = 0; k < waterStepsList.size(); k++) {

                    // Records are formatted as "MMM-yyyy" to compare with monthList entries.
                    String date1 = new SimpleDateFormat("MMM-yyyy").format(waterStepsList.get(k).getDate());
                    String[] separated_date = date1.split("-");

                    String currentDate = separated_date[0] + "-" + separated_date[1];

                    if (monthList.get(j).equals(currentDate)) {
                        if (waterStepsList.get(k).getSteps() != 0) {
                            count++;
                            tempvalue = tempvalue + waterStepsList.get(k).getSteps();
                        }


                    }

                }
                String[] date = monthList.get(j).split("-");
                if (tempvalue != 0) {
                    // The cast makes this a float division: 9000 and 6000 over two days give
                    // 7500.0.
                    float time=(float) tempvalue/count;
                    Log.d(Utils.TAG, "yearDataStep: step : "+tempvalue+ " ~ "+count+" ~ "+ time);
                    monthValueListStep.add(time);
                    lastTwoYearList.add(date[0]);
                } else {
                    monthValueListStep.add(0f);
                    lastTwoYearList.add(date[0]);

                }

            }
        }catch (Exception e){
            Log.d(Utils.TAG, this.getClass()+"yearDataStep: Exception : "+e.getMessage());
        }

    }


    /**
     * Returns App's daily date list when it is non-empty, and otherwise a new empty list, storing
     * the result in xLabel either way.
     */
    public ArrayList<String> getXlabel() {
        if (mApp.getAllDates()!=null && !mApp.getAllDates().isEmpty()){
            xLabel=mApp.getAllDates();
        }else {
            xLabel=new ArrayList<>();
        }
        return xLabel;
    }
    /**
     * Configures weekChart with one bar data set and index-based x labels, showing five slots and
     * scrolled to the end; the right axis formatter is chosen by the exact type key.
     */
    public void set_weekChart(ArrayList<String> xLabel, ArrayList<BarEntry> values, String type) {
        try {
            Log.d(Utils.TAG, "set_weekChart: value size :"+values);
            Log.d(Utils.TAG, "set_weekChart: xLabel size :"+xLabel);

            if (xLabel.size() > 0 && values.size()>0) {
                BarDataSet set1;
                set1 = new BarDataSet(values, type);
                set1.setColor(Color.parseColor("#68C601"));
                set1.setDrawValues(false);


                Description description = new Description();
                description.setText("");
                weekChart.setDescription(description);
                weekChart.getXAxis().setDrawGridLines(true);
                weekChart.getAxisLeft().setDrawGridLines(true);
                weekChart.getAxisRight().setDrawGridLines(true);

                weekChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                // Padding the x range by half a slot on each side centres every bar on its integer
                // index: seven labels give a range from -0.5 to 6.5.
                weekChart.getXAxis().setAxisMinimum(-.5f);
                weekChart.getXAxis().setAxisMaximum(xLabel.size()-.5f);

                // Equal minimum and maximum fix the visible window at five slots, so longer series
                // scroll instead of shrinking.
                weekChart.setVisibleXRangeMinimum(5);
                weekChart.setVisibleXRangeMaximum(5);

                weekChart.getAxisLeft().setStartAtZero(true);
                weekChart.setPinchZoom(false);
                weekChart.setDoubleTapToZoomEnabled(false);
                weekChart.setScaleXEnabled(false);
                weekChart.setScaleYEnabled(false);

                weekChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabel));
                weekChart.getXAxis().setGranularity(1f);
                weekChart.getAxisLeft().setStartAtZero(true);
                // Moving to the label count scrolls the window to the right end, where the last
                // index sits.
                weekChart.moveViewToX(xLabel.size());
                YAxis rightYAxis = weekChart.getAxisRight();
                weekChart.getAxisLeft().setEnabled(false);

                // Only the exact keys "water", "weight", "fast" and "step" pick a formatter; any
                // other type leaves the axis's current formatter.
                switch (type) {
                    case "water":
                        rightYAxis.setValueFormatter(new myAxisValueFormatterwater());
                        break;
                    case "weight":
                        rightYAxis.setValueFormatter(new myAxisValueFormatterweight());
                        break;
                    case "fast":
                        rightYAxis.setValueFormatter(new myAxisValueFormatterfast());
                        break;
                    case "step":
                        rightYAxis.setValueFormatter(new myAxisValueFormatterstep());
                        break;

                }
                rightYAxis.setEnabled(true);
                rightYAxis.setAxisMinimum(0);
                // With a single bar the right axis is limited to one label.
                if (values.size()==1)
                    rightYAxis.setLabelCount(values.size());
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                BarData WeightData = new BarData(dataSets);
                WeightData.setBarWidth(0.15f);
                weekChart.setData(WeightData);
                weekChart.notifyDataSetChanged();
                weekChart.invalidate();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Configures monthChart like the other chart setups and also derives the right axis bounds
     * from the max and min values passed in.
     */
    public void set_MonthChart(ArrayList<String> xLabel ,ArrayList<BarEntry> values, String type, int max, int min) {
        try {
            Log.d(Utils.TAG, "set_MonthChart: value size :"+values);
            Log.d(Utils.TAG, "set_MonthChart: xLabel size :"+xLabel);
            if (xLabel.size() > 0 && values.size()>0) {
                BarDataSet set1;
                set1 = new BarDataSet(values, type);
                set1.setColor(Color.parseColor("#68C601"));
                set1.setDrawValues(false);

                Description description = new Description();
                description.setText("");

                monthChart.setDescription(description);
                monthChart.getXAxis().setDrawGridLines(true);
                monthChart.getAxisLeft().setDrawGridLines(true);
                monthChart.getAxisRight().setDrawGridLines(true);

                monthChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                monthChart.getXAxis().setAxisMinimum(-.5f);
                monthChart.getXAxis().setAxisMaximum(xLabel.size()-.5f);
                monthChart.setVisibleXRangeMinimum(5);
                monthChart.setVisibleXRangeMaximum(5);
                monthChart.getAxisLeft().setStartAtZero(true);
                monthChart.setPinchZoom(false);
                monthChart.setDoubleTapToZoomEnabled(false);
                monthChart.setScaleXEnabled(false);
                monthChart.setScaleYEnabled(false);

                monthChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabel));

                monthChart.getXAxis().setGranularity(1f);
                monthChart.getAxisLeft().setStartAtZero(true);
                monthChart.moveViewToX(xLabel.size());
                YAxis rightyAxis = monthChart.getAxisRight();
                monthChart.getAxisLeft().setEnabled(false);
                switch (type) {
                    case "water":
                        rightyAxis.setValueFormatter(new myAxisValueFormatterwater());
                        break;
                    case "weight":
                        rightyAxis.setValueFormatter(new myAxisValueFormatterweight());
                        break;
                    case "fast":
                        rightyAxis.setValueFormatter(new myAxisValueFormatterfast());
                        break;
                    case "step":
                        rightyAxis.setValueFormatter(new myAxisValueFormatterstep());
                        break;

                }
                Log.d(Utils.TAG, "set_MonthChart max : "+max);
                Log.d(Utils.TAG, "set_MonthChart min : "+min);
                rightyAxis.setGranularity(1);
                // Starts two units above the largest value, for example 12 for a largest value of
                // 10.
                int axisMax = max + 2;
                rightyAxis.setAxisMaximum(axisMax);
                rightyAxis.setAxisMinimum(0);


                if (values.size()==1)
                    rightyAxis.setLabelCount(values.size());

                // Two units below the smallest value, clamped at 0: a smallest value of 1 gives
                // -1, which becomes 0.
                int axisMin = min - 2;
                if (axisMin<=0) {
                    rightyAxis.setAxisMinimum(0);
                    axisMin = 0;
                } else {
                    rightyAxis.setAxisMinimum(axisMin);
                }

                // When every value is zero the top is forced to 5 so the axis has height.
                if (max==0) {
                    rightyAxis.setAxisMaximum(5);
                    axisMax=5;
                }

                // Keeps the visible range at least five units tall.
                int range = axisMax - axisMin;
                // Range drops below five only when max equals min above 2: max = min = 10 gives
                // bounds 8 and 12, range 4, so the top becomes 13; otherwise the top is raised by
                // 2 more, as in max 10, min 5 giving 0 to 14.
                if (range<5) {
                    rightyAxis.setAxisMaximum(axisMax+(5-range));
                    rightyAxis.setLabelCount(values.size());
                } else {
                    rightyAxis.setAxisMaximum(axisMax+2);
                }
                rightyAxis.setEnabled(true);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();

                dataSets.add(set1);

                BarData WeightData = new BarData(dataSets);
                WeightData.setBarWidth(0.15f);


                monthChart.setData(WeightData);
                monthChart.notifyDataSetChanged();
                monthChart.invalidate();

            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_MonthChart: "+type+" Exception :"+e.getMessage());
        }
    }

    /**
     * Configures yearChart like set_Chart but without the explicit right-axis minimum and
     * granularity; the max and min arguments are not read.
     */
    public void set_YearChart(ArrayList<String> xLabel, ArrayList<BarEntry> values, String type, int max, int min) {
        try {
            Log.d(Utils.TAG, "set_YearChart values : "+values);
            Log.d(Utils.TAG, "set_YearChart xLabel : "+xLabel);

            if (xLabel.size() > 0 && values.size()>0) {
                BarDataSet set2;
                set2 = new BarDataSet(values, type);
                set2.setColor(Color.parseColor("#68C601"));
                set2.setDrawValues(false);


                Description description = new Description();
                description.setText("");

                yearChart.setDescription(description);
                yearChart.getXAxis().setDrawGridLines(true);
                yearChart.getAxisLeft().setDrawGridLines(true);
                yearChart.getAxisRight().setDrawGridLines(true);

                yearChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                yearChart.getXAxis().setAxisMinimum(-.5f);
                yearChart.getXAxis().setAxisMaximum(xLabel.size()-.5f);
                yearChart.setVisibleXRangeMinimum(5);
                yearChart.setVisibleXRangeMaximum(5);

                yearChart.getAxisLeft().setStartAtZero(true);
                yearChart.setPinchZoom(false);
                yearChart.setDoubleTapToZoomEnabled(false);
                yearChart.setScaleXEnabled(false);
                yearChart.setScaleYEnabled(false);

                yearChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabel));
                yearChart.getXAxis().setGranularity(1f);
                yearChart.getAxisLeft().setStartAtZero(true);
                yearChart.moveViewToX(xLabel.size());
                YAxis rightYAxis_ = yearChart.getAxisRight();
                yearChart.getAxisLeft().setEnabled(false);
                // Only the exact keys "water", "weight", "fast" and "step" pick a formatter.
                switch (type) {
                    case "water":
                        rightYAxis_.setValueFormatter(new myAxisValueFormatterwater());
                        break;
                    case "weight":
                        rightYAxis_.setValueFormatter(new myAxisValueFormatterweight());
                        break;

                    case "fast":
                        rightYAxis_.setValueFormatter(new myAxisValueFormatterfast());
                        break;

                    case "step":
                        rightYAxis_.setValueFormatter(new myAxisValueFormatterstep());
                        break;

                }
                rightYAxis_.setEnabled(true);


                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set2);

                BarData WeightData = new BarData(dataSets);
                WeightData.setBarWidth(0.15f);
                yearChart.setData(WeightData);


                yearChart.notifyDataSetChanged();
                yearChart.invalidate();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds every daily date from the metric's stored start date to today, stores them in App,
     * refreshes xLabel from App, and splits the dates, newest first, into seven-day groups saved
     * as monthsWeekList.
     */
    public void get_All_dateToStatDate(String graph) {
        try {
            Date dateAppStarted = null;
            // Each metric reads its own start-date preference; water and steps share
            // "AppStaredDate". An unknown key leaves dateAppStarted null, setTime then throws, and
            // the catch keeps the previous xLabel and groups.
            switch (graph) {
                case "weightDetail":
                    dateAppStarted = Utils.getDate(Pref.getkeyvalue("AppStaredDateWeight"));
                    break;
                case "waterDetail":
                    dateAppStarted = Utils.getDate(Pref.getkeyvalue("AppStaredDate"));
                    break;
                case "stepDetail":
                    dateAppStarted = Utils.getDate(Pref.getkeyvalue("AppStaredDate"));
                    break;
                case "fastingHours":
                    dateAppStarted = Utils.getDate(Pref.getkeyvalue("AppStaredDateFast"));
                    break;
            }
            // Both calendars get the same time of day, so stepping one day at a time from the
            // start lands exactly on today and today is included.
            Calendar calendar_start = Calendar.getInstance();
            calendar_start.setTime(dateAppStarted);
            calendar_start.set(Calendar.HOUR, 12);
            calendar_start.set(Calendar.MINUTE, 0);
            calendar_start.set(Calendar.SECOND, 0);
            calendar_start.set(Calendar.AM_PM, Calendar.AM);
            Calendar calendar_Today = Calendar.getInstance();
            calendar_Today.setTime(new Date());
            calendar_Today.set(Calendar.HOUR, 12);
            calendar_Today.set(Calendar.MINUTE, 0);
            calendar_Today.set(Calendar.SECOND, 0);
            calendar_Today.set(Calendar.AM_PM, Calendar.AM);
            // getDaysBetweenDates returns dates oldest first; a start after today gives an empty
            // list.
            ArrayList<String> dates = getDaysBetweenDates(calendar_start.getTime(), calendar_Today.getTime());

            // App must receive the dates before getXlabel, which reads them back from App.
            mApp.setAllDates(dates);
            xLabel=new ArrayList<>();
            xLabel=getXlabel();
            // The local list is reversed so the first seven-day group holds the most recent days.
            Collections.reverse(dates);
            // chopIntoParts uses a fixed chunk of seven, so 17 dates give groups of 7, 7 and 3.
            List<List<String>> parts = chopIntoParts(dates, 8);

            List<String> string_array = new ArrayList<String>();

            if (parts != null && !parts.isEmpty()) {
                for (int i = 0; i < parts.size(); i++) {
                    String str = Arrays.toString(parts.get(i).toArray());
                    string_array.add(str);
                }
                mApp.setMonthsWeekList_startDate(string_array);
            } else {
                // With no dates App receives an empty group list, so the month builders draw no
                // bars.
                ArrayList<String> string_array_ = new ArrayList<>();
                mApp.setMonthsWeekList_startDate(string_array_);
            }
            // Reads the groups back from App so the field and App refer to the stored list.
            monthsWeekList = mApp.getMonthsWeekList_startDate();
        }catch (Exception e){
            Log.d(Utils.TAG, "getAllDate  Exception : "+e.getMessage());
        }

    }
    /**
     * Returns every day from startdate through enddate as "dd-MM-yyyy", oldest first; a start two
     * days before the end yields three strings.
     */
    public ArrayList<String> getDaysBetweenDates(Date startdate, Date enddate) {
        ArrayList<String> dates = new ArrayList<String>();
        Calendar calendar = new GregorianCalendar();
        try {
            calendar.setTime(startdate);

            // This walks forward one day at a time up to and including enddate. A start after
            // enddate gives an empty list.
            while (!calendar.getTime().after(enddate)) {
                Date result = calendar.getTime();
                // A new formatter per day uses the default time zone and locale, matching the
                // other "dd-MM-yyyy" strings built in this class.
                String date_temp = new SimpleDateFormat("dd-MM-yyyy").format(result);
                try {
                    dates.add(date_temp);
                    calendar.add(Calendar.DATE, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }catch (Exception e){
            Log.d(Utils.TAG, "getDaysBetweenDates: Exception"+e.getMessage());
        }


        return dates;
    }
    // Splits the list into chunks of seven; iParts is not used.
    public <T> List<List<T>> chopIntoParts(final List<T> ls, final int iParts) {
        final List<List<T>> lsParts = new ArrayList<List<T>>();
        final int iChunkSize = 7;
        // n1 is assigned inside the subList call, so each pass moves to the next chunk; 10 items
        // give ranges [0, 7) and [7, 10), and each chunk is copied into its own ArrayList.
        for (int n = 0, n1 = 0; n < ls.size(); n = n1) {
            lsParts.add(new ArrayList<T>(ls.subList(n, Math.min(ls.size(), n1 = n + iChunkSize))));
        }
        Log.d(Utils.TAG, "chopIntoParts: part of dates :  "+lsParts);
        return lsParts;
    }
    /**
     * Returns the largest value in the list; the list must be non-empty, since an empty list makes
     * get(0) throw. Example: 0, 3.5 and 2 give 3.5, which callers cast to 3.
     */
    public static float getMaxValue(List<Float> numbers){
        float maxValue = numbers.get(0);
        for(int i=1;i < numbers.size();i++){
            if(numbers.get(i) > maxValue){
                maxValue = numbers.get(i);
            }
        }
        return maxValue;
    }
    /**
     * Returns the smallest value in the list under the same non-empty precondition; 4, 0.5 and 2
     * give 0.5.
     */
    public static float getMinValue(List<Float> numbers){
        float minValue = numbers.get(0);
        for(int i=1;i<numbers.size();i++){
            if(numbers.get(i) < minValue){
                minValue = numbers.get(i);
            }
        }
        return minValue;
    }

    /**
     * Shared chart setup used by every builder: one bar data set, x labels by index, a five-slot
     * scrolled window, a right axis starting at zero with a formatter picked by type; the max and
     * min arguments are not read here.
     */
    public void set_Chart(BarChart chart, ArrayList<String> xLabel, ArrayList<BarEntry> values, String type, int max, int min)  {
        try {
            Log.d(Utils.TAG, "set_Chart values : "+values);
            Log.d(Utils.TAG, "set_Chart xLabel : "+xLabel);

            if (xLabel.size() > 0 && values.size()>0) {
                BarDataSet set1;

                set1 = new BarDataSet(values, type);
                set1.setColor(Color.parseColor("#68C601"));
                set1.setDrawValues(false);
                Description description = new Description();
                description.setText("");
                chart.setDescription(description);
                chart.getXAxis().setDrawGridLines(true);
                chart.getAxisLeft().setDrawGridLines(true);
                chart.getAxisRight().setDrawGridLines(true);

                chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                // Half a slot of padding on each side centres bar i on index i, so n labels span
                // -0.5 to n - 0.5.
                chart.getXAxis().setAxisMinimum(-.5f);
                chart.getXAxis().setAxisMaximum(xLabel.size()-.5f);
                // Locking both limits to five keeps five bars in view and makes longer series
                // scroll horizontally.
                chart.setVisibleXRangeMinimum(5);
                chart.setVisibleXRangeMaximum(5);
                chart.getAxisLeft().setStartAtZero(true);
                chart.setPinchZoom(false);
                chart.setDoubleTapToZoomEnabled(false);
                chart.setScaleXEnabled(false);
                chart.setScaleYEnabled(false);

                chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabel));

                chart.getXAxis().setGranularity(1f);
                chart.getAxisLeft().setStartAtZero(true);
                // Scrolls to the last index so the end of the series is in view when the chart
                // opens.
                chart.moveViewToX(xLabel.size());
                YAxis rightYAxis = chart.getAxisRight();
                chart.getAxisLeft().setEnabled(false);
                // The type passed by the builders is a resource string; it selects a formatter
                // only when it equals one of these keys exactly.
                switch (type) {
                    case "water":
                        rightYAxis.setValueFormatter(new myAxisValueFormatterwater());
                        break;
                    case "weight":
                        rightYAxis.setValueFormatter(new myAxisValueFormatterweight());
                        break;

                    case "fast":
                        rightYAxis.setValueFormatter(new myAxisValueFormatterfast());
                        break;

                    case "step":
                        rightYAxis.setValueFormatter(new myAxisValueFormatterstep());
                        break;

                }


                rightYAxis.setEnabled(true);
                rightYAxis.setAxisMinimum(0);

                // A single bar limits the axis to one label.
                if (values.size()==1)
                    rightYAxis.setLabelCount(values.size());
                // Axis labels are kept at least 0.1 apart, which matters for small water amounts
                // in liters.
                rightYAxis.setGranularityEnabled(true);
                rightYAxis.setGranularity(0.1f);

                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);

                BarData data = new BarData(dataSets);
                data.setBarWidth(0.15f);
                chart.setData(data);
                chart.notifyDataSetChanged();
                chart.invalidate();
            }

        }catch (Exception e){
            Log.d(Utils.TAG, "common chart set_Chart: Exception :"+e.getMessage());
        }
    }


    /**
     * Truncates each axis value to an int and adds " Lbs" or " Kg" by the same weightUnit test as
     * the weight builders: 70.8 becomes "70 Kg".
     */
    private class myAxisValueFormatterweight implements com.github.mikephil.charting.formatter.IAxisValueFormatter {

        @Override
        public String getFormattedValue(float v, AxisBase axisBase) {
            String value="";
            if (weightUnit.equals("Lbs")){
                value= String.valueOf((int)v+" Lbs");
            }else {
                value= String.valueOf((int)v+" Kg");
            }
            return value;
        }
    }
    /**
     * Labels the water axis in the chosen unit: cups as whole numbers, ounces and liters with one
     * decimal through String.format, whose decimal separator follows the default locale; any error
     * yields an empty label.
     */
    private class myAxisValueFormatterwater implements com.github.mikephil.charting.formatter.IAxisValueFormatter {

        @Override
        public String getFormattedValue(float v, AxisBase axisBase) {
            try {
                String value="";
                switch (Pref.getkeyvalue("wunit")) {
                    case "cups":
                        value=String.valueOf((int)v+" C");
                        break;
                    case "ounces":
                        // String.format with "%.1f" rounds to one place: 47.96 shows as "48.0 O".
                        value=String.format("%.1f", v)+" O";
                        break;

                    default:
                        value=String.format("%.1f", v) +" L";
                        break;
                }
                return value;
            }catch (Exception e){
                return "";
            }

        }
    }
    /**
     * Truncates hours to an int and adds the localized hour suffix, so 15.7 becomes "15" followed
     * by that suffix.
     */
    private class myAxisValueFormatterfast implements com.github.mikephil.charting.formatter.IAxisValueFormatter {

        @Override
        public String getFormattedValue(float v, AxisBase axisBase) {
            String value="";
            value= String.valueOf((int)v+" "+getString(R.string.str_h));
            return value;
        }
    }
    /**
     * Truncates step values to an int and adds " S".
     */
    private class myAxisValueFormatterstep implements com.github.mikephil.charting.formatter.IAxisValueFormatter {

        @Override
        public String getFormattedValue(float v, AxisBase axisBase) {
            try {
                String value="";
                value= String.valueOf((int)v+" S");
                return value;
            }catch (Exception e){
                return "";
            }
        }
    }

    // Splits fasts that run past midnight into one entry per day.
    private void differentiateFast() {
        try {
            // Rebuilt from scratch on every call, so repeated calls do not duplicate entries.
            All_differentiateFast = new ArrayList<>();
            for (int i=0;i<yearFastDetailsList.size();i++){
                // Reset for each fast, so a fast that fits before midnight leaves it empty and
                // adds no split entries.
                hoursList=new ArrayList<>();
                Date getStartDate=yearFastDetailsList.get(i).getStartTime();
                Date getEndDate=yearFastDetailsList.get(i).getEndTime();


                Calendar startcal = Calendar.getInstance();
                startcal.setTime(getStartDate);
                // nextdayDate is the start day plus one with hour, minute and second set to 0 AM,
                // the midnight that ends the start day.
                Calendar  nextdayDate=Calendar.getInstance();
                nextdayDate.setTime(getStartDate);
                nextdayDate.add(Calendar.DAY_OF_YEAR,1);
                nextdayDate.set(Calendar.HOUR,0);
                nextdayDate.set(Calendar.MINUTE,0);
                nextdayDate.set(Calendar.SECOND,0);
                nextdayDate.set(Calendar.AM_PM,Calendar.AM);

                // Milliseconds from the fast's start to that midnight; a start at 20:30 gives
                // three and a half hours.
                long diff=nextdayDate.getTime().getTime()-startcal.getTime().getTime();

                long sec=diff/1000%60;
                long min=diff/(60*1000)%60;
                // hour is the whole hours of that span modulo 24 and day the whole days, so 20:30
                // gives hour 3 and day 0.
                long hour=diff/(60*60*1000)%24;
                long day=diff/86400000;

                Long hours = hour;
                long day2 = 0;
                String HH = String.format("%02d", hours);

                // day2 is the number of whole days between the fast's start and end, which caps
                // how many extra day chunks are added below.
                long diff2=getEndDate.getTime()-getStartDate.getTime();
                day2=diff2/86400000;


                // Folds whole days into the hour count so hours covers the full span to the
                // boundary.
                if (day>=1){
                    hours=(long)hour+((((long)day))*24);
                }


                // totalTime must contain a dot; text without one makes index 1 throw, and the
                // catch ends the whole pass with only the fasts already processed.
                String[] separated2 = yearFastDetailsList.get(i).getTotalTime().split("\\.");
                int totalHours=Integer.parseInt(separated2[0]);
                // Minutes above 30 round up: "16.45" gives 17 hours, while "16.30" stays at 16.
                if (Integer.parseInt(separated2[1])>30){
                    totalHours=totalHours+1;
                }
                // Only a fast longer than the hours left before midnight is split; 17 hours
                // starting at 20:30 gives the chunks 3 and 14.
                if (totalHours>hours){
                    int temp3=(int) (totalHours-hours);
                    hoursList=new ArrayList<>();
                    hoursList.add(String.valueOf(hours));
                    // After the first-day chunk, adds 24 for each further full day and then the
                    // remainder, stopping once the remainder is 24 or less or after day2 + 1
                    // passes.
                    for (int k=0;k<=day2;k++) {
                        if ((temp3 <= 24)) {
                            hoursList.add(String.valueOf(temp3));
                            break;
                        } else {
                            hoursList.add(String.valueOf(24));
                            temp3=temp3-24;
                        }
                    }
                }else {
                    // A fast that fits before midnight is kept unchanged, so its totalTime keeps
                    // its "hours.minutes" form.
                    All_differentiateFast.add(yearFastDetailsList.get(i));

                }

                // Each chunk becomes its own entry; the first keeps the start time as its end date
                // and each later one moves one day on, so fastHourWeek counts chunk k on the k-th
                // day after the start.
                for (int k=0;k< hoursList.size();k++){
                    if (k!=0) {
                        startcal.add(Calendar.DAY_OF_YEAR, 1);
                    }
                    // The split entry keeps the original start time and other fields but takes the
                    // day slot as end time and the chunk hours, text without a dot such as "14",
                    // as totalTime, which fastHourWeek reads through index 0 of its split.
                    All_differentiateFast.add(new fastDetails(
                            yearFastDetailsList.get(i).getStartTime(),startcal.getTime(),
                            yearFastDetailsList.get(i).getExpectedEndTime(),yearFastDetailsList.get(i).getFastName(),
                            hoursList.get(k),yearFastDetailsList.get(i).getFastType(),yearFastDetailsList.get(i).getTrophyNumber(),
                            yearFastDetailsList.get(i).isFastOn(),yearFastDetailsList.get(i).isCompleted()));
                }

            }
        }catch (Exception e){
            Log.d(Utils.TAG, "differentiateFast: Exception "+e.getMessage());
        }
    }
}
