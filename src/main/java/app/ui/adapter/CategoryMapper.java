/*
 * Functions over list rows, chosen by kind: 1 gives a row's name (stream, category or season),
 * 2 a stream's id as its "recently added" key (Xtream ids grow as content is added), 5 turns a
 * move-and-hide row into the SortedCategory to save, in its new position.
 */
package app.ui.adapter;

import com.garmenix.lib.api.model.SortedCategory;
import com.logicyel.xtream.api.model.IBaseStream;

import app.ui.dialog.CategoryItem;

import java.util.function.Function;

public final class CategoryMapper implements Function {
    public final int kind;
    private int order;

    public CategoryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object row) {
        switch (kind) {
            case 1:
                if (row instanceof IBaseStream) {
                    return String.valueOf(((IBaseStream) row).getName());
                }
                if (row instanceof SortedCategory) {
                    return String.valueOf(((SortedCategory) row).getName());
                }
                return String.valueOf(row);
            case 2:
                return row instanceof IBaseStream ? ((IBaseStream) row).getId() : 0;
            default:
                CategoryItem item = (CategoryItem) row;
                return new SortedCategory(item.category.getCategoryId(), item.name, order++, item.hidden);
        }
    }
}
