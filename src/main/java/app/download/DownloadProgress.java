/*
 * Immutable snapshot that DownloadRunnable posts to the progress UI each time the whole percent
 * changes.
 */
package app.download;

/**
 * Bytes written so far out of the total the server announced.
 */
public class DownloadProgress {
    public final long currentBytes;
    public final long totalBytes;

    public DownloadProgress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
