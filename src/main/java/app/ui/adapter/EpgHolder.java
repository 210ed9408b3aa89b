/*
 * Caches one EPG row's time, title, now-playing and catch-up views for reuse.
 */
package app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class EpgHolder {
    public TextView timeText;
    public TextView titleText;
    public ImageView nowPlayingIcon;
    public ImageView catchupIcon;
}
