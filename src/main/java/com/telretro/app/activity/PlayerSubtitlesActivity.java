/*
 * Lets the user set subtitle options: on or off, a track from "SUBTITLE_TRACKS", one of six fixed
 * languages under the Ora subtitles title, and a display size. Intent extras seed every section,
 * and the window is set up through a WindowControllerCompat chosen by API level before the layout
 * is set. Each list is backed by a TrackAdapter kept in a field. Apply, cancel and the clickable
 * title go to SubtitlesClickListener with codes 0, 1 and 2, while subtitle and language rows use
 * SubtitlesActivityHolder with codes 1 and 0.
 */
package com.telretro.app.activity;

import sorting.TrackComparator;

import app.listeners.AccountInfoActivity;
import app.listeners.SubtitlesClickListener;
import app.listeners.SubtitlesActivityHolder;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.TrackAdapter;

import com.telretro.app.R;

import java.util.ArrayList;
import java.util.Collections;

import app.gms.MultiTypeHolder;

import insets.WindowControllerCompat;
import insets.WindowControllerCompat26;

import app.player.TrackInfo;

public class PlayerSubtitlesActivity extends AccountInfoActivity {
    public RecyclerView languageList;
    public TrackAdapter subtitleAdapter;
    public TrackAdapter sizeAdapter;
    public SwitchCompat enableSwitch;
    public TextView titleText;
    public TrackAdapter languageAdapter;

    /**
     * Serializable track list from the intent: null closes the screen, and empty is replaced and
     * its section hidden.
     */
    public ArrayList subtitleTracks;

    public static final int DEFAULT_VALUE;

    /**
     * These three are read with getStringExtra and stay null when their extras are absent.
     */
    public String streamName;
    public String tmdbId;
    public String episodeName;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.subtitleTracks = (ArrayList) getIntent().getSerializableExtra("SUBTITLE_TRACKS");
        this.streamName = getIntent().getStringExtra("STREAM_NAME");
        this.tmdbId = getIntent().getStringExtra("TMDBID");
        this.episodeName = getIntent().getStringExtra("EPISODE_NAME");
        // Only a missing track list closes the screen; the three name extras may be absent.
        if (this.subtitleTracks == null) {
            finish();
            return;
        }
        Window window = getWindow();
        MultiTypeHolder holder = new MultiTypeHolder(
                getWindow().getDecorView()
        );
        WindowControllerCompat windowCompat;

        // API 30 (R) and above use the insets controller plus the window, API 26 to 29 use
        // WindowControllerCompat26, and older versions use the window alone; setup precedes apply.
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

        setContentView(R.layout.activity_player_subtitles);

        this.enableSwitch = findViewById(R.id.swEnabled);
        // The switch starts from "SUBTITLE_ENABLED" and is off when that extra is absent.
        this.enableSwitch.setChecked(getIntent().getBooleanExtra("SUBTITLE_ENABLED", false));

        findViewById(R.id.btnApply).setOnClickListener(new SubtitlesClickListener(this, 0));
        findViewById(R.id.btnCancel).setOnClickListener(new SubtitlesClickListener(this, 1));

        View oraLayout = findViewById(R.id.layoutOraSubtitle);
        this.languageList = oraLayout.findViewById(R.id.recyclerTracks);
        this.languageList.setLayoutManager(new LinearLayoutManager(1));
        this.titleText = oraLayout.findViewById(R.id.txtTitle);
        this.titleText.setText(getString(R.string.ora_subtitles));
        this.titleText.setClickable(true);
        this.titleText.setOnClickListener(new SubtitlesClickListener(this, 2));
        loadLanguages();

        View subtitleContainer = findViewById(R.id.layoutSubtitle);
        TextView subtitleTitle = subtitleContainer.findViewById(R.id.txtTitle);
        subtitleTitle.setText(getString(R.string.available_subtitles));

        RecyclerView subtitleList = subtitleContainer.findViewById(R.id.recyclerTracks);
        subtitleList.setLayoutManager(new LinearLayoutManager(1));
        // Non-empty tracks are sorted with TrackComparator(1) before display; an empty list is
        // replaced and its section hidden.
        if (this.subtitleTracks != null && !this.subtitleTracks.isEmpty()) {
            Collections.sort(this.subtitleTracks, new TrackComparator(1));
        } else {
            this.subtitleTracks = new ArrayList();
            subtitleContainer.setVisibility(View.GONE);
        }
        this.subtitleAdapter = new TrackAdapter(this.subtitleTracks, new SubtitlesActivityHolder(this, 1));
        subtitleList.setAdapter(this.subtitleAdapter);

        View sizeContainer = findViewById(R.id.layoutSubtitleSize);
        TextView sizeTitle = sizeContainer.findViewById(R.id.txtTitle);
        sizeTitle.setText(getString(R.string.subtitle_size));

        RecyclerView sizeList = sizeContainer.findViewById(R.id.recyclerTracks);
        sizeList.setLayoutManager(new LinearLayoutManager(1));

        // Five size choices, each holding an Integer value from 60 to 140 in steps of 20.
        ArrayList sizeArray = new ArrayList();
        sizeArray.add(new TrackInfo("Small", Integer.valueOf(60)));
        sizeArray.add(new TrackInfo("Medium", Integer.valueOf(80)));
        sizeArray.add(new TrackInfo("Large", Integer.valueOf(100)));
        sizeArray.add(new TrackInfo("X-Large", Integer.valueOf(120)));
        sizeArray.add(new TrackInfo("XX-Large", Integer.valueOf(140)));

        // The preselected size comes from "SUBTITLE_SIZE", and 80 is used when it is absent.
        int size = getIntent().getIntExtra("SUBTITLE_SIZE", 80);
        int closest = Integer.MAX_VALUE;
        TrackInfo closestTrack = null;
        // select the exact size, or else the nearest one
        for (Object obj : sizeArray) {
            TrackInfo track = (TrackInfo) obj;
            int diff = ((Integer) track.value).intValue();
            if (diff == size) {
                closestTrack = track;
                break;
            }
            diff = Math.abs(diff - size);
            // Strict less-than keeps the earlier entry on a tie. A size of 90 is 10 away from both
            // 80 and 100, so Medium stays selected, while 200 picks XX-Large and 10 picks Small.
            if (diff < closest) {
                closestTrack = track;
                closest = diff;
            }
        }
        if (closestTrack != null) {
            closestTrack.selected = true;
        }
        this.sizeAdapter = new TrackAdapter(sizeArray, null);
        sizeList.setAdapter(this.sizeAdapter);
    }

    /**
     * Builds the six fixed language entries in display order and attaches them with
     * SubtitlesActivityHolder code 0. It then clears the title's compound drawables. languageList
     * and titleText must already be assigned, since both are dereferenced.
     */
    public final void loadLanguages() {
        ArrayList languages = new ArrayList();
        languages.add(new TrackInfo("Arabic"));
        languages.add(new TrackInfo("English"));
        languages.add(new TrackInfo("Spanish"));
        languages.add(new TrackInfo("Portuguese"));
        languages.add(new TrackInfo("German"));
        languages.add(new TrackInfo("French"));
        this.languageAdapter = new TrackAdapter(languages, new SubtitlesActivityHolder(this, 0));
        this.languageList.setAdapter(this.languageAdapter);
        this.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}
