/* Stand-in for emoji2 MetadataRepo; its connection slot is what the
   datatransport branch of TaskRunnable (kind 19) reads. Compile-only. */
package emojicompat;

import android.graphics.Typeface;

public class EmojiCompatInstance {
    public Object connection;

    public EmojiCompatInstance(Typeface typeface, Object metadata) {
    }
}
