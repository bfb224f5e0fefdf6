package app.download;

/**
 * Held in DownloadTask.progressListener and read by ProgressRunnable; DownloadActivity.ProgressCallback
 * implements it.
 */
public interface ProgressListener {
}
