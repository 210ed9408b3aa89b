/* Stand-in for a library one-shot request (delivered once by TaskRunnable kind 17): compile-only. */
package requests;

public class ManagedRequest {
    public RequestAdapter owner;
    public RequestCallback callback;
    public Object result;
    public boolean finished;
}
