/* Stand-in for a merged group of library lambdas in package mediasession (Crashlytics and datatransport
   callbacks built as WindowInsetsListener(tag)): compile-only. */
package mediasession;

public class WindowInsetsListener implements d6.OnCompleteListener {
    public WindowInsetsListener(int tag) {
    }

    // Crashlytics tag 20: the settings task completed (compile-only).
    @Override
    public void onComplete(d6.s_2 task) {
    }
}
