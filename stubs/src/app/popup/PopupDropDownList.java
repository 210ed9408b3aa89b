/* Stand-in for AppCompat DropDownListView (app.popup.PopupDropDownList), on android.widget.ListView. Plain. */
package app.popup;

import android.content.Context;
import android.widget.ListView;

public class PopupDropDownList extends ListView {
    public PopupDropDownList(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
    }
}
