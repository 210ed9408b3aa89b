/*
 * Base client that passes NO_FLAGS, always zero, to its superclass constructor.
 */
package app.gms;

public abstract class AbstractGmsClient extends f7.d_2 implements i {

    public final static int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    protected AbstractGmsClient() {
        super(NO_FLAGS);
    }
}
