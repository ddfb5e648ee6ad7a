/*
 * Static helpers shared by the app's screens, plus two instance methods (VerifyPurchase and
 * getTrophyDialog) that need a Utils object. Premium state lives in the app's preference file
 * through CustomSharedPreference: isPremium revokes a lapsed rating reward, VerifyPurchase asks
 * Play Billing for subscriptions and then one-time items and writes isPremium, and
 * check_subsriptionType copies the server's offer settings. Many dialogs are built by newDialog,
 * apply the chosen language with convertLanguage before inflating, and log analytics tags through
 * Singular. The rating prompts chain check_apiRating, openRateDialog, openStarRating, then
 * openFiveStar or openFeedback; the last two set isAppReviewed, which openRateDialog checks before
 * asking again.
 */
package com.rennerel.fastingapp.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.JsonObject;
import com.rennerel.fastingapp.Activities.knowItItemViewActivity;
import com.rennerel.fastingapp.Activities.maindashboard;
import com.rennerel.fastingapp.Activities.pixsterStoriesActvity;
import com.rennerel.fastingapp.Activities.premiumActivity;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.BuildConfig;
import com.rennerel.fastingapp.DataModels.moodDetails;
import com.rennerel.fastingapp.Fragments.fasts_fragment;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Retrofit.RetrofitClient;
import com.rennerel.fastingapp.know_it_class;
import com.rennerel.fastingapp.stories.data.Story;
import com.singular.sdk.Singular;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helpers shared by the whole app: log tag, date formats, number parsing, the premium check,
 * language, connectivity, keyboard, analytics tags and the small dialogs many screens open.
 */
public final class Utils {

    /**
     * Tag on every Log.d call in this class, so a single log filter shows all of its output.
     */
    public static final String TAG = "FastingApp";

    /**
     * Package ids of the social apps, in the form isApplicationInstalled takes.
     */
    public static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
    public static final String INSTAGRAM_PACKAGE_NAME = "com.instagram.android";
    public static final String WHATSAPP_PACKAGE_NAME = "com.whatsapp";

    /** Full date and time, as the clock stores start_fast_time. */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Time of day, e.g. "08:30 PM". */
    public static final SimpleDateFormat df_1 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    /** Date and time to the second, for stored mood times. */
    public static final SimpleDateFormat df_2 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
    /** Day, e.g. "05 Jan 2024". */
    public static final SimpleDateFormat df_3 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    /** Day and time, e.g. "05 Jan, 08:30 PM". */
    public static final SimpleDateFormat df_4 = new SimpleDateFormat("dd MMM, hh:mm a", Locale.ENGLISH);
    /** The last fast's end, e.g. "05 Jan 2024, 08:30 PM". */
    public static final SimpleDateFormat df_5 = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
    /** Row date in the water, steps and weight lists. */
    public static final SimpleDateFormat df_6 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

    /** How the rating reward stores the day it was granted (rated_date). */
    private static final String RATED_DATE_FORMAT = "MM/dd/yyyy HH:mm:ss";
    /** Day key used by the once-a-day checks. */
    private static final String DAY_FORMAT = "dd/MM/yyyy";

    /**
     * Public because VerifyPurchase and getTrophyDialog are instance methods; everything else here
     * is static.
     */
    public Utils() {
    }

    // ------------------------------------------------------------------ premium

    /**
     * True while a purchase is recorded (P: isPremium "true") or the rating reward is running. The
     * rating reward (Rated "true", rated_date) lasts one month; once it has run out the reward is
     * taken back here: isPremium becomes "false" and Rated "false", which is what the home screen
     * waits for to show the expiry dialog.
     */
    public static boolean isPremium(Context context) {
        // The expiry check runs before isPremium is read, so a lapsed reward is revoked first;
        // while Rated is "true" and the month is over, isPremium is set to "false" even for a
        // buyer, until VerifyPurchase writes "true" again.
        CustomSharedPreference pref = new CustomSharedPreference(context);
        // Only users with Rated "true" reach the date check, so users who never rated skip parsing
        // rated_date entirely.
        if ("true".equals(pref.getkeyvalue("Rated")) && !isRatingRewardActive(pref)) {
            pref.setkeyvalue("isPremium", "false");
            pref.setkeyvalue("Rated", "false");
            return false;
        }
        // Comparing against the literal keeps a missing stored value false instead of throwing.
        return "true".equals(pref.getkeyvalue("isPremium"));
    }

