/*
 * Keeps app-wide state in memory for as long as the process lives. Most of it is plain fields
 * behind getters and setters that store and hand out references without copying or checking.
 * getAllFastsData is the one loader. It queries Firestore asynchronously, and when the query
 * completes, setFasts swaps in four aligned lists (fasts and ids, in order and reversed) and then
 * calls the listener registered through Appmethod. The listener must be registered before the
 * query completes to be told. ratingReviewTags writes its group and flags to
 * CustomSharedPreference, not to fields.
 */
package com.rennerel.fastingapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.DataModels.Day;
import com.rennerel.fastingapp.DataModels.TaskData;
import com.rennerel.fastingapp.DataModels.alternatePlanDetails;
import com.rennerel.fastingapp.DataModels.alternativeid;
import com.rennerel.fastingapp.DataModels.buddy;
import com.rennerel.fastingapp.DataModels.fastDetails;
import com.rennerel.fastingapp.DataModels.fastTypeDetails;
import com.rennerel.fastingapp.DataModels.reminderDetails;
import com.rennerel.fastingapp.DataModels.waterStep;
import com.rennerel.fastingapp.DataModels.weightDetails;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.stories.data.Story;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The application object. Screens hand data to each other through it: the chosen plan, the
 * loaded fasts and weights, know-it articles, buddies and the day's tasks. Nothing here is saved;
 * it lives as long as the process.
 */
public class App extends Application {

    /** The buddy whose fast the clock shows live. Read directly by the buddy screens. */
    public buddy LiveBuddy;

    /** Finished fasts, newest first. Read directly by the analytics mood list. */
    public List<fastDetails> allFastDetailsListReverse;

    private Activity activity;
    /**
     * Only one screen can be registered; a later Appmethod call replaces the earlier one.
     */
    private testFasting2 fastsListener;

    // chosen plan
    private alternatePlanDetails planDetails;
    private String fats_title, fats_details, fast_type, fast_subtitle;
    private String alternatePlanId, alternateReminder_mwf, alternateReminder_tts;
    private List<alternatePlanDetails> alternatePlanDetailsList;
    private List<alternativeid> alternateFastIds;
    private List<fastTypeDetails> beginners_fast_list, experienced_fast_list, professional_fast_list;

    // fasts, weights, water and steps
    private List<fastDetails> allFastDetailsList;
    /**
     * fastIdList is index-aligned with allFastDetailsList, and fastIdListReverse with
     * allFastDetailsListReverse.
     */
    private List<String> fastIdList, fastIdListReverse;
    private List<fastDetails> weekFastDetailsList, monthFastDetailsList, yearFastDetailsList;
    private List<weightDetails> weekWeightDetailsList, monthWeightDetailsList, yearWeightDetailsList;
    private ArrayList<waterStep> waterStepsList;
    private Map<String, Integer> mood_avg_list;
    private List<String> monthList, monthsWeekList, monthsWeekList_startDate;
    private ArrayList<String> allDates;

    // trophies and buddies
    private List<String> trophyachivement_list;
    private List<buddy> buddiesfast_list;
    private List<Map<String, Object>> buddyList;

    // know it
    private know_it_class knowItClass;
    private String knowItTitle;
    private int itemPosition;
    private List<know_it_class> storiesList, beginnerList, startedwithIFList, moreonIFList;
    private List<String> storiesIDs, beginnerIds, startedwithIFIds, moreonIFIds, bookmark_articles_Ids;
    private List<String> storyMapList;
    private List<Story> storyMapList_new;

    // tasks, onboarding and the rest
    private TaskData taskData;
    private Day day;
    private int pager_position;
    private String date_is;
    private boolean changed;
    private List<String> achieve_list, diat_plan;
    private List<reminderDetails> reminderDetailsList;

    /**
     * Does no setup beyond the framework's, so every field starts null (or 0 or false) until a
     * setter or getAllFastsData fills it, and getters may return null.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Registers the screen that is told, through onFastsReloaded, when getAllFastsData has new lists.
     */
    public void Appmethod(testFasting2 listener) {
        // Passing null stops the callbacks, because setFasts checks for null before calling.
        this.fastsListener = listener;
    }

    /**
     * Puts the user once into one of the two rating-prompt groups. Group 1 turns on the prompts
     * s1R1..s1R4, group 2 the prompts s2R1..s2R4; the screens show a prompt only when its flag is on.
     */
    public void ratingReviewTags() {
        CustomSharedPreference pref = new CustomSharedPreference(this);
        // A stored 0 is taken as "not assigned yet".
        int group = pref.getintkeyvalue("ratingGroup");
        if (group == 0) {
            // nextInt(2) gives 0 or 1, so group becomes 1 or 2, and storing it keeps the same
            // group on every later call.
            group = new Random().nextInt(2) + 1;
            pref.setintkeyvalue("ratingGroup", group);
        }
        // The flags are rewritten on every call. Group 1 sets s1R1..s1R4 true and s2R1..s2R4
        // false, and group 2 the reverse. A stored group other than 1 or 2 leaves all eight false.
        for (int r = 1; r <= 4; r++) {
            pref.setbooleankey("s1R" + r, group == 1);
            pref.setbooleankey("s2R" + r, group == 2);
        }
    }

