/* Stand-in for Media3 Assertions: compile-only. */
package checks;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
