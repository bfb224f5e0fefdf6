/*
 * Holds three executors, reached through ExecutorProvider's one instance: up to three downloads
 * run in parallel, and background jobs run one at a time in submission order.
 */
package app.download.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The downloader's threads: downloads run on downloadExecutor, start-up clean-up on
 * backgroundExecutor, and listener callbacks are posted to the main thread by callbackExecutor.
 */
public class ExecutorPool {
    public final ExecutorService downloadExecutor = Executors.newFixedThreadPool(3);
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Posts each command to the main looper, so it runs on the UI thread whatever thread calls
     * execute.
     */
    public final Executor callbackExecutor = command -> new Handler(Looper.getMainLooper()).post(command);
}
