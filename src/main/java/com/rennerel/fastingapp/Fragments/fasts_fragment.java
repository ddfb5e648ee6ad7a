/*
 * Shows fasting plans in five horizontal lists and lets a signed-in user create, edit, delete and
 * start their own manual fasts. The three tiered lists come from a shared Firestore collection and
 * are cached on the App object, so later instances reuse them. The alternate-day plans and manual
 * fasts are read from the user's own document on every setup. onCreateView runs findViews, then
 * initialize, then setData, which needs both the bound views and the context. The manual-fast
 * dialog shares the theme and selectedTheme fields with select_unselect_theme, and its Firestore
 * writes sit behind the loader dialog until dismiss_dialog closes it.
 */
package com.rennerel.fastingapp.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.Activities.premiumActivity;
import com.rennerel.fastingapp.Adapters.plans_for_alternate_day_adapter;
import com.rennerel.fastingapp.Adapters.plans_for_beginners_adapter;
import com.rennerel.fastingapp.Adapters.plans_for_experienced_adapter;
import com.rennerel.fastingapp.Adapters.plans_for_manual_adapter;
import com.rennerel.fastingapp.Adapters.plans_for_professional_adapter;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.ManualFast;
import com.rennerel.fastingapp.DataModels.alternatePlanDetails;
import com.rennerel.fastingapp.DataModels.alternativeid;
import com.rennerel.fastingapp.DataModels.fastTypeDetails;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static com.rennerel.fastingapp.Utils.Utils.TAG;

public class fasts_fragment extends Fragment {

    /**
     * Bound in findViews. setData gives each one a horizontal LinearLayoutManager and its own
     * adapter, so every section scrolls sideways on its own.
     */
    private RecyclerView rv_beginners,rv_experienced,rv_professional,rv_alternate_day_plan,rv_manual_plan;
    private RelativeLayout rl_main;
    private plans_for_beginners_adapter plansForBeginnersAdapter;
    private plans_for_experienced_adapter plansForExperiencedAdapter;
    private plans_for_professional_adapter plansForProfessionalAdapter;
    private plans_for_alternate_day_adapter plansForAlternateDayAdapter;
    private plans_for_manual_adapter plansForManualAdapter;
    /**
     * Each fetch callback or the App cache replaces these lists wholesale rather than adding to
     * them. onResume pushes each one back to its adapter only when it is non-empty.
     */
    private List<fastTypeDetails> beginners_list;
    private List<fastTypeDetails> experienced_list;
    private List<fastTypeDetails> professional_list;
    /**
     * Holds the alternate-day entries shown to the user. get_alternate_plan pads it with
     * placeholder entries so that both the "MWF" and "TTS" plan types appear.
     */
    private List<alternatePlanDetails> title_alternate_list;
    /**
     * Manual fasts in ascending AddTime order. Adapter positions index into this list for edit,
     * update, start and delete, so it must match the list the adapter is showing.
     */
    private List<ManualFast> manualFastList;
    /**
     * pb is the progress bar shown only while the beginners list loads. loader_dialog is the
     * full-screen blocker that covers save and delete writes.
     */
    private Dialog pb,loader_dialog;
    private App mApp;
    /**
     * Bold and book fonts that the day toggles in CheckUnCheck swap between.
     */
    private Typeface selected_text,unselected_text;
    /**
     * These views point into the most recently opened manual-fast dialog, because
     * openMenaulFastDialog reassigns them on each opening.
     */
    private LinearLayout sunday,monday,tuesday,wednesday,thursday,friday,saturday;
    private RelativeLayout layout_add_manual_fast,layout_delete_fast,layout_start_fast;
    private TextView tv_sunday,tv_monday,tv_tuesday,tv_wednesday,tv_thursday,tv_friday,tv_saturday,tv_character_left;
    /**
     * Each day tag is 0 when the day is unselected and 1 when selected, flipped by its listener in
     * CheckUnCheck. openMenaulFastDialog does not reset them, so they keep their values across
     * dialog openings.
     */
    private int sundayTag = 0;
    private int mondayTag = 0;
    private int tuesdayTag = 0;
    private int wednesdayTag = 0;
    private int thursdayTag = 0;
    private int fridayTag = 0;
    private int saturdayTag = 0;
    /**
     * theme is the colour circle most recently requested and is reset to 0 when the dialog opens.
     * selectedTheme is the value saved as FastType and defaults to 1. Only select_unselect_theme
     * turns theme into selectedTheme.
     */
    private int theme = 0;
    private int selectedTheme = 1;
    /**
     * The eight colour-circle views of the current dialog, restyled together by
     * select_unselect_theme.
     */
    private View theme_one,theme_two,theme_three,theme_four,theme_five,theme_six,theme_seven,theme_eight;
    private Context context;
    /**
     * The save and start handlers read the name field and the hour picker at click time, not when
     * the dialog opens.
     */
    private EditText edt_manual_plan_name;
    private NumberPicker numberPickerHours;
    /**
     * Preference store created in setData. The start handler reads the fast tag from it and writes
     * the chosen manual fast into it.
     */
    private CustomSharedPreference Pref;

    /**
     * Creates the empty lists before setData passes them to the adapters. The order matters:
     * findViews must bind the RecyclerViews, and initialize must set context, before setData uses
     * either.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Utils.convertLanguage(getContext());

        beginners_list = new ArrayList<>();
        experienced_list = new ArrayList<>();
        professional_list = new ArrayList<>();
        title_alternate_list = new ArrayList<>();
        manualFastList = new ArrayList<>();

        View view =  inflater.inflate(R.layout.fasts_fragment,container,false);

        findViews(view);

        initialize();

        setData();

        return view;

    }

    /**
     * Stores the hosting activity as context, which later Utils calls and dialogs use, and logs
     * the screen-view analytics event.
     */
    private void initialize() {
        context = getActivity();
        Utils.analytics(context,"sc_view_fast_selection");
    }

