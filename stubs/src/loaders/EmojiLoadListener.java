/* Stand-in for emoji2 EmojiCompat.MetadataRepoLoaderCallback: compile-only. */
package loaders;

import emojicompat.EmojiCompatInstance;

public interface EmojiLoadListener {
    void onLoaded(EmojiCompatInstance metadata);

    void onFailed(Throwable error);
}
