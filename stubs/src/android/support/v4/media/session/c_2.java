/* Stand-in for AndroidX core/emoji2 helpers (obfuscated android.support.v4.media.session.c_2):
   DefaultEmojiCompatConfig.create and TypefaceCompatUtil.mmap. Compile-only: no font provider. */
package android.support.v4.media.session;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

import app.emoji.FontProvider;

public final class c_2 {
    public static FontProvider h(Context context) {
        return null;
    }

    public static MappedByteBuffer t(Context context, Uri uri) {
        return null;
    }
}
