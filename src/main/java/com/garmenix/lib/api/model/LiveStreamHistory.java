/*
 * A live channel as the backend keeps it in a server's watch history and favourites.
 */
package com.garmenix.lib.api.model;

/**
 * A plain mutable record with one getter and setter per field. Its fields mirror the channel
 * fields of SimpleLiveStream, without the category name or the stream URLs.
 */
public class LiveStreamHistory {
    private int streamId;
    private String name;
    private String categoryId;
    private String streamIcon;
    private String epgChannelId;
    /**
     * tvArchive keeps the same int as SimpleLiveStream's tv_archive; SimpleLiveStream.hasCatchup
     * treats any value above 0 as having an archive.
     */
    private int tvArchive;
    /**
     * isAdult is an int flag rather than a boolean, matching the int is_adult of the stream
     * classes, so it copies across without conversion.
     */
    private int isAdult;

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

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public void setEpgChannelId(String epgChannelId) {
        this.epgChannelId = epgChannelId;
    }

    public int getTvArchive() {
        return tvArchive;
    }

    public void setTvArchive(int tvArchive) {
        this.tvArchive = tvArchive;
    }

    public int getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(int isAdult) {
        this.isAdult = isAdult;
    }
}
