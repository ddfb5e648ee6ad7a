/*
 * Builds the home screen: a three-page pager for the fasting clock, water and steps, plus header
 * buttons, a trophy gallery and pop-ups for motivation messages from other users. onCreateView
 * runs the setup steps in a fixed order: initialization creates the context, preferences and
 * Firebase handles, findViews binds the views, setData fills them and starts the network reads,
 * setOnClick wires the buttons, and setOnBuddyListner attaches a live Firestore listener. The
 * preference key "progress_color" ("c", "w" or "s") is kept in step with the visible page by every
 * path that changes the page. The trophy list is shared through the App object, so the gallery
 * shows whatever list was last fetched or updated.
 */
package com.rennerel.fastingapp.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.JsonObject;
import com.rennerel.fastingapp.Activities.SettingsActivity;
import com.rennerel.fastingapp.Activities.onetimepurchaseActivity;
import com.rennerel.fastingapp.Activities.premiumActivity;
import com.rennerel.fastingapp.Adapters.HomeViewPagerAdapter;
import com.rennerel.fastingapp.Adapters.multiple_motivation_adapter;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Retrofit.RetrofitClient;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.CustomViewPager;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.testFasting;
import com.singular.sdk.Singular;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

import static com.rennerel.fastingapp.Utils.Utils.TAG;

/**
 * Implements View.OnClickListener only for the trophy images in the gallery dialog;
 * openTrophyDialog registers this fragment on each one, and onClick dispatches by view id.
 */
public class home_fragment extends Fragment implements View.OnClickListener {

    /**
     * Application object, set in findViews only when the fragment is attached to an activity. It
     * carries the pager position, a changed flag and the shared trophy list.
     */
    private App mApp;
    private TextView tv_fasting_users, tv_step, tv_water, tv_clock, tv_fast_programme, tv_fasting_title, tv_trophy;
    private RelativeLayout rl_fast_label, rl_fastData;
    private CustomViewPager viewPager;
    private HomeViewPagerAdapter homeViewPagerAdapter;
    public boolean isChanged;
    private Context context;
    /**
     * Preferences wrapper created in initialization; almost every later method reads or writes it,
     * so initialization must run before setData, setOnClick and onResume.
     */
    private CustomSharedPreference Pref;
    private ImageView iv_settings;

    //firebase
    private FirebaseFirestore db;
    private FirebaseAuth mAuth;
    private FirebaseUser mUser;
    /**
     * Counters for the "people are fasting" banner. final_people accumulates the two Firestore
     * counts, and LivePeople holds the second one. If the "fast" field is absent, final_people
     * keeps its earlier value before LivePeople is added.
     */
    private int LivePeople = 0, final_people = 0;
    /**
     * Unlock flags, one per trophy. openTrophyDialog only ever sets them to true, when the
     * matching id is in the list, and onClick reads them to choose unlocked or locked artwork.
     * They keep their values for the life of the fragment.
     */
    private boolean
            is7trophy = false, is3trophy = false, is30trophy = false, isMoodwight = false,
            is20trophy = false, is24trophy = false, istrophywelcome = false,
            is3FastComplete = false, is7FastComplete = false, is50FastComplete = false,
            is100FastComplete = false, is365FastComplete = false, is100HoursFast = false,
            is1000HoursFast = false, is500HoursFast = false, istrophypf = false,
            istrophy_1st = false, istrophy_200 = false, istrophy_tc3 = false,
            istrophy_tc1 = false, istrophy_tc2 = false, istrophy_pro = false,
            istrophy_rated = false, istrophy_recommended = false, istrophy_3c = false,
            istrophy_10w = false, istrophy_25w = false, istrophy_50w = false,
            istrophy_1st_cen = false, istrophy_1l = false, istrophy_5l = false,
            istrophy_10l = false, istrophy_aw = false, istrophy_1b = false,
            istrophy_3b = false, istrophy_5b = false, istrophy_2mb = false;
    private TextView txt_pro;
    /**
     * The guide view currently shown and the builder reused for every step of the tour; each
     * dismissal retargets the same builder instead of creating a new one.
     */
    private GuideView mGuideView;
    private GuideView.Builder builder;

    /**
     * Set by onClick for the "rated" trophy and read by the OK button of the detail dialog: true
     * means OK should award trophy "22" and open the store page.
     */
    public boolean isRated;
    /**
     * Trophy ids as strings, "0" through "36", in the order they were earned. The reference is
     * replaced by Firestore reads and by reads from mApp, so it is not always the same object as
     * the list held by mApp.
     */
    private List<String> trophyachivement_list;

    /**
     * Callback passed in by the two-argument constructor. With the no-argument constructor it
     * stays null; every call to it sits inside a try that swallows exceptions, which also covers
     * that case.
     */
    private testFasting testInterfase;
    /**
     * A nonzero value makes initializePagerAdapter open the water page instead of the clock page.
     */
    private int appWidgetId = 0;
    /**
     * Kept so onDestroyView can detach the Firestore listener.
     */
    private ListenerRegistration buddyListenerRegistration;

    /**
     * Leaves testInterfase null and appWidgetId 0, so the pager starts on the clock page.
     */
    public home_fragment() {
        // Required empty public constructor
    }

    /**
     * Stores the callback handed to the pager adapter and to the programme label taps, and the
     * widget id that selects the starting page.
     */
    public home_fragment(testFasting testInterfase, int appWidgetId) {
        this.testInterfase = testInterfase;
        this.appWidgetId = appWidgetId;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.convertLanguage(getContext());
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        initialization();
        findViews(view);
        setData();
        setOnClick();
        setOnBuddyListner();

        // The prompt opens at most once per install. isRatedShow is set to 1 before
        // Utils.open_expier is called, so even if that call fails the condition is false next
        // time. Premium users and users whose "Rated" value is not the string "false" never see
        // it.
        if (!Utils.isPremium(context)
                && Pref.getkeyvalue("Rated").equals("false")
                && Pref.getintkeyvalue("isRatedShow") == 0
        ) {
            Pref.setintkeyvalue("isRatedShow", 1);
            Utils.open_expier(context);
        }
        // With no signed-in user, getCurrentUser returns null and the chained getUid throws; the
        // empty catch makes that a no-op, so analytics simply get no custom id.
        try {
            if (FirebaseAuth.getInstance().getCurrentUser().getUid() != null) {
                Singular.setCustomUserId(FirebaseAuth.getInstance().getCurrentUser().getUid());
            }
        } catch (Exception e) {
        }
        // The flag is cleared before the tour starts, so the tour shows once even if building it
        // throws.
        if (Pref.getbooleankey("isHome_instruction")) {
            Pref.setbooleankey("isHome_instruction", false);
            set_instruction_showcase();
        }
        return view;
    }

