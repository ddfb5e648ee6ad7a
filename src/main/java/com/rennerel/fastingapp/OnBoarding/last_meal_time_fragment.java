/*
 * Onboarding step that asks for the time of the last meal. When the view is built, the current
 * moment is captured. On continue, the picker's date must be strictly earlier than that moment. If
 * it is, the date is logged to analytics, saved as text under "last_meal_time", and the host
 * MainOnBoradingActivity is asked to show why_fasting_fragment. Otherwise a toast asks for a valid
 * date.
 */
package com.rennerel.fastingapp.OnBoarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.dateTimePicker.SingleDateAndTimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class last_meal_time_fragment extends Fragment {

    private TextView tv_continue;
    private SingleDateAndTimePicker singleDateAndTimePicker;
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private CustomSharedPreference Pref;
    /**
     * current_date is the reference moment, set once in findViews; selected_Date holds the picker
     * value read on each continue tap.
     */
    private Date current_date,selected_Date;

    public last_meal_time_fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Utils.convertLanguage(getContext());

        View view = inflater.inflate(R.layout.fragment_last_meal_time_fragment, container, false);

        findViews(view);

        if (getActivity() != null) {

            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    selected_Date = singleDateAndTimePicker.getDate();

                    // The stored text uses month/day/year with 24-hour time, so a pick of 6:30 pm
                    // is saved with hour 18 and minute 30.
                    SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    String formatted = format.format(selected_Date);
                    // before() is strict, so a pick equal to current_date is rejected just like
                    // any later one.
                    if (selected_Date.before(current_date)){
                        Utils.analytics(getContext(),"onboarding_lastmeal");

                        Pref.setkeyvalue("last_meal_time", formatted);

                        ((MainOnBoradingActivity) getActivity()).change_fragment(new why_fasting_fragment(),"why_fasting_fragment");
                    }else {
                        Toast.makeText(getContext(), getString(R.string.str_valid_date),Toast.LENGTH_SHORT).show();
                    }

                }
            });

            Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);


        }





        return view;
    }

    private void findViews(View view) {

        if (getActivity()!=null){
            Pref = new CustomSharedPreference(getActivity());
        }
        tv_continue = view.findViewById(R.id.tv_continue);
        singleDateAndTimePicker = view.findViewById(R.id.singleDateAndTimePicker);
        // Taken when the view is created, not on click, so time spent on this screen does not move
        // the limit.
        current_date =new Date();
    }
}
