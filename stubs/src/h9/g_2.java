/* Stand-in for FirebaseRemoteConfigException (obfuscated name h9.g_2). */
package h9;

public class g_2 extends Exception {
    public g_2(String message) {
        super(message);
    }
}
