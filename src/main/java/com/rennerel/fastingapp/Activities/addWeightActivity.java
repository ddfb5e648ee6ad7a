package com.rennerel.fastingapp.Activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Logs one weight (opened from the analytics weight card and the weight task). The weight is
 * typed in the user's unit (P: weightUnit "Lbs" or kg; 40-260 kg or 88-573 lbs, as on the weight
 * screen, else its message shows) for the chosen day, today by default, and
 * stored as User_Data/{uid}/LogWeiths/{auto id} {LogDate "dd/MM/yyyy", LogTime, LogWeightkg,
 * LogWeightlbs}, the way the analytics screen reads it. "isWeight" tells analytics on its next
 * resume that a weight was added.
 */
public class addWeightActivity extends AppCompatActivity {

    private Context context;
    private CustomSharedPreference Pref;
    private LinearLayout layout_date;
    private TextView tv_date, txt_weight, tv_save, tv_cancel;
    private EditText edt_weight;
    private Calendar calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_add_weight);
        initialization();
        findView();
        setData();
    }

    private void initialization() {
        context = this;
        Pref = new CustomSharedPreference(context);
        calendar = Calendar.getInstance();
    }

    private void findView() {
        layout_date = findViewById(R.id.layout_date);
        tv_date = findViewById(R.id.tv_date);
        txt_weight = findViewById(R.id.txt_weight);
        edt_weight = findViewById(R.id.edt_weight);
        tv_save = findViewById(R.id.tv_save);
        tv_cancel = findViewById(R.id.tv_cancel);
    }

    private void setData() {
        try {
            Utils.set_statusBarColor(this, R.color.colorPrimary);
            tv_date.setText(Utils.df_3.format(calendar.getTime()));
            txt_weight.setText(getString(R.string.str_weight) + " (" + (isLbs() ? getString(R.string.str_lbs) : getString(R.string.str_kg)) + ")");

            // A weight can be logged for today or an earlier day, not a future one.
            layout_date.setOnClickListener(v -> {
                DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
                    calendar.set(year, month, dayOfMonth);
                    tv_date.setText(Utils.df_3.format(calendar.getTime()));
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            });

            tv_cancel.setOnClickListener(v -> finish());

            tv_save.setOnClickListener(v -> {
                if (Utils.isConnected(context)) {
                    double weight = Utils.convert_input_string(edt_weight.getText().toString().trim());
                    // the weight screen's rule: 40-260 kg or 88-573 lbs, else its message
                    if (isLbs() ? weight >= 88 && weight <= 573 : weight >= 40 && weight <= 260) {
                        save_weight(weight);
                        Utils.hideKeyBoard(this);
                        finish();
                    } else {
                        Toast.makeText(context, getString(R.string.str_enter_valid_value), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Utils.open_noInternetDialog(context);
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : setData Exception : " + e.getMessage());
        }
    }

    private boolean isLbs() {
        return Pref.getWeightUnit().equals("Lbs");
    }

    /**
     * Stores the weight in both units, each rounded to one decimal, at the chosen day with the
     * current time of day.
     */
    private void save_weight(double weight) {
        try {
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                double kg = isLbs() ? Math.round(weight * 0.453597 * 10) / 10.0 : weight;
                double lbs = isLbs() ? weight : Utils.weightconvert_tolbs(weight);

                HashMap<String, Object> log_map = new HashMap<>();
                log_map.put("LogDate", Utils.get_LogDate_formatted(calendar.getTimeInMillis()));
                log_map.put("LogTime", Utils.get_LogDate_full(calendar.getTimeInMillis()));
                log_map.put("LogWeightkg", String.valueOf(kg));
                log_map.put("LogWeightlbs", String.valueOf(lbs));

                FirebaseFirestore.getInstance().collection("User_Data")
                        .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection("LogWeiths").document()
                        .set(log_map);

                Pref.setkeyvalue("isWeight", "true");
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : save_weight Exception : " + e.getMessage());
        }
    }
}
