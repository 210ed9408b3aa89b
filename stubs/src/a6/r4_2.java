/* Stand-in for Play Core's instance provider (obfuscated name a6.r4_2): a() hands back the value it was built with. */
package a6;

public final class r4_2 {
    private final Object value;

    public r4_2(Object value, char unused) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
