/* Stand-in for AndroidX ViewCompat's static view map (obfuscated name p0.n0_2). Plain. */
package p0;

import java.util.WeakHashMap;

public final class n0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
