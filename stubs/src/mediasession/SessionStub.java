/* Stand-in for Media3 MediaSessionStub (replies to controllers): compile-only. */
package mediasession;

public class SessionStub {
    public static void respond(SessionHost host, ControllerRecord controller, int sequence, SessionOutcome outcome) {
    }
}
