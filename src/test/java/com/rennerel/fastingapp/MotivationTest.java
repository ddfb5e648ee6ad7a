/*
 * Registers two users, links them as buddies with the first one fasting, and has the second send a
 * motivation from the first's clock. The result is checked in three places: the stored
 * notification document, the push recorded by the server, and the dialog the receiver sees on
 * opening the app. Pushes are counted before the tap, so only a push from this test ends the wait.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import server.StandInServer;

/**
 * Ben taps a motivation tile on his fasting buddy Anna's clock: it lands in her Notification
 * document and goes to her phone as a push (through the FCM stand-in). When Anna opens the app, her
 * home shows the motivation, and "OK" deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MotivationTest {

    @Test
    @SuppressWarnings("unchecked")
    public void sendAndReceiveMotivation() throws Exception {
        StandInServer server = StandInServer.start();
        int pushesBefore = server.pushes.size();
        Buddies phones = new Buddies();
        Activity anna = phones.register("anna", "Anna Berg");
        String annaId = Buddies.uid();
        // The receiver's device token, read from their profile, must match the push's recipient.
        String annaToken = FirebaseFirestore.getInstance().collection("User_Data").document(annaId)
                .collection("User_Details").document(annaId).get().getResult().getString("usertoken");
        android.net.Uri link = Buddies.invite(anna);
        Buddies.fasting(annaId, 30);
        phones.register("ben", "Ben Stone");
        Activity ben = Buddies.openLink(link);
        RecyclerView live = ben.findViewById(R.id.rl_buddylist);
        SocialSteps.drain(ben);
        AppDriver.tap(SocialSteps.row(live, 0).findViewById(R.id.rl_buddyitem));
        Activity clock = AppDriver.start(AppDriver.next(ben)).get();

        // The first tile starts the send. The loop waits in 100 ms steps, at most 100 times, until
        // a new push arrives.
        AppDriver.tap(clock.findViewById(R.id.iv_q_one));
        for (int i = 0; i < 100 && server.pushes.size() == pushesBefore; i++) {
            SocialSteps.settle(100);
        }
        // The notification document's id is the receiver's uid. NotifiedBy holds the sender's
        // name, the text and a colour type, which is "0" for the first tile.
        DocumentReference note = FirebaseFirestore.getInstance().collection("User_Data").document(annaId)
                .collection("Notification").document(annaId);
        List<Map<String, Object>> notified = (List<Map<String, Object>>) note.get().getResult().get("NotifiedBy");
        String text = RuntimeEnvironment.getApplication().getString(R.string.motivation_one);
        assertEquals(1, notified.size());
        assertEquals("Ben Stone", notified.get(0).get("username"));
        assertEquals(text, notified.get(0).get("notificationtext"));
        assertEquals("0", notified.get(0).get("colortype"));
        JsonObject push = server.pushes.get(server.pushes.size() - 1);
        assertEquals(annaToken, push.get("to").getAsString());
        assertEquals(text, push.getAsJsonObject("notification").get("title").getAsString());
        AppDriver.save(clock);

        // Back as the receiver, home shows the text in quotes, and OK deletes the whole
        // notification document.
        phones.use("anna");
        Activity home = SocialSteps.open(SocialSteps.launcher());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("\"" + text + "\"", ((TextView) dialog.findViewById(R.id.tv_sec)).getText().toString());
        AppDriver.save(home);
        AppDriver.tap(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());
        assertFalse(note.get().getResult().exists());
    }
}
