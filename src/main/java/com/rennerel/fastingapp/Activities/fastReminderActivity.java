/*
 * Turns the pickers and weekday toggles into concrete due times, writes each one as a Firestore
 * reminder document, schedules a matching weekly alarm keyed by its request code, and then queries
 * the collection again to refresh the list. List rows call back through ClickNext (the switch) and
 * the swipe helper (delete). Both use the document id from withId and the stored request code to
 * reach the same document and the same alarm. selectedDays, layout_days and tv_days share one
 * index order, Monday to Sunday, matching WEEKDAYS. Every Firestore path goes through
 * remindersCollection, and each caller first checks that a user is signed in.
 */
package com.rennerel.fastingapp.Activities;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Adapters.SwipeHelper;
import com.rennerel.fastingapp.Adapters.regular_reminder_adapter;
import com.rennerel.fastingapp.DataModels.reminderDetails;
import com.rennerel.fastingapp.Interfaces.RecyclerOnclick;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.AlarmReceiver2;
import com.rennerel.fastingapp.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Weekly fast reminders: the user picks a time (hour, minute, AM/PM) and the weekdays it repeats
 * on; Save stores one reminder per chosen day in User_Data/{uid}/Reminders (reminderType
 * "regular", reminderDate the next time it falls due, requestCode of its alarm), which is where the
 * clock's getReminders reads them. Each reminder repeats every 7 days through AlarmReceiver2. The
 * list below shows the saved reminders; a row's switch turns that reminder's alarm on or off, and
 * a row swiped left can be deleted.
 */
@SuppressLint("SimpleDateFormat")
public class fastReminderActivity extends AppCompatActivity implements RecyclerOnclick {

