/*
 * Binds a list of reminders into rows, each showing the reminder's time, its full weekday name and
 * an on/off switch. The host sets the list with updateData, and RecyclerView then inflates rows
 * and binds each position from that list. Toggling a row's switch sends the new state and that
 * row's reminder to the RecyclerOnclick callback. updateAllData later removes matching reminders
 * from the same list and refreshes the view.
 */
package com.rennerel.fastingapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.DataModels.reminderDetails;
import com.rennerel.fastingapp.Interfaces.RecyclerOnclick;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.suke.widget.SwitchButton;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.List;

public class regular_reminder_adapter extends RecyclerView.Adapter<regular_reminder_adapter.MyView> {

    private List<reminderDetails>regularReminderList;
    /**
     * The pattern "EEEE" formats a date as the full day name in the default locale, such as
     * "Monday".
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE");
    private CustomSharedPreference Pref;
    private Context context;
    private RecyclerOnclick recyclerOnclick;

    public regular_reminder_adapter(Context context,RecyclerOnclick recyclerOnclick) {
        this.context=context;
        this.recyclerOnclick=recyclerOnclick;
    }

    @NonNull
    @NotNull
    @Override
    public MyView onCreateViewHolder (@NonNull @NotNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_regular_reminder,parent,false);
        return new MyView(v);
    }

    @Override
    public void onBindViewHolder (@NonNull @NotNull regular_reminder_adapter.MyView holder, int position) {
        holder.tv_reminder_time.setText(Utils.df_1.format(regularReminderList.get(position).getReminderDate()));
        holder.tv_reminder_day.setText(simpleDateFormat.format(regularReminderList.get(position).getReminderDate()));
        // The reminder is captured here so the switch listener below reports the reminder bound at
        // this position.
        reminderDetails reminderDetails =regularReminderList.get(position);

        // Rows are recycled, so the previous row's listener is detached first; otherwise
        // setChecked would fire it and report the old reminder.
        holder.switchButton.setOnCheckedChangeListener(null);
        if (regularReminderList.get(position).isReminderOn()==true){
            holder.switchButton.setChecked(true);
        }else {
            holder.switchButton.setChecked(false);
        }


        holder.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                recyclerOnclick.ClickNext(isChecked,reminderDetails);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before updateData is called the list is null, so the adapter shows zero rows.
        return regularReminderList==null?0:regularReminderList.size();
    }


    public class MyView extends RecyclerView.ViewHolder{
        private TextView tv_reminder_time,tv_reminder_day;
        private SwitchButton switchButton;

        public MyView (@NonNull @NotNull View itemView) {
            super(itemView);
            tv_reminder_time=itemView.findViewById(R.id.tv_reminder_time);
            tv_reminder_day=itemView.findViewById(R.id.tv_reminder_day);
            switchButton=itemView.findViewById(R.id.switchButton);
        }
    }


    public void updateData(List<reminderDetails> list){

        // The adapter keeps this same list object, so removals in updateAllData also change the
        // caller's list.
        regularReminderList = list;

    }

    // Removes the reminders whose id matches the first entry of the given list
    public void updateAllData(List<reminderDetails> reminderList){

        for (int i = 0; i < regularReminderList.size(); i++) {
            // Only the first entry of reminderList is compared. For ids [a, b, c] and [b], the
            // match is at index 1 and the list becomes [a, c].
            if (regularReminderList.get(i).getId().equals(reminderList.get(0).getId())) {
                regularReminderList.remove(i);
                notifyDataSetChanged();
            }
        }

    }

    public List<reminderDetails> getAllReminderList(){


        // Returns the adapter's own list, not a copy.
        return regularReminderList;
    }

}
