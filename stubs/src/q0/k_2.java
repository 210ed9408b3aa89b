/* Stand-in for AndroidX AccessibilityNodeProviderCompat's pre-API 26 provider (obfuscated name q0.k_2): made from its compat. Plain. */
package q0;

import android.view.accessibility.AccessibilityNodeProvider;

public class k_2 extends AccessibilityNodeProvider {
    public k_2(Object compat) {
    }
}
