/*
 * Drives DownloadActivity end to end against a local HttpServer on a random loopback port: the
 * page contexts return HTML whose og:video meta tag points at a video URL, /v.mp4 returns 300,000
 * seeded random bytes, and external storage is a temp sdcard folder. Each case pastes a link
 * through the clipboard, taps download, then polls with await, idling the main looper so callbacks
 * from the app's threads run, and checks toasts, files, the video table, the task registry or the
 * file store clean-up.
 */
package com.ixbevel.downloadfacebook.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.download.cache.CachedFile;
import app.download.cache.SqliteFileStore;
import app.download.executor.ExecutorPool;
import app.download.executor.ExecutorProvider;
import app.download.manager.TaskRegistry;

import com.ixbevel.downloadfacebook.video.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Larger than DownloadRunnable's 8192-byte buffer, so a download takes many reads and several
     * progress posts.
     */
    private final byte[] video = new byte[300_000];
    private HttpServer server;
    private String base;
    private File appDir;

    @Before
    public void setUp() throws IOException {
        // Seed 7 gives the same bytes on every run, so a failure reproduces.
        new Random(7).nextBytes(video);
        File storage = tmp.newFolder("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // Where the saved videos are expected: the app-name folder under the shadowed external
        // storage.
        appDir = new File(storage, RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // Port 0 lets the system pick a free port; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handlers read base when a request arrives, after it is set below, so it can be used
        // here before start.
        server.createContext("/facebook.com/post", ex -> respond(ex, page(base + "/v.mp4")));
        // /gone.mp4 has no context, so the server answers it with 404.
        server.createContext("/facebook.com/gone", ex -> respond(ex, page(base + "/gone.mp4")));
        server.createContext("/facebook.com/text", ex -> respond(ex, "<html><head></head></html>".getBytes()));
        server.createContext("/v.mp4", ex -> respond(ex, video));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void pastedLinkDownloadsVideoSavesRecordAndOpensMyVideos() {
        DownloadActivity activity = open();
        pasteAndDownload(activity, base + "/facebook.com/post");
        // awaitToast waits for a count of 1, so the first toast must be the completion message.
        awaitToast("Download Complete", 1);
        assertEquals("100%", activity.progressText2.getText().toString());
        // getNextStartedActivity also takes that intent off the queue.
        assertEquals(My_videos.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // A second download of the same link must not overwrite the first: two distinct numeric
        // .mp4 names are expected.
        pasteAndDownload(activity, base + "/facebook.com/post");
        awaitToast("Download Complete", 2);
        File[] files = appDir.listFiles();
        assertEquals(2, files.length);
        for (File file : files) {
            assertTrue(file.getName(), file.getName().matches("\\d+\\.mp4"));
            assertArrayEquals(read(file), video);
        }
        // The rows are written on their own thread.
        String dbPath = activity.getDatabasePath("app_database").getPath();
        // videoRows answers 0 while the database file or table is missing, so this just keeps
        // polling.
        await(() -> videoRows(dbPath) == 2);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
             Cursor rows = db.rawQuery("SELECT downloaded, path FROM video", null)) {
            while (rows.moveToNext()) {
                assertEquals(1, rows.getInt(0));
                File saved = new File(rows.getString(1));
                assertEquals(appDir.getAbsolutePath(), saved.getParentFile().getAbsolutePath());
                assertTrue(saved.getPath(), saved.isFile());
            }
        }
    }

    @Test
    public void badLinksAndMissingVideoAndNoNetworkAreReported() throws IOException {
        DownloadActivity activity = open();
        // Download with nothing pasted is rejected at once, so the toast is checked without
        // waiting.
        activity.findViewById(R.id.lay_download).performClick();
        assertEquals("Please Paste link.", ShadowToast.getTextOfLatestToast());

        // The toast count grows by one per case, so each await checks the newest message.
        pasteAndDownload(activity, base + "/instagram.com/post");
        awaitToast("Incorrect copied link. Please check it.", 2);

        // The text page has no og:video tag, so no video is found and the input field is cleared.
        pasteAndDownload(activity, base + "/facebook.com/text");
        awaitToast("No Video Found!", 3);
        assertEquals("", activity.linkInput.getText().toString());

        int closedPort;
        // A port bound and then released at once refuses connections, which brings the failure
        // toast.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        pasteAndDownload(activity, "http://127.0.0.1:" + closedPort + "/facebook.com/post");
        awaitToast("Something went wrong, Try again!", 4);

        // With no active network a dialog appears instead of a toast, so the count stays at 4.
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pasteAndDownload(activity, base + "/facebook.com/post");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.no_internet), shadowOf(dialog).getTitle().toString());
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void videoAnswering404ShowsErrorAndLeavesNoTask() {
        DownloadActivity activity = open();
        pasteAndDownload(activity, base + "/facebook.com/gone");
        awaitToast("Download failed: HTTP 404", 1);
        // The 404 is reported before the file store or temp file is touched, so appDir stays empty
        // and the task has left the registry.
        assertTrue(TaskRegistry.getInstance().tasks.isEmpty());
        assertEquals(0, appDir.listFiles().length);
    }

    @Test
    public void startUpRemovesDownloadsUnfinishedForThirtyDays() throws Exception {
        // Records 31 and 29 days old lie on either side of the 30-day limit: only the older temp
        // file and its row should go.
        Context context = RuntimeEnvironment.getApplication();
        String dir = tmp.newFolder("partial").getPath();
        long day = TimeUnit.DAYS.toMillis(1);
        SqliteFileStore store = new SqliteFileStore(context);
        store.add(new CachedFile(1, base + "/old", dir, "old.mp4", System.currentTimeMillis() - 31 * day));
        store.add(new CachedFile(2, base + "/new", dir, "new.mp4", System.currentTimeMillis() - 29 * day));
        // Built with the same a.b.k.s.b call DownloadRunnable uses for its temp file.
        File oldTemp = new File(a.b.k.s.b(dir, "old.mp4"));
        File newTemp = new File(a.b.k.s.b(dir, "new.mp4"));
        assertTrue(oldTemp.createNewFile() && newTemp.createNewFile());

        // Opening the screen queues the clean-up on backgroundExecutor; that executor is
        // single-threaded, so the empty task submitted next finishes only after the clean-up has
        // run.
        open();
        ((ExecutorPool) ExecutorProvider.getInstance().executorPool).backgroundExecutor
                .submit(() -> { }).get(10, TimeUnit.SECONDS);

        assertFalse(oldTemp.exists());
        assertTrue(newTemp.exists());
        // With 0 days every row up to now matches, so this lists all rows left.
        List<CachedFile> left = new SqliteFileStore(context).findFiles(0);
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).id);
    }

    private static byte[] page(String videoUrl) {
        // The video link sits only in the og:video meta tag, which the text page lacks.
        return ("<html><head><meta property=\"og:video\" content=\"" + videoUrl + "\"></head></html>").getBytes();
    }

    private static void respond(HttpExchange exchange, byte[] body) throws IOException {
        // Sending the exact length gives the client a Content-Length, so the app gets a real total
        // for progress.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static DownloadActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class).putExtra("fb", "Facebook");
        return Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
    }

    private static void pasteAndDownload(DownloadActivity activity, String link) {
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", link));
        // lay_paste takes the link from the clipboard set just before.
        activity.findViewById(R.id.lay_paste).performClick();
        activity.findViewById(R.id.lay_download).performClick();
    }

    private static void awaitToast(String text, int count) {
        // Waits on the count rather than the text, since the same message can repeat; the text is
        // then read from the newest toast.
        await(() -> ShadowToast.shownToastCount() == count);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Idles the main looper while the app's threads work, for at most 15 seconds. */
    private static void await(BooleanSupplier done) {
        // 300 rounds of 50 ms sleep make the 15 seconds; each round first runs whatever the app's
        // threads have posted to the main looper.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a timeout fails with a message instead of passing
        // silently.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static int videoRows(String dbPath) {
        // The file exists only once the app has first written to it; opening a missing file
        // read-only would throw.
        if (!new File(dbPath).exists()) {
            return 0;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
             Cursor count = db.rawQuery("SELECT COUNT(*) FROM video", null)) {
            return count.moveToFirst() ? count.getInt(0) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
