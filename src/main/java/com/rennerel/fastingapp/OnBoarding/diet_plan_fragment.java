/*
 * Onboarding screen where the user may pick any number of six diet options. Each tap flips a 0/1
 * tag, restyles the row, and adds or removes the row's visible text in pickerItemList.
 * check_validation then styles the continue button as enabled when the list has entries and as
 * disabled otherwise. On resume the list is read back from App and matching rows are re-selected
 * by comparing entries with string resources. Continue stores the list in App and asks the hosting
 * MainOnBoradingActivity to show familarity_fragment.
 */
package com.rennerel.fastingapp.OnBoarding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class diet_plan_fragment extends Fragment implements View.OnClickListener {

    /**
     * Row containers whose background shows whether each option is selected or not.
     */
    private LinearLayout ll_regular,ll_keto,ll_vegetarian,ll_low_card,ll_vegan,ll_other;
    /**
     * Tappable wrappers; a click on one of these and a click on the matching text view reach the
     * same case in onClick.
     */
    private RelativeLayout rl_regular,rl_keto,rl_vegetarian,rl_low_card,rl_vegan,rl_other;
    private TextView tv_continue,tv_title,tv_regular,tv_keto,tv_vegetarian,tv_low_card,tv_vegan,tv_other;
    Typeface selected_text, unselected_text,selected_text_cont,unselected_text_cont;
    private CustomSharedPreference Pref;
    Context context;
    App app;
    /**
     * Texts of the currently selected options, in the order they were picked; onResume replaces
     * this reference with the list held by App.
     */
    List<String> pickerItemList = new ArrayList<>();

    /**
     * One flag per option, 1 when selected and 0 otherwise; onClick reads it to decide whether a
     * tap selects or deselects.
     */
    int regular_tag=0,keto_tag=0,vegetarian_tag=0,low_card_tag=0,vegan_tag=0,other_tag=0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before inflation, so the layout is built after Utils.convertLanguage has acted on
        // the context.
        Utils.convertLanguage(getContext());

        View view=inflater.inflate(R.layout.diet_plan_fragment, container, false);

        // Sets context, Pref and app, which the language check and the continue handler below
        // depend on.
        initilization();

        findViews(view);

        // Needs the views found above; if a call on a null view throws inside its try block, the
        // listeners after it are not attached.
        setOnClickListener();

        if (getActivity()!=null){

            // Smaller title for languages other than English
            if (!Pref.getkeyvalue("myLanguage").equals("en") && !Pref.getkeyvalue("myLanguage").equals("")){

                // The float overload of setTextSize uses scaled pixels; an empty stored language
                // is treated like English and keeps the layout's size.
                tv_title.setTextSize(24);
            }

            Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);

            // The selection is saved to App before navigating, so onResume can read it back if
            // this fragment is shown again.
            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Utils.analytics(getContext(),"onboarding_dietPlan");

                    app.setDiat_plan(pickerItemList);

                    // The cast assumes the host is MainOnBoradingActivity; any other host throws
                    // ClassCastException here.
                    MainOnBoradingActivity activity = ((MainOnBoradingActivity) getActivity());
                    activity.change_fragment(new familarity_fragment(), "familarity_fragment");


                }
            });

            // These font fields are reassigned each time a row is restyled, so these values only
            // hold until the first tap.
            selected_text  = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
            unselected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
        }

        return view;
    }

    /**
     * Both the text and the wrapper of every option get this fragment as listener, so either tap
     * area runs the same branch of onClick.
     */
    private void setOnClickListener() {

        try {

            tv_regular.setOnClickListener(this);
            tv_keto.setOnClickListener(this);
            tv_vegetarian.setOnClickListener(this);
            tv_low_card.setOnClickListener(this);
            tv_vegan.setOnClickListener(this);
            tv_other.setOnClickListener(this);

            rl_regular.setOnClickListener(this);
            rl_keto.setOnClickListener(this);
            rl_vegetarian.setOnClickListener(this);
            rl_low_card.setOnClickListener(this);
            rl_vegan.setOnClickListener(this);
            rl_other.setOnClickListener(this);

        }catch (Exception e){
        }
    }

    /**
     * Must run while the fragment is attached; with a null context the getApplicationContext call
     * throws.
     */
    private void initilization() {

        context=getContext();
        Pref=new CustomSharedPreference(context);
        app = (App)context.getApplicationContext();
    }


    /**
     * Any exception during lookup is swallowed, so the fields after the failing lookup stay null.
     */
    private void findViews(View view) {

        try {

            tv_continue=view.findViewById(R.id.tv_continue);
            tv_title=view.findViewById(R.id.tv_title);

            tv_regular=view.findViewById(R.id.tv_regular);
            tv_keto=view.findViewById(R.id.tv_keto);
            tv_vegetarian=view.findViewById(R.id.tv_vegetarian);
            tv_low_card=view.findViewById(R.id.tv_low_card);
            tv_vegan=view.findViewById(R.id.tv_vegan);
            tv_other=view.findViewById(R.id.tv_other);

            ll_regular=view.findViewById(R.id.ll_regular);
            ll_keto=view.findViewById(R.id.ll_keto);
            ll_vegetarian=view.findViewById(R.id.ll_vegetarian);
            ll_low_card=view.findViewById(R.id.ll_low_card);
            ll_vegan=view.findViewById(R.id.ll_vegan);
            ll_other=view.findViewById(R.id.ll_other);

            rl_regular=view.findViewById(R.id.rl_regular);
            rl_keto=view.findViewById(R.id.rl_keto);
            rl_vegetarian=view.findViewById(R.id.rl_vegetarian);
            rl_low_card=view.findViewById(R.id.rl_low_card);
            rl_vegan=view.findViewById(R.id.rl_vegan);
            rl_other=view.findViewById(R.id.rl_other);



        }catch (Exception e){
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores selections every time the fragment comes to the foreground, not only on first
        // creation.
        check_intilization_and_preference();

    }

    /**
     * Each option toggles: with tag 1 a tap clears the tag, restyles the row as unselected and
     * removes its text; with tag 0 it does the reverse. Example: tapping Keto twice leaves
     * keto_tag at 0 and the list as it was before the first tap.
     */
    @Override
    public void onClick(View v) {
        try {

            switch (v.getId()) {

                case R.id.tv_regular:
                case R.id.rl_regular:
                    if(regular_tag==1){
                        regular_tag=0;
                        unselect_textview(ll_regular,tv_regular);
                        remove_item(tv_regular.getText().toString());
                    }
                    else {
                        regular_tag=1;
                        select_textview(ll_regular,tv_regular);
                        // The row's visible text is what gets stored, while onResume matches
                        // stored entries against string resources, so both must agree.
                        add_item(tv_regular.getText().toString());
                    }
                    break;

                case R.id.tv_keto:
                case R.id.rl_keto:
                    if(keto_tag==1){
                        keto_tag=0;
                        unselect_textview(ll_keto,tv_keto);
                        remove_item(tv_keto.getText().toString());
                    }
                    else {
                        keto_tag=1;
                        select_textview(ll_keto,tv_keto);
                        add_item(tv_keto.getText().toString());
                    }
                    break;

                case R.id.tv_vegetarian:
                case R.id.rl_vegetarian:
                    if(vegetarian_tag==1){
                        vegetarian_tag=0;
                        unselect_textview(ll_vegetarian,tv_vegetarian);
                        remove_item(tv_vegetarian.getText().toString());
                    }
                    else {
                        vegetarian_tag=1;
                        select_textview(ll_vegetarian,tv_vegetarian);
                        add_item(tv_vegetarian.getText().toString());
                        }
                    break;

                case R.id.tv_low_card:
                case R.id.rl_low_card:
                    if(low_card_tag==1){
                        low_card_tag=0;
                        unselect_textview(ll_low_card,tv_low_card);
                        remove_item(tv_low_card.getText().toString());
                    }
                    else {
                        low_card_tag=1;
                        select_textview(ll_low_card,tv_low_card);
                        add_item(tv_low_card.getText().toString());
                    }
                    break;

                case R.id.tv_vegan:
                case R.id.rl_vegan:
                    if(vegan_tag==1){
                        vegan_tag=0;
                        unselect_textview(ll_vegan,tv_vegan);
                        remove_item(tv_vegan.getText().toString());
                    }
                    else {
                        vegan_tag=1;
                        select_textview(ll_vegan,tv_vegan);
                        add_item(tv_vegan.getText().toString());
                    }
                    break;

                case R.id.tv_other:
                case R.id.rl_other:
                    if(other_tag==1){
                        other_tag=0;
                        unselect_textview(ll_other,tv_other);
                        remove_item(tv_other.getText().toString());
                    }
                    else {
                        other_tag=1;
                        select_textview(ll_other,tv_other);
                        add_item(tv_other.getText().toString());
                    }
                    break;
            }
        }catch (Exception e){

        }
    }

    /**
     * Shows a row as chosen with the selected background on its container and the bold font on its
     * text; getActivity() must be non-null for the drawable and font lookups.
     */
    private void select_textview(LinearLayout ll, TextView tv) {

        ll.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.selected));
        selected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
        tv.setTypeface(selected_text);

    }

    /**
     * Counterpart of select_textview: unselected background and book font, with the same need for
     * an attached activity.
     */
    private void unselect_textview(LinearLayout ll, TextView tv) {

        ll.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.unselected));
        unselected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
        tv.setTypeface(unselected_text);

    }

    /**
     * Removes list entries whose text equals name when both are lowercased, then updates the
     * continue button. Example: name "Keto" matches a stored "keto" or "KETO".
     */
    public void remove_item(String name) {

        try {

            for(int i=0;i < pickerItemList.size();i++) {
                if(pickerItemList.get(i).toLowerCase().equals(name.toLowerCase())){
                    pickerItemList.remove(i);
                }
            }

            check_validation();


        }catch (Exception e){
        }

    }

    /**
     * Appends the item, creating a new list first if pickerItemList is null, then updates the
     * continue button.
     */
    private void add_item(String item) {

        try {

            if(pickerItemList!=null){
                // No duplicate check here; through onClick the option's tag keeps the same row
                // from being added twice in a row.
                pickerItemList.add(item);

            }
            else {
                pickerItemList=new ArrayList<String>();

                pickerItemList.add(item);
            }

            check_validation();

        }catch (Exception e){
        }


    }

    /**
     * Continue is enabled only when at least one entry is in the list; a null list, an empty list
     * or any exception leaves it disabled.
     */
    private void check_validation() {

        try {

            if(pickerItemList!=null){
                if(pickerItemList.size()==0){
                    disable_continue();
                }
                else {
                    enable_continue();
                }


            }else {
                disable_continue();
            }

        }catch (Exception e){
            disable_continue();

        }
    }



    /**
     * Primary-coloured background, white text and bold font, and setEnabled(true) so the continue
     * handler can fire.
     */
    private void enable_continue() {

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
     * Disabled background drawable and book font, and setEnabled(false) so taps on continue do
     * nothing.
     */
    private void disable_continue() {

        try {

            tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_disable_radius10));
            tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tv_continue.setEnabled(false);

            unselected_text_cont = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
            tv_continue.setTypeface(unselected_text_cont);
        }catch (Exception e){

        }

    }

    // Restores the diet plan selections kept in App
    private void check_intilization_and_preference() {

        // From here on pickerItemList is the list App returned, so later taps edit that list.
        // Example: if App holds the text of str_keto, keto_tag becomes 1, the keto row is shown
        // selected and check_validation enables continue.
        try {
            app = (App)context.getApplicationContext();
            pickerItemList=app.getDiat_plan();

            // A null or empty list leaves every row and the continue button as the layout defines
            // them.
            if(pickerItemList!=null && pickerItemList.size()!=0){
                for(int i=0;i<pickerItemList.size();i++){
                    if(pickerItemList.get(i).equals(getString(R.string.str_regular))){
                        regular_tag=1;
                        select_textview(ll_regular,tv_regular);
                    }
                    else if(pickerItemList.get(i).equals(getString(R.string.str_keto))){
                        keto_tag=1;
                        select_textview(ll_keto,tv_keto);                    }
                    else if(pickerItemList.get(i).equals(getString(R.string.str_vegetarian))){
                        vegetarian_tag=1;
                        select_textview(ll_vegetarian,tv_vegetarian);                    }
                    else if(pickerItemList.get(i).equals(getString(R.string.str_low_card))){
                        low_card_tag=1;
                        select_textview(ll_low_card,tv_low_card);                    }
                    else if(pickerItemList.get(i).equals(getString(R.string.str_vegan))){
                        vegan_tag=1;
                        select_textview(ll_vegan,tv_vegan);                    }
                    else if(pickerItemList.get(i).equals(getString(R.string.str_other))){
                        other_tag=1;
                        select_textview(ll_other,tv_other);
                    }

                    // Runs once per entry; it gives the same result each time because the loop
                    // does not change the list.
                    check_validation();

                }
            }


        }catch (Exception e){

        }

    }


}
