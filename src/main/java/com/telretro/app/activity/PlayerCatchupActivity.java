/*
 * Plays a catchup item on the ActivityCore player with a catchup-specific controller.
 * setupControllerLayout swaps in the catchup controller and binds its video-settings button. When
 * media info loads, the title and poster are shown in that controller, falling back to the default
 * poster.
 */
package com.telretro.app.activity;

import app.listeners.ActionClickListener;

import app.callbacks.TaggedDispatcher;

import android.widget.ImageView;
import android.widget.TextView;

import com.telretro.app.App;
import com.telretro.app.R;

import e.g_2;

import imaging.ImageRequest;

import app.player.PlaybackItem;

import app.player.ActivityCore;

public class PlayerCatchupActivity extends ActivityCore {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Created once per instance at construction, with TaggedDispatcher tag 4.
     */
    public final g_2 resultLauncher = u(new TaggedDispatcher(4, this), new contracts.ResultContract(1));

    @Override
    public final void bindContent(PlaybackItem mediaInfo) {
        super.bindContent(mediaInfo);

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
                ImageRequest request = App.instance.getImageLoader()
                        .load(mediaInfo.posterUrl);
                request.noFade = true;
                request.placeholder(R.drawable.default_poster);
                request.error(R.drawable.default_poster);
                request.into(posterView);
            }
        }
    }

    @Override
    public final void setupControllerLayout() {
        mediaView.setControllerLayout(R.layout.layout_media_view_controller_catchup);
        findViewById(R.id.btnVideoSettings).setOnClickListener(new ActionClickListener(0, this));
    }
}
