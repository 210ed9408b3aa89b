/* Stand-in for emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader (background-load path): compile-only. */
package app.emoji;

import java.util.concurrent.Executor;

public class EmojiLoadRequest implements EmojiLoader {
    public final Object lock = new Object();
    public Executor executor;

    @Override
    public void load(EmojiResultCallback callback) {
        // Always fails here; the real loader fetches the font.
        callback.listener.onFailed(new RuntimeException("No emoji font"));
    }
}
