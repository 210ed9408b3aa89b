/* Stand-in for Media3 PlayerWrapper (the session's player): compile-only. */
package mediasession;

public class PlayerHandle {
}
