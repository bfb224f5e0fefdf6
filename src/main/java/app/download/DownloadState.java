/*
 * Task states; DownloadRunnable sets RUNNING before it notifies the listener.
 */
package app.download;

public enum DownloadState {
    QUEUED,
    RUNNING,
    FAILED,
    CANCELLED
}
