/* Stand-in for a library request owner that keeps its active requests (TaskRunnable kinds 17, 18): compile-only. */
package requests;

import java.util.HashSet;
import java.util.Set;

public class RequestAdapter implements RequestCallback {
    public final Set<ManagedRequest> activeRequests = new HashSet<>();

    @Override
    public void onResult(Object result) {
    }
}
