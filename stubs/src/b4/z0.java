/* Stand-in for Remote Config's fetch continuation (obfuscated name b4.z0): fetches once the cached configs are read. */
package b4;

import java.util.Map;

public final class z0 implements d6.a_2 {
    private final i9.g_2 fetchHandler;
    private final long minimumFetchIntervalSeconds;
    private final Map headers;

    public z0(i9.g_2 fetchHandler, long minimumFetchIntervalSeconds, Map headers) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Object e(d6.s_2 cached) {
        return fetchHandler.b(cached, minimumFetchIntervalSeconds, headers);
    }
}
