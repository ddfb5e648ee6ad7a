package com.rennerel.fastingapp.Fragments;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.AlarmReceiver3;
import com.rennerel.fastingapp.Utils.CountDownService;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.testFasting2;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * Fragment for the fasting clock. It starts and ends fasts, shows the confirm and feedback
 * dialogs, and schedules the daily reminder alarm.
 */
public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener, buddy_click {

    View view;
    private CustomSharedPreference Pref;

    /**
     * start_end_fast_tag is set to 0 whenever a fast is saved or deleted, and the same value is
     * written to the "start_end_fast_tag" preference.
     */
    private int start_end_fast_tag = 0, cFast;

    private Context context;

    /**
     * Compared against the "isMaybeDate" preference when a completed fast is saved; a match skips
     * the rating API call.
     */
    private String current_string = "";
    /**
     * Shown as the start and goal-reached dates in the confirm dialog.
     */
    private String dialog_startDate = "", dialog_goalDate = "";

    // Intent for the repeating 24-hour alarm
    private Intent intent24_hour;

    /**
     * Kept as a field so the same repeating alarm can be cancelled when a fast ends.
     */
    private PendingIntent pendingIntent24_hour;

    private AlarmManager alarmManager_24Hour;

    private TextView tv_timer;


    //Start And End fast Confirm Dialog Box (UNIVERSAL FOR FAST TRCAKER)
    private void open_fast_confirm_dialog(int type, boolean _fastCompleted, String _status) {
        // Any exception while building the dialog is only logged, so the dialog is simply not
        // shown.
        try {
            Utils.convertLanguage(context);
            Dialog dialog_fast = new Dialog(context);
            dialog_fast.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_fast.setContentView(R.layout.dialog_savefast);
            dialog_fast.setCanceledOnTouchOutside(true);
            Objects.requireNonNull(dialog_fast.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

            ImageView btn_helpFast = dialog_fast.findViewById(R.id.help_image);
            TextView txt_status = dialog_fast.findViewById(R.id.txt_status);
            TextView txt_winowTitle = dialog_fast.findViewById(R.id.txt_window_title);
            TextView txt_StartDate = dialog_fast.findViewById(R.id.txt_startDate);
            TextView txt_EndDate = dialog_fast.findViewById(R.id.txt_GoalReached_date);
            // Every category other than "manual" shows the preset fast name. Manual fasts show the
            // window length in hours, for example 16 gives "16 hours".
            if (!Pref.getkeyvalue("fast_category").toString().trim().toLowerCase().equals("manual")) {
                txt_winowTitle.setText(Pref.getkeyvalue("fast_name").toString().trim());
            } else {
                txt_winowTitle.setText(String.valueOf(Pref.getintkeyvalue("fasting_window")).toString().trim() + " " + getString(R.string.str_hours));
            }
            btn_helpFast.setOnClickListener(help_onclickRegister -> {
                // Disabled while the help dialog is open so repeated taps cannot stack several
                // help dialogs. Cancel and dismiss both turn it back on.
                btn_helpFast.setClickable(false);
                Dialog dialog_help;
                dialog_help = new Dialog(context);
                dialog_help.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_help.setContentView(R.layout.dialog_help);

                dialog_help.setCanceledOnTouchOutside(true);
                Objects.requireNonNull(dialog_help.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                Objects.requireNonNull(dialog_help.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                Objects.requireNonNull(dialog_help.getWindow()).setGravity(Gravity.CENTER);

                final CardView okay = dialog_help.findViewById(R.id.card_help_okay);

                okay.setOnClickListener(okay_clck -> dialog_help.dismiss());
                dialog_help.setOnCancelListener(canceldialog -> btn_helpFast.setClickable(true));
                dialog_help.setOnDismissListener(canceldialog -> btn_helpFast.setClickable(true));

                if (!dialog_help.isShowing()) {
                    dialog_help.show();
                }
            });
            txt_status.setText(_status);
            txt_StartDate.setText(dialog_startDate);
            txt_EndDate.setText(dialog_goalDate);
            TextView save = dialog_fast.findViewById(R.id.txt_save);
            TextView delete = dialog_fast.findViewById(R.id.txt_delete);
            TextView share = dialog_fast.findViewById(R.id.txt_share);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The 24-hour alarm is cancelled first so no reminder fires for a fast that
                    // has ended.
                    cancel_24Hours_alarm();
                    start_end_fast_tag = 0;

                    Pref.setintkeyvalue("start_end_fast_tag", start_end_fast_tag);
                    dialog_fast.dismiss();
                    Utils.analytics(context, "fast_save");
                    if (_fastCompleted) {
                        Utils.analytics(context, "fast_complete");
                        // counterFast counts completed, saved fasts only. Incomplete saves and
                        // deletes never touch it.
                        int f = Pref.getintkeyvalue("counterFast");
                        f = f + 1;
                        Pref.setintkeyvalue("counterFast", f);

                        // The fast rating check runs only on the 1st, 3rd and 5th completed fast.
                        if (Pref.getintkeyvalue("counterFast") == 1) {
                            check_fastRating();
                        }
                        if (Pref.getintkeyvalue("counterFast") == 3) {
                            check_fastRating();
                        }
                        if (Pref.getintkeyvalue("counterFast") == 5) {
                            check_fastRating();
                        }
                        check_alernativeFast();
                        // cFast is a second completed-fast counter kept in preferences,
                        // incremented alongside counterFast.
                        cFast = Pref.getintkeyvalue("cFast");
                        cFast++;
                        Pref.setintkeyvalue("cFast", cFast);
                        getFastingUserCount(0);
                        setAttentionNotification(0);

                        add_fast_to_firebase(type, _fastCompleted);
                        tv_timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                        // The rating API is called only when "isMaybeDate" differs from
                        // current_string and "isFastingFlag" is the string "true".
                        if (!Pref.getkeyvalue("isMaybeDate").equals(current_string)) {
                            if (Pref.getkeyvalue("isFastingFlag").equals("true")) {
                                Utils.check_apiRating(context, 4, getActivity());
                            }
                        } else {
                            Log.d(Utils.TAG, " check_alernativeFast Exception : " + current_string);
                        }
                        // cancelAll removes every notification this app has posted, not only the
                        // countdown one. Failures here are swallowed so the rest of the save still
                        // runs.
                        try {
                            getActivity().stopService(new Intent(context, CountDownService.class));
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancelAll();
                        } catch (Exception ee) {
                        }

                    } else {
                        check_alernativeFast();
                        getFastingUserCount(0);
                        add_fast_to_firebase(type, _fastCompleted);
                        setAttentionNotification(0);
                        tv_timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

                        try {
                            getActivity().stopService(new Intent(context, CountDownService.class));
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            notificationManager.cancelAll();
                        } catch (Exception ee) {
                            Log.d(Utils.TAG, "onClick: Exception : " + ee.getMessage());
                        }
                    }
                    // A fast started as a task marks the task as performed, whether the fast is
                    // saved or deleted.
                    if (Pref.getbooleankey("isTaskFast")) {
                        Pref.setbooleankey("isPerformTask", true);
                    }
                    set_disableAll_stages();

                    // Every incomplete end is counted. On the third one the premature-end survey
                    // opens, and that survey resets the counter to 0, so it reappears every third
                    // incomplete fast.
                    if (!_fastCompleted) {
                        int i = 0;
                        i = Pref.getintkeyvalue("uncomplete_counter");
                        i = i + 1;
                        Pref.setintkeyvalue("uncomplete_counter", i);
                        if (i == 3) {
                            check_uncomplete_counter(true);
                        }
                    }
                    // fastEndFirstTime is set right after the prompt, so the in-app rating is
                    // shown at most once.
                    if (Pref.getbooleankey("s2R1") && !Pref.getbooleankey("isAppReviewed") && !Pref.getbooleankey("fastEndFirstTime")) {
                        Utils.inAppRating(context, getActivity());
                        Pref.setbooleankey("fastEndFirstTime", true);
                    }
                    dialog_fast.dismiss();
                }
            });
            // The delete path runs the same teardown as save, but it removes the Firestore record
            // instead of adding one, and it never touches the completed-fast counters.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.analytics(context, "fast_end");
                    cancel_24Hours_alarm();
                    start_end_fast_tag = 0;
                    Pref.setintkeyvalue("start_end_fast_tag", start_end_fast_tag);
                    check_alernativeFast();
                    getFastingUserCount(0);
                    setAttentionNotification(0);
                    tv_timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

                    try {
                        getActivity().stopService(new Intent(context, CountDownService.class));
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();
                    } catch (Exception ee) {
                        Log.d(Utils.TAG, "onClick: Exception : " + ee.getMessage());
                    }
                    set_disableAll_stages();
                    if (Pref.getbooleankey("isTaskFast")) {
                        Pref.setbooleankey("isPerformTask", true);
                    }
                    // Removes the document named by "current_fast_id", so that preference must
                    // still hold the current fast when this runs.
                    delete_fast();
                    if (!_fastCompleted) {
                        int i = 0;
                        i = Pref.getintkeyvalue("uncomplete_counter");
                        i = i + 1;
                        Pref.setintkeyvalue("uncomplete_counter", i);
                        if (i == 3) {
                            check_uncomplete_counter(true);
                        }
                    }
                    if (Pref.getbooleankey("s2R1") && !Pref.getbooleankey("isAppReviewed") && !Pref.getbooleankey("fastEndFirstTime")) {
                        Utils.inAppRating(context, getActivity());
                        Pref.setbooleankey("fastEndFirstTime", true);
                    }
                    dialog_fast.dismiss();
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open_share_dialog();
                }
            });
            // Cancelling the dialog (back press, or a touch outside as allowed above) resumes the
            // fast instead of ending it.
            dialog_fast.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Log.d(Utils.TAG, "onCancel: confirm_dialog Data delete ");
                    resume_fast();
                    dialog_fast.dismiss();

                }
            });
            dialog_fast.show();

        } catch (Exception ee) {
            Log.d(Utils.TAG, getClass() + ": " + "open_fast_confirm_dialog: Exception : " + ee.getMessage());
        }
    }

    /**
     * Feedback survey. _isEndNow true shows the premature-end reasons; false shows the second
     * label set. Each option logs its own analytics event and closes the dialog.
     */
    private void check_uncomplete_counter(boolean _isEndNow) {
        try {
            Utils.convertLanguage(context);
            final Dialog error_dialog;
            error_dialog = new Dialog(context);
            error_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            error_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            error_dialog.setContentView(R.layout.layout_premature_error);
            // Not cancelable, so only the close icon or one of the options can close it.
            error_dialog.setCancelable(false);
            error_dialog.setCanceledOnTouchOutside(false);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(error_dialog.getWindow().getAttributes());

            lp.windowAnimations = R.style.DialogAnimation;

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            error_dialog.getWindow().setAttributes(lp);
            final ImageView close_icon = error_dialog.findViewById(R.id.iv_close);
            final TextView tv_acci = error_dialog.findViewById(R.id.tv_acci);
            final TextView tv_today = error_dialog.findViewById(R.id.tv_today);
            final TextView tv_motivation = error_dialog.findViewById(R.id.tv_motivation);
            final TextView tv_plan = error_dialog.findViewById(R.id.tv_plan);
            final TextView tv_app = error_dialog.findViewById(R.id.tv_app);
            final TextView tv_other = error_dialog.findViewById(R.id.tv_other);
            // The counter is reset before the dialog is shown, so it restarts from 0 even if
            // showing fails.
            Pref.setintkeyvalue("uncomplete_counter", 0);
            if (_isEndNow) {
                tv_acci.setText(context.getString(R.string.str_pre_reason_one));
                tv_today.setText(context.getString(R.string.str_pre_reason_sec));
                tv_motivation.setText(context.getString(R.string.str_pre_reason_third));
                tv_plan.setText(context.getString(R.string.str_pre_reason_fourth));
                tv_app.setText(context.getString(R.string.str_pre_reason_six));
                tv_other.setText(context.getString(R.string.str_other));
            } else {
                tv_acci.setText(context.getString(R.string.str_pre_reason_false_one));
                tv_today.setText(context.getString(R.string.str_pre_reason_false_sec));
                tv_motivation.setText(context.getString(R.string.str_pre_reason_false_third));
                tv_plan.setText(context.getString(R.string.str_pre_reason_false_fourth));
                tv_app.setText(context.getString(R.string.str_pre_reason_false_six));
                tv_other.setText(context.getString(R.string.str_other));
            }

            close_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    error_dialog.dismiss();
                }
            });
            tv_acci.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_isEndNow) {
                        Utils.analytics(context, "premature_end_accidental");
                    } else {
                        Utils.analytics(context, "enjoying_crashes");
                    }
                    tv_acci.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                    tv_acci.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    error_dialog.dismiss();

                }
            });
            tv_today.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_isEndNow) {
                        Utils.analytics(context, "premature_end_not_today");
                    } else {
                        Utils.analytics(context, "enjoying_somanytimes");
                    }
                    tv_today.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                    tv_today.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    error_dialog.dismiss();
                }
            });
            tv_motivation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_isEndNow) {
                        Utils.analytics(context, "premature_end_no_motivation");
                    } else {
                        Utils.analytics(context, "enjoying_cantuse");
                    }
                    tv_motivation.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                    tv_motivation.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    error_dialog.dismiss();
                }
            });
            tv_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_isEndNow) {
                        Utils.analytics(context, "premature_end_changed_plans");
                    } else {
                        Utils.analytics(context, "enjoying_confused");
                    }
                    tv_plan.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                    tv_plan.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    error_dialog.dismiss();
                }
            });
            tv_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_isEndNow) {
                        Utils.analytics(context, "premature_end_dont_like_app");
                    } else {
                        Utils.analytics(context, "enjoying_dontlike");
                    }
                    tv_app.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                    tv_app.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    error_dialog.dismiss();
                }
            });
            tv_other.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_isEndNow) {
                        Utils.analytics(context, "premature_end_other");
                    } else {
                        Utils.analytics(context, "enjoying_other");
                    }
                    tv_other.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                    tv_other.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    error_dialog.dismiss();
                }
            });
            error_dialog.show();
        } catch (Exception ee) {
            Log.d(Utils.TAG, "check_uncomplete_counter: Exception :" + ee.getMessage());
        }
    }


    //DELETE THE CURRENT FAST FROM FIREBASE
    private void delete_fast() {
        try {
            // If no user is signed in, getCurrentUser() is null, and the resulting exception is
            // caught and logged without deleting anything.
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("FastTracker").document(Pref.getkeyvalue("current_fast_id")).delete().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    // The callback can arrive after the fragment is detached. getString needs an
                    // attached fragment, hence the isAdded and context checks.
                    if (task.isSuccessful() && isAdded() && getContext() != null) {
                        Toast.makeText(getContext(), getString(R.string.str_fast_deleted), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception ee) {
            Log.d(Utils.TAG, "delete_fast: Exception : " + ee.getMessage());
        }
    }

    /**
     * Stores the account's appStartDate, then moves "AppStaredDateFast" back to selected_date when
     * that date is earlier. The stored value is therefore the earlier of the two.
     */
    private void getUserData(Date selected_date) {
        try {
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("User_Details").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(DocumentSnapshot snapshot) {
                    if (snapshot != null) {
                        try {
                            // If the field is absent, getDate returns null and String.valueOf
                            // stores the text "null".
                            Pref.setkeyvalue("AppStaredDate", String.valueOf(snapshot.getDate("appStartDate")));
                            Pref.setkeyvalue("AppStaredDateFast", String.valueOf(snapshot.getDate("appStartDate")));
                            if (selected_date.before(Utils.getDate(Pref.getkeyvalue("AppStaredDateFast")))) {
                                // Same layout as Date.toString, which String.valueOf produces just
                                // above, except that hh is the 12-hour field.
                                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfs = new SimpleDateFormat("EEE MMM dd hh:mm:ss 'GMT'Z yyyy");
                                String currentDate = sdfs.format(selected_date);
                                Pref.setkeyvalue("AppStaredDateFast", currentDate);
                            }
                        } catch (Exception ef) {

                        }
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, "onFailure: Exception : " + e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": " + "getUserData: Exception : " + e.getMessage());
        }
    }


    /**
     * Schedules the reminder to fire first at alarmTime and then every 24 hours. A time already in
     * the past makes AlarmManager fire right away.
     */
    private void set_24alarm(java.util.Date alarmTime) {
        try {
            // Without an attached activity, nothing is scheduled and the "is24HoursNotification"
            // flag is left unchanged.
            if (getActivity() != null) {
                Log.d(Utils.TAG, "set_24alarm: calling : " + alarmTime.getTime());
                // hh with the a marker gives 12-hour time, for example "05/03/2024 07:30:00 PM",
                // formatted in the default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                String strAlarmDate = sdf.format(alarmTime);
                Calendar defaultCal = Calendar.getInstance();
                defaultCal.setTime(alarmTime);
                intent24_hour = new Intent(getActivity(), AlarmReceiver3.class);
                intent24_hour.putExtra("requestTime", strAlarmDate);
                // This "8" is an extra read by the receiver. It is separate from the PendingIntent
                // request code 101 below.
                intent24_hour.putExtra("requestCode", "8");
                // Request code 101 with FLAG_UPDATE_CURRENT means a new call reuses the same
                // PendingIntent and replaces its extras, so only one such alarm exists at a time.
                // FLAG_IMMUTABLE is required when targeting Android 12 or later.
                pendingIntent24_hour = PendingIntent.getBroadcast(getActivity(), 101, intent24_hour, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager_24Hour = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                // 15 minutes × 96 = 1440 minutes, which is 24 hours. setRepeating is inexact from
                // API 19 onward, so the system may shift each delivery.
                alarmManager_24Hour.setRepeating(AlarmManager.RTC_WAKEUP, defaultCal.getTimeInMillis(), AlarmManager.INTERVAL_FIFTEEN_MINUTES * 96, pendingIntent24_hour);
                Pref.setkeyvalue("is24HoursNotification", "true");
            }
        } catch (Exception E) {
            Log.d(Utils.TAG, "set_24alarm : Exception : " + E.getMessage());
        }
    }
}
