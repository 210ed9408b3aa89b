/*
 * One series as Xtream's get_series lists it (public JSON field names). Its id is the series id,
 * its poster the cover.
 */
package com.logicyel.xtream.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the four JSON fields. getId and getPoster expose seriesId and cover under the
 * IBaseStream names, and getType always answers SERIES. The copy constructor copies all four
 * fields.
 */
public class SimpleSeries implements IBaseStream {
    @SerializedName("name")
    private String name;
    /**
     * series_id is read into an int, so a row without it gets id 0.
     */
    @SerializedName("series_id")
    private int seriesId;
    @SerializedName("cover")
    private String cover;
    @SerializedName("category_id")
    private String categoryId;

    public SimpleSeries() {
    }

    /**
     * Unlike the live and movie rows, this class has no URL field to copy. Playback URLs come per
     * episode from Episode.buildUrls.
     */
    public SimpleSeries(SimpleSeries s) {
        name = s.name;
        seriesId = s.seriesId;
        cover = s.cover;
        categoryId = s.categoryId;
    }

    @Override
    public int getId() {
        return seriesId;
    }

    @Override
    public String getPoster() {
        return cover;
    }

    @Override
    public String getType() {
        return "SERIES";
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
