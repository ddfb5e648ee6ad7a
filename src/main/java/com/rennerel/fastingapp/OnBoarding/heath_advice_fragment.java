/*
 * Final onboarding screen. A tap on the acknowledgement, when online, logs analytics events, may
 * pass the stored email to RetrieveFeedTask for Google or Facebook sign-ups, and then calls
 * setUserData. setUserData builds the user profile from shared preferences and the App object and
 * writes it to Firestore. If that write succeeds, it adjusts login preferences, possibly switches
 * off active fasts, and shows a ten-second loader. When the loader finishes, it opens
 * maindashboard and finishes the host activity. Separately, onCreateView fetches the FCM token in
 * the background and stores it in preferences, where setUserData later reads it.
 */
package com.rennerel.fastingapp.OnBoarding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.SendGrid.RetrieveFeedTask;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

public class heath_advice_fragment extends Fragment {


    /**
     * Created in findViews, not in initilization. The click handler, the token callback,
     * setUserData and the loader timer all depend on findViews having run first.
     */
    private CustomSharedPreference Pref;
    private TextView tv_i_understand;
    private Context context;
    private String subsriptionOB = "0";
    private ProgressBar circularProgressbar;
    private App app;
    /**
     * Incremented on every loader tick. It is a field so the count survives between timer
     * callbacks.
     */
    private int counter = 0;
    /**
     * Value of the "registration" preference. "fromGoogle" and "fromFacebook" select those sign-up
     * paths, and any other value is treated as anonymous.
     */
    private String registration;
    private FirebaseAuth mAuth;

