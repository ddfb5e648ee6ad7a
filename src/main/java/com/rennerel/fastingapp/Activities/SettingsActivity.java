/*
 * Runs the settings screen of a fasting app, using values kept in CustomSharedPreference (Pref).
 * It shows and edits the profile, switches units and language, links a Google or Facebook sign-in
 * to the current Firebase user, and handles logout, account deletion, sharing, feedback, the
 * profile picture and step counts from Fitbit or Google Fit. onCreate runs initialization,
 * findViews and setData in that order, because setData reads the fields the first two fill.
 * Deletion is a chain of Firestore callbacks that ends in move_to_welcomeFragment. Step readers
 * store "steps" and write today's Activity document only when the count rises.
 */
package com.rennerel.fastingapp.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoginStatusCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.fitbit.api.loaders.ResourceLoaderResult;
import com.fitbit.api.models.DailyActivitySummary;
import com.fitbit.api.services.ActivityService;
import com.fitbit.authentication.AuthenticationManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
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
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.JsonObject;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.Fitbit.Fitbit;
import com.rennerel.fastingapp.Fragments.terms_privacy_fragment;
import com.rennerel.fastingapp.OnBoarding.age_fragment;
import com.rennerel.fastingapp.OnBoarding.gender_fragment;
import com.rennerel.fastingapp.OnBoarding.goal_weight_fragment;
import com.rennerel.fastingapp.OnBoarding.height_fragment;
import com.rennerel.fastingapp.OnBoarding.name_fragment;
import com.rennerel.fastingapp.OnBoarding.weight_fragment;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Retrofit.RetrofitClient_sendgrid;
import com.rennerel.fastingapp.SendGrid.RetrieveFeedTask;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.textDrawble.TextDrawable;
import com.rennerel.fastingapp.know_it_class;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Fitbit LoaderCallbacks let get_fitbit_steps pass this activity as the callback of a
 * DailyActivitySummary loader. OnDataPointListener and the two GoogleApiClient interfaces serve
 * the Google Fit client that setGoogle_account builds, onConnected and
 * registerFitnessDataListener.
 */
