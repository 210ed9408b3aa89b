/* Stand-in for Crashlytics' AnalyticsDeferredProxy: compile-only. */
package remote;

public class AnalyticsDeferred {
    public AnalyticsDeferred(Object provider) {
    }
}
