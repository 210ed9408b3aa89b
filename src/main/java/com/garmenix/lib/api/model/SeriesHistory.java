/*
 * A series as the backend keeps it in a server's watch history (with the episodes watched) and
 * favourites. buildStream turns one back into a Series for the lists.
 */
package com.garmenix.lib.api.model;

import com.logicyel.xtream.api.model.IBaseStream;
import com.logicyel.xtream.api.model.Series;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A mutable record of a series plus its watched episodes. buildStream copies only the id, name,
 * category and cover into a new Series, so the episode progress stays on this history object and
 * is not carried into the list entry.
 */
public class SeriesHistory {
    private int seriesId;
    private String name;
    private String categoryId;
    private String cover;
    /**
     * The LinkedHashSet keeps episodes in insertion order. Because EpisodeHistory defines no
     * equals or hashCode, two entries for the same season and episode are both kept as distinct
     * elements.
     */
    private Set<EpisodeHistory> episodes = new LinkedHashSet<>();

    /**
     * This is a static method, so a null history throws NullPointerException at the first field
     * read.
     */
    public static IBaseStream buildStream(SeriesHistory history) {
        Series series = new Series();
        series.setSeriesId(history.seriesId);
        series.setName(history.name);
        series.setCategoryId(history.categoryId);
        series.setCover(history.cover);
        return series;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * This returns the live set rather than a copy, so adding to it changes this object.
     */
    public Set<EpisodeHistory> getEpisodes() {
        return episodes;
    }

    /**
     * This replaces the set itself, so passing null makes getEpisodes return null instead of the
     * empty default set.
     */
    public void setEpisodes(Set<EpisodeHistory> episodes) {
        this.episodes = episodes;
    }
}
