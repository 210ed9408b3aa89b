/* Stand-in for emoji2 EmojiCompatInitializer's background loader: compile-only. */
package app.shared;

import android.content.Context;

public class EmojiInitTask {
    public Context context;
}
