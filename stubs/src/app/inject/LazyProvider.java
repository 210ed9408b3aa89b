/* Stand-in for a Firebase Provider as the personalization branch names it: compile-only. */
package app.inject;

public interface LazyProvider {
    Object get();
}
