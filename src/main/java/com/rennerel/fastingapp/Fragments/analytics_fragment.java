/*
 * Builds the analytics screen: a statistics tab with week, month and year bar charts for fasting
 * hours, weight, water and steps, and a history tab listing past fasts with their average mood.
 * onCreateView binds the views and starts the Activity query, then setData computes the date
 * windows and month keys that the chart builders read from fields, and starts the fast, weight,
 * trophy and mood queries. Each Firestore callback replaces a period list, caches it on the App
 * object and calls a chart builder plus a visibility helper that shows either the chart or an
 * empty-state animation. Segmented buttons switch period by setting a graph tag and rebuilding
 * from the stored lists, and onResume rebuilds parts when preference flags mark a deletion or a
 * pending prompt. Total hours, weight trophies, a purchase screen and review dialogs are derived
 * from the same lists and preference values.
 */
package com.rennerel.fastingapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.Activities.addWeightActivity;
import com.rennerel.fastingapp.Activities.moodJourneyActivity;
import com.rennerel.fastingapp.Activities.onetimepurchasetableActivity;
import com.rennerel.fastingapp.Activities.seeMoreActivity;
import com.rennerel.fastingapp.Adapters.fasting_history_adapter;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.DateValuePair;
import com.rennerel.fastingapp.DataModels.MyMarkerView;
import com.rennerel.fastingapp.DataModels.fastDetails;
import com.rennerel.fastingapp.DataModels.waterStep;
import com.rennerel.fastingapp.DataModels.weightDetails;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.RoundedBarChartRenderer;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.know_it_class;
import com.rennerel.fastingapp.testFasting2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Serves as the analytics screen and also as the listener for two callbacks: onFastsReloaded from
 * testFasting2, which refreshes the summary tiles, and ClickNext from the history adapter, which
 * opens the mood journey for a tapped row. Nearly all state lives in fields written by Firestore
 * callbacks and read by the chart builders, so each builder draws whatever its list holds at the
 * moment it runs.
 */
public class analytics_fragment extends Fragment implements testFasting2, fasting_history_adapter.RecyclerOnclick {
    private Context context;
    /**
     * Application object cast from the activity's application context; the fragment reads cached
     * fast, weight, mood and activity lists from it and writes freshly queried lists back into it.
     */
    private App mApp;
    /**
     * Range labels in "MMM dd" form. The *StartDate fields hold today and the *EndDate fields hold
     * the oldest day of each window, which is why the header text is written as end followed by
     * start. weightUnit is read once in initialization and decides between the lbs and kg fields
     * in every weight builder below.
     */
    private String yearStartDate, yearEndDate, weekStartDate, weekEndDate, monthStartDate, monthEndDate, weightUnit, current_year;
    /**
     * Twelve charts, one per metric (fasting, weight, water, steps) and period (week, month,
     * year); each visibility helper shows at most one chart of its metric at a time.
     */
    private BarChart weekBarChart, monthBarChart, yearBarChart,
            weekBarChartWeight, monthBarChartWeight, yearBarChartWeight,
            weekBarChartWater, monthBarChartWater, yearBarChartWater,
            weekBarChartStep, monthBarChartStep, yearBarChartStep;
    /**
     * Empty-state animations paired one to one with the charts above; a visibility helper shows
     * the animation in place of its chart when the period has nothing to plot.
     */
    private LottieAnimationView animation_view_fast_week, animation_view_fast_month, animation_view_fast_year,
            animation_view_weight_week, animation_view_weight_month, animation_view_weight_year,
            animation_view_water_week, animation_view_water_month, animation_view_water_year,
            animation_view_step_week, animation_view_step_month, animation_view_step_year;

    /**
     * Twelve "MMM-yyyy" keys, oldest month first and the current month last, filled by
     * get_previous_12Month; the year builders match each record's month against these keys and
     * draw one bar per key.
     */
    private List<String> monthList = new ArrayList<>();
    private String TAG = Utils.TAG;
    private String DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";
    /**
     * Preference wrapper created in initialization; most methods dereference it without a null
     * check, so anything that runs after initialization failed to create it throws and ends up in
     * that method's catch block.
     */
    private CustomSharedPreference Pref;
    /**
     * Selected period of each chart group: 0 is week, 1 is month and any other value is year. The
     * segment listeners set them, and onResume and the Firestore callbacks read them to rebuild or
     * show the chart the user last picked.
     */
    private int fastingGraphTag = 0, weightGraphTag = 0, waterGraphTag = 0, stepGraphTag = 0;
    /**
     * Day lists built by the *Date_* methods, newest day first, each truncated to local midnight
     * by date_changer. weekDateList has 7 entries, monthDateList 30 and yearDateList 366; the last
     * element is the oldest day and serves as the lower bound of the week and month Firestore
     * queries.
     */
    private List<Date> weekDateList = new ArrayList<>(), monthDateList = new ArrayList<>(), yearDateList = new ArrayList<>();
    /**
     * DayList holds the seven week days as "MM/dd", newest first, and feeds the week x-axes.
     * monthsWeekList holds four strings, each the Arrays.toString text of seven "dd-MM-yyyy"
     * dates. lastTwoYearList is rebuilt by each yearData* call with the month abbreviation of each
     * monthList key, so it holds the labels of whichever year chart was built last.
     */
    private List<String> DayList = new ArrayList<>(), YearDayList = new ArrayList<>(), monthsWeekList = new ArrayList<>(), lastTwoYearList = new ArrayList<>();
    private List<Float> weekValueList = new ArrayList<>(), weekValueListWeight = new ArrayList<>(),
            weekValueListWater = new ArrayList<>(), weekValueListStep = new ArrayList<>(),
            monthValueList = new ArrayList<>(), monthValueListWeight = new ArrayList<>(),
            monthValueListWater = new ArrayList<>(), monthValueListStep = new ArrayList<>();
    /**
     * Fasts and weights for the three periods, replaced wholesale by the allFastsAndWeightData
     * callbacks; the week and month lists come from queries bounded by the oldest day of each
     * window, the year lists from unbounded queries.
     */
    private List<fastDetails> weekFastDetailsList = new ArrayList<>();
    private List<weightDetails> weekWeightDetailsList = new ArrayList<>();
    private List<fastDetails> monthFastDetailsList = new ArrayList<>();
    private List<weightDetails> monthWeightDetailsList = new ArrayList<>();
    private List<fastDetails> yearFastDetailsList = new ArrayList<>();
    private List<weightDetails> yearWeightDetailsList = new ArrayList<>();
    /**
     * allFastDetailsList comes from mApp and feeds the summary tiles; index 0 is read as the first
     * fast and the last index as the most recent one. allFastDetailsListReverse is the list handed
     * to the history adapter.
     */
    private List<fastDetails> allFastDetailsList = new ArrayList<>(), allFastDetailsListReverse = new ArrayList<>();
    /**
     * Fast document id mapped to the integer average of that fast's mood entries; filled by
     * getAllMoods and passed to the history adapter.
     */
    private Map<String, Integer> moodMap = new HashMap<>();
    /**
     * calender is scratch state reused and reset by each *Date_* method. myCalendar is set to
     * today in yearDate_data and then moved forward seven days by every getNextWeek call.
     */
    private Calendar calender, myCalendar;
    private Date current_date;
    /**
     * Today as "dd/MM/yyyy", refreshed in onResume and compared with the isMaybeDate preference so
     * the weight rating check is skipped on a day already marked.
     */
    private String current_string = "";

    private Typeface selected_text;
    private Typeface unselected_text;
    /**
     * Week fasts after differentiateFast has split any fast that runs past midnight into one entry
     * per day; fastHourWeek plots this list, not weekFastDetailsList.
     */
    List<fastDetails> week_differentiateFast = new ArrayList<>();
    /**
     * Scratch list of per-day hour pieces for the fast being split in differentiateFast; reset for
     * each fast.
     */
    ArrayList<String> hoursList = new ArrayList<>();
    private RecyclerView rv_history;
    private fasting_history_adapter fastingHistoryAdapter;
    /**
     * Daily activity records (date, steps, water) from the Activity collection, sorted by date
     * ascending; the unit conversions below treat the stored water as liters, and every water and
     * step chart reads this one list.
     */
    private ArrayList<waterStep> waterStepsList = new ArrayList<>();
    private TextView tv_total_hour, tv_fasting_dates, tv_fasting_seemore, tv_active_since, tv_fast_complete, tv_last_fasted,
            tv_trophies_earned, tv_weight_seemore, tv_water_seemore, tv_step_seemore,
            tv_step_val, tv_goalstep,
            tv_initialWeight, tv_goalweight,
            tv_initialWater, tv_goalwater;
    private RelativeLayout layout_statistics, layout_history, layout_add_fast, layout_add_weight;

    /**
     * The main group switches between the statistics and history layouts; the other four pick
     * week, month or year for one metric each.
     */
    private SegmentedButtonGroup segmentedButtonGroupMain, segmentedButtonGroup, segmentedButtonGroupWeight,
            segmentedButtonGroup_water, segmentedButtonGroup_step;
    private SegmentedButton segmentedButtonStatistic, segmentedButtonHistory;
    /**
     * Trophy ids read from the user's Trophyachivement document; only its size is shown here,
     * while trophy awards in check_weightTrophy work on mApp's list.
     */
    private List<String> trophyachivement_list;
    /**
     * Set in get_water_data and again in get_trophy_to_Trophyachivement; add_achive_trophylist
     * takes the document path from mUser.
     */
    private FirebaseAuth mAuth;

    private FirebaseFirestore db;
    private FirebaseUser mUser;

    /**
     * Builds the screen in a fixed order inside one try block: initialization creates Pref and
     * mApp, findViews binds every view, get_water_data starts the Activity query and setData fills
     * the date windows and starts the other queries. Firestore delivers its results on the main
     * thread after this method returns, so the day lists the callbacks draw from are in place by
     * then. An exception anywhere skips the remaining steps but the inflated view is still
     * returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation, so its effect on the context is already in place when the layout
        // is inflated.
        Utils.convertLanguage(getContext());
        View view = inflater.inflate(R.layout.analytics_fragment, container, false);
        try {
            initialization();
            findViews(view);
            // Only registers a Firestore query; its success callback later draws the water and
            // step week charts from DayList and monthsWeekList, which setData fills before that
            // callback can run.
            get_water_data();
            setData();

            // The start-date fetch runs only while no AppStaredDate is stored; getUserData writes
            // it, so later visits skip the network read.
            if (Pref.getkeyvalue("AppStaredDate").equals("") || Pref.getkeyvalue("AppStaredDate") == null) {
                getUserData();
            }

        } catch (Exception e) {
            Log.d(TAG, this.getClass() + "onCreateView: Exception :" + e.getMessage());
        }

        return view;
    }

    /**
     * Shows the first review prompt once: it needs the s1R3 flag on, no recorded review,
     * analyticsCounter exactly 2 and analyticsVisited unset. Setting analyticsVisited and moving
     * the counter to 3 before opening the dialog makes both checks fail on later visits. Pref
     * comes from onCreateView, so if initialization did not create it this throws.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Pref.getbooleankey("s1R3") && !Pref.getbooleankey("isAppReviewed")) {
            if (Pref.getintkeyvalue("analyticsCounter") == 2 &&
                    !Pref.getbooleankey("analyticsVisited")) {
                Pref.setbooleankey("analyticsVisited", true);
                Pref.setintkeyvalue("analyticsCounter", 3);
                Utils.openCustomReviewRatingSTwo(getActivity(), getString(R.string.loving_our_app), getString(R.string.please_rate_us_it_will_help_us_grow),
                        getString(R.string.rate_now), getString(R.string.later), getString(R.string.redirect));
            }
        }
    }

    /**
     * Prepares shared state used by the other methods: the context, the bold and book fonts that
     * mark the selected tab, mApp, Pref and the weight unit. mApp and Pref are set only when the
     * fragment is attached to an activity; otherwise they stay null and later calls fail inside
     * their own catch blocks. Being offline only shows a dialog; loading still continues.
     */
    private void initialization() {
        try {
            context = getActivity();
            selected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
            unselected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
            if (getActivity() != null) {
                mApp = (App) getActivity().getApplicationContext();
                Pref = new CustomSharedPreference(getActivity());
                weightUnit = Pref.getWeightUnit();
            }
            if (!Utils.isConnected(context)) {
                Utils.open_noInternetDialog(context);
            }
            //Analytics
            Utils.analytics(context, "sc_view_analytics");

        } catch (Exception e) {
            Log.d(TAG, this.getClass() + " : initialization Exception : " + e.getMessage());
        }
    }

