/* Stand-in for Firebase components' Deferred.DeferredHandler (obfuscated name z8.a_2): called with the provider once it is available. */
package z8;

public interface a_2 {
    void b(b_2 provider);
}
