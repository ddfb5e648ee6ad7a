/*
 * Walks the settings screen's community rows in a single test and checks what each tap starts: a
 * send intent wrapped in a chooser, a share chooser opened three times, a plain view intent, and
 * two pages shown inside the screen. The chosen helper unwraps a chooser and the page helper opens
 * a legal page and returns to the list. The offline case comes last: the network is cut only after
 * every online step has run, and the queue of started intents is emptied first so that the final
 * check sees only what the last tap starts.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Settings' community rows: the feedback mail (with the user id; offline only the no-internet
 * dialog), sharing the app link (the third share earns trophy 23), rating in the Play Store, and
 * the terms and privacy pages from the assets.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackLegalTest {

    /**
     * Takes the next started intent, fails unless it is a chooser, and returns the intent the
     * chooser wraps in EXTRA_INTENT.
     */
    private static Intent chosen(SettingsActivity settings) {
        Intent chooser = AppDriver.next(settings);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void page(SettingsActivity settings, int row, int title, String url) {
        AppDriver.tap(settings.findViewById(row));
        // Waits 300 ms so the page is shown before its title and web view are read.
        AppDriver.idle(Duration.ofMillis(300));
        TextView label = settings.findViewById(R.id.txt_label);
        assertEquals(settings.getString(title), label.getText().toString());
        // A zero width means the title was laid out with no room beside the Close control.
        assertTrue("the title shows beside Close", label.getWidth() > 0);
        // The web view's last loaded URL must be the bundled asset page given by the caller.
        assertEquals(url, shadowOf((WebView) settings.findViewById(R.id.web_data)).getLastLoadedUrl());
        // Back closes the page, and the scroll view must be shown again, so the next call starts
        // from the settings list.
        settings.onBackPressed();
        assertTrue(settings.findViewById(R.id.scrollView).isShown());
    }

    @Test
    public void feedbackShareRateAndLegalPages() throws Exception {
        SettingsActivity settings = Registered.settings();

        AppDriver.tap(settings.findViewById(R.id.layout_feedback));
        Intent mail = chosen(settings);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@studio.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The mail body must name the signed-in user as "user_id :" followed by the Firebase uid.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("user_id :" + FirebaseAuth.getInstance().getUid()));

        // The trophy is checked only after the third share.
        for (int share = 1; share <= 3; share++) {
            AppDriver.tap(settings.findViewById(R.id.layout_share_with_friends));
            AppDriver.idle(Duration.ofMillis(200));
            assertTrue(chosen(settings).getStringExtra(Intent.EXTRA_TEXT).contains("https://links.example"));
        }
        // A further pause lets the trophy write finish before the document is read.
        AppDriver.idle(Duration.ofMillis(200));
        // getResult is read at once, so the task must already be complete; trophy ids are stored
        // as strings in the Trophynumber list.
        List<?> trophies = (List<?>) FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getUid())
                .collection("Trophyachivement").document("Trophyachivement").get().getResult().get("Trophynumber");
        // On failure the message prints the whole trophy list.
        assertTrue(String.valueOf(trophies), trophies.contains("23"));

        AppDriver.tap(settings.findViewById(R.id.layout_rate_us));
        // Rating is not wrapped in a chooser, so the next intent is read directly.
        Intent rate = AppDriver.next(settings);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.rennerel.fastingapp", rate.getDataString());

        page(settings, R.id.layout_term_of_use, R.string.terms_of_use, "file:///android_asset/terms.html");
        page(settings, R.id.layout_privacy_policy, R.string.privacy, "file:///android_asset/privacy.html");

        ConnectivityManager network = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to code that checks the active
        // network info.
        shadowOf(network).setActiveNetworkInfo(null);
        // Empties the started-intent queue so the null check below reflects only the feedback tap.
        while (AppDriver.next(settings) != null) {
            // forget what was started before
        }
        AppDriver.tap(settings.findViewById(R.id.layout_feedback));
        // Offline, feedback starts no intent and shows a dialog instead.
        assertNull(AppDriver.next(settings));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
