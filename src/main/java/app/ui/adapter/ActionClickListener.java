/*
 * Click actions of two dialogs, chosen by kind. 1: the move-and-hide eye button flips its
 * category's hidden flag, marks the name (selected = hidden) and shows the action the button now
 * offers. 2: the resume dialog's "start over" closes it and plays the item from the start.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.CallbackAdapter;
import app.player.PlaybackItem;
import app.ui.dialog.CategoryItem;

import com.telretro.app.R;

public final class ActionClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ActionClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            CategoryItem item = (CategoryItem) first;
            item.hidden = !item.hidden;
            ((TextView) second).setSelected(item.hidden);
            ((ImageView) third).setImageResource(item.hidden ? R.drawable.ic_visibile : R.drawable.ic_invisibile);
        } else {
            ((Dialog) first).dismiss();
            ((PlaybackItem) second).position = 0L;
            ((CallbackAdapter) third).launchPlayer();
        }
    }
}
