/*
 * Works ReminderDatabase through one instance. It adds three water reminders, reads them back by
 * type and by active state, replaces one under its id and deletes another. Ids, types and the
 * forever-state strings chosen in reminder decide which list each reminder lands in.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.rennerel.fastingapp.DataModels.Reminder;
import com.rennerel.fastingapp.Database.ReminderDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/** The water screens store their reminders in ReminderDatabase and list them by type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderDatabaseTest {

    /** The singleton outlives a test's application: start each test on this one's database. */
    @Before
    public void freshInstance() throws Exception {
        Field instance = ReminderDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // setAccessible lets reflection write the static field whatever its access. The null
        // target is allowed because the field is static.
        instance.set(null, null);
    }

    private static Reminder reminder(int id, String type, boolean on) {
        return new Reminder().setId(id).setTitle("Drink water").setType(type)
                .setDateAndTime("202403051830").setRepeatType(1)
                .setForeverState(Boolean.toString(on)).setInterval(1);
    }

    @Test
    public void addListByTypeAndDelete() {
        ReminderDatabase db = ReminderDatabase.getInstance(RuntimeEnvironment.getApplication());
        // An empty database reports no id 0, and 0 as the last id.
        assertFalse(db.isNotificationPresent(0));
        assertEquals(0, db.getLastNotificationId());

        db.addNotification(reminder(0, "1", true));
        db.addNotification(reminder(1, "1", false));
        // After ids 0 and 1 this adds id 2.
        db.addNotification(reminder(db.getLastNotificationId() + 1, "2", true));
        db.close();

        assertTrue(db.isNotificationPresent(0));
        assertEquals(2, db.getLastNotificationId());
        // Type "1" holds ids 0 and 1; type "2" holds only id 2.
        assertEquals(2, db.getdefault_water_NotificationList().size());
        List<Reminder> custom = db.getcustome_water_NotificationList();
        assertEquals(1, custom.size());
        assertEquals(2, custom.get(0).getId());
        assertEquals("202403051830", custom.get(0).getDateAndTime());
        assertTrue(db.check_water_reminder(2));

        // the boot receiver reschedules the active ones
        assertEquals(2, db.getNotificationList(1).size());

        // adding under the same id replaces: the switch turns a default reminder on
        db.addNotification(db.getNotification(1).setForeverState("true").setNumberShown(3));
        // Still two, not three: id 1 was replaced in place. Because id 1 is now "true",
        // getNotificationList(1) grows from 2 to 3.
        assertEquals(2, db.getdefault_water_NotificationList().size());
        assertEquals(3, db.getNotification(1).getNumberShown());
        assertEquals(3, db.getNotificationList(1).size());

        // deleteRecord takes the id as a String.
        db.deleteRecord("2");
        assertFalse(db.isNotificationPresent(2));
        assertNull(db.getNotification(2));
        assertTrue(db.getcustome_water_NotificationList().isEmpty());
        assertFalse(db.check_water_reminder(2));
    }
}
