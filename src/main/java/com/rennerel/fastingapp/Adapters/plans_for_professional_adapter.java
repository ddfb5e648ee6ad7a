/*
 * Shows professional fasting plans by name and title, marking the plan whose name equals the saved
 * "fast_name" preference. The list set by update is indexed by position both when rows are bound
 * and on a tap. A tap sends an analytics tag, writes "Professional", the plan's name and title,
 * and a description chosen by the "myLanguage" preference onto the shared App object. It then
 * calls Utils.fastsDetailsDialog with that object.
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

public class plans_for_professional_adapter extends RecyclerView.Adapter<plans_for_professional_adapter.MyView> {

    /**
     * Plans in display order; null until update runs.
     */
    private List<fastTypeDetails> titleStringList;
    private Context context;
    /**
     * Created only for a non-null context and read both in binding and on taps.
     */
    private CustomSharedPreference Pref;
    private App mApp;
    public plans_for_professional_adapter(Context context)
    {
        this.context = context;
        mApp = (App) context.getApplicationContext();
        if (this.context != null)
        {
            Pref = new CustomSharedPreference(this.context);
        }
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_professional_plan, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(final MyView holder, final int position) {
        holder.tv_title.setText(titleStringList.get(position).getName());
        holder.tv_subtitle.setText(titleStringList.get(position).getTitle());
        // Visibility is set in both branches because recycled holders would otherwise keep a stale
        // mark.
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
        // Zero until a list has been supplied.
        return titleStringList == null ? 0 : titleStringList.size();
    }

    public void update(List<fastTypeDetails> titleStringList)
    {
        // Takes the caller's reference and redraws every row.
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
                    // Skips taps while the holder has no adapter position, which would otherwise
                    // be used as a list index.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // A plan named "C" produces "fast_pro_C".
                    String tag = "fast_pro_" + titleStringList.get(getAdapterPosition()).getName();
                    Log.d(Utils.TAG, "onClick: tag pro : "+tag);
                    Utils.analytics(context, tag);
                    mApp.setFast_type("Professional");
                    mApp.setFats_title(titleStringList.get(getAdapterPosition()).getName());
                    mApp.setFast_subtitle(titleStringList.get(getAdapterPosition()).getTitle());
                    // "" or "en" map to getDescription, "fr" to getDescription_f, "de" to
                    // getDescription_g, "es" to getDescription_s; an unlisted code falls back to
                    // getDescription.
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
                    // Must follow the mApp setters, since it is handed the object they just
                    // filled.
                    Utils.fastsDetailsDialog(context, mApp);
                }
            });
        }






    }


}
