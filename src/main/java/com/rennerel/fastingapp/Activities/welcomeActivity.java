/*
 * Runs the welcome screen: an auto-scrolling four-page intro carousel with page dots, a live count
 * of people fasting, and sign-up through Google, Facebook or anonymous Firebase login. onCreate
 * must call initilization, findViews and setData in that order, because setData needs the context,
 * Pref and db from the first and the views and carousel lists from the second. Google and
 * anonymous sign-up then start MainOnBoradingActivity, and Facebook does so once Firebase reports
 * a current user. Both providers' results return through onActivityResult, which sends the Google
 * request code to handleSignInResult and every other code to the Facebook callback manager. On
 * each resume a stored "isLogin" of "true" redirects to maindashboard; otherwise the onboarding
 * answers are reset.
 */
package com.rennerel.fastingapp.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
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
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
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
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.Loader.please_wait_loader;
import com.rennerel.fastingapp.OnBoarding.MainOnBoradingActivity;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Retrofit.RetrofitClient;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds state shared between the click handlers, the async sign-in callbacks and the carousel
 * timer, so most fields are written in one callback and read in another.
 */
public class welcomeActivity extends AppCompatActivity {
    /**
     * Firestore handle used only by get_LiveFastingPeople for its two chained document reads.
     */
    private FirebaseFirestore db;
    private TextView tv_ob_title,tv_ob_body,tv_sign_up_with_google,tv_other_option;
    private RelativeLayout rl_livePeople,rl_sign_up_with_google;
    private LinearLayout ll_other_option;
    private TextView tv_fasting_users;
    /**
     * Used for the Google credential sign-in, while mAuth serves the Facebook path; both come from
     * FirebaseAuth.getInstance().
     */
    private FirebaseAuth firebaseAuth;
    private CallbackManager mCallbackManager;
    private TextView tv_close,tv_google,tv_facebook,tv_continue_without_registration;
    private LoginButton login_button_facebook;
    private TextView terms_button, privacy_button;
    private CustomSharedPreference Pref;
    private FirebaseAuth mAuth;
    private Context context;
    private ViewPagerAdapter viewPagerAdapter;
    private Timer timer;
    /**
     * The carousel's first advance fires 200 ms after scheduling, and then one fires every
     * PERIOD_MS, 2500 ms.
     */
    private final long DELAY_MS = 200;
    private final long PERIOD_MS = 2500;
    /**
     * Filled asynchronously by the Google result and the Facebook profile callback; the Facebook
     * path also writes the name and email into Pref.
     */
    private String first_name, last_name, email, id, image_url,Gname,Gemail;
    private CardView card_google;
    /**
     * final_people is the displayed total, the "fast" value plus LivePeople; if "fast" is missing
     * it keeps its earlier value, which is 0 on the first run.
     */
    int LivePeople = 0,final_people = 0;
    private please_wait_loader pleaseWaitLoader;

    /**
     * Request code for the Google picker; onActivityResult hands any other code to
     * mCallbackManager.
     */
    private static final int RC_SIGN_IN = 1;
    private GoogleSignInClient googleSignInClient;
    private String idToken;
    /**
     * The application object holds this activity so that handleFacebookAccessToken can scope its
     * Firebase listener to it.
     */
    private App mApp;
    private String TAG = Utils.TAG;
    private ViewPager viewPager;
    /**
     * Index of the next page the auto-scroll shows; only the timer's Runnable changes it, and it
     * wraps from 4 back to 0.
     */
    private int currentPage = 0;
    /**
     * These three lists are parallel, so image, title and body for a page share one index;
     * findViews fills four entries in each.
     */
    private ArrayList<Integer> imageArrayList = new ArrayList<>();
    private ArrayList<String> tv_ob_titleArrayList = new ArrayList<>();
    private ArrayList<String> tv_ob_contentArrayList = new ArrayList<>();
    private List<String> scopes = new ArrayList<>();
    private App app;

