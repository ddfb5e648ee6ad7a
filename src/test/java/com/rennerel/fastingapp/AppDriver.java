package com.rennerel.fastingapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the app as Android would: starts an activity from an intent, lets its main looper run,
 * follows the activity it starts next, and saves a PNG of each screen under target/screens/.
 */
public final class AppDriver {

    private static int shot = 0;
    private static Application providersOf;
    private static final List<Activity> started = new ArrayList<>();

    private AppDriver() {
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> start(Intent intent) throws ClassNotFoundException {
        signApp();
        createProviders();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller = (ActivityController<Activity>) Robolectric.buildActivity(cls, intent).setup();
        started.add(controller.get());
        idle(Duration.ofMillis(100));
        System.out.println("showing: " + cls.getName());
        save(controller.get());
        return controller;
    }

    /**
     * As the end of the app's process does between two runs: the timers that the screens started
     * (the welcome pager's, the offers' countdowns) stop, so they post nothing into the next test.
     */
    static void endProcess() throws IllegalAccessException {
        for (Activity activity : started) {
            for (Field field : activity.getClass().getDeclaredFields()) {
                if (field.getType() == Timer.class) {
                    field.setAccessible(true);
                    Timer timer = (Timer) field.get(activity);
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }
        }
        started.clear();
    }

    /** An installed app has a signing certificate (the splash screen logs its hash): give it one. */
    public static void signApp() {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.signatures == null) {
            info.signatures = new Signature[] {new Signature("0123456789abcdef")};
        }
    }

    /** As Android does when the app's process starts: creates the content providers that the manifest declares, once. */
    @SuppressWarnings("unchecked")
    public static void createProviders() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        if (app == providersOf) {
            return;
        }
        providersOf = app;
        PackageInfo info;
        try {
            info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }

    /**
     * Taps a view as a finger would: the view is scrolled into sight, must be shown, wider and taller
     * than 0 px and have its centre inside its window; the touch lands there, on whatever is on top.
     */
    public static void tap(View view) {
        View root = view.getRootView();
        settle(root);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle(root);
        Rect seen = new Rect();
        // an id set by code (setId(3)) names no resource
        String name = view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0 || !view.getGlobalVisibleRect(seen)) {
            throw new AssertionError("not on screen: " + name + " " + view.getWidth() + "x" + view.getHeight()
                    + (view.isShown() ? "" : " (hidden)"));
        }
        int x = seen.centerX();
        int y = seen.centerY();
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("outside the window: " + name + " at " + x + "," + y);
        }
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        // a frame passes: the press redraws the window, whose pending frame holds back the click
        idle(Duration.ofMillis(17));
    }

    /** Taps, as {@link #tap} does, the shown text under the root that reads the given text. */
    public static void tapWord(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && ((TextView) view).getText().toString().equals(text)) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("no shown text reads " + text);
    }

    /** Runs what is posted, then frames until the window is laid out (the user sees it settled). */
    private static void settle(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int frame = 0; frame < 10 && root.isLayoutRequested(); frame++) {
            idle(Duration.ofMillis(17));
        }
    }

    /** Runs the main looper for the given time (posted and delayed work included). */
    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The intent that the activity started last, or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Saves what the activity's window shows as target/screens/NN-ClassName.png. */
    public static File save(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 2340;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screensDir", "target/screens"),
                String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
