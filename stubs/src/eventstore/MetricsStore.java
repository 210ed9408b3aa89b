/* Stand-in for datatransport's ClientHealthMetricsStore: compile-only. */
package eventstore;

public interface MetricsStore {
}
