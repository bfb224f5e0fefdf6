/*
 * For a fetch task's activity, it closes the progress dialog and shows a fixed "try again" toast.
 * It also empties the link input so a new link can be pasted.
 */
package app.ui.events;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.ixbevel.downloadfacebook.activity.DownloadActivity;

public class GenericErrorRunnable implements Runnable {
    public final DownloadActivity.FetchVideoTask holder;

    public GenericErrorRunnable(DownloadActivity.FetchVideoTask holder) {
        this.holder = holder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        holder.activity.dismissProgressDialog();
        Toast.makeText(holder.activity, "Something went wrong, Try again!", Toast.LENGTH_SHORT).show();
        holder.activity.linkInput.setText("");
    }
}
