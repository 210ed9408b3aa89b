/*
 * Stand-in for a Media3 session lambda (obfuscated name b4.k2_2) that CallbackAdapter hands to a
 * future transform; it only holds its captured values.
 */
package b4;

public final class k2_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public k2_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }
}
