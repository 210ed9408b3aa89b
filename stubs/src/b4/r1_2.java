/* Stand-in for Media3 MediaSession.ControllerInfo (obfuscated b4.r1_2): compile-only. */
package b4;

public class r1_2 {
}
