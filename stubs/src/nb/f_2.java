/* Stand-in for RxJava functions.Consumer as MultiTypeHolder implements it (obfuscated nb.f_2): compile-only. */
package nb;

public interface f_2 {
    void accept(Object value);
}
