/* Stand-in for a Media3 session helper reached as app.callback.CategoryLoadListener (BackgroundTaskRunnable
   kind 2: runs a listener task on a controller callback): compile-only. */
package app.callback;

import app.media.InsetsEvent;
import app.media.WindowHandle;

public final class CategoryLoadListener {
    public static void deliverInsets(WindowHandle callback, InsetsEvent event) {
    }
}
