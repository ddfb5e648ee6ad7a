/*
 * Calls MyFirebaseMessagingService.onMessageReceived directly with hand-built messages and reads
 * back what Robolectric's NotificationManager shadow recorded. The three pushes go through one
 * service in order: nothing is posted, then a store-link notification, then the offer notification
 * in the same slot. The offer notification's saved intent is then started as an activity, so the
 * test also covers the screen the notification opens.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.rennerel.fastingapp.Activities.onetimepurchasetable_spacialofferActivity;
import com.rennerel.fastingapp.Retrofit.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A push with specialOffer "1" posts a notification (channel FCM_CHENNEL_ID) that opens the
 * special-offer screen, one with review "1" opens the app's store page; a push without an offer or
 * review flag posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoPushTest {

    /**
     * The gcm.notification.title and body keys give the RemoteMessage a notification part, and the
     * test expects that title on the posted notification. The two flags go in as plain data
     * strings, "0" or "1".
     */
    private static RemoteMessage message(String specialOffer, String review) {
        Bundle bundle = new Bundle();
        bundle.putString("specialOffer", specialOffer);
        bundle.putString("review", review);
        bundle.putString("gcm.notification.title", "Special offer");
        bundle.putString("gcm.notification.body", "Lifetime premium at a lower price");
        return new RemoteMessage(bundle);
    }

    @Test
    public void specialOfferPushOpensTheOfferScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        service.onMessageReceived(message("0", "0"));
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(message("0", "1"));
        // getNotification takes a notification id, not a position. getSavedIntent returns the
        // Intent the PendingIntent wraps without sending it.
        Intent review = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.rennerel.fastingapp", review.getDataString());

        service.onMessageReceived(message("1", "0"));
        // Reading id 0 again returns the offer notification, so the offer push must post under the
        // same id and replace the review one.
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("FCM_CHENNEL_ID", posted.getChannelId());
        assertNotNull(manager.getNotificationChannel("FCM_CHENNEL_ID"));
        assertEquals("Special offer", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(onetimepurchasetable_spacialofferActivity.class.getName(), open.getComponent().getClassName());

        // Starting the saved intent opens the screen a tap on the notification would open. The 300
        // ms idle lets work the screen posted run before the price is read.
        android.app.Activity offer = AppDriver.start(open).get();
        AppDriver.idle(Duration.ofMillis(300));
        assertEquals("$19.99", ((TextView) offer.findViewById(R.id.tv_otp_price)).getText().toString());
        assertNull(AppDriver.next(offer));
    }
}
