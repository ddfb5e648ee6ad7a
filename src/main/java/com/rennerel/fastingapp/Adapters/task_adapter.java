/*
 * Shows a day's task checklist in a RecyclerView, one row per map in taskList, and reports
 * completed tasks to the task_click callback. onBindViewHolder fills each row, localises its title
 * and marks it done when the App's TaskData lists that task_id as performed. Some tasks are also
 * auto-completed when a one-shot boolean in CustomSharedPreference is set. A tap on the row (or
 * checking its box) passes through a gate for each task_type: fasting state, premium status, a
 * buddy list or a confirmation dialog. It ends in set_click_function, which styles the row as done
 * and fires onTaskClick.
 */
package com.rennerel.fastingapp.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.Activities.premiumActivity;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.Day;
import com.rennerel.fastingapp.DataModels.TaskData;
import com.rennerel.fastingapp.Interfaces.task_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Click listeners capture the position passed to onBindViewHolder, so they index taskList with the
 * position the row had when it was bound.
 */
public class task_adapter extends RecyclerView.Adapter<task_adapter.MyView> {

    private Context context;
    /**
     * Receives every completion from set_click_function with the day, current TaskData and the
     * task's id, type and content fields.
     */
    private task_click task_click;
    private Day day;
    /**
     * Each map is read by key: task_id, task_type, task_title plus the _fr/_de/_es variants,
     * task_image, content_id and content_path.
     */
    private List<HashMap<String, Object>> taskList;
    /**
     * Shared preference store; bind and click logic read fasting state, language, seen content ids
     * and one-shot completion flags from it.
     */
    private CustomSharedPreference Pref;
    /**
     * Written by the other-task dialog: true when the opened task was already performed, false
     * when it was not or once the user taps the dialog row.
     */
    private boolean isAlready = true;
    private App app;

