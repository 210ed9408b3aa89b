/* Stand-in for AndroidX ContentInfoCompat.Compat (obfuscated name p0.c_2): source, flags, clip, wrapped ContentInfo. Plain. */
package p0;

import android.content.ClipData;
import android.view.ContentInfo;

public interface c_2 {
    int getSource();

    int l();

    ClipData a();

    ContentInfo m();
}
