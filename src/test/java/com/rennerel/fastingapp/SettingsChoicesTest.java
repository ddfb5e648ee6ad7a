/*
 * Covers two flows from a registered user: switching units, and switching language or stages. For
 * units, the unit helper picks a choice in Settings' dialog, and the test checks the stored units,
 * the converted profile values and the weight editor's range check. Language and stages changes
 * make Settings restart the app. Registered.restart runs each change with exit refused and returns
 * the restart intent, and startAgain relaunches from it. The relaunched screens then show the new
 * strings or a clock without stage icons.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennerel.fastingapp.Activities.SettingsActivity;
import com.rennerel.fastingapp.Activities.splashscreen;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Units, language and the stages switch: each choice is stored, and the screens follow it (the
 * profile list and weight editor in lbs; after the restart, the strings of the chosen language and
 * a clock without stage icons).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsChoicesTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the unit dialog, then taps the given choice in the newest dialog.
     */
    private static void unit(SettingsActivity settings, int choice) {
        AppDriver.tap(settings.findViewById(R.id.layout_unit));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(choice));
    }

    @Test
    public void unitsAreStoredAndFollowed() throws Exception {
        SettingsActivity settings = Registered.settings();
        CustomSharedPreference pref = new CustomSharedPreference(settings);

        unit(settings, R.id.tv_lbs_ft_inch);
        assertEquals("Lbs", pref.getWeightUnit());
        assertEquals("Ft", pref.getHeightUnit());
        assertEquals(settings.getString(R.string.str_lbs_ftinch), text(settings, R.id.tv_unit));
        // 80 kg × 2.20462 = 176.37 lbs.
        assertEquals("176.37 lbs", text(settings, R.id.tv_user_weight));
        // 170 cm = 66.9 in = 5 ft 7 in, shown as "5.07".
        assertEquals("5.07 " + settings.getString(R.string.str_ftinch), text(settings, R.id.tv_user_height));

        AppDriver.tap(settings.findViewById(R.id.layout_weight));
        AppDriver.idle(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_lbs).getVisibility());
        EditText lbs = settings.findViewById(R.id.edt_lbs);
        lbs.setText("20");
        // 20 lbs brings up the error message.
        assertTrue(settings.findViewById(R.id.tv_error_message).isShown());
        AppDriver.tap(settings.findViewById(R.id.tv_continue));
        // Continuing with the rejected value keeps the stored weight at 176.37.
        assertEquals("176.37", pref.getWeightLbs());
        lbs.setText("170");
        AppDriver.tap(settings.findViewById(R.id.tv_continue));
        AppDriver.idle(Duration.ofMillis(300));
        assertEquals("170.00 lbs", text(settings, R.id.tv_user_weight));
        // 170 lbs ÷ 2.20462 = 77.11 kg. The stored value is checked within 0.05 of 77.1.
        assertEquals(77.1, Double.parseDouble(pref.getWeightKg()), 0.05);

        unit(settings, R.id.tv_kg_cm);
        assertEquals("Kg", pref.getWeightUnit());
        assertEquals("Cm", pref.getHeightUnit());
        assertEquals("170.00 cm", text(settings, R.id.tv_user_height));
        // Back in kg the weight stays 77.11 kg, not 80, because of the edit. The height returns to
        // 170.00 cm.
        assertEquals("77.11 kg", text(settings, R.id.tv_user_weight));
    }

    @Test
    public void languageAndStagesAreStoredAndFollowedAfterRestart() throws Exception {
        Activity dashboard = Registered.dashboard();
        // A view with id 1 is present; the assertion message names it the stage icons.
        assertNotNull("stage icons on the clock", dashboard.findViewById(1));
        SettingsActivity settings = Registered.settings(dashboard);
        assertEquals("Register", text(settings, R.id.txt_registerlabel));

        // Copied to a final local because settings is reassigned later and the lambda needs an
        // effectively final variable.
        final SettingsActivity french = settings;
        Intent restart = Registered.restart(french, () -> {
            AppDriver.tap(french.findViewById(R.id.layout_french));
            assertEquals(View.VISIBLE, french.findViewById(R.id.iv_selected_french).getVisibility());
            assertEquals(View.GONE, french.findViewById(R.id.iv_selected_english).getVisibility());
            // The restart must happen inside the action, or restart fails with "the app did not
            // restart". The 3 s idle lets the delayed restart run before the action returns.
            AppDriver.idle(Duration.ofSeconds(3));
        });
        assertEquals("fr", new CustomSharedPreference(settings).getkeyvalue("myLanguage"));
        assertEquals(splashscreen.class.getName(), restart.getComponent().getClassName());
        // Relaunches from the restart intent and goes back into Settings, now in French.
        settings = Registered.settings(Registered.startAgain(restart));
        assertEquals("S'inscrire", text(settings, R.id.txt_registerlabel));

        final SettingsActivity german = settings;
        restart = Registered.restart(german, () -> {
            AppDriver.tap(german.findViewById(R.id.layout_german));
            AppDriver.idle(Duration.ofSeconds(3));
        });
        dashboard = Registered.startAgain(restart);
        settings = Registered.settings(dashboard);
        assertEquals("Registrieren", text(settings, R.id.txt_registerlabel));
        assertEquals("Persönliche Daten", text(settings, R.id.tv_personal_data));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_selected_german).getVisibility());
        assertNotNull("the chosen language is marked", ((ImageView) settings.findViewById(R.id.iv_selected_german)).getDrawable());

        final SettingsActivity stages = settings;
        assertTrue(((android.widget.CompoundButton) stages.findViewById(R.id.sw_stages)).isChecked());
        // Toggling the checked switch both stores the choice and restarts the app, so it runs
        // inside restart like the language taps do.
        restart = Registered.restart(stages, () -> AppDriver.tap(stages.findViewById(R.id.sw_stages)));
        assertFalse(new CustomSharedPreference(settings).getIs_stagesOn());
        dashboard = Registered.startAgain(restart);
        AppDriver.idle(Duration.ofSeconds(1));
        assertNull("no stage icons", dashboard.findViewById(1));
    }
}
