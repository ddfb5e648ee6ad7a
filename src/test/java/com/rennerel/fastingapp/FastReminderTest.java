/*
 * Drives fastReminderActivity for an anonymous Firebase user: it sets 8:30 with the am/pm picker
 * at 1 and Monday, saves, and checks the Reminders document, the list and the alarm Robolectric's
 * AlarmManager shadow recorded. The alarm's PendingIntent is then sent by hand, the posted
 * notification's content intent is sent, and the next started activity must be this screen. Last
 * it drags the row left and taps where the drag began, expecting the list and the Reminders
 * collection to be empty.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.fastReminderActivity;
import com.rennerel.fastingapp.DataModels.reminderDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/**
 * The clock's "Set reminder" opens fastReminderActivity: 8:30 PM on Mondays is saved to
 * User_Data/{uid}/Reminders as the clock's getReminders reads it, listed, and its weekly alarm set;
 * swiped away, it is removed with its alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class FastReminderTest {

    @Test
    public void savedReminderIsStoredListedAndScheduled() throws Exception {
        // Gives FirebaseAuth a uid, which the Reminders path below needs.
        FirebaseAuth.getInstance().signInAnonymously();
        Activity activity = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), fastReminderActivity.class)).get();
        RecyclerView list = activity.findViewById(R.id.rv_regular_reminder);
        // Starts with no rows, so the single document and row checked later come from this save.
        assertEquals(0, list.getAdapter().getItemCount());

        ((NumberPicker) activity.findViewById(R.id.numberPickerHours)).setValue(8);
        ((NumberPicker) activity.findViewById(R.id.numberPickerMinutes)).setValue(30);
        ((NumberPicker) activity.findViewById(R.id.numberPickerAmPm)).setValue(1);
        AppDriver.tap(activity.findViewById(R.id.layout_monday));
        AppDriver.tap(activity.findViewById(R.id.tv_save));
        AppDriver.idle(Duration.ofMillis(100));

        List<DocumentSnapshot> docs = FirebaseFirestore.getInstance().collection("User_Data")
                .document(FirebaseAuth.getInstance().getUid()).collection("Reminders").get().getResult().getDocuments();
        assertEquals(1, docs.size());
        reminderDetails saved = docs.get(0).toObject(reminderDetails.class);
        assertEquals("regular", saved.getReminderType());
        assertTrue(saved.isReminderOn());
        Calendar at = Calendar.getInstance();
        at.setTime(saved.getReminderDate());
        assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
        // Picker hour 8 with the am/pm picker at 1 comes back as 20 on the 24-hour field.
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The stored date lies ahead, not on an earlier Monday.
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());

        assertEquals(1, list.getAdapter().getItemCount());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // it rings as the system would, and its notification, tapped, opens this screen
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The PendingIntent was sent above as the system would on ringing; await then polls until
        // the receiver has posted a notification.
        ClockSteps.await(() -> shadowOf(notifications).size() > 0);
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        assertEquals(fastReminderActivity.class.getName(), AppDriver.next(activity).getComponent().getClassName());
        // getNextScheduledAlarm takes the earliest alarm off the shadow's queue; its trigger time
        // must equal the saved reminder time to the millisecond.
        assertEquals(at.getTimeInMillis(), shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);

        // the row swiped left and its Delete tapped: the reminder and its alarm are gone
        AppDriver.save(activity);
        // The drag starts 20 px in from the list's right edge, at the row's vertical middle.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() - 20;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of a twelfth of the width each, 10 ms apart, carry the finger 10/12 of the way
        // left: on a 1200 px list from x 1180 to 180.
        for (int i = 1; i <= 10; i++) {
            x -= list.getWidth() / 12f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the swipe settle before the second gesture.
        AppDriver.idle(Duration.ofMillis(500));
        AppDriver.save(activity);
        t = SystemClock.uptimeMillis();
        // A tap at the drag's starting point, 50 ms from down to up, lands on the Delete the swipe
        // uncovered.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 20, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, list.getWidth() - 20, y, 0));
        AppDriver.idle(Duration.ofMillis(200));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getUid())
                .collection("Reminders").get().getResult().isEmpty());
        assertEquals(null, shadowOf(alarms).getNextScheduledAlarm());
    }
}
