/*
 * Plays a catchup item on the ActivityCore player with a catchup-specific controller.
 * setupControllerLayout swaps in the catchup controller and binds its video-settings button. When
 * media info loads, the title and poster are shown in that controller, falling back to the default
 * poster.
 */
package com.telretro.app.activity;

import app.listeners.VideoSettingsClickListener;

import app.callbacks.TaggedDispatcher;

import android.widget.ImageView;
import android.widget.TextView;

import com.telretro.app.App;
import com.telretro.app.R;

import e.g_2;

import ib.c0_2;

import app.media.PlaybackItem;

import app.player.ActivityCore;

public class PlayerCatchupActivity extends ActivityCore {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Created once per instance at construction, with TaggedDispatcher tag 4.
     */
    public final g_2 resultLauncher = u(new TaggedDispatcher(4, this), new f.a_2(1));

    @Override
    public final void onMediaInfoLoaded(PlaybackItem mediaInfo) {
        super.onMediaInfoLoaded(mediaInfo);

        // Initialize UIs
        TextView nameText = mediaView.findViewById(R.id.vodName);
        if (nameText != null) {
            nameText.setText(mediaInfo.title);
            nameText.setSelected(true);
        }

        ImageView posterView = mediaView.findViewById(R.id.vodPoster);
        if (posterView != null) {
            if (mediaInfo.posterUrl == null || mediaInfo.posterUrl.trim().isEmpty()) {
                posterView.setImageResource(R.drawable.default_poster);
            } else {
                c0_2 request = App.instance.imageLoader()
                        .d(mediaInfo.posterUrl);
                request.c = true;
                request.c(R.drawable.default_poster);
                request.a(R.drawable.default_poster);
                request.b(posterView);
            }
        }
    }

    @Override
    public final void setupControllerLayout() {
        mediaView.setControllerLayout(R.layout.layout_media_view_controller_catchup);
        findViewById(R.id.btnVideoSettings).setOnClickListener(new VideoSettingsClickListener(0, this));
    }
}
