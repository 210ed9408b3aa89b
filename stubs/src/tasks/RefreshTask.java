/* Stand-in for a library refresh callback in package tasks (run by TaskRunnable kind 9): compile-only. */
package tasks;

public class RefreshTask {
    public void refresh() {
    }
}
