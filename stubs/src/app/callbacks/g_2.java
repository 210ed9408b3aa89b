/* Stand-in for Firebase components' empty Provider (obfuscated name app.callbacks.g_2): provides nothing. */
package app.callbacks;

public final class g_2 implements z8.b_2 {
    public g_2(int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
