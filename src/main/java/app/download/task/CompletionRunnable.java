/*
 * Runs when a download task ends. If the task has a completion listener, it treats it as the
 * download activity's callback, builds the path of the saved video, stores it on the activity and
 * posts DownloadCompleteRunnable to the UI thread. The task is cleared whether or not a listener
 * was set.
 */
package app.download.task;

import android.os.Environment;
import android.util.Log;

import app.ui.events.DownloadCompleteRunnable;

import com.ixbevel.downloadfacebook.activity.DownloadActivity;
import com.ixbevel.downloadfacebook.video.R;

import java.io.File;

public class CompletionRunnable implements  Runnable{
    public final DownloadTask task;

    public CompletionRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.completionListener != null) {


            // The cast assumes the listener is the activity's DownloadCallback; any other
            // CompletionListener type throws ClassCastException here.
            DownloadActivity.DownloadCallback callback = (DownloadActivity.DownloadCallback) task.completionListener;
            // The path is the public directory named by app_name (where the download is saved), then
            // the activity's fileName and ".mp4".
            String externalStorageDirectory = Environment.getExternalStoragePublicDirectory(callback.activity.getString(R.string.app_name)).toString();

            StringBuilder fileLocation = new StringBuilder(externalStorageDirectory);

            fileLocation.append(File.separator);
            fileLocation.append(callback.activity.fileName);
            fileLocation.append(".mp4");
            // This must be set before the runnable below is posted, because
            // DownloadCompleteRunnable reads savedFilePath to build the database record.
            callback.activity.savedFilePath = fileLocation.toString();
            callback.activity.runOnUiThread(new DownloadCompleteRunnable(callback));

            Log.d("test", "onDownloadComplete: ");
        }
        // This runs outside the null check, so a task without a listener is still dropped from the
        // registry.
        DownloadTask.clearTask(task);
    }
}
