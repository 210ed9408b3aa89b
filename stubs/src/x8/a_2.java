/* Stand-in for a Firebase components marker interface (obfuscated name x8.a_2): compile-only. */
package x8;

public interface a_2 {
}
