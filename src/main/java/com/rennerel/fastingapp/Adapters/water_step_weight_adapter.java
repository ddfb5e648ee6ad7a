/*
 * Feeds a RecyclerView history list of weight, water or step entries, where each row shows a
 * formatted date and a value with its unit. The flag string given at construction picks the mode:
 * "weightDetail" reads the weight list, any other flag reads the shared water/steps list, and
 * onBindViewHolder switches on the same flag to choose the field and unit. Both lists are kept by
 * reference, so delete_data changes the caller's lists and then refreshes the whole view. Units
 * are read from CustomSharedPreference at bind time, so a changed setting shows on the next
 * rebind.
 */
package com.rennerel.fastingapp.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.DataModels.waterStep;
import com.rennerel.fastingapp.DataModels.weightDetails;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class water_step_weight_adapter extends RecyclerView.Adapter<water_step_weight_adapter.MyView> {

    private List<weightDetails> yearWeightDetailsList;
    /**
     * One list serves both the water and step modes; an entry whose value for the current mode is
     * zero is bound as a hidden row, not dropped, so the item count stays the list size.
     */
    private ArrayList<waterStep> waterStepsList;
    private Context context;
    /**
     * Mode key compared against "weightDetail", "waterDetail" and "stepDetail" in binding,
     * counting and deletion.
     */
    private String flag;
    private CustomSharedPreference Pref;

    public water_step_weight_adapter(Context context, String flag, List<weightDetails> yearWeightDetailsList, ArrayList<waterStep> waterStepsList) {
        this.context = context;
        this.flag = flag;
        this.yearWeightDetailsList = yearWeightDetailsList;
        this.waterStepsList = waterStepsList;
        Pref = new CustomSharedPreference(context);
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_weightstepwater_history, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        try {
            // A flag matching none of the cases sets nothing on the holder.
            switch (flag) {
                case "weightDetail":

                    holder.txt_date.setText(Utils.df_6.format(yearWeightDetailsList.get(position).getLogTime()));
                    holder.ll_main.setVisibility(View.VISIBLE);
                    // Any stored unit other than "lbs", compared case-insensitively, falls through
                    // to kilograms.
                    if(Pref.getWeightUnit().toLowerCase().equals("lbs")) {
                        holder.txt_val.setText(yearWeightDetailsList.get(position).getLogWeightlbs() + " " + context.getString(R.string.str_lbs));
                    }
                    else
                    {
                        holder.txt_val.setText(yearWeightDetailsList.get(position).getLogWeightkg() + " " + context.getString(R.string.str_kg));
                    }


                    break;

                case "waterDetail":

                    // A zero water amount sets the row to GONE instead of removing it, so
                    // positions stay aligned with waterStepsList.
                    if (waterStepsList.get(position).getWater() != 0) {
                        holder.ll_main.setVisibility(View.VISIBLE);
                        holder.txt_date.setText(Utils.df_6.format(waterStepsList.get(position).getDate()));


                        double wate=waterStepsList.get(position).getWater();
                        // The unit is read under the key "wunit"; a value matching none of the
                        // three cases leaves txt_val unset for this bind.
                        switch(Pref.getkeyvalue("wunit"))
                        {
                            case "liters":

                                holder.txt_val.setText(String.valueOf(wate) +" " + context.getString(R.string.str_l));

                                break;

                            case "cups":

                                float cup =(float)0;
                                if (wate != 0) {
                                    // Four cups per stored unit, so a stored 1.5 shows as 6.0
                                    // cups.
                                    cup = (float) (wate / 0.25);
                                }
                                holder.txt_val.setText(String.valueOf(cup) +" " + context.getString(R.string.str_c));

                                break;

                            case "ounces":

                                holder.txt_val.setText(String.valueOf(waterStepsList.get(position).getWater()) +" " + context.getString(R.string.str_oz_sec));

                                // The converted ounce value replaces the text set just above:
                                // eight ounces per quarter unit, so 1.5 gives 1.5 / 0.25 × 8 =
                                // 48.0.
                                float ounce =(float)0;
                                if (wate != 0) {
                                    ounce = (float) (wate / 0.25 * 8);
                                }
                                holder.txt_val.setText(String.valueOf(ounce) +" " + context.getString(R.string.str_oz_sec));

                                break;
                        }

                    } else {
                        holder.ll_main.setVisibility(View.GONE);
                    }
                    break;

                case "stepDetail":

                    // Same rule as water: a step count of 0 hides the row while keeping its
                    // position.
                    if (waterStepsList.get(position).getSteps() != 0) {
                        holder.ll_main.setVisibility(View.VISIBLE);
                        holder.txt_date.setText(Utils.df_6.format(waterStepsList.get(position).getDate()));
                        holder.txt_val.setText(String.valueOf(waterStepsList.get(position).getSteps()));
                    }
                    else
                    {
                        holder.ll_main.setVisibility(View.GONE);
                    }
                    break;
            }
        } catch (Exception e) {
            // Exceptions such as an index past the end of a list, or a null flag in the switch,
            // are logged and the holder is left as it is.
            Log.d(Utils.TAG, "water_step_weight_adapter : onBindViewHolder: Exception :" + e.getMessage());
        }
    }


    /**
     * Deletes the first entry whose id equals the given id in the list chosen by the flag; an id
     * with no match changes nothing, though the view is still refreshed.
     */
    public void delete_data(String flag, String id) {

        try {
            if (flag.equals("weightDetail")) {

                for (int j = 0; j < yearWeightDetailsList.size(); j++) {
                    if (yearWeightDetailsList.get(j).getId().equals(id)) {
                        // Breaking right after remove keeps the loop from reading indexes that
                        // shifted down.
                        yearWeightDetailsList.remove(j);
                        break;
                    }

                }
            } else {

                for (int j = 0; j < waterStepsList.size(); j++) {
                    if (waterStepsList.get(j).getId().equals(id)) {

                        // Water and step entries are zeroed rather than removed, so the other
                        // value on the same entry stays in the shared list; the zero makes
                        // onBindViewHolder hide the row. Any flag other than "waterDetail" zeroes
                        // steps.
                        if(flag.equals("waterDetail"))
                        {
                            waterStepsList.get(j).setWater(0.0);
                            break;
                        }
                        else
                        {
                            waterStepsList.get(j).setSteps(0);
                            break;
                        }
                    }
                }

            }

            // A full refresh is used because the weight mode changes the list size, while the
            // other modes only change row visibility.
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.d(Utils.TAG, "delete_data: Exception e");
        }
    }

    @Override
    public int getItemCount() {
        if (flag.equals("weightDetail")) {
            // A null list reports zero rows instead of throwing.
            return yearWeightDetailsList != null ? yearWeightDetailsList.size() : 0;
        } else {
            return waterStepsList != null ? waterStepsList.size() : 0;
        }
    }

    public class MyView extends RecyclerView.ViewHolder {
        private TextView txt_date, txt_val;
        /**
         * Root row container; its visibility is what hides zero-valued water and step entries.
         */
        private RelativeLayout ll_main;

        public MyView(View view) {
            super(view);
            txt_date = view.findViewById(R.id.txt_date);
            txt_val = view.findViewById(R.id.txt_val);
            ll_main = view.findViewById(R.id.layoutMain);
        }
    }
}
