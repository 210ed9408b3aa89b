/* Stand-in for datatransport's LogEventDropped.Reason as the event-store branch names it. */
package metrics;

public enum DropReason {
    MESSAGE_TOO_OLD
}
