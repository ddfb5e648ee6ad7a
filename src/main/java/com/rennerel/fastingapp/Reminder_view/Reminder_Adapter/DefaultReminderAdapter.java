/*
 * Shows a list of reminders as rows, each with its time in 12-hour form and a switch for its
 * forever state. updateData supplies the list, and binding colours the time black when the state
 * is on and grey when it is off. Flipping a switch recolours the row at once. update_switch then
 * stores the new state through ReminderDatabase and passes the reminder's id and time, with a
 * WaterAlarmReceiver intent, to AlarmUtil.setAlarm.
 */
package com.rennerel.fastingapp.Reminder_view.Reminder_Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.DataModels.Reminder;
import com.rennerel.fastingapp.Database.ReminderDatabase;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Reminder_view.DateAndTimeUtil;
import com.rennerel.fastingapp.Reminder_view.WaterAlarmReceiver;
import com.rennerel.fastingapp.Utils.AlarmUtil;
import com.rennerel.fastingapp.Utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DefaultReminderAdapter extends RecyclerView.Adapter<DefaultReminderAdapter.MyViewHolder> {

    /**
     * Null until updateData runs, and getItemCount reads its size, so updateData must come before
     * the RecyclerView asks for items. The caller's list itself is kept, and update_switch writes
     * into its elements.
     */
    private List<Reminder> dataList;
    /**
     * Used by update_switch to open ReminderDatabase and to build and schedule the alarm intent.
     */
    private Context context;
    RecyclerView rv;

    public DefaultReminderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds a row's time label and switch; holders are reused for other positions, so every bind
     * must reset both.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        Typeface typeface;
        View v;
        Switch switch_button;
        public MyViewHolder(View view) {
            super(view);
            switch_button = view.findViewById(R.id.switch_button);
            txtTitle = view.findViewById(R.id.txtTitle);
            switch_button = view.findViewById(R.id.switch_button);
            v = view;
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_water_reminder, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        try {

            final Reminder data = dataList.get(position);

            holder.txtTitle.setText(Convert_date (data.getDateAndTime()));
            // The forever state is stored as a string; parseBoolean is true only for "true" in any
            // letter case, so null or any other text gives grey text and an unchecked switch.
            if (Boolean.parseBoolean(data.getForeverState()))
            {
                holder.txtTitle.setTextColor(Color.BLACK);
            }
            else
            {
                holder.txtTitle.setTextColor(Color.parseColor("#bcbcbc"));
            }
            // A recycled holder still carries the listener of the row it showed before, and
            // setChecked below would fire it and write that old row's reminder with this row's
            // state, so the listener is removed first.
            holder.switch_button.setOnCheckedChangeListener(null);
            holder.switch_button.setChecked(Boolean.parseBoolean(data.getForeverState()));

            // The listener captures this row's Reminder, so a toggle acts on the item bound here
            // until the holder is bound again.
            holder.switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    if (b)
                    {
                        holder.txtTitle.setTextColor(Color.BLACK);
                    }
                    else {
                        holder.txtTitle.setTextColor(Color.parseColor("#bcbcbc"));
                    }

                    // The colour changes before anything is stored; update_switch logs failures
                    // without rethrowing, so the switch stays flipped even if saving fails.
                    update_switch(data,b);
                }
            });

        }
        catch (Exception e)
        {
            // Any failure while binding, such as an unparseable time, is only logged, and the row
            // keeps whatever text the holder showed before.
            Log.d(Utils.TAG, getClass () + ": onBindViewHolder Exception : " + e.getMessage());
        }



    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Replaces the whole list and redraws every row, with no per-item diff.
     */
    public void updateData(List<Reminder> dataList) {
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    // convert 24 hours to 12 hours AM/PM
    private String Convert_date(String input) {

        Date date = null;

        // The input is the stored yyyyMMddHHmm stamp, and only the hour and minute reach the
        // output. For example, a stamp ending 1830 gives "6:30 PM" and one ending 0905 gives "9:05
        // AM".
        DateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
        // No locale is given, so the AM/PM marker follows the device's default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("h:mm a");

        try {

            date = sdf1.parse(input);

        } catch (ParseException ex) {
            // After a parse error date stays null, so the format call below throws and
            // onBindViewHolder's catch handles it.
            ex.printStackTrace();
        }

        return formatter.format(date);

    }



    /**
     * Builds a fresh Reminder that copies every field of data except the forever state, which
     * becomes "true" or "false" from b. It hands that reminder to addNotification and mirrors the
     * state into the in-memory item, then schedules through AlarmUtil.
     */
    private void update_switch (Reminder data, boolean b)
    {
        try {

            // Parsed before any write, so a malformed time stamp throws here and nothing is saved
            // or scheduled.
            Calendar selectedTimeCalender = DateAndTimeUtil.parseDateAndTime(data.getDateAndTime());
            ReminderDatabase rb = ReminderDatabase.getInstance(context);
            Reminder update_reminder = new Reminder().setId(data.getId())
                    .setTitle(data.getTitle())
                    .setType(data.getType())
                    .setDateAndTime(data.getDateAndTime())
                    .setRepeatType(data.getRepeatType())
                    .setForeverState(Boolean.toString(b))
                    .setInterval(data.getInterval());

            rb.addNotification(update_reminder);
            // Without this the list would still hold the old state, and a rebind after scrolling
            // would flip the switch back.
            data.setForeverState(Boolean.toString(b));

            rb.close();
            Intent intent = new Intent(context, WaterAlarmReceiver.class);

            // setAlarm is called for both on and off, with the reminder's id and parsed time; b is
            // not passed to it.
            AlarmUtil.setAlarm(context, intent, update_reminder.getId(), selectedTimeCalender);
        }
        catch (Exception e)
        {
            Log.d(Utils.TAG, getClass () + ": update_switch Exception : " + e.getMessage());
        }
    }

}
