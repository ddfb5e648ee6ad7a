/*
 * Lets the user pick any number of nine goal options during onboarding and hands the picks to the
 * application object. Each option is a LinearLayout with a TextView inside, and a click on either
 * one toggles an int flag, restyles the pair and adds or removes the TextView's text in
 * pickerItemList. Every change to that list goes through check_validation, which enables the
 * continue button only while the list holds at least one entry. onResume rebuilds the on-screen
 * selection from the App's stored list. The continue button writes the list back to App before
 * switching to the diet plan screen.
 */
package com.rennerel.fastingapp.OnBoarding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so all eighteen option views share one onClick dispatch.
 */
public class achieve_list_fragment extends Fragment implements View.OnClickListener {

    private Context context;
    private App app;
    private TextView tv_live_longer,tv_lose_weight_sec,tv_more_energy,tv_lesser_risk,tv_better_health,tv_more_focus,tv_improved,tv_following,tv_detox;
    /**
     * Each flag is 1 while its option is shown selected and 0 otherwise. onClick reads it to
     * choose between select and unselect, so it must stay in step with the option's style and with
     * pickerItemList.
     */
    int live_longer_tag=0,lose_weight_sec_tag=0,more_energy_tag=0,lesser_risk_tag=0,better_health_tag=0,more_focus_tag=0,improved_tag=0,following_tag=0,detox_tag=0;
    private LinearLayout ll_live_longer,ll_lose_weight_sec,ll_more_energy,ll_lesser_risk,ll_better_health,ll_more_focus,ll_improved,ll_following,ll_detox;
    private TextView tv_continue;
 /**
  * Holds the displayed text of each selected option in the order picked. onResume may replace it
  * with the App's list, which can make it null, and add_item and check_validation allow for that.
  */
 private List<String> pickerItemList=new ArrayList<>();
    public CustomSharedPreference Pref;
  private TextView tv_title;

    /**
     * These fields are reassigned on every select, unselect, enable and disable call. They only
     * carry the last loaded font to the setTypeface call that follows.
     */
    private Typeface selected_text;
    private Typeface unselected_text;
    private Typeface selected_text_cont;
    private Typeface unselected_text_cont;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Utils.convertLanguage(getContext());
      View view=inflater.inflate(R.layout.achieve_list_fragment,container,false);
      // initilization must run first because it sets context, app and Pref, and Pref is read just
      // below for the title size. findViews must come before setOnClick, which attaches listeners
      // to the views it looks up.
      initilization();
      findViews(view);
      setOnClick();

