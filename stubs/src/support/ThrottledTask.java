/* Stand-in for a library throttled runnable (pending action run once per post by TaskRunnable kind 14): compile-only. */
package support;

public class ThrottledTask {
    public Runnable pending;
}
