/*
 * Opens the terms screen directly by intent and checks two of its texts, one from a string
 * resource and one literal. It then taps the back view and expects the activity to be finishing.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.rennerel.fastingapp.Activities.PremiumTermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** "Premium terms" (Settings and the purchase screens) opens the terms; Back closes them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumTermsTest {

    @Test
    public void showsTheTermsAndBackCloses() throws Exception {
        Activity terms = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PremiumTermsActivity.class)).get();

        assertEquals(terms.getString(R.string.premium_subscription), text(terms, R.id.premium_sub));
        // This heading is compared as a literal, not a resource, so changing the layout's text
        // means changing this test.
        assertEquals("Automatic renewal", text(terms, R.id.title_two));
        AppDriver.tap(terms.findViewById(R.id.back));
        assertTrue(terms.isFinishing());
    }

    /**
     * The view is cast to TextView, so id must name a TextView; an id missing from the layout
     * makes findViewById return null and getText throw.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
