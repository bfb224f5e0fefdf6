/*
 * Immutable value for one failure; DownloadRunnable fills it with the HTTP status for error
 * responses, or with 0 and the exception text for thrown failures.
 */
package app.download;

/**
 * Why a download failed: the HTTP status (0 when no response came), its reason, the message shown
 * to the user and a detail for the log.
 */
public class DownloadError {
    public final int status;
    public final String reason;
    public final String message;
    public final String detail;

    public DownloadError(int status, String reason, String message, String detail) {
        this.status = status;
        this.reason = reason;
        this.message = message;
        this.detail = detail;
    }
}
