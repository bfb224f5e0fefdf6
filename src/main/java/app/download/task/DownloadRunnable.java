/*
 * Runs one download on a worker thread: it marks the task RUNNING, notifies its listener and
 * connects through the manager's HttpClient; a status of 400 or more goes to task.onError before
 * anything touches disk. Otherwise it records the download in the file store, streams the body
 * into tempFile, syncs it, renames it to dirPath/fileName, drops the record and posts
 * CompletionRunnable to the main thread. Any exception, a failed rename included, goes to onError
 * with status 0, and finally always closes the output and disconnects.
 */
package app.download.task;

import a.b.k.s;

import app.download.DownloadError;
import app.download.DownloadProgress;
import app.download.DownloadState;
import app.download.cache.CachedFile;
import app.download.cache.FileStore;
import app.download.executor.ExecutorProvider;
import app.download.manager.DownloadManager;
import app.download.manager.io.FileOutput;

import com.ixbevel.downloadfacebook.activity.DownloadActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Downloads task.url into the folder task.dirPath under the name task.fileName. The body goes to a
 * temp file, recorded in the file store until it is complete and renamed, so an unfinished one
 * can be cleaned up later.
 */
public class DownloadRunnable implements Runnable {
    public final DownloadTask task;

    public DownloadRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Set on the worker thread before notifyListener, so the listener already sees RUNNING.
        task.state = DownloadState.RUNNING;
        task.notifyListener();
        HttpURLConnection connection = null;
        FileOutput output = null;
        try {
            connection = DownloadManager.instance.httpClient.connect(task);
            int status = connection.getResponseCode();
            if (status >= 400) {
                task.onError(new DownloadError(status, connection.getResponseMessage(),
                        "Download failed: HTTP " + status, task.url));
                return;
            }
            // getContentLengthLong is -1 when the server sends no length; totalBytes is then not
            // positive and no progress is posted.
            task.totalBytes = connection.getContentLengthLong();

            FileStore fileStore = DownloadManager.instance.getFileStore();
            // Recorded with the current time before any byte is written; a second record with the
            // same task id replaces the first.
            fileStore.add(new CachedFile(task.taskId, task.url, task.dirPath, task.fileName, System.currentTimeMillis()));
            File tempFile = new File(s.b(task.dirPath, task.fileName));
            output = new FileOutput(tempFile);
            // Nothing resumes, so a temp file left from before is written over from the start.
            output.randomFile.setLength(0);

            InputStream input = connection.getInputStream();
            byte[] buffer = new byte[8192];
            int lastPercent = -1;
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.bufferedOutput.write(buffer, 0, read);
                task.downloadedBytes += read;
                // Progress is posted only when the size is known and the percent has moved.
                DownloadActivity.ProgressUi ui = (DownloadActivity.ProgressUi) task.progressUi;
                if (ui != null && task.totalBytes > 0) {
                    // Multiplying before dividing keeps whole percents: 150,000 of 300,000 bytes
                    // gives 15,000,000 / 300,000 = 50. Because lastPercent starts at -1, the first
                    // chunk always posts.
                    int percent = (int) (task.downloadedBytes * 100 / task.totalBytes);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        ui.onProgress(new DownloadProgress(task.downloadedBytes, task.totalBytes));
                    }
                }
            }
            // Flushed and synced before the rename, so the bytes are on disk by the time the file
            // appears under its final name.
            output.bufferedOutput.flush();
            output.fileDescriptor.sync();
            output.bufferedOutput.close();

            File file = new File(task.dirPath, task.fileName);
            if (!tempFile.renameTo(file)) {
                throw new IOException("Cannot rename " + tempFile + " to " + file);
            }
            // The record is removed only after a successful rename, so any failure above leaves it
            // in the store.
            fileStore.remove(task.taskId);
            ExecutorProvider.getInstance().executorPool.callbackExecutor.execute(new CompletionRunnable(task));
        } catch (Exception e) {
            task.onError(new DownloadError(0, e.toString(), "Download failed", task.url));
        } finally {
            if (output != null) {
                try {
                    output.bufferedOutput.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
