/*
 * Shows today's step count against a goal picked in minutes, filling a progress wheel and two
 * texts from values kept in shared preferences. Counts come from either the Fitbit daily summary
 * loader or a Google Fit history read; the "fitnessvalue" preference ("F" or "G") picks the path,
 * and both paths need premium status. Each path stores the count under "steps", writes it to
 * Firestore when it grew, and then redraws through setStep_progressCalculation. Sources are
 * connected in a bottom dialog with two switches, and the Google sign-in result comes back through
 * a launcher registered in onCreateView. After a first Google Fit sign-in, recent daily weight
 * readings are read and merged by date into the user's Firestore weight log.
 */
package com.rennerel.fastingapp.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fitbit.api.loaders.ResourceLoaderResult;
import com.fitbit.api.models.DailyActivitySummary;
import com.fitbit.api.services.ActivityService;
import com.fitbit.authentication.AuthenticationManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.Activities.premiumActivity;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.weightDetails;
import com.rennerel.fastingapp.Fitbit.Fitbit;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.progressWheel.ProgressWheelstep;
import com.rennerel.fastingapp.know_it_class;
import com.suke.widget.SwitchButton;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Acts as the Fitbit summary loader callbacks and as the sensor listener and connection callbacks
 * for the Google API client. onDataPoint, onConnectionSuspended and onConnectionFailed have empty
 * bodies.
 */
