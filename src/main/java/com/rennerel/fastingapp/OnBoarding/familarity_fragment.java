/*
 * Onboarding step that asks how familiar the user is with fasting and offers three mutually
 * exclusive choices. A choice sets type to 0, 1 or 2, highlights that option and clears the other
 * two, styles continue as active, and writes a familiarity label, fasting_window hours,
 * fast_category and fast_name to CustomSharedPreference. onResume reads the saved label back and
 * restores the highlight, so the preference keys carry this screen's state between visits.
 * Continue asks MainOnBoradingActivity to show last_meal_time_fragment.
 */
package com.rennerel.fastingapp.OnBoarding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

public class familarity_fragment extends Fragment {

    private TextView tv_continue,tv_never,tv_regularly,tv_expirenced;
    private CustomSharedPreference Pref;
    Typeface selected_text, unselected_text,selected_text_cont,unselected_text_cont;
    /**
     * 0 for never, 1 for irregular, 2 for experienced; passed to tv_familiarity_color to pick the
     * highlighted option.
     */
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // Applied before inflation so the layout is built after Utils.convertLanguage has acted on
        // the context.
        Utils.convertLanguage(getContext());

        View view = inflater.inflate(R.layout.fragment_familarity_fragment, viewGroup,false);

        // Also creates Pref, which the click handlers and onResume use.
        findViews(view);

        if (getActivity()!=null){

            Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);
            // Beginner choice: a 12-hour fasting window with plan name 12:12.
            tv_never.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    type=0;
                    tv_continue_color(1);
                    Pref.setkeyvalue("familiarity", "Never");
                    tv_familiarity_color(type);
                    Pref.setintkeyvalue("fasting_window",12);
                    Pref.setkeyvalue("fast_category","Beginners");
                    Pref.setkeyvalue("fast_name","12:12");
                }
            });
            // Differs from the Never choice only in its familiarity label and category; window and
            // plan name are the same.
            tv_regularly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type=1;
                    tv_continue_color(1);
                    Pref.setkeyvalue("familiarity", "Yes, irregularly");
                    tv_familiarity_color(type);
                    Pref.setintkeyvalue("fasting_window",12);
                    Pref.setkeyvalue("fast_category","Intermediate");
                    Pref.setkeyvalue("fast_name","12:12");
                }
            });
            // Experienced choice: a 16-hour fasting window with plan name 16:8.
            tv_expirenced.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type=2;
                    tv_continue_color(1);
                    Pref.setkeyvalue("familiarity", "Expirenced");
                    tv_familiarity_color(type);
                    Pref.setintkeyvalue("fasting_window",16);
                    Pref.setkeyvalue("fast_category","Experienced");
                    Pref.setkeyvalue("fast_name","16:8");
                }
            });

            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.analytics(getContext(),"onboarding_experience");

                    last_meal_time_fragment fragment = new last_meal_time_fragment();
                    // The cast assumes the host is MainOnBoradingActivity; any other host throws
                    // ClassCastException here.
                    MainOnBoradingActivity activity = ((MainOnBoradingActivity) getActivity());
                    activity.change_fragment(fragment, "last_meal_time_fragment");
                }
            });

        }

        return view;
    }

    /**
     * Pref is created only when an activity is attached; otherwise it remains null.
     */
    private void findViews(View view) {

        if (getActivity()!=null){
            Pref = new CustomSharedPreference(getActivity());
        }


        tv_continue = view.findViewById(R.id.tv_continue);

        tv_never = view.findViewById(R.id.tv_never);
        tv_regularly = view.findViewById(R.id.tv_regularly);
        tv_expirenced = view.findViewById(R.id.tv_expirenced);
    }

    @Override
    public void onResume() {
        super.onResume();

        check_with_initalization();
    }

    // Restores the saved familiarity choice
    private void check_with_initalization() {

        // Only runs when Utils.check_null_string accepts the stored label. Labels must match the
        // exact strings the click handlers write, so changing one side needs the same change on
        // the other; an unknown label leaves every option unhighlighted.
        if(Utils.check_null_string(Pref.getkeyvalue("familiarity"))){
            if(Pref.getkeyvalue("familiarity").equals("Never")){
                type=0;
                tv_continue_color(1);
                tv_familiarity_color(type);
            }
            else  if(Pref.getkeyvalue("familiarity").equals("Yes, irregularly")){
                type=1;
                tv_continue_color(1);
                tv_familiarity_color(type);
            }
            else  if(Pref.getkeyvalue("familiarity").equals("Expirenced")){
                type=2;
                tv_continue_color(1);
                tv_familiarity_color(type);
            }
        }

    }

    /**
     * Highlights one option and clears the other two; any type other than 0 or 1 selects the
     * experienced option. Does nothing while detached.
     */
    private void tv_familiarity_color(int type) {

        if (getActivity()!=null) {
            if(type==0){
                select_textview(tv_never);
                unselect_textview(tv_regularly);
                unselect_textview(tv_expirenced);
            }
            else if(type==1){
                select_textview(tv_regularly);
                unselect_textview(tv_expirenced);
                unselect_textview(tv_never);
            }
            else{
                select_textview(tv_expirenced);
                unselect_textview(tv_never);
                unselect_textview(tv_regularly);
            }
        }
    }

    /**
     * tag 0 applies the disabled drawable and book font, any other value the primary drawable and
     * bold font; both branches leave the button enabled.
     */
    private void tv_continue_color(int tag) {

        if (getActivity()!=null) {
            if(tag==0){
                tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_disable_radius10));
                tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

                unselected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
                tv_continue.setEnabled(true);
                unselected_text_cont = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
                tv_continue.setTypeface(unselected_text_cont);
            }
            else {
                tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                selected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
                tv_continue.setEnabled(true);
                selected_text_cont = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
                tv_continue.setTypeface(selected_text_cont);
            }
        }

    }

    /**
     * Selected look: primary-coloured background, white text and bold font.
     */
    private void select_textview(TextView tv) {

        tv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
        tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        selected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
        tv.setTypeface(selected_text);

    }

    /**
     * Unselected look: plain rounded background, the mblack colour and the book font.
     */
    private void unselect_textview(TextView tv) {

        tv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect));
        tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.mblack));
        unselected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
        tv.setTypeface(unselected_text);

    }
}
