/* Stand-in for emoji2 DefaultEmojiCompatConfig result (holds the metadata loader): compile-only. */
package app.emoji;

public class FontProvider {
    public Object holder;
}
