/* Stand-in for AndroidX core FontsContractCompat.FontInfo with its result code: compile-only. */
package fonts;

import android.net.Uri;

public class FontFetchResult {
    public int status = 1;
    public Uri uri;
}
