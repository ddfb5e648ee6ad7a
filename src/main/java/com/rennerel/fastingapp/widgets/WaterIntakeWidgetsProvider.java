/*
 * Home-screen water widget that shows today's logged intake in millilitres, the daily target and a
 * progress bar. Both update paths, the system update and a tap on the widget body, end in
 * updateWidgetData. That method wires two click targets into a RemoteViews and pushes it at once.
 * When a Firebase user is signed in, it also reads today's activity document from Firestore and
 * fills in the numbers with a later partial update. The target comes from shared preferences and
 * the intake from Firestore, so the provider itself keeps no state between calls.
 */
package com.rennerel.fastingapp.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.Activities.splashscreen;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WaterIntakeWidgetsProvider extends AppWidgetProvider {

    /**
     * Holds the same string as AppWidgetManager.ACTION_APPWIDGET_UPDATE, so both tests in
     * onReceive match the same broadcasts.
     */
    public static String WIDGET_BUTTON = "android.appwidget.action.APPWIDGET_UPDATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // For an update broadcast that carries widget ids, super.onReceive already routes to
        // onUpdate. The loop below also covers the tap broadcast built in updateWidgetData, which
        // carries no ids, by refreshing every placed instance.
        super.onReceive(context, intent);

        String action = intent.getAction();

        if ((action != null && action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) ||
                (action != null && action.equals(WIDGET_BUTTON))) {

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Looks up instances by this class's own component, so only this widget type is
            // refreshed.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), getClass().getName()));

            for (int appWidgetId : appWidgetIds) {
                updateWidgetData(context, appWidgetManager, appWidgetId);
            }

        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        for (int appWidgetId : appWidgetIds) {
            updateWidgetData(context, appWidgetManager, appWidgetId);
        }

    }

    private void updateWidgetData(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        CustomSharedPreference customSharedPreference = new CustomSharedPreference(context);

        // Tapping the widget body sends this broadcast back to the provider, which refreshes every
        // instance.
        Intent widgetReceiverIntent = new Intent(context, WaterIntakeWidgetsProvider.class);
        widgetReceiverIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        PendingIntent curr = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Adding the widget id to the request code gives each instance its own PendingIntent;
            // with one shared code, FLAG_UPDATE_CURRENT would make all instances share a single
            // one. From API level S onward a mutability flag must be given, hence the immutable
            // variant there.
            curr = PendingIntent.getBroadcast(context, appWidgetId + 1012, widgetReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            curr = PendingIntent.getBroadcast(context, appWidgetId + 1012, widgetReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        PendingIntent pendingIntent = curr;


        Intent launcher;
        // The stored login flag picks the screen the drink button opens: the dashboard when it
        // equals "true", otherwise the splash screen.
        if (customSharedPreference.getkeyvalue("isLogin").equals("true")) {
            launcher = new Intent(context, maindashboard.class);
        } else {
            launcher = new Intent(context, splashscreen.class);
        }
        launcher.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The opened activity receives the id of the tapped widget.
        launcher.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        PendingIntent drink_pendingintent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            drink_pendingintent = PendingIntent.getActivity(context, appWidgetId + 8001, launcher, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            drink_pendingintent = PendingIntent.getActivity(context, appWidgetId + 8001, launcher, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        RemoteViews waterIntakeWidget = new RemoteViews(context.getPackageName(), R.layout.water_intake_widgets);
        waterIntakeWidget.setOnClickPendingIntent(R.id.water_intake_views, pendingIntent);
        waterIntakeWidget.setOnClickPendingIntent(R.id.drink_click, drink_pendingintent);



        if (FirebaseAuth.getInstance().getUid()!=null){
            // Activity documents are keyed by the local calendar date in the device's default time
            // zone, so the shown day changes at local midnight.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getUid()).collection("Activity")
                    .document(date).get()
                    .addOnCompleteListener(task -> {
                        // Read inside the callback, so the target reflects the preference at the
                        // time the Firestore read finishes; the ×1000 below treats it as litres.
                        double finalTargetWaterIntake = Utils.convert_input_string(customSharedPreference.getkeyvalue("unitWaterLiter"));
                        double currentIntake = 0.000000;
                        // The complete listener also runs when the read fails. In that case, or
                        // when the document or its "water" field is missing, intake stays 0 and
                        // the text reads "0ml".
                        if (task.isSuccessful() && task.getResult().exists() && task.getResult().getData() != null && task.getResult().getData().containsKey("water") && task.getResult().getData().get("water") != null) {
                            currentIntake=((Double) task.getResult().getData().get("water"));
                            // Stored litres are shown as whole millilitres; for example, 1.25
                            // becomes "1250ml".
                            waterIntakeWidget.setTextViewText(R.id.drink_water, String.format(Locale.getDefault(), "%.0f", currentIntake * 1000) + "ml");
                        } else {
                            waterIntakeWidget.setTextViewText(R.id.drink_water, "0ml");
                        }

                        // Percent of target, truncated toward zero: 1.25 of 2.0 gives 62.5, which
                        // is drawn as 62. A target of 0 makes the quotient infinite, or NaN when
                        // intake is also 0, and the cast turns these into Integer.MAX_VALUE or 0.
                        waterIntakeWidget.setProgressBar(R.id.progress_bar, 100, (int) ((currentIntake / finalTargetWaterIntake) * 100), false);
                        waterIntakeWidget.setTextViewText(R.id.water_goal, "Target " + String.format(Locale.getDefault(), "%.0f", finalTargetWaterIntake * 1000) + "ml");
                        // The partial update merges only these text and progress changes into what
                        // the full update already pushed.
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, waterIntakeWidget);
                    })
                    .addOnFailureListener(e -> {
                    });
        }

        // Runs before the Firestore callback, so the layout and both click targets appear at once.
        // With no signed-in user, this is the only update and the texts keep their layout
        // defaults.
        appWidgetManager.updateAppWidget(appWidgetId, waterIntakeWidget);

    }


    /**
     * The remaining overrides only defer to AppWidgetProvider, whose versions do nothing.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }
}
