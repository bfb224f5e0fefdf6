/*
 * Eagerly created process-wide singleton holding the one ExecutorPool every caller shares.
 */
package app.download.executor;

public class ExecutorProvider {
    private static final ExecutorProvider instance = new ExecutorProvider();

    public final ExecutorPool executorPool = new ExecutorPool();

    public static ExecutorProvider getInstance() {
        return instance;
    }
}
