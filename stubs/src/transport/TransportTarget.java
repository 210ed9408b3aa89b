/* Stand-in for datatransport's TransportContext as the scheduler branch names it: compile-only. */
package transport;

public class TransportTarget {
}
