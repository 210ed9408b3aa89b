/* Stand-in for emoji2 EmojiCompat.MetadataRepoLoaderCallback (background-load path): compile-only. */
package app.loader;

public interface EmojiLoadListener {
    void onFailed(Throwable error);
}
