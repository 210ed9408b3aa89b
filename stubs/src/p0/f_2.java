/* Stand-in for AndroidX ContentInfoCompat (obfuscated name p0.f_2): made from its Compat. Plain. */
package p0;

public final class f_2 {
    public f_2(c_2 compat) {
    }
}
