/* Stand-in for Firebase Sessions' SessionEvent (obfuscated name m9.e0_2): compile-only. */
package m9;

public class e0_2 {
}
