/*
 * Wraps one cached thread pool, created per instance, with a static field able to hold an instance
 * for reuse.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {

    public static ExecutorHolder instance;
    public final ExecutorService executor;

    public ExecutorHolder() {
        this.executor = Executors.newCachedThreadPool();
    }

}
