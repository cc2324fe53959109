/*
 * Holds a cached thread pool, created with each instance, and a static instance field for shared
 * access to one holder.
 */
package sdk.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    public static ExecutorHolder instance;
    public ExecutorService executor     = Executors.newCachedThreadPool();
}
