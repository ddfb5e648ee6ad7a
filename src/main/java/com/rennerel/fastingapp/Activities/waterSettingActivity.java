/*
 * Lets the user set a daily water goal between 0 and 5 liters with a seek bar, pick glass (0.25 l)
 * or bottle (0.5 l) servings, and pick liters, cups or ounces for the display. onCreate runs
 * initialization, findView and setData in that order, and setData fills labels and selections from
 * stored preference keys before it registers the listeners. Seek bar moves and taps recompute the
 * shared fields currentValue, glasses, value and unitWater from watersize and wunit. Save writes
 * those fields back to preferences, while restore writes fixed defaults. A guided tour of the
 * controls is shown the first time the screen opens.
 */
package com.rennerel.fastingapp.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.startPointSeekBar.StartPointSeekBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Needed because the date format in setData is built without an explicit Locale.
 */
@SuppressLint("SimpleDateFormat")
public class waterSettingActivity extends AppCompatActivity {
    private Context context;
    private GuideView mGuideView;
    /**
     * Kept as a field so the tour's dismiss listener can retarget and rebuild the same builder for
     * each step.
     */
    private GuideView.Builder builder;
    private CustomSharedPreference Pref;
    private RelativeLayout rl_cup, rl_bottle;
    private TextView txt_cancel, txt_save, txt_restore, txt_cup, txt_liter, txt_ounce, txt_unitval, txt_bottleval;
    private ImageView iv_glass_selected, iv_bottle_selected;

