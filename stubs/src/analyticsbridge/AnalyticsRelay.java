/* Stand-in for Crashlytics' analytics breadcrumb/event relays: compile-only. */
package analyticsbridge;

public class AnalyticsRelay {
    public AnalyticsRelay(remote.AnalyticsDeferred deferred) {
    }
}
