/* Stand-in for datatransport's Event (obfuscated name t4.a_2), made from a payload and its priority: compile-only. */
package t4;

public final class a_2 {
    public a_2(Object payload, c_2 priority) {
    }
}
