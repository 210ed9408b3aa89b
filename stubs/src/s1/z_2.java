/* Stand-in for datatransport EventInternal.Builder as reached under obfuscated s1.z_2: compile-only. */
package s1;

import java.util.HashMap;
import java.util.Map;

public class z_2 {
    public final Map<String, String> metadata = new HashMap<>();

    public z_2 a(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public w4.h_2 b() {
        return null;
    }
}
