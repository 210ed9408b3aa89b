/* Stand-in for datatransport's TransportContext (obfuscated name w4.i): c its priority; b() the same context with another. */
package w4;

public final class i {
    public final t4.c_2 c;

    public i(t4.c_2 priority) {
        c = priority;
    }

    public i b(t4.c_2 priority) {
        return new i(priority);
    }
}
