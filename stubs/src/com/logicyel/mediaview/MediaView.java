/*
 * Stand-in for the vendor's player view com.logicyel.mediaview.MediaView, a Media3 renderer: it
 * decodes and draws nothing (a black surface under the controller layout). play() fetches the
 * stream's HLS master playlist over HTTP off the main thread and reads its renditions as the
 * tracks: #EXT-X-STREAM-INF variants are the video tracks, #EXT-X-MEDIA TYPE=AUDIO and
 * TYPE=SUBTITLES the audio and text tracks (a stream without audio renditions gets one "Default"
 * audio track for its muxed audio). For an on-demand stream the first variant's media playlist
 * gives the duration (#EXTINF sum, ended by #EXT-X-ENDLIST). A one-second clock then moves the
 * item's position (seconds, at the playback speed) and reports the frame rate. Full screen moves
 * the view over the screen's root layout, below the screen's own overlays.
 */
package com.logicyel.mediaview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.player.MediaViewListener;
import app.player.PlaybackItem;
import app.player.PlayerController;
import app.player.TrackInfo;

import b4.u_2;

public class MediaView extends PlayerController {
    /** A progressive stream is not a playlist: only its start is read. */
    private static final int MAX_PLAYLIST = 512 * 1024;
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final ArrayList<TrackInfo> videoTracks = new ArrayList<>();
    private final ArrayList<TrackInfo> audioTracks = new ArrayList<>();
    private final ArrayList<TrackInfo> textTracks = new ArrayList<>();
    /** The #EXT-X-STREAM-INF attributes of each video track (RESOLUTION, FRAME-RATE ...). */
    private final HashMap<TrackInfo, Map<String, String>> variantAttributes = new HashMap<>();
    private TrackInfo videoTrack;
    private TrackInfo audioTrack;
    private TrackInfo textTrack;
    private MediaViewListener listener;
    private View controller;
    private ViewGroup windowedParent;
    private int windowedIndex;
    private ViewGroup.LayoutParams windowedParams;
    private int load;
    private boolean prepared;
    private boolean playing;
    private double clock;

    public boolean subtitleEnabled;
    public int subtitleSize = 100;
    public float aspectRatio;
    public float playbackSpeed = 1f;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        View surface = new View(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playerView = surface;
        player = new u_2() {
            @Override
            public void V() {
                resume();
            }

            @Override
            public void pause() {
                MediaView.this.pause();
            }
        };
    }

    public void setMediaViewListener(MediaViewListener listener) {
        this.listener = listener;
    }

    /** Inflates the controller layout over the surface, replacing the previous one. */
    public void setControllerLayout(int layoutRes) {
        if (controller != null) {
            removeView(controller);
        }
        controller = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(controller);
    }

