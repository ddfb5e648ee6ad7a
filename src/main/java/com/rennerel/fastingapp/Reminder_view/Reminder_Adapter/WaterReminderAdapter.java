/*
 * Lists water reminders as rows showing the time in 12-hour form next to a switch for the
 * reminder's forever state. The list arrives through updateData, and binding paints the time black
 * for an active reminder and grey for an inactive one. A toggle repaints the row immediately.
 * update_switch then saves the new state through ReminderDatabase and hands the reminder's id and
 * time, with a WaterAlarmReceiver intent, to AlarmUtil.setAlarm.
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

public class WaterReminderAdapter extends RecyclerView.Adapter<WaterReminderAdapter.MyViewHolder> {

    /**
     * Stays null until updateData is called; getItemCount dereferences it, so data must be
     * supplied first. The list is held by reference, and toggles update its Reminder objects in
     * place.
     */
    private List<Reminder> dataList;
    /**
     * Needed by update_switch for the database instance and for the receiver intent passed to
     * AlarmUtil.
     */
    private Context context;

    RecyclerView rv;

    public WaterReminderAdapter(Context context) {
        this.context = context;
    }

    /**
     * A holder is rebound to many positions over time, so onBindViewHolder resets both its text
     * colour and its switch on every bind.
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
    public WaterReminderAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_water_reminder, parent, false);
        return new WaterReminderAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WaterReminderAdapter.MyViewHolder holder, int position) {

        try {

            // position comes from the RecyclerView and stays within getItemCount, which is the
            // list size.
            final Reminder data = dataList.get(position);

            holder.txtTitle.setText(Convert_date (data.getDateAndTime()));
            // Only the string "true", in any letter case, counts as on; null, empty or other text
            // shows grey with the switch off.
            if (Boolean.parseBoolean(data.getForeverState()))
            {
                holder.txtTitle.setTextColor(Color.BLACK);
            }
            else
            {
                holder.txtTitle.setTextColor(Color.parseColor("#bcbcbc"));
            }

            // Detaching first stops setChecked from firing a listener left from this holder's
            // previous row, which would save that old reminder with the new row's state.
            holder.switch_button.setOnCheckedChangeListener(null);
            holder.switch_button.setChecked(Boolean.parseBoolean(data.getForeverState()));

            // Bound to this row's Reminder through the captured data, so a toggle saves the item
            // shown here.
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

                    // The row is recoloured before saving; if update_switch fails it only logs, so
                    // the switch and colour stay as the user set them.
                    update_switch(data,b);
                }
            });

        }
        catch (Exception e)
        {
            // A failure in binding is logged and the row keeps the text the holder had before.
            Log.d(Utils.TAG, getClass () + ": onBindViewHolder Exception  : " + e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Swaps in the new list and refreshes every row at once.
     */
    public void updateData(List<Reminder> dataList) {
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    // convert 24 hours to 12 hours AM/PM
    private String Convert_date(String input) {

        Date date = null;

        // Parses the stored yyyyMMddHHmm stamp; the date part is read but dropped by the output
        // pattern. A stamp ending 2215 becomes "10:15 PM", and one ending 0030 becomes "12:30 AM".
        DateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
        // Without a locale argument, the AM/PM text comes from the device's default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("h:mm a");

        try {

            date = sdf1.parse(input);

        } catch (ParseException ex) {
            // date remains null after a parse failure, so formatting throws and the binding catch
            // logs it.
            ex.printStackTrace();
        }

        return formatter.format(date);

    }


    /**
     * Copies each field of data into a new Reminder with the forever state set from b, stores it
     * with addNotification and writes the same state into the in-memory item. It then passes the
     * reminder's id and parsed time to AlarmUtil.
     */
    private void update_switch (Reminder data, boolean b)
    {
        try {

            // Parsing first means a bad stamp throws before the database is touched.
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
            // Keeps the adapter's list in step with the database so a later rebind shows the
            // toggled state.
            data.setForeverState(Boolean.toString(b));

            rb.close();
            Intent intent = new Intent(context, WaterAlarmReceiver.class);

            // Called whether the switch turned on or off; only the id, the intent and the parsed
            // time are passed.
            AlarmUtil.setAlarm(context, intent, update_reminder.getId(), selectedTimeCalender);
        }
        catch (Exception e)
        {
            Log.d(Utils.TAG, getClass () + ": update_switch Exception  : " + e.getMessage());
        }
    }




}
