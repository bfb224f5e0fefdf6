/*
 * Opens and connects the request that DownloadRunnable reads from; checking the status, reading
 * the body and disconnecting are left to that caller.
 */
package app.download.manager;

import app.download.task.DownloadTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Opens the GET connection of a download with the task's timeouts and headers and the manager's
 * user agent.
 */
public class HttpClient {

    public HttpURLConnection connect(DownloadTask task) throws IOException {
        // openConnection on an http or https URL yields an HttpURLConnection; any other scheme
        // fails the cast, and DownloadRunnable reports that as a failure with status 0.
        HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
        connection.setConnectTimeout(task.connectTimeout);
        connection.setReadTimeout(task.readTimeout);
        connection.setRequestProperty("User-Agent", DownloadManager.instance.userAgent);
        // Each header may carry several values; addRequestProperty keeps them all, where
        // setRequestProperty would replace the earlier ones.
        if (task.headers != null) {
            for (Map.Entry<String, List<String>> header : task.headers.entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
        }
        connection.connect();
        return connection;
    }
}
