/* Stand-in for Crashlytics' KeysMap: compile-only. */
package cache;

import java.util.HashMap;
import java.util.Map;

public class CacheEntry {
    public final Map<String, String> values = new HashMap<>();
}
