package com.rennerel.fastingapp.Fragments;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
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
 * Fragment that loads "Know it" articles and stories from Firestore when a fasting milestone is
 * reached, opens the matching trigger dialog, and runs the rating prompts.
 */
public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener, buddy_click  {
    View view;

    /**
     * Each list is paired with the ids list below it. Index i of one matches index i of the other,
     * in ascending "id" order from the query.
     */
    private List<know_it_class>startedwithIFList;
    private List<String>startedwithIFIds;
    private List<know_it_class>moreonIFList;
    private List<String>moreonIFIds;
    private List<know_it_class>storiesList;
    private List<String>storiesIDs;

    private CustomSharedPreference Pref;
    private ReviewManager reviewManager;

    private Context context;
    private App mApp;

    /**
     * Replaces the "Started with IF" lists in mApp, then opens the "50Fast" article dialog.
     * Nothing is shown if the query fails, is cancelled or returns no documents.
     */
    private void set50FastCompleteTrigger() {
        try {
            // The try block only covers building and starting the query. The callbacks run later,
            // so exceptions thrown inside them are not caught here.
            FirebaseFirestore.getInstance().collection("Know it").document("Started with IF").collection("Started with IF").orderBy("id", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {

                            // An empty result leaves both the fields and the mApp lists untouched.
                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                                know_it_class mItem;
                                // New lists on each call, so mApp gets a replacement rather than
                                // an appended copy.
                                startedwithIFList = new ArrayList<>();
                                startedwithIFIds = new ArrayList<>();
                                for (DocumentSnapshot snapshot : Objects.requireNonNull(task.getResult())) {
                                    assert snapshot != null;
                                    // toObject can return null for a missing document.
                                    // requireNonNull then throws inside the callback and stops the
                                    // loop.
                                    mItem = Objects.requireNonNull(snapshot.toObject(know_it_class.class));
                                    startedwithIFList.add(mItem);
                                    startedwithIFIds.add(snapshot.getId());
                                }
                                // After the guard above the list always holds at least one item
                                // here, so this check does not change the flow for this path.
                                if (startedwithIFList != null && !startedwithIFList.isEmpty()) {
                                    mApp.setStartedwithIFList(startedwithIFList);
                                    mApp.setStartedwithIFIds(startedwithIFIds);
                                }
                                // Unlike the 100 and 365 variants, this call sits outside the list
                                // check. The dialog opens whenever the query returned documents.
                                Utils.open_triggerDialog(getContext(), "50Fast", "article");
                            }
                        }
                    }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {

                }
            });
        } catch (Exception e) {
            // Only setup failures are logged. Query failures reach neither listener, because only
            // a cancel listener is attached.
            Log.d(Utils.TAG, getClass() + ": set50FastCompleteTrigger Exception : " + e.getMessage());
        }
    }

    /**
     * Same flow as the 50 trigger but on "More on IF". The "100Fast" dialog opens only after the
     * lists are stored.
     */
    private void set100FastCompleteTrigger() {
        try {
            FirebaseFirestore.getInstance().collection("Know it").document("More on IF").collection("More on IF").orderBy("id", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {

                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                                know_it_class mItem;
                                moreonIFList = new ArrayList<>();
                                moreonIFIds = new ArrayList<>();
                                for (DocumentSnapshot snapshot : Objects.requireNonNull(task.getResult())) {
                                    assert snapshot != null;
                                    mItem = Objects.requireNonNull(snapshot.toObject(know_it_class.class));
                                    moreonIFList.add(mItem);
                                    moreonIFIds.add(snapshot.getId());
                                }
                                if (moreonIFList != null && !moreonIFList.isEmpty()) {
                                    mApp.setMoreonIFList(moreonIFList);
                                    mApp.setMoreonIFIds(moreonIFIds);
                                    Utils.open_triggerDialog(getContext(), "100Fast", "article");
                                }

                            }
                        }
                    }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {

                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": set100FastCompleteTrigger Exception : " + e.getMessage());
        }
    }


    /**
     * Reads the same "More on IF" collection as the 100 trigger and overwrites the same fields and
     * mApp lists, then opens "365Fast".
     */
    private void set365FastCompleteTrigger() {
        try {
            FirebaseFirestore.getInstance().collection("Know it").document("More on IF").collection("More on IF").orderBy("id", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {

                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                                know_it_class mItem;
                                moreonIFList = new ArrayList<>();
                                moreonIFIds = new ArrayList<>();
                                for (DocumentSnapshot snapshot : Objects.requireNonNull(task.getResult())) {
                                    assert snapshot != null;
                                    mItem = Objects.requireNonNull(snapshot.toObject(know_it_class.class));
                                    moreonIFList.add(mItem);
                                    moreonIFIds.add(snapshot.getId());
                                }
                                if (moreonIFList != null && !moreonIFList.isEmpty()) {
                                    mApp.setMoreonIFList(moreonIFList);
                                    mApp.setMoreonIFIds(moreonIFIds);
                                    Utils.open_triggerDialog(getContext(), "365Fast", "article");
                                }

                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, getClass() + ": addOnFailureListener set365FastCompleteTrigger Exception : " + e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": set365FastCompleteTrigger Exception : " + e.getMessage());
        }
    }

    /**
     * Loads "inspired 1" under "Learn & get inspired" into the stories lists and opens the
     * "3rdTrophy" stories dialog.
     */
    private void set3rd_trophy_trigger() {
        try {
            FirebaseFirestore.getInstance().collection("Know it").document("Learn & get inspired").collection("inspired 1").orderBy("id", Query.Direction.ASCENDING).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {

                            if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                                know_it_class mItem;
                                storiesList = new ArrayList<>();
                                storiesIDs = new ArrayList<>();
                                for (DocumentSnapshot snapshot : Objects.requireNonNull(task.getResult())) {
                                    assert snapshot != null;
                                    mItem = Objects.requireNonNull(snapshot.toObject(know_it_class.class));
                                    // Id and item are added in the same iteration, so the two
                                    // lists stay the same length and order.
                                    storiesIDs.add(snapshot.getId());
                                    storiesList.add(mItem);
                                }

                                if(storiesList != null && !storiesList.isEmpty()){
                                    mApp.setStoriesList(storiesList);
                                    mApp.setStoriesIDs(storiesIDs);

                                }
                                // Uses the stored context field, where the other triggers call
                                // getContext().
                                Utils.open_triggerDialog(context, "3rdTrophy", "stories");

                            }

                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, "set_daily10Pm_triggerPoint stories Exception : " + e.getMessage());

                }
            });

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() +" : set3rd_trophy_trigger exception :" + e.getMessage());
        }
    }

    /**
     * One-shot check driven by the "is5sec" preference. When the server reports fastRating "1", it
     * goes straight to the Play review flow.
     */
    private void check_5sec() {
        try {
            if (Pref.getkeyvalue("is5sec").equals("true")) {
                // The flag is cleared before the network call. A failed request, a missing
                // "fastRating" or no connection does not retry on the next call.
                Pref.setkeyvalue("is5sec", "false");
                if (Utils.isConnected(context)) {
                    RetrofitClient.getInstance().getApi().Fasting_android()
                            .enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    try {
                                        if (response.body() != null) {
                                            // The Gson body is turned into text and parsed again
                                            // as an org.json object to read the field.
                                            String responseData = response.body().toString();
                                            JSONObject jsonObject = new JSONObject(responseData);
                                            if (jsonObject.has("fastRating")) {
                                                // Only the value "1" opens the review. Any other
                                                // value or a missing key does nothing.
                                                if (jsonObject.getString("fastRating").equals("1")) {
                                                    open_App_inReviewdialog();
                                                }
                                            }

                                        } else {
                                            Log.d(Utils.TAG, "check_fastRating response data : null : ");
                                        }
                                    } catch (Exception e) {
                                        Log.d(Utils.TAG, "check_fastRating response data : Exception : " + e.getMessage());
                                    }
                                }

                                // Network failures are ignored, so the user sees nothing.
                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {

                                }
                            });
                } else {
                    // The no-internet dialog is shown, but "is5sec" is already "false".
                    Utils.open_noInternetDialog(context);
                }
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "App: Exception e :" + e.getMessage());
        }
    }

    /**
     * Same server check as check_5sec but with no preference flag, so it runs on every call. It
     * asks the "enjoying" question first instead of opening the review directly.
     */
    private void check_fastRating() {
        try {
            if (Utils.isConnected(context)) {
                RetrofitClient.getInstance().getApi().Fasting_android()
                        .enqueue(new Callback<JsonObject>() {
                            @Override
                            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                try {
                                    if (response.body() != null) {
                                        String responseData = response.body().toString();
                                        JSONObject jsonObject = new JSONObject(responseData);
                                        if (jsonObject.has("fastRating")) {
                                            if (jsonObject.getString("fastRating").equals("1")) {
                                                open_enjoying_dialog();
                                            }
                                        }

                                    } else {
                                        Log.d(Utils.TAG, "check_fastRating response data : null : ");
                                    }
                                } catch (Exception e) {
                                    Log.d(Utils.TAG, "check_fastRating response data : Exception : " + e.getMessage());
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
     * Logs the "rating_normal" event before the flow starts, so the event is recorded whether or
     * not Play shows the review card.
     */
    private void open_App_inReviewdialog() {
        try {
            Utils.analytics(context,"rating_normal");
            // A new ReviewManager is created on each call and replaces the field.
            reviewManager = ReviewManagerFactory.create(context);
            if (reviewManager != null) {
                // The request runs asynchronously. An unsuccessful task or a null ReviewInfo ends
                // the flow silently.
                reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        if (reviewInfo != null) {
                            try {
                                // requireActivity throws if the fragment is no longer attached
                                // when the task completes. That exception is swallowed here.
                                reviewManager.launchReviewFlow(requireActivity(), reviewInfo);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " open_App_inReviewdialog Exception : " + e.getMessage());
        }
    }

    /**
     * Asks whether the user enjoys the app. OK leads to the review flow, Cancel to
     * check_uncomplete_counter(false).
     */
    private void open_enjoying_dialog() {
        try {
            // Runs before the layout is set, so the dialog is inflated after the language change.
            Utils.convertLanguage(context);
            final Dialog enjoying_dialog = new Dialog(context);
            enjoying_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            enjoying_dialog.setContentView(R.layout.dialog_enjoying);
            // Tapping outside closes the dialog without running either button handler, so
            // check_uncomplete_counter is not called on that path.
            enjoying_dialog.setCanceledOnTouchOutside(true);
            // A transparent window background lets only the layout's own background show.
            Objects.requireNonNull(enjoying_dialog.getWindow()).setBackgroundDrawableResource(
                    android.R.color.transparent);

            TextView txt_ok = enjoying_dialog.findViewById(R.id.txt_ok);
            TextView txt_cancel = enjoying_dialog.findViewById(R.id.txt_cancel);

            txt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is closed before the review flow starts, so the two never
                    // overlap.
                    enjoying_dialog.dismiss();
                    try {
                        open_App_inReviewdialog();
                    } catch (Exception e) {
                        Log.d(Utils.TAG, getClass() + "open_enjoying_dialog() Exception: " + e.getMessage());
                    }

                }
            });

            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    enjoying_dialog.dismiss();
                    check_uncomplete_counter(false);
                }
            });


            // Any exception while building the dialog is ignored and no dialog appears.
            enjoying_dialog.show();
        } catch (Exception ignored) {

        }

    }


}
