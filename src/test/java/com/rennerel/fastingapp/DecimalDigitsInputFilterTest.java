package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.rennerel.fastingapp.Utils.DecimalDigitsInputFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The weight fields take at most 5 digits before the point and 1 after it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecimalDigitsInputFilterTest {

    @Test
    public void limitsDigitsBeforeAndAfterThePoint() {
        EditText weight = new EditText(RuntimeEnvironment.getApplication());
        weight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 1)});

        weight.getText().append("72.5");
        assertEquals("72.5", weight.getText().toString());
        weight.getText().append("5");          // a second decimal
        assertEquals("72.5", weight.getText().toString());
        weight.getText().append(".");          // a second point
        assertEquals("72.5", weight.getText().toString());

        weight.getText().clear();
        weight.getText().append("12345");
        weight.getText().append("6");          // a sixth digit before the point
        assertEquals("12345", weight.getText().toString());
        weight.getText().append(".7");
        assertEquals("12345.7", weight.getText().toString());

        // removing the point would leave six digits before it
        weight.getText().delete(5, 6);
        assertEquals("12345.7", weight.getText().toString());
        weight.getText().delete(6, 7);
        assertEquals("12345.", weight.getText().toString());
    }
}
