/* Stand-in for datatransport's LogEventDropped.Reason (obfuscated name z4.c_2). */
package z4;

public enum c_2 {
    INVALID_PAYLOD, MESSAGE_TOO_OLD
}
