/*
 * Onboarding screen that shows the user's current weight, lets them edit a goal weight and pick a
 * weekly loss rate, and shows the date on which the goal would be reached. onCreateView binds the
 * views and the preference store, fills them from saved weights through setData and calculation,
 * and only then attaches the listeners. The goal watcher and the rate seek bar share
 * weightDifferent and weighLoseAmount. Each change recomputes predictedWeek as their quotient and
 * refreshes the date text. The continue button hands over to the meal count screen.
 */
package com.rennerel.fastingapp.OnBoarding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.gaugeseekbar.GaugeSeekBar;
import com.rennerel.fastingapp.Utils.startPointSeekBar.StartPointSeekBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class reach_goal_time_fragment extends Fragment {

    /**
     * Preference store, created in findViews only while the fragment is attached; it supplies the
     * unit and the current and goal weights, and receives accepted goals.
     */
    private CustomSharedPreference Pref;
    private TextView tv_weight,tv_weight_unit,tv_goal_weight_unit,tv_lose_weight,tv_how_much_lose,dateText,tv_continue,tv_error_message;
    private EditText edt_goalweight;
    private GaugeSeekBar gaugeSeekBar;
    private StartPointSeekBar seekBar;

    /**
     * Current weight minus goal weight in the active unit, rounded to one decimal.
     */
    private Double weightDifferent = 0.0;
    private String weightUnit;
    /**
     * finalWeight is the current weight and acts as the exclusive upper bound for a valid goal;
     * weighLoseAmount is the chosen loss per week.
     */
    private double finalWeight,weighLoseAmount = 0;
    /**
     * Whole weeks to the goal, with any fraction dropped by the int cast.
     */
    private int predictedWeek;
    private ReviewManager reviewManager;




    public reach_goal_time_fragment() {
        // Required empty public constructor
    }


    // Returns the date that lies the given number of weeks from today
    public static String addDay(int ajout) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Adding to DAY_OF_WEEK_IN_MONTH moves the calendar by whole weeks, so ajout 20 lands 140
        // days ahead.
        c.add(Calendar.DAY_OF_WEEK_IN_MONTH, ajout);
        // Formats in the default locale, with a leading space and the full month name.
        SimpleDateFormat millisInstringManuel = new SimpleDateFormat(" dd-MMMM-yyyy");
        String timestrtDate = millisInstringManuel.format(new Date(c.getTimeInMillis()));
        return timestrtDate;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Utils.convertLanguage(getContext());

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reach_goal_time_fragment, container, false);

        // The order matters: findViews sets Pref and the views that setData reads, and setListener
        // runs last so that setData's setText on the goal field does not fire the watcher.
        findViews(view);
        setData();
        setListener();

        return view;
    }

    private void setListener() {
        try {

            edt_goalweight.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {

                        // Input rejected by Utils.check_null_string shows the error message.
                        if (Utils.check_null_string(s.toString())) {

                            // A goal is accepted only from 22 up to, but not including,
                            // finalWeight; with a current weight of 80, a goal of 79.9 is saved,
                            // while 80 or 21 shows the error. The same lower bound of 22 applies
                            // in both units.
                            if (Utils.convert_input_string(s.toString())>= 22 && Utils.convert_input_string(s.toString()) < finalWeight) {

                                tv_error_message.setVisibility(View.GONE);

                                // The goal is stored only under the key for the active unit.
                                if (Pref.getWeightUnit().equals("Lbs")){

                                    Pref.setGoalWeightLbs(s.toString());

                                }else {

                                    Pref.setGoalWeightKg(s.toString());

                                }



                            } else {
                                tv_error_message.setVisibility(View.VISIBLE);
                            }
                        }  else {
                            tv_error_message.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged and leaves the error visibility as it
                        // was.
                        Log.d(Utils.TAG, "onTextChanged: ");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // TextWatcher calls onTextChanged before afterTextChanged, so this visibility
                    // reflects the check just made; an invalid goal keeps the previous date on
                    // screen.
                    if (tv_error_message.getVisibility() == View.GONE) {
                        try {


                            if (Pref.getWeightUnit().equals("Lbs")) {
                                // The difference is taken from the stored weights, and the
                                // String.format and reparse round it to one decimal.
                                weightDifferent = Utils.convert_input_string(String.format("%.1f", Utils.convert_input_string(Pref.getWeightLbs()) - Utils.convert_input_string(Pref.getGoalWeightLbs())));
                            } else {
                                weightDifferent = Utils.convert_input_string(String.format("%.1f", Utils.convert_input_string(Pref.getWeightKg()) - Utils.convert_input_string(Pref.getGoalWeightKg())));
                            }
                            // For example, 80 minus 70 gives 10.0, and at 0.5 per week that gives
                            // 20 weeks.
                            predictedWeek = (int) (weightDifferent / weighLoseAmount);
                            dateText.setText(addDay(predictedWeek));

                        } catch (Exception e) {
                            Log.d(Utils.TAG, "afterTextChanged: ");
                        }
                    }
                }
            });


            seekBar.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onOnSeekBarValueChange(StartPointSeekBar bar, double value) {
                    try {

                        // Rounds the raw seek bar value to one decimal before using it.
                        weighLoseAmount =  Utils.convert_input_string(String.format("%.1f", value));

                        if (Pref.getWeightUnit().equals("Lbs")) {

                            // In pounds the gauge shows half the rate, so the 2.0 lbs maximum
                            // reaches the same gauge position as the 1.0 kg maximum.
                            gaugeSeekBar.setProgress((float) (weighLoseAmount / 2));

                        } else {

                            gaugeSeekBar.setProgress((float) weighLoseAmount);

                        }

                        tv_how_much_lose.setText(weighLoseAmount + " " + weightUnit.toLowerCase().toString() + " / " + getString(R.string.str_week));
                        // Uses the weightDifferent from the last accepted goal, or the one set by
                        // calculation.
                        predictedWeek = (int) (weightDifferent / weighLoseAmount);
                        dateText.setText(addDay(predictedWeek));

                    } catch (Exception e) {
                        Log.d(Utils.TAG, "onOnSeekBarValueChange: Exception :" + e.getMessage());
                    }

                }


            });

            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Logs the analytics event before switching to the meal count fragment.
                    Utils.analytics(getContext(),"onboarding_reachGoal");

                    ((MainOnBoradingActivity) getActivity()).change_fragment(
                            new total_meal_count_fragment(),
                            "total_meal_count_fragment"
                    );

                }
            });

        }catch (Exception e){

        }

    }

    private void setData() {
        try {


            if (getActivity() != null) {

                // With any unit other than Kg or Lbs, finalWeight is 0, so no goal passes the
                // upper-bound check in the watcher.
                if (Pref.getWeightUnit().equals("Kg")) {

                    finalWeight = Utils.convert_input_string(Pref.getWeightKg());


                } else if (Pref.getWeightUnit().equals("Lbs")) {

                    finalWeight = Utils.convert_input_string(Pref.getWeightLbs());

                } else {

                    finalWeight = 0.0;

                }


            }


            // Any unit other than Lbs takes the kg path, with a starting rate of 0.5 and a maximum
            // of 1.0; Lbs starts at 1.0 with a maximum of 2.0.
            if (Pref.getWeightUnit().equals("Lbs")) {


                calculation("Lbs", Utils.convert_input_string(Pref.getWeightLbs()),Utils.convert_input_string(Pref.getGoalWeightLbs()), 1.0, 2.0);



            } else {


                calculation("Kg",Utils.convert_input_string(Pref.getWeightKg()),Utils.convert_input_string(Pref.getGoalWeightKg()), 0.5, 1.0);

            }

            Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);


        }catch (Exception e){

        }

    }

    private void findViews(View view) {

        try {

            if (getActivity() != null) {

                Pref = new CustomSharedPreference(getActivity());
                reviewManager = ReviewManagerFactory.create(getActivity());

            }

            tv_continue = view.findViewById(R.id.tv_continue);
            tv_weight = view.findViewById(R.id.tv_weight);
            tv_weight_unit = view.findViewById(R.id.tv_weight_unit);
            tv_goal_weight_unit = view.findViewById(R.id.tv_goal_weight_unit);
            tv_lose_weight = view.findViewById(R.id.tv_lose_weight);
            tv_how_much_lose = view.findViewById(R.id.tv_how_much_lose);
            dateText = view.findViewById(R.id.dateText);
            edt_goalweight = view.findViewById(R.id.edt_goalweight);
            gaugeSeekBar = view.findViewById(R.id.gaugeSeekBar);
            seekBar = view.findViewById(R.id.seekBar);
            tv_error_message = view.findViewById(R.id.tv_error_message);
        }catch (Exception e){

        }

    }

    /**
     * Fills the screen for one unit: it shows the current and goal weights to one decimal, sets
     * the rate to AminValue, bounds the seek bar to the range from 0.1 to AmaxValue, and shows the
     * predicted date.
     */
    private void calculation(String weightUnits ,Double weight, Double GoalWeight, Double AminValue, Double AmaxValue) {


        try {

            // The unit is kept in weightUnit so that the seek bar listener can label the rate
            // later.
            weightUnit = weightUnits;
            tv_weight.setText(String.format("%.1f", weight));
            edt_goalweight.setText(String.format("%.1f",GoalWeight));
            tv_weight_unit.setText(weightUnit.toLowerCase().toString());
            tv_goal_weight_unit.setText(weightUnit.toLowerCase().toString());
            // The starting difference comes from the passed weights, not from the edited field.
            weightDifferent = Utils.convert_input_string(String.format("%.1f", weight - GoalWeight));
            weighLoseAmount =AminValue;



            if (weightUnits.toLowerCase().toString().equals("lbs")){

                gaugeSeekBar.setProgress((float) (weighLoseAmount / 2));

            }else {
                gaugeSeekBar.setProgress((float) weighLoseAmount);

            }

            // The lower bound of 0.1 keeps the rate above zero for the divisions that compute
            // predictedWeek.
            seekBar.setAbsoluteMinMaxValue(0.1,AmaxValue);
            seekBar.setProgress(weighLoseAmount);
            tv_how_much_lose.setText(weighLoseAmount + " " + weightUnit.toLowerCase() + " / " + getString(R.string.str_week));
            // In kg, a current weight of 80, a goal of 70 and the starting rate of 0.5 give 20
            // weeks.
            predictedWeek = (int) (weightDifferent / weighLoseAmount);

            dateText.setText(addDay(predictedWeek));

        } catch (Exception e) {

        }

    }

}
