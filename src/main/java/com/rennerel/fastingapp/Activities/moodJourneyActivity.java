/*
 * Shows one fast's mood log from Firestore (User_Data, uid, FastTracker, fast id, MoodTracker) in
 * one of two modes chosen by the fromHistory extra. With 1, it shows a finished fast from the
 * App's cached lists at listPosition, lets the user repick its start and end, and saves or deletes
 * it; getAllFastsData then refreshes the App's lists and finishes. Otherwise it logs moods for the
 * App's current fast from five emoji and a seek bar. A MoodTracker snapshot listener feeds the
 * journal adapter and the graph list that emojiGraph draws, and the adapter's edit and delete
 * callbacks write back through that listener.
 */
package com.rennerel.fastingapp.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.rennerel.fastingapp.Adapters.fast_journal_adapter;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.fastDetails;
import com.rennerel.fastingapp.DataModels.moodDetails;
import com.rennerel.fastingapp.Interfaces.edit_delete;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.dateTimePicker.SingleDateAndTimePicker;
import com.rennerel.fastingapp.Utils.startPointSeekBar.StartPointSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Implements edit_delete so the journal adapter can send a row's edit and delete actions back
 * here; most state lives in fields shared between the click listeners, the Firestore callbacks and
 * the chart code.
 */
public class moodJourneyActivity extends AppCompatActivity implements edit_delete {

    private RelativeLayout relativeLayout;
    private TextView tv_fast_name,tv_activity_title, tv_save, tv_cancel, tv_okay, tv_edit_start_time, tv_edit_end_time, tv_well_done;
    private SingleDateAndTimePicker singleDateAndTimePicker;
    private RelativeLayout layout_well_done, layout_delete_fast;
    private RecyclerView rv_fast_journal;
    /**
     * Index of the fast shown in history mode, counted in the App's reversed fast list; read from
     * the listPosition extra and 0 when the extra is absent.
     */
    private int listPosition = 0;
    private RelativeLayout layout_mood;

    private TextView tv_excited, tv_happy, tv_numb, tv_sad, tv_tired;
    private TextView txt_empty_message, tv_fast_status;
    private ImageView iv_emoji_1, iv_emoji_2, iv_emoji_3, iv_emoji_4, iv_emoji_5;
    private View view1, view2, view3, view4, view5;
    private TextView tv_edit_cancel, tv_edit_save;
    private ImageView iv_edit_emoji_1, iv_edit_emoji_2, iv_edit_emoji_3, iv_edit_emoji_4, iv_edit_emoji_5;
    private View editview1, editview2, editview3, editview4, editview5;
    private TextView tv_edit_excited, tv_edit_happy, tv_edit_numb, tv_edit_sad, tv_edit_tired;
    private App mApp;
    private ImageView  iv_fast_background;
    private RelativeLayout layout_add_note;
    private StartPointSeekBar seekBar;
    private EditText edt_add_note, edt_edit_add_note;
    /**
     * Note text of a new mood, taken from edt_add_note at save time; it becomes empty when the
     * field fails Utils.check_null_string.
     */
    private String mood_note = "";
    private String edit_mood_note = "";
    /**
     * startDate is the persisted start of the current mood window (preference startDate) and
     * endDate the time the screen was opened; Save compares the two against a 30-minute limit.
     * fastStartTime and fastEndTime hold the stored times of the history fast.
     */
    private Date startDate = null, endDate = null, fastStartTime = null, fastEndTime = null;
    private CustomSharedPreference Pref;
    /**
     * Holds the moods of the latest snapshot event only, because the listener replaces it with a
     * new list on each event; the adapter is fed from it.
     */
    private List<moodDetails> moodDetailsList = new ArrayList<>();
    /**
     * Unlike moodDetailsList, this list keeps every mood seen since the listener started: ADDED
     * appends, MODIFIED replaces by id, REMOVED drops by id. emojiGraph draws from it.
     */
    private List<moodDetails> graphMoodDetailsList = new ArrayList<>();
    private Date mood_time;
    /**
     * Mood type for a new entry, set by view_visibility: 5 for the first emoji down to 1 for the
     * fifth.
     */
    private int mood_type;
    /**
     * Mood type chosen in the edit dialog, set by edit_mood_view_visibility with the same 5-to-1
     * scale as mood_type.
     */
    private int edit_mood_type;
    private Date edit_mood_time;
    private List<String> emojiList = new ArrayList<>();
    /**
     * current_fast_id names the FastTracker document that all reads and writes target.
     * current_mood_id is the MoodTracker document whose MoodTime, formatted with Utils.df_2,
     * equals the last_mood_time preference, so a save inside the mood window overwrites it.
     */
    private String current_fast_id,current_mood_id;
    private LineChart moodLineChart;
    /**
     * Newest-first copy built by getAllFastsData and handed to the App; fastIdListReverse is its
     * matching id list.
     */
    public List<fastDetails> allFastDetailsListReverse;
    private List<fastDetails> allFastDetailsList = new ArrayList<>();
    /**
     * Fast ids in ascending StartTime order as cached by the App, so its index runs opposite to
     * listPosition.
     */
    private List<String> fastIdList = new ArrayList<>();
    private List<String> fastIdListReverse;
    /**
     * Total fasting time as text, hours then minutes, for example "16.30"; filled from the stored
     * fast, rewritten when the picker changes start or end, then saved as TotalTime.
     */
    private String total_fasting_time;
    /**
     * Full-screen loader created by loader(), which only delete_fast calls; dismiss_dialog checks
     * it for null, so getAllFastsData can run after a save with no loader shown.
     */
    private Dialog loader_dialog;
    /**
     * Sum of the hour parts of each loaded fast's TotalTime, reset to zero at the start of every
     * getAllFastsData call.
     */
    int total_hours_count = 0;
    /**
     * Which time the picker is editing: 1 for the start, 2 for the end; tv_okay does nothing for
     * any other value.
     */
    private int sample_tag = 0;
    private CircleImageView iv_trophy;
    /**
     * Start and end picked on this screen; while still null, the stored fast times are used in
     * their place at confirm and at save.
     */
    private Date dialog_current_date = null, dialog_fast_end_time = null;
    private StartPointSeekBar editSeekBar;
    /**
     * is_Save and updated_date carry a picked start that falls before the AppStaredDate preference
     * until Save copies it into AppStaredDateFast.
     */
    private boolean is_Save = false;
    private String updated_date = "";
    private Date last_mood_time;
    private fast_journal_adapter fastJournalAdapter;


