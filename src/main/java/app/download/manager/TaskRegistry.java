/*
 * Eager singleton whose concurrent map lets several threads read and change the tasks without
 * extra locking.
 */
package app.download.manager;

import app.download.task.DownloadTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tasks queued or running, by task id; a task leaves when it completes or fails.
 */
public class TaskRegistry {
    private static final TaskRegistry instance = new TaskRegistry();

    public final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static TaskRegistry getInstance() {
        return instance;
    }
}
