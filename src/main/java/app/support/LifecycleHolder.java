/* Holds the screen (u_3) that a later step of kind 8 (playing a movie) runs on. */
package app.support;

public final class LifecycleHolder {
    public final int kind;
    public final Object u_3;

    public LifecycleHolder(int kind, Object screen) {
        this.kind = kind;
        this.u_3 = screen;
    }
}
