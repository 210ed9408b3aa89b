/* Stand-in for datatransport's Uploader (obfuscated name c5.f_2): c and i its event stores. Compile-only. */
package c5;

public class f_2 {
    public Object c;
    public Object i;
}
