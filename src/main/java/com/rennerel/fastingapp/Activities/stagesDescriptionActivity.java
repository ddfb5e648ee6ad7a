/*
 * Puts six stage pages in a pager and keeps a row of six icons and a centre image in step with the
 * page shown. selectStage is the one place that changes the page and repaints the icons. It serves
 * both the opening page read from the intent and every icon tap.
 */
package com.rennerel.fastingapp.Activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rennerel.fastingapp.Fragments.autophagy;
import com.rennerel.fastingapp.Fragments.blood_equal;
import com.rennerel.fastingapp.Fragments.blood_minus;
import com.rennerel.fastingapp.Fragments.blood_plus;
import com.rennerel.fastingapp.Fragments.fat_burn;
import com.rennerel.fastingapp.Fragments.ketosis;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomViewPager;
import com.rennerel.fastingapp.Utils.Utils;

/**
 * The body stages of a fast, one page each, in the order the clock places their icons
 * (0, 4, 8, 11, 14 and 18 hours): blood sugar rises, falls, settles, fat burning, ketosis,
 * autophagy. The clock sends the tapped icon's id as "flag" (1 for the first stage), which picks
 * the page; the row of stage icons switches pages, the selected one shown in colour.
 */
public class stagesDescriptionActivity extends AppCompatActivity {

    private CustomViewPager viewPager;
    private ImageView iv_close, iv_centerImage;
    private ImageView[] iv_stages;
    /**
     * Both icon arrays run in page order 0 to 5, the same order as iv_stages and getItem, so one
     * index picks the page, its icon view and its drawable.
     */
    private final int[] greyIcons = {R.drawable.blood_plus_grey, R.drawable.blood_minus_grey, R.drawable.blood_equal_grey,
            R.drawable.fat_burn_grey, R.drawable.ketosis_grey, R.drawable.autophagy_grey};
    private final int[] selectedIcons = {R.drawable.blood_plus_s, R.drawable.blood_minus_s, R.drawable.blood_equal_s,
            R.drawable.fat_burn_s, R.drawable.ketosis_s, R.drawable.autophagy_s};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_stagesdescription);
        findView();
        setData();
    }

    private void findView() {
        viewPager = findViewById(R.id.viewPager);
        iv_close = findViewById(R.id.iv_close);
        iv_centerImage = findViewById(R.id.iv_centerImage);
        iv_stages = new ImageView[]{findViewById(R.id.iv_blood_plus), findViewById(R.id.iv_blood_minus), findViewById(R.id.iv_blood_equal),
                findViewById(R.id.iv_fat_burn), findViewById(R.id.iv_ketosis), findViewById(R.id.iv_autophagy)};
    }

    private void setData() {
        try {
            // Only the page on screen is resumed; neighbouring pages may be created but stay below
            // the resumed state.
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    // Position 0, and any position outside 1 to 5, falls to the first stage.
                    switch (position) {
                        case 1:
                            return new blood_minus();
                        case 2:
                            return new blood_equal();
                        case 3:
                            return new fat_burn();
                        case 4:
                            return new ketosis();
                        case 5:
                            return new autophagy();
                        default:
                            return new blood_plus();
                    }
                }

                @Override
                public int getCount() {
                    // Must stay equal to the length of iv_stages and of both icon arrays, which
                    // selectStage indexes with the same page number.
                    return 6;
                }
            });

            for (int i = 0; i < iv_stages.length; i++) {
                final int page = i;
                // Each icon jumps straight to its own page.
                iv_stages[i].setOnClickListener(v -> selectStage(page));
            }
            iv_close.setOnClickListener(v -> finish());

            // "flag" counts from 1; a value outside 1..6 opens the first stage.
            int flag = getIntent().getIntExtra("flag", 1);
            // Example: flag 3 opens page 2, blood_equal, and colours the third icon; flag 0 or 9
            // opens page 0.
            selectStage(flag >= 1 && flag <= 6 ? flag - 1 : 0);
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : setData Exception : " + e.getMessage());
        }
    }

    private void selectStage(int page) {
        // false jumps to the page without the scroll animation.
        viewPager.setCurrentItem(page, false);
        for (int i = 0; i < iv_stages.length; i++) {
            // Every icon is repainted, so the one selected before goes back to grey.
            iv_stages[i].setImageResource(i == page ? selectedIcons[i] : greyIcons[i]);
        }
        // The centre image shows the coloured icon of the chosen page.
        iv_centerImage.setImageResource(selectedIcons[page]);
    }
}
