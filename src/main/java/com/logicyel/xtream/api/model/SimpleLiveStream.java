/*
 * One live channel as Xtream's get_live_streams lists it (public JSON field names). buildUrls turns
 * the session's server, credentials and allowed output formats into the channel's stream URLs.
 */
package com.logicyel.xtream.api.model;

import app.catalog.AppSession;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills the annotated fields from JSON. categoryName and urls carry no annotation: the app
 * fills them through setCategoryName and buildUrls. buildUrls must run with a ready session before
 * getUrls returns anything playable. The copy constructor copies every field and gives the copy
 * its own URL list.
 */
public class SimpleLiveStream implements IBaseStream {
    @SerializedName("name")
    private String name;
    @SerializedName("stream_id")
    private int streamId;
    @SerializedName("stream_icon")
    private String streamIcon;
    @SerializedName("epg_channel_id")
    private String epgChannelId;
    @SerializedName("is_adult")
    private int isAdult;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("tv_archive")
    private int tvArchive;
    /**
     * categoryName has a setter but no getter in this class.
     */
    private String categoryName;
    /**
     * The list starts empty, so getUrls on a stream whose buildUrls never ran returns an empty
     * list, not null.
     */
    private List<String> urls = new ArrayList<>();

    public SimpleLiveStream() {
    }

    public SimpleLiveStream(SimpleLiveStream s) {
        name = s.name;
        streamId = s.streamId;
        streamIcon = s.streamIcon;
        epgChannelId = s.epgChannelId;
        isAdult = s.isAdult;
        categoryId = s.categoryId;
        tvArchive = s.tvArchive;
        categoryName = s.categoryName;
        // A new list keeps later buildUrls calls on either object from changing the other's URLs.
        // A null urls in the source would throw here.
        urls = new ArrayList<>(s.urls);
    }

    /** One URL per allowed format that plays as a stream (m3u8, ts); both when none is given. */
    public void buildUrls(AppSession session) {
        // A fresh list is made on each call, so calling buildUrls twice does not duplicate URLs,
        // and a list obtained earlier from getUrls keeps the old URLs.
        urls = new ArrayList<>();
        List<String> formats = session.allowedOutputFormats;
        // A null format list is treated as empty, which leads to the two-URL default below.
        for (String format : formats == null ? List.<String>of() : formats) {
            // Any other format, such as rtmp, is dropped. The comparison is case-sensitive, so
            // M3U8 is dropped too, and a null entry in the list throws NullPointerException.
            if (format.equals("m3u8") || format.equals("ts")) {
                urls.add(session.streamBase("live") + streamId + "." + format);
            }
        }
        // For stream 42 with formats [rtmp], the loop adds nothing, so the stream gets
        // base+42.m3u8 and base+42.ts. With formats [ts], it gets only base+42.ts and this
        // fallback is skipped.
        if (urls.isEmpty()) {
            urls.add(session.streamBase("live") + streamId + ".m3u8");
            urls.add(session.streamBase("live") + streamId + ".ts");
        }
    }

    public boolean hasCatchup() {
        // Any positive tv_archive counts as catch-up; 0 or a negative value does not.
        return tvArchive > 0;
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
        return "LIVE";
    }

    /**
     * This returns the live list rather than a copy, so changes by the caller show up in this
     * stream.
     */
    public List<String> getUrls() {
        return urls;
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

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public void setEpgChannelId(String epgChannelId) {
        this.epgChannelId = epgChannelId;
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

    public int getTvArchive() {
        return tvArchive;
    }

    public void setTvArchive(int tvArchive) {
        this.tvArchive = tvArchive;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
