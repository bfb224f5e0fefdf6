package app.download;

/**
 * Told when a download completes or fails; DownloadActivity.DownloadCallback implements it.
 */
public interface CompletionListener {
}
