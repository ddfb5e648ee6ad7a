/*
 * Onboarding screen that greets the user by the name saved in preferences. On continue it logs an
 * analytics event and asks MainOnBoradingActivity to show a gender_fragment built with an empty
 * string.
 */
package com.rennerel.fastingapp.OnBoarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

public class name_welcome_fragment extends Fragment {

    private TextView tv_continue,tv_username;
    private CustomSharedPreference Pref;


    public name_welcome_fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Utils.convertLanguage(getContext());

        View view = inflater.inflate(R.layout.name_welcome_fragment,container,false);
        findViews(view);

        // The click handler and status bar colour are set up only while an activity is attached.
        if (getActivity()!= null){

            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.analytics(getContext(), "ob_welcome_name");
                    ((MainOnBoradingActivity) getActivity()).change_fragment(new gender_fragment(""), "gender_fragment");
                }
            });


            Utils.set_statusBarColor(getActivity(),R.color.colorPrimary);

        }


        return view;
    }

    private void findViews(View view) {

        if (getActivity()!=null){
            Pref = new CustomSharedPreference(getActivity());
        }

        tv_continue = view.findViewById(R.id.tv_continue);
        tv_username = view.findViewById(R.id.tv_username);
        // The greeting is read once when the view is built, so it shows the name saved before this
        // fragment appeared, not later edits.
        tv_username.setText((Pref.getUsername()));

    }
}
