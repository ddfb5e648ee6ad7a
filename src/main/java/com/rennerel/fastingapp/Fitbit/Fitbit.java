package com.rennerel.fastingapp.Fitbit;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fitbit.authentication.AuthenticationHandler;
import com.fitbit.authentication.AuthenticationManager;
import com.fitbit.authentication.AuthenticationResult;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

/**
 * Connects a Fitbit account (from the fitness tracker choice in the step screen and settings):
 * runs the Fitbit sign-in (a web page, layout activity_fitbit). When it is granted, Fitbit becomes the step
 * source (P: fitbit "true", fitnessvalue "F"); otherwise Fitbit stays off. Either way the screen
 * closes and the caller reads those keys on resume.
 */
public class Fitbit extends AppCompatActivity implements AuthenticationHandler {

    private CustomSharedPreference Pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_fitbit);
        Pref = new CustomSharedPreference(this);

        if (AuthenticationManager.isLoggedIn()) {
            connected(true);
        } else {
            AuthenticationManager.login(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (!AuthenticationManager.onActivityResult(requestCode, resultCode, data, this)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAuthFinished(AuthenticationResult result) {
        connected(result.isSuccessful());
    }

    private void connected(boolean granted) {
        Pref.setkeyvalue("fitbit", String.valueOf(granted));
        if (granted) {
            Pref.setkeyvalue("fitnessvalue", "F");
        }
        finish();
    }
}
