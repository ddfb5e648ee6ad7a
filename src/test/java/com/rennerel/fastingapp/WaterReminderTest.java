package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.Adapters.SwipeHelper;
import com.rennerel.fastingapp.DataModels.Reminder;
import com.rennerel.fastingapp.Database.ReminderDatabase;
import com.rennerel.fastingapp.Reminder_view.BootReceiver;
import com.rennerel.fastingapp.Reminder_view.Reminder_water;
import com.rennerel.fastingapp.Reminder_view.WaterAlarmReceiver;
import com.rennerel.fastingapp.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * The first visit of the water page stores and schedules the 15 default reminders; the
 * reminder screen toggles them, adds a custom one with the time picker and deletes it with a
 * swipe; the alarm posts a notification, and BootReceiver schedules the reminders again.
 * Rule: with "until the daily goal" on, no reminder once the goal is met.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterReminderTest {

    /** The singleton outlives a test's application: start each test on this one's database. */
    @Before
    public void freshDatabase() {
        ReflectionHelpers.setStaticField(ReminderDatabase.class, "instance", null);
    }

    private static int notifications(Context context) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size();
    }

    /** Fires the reminder's alarm on a cleared notification shade. */
    private static void alarm(Context context, int id) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        new WaterAlarmReceiver().onReceive(context, new Intent(context, WaterAlarmReceiver.class).putExtra("NOTIFICATION_ID", id));
    }

    private static int waterAlarms(AlarmManager alarms) {
        int n = 0;
        for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(alarms).getScheduledAlarms()) {
            if (WaterAlarmReceiver.class.getName().equals(shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void defaultsToggleAddSwipeDeleteNotifyAndReboot() throws Exception {
        Activity main = HomePages.open(R.id.tv_water).get();
        ReminderDatabase db = ReminderDatabase.getInstance(main);
        List<Reminder> defaults = db.getdefault_water_NotificationList();
        assertEquals(15, defaults.size());
        assertEquals(10, db.getNotificationList(1).size()); // 09:00 to 22:30 are on
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        assertEquals(15, waterAlarms(alarms));

        AppDriver.tap(main.findViewById(R.id.txt_water_reminder));
        Reminder_water screen = (Reminder_water) AppDriver.start(AppDriver.next(main)).get();
        RecyclerView defaultRows = screen.findViewById(R.id.default_reminder_rv);
        assertEquals(15, defaultRows.getAdapter().getItemCount());
        // the 01:30 reminder is off; switch it on
        CompoundButton first = defaultRows.getChildAt(0).findViewById(R.id.switch_button);
        assertFalse(first.isChecked());
        AppDriver.tap(first);
        assertEquals("true", db.getNotification(0).getForeverState());

        // a custom reminder at 07:15
        AppDriver.tap(screen.findViewById(R.id.txt_add));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 15);
        AppDriver.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.idle(Duration.ofMillis(100));
        List<Reminder> custom = db.getcustome_water_NotificationList();
        assertEquals(1, custom.size());
        int customId = custom.get(0).getId();
        assertEquals(15, customId);
        assertTrue(custom.get(0).getDateAndTime().endsWith("0715"));
        AppDriver.save(screen);

        // the alarm of the custom reminder posts one notification
        alarm(main, customId);
        assertEquals(1, notifications(main));

        // after a reboot, every reminder that is on is scheduled again
        for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(alarms).getScheduledAlarms()) {
            alarms.cancel(scheduled.operation);
        }
        new BootReceiver().onReceive(main, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(12, waterAlarms(alarms));

        // swipe the custom row left and tap its delete button
        RecyclerView customRows = screen.findViewById(R.id.custome_reminder_rv);
        AppDriver.idle(Duration.ofMillis(100));
        RecyclerView.ViewHolder row = customRows.findViewHolderForAdapterPosition(0);
        SwipeHelper swipe = screen.setSwipe_delete();
        Canvas canvas = new Canvas(Bitmap.createBitmap(customRows.getWidth(), customRows.getHeight(), Bitmap.Config.ARGB_8888));
        swipe.onChildDraw(canvas, customRows, row, -customRows.getWidth(), 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        swipe.onSwiped(row, ItemTouchHelper.LEFT);
        swipe.onChildDraw(canvas, customRows, row, -customRows.getWidth(), 0, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        View item = row.itemView;
        float x = item.getRight() - 5;
        float y = (item.getTop() + item.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        customRows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        customRows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertNull(db.getNotification(customId));
        assertEquals(0, customRows.getAdapter().getItemCount());
    }

    @Test
    public void noReminderOnceTheGoalIsMetWhenAsked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ReminderDatabase db = ReminderDatabase.getInstance(context);
        db.addNotification(new Reminder().setId(3).setTitle("Drink water").setType("2")
                .setDateAndTime("202403051830").setRepeatType(1).setForeverState("true").setInterval(1));

        // the switch is off: reminded even with the goal met
        Utils.sharedPreferences_editer(context).putBoolean("water_complete_progress", false).apply();
        alarm(context, 3);
        assertEquals(1, notifications(context));
        // the next alarm it set rings as a water reminder again
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().operation.send();
        ClockSteps.await(() -> notifications(context) > 0);
        assertEquals(1, notifications(context));

        // switch on (as Reminder_water stores it) and the goal met: none
        Utils.sharedPreferences_editer(context).putBoolean("water_complete", true).apply();
        alarm(context, 3);
        assertEquals(0, notifications(context));

        // switch on, goal not met yet: reminded
        Utils.sharedPreferences_editer(context).putBoolean("water_complete_progress", true).apply();
        alarm(context, 3);
        assertEquals(1, notifications(context));
    }
}
