/* Stand-in for Crashlytics' MiddleOutFallbackStrategy: compile-only. */
package trimchain;

public class TrimChain {
    public TrimChain(trimming.TrimStrategy[] strategies) {
    }
}
