package app.download;

/**
 * Held in DownloadTask.errorListener and read by ProgressRunnable; DownloadActivity.ProgressCallback
 * implements it.
 */
public interface ProgressListener {
}