    // Login with Google
    private GoogleSignInClient googleSignInClient;
    private FirebaseAuth firebaseAuth;
    private String otpFlag = "";
    /**
     * Set by the FCM token callback in onCreateView. setUserData reads the token back from
     * preferences rather than from this field.
     */
    private String usertoken = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.convertLanguage(getContext());
        View view = inflater.inflate(R.layout.heath_advice_fragment, container, false);
        // Must run before anything else because it sets context and app, which setUserData needs
        // later. It casts the application context to App.
        initilization();
        // Only when attached to an activity are views bound, Pref created and the click handler
        // installed.
        if (getActivity() != null) {
            findViews(view);
            tv_i_understand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An offline tap only opens the no-internet dialog. Nothing is written and the
                    // user stays on this screen.
                    if (Utils.isConnected(getActivity())) {
                        Log.d(Utils.TAG, "onClick: tv_i_understand ");
                        Utils.analytics(context, "onboarding_healthadvice");
                        Utils.singular_tag("onBoarding_complete");
                        // This chain picks the signupMethod stored in the profile: "google.com",
                        // "facebook.com", or "Anonymous" for any other registration value.
                        if (registration.equals("fromGoogle")) {
                            // The email is passed on only when Utils.check_null_string accepts it.
                            // Otherwise the profile write still goes ahead without it.
                            if (Utils.check_null_string(Pref.getkeyvalue("email"))) {
                                new RetrieveFeedTask().execute(Pref.getkeyvalue("email"));
                            } else {
                                Log.d(Utils.TAG, getClass() + "Check email : else");
                            }
                            // Runs regardless of whether the email step above was taken. The
                            // loader and navigation happen only inside this call's success path.
                            setUserData("google.com");
                            Utils.singular_tag("login_google");
                        } else if (registration.equals("fromFacebook")) {
                            if (Utils.check_null_string(Pref.getkeyvalue("email"))) {
                                String mail=Pref.getkeyvalue("email");
                                Log.d(Utils.TAG, getClass() + "face book Check email : "+mail);
                                new RetrieveFeedTask().execute(mail);
                                Log.d(Utils.TAG, getClass() + "face book Check email : "+mail);
                            } else {
                                Log.d(Utils.TAG, getClass() + "Check email : else");
                            }
                            setUserData("facebook.com");
                            Utils.singular_tag("login_facebook");
                        } else {
                            Utils.singular_tag("login_anonymous");
                            setUserData("Anonymous");
                        }

                    } else {
                        Utils.open_noInternetDialog(getActivity());
                    }
                }
            });
            Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);
        }

        // The token arrives asynchronously. A tap that comes before this completes writes whatever
        // token preferences already held.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // A failed token request leaves the stored token unchanged.
                if (!task.isSuccessful()) {
                    return;
                }
                // Get new FCM registration token
                usertoken = task.getResult();
                Log.d(Utils.TAG, "onSuccess: : usertoken :" + usertoken.toString());
                Pref.setFcmtoken(usertoken);
            }
        });

        return view;
    }


    /**
     * Finds every FastTracker document of the signed-in user whose IsFastOn is true and sets it to
     * false. It is called only after a successful profile write when isLogin is blank. Any
     * exception, including one from a missing signed-in user, is caught and ignored.
     */
    private void check_fastisTrue() {

        try {
            // Rebinds context to the host activity. The rest of the method is skipped when the
            // fragment is detached.
            context = getActivity();
            if (context != null) {
                if (Utils.isConnected(context)) {
                    final FirebaseFirestore db = FirebaseFirestore.getInstance();

                    db.collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("FastTracker").whereEqualTo("IsFastOn", true).get()
                            .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<QuerySnapshot> task) {

                                    if (task.isSuccessful() && task.getResult() != null) {
                                        // Each matching document gets its own update, and no
                                        // update result is examined. One failed update does not
                                        // stop the others.
                                        for (DocumentSnapshot documen : task.getResult()) {
                                            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                    .collection("FastTracker").document(documen.getId()).update(
                                                    "IsFastOn", false).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Void> task) {
                                                }
                                            });
                                        }
                                    }

                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                        }
                    });
                } else {

                    // Offline, no fasts are changed. The dialog is the only visible effect.
                    Utils.open_noInternetDialog(context);

                }
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * charSequence is the sign-up method stored as signupMethod. Every numeric preference is
     * parsed before anything is written, so one bad value aborts the whole call. For example, a
     * stored cm height of "170.5" makes Integer.parseInt throw NumberFormatException. The catch
     * block logs it, so no Firestore write, loader or navigation happens.
     */
    private void setUserData(String charSequence) {

        // Fallback used only if reading the default time zone's short display name throws. On
        // success that name, such as "GMT+05:30", replaces it.
        String timeZone = "Indian";
        try {
            timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        } catch (Exception ignore) {
        }

        try {
            // Goal and start weights are stored as floats in both units exactly as saved. Nothing
            // here converts between kg and lbs.
            float G_kg = Float.parseFloat(Pref.getGoalWeightKg());
            float G_lbs = Float.parseFloat(Pref.getGoalWeightLbs());
            float H_ft = Float.parseFloat(Pref.getHeightFtIn());
            int H_cm = Integer.parseInt(Pref.getHeightCm());
            float W_kg = Float.parseFloat(Pref.getWeightKg());
            float W_lbs = Float.parseFloat(Pref.getWeightLbs());
            FirebaseUser mauthUser = FirebaseAuth.getInstance().getCurrentUser();
            Map<String, Object> mapuser = new HashMap<>();
            mapuser.put("UID", mauthUser.getUid());
            mapuser.put("achivePreference", app.getAchieve_list());
            mapuser.put("age", String.valueOf(Pref.getAge()));
            // appStartDate rule. An empty isLogin uses the current date. "false" uses the parsed
            // AppStaredDate if non-empty, otherwise the current date, and omits the key entirely
            // if that preference is null. Any other isLogin value uses the current date.
            if (Pref.getkeyvalue("isLogin").equals("")) {
                mapuser.put("appStartDate", new Date());
            } else if (Pref.getkeyvalue("isLogin").equals("false")) {
                if (Pref.getkeyvalue("AppStaredDate") != null) {
                    if (!Pref.getkeyvalue("AppStaredDate").equals("")) {
                        mapuser.put("appStartDate", Utils.getDate(Pref.getkeyvalue("AppStaredDate")));
                    } else {
                        mapuser.put("appStartDate", new Date());
                    }
                }
            } else {
                mapuser.put("appStartDate", new Date());
            }
            mapuser.put("device_model", Utils.getDeviceName());
            mapuser.put("dietPreference", app.getDiat_plan());
            mapuser.put("displayName", Pref.getUsername());
            mapuser.put("distanceUnit", "");
            mapuser.put("fastingFamiliarity", Pref.getkeyvalue("familiarity"));
            mapuser.put("fastingGoal", Pref.getkeyvalue("why_fasting"));
            mapuser.put("fitnessTracker", false);
            mapuser.put("gender", Pref.getGender());
            mapuser.put("goalWeightInKg", G_kg);
            mapuser.put("goalWeightInLb", G_lbs);
            mapuser.put("heightInFtInch", H_ft);
            mapuser.put("heightInM", H_cm);
            mapuser.put("heightUnit", Pref.getHeightUnit());
            mapuser.put("hungerTiming", "");
            // Non-premium users get placeholder premium fields: both dates set to now, status
            // false and empty order data.
            if (!Utils.isPremium(context)) {
                mapuser.put("memberShip", "Free");
                mapuser.put("premiumEnd", new Date());
                mapuser.put("premiumStart", new Date());
                mapuser.put("premiumStatus", false);
                mapuser.put("premiumType", "Free");
                mapuser.put("orderid", "");
                mapuser.put("receipt", "");

            } else {
                mapuser.put("memberShip", "inAppPurchase");
                // premiumStartDate must parse as a long. A non-numeric or empty value throws and
                // aborts the profile write.
                Date premiumStart = Utils.get_LogDate_full(Long.parseLong(Pref.getkeyvalue("premiumStartDate")));
                mapuser.put("premiumEnd", premiumStart);
                // If premiumEndDate is null or empty, one of the two premium date keys is left out
                // of the map.
                if (Pref.getkeyvalue("premiumEndDate") != null && !Pref.getkeyvalue("premiumEndDate").equals("")) {
                    Date PremiumEnd = Utils.get_LogDate_full(Long.parseLong(Pref.getkeyvalue("premiumEndDate")));
                    mapuser.put("premiumStart", PremiumEnd);
                }
                mapuser.put("premiumStatus", true);
                mapuser.put("premiumType", Pref.getkeyvalue("premiumType"));
                mapuser.put("orderid", Pref.getkeyvalue("orderid"));
                mapuser.put("receipt", Pref.getkeyvalue("receipt"));
            }
            mapuser.put("platform", "Android");
            mapuser.put("profilePic", "");
            mapuser.put("reviewStars", 0);
            mapuser.put("signupMethod", charSequence);
            mapuser.put("startWeightInKg", W_kg);
            mapuser.put("startWeightInLb", W_lbs);
            mapuser.put("timeZone", timeZone.toString());
            mapuser.put("waterUnit", "Liters");
            mapuser.put("weightLossMileStone", false);
            // Upper-cased with the default locale, so the stored weight unit is always upper case.
            mapuser.put("weightUnit", Pref.getWeightUnit().toUpperCase());
            mapuser.put("usertoken", Pref.getFcmtoken().toString());
            // set() replaces the whole document. Its path is User_Data/{uid}/User_Details/{uid},
            // so the same uid serves as both parent and document id.
            FirebaseFirestore.getInstance().collection("User_Data").document(mauthUser.getUid()).collection("User_Details").document(mauthUser.getUid()).set(mapuser).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    // A failed write ends silently, with no loader and no navigation. Tapping
                    // again retries the whole flow.
                    if (task.isSuccessful()) {

                        // Post-write preference rules. A null isLogin runs setPrefrence. A blank
                        // isLogin resets active fasts, then runs setPrefrence. For "false", a uid
                        // that equals the stored mUserID only sets isLogin and isDefault, and a
                        // different uid runs the full setPrefrence. Any other value, for example
                        // "true", changes nothing here.
                        if (Pref.getkeyvalue("isLogin") != null) {
                            if (Utils.check_null_string(Pref.getkeyvalue("isLogin").trim())) {
                                if (Pref.getkeyvalue("isLogin").equals("false")) {
                                    if (mauthUser.getUid().equals(Pref.getkeyvalue("mUserID").trim())) {
                                        Pref.setkeyvalue("isLogin", "true");
                                        Pref.setkeyvalue("isDefault", "true");
                                    } else {
                                        setPrefrence();
                                    }
                                }
                            } else {
                                check_fastisTrue();
                                setPrefrence();
                            }
                        } else {
                            setPrefrence();
                        }

                        // Starts only once the profile write has succeeded. Navigation happens
                        // 10 s later.
                        registrationLoader();
                    }

                }


            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(Utils.TAG, getClass() + ": setGoogleData : " + e.getMessage());

        }
    }

    /**
     * Writes the default set of flags for a fresh account. These cover reminders, trophies,
     * fitness integrations and instruction flags, with the step count and added-weight count set
     * to 0. Each key is written separately, with no ordering dependency between them.
     */
    private void setPrefrence() {
        Pref.setkeyvalue("isLogin", "true");
        Pref.setkeyvalue("isDefault", "true");
        Pref.setkeyvalue("waterDefault", "true");
        Pref.setkeyvalue("rateFast", "true");
        Pref.setkeyvalue("onBoarding", "true");
        Pref.setkeyvalue("isFirstfast", "true");
        Pref.setkeyvalue("daily10Pm", "true");
        Pref.setkeyvalue("analyticsSeeMore", "true");
        Pref.setkeyvalue("logEnter", "true");
        Pref.setkeyvalue("isWeight", "false");
        Pref.setintkeyvalue("addWeight", 0);
        Pref.setkeyvalue("3FastComplete", "true");
        Pref.setkeyvalue("3rdTrophy", "true");
        Pref.setkeyvalue("4thTrophy", "true");
        Pref.setkeyvalue("50Fast", "true");
        Pref.setkeyvalue("100Fast", "true");
        Pref.setkeyvalue("365Fast", "true");
        Pref.setkeyvalue("is5sec", "true");
        Pref.setkeyvalue("isGetWeightFitbit", "false");
        Pref.setkeyvalue("fitbit", "false");
        Pref.setkeyvalue("googleFit", "false");
        Pref.setkeyvalue("fitnessvalue", "");
        Pref.setintkeyvalue("steps", 0);
        Pref.setkeyvalue("isWaterTrigger", "false");
        Pref.setkeyvalue("isStepTrigger", "false");
        Pref.setkeyvalue("isGoogleFitWeight", "false");
        Pref.setkeyvalue("isShowCustomRating", "true");
        Pref.setkeyvalue("isFastingFlag", "true");
        Pref.setkeyvalue("isWaterFlag", "true");
        Pref.setkeyvalue("isStepFlag", "true");
        Pref.setkeyvalue("isWeightFlag", "true");
    }


    /**
     * Results delivered to this fragment are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {


    }

    //find view by id
    private void findViews(View view) {
        Pref = new CustomSharedPreference(getActivity());
        tv_i_understand = view.findViewById(R.id.tv_i_understand);
        // Read once here. A later change to the preference is not seen by the click handler until
        // the view is recreated.
        registration = Pref.getkeyvalue("registration");

        firebaseAuth = FirebaseAuth.getInstance();
        mAuth = FirebaseAuth.getInstance();

        // The client requests an ID token for the web client id plus the user's email, and is kept
        // in googleSignInClient.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

    }

    //initilization
    private void initilization() {
        // getContext() must be non-null here. Otherwise the cast line throws before the view is
        // returned.
        context = getContext();
        app = (App) context.getApplicationContext();

    }

    /**
     * Shows a full-screen dialog with a transparent background whose progress ring and percentage
     * count up. When the timer ends, it records onboarding completion and opens the dashboard.
     */
    private void registrationLoader() {
        try {
            final Dialog registrationDialog = new Dialog(getActivity());
            registrationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            registrationDialog.setContentView(R.layout.registraion_loader);
            Objects.requireNonNull(registrationDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            registrationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            registrationDialog.show();
            circularProgressbar = registrationDialog.findViewById(R.id.circularProgressbar);
            circularProgressbar.setMax(100);
            circularProgressbar.setProgress(0);
            circularProgressbar.setSecondaryProgress(100);
            // Ten seconds total with a 90 ms interval, which gives about 111 ticks. Updates stop
            // after counter reaches 100, so 100% appears after about 9000 ms, roughly a second
            // before onFinish.
            new CountDownTimer(10000, 90) {
                public void onTick(long millisUntilFinished) {
                    counter++;
                    if (counter < 101) {
                        TextView tv_percentage;
                        // The text view is looked up again on every tick rather than cached.
                        tv_percentage = registrationDialog.findViewById(R.id.tv_percentage);
                        tv_percentage.setText(counter + " %");
                        circularProgressbar.setProgress(counter, true);
                    }

                }

                // The dialog is dismissed first, so it closes even when the fragment is no longer
                // attached.
                public void onFinish() {
                    try {
                        registrationDialog.dismiss();
                        // If the fragment has been detached by now, no completion flags are set
                        // and no navigation happens.
                        if (getActivity() != null) {
                            Utils.analytics(context, "onboarding_complete");
                            // isLogin is set to "true" here even in the uid-match case above,
                            // where it was already set.
                            Pref.setkeyvalue("isLogin", "true");
                            Pref.setkeyvalue("isComeBoarding", "true");
                            //New Instructions
                            Pref.setbooleankey("isHome_instruction", true);
                            Pref.setbooleankey("isWater_instruction", true);
                            Pref.setbooleankey("isWaterSetting_instruction", true);
                            Pref.setbooleankey("isStep_instruction", true);

                            Intent intent = new Intent(getActivity(), maindashboard.class);
                            startActivity(intent);
                            // Finishing the host activity means Back from the dashboard does not
                            // return to onboarding.
                            getActivity().finish();
                        }
                    } catch (Exception e) {
                        // Any exception during completion is only logged. The user may then be
                        // left on this screen with the dialog already dismissed.
                        Log.d(Utils.TAG, "onFinish: Exception e : " + e.getMessage());
                    }
                }

            }.start();

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : registrationDialog ex :" + e.getMessage());
        }
    }

}
