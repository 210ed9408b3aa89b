/* Stand-in for Guava's empty ImmutableMap/Set holder (obfuscated name m7.e2_2): z is empty. Compile-only. */
package m7;

public final class e2_2 {
    public static final Object z = new q0_2();
}
