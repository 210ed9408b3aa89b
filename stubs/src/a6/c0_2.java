/* Stand-in for a small AndroidX collection (obfuscated name a6.c0_2) made with an initial capacity. Plain. */
package a6;

import java.util.HashMap;

public final class c0_2 extends HashMap<Object, Object> {
    public c0_2(int capacity) {
        super(capacity);
    }
}
