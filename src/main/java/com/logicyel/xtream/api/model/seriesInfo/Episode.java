/*
 * One episode inside Xtream's get_series_info answer. buildUrls gives it its series stream URL
 * from the session's server and credentials and the container extension.
 */
package com.logicyel.xtream.api.model.seriesInfo;

import app.catalog.AppSession;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson fills the annotated fields, and info stays an untyped map of whatever the server sends.
 * urls starts empty and holds exactly one entry after buildUrls.
 */
public class Episode implements Serializable {
    /**
     * The id is a String and goes straight into the stream URL, unlike the int ids of movies and
     * channels.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("episode_num")
    private Integer episodeNum;
    @SerializedName("title")
    private String title;
    @SerializedName("container_extension")
    private String containerExtension;
    @SerializedName("season")
    private Integer season;
    @SerializedName("info")
    private Map<String, Object> info;
    private List<String> urls = new ArrayList<>();

    public void buildUrls(AppSession session) {
        // This uses the same fallback as SimpleVodStream.buildUrl: no extension means mp4. For
        // example, episode id 9001 with extension mkv gives base+9001.mkv.
        String extension = containerExtension == null || containerExtension.isEmpty() ? "mp4" : containerExtension;
        // The list is replaced on each call, so repeated calls still leave a single URL.
        urls = new ArrayList<>();
        urls.add(session.streamBase("series") + id + "." + extension);
    }

    public String getId() {
        return id;
    }

    public Integer getEpisodeNum() {
        return episodeNum;
    }

    public String getTitle() {
        return title;
    }

    public Integer getSeason() {
        return season;
    }

    public Map<String, Object> getInfo() {
        return info;
    }

    public List<String> getUrls() {
        return urls;
    }
}
