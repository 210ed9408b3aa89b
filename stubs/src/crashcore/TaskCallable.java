/* Stand-in for a Crashlytics task-returning callable: compile-only. */
package crashcore;

public interface TaskCallable {
    Object call();
}