public class SettingsActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<ResourceLoaderResult<DailyActivitySummary>>,
        OnDataPointListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Holds the date key, as yyyy-MM-dd, of the Activity document that setData_firebase last
     * wrote. It is recomputed from the clock on every write, so readings on different days go to
     * different documents.
     */
    private String firebase_string="";
    private FirebaseFirestore db;
    private FirebaseAuth mAuth;
    /**
     * Read once in initialization. The delete chain, the trophy save, the step write and the image
     * upload all build paths from its uid, so they act on the user who was signed in when the
     * screen opened.
     */
    private FirebaseUser mUser;

    /**
     * Filled by handleSignInResult from the chosen Google account.
     */
    private String Gname, Gemail;
    /**
     * ID token of the chosen Google account. handleSignInResult turns it into the Firebase
     * credential that linkCredential attaches.
     */
    private String idToken;
    /**
     * Created in open_signin_dialog. onActivityResult forwards every request code other than
     * RC_SIGN_IN and RC_SIGN_IN_Fit to it, which is how Facebook login results reach the
     * FacebookCallback registered there.
     */
    private CallbackManager mCallbackManager;

    private GoogleSignInOptions gso;
    /**
     * loader_dialog covers the screen during account deletion and is dismissed by
     * move_to_welcomeFragment. loader_logout_dialog covers logout and language changes and is
     * dismissed by dissmis_logout_dialog. Each loader call replaces its field with a new dialog,
     * so only the most recent one can be dismissed.
     */
    private Dialog loader_dialog,loader_logout_dialog;
    /**
     * Built in initialization from gso, which asks for an ID token. It is used both to link a
     * Google account and to sign that account out on logout or deletion.
     */
    private GoogleSignInClient googleSignInClient;
    /**
     * Set only by the delete confirmation when a fast is running. Reduce_fastingCount ends by
     * calling setLogoutPreference, and this flag makes that call return early, so the delete chain
     * alone decides where the user lands.
     */
    private boolean deleting_account = false;
    private CustomSharedPreference Pref;
    private RelativeLayout layout_name,layout_gender,layout_age,layout_height,layout_weight,layout_term_of_use,
            layout_privacy_policy,layout_goal_weight,layout_unit,layout_rate_us,layout_share_with_friends,layout_feedback,
            layout_register,layout_reset_account,layout_unit_change,layout_fitness,layout_main;
    private RelativeLayout layout_version,layout_fragment_load,layout_english,layout_german,layout_french,layout_spanish
            ,layout_premium_terms;
    private TextView tv_user_name,tv_user_gender,tv_user_Age,tv_user_height,tv_user_weight,tv_user_goal_weight,
            tv_unit,tv_kg_cm,tv_lbs_ft_inch;
    /**
     * The step number inside the fitness tracker dialog. It stays null until
     * open_fitness_tracker_dialog first runs, which is why both step readers check it before
     * writing.
     */
    TextView txt_step_value;
    private ScrollView scrollView;
    /**
     * Set by get_fitbit_steps. When it is true, onLoadFinished also writes the fetched count into
     * the dialog's txt_step_value.
     */
    private boolean fitbit_flag=false;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private App mApp;
    /**
     * Request code of the Fit permission request made in requestOAuthPermission. onActivityResult
     * has no branch for it, so its result falls through to the Facebook callback manager.
     */
    private static final int REQUEST_OAUTH_REQUEST_CODE = 567;

    private Context context;
    private TextView txt_registerlabel,txt_version,tv_step;
    /**
     * Request code that setGoogle_account uses when the signed-in Google account lacks step read
     * access.
     */
    private static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 501;
    /**
     * setGoogle_account assigns a client with the Fitness APIs here, then onStart replaces it with
     * a connected sign-in client, because onStart runs after onCreate. The Google Fit sign-out in
     * the fitness dialog and onStop use whichever client the field holds at that moment.
     */
    private GoogleApiClient mApiClient;
    private ImageView iv_selected_german,iv_selected_spanish,iv_selected_french,iv_selected_english;
    /**
     * Google sign-in client for the Google Fit switch. setGoogle_account creates it, and setData
     * calls that method only for premium users, which is the same check that gates the fitness
     * dialog.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Last step total read from Google Fit. It is a double because Utils.convert_input_string
     * returns one, and googlefitStpes resets it to 0 before each read.
     */
    private  double GoogleFitSteps = 0;
    private CircleImageView iv_buddy;
    private static final int PICKER_REQUEST_CODE = 101;
    /**
     * Static and public, and reassigned on every uploadImage call together with storageReference.
     */
    public static FirebaseStorage storage;
    public static StorageReference storageReference;
    private SwitchCompat sw_stages;
    /**
     * RC_SIGN_IN marks the Google account picker used to link an account to Firebase.
     * RC_SIGN_IN_Fit, 0x00C7 or 199 in decimal, marks the Google Fit sign-in. onActivityResult
     * branches on these two values.
     */
    private static final int RC_SIGN_IN = 1, RC_SIGN_IN_Fit=0X00C7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale it applies is already in place when the
        // layout's strings are inflated.
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_settings);
        // Must come before findViews and setData, because setData uses context, Pref, mUser and
        // mApp, which are set here.
        initialization();//  initialization data
        findViews();//  find views in xml file
        setData();//  set data like  application version value
        Utils.set_statusBarColor(this, R.color.colorPrimary);
    }

    /**
     * Fills every view on the list from stored preferences and wires all listeners. Any exception
     * stops the rest of the method silently apart from a log line, so later steps such as the
     * listeners depend on earlier ones not throwing.
     */
    private void setData() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Today's date is stored on App as yyyy-MM-dd. onCreateLoader parses it back to choose
            // which day's Fitbit summary to load.
            String dateToBeSaved = format.format(new Date()); // normal date
            mApp.setDate_is(dateToBeSaved);
            // The label reads "register" for users who continued without registration, and
            // "logout" otherwise. layout_register's click compares against this text, so the label
            // doubles as this screen's sign-in state.
            if(mUser.getUid() !=null){
                if(Pref.getkeyvalue("registration").equals("fromContinueWithoutRegistration")){
                    txt_registerlabel.setText(getString(R.string.str_register));
                }else{
                    txt_registerlabel.setText(getString(R.string.str_logout));
                }
            }else{
                txt_registerlabel.setText(getString(R.string.str_register));
            }
           // set step value

            tv_step.setText(Pref.getintkeyvalue("steps")+" "+context.getResources().getString(R.string.str_Step));
            // Opens with the settings list visible and the fragment container hidden.
            showHideScrollView(0);
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            setAllUserData();
            setOnClickListener();
            // The Google Fit clients are built only for premium users. open_fitness_tracker_dialog
            // and get_updated_step are reached only under the same isPremium check.
            if(Utils.isPremium(context)){
                setGoogle_account();
            }
           txt_version.setText("4.7");
           setLanguage();
            // Both branches draw the letter avatar first. With a stored URL, Glide then takes over
            // the view, showing ic_user while loading and the picture once it arrives.
            if(Pref.getkeyvalue("profile_pic").equals("")){
                setImageCharageterProfile();
            }else{
                setImageCharageterProfile();
                Glide.with(context).load(Pref.getkeyvalue("profile_pic"))
                        .placeholder(R.drawable.ic_user).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_buddy);
            }
            // Opens the system content picker for any image type. The chosen image comes back
            // through someActivityResultLauncher.
            iv_buddy.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    someActivityResultLauncher.launch(intent);
                }
            });
            // The switch state is set before the listener is attached, so this initial setChecked
            // cannot trigger a restart.
            if(Pref.getIs_stagesOn()){
                sw_stages.setChecked(true);
            }else{
                sw_stages.setChecked(false);
            }
            // Every toggle stores the new value and then restarts the whole app process through
            // triggerRebirth, so the rest of the app starts fresh with the new setting.
            sw_stages.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.d(Utils.TAG, getClass()+": is_stages "+isChecked);
                    Pref.setIs_stagesOn(isChecked);
                    triggerRebirth(SettingsActivity.this);

                }
            });
           // The upgrade row is hidden for premium users.
           if(Utils.isPremium(context)){
               layout_version.setVisibility(View.GONE);
           }else{
               layout_version.setVisibility(View.VISIBLE);
           }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": setData Exception : " + e.getMessage());


        }

    }
    /**
     * Draws the first character of the trimmed user name as a 100 by 100 px gray block with corner
     * radius 0. For example, a stored name of "  sam " gives "s". An empty name makes charAt
     * throw, and the empty catch leaves the image as it was.
     */
    private void setImageCharageterProfile() {
        try {
            char myCurrentChar = Pref.getUsername().trim().trim().charAt(0);
            TextDrawable drawable = TextDrawable.builder(context)
                    .beginConfig()
                    .width(100)  // width in px
                    .height(100) // height in px
                    .endConfig()
                    .buildRoundRect(String.valueOf(myCurrentChar), context.getResources().getColor(R.color.color_gray), 0);
            iv_buddy.setImageDrawable(drawable);
        }catch (Exception e){

        }

    }
    /**
     * Shows the check mark only beside the stored language, and an empty value counts as English.
     * A code other than en, fr, de or es matches no branch and leaves all four marks as they are.
     */
    private void setLanguage(){
        try{
            if(Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")){
                iv_selected_english.setVisibility(View.VISIBLE);
                iv_selected_german.setVisibility(View.GONE);
                iv_selected_french.setVisibility(View.GONE);
                iv_selected_spanish.setVisibility(View.GONE);
            }else if(Pref.getkeyvalue("myLanguage").equals("fr")){
                iv_selected_french.setVisibility(View.VISIBLE);
                iv_selected_english.setVisibility(View.GONE);
                iv_selected_german.setVisibility(View.GONE);
                iv_selected_spanish.setVisibility(View.GONE);
            }else if(Pref.getkeyvalue("myLanguage").equals("de")){
                iv_selected_german.setVisibility(View.VISIBLE);
                iv_selected_english.setVisibility(View.GONE);
                iv_selected_french.setVisibility(View.GONE);
                iv_selected_spanish.setVisibility(View.GONE);
            }else if(Pref.getkeyvalue("myLanguage").equals("es")){
                iv_selected_spanish.setVisibility(View.VISIBLE);
                iv_selected_english.setVisibility(View.GONE);
                iv_selected_german.setVisibility(View.GONE);
                iv_selected_french.setVisibility(View.GONE);
            }}catch (Exception e){}

    }
    /**
     * Refreshes steps from the active source: "F" means Fitbit and "G" means Google Fit, each used
     * only when that source's connected flag is "true". Passing false keeps the fitness dialog's
     * number untouched.
     */
    private void get_updated_step(){
        try{
            if(Pref.getkeyvalue("fitnessvalue").equals("F")){
                if(Pref.getkeyvalue("fitbit").equals("true")){
                    get_fitbit_steps(false);
                }
            }else if(Pref.getkeyvalue("fitnessvalue").equals("G")) {
                if(Pref.getkeyvalue("googleFit").equals("true")){
                    googlefitStpes(false);
                }
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": get_updated_step Exception : " + e.getMessage());

        }

    }
    /* set ClickListener to component*/
    private void setOnClickListener() {
        try{
            layout_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(context)){
                        showHideScrollView(1);
                        // The editor fragment receives the current value through its constructor.
                        // change_fragment then replaces its arguments with the keytype bundle.
                        change_fragment(new name_fragment(Pref.getUsername()));
                    }else{
                        Utils.open_noInternetDialog(context);
                    }
                }
            });

            layout_gender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(context)){
                        showHideScrollView(1);
                        change_fragment(new gender_fragment(Pref.getGender()));
                    }else{
                        Utils.open_noInternetDialog(context);
                    }

                }
            });

            layout_age.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(context)){
                        showHideScrollView(1);
                        change_fragment(new age_fragment(Pref.getAge()));
                    }else{
                        Utils.open_noInternetDialog(context);
                    }
                }
            });

            layout_height.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(context)){
                        showHideScrollView(1);
                        // Height is passed in centimetres together with the stored height unit, so
                        // the fragment can show either form.
                        change_fragment(new height_fragment(Pref.getHeightCm(),Pref.getHeightUnit()));
                    }else{
                        Utils.open_noInternetDialog(context);
                    }
                }
            });

            layout_privacy_policy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(context)){
                        showHideScrollView(1);
                        // "1" selects the privacy text and "0" the terms, the same codes
                        // open_terms_privacy uses.
                        change_fragment(new terms_privacy_fragment("1"));
                    }else{
                        Utils.open_noInternetDialog(context);
                    }
                }
            });

            layout_term_of_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(context)){
                        showHideScrollView(1);
                        change_fragment(new terms_privacy_fragment("0"));
                    }else{
                        Utils.open_noInternetDialog(context);
                    }
                }
            });

            layout_rate_us.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(context)){
                        try {
                            // Opens the store listing for this package. If no app can handle the
                            // view intent, startActivity throws and the catch only logs it.
                            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.rennerel.fastingapp");
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(goToMarket);
                        }catch (Exception e){
                            Log.d(Utils.TAG, getClass() + " : layout_rate_us click  on : " + e.getMessage());
                        }
                    }else{
                        Utils.open_noInternetDialog(context);
                    }

                }
            });

            layout_weight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(context)){
                        showHideScrollView(1);
                        // The unit is compared in lower case, so "Kg" and "Lbs" as written by the
                        // unit dialog both match. If the stored unit is neither, the list is
                        // already hidden but no fragment is placed, and back shows the list again.
                        if (Pref.getWeightUnit().toLowerCase().equals("kg")) {
                            change_fragment(new weight_fragment(Pref.getWeightKg(), "kg"));
                        } else if (Pref.getWeightUnit().toLowerCase().equals("lbs")) {
                            change_fragment(new weight_fragment(Pref.getWeightLbs(), "lbs"));
                        }
                    }else{
                        Utils.open_noInternetDialog(context);
                    }
                }
            });

            layout_goal_weight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(context)){
                        showHideScrollView(1);
                        // Uses the same unit test as the weight row, so the goal editor always
                        // opens in the unit the weight editor uses.
                        if (Pref.getWeightUnit().toLowerCase().equals("kg")) {
                            change_fragment(new goal_weight_fragment(Pref.getGoalWeightKg(), "kg"));
                        } else if (Pref.getWeightUnit().toLowerCase().equals("lbs")) {
                            change_fragment(new goal_weight_fragment(Pref.getGoalWeightLbs(), "lbs"));
                        }
                    }else{
                        Utils.open_noInternetDialog(context);
                    }
                }
            });

            layout_unit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Has no connectivity check, because the unit choice is stored only in local
                    // preferences.
                    open_unit_dialog();
                }
            });

            layout_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(SettingsActivity.this)){
                        // Compares the label with str_register ignoring case. Any other text,
                        // including the R.string.logout text that linkCredential sets, opens the
                        // logout confirmation instead of sign-in.
                        if(txt_registerlabel.getText().toString().toLowerCase().equals(getString(R.string.str_register).toLowerCase())){
                            open_signin_dialog();
                        }else{
                            open_LogoutAlert_dialog();
                        }
                    }else{
                        Utils.open_noInternetDialog(SettingsActivity.this);
                    }

                }
            });
            layout_reset_account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(context)){
                        // Deletion needs connectivity, because every step of the removal chain is
                        // a Firestore call.
                        open_DeleteDialog(context);
                    }else{
                        Utils.open_noInternetDialog(context);
                    }
                }
            });
            layout_share_with_friends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // open_shareDialog checks connectivity itself, but the counter below increases
                    // on every tap, whether or not a link is made.
                    open_shareDialog(context);

                    int share_counter=Pref.getintkeyvalue("shareCounter");
                    share_counter=share_counter+1;
                    Pref.setintkeyvalue("shareCounter",share_counter);

                    // The trophy check runs only when the counter is exactly 3. Taps one and two
                    // do nothing, tap three checks, and taps four and later never check again.
                    if(share_counter==3){
                        List<String> trophyachive_list=mApp.getTrophyachivement_list();
                        check_Recommendedtrophy(trophyachive_list);
                    }
                }
            });
            layout_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(context)){
                        try {

                            Utils.analytics(context,"settings_app_feedback");
                            // model holds Build.VERSION.RELEASE and release holds Build.MODEL, and
                            // each is placed after the "os_version" and "model" labels
                            // respectively.
                            String model = Build.VERSION.RELEASE;
                            String release = Build.MODEL;
                            String feedMsg ;
                            // This local mUser shadows the field and reads the current user at tap
                            // time. A user_id line is added only when someone is signed in.
                            FirebaseUser mUser = FirebaseAuth.getInstance().getCurrentUser();
                            String uid;
                            if (mUser != null) {
                                uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                feedMsg = "\n\n" + getResources().getString(R.string.please_do_not_remove_this_portion)+"\n\nProduct Name : Fasting App\n\n" + "app_version :39" +
                                        "\nos_version : Android " + model + "\nmodel : " + release + "\nuser_id :" + uid + "\n\n";
                            } else {
                                feedMsg = "\n\n" + getResources().getString(R.string.please_do_not_remove_this_portion)+"\n\nProduct Name:  Fasting App\n\n" + "app_version: 39" +
                                        "\nos_version : Android " + model + "\nmodel : " + release ;
                            }
                            Intent emailIntent = new Intent(Intent.ACTION_SEND);
                            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@studio.example"});
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                            emailIntent.putExtra(Intent.EXTRA_TEXT, feedMsg);
                            emailIntent.setType("text/html");
                            // setPackage limits the send intent to the one mail package named
                            // here, so the chooser lists only that app's handlers.
                            emailIntent.setPackage("com.google.android.gm");
                            startActivity(Intent.createChooser(emailIntent, "Send mail"));


                        } catch (Exception e) {
                            Log.d(Utils.TAG, getClass() + " : layout feedback exception : " + e.getMessage());

                        }
                    }else{
                        Utils.open_noInternetDialog(context);
                    }
                }
            });
            layout_fitness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(context)){
                        // The tracker dialog is premium-only. Other users are sent to
                        // premiumActivity.
                        if(Utils.isPremium(context)){
                            open_fitness_tracker_dialog(context);
                        }else{
                            Intent intent=new Intent(context,premiumActivity.class);
                            startActivity(intent);
                        }
                    }else{
                        Utils.open_noInternetDialog(context);
                    }

                }
            });
           // Each language row stores its code, updates the check marks, shows the blocking logout
           // loader, and restarts the app after three seconds through waitLoader. The analytics
           // event name tells which language was picked.
           layout_english.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Pref.setkeyvalue("myLanguage","en");
                   Utils.analytics(context,"settings_lang_eng");
                   setLanguage();
                   loader_logout();
                   waitLoader();
               }
           });
            layout_french.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Pref.setkeyvalue("myLanguage","fr");
                    Utils.analytics(context,"settings_lang_fre");
                    setLanguage();
                    loader_logout();
                    waitLoader();
                }
            });
            layout_german.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Pref.setkeyvalue("myLanguage","de");
                    Utils.analytics(context,"settings_lang_ger");
                    setLanguage();
                    loader_logout();
                    waitLoader();
                }
            });
            layout_spanish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Pref.setkeyvalue("myLanguage","es");
                    Utils.analytics(context,"settings_lang_spa");
                    setLanguage();
                    loader_logout();
                    waitLoader();
                }
            });
            layout_version.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setData hides this row for premium users, so the finish branch runs only if
                    // premium status changes after setData ran.
                    if(!Utils.isPremium(context)) {
                        context.startActivity(new Intent(context, premiumActivity.class));
                    }else{
                        finish();
                    }
                }
            });
            layout_premium_terms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens PremiumTermsActivity with no connectivity check.
                    Intent intent=new Intent(SettingsActivity.this,PremiumTermsActivity.class);
                    startActivity(intent);
                }
            });


        }catch (Exception e){
            Log.d(Utils.TAG, getClass() + " : setOnClickListener exception : " + e.getMessage());
        }

    }
    /**
     * Awards trophy "23" at most once. If the list already holds it, nothing happens; otherwise
     * the id is added to the list passed in, the list is saved through add_achive_trophylist, and
     * the trophy dialog is shown.
     */
    private void check_Recommendedtrophy(List<String> list){
        try{

            if(list.contains("23")) {

            }else {
                list.add("23");
                add_achive_trophylist(list);
                new Utils().getTrophyDialog(23, context, list);
            }
        }catch (Exception e){}
    }

    /**
     * Stores the list on App, then overwrites the single Trophyachivement document with one field,
     * Trophynumber, holding the whole list. Because set replaces the document, the list written
     * must be complete.
     */
    private void add_achive_trophylist(List<String> newTrophy_list) {
        try {
            mApp.setTrophyachivement_list(newTrophy_list);
            Map<String, Object> newTrophyAchive_data = new HashMap<>();
            newTrophyAchive_data.put("Trophynumber", newTrophy_list);

            db.collection("User_Data").document(mUser.getUid()).collection("Trophyachivement").document("Trophyachivement").set(newTrophyAchive_data);
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " :add_achive_trophylist(): " + e.getMessage());
        }
    }
    /**
     * Gets this package's launch intent and turns it into a task-clearing restart of the launcher
     * activity. It then ends the process right after startActivity, so all state is rebuilt on the
     * next start and no code after the call runs.
     */
    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = intent.getComponent();
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        Runtime.getRuntime().exit(0);

    }
    /**
     * The no-argument Handler posts to the calling thread's looper, which is the main thread for
     * the click listeners that call this. After 3000 ms it dismisses the logout loader and
     * restarts the app.
     */
    public void waitLoader() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dissmis_logout_dialog();
                triggerRebirth(SettingsActivity.this);
            }
        }, 3000);  // 3000 milliseconds (3 seconds) delay
    }
     /**
      * Reuses the dialog_delete layout with its four texts replaced by the logout wording.
      */
     private void open_LogoutAlert_dialog() {
        try{
            //init lang
            Utils.convertLanguage(context);
            final Dialog logout_dialog = new Dialog(context);
            logout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            logout_dialog.setContentView(R.layout.dialog_delete);
            logout_dialog.setCanceledOnTouchOutside(true);
            Objects.requireNonNull(logout_dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);


            TextView txt_ok = logout_dialog.findViewById(R.id.txt_ok);
            TextView txt_cancel = logout_dialog.findViewById(R.id.txt_cancel);
            TextView txt_label = logout_dialog.findViewById(R.id.txt_label);
            TextView txt_label_sec = logout_dialog.findViewById(R.id.txt_label_sec);

            txt_ok.setText(getString(R.string.str_yes));
            txt_cancel.setText(getString(R.string.str_no));
            txt_label.setText(getString(R.string.str_alert));
            txt_label_sec.setText(getString(R.string.str_logout_message));

            txt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The confirmation closes before any work starts, so a second tap cannot run
                    // logout twice from the same dialog.
                    logout_dialog.dismiss();
                    try{
                        if(Utils.isConnected(context)){
                            // When start_end_fast_tag is 1, the running fast is closed on the
                            // server first, and Reduce_fastingCount ends by calling
                            // setLogoutPreference. Otherwise logout happens at once.
                            if(Pref.getintkeyvalue("start_end_fast_tag")==1){
                                loader_logout();
                                Reduce_fastingCount();
                            }else{
                                setLogoutPreference();
                            }

                        }else{
                            Utils.open_noInternetDialog(context);
                        }
                    }catch (Exception e){
                        Log.d(Utils.TAG, getClass()+"open_LogoutAlert_dialog : else" );
                    }

                }
            });
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logout_dialog.dismiss();
                }
            });

            logout_dialog.show();
        }catch (Exception e){}
    }

    public void setLogoutPreference() {
        // While the account is being deleted, the deletion chain ends in move_to_welcomeFragment.
        if (deleting_account) {
            return;
        }
        // The local flags are reset before signing out: not logged in, onboarding shown again, no
        // running fast and no current fast id. This way the next start does not resume a fast that
        // belonged to this account.
        Pref.setkeyvalue("isLogin", "false");
        Pref.setkeyvalue("isComeBoarding", "true");
        Pref.setintkeyvalue("start_end_fast_tag", 0);
        Pref.setkeyvalue("current_fast_id", "");
        // The registration value names the provider to sign out of. The Google branch also signs
        // out the Google client, and the Facebook branch logs out LoginManager. Every branch signs
        // out of Firebase, sets registration to fromContinueWithoutRegistration, opens
        // welcomeActivity and finishes.
        if (Pref.getkeyvalue("registration").equals("fromGoogle")) {
            txt_registerlabel.setText(getString(R.string.str_register));
            googleSignInClient.signOut();
            FirebaseAuth.getInstance().signOut();
            Pref.setkeyvalue("registration", "fromContinueWithoutRegistration");
            startActivity(new Intent(SettingsActivity.this, welcomeActivity.class));
            finish();

        } else if (Pref.getkeyvalue("registration").equals("fromFacebook")) {
            txt_registerlabel.setText(getString(R.string.str_register));
            Pref.setkeyvalue("registration", "fromContinueWithoutRegistration");
            FirebaseAuth.getInstance().signOut();
            LoginManager.getInstance().logOut();
             startActivity(new Intent(SettingsActivity.this, welcomeActivity.class));
            finish();
        } else {
            FirebaseAuth.getInstance().signOut();
            Pref.setkeyvalue("registration", "fromContinueWithoutRegistration");
            startActivity(new Intent(SettingsActivity.this, welcomeActivity.class));
            finish();

        }
    }

    /**
     * Second-to-last step of the delete chain. It removes the current uid from likeUserids in each
     * "More on IF" article that contains it, then calls removeActivity.
     */
    private void removeMore_likeUserids() {
        try{
            db.collection("Know it").document("More on IF").collection("More on IF").
                    whereArrayContains("likeUserids",FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    // Each outcome here moves on to removeActivity: documents found, no documents,
                    // a null result or an unsuccessful task. The per-document updates are started
                    // without waiting for them.
                    if (task.isSuccessful()) {
                        if (task.getResult() != null) {
                            if (task.getResult().getDocuments() != null  && !task.getResult().getDocuments().isEmpty()) {
                                for (DocumentSnapshot documentSnapshot : task.getResult().getDocuments()) {
                                    // Each document is read as know_it_class, and the loop finds
                                    // the index of the current uid. The shortened list is written
                                    // back with update, which replaces the whole likeUserids
                                    // array.
                                    know_it_class knowItClass=documentSnapshot.toObject(know_it_class.class);
                                    if(knowItClass.getLikeUserids() != null && !knowItClass.getLikeUserids().isEmpty()){
                                        int position=0;
                                        for(int i=0;i<knowItClass.getLikeUserids().size();i++){
                                            if(knowItClass.getLikeUserids().get(i).equals(FirebaseAuth.getInstance().getCurrentUser().getUid())){
                                                position=i;
                                                break;
                                            }

                                        }
                                        knowItClass.getLikeUserids().remove(position);
                                        Log.d(Utils.TAG, "onComplete: knowItClass_yes"+knowItClass.getLikeUserids().size()+" "+documentSnapshot.getId()+"no");
                                        FirebaseFirestore.getInstance()
                                                .collection("Know it")
                                                .document("More on IF")
                                                .collection("More on IF")
                                                .document(documentSnapshot.getId())
                                                .update("likeUserids",knowItClass.getLikeUserids());
                                    }
                                }
                                removeActivity();
                            }else{
                                removeActivity();
                            }
                        }else{
                            removeActivity();
                        }
                    }else{
                        removeActivity();
                    }

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    removeActivity();
                }
            });
        }catch (Exception e){
            removeActivity();
        }
    }
    /**
     * Last data step of the deletion. It starts a delete for every document in
     * User_Data/uid/Activity without waiting, then calls move_to_welcomeFragment. Every outcome,
     * including an exception while building the query, reaches move_to_welcomeFragment.
     */
    private void removeActivity() {
        try{
            db.collection("User_Data").document(mUser.getUid()).collection("Activity").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if(task.isSuccessful()){
                        if(task.getResult() != null){
                            if(task.getResult().getDocuments()!= null  && !task.getResult().getDocuments().isEmpty()){
                                for(DocumentSnapshot documentSnapshot:task.getResult().getDocuments()){
                                    db.collection("User_Data")
                                            .document(mUser.getUid())
                                            .collection("Activity")
                                            .document(documentSnapshot.getId())
                                            .delete();
                                }
                                move_to_welcomeFragment();
                            }else{
                                move_to_welcomeFragment();
                            }
                        }else{
                            move_to_welcomeFragment();
                        }
                    }else{
                        move_to_welcomeFragment();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    move_to_welcomeFragment();
                    Log.d(Utils.TAG, getClass()+": addOnFailureListener Exception :"+e.getMessage());
                }
            });
        }catch (Exception e){
            move_to_welcomeFragment();
            Log.d(Utils.TAG, getClass()+": removeFastTraker Exception :"+e.getMessage());
        }

    }
    /**
     * Final step of the delete chain. It signs out according to the registration value, dismisses
     * the deletion loader, clears all preferences, and opens welcomeActivity as the only activity
     * in a new task. The catch path does the same, so the user leaves this screen either way.
     */
    private void move_to_welcomeFragment() {
        try{
            Pref.setkeyvalue("isLogin","false");
            if (Pref.getkeyvalue("registration").equals("fromGoogle")){
                txt_registerlabel.setText(getString(R.string.str_register));
                googleSignInClient.signOut();
                Pref.setkeyvalue("registration", "fromContinueWithoutRegistration");
            }else if ((Pref.getkeyvalue("registration").equals("fromFacebook"))){
                txt_registerlabel.setText(getString(R.string.str_register));
                Pref.setkeyvalue("registration", "fromContinueWithoutRegistration");
                FirebaseAuth.getInstance().signOut();
                LoginManager.getInstance().logOut();
            }else{
                FirebaseAuth.getInstance().signOut();
                Pref.setkeyvalue("registration", "fromContinueWithoutRegistration");

            }
            if(loader_dialog!=null){
                loader_dialog.dismiss();
            }
            // clearpref comes after the branches above, because they read and rewrite the
            // registration value first.
            Pref.clearpref();
            // The Google branch above signed out only the Google client, so this call also ends
            // the Firebase session in that case.
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(SettingsActivity.this, welcomeActivity.class);
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, so back cannot
            // return to the settings of the deleted account.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }catch (Exception e){
            if(loader_dialog!=null){
                loader_dialog.dismiss();
            }
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(SettingsActivity.this, welcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            Pref.clearpref();
            Log.d(Utils.TAG, getClass()+" : move_to_welcomeFragment Exception : "+e.getMessage());
        }

    }
    /**
     * Removes the current uid from bookmarkUserids in each "More on IF" article that holds it,
     * using the same find-index-then-update pattern. Every outcome continues with
     * removeMore_likeUserids.
     */
    private void removerMore_bookmarkUserids() {
        try{
            db.collection("Know it").document("More on IF").collection("More on IF").
                    whereArrayContains("bookmarkUserids",
                                FirebaseAuth.getInstance().getCurrentUser().getUid()).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        if (task.getResult() != null) {
                            if (task.getResult().getDocuments() != null  && !task.getResult().getDocuments().isEmpty()) {
                                for (DocumentSnapshot documentSnapshot : task.getResult().getDocuments()) {
                                    know_it_class knowItClass=documentSnapshot.toObject(know_it_class.class);
                                    if(knowItClass.getBookmarkUserids() != null && !knowItClass.getBookmarkUserids().isEmpty()){
                                        int position=0;
                                        for(int i=0;i<knowItClass.getBookmarkUserids().size();i++){
                                            if(knowItClass.getBookmarkUserids().get(i).equals(FirebaseAuth.getInstance().getCurrentUser().getUid())){
                                                position=i;
                                                break;
                                            }

                                        }
                                        knowItClass.getBookmarkUserids().remove(position);
                                        Log.d(Utils.TAG, "onComplete: knowItClass_yes"+knowItClass.getBookmarkUserids().size()+" "+documentSnapshot.getId()+"no");
                                        FirebaseFirestore.getInstance()
                                                .collection("Know it")
                                                .document("More on IF")
                                                .collection("More on IF")
                                                .document(documentSnapshot.getId())
                                                .update("bookmarkUserids",knowItClass.getBookmarkUserids());
                                    }
                                }
                                removeMore_likeUserids();
                            }else{
                                removeMore_likeUserids();
                            }

                        }else{
                            removeMore_likeUserids();
                        }
                    }else{
                        removeMore_likeUserids();
                    }

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    removeMore_likeUserids();
                }
            });
        }catch (Exception e){
            removeMore_likeUserids();
        }
    }
    /**
     * Removes the current uid from likeUserids in the "Started with IF" articles. Every outcome
     * continues with removerMore_bookmarkUserids.
     */
    private void removerStart_likeUserids() {
        try{
            db.collection("Know it").document("Started with IF").collection("Started with IF").
                    whereArrayContains("likeUserids",
                                FirebaseAuth.getInstance().getCurrentUser().getUid()).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        if (task.getResult() != null) {
                            if (task.getResult().getDocuments() != null  && !task.getResult().getDocuments().isEmpty()) {
                                for (DocumentSnapshot documentSnapshot : task.getResult().getDocuments()) {
                                    know_it_class knowItClass=documentSnapshot.toObject(know_it_class.class);
                                    if(knowItClass.getLikeUserids() != null && !knowItClass.getLikeUserids().isEmpty()){
                                        int position=0;
                                        for(int i=0;i<knowItClass.getLikeUserids().size();i++){
                                            if(knowItClass.getLikeUserids().get(i).equals(FirebaseAuth.getInstance().getCurrentUser().getUid())){
                                                position=i;
                                                break;
                                            }

                                        }
                                        knowItClass.getLikeUserids().remove(position);
                                        Log.d(Utils.TAG, "onComplete: knowItClass_yes"+knowItClass.getLikeUserids().size()+" "+documentSnapshot.getId()+"no");
                                        FirebaseFirestore.getInstance()
                                                .collection("Know it")
                                                .document("Started with IF")
                                                .collection("Started with IF")
                                                .document(documentSnapshot.getId())
                                                .update("likeUserids",knowItClass.getLikeUserids());
                                    }
                                }
                                removerMore_bookmarkUserids();
                            }else{
                                removerMore_bookmarkUserids();
                            }
                        }else{
                            removerMore_bookmarkUserids();
                        }
                    }else{
                        removerMore_bookmarkUserids();
                    }

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    removerMore_bookmarkUserids();
                }
            });
        }catch (Exception e){
            removerMore_bookmarkUserids();
        }
    }
    /**
     * Removes the current uid from bookmarkUserids in the "Started with IF" articles. Every
     * outcome continues with removerStart_likeUserids.
     */
    private void removerStart_bookmarkUserids() {
        try{
            db.collection("Know it").document("Started with IF").collection("Started with IF").
                    whereArrayContains("bookmarkUserids",
                                FirebaseAuth.getInstance().getCurrentUser().getUid()).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        if (task.getResult() != null) {
                            if (task.getResult().getDocuments() != null  && !task.getResult().getDocuments().isEmpty()) {
                                for (DocumentSnapshot documentSnapshot : task.getResult().getDocuments()) {
                                    know_it_class knowItClass=documentSnapshot.toObject(know_it_class.class);
                                    if(knowItClass.getBookmarkUserids() != null && !knowItClass.getBookmarkUserids().isEmpty()){
                                        int position=0;
                                        for(int i=0;i<knowItClass.getBookmarkUserids().size();i++){
                                            if(knowItClass.getBookmarkUserids().get(i).equals(FirebaseAuth.getInstance().getCurrentUser().getUid())){
                                                position=i;
                                                break;
                                            }

                                        }
                                        knowItClass.getBookmarkUserids().remove(position);
                                        Log.d(Utils.TAG, "onComplete: knowItClass_yes"+knowItClass.getBookmarkUserids().size()+" "+documentSnapshot.getId()+"no");
                                        FirebaseFirestore.getInstance()
                                                .collection("Know it")
                                                .document("Started with IF")
                                                .collection("Started with IF")
                                                .document(documentSnapshot.getId())
                                                .update("bookmarkUserids",knowItClass.getBookmarkUserids());
                                    }
                                }
                                removerStart_likeUserids();
                            }else{
                                removerStart_likeUserids();
                            }

                        }else{
                            removerStart_likeUserids();
                        }
                    }else{
                        removerStart_likeUserids();
                    }

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    removerStart_likeUserids();
                }
            });
        }catch (Exception e){
            removerStart_likeUserids();
        }
    }
    /**
     * Removes the current uid from likeUserids in the "Begginner" articles. Every outcome
     * continues with removerStart_bookmarkUserids.
     */
    private void removeBegginers() {
        try{
            db.collection("Know it").document("Begginner").collection("Begginner").
                    whereArrayContains("likeUserids",
                            FirebaseAuth.getInstance().getCurrentUser().getUid()).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        if (task.getResult() != null) {
                            if (task.getResult().getDocuments() != null  && !task.getResult().getDocuments().isEmpty()) {
                                for (DocumentSnapshot documentSnapshot : task.getResult().getDocuments()) {
                                    know_it_class knowItClass=documentSnapshot.toObject(know_it_class.class);
                                    if(knowItClass.getLikeUserids() != null && !knowItClass.getLikeUserids().isEmpty()){
                                        int position=0;
                                        for(int i=0;i<knowItClass.getLikeUserids().size();i++){
                                            if(knowItClass.getLikeUserids().get(i).equals(FirebaseAuth.getInstance().getCurrentUser().getUid())){
                                                position=i;
                                                break;
                                            }

                                        }
                                        knowItClass.getLikeUserids().remove(position);
                                        Log.d(Utils.TAG, "onComplete: knowItClass_yes"+knowItClass.getLikeUserids().size()+" "+documentSnapshot.getId()+"no");
                                        FirebaseFirestore.getInstance()
                                                .collection("Know it")
                                                .document("Begginner")
                                                .collection("Begginner")
                                                .document(documentSnapshot.getId())
                                                .update("likeUserids",knowItClass.getLikeUserids());
                                    }
                                }
                                removerStart_bookmarkUserids();
                            }else{
                                removerStart_bookmarkUserids();
                            }
                        }else{
                            removerStart_bookmarkUserids();
                        }
                    }else{
                        removerStart_bookmarkUserids();
                    }


                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    removerStart_bookmarkUserids();
                }
            });
        }catch (Exception e){
            removerStart_bookmarkUserids();
        }
    }
    /**
     * Removes the current uid from bookmarkUserids in the "Begginner" articles. This starts the
     * group of steps that clean the shared "Know it" documents, and every outcome continues with
     * removeBegginers.
     */
    private void removeBookMark() {
        try{
            db.collection("Know it").document("Begginner").
                    collection("Begginner").
                    whereArrayContains("bookmarkUserids",
                            FirebaseAuth.getInstance().getCurrentUser().getUid()).get().
                    addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        if (task.getResult() != null) {
                            if (task.getResult().getDocuments() != null  && !task.getResult().getDocuments().isEmpty()) {
                                for (DocumentSnapshot documentSnapshot : task.getResult().getDocuments()) {
                                    know_it_class knowItClass=documentSnapshot.toObject(know_it_class.class);
                                    if(knowItClass.getBookmarkUserids() != null && !knowItClass.getBookmarkUserids().isEmpty()){
                                        int position=0;
                                        for(int i=0;i<knowItClass.getBookmarkUserids().size();i++){
                                            if(knowItClass.getBookmarkUserids().get(i).equals(FirebaseAuth.getInstance().getCurrentUser().getUid())){
                                                position=i;
                                                break;
                                            }

                                        }
                                        knowItClass.getBookmarkUserids().remove(position);
                                        Log.d(Utils.TAG, "onComplete: knowItClass_yes"+knowItClass.getBookmarkUserids().size()+" "+documentSnapshot.getId()+"no");
                                        FirebaseFirestore.getInstance()
                                                .collection("Know it")
                                                .document("Begginner")
                                                .collection("Begginner")
                                                .document(documentSnapshot.getId())
                                                .update("bookmarkUserids",knowItClass.getBookmarkUserids());
                                    }
                                }
                                removeBegginers();
                            }else{
                                removeBegginers();
                            }
                        }else{
                            removeBegginers();
                        }
                    }else{
                        removeBegginers();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    removeBegginers();
                }
            });
        }catch (Exception e){
            removeBegginers();
        }

    }
    /**
     * Deletes the single Trophyachivement document that add_achive_trophylist writes.
     * removeBookMark runs whether the delete succeeds or fails.
     */
    private void remove_TrophyList() {
        try{
            db.collection("User_Data").document(mUser.getUid()).
                    collection("Trophyachivement").document("Trophyachivement").delete().
                    addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            removeBookMark();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    removeBookMark();
                }
            });
        }catch (Exception e){

        }
    }
    /**
     * Deletes the profile document User_Data/uid/User_Details/uid, the one update_firestoreDetail
     * writes the picture URL to. remove_TrophyList runs on success or failure.
     */
    private void remove_UserDetail() {
        try{
            db.collection("User_Data")
                    .document(mUser.getUid())
                    .collection("User_Details")
                    .document(mUser.getUid())
                    .delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    remove_TrophyList();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                    remove_TrophyList();
                }
            });
        }catch (Exception e){

        }

    }

    /**
     * Starts a delete for every document in the Trophy collection, then calls remove_UserDetail
     * without waiting for those deletes.
     */
    private void removeTrophy() {
        try{
            db.collection("User_Data").document(mUser.getUid()).collection("Trophy").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if(task.isSuccessful()){
                        if(task.getResult() != null){
                            if(task.getResult().getDocuments()!= null  && !task.getResult().getDocuments().isEmpty()){
                                for(DocumentSnapshot documentSnapshot:task.getResult().getDocuments()){
                                    db.collection("User_Data")
                                            .document(mUser.getUid())
                                            .collection("Trophy")
                                            .document(documentSnapshot.getId())
                                            .delete();
                                }
                                remove_UserDetail();
                            }else{
                                remove_UserDetail();
                            }
                        }else{
                            remove_UserDetail();
                        }
                    }else{
                        remove_UserDetail();
                    }


                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    remove_UserDetail();
                }
            });
        }catch (Exception e){

        }

    }
    /**
     * Starts a delete for every document in Reminders, then calls removeTrophy.
     */
    private void removeReminder() {
        try{
            db.collection("User_Data").document(mUser.getUid()).collection("Reminders").get().
                    addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if(task.isSuccessful()){
                        if(task.getResult() != null){
                            if(task.getResult().getDocuments()!= null  && !task.getResult().getDocuments().isEmpty()){
                                for(DocumentSnapshot documentSnapshot:task.getResult().getDocuments()){
                                    db.collection("User_Data")
                                            .document(mUser.getUid())
                                            .collection("Reminders")
                                            .document(documentSnapshot.getId())
                                            .delete();
                                }
                                removeTrophy();
                            }else{
                                removeTrophy();
                            }
                        }else{
                            removeTrophy();
                        }
                    }else{
                        removeTrophy();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    removeTrophy();
                }
            });
        }catch (Exception e){

        }
    }
    /**
     * Starts a delete for every document in ManualFast, then calls removeReminder.
     */
    private void removeManualFast() {
        try{
            db.collection("User_Data").document(mUser.getUid()).collection("ManualFast").get().
                    addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if(task.isSuccessful()){
                        if(task.getResult() != null){
                            if(task.getResult().getDocuments()!= null  && !task.getResult().getDocuments().isEmpty()){
                                for(DocumentSnapshot documentSnapshot:task.getResult().getDocuments()){
                                    db.collection("User_Data")
                                            .document(mUser.getUid())
                                            .collection("ManualFast")
                                            .document(documentSnapshot.getId())
                                            .delete();
                                }
                                removeReminder();
                            }else{
                                removeReminder();
                            }
                        }else{
                            removeReminder();
                        }
                    }else{
                        removeReminder();
                    }

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    removeReminder();
                }
            });
        }catch (Exception e){

        }
    }
    /**
     * Starts a delete for every document in the collection named "LogWeiths", then calls
     * removeManualFast.
     */
    private void removeLosweight() {
        try{
            db.collection("User_Data").document(mUser.getUid()).collection("LogWeiths").get().
                    addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if(task.isSuccessful()){
                        if(task.getResult() != null){
                            if(task.getResult().getDocuments()!= null  && !task.getResult().getDocuments().isEmpty()){
                                for(DocumentSnapshot documentSnapshot:task.getResult().getDocuments()){
                                    db.collection("User_Data")
                                            .document(mUser.getUid())
                                            .collection("LogWeiths")
                                            .document(documentSnapshot.getId())
                                            .delete();
                                }
                                removeManualFast();
                            }else{
                                removeManualFast();
                            }
                        }else{
                            removeManualFast();
                        }
                    }else{
                        removeManualFast();
                    }



                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    removeManualFast();
                }
            });
        }catch (Exception e){

        }
    }
    /**
     * Starts a delete for every FastTracker document, then calls removeLosweight. This includes
     * the document that Reduce_fastingCount may be updating at the same moment.
     */
    private void removeFastTraker() {
        try{
            db.collection("User_Data").document(mUser.getUid()).collection("FastTracker").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if(task.isSuccessful()){
                        if(task.getResult() != null){
                            if(task.getResult().getDocuments()!= null  && !task.getResult().getDocuments().isEmpty()){
                                for(DocumentSnapshot documentSnapshot:task.getResult().getDocuments()){
                                    db.collection("User_Data")
                                            .document(mUser.getUid())
                                            .collection("FastTracker")
                                            .document(documentSnapshot.getId())
                                            .delete();
                                }
                                removeLosweight();
                            }else{
                                removeLosweight();
                            }
                        }else{
                            removeLosweight();
                        }
                    }else{
                        removeLosweight();
                    }
                }

            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    removeLosweight();
                    Log.d(Utils.TAG, getClass()+": addOnFailureListener Exception :"+e.getMessage());
                }
            });
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": removeFastTraker Exception :"+e.getMessage());
        }
    }
    /**
     * First step of the delete chain, started from open_DeleteDialog. The order is
     * AlternateDayPlan, FastTracker, LogWeiths, ManualFast, Reminders, Trophy, User_Details,
     * Trophyachivement, then bookmarks and likes in Begginner, Started with IF and More on IF,
     * then Activity, and finally move_to_welcomeFragment.
     */
    private void removeAlternativeDayPlan() {
        try {
            db.collection("User_Data").document(mUser.getUid()).collection("AlternateDayPlan").get().
                    addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        if (task.getResult() != null) {
                            if (task.getResult().getDocuments() != null  && !task.getResult().getDocuments().isEmpty()) {
                                // Document deletes are started one by one without waiting, and the
                                // next step begins right away, so it may run before these finish.
                                for (DocumentSnapshot documentSnapshot : task.getResult().getDocuments()) {
                                    db.collection("User_Data")
                                            .document(mUser.getUid())
                                            .collection("AlternateDayPlan")
                                            .document(documentSnapshot.getId())
                                            .delete();
                                }
                                removeFastTraker();

                            } else {
                                removeFastTraker();
                            }
                        } else {
                            removeFastTraker();
                        }
                    } else {
                        removeFastTraker();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    removeFastTraker();
                }
            });

        } catch (Exception e) {

            Log.d(Utils.TAG, getClass() + " : removeAlternativeDayPlan : " + e.getMessage());
        }

    }

    /* initialization object,variable's*/
    private void initialization() {
        try{
            mApp = (App) getApplicationContext();
            context=this;
            db = FirebaseFirestore.getInstance();
            mAuth = FirebaseAuth.getInstance();
            // May be null when no Firebase user exists. Later uses of mUser.getUid() then throw
            // inside their try blocks.
            mUser = mAuth.getCurrentUser();
            Pref =new CustomSharedPreference(this);
            gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();

            googleSignInClient = GoogleSignIn.getClient(this,gso);

        }catch (Exception e){

        }
    }


    /**
     * Logs the provider id of the user's first provider entry, then asks Firebase to unlink the
     * provider given by getProviderId on the current user. The outcome is only logged, and no
     * preference or label changes.
     */
    private void unlinkGoogle_Account() {
        try{
            Log.d(Utils.TAG, "unlinkGoogle_Account provide id : "+ mAuth.getCurrentUser().getProviderData().get(0).getProviderId());
            mAuth.getCurrentUser().unlink(mAuth.getCurrentUser().getProviderId())
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                Log.d(Utils.TAG, "unlinkGoogle_Account successfully");
                            } else {
                                Log.d(Utils.TAG, "unlinkGoogle_Account Exception : "+task.getException().getMessage());
                            }
                        }
                    });
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+":unlinkGoogle_Account exception : :"+e.getMessage());
        }
    }
    /*           open signup bottom sheet             */
    private void open_signin_dialog() {
        try {
            //init lang
            Utils.convertLanguage(context);

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.fragment_signup_bottomsheet);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(lp);

            //  set Id
            TextView txt_close = dialog.findViewById(R.id.tv_close);
            TextView txt_continue = dialog.findViewById(R.id.tv_continue_without_registration);
            CardView card_google = dialog.findViewById(R.id.card_google);
            LoginButton btn_facebook = dialog.findViewById(R.id.login_button_facebook);
            TextView txt_term=dialog.findViewById(R.id.terms_button);
            TextView txt_privacy=dialog.findViewById(R.id.privacy_button);
            CardView card_facebook = dialog.findViewById(R.id.card_facebook);
            txt_continue.setVisibility(View.GONE);
            btn_facebook.setReadPermissions(Arrays.asList("email", "user_posts"));

            card_facebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Utils.isConnected(context)){
                        // Reuses an existing Facebook login when there is one, linking its token
                        // straight away. If there is none, it clicks the hidden LoginButton, whose
                        // listener below starts a fresh login. onError does nothing.
                        LoginManager.getInstance().retrieveLoginStatus(SettingsActivity.this, new LoginStatusCallback() {
                            @Override
                            public void onCompleted(AccessToken accessToken) {
                                handleFacebookAccessToken(accessToken);
                            }

                            @Override
                            public void onFailure() {
                                Log.d(Utils.TAG, "onFailure: ");
                                btn_facebook.performClick();

                            }

                            @Override
                            public void onError(Exception exception) {

                            }
                        });
                    }else{
                        dialog.dismiss();
                        Utils.open_noInternetDialog(context);
                    }

                }
            });
            // Created before the button listener registers callbacks on it. onActivityResult
            // forwards unmatched results here, so the login result reaches FacebookCallback.
            mCallbackManager = CallbackManager.Factory.create();
            btn_facebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if(Utils.isConnected(SettingsActivity.this)){
                        // Starts the login with the email permission and registers the callback on
                        // the same manager. onSuccess passes the token to
                        // handleFacebookAccessToken; cancel and error are only logged.
                        LoginManager.getInstance().logInWithReadPermissions(SettingsActivity.this, Arrays.asList("email"));
                        LoginManager.getInstance().registerCallback(
                                mCallbackManager, new FacebookCallback<LoginResult>() {

                                    @Override
                                    public void onSuccess(LoginResult loginResult) {
                                        Log.d(Utils.TAG, "facebook:onSuccess:" + loginResult);
                                        handleFacebookAccessToken(loginResult.getAccessToken());
                                    }

                                    @Override
                                    public void onCancel() {
                                        Log.d(Utils.TAG, "facebook:onCancel");

                                    }

                                    @Override
                                    public void onError(FacebookException error) {
                                        Log.d(Utils.TAG, "facebook:onError", error);
                                    }
                                });
                    }else{
                        Utils.open_noInternetDialog(SettingsActivity.this);
                    }

                }
            });

            txt_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            card_google.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog.dismiss();
                        if(Utils.isConnected(SettingsActivity.this)){
                            // The Google client is signed out before signIn, so the previously
                            // chosen account is cleared and a fresh choice is made.
                            googleSignInClient.signOut();
                            signIn();
                        }else{
                            Utils.open_noInternetDialog(SettingsActivity.this);
                        }

                    } catch (Exception e) {
                        Log.d(Utils.TAG, getClass() + " : dialog Exception : " + e.getMessage());
                    }

                }
            });
            txt_term.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        dialog.dismiss();
                        if(Utils.isConnected(context)){
                            // The terms and privacy links here open open_terms_privacy as a bottom
                            // dialog, not the fragment that the settings rows use.
                            open_terms_privacy("0");
                        }else{
                            Utils.open_noInternetDialog(context);
                        }
                    }catch (Exception e){

                    }
                }
            });
            txt_privacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        dialog.dismiss();
                        if(Utils.isConnected(context)){
                            open_terms_privacy("1");
                        }else{
                            Utils.open_noInternetDialog(context);
                        }
                    }catch (Exception e){

                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Starts the Graph profile request and the Firebase link together. The link does not wait for
     * getUserProfile to store the email.
     */
    private void handleFacebookAccessToken(AccessToken token) {
        try {
            getUserProfile(token);
            AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
            linkCredential(credential);
        } catch (Exception e) {

        }
    }
    /**
     * Asks the Graph API for first_name, last_name, email and id, but stores only email in the
     * preferences. If the response has no email, getString throws JSONException and the stack
     * trace is printed.
     */
    private void getUserProfile(AccessToken currentAccessToken) {
        try {

            GraphRequest request = GraphRequest.newMeRequest(
                    currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            Log.d("TAG", object.toString());
                            try {
                                String Email = object.getString("email");
                                Log.d(Utils.TAG, getClass()+": get email addresss : "+Email);
                                Pref.setkeyvalue("email",Email);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    });
            Bundle parameters = new Bundle();
            parameters.putString("fields", "first_name,last_name,email,id");
            request.setParameters(parameters);
            request.executeAsync();
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass()+" : getUserProfile Exception : "+e.getMessage());

        }

    }

    /*        show unit dialog       */
    private void open_unit_dialog() {
        try {
           //init lang
            Utils.convertLanguage(context);

            final Dialog unit_dialog = new Dialog(this);
            unit_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            unit_dialog.setCancelable(true);
            unit_dialog.setContentView(R.layout.layout_unit_change);
            unit_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            unit_dialog.setCanceledOnTouchOutside(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(unit_dialog.getWindow().getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.DialogAnimation;
            unit_dialog.getWindow().setAttributes(lp);

            //  set Id
            layout_unit_change = unit_dialog.findViewById(R.id.layout_unit_change);
            tv_kg_cm = unit_dialog.findViewById(R.id.tv_kg_cm);
            tv_lbs_ft_inch = unit_dialog.findViewById(R.id.tv_lbs_ft_inch);
            RelativeLayout layout_main = unit_dialog.findViewById(R.id.rl_main);

            // Only the exact value "Lbs" highlights the imperial option. Any other value
            // highlights metric, which matches the test setAllUserData uses.
            if (Pref.getWeightUnit().equals("Lbs")) {
                tv_lbs_ft_inch.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tv_kg_cm.setTextColor(ContextCompat.getColor(this, R.color.mblack));
            } else {
                tv_kg_cm.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tv_lbs_ft_inch.setTextColor(ContextCompat.getColor(this, R.color.mblack));
            }
            setAllUserData();
            layout_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unit_dialog.dismiss();
                }
            });

            tv_kg_cm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Weight and height units are switched together, so the stored pair is always
                    // Kg with Cm or Lbs with Ft.
                    Pref.setWeightUnit("Kg");
                    Pref.setHeightUnit("Cm");
                    setAllUserData();
                    unit_dialog.dismiss();

                }
            });

            tv_lbs_ft_inch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Pref.setWeightUnit("Lbs");
                    Pref.setHeightUnit("Ft");
                    setAllUserData();
                    unit_dialog.dismiss();
                }
            });

            unit_dialog.show();
        } catch (Exception e) {
            Log.d(Utils.TAG, "open_unit_dialog : Exception :" + e.getMessage());

        }


    }

    /*      find Id from xml file     */
    private void findViews() {
        layout_name = findViewById(R.id.layout_name);
        layout_gender = findViewById(R.id.layout_gender);
        layout_age = findViewById(R.id.layout_age);
        layout_height = findViewById(R.id.layout_height);
        layout_weight = findViewById(R.id.layout_weight);
        layout_goal_weight = findViewById(R.id.layout_goal_weight);
        layout_unit = findViewById(R.id.layout_unit);
        layout_rate_us = findViewById(R.id.layout_rate_us);
        layout_share_with_friends = findViewById(R.id.layout_share_with_friends);
        layout_feedback = findViewById(R.id.layout_feedback);
        layout_term_of_use = findViewById(R.id.layout_term_of_use);
        layout_privacy_policy = findViewById(R.id.layout_privacy_policy);
        layout_register = findViewById(R.id.layout_register);
        layout_reset_account = findViewById(R.id.layout_reset_account);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_gender = findViewById(R.id.tv_user_gender);
        tv_user_Age = findViewById(R.id.tv_user_Age);
        tv_user_height = findViewById(R.id.tv_user_height);
        tv_user_weight = findViewById(R.id.tv_user_weight);
        tv_user_goal_weight = findViewById(R.id.tv_user_goal_weight);
        tv_unit = findViewById(R.id.tv_unit);
        scrollView = findViewById(R.id.scrollView);
        layout_fragment_load=findViewById( R.id.layout_fragment_load);
        layout_main =findViewById(R.id.layout_main);
        txt_registerlabel=findViewById(R.id.txt_registerlabel);
        layout_fitness=findViewById(R.id.layout_fitness);
        layout_version=findViewById(R.id.layout_version);
        layout_premium_terms=findViewById(R.id.layout_premium_terms);
        txt_version=findViewById(R.id.txt_version);
        tv_step=findViewById(R.id.tv_step);
        layout_english=findViewById(R.id.layout_english);
        layout_german=findViewById(R.id.layout_german);
        layout_spanish=findViewById(R.id.layout_spanish);
        layout_french=findViewById(R.id.layout_french);
        iv_selected_english=findViewById(R.id.iv_selected_english);
        iv_selected_french=findViewById(R.id.iv_selected_french);
        iv_selected_german=findViewById(R.id.iv_selected_german);
        iv_selected_spanish=findViewById(R.id.iv_selected_spanish);
        iv_buddy=findViewById(R.id.iv_buddy);
        sw_stages=findViewById(R.id.sw_stages);
    }

    @Override
    protected void onResume() {
        // Returning to the screen hides the keyboard, refreshes steps for premium users, and
        // restores the list if an editor fragment was showing.
        super.onResume();
        Utils.hideKeyBoard(this);
        if(Utils.isPremium(context)){
            get_updated_step();
        }if (scrollView.getVisibility() == View.GONE) {
            showHideScrollView(0);
        }
    }
    /**
     * The editor fragments are not on the back stack, so back first returns to the list and leaves
     * the activity only when the list is already visible.
     */
    @Override
    public void onBackPressed() {
        if (scrollView.getVisibility() == View.GONE) {
            showHideScrollView(0);

        } else {
            super.onBackPressed();
        }
    }
    // signin on google
    private void signIn() {
        // Starts the Google account picker. The result comes back to onActivityResult under
        // RC_SIGN_IN.
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Routes results by request code. RC_SIGN_IN links a Google account, RC_SIGN_IN_Fit connects
     * Google Fit, and all other codes go to the Facebook callback manager when it exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Objects.requireNonNull(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
            handleSignInResult(result);
        }

        else if(requestCode==RC_SIGN_IN_Fit){
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, and the
                // catch then stores googleFit as "false".
                GoogleSignInAccount account = task.getResult(ApiException.class);
                requestOAuthPermission();
                Pref.setkeyvalue("googleFit","true");
                // Fitbit keeps priority when it is already connected. Google Fit becomes the
                // active source only when the fitbit flag is not "true", and it is read at once
                // only for premium users.
                if(!Pref.getkeyvalue("fitbit").equals("true")){

                  Pref.setkeyvalue("fitnessvalue","G");
                    if(Utils.isPremium(context)){
                        googlefitStpes(false);
                    }


                }


            } catch (ApiException e) {
                Pref.setkeyvalue("googleFit","false");
            }
        }
        else {
            if (mCallbackManager != null) {
                mCallbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }

    }
    /*           handling sign in result          */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            // Signed in successfully
            GoogleSignInAccount acct = result.getSignInAccount();
            idToken = Objects.requireNonNull(acct).getIdToken();
            Gname = acct.getDisplayName();
            Gemail = acct.getEmail();
            Pref.setkeyvalue("email",Gemail);

            AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
            linkCredential(credential);
        } else {
            Log.e(Utils.TAG, "Login Unsuccessful. " + result);
        }
    }

    /**
     * Attaches the credential to the current Firebase user instead of signing in fresh, so the
     * uid, and with it the User_Data/uid data, stays the same. If there is no current user,
     * nothing happens.
     */
    private void linkCredential(AuthCredential credential) {
        if(FirebaseAuth.getInstance().getCurrentUser()!=null){
            FirebaseAuth.getInstance().getCurrentUser().linkWithCredential(credential)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // Sign in success, update UI with the signed-in user's information
                                Pref.setkeyvalue("registration", FacebookAuthProvider.PROVIDER_ID.equals(credential.getProvider()) ? "fromFacebook" : "fromGoogle");
                                txt_registerlabel.setText(getString(R.string.logout));
                                // After a successful link, RetrieveFeedTask runs with the stored
                                // email when Utils.check_null_string accepts it.
                                if (Utils.check_null_string(Pref.getkeyvalue("email"))) {
                                    String email[] = {Pref.getkeyvalue("email")};
                                    RetrieveFeedTask task1 = new RetrieveFeedTask();
                                    task1.execute(email);
                                }
                            } else {
                                // If sign in fails, display a message to the user.
                                Toast.makeText(context, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                                txt_registerlabel.setText(getString(R.string.str_register));
                                Log.d(Utils.TAG, "signInWithCredential Exception :" + Objects.requireNonNull(task.getException()).getMessage());
                                task.getException().printStackTrace();
                            }
                        }
                    });
        }
    }
    /*           set Data In Components         */
    private void setAllUserData() {
        tv_user_name.setText(Pref.getUsername());
        if(Pref.getGender().equals("Male")){
            tv_user_gender.setText(getResources().getString(R.string.str_male));
        }
        if(Pref.getGender().equals("Female")){
            tv_user_gender.setText(getResources().getString(R.string.str_female));
        }

        tv_user_Age.setText(Pref.getAge() + " " + getString(R.string.str_years));
        if (Pref.getWeightUnit().equals("Lbs")) {
            // Values are parsed with Utils.convert_input_string and printed to two decimals. For
            // example, a stored weight of "70.5" shows as "70.50" followed by the unit label.
            // String.format uses the default locale, so the decimal separator follows it.
            String heightFeet = String.format("%.2f", Utils.convert_input_string(Pref.getHeightFtIn())) + " " + getString(R.string.str_ftinch);
            tv_user_height.setText(heightFeet);

            String heightLbs = String.format("%.2f", Utils.convert_input_string(Pref.getWeightLbs())) + " " + getString(R.string.str_lbs_sec);
            tv_user_weight.setText(heightLbs);

            String heightGoalLbs = String.format("%.2f", Utils.convert_input_string(Pref.getGoalWeightLbs())) + " " + getString(R.string.str_lbs_sec);
            tv_user_goal_weight.setText(heightGoalLbs);

            tv_unit.setText(getString(R.string.str_lbs_ftinch));
        } else {
            String heightCm = String.format("%.2f", Utils.convert_input_string(Pref.getHeightCm())) + " " + getString(R.string.str_cm_sec);
            tv_user_height.setText(heightCm);

            String heightKg = String.format("%.2f", Utils.convert_input_string(Pref.getWeightKg())) + " " + getString(R.string.str_kg_sec);
            tv_user_weight.setText(heightKg);

            String heighGoalKg = String.format("%.2f", Utils.convert_input_string(Pref.getGoalWeightKg())) + " " + getString(R.string.str_kg_sec);
            tv_user_goal_weight.setText(heighGoalKg);

            tv_unit.setText(getString(R.string.str_kg_cm));
        }

    }

    /*         to change fragment class          */
    public void change_fragment(Fragment mFragment) {
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt("keytype", 1);
        mFragment.setArguments(bundle);
        mFragmentTransaction.replace(R.id.main_lay_frame, mFragment);
        // Committed without addToBackStack, so onBackPressed and showHideScrollView handle going
        // back.
        mFragmentTransaction.commit();
    }

    /*          to show and hide scrollview          */
    public void showHideScrollView(int where) {
        setAllUserData();
        if (where == 0) {
            scrollView.setVisibility(View.VISIBLE);
            layout_main.setVisibility(View.VISIBLE);
            layout_fragment_load.setVisibility(View.GONE);
            Utils.hideKeyBoard(this);
        } else {
            scrollView.setVisibility(View.GONE);
            layout_main.setVisibility(View.GONE);
            layout_fragment_load.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Full-screen transparent blocking dialog. Touching outside does not close it, and the key
     * listener returns true for the back key on both key-down and key-up, so only code can dismiss
     * it.
     */
    private void loader(){
        loader_dialog=new Dialog(this);
        loader_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loader_dialog.setContentView(R.layout.loader);
        loader_dialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(loader_dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        loader_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loader_dialog.show();
        loader_dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
    /**
     * Same blocking dialog as loader, kept in a separate field so logout and language changes can
     * dismiss it through dissmis_logout_dialog without touching the deletion loader.
     */
    private void loader_logout(){
        loader_logout_dialog= new Dialog(SettingsActivity.this);
        loader_logout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loader_logout_dialog.setContentView(R.layout.loader);
        loader_logout_dialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(loader_logout_dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        loader_logout_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loader_logout_dialog.show();
        loader_logout_dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
    /* open share dialog*/
    public void open_shareDialog(Context context) {
        try {

            if(Utils.isConnected(context)){
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse("https://links.example?apn=com.rennerel.fastingapp&link=https://links.example/N8fh"))
                        .setDomainUriPrefix("https://links.example")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                        .setIosParameters(new DynamicLink.IosParameters.Builder("com.maximaapp.fasting").build())
                        .buildShortDynamicLink()
                        .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                if(task.isSuccessful()){
                                    if(task.getResult() != null ){
                                        ShortDynamicLink shortLink = task.getResult();
                                        Uri deep_link = shortLink.getShortLink();
                                        String message="";

                                        message = "Fasting App - Intermittent Fasting Tracker & Timer" + "\n\n" + deep_link.toString();


                                        Intent intent = new Intent(Intent.ACTION_SEND);
                                        intent.setType("text/plain");
                                        intent.putExtra(Intent.EXTRA_TEXT, message);
                                        SettingsActivity.this.startActivity(Intent.createChooser(intent, "Share link using"));
                                    }
                                }else{
                                    Log.d(Utils.TAG, "onComplete: short DynamicLink unsuccessful :" +task.getException().getMessage());
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(Utils.TAG, "createDynamikLink OnFailureListener :"+e.getMessage());
                    }
                });

            }else{
                Utils.open_noInternetDialog(context);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": open_shareDialog Exception : " + e.getMessage());
        }
    }



    /* show delete alert dialog*/
    public void open_DeleteDialog(Context context) {
        try {
            //init lang
            Utils.convertLanguage(context);
            final Dialog deleteDialog = new Dialog(context);
            deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            deleteDialog.setContentView(R.layout.dialog_delete);
            deleteDialog.setCanceledOnTouchOutside(true);
            Objects.requireNonNull(deleteDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

            TextView txt_ok = deleteDialog.findViewById(R.id.txt_ok);
            TextView txt_cancel = deleteDialog.findViewById(R.id.txt_cancel);
            txt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();

                    try{
                        Utils.analytics(context,"settings_delete_Account");
                        // The fast cleanup and mail-list removal run only when
                        // Utils.check_null_string accepts the stored email. The chain below starts
                        // either way.
                        if(Utils.check_null_string(Pref.getkeyvalue("email"))){
                            String email=Pref.getkeyvalue("email");
                            Log.d(Utils.TAG, getClass()+"Check email :"+email);
                            if(Pref.getintkeyvalue("start_end_fast_tag")==1){
                                // Must be set before the call, because Reduce_fastingCount's
                                // callbacks read it later, when they reach setLogoutPreference.
                                deleting_account=true;
                                Reduce_fastingCount();
                            }


                            // Runs alongside the delete chain, and its outcome is only logged.
                            delete_sendGrid(email);
                        }else{
                            Log.d(Utils.TAG, getClass()+"Check email : else" );
                        }
                    }catch (Exception e){
                        Log.d(Utils.TAG, getClass()+"Check email : else" );
                    }
                    // Reduce_fastingCount and this chain run at the same time, and the chain's
                    // last step navigates away whatever the fast update does.
                    loader();
                    removeAlternativeDayPlan();

                }
            });

            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();

                }
            });

            deleteDialog.show();

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": open_DeleteDialog Exception : " + e.getMessage());

        }

    }

    /**
     * Asks the mail list API for a contact matching the stored email on one fixed list. If one is
     * found, the first result's id is passed to delete_ids. An empty result array makes
     * getJSONObject(0) throw, id stays empty, and nothing is deleted.
     */
    public void delete_sendGrid(String email) {
        try {
            // quotes are doubled so the address cannot break out of the string literal
            String safeEmail = email == null ? null : email.replace("'", "''");
            // For example, an email of a'b@host becomes a''b@host, and the query reads email LIKE
            // 'a''b@host%' AND CONTAINS(list_ids, '<the fixed list id>'). The trailing % matches
            // any address that starts with the stored email.
            String str_Query = "email LIKE '" + safeEmail + "%'" + " AND " + "CONTAINS(list_ids" + ", " + "'" + "e121ab40-d632-4f87-8b8b-c985990e7ad7" + "'" + ")";

            JsonObject jsonObj = new JsonObject();

            jsonObj.addProperty("query", str_Query);
            RetrofitClient_sendgrid.getInstance().getApi()
                    .getSendGridMailId(jsonObj)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.body() != null) {
                                String result = response.body().toString();
                                String id = "";
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                    id = jsonObject1.getString("id");
                                } catch (Exception e) {}
                                if (Utils.check_null_string(id)) {
                                    delete_ids(id);
                                }
                            } else {
                                Log.d(Utils.TAG, "RetrieveFeedTask get id : null");
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d(Utils.TAG, "onFailure: "+t.getMessage());
                        }
                    });

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : delete_sendGrid Ex :" + e.getMessage());
        }
    }

    /**
     * Sends the delete request for one contact id. Both the response and any failure are only
     * logged.
     */
    private void delete_ids(String id) {
        try {
            Log.d(Utils.TAG, "call delete_ids " + id);

            RetrofitClient_sendgrid.getInstance().getApi()
                    .getSendGridMailId_delete(id)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            String result=response.body() != null ? response.body().toString() : null;
                            Log.d(Utils.TAG, "delete_ids resonse : "+result);
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d(Utils.TAG, "delete_ids onFailure: "+t.getMessage());
                        }
                    });
        } catch (Exception e) {
            Log.d(Utils.TAG, "delete_ids onFailure Exception : "+e.getMessage());
        }
    }

    /**
     * Shows the bundled privacy page for "1" or the terms page for "0" in a bottom dialog. Any
     * other type leaves the label and the WebView as the layout defines them.
     */
    private void open_terms_privacy(String type) {
        try {
            //init lang
            Utils.convertLanguage(context);
            final Dialog terms_and_privacy_dialog = new Dialog(this);
            terms_and_privacy_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            terms_and_privacy_dialog.setCancelable(true);
            terms_and_privacy_dialog.setContentView(R.layout.termsprivacy_fragment);
            terms_and_privacy_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            terms_and_privacy_dialog.setCanceledOnTouchOutside(true);


            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(terms_and_privacy_dialog.getWindow().getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            terms_and_privacy_dialog.getWindow().setAttributes(lp);


            //  set id's
            TextView txt_label = terms_and_privacy_dialog.findViewById(R.id.txt_label);
            TextView txt_close = terms_and_privacy_dialog.findViewById(R.id.txt_close);
            WebView web_data = terms_and_privacy_dialog.findViewById(R.id.web_data);
            if (type.equals("1")) {
                txt_label.setText(getString(R.string.privacy));

                web_data.loadUrl("file:///android_asset/privacy.html");
            } else if (type.equals("0")) {
                txt_label.setText(getString(R.string.terms_of_use));

                web_data.loadUrl("file:///android_asset/terms.html");
            }

            txt_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    terms_and_privacy_dialog.dismiss();
                }
            });


            terms_and_privacy_dialog.show();
        }catch (Exception e){}
    }

    /**
     * Ends the running fast in two dependent writes. First, IsFastOn is set to false on the
     * FastTracker document named by current_fast_id. Only after that succeeds is the shared
     * TotalOnGoingFast counter read and, when it has a "fast" field, decremented on the server.
     */
    private void Reduce_fastingCount() {

        try{

                // current_fast_id names the FastTracker document of the running fast, as reset to
                // empty by setLogoutPreference. Its IsFastOn is set to false first.
                FirebaseFirestore.getInstance()
                        .collection("User_Data")
                        .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection("FastTracker")
                        .document(Pref.getkeyvalue("current_fast_id"))
                        .update("IsFastOn",false).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if(task.isSuccessful()){
                            FirebaseFirestore.getInstance()
                                    .collection("TotalFasting")
                                    .document("TotalOnGoingFast")
                                    .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                    if(task.isSuccessful()){
                                        if(task.getResult() != null){
                                            // The counter is decremented only when the document
                                            // has a "fast" field. Every path from this read onward
                                            // dismisses the logout loader and calls
                                            // setLogoutPreference, whether it succeeds or fails.
                                            if(task.getResult().get("fast") != null){
                                                // The server applies the decrement to the "fast"
                                                // field itself, so decrements made at the same time
                                                // are all kept.
                                                FirebaseFirestore.getInstance()
                                                        .collection("TotalFasting")
                                                        .document("TotalOnGoingFast")
                                                        .update("fast", FieldValue.increment(-1))
                                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                            @Override
                                                            public void onComplete(@NonNull Task<Void> task) {
                                                                dissmis_logout_dialog();
                                                                setLogoutPreference();

                                                            }
                                                        }).addOnFailureListener(new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {
                                                        dissmis_logout_dialog();
                                                        setLogoutPreference();}
                                                });
                                            }else{
                                                dissmis_logout_dialog();
                                                setLogoutPreference();
                                            }
                                        }else{
                                            dissmis_logout_dialog();
                                            setLogoutPreference();
                                        }
                                    }else{dissmis_logout_dialog();
                                        setLogoutPreference();}
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    dissmis_logout_dialog();
                                    setLogoutPreference();}
                            });

                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // When the IsFastOn write fails, this path dismisses the loader and logs
                        // the error, and does not call setLogoutPreference.
                        dissmis_logout_dialog();
                        Log.d(Utils.TAG, getClass()+": OnFailureListener Exception : "+e.getMessage());

                    }
                });
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": Reduce_fastingCount Exception : "+e.getMessage());
            dissmis_logout_dialog();
            setLogoutPreference();

        }

    }
    /**
     * Checks for null because the delete flow can call Reduce_fastingCount, and so this method,
     * without loader_logout having ever created the dialog.
     */
    public void dissmis_logout_dialog(){
        try {
            if(loader_logout_dialog !=null){
                loader_logout_dialog.dismiss();
            }
        }catch (Exception e){}
    }
    /**
     * Lets a premium user connect or disconnect Fitbit and Google Fit, and choose the source of
     * the step count when both are connected. The prefs "fitbit" and "googleFit" hold "true" or
     * "false", and "fitnessvalue" holds "F" or "G" for the active source.
     */
    public void open_fitness_tracker_dialog(Context context) {
        try {
            //init lang
            Utils.convertLanguage(context);
            Dialog fitness_tracker = new Dialog(context);
            fitness_tracker.requestWindowFeature(Window.FEATURE_NO_TITLE);
            fitness_tracker.setCancelable(true);
            fitness_tracker.setContentView(R.layout.dialog_step);
            fitness_tracker.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            fitness_tracker.setCanceledOnTouchOutside(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(fitness_tracker.getWindow().getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            fitness_tracker.getWindow().setAttributes(lp);



            // set id's
            txt_step_value = fitness_tracker.findViewById(R.id.txt_step_value);
            TextView txt_step_icon = fitness_tracker.findViewById(R.id.txt_step_icon);
            TextView txt_fitbit_chk = fitness_tracker.findViewById(R.id.txt_fitbit_chk);
            TextView txt_googlefit_chk = fitness_tracker.findViewById(R.id.txt_googlefit_chk);


            RelativeLayout rl_fitbit_sel= fitness_tracker.findViewById(R.id.rl_fitbit_sel);
            RelativeLayout rl_googlefit_sel= fitness_tracker.findViewById(R.id.rl_googlefit_sel);
            RelativeLayout rl_step= fitness_tracker.findViewById(R.id.rl_step);
            LinearLayout ll_choice_option= fitness_tracker.findViewById(R.id.ll_choice_option);
            ImageView iv_fitbit_chk= fitness_tracker.findViewById(R.id.iv_fitbit_chk);
            ImageView iv_googlefit_chk= fitness_tracker.findViewById(R.id.iv_googlefit_chk);



            String decodedEmoji = Utils.addEmoji(0x1F3C3);
            txt_step_icon.setText(decodedEmoji);

            SwitchButton sw_fitbit = fitness_tracker.findViewById(R.id.sw_fitbit);
            SwitchButton sw_googlefit = fitness_tracker.findViewById(R.id.sw_googlefit);

            // The two blocks run in order, and the Fitbit block overrides the step row and source
            // chooser set by the first. They end up visible only when both flags are "true"; for
            // example, googleFit "true" with fitbit "false" hides them. Values that are neither
            // string leave the layout defaults.
            if(Pref.getkeyvalue("googleFit").equals("false")){
                sw_googlefit.setChecked(false);
                rl_step.setVisibility(View.GONE);
                ll_choice_option.setVisibility(View.GONE);
            }else if(Pref.getkeyvalue("googleFit").equals("true")){
                sw_googlefit.setChecked(true);
                if(Pref.getkeyvalue("fitbit").equals("true")){
                    rl_step.setVisibility(View.VISIBLE);
                    ll_choice_option.setVisibility(View.VISIBLE);
                }else{
                    rl_step.setVisibility(View.GONE);
                    ll_choice_option.setVisibility(View.GONE);
                }

            }

            if(Pref.getkeyvalue("fitbit").equals("false")){
                sw_fitbit.setChecked(false);
                rl_step.setVisibility(View.GONE);
                ll_choice_option.setVisibility(View.GONE);
            }else if(Pref.getkeyvalue("fitbit").equals("true")){
                sw_fitbit.setChecked(true);
                if(Pref.getkeyvalue("googleFit").equals("true")){
                    rl_step.setVisibility(View.VISIBLE);
                    ll_choice_option.setVisibility(View.VISIBLE);
                }else{
                    rl_step.setVisibility(View.GONE);
                    ll_choice_option.setVisibility(View.GONE);
                }

            }


            // Highlights the active source and shows the cached step count, but only when that
            // source's flag is "true".
            if(Pref.getkeyvalue("fitnessvalue").equals("F")){
                if(Pref.getkeyvalue("fitbit").equals("true")){
                    txt_step_value.setText(String.valueOf(Pref.getintkeyvalue("steps")));
                    txt_fitbit_chk.setTextColor(ContextCompat.getColor(context,R.color.color_step));
                    txt_googlefit_chk.setTextColor(ContextCompat.getColor(context, R.color.black));
                    iv_fitbit_chk.setVisibility(View.VISIBLE);
                    iv_googlefit_chk.setVisibility(View.GONE);
                }
            }else if(Pref.getkeyvalue("fitnessvalue").equals("G")){
                if(Pref.getkeyvalue("googleFit").equals("true")){
                    txt_step_value.setText(String.valueOf(Pref.getintkeyvalue("steps")));
                    txt_googlefit_chk.setTextColor(ContextCompat.getColor(context,R.color.color_step));
                    txt_fitbit_chk.setTextColor(ContextCompat.getColor(context, R.color.black));
                    iv_googlefit_chk.setVisibility(View.VISIBLE);
                    iv_fitbit_chk.setVisibility(View.GONE);
                }

            }


            // These listeners are attached after setChecked above, so restoring the saved states
            // does not trigger a connection or disconnection.
            sw_fitbit.setOnCheckedChangeListener((view, isChecked) -> {

                try {
                    if (isChecked) {

                        if(Utils.isConnected(context)){
                            // Turning Fitbit on opens the Fitbit activity and closes this dialog,
                            // so it reopens with fresh state next time.
                            Intent intent=new Intent(context, Fitbit.class);
                            context.startActivity(intent);
                            fitness_tracker.dismiss();

                        }else{
                            Utils.open_noInternetDialog(context);
                        }



                    } else {

                        // Turning Fitbit off logs out of Fitbit and hides the chooser. Google Fit
                        // becomes the source if it is connected; otherwise the stored and shown
                        // step count are reset to 0.
                        Pref.setkeyvalue("fitbit","false");
                        AuthenticationManager.logout(SettingsActivity.this);
                        rl_step.setVisibility(View.GONE);
                        ll_choice_option.setVisibility(View.GONE);

                        if(Pref.getkeyvalue("googleFit").equals("true")){
                            Pref.setkeyvalue("fitnessvalue","G");
                            googlefitStpes(true);
                            txt_googlefit_chk.setTextColor(ContextCompat.getColor(context,R.color.color_step));
                            txt_fitbit_chk.setTextColor(ContextCompat.getColor(context, R.color.black));
                            iv_googlefit_chk.setVisibility(View.VISIBLE);
                            iv_fitbit_chk.setVisibility(View.GONE);
                        }else{
                            Pref.setintkeyvalue("steps", 0);
                            tv_step.setText("0"+" "+context.getResources().getString(R.string.str_Step));
                        }
                    }
                } catch (Exception e) {
                    Log.d(Utils.TAG, getClass()+" : fitbit switch button exception : "+e.getMessage());

                }
            });


            // Turning on starts the Fit sign-in unless Google Fit is already connected for a
            // signed-in account. Turning off signs out through mApiClient,
            // and the callback clears the flag and falls back to Fitbit.
            sw_googlefit.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked) {

                    if(Utils.isConnected(context)){
                        try {

                            GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(context);
                            // Sign-in starts only when there is no Google account or Google Fit is
                            // not marked connected. Otherwise the switch just stays on, because
                            // the connection already exists.
                            if (acct == null || !Pref.getkeyvalue("googleFit").equals("true")) {
                                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                                startActivityForResult(signInIntent, RC_SIGN_IN_Fit);
                                fitness_tracker.dismiss();
                            }

                        } catch (Exception e) {
                            Log.d(Utils.TAG, getClass() + " : googlefit switch button exception : " + e.getMessage());

                        }}else{
                        Utils.open_noInternetDialog(context);
                    }

                } else {
                    GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(context);
                    if (acct != null) {
                        // The UI and preference changes wait for the sign-out result. Fitbit then
                        // becomes the source if it is connected; otherwise steps are reset to 0.
                        Auth.GoogleSignInApi.signOut(mApiClient).setResultCallback(
                                new ResultCallback<Status>() {
                                    @Override
                                    public void onResult(Status status) {
                                        Pref.setkeyvalue("googleFit","false");
                                        rl_step.setVisibility(View.GONE);
                                        ll_choice_option.setVisibility(View.GONE);
                                        if(Pref.getkeyvalue("fitbit").equals("true")){

                                            Pref.setkeyvalue("fitnessvalue","F");
                                            get_fitbit_steps(true);
                                            txt_fitbit_chk.setTextColor(ContextCompat.getColor(context,R.color.color_step));
                                            txt_googlefit_chk.setTextColor(ContextCompat.getColor(context, R.color.black));
                                            iv_fitbit_chk.setVisibility(View.VISIBLE);
                                            iv_googlefit_chk.setVisibility(View.GONE);
                                        }else{
                                            Pref.setintkeyvalue("steps", 0);
                                            tv_step.setText("0"+" "+context.getResources().getString(R.string.str_Step));
                                        }
                                    }
                                });
                    }
                }
            });

            // Manual source choice. It switches to Fitbit and reads its steps into the dialog only
            // if Fitbit is connected; otherwise it shows a toast asking the user to connect.
            rl_fitbit_sel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Pref.getkeyvalue("fitbit").equals("true")){

                        Pref.setkeyvalue("fitnessvalue","F");
                        get_fitbit_steps(true);
                        txt_fitbit_chk.setTextColor(ContextCompat.getColor(context,R.color.color_step));
                        txt_googlefit_chk.setTextColor(ContextCompat.getColor(context, R.color.black));
                        iv_fitbit_chk.setVisibility(View.VISIBLE);
                        iv_googlefit_chk.setVisibility(View.GONE);
                    }else{
                        Toast.makeText(context,getString(R.string.str_connect_fitbit),Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Same as the Fitbit row, for Google Fit: it switches the source and reads today's
            // steps into the dialog, or shows a toast if Google Fit is not connected.
            rl_googlefit_sel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Pref.getkeyvalue("googleFit").equals("true")){
                        Pref.setkeyvalue("fitnessvalue","G");
                        googlefitStpes(true);
                        txt_googlefit_chk.setTextColor(ContextCompat.getColor(context,R.color.color_step));
                        txt_fitbit_chk.setTextColor(ContextCompat.getColor(context, R.color.black));
                        iv_googlefit_chk.setVisibility(View.VISIBLE);
                        iv_fitbit_chk.setVisibility(View.GONE);
                    }else{
                        Toast.makeText(context,getString(R.string.str_connect_google_fit),Toast.LENGTH_SHORT).show();
                    }
                }
            });

            fitness_tracker.show();

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": open_fitness_tracker_dialog Exception : " + e.getMessage());

        }

    }

    /**
     * Builds the Fitness API client and the Google sign-in client used by the Google Fit switch.
     * If a Google account is already signed in without step read access, it asks for that access
     * under request code 501.
     */
    private void setGoogle_account() {
        try {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            mApiClient = new GoogleApiClient.Builder(context)
                    .addApi(Fitness.HISTORY_API)
                    .addApi(Fitness.SESSIONS_API)
                    .addApi(Fitness.RECORDING_API)
                    .addApi(Fitness.GOALS_API)
                    .addConnectionCallbacks(SettingsActivity.this)
                    .build();

            mGoogleSignInClient = GoogleSignIn.getClient(context, gso);

            if(GoogleSignIn.getLastSignedInAccount(context)!=null){
                FitnessOptions fitnessOptions= FitnessOptions.builder().addDataType(DataType.TYPE_STEP_COUNT_DELTA,FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA,FitnessOptions.ACCESS_READ)
                        .build();

                if(!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(context),fitnessOptions)){
                    GoogleSignIn.requestPermissions(SettingsActivity.this,GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,GoogleSignIn.getLastSignedInAccount(context),fitnessOptions);
                }
            }




        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": setGoogle_account Exception : "+e.getMessage());
        }
    }

    /**
     * Unregisters this activity as a sensor listener, and disconnects the client when the
     * removal succeeds or when the removal cannot be made on this client.
     */
    @Override
    public void onStop(){
        super.onStop();
        try {
            // Unregisters this activity as a sensor listener. If mApiClient is null, the call
            // throws, and the catch's null check skips the disconnect.
            Fitness.SensorsApi.remove(mApiClient, SettingsActivity.this).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    if (status.isSuccess()) {
                        mApiClient.disconnect();
                    }
                }
            });
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+" : onStop exception: "+e.getMessage());
            if (mApiClient != null) {
                mApiClient.disconnect();
            }
        }

    }
    /**
     * Called when the Fitbit loader finishes. The fetched total always replaces the stored one,
     * but Firestore is written only when the count rose. For example, stored 1200 and fetched 3450
     * writes; stored 5000 and fetched 800 only overwrites the preference.
     */
    @Override
    public void onLoadFinished(Loader<ResourceLoaderResult<DailyActivitySummary>> loader, ResourceLoaderResult<DailyActivitySummary> data) {
        try {
            if (data.isSuccessful()) {
                int fetch_data=data.getResult().getSummary().getSteps();
                int save_div=Pref.getintkeyvalue("steps");

                Pref.setintkeyvalue("steps",fetch_data);
                if(save_div<fetch_data){
                    setData_firebase();
                }
                tv_step.setText(fetch_data+" "+context.getResources().getString(R.string.str_Step));
                if (fitbit_flag) {
                    if (txt_step_value != null) {
                        txt_step_value.setText(String.valueOf(data.getResult().getSummary().getSteps()));

                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Loads the Fitbit summary for the day saved on App by setData, reformatted with Locale.US. If
     * that date cannot be parsed, it falls back to today.
     */
    @Override
    public Loader<ResourceLoaderResult<DailyActivitySummary>> onCreateLoader(int id, Bundle args) {
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat f1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String str = "";
        try {
            mApp = (App) getApplicationContext();
            str = String.valueOf(f1.format(Objects.requireNonNull(myFormat.parse(mApp.getDate_is()))));
            Date date = f1.parse(str);
            return ActivityService.getDailyActivitySummaryLoader(Objects.requireNonNull(this), date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ActivityService.getDailyActivitySummaryLoader(Objects.requireNonNull(this), new Date());
    }

    @Override
    public void onLoaderReset(Loader<ResourceLoaderResult<DailyActivitySummary>> loader) {

    }
    /**
     * Replaces mApiClient with a client that carries only the Google sign-in API, and connects it.
     * super.onStart is called last, after the client is built.
     */
    @Override
    public void onStart() {
        try {
            final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();

            mApiClient = new GoogleApiClient.Builder(context)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            mApiClient.connect();
        }catch (Exception e){Log.d(Utils.TAG, getClass()+" : start exception: "+e.getMessage());}
        super.onStart();
    }

    /**
     * When a Fitness client connects, looks for raw cumulative step sources and registers a sensor
     * listener on each one found.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        ResultCallback<DataSourcesResult> dataSourcesResultCallback;
        dataSourcesResultCallback = new ResultCallback<DataSourcesResult>() {
            @Override
            public void onResult(DataSourcesResult dataSourcesResult) {
                for (com.google.android.gms.fitness.data.DataSource dataSource : dataSourcesResult.getDataSources()) {
                    if (DataType.TYPE_STEP_COUNT_CUMULATIVE.equals(dataSource.getDataType())) {
                        registerFitnessDataListener(dataSource, DataType.TYPE_STEP_COUNT_CUMULATIVE);
                    }
                }
            }
        };

        DataSourcesRequest dataSourceRequest = new DataSourcesRequest.Builder()
                .setDataTypes(DataType.AGGREGATE_CALORIES_EXPENDED)
                .setDataTypes(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                .setDataSourceTypes(com.google.android.gms.fitness.data.DataSource.TYPE_RAW)
                .build();

        Fitness.SensorsApi.findDataSources(mApiClient, dataSourceRequest).setResultCallback(dataSourcesResultCallback);
    }
    /**
     * Subscribes this activity to the given source, sampled every 3 seconds. Readings arrive in
     * onDataPoint, and the add result is not acted on.
     */
    private void registerFitnessDataListener(com.google.android.gms.fitness.data.DataSource dataSource, DataType dataType) {
        SensorRequest request = new SensorRequest.Builder()
                .setDataSource(dataSource) // Optional but recommended for custom data sets.
                .setDataType(dataType) // Can't be omitted.
                .setSamplingRate(3, TimeUnit.SECONDS)
                .build();

        Fitness.SensorsApi.add(mApiClient, request, this)
                .setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        status.isSuccess();
                    }
                });
    }
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
    @Override
    public void onDataPoint(DataPoint dataPoint) {
    }
    /**
     * Asks the last signed-in Google account for the Fit scopes returned by
     * getFitnessSignInOptions, under REQUEST_OAUTH_REQUEST_CODE.
     */
    private void requestOAuthPermission() {
        FitnessOptions fitnessOptions = getFitnessSignInOptions();
        GoogleSignIn.requestPermissions(this, REQUEST_OAUTH_REQUEST_CODE, GoogleSignIn.getLastSignedInAccount(context), fitnessOptions);
    }
    private FitnessOptions getFitnessSignInOptions() {
        // Write access for activity segments and speed, and read access for step counts and
        // distance deltas.
        FitnessOptions fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_SPEED, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_DISTANCE_DELTA,FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA,FitnessOptions.ACCESS_READ)
                .build();
        return fitnessOptions;
    }
    /**
     * Reads today's aggregated step total from Google Fit history. It fails immediately with
     * NullPointerException when no Google account is signed in, because of requireNonNull. When
     * flag is true, the dialog's number is updated too.
     */
    public Task<DataReadResponse> googlefitStpes(boolean flag){
        DataReadRequest readRequest = dataReadRequest();

        GoogleFitSteps=0;
        return  Fitness.getHistoryClient(
                        Objects.requireNonNull(this),
                        Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(Objects.requireNonNull(this))))
                .readData(readRequest)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {

                    @Override
                    public void onSuccess(DataReadResponse response) {
                        // the step total of today is the first data point of the first bucket
                        if(response.getBuckets() !=null){
                            if(!response.getBuckets().isEmpty()){
                                List<Bucket> buckets=response.getBuckets();
                                if(buckets !=null && !buckets.isEmpty()){

                                    // Only the first day bucket, its first data set and that set's
                                    // first data point are read. Each field of that point is
                                    // parsed, and the last one parsed sets the stored count.
                                    List<DataSet> list_dataset=buckets.get(0).getDataSets();
                                    if(list_dataset !=null && !list_dataset.isEmpty()){
                                        GoogleFitSteps=0;
                                        if(list_dataset.get(0).getDataPoints() !=null && !list_dataset.get(0).getDataPoints().isEmpty()){
                                            if(list_dataset.get(0).getDataPoints().get(0).getDataType() !=null){
                                                if(list_dataset.get(0).getDataPoints().get(0).getDataType().getFields() !=null && !list_dataset.get(0).getDataPoints().get(0).getDataType().getFields().isEmpty()){
                                                    for (Field field : list_dataset.get(0).getDataPoints().get(0).getDataType().getFields()) {
                                                        Log.d(Utils.TAG, "\tField: " + field.getName() +
                                                                " Value: " + list_dataset.get(0).getDataPoints().get(0).getValue(field));

                                                        // Example: a value of 4321 becomes 4321.0 here and
                                                        // then the int 4321. If the stored count was 4000,
                                                        // it is saved and setData_firebase runs; if it was
                                                        // 5000, only the preference changes.
                                                        GoogleFitSteps=Utils.convert_input_string(list_dataset.get(0).getDataPoints().get(0).getValue(field).toString());
                                                        int fetch_data=(int) GoogleFitSteps;
                                                        int save_div=Pref.getintkeyvalue("steps");
                                                        Pref.setintkeyvalue("steps",fetch_data);

                                                        if(save_div<fetch_data){
                                                            setData_firebase();

                                                        }
                                                        tv_step.setText(fetch_data+" "+context.getResources().getString(R.string.str_Step));
                                                        if(flag){
                                                            if(txt_step_value !=null){
                                                                txt_step_value.setText(String.valueOf(fetch_data));
                                                            }
                                                        }

                                                    }
                                                }
                                            }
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

                    }
                });
    }

    /**
     * The request covers local midnight up to now, as one day bucket, with server queries enabled.
     * At exactly midnight start equals end; setting HOUR_OF_DAY to -1 on the lenient Calendar then
     * moves start to 23:00 of the day before.
     */
    private DataReadRequest dataReadRequest() {
        Calendar calendar = Calendar.getInstance();
        long endTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        if (endTime == startTime) {
            calendar.set(Calendar.HOUR_OF_DAY, -1);
            startTime = calendar.getTimeInMillis();

        }
        return new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .enableServerQueries()
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
    }
   /**
    * Records whether the dialog should be updated, then restarts loader 3 for premium users.
    * restartLoader drops earlier results for that id, and forceLoad makes it fetch now.
    */
   private void get_fitbit_steps(boolean flag_fitbit){
        try {
            fitbit_flag=flag_fitbit;

            if(Utils.isPremium(context)){
                Objects.requireNonNull(this).getLoaderManager().restartLoader(3, null, SettingsActivity.this).forceLoad();
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass()+": get_fitbit_steps Exception : "+e.getMessage());

        }
    }
    /**
     * Writes today's steps, the stored water value and the current time to User_Data/uid/Activity
     * under today's date. set replaces that day's document with these three fields.
     */
    private void setData_firebase() {
        try{

           firebase_string = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
           if(!firebase_string.equals("") && firebase_string !=null){

               int steps=Pref.getintkeyvalue("steps");
               double waterTap=Utils.convert_input_string(Pref.getkeyvalue("Watertap"));

               Map save_noInternet_data=new HashMap();
               save_noInternet_data.put("date",new Date());
               save_noInternet_data.put("steps",steps);
               save_noInternet_data.put("water",waterTap);

               db.collection("User_Data")
                       .document(mUser.getUid())
                       .collection("Activity")
                       .document(firebase_string)
                       .set(save_noInternet_data).addOnCompleteListener(new OnCompleteListener<Void>() {
                   @Override
                   public void onComplete(@NonNull Task<Void> task) {

                   }
               }).addOnFailureListener(new OnFailureListener() {
                   @Override
                   public void onFailure(@NonNull Exception e) {

                       Log.d(Utils.TAG, getClass()+": setData_firebase Exception : "+e.getMessage());
                   }
               });
           }else{
               SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                firebase_string = formatter.format(new Date());
               setData_firebase();
           }
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": setData_firebase Exception : "+e.getMessage());
        }

    }
    /**
     * Compresses the bitmap as JPEG at quality 50 and returns the bytes that uploadImage sends.
     */
    public byte[] getImageByteData(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byte[] byteArray = stream.toByteArray();
        return byteArray;
    }
    /*          select image pick             */

    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Receives the picked image. It is loaded as a bitmap and passed through
                // Utils.modifyOrientation; if that throws, the exception is printed and the
                // original bitmap is used instead.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Uri imageUri = result.getData().getData();
                    Bitmap bitmap=null;
                    Bitmap originalBitmap=null;
                    try {
                        originalBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(),imageUri);
                        try{

                            bitmap=Utils.modifyOrientation(this,originalBitmap,result.getData());
                        }catch (Exception e){
                            try{
                                e.printStackTrace();
                            }catch (Exception e1){

                            }
                        }
                    }catch (Exception e){

                    }
                    // fall back to the unrotated image when the orientation fix gives nothing
                    if (bitmap != null){
                        originalBitmap = bitmap;
                    }
                    // The view shows the new picture at once, before the upload finishes. Both
                    // listener methods return false, so Glide handles the load and any failure in
                    // its usual way.
                    if (originalBitmap != null){
                        ((RequestBuilder)Glide.with(context).load(originalBitmap).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {


                                return false;
                            }
                        }).into(iv_buddy);
                        byte[] bytes = getImageByteData(originalBitmap);
                        uploadImage(bytes);
                    }

                }
            });
    /**
     * Uploads the compressed picture to Firebase Storage, then fetches its download URL. On
     * success the URL is saved in preferences and on the profile document; on failure a toast asks
     * the user to try again.
     */
    public  void uploadImage(byte[] bytes){
        if(Utils.isConnected(context)){
            try{
                storage = FirebaseStorage.getInstance();
                storageReference = storage.getReference();
                // The object path depends only on the uid, so each new picture replaces the
                // previous one.
                final StorageReference ref = storageReference.child("profile_pic/"+mUser.getUid());
                UploadTask uploadTask =ref.putBytes(bytes);
                uploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.d(Utils.TAG, "onComplete:addOnFailureListener "+e.getMessage());
                            }
                        }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {}
                        }).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                            @Override
                            public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                                // Passes the upload failure on as an exception, so the completion
                                // listener below sees an unsuccessful task instead of a download
                                // URL.
                                if (!task.isSuccessful()) {
                                    throw task.getException();
                                }
                                // Continue with the task to get the download URL.
                                return ref.getDownloadUrl();
                            }
                        }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                            @Override
                            public void onComplete(@NonNull Task<Uri> task) {
                                if (task.isSuccessful()) {
                                    String imageUrl = task.getResult().toString();
                                   // setData reads this key on the next visit to load the picture.
                                   Pref.setkeyvalue("profile_pic",imageUrl);
                                    update_firestoreDetail(imageUrl);

                                } else {
                                    Log.d(Utils.TAG, "onComplete:addOnCompleteListener "+ task.getException().getMessage());
                                    Toast.makeText(context, "Please try again..", Toast.LENGTH_SHORT).show();

                                }
                            }
                        });

            } catch (Exception e) {
                Log.d(Utils.TAG, "uploadImage: Exception :" + e.getMessage());
            }
        }else{
            Utils.open_noInternetDialog(context);
        }

    }

    /**
     * Updates only the profilePic field of the user's profile document. A Firestore update fails
     * when the document does not exist, and here both the result and any failure are ignored.
     */
    private void update_firestoreDetail(String imageUrl) {
        try {
            FirebaseUser mUser = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
            if (mUser != null) {
                String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
                if (uid != null) {
                    Map<String, Object> save_user_details = new HashMap<>();
                    save_user_details.put("profilePic", imageUrl);


                    com.google.firebase.firestore.FirebaseFirestore.getInstance()
                            .collection("User_Data")
                            .document(uid)
                            .collection("User_Details")
                            .document(uid)
                            .update(save_user_details).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {}
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });
                }

            }

        } catch (Exception e) {

            Log.d(Utils.TAG, getClass()+" : update_firestoreDetail Exception :"+e.getMessage());

        }
    }
}
