/* Stand-in for AndroidX AccessibilityNodeInfoCompat (obfuscated name q0.j). Plain. */
package q0;

public final class j {
}
