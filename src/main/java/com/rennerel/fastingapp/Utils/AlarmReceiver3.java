/*
 * Turns an alarm broadcast into a single custom-layout notification chosen by the "requestCode"
 * extra. onReceive reads the extras and loads seven title/content pairs, each content picked at
 * random from a string array. If any lookup fails, it falls back to fixed strings. It then parses
 * "requestTime" as a gate, and switches on the code to call createNotification (per-code layouts)
 * or createNotification_EVERYDAY (one shared layout). Both post on channel
 * NOTIFICATION_CHANNEL_ID. createRandomNotification relies on mChannel, which onReceive assigns,
 * so it has to run after onReceive.
 */
package com.rennerel.fastingapp.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.rennerel.fastingapp.Activities.fastReminderActivity;
import com.rennerel.fastingapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class AlarmReceiver3 extends BroadcastReceiver {
    /**
     * Channel both create methods finally post on, whatever channelid they are given;
     * CountDownService declares the same value, so its countdown notification lands on this
     * channel too.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    /**
     * Fixed notification id for createRandomNotification, so each of its posts replaces the
     * previous one instead of stacking.
     */
    static final int id = 1;
    /**
     * Assigned in onReceive and registered in createRandomNotification; before onReceive runs it
     * is null.
     */
    NotificationChannel mChannel;

    CustomSharedPreference Pref;
    String requestTime = "", requestCode = "";
    Calendar calendar;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A missing extra makes getStringExtra return null, and toString throws here. If
            // requestTime is missing, the next two lines are skipped too, so requestCode stays ""
            // and the language is not switched.
            requestTime = intent.getStringExtra("requestTime").toString();
            requestCode = intent.getStringExtra("requestCode").toString();
            Utils.convertLanguage(context);
        } catch (Exception e) {
            // Missing extras leave the empty defaults in place
        }
        Pref = new CustomSharedPreference(context);

        calendar = Calendar.getInstance();
        // Stored in the field for createRandomNotification; the two create methods build their own
        // channel with id "10001" instead.
        mChannel = new NotificationChannel("my_channel_01", "Notification Channel", NotificationManager.IMPORTANCE_HIGH);
        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent resultIntent = new Intent(context, fastReminderActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Start empty so every pair has a value on both the random path and the fallback path
        // below.
        String title1="", title2="", title3="", title4="", title5="", title6="", title7="";
        String content1="", content2="", content3="", content4="", content5="", content6="", content7="";
        try {
            String[] array;
            String[] moodArrayString;
            String[] endfastArrayString;
            String[] stepArrayString;
            String[] fastArrayString;
            String[] buddyArrayString;
            String[] taskArrayString;
            array = context.getResources().getStringArray(R.array.water_string_array);
            moodArrayString = context.getResources().getStringArray(R.array.mood_string_array);
            endfastArrayString = context.getResources().getStringArray(R.array.endfast_string_array);
            stepArrayString = context.getResources().getStringArray(R.array.step_string_array);
            fastArrayString = context.getResources().getStringArray(R.array.fast_string_array);
            buddyArrayString = context.getResources().getStringArray(R.array.buddy_string_array);
            taskArrayString = context.getResources().getStringArray(R.array.task_string_array);
            int arrayLength     = array.length;
            int arrayLengthmood = moodArrayString.length;
            int arrayLengthendfast = endfastArrayString.length;
            int arrayLengthFast = fastArrayString.length;
            int arrayLengthBuddy = buddyArrayString.length;
            int arrayLengthTask = taskArrayString.length;

            // nextInt(n) returns 0 to n-1; for a 5-entry array it picks one of indexes 0 to 4. An
            // empty array makes nextInt throw IllegalArgumentException, which sends all seven
            // pairs to the fallback strings.
            int randomIndex = new Random().nextInt(arrayLength);
            int randomIndexRemind = new Random().nextInt(arrayLengthmood);
            int randomIndexEndFast = new Random().nextInt(arrayLengthendfast);

            int randomIndexStep = new Random().nextInt(stepArrayString.length);
            int randomIndexFast = new Random().nextInt(arrayLengthFast);
            int randomIndexBuddy = new Random().nextInt(arrayLengthBuddy);
            int randomIndexTask = new Random().nextInt(arrayLengthTask);

            title1 = context.getString(R.string.water_title_new);
            title2 = context.getString(R.string.mood_title);
            title3= context.getString(R.string.endfast_title);
            title4= context.getString(R.string.step_title_new);
            title5= context.getString(R.string.fast_title_new);
            title6= context.getString(R.string.buddy_title);
            title7= context.getString(R.string.task_title);

            // Each contentN is matched with titleN, and the switch below uses the pairs by that
            // pairing.
            content1 = array[randomIndex].toString();
            content2 = moodArrayString[randomIndexRemind].toString();
            content3 = endfastArrayString[randomIndexEndFast].toString();
            content4 = stepArrayString[randomIndexStep].toString();
            content5 = fastArrayString[randomIndexFast].toString();
            content6 = buddyArrayString[randomIndexBuddy].toString();
            content7 = taskArrayString[randomIndexTask].toString();
        } catch (Exception e) {
            // Any failure above, even in just one array, replaces all seven pairs with fixed
            // strings, including pairs that were already set. This keeps the whole set consistent.
            Log.d(Utils.TAG, "onReceive: Exception : "+e.getMessage());
            title1 = context.getString(R.string.str_notification_title_one);
            title2 = context.getString(R.string.str_notification_title_sec);
            title3= context.getString(R.string.str_notification_title_fourth);
            title4= context.getString(R.string.step_title_new);
            title5= context.getString(R.string.fast_title_new);
            title6= context.getString(R.string.buddy_title);
            title7= context.getString(R.string.task_title);

            content1 = context.getString(R.string.str_notification_title_one_description);
            content2 = context.getString(R.string.str_notification_title_sec_description);
            content3 = context.getString(R.string.str_notification_title_fourth_description);
            content4 = context.getString(R.string.step_1);
            content5 = context.getString(R.string.fast_1);
            content6 = context.getString(R.string.buudy_1);
            content7 = context.getString(R.string.task_1);
        }
        try {
            // The parsed date is only a check. An empty requestTime, or text not in the form
            // "dd/MM/yyyy hh:mm:ss a", throws ParseException, and then no case of the switch runs.
            SimpleDateFormat dateFormatddmmyy = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
            Date dateafterformat = dateFormatddmmyy.parse(requestTime);

            Date date3 = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat formatterTime = new SimpleDateFormat("hh:mm");

            // Codes 1, 2, 3, 4 and 7 use createNotification and get their own layouts. Codes 6 and
            // 8 to 12 use createNotification_EVERYDAY with the shared layout. Any other code,
            // including "" and "5", posts nothing.
            switch (requestCode) {

                case "1": {
                    Log.d(Utils.TAG, "requestCode alaram3 : " + requestCode);

                    // The username is joined straight onto the title with no separator added here;
                    // a username "Sam" and title "X" give "SamX".
                    createNotification(context, "my_channel_01", requestCode, Pref.getUsername()+title1, content1);

                    break;
                }
                case "2": {
                    Log.d(Utils.TAG, "requestCode alaram3 : " + requestCode);
                    createNotification(context, "my_channel_01", requestCode, Pref.getUsername()+title2, content2);
                    break;
                }
                case "3": {
                    Log.d(Utils.TAG, "requestCode alaram3 : " + requestCode);
                    // Code 3 uses fixed strings rather than a random pair, while code 4 below
                    // takes the endfast pair (title3/content3).
                    createNotification(context, "my_channel_01", requestCode, Pref.getUsername() + context.getString(R.string.str_notification_title_third), context.getString(R.string.str_notification_title_third_description));
                    break;
                }
                case "4": {
                    Log.d(Utils.TAG, "requestCode alaram3 : " + requestCode);
                    createNotification(context, "my_channel_01", requestCode, Pref.getUsername() + title3, content3);
                    break;
                }
                case "6": {
                    Log.d(Utils.TAG, "requestCode alaram3: " + requestCode);
                    // The daily path adds no username prefix, unlike codes 1 to 4.
                    createNotification_EVERYDAY(context, "my_channel_01", requestCode, context.getString(R.string.str_notification_title_six), context.getString(R.string.str_notification_title_six_description));
                    break;
                }
                case "7":{
                    Log.d(Utils.TAG, "requestCode alaram3 : " + requestCode);
                    createNotification(context, "my_channel_01", requestCode, context.getString(R.string.str_attention), context.getString(R.string.str_attention_description));
                    break;
                }

                //for daily reminder
                case "8":{
                    createNotification_EVERYDAY(context, "my_channel_01", requestCode, context.getString(R.string.set_title_reminder), context.getString(R.string.str_reminder_description));
                    break;
                }
                // Codes 9 to 12 show the random step, fast, buddy and task pairs (title4 to
                // title7) in that order.
                case "9":{
                    createNotification_EVERYDAY(context, "my_channel_01", requestCode, title4, content4);
                    break;
                }
                case "10":{
                    createNotification_EVERYDAY(context, "my_channel_01", requestCode, title5, content5);
                    break;
                }
                case "11":{
                    createNotification_EVERYDAY(context, "my_channel_01", requestCode, title6, content6);
                    break;
                }
                case "12":{
                    createNotification_EVERYDAY(context, "my_channel_01", requestCode, title7, content7);
                    break;
                }
            }
        } catch (ParseException e) {
            // When parsing fails, the broadcast ends here without a notification.
            Log.d(Utils.TAG, "ALARM RECEIVER 3 ParseException : "+e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Posts a plain notification with a fixed title and text, ringtone sound and vibration
     * pattern. It registers mChannel, so mChannel must already be set by onReceive.
     */
    private void createRandomNotification(Context context, PendingIntent pendingIntent, String NOTIFICATION_CHANNEL_ID, NotificationManager mNotifyManager) {
        Pref = new CustomSharedPreference(context);
        @SuppressWarnings("deprecation") NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_background)
                .setColor((ContextCompat.getColor(context, R.color.colorPrimary)))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Exercise Time")
                .setVibrate(new long[]{1000, 500, 1000, 500, 1000, 500})
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setChannelId(NOTIFICATION_CHANNEL_ID).build();
        mNotifyManager.createNotificationChannel(mChannel);
        mNotifyManager.notify(id, builder.build());
    }

    public void createNotification(Context context, String channelid, String requestCode, String tittle, String description) {
        // All five layouts are inflated on every call, though at most one is attached.
        RemoteViews contentviewwater = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification_first);
        RemoteViews contentviewmood = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification_sec);
        RemoteViews contentviewendfast = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification_third);
        RemoteViews contentviewreminder = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification_fourth);
        RemoteViews contentviewtask = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification_fifth);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(context, channelid);
        // Each code gets its own layout: 1 is first, 2 is sec, 3 is third, 4 is fourth, and 5 and
        // 7 share fifth. Any other code attaches no custom view and leaves only the small icon and
        // channel.
        if (requestCode.equals("1")) {
            // From Android 12 the system wraps custom views in its own template. The view goes in
            // the collapsed and expanded slots there, while older versions use it as the whole
            // content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomContentView(contentviewwater);
                builder.setCustomBigContentView(contentviewwater);
            } else {
                builder.setContent(contentviewwater);
            }
            // Each layout must contain views with the ids title and charging, because title and
            // description are written to these same two ids.
            contentviewwater.setTextViewText(R.id.title, tittle);
            contentviewwater.setTextViewText(R.id.charging, description);
        } else if (requestCode.equals("2")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomContentView(contentviewmood);
                builder.setCustomBigContentView(contentviewmood);
            } else {
                builder.setContent(contentviewmood);
            }
            contentviewmood.setTextViewText(R.id.title, tittle);
            contentviewmood.setTextViewText(R.id.charging, description);
        } else if (requestCode.equals("3")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomContentView(contentviewendfast);
                builder.setCustomBigContentView(contentviewendfast);
            } else {
                builder.setContent(contentviewendfast);
            }
            contentviewendfast.setTextViewText(R.id.title, tittle);
            contentviewendfast.setTextViewText(R.id.charging, description);
        } else if (requestCode.equals("4")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomContentView(contentviewreminder);
                builder.setCustomBigContentView(contentviewreminder);
            } else {
                builder.setContent(contentviewreminder);
            }
            contentviewreminder.setTextViewText(R.id.title, tittle);
            contentviewreminder.setTextViewText(R.id.charging, description);
        } else if (requestCode.equals("5")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomContentView(contentviewtask);
                builder.setCustomBigContentView(contentviewtask);
            } else {
                builder.setContent(contentviewtask);
            }
            contentviewtask.setTextViewText(R.id.title, tittle);
            contentviewtask.setTextViewText(R.id.charging, description);

        } else if (requestCode.equals("7")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setCustomContentView(contentviewtask);
                builder.setCustomBigContentView(contentviewtask);
            } else {
                builder.setContent(contentviewtask);
            }
            contentviewtask.setTextViewText(R.id.title, tittle);
            contentviewtask.setTextViewText(R.id.charging, description);

        }

        builder.setSmallIcon(R.drawable.noti_icon_without);
        builder.setAutoCancel(true);
        // setChannelId replaces the channelid passed to the builder, so the post goes to channel
        // "10001". Creating a channel that already exists with the same id only updates it, so
        // repeating this on every call is harmless.
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
        builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        notificationManager.createNotificationChannel(channel);
        // The cast keeps the low 32 bits of the clock, so posts usually get distinct ids and
        // stack. Two posts in the same millisecond would share an id, and the second would replace
        // the first.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());

    }

    /**
     * Same posting steps as createNotification, but it uses the one shared layout for every code.
     * requestCode is not read here.
     */
    public void createNotification_EVERYDAY(Context context, String channelid, String requestCode, String tittle, String description) {
        RemoteViews contentViewOverall = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelid);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomContentView(contentViewOverall);
            builder.setCustomBigContentView(contentViewOverall);
        } else {
            builder.setContent(contentViewOverall);
        }

        contentViewOverall.setTextViewText(R.id.title, tittle);
        contentViewOverall.setTextViewText(R.id.charging, description);

        builder.setSmallIcon(R.drawable.noti_icon_without);
        builder.setAutoCancel(true);
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
        builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        notificationManager.createNotificationChannel(channel);
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());

    }
}
