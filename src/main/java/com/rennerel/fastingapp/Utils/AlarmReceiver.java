/*
 * Posts fasting reminder notifications when an alarm broadcast arrives, choosing the message from
 * the "requestCode" extra and the reminders saved as JSON under the "reminderList" preference.
 * onReceive deserializes that list with Gson. For each reminder whose type contains "alternate",
 * it matches today's weekday against the reminder's day one, two and three, in that order. Codes
 * "1"–"3" belong to day one, "4"–"6" to day two and "7"–"9" to day three, each trio choosing the
 * on-time, "fiveMin" or "hour" message. createNotification then builds a custom-layout
 * notification whose tap opens fastReminderActivity through the pendingIntent that onReceive
 * stores first.
 */
package com.rennerel.fastingapp.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennerel.fastingapp.Activities.fastReminderActivity;
import com.rennerel.fastingapp.DataModels.reminderDetails;
import com.rennerel.fastingapp.R;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {
    static final int id = 1;
    /**
     * Captured when the receiver object is constructed; this is the "today" whose weekday every
     * reminder date is compared against.
     */
    Date date = new Date();
    /**
     * Full weekday name in the default locale; both sides of each comparison go through this same
     * formatter and are uppercased, so they match exactly when the weekdays match.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE");
    /**
     * 12-hour clock without an AM/PM marker, used only in log messages.
     */
    SimpleDateFormat simpleDateFormat_time = new SimpleDateFormat("hh:mm");
    List<reminderDetails> documentSnapshotList = new ArrayList<>();
    Calendar calSet;
    NotificationChannel mChannel;
    PendingIntent pendingIntent;
    CustomSharedPreference Pref;
    String requestCode = "";
    private static final String default_notification_channel_id = "default";
    Calendar calendar;
    /**
     * Channel id that createNotification actually posts to on Android O and later, replacing the
     * channelId argument given to the builder.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";


    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // A missing extra makes getStringExtra return null and the toString call throw; the
            // outer catch logs it and no notification is posted.
            requestCode = intent.getStringExtra("requestCode").toString();
            Log.d(Utils.TAG, "check alaramReceiver requestCode : " + requestCode.toString());
            Pref = new CustomSharedPreference(context);
            try {
                // Language switching is best effort: a failure here must not stop the reminder
                // from being shown.
                Utils.convertLanguage(context);
            }catch (Exception ignored){

            }


            calendar = Calendar.getInstance();
            mChannel = new NotificationChannel("my_channel_01", "Notification Channel", NotificationManager.IMPORTANCE_HIGH);

            NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent notificationIntent = new Intent(context, fastReminderActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification from this receiver
            // shares one PendingIntent, and FLAG_IMMUTABLE is required when targeting Android 12
            // or later. createNotification reads this field, so it has to be set before that call.
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);



            documentSnapshotList = new ArrayList<>();
            Gson gson = new Gson();
// We find out what was the type of
// what we want to have as response
            java.lang.reflect.Type type =
                    new TypeToken<List<reminderDetails>>() {
                    }.getType();
            // Gson turns a null or empty string into null, which the check below treats the same
            // as an empty list.
            List<reminderDetails> list = gson.fromJson(Pref.getkeyvalue("reminderList"), type);
            documentSnapshotList = list;
            if(documentSnapshotList != null && !documentSnapshotList.isEmpty()) {
                    Log.d(Utils.TAG, "documentSnapshotList.size() : " + documentSnapshotList.size());
                    // Every matching reminder posts its own notification, so two alternate
                    // reminders on today's weekday with the same code give two notifications. Any
                    // exception inside the loop jumps to the outer catch and skips the reminders
                    // after it.
                    for (int i = 0; i < documentSnapshotList.size(); i++) {

                        if (documentSnapshotList.get(i).getReminderType().contains("alternate")) {
                            Log.d(Utils.TAG, "requestCode alaram receiver:" + requestCode);
                            // The day checks form an else-if chain: the first of day one, two and
                            // three that falls on today's weekday decides which switch runs. If
                            // day one is a Monday and today is Monday, a requestCode of "4"
                            // matches nothing in the day-one switch, so no notification is posted
                            // even when day two is also a Monday.
                            if (simpleDateFormat.format(documentSnapshotList.get(i).getReminderDateOne()).toUpperCase()
                                    .equals(simpleDateFormat.format(date).toUpperCase())) {

                                // Codes outside this group find no case and there is no default,
                                // so nothing is posted for this reminder.
                                switch (requestCode) {
                                    case "1":

                                        Log.d(Utils.TAG, "onDate one day: " + documentSnapshotList.get(i).getReminderDateOne() + " ~ " + simpleDateFormat_time.format(date));
                                        // This title is congratulation, username, then the "did
                                        // it" text, separated by spaces; the five-minute and hour
                                        // titles below join the username to their string with no
                                        // space.
                                        createNotification(context, "my_channel_01", "onTime", context.getResources().getString(R.string.str_congratulation) + " " + Pref.getUsername() + " " + context.getResources().getString(R.string.str_you_did_it), context.getResources().getString(R.string.str_did_it_description));


                                        break;
                                    case "2":


                                        Log.d(Utils.TAG, "check five one day : " + documentSnapshotList.get(i).getReminderDateFive_one() + " ~ " + simpleDateFormat_time.format(date));
                                        createNotification(context, "my_channel_01", "fiveMin", Pref.getUsername() + context.getResources().getString(R.string.str_five_title), context.getResources().getString(R.string.str_five_description));

                                        break;
                                    case "3":

                                        Log.d(Utils.TAG, "check hour one day: " + documentSnapshotList.get(i).getReminderDateHour_one() + " ~ " + simpleDateFormat_time.format(date));
                                        createNotification(context, "my_channel_01", "hour", Pref.getUsername() + context.getString(R.string.str_hour_title), context.getString(R.string.str_hour_title_description));

                                        break;
                                }

                            } else if (simpleDateFormat.format(documentSnapshotList.get(i).getReminderDateTwo()).toUpperCase().equals(simpleDateFormat.format(date).toUpperCase())) {

                                switch (requestCode) {
                                    case "4":

                                        Log.d(Utils.TAG, "onDate two day: " + documentSnapshotList.get(i).getReminderDateOne() + " ~ " + simpleDateFormat_time.format(date));
                                        createNotification(context, "my_channel_01", "onTime", context.getResources().getString(R.string.str_congratulation) + " " + Pref.getUsername() + " " + context.getResources().getString(R.string.str_you_did_it), context.getResources().getString(R.string.str_did_it_description));

                                        break;
                                    case "5":

                                        Log.d(Utils.TAG, "check five two day: " + documentSnapshotList.get(i).getReminderDateFive_two() + " ~ " + simpleDateFormat_time.format(date));
                                        createNotification(context, "my_channel_01", "fiveMin", Pref.getUsername() + context.getResources().getString(R.string.str_five_title), context.getResources().getString(R.string.str_five_description));

                                        break;
                                    case "6":


                                        Log.d(Utils.TAG, "check hour two day: " + documentSnapshotList.get(i).getReminderDateHour_two() + " ~ " + simpleDateFormat_time.format(date));
                                        createNotification(context, "my_channel_01", "hour", Pref.getUsername() + context.getString(R.string.str_hour_title), context.getString(R.string.str_hour_title_description));


                                        break;
                                }

                            } else if (simpleDateFormat.format(documentSnapshotList.get(i).getReminderDateThree()).toUpperCase().equals(simpleDateFormat.format(date).toUpperCase())) {
                                switch (requestCode) {
                                    case "7":

                                        Log.d(Utils.TAG, "onDate three day: " + documentSnapshotList.get(i).getReminderDateThree() + " ~ " + simpleDateFormat_time.format(date));
                                        createNotification(context, "my_channel_01", "onTime", context.getResources().getString(R.string.str_congratulation) + " " + Pref.getUsername() + " " + context.getResources().getString(R.string.str_you_did_it), context.getResources().getString(R.string.str_did_it_description));

                                        break;
                                    case "8":

                                        Log.d(Utils.TAG, "check five three day: " + documentSnapshotList.get(i).getReminderDateFive_three() + " ~ " + simpleDateFormat_time.format(date));
                                        createNotification(context, "my_channel_01", "fiveMin", Pref.getUsername() + context.getResources().getString(R.string.str_five_title), context.getResources().getString(R.string.str_five_description));

                                        break;
                                    case "9":

                                        Log.d(Utils.TAG, "check hour three day: " + documentSnapshotList.get(i).getReminderDateHour_three() + " ~ " + simpleDateFormat_time.format(date));
                                        createNotification(context, "my_channel_01", "hour", Pref.getUsername() + context.getString(R.string.str_hour_title), context.getString(R.string.str_hour_title_description));

                                        break;
                                }
                            }

                    }
                }
            }else {
                Log.d(Utils.TAG, "documentSnapshotList.size() : else ");
            }
        }catch (Exception e){
            Log.d(Utils.TAG, "AlaramRecevier exception "+e.getMessage());
        }

    }


    /**
     * Builds and posts one notification with the custom layout, writing title into R.id.title and
     * description into R.id.charging. It uses the pendingIntent field as the tap action, so
     * onReceive must assign that field before calling here.
     */
    public void createNotification(Context context, String channelId,String type, String title, String description) {

        try {

            Log.d(Utils.TAG, "AlaramReceiver : createNotification");
            RemoteViews notificationLayout = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification);

            NotificationManager notificationManager;
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

            // From Android S on, the custom layout is used as both the collapsed and the expanded
            // view. Before S it replaces the whole content view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomContentView(notificationLayout);
                builder.setCustomBigContentView(notificationLayout);
            } else {
                builder.setContent(notificationLayout);
            }

            notificationLayout.setTextViewText(R.id.title, title);
            notificationLayout.setTextViewText(R.id.charging, description);

            builder.setSmallIcon(R.drawable.noti_icon_without);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
            // A channel is required on O and later; creating one whose id already exists does not
            // add a duplicate, so repeating this on every notification is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
                // Overrides the channelId passed in, so every notification here lands in channel
                // "10001".
                builder.setChannelId(NOTIFICATION_CHANNEL_ID);
                notificationManager.createNotificationChannel(channel);
            }

            Notification note = builder.build();
            // The id is the current time in milliseconds truncated to int, so notifications posted
            // at different milliseconds get distinct ids and stack rather than replace each other.
            notificationManager.notify((int) System.currentTimeMillis(), note);
        }catch (Exception e){
            // Errors are only logged; the caller gets no signal that nothing was posted.
            Log.d(Utils.TAG, "AlaramReceiver : createNotification Exception :"+e.getMessage());
        }
    }
}
