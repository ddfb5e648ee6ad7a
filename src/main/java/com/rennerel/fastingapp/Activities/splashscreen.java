/*
 * Decides where the app goes after launch. The splash screen first starts background work that
 * nothing waits on: the Qonversion remote config, whose basePlan payload is saved to preferences;
 * the FCM token, which is only logged; and signing-key hashes, which are also only logged. After
 * 1.5 seconds it picks the next screen. A specialOffer extra of "1", or a Firebase Dynamic Link
 * with oneTimePurchase=1, can open a one-time-purchase screen, gated by premium status and the
 * stored remoteConfigData value. A dynamic link carrying another user's userid records both users
 * as buddies in Firestore before moving on. Other paths, including errors and failures, end in
 * move_welcomePage.
 */
package com.rennerel.fastingapp.Activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.qonversion.android.sdk.Qonversion;
import com.qonversion.android.sdk.dto.QRemoteConfig;
import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.listeners.QonversionRemoteConfigCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;
import java.util.Map;

public class splashscreen extends AppCompatActivity {

    private RelativeLayout rl_main;
    /**
     * Signed-in user read once in onCreate; check_link compares its uid with the link's userid.
     */
    private FirebaseUser mUser;
    private App mApp;
    /**
     * Preference store shared by the remote config callback, which writes remoteConfigData, and
     * the purchase checks, which read it.
     */
    private CustomSharedPreference Pref;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before setContentView, so anything it changes applies before the layout is
        // inflated.
        Utils.convertLanguage(this);

        setContentView(R.layout.activity_splashscreen);

        mAuth = FirebaseAuth.getInstance();
        mUser = mAuth.getCurrentUser();
        Pref = new CustomSharedPreference(this);

        // Asynchronous. The delayed check below reads whatever remoteConfigData holds at the
        // moment it runs, so a slow response is not seen by that check.
        Qonversion.getSharedInstance().remoteConfig(new QonversionRemoteConfigCallback() {
            @Override
            public void onSuccess(@NonNull QRemoteConfig qRemoteConfig) {
                // Each remote config has its unique payload.
                if (qRemoteConfig.getPayload().containsKey("basePlan")) {
                    // containsKey alone is not enough: a key mapped to null would make toString
                    // below throw, so both checks are kept.
                    if (qRemoteConfig.getPayload().get("basePlan") != null) {
                        Log.d("QonversionTAG", "onSuccess: remoteConfig  " + qRemoteConfig.getPayload().get("basePlan"));

                        // Stored as text, so later checks compare against strings such as "1" and
                        // "".
                        Pref.setkeyvalue("remoteConfigData", qRemoteConfig.getPayload().get("basePlan").toString());
                    }
                }
            }

            @Override
            public void onError(@NonNull QonversionError qonversionError) {
                Log.d("QonversionTAG", "onError: remoteConfig " + qonversionError);
            }
        });

        mApp = (App) getApplicationContext();

