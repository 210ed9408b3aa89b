/* Poster cells (poster and name) of the related movies or series grid on the detail screens. */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.list.StreamListModel;

import com.logicyel.xtream.api.model.IBaseStream;
import com.telretro.app.App;
import com.telretro.app.R;

import imaging.ImageRequest;

import java.util.ArrayList;

/**
 * Grid cells for a StreamListModel whose items must all be IBaseStream, since getView casts each
 * item without checking.
 */
public final class EpisodeAdapter extends StreamListModel {
    public EpisodeAdapter(Context context, ArrayList list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates item_general_vod only when there is no row to recycle; a recycled row keeps its
        // old poster until one of the branches below replaces it.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_general_vod, parent, false);
        }
        IBaseStream stream = (IBaseStream) getItem(position);
        ((TextView) view.findViewById(R.id.txtName)).setText(stream.getName());
        ImageView poster = view.findViewById(R.id.imgPoster);
        // A null, empty or whitespace-only poster URL skips the loader and shows default_poster at
        // once; otherwise default_poster stands in while the image loads and stays if the load
        // fails.
        if (stream.getPoster() == null || stream.getPoster().trim().isEmpty()) {
            poster.setImageResource(R.drawable.default_poster);
        } else {
            ImageRequest request = App.instance.getImageLoader().load(stream.getPoster());
            request.placeholder(R.drawable.default_poster);
            request.error(R.drawable.default_poster);
            request.into(poster);
        }
        return view;
    }
}
