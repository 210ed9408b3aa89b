/* Stand-in for RxJava functions.Function (obfuscated nb.n_2): compile-only. */
package nb;

public interface n_2 {
    Object apply(Object value);
}
