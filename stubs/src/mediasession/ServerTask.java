/* Stand-in for a merged group of library lambdas in package mediasession (Firebase Sessions and
   datatransport callbacks built as ServerTask(a, b, c, tag)): compile-only. */
package mediasession;

public class ServerTask implements d6.OnSuccessListener {
    public ServerTask(Object first, Object second, Object third, int tag) {
    }

    // Firebase Sessions tag 18: runs once the sessions component is ready (compile-only).
    @Override
    public void onSuccess(Object result) {
    }
}
