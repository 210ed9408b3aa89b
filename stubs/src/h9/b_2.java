/* Stand-in for FirebaseRemoteConfig's setConfigSettingsAsync callable (obfuscated name h9.b_2): stores the settings. */
package h9;

import java.util.concurrent.Callable;

public final class b_2 implements Callable<Object> {
    private final d_2 remoteConfig;
    private final i settings;

    public b_2(d_2 remoteConfig, int kind, i settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() {
        remoteConfig.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