        try {
            // Hashes each signing certificate with the "SHA" digest (SHA-1) and logs it
            // Base64-encoded; the value is only logged, and a missing package or algorithm is
            // silently ignored.
            PackageInfo info = getPackageManager().getPackageInfo("com.rennerel.fastingapp", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, which ends the output with a newline.
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), 0));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }

        mApp.ratingReviewTags();

        // The token is only logged; a failed fetch returns without doing anything.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        Log.d("fcm_token", "onComplete: " + token);
                    }
                });


        // Handler is created on the main thread in onCreate, so run executes there after 1500 ms.
        // Every branch either starts the offer screen or calls check_link.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                if (getIntent().getExtras() != null) {
                    String param = getIntent().getExtras().getString("specialOffer");
                    if (param != null) {
                        // Only the exact string "1" takes the offer path; any other value, like a
                        // missing extra, falls through to check_link.
                        if (param.equals("1")) {
                            // && binds tighter than ||, so this reads (not premium and
                            // remoteConfigData is "") or remoteConfigData is "1". With "1" the
                            // offer opens even for a premium user, while "2" falls to check_link.
                            if (!Utils.isPremium(splashscreen.this) && Pref.getkeyvalue("remoteConfigData").equals("") || Pref.getkeyvalue("remoteConfigData").equals("1")) {

                                Utils.analytics(splashscreen.this, "noti_onetimepurchase");

                                // finish removes the splash, so Back from the offer screen does
                                // not return here.
                                Intent intent = new Intent(splashscreen.this, onetimepurchasetable_spacialofferActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                check_link();
                            }
                        } else {
                            check_link();
                        }
                    } else {
                        check_link();
                    }
                } else {
                    check_link();
                }
            }
        }, 1500);

    }


    /**
     * Resolves a Firebase Dynamic Link from the launch intent, but only for a signed-in user.
     * Signed-out users, and any exception thrown while setting up the lookup, go straight to the
     * welcome page.
     */
    private void check_link() {
        try {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(getIntent())
                        .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                            @Override
                            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                                Uri deepLink = null;
                                String param = null;
                                try {
                                    // Null link data means the intent held no dynamic link, which
                                    // lands in the final else branch below.
                                    if (pendingDynamicLinkData != null) {
                                        deepLink = pendingDynamicLinkData.getLink();
                                    }
                                    if (deepLink != null) {
                                        param = deepLink.getQueryParameter("oneTimePurchase");
                                        if (param != null) {

                                            // Only the segment before the first slash is compared:
                                            // "1/summer" leads to the purchase check, while
                                            // "2/summer" or "" goes to the welcome page.
                                            String[] parts = param.split("/");
                                            if (parts[0].equals("1")) {
                                                // Same precedence as the specialOffer check, but it
                                                // opens onetimepurchaseActivity instead of the
                                                // special-offer screen.
                                                if (!Utils.isPremium(splashscreen.this) && Pref.getkeyvalue("remoteConfigData").equals("") || Pref.getkeyvalue("remoteConfigData").equals("1")) {
                                                    Intent intent = new Intent(splashscreen.this, onetimepurchaseActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    move_welcomePage();
                                                }
                                            } else {
                                                Log.d(Utils.TAG, "onSuccess: separated not get ");
                                                move_welcomePage();
                                            }
                                        } else {

                                            // A link without oneTimePurchase is treated as a buddy
                                            // invite; each of these parameters may be null.
                                            String userId = deepLink.getQueryParameter("userid");
                                            String firstname = deepLink.getQueryParameter("firstname");
                                            String lastname = deepLink.getQueryParameter("lastname");
                                            Log.d(Utils.TAG, "onSuccess: userid  " + userId);
                                            Log.d(Utils.TAG, "onSuccess: firstname  " + firstname);
                                            Log.d(Utils.TAG, "onSuccess: lastname  " + lastname);
                                            // Opening one's own invite link (same uid) skips the
                                            // buddy update. Any exception in this block is caught
                                            // below and still leads to the welcome page.
                                            if (mUser.getUid() != null) {
                                                if (!mUser.getUid().equals(userId)) {
                                                    update_buddy(userId, firstname, lastname);
                                                } else {
                                                    move_welcomePage();
                                                }
                                            } else {
                                                move_welcomePage();
                                            }
                                        }
                                    } else {
                                        move_welcomePage();
                                    }
                                } catch (Exception e) {
                                    Log.d(Utils.TAG, "onSuccess: catch Excption : " + e.getMessage());
                                    move_welcomePage();
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // Failure to resolve the link still continues to the welcome page,
                                // so launch goes on.
                                move_welcomePage();
                            }
                        });
            } else {
                move_welcomePage();
            }
        } catch (Exception e) {
            move_welcomePage();
        }
    }

    /**
     * Links two users as buddies by appending each one's entry to the other's InviteBy array. The
     * inviter from the link gets the current user, and the current user gets the inviter. Only the
     * second write moves on to the welcome page.
     */
    private void update_buddy(String userId, String firstname, String lastname) {
        try {
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

            // Hashtable rejects null values, so these empty-string defaults keep put from throwing
            // for missing name parameters.
            if (lastname == null) {
                lastname = "";
            }
            if (firstname == null) {
                firstname = "";
            }
            Utils.analytics(this,"buddy_added");

            Map invite = new Hashtable();
            invite.put("userid", userId);
            invite.put("firstname", firstname);
            invite.put("lastname", lastname);

            Log.d(Utils.TAG, "update_buddy: userid " + userId);
            Log.d(Utils.TAG, "update_buddy: firstname " + firstname);
            Log.d(Utils.TAG, "update_buddy: lastname " + lastname);


            // The current user's own name comes from preferences, not from Firebase, and is split
            // into a first and last word.
            String name = Pref.getUsername();


            if (name == null)
                name = "";


            name = name.trim();
            // Only the first two words are kept. "Ann Lee Smith" gives "Ann" and "Lee". A blank
            // name trims to "" and splits into one empty element, so both stay empty. A double
            // space, as in "Ann  Lee", gives an empty last name.
            String[] names = name.split(" ");


            String temp_first_name = "";
            String temp_last_name = "";

            if (names.length == 1) {
                Log.d(Utils.TAG, "check name if : " + names.length);
                temp_first_name = names[0].toString();
                temp_last_name = "";
            } else if (names.length > 1) {
                Log.d(Utils.TAG, "check name else if : " + names.length);
                temp_first_name = names[0].toString();
                temp_last_name = names[1].toString();
            } else {
                Log.d(Utils.TAG, "check name else : ");
                temp_first_name = "";
                temp_last_name = "";
            }


            Map to_buddies = new Hashtable();
            to_buddies.put("userid", currentUser.getUid());
            to_buddies.put("firstname", temp_first_name);
            to_buddies.put("lastname", temp_last_name);

            // update only changes an existing document and fails otherwise. arrayUnion adds the
            // map only when no equal element is present, so repeated links do not duplicate
            // entries. The outcome of this write is ignored.
            FirebaseFirestore.getInstance().collection("User_Data").document(userId).collection("User_Details").document(userId).update("InviteBy", FieldValue.arrayUnion(to_buddies))
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                }
            });

            // This write alone drives navigation to the welcome page.
            FirebaseFirestore.getInstance().collection("User_Data").document(currentUser.getUid()).collection("User_Details").document(currentUser.getUid()).update("InviteBy", FieldValue.arrayUnion(invite))
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // An unsuccessful task also triggers the failure listener, which
                            // navigates. Returning here keeps move_welcomePage from being called
                            // twice.
                            if (!task.isSuccessful()) {
                                return;
                            }
                            Log.d(Utils.TAG, "update_buddy: onComplete  :" + task.getResult());
                            move_welcomePage();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, "update_buddy: addOnFailureListener  :" + e.getMessage());
                    move_welcomePage();
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "update_buddy: Exception :" + e.getMessage());
            move_welcomePage();
        }
    }


    /**
     * putExtras(Intent) copies the launch intent's extras, so data such as specialOffer reaches
     * the welcome screen. finish keeps the splash out of the back stack.
     */
    public void move_welcomePage() {
        Intent intent = new Intent(splashscreen.this, welcomeActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
