/* Stand-in for Guava's empty-collection holder (obfuscated name m7.n0_2): u is empty. Compile-only. */
package m7;

public final class n0_2 {
    public static final l0_2 u = new l0_2();
}
