package com.rennerel.fastingapp.OnBoarding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.Utils;

/**
 * Hosts the onboarding questions after sign-up. It opens on name_fragment; each step moves on by
 * calling change_fragment with the next one, which goes on the back stack so Back (or the back
 * arrow) returns to the previous question. The progress bar counts the steps taken out of the
 * longest path (name to health advice, 16 steps).
 */
public class MainOnBoradingActivity extends AppCompatActivity {

    private static final int TOTAL_STEPS = 16;

    private ImageView iv_back;
    private ProgressBar progressBar;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_main_on_borading);
        findViews();

        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this::setProgress);
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.main_lay_frame, new name_fragment(), "name_fragment")
                    .commit();
        }
        setProgress();

        iv_back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }

    private void findViews() {
        iv_back = findViewById(R.id.iv_back);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(TOTAL_STEPS);
    }

    /**
     * Shows the given step in place of the current one, under the tag given.
     */
    public void change_fragment(Fragment fragment, String tag) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_left, R.anim.slide_right)
                .replace(R.id.main_lay_frame, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    // The first step has nothing to go back to inside onboarding, so it hides the back arrow.
    private void setProgress() {
        int step = fragmentManager.getBackStackEntryCount() + 1;
        progressBar.setProgress(step);
        iv_back.setVisibility(step > 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
