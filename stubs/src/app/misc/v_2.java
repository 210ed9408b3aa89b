/*
 * Stand-in for Play services' SupportLifecycleFragmentImpl (obfuscated name app.misc.v_2): the
 * headless fragment kept once per activity (p0) that holds lifecycle callbacks by name (m0).
 */
package app.misc;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class v_2 extends h1.Fragment {
    public static final WeakHashMap p0 = new WeakHashMap();
    public final Map<String, Object> m0 = Collections.synchronizedMap(new HashMap<>());
}
