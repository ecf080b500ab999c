/*
 * Runs the app from its launcher activity and provides the helpers that other tests share. serve
 * points "common_url" at a new server; launch resolves the LAUNCHER activity, and follow builds
 * each activity in turn, calling next to idle the main looper, accept the agreement dialog and
 * pick up the next activity that this package starts. await and pause poll a condition while
 * advancing both real time and the looper clock, because network answers arrive on other threads.
 * texts and screenshot then read the screen in front.
 */
package com.fensazo.wxsds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.fensazo.wxsds.activity.SplashActiviy;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The start command (README): starts the manifest's LAUNCHER activity under Robolectric, lets the
 * main looper run, follows the activities it starts, then prints the screen in front (its class and
 * its texts) and writes a PNG of it to target/screen.png. The stand-in server (stubs/server) runs
 * in-process, and the "common_url" setting points the app's network calls at it.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = serve();
        System.out.println("Stand-in server: " + server.url());
        Activity front = launch();
        System.out.println("Activity: " + front.getClass().getName());
        for (String text : texts(front.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = screenshot(front, "screen.png");
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /** Starts the stand-in server and points the app's "common_url" setting at it. */
    public static StandInServer serve() throws Exception {
        StandInServer server = new StandInServer();
        SpUtils.getInstance().putString("common_url", server.url());
        return server;
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        // The deadline is measured in wall time, not looper time, because network work on other
        // threads runs in real time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            pause();
        }
    }

    /** Lets 10 ms pass, in real time for other threads and on the main looper's clock. */
    private static void pause() {
        try {
            // The real sleep gives background threads time to run; idleFor then moves the paused
            // looper clock so that delayed posts become due.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked so that callers need no throws clause.
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Starts the launcher activity and each activity started after it; answers the one in front. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first matching activity is taken; if none resolves, get(0) throws.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        // An explicit class name is set so that follow can load the activity class from the
        // component.
        main.setClassName(app, launcher.activityInfo.name);
        return follow(main);
    }

    /** Follows the activity that the app starts next (within two seconds), or answers null. */
    public static Activity followNext() {
        Intent intent = next(2000);
        return intent == null ? null : follow(intent);
    }

    /** Starts the activity of the intent, runs the looper, and follows what it starts in turn. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        Activity front = null;
        // Follows at most ten activities, which bounds a chain of screens that keep starting one
        // another.
        for (int i = 0; intent != null && i < 10; i++) {
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                front = Robolectric.buildActivity(cls, intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // The splash screen is given ten seconds to start its successor; every other screen
            // gets 500 ms.
            intent = next(front instanceof SplashActiviy ? 10000 : 500);
        }
        // This is the last activity built; it is null only when the first intent was null.
        return front;
    }

    /**
     * The next activity started within the time, running the main looper meanwhile; the launcher's
     * agreement dialog is agreed to as a user would.
     */
    private static Intent next(long millis) {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + millis;
        do {
            // Posted tasks run first, so that dialogs and started activities are in place before
            // they are inspected.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The agreement dialog is recognised by its sa_agree view, and it is clicked on any
            // pass where it is showing.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.sa_agree) != null) {
                System.out.println("Agreement: agreed");
                dialog.findViewById(R.id.sa_agree).performClick();
            }
            Intent intent;
            // The queue is drained; intents without a component or for other packages are dropped
            // and never returned later.
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                    return intent;
                }
            }
            pause();
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /**
     * Collects the non-empty texts of visible views depth-first, parent before children; an
     * invisible or gone parent hides its whole subtree.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View v = activity.getWindow().getDecorView();
        // Width and height are at least 1 because createBitmap rejects a zero size, which an
        // unmeasured view reports.
        Bitmap b = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory is missing.
        File png = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
