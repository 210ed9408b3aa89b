/* Stand-in for datatransport's TransportFactory (obfuscated name t4.d_2): compile-only. */
package t4;

public interface d_2 {
}
