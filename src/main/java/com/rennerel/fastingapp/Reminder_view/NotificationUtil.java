/*
 * Builds, posts and removes reminder notifications. createNotification registers a high-importance
 * channel and picks the text by reminder type. It then adds options read from default
 * SharedPreferences: nag alarm with delete handler, sound, light, ongoing, vibration and a
 * mark-as-done action. The reminder id serves as the notification id and as every PendingIntent's
 * request code, so each reminder owns its intents and a repost replaces the earlier notification.
 */
package com.rennerel.fastingapp.Reminder_view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.DataModels.Reminder;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.AlarmUtil;

import java.util.Calendar;
import java.util.Random;

public class NotificationUtil {
    public static void createNotification(Context context, Reminder reminder) {

        Intent openMainActivity = new Intent(context, maindashboard.class);
        openMainActivity.putExtra("NOTIFICATION_ID", reminder.getId());
        openMainActivity.putExtra("NOTIFICATION_DISMISS", true);

        // A tap opens maindashboard with the reminder id and a dismiss flag. FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing intent with the same request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, reminder.getId(),
                openMainActivity, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder;
        Log.d("timeReminder","reminder: "+reminder);
        // The channel is registered on every call. On Android 8.0 and later the channel's settings
        // decide sound, lights and vibration rather than the builder values set below.
        NotificationChannel channel = new NotificationChannel("Keto_manager", "Keto_manager_channel",NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L,400L, 300L, 200L, 400L});
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.createNotificationChannel(channel);

        // Types "1" and "2" show a random line from reminder_water_text; for example, a four-line
        // array gives an index from 0 to 3. Every other type shows the reminder's own title.
        if(reminder.getType().equals("1") || reminder.getType().equals("2")) {
        String[] text_array = context.getResources().getStringArray(R.array.reminder_water_text);
        int random_location = new Random().nextInt(text_array.length);
        String text = text_array[random_location];
             builder = new NotificationCompat.Builder(context,"Keto_manager")
                    .setSmallIcon(R.drawable.noti_icon_without)
                    .setContentTitle("Fasting App")
                    .setContentText(text)
                    .setTicker(text)
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(text));
            Log.d("timeReminder","builder: 1");
        } else {
            builder = new NotificationCompat.Builder(context,"Keto_manager")
                    .setSmallIcon(R.drawable.noti_icon_without)
                    .setContentTitle("Fasting App")
                    .setContentText(reminder.getTitle())
                    .setTicker(reminder.getTitle())
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(reminder.getTitle()));
            Log.d("timeReminder","builder: 2");
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Add options
        if(preferences.getBoolean("checkBoxNagging", false)) {
            // Set dismiss receiver
            Intent dismissIntent = new Intent(context, DismissReceiver.class);
            dismissIntent.putExtra("NOTIFICATION_ID", reminder.getId());

            // The delete intent goes to DismissReceiver, so swiping the notification away cancels
            // the nag alarm armed below.
            PendingIntent pendingIntentDismiss = PendingIntent.getBroadcast(context, reminder.getId(),
                    dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

            builder.setDeleteIntent(pendingIntentDismiss);

            // Set AlarmManager
            int nagMinutes = preferences.getInt("nagMinutes",
                    context.getResources().getInteger(R.integer.default_nag_minutes));
            int nagSeconds = preferences.getInt("nagSeconds",
                    context.getResources().getInteger(R.integer.default_nag_seconds));

            // The nag fires nagMinutes plus nagSeconds after now: with 5 and 30 at 10:00:00 it
            // goes off at 10:05:30, and NagReceiver posts this reminder again.
            Calendar triggerTime = Calendar.getInstance();
            triggerTime.add(Calendar.MINUTE, nagMinutes);
            triggerTime.add(Calendar.SECOND, nagSeconds);

            Intent nagReceiverIntent = new Intent(context, NagReceiver.class);
            AlarmUtil.setAlarm(context, nagReceiverIntent, reminder.getId(), triggerTime);
            Log.d("timeReminder","builder: 3");
        }

        // An empty value adds no sound; any other value is parsed as a content URI, defaulting to
        // the system notification sound.
        String notificationSound = preferences.getString("NotificationSound",
                "content://settings/system/notification_sound");
        if(notificationSound.length() != 0) {
            builder.setSound(Uri.parse(notificationSound));
            Log.d("timeReminder","builder: 4");
        }
        if(preferences.getBoolean("checkBoxLED", true)) {
            // Blue light, 700 ms on and 1500 ms off.
            builder.setLights(Color.BLUE, 700, 1500);
            Log.d("timeReminder","builder: 5");
        }

        if(preferences.getBoolean("checkBoxOngoing", false)) {
            builder.setOngoing(true);
            Log.d("timeReminder","builder: 6");
        }
        if(preferences.getBoolean("checkBoxVibrate", true)) {
            // The pattern is wait 0 ms, vibrate 300 ms, pause 0 ms.
            builder.setVibrate(new long[]{0, 300, 0});
            Log.d("timeReminder","builder: 7");
        }
        if(preferences.getBoolean("checkBoxMarkAsDone", false)) {
            // Set mark as done intent
            Intent markAsDoneIntent = new Intent(context, DismissReceiver.class);
            markAsDoneIntent.putExtra("NOTIFICATION_ID", reminder.getId());

            // This uses the same receiver and request code as the delete intent, so the action and
            // the swipe both end in DismissReceiver.
            PendingIntent pendingIntentMarkAsDone = PendingIntent.getBroadcast(context,
                    reminder.getId(), markAsDoneIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);

            builder.addAction(R.drawable.ic_noti_icon,
                    context.getString(R.string.app_name), pendingIntentMarkAsDone);
            Log.d("timeReminder","builder: 8");
        }

        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        Log.d("timeReminder","builder: 9");
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Posting under the reminder id replaces any notification already shown for it.
        notificationManagerCompat.notify(reminder.getId(), builder.build());
        Log.d("timeReminder","builder: 10");
    }

    public static void cancelNotification(Context context, int notificationId) {
        Log.d("timeReminder","builder:11");
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Removes the notification posted under this id; DismissReceiver passes the reminder id it
        // received.
        notificationManager.cancel(notificationId);
    }
}
