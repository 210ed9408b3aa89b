/* Stand-in for AndroidX ActivityRecreator's posted lambdas (runnables.ArgRunnable, by kind). Plain. */
package runnables;

public final class ArgRunnable implements Runnable {
    public ArgRunnable(Object target, int kind, Object arg) {
    }

    @Override
    public void run() {
    }
}
