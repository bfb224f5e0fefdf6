/*
 * Holds the state of one download, built from a DownloadRequest, together with the listeners that
 * report on it. Error and listener notices run on the shared callback executor and are skipped
 * once the task is CANCELLED. clearTask drops every listener reference and removes the task from
 * the registry by taskId. onError calls clearTask itself after reporting, and CompletionRunnable
 * calls it when the download ends.
 */
package app.download.task;

import android.util.Log;

import app.download.CompletionListener;
import app.download.DownloadError;
import app.download.DownloadListener;
import app.download.DownloadSource;
import app.download.DownloadState;
import app.download.Priority;
import app.download.ProgressListener;
import app.download.executor.ExecutorProvider;
import app.download.manager.DownloadManager;
import app.download.manager.TaskRegistry;
import app.ui.events.ErrorToastRunnable;
import com.ixbevel.downloadfacebook.activity.DownloadActivity;

import java.util.HashMap;
import java.util.List;

public class DownloadTask {
    public int taskId;
    public String url;
    public String dirPath;
    public String fileName;
    public Priority priority;
    public Object payload;
    public HashMap<String, List<String>> headers;
    public int connectTimeout;
    public int readTimeout;
    public int maxRetries;
    public DownloadState state;
    public long totalBytes;
    public long downloadedBytes;
    public CompletionListener completionListener;
    public DownloadListener downloadListener;
    public ProgressListener progressListener;
    public DownloadSource progressUi;

    public DownloadTask(DownloadRequest request) {
        this.url = request.url;
        this.dirPath = request.dirPath;
        this.fileName = request.fileName;
        this.headers = request.headers;
        this.priority = request.priority;
        this.payload = request.payload;
        // A request timeout of 0 means the manager's default. For example, connectTimeout 0
        // becomes DownloadManager.instance.getConnectTimeout(), while a request value of 15000 is
        // kept as it is. The read timeout follows the same rule.
        this.connectTimeout = request.connectTimeout == 0 ?
                DownloadManager.instance.getConnectTimeout() : request.connectTimeout;
        this.readTimeout = request.readTimeout == 0 ?
                DownloadManager.instance.getReadTimeout() : request.readTimeout;
    }

    /**
     * After this call every listener field is null, so callbacks that check for null do nothing.
     * The registry entry is found by taskId, so taskId must be the key the task was registered
     * under.
     */
    public static void clearTask(DownloadTask task) {
        // 清理任务相关资源
        task.progressUi = null;
        task.completionListener = null;
        task.downloadListener = null;
        task.progressListener = null;
        TaskRegistry.getInstance().tasks.remove(task.taskId);
    }

    public void onError(DownloadError error) {
        // A cancelled task keeps its CANCELLED state and reports nothing. Any other task is marked
        // FAILED before the callback is queued, so the state shows the failure before the UI hears
        // of it.
        if (state != DownloadState.CANCELLED) {
            state = DownloadState.FAILED;
            ExecutorProvider.getInstance().executorPool.callbackExecutor.execute(() -> {
                if (completionListener != null) {
                    // This cast assumes the listener is the activity's DownloadCallback; any other
                    // listener type throws ClassCastException on the executor thread.
                    DownloadActivity.DownloadCallback callback = (DownloadActivity.DownloadCallback) completionListener;
                    callback.activity.runOnUiThread(new ErrorToastRunnable(callback, error));
                    Log.d("test", "onError: " + error.status);
                    Log.d("test", "onError: " + error.reason);
                    Log.d("test", "onError: " + error.message);
                    Log.d("test", "onError: " + error.detail);
                }
                // Clearing runs inside the queued callback, after the error toast is posted, so
                // completionListener is still set when the null check above reads it.
                clearTask(this);
            });
        }
    }

    public void notifyListener() {
        if (state != DownloadState.CANCELLED) {
            ExecutorProvider.getInstance().executorPool.callbackExecutor.execute(() -> {
                if (downloadListener != null) {
                    // 监听器的回调为空实现，这里只剩类型检查
                    DownloadListener listener = (DownloadActivity.DownloadEventCallback) downloadListener;
                }
            });
        }
    }
}
