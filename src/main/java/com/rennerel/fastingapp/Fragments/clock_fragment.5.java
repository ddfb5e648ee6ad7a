package com.rennerel.fastingapp.Fragments;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.DataModels.alternatePlanDetails;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.testFasting2;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener, buddy_click {
    /**
     * Hours of the current fasting window. It stays 0 until a weekday branch assigns it.
     */
    private int fasting_window = 0;
    private CustomSharedPreference Pref;

    /**
     * Holds the last plan document read by the query. An empty or failed query leaves the earlier
     * value in place.
     */
    private alternatePlanDetails alternatePlanDetails;

    // Loads the ongoing alternate-day plan and sets up the calendar and countdown for the current weekday.
    private void get_Fastalternate_data() {
        // The try covers only reading the preference and starting the query. Exceptions thrown
        // later inside onComplete, such as a parse failure or a null fast time, are not caught
        // here, because that code runs after this method has returned.
        try {
            // Only the "Alternate Day" category loads this plan. The match is exact and
            // case-sensitive.
            if (Pref.getkeyvalue("fast_category").equals("Alternate Day")) {
                // Without a signed-in user no query runs and nothing changes.
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {

                    // Reads User_Data/{uid}/AlternateDayPlan, filtered to documents whose
                    // isOngoingPlan is true. The result arrives asynchronously, after this method
                    // has returned.
                    FirebaseFirestore.getInstance().collection("User_Data")
                            .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                            .collection("AlternateDayPlan").whereEqualTo("isOngoingPlan", true).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                // With no executor given, the Tasks API delivers this callback on
                                // the main thread, so the calendar and timer calls below run
                                // there.
                                @Override
                                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                    // Each nested check ends silently. A failed task, a null
                                    // result or an empty list leaves the earlier plan in
                                    // alternatePlanDetails and changes nothing on screen.
                                    if (task.isSuccessful()) {
                                        if (task.getResult() != null) {
                                            if (task.getResult().getDocuments() != null) {
                                                if (!task.getResult().getDocuments().isEmpty()) {

                                                    // If more than one plan has isOngoingPlan set, each
                                                    // snapshot overwrites the field and the last
                                                    // document returned wins.
                                                    for (DocumentSnapshot snapshot : task.getResult().getDocuments()) {
                                                        // The field and its type share a name, so the class
                                                        // literal spells the type with its full package.
                                                        // toObject can return null, which the check after
                                                        // the loop handles.
                                                        alternatePlanDetails = snapshot.toObject(com.rennerel.fastingapp.DataModels.alternatePlanDetails.class);
                                                    }

                                                    if (alternatePlanDetails != null) {

                                                        // Captured once so the weekday choice and every
                                                        // before/after check below use the same instant,
                                                        // even if the callback runs across midnight.
                                                        Date date = new Date();
                                                        Calendar.getInstance().getTime();
                                                        // "EEEE" gives the full weekday name in the device's
                                                        // default locale, and the branches compare it with
                                                        // upper-cased English names. Only an English
                                                        // rendering reaches the Monday to Saturday branches;
                                                        // any other text falls through to the final else of
                                                        // each plan type.
                                                        @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("EEEE");
                                                        if (alternatePlanDetails.getPlanType() != null) {

                                                            // Only the exact string "MWF" selects the first
                                                            // table; any other non-null plan type uses the
                                                            // second. A null plan type skips both, leaving the
                                                            // calendar and the timer untouched.
                                                            if (alternatePlanDetails.getPlanType().equals("MWF")) {

                                                                // In the MWF table, Monday and Tuesday count down
                                                                // against the first fast, Wednesday and Thursday
                                                                // against the second, and Friday to Sunday against
                                                                // the third. The calendar is set from the clock time
                                                                // of the following fast.
                                                                if (format.format(date).toUpperCase().equals("MONDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeSecond();
                                                                    // "hh" is the 12-hour clock, so hour runs from 1 to
                                                                    // 12 and the half of the day is carried separately
                                                                    // in am_pm. A fast time of 21:05 gives hour 9,
                                                                    // minute 5 and am_pm "PM" under an English locale.
                                                                    // 00:30 gives hour 12 and "AM". parseInt drops the
                                                                    // leading zero that "hh" and "mm" keep.
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeSecond());
                                                                    // The first argument changes with the weekday within
                                                                    // the same table, for example 2 on Monday, 1 on
                                                                    // Tuesday and 3 on Friday. Hour, minute and am_pm
                                                                    // come from the same fast that date2 holds.
                                                                    setAlternateCalender(2, hour, minute, am_pm);


                                                                    // Date.before and Date.after compare full
                                                                    // timestamps, not time of day, so the stored fast
                                                                    // times must carry the current date for these checks
                                                                    // to follow today's window. Before the start,
                                                                    // reverseCountDownTimer gets 1 and the start time.
                                                                    // After the end computed by Utils.get_EndData from
                                                                    // the start and its hours, it gets 0. Between start
                                                                    // and end neither call is made.
                                                                    if (date.before(alternatePlanDetails.getFastTimeFirst())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeFirst());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeFirst(), alternatePlanDetails.getFastHourFirst()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeFirst());
                                                                    }
                                                                    // The same hours go to both the field and the
                                                                    // "fasting_window" preference, so readers of that
                                                                    // key see the value this branch chose.
                                                                    fasting_window = alternatePlanDetails.getFastHourFirst();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);
                                                                } else if (format.format(date).toUpperCase().equals("TUESDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeSecond();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeSecond());
                                                                    setAlternateCalender(1, hour, minute, am_pm);

                                                                    if (date.before(alternatePlanDetails.getFastTimeFirst())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeFirst());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeFirst(), alternatePlanDetails.getFastHourFirst()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeFirst());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourFirst();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);
                                                                } else if (format.format(date).toUpperCase().equals("WEDNESDAY")) {

                                                                    Date date2 = alternatePlanDetails.getFastTimeThird();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeThird()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeThird()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeThird());
                                                                    setAlternateCalender(2, hour, minute, am_pm);


                                                                    if (date.before(alternatePlanDetails.getFastTimeSecond())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeSecond());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeSecond(), alternatePlanDetails.getFastHourSecond()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeSecond());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourSecond();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);

                                                                } else if (format.format(date).toUpperCase().equals("THURSDAY")) {

                                                                    Date date2 = alternatePlanDetails.getFastTimeThird();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeThird()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeThird()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeThird());
                                                                    setAlternateCalender(1, hour, minute, am_pm);


                                                                    if (date.before(alternatePlanDetails.getFastTimeSecond())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeSecond());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeSecond(), alternatePlanDetails.getFastHourSecond()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeSecond());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourSecond();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);

                                                                } else if (format.format(date).toUpperCase().equals("FRIDAY")) {

                                                                    Date date2 = alternatePlanDetails.getFastTimeFirst();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeFirst());
                                                                    setAlternateCalender(3, hour, minute, am_pm);


                                                                    if (date.before(alternatePlanDetails.getFastTimeThird())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeThird());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeThird(), alternatePlanDetails.getFastHourThird()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeSecond());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourThird();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);

                                                                } else if (format.format(date).toUpperCase().equals("SATURDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeFirst();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeFirst());
                                                                    setAlternateCalender(2, hour, minute, am_pm);


                                                                    if (date.before(alternatePlanDetails.getFastTimeThird())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeThird());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeThird(), alternatePlanDetails.getFastHourThird()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeThird());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourThird();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);

                                                                } else {
                                                                    Date date2 = alternatePlanDetails.getFastTimeFirst();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeFirst());
                                                                    setAlternateCalender(1, hour, minute, am_pm);


                                                                    if (date.before(alternatePlanDetails.getFastTimeThird())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeThird());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeThird(), alternatePlanDetails.getFastHourThird()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeThird());
                                                                    }

                                                                }


                                                            } else {

                                                                // In this table the calendar uses the first fast on
                                                                // Monday, the second on Tuesday and Wednesday, the
                                                                // third on Thursday and Friday, and the first again
                                                                // on Saturday and Sunday. The countdown checks
                                                                // Monday, Saturday and Sunday against the third
                                                                // fast, Tuesday and Wednesday against the first, and
                                                                // Thursday and Friday against the second.
                                                                if (format.format(date).toUpperCase().equals("MONDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeFirst();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeFirst());
                                                                    setAlternateCalender(1, hour, minute, am_pm);


                                                                    if (date.before(alternatePlanDetails.getFastTimeThird())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeThird());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeThird(), alternatePlanDetails.getFastHourThird()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeThird());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourFirst();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);
                                                                } else if (format.format(date).toUpperCase().equals("TUESDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeSecond();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeSecond());
                                                                    setAlternateCalender(2, hour, minute, am_pm);

                                                                    if (date.before(alternatePlanDetails.getFastTimeFirst())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeFirst());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeFirst(), alternatePlanDetails.getFastHourFirst()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeThird());
                                                                    }
                                                                    fasting_window = alternatePlanDetails.getFastHourFirst();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);
                                                                } else if (format.format(date).toUpperCase().equals("WEDNESDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeSecond();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeSecond()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeSecond());
                                                                    setAlternateCalender(1, hour, minute, am_pm);
                                                                    if (date.before(alternatePlanDetails.getFastTimeFirst())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeFirst());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeFirst(), alternatePlanDetails.getFastHourFirst()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeFirst());
                                                                    }

                                                                    fasting_window = alternatePlanDetails.getFastHourSecond();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);

                                                                } else if (format.format(date).toUpperCase().equals("THURSDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeThird();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeThird()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeThird()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeThird());
                                                                    setAlternateCalender(2, hour, minute, am_pm);

                                                                    if (date.before(alternatePlanDetails.getFastTimeSecond())) {

                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeSecond());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeSecond(), alternatePlanDetails.getFastHourSecond()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeFirst());

                                                                    }

                                                                    fasting_window = alternatePlanDetails.getFastHourSecond();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);
                                                                } else if (format.format(date).toUpperCase().equals("FRIDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeThird();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeThird()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeThird()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeThird());
                                                                    setAlternateCalender(1, hour, minute, am_pm);
                                                                    if (date.before(alternatePlanDetails.getFastTimeSecond())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeSecond());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeSecond(), alternatePlanDetails.getFastHourSecond()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeSecond());
                                                                    }

                                                                    fasting_window = alternatePlanDetails.getFastHourThird();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);


                                                                } else if (format.format(date).toUpperCase().equals("SATURDAY")) {
                                                                    Date date2 = alternatePlanDetails.getFastTimeFirst();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeFirst());
                                                                    setAlternateCalender(3, hour, minute, am_pm);

                                                                    if (date.before(alternatePlanDetails.getFastTimeThird())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeThird());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeThird(), alternatePlanDetails.getFastHourThird()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeSecond());
                                                                    }

                                                                    fasting_window = alternatePlanDetails.getFastHourThird();
                                                                    Pref.setintkeyvalue("fasting_window", fasting_window);

                                                                } else {
                                                                    Date date2 = alternatePlanDetails.getFastTimeFirst();
                                                                    int hour = Integer.parseInt(new SimpleDateFormat("hh").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    int minute = Integer.parseInt(new SimpleDateFormat("mm").format(alternatePlanDetails.getFastTimeFirst()));
                                                                    String am_pm = new SimpleDateFormat("a").format(alternatePlanDetails.getFastTimeFirst());
                                                                    setAlternateCalender(2, hour, minute, am_pm);

                                                                    if (date.before(alternatePlanDetails.getFastTimeThird())) {
                                                                        reverseCountDownTimer(1, alternatePlanDetails.getFastTimeThird());
                                                                    } else if (date.after(Utils.get_EndData(alternatePlanDetails.getFastTimeThird(), alternatePlanDetails.getFastHourThird()))) {
                                                                        reverseCountDownTimer(0, alternatePlanDetails.getFastTimeThird());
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
                            }).addOnFailureListener(new OnFailureListener() {
                        // A failed query is ignored here: nothing is logged and neither the
                        // calendar nor the timer is updated.
                        @Override
                        public void onFailure(@NonNull Exception e) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Reached only for failures before the query is queued, for example when getkeyvalue
            // returns null and equals throws.
            Log.d(Utils.TAG, " set First Chracter : " + e.getMessage());
        }
    }


}
