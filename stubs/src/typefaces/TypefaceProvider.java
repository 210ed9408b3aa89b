/* Stand-in for AndroidX core TypefaceCompat: compile-only. */
package typefaces;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontFetchResult;

public class TypefaceProvider {
    public static final TypefaceProvider impl = new TypefaceProvider();

    public Typeface createFromFontInfo(Context context, FontFetchResult[] fonts, int style) {
        // Always null here, unlike TypefaceCompat, which builds a typeface from the fetched fonts.
        return null;
    }
}
