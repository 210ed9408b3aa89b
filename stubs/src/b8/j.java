/* Stand-in for Firebase's direct executor (obfuscated name b8.j): runs each task on the calling thread. */
package b8;

import java.util.concurrent.Executor;

public enum j implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