    /** Moves the view over the whole screen layout, just above its first child, and back. */
    @Override
    public void setFullScreen(boolean on) {
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        if (on == fullScreen || content == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        fullScreen = on;
        ViewGroup parent = (ViewGroup) getParent();
        if (on) {
            windowedParent = parent;
            windowedIndex = parent.indexOfChild(this);
            windowedParams = getLayoutParams();
        }
        parent.removeView(this);
        if (on) {
            ViewGroup screen = content.getChildAt(0) instanceof FrameLayout ? (ViewGroup) content.getChildAt(0) : content;
            screen.addView(this, Math.min(1, screen.getChildCount()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            windowedParent.addView(this, windowedIndex, windowedParams);
        }
    }

    /** Starts the item from its position (seconds); the second argument is not used by this stand-in. */
    public void play(PlaybackItem item, Object options) {
        stop();
        currentItem = item;
        clock = item.position;
        final int started = load;
        final String url = item.getUrl();
        new Thread(() -> {
            Renditions found = new Renditions();
            try {
                URL master = new URL(url);
                String playlist = fetch(master);
                parse(playlist, master, found);
                found.duration = mediaDuration(found.video.isEmpty() ? playlist : fetch(new URL((String) found.video.get(0).value)));
            } catch (Exception e) {
                if (found.video.isEmpty() && found.audio.isEmpty() && found.text.isEmpty()) {
                    return;
                }
            }
            handler.post(() -> prepared(started, found));
        }, "MediaView-load").start();
    }

    public void release() {
        stop();
        instances.remove(this);
    }

    public ArrayList<TrackInfo> getVideoTracks() {
        return new ArrayList<>(videoTracks);
    }

    public ArrayList<TrackInfo> getAudioTracks() {
        return new ArrayList<>(audioTracks);
    }

    public ArrayList<TrackInfo> getTextTracks() {
        return new ArrayList<>(textTracks);
    }

    public TrackInfo getCurrentAudioTrack() {
        return audioTrack;
    }

    public int getCurrentVideoWidth() {
        return resolution(0);
    }

    public int getCurrentVideoHeight() {
        return resolution(1);
    }

    /** Selects one of this stream's tracks by its type; a text track without value turns text off. */
    public void setTrack(TrackInfo track) {
        ArrayList<TrackInfo> tracks = track.type == 1 ? videoTracks : track.type == 2 ? audioTracks : textTracks;
        TrackInfo found = same(tracks, track);
        if (found == null && (track.type != 3 || track.value != null)) {
            return;
        }
        if (track.type == 1) {
            videoTrack = found;
        } else if (track.type == 2) {
            audioTrack = found;
        } else {
            textTrack = found;
        }
        tracksChanged();
    }

    /** Side-loads a downloaded subtitle (value Subtitle, uri its file) and selects it. */
    public void setExternalTextTrack(TrackInfo track) {
        track.type = 3;
        textTracks.remove(track);
        textTracks.add(track);
        textTrack = track;
        tracksChanged();
    }

    public void setSubtitleEnabled(boolean enabled) {
        subtitleEnabled = enabled;
    }

    /** Subtitle text size in percent of the normal size. */
    public void setSubtitleSize(int percent) {
        subtitleSize = percent;
    }

    /** Width / height of the picture; 0 fits the view. */
    public void setAspectRatio(float ratio) {
        aspectRatio = ratio;
    }

    public void setPlaybackSpeed(float speed) {
        playbackSpeed = speed;
    }

    private void prepared(int started, Renditions found) {
        if (started != load) {
            return;
        }
        if (found.audio.isEmpty()) {
            TrackInfo muxed = new TrackInfo("Default", "muxed");
            muxed.type = 2;
            found.audio.add(muxed);
        }
        TrackInfo video = same(found.video, videoTrack);
        TrackInfo audio = same(found.audio, audioTrack);
        TrackInfo text = same(found.text, textTrack);
        videoTracks.clear();
        videoTracks.addAll(found.video);
        audioTracks.clear();
        audioTracks.addAll(found.audio);
        textTracks.clear();
        textTracks.addAll(found.text);
        variantAttributes.clear();
        variantAttributes.putAll(found.attributes);
        videoTrack = video != null ? video : videoTracks.isEmpty() ? null : videoTracks.get(0);
        audioTrack = audio != null ? audio : found.defaultAudio != null ? found.defaultAudio : audioTracks.get(0);
        textTrack = text != null ? text : found.defaultText;
        if (found.duration > 0) {
            currentItem.duration = found.duration;
        }
        prepared = true;
        markSelected();
        if (listener != null) {
            listener.onPrepared(this);
            listener.onTracksChanged(this);
            listener.onPlaybackStateChanged(true);
        }
        resume();
    }

    /** The track with the value of the one chosen before a reload, so a restart keeps the choice. */
    private static TrackInfo same(ArrayList<TrackInfo> tracks, TrackInfo chosen) {
        for (TrackInfo track : tracks) {
            if (chosen != null && track.value != null && track.value.equals(chosen.value)) {
                return track;
            }
        }
        return null;
    }

    private void resume() {
        if (prepared && !playing) {
            playing = true;
            handler.postDelayed(tick, 1000);
        }
    }

    private void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    private void stop() {
        load++;
        prepared = false;
        pause();
    }

    private void tick() {
        if (!playing) {
            return;
        }
        clock += playbackSpeed;
        long duration = currentItem.duration;
        currentItem.position = duration > 0 ? Math.min((long) clock, duration) : (long) clock;
        if (duration > 0 && clock >= duration) {
            stop();
            if (listener != null) {
                listener.onPlaybackStateChanged(false);
            }
            return;
        }
        if (listener != null) {
            Map<String, String> attributes = variantAttributes.get(videoTrack);
            String fps = attributes == null ? null : attributes.get("FRAME-RATE");
            listener.onStatsUpdate(this, fps == null ? 0f : Float.parseFloat(fps));
        }
        handler.postDelayed(tick, 1000);
    }

    private void tracksChanged() {
        markSelected();
        if (listener != null) {
            listener.onTracksChanged(this);
        }
    }

    private void markSelected() {
        for (TrackInfo track : videoTracks) track.selected = track == videoTrack;
        for (TrackInfo track : audioTracks) track.selected = track == audioTrack;
        for (TrackInfo track : textTracks) track.selected = track == textTrack;
    }

    private int resolution(int part) {
        Map<String, String> attributes = variantAttributes.get(videoTrack);
        String resolution = attributes == null ? null : attributes.get("RESOLUTION");
        if (resolution == null || !resolution.contains("x")) {
            return 0;
        }
        return Integer.parseInt(resolution.split("x")[part].trim());
    }

    /** The renditions of one master playlist, read off the main thread. */
    private static class Renditions {
        final ArrayList<TrackInfo> video = new ArrayList<>();
        final ArrayList<TrackInfo> audio = new ArrayList<>();
        final ArrayList<TrackInfo> text = new ArrayList<>();
        final HashMap<TrackInfo, Map<String, String>> attributes = new HashMap<>();
        TrackInfo defaultAudio;
        TrackInfo defaultText;
        long duration = -1;
    }

    /** Reads the master playlist's #EXT-X-STREAM-INF and #EXT-X-MEDIA lines into tracks. */
    private static void parse(String playlist, URL base, Renditions found) throws Exception {
        String[] lines = playlist.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                Map<String, String> attributes = attributes(line);
                while (++i < lines.length && (lines[i].trim().isEmpty() || lines[i].startsWith("#"))) {
                }
                if (i == lines.length) {
                    break;
                }
                String resolution = attributes.get("RESOLUTION");
                String bandwidth = attributes.get("BANDWIDTH");
                String name = resolution != null ? resolution.replaceAll(".*x", "") + "p"
                        : bandwidth != null ? Long.parseLong(bandwidth) / 1000 + " kbps" : "Video " + (found.video.size() + 1);
                TrackInfo track = new TrackInfo(name, new URL(base, lines[i].trim()).toString());
                track.type = 1;
                found.video.add(track);
                found.attributes.put(track, attributes);
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                Map<String, String> attributes = attributes(line);
                String uri = attributes.get("URI");
                String name = attributes.containsKey("NAME") ? attributes.get("NAME") : attributes.get("LANGUAGE");
                TrackInfo track = new TrackInfo(name, uri != null ? new URL(base, uri).toString() : attributes.get("GROUP-ID") + "/" + name);
                boolean isDefault = "YES".equals(attributes.get("DEFAULT"));
                if ("AUDIO".equals(attributes.get("TYPE"))) {
                    track.type = 2;
                    found.audio.add(track);
                    if (isDefault) found.defaultAudio = track;
                } else if ("SUBTITLES".equals(attributes.get("TYPE"))) {
                    track.type = 3;
                    found.text.add(track);
                    if (isDefault) found.defaultText = track;
                }
            }
        }
    }

    /** Sum of the #EXTINF durations in seconds, or -1 for a live playlist (no #EXT-X-ENDLIST). */
    private static long mediaDuration(String playlist) {
        double seconds = 0;
        for (String line : playlist.split("\r?\n")) {
            if (line.startsWith("#EXTINF:")) {
                seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
            }
        }
        return playlist.contains("#EXT-X-ENDLIST") ? Math.round(seconds) : -1;
    }

    private static Map<String, String> attributes(String line) {
        HashMap<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (matcher.find()) {
            attributes.put(matcher.group(1), matcher.group(2).replace("\"", ""));
        }
        return attributes;
    }

    /** GETs the text; the transfer rate is kept as the bandwidth sample (bits per second). */
    private String fetch(URL url) throws Exception {
        long start = System.nanoTime();
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; out.size() < MAX_PLAYLIST && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            long nanos = Math.max(1, System.nanoTime() - start);
            lastProgress = out.size() * 8L * 1_000_000_000L / nanos;
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
