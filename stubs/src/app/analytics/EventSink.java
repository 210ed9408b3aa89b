/* Stand-in for the Analytics connector interface: compile-only. */
package app.analytics;

public interface EventSink {
}
