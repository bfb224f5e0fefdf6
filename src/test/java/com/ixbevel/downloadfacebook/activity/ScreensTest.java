/*
 * Robolectric checks of the saved-videos grid and its per-video dialog, the rating exit screen and
 * the download screen's buttons. video() writes files under /sdcard and records each file and
 * folder it creates in made, so removeMadeFiles() can delete them after every test. Grid cells are
 * tapped through the adapter, and the dialog that opens is fetched from ShadowDialog. Started
 * intents, toasts and installed packages are read from or set on Robolectric shadows.
 * openDownloadScreen() grants storage permissions and supplies the launch extra before each
 * download-screen test.
 */
package com.ixbevel.downloadfacebook.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixbevel.downloadfacebook.video.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String PKG = "com.ixbevel.downloadfacebook.video";
    /**
     * The share text and the rate button are checked against this store address; the rate check
     * uses it with http: in place of https:.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=" + PKG;
    private final Application app = RuntimeEnvironment.getApplication();
    // What this test made under /sdcard, removed after it.
    private final List<File> made = new ArrayList<>();

    @After
    public void removeMadeFiles() {
        // Walks backwards so each file is deleted before the folder that holds it; File.delete()
        // fails on a non-empty folder, and folders are recorded before their files.
        for (int i = made.size() - 1; i >= 0; i--) {
            made.get(i).delete();
        }
    }

    private File video(String name) throws Exception {
        // mkdir() returns false for a folder that already exists, so only folders this test made
        // are recorded and later removed; it makes one level only, so VIDEO_DIR must sit directly
        // under /sdcard.
        for (File dir : new File[]{new File("/sdcard"), new File(My_videos.VIDEO_DIR)}) {
            if (dir.mkdir()) {
                made.add(dir);
            }
        }
        // The name is appended as is, so VIDEO_DIR must end with a separator.
        File file = new File(My_videos.VIDEO_DIR + name);
        // The content is the name itself, so "a.mp4" gives a 5-byte file, the size the provider
        // query must report.
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        made.add(file);
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the grid's cell for the position and returns the dialog it opens. */
    private static Dialog tapCell(My_videos activity, int position) {
        // Builds the cell's view from the adapter and passes it to performItemClick(), which runs
        // the grid's item listener as a tap would; the looper is drained so the dialog is showing
        // before it is fetched.
        GridView grid = activity.findViewById(R.id.gridView1);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(Dialog dialog, int id) {
        // Every dialog button is expected to close the dialog as well as do its job.
        dialog.findViewById(id).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void savedVideosListFolderOrSayThereIsNoFile() throws Exception {
        My_videos empty = Robolectric.buildActivity(My_videos.class).setup().get();
        // With no video written yet, the screen shows a toast and leaves the grid without an
        // adapter; once the folder exists but is empty, as on the reopen after a delete, an
        // adapter with zero items is set instead.
        assertEquals("There is no file", ShadowToast.getTextOfLatestToast());
        assertNull(((GridView) empty.findViewById(R.id.gridView1)).getAdapter());

        video("a.mp4");
        video("b.mp4");
        My_videos activity = Robolectric.buildActivity(My_videos.class).setup().get();
        assertEquals(2, ((GridView) activity.findViewById(R.id.gridView1)).getAdapter().getCount());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoDialogPlaysSharesCancelsAndDeletes() throws Exception {
        File file = video("a.mp4");
        My_videos activity = Robolectric.buildActivity(My_videos.class).setup().get();

        // Play must open the file through a content Uri from the app's provider, with a read
        // grant, rather than a file path.
        click(tapCell(activity, 0), R.id.playvideo);
        Intent play = started(activity);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = play.getData();
        assertEquals(PKG + ".provider", uri.getAuthority());
        // Querying the Uri goes through the provider registered for that authority, which must map
        // it back to the same file: the name "a.mp4" and its 5-byte length.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("a.mp4", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }

        // Share wraps an ACTION_SEND in a chooser titled "send" and must reuse the exact Uri the
        // play action built.
        click(tapCell(activity, 0), R.id.sharevideo);
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("send", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Cancel only closes the dialog: nothing is started, the screen stays open and the file is
        // kept.
        click(tapCell(activity, 0), R.id.cancle);
        assertNull(started(activity));
        assertFalse(activity.isFinishing());
        assertTrue(file.exists());

        // Delete removes the file, finishes the screen and starts it again; building a screen from
        // that restart intent shows that the grid now lists zero videos.
        click(tapCell(activity, 0), R.id.deletevideo);
        assertFalse(file.exists());
        assertTrue(activity.isFinishing());
        Intent again = started(activity);
        assertEquals(My_videos.class.getName(), again.getComponent().getClassName());
        My_videos reopened = Robolectric.buildActivity(My_videos.class, again).setup().get();
        assertEquals(0, ((GridView) reopened.findViewById(R.id.gridView1)).getAdapter().getCount());
    }

    @Test
    public void exitScreenRatesStaysOrLeaves() {
        Exit_Activity activity = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        RatingBar bar = activity.findViewById(R.id.ratingBar);
        TextView scale = activity.findViewById(R.id.tv_rating_scale);
        int[] texts = {R.string.rat_very_bad, R.string.rat_need_improve, R.string.rat_good,
                R.string.rat_great, R.string.rat_awesome};
        // Each rating maps to texts[rating - 1], for example 2 to rat_need_improve; ratings 1 and
        // 2 must show a "Thanks.." toast and start nothing, while 3 to 5 must open the store's
        // market Uri without a toast.
        for (int rating = 1; rating <= 5; rating++) {
            // The count is taken before each rating, so only the toast that this rating caused is
            // counted.
            int toasts = ShadowToast.shownToastCount();
            bar.setRating(rating);
            idle();
            assertEquals(app.getString(texts[rating - 1]), scale.getText().toString());
            // getNextStartedActivity() consumes the intent, so a store start from one rating is
            // not seen again by the next.
            Intent store = started(activity);
            if (rating <= 2) {
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
                assertEquals("Thanks..", ShadowToast.getTextOfLatestToast());
                assertNull(store);
            } else {
                assertEquals(toasts, ShadowToast.shownToastCount());
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("market://details?id=" + PKG, store.getDataString());
            }
        }

        // Yes finishes the screen; no, on a fresh instance, both finishes it and moves the task to
        // the back.
        activity.findViewById(R.id.btn_yes_rate).performClick();
        assertTrue(activity.isFinishing());

        Exit_Activity leaving = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        leaving.findViewById(R.id.btn_no_rate).performClick();
        assertTrue(leaving.isFinishing());
        assertTrue(shadowOf(leaving).isTaskMovedToBack());
    }

    private DownloadActivity openDownloadScreen() {
        // Storage permissions are granted and the "fb" extra is set as the launch paths set it,
        // then posted setup work is drained.
        shadowOf(app).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Intent intent = new Intent(app, DownloadActivity.class).putExtra("fb", "Facebook");
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void installFacebook(boolean enabled) {
        // Registers the package with the given enabled flag plus a main launcher activity, so a
        // launch-intent lookup for it can find one.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = enabled;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Calling again with the same package name installs it anew, which is how the test
        // switches it from disabled to enabled.
        pm.installPackage(info);
        ComponentName main = new ComponentName(info.packageName, "com.facebook.katana.LoginActivity");
        // addActivityIfNotPresent() keeps the second call from adding the activity twice.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    @Test
    public void openAppButtonReportsOrLaunchesFacebook() throws Exception {
        DownloadActivity activity = openDownloadScreen();
        activity.findViewById(R.id.img_open_app).performClick();
        // With nothing installed the button only shows a toast; a disabled install gives a
        // different toast and still starts nothing; an enabled one starts the package's launcher
        // activity.
        assertEquals("Facebook is not installed.", ShadowToast.getTextOfLatestToast());

        installFacebook(false);
        activity.findViewById(R.id.img_open_app).performClick();
        assertEquals("Facebook is not enabled.", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));

        installFacebook(true);
        activity.findViewById(R.id.img_open_app).performClick();
        assertEquals("com.facebook.katana", started(activity).getComponent().getPackageName());
    }

    @Test
    public void downloadScreenButtonsDoTheirJobs() {
        DownloadActivity activity = openDownloadScreen();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "https://www.facebook.com/watch/?v=1"));
        // Paste copies the clipboard's plain text into the link field.
        activity.findViewById(R.id.lay_paste).performClick();
        assertEquals("https://www.facebook.com/watch/?v=1",
                ((TextView) activity.findViewById(R.id.edt_vidiD)).getText().toString());

        // Each started() call pops one intent, so every button's start is checked on its own.
        activity.findViewById(R.id.btn_my_collection).performClick();
        assertEquals(My_videos.class.getName(), started(activity).getComponent().getClassName());
        activity.findViewById(R.id.help).performClick();
        assertEquals(MyIntro.class.getName(), started(activity).getComponent().getClassName());

        // Share sends plain text made of the app name, a colon, a newline and the store address.
        activity.findViewById(R.id.shareapp).performClick();
        Intent share = started(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.app_name) + ":\n" + STORE,
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.rate).performClick();
        Intent rate = started(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store address with http: in place of https:, not the market scheme that
        // the exit screen uses.
        assertEquals(STORE.replace("https:", "http:"), rate.getDataString());

        // Back does not leave the screen: it starts the exit screen, and the download screen keeps
        // running.
        activity.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), started(activity).getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