    /**
     * Reloads the signed-in user's finished fasts (oldest first by StartTime) into the fast and id
     * lists, both in order and reversed, and tells the registered screen. A fast without a
     * TotalTime is skipped, so index i of a fast list always matches index i of its id list.
     */
    public void getAllFastsData(Context context) {
        // Exceptions thrown while building the query are logged and swallowed; failures of the
        // query itself arrive later in the listeners.
        try {
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                // With no signed-in user nothing is queried and no listener is told; the lists
                // keep their previous values.
                return;
            }
            // Made from the passed context before the asynchronous call, so the completion
            // listener can store the total.
            final CustomSharedPreference pref = new CustomSharedPreference(context);
            // Reads User_Data/{uid}/FastTracker, keeps only documents whose IsFastOn is false, and
            // orders them by StartTime ascending.
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("FastTracker").orderBy("StartTime", Query.Direction.ASCENDING).whereEqualTo("IsFastOn", false)
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    // On failure the old lists and the stored total stay as they were and setFasts
                    // is not called.
                    if (!task.isSuccessful()) {
                        Log.w(Utils.TAG, "App getAllFastsData: query failed", task.getException());
                        return;
                    }
                    List<fastDetails> fasts = new ArrayList<>();
                    List<String> ids = new ArrayList<>();
                    int total_hours_count = 0;
                    // With a null result the stored total is left unchanged, but setFasts still
                    // runs with two empty lists.
                    if (task.getResult() != null) {
                        for (DocumentSnapshot documentSnapshot : task.getResult()) {
                            fastDetails oneFast = documentSnapshot.toObject(fastDetails.class);
                            // A null object or a TotalTime rejected by Utils.check_null_string
                            // skips the fast entirely, so it adds neither to the lists nor to the
                            // total.
                            if (oneFast != null && Utils.check_null_string(oneFast.getTotalTime())) {
                                try {
                                    // Only the part before the first dot counts: "12.75" adds 12
                                    // and "3" adds 3. ".5" splits to an empty string, which fails
                                    // to parse and adds nothing, yet the fast is still listed
                                    // below.
                                    total_hours_count += Integer.parseInt(oneFast.getTotalTime().split("\\.")[0]);
                                } catch (NumberFormatException ignored) {
                                }
                                fasts.add(oneFast);
                                // Added in the same step as the fast, which keeps index i of both
                                // lists on the same document.
                                ids.add(documentSnapshot.getId());
                            }
                        }
                        // Overwrites the stored total on each successful load instead of adding to
                        // it.
                        pref.setintkeyvalue("total_hours_count", total_hours_count);
                    }
                    // Task listeners added without an executor run on the main thread, so the
                    // fields change and the screen is told on that thread.
                    setFasts(fasts, ids);
                }
            }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    // Cancellation clears all four lists to empty and still tells the screen.
                    // Failure, by contrast, keeps the old lists.
                    setFasts(new ArrayList<>(), new ArrayList<>());
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "App getAllFastsData: " + e.getMessage());
        }
    }

    /**
     * The forward lists are stored as given, while the reversed ones are new copies, so reversing
     * never reorders the caller's lists. Example: ids [a, b, c] give fastIdList [a, b, c] and
     * fastIdListReverse [c, b, a].
     */
    private void setFasts(List<fastDetails> fasts, List<String> ids) {
        List<fastDetails> fastsReverse = new ArrayList<>(fasts);
        List<String> idsReverse = new ArrayList<>(ids);
        Collections.reverse(fastsReverse);
        Collections.reverse(idsReverse);
        allFastDetailsList = fasts;
        allFastDetailsListReverse = fastsReverse;
        fastIdList = ids;
        fastIdListReverse = idsReverse;
        // Runs only after all four fields are assigned, so the listener sees one consistent set.
        if (fastsListener != null) {
            fastsListener.onFastsReloaded();
        }
    }

    /** The id of the running fast, as Utils.getCurrentFastId last stored it ("" when none). */
    public String getCurrentFastId() {
        // Makes a new preference wrapper on each call; nothing is cached in App.
        return new CustomSharedPreference(this).getkeyvalue("current_fast_id");
    }

    public Activity getActivity() { return activity; }

    public void setActivity(Activity activity) { this.activity = activity; }

    /**
     * This accessor and the ones below store and return the reference itself with no copy or null
     * check, so a list changed by one screen is the list every other screen reads.
     */
    public alternatePlanDetails getPlanDetails() { return planDetails; }

    public void setPlanDetails(alternatePlanDetails planDetails) { this.planDetails = planDetails; }

    public String getFats_title() { return fats_title; }

    public void setFats_title(String fats_title) { this.fats_title = fats_title; }

    public String getFats_details() { return fats_details; }

    public void setFats_details(String fats_details) { this.fats_details = fats_details; }

    public String getFast_type() { return fast_type; }

    public void setFast_type(String fast_type) { this.fast_type = fast_type; }

    public String getFast_subtitle() { return fast_subtitle; }

    public void setFast_subtitle(String fast_subtitle) { this.fast_subtitle = fast_subtitle; }

    public String getAlternatePlanId() { return alternatePlanId; }

    public void setAlternatePlanId(String alternatePlanId) { this.alternatePlanId = alternatePlanId; }

    public String getAlternateReminder_mwf() { return alternateReminder_mwf; }

    public void setAlternateReminder_mwf(String id) { this.alternateReminder_mwf = id; }

    public String getAlternateReminder_tts() { return alternateReminder_tts; }

    public void setAlternateReminder_tts(String id) { this.alternateReminder_tts = id; }

    public void setAlternatePlanDetailsList(List<alternatePlanDetails> list) { this.alternatePlanDetailsList = list; }

    public List<alternativeid> getAlternateFastIds() { return alternateFastIds; }

    /**
     * Each entry pairs a plan type with its document id.
     */
    public void setAlternateFastIds(List<alternativeid> alternateFastIds) { this.alternateFastIds = alternateFastIds; }

    public List<fastTypeDetails> getBeginners_fast_list() { return beginners_fast_list; }

    public void setBeginners_fast_list(List<fastTypeDetails> list) { this.beginners_fast_list = list; }

    public List<fastTypeDetails> getExperienced_fast_list() { return experienced_fast_list; }

    public void setExperienced_fast_list(List<fastTypeDetails> list) { this.experienced_fast_list = list; }

    public List<fastTypeDetails> getProfessional_fast_list() { return professional_fast_list; }

    public void setProfessional_fast_list(List<fastTypeDetails> list) { this.professional_fast_list = list; }

    public List<fastDetails> getAllFastDetailsList() { return allFastDetailsList; }

    /**
     * Replaces only the forward fast list; if the matching id list and both reversed lists are not
     * set to agree, index i no longer points at the same fast across them.
     */
    public void setAllFastDetailsList(List<fastDetails> list) { this.allFastDetailsList = list; }

    public List<fastDetails> getAllFastDetailsListReverse() { return allFastDetailsListReverse; }

    public void setAllFastDetailsListReverse(List<fastDetails> list) { this.allFastDetailsListReverse = list; }

    public List<String> getFastIdList() { return fastIdList; }

    /**
     * Same rule as the fast-list setters: keep this list index-aligned with allFastDetailsList.
     */
    public void setFastIdList(List<String> fastIdList) { this.fastIdList = fastIdList; }

    public List<String> getFastIdListReverse() { return fastIdListReverse; }

    public void setFastIdListReverse(List<String> fastIdListReverse) { this.fastIdListReverse = fastIdListReverse; }

    public List<fastDetails> getWeekFastDetailsList() { return weekFastDetailsList; }

    public void setWeekFastDetailsList(List<fastDetails> list) { this.weekFastDetailsList = list; }

    public List<fastDetails> getMonthFastDetailsList() { return monthFastDetailsList; }

    public void setMonthFastDetailsList(List<fastDetails> list) { this.monthFastDetailsList = list; }

    public List<fastDetails> getYearFastDetailsList() { return yearFastDetailsList; }

    public void setYearFastDetailsList(List<fastDetails> list) { this.yearFastDetailsList = list; }

    public List<weightDetails> getWeekWeightDetailsList() { return weekWeightDetailsList; }

    public void setWeekWeightDetailsList(List<weightDetails> list) { this.weekWeightDetailsList = list; }

    public List<weightDetails> getMonthWeightDetailsList() { return monthWeightDetailsList; }

    public void setMonthWeightDetailsList(List<weightDetails> list) { this.monthWeightDetailsList = list; }

    public List<weightDetails> getYearWeightDetailsList() { return yearWeightDetailsList; }

    public void setYearWeightDetailsList(List<weightDetails> list) { this.yearWeightDetailsList = list; }

    public ArrayList<waterStep> getWaterStepsList() { return waterStepsList; }

    public void setWaterStepsList(ArrayList<waterStep> list) { this.waterStepsList = list; }

    public Map<String, Integer> getMood_avg_list() { return mood_avg_list; }

    public void setMood_avg_list(Map<String, Integer> mood_avg_list) { this.mood_avg_list = mood_avg_list; }

    public List<String> getMonthList() { return monthList; }

    public void setMonthList(List<String> monthList) { this.monthList = monthList; }

    public void setMonthsWeekList(List<String> monthsWeekList) { this.monthsWeekList = monthsWeekList; }

    public List<String> getMonthsWeekList_startDate() { return monthsWeekList_startDate; }

    public void setMonthsWeekList_startDate(List<String> list) { this.monthsWeekList_startDate = list; }

    public ArrayList<String> getAllDates() { return allDates; }

    public void setAllDates(ArrayList<String> allDates) { this.allDates = allDates; }

    public List<String> getTrophyachivement_list() { return trophyachivement_list; }

    public void setTrophyachivement_list(List<String> list) { this.trophyachivement_list = list; }

    public List<buddy> getBuddiesfast_list() { return buddiesfast_list; }

    public void setBuddiesfast_list(List<buddy> list) { this.buddiesfast_list = list; }

    public void setBuddyList(List<Map<String, Object>> buddyList) { this.buddyList = buddyList; }

    /**
     * Returns the same field that the screens may also read directly as LiveBuddy.
     */
    public buddy getLiveBuddy() { return LiveBuddy; }

    public void setLiveBuddy(buddy liveBuddy) { this.LiveBuddy = liveBuddy; }

    public know_it_class getKnowItClass() { return knowItClass; }

    public void setKnowItClass(know_it_class knowItClass) { this.knowItClass = knowItClass; }

    public String getKnowItTitle() { return knowItTitle; }

    public void setKnowItTitle(String knowItTitle) { this.knowItTitle = knowItTitle; }

    public int getItemPosition() { return itemPosition; }

    public void setItemPosition(int itemPosition) { this.itemPosition = itemPosition; }

    public List<know_it_class> getStoriesList() { return storiesList; }

    public void setStoriesList(List<know_it_class> list) { this.storiesList = list; }

    public List<know_it_class> getBeginnerList() { return beginnerList; }

    public void setBeginnerList(List<know_it_class> list) { this.beginnerList = list; }

    public List<know_it_class> getStartedwithIFList() { return startedwithIFList; }

    public void setStartedwithIFList(List<know_it_class> list) { this.startedwithIFList = list; }

    public List<know_it_class> getMoreonIFList() { return moreonIFList; }

    public void setMoreonIFList(List<know_it_class> list) { this.moreonIFList = list; }

    public List<String> getStoriesIDs() { return storiesIDs; }

    public void setStoriesIDs(List<String> ids) { this.storiesIDs = ids; }

    public List<String> getBeginnerIds() { return beginnerIds; }

    public void setBeginnerIds(List<String> ids) { this.beginnerIds = ids; }

    public List<String> getStartedwithIFIds() { return startedwithIFIds; }

    public void setStartedwithIFIds(List<String> ids) { this.startedwithIFIds = ids; }

    public List<String> getMoreonIFIds() { return moreonIFIds; }

    public void setMoreonIFIds(List<String> ids) { this.moreonIFIds = ids; }

    public List<String> getBookmark_articles_Ids() { return bookmark_articles_Ids; }

    public void setBookmark_articles_Ids(List<String> ids) { this.bookmark_articles_Ids = ids; }

    public void setStoryMapList(List<String> storyMapList) { this.storyMapList = storyMapList; }

    public List<Story> getStoryMapList_new() { return storyMapList_new; }

    public void setStoryMapList_new(List<Story> list) { this.storyMapList_new = list; }

    public TaskData getTaskData() { return taskData; }

    public void setTaskData(TaskData taskData) { this.taskData = taskData; }

    public Day getDay() { return day; }

    public void setDay(Day day) { this.day = day; }

    public int getPager_position() { return pager_position; }

    /**
     * Starts at 0 until a screen sets it.
     */
    public void setPager_position(int pager_position) { this.pager_position = pager_position; }

    public String getDate_is() { return date_is; }

    public void setDate_is(String date_is) { this.date_is = date_is; }

    /**
     * Starts false until a screen sets it; App never resets it.
     */
    public boolean isChanged() { return changed; }

    public void setChanged(boolean changed) { this.changed = changed; }

    public List<String> getAchieve_list() { return achieve_list; }

    public void setAchieve_list(List<String> achieve_list) { this.achieve_list = achieve_list; }

    public List<String> getDiat_plan() { return diat_plan; }

    public void setDiat_plan(List<String> diat_plan) { this.diat_plan = diat_plan; }

    public void setReminderDetailsList(List<reminderDetails> list) { this.reminderDetailsList = list; }
}
