/* Stand-in for AndroidX ActivityRecreator's posted lambdas (runnables.ArgRunnable, by kind). Plain. */
package runnables;

public final class ArgRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ArgRunnable(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
    }
}
