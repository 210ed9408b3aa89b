/* Stand-in for Media3 util Consumer (obfuscated s1.l_2): compile-only. */
package s1;

public interface l_2 {
    void accept(Object value);
}
