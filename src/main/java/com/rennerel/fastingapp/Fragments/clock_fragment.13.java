package com.rennerel.fastingapp.Fragments;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.JsonObject;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Retrofit.RetrofitClient;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.know_it_class;
import com.rennerel.fastingapp.testFasting2;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment behind the clock screen that shows trophy dialogs and fetches content for the trigger
 * dialogs. getTrophyDialog sets the trophy flags below to true for certain trophy ids. For
 * example, tid 6 sets is30trophy and tid 10 sets is20trophy.
 */
public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener, buddy_click {
    private Context context;
    View view;
    private Dialog trophy_dialog = null;
    private CustomSharedPreference Pref;
    private Uri shortLink;
    private App mApp;
    private List<know_it_class> beginnerList;
    private List<String> beginnerIds;
    private List<know_it_class> storiesList;
    private List<String> storiesIDs;
    private boolean is7trophy = false;
    private boolean is3trophy = false;
    private boolean is30trophy = false;
    private boolean isMoodwight = false;
    private boolean is20trophy = false;
    private boolean is24trophy = false;

    /**
     * Shows a trophy's image, label and detail in a full-width dialog at the bottom of the screen.
     * Unlike the unlock dialog, back and outside taps close it. Any exception is only logged.
     */
    public void open_trophy_detail_dialog(int trophyRes, String label, String detail) {

        try {
            Utils.convertLanguage(context);
            Dialog dialog = new Dialog(getActivity());
            // Feature 1 is the no-title window feature, and it has to be requested before
            // setContentView below.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.layout_trophy_deatil);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);

            // full width, wrap height, anchored to the bottom
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps every window setting except the ones
            // overridden below.
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = -1;
            params.height = -2;
            params.gravity = 80;
            params.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(params);

            ImageView trophyImage = (ImageView) dialog.findViewById(R.id.iv_trophy);
            TextView labelText = (TextView) dialog.findViewById(R.id.txt_label);
            TextView detailText = (TextView) dialog.findViewById(R.id.txt_detail);
            TextView okText = (TextView) dialog.findViewById(R.id.tv_ok);
            labelText.setText(label);
            detailText.setText(detail);
            // Loading through the fragment ties this image request to the fragment's lifecycle.
            Glide.with(this).load(trophyRes).into(trophyImage);
            okText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            Log.d(Utils.TAG, "open_trophy_detail_dialog Exception e" + e.getMessage());
        }
    }

    /**
     * Shows the unlock dialog for trophy tid, with "yeah" to close and "collect" to open the
     * trophy list. The analytics event is logged on every call, even when no dialog is built.
     * Exceptions are only logged.
     */
    private void getTrophyDialog(int tid) {


        try {
            Utils.convertLanguage(context);
            Utils.analytics(context,"trophie_unlock");
            // Only one trophy dialog exists at a time. While one is showing, a further call still
            // logs the analytics event but shows nothing for its trophy.
            if (trophy_dialog == null) {
                ImageView trophy_image;
                TextView tv_yeah, tv_collect_trophy;

                trophy_dialog = new Dialog(getActivity());
                // Feature 1 is the no-title window feature. Features must be requested before
                // setContentView, and this order keeps that.
                trophy_dialog.requestWindowFeature(1);
                Objects.requireNonNull(trophy_dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                trophy_dialog.setContentView(R.layout.layout_get_trophy);
                // Back and outside taps cannot close this dialog, so only the two buttons dismiss
                // it. Those buttons are what reset trophy_dialog to null, so any other way of
                // dismissing would leave the field set and block every later trophy.
                trophy_dialog.setCancelable(false);
                trophy_dialog.show();
                trophy_image = (ImageView) trophy_dialog.findViewById(R.id.iv_trophy);
                tv_yeah = (TextView) trophy_dialog.findViewById(R.id.tv_yeah);
                tv_collect_trophy = (TextView) trophy_dialog.findViewById(R.id.tv_collect_trophy);
                // Ids 0 to 36 each load their own drawable. Any other id still shows the dialog,
                // but with no image loaded. Ids 1, 2, 4, 6, 10 and 11 also set a flag.
                switch (tid) {

                    case 0:
                        Glide.with(this).load(R.drawable.t_welcome).into(trophy_image);
                        break;

                    case 1:
                        isMoodwight=true;
                        Glide.with(this).load(R.drawable.t_1).into(trophy_image);
                        break;

                    case 2:
                        is7trophy=true;
                        Glide.with(this).load(R.drawable.t_2).into(trophy_image);
                        break;

                    case 3:
                        Glide.with(this).load(R.drawable.t_3).into(trophy_image);
                        break;

                    case 4:
                        is3trophy=true;
                        Glide.with(this).load(R.drawable.t_4).into(trophy_image);
                        break;

                    case 5:
                        Glide.with(this).load(R.drawable.t_5).into(trophy_image);
                        break;

                    case 6:
                        is30trophy=true;
                        Glide.with(this).load(R.drawable.t_6).into(trophy_image);
                        break;

                    case 7:
                        Glide.with(this).load(R.drawable.t_7).into(trophy_image);
                        break;

                    case 8:
                        Glide.with(this).load(R.drawable.t_8).into(trophy_image);
                        break;

                    case 9:
                        Glide.with(this).load(R.drawable.t_9).into(trophy_image);
                        break;

                    case 10:
                        is20trophy=true;
                        Glide.with(this).load(R.drawable.t_10).into(trophy_image);
                        break;

                    case 11:
                        is24trophy=true;
                        Glide.with(this).load(R.drawable.t_11).into(trophy_image);
                        break;

                    case 12:
                        Glide.with(this).load(R.drawable.t_12).into(trophy_image);
                        break;

                    case 13:
                        Glide.with(this).load(R.drawable.t_13).into(trophy_image);
                        break;

                    case 14:
                        Glide.with(this).load(R.drawable.t_14).into(trophy_image);
                        break;

                    // From this case on, images load through context instead of the fragment, so
                    // these requests follow the context's lifecycle rather than this fragment's.
                    case 15:
                        Glide.with(context).load(R.drawable.t_15).into(trophy_image);
                        break;

                    case 16:
                        Glide.with(context).load(R.drawable.t_16).into(trophy_image);
                        break;

                    case 17:
                        Glide.with(context).load(R.drawable.t_17).into(trophy_image);
                        break;

                    case 18:
                        Glide.with(context).load(R.drawable.t_18).into(trophy_image);
                        break;

                    case 19:
                        Glide.with(context).load(R.drawable.t_19).into(trophy_image);
                        break;

                    case 20:
                        Glide.with(context).load(R.drawable.t_20).into(trophy_image);
                        break;

                    case 21:
                        Glide.with(context).load(R.drawable.t_21).into(trophy_image);
                        break;

                    case 22:
                        Glide.with(context).load(R.drawable.t_22).into(trophy_image);
                        break;

                    case 23:
                        Glide.with(context).load(R.drawable.t_23).into(trophy_image);
                        break;

                    case 24:
                        Glide.with(context).load(R.drawable.t_24).into(trophy_image);
                        break;

                    case 25:
                        Glide.with(context).load(R.drawable.t_25).into(trophy_image);
                        break;

                    case 26:
                        Glide.with(context).load(R.drawable.t_26).into(trophy_image);
                        break;

                    case 27:
                        Glide.with(context).load(R.drawable.t_27).into(trophy_image);
                        break;

                    case 28:
                        Glide.with(context).load(R.drawable.t_28).into(trophy_image);
                        break;

                    case 29:
                        Glide.with(context).load(R.drawable.t_29).into(trophy_image);
                        break;

                    case 30:
                        Glide.with(context).load(R.drawable.t_30).into(trophy_image);
                        break;

                    case 31:
                        Glide.with(context).load(R.drawable.t_31).into(trophy_image);
                        break;

                    case 32:
                        Glide.with(context).load(R.drawable.t_32).into(trophy_image);
                        break;

                    case 33:
                        Glide.with(context).load(R.drawable.t_33).into(trophy_image);
                        break;

                    case 34:
                        Glide.with(context).load(R.drawable.t_34).into(trophy_image);
                        break;

                    case 35:
                        Glide.with(context).load(R.drawable.t_35).into(trophy_image);
                        break;

                    case 36:
                        Glide.with(context).load(R.drawable.t_36).into(trophy_image);
                        break;
                }
                tv_yeah.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trophy_dialog.dismiss();
                        // Clearing the field lets the next getTrophyDialog call build a new
                        // dialog.
                        trophy_dialog = null;
                    }
                });
                tv_collect_trophy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        trophy_dialog.dismiss();
                        // The field is cleared before the connectivity check, so a new trophy can
                        // show even if openTrophyDialog fails.
                        trophy_dialog = null;
                        // The trophy list opens only while connected. Otherwise the no-internet
                        // dialog takes its place.
                        if (Utils.isConnected(context)){
                                    openTrophyDialog(true);
                                }
                        else {
                            Utils.open_noInternetDialog(context);
                        }


                    }
                });
            }
        }
        catch (Exception e){

            Log.d(Utils.TAG, getClass() + " : getTrophyDialog Exception : " + e.getMessage());
        }
    }


    /**
     * Requests the live fasting counter and stores it as a string preference under fastingCounter.
     * The request is asynchronous, so the value updates after this method returns.
     */
    public void check_livePeople() {

        try {

            // Without a connection no request is made, and the no-internet dialog is shown
            // instead.
            if (Utils.isConnected(context)){
                Call<JsonObject> call = RetrofitClient
                        .getInstance()
                        .getApi().Fasting_android();
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try{
                            if (response.body() != null) {
                                // The Gson body is turned back into text and reparsed with
                                // org.json so getString can read fastingCounter. A body without
                                // that key leaves the stored value unchanged.
                                String str = response.body().toString();
                                JSONObject jObj = new JSONObject(str);
                                if(jObj.has("fastingCounter")) {
                                    String result = jObj.getString("fastingCounter");
                                    Pref.setkeyvalue("fastingCounter",result);
                                }
                            } else {
                                Log.d(Utils.TAG, "response data : null : ");
                            }
                        } catch (Exception e){
                            Log.d(Utils.TAG, "response data : Exception : " + e.getMessage());
                        }
                    }

                    // A failed request is ignored, so the previously stored fastingCounter stays
                    // in place.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
            }else{
                Utils.open_noInternetDialog(context);
            }

        } catch (Exception e){
            Log.d(Utils.TAG, "App: Exception e :" + e.getMessage());
        }
    }

    /**
     * Builds a short dynamic link asynchronously and keeps it in shortLink. Any error thrown while
     * building the request is swallowed.
     */
    public void createDynamikLink(){

        try{
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse("https://links.app.example?apn=com.rennerel.fastingapp&link=https://links.app.example/N8fh"))
                    .setDomainUriPrefix("https://links.app.example")
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID").build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                            // shortLink is assigned only here, after the task completes
                            // successfully. Until then it keeps its previous value, which is null
                            // before the first success, and a failed task leaves it unchanged.
                            if (task.isSuccessful() && (task.getResult() != null)) {
                                shortLink = task.getResult().getShortLink();
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                  Log.d(Utils.TAG, "createDynamikLink OnFailureListener :" + e.getMessage());
                }
            });
        }catch(Exception ignored){

        }


    }




    /**
     * Shows the stories trigger dialog for onBoarding once, but only while the onBoarding
     * preference reads "true". Nothing happens when Pref is null apart from a log line.
     */
    private void setOnBoardingtrigger() {

        try {

            if (Pref != null) {

                String onBoarding = Pref.getkeyvalue("onBoarding");
                if (onBoarding.equals("true")) {
                    // The flag is cleared before the fetch starts, so the onboarding dialog is
                    // tried at most once. A failed, cancelled or empty query is not retried on a
                    // later call.
                    Pref.setkeyvalue("onBoarding", "false");
                    FirebaseFirestore.getInstance().collection("Know it").document("Learn & get inspired").collection("inspired 1").orderBy("id", Query.Direction.ASCENDING).get()
                            .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                @Override
                                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                    // The surrounding try only covers building the query. An
                                    // exception thrown in this callback is not caught there, for
                                    // example requireNonNull on a document that does not map to
                                    // know_it_class.
                                    if (task.isSuccessful()) {

                                        QuerySnapshot queryDocumentSnapshots = task.getResult();
                                        // A missing or empty result leaves the App lists untouched
                                        // and shows no dialog.
                                        if ((queryDocumentSnapshots != null) && (queryDocumentSnapshots.getDocuments() != null) && (!queryDocumentSnapshots.getDocuments().isEmpty())) {

                                            // New lists each time, so results from an earlier
                                            // fetch are not appended to in this fragment's fields.
                                            storiesList = new ArrayList<>();
                                            storiesIDs = new ArrayList<>();
                                            // storiesIDs and storiesList are filled in step, so
                                            // index i in one matches index i in the other.
                                            // Documents arrive sorted by their id field,
                                            // ascending.
                                            for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                                                know_it_class obj1 = Objects.requireNonNull(documentSnapshot.toObject(know_it_class.class));
                                                storiesIDs.add(documentSnapshot.getId());


                                                storiesList.add(obj1);


                                            }


                                            if ((storiesList != null) && (!storiesList.isEmpty())) {
                                                mApp.setStoriesList(storiesList);
                                                mApp.setStoriesIDs(storiesIDs);
                                            }

                                            String name = "onBoarding";
                                            String type = "stories";

                                            Utils.open_triggerDialog(context, name, type);

                                        }


                                    }
                                }
                            }).addOnCanceledListener(new OnCanceledListener() {
                        @Override
                        public void onCanceled() {

                        }
                    });
                }
            } else {
                Log.d(Utils.TAG, getClass() + "CustomShared Preference  is null ");
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " setOnBoardingtrigger Exception : " + e.getMessage());
        }


    }

    /**
     * Starts two one-shot timers: the first-fast trigger after 60 s and check_5sec after 5 s.
     */
    private void set20SecTimer() {

        try {
            // Fires once after 60 000 ms (60 s). onTick is empty because only completion matters,
            // and the 1000 ms interval drives ticks that do nothing.
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    setFirstFastTrigger();

                }
            }.start();

            // This second timer is independent of the first: check_5sec runs after 5 000 ms, well
            // before the 60 s timer finishes.
            new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    check_5sec();
                }
            }.start();
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + "set20SecTimer Exception :" + e.getMessage());
        }


    }

    /**
     * Same flow as setOnBoardingtrigger, gated by the isFirstfast preference and shown under the
     * firstfast name.
     */
    private void setFirstFastTrigger() {

        try {
            String isFirstfast = Pref.getkeyvalue("isFirstfast");
            // Same once-only rule as onboarding: the flag is cleared before the query, so a failed
            // query does not bring the first-fast dialog back.
            if (isFirstfast.equals("true")) {
                Pref.setkeyvalue("isFirstfast", "false");

                FirebaseFirestore.getInstance().collection("Know it").document("Learn & get inspired").collection("inspired 1").orderBy("id", Query.Direction.ASCENDING).get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful()) {

                                    QuerySnapshot queryDocumentSnapshots = task.getResult();
                                    if ((queryDocumentSnapshots != null) && (queryDocumentSnapshots.getDocuments() != null) && (!queryDocumentSnapshots.getDocuments().isEmpty())) {

                                        storiesList = new ArrayList<>();
                                        storiesIDs = new ArrayList<>();
                                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                                            know_it_class obj1 = Objects.requireNonNull(documentSnapshot.toObject(know_it_class.class));
                                            storiesIDs.add(documentSnapshot.getId());


                                            storiesList.add(obj1);


                                        }


                                        if ((storiesList != null) && (!storiesList.isEmpty())) {
                                            mApp.setStoriesList(storiesList);
                                            mApp.setStoriesIDs(storiesIDs);
                                        }

                                        String name = "firstfast";
                                        String type = "stories";

                                        Utils.open_triggerDialog(context, name, type);

                                    }


                                }
                            }
                        }).addOnCanceledListener(new OnCanceledListener() {
                    // Only cancellation is logged here. A failed query has no listener and ends
                    // silently, with the flag already cleared.
                    @Override
                    public void onCanceled() {
                        Log.d(Utils.TAG, getClass() + "setFirstFastTrigger onCanceled e");
                    }
                });


            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + "setFirstFastTrigger Exception e : " + e.getMessage());
        }


    }

    /**
     * Loads the beginner articles into the App and shows the 3fast article trigger dialog.
     */
    private void set3FastCompleteTrigger() {



        try {
            // This trigger has no preference flag, so every call fetches again and shows the 3fast
            // dialog whenever the collection is not empty.
            FirebaseFirestore.getInstance().collection("Know it").document("Begginner").collection("Begginner").orderBy("id", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {

                                QuerySnapshot queryDocumentSnapshots = task.getResult();
                                if ((queryDocumentSnapshots != null) && (queryDocumentSnapshots.getDocuments() != null) && (!queryDocumentSnapshots.getDocuments().isEmpty())) {

                                    // New lists each time, so an earlier fetch's entries are not
                                    // kept in this fragment's fields.
                                    beginnerList = new ArrayList<>();
                                    beginnerIds = new ArrayList<>();
                                    // beginnerList and beginnerIds are filled in step, so index i
                                    // in one matches index i in the other.
                                    for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                                        know_it_class obj = Objects.requireNonNull(documentSnapshot.toObject(know_it_class.class));
                                        beginnerList.add(obj);
                                        beginnerIds.add(documentSnapshot.getId());
                                    }


                                    if ((beginnerList != null) && (!beginnerList.isEmpty())) {

                                        mApp.setBeginnerList(beginnerList);
                                        mApp.setBeginnerIds(beginnerIds);

                                    }

                                    String name = "3fast";
                                    String type = "article";

                                    Utils.open_triggerDialog(context, name, type);

                                }


                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, getClass() + ": set3FastCompleteTrigger addOnFailureListener Exception :" + e.getMessage());
                }
            });

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : set3FastCompleteTrigger Exception :" + e.getMessage());
        }


    }

    /**
     * Loads the beginner articles into the App and shows the 4thTrophy article trigger dialog.
     */
    private void set4th_trophy_trigger() {

        try{
            // Same query and App update as set3FastCompleteTrigger. Only the trigger name passed
            // to open_triggerDialog differs.
            FirebaseFirestore.getInstance().collection("Know it").document("Begginner").collection("Begginner").orderBy("id", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {

                                QuerySnapshot queryDocumentSnapshots = task.getResult();
                                if ((queryDocumentSnapshots != null) && (queryDocumentSnapshots.getDocuments() != null) && (!queryDocumentSnapshots.getDocuments().isEmpty())) {

                                    beginnerList = new ArrayList<>();
                                    beginnerIds = new ArrayList<>();
                                    for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots) {
                                        know_it_class obj = Objects.requireNonNull(documentSnapshot.toObject(know_it_class.class));
                                        beginnerList.add(obj);
                                        beginnerIds.add(documentSnapshot.getId());
                                    }


                                    if ((beginnerList != null) && (!beginnerList.isEmpty())) {

                                        mApp.setBeginnerList(beginnerList);
                                        mApp.setBeginnerIds(beginnerIds);

                                    }

                                    String name = "4thTrophy";
                                    String type = "article";

                                    Utils.open_triggerDialog(context, name, type);

                                }


                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, getClass() + ": set3FastCompleteTrigger addOnFailureListener Exception :" + e.getMessage());
                }
            });
        }catch (Exception e){
            Log.d(Utils.TAG, getClass() + " : set4rd_trophy_trigger exception :" + e.getMessage());
        }

    }



}
