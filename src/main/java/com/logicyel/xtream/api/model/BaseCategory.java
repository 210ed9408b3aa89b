/*
 * One live, movie or series category as Xtream's get_*_categories lists it.
 */
package com.logicyel.xtream.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseCategory implements Serializable {
    /**
     * The id is kept as a String, matching the String categoryId of the stream classes it is
     * compared with.
     */
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("category_name")
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
