/* Stand-in for a library helper (obfuscated j4.e1_2) called by MultiTypeHolder.g(): compile-only. */
package j4;

public final class e1_2 {
    public static void b(Object target, Object value) {
    }
}
