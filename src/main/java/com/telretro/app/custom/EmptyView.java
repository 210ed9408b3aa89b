/*
 * Placeholder shown instead of a list that has no items. updateState picks a message from the item
 * count and a stored per-media-type loaded flag, offering a retry button only in the
 * still-downloading case, and setViewVisibility keeps this view and the list opposite to each
 * other.
 */
package com.telretro.app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telretro.app.App;
import com.telretro.app.R;

public class EmptyView extends FrameLayout {

    public final TextView messageText;
    public final View retryButton;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.view_empty, this, true);
        messageText = findViewById(R.id.txtMessage);
        retryButton = findViewById(R.id.btnRetry);
        // Starting state: an unknown type with count 0 shows "no items" with retry hidden and
        // makes this view visible; the null list means nothing else changes.
        updateState("", null, 0);
    }

    public final void updateState(String mediaType, View listView, int totalCount) {
        // Any items hide this view and show the list; a negative count matches neither branch and
        // changes nothing.
        if (totalCount > 0) {
            setViewVisibility(listView, GONE);
            return;
        }
        if (totalCount == 0) {
            boolean wasLoaded;
            // mediaType must not be null, since a switch on a null String throws
            // NullPointerException.
            switch (mediaType) {
                case "vod":
                    wasLoaded = App.instance.getSettings().getBoolean("ACTION_SIMPLE_VOD_LOADED");
                    break;
                case "live":
                    wasLoaded = App.instance.getSettings().getBoolean("ACTION_SIMPLE_LIVE_LOADED");
                    break;
                case "series":
                    wasLoaded = App.instance.getSettings().getBoolean("ACTION_SIMPLE_SERIES_LOADED");
                    break;
                default:
                    wasLoaded = false;
            }
            // A type whose loaded flag is set but which still has no items is treated as still
            // downloading and gets a retry button; anything else is plainly empty.
            if (wasLoaded) {
                retryButton.setVisibility(VISIBLE);
                messageText.setText(getContext().getString(R.string.still_downloading_content));
            } else {
                retryButton.setVisibility(GONE);
                messageText.setText(getContext().getString(R.string.no_items_this));
            }
            setViewVisibility(listView, VISIBLE);
        }
    }

    /**
     * The int sets this view's visibility and the list gets the opposite: VISIBLE here makes the
     * list GONE, while GONE or INVISIBLE here makes the list VISIBLE.
     */
    public final void setViewVisibility(View listView, int showEmptyView) {
        setVisibility(showEmptyView);
        if (listView != null) {
            listView.setVisibility(showEmptyView == VISIBLE ? GONE : VISIBLE);
        }
    }

    public void setRetryListener(OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }
}
