/*
 * Robolectric checks of the app's entry flow. The launcher picks the intro or the splash from the
 * stored "firstStart" flag. The splash opens the download screen after a delay counted in
 * main-looper time, unless it is left first, and the intro's Skip and Done buttons open the same
 * screen. Launcher starts are polled from the application's queue, while splash and intro starts
 * are read from the activity itself. Clicks find buttons by their visible text and drain the main
 * looper, so posted work has run before anything is asserted.
 */
package com.ixbevel.downloadfacebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSendsFirstRunToIntroAndLaterRunsToSplash() throws Exception {
        Robolectric.buildActivity(Splashscreen_Soh.class).setup();
        // Robolectric gives each test empty preferences, so with no "firstStart" stored the
        // launcher treats this as a first run.
        assertEquals(MyIntro.class.getName(), awaitStarted().getComponent().getClassName());

        // commit() writes synchronously, so the flag is stored before the second launcher is built
        // and reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("firstStart", false).commit();
        Robolectric.buildActivity(Splashscreen_Soh.class).setup();
        assertEquals(Splashscreen.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void splashOpensDownloadScreenAfterItsDelay() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // Four seconds of looper time start nothing and 300 ms more start the download screen,
        // which pins the delay between 4000 and 4300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertOpensDownloadScreen(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftEarlyStopsItsProgressAndOpensNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ActivityController<Splashscreen> controller = Robolectric.buildActivity(Splashscreen.class).setup();
        Splashscreen splash = controller.get();
        // The real sleep gives work outside the main looper's simulated clock time to run before
        // the posted updates are drained.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.progressBar.getProgress() > 0);

        splash.onBackPressed();
        controller.pause().stop().destroy();
        // Anything posted before the stop is drained here, so the baseline read next already
        // includes it and the final equality only catches updates made after leaving.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        int progress = splash.progressBar.getProgress();
        Thread.sleep(300);
        // 5000 ms passes the 4000 to 4300 ms launch delay, so a timer that kept running would both
        // move the bar and start the download screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(progress, splash.progressBar.getProgress());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void introSkipAndDoneOpenDownloadScreen() {
        MyIntro intro = Robolectric.buildActivity(MyIntro.class).setup().get();
        click(intro, "Skip");
        assertOpensDownloadScreen(shadowOf(intro).getNextStartedActivity());

        intro = Robolectric.buildActivity(MyIntro.class).setup().get();
        // Two Next taps reach the last page, where Done is the shown button; find() passes over
        // buttons that are not shown.
        click(intro, "Next");
        click(intro, "Next");
        click(intro, "Done");
        assertOpensDownloadScreen(shadowOf(intro).getNextStartedActivity());
        assertTrue(intro.isFinishing());
    }

    /**
     * Both launch paths must name the download screen and carry the same "fb" extra.
     */
    private static void assertOpensDownloadScreen(Intent intent) {
        assertEquals(DownloadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Facebook", intent.getStringExtra("fb"));
    }

    /**
     * Polls the application's started-activity queue up to 200 times, with a 10 ms real sleep and
     * a looper drain each time, about two seconds in all, because the launcher's start may not
     * have happened yet when setup() returns; each intent found is consumed, so two calls see two
     * starts.
     */
    private static Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no screen started");
    }

    /**
     * performClick() returns true only when a click listener ran, so the assert also catches a
     * button with nothing attached; a missing button fails with its text as the message.
     */
    private static void click(Activity activity, String text) {
        View button = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        assertTrue(button.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search from the given view for the first shown TextView, buttons included, whose
     * text equals the given one; isShown() needs the view and every ancestor to be visible, so
     * buttons on hidden pages are skipped.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
