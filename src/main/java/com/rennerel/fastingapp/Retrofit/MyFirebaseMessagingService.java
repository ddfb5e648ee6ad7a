/*
 * Receives push messages and turns some of them into a notification that opens a screen when
 * tapped. onMessageReceived reads the data map as JSON into two instance fields, specialOffer and
 * review, and posts only when one of them is "1", passing on the message's notification title and
 * body. sendNotification picks the target, wraps it in a PendingIntent with its parent stack,
 * ensures the channel exists and posts under a fixed notification id.
 */
package com.rennerel.fastingapp.Retrofit;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rennerel.fastingapp.Activities.onetimepurchasetable_spacialofferActivity;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMsgService";

    /**
     * Instance fields that outlive a single message on the same service object.
     */
    JSONObject jsonObject = null;
    String specialOffer = null,review = null;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            String payload = null;
            // A message with an empty data map leaves payload null and posts nothing.
            if (remoteMessage.getData().size() > 0) {
                // If the payload contains data, convert it to a string
                payload = remoteMessage.getData().toString();
            }

            if (payload != null) {
                // Parse the payload and check if "specialOffer":"1" exists
                specialOffer = null;
                // Both flags are cleared before parsing so values from an earlier message cannot
                // choose this one's notification; if the parse fails they stay null and nothing is
                // posted.
                review = null;
                try {
                    jsonObject = new JSONObject(payload);
                    // optString returns null for a missing key, so each flag is read on its own.
                    specialOffer = jsonObject.optString("specialOffer", null);
                    review = jsonObject.optString("review", null);
                } catch (JSONException e) {
                }

                // A flag that was never set counts as not "1".
                if ("1".equals(specialOffer)) {
                    // Show the notification for "specialOffer":"1" (one-time purchase)
                    sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), specialOffer,review);
                } else if ("1".equals(review)) {
                    // Show the notification for "review":"1"
                    sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), specialOffer,review);
                }
            }
        }catch (Exception e)
        {
            // Also catches a message whose flag is "1" but which has no notification block:
            // getNotification() then returns null and reading its title throws, so nothing is
            // shown.
            Log.e(TAG, "Failed to handle message", e);
        }
    }

    /**
     * specialOffer "1" opens the offer screen and review "1" the app's store page; for any other
     * value nothing is posted.
     */
    private void sendNotification(String title, String body, String specialOffer, String review) {
        try {
            Intent intent = null;

            // specialOffer is checked first, so when both flags are "1" the offer screen wins.
            if (specialOffer != null && specialOffer.equals("1")) {
                Log.d(Utils.TAG, "specialOffer+review inside : " + specialOffer);
                intent = new Intent(this, onetimepurchasetable_spacialofferActivity.class);
                intent.putExtra("specialOffer","specialOffer");
                // If the offer activity is already in the task, the activities above it are closed
                // rather than a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            } else if (review != null && review.equals("1")) {
                // The review target is a view intent for the store page, built from this app's own
                // package name.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            }

            if(intent!=null){
                PendingIntent pendingIntent;
                // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
                // is added there; older versions get only FLAG_UPDATE_CURRENT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The parent stack makes Back from the opened screen go to its declared
                    // parent. Request code 0 is shared, so UPDATE_CURRENT lets a newer message
                    // replace the extras of an earlier pending intent.
                    pendingIntent = TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // This channel id must match the one created below, and the small icon, default
                // sound and auto-cancel apply to both targets.
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this, "FCM_CHENNEL_ID")
                                .setSmallIcon(R.drawable.noti_icon_without)
                                .setContentTitle(title)
                                .setContentText(body)
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent);

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // Android 8+ drops a notification whose channel does not exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Re-creating an existing channel only refreshes its name, so doing it for
                    // every message still leaves one channel.
                    notificationManager.createNotificationChannel(new NotificationChannel("FCM_CHENNEL_ID", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
                }
                // The notification id is always 0, so each new notification replaces the previous
                // one instead of stacking.
                notificationManager.notify(0, notificationBuilder.build());
            }

        }catch (Exception e)
        {

        }
    }
}
