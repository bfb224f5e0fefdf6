package app.download;

/**
 * Told of download progress; DownloadActivity.ProgressUi implements it.
 */
public interface DownloadSource {
}
