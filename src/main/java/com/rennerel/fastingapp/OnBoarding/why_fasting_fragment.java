/*
 * Onboarding screen that asks why the user fasts, with five tappable text options of which one is
 * highlighted at a time. Each option's click listener stores its index in type and restyles all
 * five through tv_why_fasting_option_color, which also enables the continue button. Continue saves
 * the chosen option's displayed text under the "why_fasting" preference key. It then routes the
 * hosting MainOnBoradingActivity to a goal-time screen or a meal-count screen by comparing the
 * saved weights. On resume the stored text is matched back to an option, so a returning user sees
 * the earlier choice highlighted.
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

public class why_fasting_fragment  extends Fragment {

    private TextView tv_continue,tv_positive_exp,tv_friend_recommend,tv_believe,tv_try_something_new, tv_regligious_rule;
    private CustomSharedPreference Pref;
    /**
     * Index of the highlighted option, 0 to 4 in layout order: positive experience, friend
     * recommendation, belief, trying something new, religious rule. It starts at 0 and is shared
     * by the click handlers, the continue handler and check_with_initialization.
     */
    private int type;
    private String value="";
    /**
     * Font handles are reloaded on each select or unselect call and only passed straight to
     * setTypeface.
     */
    Typeface selected_text;
    Typeface selected_text_cont;
    Typeface unselected_text;
    Typeface unselected_text_cont;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Utils.convertLanguage(getContext()); // to set language
        View view=layoutInflater.inflate(R.layout.why_fasting_fragment, viewGroup,false);
        // findViews must run before the listeners below, because it binds every TextView and
        // creates Pref, which the continue handler and onResume rely on.
        findViews(view);
        // Listeners and the status bar colour are only set when the fragment is attached, since
        // the handlers cast getActivity() and the styling helpers use it as context.
        if(getActivity()!=null) {
            tv_positive_exp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type=0;
                    tv_why_fasting_option_color(type);
                }
            });
            tv_friend_recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type=1;
                    tv_why_fasting_option_color(type);
                }
            });
            tv_believe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type=2;
                    tv_why_fasting_option_color(type);
                }
            });
            tv_try_something_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type=3;
                    tv_why_fasting_option_color(type);
                }
            });
            tv_regligious_rule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type=4;
                    tv_why_fasting_option_color(type);
                }
            });
            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The saved value is the option's visible text, not its index, so it is
                        // whatever string the current language shows. Type 4, and any value other
                        // than 0 to 3, falls through to the religious-rule text.
                        if (type == 0) {
                            Pref.setkeyvalue("why_fasting", tv_positive_exp.getText().toString());
                        } else if (type==1) {
                            Pref.setkeyvalue("why_fasting", tv_friend_recommend.getText().toString());
                        } else if (type==2) {
                            Pref.setkeyvalue("why_fasting", tv_believe.getText().toString());
                        } else if (type==3) {
                            Pref.setkeyvalue("why_fasting", tv_try_something_new.getText().toString());
                        }else{
                            Pref.setkeyvalue("why_fasting", tv_regligious_rule.getText().toString());
                        }

                        // Weights are read back as stored strings and converted to numbers. For
                        // example, goal 70 and current 82 gives 82 > 70, so the user goes to
                        // reach_goal_time_fragment; current 70 or 65 against goal 70 goes to
                        // total_meal_count_fragment instead.
                        double goal_kg = Utils.convert_input_string(Pref.getGoalWeightKg());
                        double current_kg = Utils.convert_input_string(Pref.getWeightKg());
                        if (current_kg > goal_kg) {
                            // Both branches log the same analytics event; only the next fragment
                            // differs.
                            Utils.analytics(getContext(),"onboarding_whyFasting");
                            ((MainOnBoradingActivity) getActivity()).change_fragment(new reach_goal_time_fragment(), "reach_goal_time_fragment");
                        } else {
                            Utils.analytics(getContext(),"onboarding_whyFasting");
                            ((MainOnBoradingActivity) getActivity()).change_fragment(new total_meal_count_fragment(), "total_meal_count_fragment");
                        }
                    }catch (Exception e){}
                }
            });
            Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);
        }
        return view;
    }



    /****This method is to find All views on screen*/
    private void findViews(View view) {
        // Pref is created first because the language check below reads it.
        if (getActivity() != null) {
            Pref = new CustomSharedPreference(getActivity());
        }
        tv_continue = view.findViewById(R.id.tv_continue);
        tv_positive_exp = view.findViewById(R.id.tv_positive_exp);
        tv_friend_recommend = view.findViewById(R.id.tv_friend_recommend);
        tv_believe = view.findViewById(R.id.tv_believe);
        tv_try_something_new = view.findViewById(R.id.tv_try_something_new);
        tv_regligious_rule = view.findViewById(R.id.tv_regligious_rule);
        // When a language is stored and it is not "en", the five option labels shrink to 15sp, the
        // unit setTextSize uses for a bare float. An empty value or "en" keeps the layout size.
        if (!Pref.getkeyvalue("myLanguage").equals("") && !Pref.getkeyvalue("myLanguage").equals("en")) {
            tv_positive_exp.setTextSize(15);
            tv_friend_recommend.setTextSize(15);
            tv_believe.setTextSize(15);
            tv_try_something_new.setTextSize(15);
            tv_regligious_rule.setTextSize(15);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so coming back from a later onboarding
        // step re-highlights the saved answer.
        check_with_initialization();
    }

    /*This method is to check and set choices from initialization*/
    private void check_with_initialization() {
        // The stored text is compared with each option's current label. If the language changed
        // since it was saved, nothing matches, nothing is highlighted and type keeps its previous
        // value.
        if(Utils.check_null_string(Pref.getkeyvalue("why_fasting"))){
            value=Pref.getkeyvalue("why_fasting");
            if(value.equals(tv_positive_exp.getText().toString())){
                type=0;
                tv_why_fasting_option_color(type);
            }else if(value.equals(tv_friend_recommend.getText().toString())){
                type=1;
                tv_why_fasting_option_color(type);
            }else if(value.equals(tv_believe.getText().toString())){
                type=2;
                tv_why_fasting_option_color(type);
            }else if(value.equals(tv_try_something_new.getText().toString())){
                type=3;
                tv_why_fasting_option_color(type);
            }else if(value.equals(tv_regligious_rule.getText().toString())){
                type=4;
                tv_why_fasting_option_color(type);
            }
        }
    }

    /***This method is to change color based on option selected*/
    private void tv_why_fasting_option_color(int p) {
        // Each branch styles the chosen view as selected and the other four as unselected, so one
        // option looks active. Any p other than 0 to 3 highlights the religious-rule option.
        if(getActivity()!=null){
            if(p==0) {
                select_textview(tv_positive_exp);
                unselect_textview(tv_friend_recommend);
                unselect_textview(tv_believe);
                unselect_textview(tv_try_something_new);
                unselect_textview(tv_regligious_rule);
            }else if(p==1) {
                select_textview(tv_friend_recommend);
                unselect_textview(tv_believe);
                unselect_textview(tv_try_something_new);
                unselect_textview(tv_regligious_rule);
                unselect_textview(tv_positive_exp);
            }else if(p==2) {
                select_textview(tv_believe);
                unselect_textview(tv_try_something_new);
                unselect_textview(tv_regligious_rule);
                unselect_textview(tv_positive_exp);
                unselect_textview(tv_friend_recommend);
            }else if(p==3) {
                select_textview(tv_try_something_new);
                unselect_textview(tv_regligious_rule);
                unselect_textview(tv_positive_exp);
                unselect_textview(tv_friend_recommend);
                unselect_textview(tv_believe);
            }else{
                select_textview(tv_regligious_rule);
                unselect_textview(tv_positive_exp);
                unselect_textview(tv_friend_recommend);
                unselect_textview(tv_believe);
                unselect_textview(tv_try_something_new);
            }
        }
    }

    /***This method is to select textview based on user choice*/
    private void select_textview(TextView t) {
        // Selecting an option also gives the continue button the same filled style and enables it,
        // so continue is usable from the first pick onward.
        t.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
        t.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        selected_text= ResourcesCompat.getFont(getActivity(), R.font.gothambold);
        t.setTypeface(selected_text);
        tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
        tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        tv_continue.setEnabled(true);
        selected_text_cont= ResourcesCompat.getFont(getActivity(), R.font.gothambold);
        tv_continue.setTypeface(selected_text_cont);
    }

    /***This method is to unselect textview based on user choice*/
    private void unselect_textview(TextView t) {
        // Resets an option to the outlined background, the mblack text colour and the book-weight
        // font.
        t.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect));
        t.setTextColor(ContextCompat.getColor(getActivity(),R.color.mblack));
        unselected_text= ResourcesCompat.getFont(getActivity(), R.font.gothambook);
        t.setTypeface(unselected_text);
    }
}
