/* Stand-in for Firebase Sessions' dependency interface Crashlytics asks for: compile-only. */
package sessionsapi;

public interface SessionsDependency {
}
