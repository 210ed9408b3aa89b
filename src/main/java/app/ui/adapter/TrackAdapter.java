/*
 * Single-choice list of TrackInfo rows for the player settings and subtitle screens. The row whose
 * track is marked selected starts chosen; a tap chooses another. The subtitle screen hands its
 * SubtitlesActivityHolder along with the list, which is told of each tap.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telretro.app.R;

import java.util.ArrayList;

import app.listeners.SubtitlesActivityHolder;
import app.player.TrackInfo;

public final class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.Holder> {
    public final ArrayList tracks;
    public final SubtitlesActivityHolder listener;
    /** Position of the chosen row, -1 for none. */
    public int selected = -1;

    public TrackAdapter(ArrayList tracks, SubtitlesActivityHolder listener) {
        this.tracks = tracks;
        this.listener = listener;
        for (int i = 0; i < tracks.size(); i++) {
            if (((TrackInfo) tracks.get(i)).selected) {
                selected = i;
            }
        }
    }

    public TrackInfo getSelectedItem() {
        return selected >= 0 && selected < tracks.size() ? (TrackInfo) tracks.get(selected) : null;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(((TrackInfo) tracks.get(position)).getName());
        holder.itemView.setActivated(position == selected);
        holder.itemView.setOnClickListener(v -> {
            selected = holder.getAdapterPosition();
            observable.notifyChanged();
            if (listener != null) {
                listener.onTrackClick(getSelectedItem());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtName);
        }
    }
}
