/* Stand-in for FirebaseRemoteConfig's fetchAndActivate continuation (obfuscated name h9.c_2): activates. */
package h9;

public final class c_2 implements d6.h_2 {
    private final d_2 remoteConfig;

    public c_2(d_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public d6.s_2 o(Object unused) {
        return remoteConfig.activate();
    }
}
