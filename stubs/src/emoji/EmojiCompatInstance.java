/* Stand-in for a four-slot library holder in package emoji (used by Firebase Sessions and
   datatransport branches as first..fourth): compile-only. */
package emoji;

public class EmojiCompatInstance {
    public Object first, second, third, fourth;

    public EmojiCompatInstance(int kind, boolean unused) {
    }
}
