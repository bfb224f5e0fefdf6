/*
 * Process-wide mutable settings read by HttpClient and DownloadRunnable; nothing here sets
 * defaults, so fields stay 0 or null until filled, and getFileStore returns whatever was stored.
 */
package app.download.manager;

import app.download.cache.FileStore;

/**
 * Settings every download uses; DownloadActivity.onCreate fills them in.
 */
public class DownloadManager {
    public static final DownloadManager instance = new DownloadManager();

    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public HttpClient httpClient;
    public FileStore fileStore;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public FileStore getFileStore() {
        return fileStore;
    }
}
