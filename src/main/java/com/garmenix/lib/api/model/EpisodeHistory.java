/*
 * Watch progress of one episode of a series, in seconds.
 */
package com.garmenix.lib.api.model;

import java.io.Serializable;

/**
 * Immutable value: the constructor fills all four fields and only getters follow. It defines no
 * equals or hashCode, so two instances with the same numbers are still different objects.
 */
public class EpisodeHistory implements Serializable {
    private Integer seasonNumber;
    private Integer episodeNumber;
    private Long episodeWatchedSeconds;
    private Long episodeTotalSeconds;

    /**
     * The seconds arrive as primitive longs and are boxed into the Long fields, so those two are
     * never null after construction. Season and episode numbers may be null if the caller passes
     * null.
     */
    public EpisodeHistory(Integer seasonNumber, Integer episodeNumber, long episodeWatchedSeconds, long episodeTotalSeconds) {
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.episodeWatchedSeconds = episodeWatchedSeconds;
        this.episodeTotalSeconds = episodeTotalSeconds;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public Long getEpisodeWatchedSeconds() {
        return episodeWatchedSeconds;
    }

    public Long getEpisodeTotalSeconds() {
        return episodeTotalSeconds;
    }
}
