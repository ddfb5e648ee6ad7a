package com.rennerel.fastingapp.Fragments;
import android.content.Context;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.testFasting2;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that counts the user's completed fasts in Firestore and grants numbered trophies.
 * Trophy ids are kept as decimal strings in trophyachivement_list, and each newly earned trophy
 * shows a dialog and is flagged on the current fast document.
 */
public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener, buddy_click {

    private CustomSharedPreference Pref;
    private FirebaseFirestore db;

    private FirebaseAuth mAuth;
    private FirebaseUser mUser;

    /**
     * Number of FastTracker documents with isCompleted true, as of the last successful count. It
     * stays 0 until that query returns.
     */
    private int cFast;

    private String current_string = "";
    /**
     * Trophy ids as strings ("0", "12", ...). Every grant first checks contains(), so an id is
     * only added when it is absent at that moment.
     */
    private List<String> trophyachivement_list;
    /**
     * Windows for the StartTime queries. Both bounds are counted back from trophy_current_date,
     * not from the moment a query runs.
     */
    private Date trophy_current_date, date_before_7days, date_before_30days;

    private Context context;
    private ReviewManager reviewManager;

    /**
     * Counts completed fasts and mirrors the result into the "cFast" preference, then recomputes
     * the 7- and 30-day bounds. If mUser is null, the path lookup throws and the catch below only
     * logs it.
     */
    private void get_FastComplete_counter() {
        try {
            db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                    .whereEqualTo("isCompleted", true)
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                            // A null snapshot is treated as zero completed fasts rather than being
                            // skipped.
                            if (queryDocumentSnapshots != null) {
                                cFast = queryDocumentSnapshots.size();
                            } else {
                                cFast = 0;
                            }
                            Pref.setintkeyvalue("cFast", cFast);
                            // Runs only after a successful count, so on failure both the date
                            // bounds and cFast keep their previous values.
                            available_trophy();
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.d(Utils.TAG, "get_FastComplete_counter : onFailure : " + e.getMessage());
                        }
                    });
        } catch (Exception e) {
            Log.d(Utils.TAG, "get_FastComplete_counter : Exception : " + e.getMessage());
        }
    }

    /**
     * Derives the query windows from trophy_current_date. Calendar.add carries into the year, so
     * day 5 of a year minus 7 days lands in the last days of the previous year. For day 40, the
     * bounds are day 33 and day 10.
     */
    private void available_trophy() {
        try {
            Calendar calendar = Calendar.getInstance();
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();

            // If trophy_current_date is null this throws, and the empty catch leaves both bounds
            // unchanged.
            calendar.setTime(trophy_current_date);
            calendar.add(Calendar.DAY_OF_YEAR, -7);

            c1.setTime(trophy_current_date);
            c1.add(Calendar.DAY_OF_YEAR, -30);

            date_before_7days = calendar.getTime();
            date_before_30days = c1.getTime();
        } catch (Exception e) {

        }
    }

    /**
     * Checks every trophy rule against cFast, Firestore queries and the stored total hours. Count
     * rules and hour rules run synchronously. Query rules (1, 2, 4, 6, 10, 11) add their ids
     * later, in callbacks on the main thread.
     */
    private void check_trophy() {

        try {
            if (!trophyachivement_list.contains("0")) {
                // Exact match: this trophy is granted only on a pass where the completed count
                // equals 1. The same holds for the 3, 7, 50, 100 and 365 rules below.
                if (cFast == 1) {
                    trophyachivement_list.add("0");
                    getTrophyDialog(0);
                    add_achive_trophylist(trophyachivement_list);
                    update_trophy_flag(0);
                }
            }
            if (!trophyachivement_list.contains("1")) {
                db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                        .whereEqualTo("isMoodLog", true)
                        .whereEqualTo("isCompleted", true)
                        .whereEqualTo("isWeightLog", true)
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                                // Needs at least one fast that is completed and has both a mood
                                // log and a weight log.
                                if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() >= 1) {
                                    trophyachivement_list.add("1");
                                    getTrophyDialog(1);
                                    add_achive_trophylist(trophyachivement_list);
                                    update_trophy_flag(1);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(Utils.TAG, "check_trophy " + " onFailure  1 Exception e :" + e.getMessage());
                    }
                });
            }
            if (!trophyachivement_list.contains("2")) {
                // Completed fasts whose StartTime falls within the 7 days up to
                // trophy_current_date. Both ends of the range are inclusive.
                db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                        .whereLessThanOrEqualTo("StartTime", trophy_current_date)
                        .whereGreaterThanOrEqualTo("StartTime", date_before_7days)
                        .whereEqualTo("isCompleted", true)
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                                if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() >= 7) {
                                    // The list is checked again here because the outer check ran
                                    // before the query was sent.
                                    if (!trophyachivement_list.contains("2")) {
                                        trophyachivement_list.add("2");
                                        getTrophyDialog(2);
                                        update_trophy_flag(2);
                                    }
                                    add_achive_trophylist(trophyachivement_list);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(Utils.TAG, "check_trophy " + " onFailure 2 Exception e :" + e.getMessage());
                    }
                });
            }
            if (!trophyachivement_list.contains("3")) {
                if (cFast == 3) {
                    // Reaching a milestone count also records "0" when it is missing. This is done
                    // without a dialog or a flag update for "0".
                    if (!trophyachivement_list.contains("0")) {
                        trophyachivement_list.add("0");
                    }
                    trophyachivement_list.add("3");
                    getTrophyDialog(3);
                    add_achive_trophylist(trophyachivement_list);
                    // One-shot preference: it is set to "false" before the trigger runs, so the
                    // trigger fires at most once while the value stays "false".
                    if (Pref.getkeyvalue("3FastComplete").equals("true")) {
                        Pref.setkeyvalue("3FastComplete", "false");
                        set3FastCompleteTrigger();
                    }
                    update_trophy_flag(3);
                }
            }
            if (!trophyachivement_list.contains("4")) {
                // Counts all fasts started within the last 7 days, whether or not they were
                // completed. At least 3 are needed.
                db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                        .whereLessThanOrEqualTo("StartTime", trophy_current_date)
                        .whereGreaterThanOrEqualTo("StartTime", date_before_7days)
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                                if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() >= 3) {
                                    trophyachivement_list.add("4");
                                    getTrophyDialog(4);
                                    add_achive_trophylist(trophyachivement_list);
                                    update_trophy_flag(4);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(Utils.TAG, "check_trophy " + " onFailure 4 Exception e :" + e.getMessage());
                    }
                });
            }
            if (!trophyachivement_list.contains("5")) {
                if (cFast == 7) {
                    if (!trophyachivement_list.contains("0")) {
                        trophyachivement_list.add("0");
                    }
                    getTrophyDialog(5);
                    trophyachivement_list.add("5");
                    add_achive_trophylist(trophyachivement_list);
                    update_trophy_flag(5);
                }
            }
            if (!trophyachivement_list.contains("6")) {
                // Needs 7 fasts in the 30-day window that are completed and have both a mood log
                // and a weight log.
                db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                        .whereLessThanOrEqualTo("StartTime", trophy_current_date)
                        .whereGreaterThanOrEqualTo("StartTime", date_before_30days)
                        .whereEqualTo("isCompleted", true)
                        .whereEqualTo("isMoodLog", true)
                        .whereEqualTo("isWeightLog", true)
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                                if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() >= 7) {
                                    trophyachivement_list.add("6");
                                    getTrophyDialog(6);
                                    add_achive_trophylist(trophyachivement_list);
                                    update_trophy_flag(6);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(Utils.TAG, "check_trophy " + " onFailure 6 Exception e :" + e.getMessage());
                    }
                });
            }
            if (!trophyachivement_list.contains("7")) {
                if (cFast == 50) {
                    if (!trophyachivement_list.contains("0")) {
                        trophyachivement_list.add("0");
                    }
                    trophyachivement_list.add("7");
                    getTrophyDialog(7);
                    add_achive_trophylist(trophyachivement_list);
                    if (Pref.getkeyvalue("50Fast").equals("true")) {
                        Pref.setkeyvalue("50Fast", "false");
                        set50FastCompleteTrigger();
                    }
                    update_trophy_flag(7);
                }
            }
            if (!trophyachivement_list.contains("8") || !trophyachivement_list.contains("28")) {
                if (cFast == 100) {
                    if (!trophyachivement_list.contains("0")) {
                        trophyachivement_list.add("0");
                    }
                    // 100 completed fasts records both "8" and "28", but only trophy 8 gets a
                    // dialog and a flag update.
                    trophyachivement_list.add("8");
                    trophyachivement_list.add("28");
                    getTrophyDialog(8);
                    add_achive_trophylist(trophyachivement_list);
                    if (Pref.getkeyvalue("100Fast").equals("true")) {
                        Pref.setkeyvalue("100Fast", "false");
                        set100FastCompleteTrigger();
                    }
                    update_trophy_flag(8);
                }
            }
            if (!trophyachivement_list.contains("9")) {
                if (cFast == 365) {
                    if (!trophyachivement_list.contains("0")) {
                        trophyachivement_list.add("0");
                    }
                    trophyachivement_list.add("9");
                    getTrophyDialog(9);
                    add_achive_trophylist(trophyachivement_list);
                    if (Pref.getkeyvalue("365Fast").equals("true")) {
                        Pref.setkeyvalue("365Fast", "false");
                        set365FastCompleteTrigger();
                    }
                    update_trophy_flag(9);
                }
            }
            if (!trophyachivement_list.contains("10")) {
                // The bound is the string "20.0", so Firestore compares it only with TotalTime
                // values stored as strings, using string ordering.
                db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                        .whereGreaterThanOrEqualTo("TotalTime", "20.0")
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                                if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() >= 1) {
                                    trophyachivement_list.add("10");
                                    getTrophyDialog(10);
                                    add_achive_trophylist(trophyachivement_list);
                                    update_trophy_flag(10);
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(Utils.TAG, "check_trophy " + " onFailure 10 Exception e :" + e.getMessage());
                    }
                });
            }
            if (!trophyachivement_list.contains("11")) {
                // Same string comparison as above, with "24.0" as the bound.
                db.collection("User_Data").document(mUser.getUid()).collection("FastTracker")
                        .whereGreaterThanOrEqualTo("TotalTime", "24.0")
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                            @Override
                            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                                if (queryDocumentSnapshots != null && queryDocumentSnapshots.getDocuments().size() >= 1) {
                                    trophyachivement_list.add("11");
                                    getTrophyDialog(11);
                                    add_achive_trophylist(trophyachivement_list);
                                    update_trophy_flag(11);

                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(Utils.TAG, "check_trophy " + " onFailure 11 Exception e :" + e.getMessage());
                    }
                });
            }

            // Triggers fired when the 3rd or 4th trophy is reached
            if (trophyachivement_list != null && !trophyachivement_list.isEmpty()) {
                // Only the synchronously added ids are counted here. Ids from the query callbacks
                // arrive after this check has run, so they do not move the size to 3 or 4 in this
                // pass.
                if (trophyachivement_list.size() == 3) {
                    if (Pref.getkeyvalue("3rdTrophy").equals("true")) {
                        Pref.setkeyvalue("3rdTrophy", "false");
                        set3rd_trophy_trigger();
                    }
                } else if (trophyachivement_list.size() == 4) {
                    if (Pref.getkeyvalue("4thTrophy").equals("true")) {
                        Pref.setkeyvalue("4thTrophy", "false");
                        set4th_trophy_trigger();
                    }
                }
            }

            // Trophies earned by total fasting hours
            if (Pref.getintkeyvalue("total_hours_count") >= 9450) {
                // Several trophies can be granted in one pass, and each one opens its own dialog.
                if (!trophyachivement_list.contains("14")) {
                    trophyachivement_list.add("14");
                    getTrophyDialog(14);
                    update_trophy_flag(14);
                }
                if (!trophyachivement_list.contains("13")) {
                    trophyachivement_list.add("13");
                    getTrophyDialog(13);
                    update_trophy_flag(13);
                }
                if (!trophyachivement_list.contains("12")) {
                    trophyachivement_list.add("12");
                    getTrophyDialog(12);
                    update_trophy_flag(12);
                }

                if (!trophyachivement_list.contains("17")) {
                    trophyachivement_list.add("17");
                    getTrophyDialog(17);
                    update_trophy_flag(17);
                }

                if (!trophyachivement_list.contains("24")) {
                    trophyachivement_list.add("24");
                    getTrophyDialog(24);
                    update_trophy_flag(24);
                }

                if (!trophyachivement_list.contains("25")) {
                    trophyachivement_list.add("25");
                    getTrophyDialog(25);
                    update_trophy_flag(25);
                }

                if (!trophyachivement_list.contains("26")) {
                    trophyachivement_list.add("26");
                    getTrophyDialog(26);
                    update_trophy_flag(26);
                }

                if (!trophyachivement_list.contains("27")) {
                    trophyachivement_list.add("27");
                    getTrophyDialog(17);
                    update_trophy_flag(27);
                }

                // Persisted once per tier, after all of its ids have been added.
                add_achive_trophylist(trophyachivement_list);
            } else
                if (Pref.getintkeyvalue("total_hours_count") >= 4200) {
                    if (!trophyachivement_list.contains("14")) {
                        trophyachivement_list.add("14");
                        getTrophyDialog(14);
                        update_trophy_flag(14);
                    }
                    if (!trophyachivement_list.contains("13")) {
                        trophyachivement_list.add("13");
                        getTrophyDialog(13);
                        update_trophy_flag(13);
                    }
                    if (!trophyachivement_list.contains("12")) {
                        trophyachivement_list.add("12");
                        getTrophyDialog(12);
                        update_trophy_flag(12);
                    }

                    if (!trophyachivement_list.contains("17")) {
                        trophyachivement_list.add("17");
                        getTrophyDialog(17);
                        update_trophy_flag(17);
                    }

                    if (!trophyachivement_list.contains("24")) {
                        trophyachivement_list.add("24");
                        getTrophyDialog(24);
                        update_trophy_flag(24);
                    }

                    if (!trophyachivement_list.contains("25")) {
                        trophyachivement_list.add("25");
                        getTrophyDialog(25);
                        update_trophy_flag(25);
                    }

                    if (!trophyachivement_list.contains("26")) {
                        trophyachivement_list.add("26");
                        getTrophyDialog(26);
                        update_trophy_flag(26);
                    }

                    add_achive_trophylist(trophyachivement_list);
                } else if (Pref.getintkeyvalue("total_hours_count") >= 1680) {
                    if (!trophyachivement_list.contains("14")) {
                        trophyachivement_list.add("14");
                        getTrophyDialog(14);
                        update_trophy_flag(14);
                    }
                    if (!trophyachivement_list.contains("13")) {
                        trophyachivement_list.add("13");
                        getTrophyDialog(13);
                        update_trophy_flag(13);
                    }
                    if (!trophyachivement_list.contains("12")) {
                        trophyachivement_list.add("12");
                        getTrophyDialog(12);
                        update_trophy_flag(12);
                    }

                    if (!trophyachivement_list.contains("17")) {
                        trophyachivement_list.add("17");
                        getTrophyDialog(17);
                        update_trophy_flag(17);
                    }

                    if (!trophyachivement_list.contains("24")) {
                        trophyachivement_list.add("24");
                        getTrophyDialog(24);
                        update_trophy_flag(24);
                    }

                    if (!trophyachivement_list.contains("25")) {
                        trophyachivement_list.add("25");
                        getTrophyDialog(25);
                        update_trophy_flag(25);
                    }

                    add_achive_trophylist(trophyachivement_list);
                } else
                    if (Pref.getintkeyvalue("total_hours_count") >= 1000) {
                        if (!trophyachivement_list.contains("14")) {
                            trophyachivement_list.add("14");
                            getTrophyDialog(14);
                            update_trophy_flag(14);
                        }
                        if (!trophyachivement_list.contains("13")) {
                            trophyachivement_list.add("13");
                            getTrophyDialog(13);
                            update_trophy_flag(13);
                        }
                        if (!trophyachivement_list.contains("12")) {
                            trophyachivement_list.add("12");
                            getTrophyDialog(12);
                            update_trophy_flag(12);
                        }

                        if (!trophyachivement_list.contains("17")) {
                            trophyachivement_list.add("17");
                            getTrophyDialog(17);
                            update_trophy_flag(17);
                        }
                        if (!trophyachivement_list.contains("24")) {
                            trophyachivement_list.add("24");
                            getTrophyDialog(24);
                            update_trophy_flag(24);
                        }

                        add_achive_trophylist(trophyachivement_list);
                    } else
                        if (Pref.getintkeyvalue("total_hours_count") >= 500) {
                            if (!trophyachivement_list.contains("13")) {
                                trophyachivement_list.add("13");
                                update_trophy_flag(13);
                                getTrophyDialog(13);
                            }
                            if (!trophyachivement_list.contains("12")) {
                                trophyachivement_list.add("12");
                                getTrophyDialog(12);
                                update_trophy_flag(12);
                            }

                            if (!trophyachivement_list.contains("17")) {
                                trophyachivement_list.add("17");
                                getTrophyDialog(17);
                                update_trophy_flag(17);
                            }

                            if (Pref.getintkeyvalue("total_hours_count") >= 504) {
                                if (!trophyachivement_list.contains("24")) {
                                    trophyachivement_list.add("24");
                                    getTrophyDialog(24);
                                    update_trophy_flag(24);
                                }
                            }

                            add_achive_trophylist(trophyachivement_list);
                        } else
                            if (Pref.getintkeyvalue("total_hours_count") >= 200) {

                                if (!trophyachivement_list.contains("17")) {
                                    trophyachivement_list.add("17");
                                    getTrophyDialog(17);
                                    update_trophy_flag(17);
                                }
                                if (!trophyachivement_list.contains("12")) {
                                    trophyachivement_list.add("12");
                                    getTrophyDialog(12);
                                    update_trophy_flag(12);
                                }

                                add_achive_trophylist(trophyachivement_list);

                            } else if (Pref.getintkeyvalue("total_hours_count") >= 100) {

                                // 100 to 199 hours: only 12. Unlike the other tiers, the list is
                                // persisted only when 12 is newly added.
                                if (!trophyachivement_list.contains("12")) {
                                    trophyachivement_list.add("12");
                                    getTrophyDialog(12);
                                    update_trophy_flag(12);
                                    add_achive_trophylist(trophyachivement_list);
                                }

                            }

        } catch (Exception e) {
            Log.d(Utils.TAG, "check_trophy Exception :" + e.getMessage());
        }
    }

    /**
     * Marks the fast whose id is stored in "current_fast_id" as having earned trophy i. Each call
     * overwrites TrophyNumber, so when several trophies are granted in one pass, the document
     * keeps only the last number written.
     */
    private void update_trophy_flag(int i) {
        try {
            Map<String, Object> mapupdate = new HashMap<>();
            mapupdate.put("TrophyNumber", i);
            mapupdate.put("isTrophyEarned", true);
            // Firestore update() fails if the document does not exist. The completion listener
            // still runs in that case.
            FirebaseFirestore.getInstance().collection("User_Data")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("FastTracker")
                    .document(Pref.getkeyvalue("current_fast_id")).update(mapupdate)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // The fragment may be detached by the time the write completes, and
                            // then getActivity() returns null.
                            if (getActivity() != null)
                                Utils.getCurrentFastId(getActivity());
                        }
                    });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": " + "update_trophy_flag : " + e.getMessage());
        }
    }

    /**
     * Sets up Firebase handles, the review manager and the date state. mUser is null when no user
     * is signed in, which makes the later Firestore path lookups throw.
     */
    private void initialization() {
        try {
            context = getContext();
            db = FirebaseFirestore.getInstance();
            mAuth = FirebaseAuth.getInstance();
            mUser = mAuth.getCurrentUser();
            // Fixed at this moment. All 7- and 30-day windows are measured from it until
            // initialization runs again.
            trophy_current_date = new Date();
            // Starts empty, so every contains() check passes until ids are added.
            trophyachivement_list = new ArrayList<>();
            reviewManager = ReviewManagerFactory.create(context);
            // Two-digit day, two-digit month and four-digit year, in the device's default time
            // zone.
            current_string = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
            Utils.analytics(context, "sc_view_fast");

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": " + "Exception initialization:" + e.getMessage());
        }
    }

}
