/*
 * Holds a row's title text, icon image and content view for reuse.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemHolder {
    public TextView titleText;
    public ImageView iconImage;
    public View contentView;
}
