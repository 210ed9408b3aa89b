/* Stand-in for AppCompat ActionMenuView: N its menu-builder callback, S its item-click listener. Plain. */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public n.t2_2 N;
    public n.m_2 S;

    public ActionMenuView(Context context) {
        super(context);
    }
}