      if(getActivity()!=null) {
          // smaller title for languages other than English
          if (!Pref.getkeyvalue("myLanguage").equals("en") &&!Pref.getkeyvalue("myLanguage").equals("")) {
              // The size is in scaled pixels, the unit that setTextSize(float) uses.
              tv_title.setTextSize(24);
          }
          Utils.set_statusBarColor(getActivity(),R.color.colorPrimary);
          tv_continue.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Passes the current selection to the App so it outlives this fragment. onResume
                  // can read it back from there when the user returns.
                  app.setAchieve_list(pickerItemList);

                  // Logs the onboarding_achievement event, then asks the host to show
                  // diet_plan_fragment. The cast to MainOnBoradingActivity throws
                  // ClassCastException under any other host.
                  Utils.analytics(getContext(),"onboarding_achievement");

                  ((MainOnBoradingActivity) getActivity()).change_fragment(new diet_plan_fragment(), "diet_plan_fragment");
              }
          });
          // Preloads the bold and book fonts, although select_textview and unselect_textview load
          // them again on each call.
          selected_text= ResourcesCompat.getFont(getActivity(),R.font.gothambold);
          unselected_text= ResourcesCompat.getFont(getActivity(),R.font.gothambook);
      }
      return view;
    }

    /**
     * Needs the fragment to be attached, since context comes from getContext(). The cast assumes
     * the application class is App.
     */
    private void initilization() {
        context=getContext();
            app=(App)context.getApplicationContext();
        Pref=new CustomSharedPreference(context);

    }

    @Override
    public void onResume() {
        super.onResume();
       // Runs on every return to the screen, including the first, so restored picks are drawn
       // after the views exist.
       check_intilization_and_preference();
    }

    /**
     * Replaces pickerItemList with App's list, which may be null, only when no local picks are
     * held. Each stored label is matched
     * against the current resource strings; labels that match nothing are ignored. Flags are only
     * set to 1 here, never cleared. Any exception leaves the screen as it was.
     */
    private void check_intilization_and_preference() {
        try {
            app = (App) context.getApplicationContext();
            if (pickerItemList == null || pickerItemList.isEmpty()) {
                pickerItemList =app.getAchieve_list();
            }
            if(pickerItemList!=null&&pickerItemList.size()!=0) {
                // Example: a stored list holding the live-longer and detox labels sets both flags
                // to 1, styles both rows as selected and then enables continue.
                for(int i=0;i<pickerItemList.size();i++) {
                    Log.d(Utils.TAG, "check_intilization_and_preference: pickerItemList :"+pickerItemList.size());
                    // getString resolves each label in the current locale, so a list stored under
                    // another language's wording matches nothing.
                    if (pickerItemList.get(i).equals(getString(R.string.str_live_longer))) {
                        live_longer_tag = 1;
                        select_textview(ll_live_longer, tv_live_longer);
                    } else if (pickerItemList.get(i).equals(getString(R.string.str_lose_weight_sec))) {
                        lose_weight_sec_tag = 1;
                        select_textview(ll_lose_weight_sec, tv_lose_weight_sec);
                    } else if (pickerItemList.get(i).equals(getString(R.string.str_more_energy))) {
                        more_energy_tag = 1;
                        select_textview(ll_more_energy, tv_more_energy);
                    } else if (pickerItemList.get(i).equals(getString(R.string.str_lesser_risk))) {
                        lesser_risk_tag = 1;
                        select_textview(ll_lesser_risk, tv_lesser_risk);
                    } else if (pickerItemList.get(i).equals(getString(R.string.str_better_health))) {
                        better_health_tag = 1;
                        select_textview(ll_better_health, tv_better_health);
                    } else if (pickerItemList.get(i).equals(getString(R.string.str_more_focus))) {
                        more_focus_tag = 1;
                        select_textview(ll_more_focus, tv_more_focus);
                    } else if (pickerItemList.get(i).equals(getString(R.string.str_improved))) {
                        improved_tag = 1;
                        select_textview(ll_improved, tv_improved);
                    } else if (pickerItemList.get(i).equals(getString(R.string.str_following))) {
                        following_tag = 1;
                        select_textview(ll_following, tv_following);
                    } else if (pickerItemList.get(i).equals(getString(R.string.str_detox))) {
                        detox_tag = 1;
                        select_textview(ll_detox, tv_detox);
                    }
                }
                // Runs only when the list is non-empty, so here it always enables continue. An
                // empty or null list leaves the button as it was.
                check_validation();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Binds the continue button, the title and the nine TextView/LinearLayout pairs. Each pair
     * shares a suffix, so onClick can handle both ids of an option in one case.
     */
    private void findViews(View view) {
        tv_continue=view.findViewById(R.id.tv_continue);

        tv_title=view.findViewById(R.id.tv_title);
        tv_live_longer=view.findViewById(R.id.tv_live_longer);
        tv_lose_weight_sec=view.findViewById(R.id.tv_lose_weight_sec);
        tv_more_energy=view.findViewById(R.id.tv_more_energy);
        tv_lesser_risk=view.findViewById(R.id.tv_lesser_risk);
        tv_better_health=view.findViewById(R.id.tv_better_health);
        tv_more_focus=view.findViewById(R.id.tv_more_focus);
        tv_improved=view.findViewById(R.id.tv_improved);
        tv_following=view.findViewById(R.id.tv_following);
        tv_detox=view.findViewById(R.id.tv_detox);

        ll_live_longer=view.findViewById(R.id.ll_live_longer);
        ll_lose_weight_sec=view.findViewById(R.id.ll_lose_weight_sec);
        ll_more_energy=view.findViewById(R.id.ll_more_energy);
        ll_lesser_risk=view.findViewById(R.id.ll_lesser_risk);
        ll_better_health=view.findViewById(R.id.ll_better_health);
        ll_more_focus=view.findViewById(R.id.ll_more_focus);
        ll_improved=view.findViewById(R.id.ll_improved);
        ll_following=view.findViewById(R.id.ll_following);
        ll_detox=view.findViewById(R.id.ll_detox);
    }

    /**
     * Registers this fragment on both the text and its container for each option, so a tap
     * anywhere on a row reaches onClick. An exception stops the remaining registrations without
     * any report.
     */
    public void setOnClick() {
        try {
            tv_live_longer.setOnClickListener(this);
            tv_lose_weight_sec.setOnClickListener(this);
            tv_more_energy.setOnClickListener(this);
            tv_lesser_risk.setOnClickListener(this);
            tv_better_health.setOnClickListener(this);
            tv_more_focus.setOnClickListener(this);
            tv_improved.setOnClickListener(this);
            tv_following.setOnClickListener(this);
            tv_detox.setOnClickListener(this);

            ll_live_longer.setOnClickListener(this);
            ll_lose_weight_sec.setOnClickListener(this);
            ll_more_energy.setOnClickListener(this);
            ll_lesser_risk.setOnClickListener(this);
            ll_better_health.setOnClickListener(this);
            ll_more_focus.setOnClickListener(this);
            ll_improved.setOnClickListener(this);
            ll_following.setOnClickListener(this);
            ll_detox.setOnClickListener(this);
        }catch (Exception e){

        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Each pair of case labels maps the container id and text id of one option to the same
            // toggle. Example: with more_energy_tag at 0, a tap sets it to 1, styles the row as
            // selected and appends its text, and a second tap reverses all three and removes the
            // text. The stored label is the TextView's current text, which
            // check_intilization_and_preference later compares against resource strings.
            switch (view.getId())
            {
                case R.id.ll_live_longer:
                case R.id.tv_live_longer:
                   if(live_longer_tag==1)
                   {
                     live_longer_tag=0;
                       unselect_textview(ll_live_longer,tv_live_longer);
                       // remove_item and add_item each end in check_validation, so the continue
                       // button follows the list after every toggle.
                       remove_item(tv_live_longer.getText().toString());
                   }
                   else
                   {
                     live_longer_tag=1;
                     select_textview(ll_live_longer,tv_live_longer);
                       add_item(tv_live_longer.getText().toString());
                   }
                   break;
                case R.id.ll_lose_weight_sec:
                case R.id.tv_lose_weight_sec:
                    if(lose_weight_sec_tag==1)
                    {
                        lose_weight_sec_tag=0;
                        unselect_textview(ll_lose_weight_sec,tv_lose_weight_sec);
                        remove_item(tv_lose_weight_sec.getText().toString());
                    }
                    else
                    {
                        lose_weight_sec_tag=1;
                        select_textview(ll_lose_weight_sec,tv_lose_weight_sec);
                        add_item(tv_lose_weight_sec.getText().toString());
                    }
                    break;
                case R.id.ll_more_energy:
                case R.id.tv_more_energy:
                    if(more_energy_tag==1)
                    {
                        more_energy_tag=0;
                        unselect_textview(ll_more_energy,tv_more_energy);
                        remove_item(tv_more_energy.getText().toString());
                    }
                    else
                    {
                        more_energy_tag=1;
                        select_textview(ll_more_energy,tv_more_energy);
                        add_item(tv_more_energy.getText().toString());
                    }
                    break;
                case R.id.ll_lesser_risk:
                case R.id.tv_lesser_risk:
                    if(lesser_risk_tag==1)
                    {
                        lesser_risk_tag=0;
                        unselect_textview(ll_lesser_risk,tv_lesser_risk);
                        remove_item(tv_lesser_risk.getText().toString());
                    }
                    else
                    {
                        lesser_risk_tag=1;
                        select_textview(ll_lesser_risk,tv_lesser_risk);
                        add_item(tv_lesser_risk.getText().toString());
                    }
                    break;
                case R.id.ll_better_health:
                case R.id.tv_better_health:
                    if(better_health_tag==1)
                    {
                        better_health_tag=0;
                        unselect_textview(ll_better_health,tv_better_health);
                        remove_item(tv_better_health.getText().toString());
                    }
                    else
                    {
                        better_health_tag=1;
                        select_textview(ll_better_health,tv_better_health);
                        add_item(tv_better_health.getText().toString());
                    }
                    break;
                case R.id.ll_more_focus:
                case R.id.tv_more_focus:
                    if(more_focus_tag==1)
                    {
                        more_focus_tag=0;
                        unselect_textview(ll_more_focus,tv_more_focus);
                        remove_item(tv_more_focus.getText().toString());
                    }
                    else
                    {
                        more_focus_tag=1;
                        select_textview(ll_more_focus,tv_more_focus);
                        add_item(tv_more_focus.getText().toString());
                    }
                    break;
                case R.id.ll_improved:
                case R.id.tv_improved:
                    if(improved_tag==1)
                    {
                        improved_tag=0;
                        unselect_textview(ll_improved,tv_improved);
                        remove_item(tv_improved.getText().toString());
                    }
                    else
                    {
                        improved_tag=1;
                        select_textview(ll_improved,tv_improved);
                        add_item(tv_improved.getText().toString());
                    }
                    break;
                case R.id.ll_following:
                case R.id.tv_following:
                    if(following_tag==1)
                    {
                        following_tag=0;
                        unselect_textview(ll_following,tv_following);
                        remove_item(tv_following.getText().toString());
                    }
                    else
                    {
                        following_tag=1;
                        select_textview(ll_following,tv_following);
                        add_item(tv_following.getText().toString());
                    }
                    break;
                case R.id.ll_detox:
                case R.id.tv_detox:
                    if(detox_tag==1)
                    {
                        detox_tag=0;
                        unselect_textview(ll_detox,tv_detox);
                        remove_item(tv_detox.getText().toString());
                    }
                    else
                    {
                        detox_tag=1;
                        select_textview(ll_detox,tv_detox);
                        add_item(tv_detox.getText().toString());
                    }
                    break;
            }
        }catch (Exception e){

        }
    }
    /**
     * Restyles one option as selected with the selected background, white text and the bold font.
     * It needs an attached activity to resolve resources, and every call site wraps it in a try
     * block.
     */
    private void select_textview(LinearLayout ll,TextView tv)
    {
        ll.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.selected));
        tv.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
        selected_text= ResourcesCompat.getFont(getActivity(),R.font.gothambold);
        tv.setTypeface(selected_text);
    }

    /**
     * Inverse of select_textview: sets the unselected background, mblack text and the book font.
     */
    private void unselect_textview(LinearLayout ll,TextView tv)
    {
        ll.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.unselected));
        tv.setTextColor(ContextCompat.getColor(getActivity(),R.color.mblack));
        unselected_text= ResourcesCompat.getFont(getActivity(),R.font.gothambook);
        tv.setTypeface(unselected_text);
    }
    /**
     * Compares lowercased text so a label that differs only in case still matches, then re-checks
     * whether continue should stay enabled. A null list makes the loop throw, and the catch then
     * skips check_validation, leaving the button untouched.
     */
    public void remove_item(String item)
    {
        try {
            for (int i=0;i<pickerItemList.size();i++) {
                if (pickerItemList.get(i).toLowerCase().equals(item.toLowerCase())) {
                    pickerItemList.remove(i);
                }
            }
            check_validation();
        }catch (Exception e){

        }
    }
    /**
     * Appends the label, creating a new list if onResume left it null. Duplicates are not filtered
     * here, so the flags are what keep one option from being added twice.
     */
    private void add_item(String item)
    {
        try {
            if(pickerItemList!=null)
            {
                pickerItemList.add(item);
            }
            else
            {
                pickerItemList=new ArrayList<>();
                pickerItemList.add(item);
            }
            check_validation();
        }catch (Exception e){

        }
    }
    /**
     * Decides the continue button state from the list alone. A null or empty list disables it, one
     * or more entries enable it, and any exception falls back to disabled.
     */
    private void check_validation()
    {
        try {
            if (pickerItemList != null) {
                if (pickerItemList.size() != 0) {
                    enable_continue();
                } else {
                    disable_continue();
                }

            } else {
                disable_continue();
            }
        } catch (Exception e) {
            disable_continue();
        }
    }
    /**
     * Enabled look: a primary-coloured rounded background, white bold text, and setEnabled(true)
     * so taps reach the listener.
     */
    private void enable_continue()
    {
        try {
            tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
            tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tv_continue.setEnabled(true);
            selected_text_cont = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
            tv_continue.setTypeface(selected_text_cont);
        }catch (Exception e){

        }
    }
    /**
     * Disabled look: the disabled rounded background and white book-font text, with
     * setEnabled(false) so taps are ignored.
     */
    private void disable_continue()
    {
        try {
            tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_disable_radius10));
            tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tv_continue.setEnabled(false);
            unselected_text_cont = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
            tv_continue.setTypeface(unselected_text_cont);
        }catch (Exception e){

        }
    }
}
