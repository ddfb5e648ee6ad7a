/*
 * Robolectric tests that drive SettingsActivity through taps and dialogs against Firebase Auth and
 * Firestore, then read back Firestore documents, shared preferences, the signed-in user and the
 * next started activity. Each test starts from Registered.settings(), seeds data under that uid,
 * taps a Settings row, confirms in the latest dialog, idles for a set time and asserts. The
 * helpers share the Google sign-in sequence and a search of the server's contacts. The third test
 * also checks that the mailing-list contact appears after sign-in and disappears after deletion.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.SettingsActivity;
import com.rennerel.fastingapp.Activities.welcomeActivity;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The account rows of Settings: registering links Google to the anonymous user (same uid; a
 * cancelled sign-in changes nothing); logging out ends the running fast; deleting the account
 * removes every collection the code deletes and its mailing-list contact, and goes back to the
 * welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Text of the register row's label, which reads str_register before Google sign-in and logout
     * after it.
     */
    private static String label(Activity settings) {
        return ((TextView) settings.findViewById(R.id.txt_registerlabel)).getText().toString();
    }

    /**
     * Opens the register dialog, picks the Google card, then answers the sign-in activity it
     * started with the given result code and data; the 200 ms idle lets the result handling finish
     * before the caller asserts.
     */
    private static void googleSignIn(SettingsActivity settings, int resultCode, Intent data) {
        AppDriver.tap(settings.findViewById(R.id.layout_register));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.card_google));
        Intent signIn = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(signIn, resultCode, data);
        AppDriver.idle(Duration.ofMillis(200));
    }

    /**
     * True if any contact held by the server has exactly this email.
     */
    private static boolean contact(StandInServer server, String email) {
        // Iterates under the contacts map's monitor, so the scan doesn't overlap a writer that
        // locks the same map.
        synchronized (server.contacts) {
            for (com.google.gson.JsonObject contact : server.contacts.values()) {
                if (contact.get("email").getAsString().equals(email)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void registerKeepsTheUidAndLogoutEndsTheFast() throws Exception {
        SettingsActivity settings = Registered.settings();
        String uid = FirebaseAuth.getInstance().getUid();
        // a running fast, as the clock's start button leaves it
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Map<String, Object> running = new HashMap<>();
        running.put("IsFastOn", true);
        // document().getId() only makes a new id; the set below creates the fast document under
        // it.
        String fastId = db.collection("User_Data").document(uid).collection("FastTracker").document().getId();
        db.collection("User_Data").document(uid).collection("FastTracker").document(fastId).set(running);
        // The shared count of running fasts, which logging out must lower by one.
        db.collection("TotalFasting").document("TotalOnGoingFast").set(Collections.singletonMap("fast", 5));
        CustomSharedPreference pref = new CustomSharedPreference(settings);
        // Preferences as the clock leaves them during a fast: tag 1 and the id of the running
        // fast.
        pref.setintkeyvalue("start_end_fast_tag", 1);
        pref.setkeyvalue("current_fast_id", fastId);
        // Mirrors the seeded count, so the check after logout expects 4.
        long fasting = 5;

        assertEquals(settings.getString(R.string.str_register), label(settings));
        googleSignIn(settings, Activity.RESULT_CANCELED, new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED));
        assertEquals(settings.getString(R.string.str_register), label(settings));
        // A cancelled sign-in leaves the anonymous registration marker in place.
        assertEquals("fromContinueWithoutRegistration", pref.getkeyvalue("registration"));

        googleSignIn(settings, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
                .putExtra("googleSignInAccount", GoogleSignInAccount.createDefault()));
        // Linking the Google credential keeps the same uid the anonymous user had.
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        assertEquals("fromGoogle", pref.getkeyvalue("registration"));
        assertEquals(settings.getString(R.string.logout), label(settings));

        // The same row now logs out; OK in its dialog confirms.
        AppDriver.tap(settings.findViewById(R.id.layout_register));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok));
        AppDriver.idle(Duration.ofMillis(500));
        DocumentSnapshot fast = db.collection("User_Data").document(uid).collection("FastTracker").document(fastId).get().getResult();
        // Logout ends the fast in Firestore as well as locally.
        assertEquals(false, fast.get("IsFastOn"));
        assertEquals(fasting - 1, ((Number) db.collection("TotalFasting").document("TotalOnGoingFast").get().getResult().get("fast")).longValue());
        // Logout writes isLogin as the string "false", unlike deletion, which leaves it empty.
        assertEquals("false", pref.getkeyvalue("isLogin"));
        assertEquals(0, pref.getintkeyvalue("start_end_fast_tag"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The next started activity is the welcome screen, and Settings finishes behind it.
        assertEquals(welcomeActivity.class.getName(), AppDriver.next(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deleteWhileFastingRemovesTheDataToo() throws Exception {
        SettingsActivity settings = Registered.settings();
        String uid = FirebaseAuth.getInstance().getUid();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String fastId = db.collection("User_Data").document(uid).collection("FastTracker").document().getId();
        db.collection("User_Data").document(uid).collection("FastTracker").document(fastId).set(Collections.singletonMap("IsFastOn", true));
        db.collection("TotalFasting").document("TotalOnGoingFast").set(Collections.singletonMap("fast", 5));
        CustomSharedPreference pref = new CustomSharedPreference(settings);
        pref.setintkeyvalue("start_end_fast_tag", 1);
        pref.setkeyvalue("current_fast_id", fastId);
        // An email is present in preferences during the delete, as after a Google sign-in.
        pref.setkeyvalue("email", "anna.berg@example.com");
        // Only this uid is expected to go from the like list; the other entry must remain.
        db.collection("Know it").document("More on IF").collection("More on IF").document("a1")
                .set(Collections.singletonMap("likeUserids", Arrays.asList("someone", uid)));

        AppDriver.tap(settings.findViewById(R.id.layout_reset_account));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok));
        AppDriver.idle(Duration.ofSeconds(1));
        assertTrue(db.collection("User_Data").document(uid).collection("FastTracker").get().getResult().isEmpty());
        assertFalse(db.collection("User_Data").document(uid).collection("User_Details").document(uid).get().getResult().exists());
        assertEquals(Collections.singletonList("someone"), db.collection("Know it").document("More on IF")
                .collection("More on IF").document("a1").get().getResult().get("likeUserids"));
        // Deleting during a fast lowers the running-fast count from 5 to 4, as logout does.
        assertEquals(4L, ((Number) db.collection("TotalFasting").document("TotalOnGoingFast").get().getResult().get("fast")).longValue());
        assertEquals(welcomeActivity.class.getName(), AppDriver.next(settings).getComponent().getClassName());
    }

    @Test
    public void deleteRemovesTheAccountData() throws Exception {
        SettingsActivity settings = Registered.settings();
        String uid = FirebaseAuth.getInstance().getUid();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // One item per collection makes each seeded collection non-empty, so the later isEmpty
        // checks show deletion.
        Map<String, Object> item = new HashMap<>();
        item.put("id", "x");
        List<String> own = Arrays.asList("AlternateDayPlan", "FastTracker", "LogWeiths", "ManualFast", "Reminders", "Trophy", "Activity");
        for (String collection : own) {
            db.collection("User_Data").document(uid).collection(collection).document("a").set(item);
        }
        // Trophyachivement is checked by its single document rather than by emptiness.
        db.collection("User_Data").document(uid).collection("Trophyachivement").document("Trophyachivement").set(item);
        String[] sections = {"Begginner", "Started with IF", "More on IF"};
        for (String section : sections) {
            Map<String, Object> article = new HashMap<>();
            article.put("likeUserids", Arrays.asList("someone", uid));
            // Bookmarks hold only this uid, so after deletion the field is expected as an empty
            // list, not removed.
            article.put("bookmarkUserids", Arrays.asList(uid));
            db.collection("Know it").document(section).collection(section).document("a1").set(article);
        }
        AppDriver.idle(Duration.ofMillis(100));
        // registered with Google, the address joins the mailing list
        googleSignIn(settings, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account("anna.berg@example.com", "com.google"))));
        // Started after the sign-in; await polls until the contact shows up, and the assert then
        // confirms it.
        StandInServer server = StandInServer.start();
        ClockSteps.await(() -> contact(server, "anna.berg@example.com"));
        assertTrue(contact(server, "anna.berg@example.com"));

        AppDriver.tap(settings.findViewById(R.id.layout_reset_account));
        // The delete dialog shows the delete-account message; Cancel must leave the user's details
        // in place.
        assertEquals(settings.getString(R.string.str_delete_account_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_label_sec)).getText().toString());
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel));
        AppDriver.idle(Duration.ofMillis(500));
        assertTrue(Registered.details().exists());

        AppDriver.tap(settings.findViewById(R.id.layout_reset_account));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok));
        AppDriver.idle(Duration.ofSeconds(1));
        // Removal of the contact is checked by polling until it is gone.
        ClockSteps.await(() -> !contact(server, "anna.berg@example.com"));
        assertFalse(contact(server, "anna.berg@example.com"));

        for (String collection : own) {
            assertTrue(collection, db.collection("User_Data").document(uid).collection(collection).get().getResult().isEmpty());
        }
        assertFalse(db.collection("User_Data").document(uid).collection("User_Details").document(uid).get().getResult().exists());
        assertFalse(db.collection("User_Data").document(uid).collection("Trophyachivement").document("Trophyachivement").get().getResult().exists());
        for (String section : sections) {
            DocumentSnapshot article = db.collection("Know it").document(section).collection(section).document("a1").get().getResult();
            // The section name is the assertion message, so a failure says which section kept the
            // uid.
            assertEquals(section, Collections.singletonList("someone"), article.get("likeUserids"));
            assertEquals(section, Collections.emptyList(), article.get("bookmarkUserids"));
        }
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // A fresh CustomSharedPreference reads the stored value; deletion leaves isLogin empty
        // rather than "false".
        assertEquals("", new CustomSharedPreference(settings).getkeyvalue("isLogin"));
        Intent welcome = AppDriver.next(settings);
        assertEquals(welcomeActivity.class.getName(), welcome.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK on the welcome intent clears the back stack, so Back can't
        // return to Settings.
        assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