    /**
     * Tag written on every reminder saved here and the only value getReminders queries for, so
     * reminders of other types in the same collection never appear in this list.
     */
    private static final String REMINDER_TYPE = "regular";
    /**
     * Index i names the same day as selectedDays[i], layout_days[i] and tv_days[i]; the values are
     * Calendar constants (Sunday is 1), so the index is not itself a Calendar day number.
     */
    private static final int[] WEEKDAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    private Context context;
    private TextView tv_save, tv_cancel;
    private NumberPicker numberPickerHours, numberPickerMinutes, numberPickerAmPm;
    private LinearLayout[] layout_days;
    private TextView[] tv_days;
    /**
     * One flag per weekday in WEEKDAYS order; all start false, and saveReminders clears them again
     * after writing.
     */
    private final boolean[] selectedDays = new boolean[7];
    private RecyclerView rv_regular_reminder;
    private RelativeLayout layout_reminder_list;
    private LinearLayout layout_no_reminder;
    private regular_reminder_adapter adapter;
    /**
     * Bold face marks a selected weekday and the book face an unselected one; both are loaded in
     * initialization, before setDayStyle first runs.
     */
    private Typeface selected_text, unselected_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_fast_reminder);
        initialization();
        findView();
        setData();
        // Runs after setData because both its callback and its no-user branch write into the
        // adapter created there.
        getReminders();
    }

    private void initialization() {
        context = this;
        selected_text = ResourcesCompat.getFont(this, R.font.gothambold);
        unselected_text = ResourcesCompat.getFont(this, R.font.gothambook);
    }

    private void findView() {
        tv_save = findViewById(R.id.tv_save);
        tv_cancel = findViewById(R.id.tv_cancel);
        numberPickerHours = findViewById(R.id.numberPickerHours);
        numberPickerMinutes = findViewById(R.id.numberPickerMinutes);
        numberPickerAmPm = findViewById(R.id.numberPickerAmPm);
        layout_days = new LinearLayout[]{findViewById(R.id.layout_monday), findViewById(R.id.layout_tuesday), findViewById(R.id.layout_wednesday),
                findViewById(R.id.layout_thursday), findViewById(R.id.layout_friday), findViewById(R.id.layout_saturday), findViewById(R.id.layout_sunday)};
        tv_days = new TextView[]{findViewById(R.id.tv_monday), findViewById(R.id.tv_tuesday), findViewById(R.id.tv_wednesday),
                findViewById(R.id.tv_thursday), findViewById(R.id.tv_friday), findViewById(R.id.tv_saturday), findViewById(R.id.tv_sunday)};
        rv_regular_reminder = findViewById(R.id.rv_regular_reminder);
        layout_reminder_list = findViewById(R.id.layout_reminder_list);
        layout_no_reminder = findViewById(R.id.layout_no_reminder);
    }

    private void setData() {
        try {
            Utils.set_statusBarColor(this, R.color.colorPrimary);

            // The pickers start at the current time.
            Calendar now = Calendar.getInstance();
            numberPickerHours.setMinValue(1);
            numberPickerHours.setMaxValue(12);
            // Calendar.HOUR runs 0 to 11 with 0 meaning twelve, while the picker runs 1 to 12; for
            // example 00:30 reads HOUR 0 and shows 12 with AM.
            numberPickerHours.setValue(now.get(Calendar.HOUR) == 0 ? 12 : now.get(Calendar.HOUR));
            numberPickerMinutes.setMinValue(0);
            numberPickerMinutes.setMaxValue(59);
            numberPickerMinutes.setFormatter(value -> String.format("%02d", value));
            numberPickerMinutes.setValue(now.get(Calendar.MINUTE));
            numberPickerAmPm.setMinValue(0);
            numberPickerAmPm.setMaxValue(1);
            numberPickerAmPm.setDisplayedValues(new String[]{"AM", "PM"});
            // AM_PM is 0 for AM and 1 for PM, the same indexes as the displayed values above, so
            // the value passes straight through.
            numberPickerAmPm.setValue(now.get(Calendar.AM_PM));

            for (int i = 0; i < layout_days.length; i++) {
                final int day = i;
                // Paints each day in its starting, unselected style; the click below flips only
                // that day's flag and repaints only that day.
                setDayStyle(day);
                layout_days[i].setOnClickListener(v -> {
                    selectedDays[day] = !selectedDays[day];
                    setDayStyle(day);
                });
            }

            adapter = new regular_reminder_adapter(context, this);
            // The list starts empty and is filled when the getReminders query returns.
            adapter.updateData(new ArrayList<>());
            rv_regular_reminder.setLayoutManager(new LinearLayoutManager(context));
            rv_regular_reminder.setAdapter(adapter);
            // A row swiped left shows Delete, which removes that reminder and its alarm.
            new SwipeHelper(this, rv_regular_reminder) {
                @Override
                public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<SwipeHelper.UnderlayButton> underlayButtons) {
                    underlayButtons.add(new SwipeHelper.UnderlayButton(getString(R.string.delete), 0, Color.parseColor("#FE5656"),
                            pos -> deleteReminder(adapter.getAllReminderList().get(pos))));
                }
            };

            tv_cancel.setOnClickListener(v -> finish());
            tv_save.setOnClickListener(v -> saveReminders());
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : setData Exception : " + e.getMessage());
        }
    }

    private void setDayStyle(int day) {
        tv_days[day].setTextColor(selectedDays[day] ? ContextCompat.getColor(context, R.color.colorPrimary) : Color.parseColor("#212121"));
        tv_days[day].setTypeface(selectedDays[day] ? selected_text : unselected_text);
    }

    /**
     * The next time the picked hour and minute fall on the given weekday, from now on.
     */
    private Calendar nextReminderTime(int weekday) {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK is resolved within the current week, which can land up to six days before
        // today; the loop below then steps forward until the time is ahead.
        calendar.set(Calendar.DAY_OF_WEEK, weekday);
        // Picker hour 12 becomes 0 through % 12, and PM adds 12: 12 AM gives 0, 12 PM gives 12, 7
        // PM gives 19.
        calendar.set(Calendar.HOUR_OF_DAY, numberPickerHours.getValue() % 12 + (numberPickerAmPm.getValue() == 1 ? 12 : 0));
        calendar.set(Calendar.MINUTE, numberPickerMinutes.getValue());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: on Wednesday at 10:00 with Monday 09:00 picked, the set lands on this week's
        // Monday, already past, and one 7-day step gives next Monday 09:00.
        while (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 7);
        }
        return calendar;
    }

    /**
     * One reminder per selected weekday; with no weekday selected, one for the next time the
     * picked time comes (today or tomorrow). The alarm request code is the reminder's time in
     * minutes, so the same weekday and time always share one alarm.
     */
    private void saveReminders() {
        try {
            // With no user signed in nothing is written and the day selection is kept, since
            // remindersCollection needs the user's uid.
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                return;
            }
            List<Calendar> times = new ArrayList<>();
            for (int i = 0; i < WEEKDAYS.length; i++) {
                if (selectedDays[i]) {
                    times.add(nextReminderTime(WEEKDAYS[i]));
                }
            }
            if (times.isEmpty()) {
                Calendar next = nextReminderTime(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
                // Today's weekday gives today if the time is still ahead, else the same time a
                // week later, and taking 6 days off that gives tomorrow. Example: on Wednesday at
                // 10:00 with 09:00 picked, next Wednesday 09:00 is more than a day away, so it
                // becomes Thursday 09:00; with 11:00 picked it stays today.
                if (next.getTimeInMillis() - System.currentTimeMillis() > AlarmManager.INTERVAL_DAY) {
                    next.add(Calendar.DAY_OF_YEAR, -6);
                }
                times.add(next);
            }

            for (Calendar time : times) {
                reminderDetails reminder = new reminderDetails();
                reminder.setReminderType(REMINDER_TYPE);
                reminder.setReminderDate(time.getTime());
                reminder.setReminderOn(true);
                // Minutes since the epoch, reduced to fit an int. The code is stored with the
                // reminder so that later toggles and deletes rebuild the same PendingIntent. Two
                // reminders due at the same minute get the same code, and the later alarm replaces
                // the earlier one.
                reminder.setRequestCode((int) (time.getTimeInMillis() / 60000 % Integer.MAX_VALUE));
                // document() with no id creates a new auto id, so each save adds documents and
                // overwrites none; the write is not awaited before the alarm is set.
                remindersCollection().document().set(reminder);
                setAlarm(reminder);
            }

            // Clears the day choice so the next save starts with no days selected.
            for (int i = 0; i < selectedDays.length; i++) {
                selectedDays[i] = false;
                setDayStyle(i);
            }
            getReminders();
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : saveReminders Exception : " + e.getMessage());
        }
    }

    private CollectionReference remindersCollection() {
        // Precondition: a user is signed in, because getCurrentUser() is dereferenced here; every
        // caller in this class checks that first.
        return FirebaseFirestore.getInstance().collection("User_Data")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .collection("Reminders");
    }

    /**
     * Lists this screen's reminders (the alternate-day plan keeps its own in the same collection),
     * earliest first.
     */
    private void getReminders() {
        try {
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                showList(new ArrayList<>());
                return;
            }
            // A one-time read, not a listener, so later changes to the collection show only after
            // another call.
            remindersCollection().whereEqualTo("reminderType", REMINDER_TYPE).get()
                    .addOnCompleteListener(task -> {
                        List<reminderDetails> reminderList = new ArrayList<>();
                        // A failed query ends with an empty list, which shows the no-reminder
                        // layout.
                        if (task.isSuccessful() && task.getResult() != null) {
                            for (DocumentSnapshot snapshot : task.getResult().getDocuments()) {
                                reminderDetails reminder = snapshot.toObject(reminderDetails.class);
                                // Documents that fail to map or have no date are dropped, which
                                // keeps the sort below from comparing a null date.
                                if (reminder != null && reminder.getReminderDate() != null) {
                                    // withId keeps the document id so that ClickNext and
                                    // deleteReminder can reach the same document later.
                                    reminderList.add(reminder.withId(snapshot.getId()));
                                }
                            }
                        }
                        Collections.sort(reminderList, (r1, r2) -> r1.getReminderDate().compareTo(r2.getReminderDate()));
                        showList(reminderList);
                    });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : getReminders Exception : " + e.getMessage());
        }
    }

    private void showList(List<reminderDetails> reminderList) {
        adapter.updateData(reminderList);
        adapter.notifyDataSetChanged();
        // Exactly one of the list and the empty-state layout is visible.
        layout_reminder_list.setVisibility(reminderList.isEmpty() ? View.GONE : View.VISIBLE);
        layout_no_reminder.setVisibility(reminderList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A row's switch: stores the new state and sets or cancels that reminder's alarm.
     */
    @Override
    public void ClickNext(boolean isChecked, reminderDetails reminderDetails) {
        try {
            // The in-memory reminder changes whether or not a user is signed in; only the
            // Firestore update depends on sign-in and a known id.
            reminderDetails.setReminderOn(isChecked);
            if (FirebaseAuth.getInstance().getCurrentUser() != null && reminderDetails.getId() != null) {
                DocumentReference document = remindersCollection().document(reminderDetails.getId());
                document.update("reminderOn", isChecked);
            }
            if (isChecked) {
                // Switching on reschedules from the stored date, which setAlarm moves past now;
                // switching off cancels by request code alone.
                setAlarm(reminderDetails);
            } else {
                cancelAlarm(reminderDetails.getRequestCode());
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : ClickNext Exception : " + e.getMessage());
        }
    }

    /**
     * Repeats every 7 days from the reminder's next due time. AlarmReceiver2 posts the
     * notification when its "requestTime" extra parses as "dd/MM/yyyy hh:mm:ss a".
     */
    private void setAlarm(reminderDetails reminder) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(reminder.getReminderDate());
        // A stored date already passed, such as a reminder switched back on weeks later, is moved
        // on in whole weeks, so the first trigger is in the future and keeps its weekday and time.
        while (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 7);
        }
        Intent intent = new Intent(context, AlarmReceiver2.class);
        // The extra holds the first trigger time and stays the same for every weekly repeat of
        // this PendingIntent.
        intent.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar.getTime()));
        // The request code identifies this alarm; FLAG_UPDATE_CURRENT refreshes the extra when a
        // PendingIntent with the same code already exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminder.getRequestCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at the wall-clock time; the interval is seven days in
        // milliseconds.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
    }

    private void deleteReminder(reminderDetails reminder) {
        try {
            // The alarm is cancelled first, even when the document cannot be deleted for lack of a
            // user or id.
            cancelAlarm(reminder.getRequestCode());
            if (FirebaseAuth.getInstance().getCurrentUser() != null && reminder.getId() != null) {
                remindersCollection().document(reminder.getId()).delete();
            }
            // The list is redrawn from the adapter's own list rather than by a new query.
            adapter.updateAllData(Collections.singletonList(reminder));
            showList(adapter.getAllReminderList());
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : deleteReminder Exception : " + e.getMessage());
        }
    }

    private void cancelAlarm(int requestCode) {
        // Android ignores extras when matching PendingIntents, so this bare intent with the same
        // receiver and request code finds the alarm set in setAlarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, new Intent(context, AlarmReceiver2.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
    }
}
