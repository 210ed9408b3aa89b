/*
 * Stand-in for AndroidX WindowInsetsControllerCompat (also reached as p0.t1_2): setup() hides the
 * system bars and apply() lets them come back as transient bars on a swipe, so the screen stays full.
 * From API 30 it drives the window's WindowInsetsController (window is then set by the caller);
 * before that, the decor view's system UI flags. The keyboard controller is kept for the IME only.
 */
package insets;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class WindowControllerCompat {
    public Window window;
    private final WindowInsetsController controller;

    public WindowControllerCompat(WindowInsetsController controller, Object keyboardController) {
        this.controller = controller;
    }

    public WindowControllerCompat(Window window, Object keyboardController) {
        this.window = window;
        this.controller = null;
    }

    public void setup() {
        if (controller != null) {
            controller.hide(WindowInsets.Type.systemBars());
        } else {
            addFlags(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public void apply() {
        if (controller != null) {
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            addFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void addFlags(int flags) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }
}
