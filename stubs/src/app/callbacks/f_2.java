/* Stand-in for Firebase components' ComponentFactory (obfuscated name app.callbacks.f_2): compile-only. */
package app.callbacks;

public interface f_2 {
    Object d(y_2 container);
}
