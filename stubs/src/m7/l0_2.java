/* Stand-in for a Guava immutable collection type (obfuscated name m7.l0_2): compile-only. */
package m7;

public class l0_2 {
}
