/*
 * Base of the player view (MediaView): every live player is kept in the shared instances list so
 * the app can pause them all when it goes to the background. It holds the renderer's player and
 * view, the item being played, the full-screen flag and the last bandwidth sample (bits per
 * second), shown in kbit/s by the stats line.
 */
package app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

import b4.u_2;

public abstract class PlayerController extends FrameLayout {
    public static ArrayList<PlayerController> instances = new ArrayList<>();

    public u_2 player;
    public Object playerView;
    public PlaybackItem currentItem;
    public boolean fullScreen;
    public long lastProgress;

    public PlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        instances.add(this);
    }

    public PlaybackItem getPlayingContent() {
        return currentItem;
    }

    public long getCurrentNetworkSpeed() {
        return lastProgress / 1000;
    }

    public abstract void setFullScreen(boolean fullScreen);
}
