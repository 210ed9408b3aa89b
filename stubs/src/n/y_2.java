/* Stand-in for AppCompat AppCompatImageView (obfuscated name n.y_2), on android.widget.ImageView. */
package n;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class y_2 extends ImageView {
    public y_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
