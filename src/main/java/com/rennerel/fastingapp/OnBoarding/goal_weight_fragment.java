/*
 * Collects a goal weight in kilograms or pounds, checks it against a fixed range, keeps the other
 * unit in step, and saves both values to preferences and Firestore. It runs in two modes chosen by
 * the "keytype" argument. A value of 1 is edit mode, which hides the unit switch and shows Done.
 * Any other value is onboarding, which moves on to the physical activity step. The text watchers
 * and unit tabs write the shared fields weight_kg, weight_lbs, continue_type and type, and the
 * continue click reads them to decide whether and what to save.
 */
package com.rennerel.fastingapp.OnBoarding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.SettingsActivity;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.DecimalDigitsInputFilter;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class goal_weight_fragment extends Fragment {

    private CustomSharedPreference Pref;
    private Context context;

    private TextView tv_continue,tv_kg,tv_lbs,tv_weight_lbs,tv_weight_kg,tv_error_message;
    private LinearLayout layout_kg_lbs,layout_kg,layout_lbs;

    private EditText edt_kg,edt_lbs;
    /**
     * type is 0 when pounds are selected and 1 for kilograms. continue_type is 0 while the entry
     * is unusable, and continue only acts when it is nonzero. myInt holds the "keytype" argument,
     * and 1 means edit mode.
     */
    private int type=0,continue_type=0,myInt=0;
    /**
     * The goal weight held in both units at once, kept in step through the two conversion helpers
     * and stored as-is on continue.
     */
    private double weight_kg,weight_lbs;

    /**
     * The two unit-tab fonts are loaded in setData before any tab is highlighted; the continue
     * fonts are reloaded on every tv_continue_color call.
     */
    Typeface selected_text,unselected_text,selected_text_cont,unselected_text_cont;
    /**
     * Values passed in for edit mode; they are read only when keytype is 1.
     */
    String weight,unit;

    //constructor :
    public goal_weight_fragment() {
    }

    //for edit
    public goal_weight_fragment(String weight, String unit) {
        // These values are not in the arguments Bundle, so onSaveInstanceState stores them by hand
        // to survive recreation through the no-argument constructor.
        this.weight = weight;
        this.unit = unit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Change Language:
        Utils.convertLanguage(getContext());

        /*fragment for entering goal weight*/
        View view=inflater.inflate(R.layout.goal_weight_fragment, container, false);

        // Must run first, because it creates Pref and context, which setData and the listeners
        // use.
        findViews(view);
        // Restores from saved state only when no unit was supplied, so values passed to the edit
        // constructor take priority.
        if(savedInstanceState!=null && unit==null){
            weight=savedInstanceState.getString("weight");
            unit=savedInstanceState.getString("unit");
        }
        // Runs before setListener, so the edit-mode setText calls fill the fields without firing
        // the range-checking watchers.
        setData();
        setListener();

        //color the Status bar
        Utils.set_statusBarColor(getActivity(),R.color.colorPrimary);


        return view;
    }

    private void setData() {
        try{
            //get data for edit:
            Bundle bundle=getArguments();
            if(bundle!=null){
                myInt=bundle.getInt("keytype",0);
                // Edit mode: Done is enabled straight away because a saved value is being shown.
                if(myInt==1){
                    layout_kg_lbs.setVisibility(View.GONE);
                    tv_continue.setText(getString(R.string.done));
                    continue_type=1;
                    tv_continue_color(1);

                    //set unit and value :
                    if(unit.toLowerCase().equals("kg")){
                        layout_kg.setVisibility(View.VISIBLE);
                        layout_lbs.setVisibility(View.GONE);
                        edt_kg.setText(String.format("%.1f",Utils.convert_input_string(weight)));
                        type=1;
                        tv_cm_ftlbs_color(type);
                        weight_kg=Utils.convert_input_string(weight);
                        weightconvert_tolbs(Utils.convert_input_string(weight));
                    }else if(unit.toLowerCase().equals("lbs")){
                        layout_kg.setVisibility(View.GONE);
                        layout_lbs.setVisibility(View.VISIBLE);
                        // Example: "154" in lbs gives weight_kg = 154 * 0.453597 = 69.853938.
                        edt_lbs.setText(String.format("%.1f",Utils.convert_input_string(weight)));
                        type=0;
                        tv_cm_ftlbs_color(type);
                        weight_lbs=Utils.convert_input_string(weight);
                        weightconvert_tokg(Utils.convert_input_string(weight));
                    }
                }else{
                    // Onboarding: the unit switch stays available and the button reads Continue.
                    layout_kg_lbs.setVisibility(View.VISIBLE);
                    tv_continue.setText(getString(R.string.txt_continue));
                }
            }

            //font change :
            selected_text= ResourcesCompat.getFont(getActivity(), R.font.gothambold);
            unselected_text=ResourcesCompat.getFont(getActivity(), R.font.gothambook);

                //for initial hint:

                if (myInt != 1 && Pref.getWeightUnit().toLowerCase().equals("kg")) {
                    layout_kg.setVisibility(View.VISIBLE);
                    layout_lbs.setVisibility(View.GONE);

                    double weightKg = Utils.convert_input_string(Pref.getWeightKg()) - 5;
                    double weightLbs = Utils.convert_input_string(Pref.getWeightLbs()) - 10;

                    edt_kg.setHint(String.valueOf((int) weightKg));
                    weight_lbs = weightLbs;
                    weight_kg = weightKg;

                    //highlight selected unit
                    select_textview(tv_kg);
                    unselect_textview(tv_lbs);

                } else if (myInt != 1 && Pref.getWeightUnit().toLowerCase().equals("lbs")) {
                    layout_lbs.setVisibility(View.VISIBLE);
                    layout_kg.setVisibility(View.GONE);

                    double weightLbs = Utils.convert_input_string(Pref.getWeightLbs()) - 10;
                    double weightKg = Utils.convert_input_string(Pref.getWeightKg()) - 5;

                    edt_lbs.setHint(String.format("%.1f", weightLbs));
                    weight_lbs = weightLbs;
                    weight_kg = weightKg;

                    //highlight selected unit
                    select_textview(tv_lbs);
                    unselect_textview(tv_kg);
                }

        }catch (Exception e){
            // Any failure above is only logged, and the setup steps after it are skipped.
            Log.d(Utils.TAG, "setData exception :"+e.getMessage());
        }
    }

    private void setListener() {
        try{
            // Listeners are attached only while the fragment is attached to an activity.
            if(getActivity()!=null){
                //weight lbs :
                edt_lbs.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        try{
                            if(Utils.check_null_string(s.toString())){
                                // Valid pounds range is 88 to 573 inclusive. Example: 150 enables
                                // the button and sets weight_kg to 68.03955. 600 shows the error,
                                // and weight_lbs becomes 600 while weight_kg keeps its previous
                                // value. Empty text sets weight_lbs to 0.
                                if(Utils.convert_input_string(s.toString()) >= 88 && Utils.convert_input_string(s.toString()) <= 573){
                                    continue_type=1;
                                    tv_continue_color(continue_type);
                                    weight_lbs= Utils.convert_input_string(edt_lbs.getText().toString());
                                    weightconvert_tokg(weight_lbs);
                                    tv_error_message.setVisibility(View.GONE);
                                }else{
                                    continue_type=0;
                                    tv_continue_color(continue_type);
                                    weight_lbs=Utils.convert_input_string(s.toString());
                                    tv_error_message.setVisibility(View.VISIBLE);
                                }
                            }else{
                                continue_type=0;
                                tv_continue_color(continue_type);
                                weight_lbs=0.0;
                                tv_error_message.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception ignored){ }

                    }
                    @Override
                    public void afterTextChanged(Editable s) { }
                });

                //weight kg :
                edt_kg.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        try{
                            if(Utils.check_null_string(s.toString())){
                                // Keeps focus on the kg field while typing, since a tab click may
                                // have just moved it here.
                                edt_kg.setFocusable(true);
                                edt_kg.requestFocus();
                                // Valid kilogram range is 40 to 260 inclusive. Example: 70 enables
                                // the button and sets weight_lbs to 154.322.
                                if(Utils.convert_input_string(s.toString()) >= 40 && Utils.convert_input_string(s.toString()) <= 260){
                                    continue_type=1;
                                    tv_continue_color(continue_type);
                                    weight_kg= Utils.convert_input_string(s.toString());
                                    weightconvert_tolbs(weight_kg);
                                    tv_error_message.setVisibility(View.GONE);
                                }else{
                                    continue_type=0;
                                    tv_continue_color(continue_type);
                                    // Out of range, weight_kg still takes the typed value, but
                                    // weight_lbs is not recomputed.
                                    weight_kg=Utils.convert_input_string(edt_kg.getText().toString());
                                    tv_error_message.setVisibility(View.VISIBLE);
                                }
                            }else{
                                continue_type=0;
                                tv_continue_color(continue_type);
                                weight_kg=0.0;
                                tv_error_message.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){
                            Log.d(Utils.TAG, "onTextChanged: Exception :"+e.getMessage());
                        }

                    }
                    @Override
                    public void afterTextChanged(Editable s) { }
                });

                // lbs textview
                tv_lbs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type=0;
                        // Stored as "Lbs"; readers compare it in lower case, so the capital letter
                        // does not matter.
                        Pref.setWeightUnit("Lbs");
                        layout_lbs.setVisibility(View.VISIBLE);
                        layout_kg.setVisibility(View.GONE);
                        edt_lbs.setFocusable(true);
                        edt_lbs.requestFocus();
                        tv_cm_ftlbs_color(type);

                        //set old value :
                        if(weight_lbs!=0){
                            weightconvert_tolbs(weight_kg);
                            if(Utils.check_null_string(edt_kg.getText().toString())){
                                edt_lbs.setText(String.format("%.1f",weight_lbs));
                            }else{
                                edt_lbs.setHint("0.0");
                            }

                            //save data to pref : lbs and kg
                            Pref.setGoalWeightLbs(String.valueOf(weight_lbs));
                            Pref.setGoalWeightKg(String.valueOf(weight_kg));

                        }else{
                            edt_lbs.setHint("0.0");
                        }

                        // This only changes the button's look and enabled state; continue_type
                        // keeps whatever the watchers last set.
                        if(Utils.check_null_string(edt_lbs.getText().toString())){
                            tv_continue_color(1);
                        }else{
                            tv_continue_color(0);
                        }

                        //open keyboard
                        Utils.openKeyBoard(edt_lbs, context);

                    }
                });

                //kg textview
                tv_kg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Kilogram tab, the mirror of the pounds tab.
                        type=1;
                        Pref.setWeightUnit("Kg");
                        layout_lbs.setVisibility(View.GONE);
                        layout_kg.setVisibility(View.VISIBLE);
                        edt_kg.setFocusable(true);
                        edt_kg.requestFocus();
                        tv_cm_ftlbs_color(type);

                        //set old value :
                        weightconvert_tokg(weight_lbs);
                        if(weight_kg!=0){

                            //to set the value of kg
                            if(Utils.check_null_string(edt_lbs.getText().toString())){
                                edt_kg.setText(String.format("%.1f",weight_kg));
                            }else{
                                edt_kg.setHint(getString(R.string.str_zero));
                            }

                            //save data to pref : lbs and kg
                            Pref.setGoalWeightLbs(String.valueOf(weight_lbs));
                            Pref.setGoalWeightKg(String.valueOf(weight_kg));

                            // Repeats the 40 to 260 check against the converted value, so the
                            // error message matches what is now shown.
                            if(weight_kg < 40 || weight_kg > 260){
                                tv_error_message.setVisibility(View.VISIBLE);
                            }else{
                                tv_error_message.setVisibility(View.GONE);
                            }

                        }else{
                            edt_kg.setHint(getString(R.string.str_zero));
                        }

                        if(Utils.check_null_string(edt_kg.getText().toString())){
                            tv_continue_color(1);
                        }else{
                            tv_continue_color(0);
                        }
                    }
                });

                //click continue :
                tv_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Offline, only the no-internet dialog is shown and nothing is stored.
                        if(Utils.isConnected(context)){
                            // continue_type is nonzero only after a watcher accepted an in-range
                            // value, or after an edit-mode prefill.
                            if(continue_type!=0){

                                //analytics track:
                                Utils.analytics(context,"onboarding_goalweight");

                                //save data to pref : lbs and kg
                                Pref.setGoalWeightLbs(String.valueOf(weight_lbs));
                                Pref.setGoalWeightKg(String.valueOf(weight_kg));

                                //update to firestore :
                                update_firestoreDetail(weight_kg,weight_lbs);

                                // Edit mode expects the host to be SettingsActivity; onboarding
                                // expects MainOnBoradingActivity, and each cast depends on that.
                                if(myInt==1){
                                    ((SettingsActivity)getActivity()).showHideScrollView(0);
                                    if(getActivity()!=null){
                                        Utils.hideKeyBoard(getActivity());
                                    }

                                }else{
                                    if(getActivity()!=null){
                                        Utils.hideKeyBoard(getActivity());
                                    }
                                    ((MainOnBoradingActivity)getActivity()).change_fragment(new physical_activity_fragment(),"physical_activity_fragment");
                                }

                            }
                        }else{
                            Utils.open_noInternetDialog(context);
                        }

                    }
                });
            }
        }catch (Exception ignored){ }

    }

    /**
     * Writes both goal fields to User_Data/{uid}/User_Details/{uid} with update(), which in
     * Firestore fails if that document does not yet exist. Both listeners are empty, so a failed
     * write goes unnoticed, and without a signed-in user nothing is sent.
     */
    private void update_firestoreDetail(double goalWeightInKg, double goalWeightInLb) {

        try{
            FirebaseUser firebaseUser= FirebaseAuth.getInstance().getCurrentUser();
            if(firebaseUser!=null && firebaseUser.getUid()!=null){
                Map<String,Object> map=new HashMap<>();
                map.put("goalWeightInKg",goalWeightInKg);
                map.put("goalWeightInLb",goalWeightInLb);

                FirebaseFirestore firebaseFirestore= FirebaseFirestore.getInstance();
                firebaseFirestore.collection("User_Data")
                        .document(firebaseUser.getUid())
                        .collection("User_Details")
                        .document(firebaseUser.getUid())
                        .update(map)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete( Task<Void> task) {
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure( Exception e) {

                    }
                });
            }
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+" : update_firestoreDetail Exception :"+e.getMessage());
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the edit-mode values, which the arguments Bundle does not hold.
        outState.putString("weight",weight);
        outState.putString("unit",unit);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity()!=null){
            //open the keyboard according to the unit in pref :
            if(Pref.getWeightUnit().toLowerCase().trim().equals("lbs")){
                Utils.openKeyBoard(edt_lbs,getActivity());
                edt_lbs.setFocusable(true);
            }else{
                Utils.openKeyBoard(edt_kg,getActivity());
                edt_kg.setFocusable(true);
            }
        }
    }

    private void findViews(View view) {

        if(getActivity()!=null){
            // Pref and context are set only while attached; later code uses them without checking
            // for null.
            Pref=new CustomSharedPreference(getActivity());
            context=getActivity();
        }


        tv_continue=view.findViewById(R.id.tv_continue);
        tv_kg=view.findViewById(R.id.tv_kg);
        tv_lbs=view.findViewById(R.id.tv_lbs);

        //error message :
        tv_error_message=view.findViewById(R.id.tv_error_message);

        //edittext values :
        edt_kg=view.findViewById(R.id.edt_kg);
        edt_lbs=view.findViewById(R.id.edt_lbs);

        edt_kg.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(5,1)});
        edt_lbs.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(5,1)});

        //layout for kg and lbs input
        layout_kg=view.findViewById(R.id.layout_kg);
        layout_lbs=view.findViewById(R.id.layout_lbs);

        //show current weight :
        tv_weight_kg=view.findViewById(R.id.tv_weight_kg);
        // Shows the current weight from preferences with one decimal, as a reference next to the
        // goal.
        tv_weight_kg.setText(String.format("%.1f",Utils.convert_input_string(Pref.getWeightKg())));
        tv_weight_lbs=view.findViewById(R.id.tv_weight_lbs);
        tv_weight_lbs.setText(String.format("%.1f",Utils.convert_input_string(Pref.getWeightLbs())));

        //unit switch, hidden when editing :
        layout_kg_lbs=view.findViewById(R.id.layout_kg_lbs);

    }

    /**
     * A value of 0 disables the button and uses the regular font; any other value enables it and
     * uses bold.
     */
    private void tv_continue_color(int continue_type) {
        if(getActivity()!=null) {
            if (continue_type == 0) {
                tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_disable_radius10));
                tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv_continue.setEnabled(false);
                unselected_text_cont = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
                tv_continue.setTypeface(unselected_text_cont);
            } else {
                tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv_continue.setEnabled(true);
                selected_text_cont = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
                tv_continue.setTypeface(selected_text_cont);

            }
        }
    }

    /**
     * A value of 0 highlights the pounds tab; any other value highlights kilograms.
     */
    private void tv_cm_ftlbs_color(int type) {

        if(type==0){
          select_textview(tv_lbs);
          unselect_textview(tv_kg);
        }else{
            select_textview(tv_kg);
            unselect_textview(tv_lbs);
        }
    }

    private void select_textview(TextView tv) {
        tv.setTypeface(selected_text);
        tv.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
    }

    private void unselect_textview(TextView tv) {
        tv.setTypeface(unselected_text);
        tv.setTextColor(ContextCompat.getColor(getActivity(),R.color.mblack));
    }

    private void weightconvert_tokg(double currentWeightinLbs){
        // Example: 100 lbs gives 45.3597 kg. This factor and 2.20460 are not exact inverses, so
        // switching back and forth can shift the last decimal.
        weight_kg = (currentWeightinLbs * 0.453597);
    }

    private void weightconvert_tolbs(double currentWeightinKg){
        // Example: 70 kg gives 154.322 lbs.
        weight_lbs = (currentWeightinKg * 2.20460);
    }
}
