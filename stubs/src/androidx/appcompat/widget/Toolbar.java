/* Stand-in for AppCompat Toolbar (not named in the code; reached through n.t2_2.t): c0 its menu host. Plain. */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends FrameLayout {
    public MenuHostHelper c0;

    public Toolbar(Context context) {
        super(context);
    }
}
