/*
 * Lists weight entries, or daily water and step entries, taken from the shared App object, and
 * lets a swipe reveal a delete button on each row. The "graphFlag" intent extra picks the mode:
 * "weightDetail", "waterDetail" or "stepDetail". onCreate reads the extra and the Firebase
 * services, binds the views, fills the title and adapter, then wires the cancel button; setData
 * depends on that order because it needs graphFlag, mApp and the views. Deleting a weight removes
 * its Firestore document and drops the entry from the week, month and year lists on App. Deleting
 * water or steps only zeroes that field, both in Firestore and locally. Both kinds of delete set a
 * flag in shared preferences.
 */
package com.rennerel.fastingapp.Activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Adapters.SwipeHelper;
import com.rennerel.fastingapp.Adapters.water_step_weight_adapter;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.waterStep;
import com.rennerel.fastingapp.DataModels.weightDetails;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class displayAllActivity extends AppCompatActivity {

    private RecyclerView rv_list;
    private Context context;
    private TextView txt_label,txt_cancel;
    private CustomSharedPreference Pref;
    private water_step_weight_adapter wsw_adapter;
    /**
     * Weight entries from App's year list; filled only in "weightDetail" mode and otherwise passed
     * to the adapter as an empty list.
     */
    private List<weightDetails> yearWeightDetailsList = new ArrayList<>();
    /**
     * Water and step entries from App, shared by the "waterDetail" and "stepDetail" modes; each
     * entry carries both a water value and a steps value.
     */
    private ArrayList<waterStep> waterStepsList = new ArrayList<>();

    private App mApp;
    private FirebaseFirestore db;
    private FirebaseAuth mAuth;
    private FirebaseUser mUser;
    /**
     * Mode string read from the intent; it stays null when the extra is missing.
     */
    private String graphFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_displayall);
        // Order matters: initialization must set graphFlag, context and mApp before setData and
        // adapter_initialization use them, and findViews must bind txt_label and rv_list before
        // they are filled.
        try {
            initialization();
            findViews();
            setData();
            setOnClick();
        }catch (Exception e){
            Log.d(Utils.TAG,"onCreate: Exception : "+e.getMessage());
        }

    }

    private void setOnClick() {
        try{
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        }catch (Exception e){
            Log.d(Utils.TAG, "setOnClick: Exception :" + e.getMessage() +
                    "");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each known mode sets the title and takes the matching list from App before building the
     * adapter. An unknown mode leaves the RecyclerView without an adapter. A null graphFlag makes
     * the String switch throw, and the catch only logs it.
     */
    private void setData() {
        try{
            switch (graphFlag){
                case "weightDetail":
                    txt_label.setText(getString(R.string.str_weight_detail));
                    yearWeightDetailsList = new ArrayList<>();
                    yearWeightDetailsList = mApp.getYearWeightDetailsList();
                    adapter_initialization();
                    break;

                case "waterDetail":
                    txt_label.setText(getString(R.string.str_water_detail));
                    waterStepsList = new ArrayList<>();
                    waterStepsList = mApp.getWaterStepsList();
                    adapter_initialization();
                    break;

                case "stepDetail":
                    txt_label.setText(getString(R.string.str_step_detail));
                    waterStepsList = new ArrayList<>();
                    waterStepsList = mApp.getWaterStepsList();
                    adapter_initialization();
                    break;

                default:
                    break;
            }

        }catch (Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass()) + " : setData() exception : " + e.getMessage());
        }
    }

    private void adapter_initialization() {
        try{
            // Both lists are passed along with graphFlag, and only the list that setData filled
            // for this mode holds entries.
            wsw_adapter= new water_step_weight_adapter(context,graphFlag,yearWeightDetailsList,waterStepsList);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            rv_list.setLayoutManager(llm);
            rv_list.setAdapter(wsw_adapter);
            rv_list.setHasFixedSize(true);
            // Attached after the adapter is set, because the delete callbacks call wsw_adapter.
            setSwipe_delete();

        }catch (Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass()) + "adapter_initialization: Exception :" + e.getMessage() +
                    "");
        }
    }

    private void findViews() {
        rv_list = findViewById(R.id.rv_list);
        txt_label = findViewById(R.id.txt_label);
        txt_cancel = findViewById(R.id.txt_cancel);
    }

    /**
     * Reads the mode and obtains Firestore, auth and the current user once. mUser is null when no
     * one is signed in; the delete helpers then throw and only log the error.
     */
    private void initialization() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                graphFlag = bundle.getString("graphFlag");
            }
            context=this;
            Pref =new CustomSharedPreference(context);
            mApp = ((App) getApplicationContext());
            db = FirebaseFirestore.getInstance();
            mAuth = FirebaseAuth.getInstance();
            mUser = mAuth.getCurrentUser();

        }catch (Exception e){
            Log.d(Utils.TAG, "initialization: Exception e" + e.getMessage());
        }
    }

    /**
     * Creates a SwipeHelper on rv_list whose instantiateUnderlayButton adds one red delete button
     * to a swiped row for the current mode. No button is added when that mode's list is empty or
     * the mode is unknown.
     */
    public void setSwipe_delete(){
        try{
            new SwipeHelper(this, rv_list) {
                @Override
                public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<SwipeHelper.UnderlayButton> underlayButtons) {
                    switch (graphFlag){
                        case "weightDetail":
                            if(!yearWeightDetailsList.isEmpty()){
                                try{
                                    underlayButtons.add(new SwipeHelper.UnderlayButton(getResources().getString(R.string.delete), 0, Color.parseColor("#FE5656"),
                                            pos -> {
                                                Utils.analytics(displayAllActivity.this,"weight_detail_delete");
                                                // The id is read by position before any list
                                                // changes, so the later steps can find the same
                                                // entry by id in the other lists even after
                                                // positions shift.
                                                String selectedId = yearWeightDetailsList.get(pos).getId();
                                                // The Firestore delete is started without waiting
                                                // for its result, so the local lists change whether
                                                // or not the remote delete succeeds.
                                                weight_delete(selectedId);
                                                wsw_adapter.delete_data(graphFlag,selectedId);

                                                // The same entry may also sit in App's week and
                                                // month lists. Each loop removes the first entry
                                                // whose id matches and then stops, so at most one
                                                // row goes from each list.
                                                List<weightDetails> weightDetails_last7days = mApp.getWeekWeightDetailsList();
                                                if (weightDetails_last7days!=null) {
                                                    for (int i = 0; i < weightDetails_last7days.size(); i++) {
                                                        if (weightDetails_last7days.get(i).getId().equals(selectedId)) {
                                                            weightDetails_last7days.remove(i);
                                                            break;
                                                        }
                                                    }
                                                }

                                                List<weightDetails> weightDetails_last30days=mApp.getMonthWeightDetailsList();
                                                if(weightDetails_last30days!=null){
                                                    for (int i = 0; i < weightDetails_last30days.size(); i++) {
                                                        if (weightDetails_last30days.get(i).getId().equals(selectedId)) {
                                                            weightDetails_last30days.remove(i);
                                                            break;
                                                        }
                                                    }
                                                }

                                                // Removes the entry from the year list by id;
                                                // finding no match leaves the list unchanged.
                                                for(int i = 0; i< yearWeightDetailsList.size(); i++) {
                                                    if (yearWeightDetailsList.get(i).getId().equals(selectedId)) {
                                                        yearWeightDetailsList.remove(i);
                                                        break;
                                                    }
                                                }

                                                // Writes the lists back to App, putting an empty
                                                // list in place of a missing week or month list so
                                                // later readers get a list rather than null.
                                                if (weightDetails_last7days!=null) {
                                                    mApp.setWeekWeightDetailsList(weightDetails_last7days);
                                                }else{
                                                    ArrayList<weightDetails> weightDetailsList = new ArrayList<>();
                                                    mApp.setWeekWeightDetailsList(weightDetailsList);
                                                }

                                                if(weightDetails_last30days!=null){
                                                    mApp.setMonthWeightDetailsList(weightDetails_last30days);
                                                }else{
                                                    ArrayList<weightDetails> weightDetailsList = new ArrayList<>();
                                                    mApp.setMonthWeightDetailsList(weightDetailsList);
                                                }

                                                if (yearWeightDetailsList!=null) {
                                                    mApp.setYearWeightDetailsList(yearWeightDetailsList);
                                                }else{
                                                    yearWeightDetailsList = new ArrayList<>();
                                                    mApp.setYearWeightDetailsList(yearWeightDetailsList);
                                                }
                                                // Records in shared preferences, as the string
                                                // "true", that a weight entry was deleted.
                                                Pref.setkeyvalue("isWeightItemDeleted", "true");
                                            }));
                                }catch (Exception e){
                                    Log.d(Utils.TAG, "weightDetail instantiateUnderlayButton: "+e.getMessage() +"");
                                }
                            }
                            break;
                        case "waterDetail":
                        case "stepDetail":
                            if(!waterStepsList.isEmpty()) {
                                try {
                                    underlayButtons.add(new SwipeHelper.UnderlayButton(getResources().getString(R.string.delete), 0, Color.parseColor("#FE5656"),
                                            pos -> {
                                                // The row is kept. In "waterDetail" mode only water
                                                // is set to 0, and in "stepDetail" mode only steps,
                                                // matching the single-field update in
                                                // waterStep_delete. For example, an entry with 2000
                                                // water and 8000 steps, deleted in water mode, keeps
                                                // its 8000 steps.
                                                String selectedId = waterStepsList.get(pos).getId();
                                                waterStep_delete(selectedId, graphFlag);
                                                wsw_adapter.delete_data(graphFlag, selectedId);
                                                if (waterStepsList != null) {
                                                    for (int i = 0; i < waterStepsList.size(); i++) {
                                                        if (waterStepsList.get(i).getId().equals(selectedId)) {
                                                            if (graphFlag.equals("waterDetail")) {
                                                                waterStepsList.get(i).setWater(0);
                                                                break;
                                                            } else {
                                                                waterStepsList.get(i).setSteps(0);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                                if (waterStepsList != null) {
                                                    mApp.setWaterStepsList(waterStepsList);
                                                } else {
                                                    waterStepsList = new ArrayList<>();
                                                    mApp.setWaterStepsList(waterStepsList);
                                                }
                                                // Records in shared preferences, as the string
                                                // "true", that a water or step value was cleared.
                                                Pref.setkeyvalue("isWaterStepItemDeleted", "true");
                                            }));
                                } catch (Exception e) {
                                    Log.d(Utils.TAG, "waterStep instantiateUnderlayButton: " + e.getMessage() + "");
                                }
                            }
                            break;

                    }
                }
            };
        }catch (Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+" : setSwipe_delete :" + e.getMessage() +
                    "");
        }
    }

    /**
     * Deletes the whole weight document in the user's "LogWeiths" subcollection. The returned task
     * is not observed, so a failure is not reported here.
     */
    private void weight_delete(String id) {
        try {
            db.collection("User_Data").document(mUser.getUid())
                    .collection("LogWeiths").document(id).delete();
        }catch (Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+"weight_delete: Exception :" + e.getMessage() +
                    "");
        }
    }

    /**
     * Clears one field of the entry's document in the user's "Activity" subcollection instead of
     * deleting the document, because water and steps are stored as fields of the same document.
     * Any graphFlag other than "waterDetail" clears steps.
     */
    private void waterStep_delete(String id, String graphFlag) {
        try {
            if(graphFlag.equals("waterDetail")) {
                db.collection("User_Data").document(mUser.getUid())
                        .collection("Activity").
                        document(id).update("water",0);
            }else{
                db.collection("User_Data").document(mUser.getUid())
                        .collection("Activity").
                        document(id).update("steps",0);
            }

        }catch (Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+"waterStep_delete: Exception :" + e.getMessage() +
                    "");
        }
    }
}
