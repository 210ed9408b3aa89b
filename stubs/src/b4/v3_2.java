/* Stand-in for Media3 MediaSession implementation data (obfuscated b4.v3_2): its player and track overrides. Compile-only. */
package b4;

import java.util.HashMap;
import java.util.Map;

public class v3_2 {
    public x3_2 t;
    public final Map<Object, Object> A = new HashMap<>();
}
