/* Stand-in for the Analytics connector interface Crashlytics asks for: compile-only. */
package analyticsapi;

public interface AnalyticsBridge {
}
