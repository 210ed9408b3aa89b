/* Stand-in for a Crashlytics holder of the Firebase Sessions provider (source): compile-only. */
package interop;

public class InteropHolder {
    public final Object source;

    public InteropHolder(int kind, Object source) {
        this.source = source;
    }
}
