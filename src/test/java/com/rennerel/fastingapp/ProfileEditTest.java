/*
 * Walks a registered user's Settings through every profile edit in one test and checks the shown
 * rows, the stored preferences and the User_Details document. edit opens a row, types into the
 * given field unless the id is 0, taps continue and waits 300 ms. The name and gender steps are
 * driven by hand: the name step must first take a refused value, and the gender step has no text
 * field. The photo part writes a small JPEG to the cache and answers the GET_CONTENT request with
 * its file URI. The uploaded URL must then appear in the profile_pic preference and in profilePic.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.rennerel.fastingapp.Activities.SettingsActivity;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Settings' profile rows open the onboarding steps in edit mode: each "done" stores the answer in
 * the preferences and User_Details and brings the list back; an empty name is refused. A picked
 * photo goes to the Storage stand-in and its URL to profilePic.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditTest {

    /**
     * Assigned at the start of the test and read by edit and shown, so those helpers work only
     * after that.
     */
    private SettingsActivity settings;

    private void edit(int row, int field, String value) {
        AppDriver.tap(settings.findViewById(row));
        AppDriver.idle(Duration.ofMillis(300));
        // A field id of 0 means the step has no text input, so only continue is tapped.
        if (field != 0) {
            ((EditText) settings.findViewById(field)).setText(value);
        }
        AppDriver.tap(settings.findViewById(R.id.tv_continue));
        AppDriver.idle(Duration.ofMillis(300));
    }

    private String shown(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void profileAnswersAndPhotoAreStored() throws Exception {
        settings = Registered.settings();
        CustomSharedPreference pref = new CustomSharedPreference(settings);
        assertEquals("Anna", shown(R.id.tv_user_name));

        // A name of only spaces is refused like an empty one: the toast appears and the stored
        // name stays unchanged.
        edit(R.id.layout_name, R.id.edt_username, "  ");
        assertEquals(settings.getString(R.string.str_enter_username_toast), ShadowToast.getTextOfLatestToast());
        assertEquals("Anna", pref.getUsername());
        ((EditText) settings.findViewById(R.id.edt_username)).setText("Maria ");
        // The refusal leaves the name step open, so only the text is replaced before continuing;
        // the trailing space must be trimmed away in the shown name.
        AppDriver.tap(settings.findViewById(R.id.tv_continue));
        AppDriver.idle(Duration.ofMillis(300));
        // The scroll view showing again means the edit step closed and the settings list came
        // back.
        assertTrue(settings.findViewById(R.id.scrollView).isShown());
        assertEquals("Maria", shown(R.id.tv_user_name));

        AppDriver.tap(settings.findViewById(R.id.layout_gender));
        AppDriver.idle(Duration.ofMillis(300));
        // Gender has no text field, so the male option is tapped before continue.
        AppDriver.tap(settings.findViewById(R.id.rl_male));
        AppDriver.tap(settings.findViewById(R.id.tv_continue));
        AppDriver.idle(Duration.ofMillis(300));
        edit(R.id.layout_age, R.id.edt_age, "41");
        edit(R.id.layout_height, R.id.edt_cm, "182");
        edit(R.id.layout_weight, R.id.edt_kg, "75.5");
        // edt_kg serves both the weight step and the goal-weight step, so the same id appears on
        // both lines.
        edit(R.id.layout_goal_weight, R.id.edt_kg, "68");
        AppDriver.save(settings);

        assertEquals(settings.getString(R.string.str_male), shown(R.id.tv_user_gender));
        assertEquals("41 " + settings.getString(R.string.str_years), shown(R.id.tv_user_Age));
        // Height and weights are shown with two decimals, so 182 becomes "182.00" and 75.5 becomes
        // "75.50", while age stays a whole number.
        assertEquals("182.00 " + settings.getString(R.string.str_cm_sec), shown(R.id.tv_user_height));
        assertEquals("75.50 " + settings.getString(R.string.str_kg_sec), shown(R.id.tv_user_weight));
        assertEquals("68.00 " + settings.getString(R.string.str_kg_sec), shown(R.id.tv_user_goal_weight));
        DocumentSnapshot details = Registered.details();
        assertEquals("Maria", details.getString("displayName"));
        assertEquals("Male", details.getString("gender"));
        assertEquals("41", details.getString("age"));
        // Stored numbers are read through Number, so the check holds whether the value was stored
        // as an integer or a double.
        assertEquals(182, ((Number) details.get("heightInM")).intValue());
        assertEquals(75.5, ((Number) details.get("startWeightInKg")).doubleValue(), 0.01);
        assertEquals(68.0, ((Number) details.get("goalWeightInKg")).doubleValue(), 0.01);
        // 68 kg times about 2.20462 is 149.91 lb, which lies within 0.1 of 150.
        assertEquals(150.0, ((Number) details.get("goalWeightInLb")).doubleValue(), 0.1);

        File photo = new File(settings.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 bitmap compressed to JPEG at quality 90 gives a real image file for the
            // picker's reply.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppDriver.tap(settings.findViewById(R.id.iv_buddy));
        // Takes the request that the avatar tap started, so the reply goes to that exact intent.
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers RESULT_OK with the file URI to the activity's result handling, as if the picker
        // had returned it.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.idle(Duration.ofMillis(300));
        String url = pref.getkeyvalue("profile_pic");
        // The URL must end in profile_pic/ followed by the signed-in uid; the URL is also the
        // failure message, so a mismatch shows it.
        assertTrue(url, url.endsWith("profile_pic/" + com.google.firebase.auth.FirebaseAuth.getInstance().getUid()));
        assertEquals(url, Registered.details().getString("profilePic"));
    }
}
