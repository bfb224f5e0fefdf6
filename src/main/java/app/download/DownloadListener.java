package app.download;

/**
 * Told when a download starts (DownloadTask.notifyListener); DownloadActivity.DownloadEventCallback
 * implements it.
 */
public interface DownloadListener {
}
