/*
 * One movie as Xtream's get_vod_streams lists it (public JSON field names). buildUrl builds its
 * movie URL from the session's server and credentials and the container extension.
 */
package com.logicyel.xtream.api.model;

import app.catalog.AppSession;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the annotated fields. url has no annotation and stays null until buildUrl runs with a
 * session; after that, getUrl returns the movie link. getId and getPoster expose streamId and
 * streamIcon, and getType always answers VOD.
 */
public class SimpleVodStream implements IBaseStream {
    @SerializedName("name")
    private String name;
    @SerializedName("stream_id")
    private int streamId;
    @SerializedName("stream_icon")
    private String streamIcon;
    @SerializedName("is_adult")
    private int isAdult;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("container_extension")
    private String containerExtension;
    /**
     * url is null until buildUrl is called, and the copy constructor copies it as it stands, built
     * or not.
     */
    private String url;

    public SimpleVodStream() {
    }

    public SimpleVodStream(SimpleVodStream s) {
        name = s.name;
        streamId = s.streamId;
        streamIcon = s.streamIcon;
        isAdult = s.isAdult;
        categoryId = s.categoryId;
        containerExtension = s.containerExtension;
        url = s.url;
    }

    public void buildUrl(AppSession session) {
        // A null or empty container_extension falls back to mp4. For example, stream 77 with no
        // extension gets base+77.mp4, and with mkv it gets base+77.mkv.
        String extension = containerExtension == null || containerExtension.isEmpty() ? "mp4" : containerExtension;
        // Each call overwrites url, so calling it again after the session or extension changes
        // rebuilds the link.
        url = session.streamBase("movie") + streamId + "." + extension;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getId() {
        return streamId;
    }

    @Override
    public String getPoster() {
        return streamIcon;
    }

    @Override
    public String getType() {
        return "VOD";
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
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

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Changing the extension does not touch url; buildUrl must run again for the new extension to
     * take effect.
     */
    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }
}
