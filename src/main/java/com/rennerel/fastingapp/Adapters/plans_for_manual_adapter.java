/*
 * Lists manually created fasts, each row showing the fast's name, a background picked from its
 * numeric type, and its hour count. The list is passed to the constructor and can be replaced with
 * update, patched by id with addAllList, or shortened with removeList; getList exposes that same
 * list. Taps are not handled here but passed to the RecyclerOnclick set through ClickIt, so
 * ClickIt must be called before any row is tapped.
 */
package com.rennerel.fastingapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.ManualFast;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import java.util.List;

public class plans_for_manual_adapter extends RecyclerView.Adapter<plans_for_manual_adapter.MyView> {

    private List<ManualFast> manualFastList;
    private Context context;
    private CustomSharedPreference Pref;
    private App mApp;
    /**
     * Set only by ClickIt; every row tap calls it.
     */
    RecyclerOnclick recyclerOnclick;
    /**
     * Receives the adapter position of the tapped row.
     */
    public interface RecyclerOnclick{
        void ClickNext(int position);
    }
    /**
     * Takes the initial list directly, so rows can show before any update call.
     */
    public plans_for_manual_adapter(Context context,List<ManualFast> manualFastList)
    {
        this.context = context;
        this.manualFastList = manualFastList;
        if (this.context != null)
        {
            Pref = new CustomSharedPreference(this.context);
        }
    }
    /**
     * Replaces any earlier listener; all existing and future holders use the new one, because they
     * read this field at tap time.
     */
    public void ClickIt(RecyclerOnclick recyclerOnclick)
    {
        this.recyclerOnclick = recyclerOnclick;
    }
    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_manual_plan, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(final MyView holder, final int position) {
        holder.tv_title.setText(manualFastList.get(position).getFastName());
        // getFastType is a string parsed to an int for each comparison; "1" to "7" pick
        // ic_m_theme_1 to ic_m_theme_7, and any other number, such as "0" or "9", picks
        // ic_m_theme_8. A non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (Integer.parseInt(manualFastList.get(position).getFastType())==1)
        {
            holder.layout_theme.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_m_theme_1));
        }
        else  if (Integer.parseInt(manualFastList.get(position).getFastType())==2)
        {
            holder.layout_theme.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_m_theme_2));
        }
        else  if (Integer.parseInt(manualFastList.get(position).getFastType())==3)
        {
            holder.layout_theme.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_m_theme_3));
        }
        else  if (Integer.parseInt(manualFastList.get(position).getFastType())==4)
        {
            holder.layout_theme.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_m_theme_4));
        }
        else  if (Integer.parseInt(manualFastList.get(position).getFastType())==5)
        {
            holder.layout_theme.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_m_theme_5));
        }
        else  if (Integer.parseInt(manualFastList.get(position).getFastType())==6)
        {
            holder.layout_theme.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_m_theme_6));
        }
        else  if (Integer.parseInt(manualFastList.get(position).getFastType())==7)
        {
            holder.layout_theme.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_m_theme_7));
        }
        else
        {
            holder.layout_theme.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_m_theme_8));
        }
        // An hour value of 16 shows as "16", a space, then the str_hours string.
        holder.tv_subtitle.setText(manualFastList.get(position).getFastHour()+" "+context.getString(R.string.str_hours));
    }

    @Override
    public int getItemCount() {
        // Zero while the list is null.
        return manualFastList == null ? 0 : manualFastList.size();
    }

    public void update(List<ManualFast> titleStringList)
    {
        this.manualFastList = titleStringList;
        notifyDataSetChanged();
    }

    public void addAllList(List<ManualFast> titleStringList)
    {
       // Matches only on the id of the argument's first element, so the argument must hold at
       // least one item; each entry with that id is replaced in place and only that row is
       // redrawn.
       for (int i =0; i< manualFastList.size();i++)
       {
           if (manualFastList.get(i).getId().equals(titleStringList.get(0).getId()))
           {
               manualFastList.set(i,titleStringList.get(0));
               notifyItemChanged(i);
           }
       }
    }

    public void removeList(List<ManualFast> titleStringList)
    {
        // Removes entries whose id equals the id of the argument's first element, and redraws all
        // rows after a removal because the positions after it shift.
        for (int i =0; i< manualFastList.size();i++)
        {
            if (manualFastList.get(i).getId().equals(titleStringList.get(0).getId()))
            {
                manualFastList.remove(i);
                notifyDataSetChanged();
            }
        }
    }
    public List<ManualFast> getList()
    {
        // Returns the list the adapter reads, so edits made through it change what is shown once a
        // notify call runs.
        return manualFastList;
    }
    public class MyView extends RecyclerView.ViewHolder {
        private TextView tv_title,tv_subtitle;
        private ImageView iv_selected;
        private ImageView layout_theme;
        private View view;

        public MyView(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
            iv_selected = itemView.findViewById(R.id.iv_selected);
            layout_theme = itemView.findViewById(R.id.layout_theme);
            // Made visible when each holder is created, since every manual row shows its hour
            // count.
            tv_subtitle.setVisibility(View.VISIBLE);
            this.view = itemView;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position at tap time, which reflects inserts and removals since
                    // the row was bound.
                    recyclerOnclick.ClickNext(getAdapterPosition());
                }
            });
        }






    }


}
