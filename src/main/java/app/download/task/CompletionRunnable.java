package app.download.task;

import android.os.Environment;
import android.util.Log;

import app.download.CompletionListener;
import app.ui.events.DownloadCompleteRunnable;

import com.ixbevel.downloadfacebook.activity.DownloadActivity;
import com.ixbevel.downloadfacebook.video.R;

import java.io.File;

/**
 * Runs when a download finishes: stores the saved file path on the activity, then posts the
 * completion handling to the UI thread.
 */
public class CompletionRunnable implements  Runnable{
    public final DownloadTask task;

    public CompletionRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.completionListener != null) {


            CompletionListener e = task.completionListener;
            // The path is the public directory named by app_name (where the download is saved), then
            // the activity's fileName and ".mp4".
            String externalStorageDirectory = Environment.getExternalStoragePublicDirectory(((DownloadActivity.DownloadCallback) e).activity.getString(R.string.app_name)).toString();

            StringBuilder dlocation = new StringBuilder(externalStorageDirectory);

            dlocation.append(File.separator);
            DownloadActivity.DownloadCallback val=((DownloadActivity.DownloadCallback) e);
            dlocation.append(val.activity.fileName);
            dlocation.append(".mp4");
            File fileLoc = new File(dlocation.toString());
            ((DownloadActivity.DownloadCallback) e).activity.lastUrl = String.valueOf(fileLoc);
            ((DownloadActivity.DownloadCallback) e).activity.runOnUiThread(new DownloadCompleteRunnable(((DownloadActivity.DownloadCallback) e)));

            Log.d("test", "onDownloadComplete: ");
        }
        // Runs even without a listener, so the registry entry is always removed.
        DownloadTask.clearTask(task);
    }
}
