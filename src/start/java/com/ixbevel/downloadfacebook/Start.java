/*
 * Runs the app under Robolectric from a plain main method: main hands the class to JUnitCore,
 * prints each failure's trace and exits with 0 or 1. start() begins with an intent for
 * Splashscreen_Soh, builds and sets up the activity it names, idles the main looper for 500 ms of
 * app time so delayed work runs, saves the picture, then asks nextScreen for the intent the app
 * started, and stops when none comes. NATIVE graphics mode makes draw produce real pixels.
 */
package com.ixbevel.downloadfacebook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.ixbevel.downloadfacebook.activity.Splashscreen_Soh;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): Robolectric hosts the app. It launches the launcher activity
 * Splashscreen_Soh and follows each screen the app itself opens, printing each screen's class and
 * saving a PNG of it under target/start/. Run: mvn -q -B test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        File dir = new File("target/start");
        // mkdirs returns false when the folder already exists; that result is ignored.
        dir.mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Splashscreen_Soh.class);
        while (intent != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println(screen.getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            save(activity, new File(dir, screen.getSimpleName() + ".png"));
            intent = nextScreen();
        }
    }

    /** Waits up to ten seconds of the app's time for the next screen the app opens. */
    private static Intent nextScreen() throws InterruptedException {
        // 100 rounds of 10 ms real sleep plus 100 ms of looper time give at most 10 seconds of app
        // time.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component are taken off the queue and passed over.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    private static void save(Activity activity, File file) throws Exception {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at full screen size before drawing, so the picture
        // does not depend on a layout pass having run.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
