/*
 * Shows either the privacy policy or the terms of use from HTML files in the app's assets, chosen
 * by a string flag passed to the constructor, with a close control that hands control back to
 * SettingsActivity.
 */
package com.rennerel.fastingapp.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rennerel.fastingapp.Activities.SettingsActivity;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

public class terms_privacy_fragment extends Fragment
{
    private CustomSharedPreference Pref;
    private TextView txt_label,txt_close;

    private WebView web_data;

    /**index to know which data to show*/
    private String flag;

    /**
     * Flag "1" selects privacy and "0" selects terms; the no-argument constructor leaves flag
     * null.
     */
    public terms_privacy_fragment(String flag) {
        this.flag=flag;
    }
    public terms_privacy_fragment() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Utils.convertLanguage(getContext());
        View view = inflater.inflate(R.layout.termsprivacy_fragment, container, false);
        findViews(view);
        setData();
        return view;
    }

    private void findViews(View view) {
        txt_label=view.findViewById(R.id.txt_label);
        web_data=view.findViewById(R.id.web_data);
        txt_close=view.findViewById(R.id.txt_close);
    }

    /**
     * Any other flag value leaves the label and web view as they were inflated. A null flag makes
     * flag.equals throw; the catch logs it and the close listener is never attached.
     */
    private void setData()
    {
        try
        {
            if(getActivity()!=null)
            {
                Pref=new CustomSharedPreference(getActivity());
            }

            if(flag.equals("1"))
            {
               txt_label.setText(getString(R.string.privacy));
               web_data.loadUrl("file:///android_asset/privacy.html");
            }
            else if(flag.equals("0"))
            {
                txt_label.setText(getString(R.string.terms_of_use));
                web_data.loadUrl("file:///android_asset/terms.html");
            }

            // Close calls showHideScrollView(0) on the host and then hides the keyboard; the cast
            // requires the host to be SettingsActivity.
            txt_close.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((SettingsActivity)getActivity()).showHideScrollView(0);
                    if (getActivity()!= null)
                    {
                        Utils.hideKeyBoard(getActivity());
                    }
                }
            });
        }
        catch (Exception e)
        {
            Log.d(Utils.TAG,String.valueOf(this.getClass()) + ": setData Exception : "+e.getMessage());
        }
    }
}
