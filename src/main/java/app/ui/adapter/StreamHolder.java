/*
 * Caches a grid row's poster, name, progress bar, favorite badge and watched badge. Any of these
 * can be null when the inflated layout lacks that id.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class StreamHolder {
    public ImageView posterImage;
    public TextView nameText;
    public ProgressBar progressBar;
    public View favoriteIcon;
    public View watchedIcon;
}
