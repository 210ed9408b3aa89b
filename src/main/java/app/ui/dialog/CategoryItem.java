/*
 * Mutable holder pairing a category row's display name and hidden flag with its SortedCategory.
 */
package app.ui.dialog;

import com.garmenix.lib.api.model.SortedCategory;

public final class CategoryItem {
    public String name;
    public boolean hidden;
    public SortedCategory category;
}
