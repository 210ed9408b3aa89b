/*
 * Xtream's get_series_info answer: the series details in info and its episodes grouped by season
 * number ("1", "2" ...) in episodes.
 */
package com.logicyel.xtream.api.model.seriesInfo;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A read-only holder that Gson fills from JSON. Because episodes is a LinkedHashMap, seasons keep
 * the order in which the JSON lists them, not numeric order. Its keys are strings, so season 2 is
 * found under "2", via String.valueOf of the number. Info holds the descriptive fields, all as
 * Strings, including rating and release date.
 */
public class SeriesInfo {
    @SerializedName("info")
    private Info info;
    @SerializedName("episodes")
    private LinkedHashMap<String, List<Episode>> episodes;

    public Info getInfo() {
        return info;
    }

    public LinkedHashMap<String, List<Episode>> getEpisodes() {
        return episodes;
    }

    public static class Info {
        @SerializedName("plot")
        private String plot;
        @SerializedName("genre")
        private String genre;
        @SerializedName("cast")
        private String cast;
        @SerializedName("rating")
        private String rating;
        /**
         * releaseDate is the only camel-case key here, while the others are snake case or single
         * words. Gson matches these names exactly, so the JSON key must be spelled the same way.
         */
        @SerializedName("releaseDate")
        private String releaseDate;
        @SerializedName("youtube_trailer")
        private String youtubeTrailer;

        public String getPlot() {
            return plot;
        }

        public String getGenre() {
            return genre;
        }

        public String getCast() {
            return cast;
        }

        public String getRating() {
            return rating;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getYoutubeTrailer() {
            return youtubeTrailer;
        }
    }
}
