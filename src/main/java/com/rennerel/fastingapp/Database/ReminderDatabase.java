/*
 * Keeps the water reminders in one SQLite table, reached through the single shared instance from
 * getInstance. Every read goes through query, which turns each matching row back into a Reminder
 * through its setter chain, in ascending id order. Writes go straight to the table:
 * addNotification stores a whole Reminder by its id and deleteRecord removes one row.
 * getNotificationList splits rows by the ACTIVE clause, and the two water lists split them by the
 * type column.
 */
package com.rennerel.fastingapp.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rennerel.fastingapp.DataModels.Reminder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the water reminders, one row per Reminder keyed by its id. Reminders of type "1" are the
 * default ones the water screen creates, type "2" the ones the user adds. One instance per
 * process; close() only closes the connection, the next call opens it again.
 */
public class ReminderDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "reminders.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_REMINDERS = "reminders";
    private static final String COL_ID = "id";
    private static final String COL_TITLE = "title";
    private static final String COL_TYPE = "type";
    private static final String COL_DATE_AND_TIME = "date_and_time";
    private static final String COL_REPEAT_TYPE = "repeat_type";
    private static final String COL_FOREVER_STATE = "forever_state";
    private static final String COL_INTERVAL = "repeat_interval";
    private static final String COL_NUMBER_TO_SHOW = "number_to_show";
    private static final String COL_NUMBER_SHOWN = "number_shown";

    /**
     * Kept as text, since the type column is TEXT and Reminder carries its type as a String.
     */
    private static final String TYPE_DEFAULT_WATER = "1";
    private static final String TYPE_CUSTOM_WATER = "2";

    /**
     * A reminder is active while it repeats forever or has showings left.
     */
    private static final String ACTIVE = "(" + COL_FOREVER_STATE + " = ? OR " + COL_NUMBER_SHOWN + " < " + COL_NUMBER_TO_SHOW + ")";

    /**
     * Set once by getInstance; its synchronized check stops two threads from each building a
     * helper.
     */
    private static ReminderDatabase instance;

    private ReminderDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized ReminderDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context lets the long-lived instance avoid holding on to whichever
            // activity or service asked first.
            instance = new ReminderDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column is SQLite's rowid, so id lookups and the MAX in
        // getLastNotificationId use the key; the id always comes from the Reminder, since
        // addNotification always puts it.
        db.execSQL("CREATE TABLE " + TABLE_REMINDERS + " ("
                + COL_ID + " INTEGER PRIMARY KEY, "
                + COL_TITLE + " TEXT, "
                + COL_TYPE + " TEXT, "
                + COL_DATE_AND_TIME + " TEXT, "
                + COL_REPEAT_TYPE + " INTEGER, "
                + COL_FOREVER_STATE + " TEXT, "
                + COL_INTERVAL + " INTEGER, "
                + COL_NUMBER_TO_SHOW + " INTEGER, "
                + COL_NUMBER_SHOWN + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts the reminder, or replaces the stored one with the same id.
     */
    public void addNotification(Reminder reminder) {
        ContentValues values = new ContentValues();
        values.put(COL_ID, reminder.getId());
        values.put(COL_TITLE, reminder.getTitle());
        values.put(COL_TYPE, reminder.getType());
        values.put(COL_DATE_AND_TIME, reminder.getDateAndTime());
        values.put(COL_REPEAT_TYPE, reminder.getRepeatType());
        values.put(COL_FOREVER_STATE, reminder.getForeverState());
        values.put(COL_INTERVAL, reminder.getInterval());
        values.put(COL_NUMBER_TO_SHOW, reminder.getNumberToShow());
        values.put(COL_NUMBER_SHOWN, reminder.getNumberShown());
        // REPLACE deletes the old row and inserts the new one, so no column of the stored reminder
        // survives; every field comes from the argument.
        getWritableDatabase().insertWithOnConflict(TABLE_REMINDERS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Returns the stored reminder with this id, or null.
     */
    public Reminder getNotification(int id) {
        // ids are unique, so the list holds at most one row.
        List<Reminder> list = query(COL_ID + " = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean isNotificationPresent(int id) {
        return getNotification(id) != null;
    }

    /**
     * The string id is compared to the INTEGER column, whose affinity turns "5" into 5 before
     * matching; an id with no row deletes nothing.
     */
    public void deleteRecord(String id) {
        getWritableDatabase().delete(TABLE_REMINDERS, COL_ID + " = ?", new String[]{id});
    }

    /**
     * Returns the highest stored id, or 0 when nothing is stored.
     */
    public int getLastNotificationId() {
        // MAX over an empty table still returns one row, holding NULL, so moveToFirst succeeds
        // even then.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT MAX(" + COL_ID + ") FROM " + TABLE_REMINDERS, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * remindersType 1 gives the active reminders (the ones whose alarms must run), any other value
     * the inactive ones.
     */
    public List<Reminder> getNotificationList(int remindersType) {
        if (remindersType == 1) {
            // The only placeholder is forever_state, bound to "true". Example: numberToShow 3,
            // numberShown 3 and foreverState "false" fail both tests, so the row is inactive; with
            // foreverState "true" it stays active.
            return query(ACTIVE, new String[]{"true"});
        }
        // NOT applies to the whole bracketed clause. A row with a null forever_state and no
        // showings left evaluates to NULL under both forms, so it appears in neither list.
        return query("NOT " + ACTIVE, new String[]{"true"});
    }

    public List<Reminder> getdefault_water_NotificationList() {
        return query(COL_TYPE + " = ?", new String[]{TYPE_DEFAULT_WATER});
    }

    public List<Reminder> getcustome_water_NotificationList() {
        return query(COL_TYPE + " = ?", new String[]{TYPE_CUSTOM_WATER});
    }

    /**
     * True when a water reminder (default or custom) is stored under this id.
     */
    public boolean check_water_reminder(int id) {
        Reminder reminder = getNotification(id);
        return reminder != null
                && (TYPE_DEFAULT_WATER.equals(reminder.getType()) || TYPE_CUSTOM_WATER.equals(reminder.getType()));
    }

    /**
     * A null column list reads every column, and rows are ordered by id. The finally closes the
     * cursor even when getColumnIndexOrThrow throws because a column is missing.
     */
    private List<Reminder> query(String selection, String[] selectionArgs) {
        List<Reminder> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_REMINDERS, null, selection, selectionArgs, null, null, COL_ID);
        try {
            while (cursor.moveToNext()) {
                // Column indexes are looked up for each row, so the mapping does not depend on
                // column order.
                list.add(new Reminder()
                        .setId(cursor.getInt(cursor.getColumnIndexOrThrow(COL_ID)))
                        .setTitle(cursor.getString(cursor.getColumnIndexOrThrow(COL_TITLE)))
                        .setType(cursor.getString(cursor.getColumnIndexOrThrow(COL_TYPE)))
                        .setDateAndTime(cursor.getString(cursor.getColumnIndexOrThrow(COL_DATE_AND_TIME)))
                        .setRepeatType(cursor.getInt(cursor.getColumnIndexOrThrow(COL_REPEAT_TYPE)))
                        .setForeverState(cursor.getString(cursor.getColumnIndexOrThrow(COL_FOREVER_STATE)))
                        .setInterval(cursor.getInt(cursor.getColumnIndexOrThrow(COL_INTERVAL)))
                        .setNumberToShow(cursor.getInt(cursor.getColumnIndexOrThrow(COL_NUMBER_TO_SHOW)))
                        .setNumberShown(cursor.getInt(cursor.getColumnIndexOrThrow(COL_NUMBER_SHOWN))));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