    private StartPointSeekBar seekBar;
    /**
     * Liter amount rounded down to whole servings, as "%.2f" text; it is saved as unitWaterLiter.
     */
    private String value = "";
    /**
     * Either "glass" or "bottle"; an empty value falls into the bottle branch of each calculation.
     */
    private String watersize = "";
    /**
     * Display unit: "liters", "cups" or "ounces"; any other value skips the unit conversion step,
     * so unitWater is left unchanged.
     */
    private String wunit = "";
    /**
     * Goal expressed in the chosen display unit, as text.
     */
    private String unitWater = "";
    float dailyWaterIntake;
    /**
     * Count of whole servings; it counts bottles when watersize is "bottle".
     */
    int glasses = 0;
    /**
     * Raw seek bar amount in liters, before rounding to servings.
     */
    private double currentValue;
    /**
     * Today's date as dd/MM/yyyy, written as oldDate on restore.
     */
    private String current_string = "";
    private Typeface selected_text, unselected_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: Pref and the fonts must exist, and the views must be found, before
        // setData uses them.
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.dialog_watersetting);
        initialization();
        findView();
        setData();
    }

    private void initialization() {
        // The application context is used for drawables and colors, while the fonts below are
        // loaded through the activity.
        context = getApplicationContext();
        Pref = new CustomSharedPreference(context);
        selected_text = ResourcesCompat.getFont(this, R.font.gothambold);
        unselected_text = ResourcesCompat.getFont(this, R.font.gothambook);
    }

    private void findView() {
        txt_cancel = findViewById(R.id.txt_cancel);
        txt_save = findViewById(R.id.txt_save);
        txt_cup = findViewById(R.id.txt_cup);
        txt_liter = findViewById(R.id.txt_liter);
        txt_ounce = findViewById(R.id.txt_ounce);
        txt_unitval = findViewById(R.id.txt_unitval);
        txt_bottleval = findViewById(R.id.txt_bottleval);
        txt_restore = findViewById(R.id.txt_restore);
        iv_bottle_selected = findViewById(R.id.iv_bottle_selected);
        iv_glass_selected = findViewById(R.id.iv_glass_selected);
        seekBar = findViewById(R.id.seekBar);
        rl_cup = findViewById(R.id.rl_cup);
        rl_bottle = findViewById(R.id.rl_bottle);
    }

    private void setData() {
        // One try wraps all setup, so an exception such as a failed number parse skips every later
        // step, listener registration included.
        try {
            Utils.set_statusBarColor(this, R.color.color_skyblue);

            // The goal range is 0 to 5 liters, and every container switch resets it to the same
            // range.
            seekBar.setAbsoluteMinMaxValue(0, 5);
            current_string = new SimpleDateFormat("dd/MM/yyyy").format(new Date());


            // If the stored unit matches none of the three values, wunit stays empty and the unit
            // label keeps its layout text.
            if (Pref.getkeyvalue("wunit").equals("liters")) {
                txt_unitval.setText(Pref.getkeyvalue("unitWater") + " " + getString(R.string.str_liters));
                wunit = "liters";
            } else if (Pref.getkeyvalue("wunit").equals("cups")) {
                txt_unitval.setText(Pref.getkeyvalue("unitWater") + " " + getString(R.string.str_cups));
                wunit = "cups";
            } else if (Pref.getkeyvalue("wunit").equals("ounces")) {
                txt_unitval.setText(Pref.getkeyvalue("unitWater") + " " + getString(R.string.str_ounces));
                wunit = "ounces";
            }


            // Any stored size other than "glass" gets the bottles label here.
            if (Pref.getkeyvalue("watersize").equals("glass")) {
                txt_bottleval.setText(Pref.getkeyvalue("watersizeValue") + " " + getString(R.string.str_glasess));
            } else {
                txt_bottleval.setText(Pref.getkeyvalue("watersizeValue") + " " + getString(R.string.str_bottles));
            }

            // Parsing through Double and then truncating turns "10" into 10 and "2.9" into 2; text
            // that is not a number throws and ends setup.
            glasses = (int) Double.parseDouble(Pref.getkeyvalue("watersizeValue"));
            value = Pref.getkeyvalue("unitWater");


            // The same stored liter value seeds the float intake, the double currentValue and the
            // seek bar position.
            dailyWaterIntake = Float.parseFloat(Pref.getkeyvalue("currentValue"));
            currentValue = Utils.convert_input_string(Pref.getkeyvalue("currentValue"));
            seekBar.setProgress(Utils.convert_input_string(Pref.getkeyvalue("currentValue")));


            if (Pref != null) {
                // Only the exact values "glass" and "bottle" set watersize and the check mark; any
                // other value leaves watersize empty.
                if (Pref.getkeyvalue("watersize").equals("glass")) {
                    iv_bottle_selected.setVisibility(View.GONE);
                    iv_glass_selected.setVisibility(View.VISIBLE);
                    watersize = "glass";
                } else if (Pref.getkeyvalue("watersize").equals("bottle")) {
                    iv_bottle_selected.setVisibility(View.VISIBLE);
                    iv_glass_selected.setVisibility(View.GONE);
                    watersize = "bottle";
                }
                if (Pref.getkeyvalue("wunit").equals("cups")) {
                    set_SelectedData(txt_cup);
                    set_unselectData(txt_liter, txt_ounce);
                } else if (Pref.getkeyvalue("wunit").equals("liters")) {
                    set_SelectedData(txt_liter);
                    set_unselectData(txt_cup, txt_ounce);
                } else if (Pref.getkeyvalue("wunit").equals("ounces")) {
                    set_SelectedData(txt_ounce);
                    set_unselectData(txt_cup, txt_liter);
                }

            }


            // Each seek bar change recomputes every derived field and the labels, but nothing is
            // stored until save is pressed.
            seekBar.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {


                @Override
                public void onOnSeekBarValueChange(StartPointSeekBar seekBar, double value) {
                    try {
                        // The value is rounded to two decimals as text and then turned back into a
                        // number by Utils.convert_input_string.
                        String v = String.format("%.2f", value);
                        currentValue = Utils.convert_input_string(v);

                        // a glass holds 0.25 l, a bottle 0.5 l
                        if (watersize.equals("glass")) {
                            dailyWaterIntake = (float) currentValue;
                            // The cast truncates toward zero, so 1.30 l becomes 5 glasses and 1.25
                            // l; as bottles, 1.30 / 0.5 = 2.6 gives 2 bottles and 1.00 l.
                            glasses = (int) (dailyWaterIntake / 0.25);
                            // Locale.US forces a dot decimal separator so that Float.parseFloat
                            // below can read the text back.
                            waterSettingActivity.this.value = String.format(Locale.US, "%.2f", 0.25 * glasses);
                            txt_unitval.setText(waterSettingActivity.this.value + " " + getString(R.string.str_liter));
                            txt_bottleval.setText(glasses + " " + getString(R.string.str_glasess));
                        } else {
                            dailyWaterIntake = (float) currentValue;
                            glasses = (int) (dailyWaterIntake / 0.5);
                            waterSettingActivity.this.value = String.format(Locale.US, "%.2f", 0.5 * glasses);
                            txt_unitval.setText(waterSettingActivity.this.value + " " + getString(R.string.str_liter));
                            txt_bottleval.setText(glasses + " " + getString(R.string.str_bottles));
                        }

                        // Cups are liters / 0.25 and ounces are cups * 8, so "1.25" gives 5.0 cups
                        // or 40.0 ounces; the double is printed with Java's default formatting,
                        // such as "5.0".
                        float f = Float.parseFloat(waterSettingActivity.this.value);
                        if (wunit.equals("liters")) {
                            txt_unitval.setText(waterSettingActivity.this.value + " " + getString(R.string.str_liter));
                            unitWater = waterSettingActivity.this.value;
                        } else if (wunit.equals("cups")) {
                            double f1 = f / 0.25;
                            txt_unitval.setText(f1 + " " + getString(R.string.str_cups));
                            unitWater = String.valueOf(f1);
                        } else if (wunit.equals("ounces")) {
                            double f1 = (f / 0.25) * 8;
                            txt_unitval.setText(f1 + " " + getString(R.string.str_ounces));
                            unitWater = String.valueOf(f1);
                        }
                        // Any change marks the water goal task as done when that task is active,
                        // even if the user later cancels.
                        set_Task_preference();
                    } catch (Exception e) {
                        Log.d(Utils.TAG, getClass() + " : onOnSeekBarValueChange Exception : " + e.getMessage());
                    }
                }
            });

            // The unit buttons change only the display unit: the seek bar stays put and the
            // servings are recomputed from the current liter value.
            txt_cup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wunit = "cups";
                    set_SelectedData(txt_cup);
                    set_unselectData(txt_liter, txt_ounce);
                    setGlassBottle_calculation(txt_unitval, txt_bottleval, currentValue);
                    set_Task_preference();
                }
            });


            txt_liter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wunit = "liters";
                    set_SelectedData(txt_liter);
                    set_unselectData(txt_cup, txt_ounce);
                    setGlassBottle_calculation(txt_unitval, txt_bottleval, currentValue);
                    set_Task_preference();
                }
            });

            txt_ounce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wunit = "ounces";
                    set_SelectedData(txt_ounce);
                    set_unselectData(txt_cup, txt_liter);
                    setGlassBottle_calculation(txt_unitval, txt_bottleval, currentValue);
                    set_Task_preference();
                }
            });


            // The container rows switch the serving size and recompute the count from the
            // unchanged liter value, so 2.5 l gives 10 glasses or 5 bottles.
            rl_cup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_bottle_selected.setVisibility(View.GONE);
                    iv_glass_selected.setVisibility(View.VISIBLE);
                    watersize = "glass";
                    seekBar.setAbsoluteMinMaxValue(0, 5);
                    setGlassBottle_calculation(txt_unitval, txt_bottleval, currentValue);
                    set_Task_preference();
                }
            });
            rl_bottle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_bottle_selected.setVisibility(View.VISIBLE);
                    iv_glass_selected.setVisibility(View.GONE);
                    watersize = "bottle";
                    seekBar.setAbsoluteMinMaxValue(0, 5);
                    setGlassBottle_calculation(txt_unitval, txt_bottleval, currentValue);
                    set_Task_preference();
                }
            });

            // Restore first shows the default 2.5 l as 10 glasses of 0.25 l, then
            // set_restorePreferences stores the defaults and closes the screen.
            txt_restore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    set_SelectedData(txt_liter);
                    set_unselectData(txt_cup, txt_ounce);
                    iv_bottle_selected.setVisibility(View.GONE);
                    iv_glass_selected.setVisibility(View.VISIBLE);
                    seekBar.setAbsoluteMinMaxValue(0, 5);
                    seekBar.setProgress(2.5);
                    txt_unitval.setText("2.50 " + getString(R.string.str_cups));
                    txt_bottleval.setText("10 " + getString(R.string.str_glasess));
                    set_Task_preference();
                    // Must run last, because set_restorePreferences ends by closing the activity.
                    set_restorePreferences();


                }
            });

            // Cancel closes without calling set_savePreferences, so no goal keys are written here.
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // The order is analytics event, then stored values, then the task flag, and only then
            // the screen is closed.
            txt_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.analytics(context, "water_set");
                    set_savePreferences();
                    set_Task_preference();
                    onBackPressed();

                }
            });


            // The flag is cleared before the tour starts, so the tour runs at most once for each
            // time the flag is set.
            if (Pref.getbooleankey("isWaterSetting_instruction")) {
                Pref.setbooleankey("isWaterSetting_instruction", false);
                set_instruction();
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "setData: Exception e" + e.getMessage());
        }
    }

    /**
     * The tour is chained through dismissals: txt_cup, txt_liter, txt_ounce, seekBar, rl_cup,
     * rl_bottle, then txt_save, and dismissing txt_save ends it.
     */
    private void set_instruction() {
        try {
            builder = new GuideView.Builder(this).setTitle(getString(R.string.str_inst_w_setting_one)).setGravity(Gravity.center).setDismissType(DismissType.anywhere).setPointerType(PointerType.arrow).setTargetView(txt_cup).setGuideListener(new GuideListener() {
                @Override
                public void onDismiss(View view) {
                    // The dismissed view's id picks the next target and title; an id not listed
                    // here rebuilds the guide with the builder unchanged.
                    switch (view.getId()) {
                        case R.id.txt_cup:
                            builder.setTargetView(txt_liter).build();
                            builder.setTitle(getString(R.string.str_inst_w_setting_sec));
                            break;
                        case R.id.txt_liter:
                            builder.setTargetView(txt_ounce).build();
                            builder.setTitle(getString(R.string.str_inst_w_setting_third));
                            break;
                        case R.id.txt_ounce:
                            builder.setTargetView(seekBar).build();
                            builder.setTitle(getString(R.string.str_inst_w_setting_fourth));
                            break;
                        case R.id.seekBar:
                            builder.setTargetView(rl_cup).build();
                            builder.setTitle(getString(R.string.str_inst_w_setting_fifth));
                            break;
                        case R.id.rl_cup:
                            builder.setTargetView(rl_bottle).build();
                            builder.setTitle(getString(R.string.str_inst_w_setting_six));
                            break;
                        case R.id.rl_bottle:
                            builder.setTargetView(txt_save).build();
                            builder.setTitle(getString(R.string.str_inst_w_setting_seven));
                            break;
                        case R.id.txt_save:
                            return;
                    }
                    // The guide shown is the one built here, after the switch has set both the new
                    // target and the new title.
                    mGuideView = builder.build();

                    mGuideView.show();
                }
            });

            mGuideView = builder.build();

            mGuideView.show();
        } catch (Exception e) {
        }

    }

    /**
     * Selected style: filled background, white text and the bold font.
     */
    private void set_SelectedData(TextView tv) {
        try {
            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.unit_background));
            tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv.setTypeface(selected_text);
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": set_SelectedData Exception : " + e.getMessage());
        }

    }


    /**
     * Both unit buttons passed in get the empty background, dark text and the book font, so the
     * caller passes the two buttons not chosen.
     */
    private void set_unselectData(TextView tv, TextView tv2) {
        try {
            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.unit_background_empty));
            tv.setTextColor(ContextCompat.getColor(context, R.color.mblack));
            tv.setTypeface(unselected_text);

            tv2.setBackground(ContextCompat.getDrawable(context, R.drawable.unit_background_empty));
            tv2.setTextColor(ContextCompat.getColor(context, R.color.mblack));
            tv2.setTypeface(unselected_text);
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": set_unselectData Exception : " + e.getMessage());
        }
    }

    /**
     * Same math as the seek bar listener, but driven by a given liter amount, and it writes to the
     * two views passed in.
     */
    private void setGlassBottle_calculation(TextView v1, TextView v2, double currentValue) {
        try {
            // Callers pass the field itself, so this keeps currentValue as it is while still
            // letting a different amount be supplied.
            this.currentValue = currentValue;
            if (watersize.equals("glass")) {
                dailyWaterIntake = (float) this.currentValue;
                // For example, 2.5 l gives 10 glasses and "2.50", while the bottle branch gives 5
                // bottles and "2.50".
                glasses = (int) (dailyWaterIntake / 0.25);
                value = String.format(Locale.US, "%.2f", 0.25 * glasses);
                v1.setText(value + " " + getString(R.string.str_liter));
                v2.setText(glasses + " " + getString(R.string.str_glasess));
            } else {
                dailyWaterIntake = (float) this.currentValue;
                glasses = (int) (dailyWaterIntake / 0.5);
                value = String.format(Locale.US, "%.2f", 0.5 * glasses);
                v1.setText(value + " " + getString(R.string.str_liter));
                // The singular bottle string is used here, while the seek bar listener uses the
                // plural one.
                v2.setText(glasses + " " + getString(R.string.str_bottle));

            }
            // This parse depends on the Locale.US formatting above; with wunit "cups", "2.50"
            // becomes 10.0 cups.
            float f = Float.parseFloat(value);
            if (wunit.equals("liters")) {
                v1.setText(value + " " + getString(R.string.str_liter));
                unitWater = value;
            } else if (wunit.equals("cups")) {
                double f1 = f / 0.25;
                v1.setText(f1 + " " + getString(R.string.str_cups));
                unitWater = String.valueOf(f1);
            } else if (wunit.equals("ounces")) {
                double f1 = (f / 0.25) * 8;
                v1.setText(f1 + " " + getString(R.string.str_ounces));
                unitWater = String.valueOf(f1);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": setGlassBottle_calculation Exception : " + e.getMessage());
        }
    }


    /**
     * This only ever sets the performed flag to true and never clears it, and only when the water
     * goal task flag is set.
     */
    private void set_Task_preference() {
        try {
            if (Pref.getbooleankey("isTask_watergoal")) {
                Pref.setbooleankey("isPerformTask_watergoal", true);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_Task_preference: Exception :" + e.getMessage());
        }
    }

    /**
     * The defaults stay consistent with each other: 10 glasses of 0.25 l equal the 2.50 l stored
     * both as unitWater and as unitWaterLiter.
     */
    private void set_restorePreferences() {
        try {
            Pref.setkeyvalue("waterDefault", "true");
            Pref.setkeyvalue("watersize", "glass");
            Pref.setkeyvalue("wunit", "liters");
            Pref.setkeyvalue("unitWater", "2.50");
            Pref.setkeyvalue("watersizeValue", "10");
            Pref.setkeyvalue("unitWaterLiter", "2.50");
            // Resets the stored per value to 0 and stamps oldDate with today's date from setData.
            Pref.setintkeyvalue("per", 0);
            Pref.setkeyvalue("oldDate", current_string);
            currentValue = 2.5;
            Pref.setkeyvalue("currentValue", "2.5");
            // Closes the screen right after the writes, so the in-memory fields are not brought up
            // to date.
            onBackPressed();
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + "set_restorePreferences: Exception e : " + e.getMessage());
        }
    }


    public void set_savePreferences() {
        try {
            // A zero goal is never stored, and the earlier stored values remain in place instead.
            if (currentValue != 0.0) {
                Pref.setkeyvalue("watersize", watersize);
                Pref.setkeyvalue("wunit", wunit);
                // Saves the serving count, which counts bottles when watersize is "bottle".
                Pref.setkeyvalue("watersizeValue", String.valueOf(glasses));
                Pref.setkeyvalue("unitWater", unitWater);
                // Saves the raw seek bar amount rather than the amount rounded to servings, so the
                // slider reopens at the exact spot.
                Pref.setkeyvalue("currentValue", String.valueOf(currentValue));
                Pref.setkeyvalue("unitWaterLiter", value);

            }


        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + "set_savePreferences: Exception : " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


}
