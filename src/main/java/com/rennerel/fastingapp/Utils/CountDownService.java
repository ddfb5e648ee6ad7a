/*
 * Runs an ongoing notification that shows time elapsed since the stored fast start as a running
 * clock. onCreate builds the notification on channel "10001" and starts a Runnable on the
 * main-thread Handler. Each second, the Runnable reads "start_fast_time" from preferences,
 * computes the elapsed time and re-posts notification 0. The loop stops when the start lies in the
 * future, when "start_end_fast_tag" is not 1, or when the time can't be parsed. onDestroy stops
 * the loop and, when the tag is 0, removes the notifications.
 */
package com.rennerel.fastingapp.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.rennerel.fastingapp.Activities.splashscreen;
import com.rennerel.fastingapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CountDownService extends Service {

    Intent bi = new Intent(COUNTDOWN_BR);
    private static final String TAG = "FastingApp_Debug";

    CustomSharedPreference Pref;
    /**
     * Broadcast action used for the intent kept in bi.
     */
    public static final String COUNTDOWN_BR = "com.rennerel.myapplication.countdown_br";
    public static final String NOTIFICATION_CHANNEL_ID = "10001";

    /**
     * Created when the service object is created, so it is bound to that thread's looper, and the
     * Runnable runs there.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    private Date current_date;
    /**
     * Must match the way "start_fast_time" is stored. A value in another form fails to parse, and
     * the Runnable then stops rescheduling itself.
     */
    private String
            DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Fields updated on each tick from the elapsed milliseconds.
     */
    long diff = 0, Days = 0, Hours = 0, Minutes = 0, Seconds = 0;
    NotificationManager mNotificationManager = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the base class result, so restart behaviour after the process is killed is left
        // to the default.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Intent activityIntent = new Intent(getApplicationContext(), splashscreen.class);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent activityPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Log.d(TAG, "onCreate() countdown service: ");
            Pref = new CustomSharedPreference(this);
            Utils.convertLanguage(this);

            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.layout_countdown_notification);
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "my_channel_01");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mBuilder.setCustomContentView(contentView);
                mBuilder.setCustomBigContentView(contentView);
                // On Android 12 and later the custom view sits inside the system template, and the
                // background is cleared here.
                contentView.setInt(R.id.notification_view, "setBackgroundColor", Color.TRANSPARENT);
            } else {
                mBuilder.setContent(contentView);
            }
            // The notification is re-posted every second, so this keeps it from sounding or
            // vibrating on each update.
            mBuilder.setOnlyAlertOnce(true);
            contentView.setTextViewText(R.id.title, getString(R.string.str_running_title));
            contentView.setTextViewText(R.id.charging, "");
            mBuilder.setContentIntent(activityPendingIntent);
            mBuilder.setSmallIcon(R.drawable.noti_icon_without);
            mBuilder.setAutoCancel(true);
            // Marked as ongoing so the user can't swipe the running clock away.
            mBuilder.setOngoing(true);
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(channel);
            runnable = new Runnable() {
                public void run() {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
                        // The parse comes before the reschedule. If the preference is missing or
                        // malformed, the exception skips postDelayed and the clock stops.
                        current_date = sdf.parse(Pref.getkeyvalue("start_fast_time"));
                        handler.postDelayed(this, 1000);
                        Date new_date = Calendar.getInstance().getTime();
                        // A start time in the future stops the loop: the reschedule posted just
                        // above is removed again.
                        if (current_date.after(new_date)) {

                            Log.d(TAG, "onCreate() stop handle sec: ");

                            handler.removeCallbacks(this);
                            handler.removeMessages(0);
                        } else {
                            // Example: diff of 93,784,000 ms gives Days 1, Hours 26 % 24 = 2,
                            // Minutes 3 and Seconds 4.
                            diff = new_date.getTime() - current_date.getTime();
                            Days = diff / (24 * 60 * 60 * 1000);
                            Hours = diff / (60 * 60 * 1000) % 24;
                            Minutes = diff / (60 * 1000) % 60;
                            Seconds = diff / 1000 % 60;

                            String HoursString = String.format("%02d", Hours);
                            String MinutesString = String.format("%02d", Minutes);
                            String SecondsString = String.format("%02d", Seconds);

                            // Tag 1 means a fast is running, so the clock is shown. Any other
                            // value stops the loop.
                            if (Pref.getintkeyvalue("start_end_fast_tag") == 1) {
                                if (Days != 0) {
                                    // Days are folded back into the hour field, so the example
                                    // above shows "26:03:04" rather than restarting at 02.
                                    String HoursString2 = String.format("%02d", Hours + (Days * 24));
                                    String Time = HoursString2 + ":" + MinutesString + ":" + SecondsString;
                                    contentView.setTextViewText(R.id.charging, Time);
                                    // Each tick re-posts with id 0, which replaces the same
                                    // notification instead of adding new ones.
                                    mNotificationManager.notify(0, mBuilder.getNotification());
                                } else {
                                    String Time = HoursString + ":" + MinutesString + ":" + SecondsString;
                                    contentView.setTextViewText(R.id.charging, Time);
                                    mNotificationManager.notify(0, mBuilder.getNotification());
                                }
                            } else {
                                if (handler != null) {
                                    Log.d(TAG, "onCreate() stop handle: ");
                                    handler.removeCallbacks(runnable);
                                    handler.removeMessages(0);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The first tick runs as soon as the main thread is free; later ticks are one second
            // apart.
            handler.postDelayed(runnable, 0);
            // Posts the initial notification with the running title and empty text; the first tick
            // fills in the time.
            mNotificationManager.notify(0, mBuilder.build());
        } catch (Exception e) {
            Log.d(TAG, getClass() + ": onCreate: Exception " + e.getMessage());
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can't bind; the service is only started.
        return null;
    }

    /**
     * The timer always stops here. Notification cleanup happens only when the fast has ended
     * (tag 0). cancelAll removes every notification
     * of the app, including the ones AlarmReceiver3 posted.
     */
    @Override
    public void onDestroy() {
        try {
            // Preferences are read again here so the check uses the tag as it is at destroy time.
            Pref = new CustomSharedPreference(this);
            Log.d(TAG, "onDestroy() countdown service: " + Pref.getintkeyvalue("start_end_fast_tag"));
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
                handler.removeMessages(0);
            }
            if (Pref != null && Pref.getintkeyvalue("start_end_fast_tag") == 0) {
                if (mNotificationManager != null) {
                    mNotificationManager.cancel(0);
                    NotificationManagerCompat.from(this).cancelAll();
                    // Removing the Runnable again is harmless, since removeCallbacks does nothing
                    // if nothing is queued.
                    if (handler != null || runnable != null) {
                        handler.removeCallbacks(runnable);
                        handler.removeMessages(0);
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, getClass() + ": onDestroy: Exception e" + e.getMessage());
        }
        super.onDestroy();
    }
}
