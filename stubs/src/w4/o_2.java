/* Stand-in for datatransport's TransportFactoryImpl (obfuscated name w4.o_2): compile-only; no backend, events are dropped. */
package w4;

public class o_2 implements t4.d_2 {
    public Transport a(String name, t4.b_2 encoding, Object transformer) {
        return new Transport();
    }

    public static class Transport {
        public void A(t4.a_2 event, Object callback) {
        }
    }
}
