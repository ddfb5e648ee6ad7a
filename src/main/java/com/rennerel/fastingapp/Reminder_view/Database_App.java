/*
 * Shared SQLiteOpenHelper for the app database file, handed out as one instance through
 * getInstance. Its query, check_water_notification, reads the Checks rows for a date. It reports
 * whether a water reminder's daily amount has been reached, combined with a lookup in
 * ReminderDatabase.
 */
package com.rennerel.fastingapp.Reminder_view;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.Database.ReminderDatabase;
import com.rennerel.fastingapp.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Database_App extends SQLiteOpenHelper {
    private static Database_App instance;
    private final Context mContext;
    private final Calendar calendar;
    private final SimpleDateFormat df2;
    private SQLiteDatabase mDatabase;
    App mApp;

    public Database_App(final Context context) {
        super(context, DATABASE_NAME, null, 19);
        mApp=(App) context.getApplicationContext();
        calendar = Calendar.getInstance();
        df2 = new SimpleDateFormat("dd/MM/yyyy");
        mContext = context;
    }

    public static synchronized Database_App getInstance(Context context) {
        /* Use the application context, which will ensure that you
         * don't accidentally leak an Activity's context.
         */
        if (instance == null) {
            instance = new Database_App(context.getApplicationContext());
        }
        return instance;
    }

    public static final String DATABASE_NAME = "iTrackPoints.sqlite";
    public static final String DBLOCATION = "/data/data/com.rennerel.fastingapp/databases/";

    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int i, int i1) {

    }


    @Override
    public void onOpen(SQLiteDatabase db) {
        // Write-ahead logging is turned off on every open, so this connection uses the rollback
        // journal.
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }

    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }
    /**
     * Returns true only when reminder water_id passes ReminderDatabase.check_water_reminder and
     * the day's water entry is at least Utils.water_needed; any exception yields false.
     */
    public boolean check_water_notification(String current_date, int water_id, Context context){
        boolean status=false;
        try {
            String selectQuery = "SELECT  * FROM Checks WHERE Date=?";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(current_date)});
            // This stays "0" when no row matches the date, so a day with no entry compares as zero
            // water.
            String water="0";
            // Column 1 is read from each row in turn, so with several rows for one date the last
            // one wins.
            if (c.moveToFirst()) {
                do {
                    DatamodeL_Checks datamodeL_checks=new DatamodeL_Checks();
                    water=c.getString(1);
                    datamodeL_checks.setWater(c.getString(1));
                    datamodeL_checks.setMilk(c.getString(2));
                    datamodeL_checks.setFruit(c.getString(3));
                    datamodeL_checks.setVitamins(c.getString(4));
                    datamodeL_checks.setOils(c.getString(5));
                    datamodeL_checks.setDate(c.getString(6));

                } while (c.moveToNext());
            }
            c.close();
            closeDatabase();
            // Both sides are compared as numbers: a stored water of "8" against a need of "8"
            // gives 8 >= 8 and true, while "6" gives false.
            if(ReminderDatabase.getInstance(context).check_water_reminder(water_id) && Utils.convert_input_string(water)>=Utils.convert_input_string(Utils.water_needed(context))){
                status=true;
            }
        }catch (Exception e){}
        return status;
    }
}
