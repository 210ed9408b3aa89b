/* Stand-in for a merged group of library runnables (Media3 session "onPlayRequested" tag 9, Crashlytics
   tag 24), built as TaggedRunnable(target, tag, arg): compile-only. */
package app.callbacks;

public class TaggedRunnable implements Runnable {
    public TaggedRunnable(Object target, int tag, Object arg) {
    }

    @Override
    public void run() {
    }
}
