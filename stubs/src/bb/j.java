/* Stand-in for AndroidX SoftwareKeyboardControllerCompat's pre-API 30 implementation (obfuscated name bb.j). Plain. */
package bb;

import android.view.View;

public final class j {
    public j(View view) {
    }
}
