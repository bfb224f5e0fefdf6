/*
 * When run, it looks at the task's progress listener and casts it to the activity's
 * ProgressCallback. A null listener is skipped, and a listener of any other type makes the cast
 * throw ClassCastException.
 */
package app.download.task;

import app.download.ProgressListener;

import com.ixbevel.downloadfacebook.activity.DownloadActivity;

/**
 * Progress callback for one task, driven through its progressListener field.
 */
public class ProgressRunnable implements Runnable{
    public final DownloadTask task;

    public ProgressRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.progressListener != null) {
            // 监听器的回调为空实现，这里只剩类型检查
            ProgressListener listener = (DownloadActivity.ProgressCallback) task.progressListener;
        }
    }
}
