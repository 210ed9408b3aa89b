/*
 * Xtream's get_vod_info answer; the app reads the trailer from its info part.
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

        public String getYoutubeTrailer() {
            return youtubeTrailer;
        }
    }
}
