/* Stand-in for datatransport's EventStore: compile-only. */
package eventstore;

public interface EventStore {
}
