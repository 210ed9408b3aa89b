/* Stand-in for a merged group of library runnables (Media3 session "onPlayRequested" tag 9, Crashlytics
   tag 24), built as TaggedRunnable(target, tag, arg): compile-only. */
package app.callbacks;

public class TaggedRunnable implements Runnable {
    public final Object target, arg;
    public final int tag;

    public TaggedRunnable(Object target, int tag, Object arg) {
        this.target = target;
        this.tag = tag;
        this.arg = arg;
    }

    @Override
    public void run() {
    }
}
