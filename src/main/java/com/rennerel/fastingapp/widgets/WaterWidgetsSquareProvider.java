/*
 * Square water widget showing today's intake in millilitres and a progress bar toward the target
 * stored in preferences, without a target label. onReceive and onUpdate both call updateWidgetData
 * for each instance. That method binds a refresh tap and an app-launch tap, then pushes the views
 * immediately. For a signed-in Firebase user it also reads the day's Firestore activity document
 * and partially updates the intake text and bar once the read completes.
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

public class WaterWidgetsSquareProvider extends AppWidgetProvider {


    /**
     * Equal to ACTION_APPWIDGET_UPDATE, so the second test in onReceive accepts exactly what the
     * first one does.
     */
    public static String WIDGET_BUTTON = "android.appwidget.action.APPWIDGET_UPDATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches to onUpdate only when the broadcast lists widget ids. The tap
        // broadcast from updateWidgetData lists none, so the loop below handles it by refreshing
        // all instances of this provider.
        super.onReceive(context, intent);

        String action = intent.getAction();

        if ((action != null && action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) ||
                (action != null && action.equals(WIDGET_BUTTON))) {

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Only instances of this square provider are returned, not those of other widget
            // classes.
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

        Intent widgetReceiverIntent = new Intent(context, WaterWidgetsSquareProvider.class);
        widgetReceiverIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        PendingIntent curr = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The offset widget id makes the request code unique per instance, so
            // FLAG_UPDATE_CURRENT keeps one PendingIntent for each widget instead of one shared by
            // all. Builds at S and above must declare mutability, which the immutable flag does.
            curr = PendingIntent.getBroadcast(context, appWidgetId + 1012, widgetReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            curr = PendingIntent.getBroadcast(context, appWidgetId + 1012, widgetReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        PendingIntent pendingIntent = curr;


        Intent launcher;
        // Taps on the drink area open the dashboard when the "isLogin" preference equals "true",
        // and the splash screen for any other value.
        if (customSharedPreference.getkeyvalue("isLogin").equals("true")) {
            launcher = new Intent(context, maindashboard.class);
        } else {
            launcher = new Intent(context, splashscreen.class);
        }
        launcher.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The opened activity receives the tapped widget's id.
        launcher.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        PendingIntent drink_pendingintent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            drink_pendingintent = PendingIntent.getActivity(context, appWidgetId + 8001, launcher, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            drink_pendingintent = PendingIntent.getActivity(context, appWidgetId + 8001, launcher, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        RemoteViews waterIntakeSquareWidget = new RemoteViews(context.getPackageName(), R.layout.water_intake_widget_square);
        waterIntakeSquareWidget.setOnClickPendingIntent(R.id.water_intake_views_square, pendingIntent);
        waterIntakeSquareWidget.setOnClickPendingIntent(R.id.drink_click_square, drink_pendingintent);


        if (FirebaseAuth.getInstance().getUid()!=null){
            // The document id is today's date in the device's default locale and time zone, which
            // changes at local midnight.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getUid()).collection("Activity")
                    .document(date).get()
                    .addOnCompleteListener(task -> {
                        // Parsed from the "unitWaterLiter" preference when the read completes; the
                        // ×1000 below treats it as litres.
                        double finalTargetWaterIntake = Utils.convert_input_string(customSharedPreference.getkeyvalue("unitWaterLiter"));
                        double currentIntake = 0.000000;
                        // This branch runs only for a successful read with a non-null "water"
                        // value. A failed read, a missing document or a missing field leaves
                        // intake at 0 and shows "0ml".
                        if (task.isSuccessful() && task.getResult().exists() && task.getResult().getData() != null && task.getResult().getData().containsKey("water") && task.getResult().getData().get("water") != null) {
                            currentIntake=((Double) task.getResult().getData().get("water"));
                            // Converts litres to rounded millilitres; for example, 0.5 becomes
                            // "500ml".
                            waterIntakeSquareWidget.setTextViewText(R.id.drink_water_square, String.format(Locale.getDefault(), "%.0f", currentIntake * 1000) + "ml");
                        } else {
                            waterIntakeSquareWidget.setTextViewText(R.id.drink_water_square, "0ml");
                        }

                        // The bar value is the intake share of the target, truncated: 0.8 of 2.5
                        // gives 32. With a target of 0 the division yields infinity or NaN, and
                        // the int cast maps these to Integer.MAX_VALUE or 0.
                        waterIntakeSquareWidget.setProgressBar(R.id.progress_bar_square, 100, (int) ((currentIntake / finalTargetWaterIntake) * 100), false);
                        // Applies only the text and progress actions on top of the full update
                        // already sent.
                        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, waterIntakeSquareWidget);
                    })
                    .addOnFailureListener(e -> {
                    });
        }

        // Executes before the asynchronous read returns, so the click targets are live
        // immediately. Without a signed-in user, nothing further updates the views.
        appWidgetManager.updateAppWidget(appWidgetId, waterIntakeSquareWidget);

    }


    /**
     * These overrides just call AppWidgetProvider, whose implementations are empty.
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
