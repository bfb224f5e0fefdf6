/*
 * Posted to the UI thread by DownloadTask.onError. It closes the download activity's progress
 * dialog, then shows the error's message as a short toast.
 */
package app.ui.events;

import android.annotation.SuppressLint;
import android.widget.Toast;

import app.download.DownloadError;

import com.ixbevel.downloadfacebook.activity.DownloadActivity;

public class ErrorToastRunnable implements Runnable {
    public final DownloadActivity.DownloadCallback holder;
    public final DownloadError result;

    public ErrorToastRunnable(DownloadActivity.DownloadCallback holder, DownloadError result) {
        this.holder = holder;
        this.result = result;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        holder.activity.dismissProgressDialog();
        Toast.makeText(holder.activity.getApplicationContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}
