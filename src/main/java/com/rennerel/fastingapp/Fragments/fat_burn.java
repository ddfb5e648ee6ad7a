/*
 * Fragment that presents the fat-burning stage on the shared stage-description layout.
 * onCreateView inflates the layout, saves the context, finds the title, description and time
 * TextViews, then sets their text from string resources. findView must run before setData, or the
 * TextView fields are still null.
 */
package com.rennerel.fastingapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.Utils;

public class fat_burn extends Fragment {

    View view;
    private Context context;

    private TextView txt_description,txt_quetion,txt_time;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned view.
        view = inflater.inflate(R.layout.fragment_stages_description, container, false);

        initialization();
        findView(view);
        // Placed after findView because it writes into the fields that findView assigns.
        setData();

        return view;
    }

    private void initialization() {
        try {
            context = getContext();
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + ": Exception initialization:" + e.getMessage());
        }
    }

    private void findView(View view) {
        txt_description = view.findViewById(R.id.txt_description);
        txt_quetion = view.findViewById(R.id.txt_quetion);
        txt_time = view.findViewById(R.id.txt_time);
    }

    private void setData() {
        txt_quetion.setText(R.string.str_fat_title);
        txt_description.setText(R.string.str_fat_desciption);
        // The text is built by concatenation, so the resource is fetched with getString behind a
        // fixed surrogate-pair character and a space.
        txt_time.setText("\uD83D\uDD5B" + " " + getString(R.string.str_fat_time));

    }
}