    public task_adapter(Context context, List<HashMap<String, Object>> taskList, Day day, task_click task_click) {

        this.context = context;
        this.taskList = taskList;
        this.task_click = task_click;
        this.day = day;
        // Pref is only built for a non-null context; every bind and click path dereferences it.
        if (this.context != null) {
            Pref = new CustomSharedPreference(this.context);
        }
        app = (App) context.getApplicationContext();
        Utils.convertLanguage(context);
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_tasklist, parent, false);

        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(final MyView holder, final int position) {

        try {

            // Holders are recycled, so visibility is reset first; a holder hidden for a rate-us
            // row must be shown again when reused for another task.
            holder.rl_main_.setVisibility(View.VISIBLE);

            // When fastCustomRating is "0", rows whose task_type is "rateus" in any letter case
            // are hidden; the other task_type checks below compare case-sensitively.
            if (Pref.getkeyvalue("fastCustomRating").equals("0")) {
                if (taskList.get(position).get("task_type").toString().toLowerCase().equals("rateus")) {
                    holder.rl_main_.setVisibility(View.GONE);
                } else {
                    holder.rl_main_.setVisibility(View.VISIBLE);
                }
            } else {
                holder.rl_main_.setVisibility(View.VISIBLE);
            }


            // These are comma-separated ids. Membership is tested below against the split ids.
            String shown_storiesid = Pref.getkeyvalue("shown_storiesid");
            String shown_articleid = Pref.getkeyvalue("shown_articleid");

            String task_title = String.valueOf(taskList.get(position).get("task_title"));

            try {
                // Picks the title by language: "fr", "de" and "es" read their own key, any other
                // non-English code such as "it" gives an empty title, and null, "" or "en" use
                // task_title. An exception during lookup falls back to task_title.
                if (Pref.getkeyvalue("myLanguage") != null && !Pref.getkeyvalue("myLanguage").equals("") && !Pref.getkeyvalue("myLanguage").equals("en")) {
                    if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                        task_title = String.valueOf(taskList.get(position).get("task_title_fr"));
                    } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                        task_title = String.valueOf(taskList.get(position).get("task_title_de"));
                    } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                        task_title = String.valueOf(taskList.get(position).get("task_title_es"));
                    } else {
                        task_title = "";
                    }
                } else {
                    task_title = String.valueOf(taskList.get(position).get("task_title"));
                }
            } catch (Exception ex) {
                task_title = String.valueOf(taskList.get(position).get("task_title"));
            }

            // The fast row ignores the localised title and shows the start or end string depending
            // on start_end_fast_tag; 0 shows the start-fasting string.
            if (taskList.get(position).get("task_type").equals("fast")) {

                if (Pref.getintkeyvalue("start_end_fast_tag") == 0) {
                    holder.tv_question.setText(context.getString(R.string.str_start_fasting));
                } else {
                    holder.tv_question.setText(context.getString(R.string.str_end_fasting));
                }
            } else {
                holder.tv_question.setText(task_title);
            }

            app.getTaskData();

            String IMAGE_CODE = String.valueOf(taskList.get(position).get("task_image"));
            // task_image is shown as text in a TextView, not loaded as an image.
            holder.tv_icon.setText(IMAGE_CODE);

            TaskData taskData = app.getTaskData();

            // Checking the box acts like tapping the whole row
            holder.chk_task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(Utils.TAG, "onClick: chk_task");
                    if (holder.chk_task.isChecked()) {
                        holder.rl_main.performClick();
                    }
                }
            });

            if (taskData != null) {
                // Linear scan of TaskData entries; a match needs task_id values equal under
                // equals, so both sides must hold the same type (an Integer id never equals a
                // String one).
                for (int m = 0; m < taskData.getTask().size(); m++) {

                    if (taskList.get(position).get("task_id").equals(((HashMap) taskData.getTask().get(m)).get("task_id"))) {

                        // Unboxing cast: an entry without a perform value throws, and the outer
                        // catch aborts the rest of this bind.
                        boolean perform = (Boolean) ((HashMap) taskData.getTask().get(m)).get("perform");

                        holder.chk_task.setChecked(perform);

                        if (perform) {

                            // A performed task gets the selected background, the primary-coloured
                            // icon card and a disabled checkbox so it cannot be toggled again.
                            holder.rl_main.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_color_radius_selected));
                            holder.card_icon.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            holder.chk_task.setEnabled(false);

                        } else {
                            // Not performed: the white styling is reapplied because a recycled
                            // holder may still carry the selected look. The checks below may then
                            // auto-complete the task.
                            holder.rl_main.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_white_radius));
                            holder.card_icon.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));

                            if (taskList.get(position).get("task_type").equals("story")) {
                                // A story or article counts as done once its content_id appears in
                                // the seen-ids list, so the row is completed on the next bind
                                // after viewing.
                                if (Arrays.asList(shown_storiesid.split(",")).contains(String.valueOf(taskList.get(position).get("content_id")))) {
                                    set_active_layout(holder.rl_main, holder.card_icon, holder.chk_task, day, position);
                                }
                            }

                            if (taskList.get(position).get("task_type").equals("article")) {
                                if (Arrays.asList(shown_articleid.split(",")).contains(String.valueOf(taskList.get(position).get("content_id")))) {
                                    set_active_layout(holder.rl_main, holder.card_icon, holder.chk_task, day, position);
                                }
                            }


                            if (taskList.get(position).get("task_type").equals("purchase")) {

                                // A purchase task completes automatically once the user is
                                // premium.
                                if (Utils.isPremium(context)) {
                                    set_active_layout(holder.rl_main, holder.card_icon, holder.chk_task, day, position);
                                }
                            }

                            if (taskList.get(position).get("task_type").equals("fast")) {

                                // One-shot flag: it is cleared before completing, so only the
                                // first bind after another screen sets it triggers completion.
                                // Later binds rely on perform from TaskData.
                                boolean isPerformTask = Pref.getbooleankey("isPerformTask");
                                if (isPerformTask) {

                                    Pref.setbooleankey("isPerformTask", false);
                                    set_active_layout(holder.rl_main, holder.card_icon, holder.chk_task, day, position);

                                }
                            }


                            if (taskList.get(position).get("task_type").equals("mood")) {

                                // Same one-shot pattern as the fast task, with the mood flag.
                                boolean isPerformTask_Mood = Pref.getbooleankey("isPerformTask_Mood");
                                if (isPerformTask_Mood) {

                                    Pref.setbooleankey("isPerformTask_Mood", false);
                                    set_active_layout(holder.rl_main, holder.card_icon, holder.chk_task, day, position);

                                }

                            }

                            if (taskList.get(position).get("task_type").equals("stepgoal")) {
                                // Same one-shot pattern for the step-goal flag (key
                                // isPerformTaskStep_goal).
                                boolean isPerformTask_step_goal = Pref.getbooleankey("isPerformTaskStep_goal");
                                if (isPerformTask_step_goal) {

                                    Pref.setbooleankey("isPerformTaskStep_goal", false);
                                    set_active_layout(holder.rl_main, holder.card_icon, holder.chk_task, day, position);

                                }
                            }
                            if (taskList.get(position).get("task_type").equals("weight_log")) {
                                // Same one-shot pattern for the weight-log flag.
                                boolean isPerformTask_step_goal = Pref.getbooleankey("isPerformTaskweight_log");
                                if (isPerformTask_step_goal) {

                                    Pref.setbooleankey("isPerformTaskweight_log", false);
                                    set_active_layout(holder.rl_main, holder.card_icon, holder.chk_task, day, position);

                                }
                            }

                            if (taskList.get(position).get("task_type").equals("motivation")) {

                                // Same one-shot pattern for the motivation flag.
                                boolean isPerformTask_Mood = Pref.getbooleankey("isPerformTask_motivation");
                                if (isPerformTask_Mood) {

                                    Pref.setbooleankey("isPerformTask_motivation", false);
                                    set_active_layout(holder.rl_main, holder.card_icon, holder.chk_task, day, position);

                                }
                            }

                            if (taskList.get(position).get("task_type").equals("watergoal")) {

                                // Same one-shot pattern for the water-goal flag.
                                boolean isPerformTaskSleep_Mood = Pref.getbooleankey("isPerformTask_watergoal");
                                if (isPerformTaskSleep_Mood) {

                                    Pref.setbooleankey("isPerformTask_watergoal", false);
                                    set_active_layout(holder.rl_main, holder.card_icon, holder.chk_task, day, position);

                                }
                            }
                        }

                    }
                }
            } else {
                Log.d(Utils.TAG, "task_adapter : onBindViewHolder taskData null :");
            }
            // Row tap: the stored perform state is looked up again, the checkbox is made to mirror
            // it, and the tap is dispatched by task_type. TaskData here is the instance captured
            // at bind time.
            holder.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Unchecking first and rechecking only when performed means
                    // chk_task.isChecked() below equals the stored perform value, and it is passed
                    // on as isAlready_perform.
                    holder.chk_task.setChecked(false);
                    boolean perform = false;
                    if (taskData != null && taskData.getTask() != null) {
                        for (int m = 0; m < taskData.getTask().size(); m++) {
                            if (taskList.get(position).get("task_id").equals(((HashMap) taskData.getTask().get(m)).get("task_id"))) {
                                perform = (Boolean) ((HashMap) taskData.getTask().get(m)).get("perform");
                            }
                        }
                    }

                    if (perform) {
                        holder.chk_task.setChecked(true);
                    }

                    // An "other" task opens a confirmation dialog when not yet done; a done one
                    // only gets its checkbox disabled.
                    if (taskList.get(position).get("task_type").equals("other")) {

                        if (!holder.chk_task.isChecked()) {

                            if (perform) {
                                holder.chk_task.setChecked(true);
                            }

                            open_otherDialog(holder.rl_main, holder.card_icon, holder.chk_task, day, position);

                        } else {

                            holder.chk_task.setEnabled(false);
                        }

                    } else if (taskList.get(position).get("task_type").equals("share")) {
                        // Share needs a fast to be running: with start_end_fast_tag 0 an error is
                        // shown, unless the row is already checked, in which case the tap is
                        // silent.
                        if (Pref.getintkeyvalue("start_end_fast_tag") == 0) {
                            if (!holder.chk_task.isChecked()) {
                                dialog_error(context.getString(R.string.str_start_fast_error), context);
                            }
                        } else {
                            set_click_function(holder.rl_main, holder.card_icon, holder.chk_task, day, position, true, true, holder.chk_task.isChecked());
                            holder.chk_task.setChecked(true);
                        }

                    } else if (taskList.get(position).get("task_type").equals("reminder")) {

                        // Reminder is the reverse gate: it only completes when start_end_fast_tag
                        // is exactly 1, otherwise an unchecked row shows the end-fast error.
                        if (Pref.getintkeyvalue("start_end_fast_tag") == 1) {

                            set_click_function(holder.rl_main, holder.card_icon, holder.chk_task, day, position, true, true, holder.chk_task.isChecked());
                            holder.chk_task.setChecked(true);

                        } else {
                            if (!holder.chk_task.isChecked()) {
                                dialog_error(context.getString(R.string.str_end_fast_error), context);
                            }
                        }
                    } else if (taskList.get(position).get("task_type").equals("purchase")) {

                        // Non-premium users are sent to premiumActivity and nothing is marked;
                        // premium users complete the task directly.
                        if (!Utils.isPremium(context)) {
                            context.startActivity(new Intent(context, premiumActivity.class));
                        } else {
                            set_click_function(holder.rl_main, holder.card_icon, holder.chk_task, day, position, true, true, holder.chk_task.isChecked());
                            holder.chk_task.setChecked(true);
                        }

                    } else if (taskList.get(position).get("task_type").equals("motivation")) {


                        // Motivation and buddy tasks need a non-null, non-empty buddy list,
                        // otherwise the buddy error dialog appears.
                        if (app.getBuddiesfast_list() != null) {
                            if (app.getBuddiesfast_list().size() != 0) {
                                // Sets a flag for another screen, then fires the callback with
                                // isFromOther false; unlike the share branch, the checkbox is not
                                // checked here afterwards.
                                Pref.setbooleankey("isTask_motivation", true);
                                set_click_function(holder.rl_main, holder.card_icon, holder.chk_task, day, position, true, false, holder.chk_task.isChecked());
                            } else {
                                dialog_error(context.getString(R.string.str_buddy_error), context);
                            }
                        } else {
                            dialog_error(context.getString(R.string.str_buddy_error), context);
                        }


                    } else if (taskList.get(position).get("task_type").equals("fast")) {

                        // Fast, mood, step goal, water goal and weight log each set their own
                        // isTask… flag before the callback with isFromOther false. Mood
                        // additionally requires start_end_fast_tag not to be 0.
                        Pref.setbooleankey("isTaskFast", true);
                        set_click_function(holder.rl_main, holder.card_icon, holder.chk_task, day, position, true, false, holder.chk_task.isChecked());

                    } else if (taskList.get(position).get("task_type").equals("mood")) {

                        if (Pref.getintkeyvalue("start_end_fast_tag") == 0) {
                            if (!holder.chk_task.isChecked()) {
                                dialog_error(context.getString(R.string.str_start_fast_error), context);
                            }
                        } else {
                            Pref.setbooleankey("isTaskMood", true);
                            set_click_function(holder.rl_main, holder.card_icon, holder.chk_task, day, position, true, false, holder.chk_task.isChecked());
                        }

                    } else if (taskList.get(position).get("task_type").equals("stepgoal")) {

                        Pref.setbooleankey("isTaskStep_goal", true);
                        set_click_function(holder.rl_main, holder.card_icon, holder.chk_task, day, position, true, false, holder.chk_task.isChecked());

                    } else if (taskList.get(position).get("task_type").equals("watergoal")) {

                        Pref.setbooleankey("isTask_watergoal", true);
                        set_click_function(holder.rl_main, holder.card_icon, holder.chk_task, day, position, true, false, holder.chk_task.isChecked());

                    } else if (taskList.get(position).get("task_type").equals("weight_log")) {

                        Pref.setbooleankey("isTaskweight_log", true);
                        set_click_function(holder.rl_main, holder.card_icon, holder.chk_task, day, position, true, false, holder.chk_task.isChecked());

                    } else if (taskList.get(position).get("task_type").equals("story")) {

                        // Story fires the callback with isFromOther false and sets no flag;
                        // completion is picked up at bind time through shown_storiesid.
                        set_click_function(holder.rl_main, holder.card_icon, holder.chk_task, day, position, true, false, holder.chk_task.isChecked());

                    } else if (taskList.get(position).get("task_type").equals("buddy")) {


                        if (app.getBuddiesfast_list() != null) {
                            if (app.getBuddiesfast_list().size() != 0) {
                                set_click_function(holder.rl_main, holder.card_icon, holder.chk_task, day, position, true, true, holder.chk_task.isChecked());
                                holder.chk_task.setChecked(true);
                            } else {
                                dialog_error(context.getString(R.string.str_buddy_error), context);
                            }
                        } else {
                            dialog_error(context.getString(R.string.str_buddy_error), context);
                        }


                    } else {
                        // Any other task_type, articles included, completes immediately with
                        // isFromOther true and the checkbox checked.
                        set_click_function(holder.rl_main, holder.card_icon, holder.chk_task, day, position, true, true, holder.chk_task.isChecked());
                        holder.chk_task.setChecked(true);
                    }

                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "task_adapter : onBindViewHolder Exception  :" + e.getMessage());
        }

    }

    /**
     * Marks a row done during binding and fires the callback with isAlreadySelected false,
     * isFromOther true and isAlready_perform false, unlike user taps, which pass true.
     */
    private void set_active_layout(RelativeLayout rl_main, CardView card_icon, CheckBox chk_task, Day day, int position) {
        rl_main.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_color_radius_selected));
        card_icon.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        chk_task.setChecked(true);
        set_click_function(rl_main, card_icon, chk_task, day, position, false, true, false);
    }

    /**
     * Shared by open_otherDialog and its listeners: reset on each open, set by the stored perform
     * value or a tap on the dialog row, and read by Done to decide whether to complete.
     */
    boolean isTrue = false;

    /**
     * Shows a full-width dialog that mirrors the task row. The user confirms by tapping its row or
     * box, and Done forwards completion to the list row; dismissing another way completes nothing.
     */
    private void open_otherDialog(RelativeLayout rl_main, CardView card_icon, CheckBox chk_task, Day day, int position) {

        String task_title = "";
        try {
            Dialog dialog;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_other);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCanceledOnTouchOutside(true);
            android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(lp);

            CardView card_icon_other = dialog.findViewById(R.id.card_icon_other);
            TextView tv_question_other = dialog.findViewById(R.id.tv_question_other);
            TextView tv_icon_other = dialog.findViewById(R.id.tv_icon_other);
            TextView tv_done = dialog.findViewById(R.id.tv_done);
            CheckBox chk_task_other = dialog.findViewById(R.id.chk_task_other);
            RelativeLayout rl_main_other = dialog.findViewById(R.id.rl_main_other);

            String IMAGE_CODE = String.valueOf(taskList.get(position).get("task_image"));
            tv_icon_other.setText(IMAGE_CODE);

            // Same language choice as in binding, except that an unsupported language keeps the
            // initial empty title.
            try {
                if (Pref.getkeyvalue("myLanguage") != null && !Pref.getkeyvalue("myLanguage").equals("") && !Pref.getkeyvalue("myLanguage").equals("en")) {
                    if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                        task_title = String.valueOf(taskList.get(position).get("task_title_fr"));
                    } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                        task_title = String.valueOf(taskList.get(position).get("task_title_de"));
                    } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                        task_title = String.valueOf(taskList.get(position).get("task_title_es"));
                    }
                } else {
                    task_title = String.valueOf(taskList.get(position).get("task_title"));
                }
            } catch (Exception ex) {
                task_title = String.valueOf(taskList.get(position).get("task_title"));
            }


            tv_question_other.setText(task_title);

            TaskData taskDetails = app.getTaskData();

            // Must be reset because the field outlives each dialog; the adapter only opens this
            // dialog for unchecked rows, so it stays false unless the dialog row is tapped.
            isTrue = false;

            if (taskDetails != null) {

                for (int m = 0; m < taskDetails.getTask().size(); m++) {

                    if (taskList.get(position).get("task_id").equals(((HashMap) taskDetails.getTask().get(m)).get("task_id"))) {

                        boolean perform = (Boolean) ((HashMap) taskDetails.getTask().get(m)).get("perform");

                        chk_task_other.setChecked(perform);

                        if (perform) {

                            rl_main_other.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_color_radius_selected));
                            card_icon_other.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            chk_task_other.setEnabled(false);
                            isTrue = true;
                            isAlready = true;
                        } else {
                            rl_main_other.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_white_radius));
                            card_icon_other.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            isTrue = false;
                            isAlready = false;
                        }

                    }
                }
            } else {
                Log.d(Utils.TAG, "task_adapter : onBindViewHolder taskData null :");
            }

            rl_main_other.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    isTrue = true;
                    rl_main_other.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_color_radius_selected));
                    card_icon_other.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    chk_task_other.setChecked(true);
                    chk_task_other.setEnabled(false);
                    isAlready = false;
                }
            });

            // As in the list row, only checking forwards to the dialog row's click handler.
            chk_task_other.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chk_task_other.isChecked()) {
                        rl_main_other.performClick();
                    }
                }
            });


            tv_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Completes the underlying list row only if the user confirmed; Done
                        // always dismisses, and any exception is swallowed.
                        if (isTrue) {

                            set_click_function(rl_main, card_icon, chk_task, day, position, true, true, chk_task.isChecked());
                            chk_task.setChecked(true);
                        }
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }


                }
            });

            dialog.show();
        } catch (Exception e) {
            Log.d(Utils.TAG, "open_otherDialog : Exception  :" + e.getMessage());
        }


    }

    /**
     * isAlreadySelected, isFromOther and isAlready_perform are forwarded to onTaskClick unchanged;
     * this method only uses them for logging.
     */
    private void set_click_function(RelativeLayout rl_main, CardView card_icon, CheckBox chk_task, Day day, int position, boolean isAlreadySelected, boolean isFromOther, boolean isAlready_perform) {
        try {

            Log.d(Utils.TAG, "set_click_function: isAlreadySelected : " + isAlready_perform);
            Log.d(Utils.TAG, "set_click_function: task_type : " + taskList.get(position).get("task_type"));

            // The done styling is applied before the callback, so if parsing below throws, the row
            // still looks done while the callback is skipped silently.
            rl_main.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rect_color_radius_selected));
            card_icon.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            chk_task.setEnabled(false);

            // task_id must parse as an int. Missing content_path or content_id keys arrive as the
            // string "null" through String.valueOf, and the App's current TaskData is fetched
            // fresh here.
            task_click.onTaskClick(day, app.getTaskData(), Integer.parseInt(String.valueOf(taskList.get(position).get("task_id"))), String.valueOf(taskList.get(position).get("task_type")), String.valueOf(taskList.get(position).get("content_path")), String.valueOf(taskList.get(position).get("content_id")), isAlreadySelected, isFromOther, isAlready_perform);

        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a title-less dialog with a transparent window background that shows the message and
     * closes on OK, a touch outside or back. Failures are swallowed, so no dialog appears.
     */
    private void dialog_error(String error, Context context) {
        try {
            Utils.convertLanguage(context);
            Dialog error_dialog = new Dialog(context);
            error_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            error_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            error_dialog.setContentView(R.layout.dialog_error);
            error_dialog.setCancelable(true);
            error_dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams lp = new
                    WindowManager.LayoutParams();
            // Copying the current attributes first keeps the window's existing layout values while
            // only the animation style changes.
            lp.copyFrom(error_dialog.getWindow().getAttributes());
            lp.windowAnimations = R.style.DialogAnimation;
            error_dialog.getWindow().setAttributes(lp);


            TextView tv_done = error_dialog.findViewById(R.id.tv_ok);
            TextView tv_error = error_dialog.findViewById(R.id.tv_error);

            tv_error.setText(error);

            tv_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    error_dialog.dismiss();
                }
            });
            error_dialog.show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        // Every position refers to taskList, so changes to the list must be followed by notify
        // calls for bound positions to stay valid.
        return taskList.size();
    }

    /**
     * rl_main_ is the outer wrapper hidden for rate-us rows; rl_main is the tappable row restyled
     * when a task is done.
     */
    public class MyView extends RecyclerView.ViewHolder {

        private TextView tv_icon, tv_question;
        private CheckBox chk_task;
        private RelativeLayout rl_main, rl_main_;
        private CardView card_icon;

        public MyView(View view) {
            super(view);

            tv_icon = view.findViewById(R.id.tv_icon);
            tv_question = view.findViewById(R.id.tv_question);
            chk_task = view.findViewById(R.id.chk_task);
            rl_main = view.findViewById(R.id.rl_main);
            card_icon = view.findViewById(R.id.card_icon);
            rl_main_ = view.findViewById(R.id.rl_main_);

        }
    }
}
