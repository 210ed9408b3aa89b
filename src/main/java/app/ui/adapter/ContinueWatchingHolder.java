/* View holder of a continue-watching row: time label, poster, name and progress bar. */
package app.ui.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ContinueWatchingHolder {
    public TextView timeText;
    public ImageView posterImage;
    public TextView nameText;
    public ProgressBar progressBar;
}
