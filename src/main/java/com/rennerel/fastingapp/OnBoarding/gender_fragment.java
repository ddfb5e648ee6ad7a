/*
 * Gender-selection screen with two options. Each tap stores "Male" or "Female" in
 * CustomSharedPreference and restyles both options and the continue button. The "keytype" argument
 * sets the mode. When it is 1, the gender passed to the constructor is preselected, the button
 * reads done, and a tap writes the stored gender to Firestore and calls showHideScrollView(0) on a
 * SettingsActivity host. Otherwise the button reads continue and opens age_fragment through a
 * MainOnBoradingActivity host. Both actions first check connectivity, and onResume re-applies the
 * stored preference to the highlight.
 */
package com.rennerel.fastingapp.OnBoarding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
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

public class gender_fragment extends Fragment {
    private TextView tv_continue, tv_male,tv_female;
    private RelativeLayout rl_male,rl_female;
    private ImageView ivMaleIcon, ivFemaleIcon;
    private CustomSharedPreference Pref;
    private Context context;
    Typeface  selected_text,unselected_text,selected_text_cont;
    private int type = 0; // 1) 1 for female, 2) 0 for male
    /**
     * Set only by the one-argument constructor and read only in findViews when keytype is 1. Any
     * value other than exactly "Male", null included, preselects female.
     */
    String gender;
    /**
     * Copied from the "keytype" argument, defaulting to 0. The value 1 selects the settings-edit
     * mode in findViews and in the continue handler.
     */
    private int myInt = 0;
    public gender_fragment() {
    }
    public gender_fragment(String gender){
        this.gender = gender;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.convertLanguage(getContext());
        View view = inflater.inflate(R.layout.gender_fragment, container, false);
        findViews(view);
        // Click handlers are attached only while an activity is present; otherwise the inflated
        // view is returned with no listeners.
        if (getActivity() != null) {
            Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);

            rl_male.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The choice is saved at once, so it persists even if continue is never
                    // pressed. update_firestoreDetail later reads it back from Pref instead of
                    // from type.
                    Pref.setGender("Male");
                    type = 0;
                    tv_male_female_color(type);
                }
            });
            rl_female.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Pref.setGender("Female");
                    type = 1;
                    tv_male_female_color(type);
                }
            });

            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.analytics(getContext(), "onboarding_gender");
                    // context is the activity captured in findViews.
                    if (Utils.isConnected(context)) {
                        if (myInt == 1) {
                            // The Firestore write is asynchronous; the scroll view is toggled and
                            // the keyboard hidden without waiting for its result.
                            update_firestoreDetail();
                            ((SettingsActivity) getActivity()).showHideScrollView(0);
                            if (getActivity() != null ) {
                                Utils.hideKeyBoard(getActivity());
                            }
                        } else {
                            ((MainOnBoradingActivity) getActivity()).change_fragment(new age_fragment(""), "age_fragment");
                        }

                    } else {
                        Utils.open_noInternetDialog(context);
                    }

                }
            });
        }

        return view;
    }
    /**
     * Uses update() on User_Data/{uid}/User_Details/{uid}, which changes only the gender field and
     * fails if that document does not exist. Both listeners are empty, so success and failure are
     * both ignored. Only exceptions thrown synchronously while building the call reach the log.
     */
    private void update_firestoreDetail() {
        try {

            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null && user.getUid() != null) {
                FirebaseFirestore.getInstance().collection("User_Data").document(user.getUid()).collection("User_Details").document(user.getUid())
                        .update(
                                "gender", Pref.getGender())
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {

                            }
                        });
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : update_firestoreDetail Exception :" + e.getMessage());
        }
    }

    private void findViews(View view) {

        if (getActivity() != null) {
            // Pref stays null without an activity. The catch in check_with_initialization then
            // absorbs the exception from getGender.
            Pref = new CustomSharedPreference(getActivity());
        }
        context = getActivity();

        tv_continue = view.findViewById(R.id.tv_continue);
        tv_male = view.findViewById(R.id.tv_male);
        tv_female = view.findViewById(R.id.tv_female);
        rl_male = view.findViewById(R.id.rl_male);
        rl_female = view.findViewById(R.id.rl_female);


        ivMaleIcon = view.findViewById(R.id.male_icon);
        ivFemaleIcon = view.findViewById(R.id.female_icon);
        // Icons are set in code through AppCompatResources. A failure is swallowed and leaves the
        // layout's default images.
        try {
            ivMaleIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.male));
            ivFemaleIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.female));
        } catch (Exception e) {

        }

        Bundle bundle = getArguments();
        // With no arguments the button keeps its layout text and nothing is preselected here.
        if (bundle != null) {
            try {
                myInt = bundle.getInt("keytype", 0);
                // Example: keytype 1 with gender "Male" gives type 0, the male option highlighted
                // and the button text done. Keytype 1 with gender null gives type 1 and female.
                if (myInt == 1) {
                    if("Male".equals(gender)) {
                        select_textview(tv_male, rl_male);
                        unselect_textview(tv_female, rl_male);
                        type = 0;
                    }else{
                        select_textview(tv_female, rl_female);
                        unselect_textview(tv_male, rl_male);
                        type = 1;
                    }
                    // Re-applies the full styling of both options from type, so the result depends
                    // only on type.
                    tv_male_female_color(type);
                    tv_continue.setText(getString(R.string.done));

                } else {
                    tv_continue.setText(getString(R.string.txt_continue));
                }

            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after onCreateView. If the stored preference differs from the
        // constructor's gender, the stored value wins.
        check_with_initialization();

    }

    private void check_with_initialization() {

        try {
            if (Pref.getGender() != null) {
                // The comparison ignores case. A stored value other than male or female leaves the
                // current styling and type unchanged.
                if (Pref.getGender().toLowerCase().equals("male")) {
                    type = 0;
                    tv_male_female_color(type);
                } else if (Pref.getGender().toLowerCase().equals("female")) {
                    type = 1;
                    tv_male_female_color(type);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Any value other than 0 selects female.
     */
    private void tv_male_female_color(int type) {
        if (getActivity() != null) {
            if (type == 0) {
                select_textview(tv_male, rl_male);
                unselect_textview(tv_female, rl_female);
            } else {
               select_textview(tv_female, rl_female);
                unselect_textview(tv_male, rl_male);// male
            }
        }
    }
    /**
     * select_textview and unselect_textview both enable the continue button and style it with the
     * primary background and bold font. After any selection the button is therefore active,
     * whichever option was chosen. Fonts are reloaded on each call and kept in the Typeface
     * fields.
     */
    private void select_textview(TextView text, RelativeLayout layout) {

        tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
        tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        tv_continue.setEnabled(true);
        selected_text_cont =  ResourcesCompat.getFont(getActivity(),R.font.gothambold);
        tv_continue.setTypeface(selected_text_cont);

        layout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
        text.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        selected_text =  ResourcesCompat.getFont(getActivity(),R.font.gothambold);
        text.setTypeface(selected_text);
    }

    /**
     * Unselected styling uses the white rounded background, mblack text and the gothambook font.
     */
    private void unselect_textview(TextView text, RelativeLayout layout) {

        tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
        tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        tv_continue.setEnabled(true);
         selected_text_cont =  ResourcesCompat.getFont(getActivity(),R.font.gothambold);
        tv_continue.setTypeface(selected_text_cont);

        layout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_white_radius));
        text.setTextColor(ContextCompat.getColor(getActivity(), R.color.mblack));
        unselected_text =  ResourcesCompat.getFont(getActivity(),R.font.gothambook);
        text.setTypeface(unselected_text);
    }
}
