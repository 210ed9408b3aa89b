/* Stand-in for emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader: compile-only. */
package emoji;

import android.content.Context;

import fonts.FontFetchResult;
import loaders.EmojiLoadListener;

public class EmojiLoadRequest {
    public final Object lock = new Object();
    public Context context;
    public EmojiLoadListener listener;

    /**
     * Queries no font provider, unlike emoji2; returns a fresh result.
     */
    public FontFetchResult fetchFonts() {
        return new FontFetchResult();
    }

    public void cleanUp() {
        synchronized (lock) {
            listener = null;
        }
    }
}
