package com.rennerel.fastingapp.Fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.Utils.AlarmReceiver3;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.testFasting2;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener , buddy_click {
    private CustomSharedPreference Pref;
    private PendingIntent pendingIntent6, pendingIntent10_30, pendingIntent11;
    private PendingIntent pendingIntent8, pendingIntent12;
    private AlarmManager alarmManager6, alarmManager10_30, alarmManager11, alarmManager8, alarmManager12;
    private Intent intent6, intent10_30, intent11, intent8, intent12;

    // Schedules the daily repeating reminder alarms.
    private void set_everydayalaram() {
        try {
            if (getActivity() != null) {

                // The time is set on today's date. If it has already passed, AlarmManager fires
                // right away and then repeats every 24 hours from that start.
                Calendar calendar = Calendar.getInstance();
                // HOUR is the 12-hour field and is read together with AM_PM, so 10 here means 10
                // AM. Milliseconds keep their current value.
                calendar.set(Calendar.HOUR, 10);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.AM_PM, Calendar.AM);

                intent6 = new Intent(getActivity(), AlarmReceiver3.class);

                String timeStamp = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar.getTime());

                intent6.putExtra("requestTime", timeStamp);
                // This extra is separate from the PendingIntent request code 55 and does not have
                // to match it.
                intent6.putExtra("requestCode", "6");
                pendingIntent6 = PendingIntent.getBroadcast(getActivity(), 55, intent6, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager6 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                // The interval is 1000*60*60*24 = 86,400,000 ms, which fits in an int.
                // setRepeating is inexact on modern Android, so delivery can drift.
                alarmManager6.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (1000 * 60 * 60 * 24), pendingIntent6);
            }

            if (getActivity() != null) {
                Calendar calendar = Calendar.getInstance();
                // 07 and 00 are octal literals equal to 7 and 0. Writing 08 or 09 would not
                // compile.
                calendar.set(Calendar.HOUR, 07);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.AM_PM, Calendar.PM);

                intent8 = new Intent(getActivity(), AlarmReceiver3.class);

                String timeStamp = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar.getTime());

                intent8.putExtra("requestTime", timeStamp);
                intent8.putExtra("requestCode", "9");
                pendingIntent8 = PendingIntent.getBroadcast(getActivity(), 57, intent8, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager8 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                alarmManager8.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (1000 * 60 * 60 * 24), pendingIntent8);
            }

            if (getActivity() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR, 11);
                calendar.set(Calendar.MINUTE, 00);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.AM_PM, Calendar.AM);

                intent11 = new Intent(getActivity(), AlarmReceiver3.class);

                String timeStamp = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar.getTime());

                intent11.putExtra("requestTime", timeStamp);
                intent11.putExtra("requestCode", "10");
                pendingIntent11 = PendingIntent.getBroadcast(getActivity(), 58, intent11, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager11 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                alarmManager11.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (1000 * 60 * 60 * 24), pendingIntent11);
            }


            // The noon alarm is scheduled only while the flag is still false. The flag is set
            // before scheduling and again at the next block, so after the first run this block is
            // always skipped.
            if (!Pref.getbooleankey("isAlaramSet")) {
                if (getActivity() != null) {

                    Pref.setbooleankey("isAlaramSet", true);

                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR, 12);
                    calendar.set(Calendar.MINUTE, 00);
                    calendar.set(Calendar.SECOND, 00);
                    calendar.set(Calendar.AM_PM, Calendar.PM);

                    intent12 = new Intent(getActivity(), AlarmReceiver3.class);

                    String timeStamp = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar.getTime());

                    intent12.putExtra("requestTime", timeStamp);
                    intent12.putExtra("requestCode", "11");
                    pendingIntent12 = PendingIntent.getBroadcast(getActivity(), 59, intent12, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    alarmManager12 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                    alarmManager12.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (1000 * 60 * 60 * 24), pendingIntent12);

                }
            }


            if (getActivity() != null) {
                Pref.setbooleankey("isAlaramSet", true);

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR, 10);
                calendar.set(Calendar.MINUTE, 30);
                calendar.set(Calendar.SECOND, 00);
                calendar.set(Calendar.AM_PM, Calendar.AM);

                intent10_30 = new Intent(getActivity(), AlarmReceiver3.class);

                String timeStamp = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(calendar.getTime());

                intent10_30.putExtra("requestTime", timeStamp);
                intent10_30.putExtra("requestCode", "12");
                pendingIntent10_30 = PendingIntent.getBroadcast(getActivity(), 60, intent10_30, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager10_30 = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
                alarmManager10_30.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (1000 * 60 * 60 * 24), pendingIntent10_30);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_everydayalaram : Exception : " + e.getMessage());
        }
    }
}
