/* Stand-in for Crashlytics' startup check of the initialization marker: compile-only. */
package crashcore;

import java.util.concurrent.Callable;

public class CoreTask implements Callable<Boolean> {
    public CoreTask(int kind, CoreEngine engine) {
    }

    @Override
    public Boolean call() {
        return false;
    }
}
