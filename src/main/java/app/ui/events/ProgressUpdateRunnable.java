/*
 * Shows a download's progress on the activity. It turns the byte counts into a whole percentage,
 * then updates the status text, the progress bar and the percent label.
 */
package app.ui.events;

import app.download.DownloadProgress;

import com.ixbevel.downloadfacebook.activity.DownloadActivity;

public class ProgressUpdateRunnable implements Runnable{
    public final DownloadActivity.ProgressUi holder;
    public final DownloadProgress progress;

    public ProgressUpdateRunnable(DownloadActivity.ProgressUi holder, DownloadProgress progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Multiplying by 100 before dividing keeps the fraction. For example, 2500 of 10000 bytes
        // gives 250000 / 10000 = 25.
        int progressPercent = (int) ((progress.currentBytes * 100) / progress.totalBytes);
        holder.activity.progressText3.setText("Downloading...");
        holder.activity.progressBar.setProgress(progressPercent);
        holder.activity.progressText2.setText(progressPercent + "%");
    }
}
