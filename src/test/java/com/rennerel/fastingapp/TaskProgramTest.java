/*
 * Runs the 30-day task program through the dashboard's task card, taskActivity and Firestore, and
 * checks both the screens and the progress documents under User_Data/<uid>/<collection>/<day>. The
 * task_day counter and the stored task date in CustomSharedPreference decide which day's tasks
 * load. The tests reach a new day by setting that date to yesterday and then either restarting the
 * dashboard or calling clock_fragment.isTaskNewDay directly. Each tap is followed by an idle, so
 * the Firestore write and the started activity exist before they are read.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.addWeightActivity;
import com.rennerel.fastingapp.Activities.knowItItemViewActivity;
import com.rennerel.fastingapp.Activities.premiumActivity;
import com.rennerel.fastingapp.Activities.taskActivity;
import com.rennerel.fastingapp.Fragments.clock_fragment;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * The 30-day task program for a user new to fasting: the clock's task card, the day's tasks in
 * taskActivity, marking them done, their links, and the next day's tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskProgramTest {

    /**
     * Reads one day's progress document for the current user; getUid() needs a signed-in user, and
     * getResult() is called without waiting, which throws unless the read has already finished.
     */
    private static DocumentSnapshot progress(String collection, String day) {
        return FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getUid())
                .collection(collection).document(day).get().getResult();
    }

    /**
     * Yesterday in the dd/MM/yyyy pattern that the stored task date uses (the same pattern
     * getTaskDate is compared against below). Calendar.add rolls over month and year, so the first
     * of a month gives the last day of the month before.
     */
    private static String yesterday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    /**
     * Fails unless the task card is shown, taps it and launches whatever the dashboard started;
     * the class check catches a card that leads elsewhere.
     */
    private static Activity openTasks(Activity dashboard) throws Exception {
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.card_task).getVisibility());
        AppDriver.tap(dashboard.findViewById(R.id.rl_task));
        Activity tasks = AppDriver.start(AppDriver.next(dashboard)).get();
        assertEquals(taskActivity.class, tasks.getClass());
        return tasks;
    }

    private static void tap(Activity tasks, int row) {
        RecyclerView list = tasks.findViewById(R.id.rv_task);
        // Unlike SocialSteps.row, this neither scrolls nor lays the list out, so the row must
        // already have a view holder or this line throws NullPointerException.
        AppDriver.tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_main));
        AppDriver.idle(Duration.ofMillis(200));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newUserFollowsTheTasksOverTwoDays() throws Exception {
        // The program starts at day 1 with four tasks, counted 0/4 on the card and stored as
        // total_task 4 in Task/Day1.
        Activity dashboard = ReturningUser.dashboard("Never");
        CustomSharedPreference pref = new CustomSharedPreference(dashboard);
        assertEquals(1, pref.getintkeyvalue("task_day"));
        assertEquals("0/4", ((TextView) dashboard.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(4L, progress("Task", "Day1").getLong("total_task").longValue());

        // day 1: the article task is done and opens the article; the weight task opens the weight screen
        Activity tasks = openTasks(dashboard);
        RecyclerView list = tasks.findViewById(R.id.rv_task);
        assertEquals(4, list.getAdapter().getItemCount());
        // One tap both starts the article and writes progress, so the document is read only after
        // the idle inside tap().
        tap(tasks, 0);
        assertEquals(knowItItemViewActivity.class.getName(), AppDriver.next(tasks).getComponent().getClassName());
        DocumentSnapshot day1 = progress("Task", "Day1");
        assertEquals(1L, day1.getLong("total_perform_task").longValue());
        assertEquals(Boolean.TRUE, ((List<Map<String, Object>>) day1.get("task")).get(0).get("perform"));
        assertEquals("1/4", ((TextView) tasks.findViewById(R.id.tv_count)).getText().toString());
        // A new taskActivity is started from the dashboard for the next tap; row 3 is the weight
        // task.
        tasks = openTasks(dashboard);
        tap(tasks, 3);
        assertEquals(addWeightActivity.class.getName(), AppDriver.next(tasks).getComponent().getClassName());

        // the next day (the app was last opened yesterday) brings day 2's tasks
        pref.setTaskDate(yesterday());
        // Restarting the dashboard runs its new-day check. The stored date is yesterday and day
        // 1's tasks were shown, so task_day becomes 2 and the card goes back to 0/4.
        dashboard = AppDriver.start(new Intent(dashboard, dashboard.getClass())).get();
        assertEquals(2, pref.getintkeyvalue("task_day"));
        assertEquals("0/4", ((TextView) dashboard.findViewById(R.id.tv_count)).getText().toString());
        tasks = openTasks(dashboard);
        RecyclerView day2 = tasks.findViewById(R.id.rv_task);
        AppDriver.save(tasks);
        assertEquals("Set your daily water goal", ((TextView) day2.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_question)).getText().toString());
        // Day 2's progress document exists as soon as day 2 loads, before any of its tasks is
        // done.
        assertTrue(progress("Task", "Day2").exists());

        // the water-goal task leads back to the water page with the goal setting
        tap(tasks, 1);
        // The water-goal task sets the app-wide pager position to 1 and raises isWaterMove, then
        // finishes taskActivity rather than starting a screen.
        assertEquals(1, ((App) tasks.getApplication()).getPager_position());
        assertTrue(pref.getbooleankey("isWaterMove"));
        assertTrue(tasks.isFinishing());
    }

    /** The task day moves on once per new day, and only after the day's tasks were looked at. */
    @Test
    public void taskDayAdvancesOncePerNewDayAfterTheTasksWereShown() {
        Context context = RuntimeEnvironment.getApplication();
        CustomSharedPreference pref = new CustomSharedPreference(context);
        // The clock_fragment is never attached, so isTaskNewDay must work from the context passed
        // in alone.
        clock_fragment clock = new clock_fragment();

        // On a fresh store the first call sets day 1 and today's date; a second call on the same
        // day changes nothing.
        clock.isTaskNewDay(context);
        assertEquals(1, pref.getintkeyvalue("task_day"));
        clock.isTaskNewDay(context);
        assertEquals(1, pref.getintkeyvalue("task_day"));

        // A stored date of yesterday is not enough on its own: without isShowTask the day stays at
        // 1.
        pref.setTaskDate(yesterday());
        clock.isTaskNewDay(context);
        assertEquals("tasks not shown yesterday", 1, pref.getintkeyvalue("task_day"));

        // With isShowTask set, the day moves to 2 and the flag is cleared, so the next day again
        // needs its tasks shown; the stored date becomes today.
        pref.setbooleankey("isShowTask", true);
        clock.isTaskNewDay(context);
        assertEquals(2, pref.getintkeyvalue("task_day"));
        assertFalse(pref.getbooleankey("isShowTask"));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()), pref.getTaskDate());
    }

    /**
     * Days 16-30 reuse the templates of days 1-15 and keep their progress in Task1: day 19 loads
     * day 4's tasks, whose premium task leads a free user to the premium screen.
     */
    @Test
    public void laterDaysReuseTheTemplates() throws Exception {
        CustomSharedPreference pref = new CustomSharedPreference(RuntimeEnvironment.getApplication());
        // Day 18, yesterday's date and shown tasks make opening the dashboard advance to day 19,
        // which maps to the template of day 19 - 15 = 4.
        pref.setintkeyvalue("task_day", 18);
        pref.setTaskDate(yesterday());
        pref.setbooleankey("isShowTask", true);
        Activity dashboard = ReturningUser.dashboard("Never");
        assertEquals(19, pref.getintkeyvalue("task_day"));
        assertEquals("Day4", ((App) dashboard.getApplication()).getDay().getId());
        // Day 19's progress goes to Task1/Day4, and Task/Day4 stays absent, so it cannot mix with
        // day 4's own progress.
        assertTrue(progress("Task1", "Day4").exists());
        assertFalse(progress("Task", "Day4").exists());
        assertEquals("0/4", ((TextView) dashboard.findViewById(R.id.tv_count)).getText().toString());

        Activity tasks = openTasks(dashboard);
        RecyclerView list = tasks.findViewById(R.id.rv_task);
        assertEquals(4, list.getAdapter().getItemCount());
        AppDriver.save(tasks);
        // Row 2 of this template is a premium task: a free user is sent to premiumActivity, and
        // the task is not counted, so total_perform_task stays 0.
        tap(tasks, 2);
        assertEquals(premiumActivity.class.getName(), AppDriver.next(tasks).getComponent().getClassName());
        assertEquals(0L, progress("Task1", "Day4").getLong("total_perform_task").longValue());
    }
}
