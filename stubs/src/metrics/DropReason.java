/* Stand-in for datatransport's LogEventDropped.Reason. */
package metrics;

public enum DropReason {
    INVALID_PAYLOD, MESSAGE_TOO_OLD
}
