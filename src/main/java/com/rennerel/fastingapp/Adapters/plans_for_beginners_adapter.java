/*
 * Shows a list of beginner fasting plans, each row with its name and title, and a mark on the plan
 * whose name matches the saved "fast_name" preference. The list arrives through update and is read
 * both when rows are bound and when a row is tapped. A tap sends an analytics tag, then copies the
 * plan's type, name, title and a description chosen by the saved "myLanguage" preference into the
 * shared App object. Only after that does it call Utils.fastsDetailsDialog with that object, so
 * the fields must be set before the call.
 */
package com.rennerel.fastingapp.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.fastTypeDetails;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.List;

public class plans_for_beginners_adapter extends RecyclerView.Adapter<plans_for_beginners_adapter.MyView> {

    /**
     * The plans shown by the adapter; null until update is called.
     */
    private List<fastTypeDetails> titleStringList;
    private Context context;
    /**
     * Read for "fast_name" when binding rows and for "myLanguage" on a tap; stays null when the
     * constructor gets a null context.
     */
    private CustomSharedPreference Pref;
    private App mApp;
    public plans_for_beginners_adapter(Context context)
    {
        this.context = context;
        // The selected plan is written to the application object, not the Activity, so the values
        // outlive this adapter.
        mApp = (App) context.getApplicationContext();
        if (this.context != null)
        {
            Pref = new CustomSharedPreference(this.context);
        }
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_beginners_plan, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(final MyView holder, final int position) {
        holder.tv_title.setText(titleStringList.get(position).getName());
        holder.tv_subtitle.setText(titleStringList.get(position).getTitle());
        // Both branches set the visibility because holders are recycled; without the else, a
        // reused row could keep the mark of a selected plan it showed before.
        if (holder.tv_title.getText().toString().equals(Pref.getkeyvalue("fast_name")))
        {
            holder.iv_selected.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.iv_selected.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero while no list has been set, so an adapter used before update shows an empty list.
        return titleStringList == null ? 0 : titleStringList.size();
    }

    public void update(List<fastTypeDetails> titleStringList)
    {
        // Keeps the caller's list reference and redraws every row; later edits to that list show
        // only after another notify call.
        this.titleStringList = titleStringList;
        notifyDataSetChanged();
    }
    public class MyView extends RecyclerView.ViewHolder {
        private TextView tv_title,tv_subtitle;
        private ImageView iv_selected;
        private RelativeLayout layout_theme;
        private View view;

        public MyView(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
            iv_selected = itemView.findViewById(R.id.iv_selected);
            layout_theme = itemView.findViewById(R.id.layout_theme);
            this.view = itemView;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      // Any exception in this handler is caught and logged. Fields already set on
                      // mApp stay set, and the dialog does not open.
                      try {
                        // For a row named "A", the analytics tag is "fast_beg_A".
                        String tag = "fast_beg_" + titleStringList.get(getAdapterPosition()).getName();
                        Log.d(Utils.TAG, "onClick: tag beg : "+tag);
                        Utils.analytics(context, tag);
                        mApp.setFast_type("Beginners");
                        mApp.setFats_title(titleStringList.get(getAdapterPosition()).getName());
                        mApp.setFast_subtitle(titleStringList.get(getAdapterPosition()).getTitle());
                        // Empty or "en" picks getDescription, "fr" getDescription_f, "de"
                        // getDescription_g and "es" getDescription_s; any other code, such as
                        // "it", falls back to getDescription.
                        if (Pref.getkeyvalue("myLanguage").equals("")||Pref.getkeyvalue("myLanguage").equals("en"))
                        {   mApp.setFats_details(titleStringList.get(getAdapterPosition()).getDescription());}
                        else  if (Pref.getkeyvalue("myLanguage").equals("fr"))
                        {   mApp.setFats_details(titleStringList.get(getAdapterPosition()).getDescription_f());}
                        else  if (Pref.getkeyvalue("myLanguage").equals("de"))
                        {   mApp.setFats_details(titleStringList.get(getAdapterPosition()).getDescription_g());}
                        else  if (Pref.getkeyvalue("myLanguage").equals("es"))
                        {   mApp.setFats_details(titleStringList.get(getAdapterPosition()).getDescription_s());}
                        else
                        {   mApp.setFats_details(titleStringList.get(getAdapterPosition()).getDescription());}
                        // Runs last so it sees the type, title, subtitle and details just stored
                        // on mApp.
                        Utils.fastsDetailsDialog(context, mApp);
                    }
                    catch (Exception e)
                    {
                        Log.e(Utils.TAG, "onClick: plan details failed", e);
                    }
                }
            });
        }






    }


}
