/*
 * Holds one shared constant, the string TAG, and nothing else.
 */
package app.config;

public final class LogConfig {
    public static final String TAG = "DownloadFacebook";
}
