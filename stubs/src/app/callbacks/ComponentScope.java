/*
 * Stand-in for Firebase components' ComponentContainer as the Crashlytics branch names it (get,
 * getProvider, getQualified), also standing for the report coordinator built by create(...):
 * compile-only, no component is registered.
 */
package app.callbacks;

public class ComponentScope {
    public Object get(Class<?> type) {
        return null;
    }

    public LazyValueHolder getProvider(Class<?> type) {
        return new LazyValueHolder(LazyValueHolder.EMPTY_INIT, LazyValueHolder.UNSET_SENTINEL);
    }

    public Object getQualified(Object qualifier) {
        return null;
    }

    public static ComponentScope create(Object... parts) {
        return new ComponentScope();
    }
}
