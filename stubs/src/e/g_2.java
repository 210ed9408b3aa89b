/*
 * Stand-in for AndroidX ActivityResultLauncher (obfuscated name e.g_2): M(intent) is launch(intent),
 * which starts the activity for a result under the request code its h.h_2 activity gave it.
 */
package e;

import android.app.Activity;
import android.content.Intent;

public final class g_2 {
    private final Activity activity;
    private final int requestCode;

    public g_2(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void M(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }
}
