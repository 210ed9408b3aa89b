/* Stand-in for Media3 Player as the analytics collector reads it: compile-only. */
package app.player;

public class Context {
    public Object snapshot() {
        return null;
    }
}