public class step_fragment extends Fragment implements LoaderManager.LoaderCallbacks<ResourceLoaderResult<DailyActivitySummary>>, OnDataPointListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    //textView
    private TextView txt_connect;
    /**
     * Tapping it opens the step goal dialog, but only for premium users who are online.
     */
    private TextView txt_dailygoal;
    /**
     * Shown instead of the progress details while no fitness source is connected; see
     * setProgressbar_text_visibility.
     */
    private TextView txt_step_first_label;
    /**
     * Kept as a field because the guide's dismiss listener retargets and rebuilds this same
     * builder for the second guide step.
     */
    private GuideView.Builder builder;
    private GuideView mGuideView;

    /**
     * Holds the wheel and step texts; visible only while Google Fit or Fitbit is connected.
     */
    private LinearLayout ll_progress_details;
    /**
     * Takes a value where 360 is a full circle; setStep_progressCalculation passes values above
     * 360 through unchanged.
     */
    private ProgressWheelstep progressWheel_step;
    /**
     * Shows how the goal converts, such as minutes = steps.
     */
    private TextView txt_step_data;
    /**
     * Shows the count as whole minutes and as steps, where 60 steps count as one minute.
     */
    private TextView txt_step_percentage;
    /**
     * Lives in the tracker dialog, not in the fragment layout. It stays null until
     * open_fitness_tracker_dialog runs, and it is only written when a refresh is started from that
     * dialog.
     */
    private TextView txt_step_value;


    /**
     * Goal choices in minutes. The stored "goal_min" preference is an index into this array, and
     * each minute counts as 60 steps, so "30" means 1800 steps and "240" means 14400.
     */
    String[] min_val = new String[]{"30", "45", "60", "90", "120", "150", "180", "210", "240"};

    //step Goal
    private int goal_step_pos = 0;
    /**
     * Steps for the picked option, minutes times 60; index 2 ("60") gives 3600.
     */
    private int goal_step_val = 0;

    /**
     * The hosting activity, captured in initialization. Most helpers here use it rather than the
     * method parameters.
     */
    private Context context;
    private CustomSharedPreference Pref;

    //google fit
    private GoogleApiClient mApiClient;
    /**
     * Request code passed when setGoogle_account asks for the fitness read scopes it checks.
     */
    private static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 501;
    /**
     * Request code passed when requestOAuthPermission asks for the wider scope set right after
     * sign-in.
     */
    private static final int REQUEST_OAUTH_REQUEST_CODE = 567;

    /**
     * Last step value parsed from a Google Fit response; googlefitStpes resets it to 0 before each
     * read.
     */
    private double GoogleFitSteps = 0;
    private static final int RC_SIGN_IN = 199;

    /**
     * Built in setGoogle_account. It supplies the sign-in intent and the sign-out used by the
     * Google Fit switch.
     */
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Forced to a 335 by 335 dp square at the end of setData.
     */
    private RelativeLayout layout_screenshot;
    /**
     * Carries get_fitbit_steps' flag into onLoadFinished, because loader callbacks receive no
     * caller arguments.
     */
    private boolean fitbit_flag = false;

    /**
     * Application object that carries today's date between onResume and onCreateLoader, the pager
     * position and the loaded stories.
     */
    private App mApp;

    private FirebaseFirestore db;
    private FirebaseAuth mAuth;
    /**
     * Read once in initialization. setData_firebase takes its uid from this field, while the
     * weight methods ask FirebaseAuth again on each call.
     */
    private FirebaseUser mUser;

    /**
     * Today's date as yyyy-MM-dd, used as the Activity document id, so there is one document per
     * day and later writes replace it.
     */
    private String firebase_string;

    /**
     * Filled by readWeight_googleFit and consumed by save_googleFit_weight. It is never cleared,
     * so repeated reads append to it.
     */
    private List<weightDetails> weightDetailsList_googleFit;

    /**
     * Parallel to storiesIDs: entry i of that list is the Firestore id of entry i here.
     */
    private List<know_it_class> storiesList;
    private List<String> storiesIDs;

    /**
     * Existing weight log entries, parallel to stringList, which holds each entry's document id at
     * the same index.
     */
    private List<weightDetails> weightDetailsList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    private List<String> date_list = new ArrayList<>();

    /**
     * Today as dd/MM/yyyy, compared with the "isMaybeDate" preference before asking for a rating.
     */
    @SuppressLint("SimpleDateFormat")
    private String current_string = "";


    /**
     * Builds the fragment view from stored state. initialization must run first because findViews
     * and setData rely on context and Pref, and findViews must come before setData, which attaches
     * listeners to the views.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Utils.convertLanguage(getContext());
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.step_fragment, container, false);

        // Any exception is logged and the inflated view is still returned, so a failure in one
        // step leaves the later steps undone.
        try {

            initialization();
            findViews(view);

            setData();

            // registerForActivityResult must be called before the fragment reaches the started
            // state, and onCreateView runs before onStart.
            ResultLaunchers();

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : onCreateView : Exception " + e.getMessage());
        }

        return view;
    }

    /**
     * Handles the sign-in activity started by the Google Fit switch. Only RESULT_OK is processed;
     * other result codes leave every preference unchanged.
     */
    private void ResultLaunchers() {
        // Step 1: Initialize the ActivityResultLauncher
        googleSignLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                // Step 2: Retrieve the account
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // getResult throws ApiException when sign-in failed, and the catch below then
                    // stores "googleFit" as "false".
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    // Asks for the fitness scopes from getFitnessSignInOptions for the account
                    // that just signed in.
                    requestOAuthPermission();

                    Pref.setkeyvalue("googleFit", "true");

                    // A connected Fitbit keeps priority. Google Fit becomes the selected source
                    // ("G") and is read right away only when "fitbit" is not "true".
                    if (!Pref.getkeyvalue("fitbit").equals("true")) {
                        Pref.setkeyvalue("fitnessvalue", "G");
                        if (Utils.isPremium(context)) {
                            googlefitStpes(false);
                            // "isGoogleFitWeight" makes the weight import run once. It is set
                            // before the read starts, so a failed read is not retried by a later
                            // sign-in.
                            if (Pref.getkeyvalue("isGoogleFitWeight").equals("false")) {
                                Pref.setkeyvalue("isGoogleFitWeight", "true");
                                readWeight_googleFit(context);
                            }
                        }
                    }
                } catch (ApiException ignored) {
                    // Handle exceptions
                    Pref.setkeyvalue("googleFit", "false");
                }
            }
        });
    }

    /**
     * Launches the sign-in intent; its result goes to the callback registered in ResultLaunchers.
     */
    private ActivityResultLauncher<Intent> googleSignLaunch;


    @Override
    public void onResume() {
        super.onResume();

        // Stores today's date as yyyy-MM-dd in App first, because onCreateLoader parses that value
        // when a Fitbit fetch starts.
        try {

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            mApp = (App) getActivity().getApplicationContext();
            String date = simpleDateFormat.format(new Date());
            mApp.setDate_is(date);

            // Draws from the last stored count at once, so the wheel is filled before any
            // asynchronous fetch returns.
            setStep_progressCalculation(false);

            // Either connected source hides the connect text and shows the progress;
            // get_updated_step then decides from "fitnessvalue" which source to fetch.
            if (Pref.getkeyvalue("googleFit").equals("true")) {
                txt_connect.setVisibility(View.GONE);

                setProgressbar_text_visibility(0);
                get_updated_step();
            } else if (Pref.getkeyvalue("fitbit").equals("true")) {
                txt_connect.setVisibility(View.GONE);
                setProgressbar_text_visibility(0);
                get_updated_step();
            } else {
                txt_connect.setVisibility(View.VISIBLE);
                setProgressbar_text_visibility(1);
            }

            if (mApp != null) {

                // When the pager position is 2, the goal dialog opens once, and the position is
                // replaced so the next resume does not open it again. Offline, only the
                // no-internet dialog is shown.
                if (Utils.isConnected(context)) {
                    if (mApp.getPager_position() == 2) {
                        mApp.setPager_position(1000);
                        open_step_goal(context);
                    }
                } else {
                    Utils.open_noInternetDialog(context);
                }

            } else {
                Log.d(Utils.TAG, getClass() + ": isConn:");
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " onResume Exception : " + e.getMessage());
        }

    }

    /**
     * Runs when the pager shows or hides this page; the work happens only on show, and any
     * exception is swallowed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            try {

                Utils.set_statusBarColor(getActivity(), R.color.color_step);

                CustomSharedPreference mPref = new CustomSharedPreference(getContext());
                // The guide shows once: the flag is cleared before set_instruction runs, so a
                // failing guide is not retried.
                if (mPref.getbooleankey("isStep_instruction")) {
                    mPref.setbooleankey("isStep_instruction", false);
                    set_instruction();
                }

                // Rebuilds the Google clients and, for a signed-in account missing the read
                // scopes, asks for them again.
                if (Utils.isPremium(context)) {
                    setGoogle_account();
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * 0 shows the progress details and 1 shows the first label; any other value changes nothing.
     */
    private void setProgressbar_text_visibility(int i) {

        try {


            if (i == 0) {

                txt_step_first_label.setVisibility(View.GONE);
                ll_progress_details.setVisibility(View.VISIBLE);

            } else if (i == 1) {

                txt_step_first_label.setVisibility(View.VISIBLE);
                ll_progress_details.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": setProgressbar_text_visibility Exception: " + e.getMessage());
        }

    }

    private void initialization() {

        try {

            // dd/MM/yyyy here differs from the yyyy-MM-dd used for Firestore and App, and
            // current_string keeps this form for the rating check.
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

            context = getActivity();
            Pref = new CustomSharedPreference(context);

            db = FirebaseFirestore.getInstance();
            mAuth = FirebaseAuth.getInstance();
            mUser = mAuth.getCurrentUser();
            weightDetailsList_googleFit = new ArrayList<>();

            current_string = df.format(new Date());

            // Two analytics calls: one with an empty name and one for the fitness screen view.
            Utils.analytics(context, "");
            Utils.analytics(context, "sc_view_fitness");
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": initialization Exception: " + e.getMessage());
        }

    }

    /**
     * Only fragment-layout views are looked up here; txt_step_value comes from the tracker dialog.
     */
    @SuppressLint("WrongViewCast")
    private void findViews(@NonNull View view) {

        try {

            txt_connect = view.findViewById(R.id.txt_connect);
            txt_dailygoal = view.findViewById(R.id.txt_dailygoal);


            progressWheel_step = view.findViewById(R.id.progressWheel_step);
            txt_step_percentage = view.findViewById(R.id.txt_step_percentage);
            txt_step_data = view.findViewById(R.id.txt_step_data);
            txt_step_first_label = view.findViewById(R.id.txt_step_first_label);

            ll_progress_details = view.findViewById(R.id.ll_progress_details);
            layout_screenshot = view.findViewById(R.id.layout_screenshot);

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": findViews Exception: " + e.getMessage());
        }

    }

    private void setData() {

        try {

            // Builds mGoogleSignInClient before any switch can use it, then fetches steps for the
            // selected source.
            setGoogle_account();
            get_updated_step();

            // Hides the connect text when the "googleFit" flag is "true" and shows it otherwise;
            // onResume also checks Fitbit.
            if (Pref.getkeyvalue("googleFit").equals("true")) {
                txt_connect.setVisibility(View.GONE);
            } else if (Pref.getkeyvalue("googleFit").equals("true")) {
                txt_connect.setVisibility(View.GONE);
            } else {
                txt_connect.setVisibility(View.VISIBLE);
            }

            // Gated in order: offline shows the no-internet dialog, non-premium opens
            // premiumActivity, and premium opens the tracker dialog.
            txt_connect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        if (Utils.isConnected(context)) {
                            if (Utils.isPremium(context)) {
                                open_fitness_tracker_dialog(context);
                            } else {
                                Intent in = new Intent(context, premiumActivity.class);
                                requireActivity().startActivity(in);
                            }
                        } else {
                            Utils.open_noInternetDialog(context);
                        }

                    } catch (Exception e) {
                        Log.d(Utils.TAG, "onClick: Exception e :" + e.getMessage());
                    }

                }
            });

            txt_dailygoal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Utils.isConnected(context)) {
                        if (Utils.isPremium(context)) {
                            open_step_goal(context);
                        } else {
                            Intent in = new Intent(context, premiumActivity.class);
                            requireActivity().startActivity(in);
                        }
                    } else {
                        Utils.open_noInternetDialog(context);
                    }

                }
            });

            // The same one-time weight import as after sign-in, here for a session where Google
            // Fit is already connected on open.
            if (Utils.isPremium(context)) {
                if (Pref.getkeyvalue("googleFit").equals("true")) {
                    if (Pref.getkeyvalue("isGoogleFitWeight").equals("false")) {
                        Pref.setkeyvalue("isGoogleFitWeight", "true");
                        readWeight_googleFit(context);
                    }
                }
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": setData Exception : " + e.getMessage());
            // Leaving here skips the screenshot sizing when any earlier setup step threw.
            return;
        }

        try {

            // 335 dp is converted for the screen density, so at density 3.0 the square is 1005 px
            // a side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) dpTopixel(335), (int) dpTopixel(335));
            layout_screenshot.setLayoutParams(params);

        } catch (Exception e) {
        }

    }

    /**
     * applyDimension multiplies dp by the display density: 335 dp at density 2.0 gives 670.0 px.
     */
    public float dpTopixel(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    private void get_updated_step() {


        // Fetches only for premium users, and only when the selected source letter matches a
        // source whose own flag is "true". A "fitnessvalue" that is neither "F" nor "G" fetches
        // nothing. The false flag leaves the dialog text alone.
        try {


            if (Utils.isPremium(context)) {

                if (Pref.getkeyvalue("fitnessvalue").equals("F")) {

                    if (Pref.getkeyvalue("fitbit").equals("true")) {
                        get_fitbit_steps(false);
                    }

                } else if (Pref.getkeyvalue("fitnessvalue").equals("G")) {
                    if (Pref.getkeyvalue("googleFit").equals("true")) {
                        googlefitStpes(false);
                    }
                }
            }

        } catch (Exception e) {

            Log.d(Utils.TAG, getClass() + ": get_updated_step Exception : " + e.getMessage());

        }

    }

    //method to setup google account.
    private void setGoogle_account() {

        // The default sign-in options plus email are used for the sign-in client. The
        // GoogleApiClient built here is given connection callbacks but is not connected in this
        // method.
        try {

            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();

            // Build a GoogleApiClient with access to the Google Fit APIs.
            FitnessOptions fitnessOptions;

            // The previous client is disconnected before the field is replaced, so it is not left
            // connected.
            if (mApiClient != null) {
                mApiClient.disconnect();
            }

            mApiClient = new GoogleApiClient.Builder(context)
                    .addApi(Fitness.HISTORY_API)
                    .addApi(Fitness.SESSIONS_API)
                    .addApi(Fitness.RECORDING_API)
                    .addApi(Fitness.GOALS_API)
                    .addConnectionCallbacks(this)
                    .build();

            mGoogleSignInClient = GoogleSignIn.getClient(context, gso);


            // Without a last signed-in account only a log line is written. With one, the read
            // scopes for step deltas, aggregated steps and weight are checked and requested if any
            // is missing.
            if (GoogleSignIn.getLastSignedInAccount(context) == null) {
                Log.d(Utils.TAG, "setGoogle_account: null");
            } else {
                Log.d(Utils.TAG, "setGoogle_account: else");

                fitnessOptions = FitnessOptions.builder()
                        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
                        .build();

                if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(context), fitnessOptions)) {
                    GoogleSignIn.requestPermissions(
                            this,
                            GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,
                            GoogleSignIn.getLastSignedInAccount(context),
                            fitnessOptions);
                } else {
                    Log.d(Utils.TAG, "setGoogle_account: else else ");
                }

            }


        } catch (Exception e) {

        }

    }

    /**
     * Removes this fragment as a sensor listener and disconnects the client once the removal
     * reports back, whether or not it succeeded. If the call throws, the error is logged and the
     * client is disconnected there.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Copied to a final local so the callback disconnects the client present at stop time,
        // even if mApiClient is replaced before the removal reports back.
        final GoogleApiClient client = mApiClient;
        try {
            Fitness.SensorsApi.remove(client, this)
                    .setResultCallback(new ResultCallback<Status>() {
                        @SuppressLint("RestrictedApi")
                        @Override
                        public void onResult(@NonNull Status status) {

                            client.disconnect();

                        }
                    });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : onStop exception: " + e.getMessage());
            if (client != null) {
                client.disconnect();
            }
        }
    }

    /**
     * The id and args are not used; get_fitbit_steps always uses loader id 3. The App date is read
     * as yyyy-MM-dd and the Fitbit summary is requested for midnight of that day. If it does not
     * parse, the summary for the current moment is requested instead.
     */
    @SuppressLint("SimpleDateFormat")
    @NonNull
    @Override
    public Loader<ResourceLoaderResult<DailyActivitySummary>> onCreateLoader(int id, @Nullable Bundle args) {

        // Both formats use the same pattern. Parsing, formatting with the US locale and parsing
        // again gives midnight of the same day.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat df_new = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        try {

            mApp = (App) getActivity().getApplicationContext();

            Date date = df.parse(mApp.getDate_is());
            String new_formate = df_new.format(Objects.requireNonNull(date));
            date = df_new.parse(new_formate);
            return ActivityService.getDailyActivitySummaryLoader(requireActivity(), date);
        } catch (ParseException e) {
            e.printStackTrace();
            Date date = new Date();
            return ActivityService.getDailyActivitySummaryLoader(requireActivity(), date);

        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<ResourceLoaderResult<DailyActivitySummary>> loader, ResourceLoaderResult<DailyActivitySummary> dataSet) {


        // An unsuccessful result is ignored, and exceptions are swallowed without a log line.
        try {

            if (dataSet.isSuccessful()) {

                int steps_taken = dataSet.getResult().getSummary().getSteps();

                // "steps" is shared by both sources, so the comparison is against whichever source
                // stored last. Firestore is written only when the count rose: a stored 4000 and a
                // new 4200 writes, and a second 4200 does not.
                int before_value = Pref.getintkeyvalue("steps");
                Pref.setintkeyvalue("steps", steps_taken);

                if (before_value < steps_taken) {
                    setData_firebase();
                }

                // fitbit_flag is true only for fetches started from the tracker dialog, so only
                // those refresh the dialog's step text.
                setStep_progressCalculation(fitbit_flag);

            }


        } catch (Exception e) {

        }


    }

    @Override
    public void onLoaderReset(Loader<ResourceLoaderResult<DailyActivitySummary>> loader) {
    }


    @SuppressLint("SetTextI18n")
    private void setStep_progressCalculation(boolean flag) {

        // Reads the goal index and the count from preferences, so callers store new values before
        // calling. An index outside 0..8 throws, is logged, and leaves the display unchanged.
        try {

            int weight_min = 0;
            int step_val = 0;
            int steps_taken = 0;


            //progress wheel calculate
            weight_min = Pref.getintkeyvalue("goal_min");
            steps_taken = Pref.getintkeyvalue("steps");

            // With goal_min 2, "60" gives step_val 3600.
            step_val = Integer.parseInt(min_val[weight_min]) * 60;
            // Integer arithmetic in degrees: 1800 of 3600 steps gives 180, half the wheel, and
            // 5400 gives 540, passed on unchanged.
            int percentage = steps_taken * 360 / step_val;


            // Any count at or past the goal gives 360 or more, so every completed goal is
            // recorded.
            if (percentage >= 360) {
                Utils.analytics(context, "step_complete");
            }

            // Whole minutes with the remainder dropped: 125 steps show as 2 minutes.
            int min = steps_taken / 60;
            progressWheel_step.setPercentage(percentage);

            txt_step_percentage.setText(min + " " + getString(R.string.str_min) + " " + getString(R.string.str_and) + " " + steps_taken + " " + getString(R.string.str_steps));

            String value = Integer.parseInt(min_val[weight_min]) + " " + getString(R.string.str_min) + " =" + step_val + " " + getString(R.string.str_step);
            txt_step_data.setText(value);

            if (flag) {

                if (txt_step_value != null) {
                    txt_step_value.setText(String.valueOf(steps_taken));
                }

            }

            // A rating prompt is considered only when the goal is reached, "isMaybeDate" is not
            // today in dd/MM/yyyy, and "isStepFlag" is "true".
            if (steps_taken >= step_val) {
                if (!Pref.getkeyvalue("isMaybeDate").equals(current_string)) {
                    if (Pref.getkeyvalue("isStepFlag").equals("true")) {
                        Utils.check_apiRating(context, 2, getActivity());
                    }
                }
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : setStep_progressCalculation Exception: " + e.getMessage());
        }

    }

    //method to open fitness tracker dialog
    @SuppressLint({"SetTextI18n", "MissingInflatedId"})
    public void open_fitness_tracker_dialog(Context context) {


        // Builds a full-width bottom dialog for connecting and choosing sources. txt_step_value is
        // pointed at this dialog's count text so later refreshes started here can update it.
        try {

            Utils.convertLanguage(context);
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_step);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = android.view.Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(lp);


            txt_step_value = dialog.findViewById(R.id.txt_step_value);
            TextView txt_step_icon = dialog.findViewById(R.id.txt_step_icon);
            TextView txt_fitbit_chk = dialog.findViewById(R.id.txt_fitbit_chk);
            TextView txt_googlefit_chk = dialog.findViewById(R.id.txt_googlefit_chk);

            RelativeLayout rl_main = dialog.findViewById(R.id.rl_main);
            RelativeLayout rl_fitbit_sel = dialog.findViewById(R.id.rl_fitbit_sel);
            RelativeLayout rl_googlefit_sel = dialog.findViewById(R.id.rl_googlefit_sel);
            RelativeLayout rl_step = dialog.findViewById(R.id.rl_step);
            LinearLayout ll_choice_option = dialog.findViewById(R.id.ll_choice_option);

            ImageView iv_fitbit_chk = dialog.findViewById(R.id.iv_fitbit_chk);
            ImageView iv_googlefit_chk = dialog.findViewById(R.id.iv_googlefit_chk);

            // Sets the icon text from a Unicode code point via Utils.addEmoji.
            txt_step_icon.setText(Utils.addEmoji(0x1F3C3));

            SwitchButton sw_fitbit = dialog.findViewById(R.id.sw_fitbit);
            SwitchButton sw_googlefit = dialog.findViewById(R.id.sw_googlefit);


            // The switch states are set before any listener is attached below, so these setChecked
            // calls cannot run the handlers. After both blocks, the source-choice rows are visible
            // only when both flags are "true", because the second block hides them whenever
            // "fitbit" is "false".
            if (Pref.getkeyvalue("googleFit").equals("false")) {

                sw_googlefit.setChecked(false);
                rl_step.setVisibility(View.GONE);
                ll_choice_option.setVisibility(View.GONE);

            } else if (Pref.getkeyvalue("googleFit").equals("true")) {

                sw_googlefit.setChecked(true);

                if (Pref.getkeyvalue("fitbit").equals("true")) {
                    rl_step.setVisibility(View.VISIBLE);
                    ll_choice_option.setVisibility(View.VISIBLE);
                } else {
                    rl_step.setVisibility(View.GONE);
                    ll_choice_option.setVisibility(View.GONE);
                }
            }


            if (Pref.getkeyvalue("fitbit").equals("false")) {

                sw_fitbit.setChecked(false);
                rl_step.setVisibility(View.GONE);
                ll_choice_option.setVisibility(View.GONE);

            } else if (Pref.getkeyvalue("fitbit").equals("true")) {

                sw_fitbit.setChecked(true);

                if (Pref.getkeyvalue("googleFit").equals("true")) {
                    rl_step.setVisibility(View.VISIBLE);
                    ll_choice_option.setVisibility(View.VISIBLE);
                } else {
                    rl_step.setVisibility(View.GONE);
                    ll_choice_option.setVisibility(View.GONE);
                }

            }


            // Marks the selected source in the step colour and shows the stored count, but only
            // when that source's flag is also "true".
            if (Pref.getkeyvalue("fitnessvalue").equals("F")) {

                if (Pref.getkeyvalue("fitbit").equals("true")) {

                    txt_step_value.setText(String.valueOf(Pref.getintkeyvalue("steps")));

                    txt_fitbit_chk.setTextColor(ContextCompat.getColor(context, R.color.color_step));
                    txt_googlefit_chk.setTextColor(ContextCompat.getColor(context, R.color.black));

                    iv_fitbit_chk.setVisibility(View.VISIBLE);
                    iv_googlefit_chk.setVisibility(View.GONE);

                }


            } else if (Pref.getkeyvalue("fitnessvalue").equals("G")) {
                if (Pref.getkeyvalue("googleFit").equals("true")) {
                    Pref.setkeyvalue("fitnessvalue", "G");
                    txt_step_value.setText(String.valueOf(Pref.getintkeyvalue("steps")));

                    txt_googlefit_chk.setTextColor(ContextCompat.getColor(context, R.color.color_step));
                    txt_fitbit_chk.setTextColor(ContextCompat.getColor(context, R.color.black));
                    iv_googlefit_chk.setVisibility(View.VISIBLE);
                    iv_fitbit_chk.setVisibility(View.GONE);

                }
            }

            //fitbit switch
            sw_fitbit.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {


                    // On: opens the Fitbit activity and closes this dialog; the connection is
                    // completed outside this fragment. Off: sets "fitbit" to "false" and logs out
                    // of Fitbit.
                    try {

                        if (isChecked) {
                            if (Utils.isConnected(context)) {
                                Utils.analytics(context, "step_fitbit");
                                Intent in = new Intent(context, Fitbit.class);
                                context.startActivity(in);
                                dialog.dismiss();
                            } else {
                                Utils.open_noInternetDialog(context);
                            }
                        } else {

                            Pref.setkeyvalue("fitbit", "false");

                            AuthenticationManager.logout(getActivity());

                            rl_step.setVisibility(View.GONE);
                            ll_choice_option.setVisibility(View.GONE);

                            // After Fitbit is switched off, Google Fit becomes the source if
                            // connected and is read again with the dialog flag. Otherwise the
                            // stored count is reset to 0.
                            if (Pref.getkeyvalue("googleFit").equals("true")) {

                                Pref.setkeyvalue("fitnessvalue", "G");

                                if (Utils.isPremium(context)) {
                                    googlefitStpes(true);
                                }
                                txt_googlefit_chk.setTextColor(ContextCompat.getColor(context, R.color.color_step));
                                txt_fitbit_chk.setTextColor(ContextCompat.getColor(context, R.color.black));

                                iv_googlefit_chk.setVisibility(View.VISIBLE);
                                iv_fitbit_chk.setVisibility(View.GONE);

                            } else {
                                Pref.setintkeyvalue("steps", 0);
                            }

                        }
                    } catch (Exception e) {
                        Log.d(Utils.TAG, getClass() + " : fitbit switch button exception : " + e.getMessage());
                    }


                }
            });

            sw_googlefit.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @SuppressLint("RestrictedApi")
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {


                    // On: starts sign-in through the launcher, whose callback in ResultLaunchers
                    // finishes the connection, then closes the dialog. Offline, only the
                    // no-internet dialog is shown.
                    if (isChecked) {

                        if (Utils.isConnected(context)) {

                            try {

                                Utils.analytics(context, "step_googlefit");
                                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
                                Intent i = mGoogleSignInClient.getSignInIntent();
                                googleSignLaunch.launch(i);

                                dialog.dismiss();
                            } catch (Exception e) {
                                Log.d(Utils.TAG, getClass() + " : googlefit switch button exception : " + e.getMessage());
                            }

                        } else {
                            Utils.open_noInternetDialog(context);
                        }

                    } else {


                        // Switching off does anything only when an account is signed in. The flag
                        // and fallback are handled after sign-out completes.
                        if (GoogleSignIn.getLastSignedInAccount(context) != null) {

                            mGoogleSignInClient.signOut()
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @SuppressLint("SetTextI18n")
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {

                                            // Runs whether or not the sign-out task succeeded.
                                            // Fitbit then becomes the source if connected,
                                            // otherwise the stored count is reset to 0.
                                            Pref.setkeyvalue("googleFit", "false");
                                            rl_step.setVisibility(View.GONE);
                                            ll_choice_option.setVisibility(View.GONE);

                                            if (Pref.getkeyvalue("fitbit").equals("true")) {
                                                Pref.setkeyvalue("fitnessvalue", "F");
                                                get_fitbit_steps(true);
                                                txt_fitbit_chk.setTextColor(ContextCompat.getColor(context, R.color.color_step));
                                                txt_googlefit_chk.setTextColor(ContextCompat.getColor(context, R.color.black));

                                                iv_fitbit_chk.setVisibility(View.VISIBLE);
                                                iv_googlefit_chk.setVisibility(View.GONE);
                                            } else {
                                                Pref.setintkeyvalue("steps", 0);
                                            }

                                        }
                                    });

                        }

                    }
                }
            });

            // Selects Fitbit as the source and refetches with the dialog flag, but only if Fitbit
            // is connected; otherwise a toast asks to connect it.
            rl_fitbit_sel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Pref.getkeyvalue("fitbit").equals("true")) {
                        Pref.setkeyvalue("fitnessvalue", "F");
                        get_fitbit_steps(true);
                        txt_fitbit_chk.setTextColor(ContextCompat.getColor(context, R.color.color_step));
                        txt_googlefit_chk.setTextColor(ContextCompat.getColor(context, R.color.black));

                        iv_fitbit_chk.setVisibility(View.VISIBLE);
                        iv_googlefit_chk.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(context, getString(R.string.str_connect_fitbit), Toast.LENGTH_SHORT).show();
                    }

                }
            });

            // Selects Google Fit the same way; the read itself also needs premium status.
            rl_googlefit_sel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (Pref.getkeyvalue("googleFit").equals("true")) {

                        Pref.setkeyvalue("fitnessvalue", "G");
                        if (Utils.isPremium(context)) {
                            googlefitStpes(true);
                        }

                        txt_googlefit_chk.setTextColor(ContextCompat.getColor(context, R.color.color_step));
                        txt_fitbit_chk.setTextColor(ContextCompat.getColor(context, R.color.black));

                        iv_googlefit_chk.setVisibility(View.VISIBLE);
                        iv_fitbit_chk.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(context, getString(R.string.str_connect_google_fit), Toast.LENGTH_SHORT).show();
                    }


                }
            });


            dialog.show();

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": open_fitness_tracker_dialog Exception : " + e.getMessage());
        }


    }

    //method get fitbit updated steps
    private void get_fitbit_steps(boolean flag) {

        // The flag is stored before the loader restarts, because onLoadFinished reads it.
        // restartLoader drops any earlier loader with id 3 and calls onCreateLoader again, and
        // forceLoad starts the fetch at once. This uses the activity's framework LoaderManager
        // with this fragment as the callbacks.
        try {

            fitbit_flag = flag;

            if (Utils.isPremium(context)) {

                requireActivity().getLoaderManager().restartLoader(3, null, this).forceLoad();

            }

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": get_fitbit_steps Exception : " + e.getMessage());
        }

    }

    @Override
    public void onStart() {

        // Replaces mApiClient with a client for the sign-in API only and connects it; onStop
        // removes the sensor listener from this client and disconnects it. super.onStart runs
        // last.
        try {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();

            mApiClient = new GoogleApiClient.Builder(context)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            mApiClient.connect();
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : start exception: " + e.getMessage());
        }

        super.onStart();
    }

    //method to open step goal dialog
    public void open_step_goal(Context context) {

        // Opens a full-screen bottom dialog with a picker over min_val. Picker moves only change
        // goal_step_pos and the preview text; nothing is stored until Save.
        try {


            Utils.convertLanguage(context);
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_setpdailygoal);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = android.view.Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(lp);

            TextView txt_close = dialog.findViewById(R.id.txt_close);
            TextView txt_save = dialog.findViewById(R.id.txt_save);
            TextView txt_step_calculation = dialog.findViewById(R.id.txt_step_calculation);

            NumberPicker np_step_goal = dialog.findViewById(R.id.np_step_goal);

            // Range and displayed values must be set before setValue below, or the stored index
            // would fall outside the picker's range.
            setNubmerPicker(np_step_goal, min_val, txt_step_calculation);

            CustomSharedPreference Pref = new CustomSharedPreference(context);
            // Reads from the passed context, and this local Pref is the one the Save listener
            // uses.
            int weight_min = Pref.getintkeyvalue("goal_min");

            String minSelected = min_val[weight_min];

            int step_val = Integer.parseInt(minSelected);
            // Starting from the stored index means saving without moving the picker keeps the
            // current goal.
            goal_step_pos = weight_min;
            goal_step_val = step_val * 60;

            //number picker view
            np_step_goal.setValue(weight_min);

            String min_step = step_val + " " + getString(R.string.str_min) + " = " + goal_step_val + " " + getString(R.string.str_steps);
            txt_step_calculation.setText(min_step);


            txt_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            // Save stores "goal_min" first because setStep_progressCalculation reads the goal from
            // preferences. It then writes "goalStepVal", redraws, and checks the one-time stories
            // trigger.
            txt_save.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View v) {

                    Utils.analytics(context, "step_goal");

                    // "isPerformTaskStep_goal" is marked only while "isTaskStep_goal" is set.
                    if (Pref.getbooleankey("isTaskStep_goal")) {
                        Pref.setbooleankey("isPerformTaskStep_goal", true);
                    }

                    Pref.setintkeyvalue("goal_min", goal_step_pos);
                    setGoalStep(goal_step_pos);

                    setStep_progressCalculation(false);

                    check_stepTrigger();
                    dialog.dismiss();
                }
            });

            dialog.show();

        } catch (Exception e) {
            Log.d(Utils.TAG, " Utils class :open_step_goal Exception : " + e.getMessage());
        }

    }

    /**
     * Position 4 gives "120" and stores "7200" under "goalStepVal". A bad position throws, the
     * exception is swallowed, and the preference is left unchanged.
     */
    private void setGoalStep(int position) {

        try {
            String s = min_val[position];

            int val_m = Integer.parseInt(s);

            goal_step_val = val_m * 60;
            Pref.setkeyvalue("goalStepVal", String.valueOf(goal_step_val));
        } catch (Exception e) {

        }

    }

    /**
     * The value range 0 to length-1 makes the picker's value equal an index into values, whose
     * strings are what the wheel shows.
     */
    private void setNubmerPicker(NumberPicker numberPicker, String[] values, TextView textview) {

        try {

            numberPicker.setMaxValue(values.length - 1);
            numberPicker.setMinValue(0);
            numberPicker.setWrapSelectorWheel(true);
            numberPicker.setDisplayedValues(values);
            numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                    goal_step_pos = picker.getValue();
                    String s = values[picker.getValue()];
                    int val_m = Integer.parseInt(s);
                    // Index 0 shows "30 min = 1800 steps".
                    textview.setText(val_m + " min = " + (val_m * 60) + " steps");

                }
            });

        } catch (Exception e) {
            Log.d(Utils.TAG, " Utils class :setNubmerPicker Exception : " + e.getMessage());
        }

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        try {

            // Asks for raw data sources of the listed types. The callback below registers a
            // listener only for cumulative step and weight sources.
            DataSourcesRequest dataSourceRequest = new DataSourcesRequest.Builder()
                    .setDataTypes(DataType.AGGREGATE_CALORIES_EXPENDED)
                    .setDataTypes(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                    .setDataTypes(DataType.TYPE_WEIGHT)
                    .setDataSourceTypes(DataSource.TYPE_RAW)
                    .build();

            ResultCallback<DataSourcesResult> dataSourcesResultCallback = new ResultCallback<DataSourcesResult>() {
                @SuppressLint("RestrictedApi")
                @Override
                public void onResult(DataSourcesResult dataSourcesResult) {
                    // Each matching source gets its own sensor registration, so several step
                    // sources lead to several registrations.
                    for (DataSource dataSource : dataSourcesResult.getDataSources()) {
                        if (DataType.TYPE_STEP_COUNT_CUMULATIVE.equals(dataSource.getDataType())) {
                            registerFitnessDataListener(dataSource, DataType.TYPE_STEP_COUNT_CUMULATIVE);
                        }

                        if (DataType.TYPE_WEIGHT.equals(dataSource.getDataType())) {
                            registerFitnessDataListener(dataSource, DataType.TYPE_WEIGHT);
                        }
                    }
                }
            };

            Fitness.SensorsApi.findDataSources(mApiClient, dataSourceRequest)
                    .setResultCallback(dataSourcesResultCallback);

        } catch (Exception e) {

        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    private void registerFitnessDataListener(DataSource dataSource, DataType dataType) {

        try {
            // Asks for samples every 3 seconds, which are delivered to onDataPoint.
            SensorRequest request = new SensorRequest.Builder()
                    .setDataSource(dataSource)
                    .setDataType(dataType)
                    .setSamplingRate(3, TimeUnit.SECONDS)
                    .build();

            Fitness.SensorsApi.add(mApiClient, request, this)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                            status.isSuccess();
                        }
                    });

        } catch (Exception e) {

        }
    }

    @Override
    public void onDataPoint(@NonNull DataPoint dataPoint) {

    }

    /**
     * Called right after sign-in, when the last signed-in account is the new one.
     */
    private void requestOAuthPermission() {
        FitnessOptions fitnessOptions = getFitnessSignInOptions();
        GoogleSignIn.requestPermissions(
                this,
                REQUEST_OAUTH_REQUEST_CODE,
                GoogleSignIn.getLastSignedInAccount(context),
                fitnessOptions);
    }

    /**
     * Asks for write access to activity segments and speed and read access to steps, distance and
     * weight, more than the read set checked in setGoogle_account.
     */
    private FitnessOptions getFitnessSignInOptions() {
        FitnessOptions fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_SPEED, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
                .build();
        return fitnessOptions;
    }

    /**
     * Reads today's steps from the Google Fit history. requireNonNull throws at once when no
     * account is signed in. The flag is passed on to setStep_progressCalculation so dialog-started
     * reads also refresh the dialog count.
     */
    public Task<DataReadResponse> googlefitStpes(boolean flag) {

        DataReadRequest dataReadRequest = dataReadRequest();

        GoogleFitSteps = 0.0;
        return Fitness.getHistoryClient(requireActivity(), Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(requireActivity())))
                .readData(dataReadRequest)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse dataReadResponse) {
                        // Use response data here

                        if (dataReadResponse.getBuckets() != null && !dataReadResponse.getBuckets().isEmpty()) {
                            List<Bucket> bucketList = dataReadResponse.getBuckets();

                            if (bucketList != null && !bucketList.isEmpty()) {

                                List<DataSet> dataSetList = bucketList.get(0).getDataSets();

                                if (dataSetList != null && !dataSetList.isEmpty()) {


                                    GoogleFitSteps = 0;
                                    // Use response data here
                                    if (Objects.requireNonNull(dataSetList.get(0)).getDataPoints() != null && !dataSetList.get(0).getDataPoints().isEmpty() &&
                                            dataSetList.get(0).getDataPoints().get(0).getDataType() != null &&
                                            Objects.requireNonNull(dataSetList.get(0).getDataPoints().get(0).getDataType()).getFields() != null &&
                                            !Objects.requireNonNull(dataSetList.get(0).getDataPoints().get(0).getDataType()).getFields().isEmpty()) {

                                        for (Field field : dataSetList.get(0).getDataPoints().get(0).getDataType().getFields()) {
                                            Log.d(Utils.TAG, "\tField: " + field.getName()
                                                    + " Value: " + dataSetList.get(0).getDataPoints().get(0).getValue(field));

                                            // The field value is turned into text and parsed with
                                            // Utils.convert_input_string, then cast to int below,
                                            // which drops any fraction, so 4210.0 becomes 4210.
                                            GoogleFitSteps = Utils.convert_input_string(dataSetList.get(0).getDataPoints().get(0).getValue(field).toString());

                                            //here update steps as per code logic
                                            int intSteps = (int) GoogleFitSteps;


                                            // As with Fitbit, Firestore is written only when the
                                            // count rose compared with the stored "steps".
                                            int before_value = Pref.getintkeyvalue("steps");

                                            Pref.setintkeyvalue("steps", intSteps);
                                            if (before_value < intSteps) {
                                                setData_firebase();
                                            }
                                            setStep_progressCalculation(flag);
                                        }
                                    }

                                }

                            }
                        }

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(Utils.TAG, getClass() + " addOnFailureListener " + e.getMessage());
                    }
                });
    }

    /**
     * Hour, minute, second and millisecond are set to 0. At 14:25:30.500 the range runs from
     * 00:00:00.000 to 14:25:30.500.
     */
    private DataReadRequest dataReadRequest() {
        // Time range from hour 0 of today until this moment.
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        // At exactly midnight the start and now are the same instant. Setting hour -1 on the
        // lenient calendar moves the start to 23:00 on the previous day. This gives a
        // one-hour range instead of an empty one.
        if (now == startTime) {
            calendar.set(Calendar.HOUR_OF_DAY, -1);
            startTime = calendar.getTimeInMillis();
        }


        // Raw step deltas are aggregated into daily buckets. enableServerQueries lets the read
        // include data stored on the server, not only on the device.
        return new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .enableServerQueries()
                .setTimeRange(startTime, now, TimeUnit.MILLISECONDS)
                .build();
    }

    private DataReadRequest dataReadRequest_wight() {
        // Time range starting from hour -365 of today (lenient calendar) until this moment.
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        // Minutes and seconds keep their current values. 365 hours is 15 days and 5 hours, so at
        // 14:25 the start is 09:25 sixteen days earlier.
        calendar.set(Calendar.HOUR_OF_DAY, -365);
        long startTime = calendar.getTimeInMillis();
        if (now == startTime) {
            calendar.set(Calendar.HOUR_OF_DAY, -1);
            startTime = calendar.getTimeInMillis();
        }


        // Daily weight summary buckets; readWeight_googleFit turns each bucket with data into log
        // entries.
        return new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_WEIGHT, DataType.AGGREGATE_WEIGHT_SUMMARY)
                .bucketByTime(1, TimeUnit.DAYS)
                .enableServerQueries()
                .setTimeRange(startTime, now, TimeUnit.MILLISECONDS)
                .build();
    }

    private void setData_firebase() {

        try {

            @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            firebase_string = df.format(new Date());

            if (firebase_string.equals("") || firebase_string == null) {
                @SuppressLint("SimpleDateFormat") DateFormat _df = new SimpleDateFormat("yyyy-MM-dd");
                firebase_string = _df.format(new Date());

                setData_firebase();

            } else {

                // Writes date, steps and the water value parsed from "Watertap" to the day's
                // Activity document. set replaces the whole document, so each write overwrites
                // that day's earlier values.
                int steps = Pref.getintkeyvalue("steps");

                double water = Utils.convert_input_string(Pref.getkeyvalue("Watertap"));

                HashMap<String, Object> map = new HashMap<>();
                map.put("date", new Date());
                map.put("steps", steps);
                map.put("water", water);

                db.collection("User_Data").document(mUser.getUid()).collection("Activity").document(firebase_string).set(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(Utils.TAG, getClass() + ": setData_firebase Exception : " + e.getMessage());
                    }
                });
            }


        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": setData_firebase Exception : " + e.getMessage());
        }

    }


    private void check_stepTrigger() {

        try {

            // The stories trigger runs only while "isStepTrigger" is "false". The flag flips only
            // after a successful, non-empty load, so a failed or empty load is retried on the next
            // save.
            if (Pref.getkeyvalue("isStepTrigger").equals("false")) {
                DocumentReference documentReference = FirebaseFirestore.getInstance().collection("Know it").document("Learn & get inspired");
                documentReference.collection("inspired 1")
                        .orderBy("id", Query.Direction.ASCENDING)
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {


                                    // Each document becomes one story, and its id is kept at the
                                    // same index in storiesIDs.
                                    storiesList = new ArrayList<>();
                                    storiesIDs = new ArrayList<>();
                                    for (DocumentSnapshot snapshot : Objects.requireNonNull(task.getResult())) {

                                        know_it_class storiesCollection = Objects.requireNonNull(snapshot.toObject(know_it_class.class));

                                        storiesIDs.add(snapshot.getId());

                                        storiesList.add(storiesCollection);
                                    }

                                    if (storiesList != null && !storiesList.isEmpty()) {
                                        // The stories are kept on the App object, and the trigger
                                        // dialog is then opened with the "stories" argument.
                                        mApp.setStoriesList(storiesList);
                                        mApp.setStoriesIDs(storiesIDs);
                                    }

                                    Pref.setkeyvalue("isStepTrigger", "true");
                                    Utils.open_triggerDialog(context, "StepTrigger", "stories");
                                }

                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.d(Utils.TAG, "check_stepTrigger() stories Exception : " + e.getMessage());
                            }
                        });
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " check_stepTrigger() exception :" + e.getMessage());
        }

    }


    /**
     * For each daily bucket with data, the first point of the first data set adds one entry per
     * field, with the kg value as read and a lbs value from Utils.weightconvert_tolbs. The merge
     * in get_weightData_firebase starts once, after the last bucket; a response with no buckets
     * starts nothing.
     */
    private void readWeight_googleFit(Context context) {

        try {

            DataReadRequest dataReadRequest = dataReadRequest_wight();
            Fitness.getHistoryClient(context, GoogleSignIn.getLastSignedInAccount(context))
                    .readData(dataReadRequest)
                    .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(DataReadResponse dataReadResponse) {
                            Log.d(Utils.TAG, getClass() + " : readWeight_googelFit  data set : " + dataReadResponse.getBuckets().toString());

                            if (dataReadResponse.getBuckets() != null && !dataReadResponse.getBuckets().isEmpty()) {
                                List<Bucket> bucketList = dataReadResponse.getBuckets();

                                if (bucketList != null && !bucketList.isEmpty()) {
                                    for (int i = 0; i < bucketList.size(); i++) {

                                        if (bucketList.get(i).getDataSets().get(0) != null && bucketList.get(i).getDataSets().get(0).getDataPoints() != null &&
                                                !bucketList.get(i).getDataSets().get(0).getDataPoints().isEmpty() && bucketList.get(i).getDataSets().get(0).getDataPoints().get(0).getDataType() != null &&
                                                (bucketList.get(i).getDataSets().get(0).getDataPoints().get(0).getDataType()).getFields() != null) {

                                            for (Field field : Objects.requireNonNull(bucketList.get(i).getDataSets().get(0).getDataPoints().get(0).getDataType()).getFields()) {

                                                weightDetailsList_googleFit.add(new weightDetails("", Utils.get_LogDate_formatted(bucketList.get(i).getStartTime(TimeUnit.MILLISECONDS)),
                                                        bucketList.get(i).getDataSets().get(0).getDataPoints().get(0).getValue(field).toString(),
                                                        String.valueOf(Utils.weightconvert_tolbs(Utils.convert_input_string(bucketList.get(i).getDataSets().get(0).getDataPoints().get(0).getValue(field).toString()))),
                                                        Utils.get_LogDate_full(bucketList.get(i).getStartTime(TimeUnit.MILLISECONDS))));

                                            }
                                        }

                                        // Checked inside the loop so the merge starts only after
                                        // every bucket has added its entries.
                                        if (i == bucketList.size() - 1) {
                                            Log.d(Utils.TAG, " this is last position ");
                                            get_weightData_firebase();
                                        }
                                    }
                                }
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.d(Utils.TAG, getClass() + " : readWeight_googelFit Override : " + e.getMessage());
                        }
                    });
        } catch (Exception e) {

            Log.d(Utils.TAG, getClass() + " : readWeight_googleFit Exception : " + e.getMessage());

        }

    }

    public void get_weightData_firebase() {

        try {

            // Without a signed-in user nothing is loaded or saved.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {

                FirebaseFirestore.getInstance().collection("User_Data")
                        .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection("LogWeiths")
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                                // Every successful branch ends in save_googleFit_weight, with an
                                // empty existing list when the user has no log entries. A failed
                                // task saves nothing, and a cancelled one is only logged.
                                if (task.isSuccessful() && task.getResult() != null) {

                                    weightDetailsList = new ArrayList<>();
                                    stringList = new ArrayList<>();

                                    if (task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                                        for (DocumentSnapshot snapshot : task.getResult().getDocuments()) {

                                            // The document id is attached to the entry and also
                                            // kept at the same index in stringList for later
                                            // overwrites.
                                            weightDetails weightDetails = snapshot.toObject(weightDetails.class).withId(snapshot.getId());

                                            weightDetailsList.add(weightDetails);
                                            stringList.add(snapshot.getId());
                                        }

                                        if (weightDetailsList != null && !weightDetailsList.isEmpty()) {
                                            save_googleFit_weight();
                                        } else {
                                            weightDetailsList = new ArrayList<>();
                                            save_googleFit_weight();
                                        }
                                    } else {
                                        weightDetailsList = new ArrayList<>();
                                        save_googleFit_weight();
                                    }

                                }

                            }
                        }).addOnCanceledListener(new OnCanceledListener() {
                            @Override
                            public void onCanceled() {
                                Log.d(Utils.TAG, "get_weightData_firebase: onCanceled : ");
                            }
                        });
            }
        } catch (Exception e) {

            Log.d(Utils.TAG, "get_weightData_firebase: Exception : " + e.getMessage());

        }

    }

    public void save_googleFit_weight() {

        try {

            // Merges by LogDate: an entry whose date matches an existing log entry overwrites that
            // document, and any other entry is written as a new document with a generated id. The
            // writes are not awaited.
            if (weightDetailsList_googleFit != null && !weightDetailsList_googleFit.isEmpty()) {

                boolean isFound = false;
                int valuePosition = 0;

                for (int i = 0; i < weightDetailsList_googleFit.size(); i++) {

                    HashMap<String, Object> log_map = new HashMap<>();
                    log_map.put("LogDate", weightDetailsList_googleFit.get(i).getLogDate());
                    log_map.put("LogTime", weightDetailsList_googleFit.get(i).getLogTime());
                    log_map.put("LogWeightkg", weightDetailsList_googleFit.get(i).getLogWeightkg());
                    log_map.put("LogWeightlbs", weightDetailsList_googleFit.get(i).getLogWeightlbs());

                    if (weightDetailsList != null && !weightDetailsList.isEmpty()) {


                        // The search stops at the first match, and valuePosition then indexes
                        // stringList for that entry's document id.
                        for (int j = 0; j < weightDetailsList.size(); j++) {
                            if (weightDetailsList.get(j).getLogDate().equals(weightDetailsList_googleFit.get(i).getLogDate())) {
                                isFound = true;
                                valuePosition = j;
                                break;
                            } else {
                                isFound = false;
                            }
                        }

                        // weightDetailsList is not updated here, so two new entries with the same
                        // unmatched date each create their own document.
                        if (isFound) {
                            FirebaseFirestore.getInstance().collection("User_Data")
                                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                    .collection("LogWeiths")
                                    .document(stringList.get(valuePosition))
                                    .set(log_map);

                        } else {
                            FirebaseFirestore.getInstance().collection("User_Data")
                                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                    .collection("LogWeiths")
                                    .document()
                                    .set(log_map);


                        }

                    } else {
                        FirebaseFirestore.getInstance().collection("User_Data")
                                .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                .collection("LogWeiths")
                                .document()
                                .set(log_map);
                    }

                }

            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + "save_googleFit_weight: exception " + e.getMessage());
        }

    }


    /**
     * Runs a two-step guide: first on the connect text, then on the daily goal text. Dismissing
     * the second step ends it, and any exception is swallowed.
     */
    private void set_instruction() {

        try {

            builder = new GuideView.Builder(context)
                    .setTitle(getString(R.string.str_inst_step_one))
                    .setGravity(Gravity.center)
                    .setDismissType(DismissType.anywhere)
                    .setPointerType(PointerType.arrow)
                    .setTargetView(txt_connect)
                    .setGuideListener(new GuideListener() {
                        @Override
                        public void onDismiss(View view) {

                            int id = view.getId();

                            // After the first step, the builder is retargeted at the goal text and
                            // given the second title before the build below, which is shown.
                            if (id == R.id.txt_connect) {

                                builder.setTargetView(txt_dailygoal).build();
                                builder.setTitle(getString(R.string.str_inst_step_sec));

                            } else if (id == R.id.txt_dailygoal) {

                                // last guide step: nothing more to show
                                return;

                            }

                            mGuideView = builder.build();
                            mGuideView.show();
                        }
                    });

            mGuideView = builder.build();
            mGuideView.show();
        } catch (Exception e) {

        }

    }

}
