/*
 * Collects the user's name in one of two modes, chosen by the "keytype" argument: 1 means editing
 * from SettingsActivity, and anything else means onboarding. setData pre-fills the field, then
 * keeps the type flag in step with the text so the continue button switches between a
 * disabled-looking and a highlighted style. On continue, the device must be connected and type
 * must be 1. The trimmed name is then saved to preferences. In edit mode it is also written to the
 * signed-in user's Firestore record; in onboarding the host moves to name_welcome_fragment.
 */
package com.rennerel.fastingapp.OnBoarding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.SettingsActivity;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

public class name_fragment extends Fragment {


    /**
     * Fonts are fetched again on each style switch in tv_continue_color and kept here only as the
     * last values applied.
     */
    Typeface unselected_text, selected_text;
    Typeface unselected_text_cont, selected_text_cont;
    private TextView tv_continue;
    private EditText edt_username;
    private RelativeLayout rootView;
    private CustomSharedPreference Pref;
    private Context context;
    /**
     * 1 when Utils.check_null_string accepts the current text, 0 otherwise; the click handler
     * refuses to continue while it is 0.
     */
    private int type = 0;
    /**
     * Mode flag copied from the "keytype" argument; stays 0 when no arguments are set.
     */
    private int myInt = 0;
    /**
     * Shown in the field only when myInt is 1; the no-argument constructor leaves it null.
     */
    String username;

    public name_fragment() {
        // Required empty public constructor
    }

    /**
     * Supplies the name to show in edit mode; the fragment still needs the "keytype" argument set
     * to 1 for it to be used.
     */
    public name_fragment(String name) {
        username = name;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Utils.convertLanguage(getContext());

        View view = inflater.inflate(R.layout.fragment_name_fragment, container, false);

        findViews(view);
        setData();

        Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);
        return view;

    }

    private void setData() {

        try {
            // The stored name is the default; in edit mode it is replaced below by the name passed
            // to the constructor.
            if (!(Pref.getUsername() == null)) {
                edt_username.setText(Pref.getUsername().trim().toString());
            } else {
                edt_username.setText("");
            }

            edt_username.requestFocus();
            edt_username.setFocusable(true);
            Bundle b = this.getArguments();
            // Without arguments the button keeps the text set by its layout and myInt stays 0, so
            // onboarding mode applies.
            if (b != null) {
                myInt = b.getInt("keytype", 0);
                if (myInt == 1) {
                    edt_username.setText(username);
                    tv_continue.setText(getString(R.string.done));
                } else {
                    tv_continue.setText(getString(R.string.txt_continue));
                }
            }


            // The initial type comes from the pre-filled text, so the button style is right before
            // the user types anything.
            if (!Utils.check_null_string(edt_username.getText().toString())) {
                type = 0;
                tv_continue_color(type);
            } else {
                type = 1;
                tv_continue_color(type);
            }

            if (getActivity() != null) {

                edt_username.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Re-evaluated on every keystroke so type and the button style match the
                        // current text; the hint and its colour are reset only in the branch where
                        // type becomes 0.
                        if (Utils.check_null_string(s.toString())) {
                            type = 1;
                            tv_continue_color(type);
                        } else {
                            type = 0;
                            tv_continue_color(type);
                            edt_username.setHint(getString(R.string.hint_enter_your_name));
                            edt_username.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.hint_color));
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                tv_continue.setOnClickListener(v -> {

                    // Connectivity is checked before the name is validated, so an offline user
                    // gets the no-internet dialog even with an empty field.
                    if (Utils.isConnected(context)) {
                        if (type == 0) {
                            Utils.toast_set(getActivity(), getString(R.string.str_enter_username_toast));

                        } else {

                            Utils.analytics(context,"ob_name");

                            // The name is saved locally in both modes before branching, trimmed of
                            // leading and trailing spaces.
                            Pref.setUsername(edt_username.getText().toString().trim());

                            // Edit mode treats the host as SettingsActivity, calls
                            // showHideScrollView(0), and starts the Firestore write without
                            // waiting for it to finish.
                            if (myInt == 1) {

                                ((SettingsActivity) getActivity()).showHideScrollView(0);
                                update_firestoreDetail(edt_username.getText().toString().trim());

                                if (getActivity()!=null)
                                    Utils.hideKeyBoard(getActivity());

                            } else {

                                ((MainOnBoradingActivity) getActivity()).change_fragment(new name_welcome_fragment(), "name_welcome_fragment");

                                if (getActivity()!=null)
                                    Utils.hideKeyBoard(getActivity());

                            }
                        }
                    } else {
                        Utils.open_noInternetDialog(context);
                    }


                });

            }


        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() +  ":setData Exception e : " + e.getMessage());
        }
    }

    /**
     * Sets the displayName field of User_Data/{uid}/User_Details/{uid} for the signed-in user and
     * does nothing when no one is signed in. The write is asynchronous. Firestore's update fails
     * if that document does not yet exist, and both listeners ignore the outcome, so the local
     * preference saved just before can differ from the remote value.
     */
    private void update_firestoreDetail(String username) {

        try {
            FirebaseAuth mFirebaseAuth;
            mFirebaseAuth = FirebaseAuth.getInstance();

            FirebaseUser user = mFirebaseAuth.getCurrentUser();

            if (user != null && user.getUid() != null) {

                FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();

                firebaseFirestore.collection("User_Data")
                        .document(user.getUid())
                        .collection("User_Details")
                        .document(user.getUid())
                        .update("displayName", username)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {


                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                            }
                        });
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, getClass()+ " : update_firestoreDetail Exception :" + e.getMessage());
        }
    }

    /**
     * onResume runs after onCreateView. The stored name only fills an empty field outside edit
     * mode, so text already in the field is kept.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            if (edt_username.getText().length() == 0 && myInt != 1) {
                if (!(Pref.getUsername() == null)) {
                    edt_username.setText(Pref.getUsername().toString());
                } else {
                    edt_username.setText("");
                }
            }
            // The keyboard is opened on every resume in both modes; setData has already requested
            // focus on the field.
            Utils.openKeyBoard(edt_username, getActivity());
        }

    }

    /**
     * Pref is only created while an activity is attached, and setData and onResume read it, so
     * they depend on this running first while attached.
     */
    private void findViews(View view) {

        if(getActivity()!=null){
            Pref = new CustomSharedPreference(getActivity());
        }
        // The same activity, used later by the click handler for the connectivity check, analytics
        // and the no-internet dialog.
        context = getActivity();

        tv_continue = view.findViewById(R.id.tv_continue);
        edt_username = view.findViewById(R.id.edt_username);
        rootView = view.findViewById(R.id.rootView);

    }

    /**
     * type 0 gives the disabled drawable, book fonts and black input text. Any other value gives
     * the primary drawable, a medium input font, a bold button font and primary-coloured input
     * text. The button text stays white in both cases.
     */
    private void tv_continue_color(int type) {
        if (getActivity() != null) {
            if (type == 0) {
                tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_disable_radius10));
                tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                unselected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
                unselected_text_cont = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
                edt_username.setTypeface(unselected_text);
                tv_continue.setTypeface(unselected_text_cont);
                edt_username.setTextColor(ContextCompat.getColor(getActivity(), R.color.mblack));

            } else {
                tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                selected_text = ResourcesCompat.getFont(getActivity(), R.font.gothammedium);
                selected_text_cont = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
                edt_username.setTypeface(selected_text);
                tv_continue.setTypeface(selected_text_cont);
                edt_username.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            }
        }


    }
}
