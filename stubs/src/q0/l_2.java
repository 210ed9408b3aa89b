/* Stand-in for AndroidX AccessibilityNodeProviderCompat's API 26 provider (obfuscated name q0.l_2). Plain. */
package q0;

public class l_2 extends k_2 {
    public l_2(Object compat) {
        super(compat);
    }
}
