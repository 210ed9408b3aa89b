/*
 * Waits for the backend session of ApiClient.withSession; a request implements it and sends
 * itself once the session is ready.
 */
package session;

public interface SessionCallback {
    void onSessionReady(ApiSession session);

    default void onSessionError(Exception exception) {
    }
}
