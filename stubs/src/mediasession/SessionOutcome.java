/* Stand-in for Media3 SessionResult: compile-only. */
package mediasession;

public class SessionOutcome {
    public final int resultCode;

    public SessionOutcome(int resultCode) {
        this.resultCode = resultCode;
    }
}
