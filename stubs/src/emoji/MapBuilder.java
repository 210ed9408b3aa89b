/* Stand-in for Guava ImmutableMap.Builder as Media3 session uses it (package emoji): compile-only. */
package emoji;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<Object, Object> entries;

    public MapBuilder(int expectedSize) {
        entries = new LinkedHashMap<>(expectedSize);
    }

    public MapBuilder put(Object key, Object value) {
        entries.put(key, value);
        return this;
    }

    public Map<Object, Object> build(boolean keepLast) {
        return new LinkedHashMap<>(entries);
    }
}
