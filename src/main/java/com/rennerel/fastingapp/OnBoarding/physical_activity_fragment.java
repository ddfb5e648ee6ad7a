/*
 * Onboarding screen where the user picks one of three activity levels. Tapping an option saves its
 * label (Sedentary, Moderate or Heavy) to preferences at once and restyles all three so only the
 * chosen one is highlighted. onResume rebuilds that highlight from the saved label. Continue logs
 * an analytics event and asks MainOnBoradingActivity to show achieve_list_fragment, without
 * reading the choice itself.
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

public class physical_activity_fragment extends Fragment {

    private TextView tv_continue,tv_sedentary,tv_moderate,tv_heavy;
    Typeface unselected_text,selected_text;
    Typeface selected_text_cont;
    private CustomSharedPreference Pref;
    /**
     * Index of the highlighted option: 0 is Sedentary, 1 is Moderate and 2 is Heavy.
     */
    private int type;



    public physical_activity_fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Utils.convertLanguage(getContext());

        View view = inflater.inflate(R.layout.physical_activity_fragment,container,false);
        // findViews must run before the listeners are attached, because they use the views and
        // Pref it sets.
        findViews(view);

        if (getActivity()!=null){

            tv_sedentary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving happens on tap, so the choice is kept even if the user leaves before
                    // pressing continue.
                    Pref.setPhysicalActivity("Sedentary");
                    type = 0;
                    tv_sedentary_moderate_heavy_color(type);
                }
            });
            tv_moderate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Pref.setPhysicalActivity("Moderate");
                    type = 1;
                    tv_sedentary_moderate_heavy_color(type);
                }
            });
            tv_heavy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Pref.setPhysicalActivity("Heavy");
                    type = 2;
                    tv_sedentary_moderate_heavy_color(type);
                }
            });

            // Continue does not read type or the saved level; it is wired up whether or not an
            // option was tapped on this visit.
            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.analytics(getContext(),"onboarding_work_schedule");
                    ((MainOnBoradingActivity) getActivity()).change_fragment(new achieve_list_fragment(),"achieve_list_fragment");

                }
            });

            Utils.set_statusBarColor(getActivity(),R.color.colorPrimary);
        }


        return view;
    }

    private void findViews(View view) {

        if (getActivity()!=null){
            Pref = new CustomSharedPreference(getActivity());
        }

        tv_continue = view.findViewById(R.id.tv_continue);
        tv_sedentary = view.findViewById(R.id.tv_sedentary);
        tv_moderate = view.findViewById(R.id.tv_moderate);
        tv_heavy = view.findViewById(R.id.tv_heavy);

    }

    @Override
    public void onResume() {
        super.onResume();

        check_with_initialization();
    }

    /**
     * Runs on every resume, so a returning user sees the level saved earlier. When the stored text
     * matches none of the three labels, the styles are left as the layout sets them. The
     * comparison is case-sensitive, so "heavy" would not match "Heavy".
     */
    private void check_with_initialization() {

        if (Pref.getPhysicalActivity().equals("Sedentary")){
            type=0;
            tv_sedentary_moderate_heavy_color(type);
        }else if (Pref.getPhysicalActivity().equals("Moderate")){
            type=1;
            tv_sedentary_moderate_heavy_color(type);
        }else if (Pref.getPhysicalActivity().equals("Heavy")){
            type=2;
            tv_sedentary_moderate_heavy_color(type);
        }
    }

    /**
     * 0 and 1 pick Sedentary and Moderate, and any other value falls through to Heavy. Each branch
     * selects one view and unselects the other two, so exactly one option ends up highlighted.
     */
    private void tv_sedentary_moderate_heavy_color(int type) {

        if (getActivity()!=null){
            if (type == 0){
                select_textview(tv_sedentary);
                unselect_textview(tv_moderate);
                unselect_textview(tv_heavy);
            }else if (type == 1){
                select_textview(tv_moderate);
                unselect_textview(tv_heavy);
                unselect_textview(tv_sedentary);
            }else {
                select_textview(tv_heavy);
                unselect_textview(tv_sedentary);
                unselect_textview(tv_moderate);
            }
        }
    }

    /**
     * Besides styling the option, this enables continue and gives it the primary look, so any call
     * leaves continue active.
     */
    private void select_textview(TextView textview){

        textview.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.round_rect_colorprimary_radius10));
        textview.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        selected_text = ResourcesCompat.getFont(getActivity(),R.font.gothambold);
        textview.setTypeface(selected_text);

        tv_continue.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.round_rect_colorprimary_radius10));
        tv_continue.setEnabled(true);
        selected_text_cont = ResourcesCompat.getFont(getActivity(),R.font.gothambold);
        tv_continue.setTypeface(selected_text_cont);

    }

    /**
     * This also enables continue and sets its primary look, just as select_textview does, so the
     * order of calls in tv_sedentary_moderate_heavy_color does not change the button's final
     * state.
     */
    private void unselect_textview(TextView textview){

        textview.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.round_rect));
        textview.setTextColor(ContextCompat.getColor(getActivity(),R.color.mblack));
        unselected_text = ResourcesCompat.getFont(getActivity(),R.font.gothambook);
        textview.setTypeface(unselected_text);

        tv_continue.setEnabled(true);
        tv_continue.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.round_rect_colorprimary_radius10));
        selected_text_cont = ResourcesCompat.getFont(getActivity(),R.font.gothambold);
        tv_continue.setTypeface(selected_text_cont);

    }


}
