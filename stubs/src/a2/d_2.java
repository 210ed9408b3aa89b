/* Stand-in for Firebase components' no-op DeferredHandler (obfuscated name a2.d_2). */
package a2;

public final class d_2 implements z8.a_2 {
    public d_2(int kind) {
    }

    @Override
    public void b(z8.b_2 provider) {
    }
}
