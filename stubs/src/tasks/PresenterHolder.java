/* Stand-in for a library task holder in package tasks (an update callback run by TaskRunnable kind 8): compile-only. */
package tasks;

public class PresenterHolder {
    public void update() {
    }
}
