/*
 * Stand-in for AndroidX ViewCompat (obfuscated name p0.c0_2): u(view, listener) is
 * setOnApplyWindowInsetsListener, here with the framework listener type.
 */
package p0;

import android.view.View;

public final class c0_2 {
    public static void u(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
