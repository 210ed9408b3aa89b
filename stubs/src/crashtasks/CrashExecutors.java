/* Stand-in for Crashlytics' CrashlyticsWorkers: worker runs tasks on the background service. Compile-only. */
package crashtasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * blocking is ignored and Worker runs nothing in sequence, unlike Crashlytics' serial workers.
 */
public class CrashExecutors {
    public final Worker worker;

    public CrashExecutors(ExecutorService background, ExecutorService blocking) {
        this.worker = new Worker(background);
    }

    public static class Worker implements Executor {
        public final ExecutorService service;

        Worker(ExecutorService service) {
            this.service = service;
        }

        public void post(Runnable runnable) {
            service.execute(runnable);
        }

        @Override
        public void execute(Runnable runnable) {
            service.execute(runnable);
        }
    }
}
