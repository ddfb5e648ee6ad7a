/*
 * Hosts the app's main screen: a bottom navigation bar drives a FragNavController that keeps one
 * root fragment per tab (home, fasts, analytics, know-it), and the current tab index lives in
 * position so that back handling, onResume and the click callback stay in step with the bar. On
 * creation it reads an optional widget id, starts a once-per-second clock that fires a daily
 * content prompt at 10 PM, checks subscription state, fetches the user's start date from Firestore
 * when it is not cached, and counts app opens to decide when to ask for a review. Most settings
 * and counters are read from and written to CustomSharedPreference, so Pref must exist before any
 * of them is touched.
 */
package com.rennerel.fastingapp.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.Fragments.analytics_fragment;
import com.rennerel.fastingapp.Fragments.buddy_fragment;
import com.rennerel.fastingapp.Fragments.fasts_fragment;
import com.rennerel.fastingapp.Fragments.home_fragment;
import com.rennerel.fastingapp.Fragments.know_it_fragment;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.FragNavController;
import com.rennerel.fastingapp.Utils.FragmentHistory;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.know_it_class;
import com.rennerel.fastingapp.testFasting;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class maindashboard extends AppCompatActivity implements
        FragNavController.TransactionListener,
        FragNavController.RootFragmentListener,testFasting,
        PurchasesUpdatedListener {
    private CustomSharedPreference Pref;
    private App mApp;
    private BottomNavigationView bottomNavigationView;
    private FragNavController mNavController;
    private FragmentHistory fragmentHistory;
    private Runnable runnable;
    private Handler daily10pmHandler;
    /**
     * Parallel lists filled by the 10 PM fetch: the document ID at each index belongs to the
     * object at the same index in the matching list.
     */
    ArrayList<String> storiesIDs, beginnerIds;
    ArrayList<know_it_class> storiesList, beginnerList;
    /**
     * Index of the tab currently shown, 0 to 3 in the same order as getRootFragment; onBackPressed
     * uses it to choose between the exit dialog and returning to home.
     */
    private int position = 0;
    /**
     * Read from the launch extras and passed to home_fragment; stays 0 when the extras are absent
     * or carry no such key.
     */
    private int appWidgetId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.maindashboard);
        Intent ii = getIntent();
        Bundle intent = ii.getExtras();
        // Launch extras are present only when the caller supplied some; the result is set to
        // cancelled first, so a caller waiting for a result gets cancelled unless something later
        // changes it.
        if(intent!=null)
        {
            setResult(RESULT_CANCELED);
            appWidgetId = intent.getInt("appWidgetId",0);
            Log.d("AppWidgetsTAG","appWidgets Available: "+appWidgetId);
        }else{
            Log.d("AppWidgetsTAG","appWidgets not Available: "+appWidgetId);
            Log.d("AppWidgetsTAG","null intent: "+ii.hasExtra("appWidgetId"));
        }
        // Must run first: it creates Pref, mApp and the bottom bar, which every later step in
        // onCreate reads.
        findViews();
        daily10pm_handler();
        check_date();
        Utils.set_statusBarColor(maindashboard.this, R.color.colorPrimary);
        Utils.check_subsriptionType(this);
        // Only when no start date has been cached is the user document fetched; after a fetch the
        // key holds the fetched date's text, so this check passes only until that write happens.
        if(Pref.getkeyvalue("AppStaredDateFast").equals("") || Pref.getkeyvalue("AppStaredDateFast") == null){
            getUserData();
        }

        // The root count of 4 matches the four cases in getRootFragment; the controller must be
        // built before the listener below can call switchTab.
        mNavController = FragNavController.newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.pager)
                .transactionListener(this)
                .rootFragmentListener(this, 4)
                .build();
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each case checks the item, records it in fragmentHistory, updates position and
                // switches the controller, so the bar, the history and the shown fragment change
                // together.
                switch (item.getItemId()) {
                    case R.id.home:
                        bottomNavigationView.getMenu().getItem(0).setChecked(true);
                        bottomNavigationView.getMenu().getItem(0);
                        fragmentHistory.push(0);
                        position = 0;
                        switchTab(0);

                        break;

                    case R.id.workout:
                        bottomNavigationView.getMenu().getItem(1).setChecked(true);
                        bottomNavigationView.getMenu().getItem(1);
                        fragmentHistory.push(1);
                        position = 1;
                        switchTab(1);
                        break;



                    case R.id.progress:
                        // Counts analytics visits toward a review prompt, only while the s1R3 flag
                        // is on, no review is recorded and the counter is under 2, so it stops at
                        // 2 (0, then 1, then 2).
                        if(Pref.getbooleankey("s1R3") && !Pref.getbooleankey("isAppReviewed") && Pref.getintkeyvalue("analyticsCounter")<2) {
                            Pref.setintkeyvalue("analyticsCounter", Pref.getintkeyvalue("analyticsCounter")+1);
                        }

                        bottomNavigationView.getMenu().getItem(2).setChecked(true);
                        bottomNavigationView.getMenu().getItem(2);
                        fragmentHistory.push(2);
                        position = 2;
                        switchTab(2);


                        break;


                    case R.id.settings:
                        bottomNavigationView.getMenu().getItem(3).setChecked(true);
                        fragmentHistory.push(3);
                        position = 3;
                        switchTab(3);
                        break;

                }
                // Returning false tells BottomNavigationView not to mark the item itself; the
                // cases above set the checked item explicitly.
                return false;
            }
        });
        // Stores today's date in App as a year-month-day string such as four digits, dash, two,
        // dash, two; a failure here is ignored.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            mApp = (App) getApplicationContext();
            String currentDateandTime = sdf.format(new Date());
            mApp.setDate_is(currentDateandTime);

        } catch (Exception e) {
        }
        // Incremented on every creation of this activity, before the check below, so the first
        // open stores 1.
        Pref.setintkeyvalue("appOpenCount", Pref.getintkeyvalue("appOpenCount")+1);

        // Shows the review dialog on every second open while s1R4 is on and no review is recorded:
        // counts 2, 4, 6 qualify, while 1, 3, 5 do not.
        if(Pref.getbooleankey("s1R4") && !Pref.getbooleankey("isAppReviewed") && Pref.getintkeyvalue("appOpenCount")%2 == 0)
            Utils.openCustomReviewRatingSEighteen(this, getString(R.string.thanks_for_using_our_app), getString(R.string.please_share_us_your_valuable_review), getString(R.string.sure), getString(R.string.may_be_later));
    }

    /**
     * Reads User_Data/{uid}/User_Details/{uid} for the signed-in user and copies its appStartDate
     * into three preference keys; nothing happens when no user is signed in.
     */
    private void getUserData() {
        try {
            if(FirebaseAuth.getInstance().getCurrentUser() != null){
                FirebaseFirestore.getInstance()
                        .collection("User_Data")
                        .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection("User_Details")
                        .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                            @Override
                            public void onSuccess(DocumentSnapshot documentSnapshot) {
                                // If the field is absent, getDate returns null and String.valueOf
                                // stores the text "null", which is not empty, so the check in
                                // onCreate will not fetch again.
                                if(documentSnapshot != null){
                                    try{
                                        Pref.setkeyvalue("AppStaredDate", String.valueOf(documentSnapshot.getDate("appStartDate")));
                                        Pref.setkeyvalue("AppStaredDateFast", String.valueOf(documentSnapshot.getDate("appStartDate")));
                                        Pref.setkeyvalue("AppStaredDateWeight", String.valueOf(documentSnapshot.getDate("appStartDate")));
                                    }catch (Exception e){}
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(Utils.TAG, "onFailure: Exception : "+e.getMessage());
                    }
                });
            }
        }catch (Exception e){
            Log.d(Utils.TAG, maindashboard.this.getClass()+": getUserData: Exception : "+e.getMessage());
        }
    }

    /**
     * Sets up the shared objects that the rest of the activity expects to be non-null;
     * fragmentHistory starts empty.
     */
    private void findViews() {
        Pref = new CustomSharedPreference(maindashboard.this);
        mApp = (App) getApplicationContext();
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        fragmentHistory = new FragmentHistory();
    }

    private void switchTab(int position) {
        mNavController.switchTab(position);
    }



    @Override
    public void onBackPressed() {
        try {
            // One less than the number of back-stack entries, so -1 means the support fragment
            // manager holds no entries and the index of the top entry otherwise.
            int stackCount = getSupportFragmentManager().getBackStackEntryCount() - 1;
            if (stackCount == -1) {


                // With an empty back stack, a non-root fragment inside the current tab is popped
                // first; at a root, a history of one entry or fewer is cleared.
                if (!mNavController.isRootFragment()) {
                    mNavController.popFragment();
                } else {
                    if (!fragmentHistory.isEmpty() && fragmentHistory.getStackSize() <= 1) {
                        fragmentHistory.emptyStack();
                    }
                }


                // On the home tab back asks before leaving; on any other tab it returns to home
                // instead of exiting, repeating the same steps as the home case of the bar
                // listener.
                if (position == 0) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(maindashboard.this);
                    alert.setTitle(getResources().getString(R.string.are_you_sure));
                    alert.setMessage(getResources().getString(R.string.are_you_sure_do_you_want_to_exit_app));
                    alert.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // The home-screen intent is started before super.onBackPressed
                                // finishes this activity, and isFinishing stops a second tap from
                                // doing this twice.
                                if (!isFinishing()) {
                                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                                    startMain.addCategory(Intent.CATEGORY_HOME);
                                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(startMain);
                                    dialog.dismiss();
                                    maindashboard.super.onBackPressed();
                                }
                            } catch (Exception f) {
                            }
                        }
                    });
                    alert.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alert.show();
                } else {
                    bottomNavigationView.getMenu().getItem(0).setChecked(true);
                    bottomNavigationView.getMenu().getItem(0);
                    fragmentHistory.push(0);
                    position = 0;
                    switchTab(0);
                }
            } else {

                // The top entry's name is used as the fragment tag; only a buddy_fragment on top
                // is popped and passed to the default back behaviour, any other fragment is just
                // logged.
                String tag = getSupportFragmentManager().getBackStackEntryAt(stackCount).getName();
                Fragment myFragment = getSupportFragmentManager().findFragmentByTag(tag);

                if (myFragment != null) {
                    if (myFragment.getClass().equals(buddy_fragment.class))
                    {
                        getFragmentManager().popBackStack();
                        super.onBackPressed();
                    }
                        else
                    {
                        Log.d(Utils.TAG, "onBackPressed : if else :"+myFragment.getClass());
                    }
                }
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, maindashboard.this.getClass()+": onBackpressed exception : "+e.getMessage());
        }

    }

    @Override
    public void onTabTransaction(Fragment fragment, int index) {
    }

    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {

    }

    /**
     * Supplies a new root fragment for tabs 0 to 3; the home fragment gets this activity as its
     * callback and the widget id, and any other index throws.
     */
    @Override
    public Fragment getRootFragment(int index) {
        switch (index) {
            case 0:
                return new home_fragment(this,appWidgetId);

            case 1:
                return new fasts_fragment();


            case 2:
                return new analytics_fragment();

            case 3:
                return new know_it_fragment();

        }
        throw new IllegalStateException("Need to send an index that we know");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The moveHome flag is cleared before switching, so each value of 1 causes one return to
        // the home tab.
        if(Pref.getintkeyvalue("moveHome")==1){
            try {
                Pref.setintkeyvalue("moveHome",0);
                position=0;
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
                bottomNavigationView.getMenu().getItem(position);
                fragmentHistory.push(position);
                switchTab(position);
            }catch (Exception e){
                Log.d(Utils.TAG, "click: "+e.getMessage());
            }
        }
    }

    /**
     * Lets a fragment switch tabs through the testFasting callback; an index outside the menu
     * makes getItem throw, which is caught and logged so the tab stays unchanged.
     */
    @Override
    public void click(int tabPosition) {
        position = tabPosition;
        try {
            bottomNavigationView.getMenu().getItem(position).setChecked(true);
            bottomNavigationView.getMenu().getItem(position);
            fragmentHistory.push(position);
            switchTab(position);
        }catch (Exception e){
            Log.d(Utils.TAG, "click: "+e.getMessage());
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

    }

    /**
     * Polls the clock once a second on the main thread; the first run is posted with no delay, and
     * the handler and runnable are kept in fields so onDestroy can stop them.
     */
    public void daily10pm_handler() {
        try {
            final Handler handler = new Handler();
            daily10pmHandler = handler;
            handler.postDelayed(runnable =new Runnable() {
                @Override
                public void run() {
                    try {
                        // Reposting happens before the time check, so the loop keeps going until
                        // the match below removes the pending callback; after a match no further
                        // ticks run in this activity.
                        handler.postDelayed(this, 1000);
                        Date dt = Calendar.getInstance().getTime();
                        String date = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH).format(dt);
                        date = date.trim();
                        // Case-insensitive match against the English-locale output of
                        // "hh:mm:ss a". It fires only if a tick lands inside that one second.
                        if (date.equalsIgnoreCase("10:00:00 pm")) {
                            handler.removeCallbacks(this);
                            handler.removeMessages(0);
                            set_daily10Pm_triggerPoint();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },0);

        } catch (Exception e) {
            Log.d(Utils.TAG, "daily10pm Exception : " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops the one-second loop from outliving the activity.
        if (daily10pmHandler != null && runnable != null) {
            daily10pmHandler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    /**
     * Alternates between two content sets on each trigger: when daily10Pm is "true" it is set to
     * "false" and stories are loaded, otherwise it is set to "true" and beginner articles are
     * loaded. The flag flips before the fetch, so a failed fetch still moves the next trigger to
     * the other set.
     */
    private void set_daily10Pm_triggerPoint() {
        try {
            if(Pref != null){
                    if(Pref.getkeyvalue("daily10Pm").equals("true")){
                        Pref.setkeyvalue("daily10Pm","false");
                        // Documents are ordered by id ascending, so list positions follow that
                        // field.
                        FirebaseFirestore.getInstance()
                                .collection("Know it")
                                .document("Learn & get inspired")
                                .collection("inspired 1")
                                .orderBy("id", Query.Direction.ASCENDING)
                                .get()
                                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                        // The dialog opens only when the query succeeds with at
                                        // least one document; an empty or failed result shows
                                        // nothing.
                                        if(task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()){
                                            storiesList = new ArrayList<>();
                                            storiesIDs = new ArrayList<>();
                                            for(DocumentSnapshot documentSnapshot : task.getResult()){
                                                // requireNonNull turns a document that maps to null
                                                // into a NullPointerException; the try around this
                                                // method does not cover the callback, which runs
                                                // later.
                                                know_it_class storyObject = Objects.requireNonNull(documentSnapshot.toObject(know_it_class.class));
                                                storiesIDs.add(documentSnapshot.getId());
                                                storiesList.add(storyObject);
                                            }
                                            if(storiesList != null && !storiesList.isEmpty()){
                                                // Both lists go to App together so their indexes
                                                // stay paired for whoever reads them.
                                                mApp.setStoriesList(storiesList); mApp.setStoriesIDs(storiesIDs);
                                            }
                                            Utils.open_triggerDialog(maindashboard.this,"daily10","stories");
                                        }
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.d(Utils.TAG, "set_daily10Pm_triggerPoint stories Exception : "+e.getMessage());
                            }
                        });


                    }else{
                        Pref.setkeyvalue("daily10Pm","true");
                        FirebaseFirestore.getInstance()
                                .collection("Know it")
                                .document("Begginner")
                                .collection("Begginner")
                                .orderBy("id", Query.Direction.ASCENDING)
                                .get()
                                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                        // Same rules as the stories branch: results must be
                                        // non-empty, and the dialog is marked as an article
                                        // trigger instead of stories.
                                        if(task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()){
                                            beginnerList = new ArrayList<>();
                                            beginnerIds = new ArrayList<>();
                                            for(DocumentSnapshot documentSnapshot : task.getResult()){
                                                know_it_class beginerObject = Objects.requireNonNull(documentSnapshot.toObject(know_it_class.class));
                                                beginnerList.add(beginerObject);
                                                beginnerIds.add(documentSnapshot.getId());
                                            }
                                            if(beginnerList != null && !beginnerList.isEmpty()){
                                                mApp.setBeginnerList(beginnerList);mApp.setBeginnerIds(beginnerIds);
                                            }
                                            Utils.open_triggerDialog(maindashboard.this,"daily10","article");
                                        }
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.d(Utils.TAG, "set_daily10Pm_triggerPoint  addOnFailureListener Exception :"+e.getMessage());
                            }
                        });
                    }
            }else{
                Log.d(Utils.TAG, "set_daily10Pm_triggerPoint CustomPreference object is null : ");
            }
        }catch (Exception e){
            Log.d(Utils.TAG, "set_daily10Pm_triggerpoint Exception : "+e.getMessage());
        }
    }

    /**
     * Runs the purchase check only when Utils.check_pref returns false for the manDashboard key.
     */
    public void check_date() {
        if (!Utils.check_pref(this, "manDashboard")) {
                VerifyPurchase();
        }

    }
    /**
     * Delegates to a new Utils instance; if that call throws, the premium flag is forced to
     * "false" so premium state is not left as it was.
     */
    public void VerifyPurchase() {
        try{
            Log.d(Utils.TAG, "VerifyPurchase: maidashboard");
            new Utils().VerifyPurchase(this, false);
        }catch (Exception e)
        {
            Pref.setkeyvalue("isPremium", "false");
            Log.d(Utils.TAG, "maindashboard : VerifyPurchase isPremium fifth false:");
            Log.d(Utils.TAG, "maindashboard : VerifyPurchase: Exception : "+e.getMessage());
        }
    }

    /**
     * Only logs the requested item; it does not change tabs.
     */
    public void move_home(int viewPagerItem) {
            Log.d(Utils.TAG, "move_home:  viewpager_item : "+ viewPagerItem);
    }
}
