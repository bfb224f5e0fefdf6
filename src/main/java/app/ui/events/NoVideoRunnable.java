/*
 * For a fetch task's activity, it closes the progress dialog and shows a "No Video Found!" toast.
 * It then empties the link input.
 */
package app.ui.events;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.ixbevel.downloadfacebook.activity.DownloadActivity;

public class NoVideoRunnable implements Runnable {
    public final DownloadActivity.FetchVideoTask holder;

    public NoVideoRunnable(DownloadActivity.FetchVideoTask holder) {
        this.holder = holder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        holder.activity.dismissProgressDialog();
        Toast.makeText(holder.activity, "No Video Found!", Toast.LENGTH_SHORT).show();
        holder.activity.linkInput.setText("");
    }
}
