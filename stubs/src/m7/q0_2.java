/* Stand-in for Guava's ImmutableMap (obfuscated name m7.q0_2): e_4() its entry set. Compile-only. */
package m7;

import java.util.LinkedHashMap;

public class q0_2 extends LinkedHashMap<Object, Object> {
    public EntrySet e_4() {
        return new EntrySet(this);
    }

    // The entry set; j_3() iterates it.
    public static final class EntrySet {
        private final q0_2 map;

        EntrySet(q0_2 map) {
            this.map = map;
        }

        public java.util.Iterator j_3() {
            return map.entrySet().iterator();
        }
    }
}
