/*
 * Runs the water reminder screen, which lists default water reminders and the user's own water
 * reminders from ReminderDatabase. A switch stores the "water_complete" preference. Either add
 * control opens a time picker; the chosen time becomes a new Reminder row, gets an alarm aimed at
 * WaterAlarmReceiver, and the custom list is reloaded. The shared calendar field carries the
 * picked time from open_calandar into insert_water_reminder. Swiping a custom reminder offers a
 * delete button that removes its row and its list entry.
 */
package com.rennerel.fastingapp.Reminder_view;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.Adapters.SwipeHelper;
import com.rennerel.fastingapp.DataModels.Reminder;
import com.rennerel.fastingapp.Database.ReminderDatabase;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Reminder_view.Reminder_Adapter.DefaultReminderAdapter;
import com.rennerel.fastingapp.Reminder_view.Reminder_Adapter.WaterReminderAdapter;
import com.rennerel.fastingapp.Utils.AlarmUtil;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Reminder_water extends AppCompatActivity {
    private RecyclerView custome_reminder_rv,default_reminder_rv;
    private Switch switch_complete_water;
    private RelativeLayout rl_add;
    private TextView txt_add,txt_cancel;
    private ReminderDatabase database;
    /**
     * Each reload replaces this list, and the swipe callback indexes into it by adapter position,
     * so it must stay the same data the adapter shows.
     */
    private List<Reminder> custome_water_reminder_list = new ArrayList<>();
    private List<Reminder> default_water_reminder_list = new ArrayList<>();
    private WaterReminderAdapter baseAdapter;
    /**
     * Set when the picker opens and changed by onTimeSet; insert_water_reminder reads it for both
     * the stored date string and the alarm time.
     */
    private Calendar calendar;
    private DefaultReminderAdapter defaultReminderAdapter;
    private CustomSharedPreference Pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Pref=new CustomSharedPreference(this);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_reminder_water);

        Init();

        //toggle the water complete setting
        switch_complete_water.setOnCheckedChangeListener((compoundButton, b) -> {
            // Saved under the "water_complete" key on every toggle; Init sets the switch from
            // Utils.water_complete before this listener is attached.
            if (b) {
                Utils.sharedPreferences_editer(Reminder_water.this).putBoolean("water_complete", true).apply();
            } else {
                Utils.sharedPreferences_editer(Reminder_water.this).putBoolean("water_complete", false).apply();
            }
        });

        //add button using Add text
        txt_add.setOnClickListener(view -> open_calandar());

        //add button using Image
        rl_add.setOnClickListener(view -> open_calandar());

        //cancel
        txt_cancel.setOnClickListener(view -> finish());

        //window status bar color change
        Utils.set_statusBarColor(this, R.color.color_skyblue);
    }

    private void open_calandar() {
        // A fresh instance makes the picker open on the current hour and minute.
        calendar = Calendar.getInstance();

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.timer_dialog,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);

                        // If the picked time has passed today, it rolls to tomorrow: at 21:30,
                        // picking 07:00 gives tomorrow 07:00. Picking the current minute also
                        // rolls over, because calendar keeps the seconds and milliseconds from
                        // when the picker opened, which are earlier than now.
                        if (calendar.getTime().before(Calendar.getInstance().getTime())) {
                            calendar.add(Calendar.DATE, 1);
                        }
                        //insert new notification
                        Log.d("timeReminder", "onTimeSet: " + calendar.getTime());
                        insert_water_reminder();

                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(this));
        // The picker follows the device's 12- or 24-hour setting.
        timePickerDialog.show();
    }

    /**
     * Any exception from view lookup or database access is caught and only logged, so the screen
     * still opens.
     */
    private void Init() {
        try {
            //rv
            custome_reminder_rv = findViewById(R.id.custome_reminder_rv);

            //rv
            default_reminder_rv = findViewById(R.id.default_reminder_rv);

            //water complete (switch
            switch_complete_water = findViewById(R.id.switch_complete_water);

            //add button using Image
            rl_add = findViewById(R.id.rl_add);

            //cancel
            txt_cancel = findViewById(R.id.txt_cancel);

            //add button using Add text
            txt_add = findViewById(R.id.txt_add);

            custome_water_reminder_list=new ArrayList<>();
            database = ReminderDatabase.getInstance(this);

            // This runs before onCreate attaches the switch listener, so restoring the state does
            // not write the preference again.
            if (Utils.water_complete(this)) {
                switch_complete_water.setChecked(true);
            } else {
                switch_complete_water.setChecked(false);
            }

            // Default reminders load only here and are not reloaded after a custom reminder is
            // added.
            default_water_reminder_list=database.getdefault_water_NotificationList();
            defaultReminderAdapter=new DefaultReminderAdapter(this);
            LinearLayoutManager linearlayoutManager_default = new LinearLayoutManager(this);
            default_reminder_rv.setLayoutManager(linearlayoutManager_default);
            default_reminder_rv.setAdapter(defaultReminderAdapter);
            default_reminder_rv.setHasFixedSize(true);
            defaultReminderAdapter.updateData(default_water_reminder_list);


            // The adapter must be attached before get_custome_notification, which pushes data into
            // baseAdapter.
            baseAdapter=new WaterReminderAdapter(this);
            LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this);
            custome_reminder_rv.setLayoutManager(linearlayoutManager);
            custome_reminder_rv.setAdapter(baseAdapter);
            custome_reminder_rv.setHasFixedSize(true);

            //get custome water notification
            get_custome_notification();

            //set swipe
            setSwipe_delete();

        }catch (Exception e){
            Log.d(Utils.TAG, ": Init  Exception"+ custome_water_reminder_list.size());
        }
    }

    /**
     * Replaces the field with a fresh database query and hands it to the adapter.
     */
    private void get_custome_notification() {
        try {
            // If the query throws, the field stays this empty list, so the catch logs a size of 0.
            custome_water_reminder_list=new ArrayList<>();
            custome_water_reminder_list = database.getcustome_water_NotificationList();
            baseAdapter.updateData(custome_water_reminder_list);
            Log.d(Utils.TAG, ": get_custom_notification "+ custome_water_reminder_list.size());

        }catch (Exception e){
            Log.d(Utils.TAG, ": get_custom_notification  Exception"+custome_water_reminder_list.size());
        }

    }

    /**
     * The new id is the last stored notification id plus one (last 7 gives 8), and the same id is
     * passed to AlarmUtil.setAlarm.
     */
    private void insert_water_reminder() {
        //log analytics event
        Utils.analytics(Reminder_water.this,"water_reminder");

        // This local instance hides the field and is closed once the row is written.
        ReminderDatabase database = ReminderDatabase.getInstance(Reminder_water.this);
        int id_insert = database.getLastNotificationId();
        id_insert++;

        //set data
        Reminder reminder = new Reminder().setId(id_insert)
                .setTitle(getString(R.string.str_drink_title))
                .setType(String.valueOf("2"))
                .setDateAndTime(DateAndTimeUtil.toStringDateAndTime(calendar))
                .setRepeatType(1)
                .setForeverState((Boolean.toString(true)))
                .setInterval(1);

        database.addNotification(reminder);

        database.close();

        Intent alarmIntent = new Intent(this, WaterAlarmReceiver.class);

        // Seconds are zeroed only for the alarm; the stored date string was built before this.
        calendar.set(Calendar.SECOND, 0);
        AlarmUtil.setAlarm(this, alarmIntent, reminder.getId(), calendar);

        // Reloads the custom list so the new reminder appears.
        get_custome_notification();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Builds a SwipeHelper for the custom list whose only underlay button is delete.
     */
    public SwipeHelper setSwipe_delete() {
        return new SwipeHelper(this,custome_reminder_rv) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {

                // No button is offered while the custom list is empty.
                if (!custome_water_reminder_list.isEmpty()) {
                    underlayButtons.add(new SwipeHelper.UnderlayButton(
                            Reminder_water.this.getResources().getString(R.string.delete),
                            0,
                            Color.parseColor("#FF5E49"),
                            pos -> {

                                //delete from database
                                ReminderDatabase reminderDatabase = ReminderDatabase.getInstance(Reminder_water.this);


                                //delete by id
                                reminderDatabase.deleteRecord(String.valueOf(custome_water_reminder_list.get(pos).getId()));
                                reminderDatabase.close();
                                custome_water_reminder_list.remove(pos);
                                baseAdapter.updateData(custome_water_reminder_list);


                            }));
                }

            }
        };
    }
}
