/* Stand-in for a merged Crashlytics continuation (settings fetch after data collection is allowed): compile-only. */
package app.gms;

public class TaggedContinuation implements d6.a_2 {
    public TaggedContinuation(Object controller, Object executors, int kind, boolean unused) {
    }

    @Override
    public Object e(d6.s_2 task) {
        return r4.a_2.n(null);
    }
}
