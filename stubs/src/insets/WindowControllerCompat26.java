/* Stand-in for AndroidX WindowInsetsControllerCompat's API 26 implementation (also reached as p0.u1_2). */
package insets;

import android.view.Window;

public class WindowControllerCompat26 extends WindowControllerCompat {
    public WindowControllerCompat26(Window window, Object keyboardController) {
        super(window, keyboardController);
    }
}
