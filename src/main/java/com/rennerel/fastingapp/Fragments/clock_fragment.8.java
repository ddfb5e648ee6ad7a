package com.rennerel.fastingapp.Fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.AlarmReceiver3;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.progressWheel.ProgressWheel;
import com.rennerel.fastingapp.testFasting2;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * This is the fasting clock screen. It shows the fast timer and progress wheel, schedules the four
 * in-fast reminders, and keeps the shared count of people fasting in Firestore.
 */
public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener,buddy_click {

    private TextView tv_start_end_fast,tv_end_time,tv_timer;
    private ProgressWheel progressWheel;
    private FirebaseFirestore db;
    private int totalUsersFasting=0;
    /**
     * Length of the selected fast in hours. The reminders split it into four equal steps.
     */
    private int fasting_window=0;
    private String fast_category="",fast_name="";
    private Handler handler1;
    private Runnable runnable1;
    /**
     * Target of the countdown when it does not count towards a given date. setAlternateCalender
     * sets it.
     */
    private Calendar calender_alternate_day= Calendar.getInstance();
    private boolean isReverseCount=false;
    private CustomSharedPreference Pref;
    private Date current_date;
    private AlarmManager alarmManager1,alarmManager2,alarmManager3,alarmManager4;
    private Calendar calendar1,calendar2,calendar3,calendar4;
    private Intent intent1,intent2,intent3,intent4;
    private PendingIntent pendingIntent1,pendingIntent2,pendingIntent3,pendingIntent4;


    private int LivePeople=0;


    private int final_people=0;


    /**
     * With isSelected 0, schedules four reminders at a quarter, a half, three quarters and the
     * whole of fasting_window from now. Any other value cancels them. Request codes 50 to 53 must
     * stay the same in both branches, because a PendingIntent is matched by request code and
     * target, not by its extras.
     */
    private void setNotificationBetweenFast(int isSelected){
     try {
         if (isSelected == 0) {
             if (getActivity() != null) {
                 current_date = new Date();
                 // The exact quarter decides between hours and minutes. For 16 it is 4.0. For 18
                 // it is 4.5, while the integer step below truncates to 4, giving alarms at +4,
                 // +8, +12 and +16 hours.
                 double minute_total=fasting_window/(double) 4;
                 int hour_str = fasting_window/4;
                 if(minute_total>=1){
                     calendar1 = Calendar.getInstance();
                     // "KK" yields 0 to 11, the same range as Calendar.HOUR, so the AM/PM half of
                     // the fresh instance is kept. Seconds and milliseconds stay at their current
                     // values.
                     calendar1.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar1.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar1.add(Calendar.HOUR, hour_str);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 1: " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar1.getTime()));
                     intent1 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent1.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar1.getTime()));
                     intent1.putExtra("requestCode", "1");
                     // FLAG_UPDATE_CURRENT swaps in the new extras when a PendingIntent with this
                     // request code already exists, so scheduling again replaces the earlier alarm
                     // instead of adding one.
                     pendingIntent1 = PendingIntent.getBroadcast(getActivity(), 50,
                             intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager1 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     // set() may be delivered late on current Android, so the reminder can arrive
                     // after the stored requestTime.
                     alarmManager1.set(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), pendingIntent1);

                     calendar2 = Calendar.getInstance();
                     calendar2.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar2.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar2.add(Calendar.HOUR, hour_str + hour_str);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 2: " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar2.getTime()));
                     intent2 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent2.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar2.getTime()));
                     intent2.putExtra("requestCode", "2");
                     pendingIntent2 = PendingIntent.getBroadcast(getActivity(), 51,
                             intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager2 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager2.set(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), pendingIntent2);

                     calendar3 = Calendar.getInstance();
                     calendar3.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar3.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar3.add(Calendar.HOUR, hour_str + hour_str + hour_str);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 3: " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar3.getTime()));
                     intent3 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent3.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar3.getTime()));
                     intent3.putExtra("requestCode", "3");
                     pendingIntent3 = PendingIntent.getBroadcast(getActivity(), 52,
                             intent3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager3 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager3.set(AlarmManager.RTC_WAKEUP, calendar3.getTimeInMillis(), pendingIntent3);

                     calendar4 = Calendar.getInstance();
                     calendar4.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar4.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar4.add(Calendar.HOUR, hour_str + hour_str + hour_str + hour_str);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 4: " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar4.getTime()));
                     intent4 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent4.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar4.getTime()));
                     intent4.putExtra("requestCode", "4");
                     pendingIntent4 = PendingIntent.getBroadcast(getActivity(), 53,
                             intent4, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager4 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager4.set(AlarmManager.RTC_WAKEUP, calendar4.getTimeInMillis(), pendingIntent4);
                 }else{
                     // Windows under 4 hours give a step below one hour, so the step is counted in
                     // minutes. A window of 0 puts all four alarms at the current minute.
                     Log.d(Utils.TAG, getClass() + ":reminder_hour_gap_check " + minute_total);
                     double final_val=(minute_total*60);
                     Log.d(Utils.TAG, getClass() + ":final_val " + final_val);
                     // gap of less than an hour, in minutes: e.g. 0.75 * 60 = 45
                     calendar1 = Calendar.getInstance();
                     calendar1.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar1.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar1.add(Calendar.MINUTE,(int) final_val);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 1 mint: " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar1.getTime()));
                     intent1 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent1.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar1.getTime()));
                     intent1.putExtra("requestCode", "1");
                     pendingIntent1 = PendingIntent.getBroadcast(getActivity(), 50,
                             intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager1 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager1.set(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), pendingIntent1);

                     calendar2 = Calendar.getInstance();
                     calendar2.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar2.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar2.add(Calendar.MINUTE,(int) final_val + (int) final_val);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 2 mint : " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar2.getTime()));
                     intent2 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent2.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar2.getTime()));
                     intent2.putExtra("requestCode", "2");
                     pendingIntent2 = PendingIntent.getBroadcast(getActivity(), 51,
                             intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager2 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager2.set(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), pendingIntent2);

                     calendar3 = Calendar.getInstance();
                     calendar3.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar3.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar3.add(Calendar.MINUTE,(int) final_val + (int) final_val + (int) final_val);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 3 mint : " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar3.getTime()));
                     intent3 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent3.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar3.getTime()));
                     intent3.putExtra("requestCode", "3");
                     pendingIntent3 = PendingIntent.getBroadcast(getActivity(), 52,
                             intent3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager3 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager3.set(AlarmManager.RTC_WAKEUP, calendar3.getTimeInMillis(), pendingIntent3);

                     calendar4 = Calendar.getInstance();
                     calendar4.set(Calendar.HOUR, Integer.parseInt(new SimpleDateFormat("KK").format(current_date)));
                     calendar4.set(Calendar.MINUTE, Integer.parseInt(new SimpleDateFormat("mm").format(current_date)));
                     calendar4.add(Calendar.MINUTE,(int) final_val + (int) final_val + (int) final_val + (int) final_val);
                     Log.d(Utils.TAG, getClass() + ":setNotificationBetweenFast cal 4 mint: " + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar4.getTime()));
                     intent4 = new Intent(getActivity(), AlarmReceiver3.class);
                     intent4.putExtra("requestTime", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar4.getTime()));
                     intent4.putExtra("requestCode", "4");
                     pendingIntent4 = PendingIntent.getBroadcast(getActivity(), 53,
                             intent4, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                     alarmManager4 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                     alarmManager4.set(AlarmManager.RTC_WAKEUP, calendar4.getTimeInMillis(), pendingIntent4);
                 }

             }
         } else {
             // Extras are left out because they play no part in matching, so this Intent still
             // finds the alarm set with request code 50.
             Intent intent = new Intent(getActivity(), AlarmReceiver3.class);
             pendingIntent1 = PendingIntent.getBroadcast(getActivity(), 50,
                     intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
             alarmManager1 = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
             alarmManager1.cancel(pendingIntent1);

             Intent intent1 = new Intent(getActivity(), AlarmReceiver3.class);
             pendingIntent2 = PendingIntent.getBroadcast(getActivity(), 51,
                     intent1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
             alarmManager2 = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
             alarmManager2.cancel(pendingIntent2);

             Intent intent2 = new Intent(getActivity(), AlarmReceiver3.class);
             pendingIntent3 = PendingIntent.getBroadcast(getActivity(), 52,
                     intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
             alarmManager3 = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
             alarmManager3.cancel(pendingIntent3);

             Intent intent3 = new Intent(getActivity(), AlarmReceiver3.class);
             pendingIntent4 = PendingIntent.getBroadcast(getActivity(), 53,
                     intent3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
             alarmManager4 = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
             alarmManager4.cancel(pendingIntent4);

         }

     }catch (Exception e){
         Log.d(Utils.TAG, getClass()+": setNotificationBetweenFast : "+e.getMessage());
     }
    }

    /**
     * Moves the shared "fast" counter by one: isPositive 0 decrements it, 1 increments it, and any
     * other value only reads. final_people becomes "FastingPeople" plus the counter, for example
     * 40 + 12 = 52.
     */
    private void getFastingUserCount(int isPositive){
        try{
            // These are cleared before the reads start, so they read 0 until the callbacks finish.
            LivePeople=0; final_people=0;
            FirebaseFirestore.getInstance().collection("TotalFasting").document("TotalOnGoingFast")
                    .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            // Without a "fast" field nothing further happens, and both the second
                            // read and the write are skipped.
                            if (task.isSuccessful() && task.getResult()!=null && task.getResult().get("fast")!=null){
                                // The stored value is read through its string form, so it must
                                // print as a plain integer such as "12". Exceptions here or below
                                // are raised inside the callback, after the surrounding try has
                                // already returned.
                                totalUsersFasting = Integer.parseInt(task.getResult().get("fast").toString());
                                db.collection("Taging").document("Taging").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                        if (task != null) {
                                            LivePeople = Integer.parseInt(String.valueOf(task.getResult().get("FastingPeople")));
                                            if (isPositive == 0) { // IS NEGATIVE
                                                totalUsersFasting--;
                                                Map<String, Object> fast = new HashMap<>();
                                                fast.put("fast", totalUsersFasting);
                                                final_people=(LivePeople+totalUsersFasting);
                                                Utils.numberFormat(Utils.convert_input_string(String.valueOf(final_people)),0);
                                                // The new value is the count read above plus or
                                                // minus one. set() replaces the whole document,
                                                // leaving only the "fast" field.
                                                FirebaseFirestore.getInstance().collection("TotalFasting").document("TotalOnGoingFast").set(fast);
                                            } else if (isPositive == 1) {
                                                //IS POSITIVE
                                                totalUsersFasting++;
                                                Map<String, Object> fast = new HashMap<>();
                                                fast.put("fast", totalUsersFasting);
                                                final_people=(LivePeople+totalUsersFasting);
                                                Utils.numberFormat(Utils.convert_input_string(String.valueOf(final_people)),0);
                                                FirebaseFirestore.getInstance().collection("TotalFasting").document("TotalOnGoingFast").set(fast);
                                            }
                                        }
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        Log.d(Utils.TAG, getClass()+": get_LiveFastingPeople inner onFailure e :"+e.getMessage());
                                    }
                                });
                            }
                        }
                    }).addOnCanceledListener(new OnCanceledListener() {
                        @Override
                        public void onCanceled() {

                        }
                    });
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": getFastingUserCount Exception : "+e.getMessage());
        }
    }

    /**
     * Resets the screen to its not-fasting state and loads the fast settings. The first call with
     * "isDefault" equal to "true" picks a plan from the category. Later calls use the saved
     * window, category and name.
     */
    private void set_default(){
        try{
            tv_start_end_fast.setText(getString(R.string.str_start_your_fast));
            progressWheel.setPercentage(0);
            tv_end_time.setText(getString(R.string.str_end_time));
            if(Pref!=null){
                if(Pref.getkeyvalue("isDefault").equals("true")) {
                    // The flag is cleared before the category check, so the default setup runs
                    // only once. A category other than the three listed also ends it, leaving
                    // fasting_window unchanged.
                    Pref.setkeyvalue("isDefault", "false");
                    if (Pref.getkeyvalue("fast_category").equals("Beginners") || Pref.getkeyvalue("fast_category").equals("Intermediate")) {
                        fasting_window = 12;
                        fast_category = Pref.getkeyvalue("fast_category");
                        fast_name = "12:12";
                        Pref.setintkeyvalue("fasting_window", fasting_window);
                        Pref.setkeyvalue("fast_category", fast_category);
                        Pref.setkeyvalue("fast_name", fast_name);
                        tv_timer.setText(getString(R.string.str_12hours));
                    } else if (Pref.getkeyvalue("fast_category").equals("Experienced")) {
                        fasting_window = 16;
                        fast_category = "Experienced";
                        fast_name = "16:8";
                        Pref.setintkeyvalue("fasting_window", fasting_window);
                        Pref.setkeyvalue("fast_category", fast_category);
                        Pref.setkeyvalue("fast_name", fast_name);
                        tv_timer.setText(getString(R.string.str_16hours));
                    }
                }else{
                    fasting_window=Pref.getintkeyvalue("fasting_window");
                    fast_category=Pref.getkeyvalue("fast_category");
                    fast_name=Pref.getkeyvalue("fast_name");
                    tv_timer.setText(fasting_window + " " + getString(R.string.str_hours));
                }
            }
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+": set_default : Exception :"+e.getMessage());
        }

    }

    /**
     * Points the alternate countdown at a clock time day days from today. hours is 0 to 11 on the
     * 12-hour clock, and any format other than "am", in any case, means PM. For example, (1, 8,
     * 30, "pm") gives tomorrow at 20:30. Seconds and milliseconds stay at their current values.
     */
    private void setAlternateCalender(int day,int hours,int minutes,String format){
        calender_alternate_day=Calendar.getInstance();
        calender_alternate_day.add(Calendar.DATE, day);
        calender_alternate_day.set(Calendar.HOUR,hours);
        calender_alternate_day.set(Calendar.MINUTE,  minutes);
        if(format.toLowerCase().equals("am")){
            calender_alternate_day.set(Calendar.AM_PM, Calendar.AM);
        }else{
            calender_alternate_day.set(Calendar.AM_PM, Calendar.PM);
        }
    }

    /**
     * Starts a once-a-second countdown in tv_timer. It counts towards date when isLiveFast is 1,
     * and towards calender_alternate_day otherwise. The type and date are written to preferences
     * before the countdown starts.
     */
    private void reverseCountDownTimer(int isLiveFast, Date date){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Pref.setkeyvalue("alternativeType",String.valueOf(isLiveFast));
        Pref.setkeyvalue("alternativeDate",simpleDateFormat.format(date));
        try{
            // Stops any earlier countdown so two runnables never tick the same view.
            if(handler1!=null || runnable1!=null) {
                handler1.removeCallbacks(runnable1);
                handler1.removeMessages(0);
                isReverseCount=false;
            }
        }catch (Exception e){
            Log.d(Utils.TAG, getClass()+":reverseCountDownTimer stop  : "+e.getMessage());
        }


        // The no-argument Handler binds to the calling thread's Looper, so this must run on the
        // main thread for the runnable to update tv_timer.
        handler1 = new Handler();
        runnable1 = new Runnable() {
            @Override
            public void run() {
                try {
                    // This is rescheduled before anything else, so a tick that throws below still
                    // leaves the countdown running.
                    handler1.postDelayed(this, 1000);
                    Date date_now=new Date();
                    long different=0;
                    if(isLiveFast==1 ){
                            // Formatting and parsing both dates with a second-precision pattern
                            // drops milliseconds, so the difference is a whole number of seconds.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                            Calendar cal = Calendar.getInstance();
                            String target_date=dateFormat.format(date);
                            String todays_date=dateFormat.format(date_now);
                            Date t_date=dateFormat.parse(target_date);
                            Date r_date=dateFormat.parse(todays_date);
                            long milliseconds_target = t_date.getTime();
                            long millisecond_current = r_date.getTime();
                            different=(milliseconds_target-millisecond_current);
                    }else{
                        long millisecond_target= calender_alternate_day.getTime().getTime();
                        long millisecond_current = date_now.getTime();
                        different=(millisecond_target-millisecond_current);
                    }

                    // Time Calculations
                    long days = different / (24 * 60 * 60 * 1000);
                    // These are hours within the day, and whole days are folded back in below. For
                    // example, 90061000 ms gives 1 day, 1 h, 1 min and 1 s, and shows "25:01:01".
                    long hours = different / (60 * 60 * 1000) % 24;
                    long minutes = different / (60 * 1000) % 60;
                    long seconds = different / 1000 % 60;
                    // Display the result
                    String hr_str=String.format("%02d", hours);
                    String min_str=String.format("%02d", minutes);
                    String sec_str=String.format("%02d", seconds);
                    if (days != 0) {
                        // format hours into 2-digits string
                        long final_hours = 24 * days + hours;
                        hr_str = String.format("%02d", final_hours);
                    }
                    tv_timer.setText(hr_str+":"+min_str+":"+sec_str);
                    // Once the target has passed, every part is zero or negative, so the loop
                    // stops and shows 00:00:00 instead of a negative time.
                    if (seconds <= 0 && minutes<=0 && hours<=0) {
                        // countdown finished
                        handler1.removeCallbacks(this);
                        handler1.removeMessages(0);
                        tv_timer.setText("00:00:00");
                        isReverseCount=false;
                    }else{
                        isReverseCount=true;
                    }

                }catch (Exception e){
                    Log.d(Utils.TAG, getClass()+" : reverseCountDownTimer Exception :"+e.getMessage());
                }

            }
        };
        handler1.postDelayed(runnable1, 0); // Start immediately

    }
}
