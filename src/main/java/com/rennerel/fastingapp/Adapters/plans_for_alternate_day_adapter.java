/*
 * Lists alternate-day fasting plans by type and marks the one saved as the current fast. A tap
 * opens alternateDayPlanActivity with the user's stored plan for that type. Before opening, a tap
 * logs an analytics event and needs a network connection and a signed-in user. It then queries the
 * user's AlternateDayPlan documents in Firestore and shares the result through App: the document
 * id and details on a match, or nulls otherwise. Rows stay empty until update supplies the list,
 * and the selected mark comes from preference values at bind time.
 */
package com.rennerel.fastingapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.Activities.alternateDayPlanActivity;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.alternatePlanDetails;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.List;
import java.util.Objects;

public class plans_for_alternate_day_adapter extends RecyclerView.Adapter<plans_for_alternate_day_adapter.MyView> {

    private Context context;
    /**
     * Stays null until update is called; getItemCount treats null as zero rows.
     */
    private List<alternatePlanDetails> titleStringList = null;
    private App mApp;
    /**
     * Created only for a non-null context, yet onBindViewHolder reads it for every row.
     */
    private CustomSharedPreference Pref;

    /**
     * Each holder registers its click handler once, at creation. It reads the tapped plan from the
     * current list through getAdapterPosition, so taps follow list updates.
     */
    public class MyView extends RecyclerView.ViewHolder {

        private TextView tv_title, tv_subtitle;
        private ImageView iv_selected;
        private View view;

        public MyView(View view) {
            super(view);
            //initializing views
            tv_title = view.findViewById(R.id.tv_title);
            tv_subtitle = view.findViewById(R.id.tv_subtitle);
            iv_selected = view.findViewById(R.id.iv_selected);
            this.view = view;
            //setting onClickLisner on view to open alternateDayPlanActivity
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION is returned while the item is being removed or a data set change
                    // awaits layout, and such taps are ignored. The analytics event name is
                    // fast_alt_ followed by the plan type.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    //Logging analytics event
                    String name = "fast_alt_" + titleStringList.get(getAdapterPosition()).getPlanType();
                    Utils.analytics(context, name);
                    //checking internet connection
                    if (Utils.isConnected(context)) {
                        //setting plans name
                        mApp.setFats_title(titleStringList.get(getAdapterPosition()).getPlanType());
                        //opening  alternateDayPlanActivity
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                            // Without a signed-in user, nothing happens after the title is stored.
                            // Otherwise the query searches User_Data, then the uid, then
                            // AlternateDayPlan, matching the PlanType field against the tapped
                            // plan's type.
                            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                    .collection("AlternateDayPlan").whereEqualTo("PlanType", titleStringList.get(getAdapterPosition()).getPlanType()).get()
                                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                        @Override
                                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                            // Every outcome opens alternateDayPlanActivity. Only a
                                            // successful, non-empty result fills the App plan id
                                            // and details; failure, a null result, zero size or no
                                            // documents each clear both to null first.
                                            if (task.isSuccessful()) {
                                                if (task.getResult() != null) {
                                                    if (task.getResult().size() != 0) {
                                                        if (!task.getResult().getDocuments().isEmpty()) {
                                                            // For each matching document, its id and mapped
                                                            // details are stored in App before the activity is
                                                            // started. requireNonNull throws if the snapshot
                                                            // maps to null.
                                                            for (DocumentSnapshot plandoc : task.getResult()) {
                                                                alternatePlanDetails planDetail = Objects.requireNonNull(plandoc.toObject(alternatePlanDetails.class));
                                                                mApp.setAlternatePlanId(plandoc.getId());
                                                                mApp.setPlanDetails(planDetail);
                                                                context.startActivity(new Intent(context, alternateDayPlanActivity.class));
                                                            }
                                                        }else {
                                                            mApp.setAlternatePlanId(null);
                                                            mApp.setPlanDetails(null);
                                                            context.startActivity(new Intent(context, alternateDayPlanActivity.class));
                                                        }
                                                    }else{
                                                        mApp.setAlternatePlanId(null);
                                                        mApp.setPlanDetails(null);
                                                        context.startActivity(new Intent(context, alternateDayPlanActivity.class));
                                                    }
                                                }else {
                                                    mApp.setAlternatePlanId(null);
                                                    mApp.setPlanDetails(null);
                                                    context.startActivity(new Intent(context, alternateDayPlanActivity.class));
                                                }
                                            } else {
                                                mApp.setAlternatePlanId(null);
                                                mApp.setPlanDetails(null);
                                                context.startActivity(new Intent(context, alternateDayPlanActivity.class));
                                            }
                                        }
                                    }).addOnCanceledListener(new OnCanceledListener() {
                                // A cancelled query is handled like a miss: both App values are
                                // cleared and the activity still opens.
                                @Override
                                public void onCanceled() {
                                    mApp.setAlternatePlanId(null);
                                    mApp.setPlanDetails(null);
                                    //opening alternateDayPlanActivity
                                    context.startActivity(new Intent(context, alternateDayPlanActivity.class));
                                }
                            });
                        }
                    } else {
                        //Opening no internet dialog
                        Utils.open_noInternetDialog(context);
                    }
                }
            });
        }
    }

    /**
     * context must be non-null: its application context is cast to App before the null check that
     * guards Pref.
     */
    public plans_for_alternate_day_adapter(Context context) {
        this.context = context;
        mApp = (App) context.getApplicationContext();
        if (this.context != null) {
            Pref = new CustomSharedPreference(this.context);
        }
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_alternate_day_plan, parent, false);
        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // The row is marked selected when its title equals either the fast_name or the
        // AfteronGoingfast_name preference. Binding adds no click handling, because the holder
        // owns it.
        holder.tv_title.setText(titleStringList.get(position).getPlanType());
        //setting visibility of select icon
        if (holder.tv_title.getText().toString().equals(Pref.getkeyvalue("fast_name")) || holder.tv_title.getText().toString().equals(Pref.getkeyvalue("AfteronGoingfast_name"))) {
            holder.iv_selected.setVisibility(View.VISIBLE);
        } else {
            holder.iv_selected.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return titleStringList == null ? 0 : titleStringList.size();
    }


    /**
     * Takes the caller's list as is and rebinds all rows; passing null empties the view.
     */
    public void update(List<alternatePlanDetails> list) {
        titleStringList = list;
        notifyDataSetChanged();
    }
}
