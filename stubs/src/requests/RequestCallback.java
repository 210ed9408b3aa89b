/* Stand-in for a library request result callback (TaskRunnable kind 17): compile-only. */
package requests;

public interface RequestCallback {
    void onResult(Object result);
}
