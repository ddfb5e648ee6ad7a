package com.rennerel.fastingapp.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.progressWheel.ProgressWheel;
import com.rennerel.fastingapp.testFasting2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Clock screen of a fast. A one-second Handler tick shows the time since current_date and turns it
 * into an angle on the progress wheel. Stage icons light up as hour marks are passed.
 */
public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener, buddy_click {

    View view;
    private Runnable runnable;
    private ImageView startAngle, fourthAngle, eightAngle, elevenAngle, fourteenAngle, eighteenAngle;
    private TextView tv_timer, tv_start_time, tv_end_time, tv_start_time_static, tv_end_time_static;
    private ProgressWheel progressWheel;
    private Handler handler = new Handler();
    private RelativeLayout rl_startdate;
    /**
     * current_date is the fast's start time and is parsed from the "start_fast_time" preference
     * with DATE_FORMAT. fast_end_time is set only when the fast is ended.
     */
    private Date current_date, fast_end_time;
    private Context context;
    private int start_end_fast_tag = 0;
    private CustomSharedPreference Pref;
    private Boolean isCheckAngle= true;
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Holds "HH.MM", the hours and minutes joined by a dot, not a decimal number of hours.
     */
    private String total_fasting_time = "00.00";
    /**
     * Length of the fasting goal in hours. The angle maths divides by fasting_window * 60, so 0
     * makes every tick throw.
     */
    private int fasting_window = 0;
    private int count_stages = 0;

    /**
     * Starts the one-second tick. With endFast_flag true, the first tick works out the totals,
     * stops the timer and shows an end-of-fast dialog instead of ticking on.
     */
    private void countDownTimer(boolean endFast_flag) {
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The next tick is posted before any work. An exception caught below does not
                    // stop the timer; it just tries again a second later.
                    handler.postDelayed(this, 1000L);
                    Date now = Calendar.getInstance().getTime();
                    // A start time in the future stops the tick at once (see the else branch) and
                    // nothing is shown.
                    if (!current_date.after(now)) {
                        long diff = now.getTime() - current_date.getTime();
                        // Example: diff 93,784,000 ms gives days 1, hours 2, minutes 3, seconds 4.
                        long days = diff / 86400000L;
                        long hours = diff / 3600000L % 24L;
                        long minutes = diff / 60000L % 60L;
                        long seconds = diff / 1000L % 60L;
                        String str_hours = String.format("%02d", hours);
                        String str_minutes = String.format("%02d", minutes);
                        String str_seconds = String.format("%02d", seconds);
                        // Days are folded into the hour field so the display counts total hours
                        // and never wraps at 24. The example above shows "26:03:04". str_hours can
                        // then have more than two digits.
                        if (days != 0L) {
                            str_hours = String.format("%02d", hours + days * 24L);
                            tv_timer.setText(str_hours + ":" + str_minutes + ":" + str_seconds);
                        } else {
                            tv_timer.setText(str_hours + ":" + str_minutes + ":" + str_seconds);
                        }

                        // Elapsed time as an angle on the 360 degree wheel
                        int progress;
                        long progress_angle;
                        if (!str_hours.equals("00")) {
                            // hours * 21600 / (window * 60) equals hours * 360 / window. Example:
                            // 9 h into an 18 h goal gives 180. Only whole hours count here, so
                            // after the first hour the wheel moves in hour-sized steps.
                            progress = (int) (Long.parseLong(str_hours) * 21600L / (fasting_window * 60));
                            progress_angle = Long.parseLong(str_hours) * 21600L / (fasting_window * 60);
                        } else {
                            // Used only in the first hour, so minutes give some movement. Example:
                            // 30 min into a 16 h goal gives 10800 / 960 = 11.
                            long minute_angle = minutes * 360L;
                            progress = (int) (minute_angle / (fasting_window * 60));
                            progress_angle = minute_angle / (fasting_window * 60);
                        }
                        // The wheel never drops below 5, so a fast that has just started still
                        // shows a sliver.
                        if (progress < 5) {
                            progressWheel.setPercentage(5);
                        } else {
                            progressWheel.setPercentage(progress);
                        }

                        // 360 or more means the goal length has been reached. The 24-hour alarm is
                        // set only while the "is24HoursNotification" preference is empty or
                        // "false".
                        if (progress_angle >= 360L) {
                            if (Pref.getkeyvalue("is24HoursNotification").equals("")
                                    || Pref.getkeyvalue("is24HoursNotification").equals("false")) {
                                set_24alarm(current_date);
                            }
                            try {
                                tv_timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                            } catch (Exception e) {
                                Log.d(Utils.TAG, String.valueOf(getClass()) + " : countDown Timer :" + e.getMessage());
                            }
                        } else {
                            try {
                                tv_timer.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                            } catch (Exception e) {
                                // If the colour can't be set before the goal is reached, ticking
                                // stops here. At or past the goal the same failure is only logged.
                                if (handler != null || runnable != null) {
                                    handler.removeCallbacks(runnable);
                                    handler.removeMessages(0);
                                }
                                Log.d(Utils.TAG, String.valueOf(getClass()) + " : countDown Timer else :" + e.getMessage());
                            }
                        }

                        // isCheckAngle lets set_check_point run once, not on every tick.
                        // set_disableAll_stages sets it back to true so the icons are painted
                        // again.
                        if (Pref.getIs_stagesOn() && isCheckAngle) {
                            isCheckAngle = false;
                            // Gets total hours, days included, because str_hours was rebuilt above
                            // when days != 0.
                            set_check_point(fasting_window, Long.parseLong(str_hours));
                        }

                        // The tick's own repost is removed first, so this end-of-fast branch runs
                        // only once.
                        if (endFast_flag) {
                            handler.removeCallbacks(this);
                            handler.removeMessages(0);
                            total_fasting_time = str_hours + "." + str_minutes;
                            fast_end_time = Calendar.getInstance().getTime();
                            set_default();
                            // Same test as progress_angle >= 360. Below it the fast ended short of
                            // the goal.
                            if (progress < 360) {
                                // Fast ended before the goal was reached
                                Utils.convertLanguage(context);
                                Dialog dialog = new Dialog(requireActivity());
                                // Feature 1 is Window.FEATURE_NO_TITLE. Colour 0 makes the window
                                // background transparent, so only the layout shows.
                                dialog.requestWindowFeature(1);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                dialog.setContentView(R.layout.layout_premature_end_fast);
                                // Not cancelable, so back or an outside touch can't dismiss it.
                                // One of the three buttons must be used.
                                dialog.setCancelable(false);
                                TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
                                TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);
                                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                                tv_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming here records the fast as not completed
                                        // (second argument false).
                                        open_fast_confirm_dialog(1, false, getString(R.string.fast_uncompleted));
                                        dialog.dismiss();
                                    }
                                });
                                tv_no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Declining or closing resumes the fast through
                                        // resume_fast rather than ending it.
                                        resume_fast();
                                        dialog.dismiss();
                                    }
                                });
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        resume_fast();
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                // Fasting goal reached
                                Utils.convertLanguage(context);
                                Dialog dialog = new Dialog(requireActivity());
                                dialog.requestWindowFeature(1);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                dialog.setContentView(R.layout.layout_premature_end_fast);
                                dialog.setCancelable(false);
                                TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
                                TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);
                                ((TextView) dialog.findViewById(R.id.tv_two)).setText(getString(R.string.str_reachgoal_messsage));
                                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                                tv_yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming here records the fast as completed.
                                        open_fast_confirm_dialog(1, true, getString(R.string.fast_completed));
                                        dialog.dismiss();
                                    }
                                });
                                tv_no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Declining brings the start/end rows back and stores tag
                                        // 1 in preferences. It then restarts the timer from the
                                        // saved start time, so the clock keeps counting past the
                                        // goal.
                                        tv_start_time.setVisibility(View.VISIBLE);
                                        rl_startdate.setVisibility(View.VISIBLE);
                                        tv_end_time.setVisibility(View.VISIBLE);
                                        tv_start_time_static.setVisibility(View.VISIBLE);
                                        tv_end_time_static.setVisibility(View.VISIBLE);
                                        dialog.dismiss();
                                        start_end_fast_tag = 1;
                                        Pref.setintkeyvalue("start_end_fast_tag", start_end_fast_tag);
                                        try {
                                            current_date = new SimpleDateFormat(DATE_FORMAT).parse(Pref.getkeyvalue("start_fast_time"));
                                            // A new Handler is made before restarting the timer.
                                            // If the saved start time can't be parsed, the timer
                                            // is not restarted and only the stack trace is
                                            // printed.
                                            handler = new Handler();
                                            update_date_and_timer(false);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // Same resume path as tv_no on the goal-reached dialog.
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tv_start_time.setVisibility(View.VISIBLE);
                                        rl_startdate.setVisibility(View.VISIBLE);
                                        tv_end_time.setVisibility(View.VISIBLE);
                                        tv_start_time_static.setVisibility(View.VISIBLE);
                                        tv_end_time_static.setVisibility(View.VISIBLE);
                                        dialog.dismiss();
                                        start_end_fast_tag = 1;
                                        Pref.setintkeyvalue("start_end_fast_tag", start_end_fast_tag);
                                        try {
                                            current_date = new SimpleDateFormat(DATE_FORMAT).parse(Pref.getkeyvalue("start_fast_time"));
                                            handler = new Handler();
                                            update_date_and_timer(false);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        }
                    } else {
                        handler.removeCallbacks(this);
                        handler.removeMessages(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The first tick runs at once instead of after one second.
        handler.postDelayed(runnable, 0L);
    }

    // Check Stage
    public void set_check_point(int ftime, long hours) {
        // When the goal is exactly 18 h (or 14 h), that stage lights an hour early, at 17 (or 13).
        // set_eighteenPoint shifts its autophagy marker with the same rule.
        int autophagy_time = ftime == 18 ? 17 : 18;
        int ketosis_time = ftime == 14 ? 13 : 14;
        try {
            // Branches go from the longest goal down. Within each, the hour tests also go from the
            // highest mark down, so the first match sets every icon at once.
            if (ftime >= 18) {
                if (hours >= autophagy_time) { // 0-18-18
                    set_active_stage(eighteenAngle,18);
                    set_active_stage(fourteenAngle,14);
                    set_active_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else if (hours >= ketosis_time) { //0-18-14
                    set_disable_stage(eighteenAngle,18);
                    set_active_stage(fourteenAngle,14);
                    set_active_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else if (hours >= 11) { // 0-18-11
                    set_disable_stage(eighteenAngle,18);
                    set_disable_stage(fourteenAngle,14);
                    set_active_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);


                } else if (hours >= 8) {//0-18-8
                    set_disable_stage(eighteenAngle,18);
                    set_disable_stage(fourteenAngle,14);
                    set_disable_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else if (hours >= 4) { // 0-18-4

                    set_disable_stage(eighteenAngle,18);
                    set_disable_stage(fourteenAngle,14);
                    set_disable_stage(elevenAngle,11);
                    set_disable_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else { // 0-18

                    set_disable_stage(eighteenAngle,18);
                    set_disable_stage(fourteenAngle,14);
                    set_disable_stage(elevenAngle,11);
                    set_disable_stage(eightAngle,8);
                    set_disable_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                }
            } else if (ftime >= 14) {
                if (hours >= ketosis_time) { // 0-14-14
                    set_active_stage(fourteenAngle,14);
                    set_active_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else if (hours >= 11) { // 0-14-11
                    set_disable_stage(fourteenAngle,14);
                    set_active_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);


                } else if (hours >= 8) { // 0-14-8
                    set_disable_stage(fourteenAngle,14);
                    set_disable_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else if (hours >= 4) { // 0-14-4
                    set_disable_stage(fourteenAngle,14);
                    set_disable_stage(elevenAngle,11);
                    set_disable_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);

                } else { // 0-14
                    set_disable_stage(fourteenAngle,14);
                    set_disable_stage(elevenAngle,11);
                    set_disable_stage(eightAngle,8);
                    set_disable_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                }
            } else if (ftime >= 11) {
                if (hours >= 11) { // 0-11-11
                    set_active_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                } else if (hours >= 8) { // 0-11-8
                    set_disable_stage(elevenAngle,11);
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                } else if (hours >= 4) { // 0-11-4
                    set_disable_stage(elevenAngle,11);
                    set_disable_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                } else { // 0-11
                    set_disable_stage(elevenAngle,11);
                    set_disable_stage(eightAngle,8);
                    set_disable_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                }
            } else if (ftime >= 8) {
                if (hours >= 8) { // 0-8-8
                    set_active_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                } else if (hours >= 4) { // 0-8-4
                    set_disable_stage(eightAngle,8);
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                } else { // 0-8
                    set_disable_stage(eightAngle,8);
                    set_disable_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                }
            } else if (ftime >= 4) {
                if (hours >= 4) { // 0-4-4
                    set_active_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                } else { // 0-4
                    set_disable_stage(fourthAngle,4);
                    set_active_stage(startAngle,0);
                }
            } else { // 0
                set_active_stage(startAngle,0);
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, "run: Exception e " + e.getMessage());
        }
    }
    /**
     * Greys every stage icon and re-arms isCheckAngle so the next tick repaints them. It does
     * nothing while stages are switched off.
     */
    public void set_disableAll_stages() {
        try {
            if (Pref.getIs_stagesOn()) {
                isCheckAngle =true;
                set_disable_stage(eighteenAngle,18);
                set_disable_stage(fourteenAngle,14);
                set_disable_stage(elevenAngle,11);
                set_disable_stage(eightAngle,8);
                set_disable_stage(fourthAngle,4);
                set_disable_stage(startAngle,0);

            }
        } catch (Exception ignored) { }
    }

    /**
     * t picks the coloured icon for that stage. Any t other than 18, 14, 11, 8 or 4 gets the start
     * icon. A null ImageView is caught and logged.
     */
    public void set_active_stage(ImageView imageView, int t) {

        try {
            if (t == 18) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.autophagy_s));
            } else if (t == 14) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ketosis_s));
            } else if (t == 11) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fat_burn_s));
            } else if (t == 8) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blood_equal_s));
            } else if (t == 4) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blood_minus_s));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blood_plus_s));
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_active_stage: Exception : "+e.getMessage());
        }
    }
    /**
     * Grey counterpart of set_active_stage with the same t mapping and the same fallback to the
     * start icon.
     */
    public void set_disable_stage(ImageView imageView, int t) {

        try {
            if (t == 18) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.autophagy_grey));
            } else if (t == 14) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ketosis_grey));
            } else if (t == 11) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fat_burn_grey));
            } else if (t == 8) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blood_equal_grey));
            } else if (t == 4) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blood_minus_grey));
            } else {

                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_disable_stage: Exception : "+e.getMessage());
        }
    }

    /**
     * Builds the stage markers for a goal of the given hours. Only stages that fit inside the goal
     * get a marker: 18 h or more gets all six, 4 to 7 h gets start and 4 h.
     */
    private void set_stages(int hours) {

        try {
            // Reset on every rebuild so the count starts from zero.
            count_stages = 0;
            if (hours >= 18) {
                set_eighteenPoint(hours);
            } else if (hours >= 14) {
                set_fourteenPoint(hours);
            } else if (hours >= 11) {
                set_elevenPoint(hours);
            } else if (hours >= 8) {
                set_eightPoint(hours);
            } else if (hours >= 4) {
                set_fourPoint(hours);
            } else {
                set_startPoint(hours);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_stages: Exception :" + e.getMessage());
        }
    }

    /**
     * Makes new ImageViews and stores them in the stage fields, so later icon changes go to these
     * views. The start marker sits at 360, the top of the wheel. Exceptions are swallowed, so
     * fields set before a failure keep their new views.
     */
    private void set_eighteenPoint(int t) {

        try {
            ImageView iv_four = new ImageView(context);
            startAngle = iv_four;
            set_stagesPoint(360, iv_four,  ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));

            ImageView iv_today = new ImageView(context);
            fourthAngle = iv_today;
            set_stagesPoint(getAngle(t, 4), iv_today,  ContextCompat.getDrawable(context, R.drawable.blood_minus_grey));

            ImageView iv_eight = new ImageView(context);
            eightAngle = iv_eight;
            set_stagesPoint(getAngle(t, 8), iv_eight,  ContextCompat.getDrawable(context, R.drawable.blood_equal_grey));

            ImageView iv_eleven = new ImageView(context);
            elevenAngle = iv_eleven;
            set_stagesPoint(getAngle(t, 11), iv_eleven,  ContextCompat.getDrawable(context, R.drawable.fat_burn_grey));

            ImageView iv_fourteen = new ImageView(context);
            fourteenAngle = iv_fourteen;
            // t is at least 18 here, so the 13 case never applies and ketosis is always placed at
            // 14.
            set_stagesPoint(getAngle(t, t == 14 ? 13 : 14), iv_fourteen,  ContextCompat.getDrawable(context, R.drawable.ketosis_grey));


            ImageView iv_eighteen = new ImageView(context);
            eighteenAngle = iv_eighteen;
            // A goal of exactly 18 h puts autophagy at 17, matching the early lighting in
            // set_check_point.
            set_stagesPoint(getAngle(t, t == 18 ? 17 : 18), iv_eighteen,  ContextCompat.getDrawable(context, R.drawable.autophagy_grey));


        } catch (Exception e) {

        }
    }

    /**
     * Same as set_eighteenPoint without the autophagy marker, for goals of 14 to 17 h.
     */
    private void set_fourteenPoint(int t) {

        try {
            ImageView iv_four = new ImageView(context);
            startAngle = iv_four;
            set_stagesPoint(360, iv_four,  ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));

            ImageView iv_today = new ImageView(context);
            fourthAngle = iv_today;
            set_stagesPoint(getAngle(t, 4), iv_today,  ContextCompat.getDrawable(context, R.drawable.blood_minus_grey));

            ImageView iv_eight = new ImageView(context);
            eightAngle = iv_eight;
            set_stagesPoint(getAngle(t, 8), iv_eight,  ContextCompat.getDrawable(context, R.drawable.blood_equal_grey));

            ImageView iv_eleven = new ImageView(context);
            elevenAngle = iv_eleven;
            set_stagesPoint(getAngle(t, 11), iv_eleven,  ContextCompat.getDrawable(context, R.drawable.fat_burn_grey));

            ImageView iv_fourteen = new ImageView(context);
            fourteenAngle = iv_fourteen;
            set_stagesPoint(getAngle(t, 14), iv_fourteen,  ContextCompat.getDrawable(context, R.drawable.ketosis_grey));


        } catch (Exception e) {

        }
    }

    /**
     * Same again with only the start, 4, 8 and 11 h markers, for goals of 11 to 13 h.
     */
    private void set_elevenPoint(int t) {

        try {
            ImageView iv_four = new ImageView(context);
            startAngle = iv_four;
            set_stagesPoint(360, iv_four,  ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));

            ImageView iv_today = new ImageView(context);
            fourthAngle = iv_today;
            set_stagesPoint(getAngle(t, 4), iv_today,  ContextCompat.getDrawable(context, R.drawable.blood_minus_grey));

            ImageView iv_eight = new ImageView(context);
            eightAngle = iv_eight;
            set_stagesPoint(getAngle(t, 8), iv_eight,  ContextCompat.getDrawable(context, R.drawable.blood_equal_grey));

            ImageView iv_eleven = new ImageView(context);
            elevenAngle = iv_eleven;
            set_stagesPoint(getAngle(t, 11), iv_eleven,  ContextCompat.getDrawable(context, R.drawable.fat_burn_grey));


        } catch (Exception e) {

        }
    }

}
