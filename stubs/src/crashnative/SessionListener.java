/* Stand-in for Crashlytics' Firebase Sessions subscriber: compile-only. */
package crashnative;

public class SessionListener {
    public final Object metadata;

    public SessionListener(Object metadata) {
        this.metadata = metadata;
    }
}
