/*
 * Shows audio and video track choices for the player in two lists, filled from the intent extras
 * "AUDIO_TRACKS" and "VIDEO_TRACKS". The window is configured through a WindowControllerCompat
 * chosen by API level before the layout is set. Apply and cancel go to PlayerSettingsClickListener
 * with codes 0 and 1. Each list's TrackAdapter is kept in a field next to the list it shows.
 */
package com.telretro.app.activity;

import app.listeners.PlayerSettingsClickListener;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.TrackAdapter;

import app.base.AppCompatBaseActivity;

import com.telretro.app.R;

import java.util.ArrayList;

import app.gms.MultiTypeHolder;

import insets.WindowControllerCompat;
import insets.WindowControllerCompat26;

public class PlayerSettingsActivity extends AppCompatBaseActivity {

    public TrackAdapter videoAdapter;
    public TrackAdapter audioAdapter;

    public ArrayList audioTracks;
    public ArrayList videoTracks;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.audioTracks = (ArrayList) getIntent().getSerializableExtra("AUDIO_TRACKS");
        this.videoTracks = (ArrayList) getIntent().getSerializableExtra("VIDEO_TRACKS");
        // The screen closes only when both extras are missing. If just one is missing, that list
        // becomes empty and its section is hidden below.
        if (this.audioTracks == null && this.videoTracks == null) {
            finish();
            return;
        }

        Window window = getWindow();
        MultiTypeHolder holder = new MultiTypeHolder(
                getWindow().getDecorView()
        );
        WindowControllerCompat windowCompat;

        // API 30 (R) and above use the window's insets controller and also get the window
        // assigned. API 26 to 29 use WindowControllerCompat26, and older versions are handed the
        // window directly. setup then apply always run in that order, before setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowCompat = new WindowControllerCompat(window.getInsetsController(), holder);
            windowCompat.window = window;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowCompat = new WindowControllerCompat26(window, holder);
        } else {
            windowCompat = new WindowControllerCompat(window, holder);
        }
        windowCompat.setup();
        windowCompat.apply();

        setContentView(R.layout.activity_player_settings);

        findViewById(R.id.btnApply).setOnClickListener(new PlayerSettingsClickListener(this, 0));
        findViewById(R.id.btnCancel).setOnClickListener(new PlayerSettingsClickListener(this, 1));

        View audioContainer = findViewById(R.id.layoutAudio);
        TextView audioTitle = audioContainer.findViewById(R.id.txtTitle);
        audioTitle.setText(getString(R.string.audio_tracks));

        RecyclerView audioList = audioContainer.findViewById(R.id.recyclerTracks);
        audioList.setLayoutManager(new LinearLayoutManager(1));
        // A missing or empty list is replaced with a new empty one so the adapter never receives
        // null, and its whole section is hidden.
        if (this.audioTracks == null || this.audioTracks.isEmpty()) {
            this.audioTracks = new ArrayList();
            audioContainer.setVisibility(View.GONE);
        }
        this.audioAdapter = new TrackAdapter(this.audioTracks, null);
        audioList.setAdapter(this.audioAdapter);

        View videoContainer = findViewById(R.id.layoutVideo);
        TextView videoTitle = videoContainer.findViewById(R.id.txtTitle);
        videoTitle.setText(getString(R.string.video_tracks));

        RecyclerView videoList = videoContainer.findViewById(R.id.recyclerTracks);
        videoList.setLayoutManager(new LinearLayoutManager(1));
        // Video follows the same rule as audio: a missing or empty list gets an empty replacement
        // and a hidden section.
        if (this.videoTracks == null || this.videoTracks.isEmpty()) {
            this.videoTracks = new ArrayList();
            videoContainer.setVisibility(View.GONE);
        }
        this.videoAdapter = new TrackAdapter(this.videoTracks, null);
        videoList.setAdapter(this.videoAdapter);
    }
}
