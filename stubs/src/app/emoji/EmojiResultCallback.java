/* Stand-in for emoji2 EmojiCompat's background-load callback: compile-only. */
package app.emoji;

import java.util.concurrent.ThreadPoolExecutor;

import app.loader.EmojiLoadListener;

public class EmojiResultCallback {
    public final EmojiLoadListener listener;

    public EmojiResultCallback(EmojiLoadListener listener, ThreadPoolExecutor executor) {
        this.listener = listener;
    }
}