    /**
     * Runs the setup steps whose order matters: the date windows come first because the month
     * buckets are built from monthDateList, and the queries started by allFastsAndWeightData take
     * their lower bounds from weekDateList and monthDateList. The twelve month keys are built
     * before those queries start, so the year builders find them when callbacks arrive. A failure
     * at any step skips the rest, leaving later listeners unset.
     */
    private void setData() {
        try {
            //Analytics
            Utils.analytics(context, "analytics_stat");
            // Starts an asynchronous read; only the trophy count label depends on its result.
            get_trophy_to_Trophyachivement();
            // Shows the statistics layout first; segmentClickEvent repeats this and moves the
            // segment to match.
            segmentMainSelectUnselect(0);
            // Rounded renderers are attached once, before any chart receives data.
            set_chart_RoundedBar();
            // Binds the history list before the mood queries start, because getAllMoods pushes
            // results into fastingHistoryAdapter from its callbacks.
            set_HistoryAdapter();
            // The adapter built in set_HistoryAdapter keeps its own reference to mApp's list, so
            // replacing this field with an empty list leaves the history rows unchanged.
            allFastDetailsListReverse = new ArrayList<>();
            //split date
            weekDate_Data();
            // Must run before weeklist_formonth, which buckets monthDateList into four weeks.
            monthDate_Data();
            weeklist_formonth();
            // Also creates myCalendar, which getNextWeek advances.
            yearDate_data();
            allFastDetailsList = new ArrayList<>();
            // The summary tiles read the full fast list cached on mApp; no query for it is started
            // here.
            allFastDetailsList = mApp.getAllFastDetailsList();
            fourTileDetails();
            // Resets the remembered tab to statistics; onResume restores the main segment from
            // this value.
            Pref.setintkeyvalue("setTabPos", 0);

            //get month name
            get_previous_12Month();
            addClick();
            segmentClickEvent();
            // All four links open the same activity; the tag string tells it which metric to show
            // and picks the analytics event.
            seeMore_clickEvent(tv_fasting_seemore, "fastingHours");
            seeMore_clickEvent(tv_weight_seemore, "weightDetail");
            seeMore_clickEvent(tv_water_seemore, "waterDetail");
            seeMore_clickEvent(tv_step_seemore, "stepDetail");
            // Starts six queries whose callbacks build the fasting and weight charts; their bounds
            // come from weekDateList and monthDateList, which are filled above.
            allFastsAndWeightData();
            // Reads mApp's reversed fast list and id list, so mApp has to hold them before this
            // screen opens for any mood to load.
            getAllMoods();
            Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);

            set_goalwater();
            Log.d(TAG, "setData: :App started Data : " + Pref.getkeyvalue("AppStaredDate"));
        } catch (Exception e) {
            Log.d(TAG, this.getClass() + " : setData ():" + e.getMessage());
        }
    }

    /**
     * Appends the unit letter to the stored water goal. "liters", "cups" and "ounces" pick their
     * own string; any other value, including an empty one, falls back to the liters string. For
     * example wunit "cups" with unitWater "8" gives " 8 " followed by the str_c text.
     */
    private void set_goalwater() {
        try {
            if (Pref.getkeyvalue("wunit").equals("liters")) {
                tv_goalwater.setText(" " + Pref.getkeyvalue("unitWater") + " " + getString(R.string.str_l));
            } else if (Pref.getkeyvalue("wunit").equals("cups")) {
                tv_goalwater.setText(" " + Pref.getkeyvalue("unitWater") + " " + getString(R.string.str_c));
            } else if (Pref.getkeyvalue("wunit").equals("ounces")) {
                tv_goalwater.setText(" " + Pref.getkeyvalue("unitWater") + " " + getString(R.string.str_o));
            } else {
                tv_goalwater.setText(" " + Pref.getkeyvalue("unitWater") + " " + getString(R.string.str_l));

            }
        } catch (Exception e) {
            Log.d(TAG, this.getClass() + "set_goalwater: Exception :" + e.getMessage());
        }
    }

    /**
     * The add-weight tile opens addWeightActivity only when connected; when offline both tiles
     * show the no-internet dialog instead.
     */
    private void addClick() {

        try {
            layout_add_fast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isConnected(context)) {
                        Utils.open_noInternetDialog(context);
                    }
                }
            });
            layout_add_weight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(context)) {
                        //Analytics
                        Utils.analytics(context, "analytics_log_weight");
                        getActivity().startActivity(new Intent(getActivity(), addWeightActivity.class));

                    } else {
                        Utils.open_noInternetDialog(context);
                    }


                }
            });
        } catch (Exception e) {
            Log.d(TAG, this.getClass() + "addClick: Exception " + e.getMessage());
        }
    }

    // get current date of month and month start date
    private void monthDate_Data() {

        try {
            calender = Calendar.getInstance();
            monthDateList = new ArrayList<>();
            // Formatting to a date-only string and parsing it back through date_changer drops the
            // time of day, so the range queries start at midnight of the oldest day rather than at
            // the current clock time.
            String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime());
            Date currentDateMonth = date_changer(currentDate);
            monthDateList.add(currentDateMonth);
            monthStartDate = new SimpleDateFormat("MMM dd").format(calender.getTime());
            // Twenty-nine steps back plus today gives 30 entries; i == 28 is the final step, so
            // monthEndDate labels the oldest of the 30 days.
            for (int i = 0; i < 29; i++) {
                calender.add(Calendar.DATE, -1);
                String currentDateQ = new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime());
                monthDateList.add(date_changer(currentDateQ));
                if (i == 28) {
                    monthEndDate = new SimpleDateFormat("MMM dd").format(calender.getTime());
                }
            }
        } catch (Exception e) {
            Log.d(TAG, this.getClass() + "monthDate_Data: Exception : " + e.getMessage());
        }
    }

    // get current date of week and week start date
    private void weekDate_Data() {

        try {
            // get week date

            calender = Calendar.getInstance();
            weekDateList = new ArrayList<>();
            DayList = new ArrayList<>();
            String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime());
            Date currentDateWeek = date_changer(currentDate);
            weekDateList.add(currentDateWeek);
            String dayMonth = new SimpleDateFormat("MM/dd").format(calender.getTime());
            DayList.add(dayMonth);
            weekStartDate = new SimpleDateFormat("MMM dd").format(calender.getTime());
            // Six steps back plus today gives seven entries; i == 5 is the final step, so
            // weekEndDate labels the oldest day.
            for (int i = 0; i < 6; i++) {
                calender.add(Calendar.DATE, -1);
                String currentDateQ = new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime());
                weekDateList.add(date_changer(currentDateQ));
                String dayMonth2 = new SimpleDateFormat("MM/dd").format(calender.getTime());
                DayList.add(dayMonth2);
                if (i == 5) {
                    weekEndDate = new SimpleDateFormat("MMM dd").format(calender.getTime());
                }
            }
            // The header reads oldest day to today and is the week default shown before any
            // segment is tapped.
            tv_fasting_dates.setText(weekEndDate + " - " + weekStartDate);
        } catch (Exception e) {
            Log.d(TAG, this.getClass() + " weekDate_Data Exception " + e.getMessage());
        }
    }

    /**
     * Builds a 366-entry window, today plus 365 earlier days, into yearDateList and YearDayList
     * ("dd/MM/yyyy"), and sets current_year and the yearEndDate label. The year charts group by
     * monthList keys, not by this window; only the year header text uses it.
     */
    private void yearDate_data() {
        try {
            // get Year date
            calender = Calendar.getInstance();
            yearStartDate = new SimpleDateFormat("MMM dd").format(calender.getTime());
            // myCalendar is created here for getNextWeek; copying its year, month and day onto
            // calender keeps calender on today, since both were created from the current time.
            myCalendar = Calendar.getInstance();
            calender.set(Calendar.YEAR, myCalendar.get(Calendar.YEAR));
            calender.set(Calendar.MONTH, myCalendar.get(Calendar.MONTH));
            calender.set(Calendar.DAY_OF_MONTH, myCalendar.get(Calendar.DATE));
            current_year = new SimpleDateFormat("yyyy").format(calender.getTime());
            yearDateList = new ArrayList<>();
            YearDayList = new ArrayList<>();
            String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime());
            Date currentDateWeek = date_changer(currentDate);
            yearDateList.add(currentDateWeek);
            String dayMonth = new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime());
            YearDayList.add(dayMonth);
            // i runs from 0 to 364, so 365 earlier days follow today and i == 364 marks the
            // oldest.
            for (int i = 0; i < 365; i++) {
                calender.add(Calendar.DATE, -1);
                String currentDateQ = new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime());
                yearDateList.add(date_changer(currentDateQ));
                String dayMonth2 = new SimpleDateFormat("dd/MM/yyyy").format(calender.getTime());
                YearDayList.add(dayMonth2);
                if (i == 364) {
                    yearEndDate = new SimpleDateFormat("MMM dd").format(calender.getTime());
                }
            }
        } catch (Exception e) {
            Log.d(TAG, this.getClass() + "yearDate_data: Exception :" + e.getMessage());
        }
    }

    /**
     * Wires one see-more link: when connected it logs an analytics event chosen by tag and opens
     * seeMoreActivity with the tag in the "graphFrom" extra; an unrecognised tag still opens the
     * activity but logs no event. The parameter shadows the field of the same name, so each call
     * binds the view it is given.
     */
    private void seeMore_clickEvent(TextView tv_fasting_seemore, String tag) {
        try {
            tv_fasting_seemore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isConnected(context)) {
                        //Analytics
                        if (tag.equals("fastingHours")) {
                            Utils.analytics(context, "fast_history");
                        } else if (tag.equals("weightDetail")) {
                            Utils.analytics(context, "weight_history");
                        } else if (tag.equals("waterDetail")) {
                            Utils.analytics(context, "water_history");
                        } else if (tag.equals("stepDetail")) {
                            Utils.analytics(context, "step_history");
                        }
                        Intent intent = new Intent(getActivity(), seeMoreActivity.class);
                        intent.putExtra("graphFrom", tag);
                        startActivity(intent);
                    } else {
                        Utils.open_noInternetDialog(context);
                    }
                }
            });
        } catch (Exception e) {
            Log.d(TAG, this.getClass() + "seeMore_clickEvent: Exception " + e.getMessage());
        }
    }

    /**
     * Attaches the five segment listeners. Each metric listener stores the chosen period in its
     * graph tag, updates visibility from the stored lists and rebuilds that period's chart, so
     * tapping a period redraws from whatever the last query left in the fields without a new read.
     */
    private void segmentClickEvent() {
        try {
            // The main group starts on statistics to match the layout chosen in setData.
            segmentedButtonGroupMain.setPosition(0, true);
            segmentMainSelectUnselect(0);
            segmentedButtonGroupMain.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
                @Override
                public void onClickedButton(int position) {
                    if (position == 0) {
                        // Stored so onResume can put the user back on the same tab after returning
                        // from another screen.
                        Pref.setintkeyvalue("setTabPos", 0);
                        segmentMainSelectUnselect(position);
                        //Analytics
                        Utils.analytics(context, "analytics_stat");
                    } else {
                        Pref.setintkeyvalue("setTabPos", 1);
                        segmentMainSelectUnselect(position);
                        //Analytics
                        Utils.analytics(context, "analytics_history");
                    }
                }
            });
            segmentedButtonGroup.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
                @Override
                public void onClickedButton(int position) {
                    if (position == 0) {
                        fastingGraphTag = 0;
                        graphVisibility(fastingGraphTag);
                        // differentiateFast is rerun before fastHourWeek because the week chart
                        // draws the split list, not weekFastDetailsList.
                        differentiateFast();
                        fastHourWeek();
                        // Recomputes the total-hours label for the chosen period, which can also
                        // open the purchase screen through check_hours_premiumScreen.
                        countTotalTime(weekFastDetailsList, tv_total_hour);
                        tv_fasting_dates.setText(weekEndDate + " - " + weekStartDate);
                    } else if (position == 1) {
                        fastingGraphTag = 1;
                        graphVisibility(fastingGraphTag);
                        fastHourMonth(); // get month data
                        countTotalTime(monthFastDetailsList, tv_total_hour);
                        tv_fasting_dates.setText(monthEndDate + " - " + monthStartDate);
                    } else {
                        fastingGraphTag = 2;
                        graphVisibility(fastingGraphTag);
                        fastHourYear();
                        countTotalTime(yearFastDetailsList, tv_total_hour);
                        // The year header spans the 366-day window even though the year bars are
                        // grouped by the twelve monthList keys.
                        tv_fasting_dates.setText(yearEndDate + " - " + yearStartDate);
                    }
                }
            });
            segmentedButtonGroupWeight.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
                @Override
                public void onClickedButton(int position) {
                    if (position == 0) {
                        weightGraphTag = 0;
                        // Visibility is decided from the stored list sizes, so it can run before
                        // the builder.
                        weightGraphVisibility(weightGraphTag);
                        weightWeek();
                    } else if (position == 1) {
                        weightGraphTag = 1;
                        weightGraphVisibility(weightGraphTag);
                        weightMonth();
                    } else {
                        weightGraphTag = 2;
                        weightGraphVisibility(weightGraphTag);
                        weightYear();
                    }
                }
            });
            segmentedButtonGroup_water.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
                @Override
                public void onClickedButton(int position) {
                    if (position == 0) {
                        waterGraphTag = 0;
                        waterGraphVisibility(waterGraphTag);
                        // Water and step charts read waterStepsList for every period; only the
                        // grouping differs.
                        Water_week();
                    } else if (position == 1) {
                        waterGraphTag = 1;
                        waterGraphVisibility(waterGraphTag);
                        Water_Month();
                    } else {
                        waterGraphTag = 2;
                        waterGraphVisibility(waterGraphTag);
                        waterYear();
                    }
                }
            });
            segmentedButtonGroup_step.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
                @Override
                public void onClickedButton(int position) {
                    if (position == 0) {
                        stepGraphTag = 0;
                        stepGraphVisibility(stepGraphTag);
                        Step_week();
                    } else if (position == 1) {
                        stepGraphTag = 1;
                        stepGraphVisibility(stepGraphTag);
                        Step_Month();
                    } else {
                        stepGraphTag = 2;
                        stepGraphVisibility(stepGraphTag);
                        stepYear();
                    }
                }
            });
        } catch (Exception e) {
            Log.d(TAG, this.getClass() + "segmentClickEvent Exception :" + e.getMessage());
        }
    }

    /**
     * Gives each of the twelve charts its own RoundedBarChartRenderer with radius 20, bound to
     * that chart's animator and viewport handler, so its bars are drawn through that renderer once
     * data arrives. A failure on one chart skips the charts after it.
     */
    private void set_chart_RoundedBar() {
        try {

            RoundedBarChartRenderer chartRenderer = new RoundedBarChartRenderer(weekBarChart,
                    weekBarChart.getAnimator(), weekBarChart.getViewPortHandler());
            chartRenderer.setmRadius(20f);
            weekBarChart.setRenderer(chartRenderer);

            RoundedBarChartRenderer chartRenderer1 = new RoundedBarChartRenderer(monthBarChart,
                    monthBarChart.getAnimator(), monthBarChart.getViewPortHandler());
            chartRenderer1.setmRadius(20f);
            monthBarChart.setRenderer(chartRenderer1);

            RoundedBarChartRenderer chartRenderer2 = new RoundedBarChartRenderer(yearBarChart,
                    yearBarChart.getAnimator(), yearBarChart.getViewPortHandler());
            chartRenderer2.setmRadius(20f);
            yearBarChart.setRenderer(chartRenderer2);

            RoundedBarChartRenderer chartRenderer3 = new RoundedBarChartRenderer(weekBarChartWeight,
                    weekBarChartWeight.getAnimator(), weekBarChartWeight.getViewPortHandler());
            chartRenderer3.setmRadius(20f);
            weekBarChartWeight.setRenderer(chartRenderer3);

            RoundedBarChartRenderer chartRenderer4 = new RoundedBarChartRenderer(monthBarChartWeight,
                    monthBarChartWeight.getAnimator(), monthBarChartWeight.getViewPortHandler());
            chartRenderer4.setmRadius(20f);
            monthBarChartWeight.setRenderer(chartRenderer4);

            RoundedBarChartRenderer chartRenderer5 = new RoundedBarChartRenderer(yearBarChartWeight,
                    yearBarChartWeight.getAnimator(), yearBarChartWeight.getViewPortHandler());
            chartRenderer5.setmRadius(20f);
            yearBarChartWeight.setRenderer(chartRenderer5);

            RoundedBarChartRenderer chartRenderer6 = new RoundedBarChartRenderer(weekBarChartWater,
                    weekBarChartWater.getAnimator(), weekBarChartWater.getViewPortHandler());
            chartRenderer6.setmRadius(20f);
            weekBarChartWater.setRenderer(chartRenderer6);

            RoundedBarChartRenderer chartRenderer7 = new RoundedBarChartRenderer(monthBarChartWater,
                    monthBarChartWater.getAnimator(), monthBarChartWater.getViewPortHandler());
            chartRenderer7.setmRadius(20f);
            monthBarChartWater.setRenderer(chartRenderer7);

            RoundedBarChartRenderer chartRenderer8 = new RoundedBarChartRenderer(yearBarChartWater,
                    yearBarChartWater.getAnimator(), yearBarChartWater.getViewPortHandler());
            chartRenderer8.setmRadius(20f);
            yearBarChartWater.setRenderer(chartRenderer8);

            RoundedBarChartRenderer chartRenderer9 = new RoundedBarChartRenderer(weekBarChartStep,
                    weekBarChartStep.getAnimator(), weekBarChartStep.getViewPortHandler());
            chartRenderer9.setmRadius(20f);
            weekBarChartStep.setRenderer(chartRenderer9);

            RoundedBarChartRenderer chartRenderer10 = new RoundedBarChartRenderer(monthBarChartStep,
                    monthBarChartStep.getAnimator(), monthBarChartStep.getViewPortHandler());
            chartRenderer10.setmRadius(20f);
            monthBarChartStep.setRenderer(chartRenderer10);

            RoundedBarChartRenderer chartRenderer11 = new RoundedBarChartRenderer(yearBarChartStep,
                    yearBarChartStep.getAnimator(), yearBarChartStep.getViewPortHandler());
            chartRenderer11.setmRadius(20f);
            yearBarChartStep.setRenderer(chartRenderer11);
        } catch (Exception e) {
            Log.d(TAG, "set_chart_RoundedBar: Exception e" + e.getMessage());

        }
    }

    /**
     * Binds every view from the analytics_fragment layout. Nothing here is null-checked, so an id
     * absent from the layout leaves a null field that fails later in whichever method first uses
     * it.
     */
    private void findViews(View view) {
        weekBarChart = view.findViewById(R.id.weekBarChart);
        monthBarChart = view.findViewById(R.id.monthBarChart);
        yearBarChart = view.findViewById(R.id.yearBarChart);
        weekBarChartWeight = view.findViewById(R.id.weekBarChartWeight);
        monthBarChartWeight = view.findViewById(R.id.monthBarChartWeight);
        yearBarChartWeight = view.findViewById(R.id.yearBarChartWeight);
        weekBarChartWater = view.findViewById(R.id.weekBarChartWater);
        monthBarChartWater = view.findViewById(R.id.monthBarChartWater);
        yearBarChartWater = view.findViewById(R.id.yearBarChartWater);
        weekBarChartStep = view.findViewById(R.id.weekBarChartStep);
        monthBarChartStep = view.findViewById(R.id.monthBarChartStep);
        yearBarChartStep = view.findViewById(R.id.yearBarChartStep);
        tv_fasting_seemore = view.findViewById(R.id.tv_fasting_seemore);
        tv_weight_seemore = view.findViewById(R.id.tv_weight_seemore);
        tv_water_seemore = view.findViewById(R.id.tv_water_seemore);
        tv_step_seemore = view.findViewById(R.id.tv_step_seemore);
        layout_statistics = view.findViewById(R.id.layout_statistics);
        layout_history = view.findViewById(R.id.layout_history);
        rv_history = view.findViewById(R.id.rv_history);
        tv_total_hour = view.findViewById(R.id.tv_total_hour);
        tv_fasting_dates = view.findViewById(R.id.tv_fasting_dates);
        tv_active_since = view.findViewById(R.id.tv_active_since);
        tv_fast_complete = view.findViewById(R.id.tv_fast_complete);
        tv_last_fasted = view.findViewById(R.id.tv_last_fasted);
        tv_trophies_earned = view.findViewById(R.id.tv_trophies_earned);
        layout_add_weight = view.findViewById(R.id.layout_add_weight);
        layout_add_fast = view.findViewById(R.id.layout_add_fast);
        tv_initialWeight = view.findViewById(R.id.tv_initialWeight);
        tv_goalweight = view.findViewById(R.id.tv_goalweight);
        tv_step_val = view.findViewById(R.id.tv_step_val);
        tv_goalstep = view.findViewById(R.id.tv_goalstep);
        segmentedButtonGroupMain = view.findViewById(R.id.segmentedButtonGroupMain);
        segmentedButtonGroup = view.findViewById(R.id.segmentedButtonGroup);
        segmentedButtonGroupWeight = view.findViewById(R.id.segmentedButtonGroup_weight);
        segmentedButtonGroup_water = view.findViewById(R.id.segmentedButtonGroup_water);
        segmentedButtonGroup_step = view.findViewById(R.id.segmentedButtonGroup_step);
        segmentedButtonStatistic = view.findViewById(R.id.segmentedButtonStatistic);
        segmentedButtonHistory = view.findViewById(R.id.segmentedButtonHistory);
        animation_view_fast_week = view.findViewById(R.id.animation_view_fast_week);
        animation_view_fast_month = view.findViewById(R.id.animation_view_fast_month);
        animation_view_fast_year = view.findViewById(R.id.animation_view_fast_year);
        animation_view_weight_week = view.findViewById(R.id.animation_view_weight_week);
        animation_view_weight_month = view.findViewById(R.id.animation_view_weight_month);
        animation_view_weight_year = view.findViewById(R.id.animation_view_weight_year);
        animation_view_water_week = view.findViewById(R.id.animation_view_water_week);
        animation_view_water_month = view.findViewById(R.id.animation_view_water_month);
        animation_view_water_year = view.findViewById(R.id.animation_view_water_year);
        animation_view_step_week = view.findViewById(R.id.animation_view_step_week);
        animation_view_step_month = view.findViewById(R.id.animation_view_step_month);
        animation_view_step_year = view.findViewById(R.id.animation_view_step_year);
        tv_goalwater = view.findViewById(R.id.tv_goalwater);
        tv_initialWater = view.findViewById(R.id.tv_initialWater);

    }

    /**
     * Builds the history list from mApp's reversed fast list, mood map and reversed fast id list;
     * the row position the adapter reports is what ClickNext passes on. The adapter is first built
     * from the field's current list, then rebuilt once mApp's lists have been read, and only the
     * second one stays attached.
     */
    private void set_HistoryAdapter() {
        try {
            fastingHistoryAdapter = new fasting_history_adapter(getActivity(), allFastDetailsListReverse, moodMap, mApp.getFastIdListReverse(), this);
            rv_history.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rv_history.setHasFixedSize(true);
            rv_history.setNestedScrollingEnabled(false);
            rv_history.setAdapter(fastingHistoryAdapter);

            // getAllMoods indexes mApp's reversed id list with positions from its reversed fast
            // list, so the two lists need the same length and order.
            allFastDetailsListReverse = mApp.getAllFastDetailsListReverse();
            moodMap = new HashMap<>();
            moodMap = mApp.getMood_avg_list();
            if (allFastDetailsListReverse.isEmpty() && allFastDetailsListReverse == null) {
                allFastDetailsListReverse = new ArrayList<>();
            }

            fastingHistoryAdapter = new fasting_history_adapter(getActivity(), allFastDetailsListReverse, moodMap, mApp.getFastIdListReverse(), this);
            rv_history.setAdapter(fastingHistoryAdapter);
            fastingHistoryAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.d(TAG, this.getClass() + ": set_HistoryAdapter Exception :" + e.getMessage());
        }
    }

    /**
     * Re-syncs the screen each time it becomes visible: reloads after a fast deletion, hands the
     * fragment to mApp, refreshes the weight labels, consumes the one-shot weight and rating
     * flags, restores the main tab and rebuilds the weight, water and step charts when their
     * deletion flags are set. Each flag is reset before its work runs, so one setting triggers the
     * work once.
     */
    @Override
    public void onResume() {
        super.onResume();
        // isDeleted is cleared before the reload so returning again does not repeat it; the
        // history adapter is rebuilt before getAllMoods pushes moods into it.
        if (Pref.getintkeyvalue("isDeleted") == 1) {
            Pref.setintkeyvalue("isDeleted", 0);
            set_HistoryAdapter();
            allFastsAndWeightData();
            getAllMoods();
            allFastDetailsList = new ArrayList<>();
            allFastDetailsList = mApp.getAllFastDetailsList();
            fourTileDetails();
        }
        // mApp is re-read from the activity and this fragment is passed to mApp.Appmethod on every
        // resume.
        mApp = (App) getActivity().getApplicationContext();
        mApp.Appmethod(this);
        try {
            if (Pref != null) {
                // Weight labels follow the stored unit; the (int) cast drops fractions, so a
                // parsed value of 72.8 is shown as 72.
                if (Pref.getWeightUnit().equals("Lbs")) {
                    int initialWeightLbs = (int) Utils.convert_input_string(Pref.getWeightLbs());
                    int goalWeightLbs = (int) Utils.convert_input_string(Pref.getGoalWeightLbs());
                    tv_initialWeight.setText(String.valueOf(initialWeightLbs) + " " + getString(R.string.str_lbs));
                    tv_goalweight.setText(String.valueOf(goalWeightLbs + " " + getString(R.string.str_lbs)));
                } else {
                    int initialWeightKg = (int) Utils.convert_input_string(Pref.getWeightKg());
                    int goalWeightKg = (int) Utils.convert_input_string(Pref.getGoalWeightKg());
                    tv_initialWeight.setText(String.valueOf(initialWeightKg) + " " + getString(R.string.str_kg));
                    tv_goalweight.setText(" " + String.valueOf(goalWeightKg) + " " + getString(R.string.str_kg));
                }
                // The isWeight flag is consumed here, so the add-weight trigger runs once per time
                // it is set.
                if (Pref.getkeyvalue("isWeight").equals("true")) {
                    Pref.setkeyvalue("isWeight", "false");
                    check_addweight_trigger();
                }

                current_string = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

                // The weight rating check needs both rating flags set; both are cleared as they
                // are read, and check_apiRating then runs only if isMaybeDate is not today and
                // isWeightFlag is "true".
                if (Pref.getkeyvalue("isWeightRatingBack").equals("true")) {
                    Pref.setkeyvalue("isWeightRatingBack", "false");
                    if (Pref.getkeyvalue("isWeightRating").equals("true")) {
                        Pref.setkeyvalue("isWeightRating", "false");
                        if (!Pref.getkeyvalue("isMaybeDate").equals(current_string)) {
                            if (Pref.getkeyvalue("isWeightFlag").equals("true")) {
                                Utils.check_apiRating(context, 3, getActivity());
                            }
                        }
                    }
                }


            }
            if (Pref != null) {
                // Restores the tab saved in setTabPos; setData and the main segment listener only
                // ever store 0 or 1.
                segmentedButtonGroupMain.setPosition(Pref.getintkeyvalue("setTabPos"), true);
                segmentMainSelectUnselect(Pref.getintkeyvalue("setTabPos"));
            }
            // After a weight entry is deleted, only the list for the selected period is re-read
            // from mApp and only that chart is rebuilt; the other two periods keep the lists they
            // already hold.
            if (Pref.getkeyvalue("isWeightItemDeleted").equals("true")) {
                Pref.setkeyvalue("isWeightItemDeleted", "false");
                if (weightGraphTag == 0) {
                    weekWeightDetailsList = mApp.getWeekWeightDetailsList();
                    weightGraphVisibility(weightGraphTag);
                    weightWeek();
                } else if (weightGraphTag == 1) {
                    monthWeightDetailsList = mApp.getMonthWeightDetailsList();
                    weightGraphVisibility(weightGraphTag);
                    weightMonth();
                } else {
                    yearWeightDetailsList = mApp.getYearWeightDetailsList();
                    weightGraphVisibility(weightGraphTag);
                    weightYear();
                }
            }
            // Water and steps share one list, so a single deletion flag re-reads it and rebuilds
            // the selected chart of both groups.
            if (Pref.getkeyvalue("isWaterStepItemDeleted").equals("true")) {
                Pref.setkeyvalue("isWaterStepItemDeleted", "false");
                waterStepsList = mApp.getWaterStepsList();
                if (waterGraphTag == 0) {
                    waterGraphVisibility(waterGraphTag);
                    Water_week(); //get week
                } else if (waterGraphTag == 1) {
                    waterGraphVisibility(waterGraphTag);
                    Water_Month(); // get month data
                } else {
                    waterGraphVisibility(waterGraphTag);
                    waterYear(); // get year data
                }
                if (stepGraphTag == 0) {
                    stepGraphVisibility(stepGraphTag);
                    Step_week(); //get week step
                } else if (stepGraphTag == 1) {
                    stepGraphVisibility(stepGraphTag);
                    Step_Month();
                } else {
                    stepGraphVisibility(stepGraphTag);
                    stepYear();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, this.getClass() + ": onResume () : " + e.getMessage());
        }
        // A second review dialog opens when s2R3 is on, no review is recorded and showWeightRating
        // is set; clearing showWeightRating first makes it one-shot. This sits outside the try
        // block, so a null Pref here throws out of onResume.
        if (Pref.getbooleankey("s2R3") && !Pref.getbooleankey("isAppReviewed")) {
            if (Pref.getbooleankey("showWeightRating")) {
                Pref.setbooleankey("showWeightRating", false);
                Utils.openCustomReviewRatingSThree(getActivity(), getString(R.string.thank_you_for_using_our_app),
                        getString(R.string.kindly_rate_us_5_it_will_motivates_us),
                        getString(R.string.sure), getString(R.string.not_now));

            }
        }

    }


    /**
     * Fills the three summary tiles from allFastDetailsList: the start time of element 0, the
     * number of fasts and the end time of the last element, both times formatted with Utils.df_3.
     * A null or empty list shows "-" in all three.
     */
    private void fourTileDetails() {
        if (allFastDetailsList != null && !allFastDetailsList.isEmpty()) {
            tv_active_since.setText(Utils.df_3.format(allFastDetailsList.get(0).getStartTime()));
            tv_fast_complete.setText(String.valueOf(allFastDetailsList.size()));
            tv_last_fasted.setText(Utils.df_3.format(allFastDetailsList.get(allFastDetailsList.size() - 1).getEndTime()));
        } else {
            tv_active_since.setText("-");
            tv_fast_complete.setText("-");
            tv_last_fasted.setText("-");
        }

    }

    /**
     * Switches between the statistics and history layouts and marks the chosen segment with the
     * bold font; any position other than 0 is treated as history.
     */
    private void segmentMainSelectUnselect(int position) {
        if (position == 0) {
            layout_statistics.setVisibility(View.VISIBLE);
            layout_history.setVisibility(View.GONE);
            segmentedButtonStatistic.setTypeface(selected_text);
            segmentedButtonHistory.setTypeface(unselected_text);
        } else {
            layout_statistics.setVisibility(View.GONE);
            layout_history.setVisibility(View.VISIBLE);
            segmentedButtonStatistic.setTypeface(unselected_text);
            segmentedButtonHistory.setTypeface(selected_text);
        }
    }

    /**
     * Sums the whole-hour part of each fast's total time into the given label and then checks the
     * purchase-screen threshold. Only the text before the first dot is parsed, so "16.45" and
     * "14.05" add up to 30, not 31. A null or empty list leaves the label as it was, and any parse
     * error is swallowed, also leaving it unchanged.
     */
    private void countTotalTime(List<fastDetails> fastDetailsList, TextView tv_total_hour) {
        try {
            if (fastDetailsList != null && !fastDetailsList.isEmpty()) {
                int hour = 0;
                for (int i = 0; i < fastDetailsList.size(); i++) {
                    String hour_time[] = fastDetailsList.get(i).getTotalTime().split("\\.");
                    int hours = Integer.parseInt(hour_time[0]);
                    hour = hour + hours;
                }
                if (hour > 1) {
                    tv_total_hour.setText(String.valueOf(hour) + " " + getString(R.string.str_h));
                } else {
                    tv_total_hour.setText(String.valueOf(hour) + " " + getString(R.string.str_h));
                }
                check_hours_premiumScreen(hour);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Opens the one-time purchase screen when total hours reach 50 times a stored reference. With
     * a reference of 2 and 120 hours, 120 >= 100 passes; for a non-premium user the reference
     * becomes 3, so the next threshold is 150. The reference is bumped before the new-day and
     * remoteConfigData checks, so the threshold moves even when the screen is not shown, and a
     * premium user's reference does not move here.
     */
    private void check_hours_premiumScreen(int hour) {
        try{
            int hour_reference=Pref.getHoursReference();
            Log.d(TAG, "check_hours_premiumScreen: hour :"+hour);
            Log.d(TAG, "check_hours_premiumScreen: hour_reference :"+hour_reference);
            if(hour>= hour_reference*50){
                if(!Utils.isPremium(context)){
                    hour_reference++;
                    Pref.setHoursReference(hour_reference);
                    if(Utils.isNewDay(context)){
                        // A remoteConfigData of "" or "1" allows the screen; purchase_num 4 is
                        // stored before the activity starts.
                        if (Pref.getkeyvalue("remoteConfigData").equals("")
                                || Pref.getkeyvalue("remoteConfigData").equals("1")) {
                            Utils.analytics(context,"OneTimePurchase_screen_4");
                            Pref.setintkeyvalue("purchase_num", 4);
                            Intent intent = new Intent(context, onetimepurchasetableActivity.class);
                            context.startActivity(intent);
                        }

                    }
                }
            }
        }catch (Exception e){

        }


    }

    /**
     * Shows the chart or the empty animation for the chosen fasting period and hides both views of
     * the other two periods. The decision uses the raw period list sizes, so a period whose fasts
     * all have zero hours still shows its chart. Tags other than 0 and 1 mean year.
     */
    private void graphVisibility(int tag) {
        try {
            if (tag == 0) {
                if (weekFastDetailsList.size() > 0) {
                    weekBarChart.setVisibility(View.VISIBLE);
                    animation_view_fast_week.setVisibility(View.GONE);
                } else {
                    weekBarChart.setVisibility(View.GONE);
                    animation_view_fast_week.setVisibility(View.VISIBLE);
                }
                animation_view_fast_month.setVisibility(View.GONE);
                monthBarChart.setVisibility(View.GONE);
                animation_view_fast_year.setVisibility(View.GONE);
                yearBarChart.setVisibility(View.GONE);
            } else if (tag == 1) {
                if (monthFastDetailsList.size() > 0) {
                    monthBarChart.setVisibility(View.VISIBLE);
                    animation_view_fast_month.setVisibility(View.GONE);
                } else {
                    monthBarChart.setVisibility(View.GONE);
                    animation_view_fast_month.setVisibility(View.VISIBLE);
                }
                animation_view_fast_week.setVisibility(View.GONE);
                weekBarChart.setVisibility(View.GONE);
                animation_view_fast_year.setVisibility(View.GONE);
                yearBarChart.setVisibility(View.GONE);
            } else {
                if (yearFastDetailsList.size() > 0) {
                    animation_view_fast_year.setVisibility(View.GONE);
                    yearBarChart.setVisibility(View.VISIBLE);
                } else {
                    animation_view_fast_year.setVisibility(View.VISIBLE);
                    yearBarChart.setVisibility(View.GONE);
                }
                animation_view_fast_week.setVisibility(View.GONE);
                weekBarChart.setVisibility(View.GONE);
                animation_view_fast_month.setVisibility(View.GONE);
                monthBarChart.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + " : graphVisibility() : " + e.getMessage());
        }

    }

    /**
     * Turns a "dd/MM/yyyy" string into a Date at local midnight. The round trip through the
     * "yyyy-MM-dd'T'HH:mm:ss'Z'" pattern treats Z as a literal and both steps use the default time
     * zone, so it returns the same instant df.parse produced. A string that does not parse prints
     * a stack trace and returns null, which callers add to their lists as is.
     */
    private Date date_changer(String fdata) {

        DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        DateFormat outformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        Date data = null;
        try {
            data = outformat.parse(f.format(Objects.requireNonNull(df.parse(fdata))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Returns seven consecutive "dd-MM-yyyy" days starting at myCalendar's current date and leaves
     * myCalendar seven days later, so a second call continues with the following week. myCalendar
     * is null until yearDate_data has run.
     */
    public String[] getNextWeek() {
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String days[] = new String[7];
        for (int i = 0; i < days.length; i++) {
            days[i] = dateFormat.format(myCalendar.getTime());
            days[i] = days[i].trim();
            myCalendar.add(Calendar.DATE, 1);

        }
        return days;
    }

    /**
     * Splits monthDateList into four seven-day buckets, newest first: indices 0-6, 7-13, 14-20 and
     * 21-27. Indices 28 and 29, the two oldest days, fall in no bucket, so the month charts cover
     * 28 days. Each bucket is stored as the Arrays.toString text of its "dd-MM-yyyy" dates and the
     * four strings are handed to mApp.
     */
    public void weeklist_formonth() {
        monthsWeekList = new ArrayList<>();
        List<String> twk_1 = new ArrayList<String>();
        List<String> twk_2 = new ArrayList<String>();
        List<String> twk_3 = new ArrayList<>();
        List<String> twk_4 = new ArrayList<>();

        for (int i = 0; i < monthDateList.size(); i++) {
            if (i >= 0 && i <= 6) {// week 1
                twk_1.add(new SimpleDateFormat("dd-MM-yyyy").format(monthDateList.get(i)));
            } else if (i >= 7 && i <= 13) {// week 2
                twk_2.add(new SimpleDateFormat("dd-MM-yyyy").format(monthDateList.get(i)));
            } else if (i >= 14 && i <= 20) {// week 3
                twk_3.add(new SimpleDateFormat("dd-MM-yyyy").format(monthDateList.get(i)));
            } else if (i >= 21 && i <= 27) { // week 4
                twk_4.add(new SimpleDateFormat("dd-MM-yyyy").format(monthDateList.get(i)));
            }
        }
        String[] week_1 = twk_1.toArray(new String[twk_1.size()]);
        String[] week_2 = twk_2.toArray(new String[twk_2.size()]);
        String[] week_3 = twk_3.toArray(new String[twk_3.size()]);
        String[] week_4 = twk_4.toArray(new String[twk_4.size()]);

        // The month builders later turn each string back into dates by replacing spaces and
        // brackets with commas and splitting, so this text form is what they parse.
        monthsWeekList.add(Arrays.toString(week_1));
        monthsWeekList.add(Arrays.toString(week_2));
        monthsWeekList.add(Arrays.toString(week_3));
        monthsWeekList.add(Arrays.toString(week_4));
        if (monthsWeekList != null || !monthsWeekList.isEmpty()) {
            mApp.setMonthsWeekList(monthsWeekList);
        } else {
            mApp.setMonthsWeekList(new ArrayList<>());
        }
    }

    //get month name
    private void get_previous_12Month() {
        try {
            monthList = new ArrayList<>();
            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
            SimpleDateFormat year_date = new SimpleDateFormat("yyyy");
            Date cal = new Date();
            String month_name = month_date.format(cal);
            String year_name = year_date.format(cal);
            String date_sel = month_name + "-" + year_name;

            SimpleDateFormat format = new SimpleDateFormat("MMM-yyyy");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date_sel));

            for (int i = 1; i <= 12; i++) {
                String month = format.format(calendar.getTime());
                monthList.add(month);
                calendar.add(Calendar.MONTH, -1);
            }
            Collections.reverse(monthList);

            if (monthList != null || !monthList.isEmpty()) {
                mApp.setMonthList(monthList);
            } else {
                mApp.setMonthList(new ArrayList<>());
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onFastsReloaded() {
        allFastDetailsList = mApp.getAllFastDetailsList();
        fourTileDetails();
    }

    /**
     * Starts one MoodTracker query per fast in mApp's reversed list, using the fast id at the same
     * index, and stores the integer average of each fast's MoodType values in moodMap. Every
     * iteration replaces moodMap and hands the new map to mApp, but the callbacks run after the
     * loop on the main thread, so all of them write into the map made by the last iteration. For
     * moods 3, 4 and 4 the total 11 divided by 3 gives 3.
     */
    private void getAllMoods() {
        if (mApp.allFastDetailsListReverse != null) {
            for (int i = 0; i < mApp.allFastDetailsListReverse.size(); i++) {
                moodMap = new HashMap<>();
                mApp.setMood_avg_list(moodMap);
                int finalI1 = i;
                FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("FastTracker")
                        .document(mApp.getFastIdListReverse().get(i)).collection("MoodTracker")
                        .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // mood_total and mood_avg are fields shared by all callbacks; resetting
                        // them at the start of each callback is enough because the callbacks run
                        // one after another on the main thread.
                        if (task.isSuccessful() && task.getResult() != null) {
                            mood_total = 0;
                            mood_avg = 0;
                            if ((task.getResult().getDocuments() != null) && !task.getResult().getDocuments().isEmpty()) {
                                for (DocumentSnapshot snapshot : task.getResult().getDocuments()) {
                                    mood_total += snapshot.getLong("MoodType");
                                }
                                // Both operands are ints, so the fraction is dropped; an empty
                                // result never reaches this line because of the emptiness check.
                                mood_avg = mood_total / (task.getResult().getDocuments().size());
                                moodMap.put(mApp.getFastIdListReverse().get(finalI1), mood_avg);
                                mApp.setMood_avg_list(moodMap);
                            }
                        }
                        // The adapter is refreshed after every query, including failed or empty
                        // ones, so rows fill in as results arrive.
                        fastingHistoryAdapter.updateMoods(moodMap);
                    }
                }).addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {

                    }
                });
            }
        }
    }

    /**
     * Writes logEnter as "true" and reads it straight back, so with a non-null Pref the trigger
     * runs on every call and logEnter ends up "false".
     */
    private void check_addweight_trigger() {
        if (Pref != null) {
            Pref.setkeyvalue("logEnter", "true");
            if (Pref.getkeyvalue("logEnter").equals("true")) {
                Pref.setkeyvalue("logEnter", "false");
                set_addWightTrigger();

            }
        }
    }

    /**
     * Loads the "Started with IF" article documents in ascending id order, caches them and their
     * ids on mApp and then opens the add-weight trigger dialog. Nothing opens when the query
     * fails, is cancelled or returns no documents.
     */
    private void set_addWightTrigger() {
        try {
            FirebaseFirestore.getInstance().collection("Know it").document("Started with IF")
                    .collection("Started with IF").orderBy("id", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful() && task.getResult() != null) {
                                if ((task.getResult().getDocuments() != null) &&
                                        !task.getResult().getDocuments().isEmpty()) {
                                    startedwithIFList = new ArrayList<>();
                                    startedwithIFIds = new ArrayList<>();
                                    for (DocumentSnapshot snapshot : task.getResult()) {
                                        // A document that maps to null throws here, inside the
                                        // callback rather than inside the outer try.
                                        know_it_class knowItClass = Objects.requireNonNull(snapshot.toObject(know_it_class.class));
                                        startedwithIFList.add(knowItClass);
                                        startedwithIFIds.add(snapshot.getId());
                                    }
                                    if (startedwithIFList != null && !startedwithIFList.isEmpty()) {
                                        mApp.setStartedwithIFList(startedwithIFList);
                                        mApp.setStartedwithIFIds(startedwithIFIds);
                                    }
                                    Utils.open_triggerDialog(getContext(), "addWeight", "article");
                                }
                            }
                        }
                    }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {

                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + " :set_addWightTrigger Exception :" + e.getMessage());
        }
    }

    /**
     * Filled by set_addWightTrigger in query order and handed to mApp; element i of the ids list
     * is the document id of element i of the article list.
     */
    private List<String> startedwithIFIds;
    private List<know_it_class> startedwithIFList;

    /**
     * Reads the Trophynumber array from the user's Trophyachivement document and shows how many
     * ids it holds; a missing field or a null snapshot shows 0. A failed read only logs, leaving
     * the label unchanged. It also sets db, mAuth and mUser, which add_achive_trophylist uses for
     * its path.
     */
    private void get_trophy_to_Trophyachivement() {
        try {
            trophyachivement_list = new ArrayList<>();
            db = FirebaseFirestore.getInstance();
            mAuth = FirebaseAuth.getInstance();
            mUser = mAuth.getCurrentUser();

            db.collection("User_Data")
                    .document(mUser.getUid()).collection("Trophyachivement").document("Trophyachivement").get()
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            if (documentSnapshot != null) {
                                trophyachivement_list = (List<String>) documentSnapshot.get("Trophynumber");
                                if (trophyachivement_list == null) {
                                    trophyachivement_list = new ArrayList<>();
                                    tv_trophies_earned.setText(String.valueOf(trophyachivement_list.size()));
                                } else {
                                    tv_trophies_earned.setText(String.valueOf(trophyachivement_list.size()));
                                }

                            } else {
                                trophyachivement_list = new ArrayList<>();
                                tv_trophies_earned.setText(String.valueOf(trophyachivement_list.size()));
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(TAG, "get_trophy_to_Trophyachivement addOnFailureListener e : " + e.getMessage());

                }
            });

        } catch (Exception e) {
            Log.d(TAG, "get_trophy_to_Trophyachivement Exception e : " + e.getMessage());

        }

    }

    /**
     * Scratch totals for the getAllMoods callbacks; integer division makes mood_avg drop any
     * fraction.
     */
    private int mood_total = 0, mood_avg = 0;

    /**
     * Row-tap callback from the history adapter: passes the tapped row's position as
     * "listPosition" with fromHistory = 1, so moodJourneyActivity receives an index into the same
     * reversed fast list the adapter shows. Offline, only the no-internet dialog appears.
     */
    @Override
    public void ClickNext(int position) {
        try {
            if (Utils.isConnected(context)) {
                Intent intent = new Intent(getActivity(), moodJourneyActivity.class);
                intent.putExtra("fromHistory", 1);
                intent.putExtra("listPosition", position);
                startActivity(intent);
            } else {
                Utils.open_noInternetDialog(context);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Starts six independent Firestore reads for the signed-in user: finished fasts and weight
     * logs since the oldest week day, the same since the oldest month day, then all finished fasts
     * and all weight logs for the year charts. Each callback replaces its period list, caches it
     * on mApp and builds its chart, so the six can finish in any order. Nothing runs when no user
     * is signed in.
     */
    private void allFastsAndWeightData() {
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            // IsFastOn false leaves out a fast still running; StartTime at or after midnight of
            // the sixth day back selects this week's fasts.
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("FastTracker")
                    .whereEqualTo("IsFastOn", false)
                    .whereGreaterThanOrEqualTo("StartTime", weekDateList.get(weekDateList.size() - 1))
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    // Only this callback also requires task.isSuccessful; the other five test only
                    // for a non-null result.
                    if (task.isSuccessful() && task.getResult() != null) {

                        weekFastDetailsList = new ArrayList<>();
                        for (DocumentSnapshot snapshot : task.getResult()) {
                            fastDetails fastDetails = Objects.requireNonNull(snapshot.toObject(com.rennerel.fastingapp.DataModels.fastDetails.class));
                            weekFastDetailsList.add(fastDetails);

                        }
                        if (!weekFastDetailsList.isEmpty()) {
                            mApp.setWeekFastDetailsList(weekFastDetailsList);
                            // Splits fasts that cross midnight before drawing, since fastHourWeek
                            // reads week_differentiateFast.
                            differentiateFast();
                            fastHourWeek();
                            // Visibility is set after the chart is built and depends on
                            // weekFastDetailsList's size.
                            graphVisibility(fastingGraphTag);

                        } else {
                            graphVisibility(fastingGraphTag);
                        }
                        // Runs for empty results too, but countTotalTime leaves the label alone
                        // when the list is empty.
                        countTotalTime(weekFastDetailsList, tv_total_hour);


                    } else {
                        graphVisibility(fastingGraphTag);
                    }
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    graphVisibility(fastingGraphTag);
                }
            });

            // Weight logs since midnight of the sixth day back; withId attaches each document's id
            // to its weightDetails.
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("LogWeiths")
                    .whereGreaterThanOrEqualTo("LogTime", weekDateList.get(weekDateList.size() - 1))
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.getResult() != null) {
                        weekWeightDetailsList = new ArrayList<>();
                        for (DocumentSnapshot snapshot : task.getResult()) {
                            weightDetails weightDetails = Objects.requireNonNull(snapshot.toObject(com.rennerel.fastingapp.DataModels.weightDetails.class).withId(snapshot.getId()));
                            weekWeightDetailsList.add(weightDetails);
                        }
                        if (!weekWeightDetailsList.isEmpty()) {
                            mApp.setWeekWeightDetailsList(weekWeightDetailsList);
                            // The chart is drawn before sorting; the per-day averages do not
                            // depend on list order.
                            weightWeek();
                            weightGraphVisibility(weightGraphTag);
                            // Sorting then checks weight trophies against the newest log, so
                            // trophies are checked only when this week has at least one weight
                            // entry.
                            sort_weightList(weekWeightDetailsList);
                        } else {
                            weightGraphVisibility(weightGraphTag);
                        }


                    } else {
                        weightGraphVisibility(weightGraphTag);
                    }
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    weightGraphVisibility(weightGraphTag);
                }
            });

            // Month fasts are bounded by midnight of the 29th day back; the month chart itself
            // only uses the 28 days covered by monthsWeekList.
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("FastTracker")
                    .whereEqualTo("IsFastOn", false)
                    .whereGreaterThanOrEqualTo("StartTime", monthDateList.get(monthDateList.size() - 1))
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.getResult() != null) {
                        monthFastDetailsList = new ArrayList<>();
                        for (DocumentSnapshot snapshot : task.getResult()) {
                            fastDetails fastDetails = Objects.requireNonNull(snapshot.toObject(com.rennerel.fastingapp.DataModels.fastDetails.class));
                            monthFastDetailsList.add(fastDetails);

                        }
                        if (!monthFastDetailsList.isEmpty()) {
                            mApp.setMonthFastDetailsList(monthFastDetailsList);
                            // On success visibility is left as it is here; it follows the fasting
                            // tag when the month segment is tapped or another callback calls
                            // graphVisibility.
                            fastHourMonth();
                        } else {
                            graphVisibility(fastingGraphTag);
                        }


                    } else {
                        graphVisibility(fastingGraphTag);
                    }
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    graphVisibility(fastingGraphTag);

                }
            });

            // Same bound as the month fasts, applied to LogTime for weight logs.
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("LogWeiths")
                    .whereGreaterThanOrEqualTo("LogTime", monthDateList.get(monthDateList.size() - 1))
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.getResult() != null) {
                        monthWeightDetailsList = new ArrayList<>();
                        for (DocumentSnapshot snapshot : task.getResult()) {
                            weightDetails weightDetails = Objects.requireNonNull(snapshot.toObject(com.rennerel.fastingapp.DataModels.weightDetails.class).withId(snapshot.getId()));
                            monthWeightDetailsList.add(weightDetails);
                        }
                        if (!monthWeightDetailsList.isEmpty()) {
                            mApp.setMonthWeightDetailsList(monthWeightDetailsList);
                            weightMonth();
                        } else {
                            weightGraphVisibility(weightGraphTag);
                        }


                    } else {
                        weightGraphVisibility(weightGraphTag);
                    }
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    weightGraphVisibility(weightGraphTag);
                }
            });


            // No date bound: every finished fast is fetched and yearData_fast keeps only those
            // whose end month is one of the twelve keys.
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("FastTracker")
                    .whereEqualTo("IsFastOn", false)
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.getResult() != null) {
                        yearFastDetailsList = new ArrayList<>();
                        for (DocumentSnapshot snapshot : task.getResult()) {
                            fastDetails fastDetails = Objects.requireNonNull(snapshot.toObject(com.rennerel.fastingapp.DataModels.fastDetails.class));
                            yearFastDetailsList.add(fastDetails);

                        }
                        if (!yearFastDetailsList.isEmpty()) {
                            mApp.setYearFastDetailsList(yearFastDetailsList);
                            fastHourYear();


                        } else {
                            graphVisibility(fastingGraphTag);
                        }


                    } else {
                        graphVisibility(fastingGraphTag);
                    }
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    graphVisibility(fastingGraphTag);
                }
            });

            // Ordered by LogTime so the year list cached on mApp runs oldest first; yearDataWeight
            // itself does not depend on order.
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("LogWeiths")
                    .orderBy("LogTime", Query.Direction.ASCENDING)
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.getResult() != null) {
                        yearWeightDetailsList = new ArrayList<>();
                        for (DocumentSnapshot snapshot : task.getResult()) {
                            weightDetails weightDetails = Objects.requireNonNull(snapshot.toObject(com.rennerel.fastingapp.DataModels.weightDetails.class).withId(snapshot.getId()));
                            yearWeightDetailsList.add(weightDetails);
                        }
                        if (!yearWeightDetailsList.isEmpty()) {
                            mApp.setYearWeightDetailsList(yearWeightDetailsList);
                            weightYear();
                        } else {
                            weightGraphVisibility(weightGraphTag);
                        }


                    } else {
                        weightGraphVisibility(weightGraphTag);
                    }
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    weightGraphVisibility(weightGraphTag);
                }
            });
        }
    }

    /**
     * Draws the week fasting chart with one bar per day, oldest on the left. Pieces from
     * week_differentiateFast are grouped by the "MM/dd" of their end time and each day's bar is
     * the average of its non-zero whole hours; days without pieces get 0. For pieces of 4 and 12
     * hours ending on the same day the bar is 8. Nothing is drawn while week_differentiateFast is
     * empty, and errors are swallowed.
     */
    private void fastHourWeek() {
        try {
            if (week_differentiateFast.size() > 0) {
                ArrayList<String> xAxisList = new ArrayList<>();
                ArrayList<BarEntry> weightList = new ArrayList<>();
                List<String> dbDayList = new ArrayList<>();
                for (int i = 0; i < DayList.size(); i++) {
                    xAxisList.add(DayList.get(i));
                }
                // DayList is newest first, so it is reversed to put today at the right end; each
                // bar's x is its index in this reversed list.
                Collections.reverse(xAxisList);
                weekBarChart.clear();
                for (int i = 0; i < week_differentiateFast.size(); i++) {
                    dbDayList.add(new SimpleDateFormat("MM/dd").format(week_differentiateFast.get(i).getEndTime()));
                }
                List<DateValuePair> dateList = new ArrayList<>();
                for (int i = 0; i < xAxisList.size(); i++) {
                    // Matching on "MM/dd" ignores the year, which is enough here because the query
                    // covers only seven days.
                    if (dbDayList.contains(xAxisList.get(i))) {
                        String xAxis = xAxisList.get(i);
                        float valG = 0;
                        int count = 0;
                        for (int j = 0; j < dbDayList.size(); j++) {
                            if (xAxis.equals(dbDayList.get(j))) {
                                String durationTime[] = week_differentiateFast.get(j).getTotalTime().split("\\.");
                                if (Utils.convert_input_string(durationTime[0]) != 0) {
                                    float fast = (float) Utils.convert_input_string(durationTime[0]);
                                    valG = valG + fast;
                                    count++;
                                }
                            }
                        }
                        float avgVal = (valG / count);
                        weightList.add(new BarEntry((int) i, avgVal));
                        // dateList stays in bar order, so MyMarkerView can look up the value for
                        // the touched index.
                        dateList.add(new DateValuePair("", avgVal));

                    } else {
                        weightList.add(new BarEntry((int) i, 0));
                        dateList.add(new DateValuePair("", 0));
                    }
                }
                MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, dateList,
                        "fast", getString(R.string.str_h));
                mv.setChartView(weekBarChart);
                weekBarChart.setMarker(mv);
                if (xAxisList.size() > 0 && weightList.size() > 0) {
                    BarDataSet weightData = new BarDataSet(weightList, getString(R.string.str_fast_history));
                    weightData.setColor(Color.parseColor("#68C601"));
                    weightData.setDrawValues(false);
                    Description description = new Description();
                    description.setText("");
                    weekBarChart.setDescription(description);
                    weekBarChart.getXAxis().setDrawGridLines(false);
                    weekBarChart.getAxisLeft().setDrawGridLines(false);
                    weekBarChart.getAxisRight().setDrawGridLines(false);
                    weekBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xAxisList);
                    weekBarChart.getXAxis().setValueFormatter(formatter);
                    weekBarChart.getXAxis().setGranularity(1f);
                    // Fixing the visible range at 7 and turning off every zoom keeps all seven
                    // days on screen at once.
                    weekBarChart.setVisibleXRangeMaximum(7f);
                    weekBarChart.setVisibleXRangeMinimum(7f);
                    weekBarChart.setPinchZoom(false);
                    weekBarChart.setDoubleTapToZoomEnabled(false);
                    weekBarChart.setScaleXEnabled(false);
                    weekBarChart.setScaleYEnabled(false);
                    YAxis rightAxis = weekBarChart.getAxisRight();
                    YAxis axisLEft = weekBarChart.getAxisLeft();
                    axisLEft.setValueFormatter(new myAxisValueFormatterFast());
                    rightAxis.setEnabled(false);
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(weightData);
                    BarData data = new BarData(dataSets);
                    // Bar width is in x units: 0.25 for week charts, 0.15 for the four-bar month
                    // charts and 0.3 for the year charts.
                    data.setBarWidth(0.25f);
                    weekBarChart.setData(data);
                    weekBarChart.notifyDataSetChanged();
                    weekBarChart.invalidate();

                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Sorts weights by LogTime ascending in place and passes the kg value of the newest entry to
     * check_weightTrophy. Entries with a null time compare as equal to anything. Any exception,
     * including a number format error inside check_weightTrophy, is caught and logged here.
     */
    private void sort_weightList(List<weightDetails> weightDetailsList) {
        try {
            if ((weightDetailsList != null) && !(weightDetailsList.size() == 0)) {
                Collections.sort(weightDetailsList, new Comparator<weightDetails>() {
                    @Override
                    public int compare(weightDetails p1, weightDetails p2) {
                        if (p1.getLogTime() != null && p2.getLogTime() != null) {
                            return p1.getLogTime().compareTo(p2.getLogTime());

                        }
                        return 0;
                    }
                });
                check_weightTrophy(weightDetailsList.get(weightDetailsList.size() - 1).getLogWeightkg());

            }

        } catch (Exception e) {
            Log.d(TAG, "check_weightTrophy: Exception : " + e.getMessage());
        }
    }

    /**
     * Awards weight trophies from the loss between the stored weight and the latest log, both in
     * kg. A latest value exactly equal to the goal adds 32. A loss of 10 or more adds 31, 30 and
     * 29; 5 or more adds 30 and 29; 1 or more adds 29. A dialog opens only for the tier's top id
     * and only when that id is new. From 80 to 74 the loss is 6: 30 is added with its dialog, 29
     * silently, and the list is saved.
     */
    private void check_weightTrophy(String logWeightkg) {
        float latestWeight = Float.parseFloat(logWeightkg);
        float currentWeight = Float.parseFloat(Pref.getWeightKg());
        float weightGoalS = Float.parseFloat(Pref.getGoalWeightKg());
        Log.d(TAG, "check_weightTrophy: latestWeight " + latestWeight);
        Log.d(TAG, "check_weightTrophy: currentWeight " + currentWeight);

        List<String> trophylist = mApp.getTrophyachivement_list();

        // Positive calWeight means the latest log is below the stored weight; a gain gives a
        // negative value and no weight-loss trophy.
        float calWeight = currentWeight - latestWeight;
        // 32
        if (weightGoalS == latestWeight) {
            if (!trophylist.contains(String.valueOf(32))) {
                trophylist.add(String.valueOf(32));
                add_achive_trophylist(trophylist);
                new Utils().getTrophyDialog(32, context, trophylist);
            }
        }

        if (calWeight >= 10) {
            if (!trophylist.contains(String.valueOf(31))) {
                trophylist.add(String.valueOf(31));
                new Utils().getTrophyDialog(31, context, trophylist);
            }
            if (!trophylist.contains(String.valueOf(30))) {
                trophylist.add(String.valueOf(30));
            }
            if (!trophylist.contains(String.valueOf(29))) {
                trophylist.add(String.valueOf(29));
            }
            // In the 10 and 5 tiers the list is saved even when nothing new was added; the 1 tier
            // saves only when 29 is new.
            add_achive_trophylist(trophylist);
        } else if (calWeight >= 5) {
            if (!trophylist.contains(String.valueOf(30))) {
                trophylist.add(String.valueOf(30));
                new Utils().getTrophyDialog(30, context, trophylist);
            }
            if (!trophylist.contains(String.valueOf(29))) {
                trophylist.add(String.valueOf(29));
            }
            add_achive_trophylist(trophylist);
        } else if (calWeight >= 1) {
            if (!trophylist.contains(String.valueOf(29))) {
                trophylist.add(String.valueOf(29));
                add_achive_trophylist(trophylist);
                new Utils().getTrophyDialog(29, context, trophylist);
            }
        }
    }

    /**
     * Caches the list on mApp and overwrites the user's Trophyachivement document with a single
     * Trophynumber field; set without merge replaces any other fields in that document. mUser must
     * already be set by get_water_data or get_trophy_to_Trophyachivement, and the write's result
     * is not observed.
     */
    private void add_achive_trophylist(List<String> trophyachivement_list1) {
        try {
            mApp.setTrophyachivement_list(trophyachivement_list1);
            Map<String, Object> user = new HashMap<>();
            user.put("Trophynumber", trophyachivement_list1);
            FirebaseFirestore.getInstance().collection("User_Data")
                    .document(mUser.getUid()).collection("Trophyachivement").document("Trophyachivement")
                    .set(user);
        } catch (Exception e) {
            Log.d(TAG, this.getClass() + " :add_achive_trophylist(): " + e.getMessage());
        }
    }


    /**
     * Draws the month fasting chart with four bars, one per monthsWeekList bucket, oldest bucket
     * on the left. Each label is "MM/dd" of the newest day in the bucket and each bar is
     * getWeekFast's average. Unlike the week chart, fasts are not split at midnight here; each
     * counts fully in the bucket of its end date.
     */
    private void fastHourMonth() {
        try {

            if (monthFastDetailsList.size() > 0) {
                ArrayList<String> xAxisList = new ArrayList<>();
                ArrayList<BarEntry> weightList = new ArrayList<>();
                for (int i = 0; i < monthsWeekList.size(); i++) {
                    // Turning spaces and brackets into commas and splitting makes element 0 an
                    // empty string and element 1 the bucket's first, newest date: "[a, b]" becomes
                    // ",a,,b," and splits into "", "a", "" and "b".
                    List<String> dates = Arrays.asList(monthsWeekList.get(i).replace(" ", ",").replace("[", ",").replace("]", ",").split(","));
                    List<String> monthNameList = Arrays.asList(dates.get(1).split("-"));
                    if (monthNameList.size() > 1) {
                        // Splitting "dd-MM-yyyy" on "-" gives day, month and year, so the label
                        // reads month/day.
                        xAxisList.add(monthNameList.get(1) + "/" + monthNameList.get(0));
                    } else {
                        xAxisList.add(dates.get(dates.size() - 1).toString());

                    }
                }
                monthBarChart.clear();
                getWeekFast(); //get Month Fast Data
                // Values and labels are both reversed so index 0 is the oldest bucket; reversing
                // only one of them would pair each bar with another bucket's label.
                Collections.reverse(weekValueList);
                List<DateValuePair> dateList = new ArrayList<>();

                for (int i = 0; i < weekValueList.size(); i++) {
                    weightList.add(new BarEntry((int) i, weekValueList.get(i)));
                    dateList.add(new DateValuePair("", weekValueList.get(i)));
                }
                MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, dateList,
                        "fast", getString(R.string.str_h));
                mv.setChartView(monthBarChart);
                monthBarChart.setMarker(mv);
                Collections.reverse(xAxisList);
                if (xAxisList.size() > 0 && weightList.size() > 0) {
                    BarDataSet weightData = new BarDataSet(weightList, getString(R.string.str_fast_history));
                    weightData.setColor(Color.parseColor("#68C601"));
                    weightData.setDrawValues(false);
                    Description description = new Description();
                    description.setText("");
                    monthBarChart.setDescription(description);
                    monthBarChart.getXAxis().setDrawGridLines(false);
                    monthBarChart.getAxisLeft().setDrawGridLines(false);
                    monthBarChart.getAxisRight().setDrawGridLines(false);
                    monthBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xAxisList);
                    monthBarChart.getXAxis().setValueFormatter(formatter);
                    // With the axis forced from -1 to 4, six forced labels land on each whole x,
                    // one unit apart; IndexAxisValueFormatter prints an empty label for the
                    // padding positions -1 and 4.
                    monthBarChart.getXAxis().setLabelCount(6, true);
                    monthBarChart.getXAxis().setAvoidFirstLastClipping(true);
                    // With bars at x 0 to 3, an axis from -1 to 4 leaves one empty slot at each
                    // side.
                    monthBarChart.getXAxis().setAxisMinimum(-1);
                    monthBarChart.getXAxis().setAxisMaximum(4);
                    monthBarChart.setPinchZoom(false);
                    monthBarChart.setDoubleTapToZoomEnabled(false);
                    monthBarChart.setScaleXEnabled(false);
                    monthBarChart.setScaleYEnabled(false);
                    YAxis rightAxis = monthBarChart.getAxisRight();
                    YAxis axisLEft = monthBarChart.getAxisLeft();
                    axisLEft.setValueFormatter(new myAxisValueFormatterFast());
                    rightAxis.setEnabled(false);
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(weightData);
                    BarData data = new BarData(dataSets);
                    data.setBarWidth(0.15f);
                    monthBarChart.setData(data);
                    monthBarChart.notifyDataSetChanged();
                    monthBarChart.invalidate();

                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Fills weekValueList with one value per bucket, newest bucket first: the average of the
     * non-zero whole hours of fasts whose end date string is in the bucket. Fasts of 16 and 18
     * hours in one bucket give 17; a bucket with none, or with only zero-hour fasts, gives 0. An
     * exception stops the loop and leaves the list partly filled.
     */
    private void getWeekFast() {
        try {
            weekValueList = new ArrayList<>();
            for (int i = 0; i < monthsWeekList.size(); i++) {
                List<String> dates = Arrays.asList(monthsWeekList.get(i).replace(" ", ",").replace("[", ",").replace("]", ",").split(","));
                int count = 0;
                float valG = 0;
                for (int j = 0; j < monthFastDetailsList.size(); j++) {
                    String dbDate = new SimpleDateFormat("dd-MM-yyyy").format(monthFastDetailsList.get(j).getEndTime());
                    // The empty strings left by the split never equal a formatted date, so only
                    // real bucket days match.
                    if (dates.contains(new SimpleDateFormat("dd-MM-yyyy").format(monthFastDetailsList.get(j).getEndTime()))) {
                        String durationTime[] = monthFastDetailsList.get(j).getTotalTime().split("\\.");
                        float duration = Float.valueOf(durationTime[0]);
                        if (duration != 0) {
                            valG = valG + duration;
                            count++;
                        }

                    }

                }
                if (valG != 0) {
                    weekValueList.add((valG / count));
                } else {
                    weekValueList.add(0f);
                }

            }

        } catch (Exception e) {

        }

    }

    /**
     * Draws the year fasting chart with one bar per monthList key, labelled with the month
     * abbreviation and valued by yearData_fast's average. The axis runs from -1 to the number of
     * labels, leaving one slot of padding on each side of the bars.
     */
    private void fastHourYear() {
        try {
            if (yearFastDetailsList.size() > 0) {
                ArrayList<String> xAxisList = new ArrayList<>();
                ArrayList<BarEntry> weightList = new ArrayList<>();
                yearData_fast(); // get year data
                yearBarChart.clear();
                for (int i = 0; i < lastTwoYearList.size(); i++) {
                    xAxisList.add(lastTwoYearList.get(i));
                }
                List<DateValuePair> dateList = new ArrayList<>();
                for (int i = 0; i < monthValueList.size(); i++) {
                    weightList.add(new BarEntry((int) i, monthValueList.get(i)));
                    dateList.add(new DateValuePair("", monthValueList.get(i)));
                }
                MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, dateList,
                        "fast", getString(R.string.str_h));
                mv.setChartView(yearBarChart);
                yearBarChart.setMarker(mv);

                if (xAxisList.size() > 0 && weightList.size() > 0) {
                    BarDataSet weightData = new BarDataSet(weightList, getString(R.string.str_fast_history));
                    weightData.setColor(Color.parseColor("#68C601"));
                    weightData.setDrawValues(false);
                    Description description = new Description();
                    description.setText("");
                    yearBarChart.setDescription(description);
                    yearBarChart.getXAxis().setDrawGridLines(false);
                    yearBarChart.getAxisLeft().setDrawGridLines(false);
                    yearBarChart.getAxisRight().setDrawGridLines(false);
                    yearBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    // Fourteen forced labels over the -1 to 12 range fall one unit apart on every
                    // whole x when there are twelve keys, with empty text at the two padding
                    // positions.
                    yearBarChart.getXAxis().setLabelCount(14, true);
                    IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xAxisList);
                    yearBarChart.getXAxis().setValueFormatter(formatter);
                    yearBarChart.getXAxis().setAxisMinimum(-1);
                    yearBarChart.getXAxis().setAxisMaximum(xAxisList.size());
                    YAxis rightAxis = yearBarChart.getAxisRight();
                    YAxis axisLEft = yearBarChart.getAxisLeft();
                    axisLEft.setValueFormatter(new myAxisValueFormatterFast());
                    rightAxis.setEnabled(false);
                    yearBarChart.setPinchZoom(false);
                    yearBarChart.setDoubleTapToZoomEnabled(false);
                    yearBarChart.setScaleXEnabled(false);
                    yearBarChart.setScaleYEnabled(false);
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(weightData);
                    BarData data = new BarData(dataSets);
                    data.setBarWidth(0.3f);
                    yearBarChart.setData(data);
                    yearBarChart.notifyDataSetChanged();
                    yearBarChart.invalidate();

                }

            }

        } catch (Exception e) {

        }

    }

    /**
     * For each monthList key, averages the non-zero whole hours of the fasts whose end date falls
     * in that month. The end date is formatted "dd-MMM-yyyy" and its month and year parts rejoined
     * as "MMM-yyyy" to compare with the key. A month with fasts of 14 and 18 hours gives 16; a
     * month without any gives 0, and every key still adds its label.
     */
    private void yearData_fast() {
        monthValueList = new ArrayList<>();
        lastTwoYearList = new ArrayList<>();
        try {
            int count = 0;
            float valG = 0;
            for (int i = 0; i < monthList.size(); i++) {
                // The sum and count are reset per key so each month's average uses only its own
                // fasts.
                count = 0;
                valG = 0;

                for (int j = 0; j < yearFastDetailsList.size(); j++) {
                    String dateYear = new SimpleDateFormat("dd-MMM-yyyy").format(yearFastDetailsList.get(j).getEndTime());
                    String dateSplit[] = dateYear.split("-");
                    String date = dateSplit[1] + "-" + dateSplit[2];
                    if (monthList.get(i).equals(date)) {
                        String durationTime[] = yearFastDetailsList.get(j).getTotalTime().split("\\.");
                        if (Utils.convert_input_string(durationTime[0]) != 0) {
                            valG = (float) (valG + Utils.convert_input_string(durationTime[0]));
                            count++;

                        }

                    }
                }
                String monthName[] = monthList.get(i).split("-");

                if (valG != 0) {
                    monthValueList.add((valG / count));
                    lastTwoYearList.add(monthName[0]);

                } else {
                    monthValueList.add(0.0f);
                    lastTwoYearList.add(monthName[0]);
                }

            }
        } catch (Exception e) {
            Log.d(TAG, "get PAst all month list error : " + e.getMessage());
        }

    }

    /**
     * Same rule as graphVisibility for the weight charts: the selected period shows its chart when
     * its weight list is non-empty and its animation otherwise, and the other periods' views are
     * hidden.
     */
    private void weightGraphVisibility(int tag) {
        try {
            if (tag == 0) {
                if (weekWeightDetailsList.size() > 0) {
                    weekBarChartWeight.setVisibility(View.VISIBLE);
                    animation_view_weight_week.setVisibility(View.GONE);
                } else {
                    weekBarChartWeight.setVisibility(View.GONE);
                    animation_view_weight_week.setVisibility(View.VISIBLE);
                }
                monthBarChartWeight.setVisibility(View.GONE);
                yearBarChartWeight.setVisibility(View.GONE);
                animation_view_weight_month.setVisibility(View.GONE);
                animation_view_weight_year.setVisibility(View.GONE);
            } else if (tag == 1) {
                if (monthWeightDetailsList.size() > 0) {
                    monthBarChartWeight.setVisibility(View.VISIBLE);
                    animation_view_weight_month.setVisibility(View.GONE);
                } else {
                    monthBarChartWeight.setVisibility(View.GONE);
                    animation_view_weight_month.setVisibility(View.VISIBLE);
                }
                animation_view_weight_week.setVisibility(View.GONE);
                animation_view_weight_year.setVisibility(View.GONE);
                weekBarChartWeight.setVisibility(View.GONE);
                yearBarChartWeight.setVisibility(View.GONE);
            } else {
                if (yearWeightDetailsList.size() > 0) {
                    yearBarChartWeight.setVisibility(View.VISIBLE);
                    animation_view_weight_year.setVisibility(View.GONE);
                } else {
                    yearBarChartWeight.setVisibility(View.GONE);
                    animation_view_weight_year.setVisibility(View.VISIBLE);
                }
                animation_view_weight_week.setVisibility(View.GONE);
                animation_view_weight_month.setVisibility(View.GONE);
                weekBarChartWeight.setVisibility(View.GONE);
                monthBarChartWeight.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + " : weightGraphVisibility Exception :" + e.getMessage());
        }


    }

    /**
     * Draws the week weight chart like fastHourWeek, grouping by the "MM/dd" of each log time and
     * averaging the day's non-zero weights in the unit chosen by weightUnit: "Lbs" reads the lbs
     * field, any other value the kg field. Logs of 70.2 and 70.6 on one day give 70.4. With no
     * week logs it only writes a debug log.
     */
    private void weightWeek() {
        try {
            if (weekWeightDetailsList.size() > 0) {
                ArrayList<String> xAxisList = new ArrayList<>();
                ArrayList<BarEntry> weightList = new ArrayList<>();
                List<String> dbDayList = new ArrayList<>();
                weekBarChartWeight.clear();
                for (int i = 0; i < DayList.size(); i++) {
                    xAxisList.add(DayList.get(i));
                }
                for (int i = 0; i < weekWeightDetailsList.size(); i++) {
                    dbDayList.add(new SimpleDateFormat("MM/dd").format(weekWeightDetailsList.get(i).getLogTime()));
                }
                Collections.reverse(xAxisList);
                List<DateValuePair> dateList = new ArrayList<>();
                for (int i = 0; i < xAxisList.size(); i++) {
                    if (dbDayList.contains(xAxisList.get(i))) {
                        String xAxis = xAxisList.get(i);
                        float valG = 0;
                        int count = 0;
                        for (int j = 0; j < dbDayList.size(); j++) {
                            if (xAxis.equals(dbDayList.get(j))) {
                                if (weightUnit.equals("Lbs")) {
                                    if (Utils.convert_input_string(weekWeightDetailsList.get(j).getLogWeightlbs()) != 0) {
                                        float w = (float) Utils.convert_input_string(weekWeightDetailsList.get(j).getLogWeightlbs());
                                        valG = valG + w;
                                        count++;
                                    }

                                } else {
                                    if (Utils.convert_input_string(weekWeightDetailsList.get(j).getLogWeightkg()) != 0) {
                                        float w = (float) Utils.convert_input_string(weekWeightDetailsList.get(j).getLogWeightkg());
                                        valG = valG + w;
                                        count++;
                                    }

                                }

                            }
                        }
                        float avgWeight = (valG / count);
                        weightList.add(new BarEntry((int) i, avgWeight));
                        dateList.add(new DateValuePair("", avgWeight));

                    } else {
                        weightList.add(new BarEntry((int) i, 0));
                        dateList.add(new DateValuePair("", 0));
                    }
                }
                // The marker gets the unit string that matches the values plotted.
                if (weightUnit.equals("Lbs")) {
                    MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, dateList,
                            "weight", getString(R.string.str_lbs));
                    mv.setChartView(weekBarChartWeight);
                    weekBarChartWeight.setMarker(mv);
                } else {
                    MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, dateList,
                            "weight", getString(R.string.str_kg));
                    mv.setChartView(weekBarChartWeight);
                    weekBarChartWeight.setMarker(mv);
                }

                if (xAxisList.size() > 0 && weightList.size() > 0) {
                    BarDataSet weightData = new BarDataSet(weightList, getString(R.string.str_weight_history));
                    weightData.setColor(Color.parseColor("#68C601"));
                    weightData.setDrawValues(false);
                    Description description = new Description();
                    description.setText("");
                    weekBarChartWeight.setDescription(description);
                    weekBarChartWeight.getXAxis().setDrawGridLines(false);
                    weekBarChartWeight.getAxisLeft().setDrawGridLines(false);
                    weekBarChartWeight.getAxisRight().setDrawGridLines(false);
                    weekBarChartWeight.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xAxisList);
                    weekBarChartWeight.getXAxis().setValueFormatter(formatter);
                    weekBarChartWeight.getXAxis().setGranularity(1f);
                    weekBarChartWeight.setVisibleXRangeMaximum(7f);
                    weekBarChartWeight.setVisibleXRangeMinimum(7f);
                    YAxis rightAxis = weekBarChartWeight.getAxisRight();
                    YAxis axisLEft = weekBarChartWeight.getAxisLeft();
                    weekBarChartWeight.setPinchZoom(false);
                    weekBarChartWeight.setDoubleTapToZoomEnabled(false);
                    weekBarChartWeight.setScaleXEnabled(false);
                    weekBarChartWeight.setScaleYEnabled(false);
                    axisLEft.setValueFormatter(new myAxisValueFormatterweight());
                    rightAxis.setEnabled(false);

                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(weightData);
                    BarData data = new BarData(dataSets);
                    data.setBarWidth(0.25f);
                    weekBarChartWeight.setData(data);
                    weekBarChartWeight.notifyDataSetChanged();
                    weekBarChartWeight.invalidate();

                }
            } else {
                Log.d(TAG, "weightWeek null");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fills weekValueListWeight with one average per month bucket, newest first, using the same
     * bucket matching as getWeekFast. Weights are parsed with Float.valueOf, so a missing or
     * non-numeric value throws out of this method into weightMonth's catch, and the month chart
     * stays cleared.
     */
    private void getWeekWeight() {
        weekValueListWeight = new ArrayList<>();
        for (int i = 0; i < monthsWeekList.size(); i++) {
            List<String> dates = Arrays.asList(monthsWeekList.get(i).replace(" ", ",").replace("[", ",").replace("]", ",").split(","));
            int count = 0;
            float valG = 0;
            for (int j = 0; j < monthWeightDetailsList.size(); j++) {
                String dbDate = new SimpleDateFormat("dd-MM-yyyy").format(monthWeightDetailsList.get(j).getLogTime());
                if (dates.contains(new SimpleDateFormat("dd-MM-yyyy").format(monthWeightDetailsList.get(j).getLogTime()))) {
                    if (weightUnit.equals("Lbs")) {
                        if (Float.valueOf(monthWeightDetailsList.get(j).getLogWeightlbs()) != 0) {
                            valG = valG + Float.valueOf(monthWeightDetailsList.get(j).getLogWeightlbs());
                            count++;
                        }

                    } else {
                        if (Float.valueOf(monthWeightDetailsList.get(j).getLogWeightkg()) != 0) {
                            valG = valG + Float.valueOf(monthWeightDetailsList.get(j).getLogWeightkg());
                            count++;
                        }

                    }

                }

            }
            if (valG != 0) {
                weekValueListWeight.add((valG / count));
            } else {
                weekValueListWeight.add(0f);
            }

        }

    }

    /**
     * Draws the month weight chart: four bars labelled "MM/dd" from each bucket's newest day,
     * values from getWeekWeight, both reversed so the oldest bucket sits on the left.
     */
    private void weightMonth() {
        try {
            if (monthWeightDetailsList.size() > 0) {
                ArrayList<String> xAxisList = new ArrayList<>();
                ArrayList<BarEntry> weightList = new ArrayList<>();
                monthBarChartWeight.clear();
                for (int i = 0; i < monthsWeekList.size(); i++) {
                    List<String> dates = Arrays.asList(monthsWeekList.get(i).replace(" ", ",").replace("[", ",").replace("]", ",").split(","));
                    List<String> monthNameList = Arrays.asList(dates.get(1).split("-"));
                    if (monthNameList.size() > 1) {
                        xAxisList.add(monthNameList.get(1) + "/" + monthNameList.get(0));
                    } else {
                        xAxisList.add(dates.get(dates.size() - 1).toString());

                    }
                }
                getWeekWeight(); //get Month weight Data
                Collections.reverse(weekValueListWeight);
                List<DateValuePair> dateList = new ArrayList<>();
                for (int i = 0; i < weekValueListWeight.size(); i++) {
                    weightList.add(new BarEntry((int) i, weekValueListWeight.get(i)));
                    dateList.add(new DateValuePair("", weekValueListWeight.get(i)));
                }
                if (weightUnit.equals("Lbs")) {
                    MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, dateList,
                            "weight", getString(R.string.str_lbs));
                    mv.setChartView(monthBarChartWeight);
                    monthBarChartWeight.setMarker(mv);
                } else {
                    MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, dateList,
                            "weight", getString(R.string.str_kg));
                    mv.setChartView(monthBarChartWeight);
                    monthBarChartWeight.setMarker(mv);
                }

                Collections.reverse(xAxisList);
                if (xAxisList.size() > 0 && weightList.size() > 0) {
                    BarDataSet weightData = new BarDataSet(weightList, getString(R.string.str_weight_history));
                    weightData.setColor(Color.parseColor("#68C601"));
                    weightData.setDrawValues(false);
                    Description description = new Description();
                    description.setText("");
                    monthBarChartWeight.setDescription(description);
                    monthBarChartWeight.getXAxis().setDrawGridLines(false);
                    monthBarChartWeight.getAxisLeft().setDrawGridLines(false);
                    monthBarChartWeight.getAxisRight().setDrawGridLines(false);
                    monthBarChartWeight.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xAxisList);
                    monthBarChartWeight.getXAxis().setValueFormatter(formatter);
                    monthBarChartWeight.getXAxis().setGranularity(1f);
                    monthBarChartWeight.getXAxis().setLabelCount(6, true);
                    monthBarChartWeight.getXAxis().setAvoidFirstLastClipping(true);
                    monthBarChartWeight.getXAxis().setAxisMinimum(-1);
                    monthBarChartWeight.getXAxis().setAxisMaximum(4);
                    monthBarChartWeight.setPinchZoom(false);
                    monthBarChartWeight.setDoubleTapToZoomEnabled(false);
                    monthBarChartWeight.setScaleXEnabled(false);
                    monthBarChartWeight.setScaleYEnabled(false);
                    YAxis rightAxis = monthBarChartWeight.getAxisRight();
                    YAxis axisLEft = monthBarChartWeight.getAxisLeft();
                    axisLEft.setValueFormatter(new myAxisValueFormatterweight());
                    rightAxis.setEnabled(false);
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(weightData);
                    BarData data = new BarData(dataSets);
                    data.setBarWidth(0.15f);
                    monthBarChartWeight.setData(data);
                    monthBarChartWeight.notifyDataSetChanged();
                    monthBarChartWeight.invalidate();

                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Draws the year weight chart from yearDataWeight: twelve monthly averages labelled with the
     * month abbreviation, in the unit chosen by weightUnit.
     */
    private void weightYear() {
        try {
            if (yearWeightDetailsList.size() > 0) {
                yearBarChartWeight.clear();
                ArrayList<String> xAxisList = new ArrayList<>();
                ArrayList<BarEntry> weightList = new ArrayList<>();
                yearDataWeight(); // get year data
                for (int i = 0; i < lastTwoYearList.size(); i++) {
                    xAxisList.add(lastTwoYearList.get(i));
                }
                List<DateValuePair> dateList = new ArrayList<>();
                for (int i = 0; i < monthValueListWeight.size(); i++) {
                    weightList.add(new BarEntry((int) i, monthValueListWeight.get(i)));
                    dateList.add(new DateValuePair("", monthValueListWeight.get(i)));
                }
                if (weightUnit.equals("Lbs")) {
                    MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, dateList,
                            "weight", getString(R.string.str_lbs));
                    mv.setChartView(yearBarChartWeight);
                    yearBarChartWeight.setMarker(mv);
                } else {
                    MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, dateList,
                            "weight", getString(R.string.str_kg));
                    mv.setChartView(yearBarChartWeight);
                    yearBarChartWeight.setMarker(mv);
                }
                if (xAxisList.size() > 0 && weightList.size() > 0) {
                    BarDataSet weightData = new BarDataSet(weightList, getString(R.string.str_weight_history));
                    weightData.setColor(Color.parseColor("#68C601"));
                    weightData.setDrawValues(false);
                    Description description = new Description();
                    description.setText("");
                    yearBarChartWeight.setDescription(description);
                    yearBarChartWeight.getXAxis().setDrawGridLines(false);
                    yearBarChartWeight.getAxisLeft().setDrawGridLines(false);
                    yearBarChartWeight.getAxisRight().setDrawGridLines(false);
                    yearBarChartWeight.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    yearBarChartWeight.getXAxis().setLabelCount(14, true);
                    IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xAxisList);
                    yearBarChartWeight.getXAxis().setValueFormatter(formatter);
                    yearBarChartWeight.getXAxis().setAxisMinimum(-1);
                    yearBarChartWeight.getXAxis().setAxisMaximum(xAxisList.size());
                    YAxis rightAxis = yearBarChartWeight.getAxisRight();
                    YAxis axisLEft = yearBarChartWeight.getAxisLeft();
                    axisLEft.setValueFormatter(new myAxisValueFormatterweight());
                    rightAxis.setEnabled(false);
                    yearBarChartWeight.setPinchZoom(false);
                    yearBarChartWeight.setDoubleTapToZoomEnabled(false);
                    yearBarChartWeight.setScaleXEnabled(false);
                    yearBarChartWeight.setScaleYEnabled(false);
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(weightData);
                    BarData data = new BarData(dataSets);
                    data.setBarWidth(0.3f);
                    yearBarChartWeight.setData(data);
                    yearBarChartWeight.notifyDataSetChanged();
                    yearBarChartWeight.invalidate();

                }

            } else {
                Log.d(TAG, "weightYear null");
            }

        } catch (Exception e) {

        }

    }

    /**
     * For each monthList key, averages the non-zero weights logged in that month by formatting
     * LogTime as "MMM-yyyy" and comparing it with the key; 70 and 72 in one month give 71. It has
     * no try block of its own, so a bad weight string throws into weightYear's catch.
     */
    private void yearDataWeight() {
        monthValueListWeight = new ArrayList<>();
        lastTwoYearList = new ArrayList<>();
        for (int i = 0; i < monthList.size(); i++) {
            int count = 0;
            float valG = 0;
            for (int j = 0; j < yearWeightDetailsList.size(); j++) {
                String dateYear = new SimpleDateFormat("MMM-yyyy").format(yearWeightDetailsList.get(j).getLogTime());
                String dateSplit[] = dateYear.split("-");
                String date = dateSplit[0] + "-" + dateSplit[1];
                if (monthList.get(i).equals(date)) {
                    if (weightUnit.equals("Lbs")) {
                        if (Float.valueOf(yearWeightDetailsList.get(j).getLogWeightlbs()) != 0) {
                            valG = valG + Float.valueOf(yearWeightDetailsList.get(j).getLogWeightlbs());
                            count++;
                        }
                    } else {
                        if (Float.valueOf(yearWeightDetailsList.get(j).getLogWeightkg()) != 0) {
                            valG = valG + Float.valueOf(yearWeightDetailsList.get(j).getLogWeightkg());
                            count++;
                        }
                    }

                }
            }

            String monthName[] = monthList.get(i).split("-");
            if (valG != 0) {
                monthValueListWeight.add((valG / count));
                lastTwoYearList.add(monthName[0]);

            } else {
                monthValueListWeight.add(0f);
                lastTwoYearList.add(monthName[0]);
            }
        }
    }

    /**
     * Left-axis labels for the weight charts: the value is truncated to an int and followed by the
     * unit, so 72.9 prints as "72 Kg", and any unit other than "Lbs" prints Kg.
     */
    private class myAxisValueFormatterweight implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            if (weightUnit.equals("Lbs")) {
                return String.valueOf((int) value + " " + "Lbs");
            } else {
                return String.valueOf((int) value + " " + "Kg");
            }

        }
    }

    /**
     * Left-axis labels for the fasting charts: whole hours with an "H" suffix, so 16.7 prints as
     * "16 H".
     */
    private class myAxisValueFormatterFast implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            return String.valueOf((int) value + " " + "H");


        }
    }

    /**
     * Left-axis labels for the water charts, following the wunit preference read at draw time.
     * Liters and ounces print one decimal and cups an int; an unknown unit prints liters.
     * String.format uses the default locale, so the decimal separator follows it. Any exception,
     * such as a null unit, yields an empty label.
     */
    private class myAxisValueFormatterwater implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            try {
                switch (Pref.getkeyvalue("wunit")) {
                    case "liters":
                        return String.format("%.1f", value) + " L";
                    case "cups":
                        return String.valueOf((int) value + " " + "C");
                    case "ounces":
                        return String.format("%.1f", value) + " O";

                    default:
                        return String.format("%.1f", value) + " L";

                }
            } catch (Exception e) {
                return "";
            }

        }
    }

    /**
     * Left-axis labels for the step charts: the value truncated to an int followed by "S".
     */
    private class myAxisValueFormatterstep implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            try {
                return String.valueOf((int) value + " " + "S");
            } catch (Exception e) {
                return "";
            }

        }
    }

    /**
     * Reads every Activity record for the user in ascending date order into waterStepsList, then
     * caches the list on mApp and draws the water and step week charts. Each record needs a
     * numeric steps field and a water field whose text parses as a double; a record that fails is
     * logged and skipped. With no records both groups show their empty animations. It also sets
     * db, mAuth and mUser for later writes.
     */
    private void get_water_data() {
        try {
            trophyachivement_list = new ArrayList<>();
            db = FirebaseFirestore.getInstance();
            mAuth = FirebaseAuth.getInstance();
            mUser = mAuth.getCurrentUser();
            waterStepsList = new ArrayList<>();
            db.collection("User_Data")
                    .document(mUser.getUid()).collection("Activity").orderBy("date", Query.Direction.ASCENDING)
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot documentSnapshot) {
                            if (documentSnapshot != null && !documentSnapshot.isEmpty()) {
                                for (int i = 0; i < documentSnapshot.size(); i++) {
                                    try {
                                        int steps = ((DocumentSnapshot) documentSnapshot.getDocuments().get(i)).getLong("steps").intValue();
                                        // Going through toString lets water be stored either as a
                                        // number or as numeric text.
                                        double water = Double.parseDouble(((DocumentSnapshot) documentSnapshot.getDocuments().get(i)).get("water").toString());
                                        waterStepsList.add(new waterStep(((DocumentSnapshot) documentSnapshot.getDocuments().get(i)).getId(), ((DocumentSnapshot) documentSnapshot.getDocuments().get(i)).getDate("date"), steps, water));

                                    } catch (Exception e) {
                                        Log.d(TAG, "get_water_data: inner Exception :" + e.getMessage());
                                    }

                                    // This check sits outside the per-record try, so the charts
                                    // are still drawn, from the complete list, when the last
                                    // record fails to parse.
                                    if (i == (documentSnapshot.size() - 1)) {
                                        mApp.setWaterStepsList(waterStepsList);
                                        // Resets both groups to the week period, since only the
                                        // week builders are called here.
                                        waterGraphTag = 0;
                                        waterGraphVisibility(waterGraphTag);
                                        stepGraphTag = 0;
                                        Water_week(); //get week
                                        stepGraphVisibility(stepGraphTag);
                                        Step_week(); //get week step
                                    }
                                }


                            } else {
                                // An empty or null result still replaces mApp's list with an empty
                                // one, so other readers of mApp see no records.
                                waterStepsList = new ArrayList<>();
                                mApp.setWaterStepsList(waterStepsList);
                                waterGraphTag = 0;
                                waterGraphVisibility(waterGraphTag);
                                stepGraphTag = 0;
                                stepGraphVisibility(stepGraphTag);
                            }
                        }
                    });


        } catch (Exception e) {
            Log.d(TAG, "get_water_data: Exception :" + e.getMessage());

        }

    }

    /**
     * Draws the week water chart with one bar per day, oldest on the left. Stored water is treated
     * as liters: cups divide by 0.25 and ounces multiply the cup figure by 8, so 2 liters become 8
     * cups or 64 ounces. The average over days with non-zero water, in the chosen unit, goes to
     * tv_initialWater with two decimals.
     */
    private void Water_week() {
        try {
            if (waterStepsList != null && waterStepsList.size() > 0) {
                ArrayList<String> xAxisList = new ArrayList<>();
                ArrayList<BarEntry> weightList = new ArrayList<>();
                List<String> dbDayList = new ArrayList<>();
                for (int i = 0; i < DayList.size(); i++) {
                    xAxisList.add(DayList.get(i));
                }
                Collections.reverse(xAxisList);
                weekBarChartWater.clear();
                for (int i = 0; i < waterStepsList.size(); i++) {

                    dbDayList.add(new SimpleDateFormat("MM/dd").format(waterStepsList.get(i).getDate()));

                }

                List<DateValuePair> dateList = new ArrayList<>();
                int notZeroCount = 0;
                float valG = 0;
                for (int i = 0; i < xAxisList.size(); i++) {
                    if (dbDayList.contains(xAxisList.get(i))) {
                        String xAxis = xAxisList.get(i);
                        float val = 0;
                        for (int j = 0; j < dbDayList.size(); j++) {
                            if (xAxis.equals(dbDayList.get(j))) {
                                // Overwrites rather than sums, so for a day with several records
                                // only the last one in list order counts.
                                val = (float) waterStepsList.get(j).getWater();

                            }
                        }
                        String wunit = Pref.getkeyvalue("wunit");
                        float waterStr = 0f;
                        switch (wunit) {
                            case "liters":
                            // Liters and any unknown unit share this branch and plot the stored
                            // value unchanged.
                            default:
                                weightList.add(new BarEntry((int) i, val));
                                waterStr = val;
                                dateList.add(new DateValuePair(xAxisList.get(i), waterStr));

                                if (val != 0) {
                                    valG = valG + val;
                                    notZeroCount++;
                                }

                                break;
                            case "cups":
                                waterStr = (float) (val / 0.25);
                                weightList.add(new BarEntry((int) i, waterStr));
                                dateList.add(new DateValuePair(xAxisList.get(i), waterStr));

                                if (val != 0) {
                                    valG = valG + waterStr;
                                    notZeroCount++;
                                }
                                break;

                            case "ounces":
                                waterStr = (float) ((val / 0.25) * 8);
                                weightList.add(new BarEntry((int) i, waterStr));
                                dateList.add(new DateValuePair(xAxisList.get(i), waterStr));

                                if (val != 0) {
                                    valG = valG + waterStr;
                                    notZeroCount++;
                                }
                                break;

                        }
                    } else {
                        dateList.add(new DateValuePair(xAxisList.get(i), 0));
                        weightList.add(new BarEntry((int) i, 0));
                    }
                }
                // A marker is attached only for the three known units; for any other unit the
                // chart keeps whatever marker it already had.
                if (Pref.getkeyvalue("wunit").equals("liters")) {
                    MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, dateList,
                            "water", " " + getString(R.string.str_l));
                    mv.setChartView(weekBarChartWater);
                    weekBarChartWater.setMarker(mv);

                } else if (Pref.getkeyvalue("wunit").equals("cups")) {
                    MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, dateList,
                            "water", " " + getString(R.string.str_c));
                    mv.setChartView(weekBarChartWater);
                    weekBarChartWater.setMarker(mv);

                } else if (Pref.getkeyvalue("wunit").equals("ounces")) {
                    MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, dateList,
                            "water", " " + getString(R.string.str_o));
                    mv.setChartView(weekBarChartWater);
                    weekBarChartWater.setMarker(mv);

                }
                // Shared label: the month and year water helpers also write tv_initialWater, so it
                // shows the figure from whichever water period was built last.
                float avgWaterConsume = (valG / notZeroCount);
                tv_initialWater.setText("" + String.format("%.2f", avgWaterConsume));


                if (xAxisList.size() > 0 && weightList.size() > 0) {
                    BarDataSet weightData = new BarDataSet(weightList, getString(R.string.str_water_history));
                    weightData.setColor(Color.parseColor("#68C601"));
                    weightData.setDrawValues(false);
                    Description description = new Description();
                    description.setText("");
                    weekBarChartWater.setDescription(description);
                    weekBarChartWater.getXAxis().setDrawGridLines(false);
                    weekBarChartWater.getAxisLeft().setDrawGridLines(false);
                    weekBarChartWater.getAxisRight().setDrawGridLines(false);
                    weekBarChartWater.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xAxisList);
                    weekBarChartWater.getXAxis().setValueFormatter(formatter);
                    weekBarChartWater.getXAxis().setGranularity(1f);
                    weekBarChartWater.setVisibleXRangeMaximum(7f);
                    weekBarChartWater.setVisibleXRangeMinimum(7f);
                    weekBarChartWater.setPinchZoom(false);
                    weekBarChartWater.setDoubleTapToZoomEnabled(false);
                    weekBarChartWater.setScaleXEnabled(false);
                    weekBarChartWater.setScaleYEnabled(false);
                    YAxis rightAxis = weekBarChartWater.getAxisRight();
                    YAxis axisLEft = weekBarChartWater.getAxisLeft();
                    axisLEft.setValueFormatter(new myAxisValueFormatterwater());
                    rightAxis.setEnabled(false);
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(weightData);
                    BarData data = new BarData(dataSets);
                    data.setBarWidth(0.25f);
                    weekBarChartWater.setData(data);
                    weekBarChartWater.notifyDataSetChanged();
                    weekBarChartWater.invalidate();

                }

            }

        } catch (Exception e) {

        }

    }

    /**
     * Draws the month water chart: four bars from getWeekWater, oldest bucket on the left,
     * labelled "MM/dd" from each bucket's newest day. Unlike the week chart, each bar is the
     * bucket's total, not a daily value.
     */
    private void Water_Month() {

        if (waterStepsList != null) {
            if (waterStepsList.size() > 0) {
                ArrayList<String> xAxisList = new ArrayList<>();
                ArrayList<BarEntry> weightList = new ArrayList<>();
                monthBarChartWater.clear();
                for (int i = 0; i < monthsWeekList.size(); i++) {
                    List<String> dates = Arrays.asList(monthsWeekList.get(i).replace(" ", ",").replace("[", ",").replace("]", ",").split(","));
                    List<String> monthNameList = Arrays.asList(dates.get(1).split("-"));
                    if (monthNameList.size() > 1) {
                        xAxisList.add(monthNameList.get(1) + "/" + monthNameList.get(0));
                    } else {
                        xAxisList.add(dates.get(dates.size() - 1).toString());

                    }
                }
                List<DateValuePair> dateList = new ArrayList<>();
                getWeekWater(); //get Month Water Data
                Collections.reverse(weekValueListWater);
                for (int i = 0; i < weekValueListWater.size(); i++) {
                    weightList.add(new BarEntry((int) i, weekValueListWater.get(i)));
                    dateList.add(new DateValuePair("", weekValueListWater.get(i)));
                }
                if (Pref.getkeyvalue("wunit").equals("liters")) {
                    MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, dateList,
                            "water", " " + getString(R.string.str_l));
                    mv.setChartView(monthBarChartWater);
                    monthBarChartWater.setMarker(mv);

                } else if (Pref.getkeyvalue("wunit").equals("cups")) {
                    MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, dateList,
                            "water", " " + getString(R.string.str_c));
                    mv.setChartView(monthBarChartWater);
                    monthBarChartWater.setMarker(mv);

                } else if (Pref.getkeyvalue("wunit").equals("ounces")) {
                    MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, dateList,
                            "water", " " + getString(R.string.str_o));
                    mv.setChartView(monthBarChartWater);
                    monthBarChartWater.setMarker(mv);
                }
                Collections.reverse(xAxisList);
                if (xAxisList.size() > 0 && weightList.size() > 0) {
                    BarDataSet weightData = new BarDataSet(weightList, getString(R.string.str_water_history));
                    weightData.setColor(Color.parseColor("#68C601"));
                    weightData.setDrawValues(false);
                    Description description = new Description();
                    description.setText("");
                    monthBarChartWater.setDescription(description);
                    monthBarChartWater.getXAxis().setDrawGridLines(false);
                    monthBarChartWater.getAxisLeft().setDrawGridLines(false);
                    monthBarChartWater.getAxisRight().setDrawGridLines(false);
                    monthBarChartWater.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xAxisList);
                    monthBarChartWater.getXAxis().setValueFormatter(formatter);
                    monthBarChartWater.getXAxis().setGranularity(1f);
                    monthBarChartWater.getXAxis().setLabelCount(6, true);
                    monthBarChartWater.getXAxis().setAvoidFirstLastClipping(true);
                    monthBarChartWater.getXAxis().setAxisMinimum(-1);
                    monthBarChartWater.getXAxis().setAxisMaximum(4);
                    monthBarChartWater.setPinchZoom(false);
                    monthBarChartWater.setDoubleTapToZoomEnabled(false);
                    monthBarChartWater.setScaleXEnabled(false);
                    monthBarChartWater.setScaleYEnabled(false);
                    YAxis rightAxis = monthBarChartWater.getAxisRight();
                    YAxis axisLEft = monthBarChartWater.getAxisLeft();
                    axisLEft.setValueFormatter(new myAxisValueFormatterwater());
                    rightAxis.setEnabled(false);
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(weightData);
                    BarData data = new BarData(dataSets);
                    data.setBarWidth(0.15f);
                    monthBarChartWater.setData(data);
                    monthBarChartWater.notifyDataSetChanged();
                    monthBarChartWater.invalidate();

                }

            } else {
                Log.d(TAG, "month null");
            }
        }

    }

    /**
     * Totals each bucket's water in the chosen unit, newest bucket first; records of 2 and 1.5
     * liters in cups give 8 + 6 = 14. It also sets tv_initialWater to the average of all non-zero
     * records across the four buckets. An unknown unit matches no case, so every bucket stays 0.
     */
    private void getWeekWater() {
        try {
            weekValueListWater = new ArrayList<>();
            int notZeroCount = 0;
            float valG = 0;
            for (int i = 0; i < monthsWeekList.size(); i++) {
                List<String> dates = Arrays.asList(monthsWeekList.get(i).replace(" ", ",").replace("[", ",").replace("]", ",").split(","));
                float sum = 0;
                for (int j = 0; j < waterStepsList.size(); j++) {
                    String dbDate = new SimpleDateFormat("dd-MM-yyyy").format(waterStepsList.get(j).getDate());
                    if (dates.contains(new SimpleDateFormat("dd-MM-yyyy").format(waterStepsList.get(j).getDate()))) {
                        float val = (float) waterStepsList.get(j).getWater();
                        String wunit = Pref.getkeyvalue("wunit");
                        switch (wunit) {
                            case "liters":
                                sum = sum + val;
                                if (val != 0) {
                                    notZeroCount++;
                                    valG = valG + val;
                                }
                                break;

                            case "cups":
                                float waterStr = (float) (val / 0.25);
                                sum = sum + waterStr;
                                if (val != 0) {
                                    notZeroCount++;
                                    valG = valG + waterStr;
                                }


                                break;
                            case "ounces":
                                float waterStr2 = (float) ((val / 0.25) * 8);
                                sum = sum + waterStr2;
                                if (val != 0) {
                                    notZeroCount++;
                                    valG = valG + waterStr2;
                                }


                                break;

                        }
                    }

                }
                if (sum != 0) {
                    weekValueListWater.add((sum));
                } else {
                    weekValueListWater.add(0f);
                }

            }
            float avgWaterConsume = (valG / notZeroCount);
            tv_initialWater.setText("" + String.format("%.2f", avgWaterConsume));

        } catch (Exception e) {
            Log.d(TAG, this.getClass() + ": getWeekWater: Exception :" + e.getMessage());
        }


    }

    /**
     * Draws the year water chart from yearDataWater's monthly totals, one bar per monthList key
     * labelled with the month abbreviation.
     */
    private void waterYear() {
        try {
            if (waterStepsList.size() > 0) {
                yearBarChartWater.clear();
                ArrayList<String> xAxisList = new ArrayList<>();
                ArrayList<BarEntry> weightList = new ArrayList<>();
                yearDataWater(); // get year data
                for (int i = 0; i < lastTwoYearList.size(); i++) {
                    xAxisList.add(lastTwoYearList.get(i));
                }

                List<DateValuePair> dateList = new ArrayList<>();
                for (int i = 0; i < monthValueListWater.size(); i++) {
                    weightList.add(new BarEntry((int) i, monthValueListWater.get(i)));
                    dateList.add(new DateValuePair("", monthValueListWater.get(i)));
                }
                if (Pref.getkeyvalue("wunit").equals("liters")) {
                    MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, dateList,
                            "water", " " + getString(R.string.str_l));
                    mv.setChartView(yearBarChartWater);
                    yearBarChartWater.setMarker(mv);

                } else if (Pref.getkeyvalue("wunit").equals("cups")) {
                    MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, dateList,
                            "water", " " + getString(R.string.str_c));
                    mv.setChartView(yearBarChartWater);
                    yearBarChartWater.setMarker(mv);

                } else if (Pref.getkeyvalue("wunit").equals("ounces")) {
                    MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, dateList,
                            "water", " " + getString(R.string.str_o));
                    mv.setChartView(yearBarChartWater);
                    yearBarChartWater.setMarker(mv);

                }
                if (xAxisList.size() > 0 && weightList.size() > 0) {
                    BarDataSet weightData = new BarDataSet(weightList, getString(R.string.str_water_history));
                    weightData.setColor(Color.parseColor("#68C601"));
                    weightData.setDrawValues(false);
                    Description description = new Description();
                    description.setText("");
                    yearBarChartWater.setDescription(description);
                    yearBarChartWater.getXAxis().setDrawGridLines(false);
                    yearBarChartWater.getAxisLeft().setDrawGridLines(false);
                    yearBarChartWater.getAxisRight().setDrawGridLines(false);
                    yearBarChartWater.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    yearBarChartWater.getXAxis().setLabelCount(14, true);
                    IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xAxisList);
                    yearBarChartWater.getXAxis().setValueFormatter(formatter);
                    yearBarChartWater.getXAxis().setAxisMinimum(-1);
                    yearBarChartWater.getXAxis().setAxisMaximum(xAxisList.size());
                    YAxis rightAxis = yearBarChartWater.getAxisRight();
                    YAxis axisLEft = yearBarChartWater.getAxisLeft();
                    axisLEft.setValueFormatter(new myAxisValueFormatterwater());
                    rightAxis.setEnabled(false);
                    yearBarChartWater.setPinchZoom(false);
                    yearBarChartWater.setDoubleTapToZoomEnabled(false);
                    yearBarChartWater.setScaleXEnabled(false);
                    yearBarChartWater.setScaleYEnabled(false);
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(weightData);
                    BarData data = new BarData(dataSets);
                    data.setBarWidth(0.3f);
                    yearBarChartWater.setData(data);
                    yearBarChartWater.notifyDataSetChanged();
                    yearBarChartWater.invalidate();

                }

            } else {
                Log.d(TAG, "weightYear null");
            }

        } catch (Exception e) {
            Log.d(TAG, "weightYear null Exception " + e.getMessage());
        }

    }

    /**
     * Totals water per monthList key in the chosen unit by formatting each record's date as
     * "MMM-yyyy". valG adds zero records as well, while notZeroCount counts only non-zero ones, so
     * tv_initialWater gets the total divided by the number of non-zero records; an unknown unit
     * adds nothing to any month.
     */
    private void yearDataWater() {
        try {
            monthValueListWater = new ArrayList<>();
            lastTwoYearList = new ArrayList<>();
            int notZeroCount = 0;
            float valG = 0;
            for (int i = 0; i < monthList.size(); i++) {
                float valSum = 0;
                for (int j = 0; j < waterStepsList.size(); j++) {
                    String dateYearMonth = new SimpleDateFormat("MMM-yyyy").format(waterStepsList.get(j).getDate());
                    String dateSplit[] = dateYearMonth.split("-");
                    String date = dateSplit[0] + "-" + dateSplit[1];
                    if (monthList.get(i).equals(date)) {
                        float val = (float) waterStepsList.get(j).getWater();
                        String wunit = Pref.getkeyvalue("wunit");
                        switch (wunit) {
                            case "liters":
                                valSum = valSum + val;
                                valG = valG + val;

                                if (val != 0) {
                                    notZeroCount++;
                                }

                                break;
                            case "cups":
                                float waterStr = (float) (val / 0.25);
                                valSum = valSum + waterStr;
                                valG = valG + waterStr;

                                if (val != 0) {
                                    notZeroCount++;
                                }

                                break;
                            case "ounces":
                                float waterStr2 = (float) ((val / 0.25) * 8);
                                valSum = valSum + waterStr2;
                                valG = valG + waterStr2;

                                if (val != 0) {
                                    notZeroCount++;
                                }

                                break;

                        }

                    }

                }
                String monthName[] = monthList.get(i).split("-");
                if (valSum != 0) {
                    monthValueListWater.add(valSum);
                    lastTwoYearList.add(monthName[0]);

                } else {
                    monthValueListWater.add(0f);
                    lastTwoYearList.add(monthName[0]);
                }

            }
            float avgWaterConsume = (valG / notZeroCount);
            tv_initialWater.setText("" + String.format("%.2f", avgWaterConsume));
        } catch (Exception e) {
            Log.d(TAG, "yearDataWater: Exception : " + e.getMessage());
        }


    }

    /** As stepGraphVisibility, for the water charts: the selected period's chart if any record has water, else its animation. */
    private void waterGraphVisibility(int tag) {
        // The check scans waterStepsList as a whole, not the selected period, so one non-zero
        // water value on any date shows the chart for every period.
        boolean hasWater = false;
        for (waterStep w : waterStepsList) hasWater |= w.getWater() != 0;
        View[] charts = {weekBarChartWater, monthBarChartWater, yearBarChartWater}, animations = {animation_view_water_week, animation_view_water_month, animation_view_water_year};
        // Math.min folds any tag above 2 into year; for the chosen index exactly one of chart and
        // animation becomes visible, and every view of the other indexes is hidden.
        for (int i = 0; i < 3; i++) { charts[i].setVisibility(i == Math.min(tag, 2) && hasWater ? View.VISIBLE : View.GONE); animations[i].setVisibility(i == Math.min(tag, 2) && !hasWater ? View.VISIBLE : View.GONE); }
    }

    /**
     * Shows the selected period's step chart if any record in waterStepsList has non-zero steps,
     * otherwise its animation, and hides the other periods' views. The loop stops at the first
     * non-zero record; until then each zero record sets the animation, so a list of only zeros
     * ends with the animation showing. Like the water check, it looks at the whole list rather
     * than the period.
     */
    private void stepGraphVisibility(int tag) {
        try {
            if (tag == 0) {
                if (waterStepsList.size() > 0 && !waterStepsList.isEmpty()) {
                    for (int i = 0; i < waterStepsList.size(); i++) {
                        if (waterStepsList.get(i).getSteps() != 0) {
                            weekBarChartStep.setVisibility(View.VISIBLE);
                            animation_view_step_week.setVisibility(View.GONE);
                            break;
                        } else {
                            weekBarChartStep.setVisibility(View.GONE);
                            animation_view_step_week.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    weekBarChartStep.setVisibility(View.GONE);
                    animation_view_step_week.setVisibility(View.VISIBLE);
                }
                monthBarChartStep.setVisibility(View.GONE);
                yearBarChartStep.setVisibility(View.GONE);
                animation_view_step_month.setVisibility(View.GONE);
                animation_view_step_year.setVisibility(View.GONE);
            } else if (tag == 1) {
                if (waterStepsList.size() > 0 && !waterStepsList.isEmpty()) {
                    for (int i = 0; i < waterStepsList.size(); i++) {
                        if (waterStepsList.get(i).getSteps() != 0) {
                            monthBarChartStep.setVisibility(View.VISIBLE);
                            animation_view_step_month.setVisibility(View.GONE);
                            break;
                        } else {
                            monthBarChartStep.setVisibility(View.GONE);
                            animation_view_step_month.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    monthBarChartStep.setVisibility(View.GONE);
                    animation_view_step_month.setVisibility(View.VISIBLE);
                }

                animation_view_step_week.setVisibility(View.GONE);
                animation_view_step_year.setVisibility(View.GONE);
                weekBarChartStep.setVisibility(View.GONE);
                yearBarChartStep.setVisibility(View.GONE);
            } else {
                if (waterStepsList.size() > 0 && !waterStepsList.isEmpty()) {
                    for (int i = 0; i < waterStepsList.size(); i++) {
                        if (waterStepsList.get(i).getSteps() != 0) {
                            yearBarChartStep.setVisibility(View.VISIBLE);
                            animation_view_step_year.setVisibility(View.GONE);
                            break;
                        } else {
                            yearBarChartStep.setVisibility(View.GONE);
                            animation_view_step_year.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    yearBarChartStep.setVisibility(View.GONE);
                    animation_view_step_year.setVisibility(View.VISIBLE);
                }

                animation_view_step_week.setVisibility(View.GONE);
                animation_view_step_month.setVisibility(View.GONE);
                weekBarChartStep.setVisibility(View.GONE);
                monthBarChartStep.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + " : weightGraphVisibility Exception :" + e.getMessage());
        }


    }

    /**
     * Draws the week step chart, oldest day on the left. Each record matching a day adds its own
     * entry at that day's x, and days without records get 0. tv_step_val shows the integer average
     * of the non-zero entries and tv_goalstep the stored goal, which is set to 1800 when empty. It
     * has no try block, so an exception reaches the caller.
     */
    private void Step_week() {

        if (waterStepsList.size() > 0) {
            ArrayList<String> xAxisList = new ArrayList<>();
            ArrayList<BarEntry> weightList = new ArrayList<>();
            List<String> dbDayList = new ArrayList<>();
            for (int i = 0; i < DayList.size(); i++) {
                xAxisList.add(DayList.get(i));
            }
            Collections.reverse(xAxisList);
            weekBarChartStep.clear();
            for (int i = 0; i < waterStepsList.size(); i++) {
                dbDayList.add(new SimpleDateFormat("MM/dd").format(waterStepsList.get(i).getDate()));

            }
            List<DateValuePair> dateList = new ArrayList<>();
            float stepCount = 0;
            int notZeroCount = 0;
            for (int i = 0; i < xAxisList.size(); i++) {
                if (dbDayList.contains(xAxisList.get(i))) {
                    String xAxis = xAxisList.get(i);
                    for (int j = 0; j < dbDayList.size(); j++) {
                        if (xAxis.equals(dbDayList.get(j))) {
                            float val = waterStepsList.get(j).getSteps();
                            weightList.add(new BarEntry((int) i, val));
                            dateList.add(new DateValuePair(xAxisList.get(i), val));

                            if (val != 0) {
                                stepCount = stepCount + val;
                                notZeroCount++;
                            }
                        }
                    }
                } else {
                    dateList.add(new DateValuePair(xAxisList.get(i), 0));
                    weightList.add(new BarEntry((int) i, 0));
                }
            }
            // The int cast drops the fraction: 4000 and 5001 steps on two days show 4500.
            tv_step_val.setText("" + (int) (stepCount / notZeroCount));
            // The goal is trimmed before the empty check, so a stored blank is also replaced by
            // 1800 and saved.
            if (Pref.getkeyvalue("goalStepVal").trim().equals("")) {
                tv_goalstep.setText(" " + "1800");
                Pref.setkeyvalue("goalStepVal", "1800");
            } else {
                tv_goalstep.setText(" " + Pref.getkeyvalue("goalStepVal").trim());

            }
            MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, dateList,
                    "step", getString(R.string.str_s));
            mv.setChartView(weekBarChartStep);
            weekBarChartStep.setMarker(mv);

            if (xAxisList.size() > 0 && weightList.size() > 0) {
                BarDataSet weightData = new BarDataSet(weightList, getString(R.string.str_step_history));
                weightData.setColor(Color.parseColor("#68C601"));
                weightData.setDrawValues(false);
                Description description = new Description();
                description.setText("");
                weekBarChartStep.setDescription(description);
                weekBarChartStep.getXAxis().setDrawGridLines(false);
                weekBarChartStep.getAxisLeft().setDrawGridLines(false);
                weekBarChartStep.getAxisRight().setDrawGridLines(false);
                weekBarChartStep.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xAxisList);
                weekBarChartStep.getXAxis().setValueFormatter(formatter);
                weekBarChartStep.getXAxis().setGranularity(1f);
                weekBarChartStep.setVisibleXRangeMaximum(7f);
                weekBarChartStep.setVisibleXRangeMinimum(7f);
                weekBarChartStep.setPinchZoom(false);
                weekBarChartStep.setDoubleTapToZoomEnabled(false);
                weekBarChartStep.setScaleXEnabled(false);
                weekBarChartStep.setScaleYEnabled(false);
                YAxis rightAxis = weekBarChartStep.getAxisRight();
                YAxis axisLEft = weekBarChartStep.getAxisLeft();
                axisLEft.setValueFormatter(new myAxisValueFormatterstep());
                rightAxis.setEnabled(false);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(weightData);
                BarData data = new BarData(dataSets);
                data.setBarWidth(0.25f);
                weekBarChartStep.setData(data);
                weekBarChartStep.notifyDataSetChanged();
                weekBarChartStep.invalidate();

            }
        }

    }

    /**
     * Draws the month step chart: four bars from getWeekStep, oldest bucket on the left, labelled
     * "MM/dd" from each bucket's newest day.
     */
    private void Step_Month() {
        if (waterStepsList.size() > 0) {
            ArrayList<String> xAxisList = new ArrayList<>();
            ArrayList<BarEntry> weightList = new ArrayList<>();
            monthBarChartStep.clear();
            for (int i = 0; i < monthsWeekList.size(); i++) {
                List<String> dates = Arrays.asList(monthsWeekList.get(i).replace(" ", ",").replace("[", ",").replace("]", ",").split(","));
                List<String> monthNameList = Arrays.asList(dates.get(1).split("-"));
                if (monthNameList.size() > 1) {
                    xAxisList.add(monthNameList.get(1) + "/" + monthNameList.get(0));
                } else {
                    xAxisList.add(dates.get(dates.size() - 1).toString());
                }
            }
            getWeekStep();
            Collections.reverse(weekValueListStep);
            List<DateValuePair> dateList = new ArrayList<>();
            for (int i = 0; i < weekValueListStep.size(); i++) {
                weightList.add(new BarEntry((int) i, weekValueListStep.get(i)));
                // weekValueListStep is already reversed but xAxisList is not yet, so index size -
                // 1 - i picks the label of the same bucket as value i; with four buckets value 0
                // gets label 3.
                dateList.add(new DateValuePair(xAxisList.get(xAxisList.size() - 1 - i), weekValueListStep.get(i)));
            }
            MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, dateList,
                    "step", getString(R.string.str_s));
            mv.setChartView(monthBarChartStep);
            monthBarChartStep.setMarker(mv);

            Collections.reverse(xAxisList);
            if (xAxisList.size() > 0 && weightList.size() > 0) {
                BarDataSet weightData = new BarDataSet(weightList, getString(R.string.str_step_history));
                weightData.setColor(Color.parseColor("#68C601"));
                weightData.setDrawValues(false);
                Description description = new Description();
                description.setText("");
                monthBarChartStep.setDescription(description);
                monthBarChartStep.getXAxis().setDrawGridLines(false);
                monthBarChartStep.getAxisLeft().setDrawGridLines(false);
                monthBarChartStep.getAxisRight().setDrawGridLines(false);
                monthBarChartStep.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xAxisList);
                monthBarChartStep.getXAxis().setValueFormatter(formatter);
                monthBarChartStep.getXAxis().setGranularity(1f);
                monthBarChartStep.getXAxis().setLabelCount(6, true);
                monthBarChartStep.getXAxis().setAvoidFirstLastClipping(true);
                monthBarChartStep.getXAxis().setAxisMinimum(-1);
                monthBarChartStep.getXAxis().setAxisMaximum(4);
                monthBarChartStep.setPinchZoom(false);
                monthBarChartStep.setDoubleTapToZoomEnabled(false);
                monthBarChartStep.setScaleXEnabled(false);
                monthBarChartStep.setScaleYEnabled(false);
                YAxis rightAxis = monthBarChartStep.getAxisRight();
                YAxis axisLEft = monthBarChartStep.getAxisLeft();
                axisLEft.setValueFormatter(new myAxisValueFormatterstep());
                rightAxis.setEnabled(false);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(weightData);
                BarData data = new BarData(dataSets);
                data.setBarWidth(0.15f);
                monthBarChartStep.setData(data);
                monthBarChartStep.notifyDataSetChanged();
                monthBarChartStep.invalidate();

            }

        } else {
            Log.d(TAG, "month null");
        }

    }

    /**
     * Fills weekValueListStep with each bucket's average over its days with non-zero steps, newest
     * bucket first: 4000, 0 and 6000 give 10000 / 2 = 5000. tv_step_val gets the average over all
     * non-zero days of the four buckets, and tv_goalstep the stored goal, defaulting to 1800.
     */
    private void getWeekStep() {
        try {
            weekValueListStep = new ArrayList<>();
            int notZeroCount = 0;
            float valG = 0;

            for (int i = 0; i < monthsWeekList.size(); i++) {
                List<String> dates = Arrays.asList(monthsWeekList.get(i).replace(" ", ",").replace("[", ",").replace("]", ",").split(","));
                int sum = 0;
                int valGreater = 0;
                for (int j = 0; j < waterStepsList.size(); j++) {
                    String dbDate = new SimpleDateFormat("dd-MM-yyyy").format(waterStepsList.get(j).getDate());
                    if (dates.contains(new SimpleDateFormat("dd-MM-yyyy").format(waterStepsList.get(j).getDate()))) {
                        sum = sum + waterStepsList.get(j).getSteps();
                        if (waterStepsList.get(j).getSteps() != 0) {
                            valG = valG + waterStepsList.get(j).getSteps();
                            notZeroCount++;
                            valGreater++;
                        }
                    }

                }
                // sum is non-zero only when some record had steps, which also makes valGreater at
                // least 1 for the division.
                if (sum != 0) {
                    weekValueListStep.add(((float) sum) / (float) valGreater);
                } else {
                    weekValueListStep.add(0f);
                }

            }
            tv_step_val.setText("" + (int) (valG / notZeroCount));
            if (Pref.getkeyvalue("goalStepVal").trim().equals("")) {
                tv_goalstep.setText("1800");
                Pref.setkeyvalue("goalStepVal", "1800");
            } else {
                tv_goalstep.setText(Pref.getkeyvalue("goalStepVal").trim());

            }


        } catch (Exception e) {
            Log.d(TAG, this.getClass() + ": getWeekWater: Exception :" + e.getMessage());
        }

    }


    /**
     * Draws the year step chart from yearDataStep, one bar per monthList key labelled with the
     * month abbreviation.
     */
    private void stepYear() {
        try {
            if (waterStepsList.size() > 0) {
                yearBarChartStep.clear();
                ArrayList<String> xAxisList = new ArrayList<>();
                ArrayList<BarEntry> weightList = new ArrayList<>();
                yearDataStep(); // get year data
                for (int i = 0; i < lastTwoYearList.size(); i++) {
                    xAxisList.add(lastTwoYearList.get(i));
                }

                List<DateValuePair> dateList = new ArrayList<>();
                for (int i = 0; i < monthValueListStep.size(); i++) {
                    weightList.add(new BarEntry((int) i, monthValueListStep.get(i)));
                    dateList.add(new DateValuePair("", monthValueListStep.get(i)));
                }
                MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view, dateList,
                        "step", getString(R.string.str_s));
                mv.setChartView(yearBarChartStep);
                yearBarChartStep.setMarker(mv);

                if (xAxisList.size() > 0 && weightList.size() > 0) {
                    BarDataSet weightData = new BarDataSet(weightList, getString(R.string.str_step_history));
                    weightData.setColor(Color.parseColor("#68C601"));
                    weightData.setDrawValues(false);
                    Description description = new Description();
                    description.setText("");
                    yearBarChartStep.setDescription(description);
                    yearBarChartStep.getXAxis().setDrawGridLines(false);
                    yearBarChartStep.getAxisLeft().setDrawGridLines(false);
                    yearBarChartStep.getAxisRight().setDrawGridLines(false);
                    yearBarChartStep.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                    yearBarChartStep.getXAxis().setLabelCount(14, true);
                    IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xAxisList);
                    yearBarChartStep.getXAxis().setValueFormatter(formatter);
                    yearBarChartStep.getXAxis().setAxisMinimum(-1);
                    yearBarChartStep.getXAxis().setAxisMaximum(xAxisList.size());
                    YAxis rightAxis = yearBarChartStep.getAxisRight();
                    YAxis axisLEft = yearBarChartStep.getAxisLeft();
                    axisLEft.setValueFormatter(new myAxisValueFormatterstep());
                    rightAxis.setEnabled(false);
                    yearBarChartStep.setPinchZoom(false);
                    yearBarChartStep.setDoubleTapToZoomEnabled(false);
                    yearBarChartStep.setScaleXEnabled(false);
                    yearBarChartStep.setScaleYEnabled(false);
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(weightData);
                    BarData data = new BarData(dataSets);
                    data.setBarWidth(0.3f);
                    yearBarChartStep.setData(data);
                    yearBarChartStep.notifyDataSetChanged();
                    yearBarChartStep.invalidate();
                }

            } else {
                Log.d(TAG, "weightYear null");
            }

        } catch (Exception e) {
            Log.d(TAG, "weightYear null Exception " + e.getMessage());
        }

    }

    /**
     * For each monthList key, averages the non-zero step counts of the month's records: 3000 and
     * 5000 give 4000, and a month with none gives 0. It also refreshes tv_step_val with the
     * average across all twelve months and tv_goalstep with the stored goal.
     */
    private void yearDataStep() {
        try {
            monthValueListStep = new ArrayList<>();
            lastTwoYearList = new ArrayList<>();
            int notZeroCount = 0;
            float valG = 0;

            for (int i = 0; i < monthList.size(); i++) {
                int sum = 0, count = 0;
                for (int j = 0; j < waterStepsList.size(); j++) {

                    String dateYearMonth = new SimpleDateFormat("MMM-yyyy").format(waterStepsList.get(j).getDate());
                    String dateSplit[] = dateYearMonth.split("-");
                    String date = dateSplit[0] + "-" + dateSplit[1];
                    if (monthList.get(i).equals(date)) {
                        sum = sum + waterStepsList.get(j).getSteps();
                        if (waterStepsList.get(j).getSteps() != 0) {
                            valG = valG + waterStepsList.get(j).getSteps();
                            count++;
                            notZeroCount++;
                        }
                    }
                }
                String monthName[] = monthList.get(i).split("-");
                if (sum != 0) {
                    Log.d(TAG, this.getClass() + ": yearDataStep : " + sum + " ~ " + count + " ~ " + (float) sum / (float) count);
                    monthValueListStep.add(((float) sum) / (float) count);
                    lastTwoYearList.add(monthName[0]);

                } else {
                    monthValueListStep.add(0f);
                    lastTwoYearList.add(monthName[0]);
                }

            }
            tv_step_val.setText("" + (int) (valG / notZeroCount));
            if (Pref.getkeyvalue("goalStepVal").trim().equals("")) {
                tv_goalstep.setText("1800");
                Pref.setkeyvalue("goalStepVal", "1800");
            } else {
                tv_goalstep.setText(Pref.getkeyvalue("goalStepVal").trim());

            }

        } catch (Exception e) {
            Log.d(TAG, "yearDataStep: Exception : " + e.getMessage());

        }


    }

    /**
     * Splits each week fast into per-day pieces so the week chart credits hours to the day they
     * fell on. hours is the time from the fast's start to the next midnight. A fast of that many
     * hours or fewer is added unchanged; a longer one becomes a first piece of that many hours
     * followed by pieces of up to 24 for each later day. A 16-hour fast starting at 20:00 becomes
     * pieces of 4 and 12 hours.
     */
    private void differentiateFast() {
        try {
            week_differentiateFast = new ArrayList<>();
            for (int i = 0; i < weekFastDetailsList.size(); i++) {
                hoursList = new ArrayList<>();
                Date startDate = weekFastDetailsList.get(i).getStartTime();
                Date endTime = weekFastDetailsList.get(i).getEndTime();
                Calendar cal = Calendar.getInstance();
                cal.setTime(startDate);
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(startDate);
                // Adding one day and clearing hour, minute, second and AM_PM lands on the next
                // local midnight; milliseconds keep the start's value.
                cal2.add(Calendar.DAY_OF_YEAR, 1);
                cal2.set(Calendar.HOUR, 0);
                cal2.set(Calendar.MINUTE, 0);
                cal2.set(Calendar.SECOND, 0);
                cal2.set(Calendar.AM_PM, Calendar.AM);
                long difference = cal2.getTime().getTime() - startDate.getTime();
                long days = difference / (24 * 60 * 60 * 1000);
                // A start at exactly midnight gives a 24-hour difference: hours % 24 is 0 and days
                // is 1, so the branch below restores hours to 24.
                long hours = (difference / (60 * 60 * 1000) % 24);
                long minutes = (difference / (60 * 1000) % 60);
                long seconds = (difference / 1000) % 60;
                String str1 = String.format("%02d", hours);
                if (days >= 1) {
                    hours = hours + (days * 24);
                }
                // Whole days between start and end bound how many 24-hour pieces the loop below
                // may add.
                long differentDays = (endTime.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000);
                String f_Time[] = weekFastDetailsList.get(i).getTotalTime().split("\\.");
                int fast = Integer.parseInt(f_Time[0]);
                // A part after the dot above 30 rounds the hour count up, so "16.45" counts as 17
                // and "16.30" stays 16.
                if (Integer.parseInt(f_Time[1]) > 30) {
                    fast = fast + 1;
                }
                // split a fast that crosses midnight into per-day hour chunks
                if (fast > hours) {
                    hoursList = new ArrayList<>();
                    hoursList.add(String.valueOf(hours));
                    int remainHour = (int) (fast - hours);
                    // For a 50-hour fast starting at 20:00: hours 4, remainHour 46, differentDays
                    // 2, giving pieces 24 and then 22, so the list is 4, 24, 22.
                    for (int j = 0; j <= differentDays; j++) {
                        if (remainHour <= 24) {
                            hoursList.add(String.valueOf(remainHour));
                            break;
                        } else {
                            hoursList.add(String.valueOf(24));
                            remainHour = remainHour - 24;
                        }
                    }
                } else {
                    // A fast that fits before midnight is kept as is; hoursList is empty here, so
                    // the loop below adds nothing for it.
                    week_differentiateFast.add(weekFastDetailsList.get(i));
                }
                for (int k = 0; k < hoursList.size(); k++) {
                    if (!(k == 0)) {
                        // Each later piece moves the end time one day forward, so piece k ends k
                        // days after the start at the start's clock time.
                        cal.add(Calendar.DAY_OF_YEAR, 1);
                    }
                    // Pieces copy the fast's fields but carry the piece hours as the total time, a
                    // plain number without a dot, which fastHourWeek's split reads whole.
                    week_differentiateFast.add(new fastDetails(weekFastDetailsList.get(i).getStartTime(), cal.getTime(), weekFastDetailsList.get(i).getExpectedEndTime(), weekFastDetailsList.get(i).getFastName(), hoursList.get(k), weekFastDetailsList.get(i).getFastType(), weekFastDetailsList.get(i).getTrophyNumber(), weekFastDetailsList.get(i).isFastOn(), weekFastDetailsList.get(i).isCompleted()));
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "differentiateFast: Exception " + e.getMessage());
        }
    }

    /**
     * Reads the user's User_Details document and stores appStartDate in AppStaredDate as
     * String.valueOf of the Date, which is "null" when the field is absent. AppStaredDateWeight
     * gets the same text only while it is still empty. Errors inside the handler are swallowed; a
     * failed read is logged.
     */
    private void getUserData() {
        try {
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("User_Details")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get()
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            if (documentSnapshot != null) {
                                try {

                                    Pref.setkeyvalue("AppStaredDate", String.valueOf(documentSnapshot.getDate("appStartDate")));
                                    if (Pref.getkeyvalue("AppStaredDateWeight").equals("") ||
                                            Pref.getkeyvalue("AppStaredDateWeight") == null) {
                                        Pref.setkeyvalue("AppStaredDateWeight", String.valueOf(documentSnapshot.getDate("appStartDate")));
                                    }

                                } catch (Exception e) {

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
            Log.d(Utils.TAG, this.getClass() + ": getUserData: Exception : " + e.getMessage());
        }

    }

}
