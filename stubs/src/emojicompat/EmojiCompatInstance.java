/* Stand-in for emoji2 MetadataRepo (typeface + metadata); its connection slot is what the
   datatransport branch of TaskRunnable (kind 19) reads. Compile-only. */
package emojicompat;

import android.graphics.Typeface;

public class EmojiCompatInstance {
    public Typeface typeface;
    public Object metadata, connection;

    public EmojiCompatInstance(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
