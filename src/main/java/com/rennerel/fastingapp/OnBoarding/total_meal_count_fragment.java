/*
 * Runs one onboarding step where the user picks up to three of four meals (breakfast, lunch,
 * snack, dinner) and stores the choice in shared preferences. Each meal button flips a 0/1 tag and
 * adjusts a running count, which is saved on every change. The continue button is enabled only
 * while at least one tag is set. Pressing it joins the set tags into a comma-separated letter
 * string, saves it and asks the host activity to show the next fragment. On resume the saved
 * string is read back to rebuild the tags, the count and the button styles, and a network request
 * started at view creation copies remote settings into preferences.
 */
package com.rennerel.fastingapp.OnBoarding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Retrofit.RetrofitClient;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class total_meal_count_fragment extends Fragment {
    /**
     * Created in findViews only when the fragment is attached, and used without a null check by
     * every handler and by check_with_intialization.
     */
    private CustomSharedPreference Pref;
    private TextView tv_continue, tv_breakfast, tv_lunch, tv_snack, tv_dinner;
    /**
     * Each tag is 0 (unselected) or 1 (selected), and total_meal_count should equal the number of
     * tags set to 1, kept between 0 and 3 by the click handlers.
     */
    private int breakfast_tag = 0, lunch_tag = 0, snack_tag = 0, dinner_tag = 0, total_meal_count = 0;
    /**
     * Rebuilt from scratch on each continue press and on each resume, so it never carries letters
     * from an earlier pass.
     */
    private String store_string;
    Typeface selected_text, selected_text_cont, unselected_text, unselected_text_cont;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Utils.convertLanguage(getContext());
        View view = inflater.inflate(R.layout.total_meal_count_fragment, container, false);
        findViews(view);
        // The request is asynchronous, so its preference writes can land after this view is
        // already on screen.
        check_subsriptionOB();
        // Listeners and the status bar colour are only set up when attached; a detached fragment
        // returns a view with inert buttons.
        if (getActivity() != null) {
            tv_breakfast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting: continue is enabled first, then the selection is accepted only
                    // below the cap of three. Example: breakfast, dinner and lunch give a count of
                    // 3; tapping snack then shows the toast and leaves snack_tag at 0 and the
                    // count at 3.
                    if (breakfast_tag == 0) {
                        tv_continue_color(1);
                        if (total_meal_count < 3) {
                            total_meal_count++;
                            // The count is saved on every change, not only on continue, so the
                            // stored value tracks the live selection.
                            Pref.setintkeyvalue("total_meal_count", total_meal_count);
                            breakfast_tag = 1;
                            select_textview(tv_breakfast);
                        } else {
                            Utils.toast_set(getActivity(), getString(R.string.str_choose_error_toast));
                        }
                    } else {
                        // Deselecting never hits the cap, so it always succeeds and drops the
                        // count by one.
                        breakfast_tag = 0;
                        unselect_textview(tv_breakfast);
                        total_meal_count--;
                        Pref.setintkeyvalue("total_meal_count", total_meal_count);
                        // Continue is disabled again only when all four tags are clear, which
                        // keeps it from being pressed with an empty selection.
                        if (breakfast_tag == 0 && lunch_tag == 0 && snack_tag == 0 && dinner_tag == 0) {
                            tv_continue_color(0);
                        } else {
                            tv_continue_color(1);
                        }
                    }
                }
            });
            // Lunch, snack and dinner repeat the breakfast handler with their own tag and view; a
            // change to one handler's rules must be copied to all four to keep the count
            // consistent.
            tv_lunch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lunch_tag == 0) {
                        tv_continue_color(1);
                        if (total_meal_count < 3) {
                            total_meal_count++;
                            Pref.setintkeyvalue("total_meal_count", total_meal_count);
                            lunch_tag = 1;
                            select_textview(tv_lunch);
                        } else {
                            Utils.toast_set(getActivity(), getString(R.string.str_choose_error_toast));
                        }
                    } else {
                        lunch_tag = 0;
                        unselect_textview(tv_lunch);
                        total_meal_count--;
                        Pref.setintkeyvalue("total_meal_count", total_meal_count);
                        if (breakfast_tag == 0 && lunch_tag == 0 && snack_tag == 0 && dinner_tag == 0) {
                            tv_continue_color(0);
                        } else {
                            tv_continue_color(1);
                        }
                    }
                }
            });
            tv_snack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (snack_tag == 0) {
                        tv_continue_color(1);
                        if (total_meal_count < 3) {
                            total_meal_count++;
                            Pref.setintkeyvalue("total_meal_count", total_meal_count);
                            snack_tag = 1;
                            select_textview(tv_snack);
                        } else {
                            Utils.toast_set(getActivity(), getString(R.string.str_choose_error_toast));
                        }
                    } else {
                        snack_tag = 0;
                        unselect_textview(tv_snack);
                        total_meal_count--;
                        Pref.setintkeyvalue("total_meal_count", total_meal_count);
                        if (breakfast_tag == 0 && lunch_tag == 0 && snack_tag == 0 && dinner_tag == 0) {
                            tv_continue_color(0);
                        } else {
                            tv_continue_color(1);
                        }
                    }
                }
            });
            tv_dinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dinner_tag == 0) {
                        tv_continue_color(1);
                        if (total_meal_count < 3) {
                            total_meal_count++;
                            Pref.setintkeyvalue("total_meal_count", total_meal_count);
                            dinner_tag = 1;
                            select_textview(tv_dinner);
                        } else {
                            Utils.toast_set(getActivity(), getString(R.string.str_choose_error_toast));
                        }
                    } else {
                        dinner_tag = 0;
                        unselect_textview(tv_dinner);
                        total_meal_count--;
                        Pref.setintkeyvalue("total_meal_count", total_meal_count);
                        if (breakfast_tag == 0 && lunch_tag == 0 && snack_tag == 0 && dinner_tag == 0) {
                            tv_continue_color(0);
                        } else {
                            tv_continue_color(1);
                        }
                    }
                }
            });

            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    store_string = "";
                    // Guards against an empty selection even though the button should already be
                    // disabled in that state.
                    if (!(breakfast_tag == 0 && lunch_tag == 0 && snack_tag == 0 && dinner_tag == 0)) {
                        // Letters are added in the fixed order B, L, S, D, whatever order the
                        // meals were tapped in. Example: tapping dinner and then breakfast saves
                        // "B,D".
                        if (breakfast_tag == 1) {
                            store_string = "B";
                        }
                        if (lunch_tag == 1) {
                            // A comma is prepended only when something is already in the string,
                            // so the result never starts with a comma.
                            if (Utils.check_null_string(store_string)) {
                                store_string = store_string + "," + "L";
                            } else {
                                store_string = "L";
                            }
                        }
                        if (snack_tag == 1) {
                            if (Utils.check_null_string(store_string)) {
                                store_string = store_string + "," + "S";
                            } else {
                                store_string = "S";
                            }
                        }
                        if (dinner_tag == 1) {
                            if (Utils.check_null_string(store_string)) {
                                store_string = store_string + "," + "D";
                            } else {
                                store_string = "D";
                            }
                        }
                        Utils.analytics(getContext(), "onboarding_totalmeal");
                        // This key is what check_with_intialization reads back on resume, so its
                        // letter format must match the split and compare logic there.
                        Pref.setkeyvalue("total_meal", store_string);
                        ((MainOnBoradingActivity) getActivity()).change_fragment(new heath_advice_fragment(), "heath_advice_fragment");
                    }

                }
            });
            // Applied each time the view is created, so this step shows the primary status bar
            // colour even if an earlier screen changed it.
            Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);
        }
        return view;
    }

    /**
     * Must run before any listener or helper touches the views or Pref, which onCreateView ensures
     * by calling it right after inflation.
     */
    private void findViews(View view) {
        if (getActivity() != null) {
            Pref = new CustomSharedPreference(getActivity());
        }
        tv_continue = view.findViewById(R.id.tv_continue);
        tv_breakfast = view.findViewById(R.id.tv_breakfast);
        tv_lunch = view.findViewById(R.id.tv_lunch);
        tv_snack = view.findViewById(R.id.tv_snack);
        tv_dinner = view.findViewById(R.id.tv_dinner);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this step redraws the selection saved by the last
        // continue press. If nothing is saved yet, the current tags and styles are left as they
        // are.
        check_with_intialization();
    }

    /**
     * Restores the selection from the saved string. When a string is saved, all tags are cleared
     * first, and total_meal_count becomes the number of comma-separated entries, so "B,D" gives
     * a count of 2 with breakfast and dinner selected.
     */
    private void check_with_intialization() {
        store_string = "";
        if (Utils.check_null_string(Pref.getkeyvalue("total_meal"))) {
            store_string = Pref.getkeyvalue("total_meal");
            // Clearing every tag and style first keeps a meal that is no longer in the saved
            // string from staying selected.
            breakfast_tag = lunch_tag = snack_tag = dinner_tag = 0;
            unselect_textview(tv_breakfast);
            unselect_textview(tv_lunch);
            unselect_textview(tv_snack);
            unselect_textview(tv_dinner);
            // Each comma-separated entry increases the count, whether or not it matches one of the
            // four letters.
            String[] stringSplit = store_string.split(",");
            total_meal_count = 0;
            for (int i = 0; i < stringSplit.length; i++) {
                total_meal_count++;
                if (stringSplit[i].equals("B")) {
                    breakfast_tag = 1;
                    select_textview(tv_breakfast);
                } else if (stringSplit[i].equals("L")) {
                    lunch_tag = 1;
                    select_textview(tv_lunch);
                } else if (stringSplit[i].equals("S")) {
                    snack_tag = 1;
                    select_textview(tv_snack);
                } else if (stringSplit[i].equals("D")) {
                    dinner_tag = 1;
                    select_textview(tv_dinner);
                }
            }
        }
    }

    //selected text view
    private void select_textview(TextView tv) {
        // The selected style (primary-colour rounded background, white text, bold font) is the
        // same one tv_continue_color uses for an enabled continue button.
        tv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
        tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        tv.setTypeface(selected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambold));
        // Selecting any meal also enables continue, which keeps the restore path in
        // check_with_intialization from leaving the button disabled while meals are shown as
        // selected.
        tv_continue_color(1);
    }

    //unselect text view
    private void unselect_textview(TextView tv) {
        // Unlike select_textview, this does not change the continue button; callers decide that
        // from the tags afterward.
        tv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect));
        tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.mblack));
        tv.setTypeface(unselected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambook));
    }

    //on continue color change
    private void tv_continue_color(int s) {
        // Does nothing when detached, because both the drawables and the fonts need the activity
        // as context.
        if (getActivity() != null) {
            // Only 0 disables the button; any other value enables it with the bold primary style.
            if (s == 0) {
                tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_disable_radius10));
                tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                unselected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambook);
                tv_continue.setEnabled(false);
                tv_continue.setTypeface(unselected_text_cont = ResourcesCompat.getFont(getActivity(), R.font.gothambook));
            } else {
                tv_continue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_rect_colorprimary_radius10));
                tv_continue.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                selected_text = ResourcesCompat.getFont(getActivity(), R.font.gothambold);
                tv_continue.setEnabled(true);
                tv_continue.setTypeface(selected_text_cont = ResourcesCompat.getFont(getActivity(), R.font.gothambold));
            }
        }
    }


    /**
     * Fetches remote flags once per view creation and copies any that are present into
     * preferences, where other screens can read them.
     */
    public void check_subsriptionOB() {
        try {
            // A local preference instance built from getContext() is used for the async callback,
            // apart from the Pref field.
            CustomSharedPreference Pref = new CustomSharedPreference(getContext());
            Call<JsonObject> call = RetrofitClient.getInstance().getApi().Fasting_android();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    String res;
                    try {
                        // A null body only logs; no stored value is changed.
                        if (response.body() != null) {
                            res = response.body().toString();
                            // The Gson body is turned back into text and parsed with org.json; a
                            // parse or read error lands in the catch below and only logs.
                            JSONObject object = new JSONObject(res);
                            if (object.has("subsriptionOB")) {
                                // Each key is copied only when present, so a missing key keeps
                                // whatever value was stored before.
                                res = object.getString("subsriptionOB");
                                Pref.setkeyvalue("subsriptionOB", res);
                            }
                            if (object.has("onetimeOffer")) {
                                res = object.getString("onetimeOffer");
                                // The response key "onetimeOffer" is stored under the preference
                                // key "otpFlag", so code reading it must use the preference key.
                                Pref.setkeyvalue("otpFlag", res);
                            }
                            if (object.has("fastCustomRating")) {
                                res = object.getString("fastCustomRating");
                                Pref.setkeyvalue("fastCustomRating", res);
                            }
                            if (object.has("dismissCount")) {
                                res = object.getString("dismissCount");
                                Pref.setkeyvalue("dismissCount", res);
                            }
                        } else {
                            Log.d(Utils.TAG, "response data : null : ");
                        }
                    } catch (Exception e) {
                        Log.d(Utils.TAG, "response data : Exception : " + e.getMessage());
                    }
                }

                // A network failure leaves all four stored values as they were.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });

        } catch (Exception e) {
            // Catches errors thrown while building or queueing the call; errors inside the
            // callback are handled in onResponse.
            Log.d(Utils.TAG, "check_subsriptionOB data : onFailure board: " + e.getMessage());
        }
    }
}
