/*
 * Caches an episode row's title, duration and progress views for reuse.
 */
package app.ui.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

public final class EpisodeHolder {
    public TextView titleText;
    public TextView durationText;
    public ProgressBar progressBar;
}
