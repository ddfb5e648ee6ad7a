/*
 * Posts a single generic fasting reminder notification when an alarm broadcast carries a
 * "requestTime" extra. onReceive sets the language and stores a CustomSharedPreference and a
 * PendingIntent to fastReminderActivity in fields. It then checks that requestTime parses and
 * calls createNotification, which reads those fields to fill a custom layout with the user's name
 * and the reminder strings. Any failure before the notification is built is logged and ends the
 * broadcast without a notification.
 */
package com.rennerel.fastingapp.Utils;

import android.annotation.SuppressLint;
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

import com.rennerel.fastingapp.Activities.fastReminderActivity;
import com.rennerel.fastingapp.DataModels.reminderDetails;
import com.rennerel.fastingapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmReceiver2 extends BroadcastReceiver {
    static final int id = 1;
    Date date = new Date();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE");
    List<reminderDetails> documentSnapshotList = new ArrayList<>();
    Calendar calSet;
    NotificationChannel mChannel;
    PendingIntent pendingIntent;
    CustomSharedPreference Pref;
    String requestTime = "";
    private static final String default_notification_channel_id = "default";
    Calendar calendar;
    /**
     * Channel used on Android O and later; it is the same id as AlarmReceiver's, so both receivers
     * post into one channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Best effort: a language failure is ignored so the reminder still shows.
            Utils.convertLanguage(context);
        }catch (Exception e){

        }
        try {
            Log.d("timeReminder", "onReceive AlarmReceiver2: ");
            // A missing extra gives null and the toString throws, ending in the catch below
            // without a notification.
            requestTime = intent.getStringExtra("requestTime").toString();
            Log.d(Utils.TAG, "AlarmReceiver2 requestTime val : " + requestTime.trim());
            Pref = new CustomSharedPreference(context);
            calendar = Calendar.getInstance();

            mChannel = new NotificationChannel("my_channel_01", "Notification Channel", NotificationManager.IMPORTANCE_HIGH);

            NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent notificationIntent = new Intent(context, fastReminderActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
            // The parsed value is not used further; the parse only gates the notification. Text
            // not matching day/month/year, 12-hour time with seconds and an AM/PM marker throws
            // ParseException, and the marker is read in the default locale.
            Date date = dateFormat.parse(requestTime);
            Date date_now = new Date();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat_now_date_get = new SimpleDateFormat("hh:mm");
            Log.d("timeReminder", "onReceive AlarmReceiver2: 1");
            // Must come after Pref and pendingIntent are assigned above, because
            // createNotification reads both fields.
            createNotification(context, "my_channel_01");

        } catch (Exception e) {
            Log.d(Utils.TAG, "AlaramReceiver2 Exception: " + e.getMessage());
        }

    }


    /**
     * Has no try of its own, so exceptions propagate to the catch in onReceive; Pref must be
     * non-null or the title line throws.
     */
    public void createNotification(Context context, String channelId) {
        RemoteViews notificationLayout = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification);

        NotificationManager notificationManager;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomContentView(notificationLayout);
            builder.setCustomBigContentView(notificationLayout);
        } else {
            builder.setContent(notificationLayout);
        }

        // The username is joined to the title string with no separator.
        notificationLayout.setTextViewText(R.id.title, Pref.getUsername() + context.getString(R.string.str_reminding_title));
        notificationLayout.setTextViewText(R.id.charging, context.getString(R.string.str_reminding_description));
        builder.setSmallIcon(R.drawable.noti_icon_without);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            notificationManager.createNotificationChannel(channel);
        }

        Notification note = builder.build();
        Log.d("timeReminder", "onReceive AlarmReceiver2: 2");
        // Truncated millisecond id, so each reminder stays as its own notification instead of
        // replacing the previous one.
        notificationManager.notify((int) System.currentTimeMillis(), note);


    }

}
