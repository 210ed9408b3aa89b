/*
 * A movie as the backend keeps it in a server's watch history (with the position reached) and
 * favourites.
 */
package com.garmenix.lib.api.model;

/**
 * A mutable record with a getter and setter per field. It mirrors SimpleVodStream's id, name,
 * category, icon and adult flag, and adds the playback position and length in milliseconds, where
 * EpisodeHistory counts seconds instead.
 */
public class VodStreamHistory {
    private int streamId;
    private String name;
    private String categoryId;
    private String streamIcon;
    private int isAdult;
    /**
     * Watched and total are primitive longs, so both default to 0 when unset. For example, 1800000
     * watched of 5400000 total is one third of the movie; a caller that divides by total must
     * handle a total of 0.
     */
    private long watchedMilliSeconds;
    private long totalMillSeconds;

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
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

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public int getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(int isAdult) {
        this.isAdult = isAdult;
    }

    public long getWatchedMilliSeconds() {
        return watchedMilliSeconds;
    }

    public void setWatchedMilliSeconds(long watchedMilliSeconds) {
        this.watchedMilliSeconds = watchedMilliSeconds;
    }

    public long getTotalMillSeconds() {
        return totalMillSeconds;
    }

    public void setTotalMillSeconds(long totalMillSeconds) {
        this.totalMillSeconds = totalMillSeconds;
    }
}
