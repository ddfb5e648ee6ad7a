/*
 * Drives fasts on the 16:8 plan through the dashboard built by ClockSteps.dashboard() and checks
 * their traces. These are the preference flags and times, the FastTracker documents in Firestore,
 * the one-shot reminder alarms, the countdown service's notification, the TotalFasting counter
 * behind home's people-fasting line, and the trophy list. Each test taps the clock page's
 * start/end button and the dialogs it raises, then reads the stored state back. Idle steps and
 * ClockSteps.await give the app simulated time, plus real pauses for backend answers, between a
 * tap and a read.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.Activities.stagesDescriptionActivity;
import com.rennerel.fastingapp.Fragments.clock_fragment;
import com.rennerel.fastingapp.Utils.AlarmReceiver3;
import com.rennerel.fastingapp.Utils.CountDownService;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Jobs 7 to 10, 19 and 20 on the 16:8 plan left by onboarding: start a fast (home's people-fasting
 * line counts it, and ending it counts it off), watch the clock, correct its start, end it (a short
 * one, one past its window, one deleted), and the trophy it earns.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FastClockTest {

    private static final long HOUR = 3600_000L;
    /**
     * The layout the app uses for start_fast_time and estimated_end_fast_time; the tests use it
     * both to parse stored text and to format expected values, in the default time zone.
     */
    private static final SimpleDateFormat STORED = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** Taps the button in the shown dialog that holds it (a prompt that opened meanwhile waits aside). */
    private static void shownDialogTap(int id) {
        // Dialogs are searched from the newest back, skipping any no longer showing, so a newer
        // dialog without the button does not end the search. The 1 s idle lets the app react
        // before the caller reads state.
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                AppDriver.tap(shown.get(i).findViewById(id));
                AppDriver.idle(Duration.ofSeconds(1));
                return;
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** The home page's people-fasting line, once the app has read the counter. */
    private static TextView fastingPeople(FragmentActivity dashboard, int visibility) throws Exception {
        TextView people = dashboard.findViewById(R.id.tv_fasting_users);
        // For VISIBLE the wait also needs non-empty text, so a visible but still blank line does
        // not end it. await stops after about 5 s, and the assertion then reports a wrong
        // visibility.
        ClockSteps.await(() -> people.getVisibility() == visibility && (visibility != View.VISIBLE || people.getText().length() > 0));
        assertEquals(visibility, people.getVisibility());
        return people;
    }

    @Test
    public void startFastStoresItSchedulesAlarmsAndRunsTheCountdown() throws Exception {
        FragmentActivity dashboard = ClockSteps.dashboard();
        clock_fragment clock = ClockSteps.clock(dashboard);
        Application app = RuntimeEnvironment.getApplication();
        // nobody fasts yet: home shows no people-fasting line
        fastingPeople(dashboard, View.GONE);
        // A plain tap rather than ClockSteps.startFast, so the checks below read the preferences
        // and the document after one simulated second.
        ClockSteps.tap(clock, R.id.tv_start_end_fast);

        CustomSharedPreference pref = ClockSteps.pref();
        // start_end_fast_tag is 1 while a fast runs; the ending, saving and deleting paths in
        // these tests all expect it back at 0.
        assertEquals(1, pref.getintkeyvalue("start_end_fast_tag"));
        Date start = STORED.parse(pref.getkeyvalue("start_fast_time"));
        // The stored start is the tap time, checked within one minute of the wall clock.
        assertTrue(Math.abs(System.currentTimeMillis() - start.getTime()) < 60_000);
        List<DocumentSnapshot> fasts = ClockSteps.fasts();
        assertEquals(1, fasts.size());
        DocumentSnapshot fast = fasts.get(0);
        assertEquals(true, fast.getBoolean("IsFastOn"));
        assertEquals("16:8", fast.getString("FastName"));
        assertEquals("2", fast.getString("FastType"));
        // the expected end is kept to the second
        assertEquals(16 * HOUR / 1000, fast.getDate("ExpectedEndTime").getTime() / 1000 - fast.getDate("StartTime").getTime() / 1000);

        // the in-fast reminders at 4, 8, 12 and 16 hours
        Set<String> codes = new HashSet<>();
        // Only one-shot alarms aimed at AlarmReceiver3 are collected, keyed by their requestCode
        // extra. containsAll lets further codes exist besides 1 to 4.
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent().getClassName().equals(AlarmReceiver3.class.getName())
                    && alarm.interval == 0) {
                codes.add(intent.getStringExtra("requestCode"));
            }
        }
        assertTrue(codes.containsAll(java.util.Arrays.asList("1", "2", "3", "4")));

        // the countdown service was started; it shows the elapsed time while the clock's flag is 1
        Intent service = shadowOf(app).getNextStartedService();
        // Started-service intents are taken in order, skipping those without a component, and the
        // first one with a component must be the countdown service.
        while (service.getComponent() == null) {
            service = shadowOf(app).getNextStartedService(); // a library's own, such as Play services'
        }
        assertEquals(CountDownService.class.getName(), service.getComponent().getClassName());
        // The service is built from the app's own intent, so it sees the same extras. It is only
        // created, and the 2 s idle lets it post notification 0 and leave a task on the main
        // looper.
        ServiceController<CountDownService> countdown = Robolectric.buildService(CountDownService.class, service).create();
        AppDriver.idle(Duration.ofSeconds(2));
        // a layout waiting for the next frame can head the queue: let the frame come
        ClockSteps.await(() -> shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(0));
        assertTrue(shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        countdown.destroy();

        // the fast is counted: the app opened again shows it on home; ended, it is counted off
        assertEquals(1, fastingCount());
        // A fresh dashboard is started so home reads the counter anew; the first instance showed
        // the line as GONE.
        dashboard = (FragmentActivity) AppDriver.start(new Intent(app, maindashboard.class)).get();
        assertEquals("1 " + app.getString(R.string.str_people_are_fasting), fastingPeople(dashboard, View.VISIBLE).getText().toString());
        ClockSteps.tap(ClockSteps.clock(dashboard), R.id.tv_start_end_fast);
        // Ending passes two dialogs, the yes confirmation and then save, each found by the dialog
        // that actually holds the button.
        shownDialogTap(R.id.tv_yes);
        shownDialogTap(R.id.txt_save);
        assertEquals(0, ClockSteps.pref().getintkeyvalue("start_end_fast_tag"));
        // The decrement reaches Firestore asynchronously, so the test waits for 0 before reopening
        // home.
        ClockSteps.await(() -> fastingCount() == 0);
        dashboard = (FragmentActivity) AppDriver.start(new Intent(app, maindashboard.class)).get();
        fastingPeople(dashboard, View.GONE);
    }

    @Test
    public void clockFollowsTheCorrectedStartAndRefusesTheFuture() throws Exception {
        FragmentActivity dashboard = ClockSteps.dashboard();
        clock_fragment clock = ClockSteps.clock(dashboard);
        // startFast waits for current_fast_id, so the fast's document exists before its start is
        // moved.
        ClockSteps.startFast(clock);
        CustomSharedPreference pref = ClockSteps.pref();

        // moved back 9.5 hours: elapsed time, estimated end and the stages follow
        Date start = new Date(System.currentTimeMillis() - 9 * HOUR - 30 * 60_000L);
        ClockSteps.pickStart(clock, start);
        Date stored = STORED.parse(pref.getkeyvalue("start_fast_time"));
        // Compared in whole minutes, because the picker works to the minute while the stored text
        // keeps seconds.
        assertEquals(start.getTime() / 60_000, stored.getTime() / 60_000);
        assertTrue(ClockSteps.text(clock, R.id.tv_timer).startsWith("09:3"));
        // The estimated end is the stored start plus the plan's 16 hours. The end-time label is
        // checked only by its 12-hour clock suffix, whatever date text precedes it.
        assertEquals(STORED.format(new Date(stored.getTime() + 16 * HOUR)), pref.getkeyvalue("estimated_end_fast_time"));
        assertTrue(ClockSteps.text(clock, R.id.tv_end_time).endsWith(
                new SimpleDateFormat("hh:mm:ss a").format(new Date(stored.getTime() + 16 * HOUR))));
        DocumentSnapshot fast = ClockSteps.fasts().get(0);
        // The Firestore document follows the correction: its start equals the stored one, and its
        // expected end lies exactly 16 h later.
        assertEquals(stored, fast.getDate("StartTime"));
        assertEquals(16 * HOUR, fast.getDate("ExpectedEndTime").getTime() - stored.getTime());

        // the 16 h plan has marks at 0, 4, 8, 11 and 14 h: after 9.5 h the first three are reached
        RelativeLayout wheel = clock.getView().findViewById(R.id.layout_screenshot);
        // Marks are looked up by the ids 1 to 5 the wheel gives them and compared by the resource
        // their drawable came from. Reached marks use the _s pictures and the rest the grey ones,
        // and no view has id 6.
        int[] expected = {R.drawable.blood_plus_s, R.drawable.blood_minus_s, R.drawable.blood_equal_s,
                R.drawable.fat_burn_grey, R.drawable.ketosis_grey};
        for (int id = 1; id <= 5; id++) {
            ImageView mark = wheel.findViewById(id);
            assertEquals("stage " + id, expected[id - 1], shadowOf(mark.getDrawable()).getCreatedFromResId());
        }
        assertNull(wheel.findViewById(6));

        // a start in the future is refused and changes nothing
        ClockSteps.pickStart(clock, new Date(System.currentTimeMillis() + 2 * HOUR));
        assertEquals(dashboard.getString(R.string.str_not_accept), ShadowToast.getTextOfLatestToast());
        assertEquals(stored, STORED.parse(pref.getkeyvalue("start_fast_time")));

        // a stage mark opens its page
        AppDriver.tap(wheel.findViewById(3));
        Intent page = AppDriver.next(dashboard);
        assertEquals(stagesDescriptionActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(3, page.getIntExtra("flag", 0));
    }

    @Test
    public void endsAShortFastAndOnePastItsWindowAndDeletesAThird() throws Exception {
        FragmentActivity dashboard = ClockSteps.dashboard();
        clock_fragment clock = ClockSteps.clock(dashboard);
        CustomSharedPreference pref = ClockSteps.pref();

        // 1: two hours, ended early and saved as not completed
        ClockSteps.startFast(clock);
        // Moved 2 h back, so the fast is far short of the 16 h plan when it is ended.
        ClockSteps.pickStart(clock, new Date(System.currentTimeMillis() - 2 * HOUR));
        ClockSteps.tap(clock, R.id.tv_start_end_fast);
        ClockSteps.dialogTap(R.id.tv_yes);
        assertEquals(dashboard.getString(R.string.str_save_fast_question),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_fast)).getText().toString());
        // The help word in the save dialog opens an explanation; its okay button closes that, and
        // shownDialogTap then finds save in the dialog still showing.
        AppDriver.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), dashboard.getString(R.string.str_help));
        ClockSteps.second();
        assertEquals(dashboard.getString(R.string.str_help_save_delete),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_edit_one)).getText().toString());
        ClockSteps.dialogTap(R.id.card_help_okay);
        shownDialogTap(R.id.txt_save);
        // get(0) is the only fast so far; it is saved off and not completed, with its end at the
        // tap.
        DocumentSnapshot first = ClockSteps.fasts().get(0);
        assertEquals(false, first.getBoolean("IsFastOn"));
        assertEquals(false, first.getBoolean("isCompleted"));
        assertTrue(Math.abs(first.getDate("EndTime").getTime() - System.currentTimeMillis()) < 60_000);
        assertEquals(0, pref.getintkeyvalue("start_end_fast_tag"));
        assertEquals(dashboard.getString(R.string.str_start_your_fast), ClockSteps.text(clock, R.id.tv_start_end_fast));

        // 2: its start moved into the first fast is asked about (cancel keeps it), then 17 h back
        ClockSteps.startFast(clock);
        // The start text is kept so the cancelled move can be shown to change nothing.
        String started = pref.getkeyvalue("start_fast_time");
        // One hour back lands inside the first fast, which ran from about 2 h ago until just now,
        // so the overlap dialog appears.
        ClockSteps.pickStart(clock, new Date(System.currentTimeMillis() - HOUR));
        assertEquals(dashboard.getString(R.string.str_overlap_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_label)).getText().toString());
        ClockSteps.dialogTap(R.id.txt_cancel);
        assertEquals(started, pref.getkeyvalue("start_fast_time"));
        // 17 h back covers the first fast too, so ok accepts the overlap. Being past the 16 h
        // plan, the ending then shows the reached-goal message.
        ClockSteps.pickStart(clock, new Date(System.currentTimeMillis() - 17 * HOUR));
        ClockSteps.dialogTap(R.id.txt_ok);
        ClockSteps.tap(clock, R.id.tv_start_end_fast);
        assertEquals(dashboard.getString(R.string.str_reachgoal_messsage),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_two)).getText().toString());
        ClockSteps.dialogTap(R.id.tv_yes);
        ClockSteps.dialogTap(R.id.txt_save);
        // The extra second lets the save finish before counting: two fasts, both off, and only the
        // 17 h one completed.
        AppDriver.idle(Duration.ofSeconds(1));
        assertEquals(2, ClockSteps.fasts().size());
        int completed = 0;
        for (DocumentSnapshot fast : ClockSteps.fasts()) {
            assertEquals(false, fast.getBoolean("IsFastOn"));
            completed += fast.getBoolean("isCompleted") ? 1 : 0;
        }
        assertEquals(1, completed);
        // the first completed fast earns trophy 0 (a chain of reads and writes after the save)
        ClockSteps.await(() -> trophies().contains("0"));
        assertTrue(trophies().contains("0"));

        // 3: started and deleted
        ClockSteps.tap(clock, R.id.tv_start_end_fast);
        assertEquals(3, ClockSteps.fasts().size());
        ClockSteps.tap(clock, R.id.tv_start_end_fast);
        ClockSteps.dialogTap(R.id.tv_yes);
        // Deleting instead of saving removes that document, leaving the two earlier fasts, and
        // resets the running flag.
        ClockSteps.dialogTap(R.id.txt_delete);
        assertEquals(2, ClockSteps.fasts().size());
        assertEquals(0, pref.getintkeyvalue("start_end_fast_tag"));
    }

    /**
     * Reads the shared TotalFasting/TotalOnGoingFast document, whose fast field counts the fasts
     * in progress.
     */
    private static long fastingCount() {
        return FirebaseFirestore.getInstance().collection("TotalFasting").document("TotalOnGoingFast")
                .get().getResult().getLong("fast");
    }

    /**
     * Returns the user's trophy numbers from the Trophynumber field, or an empty list while the
     * field is absent, so await can poll before the first trophy exists.
     */
    private static List<?> trophies() {
        Object list = FirebaseFirestore.getInstance().collection("User_Data")
                .document(FirebaseAuth.getInstance().getUid()).collection("Trophyachivement")
                .document("Trophyachivement").get().getResult().get("Trophynumber");
        return list == null ? java.util.Collections.emptyList() : (List<?>) list;
    }
}
