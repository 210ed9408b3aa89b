/* Stand-in for FirebaseRemoteConfigSettings (obfuscated name h9.i): a is the minimum fetch interval in seconds. */
package h9;

public final class i {
    public long a = i9.g_2.i;
}