    /** The rating reward was granted less than a month ago, and not later than now. */
    private static boolean isRatingRewardActive(CustomSharedPreference pref) {
        try {
            // The pattern and Locale.US must match how rated_date was written; a date in another
            // order reads as a different day or fails, and a parse failure counts as no reward.
            Date rated = new SimpleDateFormat(RATED_DATE_FORMAT, Locale.US).parse(pref.getkeyvalue("rated_date"));
            if (rated == null) {
                return false;
            }
            Calendar end = Calendar.getInstance();
            end.setTime(rated);
            // Example: rated 03/15/2024 10:00:00 gives an end of 04/15/2024 10:00:00; Calendar
            // clamps short months, so a reward from 01/31 ends on the last day of February.
            end.add(Calendar.MONTH, 1);
            Date now = new Date();
            // A rated_date later than now, as after the device clock is moved back, counts as not
            // active.
            return !rated.after(now) && now.before(end.getTime());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Asks the store for the user's purchases (subscriptions and one-time items). A purchased item
     * marks the user premium; none found means unpaid, unless the rating reward is still running.
     * From a premium screen (fromPremiumScreen) a found purchase also closes that screen.
     */
    public void VerifyPurchase(final Context context, final boolean fromPremiumScreen) {
        final CustomSharedPreference pref = new CustomSharedPreference(context);
        // The purchase-update listener does nothing; ownership is decided only by the two queries
        // below.
        final BillingClient billingClient = BillingClient.newBuilder(context)
                .setListener((billingResult, list) -> {
                })
                .enablePendingPurchases()
                .build();
        // startConnection is asynchronous; all the work happens in the callback once setup has
        // finished.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // When setup fails the stored isPremium is left as it was, so a failed check never
                // takes premium away.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "VerifyPurchase: setup failed " + billingResult.getResponseCode());
                    return;
                }
                // Subscriptions are queried first and one-time items only after that answer
                // arrives, so both results are in hand for a single decision; the connection is
                // ended after the second answer.
                queryPurchases(billingClient, BillingClient.ProductType.SUBS, subs ->
                        queryPurchases(billingClient, BillingClient.ProductType.INAPP, inapp -> {
                            billingClient.endConnection();
                            // Either kind of product is enough to grant premium.
                            if (subs || inapp) {
                                pref.setkeyvalue("isPremium", "true");
                                // The instanceof guard is needed because a non-activity context
                                // has no screen to close.
                                if (fromPremiumScreen && context instanceof Activity) {
                                    ((Activity) context).finish();
                                }
                            } else if (!("true".equals(pref.getkeyvalue("Rated")) && isRatingRewardActive(pref))) {
                                // With no purchase, isPremium is cleared unless the rating reward
                                // is still running; Rated is left untouched so isPremium can
                                // revoke the reward when its month ends.
                                pref.setkeyvalue("isPremium", "false");
                            }
                            Log.d(TAG, "VerifyPurchase: premium " + pref.getkeyvalue("isPremium"));
                        }));
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped service only logs; there is no retry, and the preferences keep their
                // last values.
                Log.d(TAG, "VerifyPurchase: billing disconnected");
            }
        });
    }

    /**
     * Lets queryPurchases report its answer asynchronously so VerifyPurchase can chain the two
     * queries.
     */
    private interface PurchasedCallback {
        void done(boolean purchased);
    }

    private static void queryPurchases(BillingClient client, String type, PurchasedCallback callback) {
        // A non-OK result code or a null list both count as not purchased.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), (result, purchases) -> {
            boolean purchased = false;
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    // Only the PURCHASED state counts, so a pending purchase does not grant
                    // premium yet.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchased = true;
                    }
                }
            }
            // The callback runs whatever the result code, so the chain in VerifyPurchase still
            // reaches its end after a failed query.
            callback.done(purchased);
        });
    }

    /**
     * Reads the server's offer settings into P: subsriptionType and delayTime (read by the premium
     * screens) and expensiveTag (which one-time price the offers show).
     */
    public static void check_subsriptionType(Context context) {
        try {
            // Without a network no request is sent, and the values from the last successful fetch
            // stay in place.
            if (!isConnected(context)) {
                return;
            }
            final CustomSharedPreference pref = new CustomSharedPreference(context);
            // Fasting_android is the same settings request that check_apiRating reads fastRating
            // from.
            RetrofitClient.getInstance().getApi().Fasting_android().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        // Each key is copied only when present, so a reply that lacks a key keeps
                        // the value stored earlier.
                        if (response.body() != null) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.has("subsriptionType")) {
                                pref.setkeyvalue("subsriptionType", jsonObject.getString("subsriptionType"));
                            }
                            if (jsonObject.has("delayTime")) {
                                pref.setkeyvalue("delayTime", jsonObject.getString("delayTime"));
                            }
                            if (jsonObject.has("expensiveTag")) {
                                // Only the string "1" turns the tag on; "0" or any other value
                                // turns it off.
                                pref.setbooleankey("expensiveTag", jsonObject.getString("expensiveTag").equals("1"));
                            }
                        }
                    } catch (Exception e) {
                        // A malformed body or a non-string value is logged and the stored settings
                        // stay as they were.
                        Log.d(TAG, "check_subsriptionType: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d(TAG, "check_subsriptionType onFailure: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            // The outer catch covers failures while building or sending the request.
            Log.d(TAG, "check_subsriptionType: " + e.getMessage());
        }
    }

    /** The server asked for the higher one-time price (stored by check_subsriptionType). */
    public static boolean isExpensiveTagOn(Context context) {
        return new CustomSharedPreference(context).getbooleankey("expensiveTag");
    }

    // ------------------------------------------------------------------ once a day

    /**
     * True the first time it is asked on a calendar day, false for the rest of that day. The
     * upsell screens use it to show an offer at most once a day.
     */
    public static boolean isNewDay(Context context) {
        CustomSharedPreference pref = new CustomSharedPreference(context);
        // The day key uses the device's time zone, so the day rolls over at local midnight: a
        // first call at 23:50 returns true and one at 00:05 the next day returns true again.
        String today = new SimpleDateFormat(DAY_FORMAT, Locale.ENGLISH).format(new Date());
        if (today.equals(pref.getkeyvalue("newDayDate"))) {
            return false;
        }
        // Today is recorded before returning true, so the answer is one-shot: any later caller on
        // the same day gets false, and two screens asking on one day share a single true.
        pref.setkeyvalue("newDayDate", today);
        return true;
    }

    /**
     * True when the check named key has already run today; otherwise records today for it and
     * returns false. The purchase screens verify purchases only on a false answer.
     */
    public static boolean check_pref(Context context, String key) {
        // Each key is stored under "checked_" plus the key, so every check keeps its own day and
        // none overwrites another preference.
        CustomSharedPreference pref = new CustomSharedPreference(context);
        String today = new SimpleDateFormat(DAY_FORMAT, Locale.ENGLISH).format(new Date());
        // The sense is the opposite of isNewDay: true here means the check has already run today.
        if (today.equals(pref.getkeyvalue("checked_" + key))) {
            return true;
        }
        pref.setkeyvalue("checked_" + key, today);
        return false;
    }

    // ------------------------------------------------------------------ preferences

    /** Editor of the app's preferences (the file CustomSharedPreference uses). */
    public static SharedPreferences.Editor sharedPreferences_editer(Context context) {
        // The caller must apply or commit the returned editor; using the application context keeps
        // the file independent of the calling screen.
        return context.getApplicationContext()
                .getSharedPreferences(CustomSharedPreference.PREF_NAME, Context.MODE_PRIVATE).edit();
    }

    private static SharedPreferences sharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(CustomSharedPreference.PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The "stop water reminders once the goal is reached" setting. */
    public static boolean water_complete(Context context) {
        // Reads false when the setting was never written.
        return sharedPreferences(context).getBoolean("water_complete", false);
    }

    /** True while today's water goal is not yet reached (the water screen keeps it up to date). */
    public static boolean water_complete_progress(Context context) {
        // Defaults to true, so until the water screen writes it, the goal counts as not yet
        // reached.
        return sharedPreferences(context).getBoolean("water_complete_progress", true);
    }

    /** Today's water goal in liters, as the water screen stores it. */
    public static String water_needed(Context context) {
        return new CustomSharedPreference(context).getkeyvalue("unitWaterLiter");
    }

    /**
     * The id of the running fast, as stored in P: current_fast_id. A fresh lookup of the
     * signed-in user's fast with IsFastOn true is started and stores its id when it arrives.
     */
    public static String getCurrentFastId(Context context) {
        final CustomSharedPreference pref = new CustomSharedPreference(context);
        try {
            // Without a signed-in user no lookup starts and only the stored id is returned.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // The query is asynchronous: the return below gives the id stored by an earlier
                // lookup, and this lookup's result is seen only by later calls.
                FirebaseFirestore.getInstance().collection("User_Data")
                        .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection("FastTracker").whereEqualTo("IsFastOn", true).get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful() && task.getResult() != null) {
                                    // With several matching fasts the last document read wins; no
                                    // match leaves the stored id unchanged.
                                    for (DocumentSnapshot documentSnapshot : task.getResult()) {
                                        pref.setkeyvalue("current_fast_id", documentSnapshot.getId());
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
            Log.d(TAG, "getCurrentFastId: " + e.getMessage());
        }
        return pref.getkeyvalue("current_fast_id");
    }

    // ------------------------------------------------------------------ text and numbers

    /** A string holding something other than blanks or the word "null". */
    public static boolean check_null_string(String value) {
        // Example: null, "", "  " and " null " give false, while "0" gives true.
        return value != null && !value.trim().isEmpty() && !value.trim().equals("null");
    }

    /**
     * Reads a number typed or stored as text, with either "." or "," as the decimal mark ("2.50",
     * "2,50", "1,234.5"). Anything unreadable counts as 0.
     */
    public static double convert_input_string(String value) {
        // Anything check_null_string rejects, including the text "null", counts as 0.
        if (!check_null_string(value)) {
            return 0;
        }
        String s = value.trim();
        // With both marks present the comma is a thousands separator, so "1,234.5" becomes
        // "1234.5"; a lone comma is the decimal mark, so "2,50" becomes "2.50" and "1,234" reads
        // as 1.234.
        if (s.contains(",") && s.contains(".")) {
            s = s.replace(",", "");
        } else {
            s = s.replace(',', '.');
        }
        try {
            // Text that is still not a number, such as "12abc" or "1.2.3", throws here and gives
            // 0.
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The number with thousands grouping and at most decimals fraction digits. */
    public static String numberFormat(double value, int decimals) {
        // Locale.ENGLISH fixes "," for grouping and "." for decimals whatever language the app is
        // showing.
        NumberFormat format = NumberFormat.getNumberInstance(Locale.ENGLISH);
        format.setMaximumFractionDigits(decimals);
        // Minimum equals maximum, so exactly decimals digits are shown: numberFormat(1234.5, 2)
        // gives "1,234.50" and numberFormat(2.456, 1) gives "2.5".
        format.setMinimumFractionDigits(decimals);
        return format.format(value);
    }

    public static double weightconvert_tolbs(double kg) {
        // Rounded to one decimal: 70 kg times 2.20462 is 154.3234, times 10 is 1543.234,
        // Math.round gives 1543, and dividing by 10.0 gives 154.3.
        return Math.round(kg * 2.20462 * 10) / 10.0;
    }

    /** The emoji at a Unicode code point, e.g. 0x1F642. */
    public static String addEmoji(int codePoint) {
        // Code points above 0xFFFF become a surrogate pair, so 0x1F642 gives a string of length 2;
        // an invalid code point makes toChars throw IllegalArgumentException.
        return new String(Character.toChars(codePoint));
    }

    public static String getDeviceName() {
        // The maker is not repeated when the model already starts with it, ignoring case: maker
        // "Maker" with model "maker 5" gives "maker 5", with model "X5" gives "Maker X5". The
        // feedback mail includes this name.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model != null && manufacturer != null && model.toLowerCase(Locale.ENGLISH).startsWith(manufacturer.toLowerCase(Locale.ENGLISH))) {
            return model;
        }
        return manufacturer + " " + model;
    }

    // ------------------------------------------------------------------ dates

    /** The moment hours after start. */
    public static Date get_EndData(Date start, int hours) {
        // Calendar.add rolls over the day: a start at 20:00 plus 16 hours gives 12:00 on the next
        // day, and negative hours go back.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }

    /**
     * Reads a date stored as String.valueOf(Date) ("Mon Jan 05 20:30:00 GMT+01:00 2024") or as
     * the clock writes it ("EEE MMM dd HH:mm:ss 'GMT'Z yyyy"; the lenient hh reads 24-hour
     * values too). null when unreadable.
     */
    public static Date getDate(String value) {
        if (!check_null_string(value)) {
            return null;
        }
        // The patterns are tried in order and the first that parses wins: zzz reads zone text such
        // as "GMT+01:00", and the second pattern takes a literal GMT followed by a numeric offset.
        String[] patterns = {"EEE MMM dd HH:mm:ss zzz yyyy", "EEE MMM dd hh:mm:ss 'GMT'Z yyyy"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value.trim());
            } catch (ParseException ignored) {
            }
        }
        // Both patterns failing gives null, so callers must check the result before use.
        return null;
    }

    /** The date days after date. */
    public static Date getNextDate(Date date, int days) {
        // Negative days go back; DAY_OF_YEAR rolls into the next year, so December 30 plus 5 days
        // gives January 4.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    /** The start of the day written as "dd/MM/yyyy". */
    public static Date date_changer(String ddMMyyyy) {
        try {
            // Example: "05/01/2024" gives 5 January 2024 at 00:00 local time; text that does not
            // match gives null.
            return new SimpleDateFormat(DAY_FORMAT, Locale.ENGLISH).parse(ddMMyyyy);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date get_LogDate_full(long millis) {
        return new Date(millis);
    }

    /** The day of a log entry as "dd/MM/yyyy". */
    public static String get_LogDate_formatted(long millis) {
        // The device's time zone decides the day, so the same millis can give different days on
        // devices in different zones; the output has the form date_changer reads back to that
        // day's start.
        return new SimpleDateFormat(DAY_FORMAT, Locale.ENGLISH).format(new Date(millis));
    }

    /** Whole minutes from start to end. */
    public static long minuteDifference(Date end, Date start) {
        // Partial minutes are dropped toward zero, so 90 minutes 59 seconds gives 90, and an end
        // before the start gives a negative count.
        return TimeUnit.MILLISECONDS.toMinutes(end.getTime() - start.getTime());
    }

    /** Sorts the moods by time, oldest first, in place, and returns the same list. */
    public static List<moodDetails> dateSorting(List<moodDetails> list) {
        // The caller's list itself is reordered; an entry with a null mood time compares equal to
        // every other entry.
        Collections.sort(list, (a, b) -> {
            if (a.getMoodTime() == null || b.getMoodTime() == null) {
                return 0;
            }
            return a.getMoodTime().compareTo(b.getMoodTime());
        });
        return list;
    }

    // ------------------------------------------------------------------ device

    /** Applies the language chosen in Settings (P: myLanguage: en, fr, de, es; empty = English). */
    public static void convertLanguage(Context context) {
        try {
            if (context == null) {
                return;
            }
            String language = new CustomSharedPreference(context).getkeyvalue("myLanguage");
            // An unset value or the text "null" falls back to English.
            Locale locale = new Locale(check_null_string(language) ? language : "en");
            // Locale.setDefault changes default-locale formatting across the process; the df_
            // formats above are fixed to English and stay as they are.
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            // Strings loaded from these resources afterwards come in the chosen language, which is
            // why the dialogs call this before inflating their layouts.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Exception e) {
            Log.d(TAG, "convertLanguage: " + e.getMessage());
        }
    }

    /** A network connection is up. */
    public static boolean isConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No ConnectivityManager is treated as offline.
            if (manager == null) {
                return false;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            // True for any connected network; whether that network reaches the server is not
            // checked here.
            return info != null && info.isConnected();
        } catch (Exception e) {
            // Any error while asking, such as a missing network-state permission, counts as
            // offline.
            return false;
        }
    }

    public static boolean isApplicationInstalled(String packageName, Context context) {
        try {
            // A NameNotFoundException from the package manager is the not-installed answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Asks for the permissions the clock needs to notify and to save a shared picture. */
    public static void check_permission(Activity activity) {
        try {
            List<String> missing = new ArrayList<>();
            // POST_NOTIFICATIONS is a runtime permission only from API 33; below that
            // notifications need no grant.
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                missing.add(Manifest.permission.POST_NOTIFICATIONS);
            }
            // WRITE_EXTERNAL_STORAGE is requested only below API 29.
            if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (!missing.isEmpty()) {
                // Only the missing permissions are requested, together in one call; the activity
                // receives the answer in onRequestPermissionsResult with request code 101.
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 101);
            }
        } catch (Exception e) {
            Log.d(TAG, "check_permission: " + e.getMessage());
        }
    }

    /** Turns the picked picture upright as its camera tags say. */
    public static Bitmap modifyOrientation(Context context, Bitmap bitmap, Intent data) throws IOException {
        // The orientation comes from the EXIF tags of the picked file, so bitmap must have been
        // decoded from this same Uri; a decoded Bitmap carries no EXIF of its own.
        Uri uri = data.getData();
        int orientation;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // When the resolver gives no stream, the picture is returned unchanged.
            if (in == null) {
                return bitmap;
            }
            // A file without the tag reads as normal orientation, which the default case returns
            // untouched.
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        Matrix matrix = new Matrix();
        // Rotations use postRotate and mirrors preScale; normal, transpose, transverse and unknown
        // values reach the default case and return the bitmap as it is.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.preScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.preScale(1, -1);
                break;
            default:
                return bitmap;
        }
        // A new filtered bitmap is built with the matrix; for 90 and 270 degrees its width and
        // height are swapped, and the input bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // ------------------------------------------------------------------ views

    public static void set_statusBarColor(Activity activity, int colorRes) {
        try {
            // colorRes is a color resource id, resolved with ContextCompat, not a color value.
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        } catch (Exception e) {
            Log.d(TAG, "set_statusBarColor: " + e.getMessage());
        }
    }

    public static void hideKeyBoard(Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            // With no focused view, the decor view's window token still lets the keyboard be
            // hidden.
            if (view == null) {
                view = activity.getWindow().getDecorView();
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            Log.d(TAG, "hideKeyBoard: " + e.getMessage());
        }
    }

    public static void openKeyBoard(EditText editText, Context context) {
        try {
            // Focus comes first so the input method attaches to this field before showSoftInput
            // asks for the keyboard.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            Log.d(TAG, "openKeyBoard: " + e.getMessage());
        }
    }

    public static void BounceIt(View view, Context context) {
        // Each call loads a fresh instance of R.anim.bounce and plays it once on the view.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
    }

    /** Hides the divider lines of a NumberPicker by painting them in color. */
    public static void changeDividerColor(NumberPicker picker, int color) {
        try {
            // From API 29 the public setter is used, which sets only the divider height: a fully
            // transparent color gives height 0, hiding the lines, and any other color gives a
            // 2-pixel divider without applying that color.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setSelectionDividerHeight(color == Color.TRANSPARENT || Color.alpha(color) == 0 ? 0 : 2);
                return;
            }
            // Below API 29 there is no public setter, so reflection replaces the private divider
            // drawable and invalidate redraws it; if the field is absent the catch logs and the
            // divider stays as it was.
            java.lang.reflect.Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(picker, new ColorDrawable(color));
            picker.invalidate();
        } catch (Exception e) {
            Log.d(TAG, "changeDividerColor: " + e.getMessage());
        }
    }

    public static void toast_set(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A small waiting dialog; close it with stopProgressBar. */
    public static Dialog startProgressBar(Context context) {
        Dialog dialog = new Dialog(context);
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A bare ProgressBar is the only content, and the transparent window leaves just the
            // spinner visible.
            dialog.setContentView(new ProgressBar(context));
            transparent(dialog);
            // Not cancelable, so the back button cannot close it and every path that opens it must
            // end in stopProgressBar.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            Log.d(TAG, "startProgressBar: " + e.getMessage());
        }
        // The dialog is returned even when showing it failed, which stopProgressBar tolerates
        // through its isShowing check.
        return dialog;
    }

    public static void stopProgressBar(Dialog dialog) {
        try {
            // A null or already closed dialog is skipped, so calling this twice is harmless.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.d(TAG, "stopProgressBar: " + e.getMessage());
        }
    }

    private static void transparent(Dialog dialog) {
        // Clearing the window background lets the layout's own background shape show without the
        // default dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static Dialog newDialog(Context context, int layout, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView; Android throws when a feature is
        // requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        transparent(dialog);
        // cancelable decides whether the back button and taps outside close the dialog.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    // ------------------------------------------------------------------ analytics

    /** Logs a screen or action event and hands it to Singular. */
    public static void analytics(Context context, String tag) {
        Log.d(TAG, "analytics: " + tag);
        try {
            // The tag is both logged locally and sent as a Singular event; SDK errors are logged,
            // never thrown to the caller.
            Singular.event(tag);
        } catch (Exception e) {
            Log.d(TAG, "analytics: " + e.getMessage());
        }
    }

    /** An event worth tracking as an install/conversion source (sign-up, onboarding done). */
    public static void singular_tag(String tag) {
        Log.d(TAG, "singular_tag: " + tag);
        try {
            // Same path as analytics, for callers that have no Context.
            Singular.event(tag);
        } catch (Exception e) {
            Log.d(TAG, "singular_tag: " + e.getMessage());
        }
    }

    /** A completed purchase as revenue: price is the store's display price ("$4.99"). */
    public static void singular_customRevenue_tag(String event, String price, Purchase purchase, String currencyCode) {
        double amount = 0;
        if (price != null) {
            // Takes the first run of digits with dots or commas: "$4.99" gives "4.99" and 4.99,
            // "4,99 €" gives "4,99", which convert_input_string reads as 4.99. A null price or one
            // without digits sends 0.
            Matcher matcher = Pattern.compile("[0-9][0-9.,]*").matcher(price);
            if (matcher.find()) {
                amount = convert_input_string(matcher.group());
            }
        }
        Log.d(TAG, "singular_customRevenue_tag: " + event + " " + amount + " " + currencyCode
                + (purchase != null ? " order " + purchase.getOrderId() : ""));
        try {
            // Reports the amount in currencyCode together with the store purchase.
            Singular.customRevenue(event, currencyCode, amount, purchase);
        } catch (Exception e) {
            Log.d(TAG, "singular_customRevenue_tag: " + e.getMessage());
        }
    }

    // ------------------------------------------------------------------ dialogs

    /** Tells the user there is no connection. */
    public static void open_noInternetDialog(Context context) {
        try {
            // The language is applied before inflating so the dialog text matches the chosen
            // language.
            convertLanguage(context);
            final Dialog dialog = newDialog(context, R.layout.dialog_nointernet, true);
            dialog.findViewById(R.id.txt_ok).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            Log.d(TAG, "open_noInternetDialog: " + e.getMessage());
        }
    }

    /**
     * Asks for an update when the server's forceUpdate (P, a version code) is newer than this
     * build; the button opens the store page.
     */
    public static void check_latest_update(final Context context) {
        try {
            String forceUpdate = new CustomSharedPreference(context).getkeyvalue("forceUpdate");
            // An unset or unreadable forceUpdate reads as 0 and shows nothing, and the int cast
            // drops any fraction: "42" on a build with code 40 shows the dialog, while 40 or lower
            // does not.
            if ((int) convert_input_string(forceUpdate) <= BuildConfig.VERSION_CODE) {
                return;
            }
            // Not cancelable, so the update button is the only way to close it.
            final Dialog dialog = newDialog(context, R.layout.dialog_update, false);
            dialog.findViewById(R.id.tv_update).setOnClickListener(v -> {
                dialog.dismiss();
                // The dialog is dismissed before the store opens so it is not left attached to the
                // screen.
                openStorePage(context);
            });
            dialog.show();
        } catch (Exception e) {
            Log.d(TAG, "check_latest_update: " + e.getMessage());
        }
    }

    /** The month of premium earned by rating has ended: offer premium. */
    public static void open_expier(final Context context) {
        try {
            convertLanguage(context);
            // The show is tagged rating_trial_expired, and choosing to upgrade adds
            // rating_trial_expired_upgrade.
            analytics(context, "rating_trial_expired");
            final Dialog dialog = newDialog(context, R.layout.complete_free_trial, true);
            dialog.findViewById(R.id.proceed).setOnClickListener(v -> {
                dialog.dismiss();
                analytics(context, "rating_trial_expired_upgrade");
                context.startActivity(new Intent(context, premiumActivity.class));
            });
            dialog.findViewById(R.id.may_be_later_tv).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            Log.d(TAG, "open_expier: " + e.getMessage());
        }
    }

    /**
     * Details of the preset plan the user tapped (type, title, subtitle and text set on app).
     * Start makes it the current plan: P: fast_category, fast_name and fasting_window (the hours
     * before the ":" of the name, e.g. 16 for "16:8"), renames a running fast, and goes home.
     */
    public static void fastsDetailsDialog(final Context context, final App app) {
        try {
            convertLanguage(context);
            final Dialog dialog = newDialog(context, R.layout.layout_fasts_details, true);
            ((TextView) dialog.findViewById(R.id.tv_fasts_title)).setText(app.getFats_title());
            ((TextView) dialog.findViewById(R.id.tv_fasts_subtitle)).setText(app.getFast_subtitle());
            ((TextView) dialog.findViewById(R.id.tv_fast_details)).setText(app.getFats_details());
            dialog.findViewById(R.id.tv_start_fast).setOnClickListener(v -> {
                CustomSharedPreference pref = new CustomSharedPreference(context);
                String fastName = app.getFats_title();
                // Example: a plan named "16:8" gives 16; a name without digits uses the subtitle's
                // first number; neither gives 0, and fasting_window keeps its earlier value.
                int window = fastingHours(fastName, app.getFast_subtitle());
                if (window > 0) {
                    pref.setintkeyvalue("fasting_window", window);
                }
                pref.setkeyvalue("fast_category", app.getFast_type());
                pref.setkeyvalue("fast_name", fastName);
                analytics(context, "fast_selected");
                // Only when start_end_fast_tag is 1 is the stored fast renamed, with the category
                // turned into its FastType code by fastTypeCode.
                if (pref.getintkeyvalue("start_end_fast_tag") == 1) {
                    fasts_fragment.update_FastName(context, fastName, fastTypeCode(app.getFast_type()));
                }
                dialog.dismiss();
                // After the plan is saved the dashboard opens to show it.
                context.startActivity(new Intent(context, maindashboard.class));
            });
            dialog.show();
        } catch (Exception e) {
            Log.d(TAG, "fastsDetailsDialog: " + e.getMessage());
        }
    }

    /** Fasting hours of a plan: the first number of its name ("16:8" gives 16), else of its subtitle. */
    private static int fastingHours(String name, String subtitle) {
        // The name is tried before the subtitle, and only the first run of digits counts, so
        // "20:4" gives 20 and "OMAD 23h" gives 23.
        for (String text : new String[]{name, subtitle}) {
            if (text != null) {
                Matcher matcher = Pattern.compile("\\d+").matcher(text);
                if (matcher.find()) {
                    return Integer.parseInt(matcher.group());
                }
            }
        }
        return 0;
    }

    /** The FastType code the fast history uses for a plan category. */
    private static String fastTypeCode(String category) {
        // Any other category, null included, maps to "5".
        if ("Beginners".equals(category)) {
            return "1";
        } else if ("Experienced".equals(category)) {
            return "2";
        } else if ("Professional".equals(category)) {
            return "3";
        } else if ("Alternate Day".equals(category)) {
            return "4";
        }
        return "5";
    }

    /**
     * A newly earned trophy: its picture, "yeah" to close and "collect" to keep the updated list
     * (list) as the user's trophies for the collection screen.
     */
    public void getTrophyDialog(int trophyId, final Context context, final List<String> list) {
        try {
            convertLanguage(context);
            analytics(context, "trophie_unlock");
            // Not cancelable, so the back button does not close it and one of the two buttons must
            // be used.
            final Dialog dialog = newDialog(context, R.layout.layout_get_trophy, false);
            ImageView trophyImage = dialog.findViewById(R.id.iv_trophy);
            // Trophy 0 uses the welcome picture; any other id looks up a drawable named "t_" plus
            // the id, such as t_7, and getIdentifier returns 0 when there is none, in which case
            // no picture is loaded.
            int drawable = trophyId == 0 ? R.drawable.t_welcome
                    : context.getResources().getIdentifier("t_" + trophyId, "drawable", context.getPackageName());
            if (drawable != 0) {
                // Loading through the application context keeps the image request apart from the
                // dialog's activity.
                Glide.with(context.getApplicationContext()).load(drawable).into(trophyImage);
            }
            dialog.findViewById(R.id.tv_yeah).setOnClickListener(v -> dialog.dismiss());
            // Only "collect" stores the list; "yeah" closes without storing anything.
            dialog.findViewById(R.id.tv_collect_trophy).setOnClickListener(v -> {
                dialog.dismiss();
                // The list is stored only when one was passed and the application is the App
                // class.
                if (list != null && context.getApplicationContext() instanceof App) {
                    ((App) context.getApplicationContext()).setTrophyachivement_list(list);
                }
            });
            dialog.show();
        } catch (Exception e) {
            Log.d(TAG, "getTrophyDialog: " + e.getMessage());
        }
    }

    /**
     * Suggests reading a story or article at a moment named name (first fast, goal reached...).
     * type "stories" offers the first of the stories the caller loaded into App that the user has
     * not opened (shown_storiesid); "article" the first unopened article (shown_articleid) of the
     * group the caller loaded (Started with IF, More on IF or Beginner); none when all were opened.
     * Continue opens it; premium-only items lead to the premium screen for a free user.
     */
    public static void open_triggerDialog(final Context context, final String name, final String type) {
        try {
            // If the application is not App, the cast throws, the catch logs it, and no dialog
            // appears.
            final App app = (App) context.getApplicationContext();
            final List<know_it_class> items;
            final List<String> ids;
            final String title;
            final boolean premiumOnly;
            // A type of "stories" wins whatever the name; name only chooses the article group.
            if ("stories".equals(type)) {
                items = app.getStoriesList();
                ids = app.getStoriesIDs();
                title = "Stories";
                premiumOnly = false;
            } else if ("50Fast".equals(name) || "addWeight".equals(name) || "analyticsSeeMore".equals(name)) {
                items = app.getStartedwithIFList();
                ids = app.getStartedwithIFIds();
                title = "Started with IF";
                premiumOnly = true;
            } else if ("100Fast".equals(name) || "365Fast".equals(name)) {
                items = app.getMoreonIFList();
                ids = app.getMoreonIFIds();
                title = "More on IF";
                premiumOnly = true;
            } else {
                items = app.getBeginnerList();
                ids = app.getBeginnerIds();
                title = "Beginner";
                premiumOnly = false;
            }
            // The caller fills these lists in App beforehand; a null or empty list means there is
            // nothing to suggest.
            if (items == null || items.isEmpty()) {
                return;
            }
            final CustomSharedPreference pref = new CustomSharedPreference(context);
            // Opened ids are kept as one comma-separated preference per kind, and an item counts
            // as opened when String.valueOf of its id equals one of the parts: with "3,7,12"
            // stored and items 3, 5 and 7, item 5 is offered.
            List<String> opened = Arrays.asList(pref.getkeyvalue("stories".equals(type) ? "shown_storiesid" : "shown_articleid").split(","));
            know_it_class unread = null;
            for (know_it_class candidate : items) {
                // The first unopened item in list order is chosen.
                if (!opened.contains(String.valueOf(candidate.getId()))) {
                    unread = candidate;
                    break;
                }
            }
            // When every item was opened, no dialog is shown and no analytics tag is logged.
            if (unread == null) {
                return;
            }
            final know_it_class item = unread;
            convertLanguage(context);
            // The tag is trigger_ plus the name on show, and the same with _open appended when the
            // item is opened.
            analytics(context, "trigger_" + name);
            final Dialog dialog = newDialog(context, R.layout.dialog_triggerpoint, true);
            ((TextView) dialog.findViewById(R.id.txt_label)).setText(byLanguage(pref, item.getTitle(), item.getTitle_f(), item.getTitle_g(), item.getTitle_s()));
            ((TextView) dialog.findViewById(R.id.txt_view)).setText(byLanguage(pref, item.getSubtitle(), item.getSubtitle_f(), item.getSubtitle_g(), item.getSubtitle_s()));
            // The landscape thumbnail is preferred and the big one is the fallback; with neither,
            // the image view keeps its layout default.
            String picture = check_null_string(item.getLandscapThumb()) ? item.getLandscapThumb() : item.getBigThumb();
            if (check_null_string(picture)) {
                Glide.with(context.getApplicationContext()).load(picture).into((ImageView) dialog.findViewById(R.id.iv_trigger));
            }
            // One listener serves both the card and the "all" label, so both behave the same.
            View.OnClickListener open = v -> {
                dialog.dismiss();
                analytics(context, "trigger_" + name + "_open");
                // A free user is sent to the premium screen when either the group or the item is
                // premium; isPremium may also revoke a lapsed rating reward at this point.
                if ((premiumOnly || item.getPremium()) && !isPremium(context)) {
                    context.startActivity(new Intent(context, premiumActivity.class));
                    return;
                }
                // The item, its group title and position 0 are placed in App for the reader
                // screens to pick up.
                app.setKnowItClass(item);
                app.setKnowItTitle(title);
                app.setItemPosition(0);
                if ("stories".equals(type)) {
                    // The URL list for the chosen language; a null list leaves the story list
                    // empty.
                    List<String> urls = byLanguage(pref, item.getStories(), item.getStories_f(), item.getStories_g(), item.getStories_s());
                    List<Story> stories = new ArrayList<>();
                    if (urls != null) {
                        for (String url : urls) {
                            stories.add(new Story(url));
                        }
                    }
                    // Both the raw URLs and the Story objects built from them are handed to App
                    // before the stories screen starts.
                    app.setStoryMapList(urls);
                    app.setStoryMapList_new(stories);
                    context.startActivity(new Intent(context, pixsterStoriesActvity.class));
                } else {
                    context.startActivity(new Intent(context, knowItItemViewActivity.class));
                }
            };
            dialog.findViewById(R.id.rl_continue).setOnClickListener(open);
            dialog.findViewById(R.id.txt_all).setOnClickListener(open);
            dialog.show();
        } catch (Exception e) {
            Log.d(TAG, "open_triggerDialog: " + e.getMessage());
        }
    }

    /** The variant for the chosen language (fr, de, es), or the default one. */
    private static <T> T byLanguage(CustomSharedPreference pref, T en, T fr, T de, T es) {
        // Codes are compared exactly; any other value, including an unset one, keeps the English
        // variant.
        String language = pref.getkeyvalue("myLanguage");
        T chosen = en;
        if ("fr".equals(language)) {
            chosen = fr;
        } else if ("de".equals(language)) {
            chosen = de;
        } else if ("es".equals(language)) {
            chosen = es;
        }
        // A missing translation falls back: language "de" with a null German variant returns the
        // English one.
        return chosen != null ? chosen : en;
    }

    // ------------------------------------------------------------------ rating

    private static void markReviewed(Context context) {
        // isAppReviewed is the flag openRateDialog checks before prompting again.
        new CustomSharedPreference(context).setbooleankey("isAppReviewed", true);
    }

    /** Play's in-app review card; the app counts as reviewed once the card has been shown. */
    public static void inAppRating(final Context context, final Activity activity) {
        try {
            analytics(context, "rating_normal");
            final ReviewManager manager = ReviewManagerFactory.create(context);
            // requestReviewFlow comes first because launchReviewFlow needs its ReviewInfo, and
            // launching also needs an Activity.
            manager.requestReviewFlow().addOnCompleteListener(task -> {
                if (task.isSuccessful() && task.getResult() != null && activity != null) {
                    ReviewInfo info = task.getResult();
                    // The review API gives no sign of whether a review was left, so any completion
                    // of the flow marks the app reviewed; a failed request marks nothing.
                    manager.launchReviewFlow(activity, info).addOnCompleteListener(done -> markReviewed(context));
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "inAppRating: " + e.getMessage());
        }
    }

    static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market scheme opens the store app; when no app handles it,
            // ActivityNotFoundException leads to the store's web page instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Opens the rating dialog layout with title, subtitle and two answers. */
    private static void customRating(final Activity activity, int layout, int yesId, String title, String subTitle,
                                     String yes, String no, final String tag, final boolean inApp) {
        try {
            convertLanguage(activity);
            analytics(activity, tag);
            final Dialog dialog = newDialog(activity, layout, true);
            // setText skips null text, so any part passed as null keeps the layout's own wording.
            setText(dialog, R.id.tvTitle, title);
            setText(dialog, R.id.tvSubTitle, subTitle);
            setText(dialog, R.id.tvNext, yes);
            setText(dialog, R.id.tvNo, no);
            dialog.findViewById(yesId).setOnClickListener(v -> {
                dialog.dismiss();
                analytics(activity, tag + "_yes");
                // The in-app path marks the app reviewed only when the review flow finishes; the
                // store path marks it before leaving the app.
                if (inApp) {
                    inAppRating(activity, activity);
                } else {
                    markReviewed(activity);
                    openStorePage(activity);
                }
            });
            dialog.findViewById(R.id.btnNo).setOnClickListener(v -> {
                dialog.dismiss();
                // Declining only logs tag plus _no; nothing is stored.
                analytics(activity, tag + "_no");
            });
            dialog.show();
        } catch (Exception e) {
            Log.d(TAG, "customRating: " + e.getMessage());
        }
    }

    private static void setText(Dialog dialog, int id, String text) {
        View view = dialog.findViewById(id);
        // Ids missing from a layout, or views that are not TextViews, are skipped.
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
    }

    /** Rating prompt, style 2; mode "inApp" rates in the app, anything else on the store page. */
    public static void openCustomReviewRatingSTwo(Activity activity, String title, String subTitle, String yes, String no, String mode) {
        // Only the exact mode "inApp" uses the in-app review; any other value, null included,
        // opens the store page.
        customRating(activity, R.layout.custom_rate_dialog_style_2, R.id.btnSure, title, subTitle, yes, no,
                "rating_style_2", "inApp".equals(mode));
    }

    public static void openCustomReviewRatingSThree(Activity activity, String title, String subTitle, String yes, String no) {
        // Style 3 always uses the in-app review.
        customRating(activity, R.layout.custom_rate_dialog_style_3, R.id.btnSure, title, subTitle, yes, no, "rating_style_3", true);
    }

    public static void openCustomReviewRatingSEighteen(Activity activity, String title, String subTitle, String yes, String no) {
        // Style 18 always uses the in-app review.
        customRating(activity, R.layout.custom_rate_dialog_style_18, R.id.btnSure, title, subTitle, yes, no, "rating_style_18", true);
    }

    public static void openCustomReviewRatingSTwentyThree(Activity activity, String title, String subTitle, String yes, String no) {
        // Style 23 uses the btnYes id and always opens the store page.
        customRating(activity, R.layout.custom_rate_dialog_style_23, R.id.btnYes, title, subTitle, yes, no, "rating_style_23", false);
    }

    /** "Enjoying the app?": yes asks for stars, no just closes. */
    public static void openCustomReviewRatingSTwentySix(final Activity activity, String title, String yes, String no) {
        try {
            convertLanguage(activity);
            analytics(activity, "rating_style_26");
            final Dialog dialog = newDialog(activity, R.layout.custom_rate_dialog_style_26, true);
            setText(dialog, R.id.tvTitle, title);
            setText(dialog, R.id.yesbutton, yes);
            setText(dialog, R.id.nobutton, no);
            dialog.findViewById(R.id.yesbutton).setOnClickListener(v -> {
                dialog.dismiss();
                // Yes moves on to the star dialog; no closes without marking anything.
                openStarRating(activity);
            });
            dialog.findViewById(R.id.nobutton).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            Log.d(TAG, "openCustomReviewRatingSTwentySix: " + e.getMessage());
        }
    }

    /**
     * The rating prompt after a goal: asks the server whether rating prompts are on, then offers
     * to rate. which: 1 water goal, 2 step goal, 3 weight logged, 4 fast completed. "Not now"
     * postpones all of them until tomorrow (P: isMaybeDate).
     */
    public static void check_apiRating(final Context context, final int which, final Activity activity) {
        try {
            // Offline or without an activity, no request is sent and no prompt appears.
            if (!isConnected(context) || activity == null) {
                return;
            }
            RetrofitClient.getInstance().getApi().Fasting_android().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        if (response.body() != null) {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // The prompt appears only when the server's fastRating is exactly "1".
                            if (jsonObject.has("fastRating") && jsonObject.getString("fastRating").equals("1")) {
                                // This runs in the network callback, some time after the call, so
                                // openRateDialog checks the activity's state itself.
                                openRateDialog(activity, which);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "check_apiRating: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d(TAG, "check_apiRating onFailure: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "check_apiRating: " + e.getMessage());
        }
    }

    private static void openRateDialog(final Activity activity, int which) {
        // The reply can arrive after the screen has closed, and a finishing activity can no longer
        // show a dialog.
        if (activity.isFinishing()) {
            return;
        }
        final CustomSharedPreference pref = new CustomSharedPreference(activity);
        // Once any path has set isAppReviewed, this prompt is no longer shown.
        if (pref.getbooleankey("isAppReviewed")) {
            return;
        }
        // which 1 maps to isWaterFlag, 2 to isStepFlag, 3 to isWeightFlag, and any other value, 4
        // included, to isFastingFlag.
        final String flag = which == 1 ? "isWaterFlag" : which == 2 ? "isStepFlag" : which == 3 ? "isWeightFlag" : "isFastingFlag";
        convertLanguage(activity);
        analytics(activity, "rating_api_" + which);
        final Dialog dialog = newDialog(activity, R.layout.dialog_rate, true);
        setText(dialog, R.id.txt_first_label, activity.getString(R.string.enjoying_fasting_app));
        setText(dialog, R.id.txt_sec_label, activity.getString(R.string.please_rate_us_it_will_help_us_grow));
        dialog.findViewById(R.id.txt_proceed).setOnClickListener(v -> {
            dialog.dismiss();
            // Proceeding sets the flag of the goal that triggered the prompt to "false" before the
            // stars are asked for.
            pref.setkeyvalue(flag, "false");
            openStarRating(activity);
        });
        dialog.findViewById(R.id.txt_notnow).setOnClickListener(v -> {
            dialog.dismiss();
            // Today is stored in dd/MM/yyyy form, matching the day keys used elsewhere in this
            // class.
            pref.setkeyvalue("isMaybeDate", new SimpleDateFormat(DAY_FORMAT, Locale.ENGLISH).format(new Date()));
        });
        dialog.show();
    }

    /** Stars: five lead to the store, fewer to a feedback mail. */
    private static void openStarRating(final Activity activity) {
        try {
            final Dialog dialog = newDialog(activity, R.layout.rating_new, true);
            final RatingBar ratingBar = dialog.findViewById(R.id.rating_bar);
            dialog.findViewById(R.id.proceed).setOnClickListener(v -> {
                dialog.dismiss();
                // Anything below five stars, including 4.5, leads to feedback, as does a layout
                // without the rating bar.
                if (ratingBar != null && ratingBar.getRating() >= 5) {
                    openFiveStar(activity);
                } else {
                    openFeedback(activity);
                }
            });
            dialog.findViewById(R.id.may_be_later_tv).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            Log.d(TAG, "openStarRating: " + e.getMessage());
        }
    }

    private static void openFiveStar(final Activity activity) {
        final Dialog dialog = newDialog(activity, R.layout.rate_five_star, true);
        dialog.findViewById(R.id.proceed).setOnClickListener(v -> {
            dialog.dismiss();
            // The app is marked reviewed before the store opens, so the prompt stops whether or
            // not a rating is left there.
            markReviewed(activity);
            analytics(activity, "rating_five_star");
            openStorePage(activity);
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private static void openFeedback(final Activity activity) {
        final Dialog dialog = newDialog(activity, R.layout.rate_feedback, true);
        dialog.findViewById(R.id.proceed).setOnClickListener(v -> {
            dialog.dismiss();
            // Sending feedback also counts as reviewed, so a low rating stops later prompts as
            // well.
            markReviewed(activity);
            analytics(activity, "rating_feedback");
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@studio.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                // The body starts with two blank lines for the user's message, followed by the app
                // version, the Android release and the device name from getDeviceName.
                intent.putExtra(Intent.EXTRA_TEXT, "\n\napp_version : " + BuildConfig.VERSION_NAME
                        + "\nos_version : Android " + Build.VERSION.RELEASE + "\nmodel : " + getDeviceName());
                intent.setType("text/html");
                // The chooser lets the user pick a mail app; if none can be started, the error is
                // logged and nothing else happens.
                activity.startActivity(Intent.createChooser(intent, "Send mail"));
            } catch (Exception e) {
                Log.d(TAG, "openFeedback: " + e.getMessage());
            }
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
