/*
 * Collects the user's height in centimetres or in feet and inches, for onboarding or for the
 * settings screen. Text watchers on the three inputs and click handlers on the unit labels keep
 * height_cm, height_ft, height_inch, the stored preferences and the continue button's state
 * (continue_type) in step. They convert between units with heightconvert and heightconvert_to_cm.
 * onCreateView must run findViews before setData and setListener, and check_preference, run again
 * in onResume, fills the inputs from either the constructor values or preferences depending on the
 * "keytype" argument. Continue stores both units, then either uploads to Firestore or moves on to
 * the weight step.
 */
package com.rennerel.fastingapp.OnBoarding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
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
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.SettingsActivity;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class height_fragment extends Fragment {

    private TextView tv_ft;
    private TextView tv_cm, tv_continue;
    private TextView tv_error_message;
    private Typeface selected_text, selected_text_cont;
    private Typeface unselected_text, unselected_text_cont;
    private RelativeLayout layout_cm, layout_ftin;
    private LinearLayout layout_ft_cm;
    private EditText edt_cm, edt_ft, edt_inch;
    /**
     * type records the unit last picked with a label (0 centimetres, 1 feet and inches) and is
     * only written; continue_type mirrors the continue button, where 0 means disabled and any
     * other value enabled.
     */
    private int type = 0, continue_type = 0;

    /**
     * Working height in both units, shared by the watchers, the click handlers and both conversion
     * helpers; each handler reads whatever was last assigned, so a value must be recomputed before
     * it is stored in the other unit.
     */
    private int height_ft, height_cm, height_inch;
    private CustomSharedPreference Pref;
    private Context context;
    /**
     * Holds the "keytype" argument read in check_preference; 1 selects the settings flow, any
     * other value the onboarding flow.
     */
    private int myInt = 0;
    /**
     * Height text and unit name handed in by the caller; unit is lowercased and compared with "cm"
     * and "ft" in check_preference.
     */
    private String cm, unit;

    public height_fragment() {
    }

    /**
     * cm and unit are kept in fields, not in the argument Bundle. A fragment the system recreates
     * through the empty constructor gets both back from its saved instance state.
     */
    public height_fragment(String cm, String unit) {
        this.cm = cm;
        this.unit = unit;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.convertLanguage(getContext());
        View view = inflater.inflate(R.layout.height_fragment, container, false);
        // Restores only when unit is still null, so values given to the two-argument constructor
        // take precedence over the saved state.
        if (savedInstanceState != null && unit == null) {
            cm = savedInstanceState.getString("cm");
            unit = savedInstanceState.getString("unit");
        }
        // findViews has to come first because it creates Pref and binds the views that setData,
        // check_preference and setListener use; setData also loads the label fonts before
        // check_preference highlights a label.
        findViews(view);
        setData();
        setListener();
        Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cm", cm);
        outState.putString("unit", unit);
    }


    private void setListener() {
        try {

            // Listeners are registered only while attached to an activity; otherwise none of the
            // inputs or buttons react.
            if (getActivity() != null) {

                edt_cm.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // A non-empty centimetre value enables continue and becomes height_cm; a
                        // typed 0 skips the inner branch, so height_cm and the button keep their
                        // previous state.
                        if (Utils.check_null_string(s.toString())) {
                            if (Integer.parseInt(String.valueOf(s)) != 0) {
                                continue_type = 1;
                                tv_continue_color(continue_type);
                                height_cm = Integer.parseInt(s.toString());
                                tv_error_message.setVisibility(View.GONE);

                            }
                        } else {
                            // A cleared field disables continue and resets height_cm to 0.
                            continue_type = 0;
                            tv_continue_color(continue_type);
                            height_cm = 0;
                            tv_error_message.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                edt_ft.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        try {
                            if (Utils.check_null_string(charSequence.toString())) {

                                if (Utils.check_null_string(edt_ft.getText().toString())) {
                                    // A nonzero foot count enables continue, stores height_ft and
                                    // moves focus to the inch field, so typing "5" jumps straight
                                    // to inches.
                                    if (Integer.parseInt(edt_ft.getText().toString().trim()) != 0) {
                                        edt_inch.requestFocus();
                                        height_ft = Integer.parseInt(charSequence.toString());
                                        continue_type = 1;
                                        tv_continue_color(continue_type);

                                    }
                                } else {
                                    continue_type = 0;
                                    tv_continue_color(continue_type);
                                }

                                // "ht" is written on every change; because a 0 entry skips the
                                // assignment above, it then receives the previous height_ft.
                                Pref.setintkeyvalue("ht", height_ft);
                                tv_error_message.setVisibility(View.GONE);

                            } else {
                                continue_type = 0;
                                tv_continue_color(continue_type);
                                height_ft = 0;
                                Pref.setintkeyvalue("ht", height_ft);
                                tv_error_message.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                edt_inch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        try {
                            if (Utils.check_null_string(charSequence.toString())) {
                                // Only 0 to 11 inches are accepted. The feet field is parsed here
                                // too, and an empty feet field makes parseInt throw, which the
                                // catch below logs without changing any state.
                                if (Integer.parseInt(charSequence.toString().trim()) < 12) {
                                    if (Integer.parseInt(edt_ft.getText().toString().trim()) == 0) {
                                        continue_type = 0;
                                        tv_continue_color(continue_type);
                                    } else {
                                        continue_type = 1;
                                        tv_continue_color(continue_type);
                                        height_inch = Integer.parseInt(charSequence.toString());
                                        tv_error_message.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Clearing the field fires this watcher again with empty text,
                                    // which lands in the else branch below, disabling continue and
                                    // storing 0 under "in".
                                    edt_inch.setText("");
                                    height_inch = 0;
                                    Pref.setintkeyvalue("in", height_inch);
                                }
                            } else {
                                continue_type = 0;
                                tv_continue_color(continue_type);
                                height_inch = 0;
                                Pref.setintkeyvalue("in", height_inch);
                                tv_error_message.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Log.d(Utils.TAG, "onTextChanged: Exception :" + e.getMessage());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });


                tv_cm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Switches to centimetres; the button is enabled only when the centimetre
                        // field already has text.
                        edt_cm.setFocusable(true);
                        edt_cm.requestFocus();

                        if (Utils.check_null_string(edt_cm.getText().toString())) {
                            continue_type = 1;
                            tv_continue_color(continue_type);
                        } else {
                            continue_type = 0;
                            tv_continue_color(continue_type);
                        }

                        // Converts the typed feet and inches, an empty inch field counting as 0; 5
                        // ft 7 in gives height_cm 170.
                        if (Utils.check_null_string(edt_ft.getText().toString())) {
                            if (Utils.check_null_string(edt_inch.getText().toString())) {
                                heightconvert_to_cm(Integer.parseInt(edt_ft.getText().toString()), Integer.parseInt(edt_inch.getText().toString()));
                            } else {
                                heightconvert_to_cm(Integer.parseInt(edt_ft.getText().toString()), 0);
                            }
                        }

                        type = 0;
                        Pref.setHeightUnit("Cm");
                        layout_cm.setVisibility(View.VISIBLE);
                        layout_ftin.setVisibility(View.INVISIBLE);

                        edt_cm.setHint(Pref.getHeightCm());

                        tv_cm_ftlbs_color(type);

                        // Setting the centimetre text fires the edt_cm watcher, which re-reads
                        // height_cm and enables continue. The stored feet-inches string pads
                        // inches to two digits, so 5 ft 7 in is saved as "5.07" and 5 ft 11 in as
                        // "5.11".
                        if (height_cm != 0) {
                            heightconvert_to_cm(height_ft, height_inch);
                            edt_cm.setText(String.valueOf(height_cm));
                            Pref.setHeightCm(String.valueOf(height_cm));
                            Pref.setHeightFtIn(String.valueOf(height_ft) + "." + String.format(Locale.US, "%02d", height_inch));
                        } else {
                            edt_cm.setHint(getString(R.string.str_zero));
                        }

                    }
                });

                tv_ft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        edt_ft.setFocusable(true);
                        edt_ft.requestFocus();

                        // In feet mode continue is enabled only when both the feet and the inch
                        // fields have text.
                        if (Utils.check_null_string(edt_ft.getText().toString()) && Utils.check_null_string(edt_inch.getText().toString())) {
                            continue_type = 1;
                            tv_continue_color(continue_type);
                        } else {
                            continue_type = 0;
                            tv_continue_color(continue_type);
                        }
                        type = 1;
                        Pref.setHeightUnit("Ft");
                        layout_cm.setVisibility(View.INVISIBLE);
                        layout_ftin.setVisibility(View.VISIBLE);
                        tv_cm_ftlbs_color(type);


                        // Derives feet and inches from the current height_cm, e.g. 170 gives 5 ft
                        // 7 in. Setting the texts below fires the feet and inch watchers, which
                        // write "ht" and "in" and update the button.
                        heightconvert(height_cm);
                        if (height_ft != 0) {

                            edt_ft.setText(String.valueOf(height_ft));
                            edt_inch.setText(String.valueOf(height_inch));
                            Pref.setHeightCm(String.valueOf(height_cm));
                            Pref.setHeightFtIn(String.valueOf(height_ft) + "." + String.format(Locale.US, "%02d", height_inch));


                            if (height_ft < 2) {
                                tv_error_message.setVisibility(View.GONE);
                            } else if (height_ft == 2 && height_inch < 1) {
                                tv_error_message.setVisibility(View.GONE);
                            } else {
                                tv_error_message.setVisibility(View.GONE);
                            }

                        } else {

                            edt_ft.setHint(getString(R.string.str_zero));
                            edt_inch.setHint(getString(R.string.str_zero));
                        }

                        // A feet field holding 0 forces the button off; an empty or non-numeric
                        // field makes parseInt throw and the check is skipped.
                        try {
                            if (Integer.parseInt(edt_ft.getText().toString().trim()) == 0) {
                                tv_continue_color(0);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

                tv_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Nothing is stored or navigated without a connection; the no-internet
                            // dialog is shown instead.
                            if (Utils.isConnected(context)) {
                                if (continue_type != 0) {
                                    Utils.analytics(context, "onboarding_height");

                                    // The visible layout decides which input is the source: the
                                    // centimetre path derives feet and inches with heightconvert,
                                    // the feet path derives centimetres with heightconvert_to_cm,
                                    // and both units are written so either can be shown later.
                                    if (layout_cm.getVisibility() == View.VISIBLE) {
                                        height_cm = Integer.parseInt(edt_cm.getText().toString());
                                        heightconvert(height_cm);
                                        Pref.setHeightCm(String.valueOf(height_cm));
                                        Pref.setintkeyvalue("ht", height_ft);
                                        Pref.setintkeyvalue("in", height_inch);
                                        Pref.setHeightFtIn(String.valueOf(height_ft) + "." + String.format(Locale.US, "%02d", height_inch));
                                    } else {
                                        height_ft = Integer.parseInt(edt_ft.getText().toString());
                                        height_inch = Utils.check_null_string(edt_inch.getText().toString()) ? Integer.parseInt(edt_inch.getText().toString()) : 0;
                                        heightconvert_to_cm(height_ft, height_inch);
                                        Pref.setintkeyvalue("ht", height_ft);
                                        Pref.setintkeyvalue("in", height_inch);
                                        Pref.setHeightCm(String.valueOf(height_cm));
                                        Pref.setHeightFtIn(String.valueOf(height_ft) + "." + String.format(Locale.US, "%02d", height_inch));
                                    }

                                    // In the settings flow the host must be SettingsActivity, or
                                    // the cast throws and the catch below only logs it. The feet
                                    // value sent is the stored string parsed as a float, so "5.07"
                                    // arrives as 5.07.
                                    if (myInt == 1) {
                                        ((SettingsActivity) getActivity()).showHideScrollView(0);
                                        update_firestoreDetail(height_cm, Float.parseFloat(Pref.getHeightFtIn()));
                                        if (getActivity() != null) {
                                            Utils.hideKeyBoard(getActivity());
                                        }
                                    } else {
                                        ((MainOnBoradingActivity) getActivity()).change_fragment(new weight_fragment("", ""), "weight_fragment");
                                        if (getActivity() != null) {
                                            Utils.hideKeyBoard(getActivity());
                                        }
                                    }
                                }
                            } else {
                                Utils.open_noInternetDialog(context);
                            }
                        } catch (Exception e) {
                            Log.d(Utils.TAG, getClass() + " : continue exception : " + e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes both heights to the signed-in user's document at User_Data/{uid}/User_Details/{uid}.
     * Firestore's update fails when that document does not exist, and both listeners are empty, so
     * success or failure is never reported. With no signed-in user nothing is sent.
     */
    private void update_firestoreDetail(int cm, float feet) {
        try {

            FirebaseAuth auth = FirebaseAuth.getInstance();
            FirebaseUser user = auth.getCurrentUser();
            Map<String, Object> map = new HashMap<>();
            map.put("heightInM", cm);
            // feet carries feet and two-digit inches packed into one number, e.g. 5 ft 7 in as
            // 5.07, not a decimal number of feet.
            map.put("heightInFtInch", feet);
            if (user != null) {
                if (user.getUid() != null) {
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    db.collection("User_Data")
                            .document(user.getUid())
                            .collection("User_Details")
                            .document(user.getUid())
                            .update(map)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                }
                            });
                }
            }
        } catch (Exception e) {
        }

    }


    /**
     * The bold and book fonts loaded here are what select_textview and unselect_textview apply, so
     * they must be set before check_preference highlights a unit label.
     */
    private void setData() {
        try {
            selected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
            unselected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
            check_preference();
        } catch (Exception e) {
        }
    }

    /**
     * Same conversion as heightconvert, but it also writes both fields, which fires the feet and
     * inch watchers and so updates "ht", "in" and the button.
     */
    private void setFTin(double cm) {

        // At first convert centimetre to inches.
        float inches = (float) (cm * 0.3937);

        // The feet are the nearest integer downwards.
        int feet = (int) (inches / 12);

        // The inches left are 0-11
        int fraction = Math.round(inches % 12f);
        // Rounding the remainder can reach 12: 182 cm is 71.65 in, giving 5 ft with 11.65 rounding
        // to 12, which becomes 6 ft 0 in.
        if (fraction == 12) {
            feet++;
            fraction = 0;
        }
        height_ft = feet;
        height_inch = fraction;
        edt_ft.setText(String.valueOf(feet));
        edt_inch.setText(String.valueOf(height_inch));

    }


    /**
     * Every resume reruns check_preference, so the inputs are refilled from the arguments or
     * preferences and unsaved edits are replaced; the keyboard is opened on the feet field.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            Utils.openKeyBoard(edt_ft, getActivity());
            check_preference();
        }
    }

    private void check_preference() {
        try {

            final Bundle bundle = getArguments();
            if (bundle != null) {
                // A missing key reads as 0, which takes the onboarding branch below.
                myInt = bundle.getInt("keytype", 0);
                if (myInt == 1) {
                    layout_ft_cm.setVisibility(View.GONE);
                    tv_continue.setText(getString(R.string.done));
                    continue_type = 1;
                    tv_continue_color(continue_type);
                    // unit must be non-null in this mode; a null unit throws and the silent catch
                    // leaves the inputs unfilled.
                    if (unit.toLowerCase().equals("cm")) {
                        layout_ftin.setVisibility(View.GONE);
                        layout_cm.setVisibility(View.VISIBLE);
                        edt_cm.setText(cm);
                        tv_cm_ftlbs_color(0);

                    } else if (unit.toLowerCase().equals("ft")) {
                        layout_ftin.setVisibility(View.VISIBLE);
                        layout_cm.setVisibility(View.GONE);
                        // The cm text is turned into a number by Utils.convert_input_string and
                        // split into feet and inches by setFTin.
                        setFTin(Utils.convert_input_string(cm));
                        tv_cm_ftlbs_color(1);
                    }
                } else {
                    tv_continue.setText(getString(R.string.txt_continue));
                    layout_ft_cm.setVisibility(View.VISIBLE);
                    layout_ft_cm.setVisibility(View.VISIBLE);
                    if (Pref.getHeightUnit().toLowerCase().equals("cm")) {
                        layout_ftin.setVisibility(View.GONE);
                        layout_cm.setVisibility(View.VISIBLE);
                        edt_cm.requestFocus();
                        edt_cm.setText(Pref.getHeightCm());
                        tv_cm_ftlbs_color(0);

                    } else if (Pref.getHeightUnit().toLowerCase().equals("ft")) {
                        layout_ftin.setVisibility(View.VISIBLE);

                        // A stored 0 is shown only as a hint, so the field stays empty, its
                        // watcher is not fired and continue stays disabled.
                        if (Pref.getintkeyvalue("ht") == 0) {
                            edt_ft.setHint(String.valueOf(Pref.getintkeyvalue("ht")));
                        } else {
                            edt_ft.setText(String.valueOf(Pref.getintkeyvalue("ht")));
                        }

                        if (Pref.getintkeyvalue("in") == 0) {
                            edt_inch.setHint(String.valueOf(Pref.getintkeyvalue("in")));
                        } else {
                            edt_inch.setText(String.valueOf(Pref.getintkeyvalue("in")));
                        }
                        edt_ft.requestFocus();
                        layout_cm.setVisibility(View.GONE);
                        // setFTin then refills both fields from the cm value, so its result
                        // replaces the stored feet and inches set just above.
                        setFTin(Utils.convert_input_string(cm));
                        tv_cm_ftlbs_color(1);
                    } else {
                        // An unset or unrecognised unit is saved as "Ft" and focus goes to the
                        // feet field, but neither layout's visibility is changed here.
                        Pref.setHeightUnit("Ft");
                        edt_ft.requestFocus();
                        edt_ft.setFocusable(true);
                        edt_ft.setCursorVisible(true);
                    }
                }
            } else {
                // Without arguments the onboarding logic runs, except that the continue label and
                // button state are left as they are.
                layout_ft_cm.setVisibility(View.VISIBLE);
                if (Pref.getHeightUnit().toLowerCase().equals("cm")) {
                    layout_ftin.setVisibility(View.GONE);
                    layout_cm.setVisibility(View.VISIBLE);
                    edt_cm.requestFocus();
                    edt_cm.setText(Pref.getHeightCm());
                    tv_cm_ftlbs_color(0);

                } else if (Pref.getHeightUnit().toLowerCase().equals("ft")) {
                    layout_ftin.setVisibility(View.VISIBLE);

                    if (Pref.getintkeyvalue("ht") == 0) {
                        edt_ft.setHint(String.valueOf(Pref.getintkeyvalue("ht")));
                    } else {
                        edt_ft.setText(String.valueOf(Pref.getintkeyvalue("ht")));
                    }

                    if (Pref.getintkeyvalue("in") == 0) {
                        edt_inch.setHint(String.valueOf(Pref.getintkeyvalue("in")));
                    } else {
                        edt_inch.setText(String.valueOf(Pref.getintkeyvalue("in")));
                    }
                    edt_ft.requestFocus();
                    layout_cm.setVisibility(View.GONE);
                    setFTin(Utils.convert_input_string(cm));
                    tv_cm_ftlbs_color(1);
                } else {
                    Pref.setHeightUnit("Ft");
                    edt_ft.requestFocus();
                    edt_ft.setFocusable(true);
                    edt_ft.setCursorVisible(true);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pref and context are created only while attached to an activity and stay null otherwise.
     */
    private void findViews(View view) {
        if (getActivity() != null) {
            Pref = new CustomSharedPreference(getActivity());
            context = getActivity();
        }

        tv_continue = view.findViewById(R.id.tv_continue);
        tv_ft = view.findViewById(R.id.tv_ft);
        tv_cm = view.findViewById(R.id.tv_cm);
        tv_error_message = view.findViewById(R.id.tv_error_message);
        edt_cm = view.findViewById(R.id.edt_cm);
        edt_ft = view.findViewById(R.id.edt_ft);
        edt_inch = view.findViewById(R.id.edt_inch);
        layout_cm = view.findViewById(R.id.layout_cm);
        layout_ftin = view.findViewById(R.id.layout_ftin);
        layout_ft_cm = view.findViewById(R.id.layout_ft_cm);
    }


    /**
     * 0 shows the disabled background and book font and disables the button; any other value
     * enables it in bold. Nothing happens when detached.
     */
    private void tv_continue_color(int continue_color) {
        if (getActivity() != null) {
            if (continue_color == 0) {
                tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_disable_radius10));
                tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv_continue.setEnabled(false);
                selected_text_cont = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
                tv_continue.setTypeface(selected_text_cont);
            } else {
                tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv_continue.setEnabled(true);
                unselected_text_cont = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
                tv_continue.setTypeface(unselected_text_cont);
            }
        }
    }

    /**
     * 0 highlights the centimetre label; any other value highlights the feet label.
     */
    private void tv_cm_ftlbs_color(int color_type) {
        if (color_type == 0) {
            select_textview(tv_cm);
            unselect_textview(tv_ft);
        } else {
            select_textview(tv_ft);
            unselect_textview(tv_cm);
        }
    }

    /**
     * Uses the fonts loaded in setData; if setData failed they are null.
     */
    private void select_textview(@NonNull TextView textview) {

        textview.setTypeface(selected_text);
        textview.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
    }

    private void unselect_textview(@NonNull TextView textview) {
        textview.setTypeface(unselected_text);
        textview.setTextColor(ContextCompat.getColor(getActivity(), R.color.mblack));
    }


    /**
     * Uses 0.3937 inches per centimetre, truncates to whole feet and rounds the remaining inches,
     * carrying 12 into the next foot; 170 cm is 66.93 in, giving 5 ft and 6.93 rounding to 7. Only
     * the fields change, not the inputs.
     */
    private void heightconvert(int cm) {
        // At first convert centimetre to inches.
        float inches = (float) (cm * 0.3937);

        // The feet are the nearest integer downwards.
        int feet = (int) (inches / 12);

        // The inches left are 0-11
        int fraction = Math.round(inches % 12f);

        if (fraction == 12) {
            feet++;
            fraction = 0;
        }

        height_ft = feet;
        height_inch = fraction;

    }

    /**
     * Truncates the centimetre result: 5 ft 7 in is 152.4 + 17.78 = 170.18, stored as 170. A round
     * trip can shift the value, since 171 cm becomes 5 ft 7 in and then 170 cm.
     */
    private void heightconvert_to_cm(int feet, int inch) {
        height_cm = (int) (feet * 30.48 + inch * 2.54);
    }
}
