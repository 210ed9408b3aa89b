/* Stand-in for Crashlytics' MiddleOutFallbackStrategy: compile-only. */
package trimchain;

public class TrimChain {
    public final trimming.TrimStrategy[] strategies;

    public TrimChain(trimming.TrimStrategy[] strategies) {
        this.strategies = strategies;
    }
}
