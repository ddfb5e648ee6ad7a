/*
 * Collects the user's age, either during onboarding or from settings, and accepts only whole
 * numbers of 12 or more. A TextWatcher restyles and enables the continue button as the user types.
 * The click handler checks connectivity and validity again before saving. The keytype argument
 * picks the mode. A value of 1 prefills the age, saves it to preferences and Firestore, and calls
 * SettingsActivity.showHideScrollView(0). Any other value saves to preferences and moves on to
 * height_fragment through MainOnBoradingActivity.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class age_fragment extends Fragment {

    private Context context;
    private EditText edt_age;
    private TextView tv_continue;
    private CustomSharedPreference Pref;
    /**
     * Copy of the keytype argument. A value of 1 selects settings mode, and anything else,
     * including no arguments, selects onboarding mode.
     */
    private int myInt=0;

    public age_fragment() {
    }
    /**
     * Carries the age to prefill in settings mode. Only findViews reads it, and only when keytype
     * is 1.
     */
    public age_fragment(String age)
    {
        this.str_age=age;
    }
String str_age;
    Typeface selected_text;
    Typeface unselected_text;
    Typeface selected_text_cont;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Utils.convertLanguage(getContext());
        View view=inflater.inflate(R.layout.age_fragment,container,false);

        // findViews must run before requestFocus, since it assigns edt_age, Pref and context.
        findViews(view);
        edt_age.requestFocus();
        if (getActivity() != null) {
            Utils.set_statusBarColor(getActivity(),R.color.colorPrimary);
        edt_age.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty-style text, as judged by Utils.check_null_string, disables continue. Only
                // a parsed value of 12 or more enables it. Non-empty text below 12 or not a number
                // also disables it. For example, "1" disables it and "12" enables
                // it.
                if (Utils.check_null_string(s.toString())) {
                    try {
                        if (Integer.parseInt(String.valueOf(s)) >= 12) {
                            type = 1;
                            tv_continue_color(type);
                            // Remembers the last valid value, although the click handler parses
                            // the text again anyway.
                            age =Integer.parseInt(s.toString());
                        } else {
                            type = 0;
                            tv_continue_color(type);
                        }
                    } catch (Exception e) {
                        type = 0;
                        tv_continue_color(type);
                    }
                }
                else {
                    type=0;
                    tv_continue_color(type);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Connectivity is checked first, so an offline tap shows the no-internet
                    // dialog without validating the age.
                    if (Utils.isConnected(context)) {
                        // An age that fails either check makes the tap do nothing.
                        if (Utils.check_null_string(edt_age.getText().toString()) && isValidAge(edt_age.getText().toString())) {

                            Utils.analytics(context,"onboarding_age");
                            if (myInt==1) {
                                age = Integer.parseInt(edt_age.getText().toString());

                                // Settings mode stores the age locally and calls
                                // showHideScrollView(0) on the host, which must be
                                // SettingsActivity. It then writes the age to Firestore as a
                                // string.
                                Pref.setAge(String.valueOf(age));
                                ((SettingsActivity)getActivity()).showHideScrollView(0);

                                update_firestoreDetail(String.valueOf(age));
                                    if(getActivity()!=null){
                                        Utils.hideKeyBoard(getActivity());
                                    }
                            }
                            else
                            {
                                age = Integer.parseInt(edt_age.getText().toString());

                                // Onboarding mode stores the age and opens height_fragment with
                                // two empty strings. The host must be MainOnBoradingActivity.
                                Pref.setAge(String.valueOf(age));
                                ((MainOnBoradingActivity) getActivity()).change_fragment(new height_fragment("",""), "height_fragment");
                                if (getActivity() != null) {
                                    Utils.hideKeyBoard(getActivity());
                                }
                            }
                        }
                    }
                    else {
                        Utils.open_noInternetDialog(context);
                    }
                }
            });
        }
        return view;
    }
    /**
     * Parses the text as an int. For example, "12" gives true, while "11" or "abc" gives false.
     */
    private boolean isValidAge(String s) {
        try {
            return Integer.parseInt(s) >= 12;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    /**
     * Updates only the age field of User_Data/{uid}/User_Details/{uid}, and only when a user is
     * signed in. Firestore's update fails when that document does not exist yet. The write runs
     * asynchronously, and the attached callbacks take no action.
     */
    private void update_firestoreDetail(String age){
        try {
            FirebaseUser firebaseUser= FirebaseAuth.getInstance().getCurrentUser();
            if(firebaseUser!=null&&firebaseUser.getUid()!=null) {
                FirebaseFirestore.getInstance().collection("User_Data").document(firebaseUser.getUid()).collection("User_Details").document(firebaseUser.getUid()).update("age",age).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass()+" : update_firestoreDetail Exception :"+ e.getMessage());
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // setText fires the TextWatcher, so a stored age of 12 or more also enables continue.
            // A stored value replaces any prefill from str_age.
            if (Pref.getAge() != null) {
                edt_age.setText(Pref.getAge());
            }
            Utils.openKeyBoard(edt_age, getActivity());
        }
    }

    private void findViews(View view) {
        // Pref and context are set only when the fragment is attached, and the click handler and
        // onResume depend on them.
        if(getActivity()!=null) {
            Pref=new CustomSharedPreference(getActivity());
            context=getActivity();
        }
        tv_continue=view.findViewById(R.id.tv_continue);
        edt_age=view.findViewById(R.id.edt_age);

            // Without arguments, the button keeps its layout text and myInt stays 0.
            Bundle bundle=getArguments();
            if(bundle!=null)
            {
            myInt = bundle.getInt("keytype",0);
            if(myInt==1)
            {
                edt_age.setText(str_age);
                tv_continue.setText(getString(R.string.done));
            }
            else
            {
                tv_continue.setText(getString(R.string.txt_continue));
            }
            }

    }
    /**
     * age holds the last valid parsed value, and type is 1 while continue is enabled.
     */
    private int age = 0, type = 0;
    /**
     * Type 0 gives the disabled look with setEnabled(false), book fonts and mblack age text. Any
     * other value enables the button, makes it bold and tints the age colorPrimary. Nothing
     * happens when the fragment is detached.
     */
    private void tv_continue_color(int type) {

        if (getActivity() != null) {

            if (type == 0) {
                tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_disable_radius10));
                tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv_continue.setEnabled(false);
                unselected_text= ResourcesCompat.getFont(getActivity(),R.font.gothambook);
                edt_age.setTypeface(unselected_text);
                tv_continue.setTypeface(unselected_text);
                edt_age.setTextColor(ContextCompat.getColor(getActivity(),R.color.mblack));

            } else {
                tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tv_continue.setEnabled(true);
                selected_text= ResourcesCompat.getFont(getActivity(),R.font.gothambook);
                selected_text_cont= ResourcesCompat.getFont(getActivity(),R.font.gothambold);
                edt_age.setTypeface(selected_text);
                tv_continue.setTypeface(selected_text_cont);
                edt_age.setTextColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));

            }
        }

    }
}
