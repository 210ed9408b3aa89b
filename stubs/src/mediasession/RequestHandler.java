/* Stand-in for a Media3 MediaSessionStub task handling one controller request: compile-only. */
package mediasession;

public interface RequestHandler {
    Object processRequest(SessionHost sessionHost, ControllerRecord controllerRecord, int sequence);
}
