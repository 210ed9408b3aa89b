/* Stand-in for AndroidX SoftwareKeyboardControllerCompat's API 30 implementation (obfuscated name p0.t_2): b its view. Plain. */
package p0;

import android.view.View;

public final class t_2 {
    public View b;

    public t_2(View view) {
        this.b = view;
    }
}
