/* Stand-in for RxJava functions.BiFunction (obfuscated nb.c_2): compile-only. */
package nb;

public interface c_2 {
    Object apply(Object first, Object second);
}
