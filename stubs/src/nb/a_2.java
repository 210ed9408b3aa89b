/* Stand-in for RxJava functions.Action (obfuscated nb.a_2): compile-only. */
package nb;

public interface a_2 {
    void run();
}
