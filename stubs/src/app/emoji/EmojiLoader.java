/* Stand-in for emoji2 EmojiCompat.MetadataRepoLoader: compile-only. */
package app.emoji;

public interface EmojiLoader {
    void load(EmojiResultCallback callback);
}
