package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.addWeightActivity;
import com.rennerel.fastingapp.DataModels.weightDetails;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

/**
 * The analytics weight card opens addWeightActivity: 165 lbs typed by a user who weighs in pounds
 * is stored in LogWeiths in both units and read back the way analytics reads this week's weights.
 */
@RunWith(RobolectricTestRunner.class)
public class AddWeightTest {

    @Test
    public void weightIsStoredInBothUnits() throws Exception {
        FirebaseAuth.getInstance().signInAnonymously();
        new CustomSharedPreference(RuntimeEnvironment.getApplication()).setWeightUnit("Lbs");
        Date weekStart = new Date(System.currentTimeMillis() - 7 * 24 * 3600_000L);

        Activity activity = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), addWeightActivity.class)).get();
        ((EditText) activity.findViewById(R.id.edt_weight)).setText("165");
        activity.findViewById(R.id.tv_save).performClick();
        AppDriver.idle(Duration.ofMillis(100));

        List<DocumentSnapshot> docs = FirebaseFirestore.getInstance().collection("User_Data")
                .document(FirebaseAuth.getInstance().getUid()).collection("LogWeiths")
                .whereGreaterThanOrEqualTo("LogTime", weekStart).get().getResult().getDocuments();
        assertEquals(1, docs.size());
        weightDetails weight = docs.get(0).toObject(weightDetails.class);
        assertEquals("165.0", weight.getLogWeightlbs());
        assertEquals("74.8", weight.getLogWeightkg());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), weight.getLogDate());
        assertTrue(activity.isFinishing());
    }
}