    /**
     * Every adapter starts with an empty list, so each section stays blank until cached or fetched
     * data arrive. For a signed-in user, each tier reuses its App cache when that cache is
     * non-empty and otherwise fetches. Alternate-day and manual plans are always fetched because
     * they belong to the user. With no signed-in user, no data is loaded. Any exception is only
     * logged.
     */
    private void setData() {

        try {
            // Offline only triggers the dialog; setup continues, so the Firestore calls below
            // still run.
            if (!Utils.isConnected(context)){
                Utils.open_noInternetDialog(context);
            }

            // When the fragment is detached, all adapter and listener setup is skipped; only the
            // status-bar call follows.
            if (getActivity()!=null){


                selected_text = ResourcesCompat.getFont(getActivity(),R.font.gothambold);
                unselected_text = ResourcesCompat.getFont(getActivity(),R.font.gothambook);

                Pref = new CustomSharedPreference(getActivity());
                mApp = (App) getActivity().getApplicationContext();
                plansForBeginnersAdapter = new plans_for_beginners_adapter(getActivity());
                rv_beginners.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                rv_beginners.setHasFixedSize(true);
                rv_beginners.setAdapter(plansForBeginnersAdapter);
                plansForBeginnersAdapter.update(beginners_list);


                plansForExperiencedAdapter = new plans_for_experienced_adapter(getActivity());
                rv_experienced.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                rv_experienced.setHasFixedSize(true);
                rv_experienced.setAdapter(plansForExperiencedAdapter);
                plansForExperiencedAdapter.update(experienced_list);


                plansForProfessionalAdapter = new plans_for_professional_adapter(getActivity());
                rv_professional.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                rv_professional.setHasFixedSize(true);
                rv_professional.setAdapter(plansForProfessionalAdapter);
                plansForProfessionalAdapter.update(professional_list);


                plansForAlternateDayAdapter = new plans_for_alternate_day_adapter(getActivity());
                rv_alternate_day_plan.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                rv_alternate_day_plan.setHasFixedSize(true);
                rv_alternate_day_plan.setAdapter(plansForAlternateDayAdapter);
                plansForAlternateDayAdapter.update(title_alternate_list);

                // The manual adapter receives its list in the constructor, while the other
                // adapters get theirs through update.
                manualFastList = new ArrayList<>();
                plansForManualAdapter = new plans_for_manual_adapter(getActivity(),manualFastList);
                rv_manual_plan.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                rv_manual_plan.setHasFixedSize(true);
                rv_manual_plan.setAdapter(plansForManualAdapter);

                if (FirebaseAuth.getInstance().getCurrentUser() !=null){

                    // Only the beginners tier controls when rl_main appears. On a cache hit it is
                    // shown here; otherwise get_beginnerplan shows it from its callback.
                    if (mApp.getBeginners_fast_list()!=null && !mApp.getBeginners_fast_list().isEmpty()){

                        rl_main.setVisibility(View.VISIBLE);
                        beginners_list = mApp.getBeginners_fast_list();
                        plansForBeginnersAdapter.update(beginners_list);
                    } else {
                        get_beginnerplan();
                    }

                    if (mApp.getExperienced_fast_list()!=null && !mApp.getExperienced_fast_list().isEmpty()){
                        experienced_list = mApp.getExperienced_fast_list();
                        plansForExperiencedAdapter.update(experienced_list);

                    } else {
                        get_experiencedplan();
                    }

                    if (mApp.getProfessional_fast_list()!=null && !mApp.getProfessional_fast_list().isEmpty()){
                        professional_list = mApp.getProfessional_fast_list();
                        plansForProfessionalAdapter.update(professional_list);
                    } else {
                        get_professionalplan();
                    }

                    get_alternate_plan();
                    get_manualplan();
                }


                // Before opening the edit dialog, the handler copies the adapter's current list
                // into manualFastList so that position indexes the same items the user tapped.
                // Type 1 means edit.
                plansForManualAdapter.ClickIt(new plans_for_manual_adapter.RecyclerOnclick() {
                    @Override
                    public void ClickNext(int position) {
                        manualFastList = plansForManualAdapter.getList();
                        openMenaulFastDialog(1,position);
                    }
                });

                // Type 0 with position -1 opens the dialog in new-fast mode, which hides the
                // delete and start rows. The dialog only opens when the device is online.
                layout_add_manual_fast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isConnected(context)){
                            openMenaulFastDialog(0,-1);
                        } else {
                            Utils.open_noInternetDialog(context);
                        }

                    }
                });
        }

            Utils.set_statusBarColor(getActivity(),R.color.colorPrimary);

        }
        catch (Exception e) {

            Log.d(TAG, ": setData Exception : " + e.getMessage());
        }
    }

    /**
     * Binds the RecyclerViews, the add-manual button and rl_main from the fragment layout. setData
     * dereferences them, so this must run first.
     */
    private void findViews(View view) {

        try{

            rv_beginners = view.findViewById(R.id.rv_beginners);
            rv_experienced = view.findViewById(R.id.rv_experienced);
            rv_professional = view.findViewById(R.id.rv_professional);
            rv_alternate_day_plan = view.findViewById(R.id.rv_alternate_day_plan);
            rv_manual_plan = view.findViewById(R.id.rv_manual_plan);
            layout_add_manual_fast = view.findViewById(R.id.layout_add_manual_fast);
            rl_main = view.findViewById(R.id.rl_main);

        }catch (Exception e){
            Log.d(TAG, getClass() +" : findViews : Exception : "+e.getMessage());
        }
    }


    /**
     * Reads the user's ManualFast subcollection ordered by AddTime, so the oldest fast comes
     * first. withId keeps each document's id on its ManualFast, and the update and delete calls
     * later use that id. It needs a signed-in user, because getUid is called on the current user
     * directly.
     */
    private void get_manualplan() {

        try{
            manualFastList = new ArrayList<>();
            FirebaseFirestore.getInstance().collection("User_Data")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("ManualFast")
                    .orderBy("AddTime", Query.Direction.ASCENDING).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    // An empty result still pushes an empty list to the adapter, so after the last
                    // fast is deleted the adapter is cleared. An unsuccessful task changes nothing
                    // here; the failure listener only logs.
                    if (task.isSuccessful() && task.getResult()!=null){
                        if (task.getResult().getDocuments()!=null && !task.getResult().getDocuments().isEmpty()){
                            manualFastList = new ArrayList<>();
                            for (DocumentSnapshot doc : task.getResult().getDocuments()) {

                                // toObject maps the document fields onto ManualFast; withId then
                                // adds the Firestore document id, which is not one of the mapped
                                // fields.
                                ManualFast manualFast = doc.toObject(ManualFast.class).withId(doc.getId());

                                manualFastList.add(manualFast);
                            }

                            if (manualFastList!=null && !manualFastList.isEmpty()){
                                plansForManualAdapter.update(manualFastList);
                            }
                            else {
                                manualFastList = new ArrayList<>();
                                plansForManualAdapter.update(manualFastList);
                            }

                        }
                        else {
                            manualFastList = new ArrayList<>();
                            plansForManualAdapter.update(manualFastList);
                        }
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(TAG, getClass()+" :get_manualplan addOnFailureListener ()  : "+e.getMessage());
                }
            });

        }
        catch (Exception e){
            Log.d(TAG, getClass()+": manualplan Exception : "+e.getMessage());
        }

    }

    /**
     * Reads every document under FastType/Professional/Professional into fastTypeDetails and
     * caches the list on App so later setups skip the network. An unsuccessful or empty result
     * leaves the existing list and adapter as they were.
     */
    private void get_professionalplan() {

        try{

            FirebaseFirestore.getInstance().collection("FastType").document("Professional").collection("Professional")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful() && task.getResult()!=null && task.getResult().getDocuments()!=null && !task.getResult().getDocuments().isEmpty()){
                        professional_list = new ArrayList<>();
                        for (DocumentSnapshot doc : task.getResult().getDocuments()){
                            fastTypeDetails details = doc.toObject(fastTypeDetails.class);
                            professional_list.add(details);
                        }

                        if (professional_list!=null && !professional_list.isEmpty()){
                            mApp.setProfessional_fast_list(professional_list);
                            plansForProfessionalAdapter.update(professional_list);
                        } else {
                            professional_list = new ArrayList<>();
                            plansForProfessionalAdapter.update(professional_list);
                        }
                    }
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {

                }
            });

        }catch (Exception e){
            Log.d(TAG, getClass()+": professionalplan Exception : "+e.getMessage());
        }
    }

    /**
     * Same flow as the professional fetch, for the Experienced subcollection. The App cache and
     * adapter are updated only when at least one document maps.
     */
    private void get_experiencedplan() {

        try{

            FirebaseFirestore.getInstance().collection("FastType").document("Experienced").collection("Experienced")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful() && task.getResult()!=null && task.getResult().getDocuments()!=null && !task.getResult().getDocuments().isEmpty()){

                        experienced_list = new ArrayList<>();
                        for (DocumentSnapshot doc : task.getResult().getDocuments()){
                            fastTypeDetails details = doc.toObject(fastTypeDetails.class);
                            experienced_list.add(details);
                        }

                        if (experienced_list!=null && !experienced_list.isEmpty()){
                            mApp.setExperienced_fast_list(experienced_list);
                            plansForExperiencedAdapter.update(experienced_list);
                        }
                    }
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {

                }
            });

        }catch (Exception e){
            Log.d(TAG, getClass()+": experiencedplan Exception : "+e.getMessage());
        }
    }

    /**
     * The only fetch that shows a progress bar and reveals rl_main. Whatever the outcome, the main
     * layout ends up visible and the progress bar is stopped, so the screen is never left hidden.
     */
    private void get_beginnerplan() {


        try {

            // Stopped on every completion path, on cancellation and on a synchronous exception.
            pb = Utils.startProgressBar(context);


            FirebaseFirestore.getInstance().collection("FastType").document("Beginners").collection("Beginners")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {

                    // A failed task also arrives in onComplete with isSuccessful false, which is
                    // why this else branch covers failures as well as empty results.
                    if (task.isSuccessful()){
                        if (task.getResult()!=null){
                            if (task.getResult().getDocuments()!=null && !task.getResult().getDocuments().isEmpty()){
                                beginners_list = new ArrayList<>();
                                for (DocumentSnapshot doc : task.getResult().getDocuments()){
                                    fastTypeDetails details = doc.toObject(fastTypeDetails.class);
                                    beginners_list.add(details);
                                }

                                // Caches the list on App so that the next setData takes the cache
                                // branch and never shows the progress bar.
                                if (beginners_list!=null && !beginners_list.isEmpty()){
                                    rl_main.setVisibility(View.VISIBLE);
                                    mApp.setBeginners_fast_list(beginners_list);
                                    plansForBeginnersAdapter.update(beginners_list);
                                }

                                rl_main.setVisibility(View.VISIBLE);
                                Utils.stopProgressBar(pb);
                            } else {
                                rl_main.setVisibility(View.VISIBLE);
                                Utils.stopProgressBar(pb);
                            }
                        } else {
                            rl_main.setVisibility(View.VISIBLE);
                            Utils.stopProgressBar(pb);
                        }
                    } else {
                        rl_main.setVisibility(View.VISIBLE);
                        Utils.stopProgressBar(pb);
                    }
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {

                    rl_main.setVisibility(View.VISIBLE);
                    Utils.stopProgressBar(pb);
                }
            });
        }
        catch (Exception e){
            Log.d(TAG, getClass()+": beginnerplan Exception : "+e.getMessage());

            rl_main.setVisibility(View.VISIBLE);
            Utils.stopProgressBar(pb);
        }
    }


    /**
     * Builds a list that always offers both alternate-day plan types. For example, if one stored
     * document has planType "TTS", the list becomes [that document, placeholder "MWF"]. Two
     * documents are used as returned. If there are none, or the task fails or is cancelled, the
     * list is two placeholders, "MWF" then "TTS", and App is not updated.
     */
    private void get_alternate_plan() {

        try {
            // The list is cleared before the query, so the cancel branch appends its placeholders
            // to an empty list.
            title_alternate_list = new ArrayList<>();

            FirebaseFirestore.getInstance().collection("User_Data")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("AlternateDayPlan")
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {

                    if (task.isSuccessful()){
                        if (task.getResult()!=null){
                            if (task.getResult().getDocuments()!=null && !task.getResult().getDocuments().isEmpty()){

                                List<alternatePlanDetails> alternateList = new ArrayList<>();
                                // Pairs each stored plan type with its document id and keeps them
                                // on App next to the details list, so other screens can find the
                                // document behind each plan.
                                List<alternativeid> alternativeidList = new ArrayList<>();
                                for (QueryDocumentSnapshot documentSnapshot : task.getResult()){

                                    alternatePlanDetails details = documentSnapshot.toObject(alternatePlanDetails.class);
                                    alternateList.add(details);
                                    alternativeidList.add(new alternativeid(details.getPlanType(),documentSnapshot.getId()));
                                }

                                    if (!alternateList.isEmpty()){
                                        // With exactly one stored plan, a placeholder for the
                                        // other type is appended after it, so the stored plan
                                        // keeps first position.
                                        if (alternateList.size()==1){
                                            if (alternateList.get(0).getPlanType().equals("MWF")){
                                                title_alternate_list = alternateList;
                                                // A bare alternatePlanDetails with only planType set
                                                // marks a plan type the user has not stored yet. It
                                                // is added to the list that goes to App.
                                                alternatePlanDetails details = new alternatePlanDetails();
                                                details.setPlanType("TTS");
                                                title_alternate_list.add(details);
                                                mApp.setAlternatePlanDetailsList(title_alternate_list);
                                                mApp.setAlternateFastIds(alternativeidList);
                                            }else {
                                                title_alternate_list = alternateList;
                                                alternatePlanDetails details = new alternatePlanDetails();
                                                details.setPlanType("MWF");
                                                title_alternate_list.add(details);
                                                mApp.setAlternatePlanDetailsList(title_alternate_list);
                                                mApp.setAlternateFastIds(alternativeidList);
                                            }
                                        }else {
                                            title_alternate_list = alternateList;
                                            mApp.setAlternatePlanDetailsList(title_alternate_list);
                                            mApp.setAlternateFastIds(alternativeidList);
                                        }

                                    }else{
                                        alternatePlanDetails details = new alternatePlanDetails();
                                        details.setPlanType("MWF");
                                        title_alternate_list.add(details);

                                        alternatePlanDetails details1 = new alternatePlanDetails();
                                        details1.setPlanType("TTS");
                                        title_alternate_list.add(details1);
                                    }
                            }else {
                                alternatePlanDetails details = new alternatePlanDetails();
                                details.setPlanType("MWF");
                                title_alternate_list.add(details);

                                alternatePlanDetails details1 = new alternatePlanDetails();
                                details1.setPlanType("TTS");
                                title_alternate_list.add(details1);
                            }
                        }else {
                            alternatePlanDetails details = new alternatePlanDetails();
                            details.setPlanType("MWF");
                            title_alternate_list.add(details);

                            alternatePlanDetails details1 = new alternatePlanDetails();
                            details1.setPlanType("TTS");
                            title_alternate_list.add(details1);
                        }
                    } else {
                        alternatePlanDetails details = new alternatePlanDetails();
                        details.setPlanType("MWF");
                        title_alternate_list.add(details);

                        alternatePlanDetails details1 = new alternatePlanDetails();
                        details1.setPlanType("TTS");
                        title_alternate_list.add(details1);
                    }
                    // Reached after every onComplete branch, so the adapter always gets a list
                    // holding at least the two plan types.
                    plansForAlternateDayAdapter.update(title_alternate_list);

                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    alternatePlanDetails details = new alternatePlanDetails();
                    details.setPlanType("MWF");
                    title_alternate_list.add(details);

                    alternatePlanDetails details1 = new alternatePlanDetails();
                    details1.setPlanType("TTS");
                    title_alternate_list.add(details1);

                    plansForAlternateDayAdapter.update(title_alternate_list);
                }
            });



        }catch (Exception e){
            Log.d(TAG, getClass()+": get_alternate_plan  Exception :"+e.getMessage());
        }
    }

    /**
     * Turns theme into selectedTheme and redraws all eight circles, giving only the chosen one its
     * "_s" drawable. For example, theme 3 gives selectedTheme 3, with theme_three on ic_c_theme3_s
     * and the rest plain. Any value outside 1–7, including the reset value 0, falls to the last
     * branch and selects 8. The theme views must already be bound by openMenaulFastDialog.
     */
    private void select_unselect_theme(Context context) {

        try {

            if (theme==1){
                selectedTheme = 1;
                theme_one.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme1_s));
                theme_two.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme2));
                theme_three.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme3));
                theme_four.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme4));
                theme_five.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme5));
                theme_six.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme6));
                theme_seven.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme7));
                theme_eight.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme8));
            } else if (theme==2){
                selectedTheme = 2;
                theme_one.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme1));
                theme_two.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme2_s));
                theme_three.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme3));
                theme_four.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme4));
                theme_five.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme5));
                theme_six.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme6));
                theme_seven.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme7));
                theme_eight.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme8));
            } else if (theme==3){
                selectedTheme = 3;
                theme_one.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme1));
                theme_two.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme2));
                theme_three.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme3_s));
                theme_four.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme4));
                theme_five.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme5));
                theme_six.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme6));
                theme_seven.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme7));
                theme_eight.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme8));
            } else if (theme==4){
                selectedTheme = 4;
                theme_one.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme1));
                theme_two.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme2));
                theme_three.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme3));
                theme_four.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme4_s));
                theme_five.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme5));
                theme_six.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme6));
                theme_seven.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme7));
                theme_eight.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme8));
            } else if (theme==5){
                selectedTheme = 5;
                theme_one.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme1));
                theme_two.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme2));
                theme_three.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme3));
                theme_four.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme4));
                theme_five.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme5_s));
                theme_six.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme6));
                theme_seven.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme7));
                theme_eight.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme8));
            } else if (theme==6){
                selectedTheme = 6;
                theme_one.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme1));
                theme_two.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme2));
                theme_three.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme3));
                theme_four.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme4));
                theme_five.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme5));
                theme_six.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme6_s));
                theme_seven.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme7));
                theme_eight.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme8));
            } else if (theme==7){
                selectedTheme = 7;
                theme_one.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme1));
                theme_two.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme2));
                theme_three.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme3));
                theme_four.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme4));
                theme_five.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme5));
                theme_six.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme6));
                theme_seven.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme7_s));
                theme_eight.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme8));
            } else {
                selectedTheme = 8;
                theme_one.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme1));
                theme_two.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme2));
                theme_three.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme3));
                theme_four.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme4));
                theme_five.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme5));
                theme_six.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme6));
                theme_seven.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme7));
                theme_eight.setBackground(ContextCompat.getDrawable(context,R.drawable.ic_c_theme8_s));
            }

        }catch (Exception e){
            Log.d(TAG, getClass()+" : select_unselect_theme exception  : "+e.getMessage());
        }
    }

    /**
     * Attaches a toggle to each of the seven day cells. A tap flips that day's tag field between 0
     * and 1 and swaps the background, text colour and typeface. The parameters shadow the fields
     * of the same names, so the listeners act on the views passed in, while the tags are always
     * the fields.
     */
    private void CheckUnCheck(LinearLayout sunday, LinearLayout monday, LinearLayout tuesday, LinearLayout wednesday, LinearLayout thursday, LinearLayout friday, LinearLayout saturday, TextView tv_sunday, TextView tv_monday, TextView tv_tuesday, TextView tv_wednesday, TextView tv_thursday, TextView tv_friday, TextView tv_saturday) {

        // From tag 0, a tap gives the primary background with white bold text and sets the tag to
        // 1. From 1, it restores the white background with black book text and sets it to 0.
        sunday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sundayTag==0){
                    sunday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                    tv_sunday.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_sunday.setTypeface(selected_text);
                    sundayTag =1;
                }
                else{
                    sunday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_sunday.setTextColor(ContextCompat.getColor(getActivity(),R.color.mblack));
                    tv_sunday.setTypeface(unselected_text);
                    sundayTag =0;
                }

            }
        });

        monday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondayTag==0){
                    monday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                    tv_monday.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_monday.setTypeface(selected_text);
                    mondayTag =1;
                }
                else{
                    monday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_monday.setTextColor(ContextCompat.getColor(getActivity(),R.color.mblack));
                    tv_monday.setTypeface(unselected_text);
                    mondayTag =0;
                }

            }
        });

        tuesday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tuesdayTag==0){
                    tuesday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                    tv_tuesday.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_tuesday.setTypeface(selected_text);
                    tuesdayTag =1;
                }
                else{
                    tuesday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_tuesday.setTextColor(ContextCompat.getColor(getActivity(),R.color.mblack));
                    tv_tuesday.setTypeface(unselected_text);
                    tuesdayTag =0;
                }

            }
        });

        wednesday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wednesdayTag==0){
                    wednesday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                    tv_wednesday.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_wednesday.setTypeface(selected_text);
                    wednesdayTag =1;
                }
                else{
                    wednesday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_wednesday.setTextColor(ContextCompat.getColor(getActivity(),R.color.mblack));
                    tv_wednesday.setTypeface(unselected_text);
                    wednesdayTag =0;
                }

            }
        });

        thursday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thursdayTag==0){
                    thursday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                    tv_thursday.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_thursday.setTypeface(selected_text);
                    thursdayTag =1;
                }
                else{
                    thursday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_thursday.setTextColor(ContextCompat.getColor(getActivity(),R.color.mblack));
                    tv_thursday.setTypeface(unselected_text);
                    thursdayTag =0;
                }
            }
        });


        friday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fridayTag==0){
                    friday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                    tv_friday.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_friday.setTypeface(selected_text);
                    fridayTag =1;
                }
                else{
                    friday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_friday.setTextColor(ContextCompat.getColor(getActivity(),R.color.mblack));
                    tv_friday.setTypeface(unselected_text);
                    fridayTag =0;
                }
            }
        });

        saturday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saturdayTag==0){
                    saturday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
                    tv_saturday.setTextColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_saturday.setTypeface(selected_text);
                    saturdayTag =1;
                }
                else{
                    saturday.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));
                    tv_saturday.setTextColor(ContextCompat.getColor(getActivity(),R.color.mblack));
                    tv_saturday.setTypeface(unselected_text);
                    saturdayTag =0;
                }
            }
        });

    }

    /**
     * Pushes each non-empty list back to its adapter after the fragment returns to the foreground.
     * Empty lists are skipped, so an adapter keeps what it showed. If setData skipped adapter
     * creation, the call fails and the exception is only logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {

            if (title_alternate_list!=null && !title_alternate_list.isEmpty()){
                plansForAlternateDayAdapter.update(title_alternate_list);
            }

            if (beginners_list!=null && !beginners_list.isEmpty()){
                plansForBeginnersAdapter.update(beginners_list);
            }

            if (experienced_list!=null && !experienced_list.isEmpty()){
                plansForExperiencedAdapter.update(experienced_list);
            }

            if (professional_list!=null && !professional_list.isEmpty()){
                plansForProfessionalAdapter.update(professional_list);
            }

            if (manualFastList!=null && !manualFastList.isEmpty()){
                plansForManualAdapter.update(manualFastList);
            }

        }catch (Exception e){
            Log.d(TAG, getClass() +" : onResume Exception : "+e.getMessage());
        }
    }


    /**
     * Opens the full-screen manual-fast editor. Type 1 edits the fast at position in
     * manualFastList; type 0 with position -1 creates a new one. Resetting theme to 0 and
     * selectedTheme to 1 means a new fast saves as theme 1 unless a circle is tapped, though no
     * circle is highlighted at first. Any exception, including a bad stored number during prefill,
     * is logged and the dialog is not shown.
     */
    private void openMenaulFastDialog(int type,int position) {
        try {
            Utils.convertLanguage(context);
            Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_maual_fast);
            theme = 0;
            selectedTheme = 1;
            sunday = dialog.findViewById(R.id.layout_sunday);
            monday = dialog.findViewById(R.id.layout_monday);
            tuesday = dialog.findViewById(R.id.layout_tuesday);
            wednesday = dialog.findViewById(R.id.layout_wednesday);
            thursday = dialog.findViewById(R.id.layout_thursday);
            friday = dialog.findViewById(R.id.layout_friday);
            saturday = dialog.findViewById(R.id.layout_saturday);

            tv_sunday = dialog.findViewById(R.id.tv_sunday);
            tv_monday = dialog.findViewById(R.id.tv_monday);
            tv_tuesday = dialog.findViewById(R.id.tv_tuesday);
            tv_wednesday = dialog.findViewById(R.id.tv_wednesday);
            tv_thursday = dialog.findViewById(R.id.tv_thursday);
            tv_friday = dialog.findViewById(R.id.tv_friday);
            tv_saturday = dialog.findViewById(R.id.tv_saturday);

            TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
            TextView tv_save = dialog.findViewById(R.id.tv_save);
            TextView txt_title = dialog.findViewById(R.id.txt_title);

            theme_one = dialog.findViewById(R.id.theme_one);
            theme_two = dialog.findViewById(R.id.theme_two);
            theme_three = dialog.findViewById(R.id.theme_three);
            theme_four = dialog.findViewById(R.id.theme_four);
            theme_five = dialog.findViewById(R.id.theme_five);
            theme_six = dialog.findViewById(R.id.theme_six);
            theme_seven = dialog.findViewById(R.id.theme_seven);
            theme_eight = dialog.findViewById(R.id.theme_eight);
            edt_manual_plan_name = dialog.findViewById(R.id.edt_manual_plan_name);
            numberPickerHours = dialog.findViewById(R.id.numberPickerHours);
            // Fast length ranges from 12 to 168 hours and starts at 12. An edit then overwrites it
            // with the stored value.
            numberPickerHours.setMinValue(12);
            numberPickerHours.setMaxValue(168);
            numberPickerHours.setValue(12);


            layout_delete_fast = dialog.findViewById(R.id.layout_delete_fast);
            layout_start_fast = dialog.findViewById(R.id.layout_start_fast);
            tv_character_left = dialog.findViewById(R.id.tv_character_left);

            TextView tv_start_label = dialog.findViewById(R.id.tv_start_label);


            TextView txt_pro = dialog.findViewById(R.id.txt_pro);

            // When the localized save label is longer than four characters, the header texts are
            // shrunk so they fit on one row.
            if (tv_save.getText().length()>4){
                txt_title.setTextSize(13);
                tv_cancel.setTextSize(12);
                tv_save.setTextSize(12);
                txt_pro.setTextSize(10);
            }

            // The pro badge is shown only to non-premium users. Save, delete and start check
            // premium again when tapped.
            if (Utils.isPremium(context)) {
                txt_pro.setVisibility(View.GONE);
            } else {
                txt_pro.setVisibility(View.VISIBLE);
            }
            // Delete and start appear only for an existing fast. The labels switch between
            // save/start for a new fast and update/apply-update for an existing one.
            if (position>=0){
                layout_delete_fast.setVisibility(View.VISIBLE);
                layout_start_fast.setVisibility(View.VISIBLE);
                tv_save.setText(getString(R.string.str_update));
                tv_start_label.setText(getString(R.string.str_apply_update));
            }
            else {
                layout_delete_fast.setVisibility(View.GONE);
                layout_start_fast.setVisibility(View.GONE);
                tv_save.setText(getString(R.string.str_save));
                tv_start_label.setText(getString(R.string.str_start_fast));
            }

            Context dialog_context = dialog.getContext();

            edt_manual_plan_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Shows the characters left out of 25. For example, a 10-character name shows
                    // "15" followed by the localized suffix. Beyond 25 characters the counter text
                    // is left unchanged.
                    if (s.toString().length()<=25){

                        tv_character_left.setText((25- s.toString().length())+" "+getString(R.string.str_left_characeters));
                    }
                }
            });


            // FastHour and FastType are stored as strings, so they are parsed back to ints.
            // Calling select_unselect_theme sets selectedTheme to the stored theme, which keeps
            // that theme if the user saves without tapping a circle.
            if (type==1){
                if (manualFastList!=null && !manualFastList.isEmpty()){
                    edt_manual_plan_name.setText(manualFastList.get(position).getFastName());
                    numberPickerHours.setValue(Integer.parseInt(manualFastList.get(position).getFastHour()));
                    theme = Integer.parseInt(manualFastList.get(position).getFastType());
                    select_unselect_theme(dialog_context);
                }
            }

            // Each circle records its number in theme and redraws through select_unselect_theme
            // with the dialog's own context.
            theme_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    theme=1;
                    select_unselect_theme(dialog_context);
                }
            });

            theme_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    theme=2;
                    select_unselect_theme(dialog_context);
                }
            });

            theme_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    theme=3;
                    select_unselect_theme(dialog_context);
                }
            });

            theme_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    theme=4;
                    select_unselect_theme(dialog_context);
                }
            });

            theme_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    theme=5;
                    select_unselect_theme(dialog_context);
                }
            });

            theme_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    theme=6;
                    select_unselect_theme(dialog_context);
                }
            });

            theme_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    theme=7;
                    select_unselect_theme(dialog_context);
                }
            });

            theme_eight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    theme=8;
                    select_unselect_theme(dialog_context);
                }
            });

            // Checks run in order: non-premium users are sent to premiumActivity, offline users
            // get the no-internet dialog, and a blank trimmed name shows a toast. Only then does
            // the loader appear and the write start. FastHour and FastType are written as strings,
            // and FastDays and FastTime as empty lists.
            tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Utils.isPremium(context)){
                        if (Utils.isConnected(context)){

                            if (Utils.check_null_string(edt_manual_plan_name.getText().toString().trim())){

                                loader();

                                Map<String,Object> map = new HashMap<>();
                                map.put("id","");
                                // AddTime drives the ascending sort in get_manualplan. Because an
                                // edit writes a fresh Date here too, an edited fast moves to the
                                // end of the list.
                                map.put("AddTime",new Date());
                                map.put("FastHour",String.valueOf(numberPickerHours.getValue()));
                                map.put("FastName",edt_manual_plan_name.getText().toString());
                                map.put("FastType",String.valueOf(selectedTheme));
                                map.put("FastDays",new ArrayList<>());
                                map.put("FastTime",new ArrayList<>());
                                map.put("userid",FirebaseAuth.getInstance().getCurrentUser().getUid());

                                // An edit targets the existing document only when this is type 1,
                                // the list is non-empty and the stored id is non-blank. Otherwise
                                // document() creates a new auto-id document, so a new manual fast
                                // is added.
                                boolean isEditing = false;
                                if (type==1){
                                   if (manualFastList!=null && !manualFastList.isEmpty()){
                                    if (Utils.check_null_string(manualFastList.get(position).getId())){
                                        isEditing = true;
                                    }
                                }
                                }

                                if (FirebaseAuth.getInstance().getCurrentUser()!=null){
                                    if (isEditing){
                                        // set(map) replaces the whole stored document with this
                                        // map, so any field not listed here is dropped on update.
                                        FirebaseFirestore.getInstance().collection("User_Data")
                                                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                .collection("ManualFast")
                                                .document(manualFastList.get(position).getId())
                                                .set(map)
                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    // Success and failure both close the loader and the
                                                    // editor. The result is not checked further, and no
                                                    // error is shown to the user.
                                                    @Override
                                                    public void onComplete(@NonNull Task<Void> task) {
                                                        if (task.isSuccessful()){
                                                            dismiss_dialog();
                                                            dialog.dismiss();
                                                        }
                                                        else {
                                                            dismiss_dialog();
                                                            dialog.dismiss();
                                                        }
                                                    }
                                                }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                dismiss_dialog();
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                    else {
                                        Utils.analytics(context, "fast_manual");
                                        FirebaseFirestore.getInstance().collection("User_Data")
                                                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                .collection("ManualFast")
                                                .document()
                                                .set(map)
                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<Void> task) {
                                                        if (task.isSuccessful()){
                                                            dismiss_dialog();
                                                            dialog.dismiss();
                                                        }
                                                        else {
                                                            dismiss_dialog();
                                                            dialog.dismiss();
                                                        }
                                                    }
                                                }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                dismiss_dialog();
                                                dialog.dismiss();
                                            }
                                        });
                                    }

                                }

                                // The list refresh is issued right after the write is started, not
                                // from the write's completion callback.
                                get_manualplan();


                            }else {
                                Toast.makeText(getContext(),getString(R.string.str_enter_fast_name),Toast.LENGTH_SHORT).show();
                            }

                        }
                        else {
                            Utils.open_noInternetDialog(context);
                        }
                    }
                    else {
                        dialog.dismiss();
                        Intent intent = new Intent(context,premiumActivity.class);
                        startActivity(intent);
                    }

                }
            });

            layout_delete_fast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isPremium(context)){
                        try {
                            open_delete_dialog(context,position,dialog);
                        }
                        catch (Exception e){
                            Log.d(TAG, getClass()+" : delete menual fast Exception : "+e.getMessage());
                        }
                    } else {
                        dialog.dismiss();
                        Intent intent = new Intent(context,premiumActivity.class);
                        startActivity(intent);
                    }
                }
            });

            // Starts the fast shown in the editor, which is only visible for an existing fast.
            // When editing, the current values are written back without the loader, and the
            // write's result is ignored. If the fast tag is 1, the current tracker's name becomes
            // "<hours>:hours" with type "5", for example "16:hours". The chosen fast is then
            // stored in preferences and the dashboard opens.
            layout_start_fast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Utils.isPremium(context)){
                        if (Utils.isConnected(context)){
                            if (Utils.check_null_string(edt_manual_plan_name.getText().toString().trim())){

                                Map<String,Object> map = new HashMap<>();
                                map.put("id","");
                                map.put("AddTime",new Date());
                                map.put("FastHour",String.valueOf(numberPickerHours.getValue()));
                                map.put("FastName",edt_manual_plan_name.getText().toString());
                                map.put("FastType",String.valueOf(selectedTheme));
                                map.put("FastDays",new ArrayList<>());
                                map.put("FastTime",new ArrayList<>());
                                map.put("userid",FirebaseAuth.getInstance().getCurrentUser().getUid());

                                boolean isEditing = false;
                                if (type==1){
                                    if (manualFastList!=null && !manualFastList.isEmpty()){
                                        if (Utils.check_null_string(manualFastList.get(position).getId())){
                                            isEditing = true;
                                        }
                                    }
                                }

                                if (FirebaseAuth.getInstance().getCurrentUser()!=null){
                                    if (isEditing){
                                        FirebaseFirestore.getInstance().collection("User_Data")
                                                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                .collection("ManualFast")
                                                .document(manualFastList.get(position).getId())
                                                .set(map)
                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<Void> task) {
                                                        task.isSuccessful();
                                                    }
                                                });
                                    }

                                }

                                get_manualplan();

                                // The fast tag is read from preferences; only a value of 1 leads
                                // to renaming the current tracker entry below.
                                int fastTag = Pref.getintkeyvalue("start_end_fast_tag");

                                String fastName = numberPickerHours.getValue()+":hours";

                                if (fastTag == 1){
                                    update_FastName(context,fastName,"5");
                                }


                                // The dashboard reads the category, name and fasting window from
                                // these preference keys. fasting_window holds the picker's hour
                                // count as an int.
                                Pref.setkeyvalue("fast_category","Manual");
                                Pref.setkeyvalue("fast_name",edt_manual_plan_name.getText().toString().trim());
                                Pref.setintkeyvalue("fasting_window",numberPickerHours.getValue());

                                getActivity().startActivity(new Intent(getActivity(), maindashboard.class));

                                dialog.dismiss();


                            }
                            else {
                                Toast.makeText(getContext(),getString(R.string.str_enter_fast_name),Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Utils.open_noInternetDialog(context);
                        }
                    } else {
                        dialog.dismiss();
                        Intent intent = new Intent(context,premiumActivity.class);
                        startActivity(intent);
                    }
                }
            });


            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }catch (Exception e){

            Log.d(TAG, getClass()+": openMenaulFastDialog Exception : "+e.getMessage());
        }


    }


    /**
     * Updates only FastName and FastType on the FastTracker document whose id is stored under
     * current_fast_id, leaving its other fields as they are. Once the update completes, whether it
     * succeeded or failed, Utils.getCurrentFastId refreshes the stored fast id. Nothing happens
     * without a signed-in user, and any exception is only logged. It is static so that it can be
     * called without a fragment instance.
     */
    public static void update_FastName(Context context,String FastName,String FastType) {
        try {

            CustomSharedPreference Pref = new CustomSharedPreference(context);

            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

            Log.d(TAG, "update_startDate  FastName : " + FastName);
            Log.d(TAG, "update_startDate  FastType : " + FastType);

            if (currentUser != null) {

                if (currentUser.getUid() != null){

                    Map<String,Object> map = new HashMap<>();
                    map.put("FastName",FastName);
                    map.put("FastType",FastType);

                    FirebaseFirestore.getInstance().collection("User_Data")
                            .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                            .collection("FastTracker")
                            .document(Pref.getkeyvalue("current_fast_id"))
                            .update(map)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    Utils.getCurrentFastId(context);
                                }
                            });
                }
            }

        }
        catch (Exception e){
            Log.d(TAG, "Utils : update_firestoreDetail Exception :" + e.getMessage());
        }
    }

    /**
     * Reuses the premature-end-fast layout as a delete confirmation by replacing its title and
     * message text. It cannot be cancelled, so only yes, no or the close icon dismiss it. Yes
     * closes the confirmation, shows the loader and deletes the fast at position, passing on the
     * editor dialog so that it can be closed too.
     */
    private void open_delete_dialog(Context context, int position,Dialog dialog) {

        try {
            Utils.convertLanguage(context);
            Dialog delete_dialog = new Dialog(context);
            delete_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            delete_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            delete_dialog.setContentView(R.layout.layout_premature_end_fast);
            delete_dialog.setCancelable(false);

            TextView tv_yes = delete_dialog.findViewById(R.id.tv_yes);
            TextView tv_no = delete_dialog.findViewById(R.id.tv_no);
            TextView tv_two = delete_dialog.findViewById(R.id.tv_two);
            TextView tv_one = delete_dialog.findViewById(R.id.tv_one);

            tv_two.setText(getString(R.string.str_delete_title));
            tv_one.setText(getString(R.string.str_delete_confirmation));
            ImageView iv_close = delete_dialog.findViewById(R.id.iv_close);

            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete_dialog.dismiss();
                    loader();
                    delete_menualFast(position,dialog);

                }
            });

            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete_dialog.dismiss();
                }
            });

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete_dialog.dismiss();
                }
            });

            delete_dialog.show();
        }catch (Exception ignored){

        }
    }

    /**
     * Deletes the ManualFast document whose id is stored at position. Every path closes both the
     * editor and the loader. Only a successful delete re-reads the list. A failed task reaches
     * onComplete with isSuccessful false and takes the else branch.
     */
    private void delete_menualFast(int position, Dialog dialog) {

        try{

            if (Utils.isConnected(context)){
                if (FirebaseAuth.getInstance().getCurrentUser()!=null){
                    FirebaseFirestore.getInstance().collection("User_Data")
                            .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                            .collection("ManualFast")
                            .document(manualFastList.get(position).getId())
                            .delete()
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if (task.isSuccessful()){
                                        get_manualplan();
                                        dialog.dismiss();
                                        dismiss_dialog();
                                    } else {
                                        dialog.dismiss();
                                        dismiss_dialog();
                                    }
                                }
                            });
                }
                else {
                    dialog.dismiss();
                    dismiss_dialog();
                }
            } else {
                // When offline, the editor and loader are closed before the no-internet dialog
                // opens.
                dialog.dismiss();
                dismiss_dialog();
                Utils.open_noInternetDialog(context);
            }

        }catch (Exception e){
            dialog.dismiss();
            dismiss_dialog();
        }

    }

    /**
     * Shows a transparent full-screen dialog that blocks input while a write runs. Back presses
     * are consumed and touches outside do not cancel it. Each call replaces loader_dialog with a
     * new dialog, so dismiss_dialog closes only the most recent one.
     */
    private void loader() {

        loader_dialog = new Dialog(context);
        loader_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loader_dialog.setContentView(R.layout.loader);
        loader_dialog.setCanceledOnTouchOutside(false);

        // requireNonNull throws if the dialog has no window; the next line then reuses the same
        // window for its layout.
        Objects.requireNonNull(loader_dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        loader_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        loader_dialog.show();

        loader_dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false; // pass on to be processed as normal
            }
        });
    }

    /**
     * The null check covers the paths that call this before loader has ever run. Any exception
     * during dismissal is swallowed.
     */
    private void dismiss_dialog() {

        try {
            if (loader_dialog != null) {
                loader_dialog.dismiss();
            }
        }
        catch (Exception ignored){

        }
    }


}
