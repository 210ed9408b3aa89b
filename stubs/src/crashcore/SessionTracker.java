/* Stand-in for Crashlytics' session subscriber: compile-only. */
package crashcore;

public class SessionTracker {
    public SessionTracker(collection.CollectionArbiter arbiter, crashfiles.FileStore files) {
    }
}
