/* Stand-in for a library count-down latch (counted down by TaskRunnable kind 28): compile-only. */
package locks;

public class CountingLock {
    public final Object lock = new Object();
    public long count;
    public boolean closed;
    public Throwable error;

    public void complete() {
        closed = true;
    }
}
