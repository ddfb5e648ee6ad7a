package com.rennerel.fastingapp.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.Utils;

/**
 * Shows the premium subscription terms (opened from settings and the purchase screens); Back
 * returns to the screen that opened it.
 */
public class PremiumTermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_premium_terms);
        Utils.set_statusBarColor(this, R.color.colorPrimary);

        TextView back = findViewById(R.id.back);
        TextView app_name_text = findViewById(R.id.app_name_text);
        TextView premium_sub = findViewById(R.id.premium_sub);
        app_name_text.setText(R.string.app_name);
        premium_sub.setText(R.string.premium_subscription);
        back.setOnClickListener(v -> finish());
    }
}