    /*
     * =================================================================================Life Cycle Method=======================================================================================
     * */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before setContentView, so the layout is inflated after the
        // change.
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_mood_journey);//Set Layout Resource file
        // findViews must run first: setData reads Pref, mApp and seekBar, and setOnClick needs
        // views that setData finds, such as tv_okay and tv_edit_start_time.
        findViews();
        setData();
        setOnClick();

    }//onCreate Method


    /*
     * ================================================================================Find View by RE Method=====================================================================================
     * */

    private void findViews() {

        // Pref and mApp are set here because setData reads both straight away.
        Pref = new CustomSharedPreference(this);
        mApp = (App) getApplicationContext();
        tv_cancel = findViewById(R.id.tv_cancel);//TextView for Cancel
        tv_save = findViewById(R.id.tv_save);//TextView for Save
        iv_emoji_1 = findViewById(R.id.iv_emoji_1);//ImageView for Emoji 1 Image
        iv_emoji_2 = findViewById(R.id.iv_emoji_2);//ImageView for Emoji 2 Image
        iv_emoji_3 = findViewById(R.id.iv_emoji_3);//ImageView for Emoji 3 Image
        iv_emoji_4 = findViewById(R.id.iv_emoji_4);//ImageView for Emoji 4 Image
        iv_emoji_5 = findViewById(R.id.iv_emoji_5);//ImageView for Emoji 5 Image
        tv_fast_status = findViewById(R.id.tv_fast_status);//TextView for Fast Average Value
        txt_empty_message = findViewById(R.id.txt_empty_message);//TextView for Showing Data Empty Message
        layout_delete_fast = findViewById(R.id.layout_delete_fast);//Layoutfor Delete
        iv_trophy = findViewById(R.id.iv_trophy);//ImageView to show trophy
        view1 = findViewById(R.id.view1);//show view 1
        view2 = findViewById(R.id.view2);//show view 2
        view3 = findViewById(R.id.view3);//show view 3
        view4 = findViewById(R.id.view4);//show view 4
        view5 = findViewById(R.id.view5);//show view 5
        tv_excited = findViewById(R.id.tv_excited);//show Emoji 1 Name in MOOD
        tv_happy = findViewById(R.id.tv_happy);//show Emoji 2 Name in MOOD
        tv_numb = findViewById(R.id.tv_numb);//show Emoji 3 Name in MOOD
        tv_sad = findViewById(R.id.tv_sad);//show Emoji 4 Name in MOOD
        tv_tired = findViewById(R.id.tv_tired);//show Emoji 5 Name in MOOD
        seekBar = findViewById(R.id.seekBar);//Set Seekbar Drag value
        iv_fast_background = findViewById(R.id.iv_fast_background);

    }//findView Method

    /*
     * =========================================================================Initialization Method=======================================================================================
     * */

    @SuppressLint("SetTextI18n")
    private void setData() {
        // All of setData shares one catch, so a failure at any step skips the remaining setup
        // without a message.
        try {
            /** Set max value of seekbar tick*/
            seekBar.setAbsoluteMinMaxValue(0,5);
            //Mood journal list
            rv_fast_journal = findViewById(R.id.rv_fast_journal);
            //Show Success Layout for only path from completed Fast Page.
            if (getIntent().getIntExtra("fromHistory", 0) == 1) {//success screen show
                // The adapter's third argument is true only in history mode; in both modes it
                // starts with the moodDetailsList field as its list.
                fastJournalAdapter = new fast_journal_adapter(this, this, true, moodDetailsList);
            } else {//normal mood showing screen
                fastJournalAdapter = new fast_journal_adapter(this, this, false, moodDetailsList);
            }
            // Vertical list; fixed size lets the RecyclerView skip remeasuring itself when the
            // adapter content changes.
            rv_fast_journal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rv_fast_journal.setHasFixedSize(true);
            rv_fast_journal.setNestedScrollingEnabled(true);
            rv_fast_journal.setAdapter(fastJournalAdapter);
            moodLineChart = findViewById(R.id.moodLineChart);//Mood Graph

            //Initialize All Type of Log Data
            edt_add_note = findViewById(R.id.edt_add_note);//EditText for Write Note
            layout_well_done = findViewById(R.id.layout_well_done);//Layout for Fasing completed Screen
            tv_well_done = findViewById(R.id.tv_well_done);//TextView for Well Done section
            tv_fast_name = findViewById(R.id.tv_fast_name);//TextView for FastName
            tv_edit_start_time = findViewById(R.id.tv_edit_start_time);//TextView for Start Time
            tv_edit_end_time = findViewById(R.id.tv_edit_end_time);//TextView for End Time
            relativeLayout = findViewById(R.id.relativeLayout);
            tv_okay = findViewById(R.id.tv_okay);
            singleDateAndTimePicker = findViewById(R.id.singleDateAndTimePicker);//Picker TimeStamp
            layout_mood = findViewById(R.id.layout_mood);
            layout_add_note = findViewById(R.id.layout_add_note);
            tv_activity_title = findViewById(R.id.tv_activity_title);
            // History mode: show the finished-fast card, hide the mood picker and note field, and
            // fill the card from the App's cached lists.
            if (getIntent().getIntExtra("fromHistory", 0) == 1) {
                layout_well_done.setVisibility(View.VISIBLE);
                layout_mood.setVisibility(View.GONE);
                layout_add_note.setVisibility(View.GONE);
                // The title switches to the update-fast text; tv_save is shown further down, and
                // only for a signed-in user.
                tv_activity_title.setText(getString(R.string.str_update_fast_journey));
                //set Well done value
                listPosition = getIntent().getIntExtra("listPosition", 0);
                // The well-done line is the string, a space, then the text returned by
                // Utils.addEmoji.
                tv_well_done.setText(getString(R.string.str_well_done_sec) + " " + Utils.addEmoji(128076));
                // The App's reversed list is newest first, so listPosition 0 is the latest
                // finished fast. If the App holds none, allFastDetailsList stays the empty field
                // list and the get below throws into setData's catch.
                if (mApp.getAllFastDetailsListReverse() != null && !mApp.getAllFastDetailsListReverse().isEmpty()) {
                    allFastDetailsList = mApp.getAllFastDetailsListReverse();//Get all Fast history details
                }
                // FastType picks the card background: "2", "3" and "4" get their own card, while
                // null, "1" and any other value get card1.
                if (allFastDetailsList.get(listPosition).getFastType() == null) {
                    iv_fast_background.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.card1));
                    Log.d(Utils.TAG, "setData: log null"+listPosition);
                } else if (allFastDetailsList.get(listPosition).getFastType().equals("1")) {
                    iv_fast_background.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.card1));
                    Log.d(Utils.TAG, "setData: card1 : "+listPosition);
                } else if (allFastDetailsList.get(listPosition).getFastType().equals("2")) {
                    iv_fast_background.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.card2));
                    Log.d(Utils.TAG, "setData: card2 : "+listPosition);
                } else if (allFastDetailsList.get(listPosition).getFastType().equals("3")) {
                    iv_fast_background.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.card3));
                    Log.d(Utils.TAG, "setData: card3 : "+listPosition);
                } else if (allFastDetailsList.get(listPosition).getFastType().equals("4")) {
                    iv_fast_background.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.card4));
                    Log.d(Utils.TAG, "setData: card4 :"+listPosition);
                }else {
                    iv_fast_background.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.card1));
                    Log.d(Utils.TAG, "setData: card1 else : "+listPosition);
                }
                // fastIdList from the App is in ascending order, the reverse of
                // allFastDetailsList.
                if (mApp.getFastIdList() != null && !mApp.getFastIdList().isEmpty()) {
                    fastIdList = new ArrayList<>();
                    fastIdList = mApp.getFastIdList();//Get all fast ids
                }
                if (allFastDetailsList != null && !allFastDetailsList.isEmpty()) {
                    // Maps the newest-first position back to the ascending id list. With 5 fasts,
                    // listPosition 0 gives index 5 - 1 - 0 = 4, the last and newest id.
                    current_fast_id = fastIdList.get(fastIdList.size() - 1 - listPosition);//get current fast id
                    tv_fast_name.setText(allFastDetailsList.get(listPosition).getFastName());//Set Fast name
                    // Start and end are shown through Utils.df_4, the same format tv_okay writes
                    // back after a pick.
                    tv_edit_start_time.setText(Utils.df_4.format(allFastDetailsList.get(listPosition).getStartTime()));//Set Start time
                    tv_edit_end_time.setText(Utils.df_4.format(allFastDetailsList.get(listPosition).getEndTime()));//Set End time
                    fastStartTime = allFastDetailsList.get(listPosition).getStartTime();//Get Start time of selected fast
                    fastEndTime = allFastDetailsList.get(listPosition).getEndTime();//Get End time of selected fast
                    // total_fasting_time starts from the stored TotalTime, so Save writes that
                    // text unchanged when no time was picked.
                    total_fasting_time = allFastDetailsList.get(listPosition).getTotalTime();//Get Total fasting time
                    // The mood listener needs a signed-in user for the uid in its Firestore path.
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {//Check signed-in user
                        getMoodSnapShot();//Start Snapshot for Getting log in firestore
                    }
                    // Trophy numbers 0 to 14 each load their own drawable through Glide; any other
                    // number leaves iv_trophy as the layout set it.
                    switch (allFastDetailsList.get(listPosition).getTrophyNumber()) {//Set Fast Trophys according trophy number
                        case 0:
                            Glide.with(this).load(R.drawable.t_welcome).into(iv_trophy);
                            break;
                        case 1:
                            Glide.with(this).load(R.drawable.t_1).into(iv_trophy);
                            break;
                        case 2:
                            Glide.with(this).load(R.drawable.t_2).into(iv_trophy);
                            break;
                        case 3:
                            Glide.with(this).load(R.drawable.t_3).into(iv_trophy);
                            break;
                        case 4:
                            Glide.with(this).load(R.drawable.t_4).into(iv_trophy);
                            break;
                        case 5:
                            Glide.with(this).load(R.drawable.t_5).into(iv_trophy);
                            break;
                        case 6:
                            Glide.with(this).load(R.drawable.t_6).into(iv_trophy);
                            break;
                        case 7:
                            Glide.with(this).load(R.drawable.t_7).into(iv_trophy);
                            break;
                        case 8:
                            Glide.with(this).load(R.drawable.t_8).into(iv_trophy);
                            break;
                        case 9:
                            Glide.with(this).load(R.drawable.t_9).into(iv_trophy);
                            break;
                        case 10:
                            Glide.with(this).load(R.drawable.t_10).into(iv_trophy);
                            break;
                        case 11:
                            Glide.with(this).load(R.drawable.t_11).into(iv_trophy);
                            break;
                        case 12:
                            Glide.with(this).load(R.drawable.t_12).into(iv_trophy);
                            break;
                        case 13:
                            Glide.with(this).load(R.drawable.t_13).into(iv_trophy);
                            break;
                        case 14:
                            Glide.with(this).load(R.drawable.t_14).into(iv_trophy);
                            break;
                        default:
                            break;
                    }
                    try {
                        {
                            // fast_per is a score compared against 25, 50 and 99 to choose the
                            // status message; TotalTime is split at the dot into an hours part and
                            // a minutes part.
                            int fast_per = 0;
                            try {
                                // Fast names tts and mwf, in any case, are measured against the
                                // expected duration, ExpectedEndTime minus StartTime; other names
                                // use the hour count written before the colon in the name.
                                if (allFastDetailsList.get(listPosition).getFastName().toLowerCase().equals("tts") || allFastDetailsList.get(listPosition).getFastName().toLowerCase().equals("mwf")) {
                                    long diff = allFastDetailsList.get(listPosition).getExpectedEndTime().getTime() - allFastDetailsList.get(listPosition).getStartTime().getTime();
                                    long diffMinutes = diff / (60 * 1000);//total expected minutes
                                    long diffHours = diffMinutes / 60;//total expected hours
                                    String[] time_split2 = allFastDetailsList.get(listPosition).getTotalTime().split("\\.");
                                    if (time_split2[0].equals("00")) {
                                        if (time_split2.length > 1) {
                                            // When the hours part is "00", the minutes drive the
                                            // score. For an expected 36 h (2160 minutes) and
                                            // TotalTime "00.45": 45 * 360 / (2160 * 60) = 16200 /
                                            // 129600 = 0 in integer division.
                                            fast_per = (int) ((Long.parseLong(time_split2[1]) * 360) / (diffMinutes * 60));
                                        } else {
                                            fast_per = 0;
                                        }
                                    } else {
                                        if (time_split2.length > 0) {
                                            // Otherwise the hours drive it. For 36 expected hours
                                            // and TotalTime "30.15": 30 * 21600 / (36 * 60) =
                                            // 648000 / 2160 = 300; the minutes part is not used.
                                            fast_per = (int) ((Long.parseLong(time_split2[0]) * 21600) / (diffHours * 60));
                                        } else {
                                            fast_per = 0;
                                        }
                                    }
                                } else {
                                    // For a name like "16:8" the hour count is 16. A name whose
                                    // first part is not a number throws NumberFormatException and
                                    // sends control to the expected-duration fallback below.
                                    String[] time_split1 = allFastDetailsList.get(listPosition).getFastName().split(":");
                                    int hour = 0;
                                    if (time_split1.length > 0) {
                                        hour = Integer.parseInt(time_split1[0]);
                                    } else {
                                        hour = 0;
                                    }
                                    String[] time_split2 = allFastDetailsList.get(listPosition).getTotalTime().split("\\.");
                                    if (time_split2[0].equals("00")) {
                                        if (time_split2.length > 1) {
                                            // For hour 16 and TotalTime "00.45": 45 * 360 / 960 =
                                            // 16. An hour of 0 makes this a long division by zero,
                                            // which throws and also lands in the fallback.
                                            fast_per = (int) ((Long.parseLong(time_split2[1]) * 360) / (hour * 60));
                                        } else {
                                            fast_per = 0;
                                        }
                                    } else {
                                        if (time_split2.length > 0) {
                                            // For hour 16 and TotalTime "12.30": 12 * 21600 / 960
                                            // = 270, counting only the hours part.
                                            fast_per = (int) ((Long.parseLong(time_split2[0]) * 21600) / (hour * 60));
                                        } else {
                                            fast_per = 0;
                                        }
                                    }
                                }
                                // Bands: up to 25 gives the first message, 26 to 50 the second (25
                                // itself is taken by the first test), 51 to 99 the third, and 100
                                // or more, like the 270 above, the achieved message.
                                if (fast_per <= 25) {
                                    tv_fast_status.setText(getString(R.string.str_above_25_message));
                                } else if (fast_per <= 50 && fast_per >= 25) {
                                    tv_fast_status.setText(getString(R.string.str_above_50_message));
                                } else if (fast_per <= 99 && fast_per >= 50) {
                                    tv_fast_status.setText(getString(R.string.str_above_75_message));
                                } else {
                                    tv_fast_status.setText(getString(R.string.str_achieve_message));
                                }
                            } catch (Exception e) {
                                //Fallback: percentage against expected duration
                                try {
                                    // Same formulas as the tts/mwf branch; when the hours part is
                                    // "00" and there is no minutes part, fast_per stays 0 and the
                                    // first message shows.
                                    long diff = allFastDetailsList.get(listPosition).getExpectedEndTime().getTime() - allFastDetailsList.get(listPosition).getStartTime().getTime();
                                    long diffMinutes = diff / (60 * 1000);//total expected minutes
                                    long diffHours = diffMinutes / 60;//total expected hours
                                    String[] time_split2 = allFastDetailsList.get(listPosition).getTotalTime().split("\\.");
                                    if (time_split2[0].equals("00")) {
                                        if (time_split2.length > 1) {
                                            fast_per = (int) ((Long.parseLong(time_split2[1]) * 360) / (diffMinutes * 60));
                                        }
                                    } else {
                                        if (time_split2.length > 0) {
                                            fast_per = (int) ((Long.parseLong(time_split2[0]) * 21600) / (diffHours * 60));
                                        }
                                    }
                                    if (fast_per <= 25) {
                                        tv_fast_status.setText(getString(R.string.str_above_25_message));
                                    } else if (fast_per <= 50 && fast_per >= 25) {
                                        tv_fast_status.setText(getString(R.string.str_above_50_message));
                                    } else if (fast_per <= 99 && fast_per >= 50) {
                                        tv_fast_status.setText(getString(R.string.str_above_75_message));
                                    } else {
                                        tv_fast_status.setText(getString(R.string.str_achieve_message));
                                    }
                                } catch (Exception es) {
                                    // If the fallback fails as well, tv_fast_status keeps the text
                                    // it already had.
                                    Log.d(Utils.TAG, this.getClass() + ": check percentage Exception e  : " + es.getMessage());
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            } else {    //normal mood journey screen
                // Mood mode: show the picker and note field and log moods against the App's
                // current fast.
                layout_well_done.setVisibility(View.GONE);
                layout_mood.setVisibility(View.VISIBLE);
                layout_add_note.setVisibility(View.VISIBLE);
                tv_activity_title.setText(getString(R.string.str_update_mood_journey));
                // The App's current fast id becomes the FastTracker document that the listener and
                // Save use.
                current_fast_id = mApp.getCurrentFastId();//Get current Fast id from App
                emojiList = new ArrayList<>();
                emojiList.add(Utils.addEmoji(129321));
                emojiList.add(Utils.addEmoji(128513));
                emojiList.add(Utils.addEmoji(128578));
                emojiList.add(Utils.addEmoji(128528));
            }
            // Save and delete are wired to Firestore only for a signed-in user; in history mode
            // Save starts visible, in mood mode it appears once an emoji or the seek bar is
            // touched.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                if (getIntent().getIntExtra("fromHistory", 0) == 1) {//Show Save Icon in Header
                    tv_save.setVisibility(View.VISIBLE);
                    layout_delete_fast.setVisibility(View.VISIBLE);
                } else {
                    // In mood mode the listener starts here; history mode started it above, after
                    // loading the fast.
                    layout_delete_fast.setVisibility(View.GONE);
                    //set Mood value First time starting
                    getMoodSnapShot();//get mood snapshot
                }
            }
            try {
                // The mood window start is kept in the startDate preference as a df_2 string. When
                // it is empty, now is stored and used; later opens parse it back. A parse failure
                // leaves startDate null, and Save then writes nothing in mood mode.
                if (Utils.check_null_string(Pref.getkeyvalue("startDate"))) {
                    startDate = Utils.df_2.parse(Pref.getkeyvalue("startDate"));//get previous mood date
                } else {
                    Calendar cal = Calendar.getInstance();//Calender for getcurrent Date
                    startDate = cal.getTime();//get Current Date
                    Pref.setkeyvalue("startDate", Utils.df_2.format(startDate));//set New Mood save date
                }
            } catch (ParseException e) {
                Log.d(Utils.TAG, this.getClass() + ": ParseException : " + e.getMessage());
            }
            // endDate is fixed when the screen opens and is not refreshed on Save, so the
            // 30-minute test in Save measures up to the opening time.
            endDate = Calendar.getInstance().getTime();//get current date for save
            Utils.set_statusBarColor(this, R.color.colorPrimary);//Set Status Bar Color
        } catch (Exception e) {

        }
    }//setData Method

    /*
     * ================================================================================Click Function=====================================================
     * */

    public void setOnClick() {

        try {
            tv_edit_start_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sample_tag tells tv_okay which end the pick applies to; the picker is seeded
                    // with the stored start, not with an earlier pick.
                    sample_tag = 1;
                    // relativeLayout holds the picker and tv_okay; it stays visible until a pick
                    // is accepted.
                    relativeLayout.setVisibility(View.VISIBLE);
                    singleDateAndTimePicker.setDefaultDate(allFastDetailsList.get(listPosition).getStartTime());
                }
            });

            tv_edit_end_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the start case, for the end time; the picker is seeded with the
                    // stored end.
                    sample_tag = 2;
                    relativeLayout.setVisibility(View.VISIBLE);
                    singleDateAndTimePicker.setDefaultDate(allFastDetailsList.get(listPosition).getEndTime());
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel leaves through onBackPressed without writing anything.
                    onBackPressed();
                }
            });
            tv_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Start edit: the picked start must not lie after the end currently in
                        // force.
                        if (sample_tag == 1) {
                            Date date = singleDateAndTimePicker.getDate();
                            // If the end was not edited, the stored end is used.
                            if (dialog_fast_end_time == null) dialog_fast_end_time = allFastDetailsList.get(listPosition).getEndTime();
                            // The end is formatted and parsed back through Utils.DATE_FORMAT so
                            // the comparison uses only the fields that format keeps; the
                            // unconverted end is still used for the duration.
                            String fastEndDate = new SimpleDateFormat(Utils.DATE_FORMAT).format(dialog_fast_end_time);//Get Fast end time
                            Date _fastEndDate = null;
                            try {
                                _fastEndDate = new SimpleDateFormat(Utils.DATE_FORMAT).parse(fastEndDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // A failed parse or a null pick skips the update and leaves the picker
                            // open.
                            if (date != null && _fastEndDate != null) {
                                if (date.after(_fastEndDate)) {
                                    // A rejected pick shows str_not_accept and leaves the picker
                                    // and every field unchanged.
                                    Toast.makeText(moodJourneyActivity.this, getString(R.string.str_not_accept), Toast.LENGTH_SHORT).show();
                                } else {
                                    // The accepted start is held in dialog_current_date; the
                                    // stored fast is not changed until Save.
                                    dialog_current_date = date;
                                    // The duration runs from the newly picked start to the end
                                    // time, as picked earlier in this dialog or as stored.
                                    long diff = dialog_fast_end_time.getTime() - dialog_current_date.getTime();
                                    long diffSeconds = diff / 1000 % 60;
                                    long diffMinutes = diff / (60 * 1000) % 60;
                                    long diffHours = diff / (60 * 60 * 1000);
                                    long diffday = diff / (24 * 60 * 60 * 1000);
                                    String hr = String.format("%02d", diffHours);
                                    String mn = String.format("%02d", diffMinutes);
                                    String sc = String.format("%02d", diffSeconds);
                                    // Hours (whole days included, as the clock stores them) and
                                    // minutes go into TotalTime; seconds are dropped. For example,
                                    // a gap of 40 h 5 min 30 s becomes "40.05".
                                    total_fasting_time = hr + "." + mn;
                                    tv_edit_start_time.setText(Utils.df_4.format(dialog_current_date));//Set start time
                                    relativeLayout.setVisibility(View.GONE);
                                    // A start earlier than the AppStaredDate preference sets
                                    // is_Save and keeps that start as an English-locale date
                                    // string, which Save later copies into AppStaredDateFast.
                                    if (dialog_current_date.before(Utils.getDate(Pref.getkeyvalue("AppStaredDate")))) {
                                        is_Save = true;
                                        updated_date = new SimpleDateFormat("EEE MMM dd HH:mm:ss 'GMT'Z yyyy", Locale.ENGLISH).format(dialog_current_date);
                                    }
                                }
                            }
                        } else if (sample_tag == 2) {
                            // End edit: the mirror of the start case, checked against the start
                            // picked earlier or else the stored start.
                            Date _fastStartDate = null, date = null;
                            try {
                                String fastStartDate = new SimpleDateFormat(Utils.DATE_FORMAT).format(dialog_current_date != null ? dialog_current_date : allFastDetailsList.get(listPosition).getStartTime());//Get Fast start time
                                date = singleDateAndTimePicker.getDate();
                                _fastStartDate = new SimpleDateFormat(Utils.DATE_FORMAT).parse(fastStartDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (date != null && _fastStartDate != null) {
                                // An end before the start is rejected with the same toast.
                                if (date.before(_fastStartDate)) {
                                    Toast.makeText(moodJourneyActivity.this, getString(R.string.str_not_accept), Toast.LENGTH_SHORT).show();
                                } else {
                                    dialog_fast_end_time = date;
                                    // Filling dialog_current_date here lets Save write a start
                                    // even when only the end was changed.
                                    if (dialog_current_date == null) dialog_current_date = allFastDetailsList.get(listPosition).getStartTime();
                                    // For a start of 20:00 and a picked end of 12:30 the next day,
                                    // diff is 16 h 30 min, so total_fasting_time becomes "16.30".
                                    long diff = dialog_fast_end_time.getTime() - dialog_current_date.getTime();
                                    long diffSeconds = diff / 1000 % 60;
                                    long diffMinutes = diff / (60 * 1000) % 60;
                                    long diffHours = diff / (60 * 60 * 1000);
                                    long diffday = diff / (24 * 60 * 60 * 1000);
                                    String hr = String.format("%02d", diffHours);
                                    String mn = String.format("%02d", diffMinutes);
                                    String sc = String.format("%02d", diffSeconds);
                                    total_fasting_time = hr + "." + mn;
                                    tv_edit_end_time.setText(Utils.df_4.format(dialog_fast_end_time));//Set end time
                                    relativeLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });
            //if user is save the date then Save into firestore changing date
            tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Writes need a connection; without one Utils.open_noInternetDialog is
                        // shown and nothing is saved.
                        if (Utils.isConnected(moodJourneyActivity.this)) {
                            // When isTaskMood is set, saving also marks isPerformTask_Mood.
                            if (Pref.getbooleankey("isTaskMood")) Pref.setbooleankey("isPerformTask_Mood", true);
                            // Only a start picked before AppStaredDate gets here; the flag is
                            // cleared so a second Save does not repeat the copy.
                            if (is_Save && updated_date != null && !updated_date.equals("")) {
                                Pref.setkeyvalue("AppStaredDateFast", updated_date);
                                is_Save = false;
                            }

                            // While start_end_fast_tag is 1, saving also sets isMoodLog to 1.
                            if (Pref.getintkeyvalue("start_end_fast_tag") == 1) Pref.setintkeyvalue("isMoodLog", 1);
                            // History mode: merge the edited fast back into its FastTracker
                            // document.
                            if (getIntent().getIntExtra("fromHistory", 0) == 1) {
                                // isDeleted is set to 1 before the write, as delete_fast also sets
                                // it after a delete.
                                Pref.setintkeyvalue("isDeleted", 1);
                                Map<String, Object> fastDaraMap = new HashMap<String, Object>();
                                // Times the user did not pick fall back to the stored ones, so a
                                // start and an end are written even if only one was edited.
                                if (dialog_current_date == null) dialog_current_date = allFastDetailsList.get(listPosition).getStartTime();
                                if (dialog_fast_end_time == null) dialog_fast_end_time = allFastDetailsList.get(listPosition).getEndTime();
                                fastDaraMap.put("StartTime", dialog_current_date);
                                fastDaraMap.put("EndTime", dialog_fast_end_time);
                                fastDaraMap.put("ExpectedEndTime", allFastDetailsList.get(listPosition).getExpectedEndTime());
                                fastDaraMap.put("FastName", allFastDetailsList.get(listPosition).getFastName());
                                // TotalTime holds either the stored text or the value tv_okay
                                // computed for the last accepted pick.
                                fastDaraMap.put("TotalTime", total_fasting_time);
                                fastDaraMap.put("FastType", allFastDetailsList.get(listPosition).getFastType());
                                fastDaraMap.put("TrophyNumber", allFastDetailsList.get(listPosition).getTrophyNumber());
                                // IsFastOn false keeps this fast inside getAllFastsData's query,
                                // which filters on that field.
                                fastDaraMap.put("IsFastOn", false);
                                FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("FastTracker")
                                        .document(current_fast_id).set(fastDaraMap, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        // On success the App's fast lists are reloaded and
                                        // getAllFastsData finishes the activity; on failure the
                                        // activity finishes at once with nothing reloaded.
                                        if (task.isSuccessful()) {
                                            getAllFastsData(moodJourneyActivity.this);//Reload fasts, then finish
                                        } else {
                                            finish();
                                        }
                                    }
                                });
                            } else {
                                // Mood mode: a null startDate or endDate, for instance after a
                                // failed preference parse, skips saving.
                                if (startDate != null && endDate != null) {
                                    if (Utils.check_null_string(edt_add_note.getText().toString())) {
                                        mood_note = edt_add_note.getText().toString();
                                    } else {
                                        mood_note = "";
                                    }
                                    // More than 30 minutes between the window start and the screen
                                    // opening starts a new window: the start moves to now and the
                                    // mood is added as a new document with a generated id.
                                    if (Utils.minuteDifference(endDate, startDate) > 30) {
                                        startDate = Calendar.getInstance().getTime();//Get Current Date
                                        Pref.setkeyvalue("startDate", Utils.df_2.format(startDate));//Set current date for further render
                                        mood_time = startDate;//mood time is the new start date
                                        // last_mood_time is the key the listener matches to find
                                        // current_mood_id, the document a later save in the same
                                        // window overwrites.
                                        Pref.setkeyvalue("last_mood_time", Utils.df_2.format(mood_time));
                                        Map<String, Object> moodDaraMap = new HashMap<String, Object>();
                                        // The id field is written empty; the model's id comes from
                                        // the snapshot through withId instead.
                                        moodDaraMap.put("id", "");
                                        moodDaraMap.put("MoodNote", mood_note);
                                        moodDaraMap.put("MoodTime", mood_time);
                                        moodDaraMap.put("MoodType", mood_type);
                                        // Local model of the saved mood; the write callback passes
                                        // it to set_to_basic, which also resets the form.
                                        final moodDetails mood = new moodDetails();
                                        mood.setMoodNote(mood_note);
                                        mood.setMoodTime(mood_time);
                                        mood.setMoodType(mood_type);
                                        // With no signed-in user nothing is written and the form
                                        // is not reset.
                                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                    .collection("FastTracker").document(current_fast_id)
                                                    .collection("MoodTracker").document().set(moodDaraMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Void> task) {
                                                    //add value into arraylist
                                                    set_to_basic(mood);
                                                    // The object appended here has already been cleared
                                                    // by set_to_basic; the next snapshot event replaces
                                                    // moodDetailsList with a new list.
                                                    moodDetailsList.add(mood);
                                                }
                                            });
                                        }
                                    } else {
                                        // Inside the window the start is kept, the mood takes now
                                        // as its time, and it replaces the latest mood instead of
                                        // adding one.
                                        mood_time = Calendar.getInstance().getTime();//get current time
                                        Pref.setkeyvalue("last_mood_time", Utils.df_2.format(mood_time));
                                        Map<String, Object> moodDaraMap = new HashMap<String, Object>();
                                        moodDaraMap.put("id", "");
                                        moodDaraMap.put("MoodNote", mood_note);
                                        moodDaraMap.put("MoodTime", mood_time);
                                        moodDaraMap.put("MoodType", mood_type);
                                        final moodDetails mood = new moodDetails();
                                        mood.setMoodNote(mood_note);
                                        mood.setMoodTime(mood_time);
                                        mood.setMoodType(mood_type);
                                        // With current_mood_id known, set overwrites that whole
                                        // document; without it a new document is created, as in
                                        // the new-window case.
                                        if (FirebaseAuth.getInstance().getCurrentUser() != null && Utils.check_null_string(current_mood_id)) {
                                            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                    .collection("FastTracker").document(current_fast_id)
                                                    .collection("MoodTracker").document(current_mood_id).set(moodDaraMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Void> task) {
                                                    set_to_basic(mood);
                                                }
                                            });
                                        } else if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                                            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                    .collection("FastTracker").document(current_fast_id)
                                                    .collection("MoodTracker").document().set(moodDaraMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Void> task) {
                                                    set_to_basic(mood);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        } else {
                            Utils.open_noInternetDialog(moodJourneyActivity.this);
                        }
                    } catch (Exception e) {
                        Log.d(Utils.TAG, this.getClass() + ": tv_save  Exception : " + e.getMessage());
                    }
                }
            });
            // The emoji buttons move the bar to 0.4, 1.5, 2.5, 3.5 and 5 and, through
            // view_visibility, set mood types 5 down to 1; each one also reveals Save.
            iv_emoji_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_save.setVisibility(View.VISIBLE);
                    view_visibility(1, 0.4);
                    seekBar.setProgress(0.4);
                }
            });

            iv_emoji_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_save.setVisibility(View.VISIBLE);
                    view_visibility(2, 1.5);
                    seekBar.setProgress(1.5);
                }
            });

            iv_emoji_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_save.setVisibility(View.VISIBLE);
                    view_visibility(3, 2.5);
                    seekBar.setProgress(2.5);
                }
            });

            iv_emoji_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_save.setVisibility(View.VISIBLE);
                    view_visibility(4, 3.5);
                    seekBar.setProgress(3.5);
                }
            });

            iv_emoji_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_save.setVisibility(View.VISIBLE);
                    // The fifth emoji passes 4.5 so view_visibility's bounce test for it matches,
                    // but moves the bar to its maximum of 5.
                    view_visibility(5, 4.5);
                    seekBar.setProgress(5);
                }
            });

            // A drag is sorted into six bands: 0 clears the choice, (0,1] is emoji 1, (1,2] emoji
            // 2, and so on, with anything above 4 as emoji 5. For example 2.7 selects emoji 3,
            // mood type 3.
            seekBar.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onOnSeekBarValueChange(StartPointSeekBar bar, double currentValue) {
                    tv_save.setVisibility(View.VISIBLE);
                    if (currentValue == 0) {
                        view_visibility(0, currentValue);
                    } else if (currentValue > 0.0 && currentValue <= 1.0) {
                        view_visibility(1, currentValue);
                    } else if (currentValue > 1.0 && currentValue <= 2.0) {
                        view_visibility(2, currentValue);
                    } else if (currentValue > 2.0 && currentValue <= 3.0) {
                        view_visibility(3, currentValue);
                    } else if (currentValue > 3.0 && currentValue <= 4.0) {
                        view_visibility(4, currentValue);
                    } else {
                        view_visibility(5, currentValue);
                    }
                }
            });

            // The delete button is made visible only in history mode for a signed-in user, and it
            // asks for confirmation first.
            layout_delete_fast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call_deleteDilog();
                }
            });


        } catch (Exception e) {

        }
    }

    /*
     * =================================================================Delete Fast Dialog=====================================================================================
     * */

    /**
     * Delete_Dialog
     */

    private void call_deleteDilog() {
        try {
            // The language is applied again so the dialog's strings match the chosen language.
            Utils.convertLanguage(moodJourneyActivity.this);
            final Dialog dialog = new Dialog(Objects.requireNonNull(moodJourneyActivity.this));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Reuses the premature-end layout, putting the delete texts into its two text views.
            dialog.setContentView(R.layout.layout_premature_end_fast);
            dialog.setCancelable(false);//Set Cancelable False value
            TextView tv_yes = dialog.findViewById(R.id.tv_yes);//Declare Yes TEXTVIEW
            TextView tv_no = dialog.findViewById(R.id.tv_no);//Declare No TEXTVIEW
            TextView tv_two = dialog.findViewById(R.id.tv_two);//Declare Delete Message
            TextView tv_one = dialog.findViewById(R.id.tv_one);//Declare Confirmation Mesage
            tv_two.setText(getString(R.string.str_history_delete_message));//Delete message
            tv_one.setText(getString(R.string.str_delete_confirmation));//Confirmation message
            ImageView iv_close = dialog.findViewById(R.id.iv_close);//Declare ImageView for Close Dialog
            // Yes closes the confirmation before delete_fast shows its loader.
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();//Dismiss Current Dialog
                    delete_fast();  //start delete fast from firebase
                }
            });
            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();//Dismiss Current Dialog
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();//Dismiss Current Dialog
                }
            });
            dialog.show();
        } catch (Exception e) {

        }
    }//call_deleteDilog Method

    private void delete_fast() {
        try {
            // The loader blocks the back key and outside taps until dismiss_dialog runs or the
            // activity finishes.
            loader();//show loader
            // With no fast id there is nothing to delete, so the screen hides the loader and
            // closes.
            if (Utils.check_null_string(current_fast_id)) {
                FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection("FastTracker").document(current_fast_id).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Sets isDeleted, then reloads the fast lists; getAllFastsData dismisses
                        // the loader and finishes.
                        Pref.setintkeyvalue("isDeleted", 1);
                        getAllFastsData(moodJourneyActivity.this);    //Reload fasts, then finish
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed delete only hides the loader; the screen stays open on the same
                        // fast.
                        dismiss_dialog();
                    }
                });
            } else {
                dismiss_dialog();
                finish();//Finish Current Activity
            }
        } catch (Exception e) {
            dismiss_dialog();
            finish();//Finish Current Activity
        }
    }

    /**
     * If dismissing the loader throws, the activity is finished instead.
     */
    private void dismiss_dialog() {
        try {
            if (loader_dialog != null) {
                loader_dialog.dismiss();//dismiss dialog
            }
        } catch (Exception e) {
            finish();//Finish Current Activity
        }
    }//dismiss_dialog Method

    /*
     * =================================================================Get All Fast Data Method===============================================================================================================
     * */


    public void getAllFastsData(Context context) {
        // Reloads each finished fast of the signed-in user into the App's caches; each completion
        // path shown here, whether success, empty result, failure, cancel or a setup error,
        // dismisses the loader and finishes. With no signed-in user it does nothing and the
        // activity stays open.
        try {
            // The context argument is used only for this preference store.
            final CustomSharedPreference customSharedPreference = new CustomSharedPreference(context);
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                total_hours_count = 0;
                // Fasts come in ascending StartTime order, finished ones only, where IsFastOn is
                // false.
                FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection("FastTracker").orderBy("StartTime", Query.Direction.ASCENDING).whereEqualTo("IsFastOn", false)
                        .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // A failed or null-result task clears the App's caches to empty lists
                        // before finishing.
                        if (task.isSuccessful() && task.getResult() != null) {
                            allFastDetailsList = new ArrayList<>();
                            allFastDetailsListReverse = new ArrayList<>();
                            fastIdList = new ArrayList<>();
                            fastIdListReverse = new ArrayList<>();
                            // Each document fills both fast lists and both id lists in the same
                            // order, so index i in a fast list matches index i in its id list.
                            for (DocumentSnapshot documentSnapshot : task.getResult()) {
                                fastDetails oneFastDetails = Objects.requireNonNull(documentSnapshot.toObject(fastDetails.class));
                                // Documents with an empty TotalTime are left out of all four lists
                                // and out of the hour sum.
                                if (Utils.check_null_string(oneFastDetails.getTotalTime())) {
                                    String[] time_split = oneFastDetails.getTotalTime().split("\\.");
                                    // Only whole hours count: "12.30" and "5.05" add 12 + 5 = 17.
                                    total_hours_count = Integer.parseInt(time_split[0]) + total_hours_count;
                                    allFastDetailsList.add(oneFastDetails);
                                    allFastDetailsListReverse.add(oneFastDetails);
                                    fastIdList.add(documentSnapshot.getId());
                                    fastIdListReverse.add(documentSnapshot.getId());
                                }
                            }
                            // The hour sum is stored in the total_hours_count preference before
                            // the lists are handed to the App.
                            customSharedPreference.setintkeyvalue("total_hours_count", total_hours_count);
                            if (allFastDetailsList != null && !allFastDetailsList.isEmpty()) {
                                mApp.setAllFastDetailsList(allFastDetailsList);
                                // Reversing gives newest first, the order setData indexes with
                                // listPosition, while fastIdList stays ascending.
                                Collections.reverse(allFastDetailsListReverse);
                                Collections.reverse(fastIdListReverse);
                                mApp.setAllFastDetailsListReverse(allFastDetailsListReverse);
                                mApp.setFastIdList(fastIdList);
                                mApp.setFastIdListReverse(fastIdListReverse);
                                dismiss_dialog();
                                finish();//Finish Current Activity
                            } else {
                                // A result with no usable fasts still resets the App's caches to
                                // empty lists before finishing.
                                mApp.setAllFastDetailsList(new ArrayList<fastDetails>());
                                mApp.setAllFastDetailsListReverse(new ArrayList<fastDetails>() );
                                mApp.setFastIdList(new ArrayList<String>());
                                mApp.setFastIdListReverse(new ArrayList<String>());
                                dismiss_dialog();
                                finish();//Finish Current Activity
                            }
                        }else{
                            mApp.setAllFastDetailsList(new ArrayList<fastDetails>());
                            mApp.setAllFastDetailsListReverse(new ArrayList<fastDetails>() );
                            mApp.setFastIdList(new ArrayList<String>());
                            mApp.setFastIdListReverse(new ArrayList<String>());
                            dismiss_dialog();
                            finish();//Finish Current Activity
                        }
                    }
                }).addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        // A cancelled query is handled like a failure.
                        mApp.setAllFastDetailsList(new ArrayList<fastDetails>());
                        mApp.setAllFastDetailsListReverse(new ArrayList<fastDetails>() );
                        mApp.setFastIdList(new ArrayList<String>());
                        mApp.setFastIdListReverse(new ArrayList<String>());
                        dismiss_dialog();
                        finish();//Finish Current Activity
                    }
                });
            }
        } catch (Exception e) {
            // Errors thrown while building the query take the same clearing path.
            mApp.setAllFastDetailsList(new ArrayList<fastDetails>());
            mApp.setAllFastDetailsListReverse(new ArrayList<fastDetails>() );
            mApp.setFastIdList(new ArrayList<String>());
            mApp.setFastIdListReverse(new ArrayList<String>());
            dismiss_dialog();
            finish();//Finish Current Activity
        }
    }//getAllFastsData Method


    /*
     * =================================================================Mood Add function=====================================================================================
     * */

    /**
     * add values of mood
     */
    private void getMoodSnapShot() {
        // Draws whatever the graph list already holds before the listener's first event arrives.
        emojiGraph();
        try {
            // The first event delivers every existing mood as an ADDED change; later events carry
            // only what changed.
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("FastTracker").document(current_fast_id).collection("MoodTracker").addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
                    // On a listener error nothing is updated.
                    if (e != null) {
                        Log.w("TAG", "listen:error", e);
                        return;
                    }
                    // A new list for each event, so moodDetailsList holds only this event's
                    // changes while graphMoodDetailsList keeps accumulating.
                    moodDetailsList = new ArrayList<>();
                    // Collects this event's modified moods for graph_reload_data, which uses only
                    // the first element.
                    List<moodDetails> moodDetailsList_sing = new ArrayList<>();
                    for (DocumentChange dc : snapshots.getDocumentChanges()) {
                        switch (dc.getType()) {
                            case ADDED:
                                // withId copies the Firestore document id onto the model, since
                                // the stored id field is written empty.
                                moodDetails oneMood_ADDED = dc.getDocument().toObject(moodDetails.class).withId(dc.getDocument().getId());//Convert every data to moodDateils
                                moodDetailsList.add(oneMood_ADDED);
                                graphMoodDetailsList.add(oneMood_ADDED);
                                if (moodDetailsList != null && !moodDetailsList.isEmpty()) {
                                    // The adapter is given the list after each addition, so after
                                    // the loop it has every ADDED mood of the event.
                                    fastJournalAdapter.update(moodDetailsList);//Set data to adapter
                                }
                                break;
                            case MODIFIED:
                                moodDetails oneMood_MODIFIED = dc.getDocument().toObject(moodDetails.class).withId(dc.getDocument().getId());//Convert every data to moodDateils
                                // A modified mood is appended even when the same event already put
                                // it in moodDetailsList.
                                moodDetailsList.add(oneMood_MODIFIED);
                                moodDetailsList_sing.add(oneMood_MODIFIED);
                                if (moodDetailsList != null && !moodDetailsList.isEmpty()) {
                                    fastJournalAdapter.reload_data(moodDetailsList);//Set data to adapter
                                    // Replaces the graph entry that has the same id with the
                                    // modified mood, then redraws.
                                    graph_reload_data(moodDetailsList_sing);//Update Chart Data
                                }
                                break;
                            case REMOVED:
                                try{
                                // A removed mood leaves the adapter, the graph list and
                                // moodDetailsList, matched by document id.
                                fastJournalAdapter.delete_data(dc.getDocument().getId());
                                for (int i = 0; i < graphMoodDetailsList.size(); i++) {//loop for set value
                                    if (graphMoodDetailsList.get(i).getId().equals(dc.getDocument().getId())) {
                                        graphMoodDetailsList.remove(i);//remove data from graph list
                                    }
                                }
                                for (int i = 0; i < moodDetailsList.size(); i++) {//loop for set value
                                    if (moodDetailsList.get(i).getId().equals(dc.getDocument().getId())) {
                                        moodDetailsList.remove(i);//remove data from mood list
                                    }
                                }
                                // graph_reload_data compares ids against moodDetailsList's first
                                // element; when that list is empty the lookup throws inside its
                                // try and the chart is still redrawn.
                                graph_reload_data(moodDetailsList);//Set data to graph
                                }catch (Exception exe){}
                                break;
                        }
                    }
                    // After the event, the mood saved last (MoodTime matching last_mood_time)
                    // becomes current_mood_id so a save inside the window overwrites it; then the
                    // chart is redrawn.
                    if (moodDetailsList != null && !moodDetailsList.isEmpty()) {
                        for (int i = 0; i < moodDetailsList.size(); i++) {
                            if (Utils.df_2.format(moodDetailsList.get(i).getMoodTime()).equals(Pref.getkeyvalue("last_mood_time"))) {
                                current_mood_id = moodDetailsList.get(i).getId();
                                break;
                            }
                        }
                        emojiGraph();
                    } else if (graphMoodDetailsList.isEmpty()) {
                        // An event whose own change list ends up empty hides the chart only when
                        // no mood is left to draw.
                        moodLineChart.setVisibility(View.GONE);
                        txt_empty_message.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, this.getClass() + ": getMoodSnapShot Exception :" + e.getMessage());
        }
    }

    /**
     * Listens on the same MoodTracker collection but appends every change of every event to one
     * list, cleared only when this method is called, and uses it only to find current_mood_id.
     */
    private void getMoodData(final int days) {
        moodDetailsList = new ArrayList<>();
        FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection("FastTracker").document(current_fast_id).collection("MoodTracker").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("TAG", "listen:error", e);
                    return;
                }
                for (DocumentChange dc : snapshots.getDocumentChanges()) {
                    moodDetails oneMood = dc.getDocument().toObject(moodDetails.class).withId(dc.getDocument().getId());//Convert every data to moodDateils
                    moodDetailsList.add(oneMood);
                }
                if (moodDetailsList != null && !moodDetailsList.isEmpty()) {
                    for (int i = 0; i < moodDetailsList.size(); i++) {
                        if (Utils.df_2.format(moodDetailsList.get(i).getMoodTime()).equals(Pref.getkeyvalue("last_mood_time"))) {
                            current_mood_id = moodDetailsList.get(i).getId();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Resets the given model and the mood form: no emoji selected, seek bar at 0 and an empty
     * note. view_visibility with 0 leaves mood_type unchanged, so it keeps the last selection.
     */
    private void set_to_basic(moodDetails details) {
        details.setMoodType(0);
        details.setMoodTime(null);
        details.setMoodNote("");
        view_visibility(0, 0.0);
        seekBar.setProgress(0.0);
        edt_add_note.setText("");
    }

    /*
     * =================================================================set visibillty=====================================================================================
     * */

    /**
     * visible value
     *
     * @param view_number
     */

    private void view_visibility(int view_number, double active_seekbar_number) {
        // view_number 1 to 5 is the chosen emoji: its overlay view is hidden and its label shown,
        // the rest the other way round; 0 shows every overlay and hides every label. mood_type
        // becomes 6 minus the number, so emoji 2 gives 4.
        switch (view_number) {
            case 0:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.VISIBLE);
                tv_excited.setVisibility(View.GONE);
                tv_happy.setVisibility(View.GONE);
                tv_numb.setVisibility(View.GONE);
                tv_sad.setVisibility(View.GONE);
                tv_tired.setVisibility(View.GONE);
                break;
            case 1:
                mood_type = 5;//Check mood droppping value
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.VISIBLE);
                tv_excited.setVisibility(View.VISIBLE);
                tv_happy.setVisibility(View.GONE);
                tv_numb.setVisibility(View.GONE);
                tv_sad.setVisibility(View.GONE);
                tv_tired.setVisibility(View.GONE);
                // The bounce plays only for a value in [0.4, 0.41), the value the first emoji's
                // click passes; most drag positions fall outside these narrow bands.
                if (active_seekbar_number >= 0.4 && active_seekbar_number < 0.41)
                    Utils.BounceIt(iv_emoji_1, this);//start bounce animation
                break;
            case 2:
                mood_type = 4;//Check mood dropping value
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.VISIBLE);
                tv_excited.setVisibility(View.GONE);
                tv_happy.setVisibility(View.VISIBLE);
                tv_numb.setVisibility(View.GONE);
                tv_sad.setVisibility(View.GONE);
                tv_tired.setVisibility(View.GONE);
                if (active_seekbar_number >= 1.5 && active_seekbar_number < 1.51)
                    Utils.BounceIt(iv_emoji_2, this);//start bounce animation
                break;

            case 3:
                mood_type = 3;//Check mood dropping value
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.VISIBLE);
                tv_excited.setVisibility(View.GONE);
                tv_happy.setVisibility(View.GONE);
                tv_numb.setVisibility(View.VISIBLE);
                tv_sad.setVisibility(View.GONE);
                tv_tired.setVisibility(View.GONE);
                if (active_seekbar_number >= 2.5 && active_seekbar_number < 2.51)
                    Utils.BounceIt(iv_emoji_3, this);//start bounce animation
                break;
            case 4:
                mood_type = 2;//Check mood dropping value
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);
                view5.setVisibility(View.VISIBLE);
                tv_excited.setVisibility(View.GONE);
                tv_happy.setVisibility(View.GONE);
                tv_numb.setVisibility(View.GONE);
                tv_sad.setVisibility(View.VISIBLE);
                tv_tired.setVisibility(View.GONE);
                if (active_seekbar_number >= 3.5 && active_seekbar_number < 3.51)
                    Utils.BounceIt(iv_emoji_4, this);//start bounce animation
                break;
            case 5:
                mood_type = 1;//Mood dropping value
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.GONE);
                tv_excited.setVisibility(View.GONE);
                tv_happy.setVisibility(View.GONE);
                tv_numb.setVisibility(View.GONE);
                tv_sad.setVisibility(View.GONE);
                tv_tired.setVisibility(View.VISIBLE);
                if (active_seekbar_number >= 4.5 && active_seekbar_number < 4.51)
                    Utils.BounceIt(iv_emoji_5, this);//start bounce animation
            default:
                break;
        }
    }

    /*
     * =======================================================Mood Graph Method============================================
     * */

    /**
     * 'emojiGraph' draws the mood line chart from the graph mood list
     */

    private void emojiGraph() {
        // The chart is drawn only when the graph list has moods; otherwise it is hidden, the empty
        // message shown and old data cleared.
        if (graphMoodDetailsList.size() > 0) {
            moodLineChart.setVisibility(View.VISIBLE);
            txt_empty_message.setVisibility(View.GONE);
            ArrayList<String> xAXES = new ArrayList<>();//Get X axs values
            ArrayList<Entry> yAXESlogs = new ArrayList<>();//Get Y axs values
            // Utils.dateSorting runs before both loops, so the x labels and the y entries index
            // the list in the same order.
            Utils.dateSorting(graphMoodDetailsList);
            for (int i = 0; i < graphMoodDetailsList.size(); i++) {
                // Each point's x is its list index, labelled with its mood time through
                // Utils.df_1.
                xAXES.add(Utils.df_1.format(graphMoodDetailsList.get(i).getMoodTime()));//X axis label from mood time
            }
            for (int i = 0; i < graphMoodDetailsList.size(); i++) {
                // y is the mood type itself; type 1 carries drawable m5, 2 m4, 3 m3, 4 m2, and 5
                // or any other value m1.
                if (graphMoodDetailsList.get(i).getMoodType() == 1) {
                    yAXESlogs.add(new Entry(i, graphMoodDetailsList.get(i).getMoodType(), ContextCompat.getDrawable(getApplicationContext(), R.drawable.m5)));//Entry with mood icon
                } else if (graphMoodDetailsList.get(i).getMoodType() == 2) {
                    yAXESlogs.add(new Entry(i, graphMoodDetailsList.get(i).getMoodType(), ContextCompat.getDrawable(getApplicationContext(), R.drawable.m4)));//Entry with mood icon
                } else if (graphMoodDetailsList.get(i).getMoodType() == 3) {
                    yAXESlogs.add(new Entry(i, graphMoodDetailsList.get(i).getMoodType(), ContextCompat.getDrawable(getApplicationContext(), R.drawable.m3)));//Entry with mood icon
                } else if (graphMoodDetailsList.get(i).getMoodType() == 4) {
                    yAXESlogs.add(new Entry(i, graphMoodDetailsList.get(i).getMoodType(), ContextCompat.getDrawable(getApplicationContext(), R.drawable.m2)));//Entry with mood icon
                } else {
                    yAXESlogs.add(new Entry(i, graphMoodDetailsList.get(i).getMoodType(), ContextCompat.getDrawable(getApplicationContext(), R.drawable.m1)));//Entry with mood icon
                }
            }
            if (xAXES.size() > 0 && yAXESlogs.size() > 0) {
                LineDataSet lineDataSet1 = new LineDataSet(yAXESlogs, "Mood");
                // One green data set with value labels turned off; the chart's description text is
                // set to empty.
                lineDataSet1.setColor(Color.parseColor("#68C601"));//Set line color
                lineDataSet1.setDrawValues(false);
                Description description = new Description();//Create description method for set Null Text
                description.setText("");//Set Null Text
                moodLineChart.setDescription(description);//Set Description
                moodLineChart.getXAxis().setDrawGridLines(false);
                moodLineChart.getAxisLeft().setDrawGridLines(false);
                moodLineChart.getAxisRight().setDrawGridLines(false);
                moodLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                moodLineChart.setScaleMinima(1f, 0.5f);
                moodLineChart.zoom(-10f, 0f, 0f, 0f);

                // Granularity 1 keeps the x labels to whole indexes, one per entry, so labels stay
                // aligned with points.
                moodLineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAXES));//Set X AXS values
                moodLineChart.getXAxis().setGranularity(1f);
                moodLineChart.getXAxis().setDrawAxisLine(false);//Set X AXS Line details
                moodLineChart.getXAxis().setSpaceMax(0.5f);//Set X AXS Space details
                moodLineChart.getXAxis().setSpaceMin(0.5f);//Set X AXS Space details
                // The right axis is bounded to the data's range but then disabled, so only the
                // left axis shows labels.
                moodLineChart.getAxisRight().setAxisMinValue(lineDataSet1.getYMin()); // right-axis range follows the data set
                moodLineChart.getAxisRight().setAxisMaxValue(lineDataSet1.getYMax());
                moodLineChart.getAxisRight().setEnabled(false);

                YAxis leftyAxis = moodLineChart.getAxisLeft();//Declare Y AXS values
                // The left axis is fixed from 1 to 5 with five labels, so each mood type lines up
                // with one label from myAxisValueFormatter.
                leftyAxis.setLabelCount(5);//Number of line
                leftyAxis.setAxisMaxValue(5f);//Max Number of line
                leftyAxis.setAxisMinValue(1f);//Min Number of line
                leftyAxis.setTextSize(20f);//TextSize
                leftyAxis.setSpaceBottom(4f);//Bottom space
                leftyAxis.setSpaceTop(0f);//Top space
                leftyAxis.setValueFormatter(new myAxisValueFormatter());
                leftyAxis.setEnabled(true);
                leftyAxis.setDrawAxisLine(false);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(lineDataSet1);
                LineData data = new LineData(dataSets);
                moodLineChart.setData(data);
            } else {
                moodLineChart.setVisibility(View.GONE);
                txt_empty_message.setVisibility(View.VISIBLE);
            }
        } else {
            moodLineChart.setVisibility(View.GONE);
            txt_empty_message.setVisibility(View.VISIBLE);
            moodLineChart.clear();
        }
    }

    /**
     * Updates the graph list by id from the first element of the given list only, then redraws. An
     * empty list throws inside the try, which is caught, and the chart is still redrawn.
     */
    public void graph_reload_data(List<moodDetails> moodDetailsList) {
        try {
            for (int i = 0; i < graphMoodDetailsList.size(); i++) {//loop for set value
                if (graphMoodDetailsList.get(i).getId().equals(moodDetailsList.get(0).getId())) {
                    graphMoodDetailsList.set(i, moodDetailsList.get(0));
                }
            }
        } catch (Exception e) {

        }
        emojiGraph();//Set data to graph
    }

    @Override
    public void editData(moodDetails moodDetails) {
        // Called by the adapter for one row: opens a dialog seeded with that mood and writes the
        // result over the same MoodTracker document.
        try {
            Utils.convertLanguage(this);
            // The page's Save button is hidden while the dialog is open and again after an edit is
            // saved.
            tv_save.setVisibility(View.GONE);
            final Dialog editmoodDailog = new Dialog(this);
            editmoodDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            editmoodDailog.setContentView(R.layout.layout_edit_mood_details);
            Objects.requireNonNull(editmoodDailog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            editmoodDailog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The dialog is shown only while the activity is not finishing; its views are looked
            // up after setContentView.
            if(!isFinishing()) editmoodDailog.show();

            tv_edit_cancel = editmoodDailog.findViewById(R.id.tv_cancel);//TextView for Cancel
            tv_edit_save = editmoodDailog.findViewById(R.id.tv_save);//TextView for Save
            iv_edit_emoji_1 = editmoodDailog.findViewById(R.id.iv_emoji_1);//ImageView for Emoji 1 Image
            iv_edit_emoji_2 = editmoodDailog.findViewById(R.id.iv_emoji_2);//ImageView for Emoji 2 Image
            iv_edit_emoji_3 = editmoodDailog.findViewById(R.id.iv_emoji_3);//ImageView for Emoji 3 Image
            iv_edit_emoji_4 = editmoodDailog.findViewById(R.id.iv_emoji_4);//ImageView for Emoji 4 Image
            iv_edit_emoji_5 = editmoodDailog.findViewById(R.id.iv_emoji_5);//ImageView for Emoji 5 Image
            editview1 = editmoodDailog.findViewById(R.id.view1);//show view 1
            editview2 = editmoodDailog.findViewById(R.id.view2);//show view 2
            editview3 = editmoodDailog.findViewById(R.id.view3);//show view 3
            editview4 = editmoodDailog.findViewById(R.id.view4);//show view 4
            editview5 = editmoodDailog.findViewById(R.id.view5);//show view 5
            tv_edit_excited = editmoodDailog.findViewById(R.id.tv_excited);//show Emoji 1 Name in MOOD
            tv_edit_happy = editmoodDailog.findViewById(R.id.tv_happy);//show Emoji 2 Name in MOOD
            tv_edit_numb = editmoodDailog.findViewById(R.id.tv_numb);//show Emoji 3 Name in MOOD
            tv_edit_sad = editmoodDailog.findViewById(R.id.tv_sad);//show Emoji 4 Name in MOOD
            tv_edit_tired = editmoodDailog.findViewById(R.id.tv_tired);//show Emoji 5 Name in MOOD
            edt_edit_add_note = editmoodDailog.findViewById(R.id.edt_add_note);
            // Same 0 to 5 range as the page's seek bar.
            editSeekBar = editmoodDailog.findViewById(R.id.seekBar);//Set Seekbar Drag value
            editSeekBar.setAbsoluteMinMaxValue(0, 5);
            edit_mood_type = moodDetails.getMoodType();//Mood type
            // The original MoodTime is kept; the edit changes only the note and the type.
            edit_mood_time = moodDetails.getMoodTime();//Mood Time stamp
            // A note failing Utils.check_null_string is shown as empty.
            if (Utils.check_null_string(moodDetails.getMoodNote())) {//Mood node
                edit_mood_note = moodDetails.getMoodNote();
            } else {
                edit_mood_note = "";
            }
            edt_edit_add_note.setText(edit_mood_note);
            // Stored type to bar position: 1 to 4.5, 2 to 3.5, 3 to 2.5, 4 to 1.5, 5 to 0.4, the
            // same positions the page's emoji use. Any other type leaves the dialog with nothing
            // selected.
            switch (edit_mood_type) {
                case 1:
                    edit_mood_view_visibility(edit_mood_type, 4.5);
                    editSeekBar.setProgress(4.5);
                    break;
                case 2:
                    edit_mood_view_visibility(edit_mood_type, 3.5);
                    editSeekBar.setProgress(3.5);
                    break;
                case 3:
                    edit_mood_view_visibility(edit_mood_type, 2.5);
                    editSeekBar.setProgress(2.5);
                    break;
                case 4:
                    edit_mood_view_visibility(edit_mood_type, 1.5);
                    editSeekBar.setProgress(1.5);
                    break;
                case 5:
                    edit_mood_view_visibility(edit_mood_type, 0.4);
                    editSeekBar.setProgress(0.4);
                    break;
            }
            // Each edit emoji sets the type through edit_mood_view_visibility and moves the bar to
            // a position that maps back to that type; the first emoji gives type 5 at 0.4.
            iv_edit_emoji_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edit_mood_view_visibility(5, 4.5);
                    editSeekBar.setProgress(0.4);
                }
            });
            iv_edit_emoji_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edit_mood_view_visibility(4, 3.5);
                    editSeekBar.setProgress(1.5);
                }
            });
            iv_edit_emoji_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edit_mood_view_visibility(3, 2.5);
                    editSeekBar.setProgress(2.5);
                }
            });
            iv_edit_emoji_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edit_mood_view_visibility(2, 1.5);
                    editSeekBar.setProgress(3.5);
                }
            });
            iv_edit_emoji_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edit_mood_view_visibility(1, 0.4);
                    editSeekBar.setProgress(5);
                }
            });
            // Saving writes the note, the original MoodTime and the chosen type over the whole
            // document; the listener's MODIFIED event then updates the list and the chart.
            tv_edit_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.check_null_string(edt_edit_add_note.getText().toString())) {
                        edit_mood_note = edt_edit_add_note.getText().toString();
                    } else {
                        edit_mood_note = "";
                    }
                    tv_save.setVisibility(View.GONE);
                    Map<String, Object> moodDaraMap = new HashMap<String, Object>();
                    moodDaraMap.put("id", "");
                    moodDaraMap.put("MoodNote", edit_mood_note);
                    moodDaraMap.put("MoodTime", moodDetails.getMoodTime());
                    moodDaraMap.put("MoodType", edit_mood_type);
                    final moodDetails mood = new moodDetails();
                    mood.setMoodNote(edit_mood_note);
                    mood.setMoodTime(moodDetails.getMoodTime());
                    mood.setMoodType(edit_mood_type);
                    // Without a signed-in user or a document id nothing is written and the dialog
                    // stays open.
                    if (FirebaseAuth.getInstance().getCurrentUser() != null && Utils.check_null_string(moodDetails.getId())) {
                        FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                .collection("FastTracker").document(current_fast_id)
                                .collection("MoodTracker").document(moodDetails.getId()).set(moodDaraMap);
                        // set_to_basic clears the new local model and also resets the page's mood
                        // form.
                        set_to_basic(mood);
                        editmoodDailog.dismiss();

                    }
                }
            });
            tv_edit_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editmoodDailog.dismiss();
                }
            });
            // The bands mirror the page's seek bar but pass 5 for (0,1] down to 1 above 4, because
            // edit_mood_view_visibility takes the mood type rather than the emoji position.
            editSeekBar.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onOnSeekBarValueChange(StartPointSeekBar bar, double currentValue) {
                    if (currentValue == 0) {
                        edit_mood_view_visibility(0, currentValue);
                    } else if (currentValue > 0.0 && currentValue <= 1.0) {
                        edit_mood_view_visibility(5, currentValue);
                    } else if (currentValue > 1.0 && currentValue <= 2.0) {
                        edit_mood_view_visibility(4, currentValue);
                    } else if (currentValue > 2.0 && currentValue <= 3.0) {
                        edit_mood_view_visibility(3, currentValue);
                    } else if (currentValue > 3.0 && currentValue <= 4.0) {
                        edit_mood_view_visibility(2, currentValue);
                    } else {
                        edit_mood_view_visibility(1, currentValue);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void deleteData(moodDetails moodDetails) {
        try {
            if (FirebaseAuth.getInstance().getCurrentUser() != null && Utils.check_null_string(moodDetails.getId())) {
                FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection("FastTracker").document(current_fast_id)
                        .collection("MoodTracker").document(moodDetails.getId()).delete() ;
            }
        }catch (Exception e){

        }
    }

    /*
     * =================================================================Mood Add function=====================================================================================
     * */

    /**
     * change value
     *
     * @param view_number
     * @param active_seekbar_number
     */
    private void edit_mood_view_visibility(int view_number, double active_seekbar_number) {
        // Takes a mood type: 1 to 5 sets edit_mood_type to it and highlights emoji 6 minus the
        // type, so type 5 hides editview1 and shows the first label; 0 clears the selection
        // without changing edit_mood_type.
        switch (view_number) {
            case 0:
                editview1.setVisibility(View.VISIBLE);
                editview2.setVisibility(View.VISIBLE);
                editview3.setVisibility(View.VISIBLE);
                editview4.setVisibility(View.VISIBLE);
                editview5.setVisibility(View.VISIBLE);
                tv_edit_excited.setVisibility(View.GONE);
                tv_edit_happy.setVisibility(View.GONE);
                tv_edit_numb.setVisibility(View.GONE);
                tv_edit_sad.setVisibility(View.GONE);
                tv_edit_tired.setVisibility(View.GONE);
                break;
            case 1:
                edit_mood_type = 1;//Mood dropping value
                editview1.setVisibility(View.VISIBLE);
                editview2.setVisibility(View.VISIBLE);
                editview3.setVisibility(View.VISIBLE);
                editview4.setVisibility(View.VISIBLE);
                editview5.setVisibility(View.GONE);
                tv_edit_excited.setVisibility(View.GONE);
                tv_edit_happy.setVisibility(View.GONE);
                tv_edit_numb.setVisibility(View.GONE);
                tv_edit_sad.setVisibility(View.GONE);
                tv_edit_tired.setVisibility(View.VISIBLE);
                // The bounce plays only when the passed value lies within 0.01 above the tested
                // point.
                if (active_seekbar_number >= 0.4 && active_seekbar_number < 0.41)
                    Utils.BounceIt(iv_edit_emoji_1, this);//start bounce animation
                break;
            case 2:
                edit_mood_type = 2;//Check mood dropping value
                editview1.setVisibility(View.VISIBLE);
                editview2.setVisibility(View.VISIBLE);
                editview3.setVisibility(View.VISIBLE);
                editview4.setVisibility(View.GONE);
                editview5.setVisibility(View.VISIBLE);
                tv_edit_excited.setVisibility(View.GONE);
                tv_edit_happy.setVisibility(View.GONE);
                tv_edit_numb.setVisibility(View.GONE);
                tv_edit_sad.setVisibility(View.VISIBLE);
                tv_edit_tired.setVisibility(View.GONE);
                if (active_seekbar_number >= 1.5 && active_seekbar_number < 1.51)
                    Utils.BounceIt(iv_edit_emoji_2, this);//start bounce animation
                break;

            case 3:
                edit_mood_type = 3;//Check mood dropping value
                editview1.setVisibility(View.VISIBLE);
                editview2.setVisibility(View.VISIBLE);
                editview3.setVisibility(View.GONE);
                editview4.setVisibility(View.VISIBLE);
                editview5.setVisibility(View.VISIBLE);
                tv_edit_excited.setVisibility(View.GONE);
                tv_edit_happy.setVisibility(View.GONE);
                tv_edit_numb.setVisibility(View.VISIBLE);
                tv_edit_sad.setVisibility(View.GONE);
                tv_edit_tired.setVisibility(View.GONE);
                if (active_seekbar_number >= 2.5 && active_seekbar_number < 2.51)
                    Utils.BounceIt(iv_edit_emoji_3, this);//start bounce animation
                break;
            case 4:
                edit_mood_type = 4;//Check mood dropping value
                editview1.setVisibility(View.VISIBLE);
                editview2.setVisibility(View.GONE);
                editview3.setVisibility(View.VISIBLE);
                editview4.setVisibility(View.VISIBLE);
                editview5.setVisibility(View.VISIBLE);
                tv_edit_excited.setVisibility(View.GONE);
                tv_edit_happy.setVisibility(View.VISIBLE);
                tv_edit_numb.setVisibility(View.GONE);
                tv_edit_sad.setVisibility(View.GONE);
                tv_edit_tired.setVisibility(View.GONE);
                if (active_seekbar_number >= 3.5 && active_seekbar_number < 3.51)
                    Utils.BounceIt(iv_edit_emoji_4, this);//start bounce animation
                break;
            case 5:
                edit_mood_type = 5;//Check mood dropping value
                editview1.setVisibility(View.GONE);
                editview2.setVisibility(View.VISIBLE);
                editview3.setVisibility(View.VISIBLE);
                editview4.setVisibility(View.VISIBLE);
                editview5.setVisibility(View.VISIBLE);
                tv_edit_excited.setVisibility(View.VISIBLE);
                tv_edit_happy.setVisibility(View.GONE);
                tv_edit_numb.setVisibility(View.GONE);
                tv_edit_sad.setVisibility(View.GONE);
                tv_edit_tired.setVisibility(View.GONE);
                if (active_seekbar_number >= 4.5 && active_seekbar_number < 4.51)
                    Utils.BounceIt(iv_edit_emoji_5, this);//start bounce animation
            default:
                break;
        }
    }


    /*
     * =================================================================Loader Method===============================================================================================================
     * */

    /**
     * Function to run Loader
     */

    private void loader() {
        // Builds a new dialog on each call and keeps it in loader_dialog for dismiss_dialog.
        loader_dialog = new Dialog(moodJourneyActivity.this);
        loader_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loader_dialog.setContentView(R.layout.loader);
        loader_dialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(loader_dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        loader_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loader_dialog.show();
        // The key listener consumes back presses and outside taps are turned off, so the loader
        // closes only when code dismisses it.
        loader_dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode==KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * Turns left-axis values into emoji labels by range: [0.5, 1.6], (1.6, 2.4], (2.4, 3.2], (3.2,
     * 4.0], and everything else, including 5 and values below 0.5. With labels at 1 to 5, each
     * mood type gets its own label.
     */
    private static class myAxisValueFormatter implements IAxisValueFormatter {
        public myAxisValueFormatter() {

        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (value >= 0.5f && value <= 1.6f) {
                return Utils.addEmoji(128553);
            } else if (value > 1.6f && value <= 2.4f) {
                return Utils.addEmoji(128532);
            } else if (value > 2.4f && value <= 3.2f) {
                return Utils.addEmoji(128528);
            } else if (value > 3.2f && value <= 4.0f) {
                return Utils.addEmoji(128578);
            } else {
                return Utils.addEmoji(129321);
            }
        }
    }


}//Main Class
