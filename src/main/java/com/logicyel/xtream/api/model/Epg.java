/*
 * One programme of a channel's guide as Xtream's get_short_epg and get_simple_data_table list it
 * inside epg_listings. Titles arrive Base64-encoded, times as server-local text and as Unix
 * timestamps. The catch-up URL replays the programme from the server's timeshift archive.
 */
package com.logicyel.xtream.api.model;

import android.util.Base64;

import app.catalog.AppSession;

import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Epg {
    @SerializedName("title")
    private String title;
    @SerializedName("start")
    private String start;
    @SerializedName("start_timestamp")
    private long startTimestamp;
    @SerializedName("stop_timestamp")
    private long stopTimestamp;
    @SerializedName("has_archive")
    private Integer hasArchive;

    public String getTitle() {
        try {
            return new String(Base64.decode(title, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return title;
        }
    }

    public Date getStartDate() {
        return new Date(startTimestamp * 1000L);
    }

    public String getFormattedStart() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(getStartDate());
    }

    public String getFormattedEnd() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(stopTimestamp * 1000L));
    }

    public boolean isNowPlaying() {
        long now = System.currentTimeMillis() / 1000L;
        return startTimestamp <= now && now < stopTimestamp;
    }

    public Integer getHasArchive() {
        return hasArchive;
    }

    /** Share of the programme already aired, 0 to 100. */
    public double getProgressPercentage() {
        long length = stopTimestamp - startTimestamp;
        if (length <= 0) {
            return 0;
        }
        double done = (System.currentTimeMillis() / 1000.0 - startTimestamp) * 100.0 / length;
        return Math.max(0, Math.min(100, done));
    }

    /** timeshift/user/pass/minutes/yyyy-MM-dd:HH-mm/streamId, start in the server's own time. */
    public String getCatchupUrl(AppSession session, String streamId) {
        long minutes = Math.max(1, (stopTimestamp - startTimestamp) / 60);
        String when = start.substring(0, 10) + ":" + start.substring(11, 16).replace(':', '-');
        return session.streamBase("timeshift") + minutes + "/" + when + "/" + streamId + ".m3u8";
    }
}
