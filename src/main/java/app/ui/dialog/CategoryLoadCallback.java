/*
 * Callback for the category requests of the move-and-hide dialog, with behaviour chosen by mode.
 * In mode 0 a successful load turns each SortedCategory into a CategoryItem and appends one row
 * per item to the dialog's container, in server order. On the row each item's tag feeds the later
 * save, with listeners for visibility, tap, D-pad and drag. Errors are shown only in mode 0. Both
 * modes clear the loading state when the request finishes.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.CategoryLoadListener;
import app.ui.adapter.ActionClickListener;

import com.garmenix.lib.api.model.SortedCategory;
import com.telretro.app.R;
import com.telretro.app.dialog.MoveAndHideCategoryDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryLoadCallback extends CategoryLoadListener {
    public final int mode;
    public final MoveAndHideCategoryDialog dialog;

    public CategoryLoadCallback(MoveAndHideCategoryDialog dialog, int mode) {
        super();
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                // Both branches only clear the loading indicator; the mode makes no difference
                // here.
                this.dialog.showLoading(false);
                return;
            default:
                this.dialog.showLoading(false);
        }

    }

    @Override
    public void onError(int code, Throwable error) {
        switch (this.mode) {
            case 0:
                // Only mode 0 shows the error message; errors in mode 1, the save request, are
                // silent.
                this.dialog.showMessage(error.getMessage());
                return;
            default:
        }
    }

    @Override
    public void onSuccess(List categories) {
        switch (this.mode) {
            case 0:
                List list = new ArrayList();

                CategoryItem item;
                SortedCategory category;
                // Each item is added to the list in the loop's update step, after its body has
                // filled it in.
                for(Iterator iterator = categories.iterator(); iterator.hasNext(); list.add(item)) {
                    category = (SortedCategory)iterator.next();
                    String name = category.getName();
                    boolean hidden = category.isHidden();
                    category.getCategoryOrder();
                    item = new CategoryItem();
                    item.name = name;
                    item.hidden = hidden;
                    item.category = category;
                }

                Iterator itemIterator = list.iterator();

                // One row per category with visibility toggle and move handle
                while(itemIterator.hasNext()) {
                    item = (CategoryItem)itemIterator.next();
                    MoveAndHideCategoryDialog dialog = this.dialog;
                    // The container is passed so the right layout params are used, but with
                    // attachToRoot false the row is added later by addView.
                    View row = LayoutInflater.from(dialog).inflate(R.layout.item_sort_hide, dialog.container, false);
                    // DialogButtonListener reads this CategoryItem tag back when saving.
                    row.setTag(item);
                    TextView txtView = (TextView)row.findViewById(R.id.txtName);
                    txtView.setText(item.name);
                    // The name's selected state marks a hidden category.
                    txtView.setSelected(item.hidden);
                    // A bottom margin spaces the rows.
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, dialog.getResources().getDimensionPixelOffset(R.dimen._3sdp));
                    row.setLayoutParams(params);
                    ImageView visibilityButton = (ImageView)row.findViewById(R.id.btnVisibility);
                    visibilityButton.setOnClickListener(new ActionClickListener(item, txtView, visibilityButton, 1));
                    // The initial icon follows the item's hidden flag.
                    visibilityButton.setImageResource(item.hidden ? R.drawable.ic_visibile : R.drawable.ic_invisibile);
                    View moveButton = row.findViewById(R.id.btnMove);
                    // The move handle gets click, key and touch listeners; the name TextView is
                    // the handle whose activated state shows move mode.
                    moveButton.setOnClickListener(new app.listeners.ActionClickListener(7, txtView));
                    moveButton.setOnKeyListener(new DialogKeyListener(dialog, 0));
                    moveButton.setOnTouchListener(new DragTouchListener(dialog, txtView));
                    // Rows are appended, so the on-screen order matches the server's list order.
                    dialog.container.addView(row);
                }
                return;

            default:
        }
    }
}
