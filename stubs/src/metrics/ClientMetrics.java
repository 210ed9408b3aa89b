/* Stand-in for datatransport's ClientMetrics: compile-only. */
package metrics;

public class ClientMetrics {
    public static final int NONE = 0;
}
