/*
 * Stand-in for a Media3 session lambda (obfuscated name b4.k2_2) that CallbackAdapter hands to a
 * future transform: compile-only.
 */
package b4;

public final class k2_2 {
    public k2_2(Object a, Object b, Object c, int kind) {
    }
}
