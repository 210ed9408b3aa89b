/* Stand-in for Firebase components' ComponentFactory as the Crashlytics branch names it: compile-only. */
package app.callbacks;

public interface ComponentFactory {
    Object buildCrashlytics(ComponentScope scope);
}
