/*
 * Stands in for the IPTV provider's Xtream-style panel that each playlist (server) points at. player_api.php
 * answers login (no action), categories, streams, VOD info, series info, the short EPG and the EPG table from the
 * data file stubs/servers/panel.json, after checking username and password (a wrong login gets what such a panel
 * answers: {"user_info":{"auth":0}}). The stream URLs the models build (/live, /movie, /series, /timeshift,
 * /streaming/timeshift.php and the short live form /U/P/id) answer small HLS master playlists whose renditions
 * (video variants, AUDIO and SUBTITLES groups from the data file's "tracks") give the player its tracks, with tiny
 * media playlists and segments behind them under /hls. An archive channel records as it goes: a timeshift answers
 * for a programme that has begun within tv_archive_duration days, as much of it as is recorded so far.
 * /images/<name>.png answers a plain solid-colour icon.
 */
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class PanelServer extends Http {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter SHIFT = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm");
    static final int SEGMENT = 10;
    final long started = System.currentTimeMillis() / 1000;

    public PanelServer(Path dataFile) throws IOException {
        super("panel", dataFile);
    }

    @Override
    void serve(HttpExchange ex, String method, String path, Map<String, String> params) throws IOException {
        String[] parts = path.substring(1).split("/");
        if (path.equals("/player_api.php")) {
            api(ex, params);
        } else if (path.equals("/streaming/timeshift.php")) {
            stream(ex, "timeshift", params.get("username"), params.get("password"), params.get("stream"), params.get("start"), params.get("duration"));
        } else if (parts[0].equals("hls") && parts.length >= 4) {
            hls(ex, parts);
        } else if (parts[0].equals("images") && parts.length == 2) {
            icon(ex, parts[1]);
        } else if (parts.length == 4 && (parts[0].equals("live") || parts[0].equals("movie") || parts[0].equals("series"))) {
            stream(ex, parts[0], parts[1], parts[2], parts[3], null, null);
        } else if (parts.length == 6 && parts[0].equals("timeshift")) {
            stream(ex, "timeshift", parts[1], parts[2], parts[5], parts[4], parts[3]);
        } else if (parts.length == 3) {
            stream(ex, "live", parts[0], parts[1], parts[2], null, null);
        } else {
            text(ex, 404, "text/plain", "not found");
        }
    }

    JsonObject user(String username, String password) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("username").getAsString().equals(username) && user.get("password").getAsString().equals(password)) {
                return user;
            }
        }
        return null;
    }

    void api(HttpExchange ex, Map<String, String> params) throws IOException {
        JsonObject user = user(params.get("username"), params.get("password"));
        if (user == null) {
            json(ex, 200, Map.of("user_info", Map.of("auth", 0)));
            return;
        }
        String category = params.get("category_id");
        switch (params.getOrDefault("action", "")) {
            case "" -> json(ex, 200, status(user, ex));
            case "get_live_categories" -> json(ex, 200, data.get("live_categories"));
            case "get_vod_categories" -> json(ex, 200, data.get("vod_categories"));
            case "get_series_categories" -> json(ex, 200, data.get("series_categories"));
            case "get_live_streams" -> json(ex, 200, list("live", category));
            case "get_vod_streams" -> json(ex, 200, list("movies", category));
            case "get_series" -> json(ex, 200, list("series", category));
            case "get_vod_info" -> json(ex, 200, vodInfo(find("movies", "stream_id", params.get("vod_id"))));
            case "get_series_info" -> json(ex, 200, seriesInfo(find("series", "series_id", params.get("series_id"))));
            case "get_short_epg" -> json(ex, 200, epg(find("live", "stream_id", params.get("stream_id")), params.get("limit"), true));
            case "get_simple_data_table" -> json(ex, 200, epg(find("live", "stream_id", params.get("stream_id")), null, false));
            default -> json(ex, 200, new JsonArray());
        }
    }

    Map<String, Object> status(JsonObject user, HttpExchange ex) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("username", user.get("username").getAsString());
        info.put("password", user.get("password").getAsString());
        info.put("message", "");
        info.put("auth", 1);
        info.put("status", Long.parseLong(user.get("exp_date").getAsString()) > now ? "Active" : "Expired");
        info.put("exp_date", user.get("exp_date").getAsString());
        // The values is_trial and active_cons are fixed at "0", and created_at is this server's
        // start time, whereas a real panel reports the account's own trial flag, its open
        // connections and when the account was created.
        info.put("is_trial", "0");
        info.put("active_cons", "0");
        info.put("created_at", String.valueOf(started));
        info.put("max_connections", user.get("max_connections").getAsString());
        info.put("allowed_output_formats", List.of("m3u8", "ts"));
        Map<String, Object> server = new LinkedHashMap<>();
        server.put("url", "127.0.0.1");
        server.put("port", String.valueOf(ex.getLocalAddress().getPort()));
        server.put("https_port", "");
        server.put("server_protocol", "http");
        server.put("rtmp_port", "");
        server.put("timezone", "UTC");
        server.put("timestamp_now", now);
        server.put("time_now", TIME.format(Instant.ofEpochSecond(now)));
        return Map.of("user_info", info, "server_info", server);
    }

    /** The rows of one list of the data file as the panel lists them: detail keys left out, common keys added. */
    JsonArray list(String key, String category) {
        JsonArray out = new JsonArray();
        JsonArray rows = data.getAsJsonArray(key);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject().deepCopy();
            if (category != null && !category.isEmpty() && !category.equals(row.get("category_id").isJsonNull() ? null : row.get("category_id").getAsString())) {
                continue;
            }
            String[] details = key.equals("live") ? new String[]{"epg", "epg_minutes"} : key.equals("movies")
                    ? new String[]{"plot", "cast", "director", "genre", "minutes", "youtube_trailer"} : new String[]{"seasons", "minutes"};
            for (String detail : details) {
                row.remove(detail);
            }
            row.addProperty("num", i + 1);
            String name = row.get("name").getAsString();
            if (key.equals("series")) {
                row.addProperty("cover", image(name));
                row.addProperty("last_modified", String.valueOf(started - i * 3600L));
                row.add("backdrop_path", new JsonArray());
                row.addProperty("episode_run_time", rows.get(i).getAsJsonObject().get("minutes").getAsString());
            } else {
                row.addProperty("stream_type", key.equals("live") ? "live" : "movie");
                row.addProperty("stream_icon", image(name));
                row.addProperty("added", String.valueOf(started - i * 3600L));
                row.addProperty("custom_sid", "");
                row.addProperty("direct_source", "");
            }
            out.add(row);
        }
        return out;
    }

    String image(String name) {
        return url() + "images/" + Math.abs(name.hashCode()) + ".png";
    }

    static String clock(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    Object vodInfo(JsonObject movie) {
        if (movie == null) {
            return new JsonArray();
        }
        long seconds = movie.get("minutes").getAsLong() * 60;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", movie.get("name").getAsString());
        info.put("movie_image", image(movie.get("name").getAsString()));
        for (String key : new String[]{"plot", "cast", "director", "genre", "rating", "youtube_trailer"}) {
            info.put(key, movie.has(key) ? movie.get(key).getAsString() : "");
        }
        // Every movie gets the same fixed release date here, whatever the data file says about it.
        info.put("releasedate", "2020-01-01");
        info.put("duration_secs", seconds);
        info.put("duration", clock(seconds));
        info.put("backdrop_path", List.of());
        JsonObject movieData = movie.deepCopy();
        for (String key : new String[]{"plot", "cast", "director", "genre", "minutes", "youtube_trailer", "rating"}) {
            movieData.remove(key);
        }
        return Map.of("info", info, "movie_data", movieData);
    }

    Object seriesInfo(JsonObject series) {
        if (series == null) {
            return new JsonArray();
        }
        JsonObject info = series.deepCopy();
        info.remove("seasons");
        info.remove("minutes");
        info.addProperty("episode_run_time", series.get("minutes").getAsString());
        info.addProperty("cover", image(series.get("name").getAsString()));
        info.add("backdrop_path", new JsonArray());
        List<Object> seasons = new ArrayList<>();
        Map<String, Object> episodes = new LinkedHashMap<>();
        JsonArray titles = series.getAsJsonArray("seasons");
        int id = series.get("series_id").getAsInt();
        for (int season = 1; season <= titles.size(); season++) {
            List<Object> list = new ArrayList<>();
            JsonArray names = titles.get(season - 1).getAsJsonArray();
            for (int episodeNumber = 1; episodeNumber <= names.size(); episodeNumber++) {
                String title = names.get(episodeNumber - 1).getAsString();
                Map<String, Object> episodeInfo = new LinkedHashMap<>();
                episodeInfo.put("title", title);
                episodeInfo.put("duration_secs", series.get("minutes").getAsLong() * 60);
                episodeInfo.put("duration", clock(series.get("minutes").getAsLong() * 60));
                episodeInfo.put("movie_image", image(title));
                // Episode plots are made up from the title and the numbers, e.g. the first title
                // of the first season gives "<title>, episode 1 of season 1."; the data file holds
                // only episode titles.
                episodeInfo.put("plot", title + ", episode " + episodeNumber + " of season " + season + ".");
                Map<String, Object> episode = new LinkedHashMap<>();
                episode.put("id", String.valueOf(id * 100 + season * 10 + episodeNumber));
                episode.put("episode_num", episodeNumber);
                episode.put("title", String.format("%s - S%02dE%02d - %s", series.get("name").getAsString(), season, episodeNumber, title));
                episode.put("container_extension", "mp4");
                episode.put("season", season);
                episode.put("added", String.valueOf(started));
                episode.put("custom_sid", "");
                episode.put("direct_source", "");
                episode.put("info", episodeInfo);
                list.add(episode);
            }
            seasons.add(Map.of("season_number", season, "name", "Season " + season, "episode_count", names.size(), "cover", image(series.get("name").getAsString())));
            episodes.put(String.valueOf(season), list);
        }
        return Map.of("seasons", seasons, "info", info, "episodes", episodes);
    }

    /** EPG of a channel: its "epg" titles repeat in slots of "epg_minutes" from midnight UTC; has_archive once a programme has ended. */
    Object epg(JsonObject channel, String limit, boolean shortEpg) {
        List<Object> listings = new ArrayList<>();
        if (channel != null && channel.has("epg")) {
            JsonArray titles = channel.getAsJsonArray("epg");
            long now = System.currentTimeMillis() / 1000;
            long slot = channel.get("epg_minutes").getAsLong() * 60;
            long current = now / slot * slot;
            long first = shortEpg ? current : current - 86400;
            long last = shortEpg ? current + slot * (limit == null || limit.isEmpty() ? 4 : Integer.parseInt(limit)) : current + 86400;
            for (long start = first; start < last; start += slot) {
                // The guide is not real listings: the channel's epg titles repeat round-robin in
                // fixed slots, so the slot starting at start shows titles[(start / slot) mod
                // size]. For example, with 3 titles and 30-minute slots, slot number 100 shows
                // titles[1].
                String title = titles.get((int) Math.floorMod(start / slot, (long) titles.size())).getAsString();
                Map<String, Object> listing = new LinkedHashMap<>();
                listing.put("id", String.valueOf(start / slot));
                listing.put("epg_id", String.valueOf(start / slot));
                listing.put("title", b64(title));
                listing.put("lang", "en");
                listing.put("start", TIME.format(Instant.ofEpochSecond(start)));
                listing.put("end", TIME.format(Instant.ofEpochSecond(start + slot)));
                listing.put("description", b64(title + " on " + channel.get("name").getAsString() + "."));
                listing.put("channel_id", channel.get("epg_channel_id").getAsString());
                listing.put("start_timestamp", String.valueOf(start));
                listing.put("stop_timestamp", String.valueOf(start + slot));
                listing.put("now_playing", start <= now && now < start + slot ? 1 : 0);
                listing.put("has_archive", recorded(channel, start) && start + slot <= now ? 1 : 0);
                listings.add(listing);
            }
        }
        return Map.of("epg_listings", listings);
    }

    static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Whether the channel's archive holds a programme from its start: it records as it goes, for tv_archive_duration days. */
    static boolean recorded(JsonObject channel, long start) {
        long now = System.currentTimeMillis() / 1000;
        return channel.get("tv_archive").getAsInt() == 1 && start <= now
                && start >= now - channel.get("tv_archive_duration").getAsLong() * 86400;
    }

    /** A stream URL: credentials, then the item, then its HLS master playlist. */
    void stream(HttpExchange ex, String kind, String username, String password, String file, String start, String duration) throws IOException {
        if (user(username, password) == null) {
            text(ex, 403, "text/plain", "forbidden");
            return;
        }
        String id = file == null ? "" : file.replaceFirst("\\..*$", "");
        String media = null;
        switch (kind) {
            case "live" -> media = find("live", "stream_id", id) == null ? null : "/hls/live/" + id;
            case "movie" -> {
                JsonObject movie = find("movies", "stream_id", id);
                media = movie == null ? null : "/hls/vod/" + movie.get("minutes").getAsLong() * 60;
            }
            case "series" -> {
                for (JsonElement e : data.getAsJsonArray("series")) {
                    JsonObject series = e.getAsJsonObject();
                    int base = series.get("series_id").getAsInt() * 100;
                    JsonArray seasons = series.getAsJsonArray("seasons");
                    for (int season = 1; season <= seasons.size(); season++) {
                        for (int episodeNumber = 1; episodeNumber <= seasons.get(season - 1).getAsJsonArray().size(); episodeNumber++) {
                            if (String.valueOf(base + season * 10 + episodeNumber).equals(id)) {
                                media = "/hls/vod/" + series.get("minutes").getAsLong() * 60;
                            }
                        }
                    }
                }
            }
            default -> {
                JsonObject channel = find("live", "stream_id", id);
                try {
                    long from = LocalDateTime.parse(start, SHIFT).toEpochSecond(ZoneOffset.UTC);
                    long minutes = Long.parseLong(duration);
                    if (channel != null && minutes > 0 && recorded(channel, from)) {
                        media = "/hls/vod/" + Math.min(minutes * 60, System.currentTimeMillis() / 1000 - from);
                    }
                } catch (RuntimeException bad) {
                    media = null;
                }
            }
        }
        if (media == null) {
            text(ex, 404, "text/plain", "no such stream");
            return;
        }
        StringBuilder m3u = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:4\n");
        JsonObject tracks = data.getAsJsonObject("tracks");
        boolean first = true;
        for (JsonElement e : tracks.getAsJsonArray("audio")) {
            m3u.append(rendition("AUDIO", "audio", e.getAsJsonObject(), first, media + "/a_"));
            first = false;
        }
        first = true;
        for (JsonElement e : tracks.getAsJsonArray("subtitles")) {
            m3u.append(rendition("SUBTITLES", "subs", e.getAsJsonObject(), first, media + "/s_"));
            first = false;
        }
        for (JsonElement e : tracks.getAsJsonArray("video")) {
            JsonObject video = e.getAsJsonObject();
            m3u.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(video.get("bandwidth").getAsInt())
                    .append(",RESOLUTION=").append(video.get("width").getAsInt()).append('x').append(video.get("height").getAsInt())
                    .append(",CODECS=\"avc1.4d401f,mp4a.40.2\",AUDIO=\"audio\",SUBTITLES=\"subs\"\n")
                    .append(media).append("/v_").append(video.get("height").getAsInt()).append(".m3u8\n");
        }
        text(ex, 200, "application/vnd.apple.mpegurl", m3u.toString());
    }

    static String rendition(String type, String group, JsonObject track, boolean first, String prefix) {
        String language = track.get("language").getAsString();
        return "#EXT-X-MEDIA:TYPE=" + type + ",GROUP-ID=\"" + group + "\",NAME=\"" + track.get("name").getAsString()
                + "\",LANGUAGE=\"" + language + "\",DEFAULT=" + (first ? "YES" : "NO") + ",AUTOSELECT=YES,URI=\""
                + prefix + language + ".m3u8\"\n";
    }

    /** /hls/{live/<id> | vod/<seconds>}/<rendition>.m3u8 and its segments /hls/.../<rendition>/<n>.(ts|vtt). */
    void hls(HttpExchange ex, String[] parts) throws IOException {
        boolean live = parts[1].equals("live");
        boolean subtitles = parts[3].startsWith("s_");
        if (parts.length == 4 && parts[3].endsWith(".m3u8")) {
            String rendition = parts[3].substring(0, parts[3].length() - 5);
            long now = System.currentTimeMillis() / 1000;
            long first = live ? now / SEGMENT - 3 : 0;
            long count = live ? 3 : Math.max(1, Long.parseLong(parts[2]) / SEGMENT);
            StringBuilder m3u = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT
                    + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n" + (live ? "" : "#EXT-X-PLAYLIST-TYPE:VOD\n"));
            for (long n = first; n < first + count; n++) {
                m3u.append("#EXTINF:").append(SEGMENT).append(".0,\n").append(rendition).append('/').append(n)
                        .append(subtitles ? ".vtt\n" : ".ts\n");
            }
            text(ex, 200, "application/vnd.apple.mpegurl", live ? m3u.toString() : m3u + "#EXT-X-ENDLIST\n");
        } else if (parts.length == 5 && subtitles) {
            long n = Long.parseLong(parts[4].replaceFirst("\\..*$", ""));
            // Subtitle cues are generated text timed only from the segment number, e.g. segment 9
            // gives 00:01:30.000 --> 00:01:40.000 with the text "Subtitle <language> #9".
            text(ex, 200, "text/vtt", "WEBVTT\n\n" + clock(n * SEGMENT % 86400) + ".000 --> " + clock((n + 1) * SEGMENT % 86400)
                    + ".000\nSubtitle " + parts[3].substring(2) + " #" + n + "\n");
        } else if (parts.length == 5) {
            // A media segment is one fixed packet of filler bytes, not the ten seconds of video
            // that the EXTINF line in its playlist claims.
            byte[] packet = new byte[188];
            java.util.Arrays.fill(packet, (byte) 0xFF);
            packet[0] = 0x47;
            packet[1] = 0x1F;
            packet[3] = 0x10;
            send(ex, 200, "video/mp2t", packet);
        } else {
            text(ex, 404, "text/plain", "not found");
        }
    }

    static void icon(HttpExchange ex, String file) throws IOException {
        // Icons are generated 64x64 squares of one colour taken from the file name's hash, not
        // channel or poster artwork.
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 | (file.hashCode() & 0x7F7F7F);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }
}
