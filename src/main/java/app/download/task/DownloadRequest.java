/*
 * Holds the settings for one download before a DownloadTask copies them. Priority starts at
 * MEDIUM, and a timeout left at 0 tells DownloadTask to use the manager's default.
 */
package app.download.task;

import app.download.Priority;

import java.util.HashMap;
import java.util.List;

public class DownloadRequest {
    public String url;
    public String dirPath;
    public String fileName;
    public HashMap<String, List<String>> headers;
    public Priority priority = Priority.MEDIUM;
    public int connectTimeout;
    public int readTimeout;
    public Object payload;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