    public welcomeActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Utils.convertLanguage runs before setContentView, so whatever locale it applies is in
        // place when the layout inflates.
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.fragment_welcome_fragment);
        // initilization must come first: findViews and setData both depend on the context and Pref
        // it sets.
        initilization();
        findViews();
        setData();
        Utils.set_statusBarColor(this, R.color.colorPrimary);
    }
    /**
     * Wires up every sign-up entry point and starts the carousel and the live-count request; the
     * try block means one failing step skips all later wiring.
     */
    private void setData() {
        try {
            //FireBase Analytics initilization
            Utils.analytics(context,"ob_start");
            // Must follow findViews, because the adapter reads the view pager and the three filled
            // lists.
            SetViewpagerWithTimer();
            mAuth = FirebaseAuth.getInstance();
            // Starts the network request for the live counter; its answer arrives later on the
            // Retrofit callback.
            check_tag();
            firebaseAuth = FirebaseAuth.getInstance();
            // Configure Google Sign In
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
            // Both Google buttons, the one on the screen and the one in the options dialog, share
            // this client.
            googleSignInClient = GoogleSignIn.getClient(this, gso);
            rl_sign_up_with_google.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (Utils.isConnected(welcomeActivity.this)) {
                            Utils.analytics(context,"signup_google");
                            // Clears the previously chosen Google account so the picker is shown
                            // again instead of reusing the last one.
                            googleSignInClient.signOut();
                            signIn();
                        } else {
                            Utils.open_noInternetDialog(welcomeActivity.this);
                        }
                    }catch (Exception e){
                        Log.d(TAG, getClass() + " : tv_sign_up_with_google "+" Exception : " + e.getMessage());
                    }
                }
            });

            // Initialize Facebook Login button
            mCallbackManager = CallbackManager.Factory.create();
            mApp = (App) getApplicationContext();
            // Registers this activity on the application object; handleFacebookAccessToken reads
            // it back as the owner of its Firebase listener.
            mApp.setActivity(welcomeActivity.this);
            // Builds a fresh bottom-sheet dialog on every click, so the view fields assigned below
            // always point at the latest dialog.
            ll_other_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Logging out of Facebook first means the next Facebook attempt does not
                        // silently reuse an old session.
                        LoginManager.getInstance().logOut();
                        Utils.convertLanguage(welcomeActivity.this);
                    }catch (Exception e){

                    }
                    final Dialog dialog = new Dialog(welcomeActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.fragment_signup_bottomsheet);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCanceledOnTouchOutside(true);
                    // Copies the window's current attributes, then makes the dialog full width,
                    // content height, pinned to the bottom and animated with DialogAnimation.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.gravity = Gravity.BOTTOM;
                    lp.windowAnimations = R.style.DialogAnimation;
                    dialog.getWindow().setAttributes(lp);
                    tv_close = dialog.findViewById(R.id.tv_close);
                    tv_continue_without_registration = dialog.findViewById(R.id.tv_continue_without_registration);
                    card_google = dialog.findViewById(R.id.card_google);
                    login_button_facebook = dialog.findViewById(R.id.login_button_facebook);
                    terms_button = dialog.findViewById(R.id.terms_button);
                    privacy_button = dialog.findViewById(R.id.privacy_button);
                    CardView tv_facebook = dialog.findViewById(R.id.card_facebook);
                    // Tries to reuse an earlier Facebook login: a retrieved token goes straight to
                    // handleFacebookAccessToken, and a failure falls back to a click on the real
                    // login button.
                    tv_facebook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Utils.isConnected(welcomeActivity.this)) {
                                LoginManager.getInstance().retrieveLoginStatus(welcomeActivity.this, new LoginStatusCallback() {
                                    @Override
                                    public void onCompleted(AccessToken accessToken) {
                                        // User was previously logged in, can log them in directly here.
                                        handleFacebookAccessToken(accessToken);
                                    }

                                    @Override
                                    public void onFailure() {
                                        Log.d(TAG, "onFailure: ");
                                        // The simulated click runs the login button's listener
                                        // below, which registers the result callback and dismisses
                                        // the dialog.
                                        login_button_facebook.performClick();
                                    }

                                    @Override
                                    public void onError(Exception exception) {
                                        // No access token could be retrieved for the user
                                    }
                                });
                            } else {
                                dialog.dismiss();
                                Utils.open_noInternetDialog(welcomeActivity.this);
                            }
                        }
                    });
                    // These permissions are requested when the login button starts the Facebook
                    // flow.
                    login_button_facebook.setPermissions(Arrays.asList("email", "user_posts"));
                    login_button_facebook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d(TAG, "onClick: login_button_facebook : ");
                            LoginManager.getInstance().logOut();
                            dialog.dismiss();
                            if (Utils.isConnected(welcomeActivity.this)) {
                                Utils.analytics(context,"signup_fb");
                                // The Facebook result reaches this callback only through
                                // mCallbackManager.onActivityResult, which onActivityResult calls
                                // for non-Google request codes.
                                LoginManager.getInstance().registerCallback(mCallbackManager,
                                        new FacebookCallback<LoginResult>() {
                                            @Override
                                            public void onSuccess(LoginResult loginResult) {
                                                Log.d(Utils.TAG, "facebook:onSuccess");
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
                                Utils.open_noInternetDialog(welcomeActivity.this);
                            }
                        }
                    });
                    // Records the anonymous path and an empty email, starts the anonymous Firebase
                    // sign-in, and opens onboarding at once without waiting for the sign-in
                    // result.
                    tv_continue_without_registration.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isConnected(welcomeActivity.this)) {
                                Utils.analytics(context,"signup_anonymous");
                                // The "registration" value records which sign-up path was taken;
                                // the Google and Facebook paths write their own values.
                                Pref.setkeyvalue("registration","fromContinueWithoutRegistration");
                                Pref.setkeyvalue("email","");
                                create_anonymous_login();
                                Intent intent = new Intent(welcomeActivity.this, MainOnBoradingActivity.class);
                                startActivity(intent);
                            } else {
                                dialog.dismiss();
                                Utils.open_noInternetDialog(welcomeActivity.this);
                            }
                        }
                    });
                    tv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // Same flow as the screen's own Google button, except that the dialog is
                    // dismissed before the picker opens.
                    card_google.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                dialog.dismiss();
                                if (Utils.isConnected(welcomeActivity.this)) {
                                    Utils.analytics(context,"signup_google");
                                    googleSignInClient.signOut();
                                    signIn();
                                } else {
                                    Utils.open_noInternetDialog(welcomeActivity.this);
                                }
                            }catch (Exception e){
                                Log.d(TAG, getClass() + " : dialog Exception : " + e.getMessage());

                            }
                        }
                    });
                    terms_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                dialog.dismiss();
                                if (Utils.isConnected(welcomeActivity.this.context)) {
                                    // "0" selects the terms page in open_terms_privacy and "1"
                                    // selects the privacy page.
                                    open_terms_privacy("0");
                                } else {
                                    Utils.open_noInternetDialog(welcomeActivity.this.context);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    privacy_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                dialog.dismiss();
                                if (Utils.isConnected(welcomeActivity.this.context)) {
                                    open_terms_privacy("1");
                                } else {
                                    Utils.open_noInternetDialog(welcomeActivity.this.context);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                    dialog.show();
                }
            });

        }catch (Exception e){
            Log.d(TAG,"setData : dialog Exception : " + e.getMessage());
        }

    }
    /**
     * Shows a bottom dialog with a WebView that loads a bundled HTML asset: "1" gives privacy, "0"
     * gives terms, and any other value leaves the label and page as the layout defines them.
     */
    private void open_terms_privacy(String types) {
        try {
            Utils.convertLanguage(this);
            final Dialog dialog = new Dialog(welcomeActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.termsprivacy_fragment);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(lp);
            // first get the buttons reference
            TextView txt_label = dialog.findViewById(R.id.txt_label);
            TextView txt_close = dialog.findViewById(R.id.txt_close);
            WebView web_data = dialog.findViewById(R.id.web_data);
            if(types.equals("1")){
                txt_label.setText(R.string.privacy);
                web_data.loadUrl("file:///android_asset/privacy.html");
            }else if(types.equals("0")){
                txt_label.setText(R.string.terms_of_use);
                web_data.loadUrl("file:///android_asset/terms.html");
            }
            txt_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        } catch (Exception e) {

        }
    }
    /**
     * Starts an anonymous Firebase sign-in and only logs its outcome; the caller has already moved
     * on to onboarding.
     */
    private void create_anonymous_login() {
        try {
            Log.d(TAG, "create_anonymous_login: ");
            FirebaseAuth.getInstance().signInAnonymously()
                    .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                        @Override
                        public void onSuccess(AuthResult authResult) {
                            // Reads the user back from the shared FirebaseAuth instance, which
                            // holds the newly signed-in anonymous user at this point.
                            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                            Log.d(TAG, "Anonymous login successfully done : " + user.getUid());

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception exception) {
                            Log.d(TAG, "Anonymous onFailure: " + exception.getMessage());

                        }
                    });
        } catch (Exception e) {
        }
    }
    /**
     * Sets the context, Firestore handle and preference wrapper that later methods read; a failure
     * here is swallowed and leaves them null.
     */
    private void initilization() {
        try {
            context = welcomeActivity.this;
            db = FirebaseFirestore.getInstance();
            Pref = new CustomSharedPreference(welcomeActivity.this);
        }catch (Exception e){

        }
    }
    /**
     * Fetches app settings over Retrofit: "fastingCounter" decides whether the live count is
     * loaded, and "forceUpdate" is stored in Pref for later reads.
     */
    public void check_tag() {
        try {
            if (Utils.isConnected(context)) {
                RetrofitClient.getInstance()
                        .getApi()
                        .Fasting_android()
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                try {
                                    if (response.body() != null) {
                                        // The Gson JsonObject is turned into text and parsed again
                                        // as an org.json object, so has and getString can be used
                                        // on it.
                                        String ResponseRes = response.body().toString();
                                        JSONObject jsonObject = new JSONObject(ResponseRes);
                                        if (jsonObject.has("fastingCounter")) {
                                            String fastingCounter = jsonObject.getString("fastingCounter");
                                            // The counter string is passed as-is;
                                            // get_LiveFastingPeople loads counts only when it
                                            // equals "1".
                                            get_LiveFastingPeople(fastingCounter);
                                        }
                                        if (jsonObject.has("forceUpdate")) {
                                            String forceUpdate = jsonObject.getString("forceUpdate");
                                            Pref.setkeyvalue("forceUpdate",forceUpdate);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onFailure(Call<JsonObject> call, Throwable t) {

                            }
                        });
            } else {
                Utils.open_noInternetDialog(context);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "App: Exception e :" + e.getMessage());
        }
    }
    /**
     * Loads and shows the live fasting count only when tagCount is "1"; every other value, no
     * connection, or any exception hides rl_livePeople.
     */
    private void get_LiveFastingPeople(String tagCount) {
        try {
            if (tagCount.equals("1")) {
                if (Utils.isConnected(context)) {
                    // The two reads are chained: the "fast" value from the first document is read
                    // before the second read starts, so the sum below sees both.
                    db.collection("TotalFasting").document("TotalOnGoingFast").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task1) {
                            if (task1 != null) {
                                try {
                                    // If the read failed, getResult throws, the catch swallows it,
                                    // and only the failure listener below changes visibility.
                                    if (task1 != null && task1.getResult().get("fast") != null) {
                                        final_people = Integer.parseInt(String.valueOf(task1.getResult().get("fast")));
                                    }
                                    db.collection("Taging").document("Taging").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                        @Override
                                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                            if (task != null) {
                                                try {
                                                    // For example, "fast" = 120 and "FastingPeople" = 30
                                                    // give final_people = 150, which numberFormat
                                                    // renders with 0 decimals; a total of 0 hides the
                                                    // row.
                                                    LivePeople = Integer.parseInt(String.valueOf(task.getResult().get("FastingPeople")));
                                                    final_people = final_people + LivePeople;
                                                    if (final_people != 0) {
                                                        rl_livePeople.setVisibility(View.VISIBLE);
                                                        // The integer goes through string and double
                                                        // conversion only so Utils.numberFormat can format
                                                        // it.
                                                        double usercount = Utils.convert_input_string(String.valueOf(final_people));
                                                        String user = Utils.numberFormat(usercount,0);
                                                        tv_fasting_users.setText(user);
                                                    } else {
                                                        rl_livePeople.setVisibility(View.GONE);
                                                    }
                                                } catch (Exception e) {

                                                }

                                            }
                                        }
                                    }).addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            rl_livePeople.setVisibility(View.GONE);
                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            rl_livePeople.setVisibility(View.GONE);
                        }
                    });
                } else {
                    rl_livePeople.setVisibility(View.GONE);
                    Utils.open_noInternetDialog(context);
                }

            } else {
                rl_livePeople.setVisibility(View.GONE);
            }
        }catch (Exception e){
            rl_livePeople.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        // Runs check_login on every resume, so returning to this screen either jumps to the
        // dashboard or resets the onboarding answers.
        super.onResume();
        check_login();
        try {
            App app = (App) getApplicationContext();
            app.onCreate();

        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so it no longer posts page changes for a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    /**
     * Sends a logged-in user to maindashboard, forwarding this intent's extras and finishing this
     * screen so Back does not return to it; the stored value must be exactly "true".
     */
    private void check_login() {
        try {
            if (Pref != null) {
                // If getkeyvalue returned null, equals would throw here, and the catch only logs
                // it, so neither branch runs.
                if (Pref.getkeyvalue("isLogin").equals("true")) {
                    Intent intent = new Intent(this, maindashboard.class);
                    intent.putExtras(getIntent());
                    startActivity(intent);
                    finish();
                } else {
                    set_onBoardingPreference();
                }
            } else {
                set_onBoardingPreference();
            }
        } catch (Exception e) {
            Log.d(TAG, getClass() + " : check_login : " + e.getMessage());
        }
    }
    /**
     * Looks up the screen's views and fills the carousel lists; the four entries per list must
     * stay in step with the wrap at 4 and the four dots in bottomProgressDots.
     */
    private void findViews() {
        try {
            viewPager = findViewById(R.id.viewPager);
            tv_ob_title = findViewById(R.id.tv_ob_title);
            tv_ob_body = findViewById(R.id.tv_ob_body);
            tv_sign_up_with_google = findViewById(R.id.tv_sign_up_with_google);
            tv_other_option = findViewById(R.id.tv_other_option);
            ll_other_option = findViewById(R.id.ll_other_option);
            rl_livePeople = findViewById(R.id.rl_livePeople);
            tv_fasting_users = findViewById(R.id.tv_fasting_users);
            rl_sign_up_with_google = findViewById(R.id.rl_sign_up_with_google);
            imageArrayList.add(R.drawable.ic_welcome1);
            imageArrayList.add(R.drawable.ic_welcome2);
            imageArrayList.add(R.drawable.ic_welcome3);
            imageArrayList.add(R.drawable.ic_welcome4);
            tv_ob_titleArrayList.add(getString(R.string.your_goal));
            tv_ob_titleArrayList.add(getString(R.string.fasting_prayer));
            tv_ob_titleArrayList.add(getString(R.string.got_this));
            tv_ob_titleArrayList.add(getString(R.string.repeat));
            tv_ob_contentArrayList.add(getString(R.string.first_description));
            tv_ob_contentArrayList.add(getString(R.string.sec_description));
            tv_ob_contentArrayList.add(getString(R.string.third_description));
            tv_ob_contentArrayList.add(getString(R.string.fourth_description));
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : findViews Exception : " + e.getMessage());
        }
    }

    /**
     * The request code routes the picker's result to handleSignInResult through onActivityResult.
     */
    private void signIn() {
        try {
            Intent ins = googleSignInClient.getSignInIntent();
            startActivityForResult(ins, RC_SIGN_IN);
        }catch (Exception e){
            Log.d(Utils.TAG, getClass() + " : signIn Exception : " + e.getMessage());
        }

    }

    /**
     * Google results are recognised only by request code; requireNonNull throws if no result can
     * be read from the intent, and that is logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultcode, Intent intent) {
        try {
            if (requestCode == RC_SIGN_IN) {
                // Google sign-in
                GoogleSignInResult gsignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
                handleSignInResult(Objects.requireNonNull(gsignInResult));
            } else {
                // Facebook sign-in
                Log.d(Utils.TAG, getClass() + " : onActivityResult facebook : ");
                mCallbackManager.onActivityResult(requestCode, resultcode, intent);

            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : onActivityResult Exception : " + e.getMessage());
        }
        // Called after the routing so the base class still handles the result too.
        super.onActivityResult(requestCode, resultcode, intent);
    }

    /**
     * On success stores email and trimmed display name in Pref, then exchanges the ID token for a
     * Firebase credential.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        try {
            if (result.isSuccess()) {

                GoogleSignInAccount acct = result.getSignInAccount();
                idToken = Objects.requireNonNull(acct).getIdToken();
                Gname = acct.getDisplayName();
                Gemail = acct.getEmail();
                // If the account has no email or name, toString or trim throws here, the catch
                // logs it, and firebaseAuthWithGoogle is never reached.
                Pref.setkeyvalue("email",Gemail.toString());
                Pref.setUsername(Gname.trim().toString());
                AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                firebaseAuthWithGoogle(credential);

            } else {
                // Google Sign In failed
                Log.d(Utils.TAG, "Login Unsuccessful. " + result);

                Log.d(Utils.TAG, "Login Unsuccessful. " + result.getStatus().getStatusMessage());
            }
        }catch (Exception e){
            Log.d(Utils.TAG, getClass() + " : handleSignInResult Exception : " + e.getMessage());
        }

    }

    /**
     * Signs into Firebase with the Google credential; the listener is tied to this activity, and
     * both outcomes store "fromGoogle" and start onboarding, the failure branch also logging the
     * exception.
     */
    private void firebaseAuthWithGoogle(AuthCredential credential) {
        try {
            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    // Gname was set in handleSignInResult before this sign-in started, so it is
                    // non-null when this listener runs.
                    Pref.setUsername(Gname.trim());
                    if (task.isSuccessful()) {
                        // Sign in success
                        Pref.setkeyvalue("registration","fromGoogle");
                        Intent intent = new Intent(welcomeActivity.this, MainOnBoradingActivity.class);
                        startActivity(intent);

                    } else {
                        Log.d(TAG, "signInWithCredential" + Objects.requireNonNull(task.getException()).getMessage());
                        Pref.setkeyvalue("registration","fromGoogle");
                        Intent intent = new Intent(welcomeActivity.this, MainOnBoradingActivity.class);
                        startActivity(intent);
                    }

                }
            });
        }catch (Exception e){
            Log.d(Utils.TAG, getClass() + " : firebaseAuthWithGoogle Exception : " + e.getMessage());
        }

    }
    /**
     * Attaches the carousel adapter and starts auto-scroll: a Timer thread wakes every PERIOD_MS
     * and posts the Update Runnable to a Handler built on the main thread, because views may only
     * change there.
     */
    private void SetViewpagerWithTimer() {
        try {
            // Initializing ViewPagerAdapter class and sending the passes values
            viewPagerAdapter = new ViewPagerAdapter(welcomeActivity.this,imageArrayList,tv_ob_titleArrayList,tv_ob_contentArrayList);
            viewPager.setAdapter(viewPagerAdapter);
            // Preparing the handler to auto scroll the viewpager

            Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {

                    // Trace: ticks show pages 0, 1, 2, 3 while currentPage rises to 4, then the
                    // fifth tick resets it to 0; a manual swipe does not change currentPage.
                    if (currentPage == 4) {
                        currentPage = 0;
                    }
                    bottomProgressDots(currentPage);
                    // The post-increment shows page currentPage and then moves the counter on to
                    // the next tick's page.
                    viewPager.setCurrentItem(currentPage++, true);
                }
            };
            timer = new Timer(); // This will create a new Thread
            timer.schedule(new TimerTask() { // task to be scheduled
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);

            // Add Page Scroller Listener
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        }catch (Exception e){
            Log.d(Utils.TAG, getClass() + " : SetViewpagerWithTimer Exception : " + e.getMessage());
        }

    }

    /**
     * Redraws the dots on every page change, whether from a swipe or from the timer.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            bottomProgressDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Rebuilds all four dots on each call, 10 by 10 pixels with 5 pixel margins and the faint
     * tint, then gives the current one colorPrimary; an index of 4 or more throws, is logged, and
     * leaves every dot faint.
     */
    private void bottomProgressDots(int current_index) {
        try {
            LinearLayout dotsLayout = findViewById(R.id.layoutDots1);
            ImageView[] dots = new ImageView[4];

            // Old dots are removed first, otherwise every call would append another four.
            dotsLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(10, 10));
                layoutParams.setMargins(5, 5, 5, 5);
                dots[i].setLayoutParams(layoutParams);
                dots[i].setImageResource(R.drawable.shape_circle);
                dots[i].setColorFilter(getResources().getColor(R.color.colorPrimaryOpacity30), PorterDuff.Mode.SRC_IN);
                dotsLayout.addView(dots[i]);
            }

            dots[current_index].setImageResource(R.drawable.shape_circle);
            dots[current_index].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }catch (Exception e){
            Log.d(Utils.TAG, getClass() + " : bottomProgressDots Exception : " + e.getMessage());
        }
    }
    /**
     * Builds each carousel page from the three parallel lists; getCount uses the image list size,
     * so the title and body lists must be at least as long.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        ArrayList<Integer> imageArrayList;
        ArrayList<String> tv_ob_titleArrayList;
        ArrayList<String> tv_ob_contentArrayList;
        Context context;

        public ViewPagerAdapter(Context context, ArrayList<Integer> imageArrayList, ArrayList<String> tv_ob_titleArrayList, ArrayList<String> tv_ob_contentArrayList) {
            this.imageArrayList = imageArrayList;
            this.tv_ob_titleArrayList = tv_ob_titleArrayList;
            this.tv_ob_contentArrayList = tv_ob_contentArrayList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return imageArrayList.size();
        }

        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Calls the enclosing activity's getSystemService, since this inner class is not
            // static.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.layout_onboarding_viewpager, container, false);
            ImageView ib_photo = view.findViewById(R.id.iv_ob);
            TextView tv_ob_title = view.findViewById(R.id.tv_ob_title);
            TextView tv_ob_body = view.findViewById(R.id.tv_ob_body);

            // Glide loads the drawable resource id into the page's image view.
            Glide.with(view)
                    .load(imageArrayList.get(position))
                    .into(ib_photo);

            tv_ob_title.setText(tv_ob_titleArrayList.get(position));
            tv_ob_body.setText(tv_ob_contentArrayList.get(position));
            // The inflated view is added to the container and returned as the page key, which
            // isViewFromObject matches by identity.
            container.addView(view);
            return view;
        }
        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
    /**
     * Fetches the Facebook profile and signs into Firebase at the same time; the two finish in
     * either order, and the profile writes to Pref whenever it arrives.
     */
    private void handleFacebookAccessToken(AccessToken accessToken) {
        try {
            getUserProfile(accessToken);
            Log.d(Utils.TAG, "handleFacebookAccessToken token : " + accessToken);
            mAuth = FirebaseAuth.getInstance();
            AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
            mAuth.signInWithCredential(credential)
                    .addOnCompleteListener(mApp.getActivity(), new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            try {
                                if (mAuth.getCurrentUser() != null) {
                                    Pref.setkeyvalue("registration","fromFacebook");
                                    Intent intent = new Intent(welcomeActivity.this, MainOnBoradingActivity.class);
                                    startActivity(intent);


                                } else {
                                    // Any sign-in that leaves no current user shows this message,
                                    // whatever the failure was.
                                    Toast.makeText(context, "The email id already exists. Please try signing in instead.", Toast.LENGTH_SHORT).show();
                                }

                            }catch (Exception e){
                                Log.d(Utils.TAG, getClass() +" :handleFacebookAccessToken Exception :" + e.getMessage());
                            }
                        }
                    });
        }catch (Exception e){
            Log.d(Utils.TAG, getClass() + " : handleFacebookAccessToken Exception : " + e.getMessage());
        }
    }
    /**
     * Requests the profile fields asynchronously and stores email and first name in Pref.
     */
    private void getUserProfile(AccessToken currentAccessToken) {
        try {
            GraphRequest request = GraphRequest.newMeRequest(currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    if (object != null) {
                        try {
                            // Fields are read in order, so a missing one throws and skips every
                            // later step; without "email", for example, neither the email nor the
                            // username is saved.
                            first_name = object.getString("first_name");
                            last_name = object.getString("last_name");
                            email = object.getString("email");
                            Log.d(Utils.TAG, "get email addresss : " + email);
                            Pref.setkeyvalue("email", email);
                            id = object.getString("id");
                            image_url = "https://graph.facebook.com/" + id + "/picture?type=normal";
                            Pref.setUsername(first_name);

                        } catch (JSONException e) {
                        }
                    }
                }
            });
            Bundle parameters = new Bundle();
            // Only these fields are requested from the "me" endpoint, and the callback reads only
            // them.
            parameters.putString("fields", "first_name,last_name,email,id");
            request.setParameters(parameters);
            request.executeAsync();
        }catch (Exception e){
            Log.d(Utils.TAG, getClass() + " : getUserProfile Exception : " + e.getMessage());
        }

    }
    /**
     * Clears every onboarding answer in Pref and the App lists: text fields become empty, the two
     * integer keys 0, and the height unit "Ft". It runs on each resume while not logged in, so
     * earlier answers do not survive a return to this screen.
     */
    public void set_onBoardingPreference(){
        try {
            // With Pref null, the first setter throws and the catch skips every reset.
            app = ((App)getApplicationContext());
            Pref.setUsername("");
            Pref.setGender("");
            Pref.setAge("");
            Pref.setintkeyvalue("ht",0);
            Pref.setintkeyvalue("in",0);
            Pref.setHeightUnit("Ft");
            Pref.setHeightCm("");
            Pref.setHeightFtIn("");
            Pref.setWeightUnit("");
            Pref.setWeightLbs("");
            Pref.setWeightKg("");
            Pref.setGoalWeightLbs("");
            Pref.setGoalWeightKg("");
            Pref.setPhysicalActivity("");
            app.setAchieve_list(new ArrayList<>());
            app.setDiat_plan(new ArrayList<>());
            Pref.setkeyvalue("familiarity","");
            Pref.setkeyvalue("why_fasting","");
            Pref.setkeyvalue("total_meal","");
        } catch (Exception e) {

        }
    }
}
