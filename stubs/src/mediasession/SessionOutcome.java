/* Stand-in for Media3 SessionResult: compile-only. */
package mediasession;

public class SessionOutcome {
    public SessionOutcome(int resultCode) {
    }
}
