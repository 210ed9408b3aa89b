/*
 * A category as its list shows it: the user's order and whether it is hidden, kept on the
 * backend per server and stream type.
 */
package com.garmenix.lib.api.model;

import java.io.Serializable;

public class SortedCategory implements Serializable {
    private String categoryId;
    private String name;
    private int categoryOrder;
    private boolean hidden;

    public SortedCategory(String categoryId, String name, int categoryOrder, boolean hidden) {
        this.categoryId = categoryId;
        this.name = name;
        this.categoryOrder = categoryOrder;
        this.hidden = hidden;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public int getCategoryOrder() {
        return categoryOrder;
    }

    public boolean isHidden() {
        return hidden;
    }
}
