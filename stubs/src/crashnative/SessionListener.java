/* Stand-in for Crashlytics' Firebase Sessions subscriber: compile-only. */
package crashnative;

public class SessionListener {
    public SessionListener(Object metadata) {
    }
}
