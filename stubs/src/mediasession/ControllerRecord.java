/* Stand-in for Media3 MediaSession.ControllerInfo (one connected controller): compile-only. */
package mediasession;

public class ControllerRecord {
}
