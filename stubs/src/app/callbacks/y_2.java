/* Stand-in for Firebase components' ComponentContainer (obfuscated name app.callbacks.y_2): compile-only. */
package app.callbacks;

public interface y_2 {
    Object a(Class<?> type);
}
