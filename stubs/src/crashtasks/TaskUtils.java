/* Stand-in for Crashlytics' task utilities: either() completes with the first of two tasks. Compile-only. */
package crashtasks;

public final class TaskUtils {
    public static d6.s_2 either(d6.s_2 first, d6.s_2 second) {
        d6.i source = new d6.i();
        d6.OnCompleteListener relay = task -> {
            if (task.j()) {
                source.setResult(task.h());
            } else {
                source.setException(task.g());
            }
        };
        first.c(b8.j.INSTANCE, relay);
        second.c(b8.j.INSTANCE, relay);
        return source.a;
    }
}
