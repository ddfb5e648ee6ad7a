/*
 * Collects the user's body weight in kilograms or pounds, keeps both units in step, checks it
 * against a range and then saves it. onCreateView calls findViews, restores saved strings, then
 * setData and setListener; findViews must run first because the later steps use Pref and the views
 * it sets up. setData reads the "keytype" argument: 1 is a settings mode with a Done button that
 * writes to Firestore, and anything else is an onboarding step that moves on to
 * goal_weight_fragment. The text watchers, the unit toggles and check_preference in onResume all
 * share weight_kg, weight_lbs, type and continue_type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.SettingsActivity;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.DecimalDigitsInputFilter;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class weight_fragment extends Fragment
{
    /**
     * Weight value and unit name given to the two-argument constructor. setData parses them only
     * in keytype 1 mode, and onSaveInstanceState keeps them across recreation.
     */
    String weight;
    String unit;
    /**
     * selected_text and unselected_text are loaded in setData and read by select_textview and
     * unselect_textview. The two _cont fonts are reassigned on every tv_continue_color call.
     */
    Typeface selected_text, unselected_text,selected_text_cont,unselected_text_cont;
    private EditText edt_kg, edt_lbs;
    /**
     * Current weight in both units. Every valid entry updates its own unit and converts into the
     * other, and a blank field resets its own unit to 0. The toggles treat 0 as "nothing entered".
     */
    private double weight_kg = 0, weight_lbs = 0;
    private TextView tv_kg, tv_lbs, tv_continue;
    private RelativeLayout layout_kg, layout_lbs;
    private LinearLayout layout_kg_lbs;
    /**
     * type is 1 for kilograms and 0 for pounds. continue_type is 1 when the entry is in range,
     * which enables the continue button. myInt holds the keytype argument.
     */
    private int type = 1, continue_type = 0,myInt=0;
    private Context context;
    /**
     * Created in findViews only when the fragment is attached to an activity.
     */
    private CustomSharedPreference Pref;
    /**
     * Shown whenever the current entry is blank or out of range.
     */
    private TextView tv_error_message;

    public weight_fragment(){
        // Empty constructor
    }

    /**
     * Used when weight and unit must prefill the fields in keytype 1 mode; the empty constructor
     * leaves both null.
     */
    public weight_fragment(String weight, String unit) {
        this.weight = weight;
        this.unit = unit;
    }

    /**
     * The steps run in a fixed order: views and preferences first, then argument data, then
     * listeners. Because of this order, setData's setText calls run before any TextWatcher is
     * attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Utils.convertLanguage(getContext());
        View view = inflater.inflate(R.layout.weight_fragment, container, false);

        findViews(view);

        // Restores the strings only when no unit came from the constructor, which is the case
        // after the system rebuilds the fragment with the empty constructor.
        if (savedInstanceState != null && unit == null) {
            weight = savedInstanceState.getString("weight");
            unit = savedInstanceState.getString("unit");
        }

        setData();

        setListener();

        return view;
    }

    /**
     * With keytype 1, hides the unit toggle row, labels the button Done, enables it and prefills
     * the field for the given unit. With other keytypes, shows the toggle row. With no arguments
     * at all, stores "Kg" as the default unit.
     */
    private void setData()
    {
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                myInt = bundle.getInt("keytype", 0);
                if (myInt == 1) {
                    layout_kg_lbs.setVisibility(View.GONE);
                    tv_continue.setText(getString(R.string.done));
                    continue_type=1;
                    tv_continue_color(continue_type);
                    // The unit is compared case-insensitively. For example, weight "70" with unit
                    // "Kg" sets weight_kg to 70, shows "70.0" and sets weight_lbs to 70 × 2.20460
                    // = 154.322.
                    if (unit.toLowerCase().equals("kg")){
                        layout_kg.setVisibility(View.VISIBLE);
                        layout_lbs.setVisibility(View.GONE);
                        weight_kg=Utils.convert_input_string(weight);
                        edt_kg.setText(String.format("%.1f", Utils.convert_input_string(weight)));
                        type=1;
                        tv_cm_ftlbs_color(type);
                        weightconvert_tolbs(Utils.convert_input_string(weight));
                    }  else if (unit.toLowerCase().equals("lbs")) {
                        layout_kg.setVisibility(View.GONE);
                        layout_lbs.setVisibility(View.VISIBLE);
                        edt_lbs.setText(String.format("%.1f", Utils.convert_input_string(weight)));
                        type=0;
                        tv_cm_ftlbs_color(type);
                        weight_lbs=Utils.convert_input_string(weight);
                        weightconvert_tokg(Utils.convert_input_string(weight));
                    }
                } else {
                    layout_kg_lbs.setVisibility(View.VISIBLE);
                    tv_continue.setText(getString(R.string.txt_continue));
                }
            } else {
                // The else branch leaves the layouts as they are and sets only the stored unit.
                Pref.setWeightUnit("Kg");
            }

            // These fonts are assigned here and read later whenever select_textview or
            // unselect_textview runs.
            selected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
            unselected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambook);

            Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);
        } catch (Exception e) {
        }
    }

    /**
     * Attaches a watcher to each field, click handlers to the two unit labels, and the continue
     * handler. Nothing is attached if the fragment has no activity.
     */
    private void setListener()
    {
        try {
            if (getActivity() != null)
            {
                edt_lbs.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        try {
                            if (Utils.check_null_string(s.toString())) {
                                // The pound limits match the kilogram limits: 40 × 2.2046 ≈ 88.2
                                // and 260 × 2.2046 ≈ 573.2. For example, 200 is valid and gives
                                // weight_kg = 200 × 0.453597 = 90.7194.
                                if (Utils.convert_input_string(s.toString()) >= 88 && Utils.convert_input_string(s.toString()) <= 573) {
                                    continue_type = 1;
                                    tv_continue_color(continue_type);
                                    weight_lbs = Utils.convert_input_string(edt_lbs.getText().toString());
                                    weightconvert_tokg(weight_lbs);
                                    tv_error_message.setVisibility(View.GONE);
                                } else {
                                    continue_type = 0;
                                    tv_continue_color(continue_type);
                                    weight_lbs = Utils.convert_input_string(edt_lbs.getText().toString());
                                    tv_error_message.setVisibility(View.VISIBLE);
                                }
                            } else {
                                continue_type = 0;
                                tv_continue_color(continue_type);
                                weight_lbs = 0;
                                tv_error_message.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                edt_kg.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        try {
                            if (Utils.check_null_string(s.toString())) {
                                if (Utils.convert_input_string(s.toString()) >= 40 && Utils.convert_input_string(s.toString()) <= 260) {
                                    continue_type = 1;
                                    tv_continue_color(continue_type);
                                    weight_kg = Utils.convert_input_string(s.toString());
                                    weightconvert_tolbs(weight_kg);
                                    tv_error_message.setVisibility(View.GONE);
                                } else {
                                    continue_type = 0;
                                    tv_continue_color(continue_type);
                                    weight_kg = Utils.convert_input_string(edt_kg.getText().toString());
                                    tv_error_message.setVisibility(View.VISIBLE);
                                }
                            } else {
                                continue_type = 0;
                                tv_continue_color(continue_type);
                                weight_kg = 0;
                                tv_error_message.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


                // Switches to pound entry. If a pound value exists, it is recomputed from
                // weight_kg and written to the field. That setText fires the pounds watcher, which
                // re-derives weight_kg from the one-decimal text, and then both values are saved
                // to preferences.
                tv_lbs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        type = 0;
                        Pref.setWeightUnit("Lbs");
                        edt_lbs.setFocusable(true);
                        edt_lbs.requestFocus();
                        layout_lbs.setVisibility(View.VISIBLE);
                        layout_kg.setVisibility(View.INVISIBLE);
                        tv_cm_ftlbs_color(type);

                        // The check is on weight_lbs, but the conversion starts from weight_kg.
                        // For example, weight_kg 70 gives 154.322 and shows "154.3"; the watcher
                        // then sets weight_kg to 154.3 × 0.453597 ≈ 69.990.
                        if (weight_lbs != 0) {
                            weightconvert_tolbs(weight_kg);
                            edt_lbs.setText(String.format("%.1f", weight_lbs));
                            Pref.setWeightLbs(String.valueOf(weight_lbs));
                            Pref.setWeightKg(String.valueOf(weight_kg));

                        } else {
                            // With no value, the field shows a zero hint instead of text.
                            edt_lbs.setHint(getString(R.string.str_zero));
                        }
                    }
                });

                // Switches to kilogram entry. It first converts weight_lbs into weight_kg, so an
                // out-of-range pound value carries over. The explicit range check sets the error
                // visibility to match that converted kilogram value.
                tv_kg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        edt_kg.setFocusable(true);
                        edt_kg.requestFocus();
                        type = 1;
                        Pref.setWeightUnit("Kg");
                        layout_lbs.setVisibility(View.INVISIBLE);
                        layout_kg.setVisibility(View.VISIBLE);
                        tv_cm_ftlbs_color(type);
                        weightconvert_tokg(weight_lbs);
                        if (weight_kg != 0) {
                            // This setText fires the kilogram watcher, which recomputes weight_lbs
                            // from the rounded text before both values are stored.
                            edt_kg.setText(String.format("%.1f", weight_kg));
                            Pref.setWeightLbs(String.valueOf(weight_lbs));
                            Pref.setWeightKg(String.valueOf(weight_kg));

                            if (weight_kg < 40 || weight_kg > 260) {
                                tv_error_message.setVisibility(View.VISIBLE);
                            } else {
                                tv_error_message.setVisibility(View.GONE);
                            }

                        } else {
                            edt_kg.setHint(getString(R.string.str_zero));
                        }
                    }
                });

                // Requires a network connection and a valid entry (continue_type nonzero), then
                // logs an analytics event and saves both weights. In keytype 1 mode, it casts the
                // host to SettingsActivity, calls showHideScrollView(0) and sends the weights to
                // Firestore. Otherwise it casts the host to MainOnBoradingActivity and swaps in
                // the goal weight step.
                tv_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (Utils.isConnected(context)) {
                            if (continue_type!=0) {
                                Utils.analytics(context,"onboarding_weight");
                                Pref.setWeightLbs(String.valueOf(weight_lbs));
                                Pref.setWeightKg(String.valueOf(weight_kg));
                                if (myInt == 1) {
                                    ((SettingsActivity) getActivity()).showHideScrollView(0);
                                    update_firestoreDetail(weight_kg, weight_lbs);
                                    if (getActivity() != null) {
                                        Utils.hideKeyBoard(getActivity());
                                    }
                                } else {

                                    if (getActivity() != null) {
                                        Utils.hideKeyBoard(getActivity());
                                    }
                                    (((MainOnBoradingActivity) getActivity())).change_fragment(new goal_weight_fragment("", ""), "goal_weight_fragment");
                                }
                            }
                        } else {
                            // Without a connection, only the dialog is shown, and neither
                            // preferences nor screens change.
                            Utils.open_noInternetDialog(context);
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes both start weights as two fields of the document at
     * User_Data/{uid}/User_Details/{uid}. Firestore's update only changes an existing document.
     * The listeners are empty, so success and failure both pass silently.
     */
    private void update_firestoreDetail(double weight_kg, double weight_lbs)
    {
        try {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null && user.getUid() != null)
            {
                Map<String, Object> startweightmap = new HashMap<>();
                startweightmap.put("startWeightInKg", weight_kg);
                startweightmap.put("startWeightInLb", weight_lbs);

                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                DocumentReference docRef = firestore.collection("User_Data").document(user.getUid()).collection("User_Details").document(user.getUid());
                docRef.update(startweightmap).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task)
                    {
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e)
                    {

                    }
                });
            }
        } catch (Exception e) {
            // Only exceptions thrown while building or sending the request reach this log;
            // asynchronous write failures go to the empty failure listener.
            Log.d(Utils.TAG, weight_fragment.class + " : update_firestoreDetail Exception :" + e.getMessage());
        }
    }

    /**
     * Runs after onCreateView and on every later resume. check_preference reloads the stored unit
     * and value, so they replace whatever setData filled in.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if (getActivity()!=null) {
            Utils.openKeyBoard(edt_kg, getActivity());
            check_preference();
        }
    }

    /**
     * Only the constructor strings are saved, not the numbers typed since; the typed values live
     * in preferences.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("weight", weight);
        outState.putString("unit", unit);
    }

    /**
     * Shows the stored unit and value. Here the watchers are already attached, so each setText
     * recomputes the other unit, the button state and the error message. An unrecognised unit
     * shows an empty kilogram field.
     */
    private void check_preference()
    {
        try {
            if (Pref.getWeightUnit().toLowerCase().equals("kg")) {
                type = 1;
                layout_lbs.setVisibility(View.INVISIBLE);
                layout_kg.setVisibility(View.VISIBLE);
                edt_kg.requestFocus();
                edt_kg.setText(String.format("%.1f", Utils.convert_input_string(Pref.getWeightKg())));
                tv_cm_ftlbs_color(type);
            } else if (Pref.getWeightUnit().toLowerCase().equals("lbs")) {
                type = 0;
                layout_lbs.setVisibility(View.VISIBLE);
                layout_kg.setVisibility(View.INVISIBLE);
                edt_lbs.setText(String.format("%.1f", Utils.convert_input_string(Pref.getWeightLbs())));
                edt_lbs.requestFocus();
                tv_cm_ftlbs_color(type);
            } else {
                type = 1;
                edt_kg.requestFocus();
                layout_lbs.setVisibility(View.INVISIBLE);
                layout_kg.setVisibility(View.VISIBLE);
                tv_cm_ftlbs_color(type);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pref and context stay null if the fragment is not attached. Both fields get the same
     * DecimalDigitsInputFilter settings, so kilogram and pound entries are limited the same way.
     */
    private void findViews(View v)
    {
        if (getActivity() != null) {
            Pref = new CustomSharedPreference(getActivity());
            context = getActivity();
        }

        tv_continue=v.findViewById(R.id.tv_continue);
        tv_kg = v.findViewById(R.id.tv_kg);
        tv_lbs = v.findViewById(R.id.tv_lbs);
        tv_error_message = v.findViewById(R.id.tv_error_message);

        edt_kg = v.findViewById(R.id.edt_kg);
        edt_lbs = v.findViewById(R.id.edt_lbs);
        edt_kg.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 1)});
        edt_lbs.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 1)});

        layout_kg = v.findViewById(R.id.layout_kg);
        layout_lbs = v.findViewById(R.id.layout_lbs);
        layout_kg_lbs = v.findViewById(R.id.layout_kg_lbs);
    }


    /**
     * 0 greys out and disables the button with the book font. Any other value enables it with the
     * bold font and the primary-colour background.
     */
    private void tv_continue_color(int type)
    {
        if (getActivity() != null) {
            if (type== 0) {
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
     * 0 highlights the pounds label; any other value highlights kilograms.
     */
    private void tv_cm_ftlbs_color(int type) {
        if (type == 0) {
            select_textview(tv_lbs);
            unselect_textview(tv_kg);
        } else {
            select_textview(tv_kg);
            unselect_textview(tv_lbs);
        }
    }

    /**
     * Uses the bold font and primary colour. getActivity must be non-null here because the colour
     * lookup needs it.
     */
    private void select_textview(TextView textView) {
        textView.setTypeface(selected_text);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
    }

    /**
     * Uses the book font and the black colour resource.
     */
    private void unselect_textview(TextView textView) {
        textView.setTypeface(unselected_text);
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.mblack));
    }

    /**
     * Sets only weight_kg. For example, 100 lbs × 0.453597 = 45.3597 kg.
     */
    private void weightconvert_tokg(double continute_lbs) {
        weight_kg = continute_lbs * 0.453597;
    }

    /**
     * Sets only weight_lbs. For example, 50 kg × 2.20460 = 110.23 lbs.
     */
    private void weightconvert_tolbs(double continute_kg) {
        weight_lbs = continute_kg * 2.20460;
    }
}
