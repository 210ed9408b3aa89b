/*
 * Xtream's get_vod_info answer; the app reads the trailer, plot, rating and duration from its info part.
 */
package com.logicyel.xtream.api.model.vodinfo;

import com.google.gson.annotations.SerializedName;

public class VodInfo {
    @SerializedName("info")
    private Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {
        @SerializedName("youtube_trailer")
        private String youtubeTrailer;
        private String plot;
        private String rating;
        private String duration;

        public String getYoutubeTrailer() {
            return youtubeTrailer;
        }

        public String getPlot() {
            return plot;
        }

        public String getRating() {
            return rating;
        }

        public String getDuration() {
            return duration;
        }
    }
}