    /**
     * Runs a four-step guided tour: the fast label, then the clock, water and step buttons, and
     * finally hands over to the clock page's own tour. Each onDismiss switches on the id of the
     * view just dismissed, points the shared builder at the next view, then falls through to
     * rebuild and show. The last step returns early instead, so no further guide appears here.
     */
    private void set_instruction_showcase() {
        try {
            builder = new GuideView.Builder(context)
                    .setTitle(getString(R.string.str_inst_home_one))
                    .setGravity(Gravity.center)
                    .setDismissType(DismissType.anywhere)
                    .setPointerType(PointerType.arrow)
                    .setTargetView(rl_fast_label)
                    .setGuideListener(new GuideListener() {
                        @Override
                        public void onDismiss(View view) {

                            // The case order defines the tour order. Adding a step means adding a
                            // case for the previous target that retargets to the new view and sets
                            // its title.
                            switch (view.getId()) {
                                case R.id.rl_fast_label:
                                    // The build in each case happens before the new title is set.
                                    // The rebuild after the switch replaces that object, so only
                                    // the second build is shown with the correct title.
                                    mGuideView = builder
                                            .setTargetView(tv_clock)
                                            .build();
                                    builder.setTitle(getString(R.string.str_inst_home_sec));
                                    break;

                                case R.id.tv_clock:
                                    mGuideView = builder
                                            .setTargetView(tv_water)
                                            .build();
                                    builder.setTitle(getString(R.string.str_inst_home_third));
                                    break;

                                case R.id.tv_water:
                                    mGuideView = builder
                                            .setTargetView(tv_step)
                                            .build();
                                    builder.setTitle(getString(R.string.str_inst_home_fourth));
                                    break;
                                case R.id.tv_step:
                                    try {
                                        // instantiateItem on an adapter that is already populated
                                        // returns the existing fragment for the current page. The
                                        // cast assumes that page is the clock page. On another
                                        // page the ClassCastException is swallowed and the clock
                                        // tour is skipped.
                                        clock_fragment clockFragment = (clock_fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                                        if (clockFragment != null) {
                                            clockFragment.set_instruction();
                                        }
                                    } catch (Exception e) {
                                    }

                                    // Returning here skips the rebuild below, which ends this
                                    // fragment's part of the tour.
                                    return;

                            }
                            // rebuild so the new title is shown
                            mGuideView = builder.build();
                            mGuideView.show();
                        }
                    });

            // Shows the first step, targeting the fast label with the first instruction title.
            mGuideView = builder.build();
            mGuideView.show();

        } catch (Exception e) {
            Log.d(TAG, "set_instruction_showcase: exception :" + e.getMessage());
        }

    }

    /**
     * Listens to User_Data/{uid}/Notification/{uid} and shows the entries of its "NotifiedBy"
     * array as motivation pop-ups. One entry shows the single-message dialog and several show the
     * list dialog; an empty or absent array shows nothing. If mUser is null, getUid throws, the
     * outer catch swallows it and no listener is registered.
     */
    private void setOnBuddyListner() {

        try {
            DocumentReference docRef = FirebaseFirestore.getInstance()
                    .collection("User_Data")
                    .document(mUser.getUid())
                    .collection("Notification")
                    .document(mUser.getUid());

            buddyListenerRegistration = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot,
                                    @Nullable FirebaseFirestoreException e) {
                    // On a listener error nothing is shown and any open dialog stays as it is.
                    if (e != null) {
                        Log.d(TAG, "listen:error", e);
                        return;
                    }

                    try {
                        List<Map<String, Object>> list;
                        // When the document does not exist, as after delete_motivation, get
                        // returns null, so the null check below skips all dialogs. A non-list
                        // value makes the cast throw, which the inner catch logs.
                        list = (List<Map<String, Object>>) snapshot.get("NotifiedBy");

                        if (list != null) {
                            if (list.size() != 0) {
                                // Example: an update with three entries dismisses any open single
                                // or list dialog and opens a fresh list dialog with all three.
                                // Replacing instead of stacking keeps one motivation dialog on
                                // screen per update.
                                if (list.size() > 1) {
                                    // more than one
                                    //multi dialog
                                    if (motivation_multiple_dialog != null) {
                                        // The single dialog is dismissed here only when a list
                                        // dialog has been created before; on the first list update
                                        // the else branch opens the list dialog without touching
                                        // it.
                                        if (motivation_dialog != null) {
                                            try {
                                                motivation_dialog.dismiss();
                                            } catch (Exception e1) {
                                            }
                                        }
                                        try {
                                            motivation_multiple_dialog.dismiss();
                                        } catch (Exception e1) {
                                        }
                                        open_multiple_motivationDialog(list);
                                    } else {
                                        open_multiple_motivationDialog(list);
                                    }
                                } else {
                                    //single dialog
                                    if (motivation_dialog != null) {
                                        // dismiss may be called on a dialog that has already been
                                        // dismissed, since the field keeps its last dialog; the
                                        // swallowed catch guards the call.
                                        try {
                                            motivation_dialog.dismiss();
                                        } catch (Exception e1) {
                                        }
                                        open_singe_motivationDialog(list);
                                    } else {
                                        open_singe_motivationDialog(list);
                                    }
                                }

                            }
                            // Logs the size for every non-null list, including an empty one.
                            Log.d(TAG, "listen: size :" + list.size());
                        }
                    } catch (Exception e1) {
                        Log.d(TAG, "listen: size Exception  :" + e1.getMessage());
                    }

                }
            });
        } catch (Exception e) {
        }


    }

    /**
     * Most recent single-message dialog. Each open replaces the reference, and the listener uses
     * it to dismiss the old dialog first.
     */
    Dialog motivation_dialog;

    /**
     * Shows only the first entry of the list. Its "username" fills the header, and its
     * "colortype", compared as a string from "0" to "11", picks the quote text, the picture and
     * the background. The number-to-resource pairs do not follow the resource names: "1" uses
     * motivation_five with the sec background, and "4" uses motivation_sec with the fifth
     * background. A value outside the range keeps the layout defaults.
     */
    private void open_singe_motivationDialog(List<Map<String, Object>> list) {
        try {
            Log.d(TAG, "open_singe_motivationDialog: " + list.get(0).get("username"));
            Utils.convertLanguage(context);

            // A new Dialog is built on each call, so the field always points at the dialog
            // currently shown by this method.
            motivation_dialog = new Dialog(context);
            motivation_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            motivation_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            motivation_dialog.setContentView(R.layout.layout_single_motivation);
            // Not cancelable, so back and outside taps are ignored; only OK closes it, and OK also
            // deletes the notification.
            motivation_dialog.setCancelable(false);

            TextView tv_one = motivation_dialog.findViewById(R.id.tv_one);
            TextView tv_sec = motivation_dialog.findViewById(R.id.tv_sec);
            TextView tv_ok = motivation_dialog.findViewById(R.id.tv_ok);
            ImageView iv_motivation = motivation_dialog.findViewById(R.id.iv_motivation);
            RelativeLayout rl_main_layout = motivation_dialog.findViewById(R.id.layout);

            // A missing "username" makes toString throw. The outer catch logs it and the dialog is
            // never shown, although the field already refers to it.
            tv_one.setText(list.get(0).get("username").toString().trim() + " " + getString(R.string.sub_text_one));
            // equals compares against String literals, so a colortype stored as a number matches
            // no branch and the defaults stay.
            if (list.get(0).get("colortype").equals("0")) {
                tv_sec.setText("\"" + getString(R.string.motivation_one) + "\"");
                iv_motivation.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.first));
                rl_main_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_for_motivatoin_first));
            } else if (list.get(0).get("colortype").equals("4")) {
                tv_sec.setText("\"" + getString(R.string.motivation_sec) + "\"");
                iv_motivation.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sec_moti));
                rl_main_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_for_motivatoin_fifith));
            } else if (list.get(0).get("colortype").equals("2")) {
                tv_sec.setText("\"" + getString(R.string.motivation_third) + "\"");
                iv_motivation.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.third));
                rl_main_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_for_motivatoin_third));
            } else if (list.get(0).get("colortype").equals("3")) {
                tv_sec.setText("\"" + getString(R.string.motivation_fourth) + "\"");
                iv_motivation.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fourth));
                rl_main_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_for_motivatoin_fourth));
            } else if (list.get(0).get("colortype").equals("1")) {
                tv_sec.setText("\"" + getString(R.string.motivation_five) + "\"");
                iv_motivation.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fifith));
                rl_main_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_for_motivatoin_sec));
            } else if (list.get(0).get("colortype").equals("5")) {
                tv_sec.setText("\"" + getString(R.string.motivation_six) + "\"");
                iv_motivation.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.six));
                rl_main_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_for_motivatoin_six));
            } else if (list.get(0).get("colortype").equals("6")) {
                tv_sec.setText("\"" + getString(R.string.motivation_seven) + "\"");
                iv_motivation.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.seven));
                rl_main_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_for_motivatoin_seven));
            } else if (list.get(0).get("colortype").equals("7")) {
                tv_sec.setText("\"" + getString(R.string.motivation_eight) + "\"");
                iv_motivation.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.eight));
                rl_main_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_for_motivatoin_eight));
            } else if (list.get(0).get("colortype").equals("8")) {
                tv_sec.setText("\"" + getString(R.string.motivation_nine) + "\"");
                iv_motivation.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.nine));
                rl_main_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_for_motivatoin_nine));
            } else if (list.get(0).get("colortype").equals("9")) {
                tv_sec.setText("\"" + getString(R.string.motivation_ten) + "\"");
                iv_motivation.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ten));
                rl_main_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_for_motivatoin_ten));
            } else if (list.get(0).get("colortype").equals("10")) {
                tv_sec.setText("\"" + getString(R.string.motivation_eleven) + "\"");
                iv_motivation.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.eleven));
                rl_main_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_for_motivatoin_eleven));
            } else if (list.get(0).get("colortype").equals("11")) {
                tv_sec.setText("\"" + getString(R.string.motivation_twelve) + "\"");
                iv_motivation.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.twelve));
                rl_main_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.curve_for_motivatoin_twelve));
            }

            // Deleting the notification document removes every pending entry, not only this one.
            // The listener then receives an empty snapshot and opens no new dialog.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delete_motivation();
                    motivation_dialog.dismiss();
                }
            });

            motivation_dialog.show();
        } catch (Exception e) {
            Log.d(TAG, "open_singe_motivationDialog: Exception :" + e.getMessage());
        }
    }


    Dialog motivation_multiple_dialog;

    /**
     * Shows all entries in a vertical list, through multiple_motivation_adapter, in a full-width
     * dialog with the DialogAnimation style. Like the single dialog, it can only be closed with
     * OK, which deletes the whole notification document.
     */
    private void open_multiple_motivationDialog(List<Map<String, Object>> list) {

        try {
            Utils.convertLanguage(context);

            motivation_multiple_dialog = new Dialog(context);
            motivation_multiple_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            motivation_multiple_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            motivation_multiple_dialog.setContentView(R.layout.layout_multiple_motivation);
            motivation_multiple_dialog.setCancelable(false);
            // Copies the current window attributes before overriding width, height and animation,
            // so the other attributes keep their dialog defaults.
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(motivation_multiple_dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.DialogAnimation;
            motivation_multiple_dialog.getWindow().setAttributes(lp);
            TextView tv_ok = motivation_multiple_dialog.findViewById(R.id.tv_ok);
            RecyclerView rv_motivation = motivation_multiple_dialog.findViewById(R.id.rv_motivation);

            multiple_motivation_adapter multiple_motivation_adapter = new multiple_motivation_adapter(context, list);

            rv_motivation.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // The list sits inside a wrap-content dialog, so it is laid out at full height instead
            // of scrolling inside another scroller.
            rv_motivation.setHasFixedSize(true);
            rv_motivation.setNestedScrollingEnabled(false);
            rv_motivation.setAdapter(multiple_motivation_adapter);


            // Deleting before dismissing means the snapshot listener sees the removal, which shows
            // no dialog, while this dialog closes.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delete_motivation();
                    motivation_multiple_dialog.dismiss();
                }
            });
            motivation_multiple_dialog.show();
        } catch (Exception e) {
            Log.d(TAG, "open_singe_motivationDialog: Exception :" + e.getMessage());
        }


    }

    /**
     * Deletes the shared notification document for the current user. The returned task is not
     * observed, so failures after the call are not reported; only synchronous errors such as a
     * null mUser reach the log.
     */
    public void delete_motivation() {
        try {

            FirebaseFirestore.getInstance()
                    .collection("User_Data")
                    .document(mUser.getUid())
                    .collection("Notification")
                    .document(mUser.getUid())
                    .delete();


        } catch (Exception e) {
            Log.d(TAG, " : delete_motivation: Exception :" + e.getMessage());

        }
    }

    /**
     * Sets up the state every later step reads. "progress_color" is reset to "c" on each view
     * creation, matching the pager's default first page. mUser may be null if no one is signed in,
     * and later Firestore calls then fail inside their own try blocks.
     */
    private void initialization() {

        try {
            context = getContext();
            // initialize Private Shared Preference
            Pref = new CustomSharedPreference(context);
            // This must agree with the page the pager shows first. initializePagerAdapter
            // overrides it with "w" when opened from a widget.
            Pref.setkeyvalue("progress_color", "c");
            // Initialize Firebase Firestore
            db = FirebaseFirestore.getInstance();
            // Get current user
            mAuth = FirebaseAuth.getInstance();
            mUser = mAuth.getCurrentUser();
            // Starts empty so the gallery code has a list even before the first Firestore read
            // completes.
            trophyachivement_list = new ArrayList<>();

        } catch (Exception e) {
            Log.d(TAG, getClass() + ": Exception initialization:" + e.getMessage());
        }

    }

    /**
     * Binds the header views. mApp and the permission check depend on an attached activity; if
     * getActivity is null, mApp stays null and the later calls that use it fail inside their try
     * blocks.
     */
    private void findViews(View view) {

        if (getActivity() != null) {
            mApp = (App) getActivity().getApplicationContext();
            Utils.check_permission(getActivity());
        }

        tv_fast_programme = view.findViewById(R.id.tv_fast_programme);
        tv_fasting_users = view.findViewById(R.id.tv_fasting_users);
        txt_pro = view.findViewById(R.id.txt_pro);
        tv_trophy = view.findViewById(R.id.tv_trophy);
        iv_settings = view.findViewById(R.id.iv_settings);
        rl_fast_label = view.findViewById(R.id.rl_fast_label);
        rl_fastData = view.findViewById(R.id.rl_fastData);
        viewPager = view.findViewById(R.id.viewPager);
        tv_clock = view.findViewById(R.id.tv_clock);
        tv_water = view.findViewById(R.id.tv_water);
        tv_step = view.findViewById(R.id.tv_step);
        tv_fasting_title = view.findViewById(R.id.tv_fasting_title);

    }

    /**
     * Fills the header and starts the data loads. If no user is signed in, the first line throws
     * and the rest is skipped, leaving the pager without an adapter and the header without its
     * emoji labels.
     */
    private void setData() {
        try {
            Pref.setkeyvalue("mUserID", FirebaseAuth.getInstance().getCurrentUser().getUid());

            // The header buttons show emoji built from Unicode code points by Utils.addEmoji.
            tv_trophy.setText(Utils.addEmoji(0x1F3C6));
            tv_clock.setText(Utils.addEmoji(0x1F55B));
            tv_water.setText(Utils.addEmoji(0x1F4A7));
            tv_step.setText(Utils.addEmoji(0x1F3C3));

            // check_subsriptionOB fetches trophies and may open a purchase screen, and
            // check_livePeople starts the counter request; both finish asynchronously. The adapter
            // is set before its page listener, so the widget start page in initializePagerAdapter
            // is styled by hand.
            check_subsriptionOB();
            check_livePeople();
            initializePagerAdapter();
            setViewpagerListener();

        } catch (Exception e) {
            Log.d(TAG, getClass() + " : setData Exception : " + e.getMessage());
        }
    }

    /**
     * Restyles the header whenever a page is selected: which button is highlighted, the title, the
     * banner text colour, the pro badge and "progress_color". The other code paths that change the
     * page rely on this listener to update the visuals.
     */
    private void setViewpagerListener() {
        try {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Page mapping used across the fragment: 0 is the clock ("c"), 1 is water
                    // ("w"), 2 is steps ("s"). onResume, the header buttons and
                    // initializePagerAdapter use the same indices.
                    if (i == 0) {
                        txt_pro.setVisibility(View.GONE);
                        Pref.setkeyvalue("progress_color", "c");
                        tv_clock.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_selectclock));
                        tv_water.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect));
                        tv_step.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect));
                        tv_fasting_title.setText(getString(R.string.str_get_ready_to_fast));
                        tv_fasting_users.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    } else if (i == 1) {
                        txt_pro.setVisibility(View.GONE);
                        Pref.setkeyvalue("progress_color", "w");
                        tv_water.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_selectwater));
                        tv_clock.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect));
                        tv_step.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect));
                        tv_fasting_title.setText(getString(R.string.str_water_intake));
                        tv_fasting_users.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_skyblue));
                    } else if (i == 2) {
                        // The pro badge appears only on the steps page and only for non-premium
                        // users; the other pages always hide it.
                        if (Utils.isPremium(context)) {
                            txt_pro.setVisibility(View.GONE);
                        } else
                            txt_pro.setVisibility(View.VISIBLE);

                        Pref.setkeyvalue("progress_color", "s");
                        tv_step.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_selectstep));
                        tv_clock.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect));
                        tv_water.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect));
                        tv_fasting_title.setText(getString(R.string.str_fitness_tracker));
                        tv_fasting_users.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_step));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        } catch (Exception e) {
            Log.d(TAG, getClass() + " : setViewpagerListener Exception : " + e.getMessage());
        }
    }

    /**
     * Refreshes the parts that other screens can change while this one is hidden: the fast
     * programme label, a page requested through mApp, and the pro badge. Everything runs inside
     * one try, so a null mApp or Pref stops the remaining steps.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // For a "manual" fast the label shows the stored window, e.g. a fasting_window of 16
            // gives "16 " followed by the hours string; any other category shows the stored
            // fast_name.
            if (Pref.getkeyvalue("fast_category").toString().trim().toLowerCase().equals("manual")) {
                tv_fast_programme.setText(String.valueOf(Pref.getintkeyvalue("fasting_window")).toString().trim() + " " + getString(R.string.str_hours));
            } else {
                tv_fast_programme.setText(Pref.getkeyvalue("fast_name").toString().trim());
            }
            mApp.getPager_position();
            // Another screen can ask for a page by setting mApp's position and changed flag.
            // Clearing the flag afterwards means later resumes leave the user's current page
            // alone.
            if (mApp.isChanged()) {
                if (mApp.getPager_position() == 0) {
                    Pref.setkeyvalue("progress_color", "c");
                    viewPager.setCurrentItem(0, true);
                } else if (mApp.getPager_position() == 1) {
                    Pref.setkeyvalue("progress_color", "w");
                    viewPager.setCurrentItem(1, true);
                } else if (mApp.getPager_position() == 2) {
                    Pref.setkeyvalue("progress_color", "s");
                    viewPager.setCurrentItem(2, true);
                }

                mApp.setChanged(false);
            }

            // Premium status can change on another screen, so the badge is re-checked here when
            // the steps page is showing.
            if (viewPager.getCurrentItem() == 2) {
                if (Utils.isPremium(context)) {
                    txt_pro.setVisibility(View.GONE);
                } else
                    txt_pro.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            Log.d(TAG, getClass() + " onResume() " + e.getMessage());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Removing the listener before the view is destroyed stops snapshot events from building
     * dialogs for a view that no longer exists. Nulling it makes a second call a no-op.
     */
    @Override
    public void onDestroyView() {
        if (buddyListenerRegistration != null) {
            buddyListenerRegistration.remove();
            buddyListenerRegistration = null;
        }
        super.onDestroyView();
    }


    /**
     * Reads the "Trophynumber" array from User_Data/{uid}/Trophyachivement/Trophyachivement,
     * publishes it to mApp and passes it to check_proTrophy. On failure only a log line is
     * written, and mApp keeps whatever list it had.
     */
    private void get_trophy_to_Trophyachivement() {

        try {
            // Resetting first means that if the read fails, the field holds an empty list instead
            // of the previous one.
            trophyachivement_list = new ArrayList<>();
            db.collection("User_Data")
                    .document(mUser.getUid())
                    .collection("Trophyachivement")
                    .document("Trophyachivement")
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {

                            if (documentSnapshot != null) {
                                // A document that does not exist returns null for the field, which
                                // the next check turns into an empty list, so check_proTrophy
                                // always receives a list.
                                trophyachivement_list = (List<String>) documentSnapshot.get("Trophynumber");
                                if (trophyachivement_list == null) {
                                    trophyachivement_list = new ArrayList<>();
                                    mApp.setTrophyachivement_list(trophyachivement_list);
                                } else {
                                    mApp.setTrophyachivement_list(trophyachivement_list);
                                }

                            } else {
                                // mApp receives the list created at the start of the method, and
                                // the field then gets a new empty list. The two no longer share
                                // one object, so later additions to the field do not show up in
                                // mApp.
                                mApp.setTrophyachivement_list(trophyachivement_list);
                                trophyachivement_list = new ArrayList<>();
                            }
                            //for purchase
                            check_proTrophy(trophyachivement_list);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(TAG, "get_trophy_to_Trophyachivement addOnFailureListener e : " + e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "get_trophy_to_Trophyachivement Exception e : " + e.getMessage());
        }


    }


    /**
     * Awards trophies that can be decided without further data. "15" is added once, on the first
     * pass after onboarding, when "isComeBoarding" is "true"; that flag is then cleared. "21" is
     * added for premium users. Each change is saved with add_achive_trophylist and announced with
     * Utils.getTrophyDialog. Example: list ["0"], onboarding, premium user gives ["0","15","21"]
     * and shows one dialog, for 15.
     */
    private void check_proTrophy(List<String> trophyachivement_list) {
        try {

            // check_subsriptionOB reads this same flag before starting the fetch that leads here,
            // so clearing it only after the fetch completes keeps both readers consistent.
            if (Pref.getkeyvalue("isComeBoarding").equals("true")) {
                Pref.setkeyvalue("isComeBoarding", "false");
                // When "15" and "21" are added together, only the dialog for 15 is opened; 21 is
                // saved silently.
                if (!trophyachivement_list.contains("15")) {
                    //profile complete
                    trophyachivement_list.add("15");
                    if (Utils.isPremium(context)) {
                        // purchase
                        if (!trophyachivement_list.contains("21")) {
                            trophyachivement_list.add("21");
                        }
                    }
                    mApp.setTrophyachivement_list(trophyachivement_list);
                    add_achive_trophylist(trophyachivement_list);
                    Utils utils = new Utils();
                    utils.getTrophyDialog(15, context, trophyachivement_list);
                } else {
                    // After onboarding, when "15" is already present, only "21" can be added. That
                    // path saves and announces it without calling mApp's setter here, which
                    // add_achive_trophylist does anyway.
                    if (Utils.isPremium(context)) {
                        // purchase
                        if (!trophyachivement_list.contains("21")) {
                            trophyachivement_list.add("21");
                            add_achive_trophylist(trophyachivement_list);
                            Utils utils = new Utils();
                            utils.getTrophyDialog(21, context, trophyachivement_list);
                        }
                    }
                }
            } else {
                if (Utils.isPremium(context)) {
                    // purchase
                    if (!trophyachivement_list.contains("21")) {
                        trophyachivement_list.add("21");
                        mApp.setTrophyachivement_list(trophyachivement_list);
                        add_achive_trophylist(trophyachivement_list);
                        Utils utils = new Utils();
                        utils.getTrophyDialog(21, context, trophyachivement_list);
                    }
                }
            }


        } catch (Exception e) {
            Log.d(TAG, "check_proTrophy: Exception " + e.getMessage());
        }
    }


    /**
     * Publishes the list to mApp and then writes it to Firestore with set, which replaces the
     * whole document with just the "Trophynumber" field. The write is not awaited; a failing write
     * does not roll back mApp.
     */
    private void add_achive_trophylist(List<String> trophyachivement_list) {
        try {

            mApp.setTrophyachivement_list(trophyachivement_list);

            Map<String, Object> user = new HashMap<>();
            user.put("Trophynumber", trophyachivement_list);

            db.collection("User_Data")
                    .document(mUser.getUid())
                    .collection("Trophyachivement")
                    .document("Trophyachivement")
                    .set(user);

        } catch (Exception e) {
            Log.d(TAG, getClass() + " :add_achive_trophylist(): " + e.getMessage());
        }
    }

    /**
     * Views of the gallery dialog. They are rebound each time openTrophyDialog runs and are used
     * only to load artwork and register clicks; onClick identifies trophies by view id.
     */
    private ImageView iv_trophy_welcome, iv_trophy_1,
            iv_trophy_2, iv_trophy_3, iv_trophy_10,
            iv_trophy_25, iv_trophy_50, iv_trophy_75,
            iv_trophy_100, iv_trophy_125, iv_trophy_150,
            iv_trophy_175, iv_trophy_100_h, iv_trophy_500,
            iv_trophy_1000, iv_trophy_pf, iv_trophy_1st,
            iv_trophy_200, iv_trophy_tc1, iv_trophy_tc2,
            iv_trophy_tc3, iv_trophy_pro, iv_trophy_rated,
            iv_trophy_recommended, iv_trophy_3c, iv_trophy_10w,
            iv_trophy_25w, iv_trophy_50w, iv_trophy_1st_cen,
            iv_trophy_1l, iv_trophy_5l, iv_trophy_10l,
            iv_trophy_aw, iv_trophy_1b, iv_trophy_3b,
            iv_trophy_5b, iv_trophy_2mb;

    /**
     * Opens the full-screen trophy gallery from mApp's list. It sets the progress bar and count to
     * the list size, shows up to three most recently added trophies, marks each earned trophy with
     * its unlocked artwork and flag, and registers this fragment for clicks. The dialog is shown
     * before its contents are filled, so loads appear as they finish.
     */
    private void openTrophyDialog() {

        try {
            Utils.convertLanguage(context);

            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_trophies);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.show();

            iv_trophy_welcome = dialog.findViewById(R.id.iv_trophy_welcome);
            iv_trophy_1 = dialog.findViewById(R.id.iv_trophy_1);
            iv_trophy_2 = dialog.findViewById(R.id.iv_trophy_2);
            iv_trophy_3 = dialog.findViewById(R.id.iv_trophy_3);
            iv_trophy_10 = dialog.findViewById(R.id.iv_trophy_10);
            iv_trophy_25 = dialog.findViewById(R.id.iv_trophy_25);
            iv_trophy_50 = dialog.findViewById(R.id.iv_trophy_50);
            iv_trophy_75 = dialog.findViewById(R.id.iv_trophy_75);
            iv_trophy_100 = dialog.findViewById(R.id.iv_trophy_100);
            iv_trophy_125 = dialog.findViewById(R.id.iv_trophy_125);
            iv_trophy_150 = dialog.findViewById(R.id.iv_trophy_150);
            iv_trophy_175 = dialog.findViewById(R.id.iv_trophy_175);
            iv_trophy_100_h = dialog.findViewById(R.id.iv_trophy_100_h);
            iv_trophy_500 = dialog.findViewById(R.id.iv_trophy_500);
            iv_trophy_1000 = dialog.findViewById(R.id.iv_trophy_1000);
            iv_trophy_pf = dialog.findViewById(R.id.iv_trophy_pf);
            iv_trophy_1st = dialog.findViewById(R.id.iv_trophy_1st);
            iv_trophy_200 = dialog.findViewById(R.id.iv_trophy_200);
            iv_trophy_tc3 = dialog.findViewById(R.id.iv_trophy_tc3);
            iv_trophy_tc1 = dialog.findViewById(R.id.iv_trophy_tc1);
            iv_trophy_tc2 = dialog.findViewById(R.id.iv_trophy_tc2);
            iv_trophy_pro = dialog.findViewById(R.id.iv_trophy_pro);
            iv_trophy_rated = dialog.findViewById(R.id.iv_trophy_rated);
            iv_trophy_recommended = dialog.findViewById(R.id.iv_trophy_recommended);
            iv_trophy_3c = dialog.findViewById(R.id.iv_trophy_3c);
            iv_trophy_10w = dialog.findViewById(R.id.iv_trophy_10w);
            iv_trophy_25w = dialog.findViewById(R.id.iv_trophy_25w);
            iv_trophy_50w = dialog.findViewById(R.id.iv_trophy_50w);
            iv_trophy_1st_cen = dialog.findViewById(R.id.iv_trophy_1st_cen);
            iv_trophy_1l = dialog.findViewById(R.id.iv_trophy_1l);
            iv_trophy_5l = dialog.findViewById(R.id.iv_trophy_5l);
            iv_trophy_10l = dialog.findViewById(R.id.iv_trophy_10l);
            iv_trophy_aw = dialog.findViewById(R.id.iv_trophy_aw);
            iv_trophy_1b = dialog.findViewById(R.id.iv_trophy_1b);
            iv_trophy_3b = dialog.findViewById(R.id.iv_trophy_3b);
            iv_trophy_5b = dialog.findViewById(R.id.iv_trophy_5b);
            iv_trophy_2mb = dialog.findViewById(R.id.iv_trophy_2mb);

            TextView tv_achieve_trophy = dialog.findViewById(R.id.tv_achieve_trophy);

            ProgressBar progress = dialog.findViewById(R.id.progress);
            ImageView iv_trophy_one = dialog.findViewById(R.id.iv_trophy_one);
            ImageView iv_trophy_sec = dialog.findViewById(R.id.iv_trophy_sec);
            ImageView iv_trophy_third = dialog.findViewById(R.id.iv_trophy_third);

            // The list comes from mApp, not Firestore, so the gallery reflects the last fetch plus
            // any trophies added since. If mApp has no list, the contains check below throws and
            // the empty catch leaves the dialog with no artwork and no click listeners.
            trophyachivement_list = mApp.getTrophyachivement_list();
            if (trophyachivement_list != null) {
                progress.setProgress(trophyachivement_list.size());
                tv_achieve_trophy.setText("" + trophyachivement_list.size());
                // The recent slots use list order, not numeric order. Example: ["0","15","21","3"]
                // has size 4, so third shows "3", sec shows "21" and one shows "15".
                if (trophyachivement_list.size() >= 3) {
                    // show the latest three trophies
                    iv_trophy_one.setVisibility(View.VISIBLE);
                    iv_trophy_sec.setVisibility(View.VISIBLE);
                    iv_trophy_third.setVisibility(View.VISIBLE);

                    set_TrophyImage(iv_trophy_third, trophyachivement_list.get(trophyachivement_list.size() - 1));
                    set_TrophyImage(iv_trophy_sec, trophyachivement_list.get(trophyachivement_list.size() - 2));
                    set_TrophyImage(iv_trophy_one, trophyachivement_list.get(trophyachivement_list.size() - 3));
                } else {
                    // With fewer than three trophies, the filled slots run from the left and the
                    // unused ones are hidden.
                    if (trophyachivement_list.size() == 2) {
                        iv_trophy_one.setVisibility(View.VISIBLE);
                        iv_trophy_sec.setVisibility(View.VISIBLE);
                        iv_trophy_third.setVisibility(View.GONE);

                        set_TrophyImage(iv_trophy_sec, trophyachivement_list.get(1));
                        set_TrophyImage(iv_trophy_one, trophyachivement_list.get(0));
                    } else if (trophyachivement_list.size() == 1) {
                        iv_trophy_one.setVisibility(View.VISIBLE);
                        iv_trophy_sec.setVisibility(View.GONE);
                        iv_trophy_third.setVisibility(View.GONE);

                        set_TrophyImage(iv_trophy_one, trophyachivement_list.get(0));
                    } else {
                        iv_trophy_one.setVisibility(View.GONE);
                        iv_trophy_sec.setVisibility(View.GONE);
                        iv_trophy_third.setVisibility(View.GONE);
                    }
                }
            } else {
                iv_trophy_one.setVisibility(View.GONE);
                iv_trophy_sec.setVisibility(View.GONE);
                iv_trophy_third.setVisibility(View.GONE);
            }

            // Each check pairs an id with a view and a flag; the view names do not match the ids,
            // e.g. id "4" fills iv_trophy_10 and id "9" fills iv_trophy_125. onClick must use the
            // same view/flag pairs. Ids not in the list keep the layout's default image.
            if (trophyachivement_list.contains("0")) {
                istrophywelcome = true;
                Glide.with(this).load(R.drawable.t_welcome).into(iv_trophy_welcome);
            }
            if (trophyachivement_list.contains("1")) {
                isMoodwight = true;
                Glide.with(this).load(R.drawable.t_1).into(iv_trophy_1);
            }
            if (trophyachivement_list.contains("2")) {
                is7trophy = true;
                Glide.with(this).load(R.drawable.t_2).into(iv_trophy_2);
            }

            if (trophyachivement_list.contains("3")) {
                is3FastComplete = true;
                Glide.with(this).load(R.drawable.t_3).into(iv_trophy_3);
            }
            // Id "4" sets is3trophy and fills the view named iv_trophy_10.
            if (trophyachivement_list.contains("4")) {
                is3trophy = true;
                Glide.with(this).load(R.drawable.t_4).into(iv_trophy_10);
            }
            if (trophyachivement_list.contains("5")) {
                is7FastComplete = true;
                Glide.with(this).load(R.drawable.t_5).into(iv_trophy_25);
            }

            if (trophyachivement_list.contains("6")) {
                is30trophy = true;
                Glide.with(this).load(R.drawable.t_6).into(iv_trophy_50);
            }
            if (trophyachivement_list.contains("7")) {
                is50FastComplete = true;
                Glide.with(this).load(R.drawable.t_7).into(iv_trophy_75);
            }
            if (trophyachivement_list.contains("8")) {
                is100FastComplete = true;
                Glide.with(this).load(R.drawable.t_8).into(iv_trophy_100);
            }

            if (trophyachivement_list.contains("9")) {
                is365FastComplete = true;
                Glide.with(this).load(R.drawable.t_9).into(iv_trophy_125);
            }
            if (trophyachivement_list.contains("10")) {
                is20trophy = true;
                Glide.with(this).load(R.drawable.t_10).into(iv_trophy_150);
            }
            if (trophyachivement_list.contains("11")) {
                is24trophy = true;
                Glide.with(this).load(R.drawable.t_11).into(iv_trophy_175);
            }

            if (trophyachivement_list.contains("12")) {
                is100HoursFast = true;
                Glide.with(this).load(R.drawable.t_12).into(iv_trophy_100_h);
            }
            if (trophyachivement_list.contains("13")) {
                is500HoursFast = true;
                Glide.with(this).load(R.drawable.t_13).into(iv_trophy_500);
            }
            if (trophyachivement_list.contains("14")) {
                is1000HoursFast = true;
                Glide.with(this).load(R.drawable.t_14).into(iv_trophy_1000);
            }

            if (trophyachivement_list.contains("15")) {
                istrophypf = true;
                Glide.with(this).load(R.drawable.t_15).into(iv_trophy_pf);
            }
            if (trophyachivement_list.contains("16")) {
                istrophy_1st = true;
                Glide.with(this).load(R.drawable.t_16).into(iv_trophy_1st);
            }
            if (trophyachivement_list.contains("17")) {
                istrophy_200 = true;
                Glide.with(this).load(R.drawable.t_17).into(iv_trophy_200);
            }

            if (trophyachivement_list.contains("18")) {
                istrophy_tc3 = true;
                Glide.with(this).load(R.drawable.t_18).into(iv_trophy_tc3);
            }
            if (trophyachivement_list.contains("19")) {
                istrophy_tc1 = true;
                Glide.with(this).load(R.drawable.t_19).into(iv_trophy_tc1);
            }
            if (trophyachivement_list.contains("20")) {
                istrophy_tc2 = true;
                Glide.with(this).load(R.drawable.t_20).into(iv_trophy_tc2);
            }

            if (trophyachivement_list.contains("21")) {
                istrophy_pro = true;
                Glide.with(this).load(R.drawable.t_21).into(iv_trophy_pro);
            }
            if (trophyachivement_list.contains("22")) {
                istrophy_rated = true;
                Glide.with(this).load(R.drawable.t_22).into(iv_trophy_rated);
            }
            if (trophyachivement_list.contains("23")) {
                istrophy_recommended = true;
                Glide.with(this).load(R.drawable.t_23).into(iv_trophy_recommended);
            }

            if (trophyachivement_list.contains("24")) {
                istrophy_3c = true;
                Glide.with(this).load(R.drawable.t_24).into(iv_trophy_3c);
            }
            if (trophyachivement_list.contains("25")) {
                istrophy_10w = true;
                Glide.with(this).load(R.drawable.t_25).into(iv_trophy_10w);
            }
            if (trophyachivement_list.contains("26")) {
                istrophy_25w = true;
                Glide.with(this).load(R.drawable.t_26).into(iv_trophy_25w);
            }


            if (trophyachivement_list.contains("27")) {
                istrophy_50w = true;
                Glide.with(this).load(R.drawable.t_27).into(iv_trophy_50w);
            }
            if (trophyachivement_list.contains("28")) {
                istrophy_1st_cen = true;
                Glide.with(this).load(R.drawable.t_28).into(iv_trophy_1st_cen);
            }
            if (trophyachivement_list.contains("29")) {
                istrophy_1l = true;
                Glide.with(this).load(R.drawable.t_29).into(iv_trophy_1l);
            }

            if (trophyachivement_list.contains("30")) {
                istrophy_5l = true;
                Glide.with(this).load(R.drawable.t_30).into(iv_trophy_5l);
            }
            if (trophyachivement_list.contains("31")) {
                istrophy_10l = true;
                Glide.with(this).load(R.drawable.t_31).into(iv_trophy_10l);
            }
            if (trophyachivement_list.contains("32")) {
                istrophy_aw = true;
                Glide.with(this).load(R.drawable.t_32).into(iv_trophy_aw);
            }

            if (trophyachivement_list.contains("33")) {
                istrophy_1b = true;
                Glide.with(this).load(R.drawable.t_33).into(iv_trophy_1b);
            }
            if (trophyachivement_list.contains("34")) {
                istrophy_3b = true;
                Glide.with(this).load(R.drawable.t_34).into(iv_trophy_3b);
            }
            if (trophyachivement_list.contains("35")) {
                istrophy_5b = true;
                Glide.with(this).load(R.drawable.t_35).into(iv_trophy_5b);
            }
            if (trophyachivement_list.contains("36")) {
                istrophy_2mb = true;
                Glide.with(this).load(R.drawable.t_36).into(iv_trophy_2mb);
            }

            // Every trophy view gets a listener, earned or not, so onClick can show either the
            // unlocked or the locked detail.
            iv_trophy_welcome.setOnClickListener(this);
            iv_trophy_1.setOnClickListener(this);
            iv_trophy_2.setOnClickListener(this);
            iv_trophy_3.setOnClickListener(this);
            iv_trophy_10.setOnClickListener(this);
            iv_trophy_25.setOnClickListener(this);
            iv_trophy_50.setOnClickListener(this);
            iv_trophy_75.setOnClickListener(this);
            iv_trophy_100.setOnClickListener(this);
            iv_trophy_125.setOnClickListener(this);
            iv_trophy_150.setOnClickListener(this);
            iv_trophy_175.setOnClickListener(this);
            iv_trophy_100_h.setOnClickListener(this);
            iv_trophy_500.setOnClickListener(this);
            iv_trophy_1000.setOnClickListener(this);
            iv_trophy_pf.setOnClickListener(this);
            iv_trophy_1st.setOnClickListener(this);
            iv_trophy_200.setOnClickListener(this);
            iv_trophy_tc3.setOnClickListener(this);
            iv_trophy_tc1.setOnClickListener(this);
            iv_trophy_tc2.setOnClickListener(this);
            iv_trophy_pro.setOnClickListener(this);
            iv_trophy_rated.setOnClickListener(this);
            iv_trophy_recommended.setOnClickListener(this);
            iv_trophy_3c.setOnClickListener(this);
            iv_trophy_10w.setOnClickListener(this);
            iv_trophy_25w.setOnClickListener(this);
            iv_trophy_50w.setOnClickListener(this);
            iv_trophy_1st_cen.setOnClickListener(this);
            iv_trophy_1l.setOnClickListener(this);
            iv_trophy_5l.setOnClickListener(this);
            iv_trophy_10l.setOnClickListener(this);
            iv_trophy_aw.setOnClickListener(this);
            iv_trophy_1b.setOnClickListener(this);
            iv_trophy_3b.setOnClickListener(this);
            iv_trophy_5b.setOnClickListener(this);
            iv_trophy_2mb.setOnClickListener(this);

        } catch (Exception e) {
        }
    }


    /**
     * Loads the unlocked artwork for one trophy id, "0" through "36", into the given view through
     * Glide. An empty id, a null view or an id outside that range leaves the view unchanged. A
     * null id throws on equals and is swallowed.
     */
    public void set_TrophyImage(ImageView iv, String trophytype) {
        try {
            if (!trophytype.equals("")) {
                if (iv != null) {
                    // Ids are matched as strings, so "07" or " 7" would not match case "7".
                    switch (trophytype) {
                        case "0":
                            Glide.with(context).load(R.drawable.t_welcome).into(iv);
                            break;
                        case "1":
                            Glide.with(context).load(R.drawable.t_1).into(iv);
                            break;
                        case "2":
                            Glide.with(context).load(R.drawable.t_2).into(iv);
                            break;
                        case "3":
                            Glide.with(context).load(R.drawable.t_3).into(iv);
                            break;
                        case "4":
                            Glide.with(context).load(R.drawable.t_4).into(iv);
                            break;
                        case "5":
                            Glide.with(context).load(R.drawable.t_5).into(iv);
                            break;
                        case "6":
                            Glide.with(context).load(R.drawable.t_6).into(iv);
                            break;
                        case "7":
                            Glide.with(context).load(R.drawable.t_7).into(iv);
                            break;
                        case "8":
                            Glide.with(context).load(R.drawable.t_8).into(iv);
                            break;
                        case "9":
                            Glide.with(context).load(R.drawable.t_9).into(iv);
                            break;
                        case "10":
                            Glide.with(context).load(R.drawable.t_10).into(iv);
                            break;
                        case "11":
                            Glide.with(context).load(R.drawable.t_11).into(iv);
                            break;
                        case "12":
                            Glide.with(context).load(R.drawable.t_12).into(iv);
                            break;
                        case "13":
                            Glide.with(context).load(R.drawable.t_13).into(iv);
                            break;
                        case "14":
                            Glide.with(context).load(R.drawable.t_14).into(iv);
                            break;
                        case "15":
                            Glide.with(context).load(R.drawable.t_15).into(iv);
                            break;
                        case "16":
                            Glide.with(context).load(R.drawable.t_16).into(iv);
                            break;
                        case "17":
                            Glide.with(context).load(R.drawable.t_17).into(iv);
                            break;
                        case "18":
                            Glide.with(context).load(R.drawable.t_18).into(iv);
                            break;
                        case "19":
                            Glide.with(context).load(R.drawable.t_19).into(iv);
                            break;
                        case "20":
                            Glide.with(context).load(R.drawable.t_20).into(iv);
                            break;
                        case "21":
                            Glide.with(context).load(R.drawable.t_21).into(iv);
                            break;
                        case "22":
                            Glide.with(context).load(R.drawable.t_22).into(iv);
                            break;
                        case "23":
                            Glide.with(context).load(R.drawable.t_23).into(iv);
                            break;
                        case "24":
                            Glide.with(context).load(R.drawable.t_24).into(iv);
                            break;
                        case "25":
                            Glide.with(context).load(R.drawable.t_25).into(iv);
                            break;
                        case "26":
                            Glide.with(context).load(R.drawable.t_26).into(iv);
                            break;
                        case "27":
                            Glide.with(context).load(R.drawable.t_27).into(iv);
                            break;
                        case "28":
                            Glide.with(context).load(R.drawable.t_28).into(iv);
                            break;
                        case "29":
                            Glide.with(context).load(R.drawable.t_29).into(iv);
                            break;
                        case "30":
                            Glide.with(context).load(R.drawable.t_30).into(iv);
                            break;
                        case "31":
                            Glide.with(context).load(R.drawable.t_31).into(iv);
                            break;
                        case "32":
                            Glide.with(context).load(R.drawable.t_32).into(iv);
                            break;
                        case "33":
                            Glide.with(context).load(R.drawable.t_33).into(iv);
                            break;
                        case "34":
                            Glide.with(context).load(R.drawable.t_34).into(iv);
                            break;
                        case "35":
                            Glide.with(context).load(R.drawable.t_35).into(iv);
                            break;
                        case "36":
                            Glide.with(context).load(R.drawable.t_36).into(iv);
                            break;
                    }
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the detail sheet for a tapped trophy: the unlocked drawable (t_N) when its flag is
     * true, otherwise the locked variant (t_0N or t_0welcome), with the same label and description
     * either way. The flags reflect the list as of the last openTrophyDialog call.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_trophy_1:
                if (isMoodwight) {
                    open_trophy_detail_dialog(R.drawable.t_1, getString(R.string.str_trophy1_lable), getString(R.string.str_trophy1_decription));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_01, getString(R.string.str_trophy1_lable), getString(R.string.str_trophy1_decription));
                }
                break;
            case R.id.iv_trophy_2:
                if (is7trophy) {
                    open_trophy_detail_dialog(R.drawable.t_2, getString(R.string.str_trophy2_label), getString(R.string.str_trophy2_descrition));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_02, getString(R.string.str_trophy2_label), getString(R.string.str_trophy2_descrition));
                }
                break;
            case R.id.iv_trophy_3:
                if (is3FastComplete) {
                    open_trophy_detail_dialog(R.drawable.t_3, getString(R.string.str_trophy3_label), getString(R.string.str_trophy3_description));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_03, getString(R.string.str_trophy3_label), getString(R.string.str_trophy3_description));
                }
                break;
            case R.id.iv_trophy_10:
                if (is3trophy) {
                    open_trophy_detail_dialog(R.drawable.t_4, getString(R.string.str_trophy4_label), getString(R.string.str_trophy4_description));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_04, getString(R.string.str_trophy4_label), getString(R.string.str_trophy4_description));
                }
                break;
            case R.id.iv_trophy_25:
                if (is7FastComplete) {
                    open_trophy_detail_dialog(R.drawable.t_5, getString(R.string.str_trophy5_label), getString(R.string.str_trophy5_description));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_05, getString(R.string.str_trophy5_label), getString(R.string.str_trophy5_description));
                }
                break;
            case R.id.iv_trophy_50:
                if (is30trophy) {
                    open_trophy_detail_dialog(R.drawable.t_6, getString(R.string.str_trophy6_label), getString(R.string.str_trophy6_description));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_06, getString(R.string.str_trophy6_label), getString(R.string.str_trophy6_description));
                }
                break;
            case R.id.iv_trophy_75:
                if (is50FastComplete) {
                    open_trophy_detail_dialog(R.drawable.t_7, getString(R.string.str_trophy7_label), getString(R.string.str_trophy7_description));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_07, getString(R.string.str_trophy7_label), getString(R.string.str_trophy7_description));
                }
                break;
            case R.id.iv_trophy_100:
                if (is100FastComplete) {
                    open_trophy_detail_dialog(R.drawable.t_8, getString(R.string.str_trophy8_label), getString(R.string.str_trophy8_description));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_08, getString(R.string.str_trophy8_label), getString(R.string.str_trophy8_description));
                }
                break;
            case R.id.iv_trophy_125:
                if (is365FastComplete) {
                    open_trophy_detail_dialog(R.drawable.t_9, getString(R.string.str_trophy9_label), getString(R.string.str_trophy9_description));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_09, getString(R.string.str_trophy9_label), getString(R.string.str_trophy9_description));
                }
                break;
            case R.id.iv_trophy_150:
                if (is20trophy) {
                    open_trophy_detail_dialog(R.drawable.t_10, getString(R.string.str_trophy10_label), getString(R.string.str_trophy10_description));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_010, getString(R.string.str_trophy10_label), getString(R.string.str_trophy10_description));
                }
                break;
            case R.id.iv_trophy_175:
                if (is24trophy) {
                    open_trophy_detail_dialog(R.drawable.t_11, getString(R.string.str_trophy11_label), getString(R.string.str_trophy11_description));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_011, getString(R.string.str_trophy11_label), getString(R.string.str_trophy11_description));
                }
                break;
            case R.id.iv_trophy_100_h:
                if (is100HoursFast) {
                    open_trophy_detail_dialog(R.drawable.t_12, getString(R.string.str_trophy12_label), getString(R.string.str_trophy12_description));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_012, getString(R.string.str_trophy12_label), getString(R.string.str_trophy12_description));
                }
                break;
            case R.id.iv_trophy_500:
                if (is500HoursFast) {
                    open_trophy_detail_dialog(R.drawable.t_13, getString(R.string.str_trophy13_label), getString(R.string.str_trophy13_description));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_013, getString(R.string.str_trophy13_label), getString(R.string.str_trophy13_description));
                }
                break;
            case R.id.iv_trophy_1000:
                if (is1000HoursFast) {
                    open_trophy_detail_dialog(R.drawable.t_14, getString(R.string.str_trophy14_label), getString(R.string.str_trophy14_description));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_014, getString(R.string.str_trophy14_label), getString(R.string.str_trophy14_description));
                }
                break;
            case R.id.iv_trophy_200:
                if (istrophy_200) {
                    open_trophy_detail_dialog(R.drawable.t_17, getString(R.string.str_200_h), getString(R.string.str_200_h_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_017, getString(R.string.str_200_h), getString(R.string.str_200_h_desc));
                }
                break;
            case R.id.iv_trophy_1st:
                if (istrophy_1st) {
                    open_trophy_detail_dialog(R.drawable.t_16, getString(R.string.str_dt_com), getString(R.string.str_dt_com_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_016, getString(R.string.str_dt_com), getString(R.string.str_dt_com_desc));
                }
                break;
            case R.id.iv_trophy_1st_cen:
                if (istrophy_1st_cen) {
                    open_trophy_detail_dialog(R.drawable.t_28, getString(R.string.str_1st_century), getString(R.string.str_1st_century_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_028, getString(R.string.str_1st_century), getString(R.string.str_1st_century_desc));
                }
                break;
            case R.id.iv_trophy_1b:
                if (istrophy_1b) {
                    open_trophy_detail_dialog(R.drawable.t_33, getString(R.string.str_invited_1_buddy), getString(R.string.str_invited_1_buddy_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_033, getString(R.string.str_invited_1_buddy), getString(R.string.str_invited_1_buddy_desc));
                }
                break;
            case R.id.iv_trophy_1l:
                if (istrophy_1l) {
                    open_trophy_detail_dialog(R.drawable.t_29, getString(R.string.str_1_kg_lighter), getString(R.string.str_1_kg_lighter_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_029, getString(R.string.str_1_kg_lighter), getString(R.string.str_1_kg_lighter_desc));
                }
                break;
            case R.id.iv_trophy_25w:
                if (istrophy_25w) {
                    open_trophy_detail_dialog(R.drawable.t_26, getString(R.string.str_completed_tewrtfive_weeks_of_fasting), getString(R.string.str_completed_tewrtfive_weeks_of_fasting_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_026, getString(R.string.str_completed_tewrtfive_weeks_of_fasting), getString(R.string.str_completed_tewrtfive_weeks_of_fasting_desc));
                }
                break;
            case R.id.iv_trophy_2mb:
                if (istrophy_2mb) {
                    open_trophy_detail_dialog(R.drawable.t_36, getString(R.string.str_sent_motivational_messages_to_2_buddies), getString(R.string.str_sent_motivational_messages_to_2_buddies_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_036, getString(R.string.str_sent_motivational_messages_to_2_buddies), getString(R.string.str_sent_motivational_messages_to_2_buddies_desc));
                }
                break;
            case R.id.iv_trophy_3b:
                if (istrophy_3b) {
                    open_trophy_detail_dialog(R.drawable.t_34, getString(R.string.str_invited_3_buddies), getString(R.string.str_invited_3_buddies_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_034, getString(R.string.str_invited_3_buddies), getString(R.string.str_invited_3_buddies_desc));
                }
                break;
            case R.id.iv_trophy_3c:
                if (istrophy_3c) {
                    open_trophy_detail_dialog(R.drawable.t_24, getString(R.string.str_completed_three_weeks_of_fasting), getString(R.string.str_completed_three_weeks_of_fasting_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_024, getString(R.string.str_completed_three_weeks_of_fasting), getString(R.string.str_completed_three_weeks_of_fasting_desc));
                }
                break;
            case R.id.iv_trophy_50w:
                if (istrophy_50w) {
                    open_trophy_detail_dialog(R.drawable.t_27, getString(R.string.str_completed_fifity_weeks_of_fasting), getString(R.string.str_completed_fifity_weeks_of_fasting_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_027, getString(R.string.str_completed_fifity_weeks_of_fasting), getString(R.string.str_completed_fifity_weeks_of_fasting_desc));
                }
                break;
            case R.id.iv_trophy_5b:
                if (istrophy_5b) {
                    open_trophy_detail_dialog(R.drawable.t_35, getString(R.string.str_invited_5_buddies), getString(R.string.str_invited_5_buddies_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_035, getString(R.string.str_invited_5_buddies), getString(R.string.str_invited_5_buddies_desc));
                }
                break;
            case R.id.iv_trophy_5l:
                if (istrophy_5l) {
                    open_trophy_detail_dialog(R.drawable.t_30, getString(R.string.str_5_kg_lighter), getString(R.string.str_5_kg_lighter_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_030, getString(R.string.str_5_kg_lighter), getString(R.string.str_5_kg_lighter_desc));
                }
                break;
            case R.id.iv_trophy_aw:
                if (istrophy_aw) {
                    open_trophy_detail_dialog(R.drawable.t_32, getString(R.string.str_achieved_targeted_weight), getString(R.string.str_achieved_targeted_weight_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_032, getString(R.string.str_achieved_targeted_weight), getString(R.string.str_achieved_targeted_weight_desc));
                }
                break;
            case R.id.iv_trophy_10l:
                if (istrophy_10l) {
                    open_trophy_detail_dialog(R.drawable.t_31, getString(R.string.str_10_kg_lighter), getString(R.string.str_10_kg_lighter_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_031, getString(R.string.str_10_kg_lighter), getString(R.string.str_10_kg_lighter_desc));
                }
                break;
            case R.id.iv_trophy_10w:
                if (istrophy_10w) {
                    open_trophy_detail_dialog(R.drawable.t_25, getString(R.string.str_completed_ten_weeks_of_fasting), getString(R.string.str_completed_ten_weeks_of_fasting_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_025, getString(R.string.str_completed_ten_weeks_of_fasting), getString(R.string.str_completed_ten_weeks_of_fasting_desc));
                }
                break;
            case R.id.iv_trophy_pro:
                if (istrophy_pro) {
                    open_trophy_detail_dialog(R.drawable.t_21, getString(R.string.str_become_pro), getString(R.string.str_become_pro_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_021, getString(R.string.str_become_pro), getString(R.string.str_become_pro_desc));
                }
                break;
            case R.id.iv_trophy_pf:
                if (istrophypf) {
                    open_trophy_detail_dialog(R.drawable.t_15, getString(R.string.str_profile_completed), getString(R.string.str_profile_comple_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_015, getString(R.string.str_profile_completed), getString(R.string.str_profile_comple_desc));
                }
                break;
            case R.id.iv_trophy_welcome:
                if (istrophywelcome) {
                    open_trophy_detail_dialog(R.drawable.t_welcome, getString(R.string.str_welcome_trophy), getString(R.string.str_description_welcome_trophy));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_0welcome, getString(R.string.str_welcome_trophy), getString(R.string.str_description_welcome_trophy));
                }
                break;
            // Sets isRated true only when the rated trophy is still locked. The detail sheet's OK
            // button then awards "22" and opens the store page; for an already earned trophy OK
            // just closes.
            case R.id.iv_trophy_rated:
                if (istrophy_rated) {
                    isRated = false;
                    open_trophy_detail_dialog(R.drawable.t_22, getString(R.string.str_rated_the_app), getString(R.string.str_rated_the_app_desc));
                } else {
                    //"lock"
                    isRated = true;
                    open_trophy_detail_dialog(R.drawable.t_022, getString(R.string.str_rated_the_app), getString(R.string.str_rated_the_app_desc));
                }
                break;
            case R.id.iv_trophy_recommended:
                if (istrophy_recommended) {
                    open_trophy_detail_dialog(R.drawable.t_23, getString(R.string.str_recommended_friends), getString(R.string.str_recommended_friends_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_023, getString(R.string.str_recommended_friends), getString(R.string.str_recommended_friends_desc));
                }
                break;
            case R.id.iv_trophy_tc1:
                if (istrophy_tc1) {
                    open_trophy_detail_dialog(R.drawable.t_19, getString(R.string.str_one_week), getString(R.string.str_one_week_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_019, getString(R.string.str_one_week), getString(R.string.str_one_week_desc));
                }
                break;
            case R.id.iv_trophy_tc2:
                if (istrophy_tc2) {
                    open_trophy_detail_dialog(R.drawable.t_20, getString(R.string.str_two_week), getString(R.string.str_two_week_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_020, getString(R.string.str_two_week), getString(R.string.str_two_week_desc));
                }
                break;
            case R.id.iv_trophy_tc3:
                if (istrophy_tc3) {
                    open_trophy_detail_dialog(R.drawable.t_18, getString(R.string.str_3days_con), getString(R.string.str_3days_con_desc));
                } else {
                    //"lock"
                    open_trophy_detail_dialog(R.drawable.t_018, getString(R.string.str_3days_con), getString(R.string.str_3days_con_desc));
                }
                break;
        }
    }


    /**
     * Shows a cancelable bottom-aligned sheet with the trophy image, label and description. OK
     * closes it. When isRated is set, OK first adds "22" to mApp's list if missing, saves it and
     * opens the app's store listing. The OK listener runs after this method's try block has
     * returned, so its exceptions are not caught here.
     */
    public void open_trophy_detail_dialog(int Trophy_no, String lable, String message) {

        try {
            Utils.convertLanguage(context);

            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.layout_trophy_deatil);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);
            // Copies the window's attributes, then makes the sheet full width, sized to its
            // content, anchored to the bottom and animated with DialogAnimation.
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = android.view.Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(lp);
            ImageView iv_trophy = dialog.findViewById(R.id.iv_trophy);
            TextView txt_label = dialog.findViewById(R.id.txt_label);
            TextView txt_detail = dialog.findViewById(R.id.txt_detail);
            TextView tv_ok = dialog.findViewById(R.id.tv_ok);

            txt_label.setText(lable);
            txt_detail.setText(message);
            Glide.with(this).load(Trophy_no).into(iv_trophy);

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Takes mApp's list rather than the field, so the save includes trophies added
                    // since the gallery was opened.
                    if (isRated) {
                        trophyachivement_list = mApp.getTrophyachivement_list();
                        if (!trophyachivement_list.contains("22")) {
                            trophyachivement_list.add("22");
                            add_achive_trophylist(trophyachivement_list);
                        }
                        // Builds an ACTION_VIEW intent to the store listing for this app's own
                        // package; isRated is reset afterwards so later OK taps just close.
                        final String YOUR_PACKAGE_NAME = "com.rennerel.fastingapp";
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + YOUR_PACKAGE_NAME);
                        Intent linkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(linkToMarket);
                        isRated = false;
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }

                }
            });
            dialog.show();
        } catch (Exception e) {
            Log.d(TAG, "open_trophy_detail_dialog Exception e" + e.getMessage());
        }

    }

    /**
     * Fetches the server flag "fastingCounter" through the Retrofit API and passes it on to
     * get_LiveFastingPeople, which decides whether to show the banner. Network failures are
     * ignored. When offline, a no-internet dialog is shown and the banner is left as it is.
     */
    public void check_livePeople() {
        try {
            if (Utils.isConnected(context)) {
                RetrofitClient.getInstance().getApi().Fasting_android().enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (response.body() != null) {
                                // The Gson JsonObject body is turned into text and reparsed as an
                                // org.json JSONObject before the field is read.
                                String str_response = response.body().toString();

                                JSONObject json = new JSONObject(str_response);
                                if (json.has("fastingCounter")) {
                                    // The flag is also saved in preferences before use, whatever
                                    // its value.
                                    String tstnotifystus = json.getString("fastingCounter");
                                    Pref.setkeyvalue("fastingCounter", tstnotifystus);
                                    get_LiveFastingPeople(tstnotifystus);
                                }
                            } else {
                                Log.d(TAG, "response data : null : ");
                            }

                        } catch (Exception e) {
                            Log.d(TAG, "response data : Exception : " + e.getMessage());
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
            Log.d(TAG, "App: Exception e :" + e.getMessage());
        }
    }

    /**
     * Shows how many people are fasting, only when the flag is "1". It reads "fast" from
     * TotalFasting/TotalOnGoingFast, then "FastingPeople" from Taging/Taging, adds them and shows
     * the total. Example: 120 and 30 give 150, formatted by Utils.numberFormat with 0 decimals and
     * followed by the "people are fasting" text. A total of 0 hides the banner.
     */
    private void get_LiveFastingPeople(String tstnotifystus) {


        try {
            // Any flag value other than "1", including an empty string, hides the banner without a
            // network request.
            if (tstnotifystus.equals("1")) {
                if (context != null) {
                    if (Utils.isConnected(context)) {
                        db.collection("TotalFasting").document("TotalOnGoingFast")
                                .get()
                                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                        if (task.isSuccessful()) {
                                            DocumentSnapshot document = task.getResult();
                                            if (document != null) {
                                                if (document.exists()) {
                                                    if (document.get("fast") != null) {
                                                        // String.valueOf accepts whatever type Firestore
                                                        // returns, e.g. a Long 120 becomes "120" before
                                                        // parseInt.
                                                        final_people = Integer.parseInt(String.valueOf(document.get("fast")));
                                                    }
                                                    // The second read is nested inside the first
                                                    // callback so the sum always includes the "fast"
                                                    // value just read.
                                                    db.collection("Taging").document("Taging")
                                                            .get()
                                                            .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                                @Override
                                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                                    if (task.isSuccessful()) {
                                                                        DocumentSnapshot document = task.getResult();
                                                                        if (document != null) {
                                                                            if (document.exists()) {
                                                                                LivePeople = Integer.parseInt(String.valueOf(document.get("FastingPeople")));
                                                                                // final_people is a field, so this sum starts from
                                                                                // the "fast" value read above, or from the previous
                                                                                // total when that field was absent.
                                                                                final_people = final_people + LivePeople;
                                                                                if (final_people != 0) {
                                                                                    try {
                                                                                        tv_fasting_users.setVisibility(View.VISIBLE);
                                                                                        String formate = Utils.numberFormat(Utils.convert_input_string(String.valueOf(final_people)), 0);
                                                                                        tv_fasting_users.setText(formate + " " + getString(R.string.str_people_are_fasting));
                                                                                        tv_fasting_users.bringToFront();
                                                                                    } catch (Exception e) {
                                                                                        Log.d(TAG, " get_LiveFastingPeople : onComplete: Exception e : " + e.getMessage());
                                                                                    }
                                                                                } else {
                                                                                    tv_fasting_users.setVisibility(View.GONE);
                                                                                }
                                                                            }
                                                                        }
                                                                    } else {
                                                                        Log.d(TAG, "Error getting Taging document.", task.getException());
                                                                    }
                                                                }
                                                            });
                                                }
                                            }
                                        } else {
                                            Log.d(TAG, "Error getting TotalOnGoingFast document.", task.getException());
                                        }
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e(TAG, "Failed to get TotalOnGoingFast document.", e);
                            }
                        });
                    } else {
                        // Offline: the banner is hidden and the no-internet dialog is shown; no
                        // Firestore read starts.
                        tv_fasting_users.setVisibility(View.GONE);
                        Utils.open_noInternetDialog(context);
                    }
                }
            } else {
                tv_fasting_users.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any synchronous error hides the banner instead of leaving stale text.
            tv_fasting_users.setVisibility(View.GONE);
        }


    }

    /**
     * Wires the header actions, only when attached to an activity. Settings opens
     * SettingsActivity; the programme label and fast label call testInterfase.click(1); the trophy
     * button opens the gallery only when online. The clock, water and step buttons store the
     * matching "progress_color" and switch pages, leaving the restyling to the page listener. Each
     * tap also logs an analytics event.
     */
    private void setOnClick() {
        try {
            if (getActivity() != null) {
                Utils.getCurrentFastId(getActivity());
                iv_settings.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.analytics(context, "settings_screen");
                        startActivity(new Intent(getActivity(), SettingsActivity.class));
                    }
                });
                tv_fast_programme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            testInterfase.click(1);
                        } catch (Exception e) {
                        }
                    }
                });
                rl_fast_label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Utils.analytics(context, "choose_fast");
                            testInterfase.click(1);
                        } catch (Exception e) {
                        }
                    }
                });
                tv_trophy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The gallery reads only mApp's list, but it is gated on connectivity;
                        // offline taps show the no-internet dialog instead.
                        if (Utils.isConnected(context)) {
                            Utils.analytics(context, "trophy_view");
                            openTrophyDialog();
                        } else {
                            Utils.open_noInternetDialog(context);
                        }
                    }
                });

                tv_clock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Utils.analytics(context, "fast_timer");
                            // The colour is written before the page change so the page content
                            // already sees "c" when the switch happens; the water and step buttons
                            // follow the same order.
                            Pref.setkeyvalue("progress_color", "c");
                            viewPager.setCurrentItem(0, true);
                        } catch (Exception e) {
                        }
                    }
                });

                tv_water.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Utils.analytics(context, "water_tracking");
                            Pref.setkeyvalue("progress_color", "w");
                            viewPager.setCurrentItem(1, true);
                        } catch (Exception e) {
                        }
                    }
                });

                tv_step.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Utils.analytics(context, "fitness_tracking");
                            Pref.setkeyvalue("progress_color", "s");
                            viewPager.setCurrentItem(2, true);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.d(TAG, getClass() + " : setOnClick Exception : " + e.getMessage());
        }
    }


    /**
     * Attaches the pager adapter, built with the child fragment manager so the pages belong to
     * this fragment, and passes testInterfase through to them. When opened from a widget
     * (appWidgetId nonzero) it jumps to the water page and applies the water styling and status
     * bar colour directly.
     */
    private void initializePagerAdapter() {
        try {
            homeViewPagerAdapter = new HomeViewPagerAdapter(context, getChildFragmentManager(), testInterfase);
            viewPager.setAdapter(homeViewPagerAdapter);
            // setData attaches the page listener only after this method, so the listener cannot
            // style the widget start page; these lines repeat what onPageSelected does for page 1.
            if (appWidgetId != 0) {
                Pref.setkeyvalue("progress_color",
                        "w");
                viewPager.setCurrentItem(1, true);
                txt_pro.setVisibility(View.GONE);
                Pref.setkeyvalue("progress_color", "w");
                tv_water.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_selectwater));
                tv_clock.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect));
                tv_step.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect));
                tv_fasting_title.setText(getString(R.string.str_water_intake));
                tv_fasting_users.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_skyblue));
                Utils.set_statusBarColor(getActivity(), R.color.color_skyblue);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Online only: if "isComeBoarding" is "true" or empty, it fetches trophies, logs the
     * onboarding purchase event and may open a purchase screen. "otpFlag" of "1" opens the
     * one-time purchase screen once per new day, otherwise "subsriptionOB" of "1" opens the
     * premium screen for non-premium users. Other states only fetch trophies. Offline, trophies
     * are not fetched, so mApp keeps any earlier list.
     */
    public void check_subsriptionOB() {
        try {
            if (Utils.isConnected(context)) {
                if (Pref.getkeyvalue("isComeBoarding").equals("true") || Pref.getkeyvalue("isComeBoarding").equals("")) {
                    get_trophy_to_Trophyachivement();
                    Utils.analytics(context, "ob_purchaseScreen");
                    if (Pref.getkeyvalue("otpFlag").equals("1")) {
                        try {
                            if (Utils.isNewDay(context)) {
                                // && binds tighter than ||, so this reads (not premium and
                                // remoteConfigData empty) or remoteConfigData equals "1". With
                                // "1", the screen opens for premium users too.
                                if (!Utils.isPremium(context) && Pref.getkeyvalue("remoteConfigData").equals("") || Pref.getkeyvalue("remoteConfigData").equals("1")) {
                                    startActivity(new Intent(getActivity(), onetimepurchaseActivity.class));
                                } else {
                                    Log.d(TAG, "otpFlag: data : " + Pref.getkeyvalue("otpFlag"));
                                }
                            }
                        } catch (Exception e) {
                        }

                    } else if (Pref.getkeyvalue("subsriptionOB").equals("1")) {
                        try {
                            if (!Utils.isPremium(context)) {
                                startActivity(new Intent(getActivity(), premiumActivity.class));
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        Log.d(TAG, "subsriptionOB: else : ");
                    }
                } else {
                    get_trophy_to_Trophyachivement();
                }
            } else {
                Utils.open_noInternetDialog(context);
            }
        } catch (Exception e) {
            Log.d(TAG, "App: Exception e :" + e.getMessage());
        }
    }


    /**
     * Requests a short Firebase Dynamic Link for the one-time-purchase deep link and only logs the
     * result. Nothing is shared or stored, and a failed task is ignored.
     */
    private void oneTimePurchase() {
        try {
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse("https://links.example?apn=com.rennerel.fastingapp&link=https://links.example/?oneTimePurchase=1"))
                    .setDomainUriPrefix("https://links.example")
                    .buildShortDynamicLink()
                    .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                            if (task.isSuccessful()) {
                                // Short link created
                                Uri shortLink = task.getResult().getShortLink();
                                Log.d(TAG, "onComplete: shortLink :" + shortLink);

                            }
                        }
                    });
        } catch (Exception e) {
            Log.d(TAG, "share: Exception :" + e.getMessage());
        }
    }


}
