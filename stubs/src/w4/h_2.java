/* Stand-in for datatransport's EventInternal (obfuscated name w4.h_2): c() a builder from it. Compile-only. */
package w4;

public class h_2 {
    public s1.z_2 c() {
        return new s1.z_2();
    }
}
