/* Stand-in for Crashlytics' MetaDataStore: compile-only, writes nothing. */
package cache;

import java.util.Map;

public class CacheStore {
    public void write(String sessionId, Map values, Object isInternal) {
    }
}
