/*
 * Stand-in for RxJava's CompositeDisposable (obfuscated name lb.ResourceHolder): holds pending tasks
 * in resources until they are disposed; disposeAll cancels a set of them. HolderReleaser clears it
 * when its owner is destroyed.
 */
package lb;

import ac.DisposableResource;

import java.util.concurrent.Future;

public final class ResourceHolder {
    public volatile boolean disposed;
    public Object resources;

    /** Keeps the task until the holder is cleared, or cancels it at once if already disposed. */
    public synchronized void add(Future<?> task) {
        if (disposed) {
            task.cancel(true);
            return;
        }
        if (resources == null) {
            resources = new DisposableResource();
        }
        ((DisposableResource) resources).add(task);
    }

    public static void disposeAll(DisposableResource resources) {
        if (resources != null) {
            for (Future<?> task : resources) {
                task.cancel(true);
            }
        }
    }
}
