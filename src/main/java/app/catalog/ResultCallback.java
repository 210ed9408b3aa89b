/*
 * Receives the result of a catalogue task that StreamRepository ran off the main thread, or its
 * error.
 */
package app.catalog;

public interface ResultCallback {
    void onResult(Object result);

    default void onError(Throwable error) {
    }
}
