/* Stand-in for an AndroidX activity lambda group (obfuscated name c.e_2): a lifecycle observer by kind. Plain. */
package c;

public final class e_2 {
    public e_2(int kind, Object target) {
    }
}
