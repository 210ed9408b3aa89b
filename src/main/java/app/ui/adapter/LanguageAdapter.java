/*
 * Name rows for two pickers: the languages the app offers (English, Arabic) and the saved
 * playlists (servers), where the active playlist, whose id is selectedIndex, is marked.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.list.StreamListModel;

import com.garmenix.lib.api.model.Server;
import com.telretro.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LanguageAdapter extends StreamListModel {
    /** Id of the active playlist; -1 marks none. */
    public int selectedIndex = -1;

    public LanguageAdapter(Context context) {
        super(context, new ArrayList(Arrays.asList(new LanguageItem("en", "English"), new LanguageItem("ar", "العربية"))));
    }

    public LanguageAdapter(Context context, List servers) {
        super(context, new ArrayList(servers));
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_text, parent, false);
        }
        Object item = getItem(position);
        TextView name = view.findViewById(R.id.txtName);
        if (item instanceof Server) {
            Server server = (Server) item;
            name.setText(server.getName());
            view.setActivated(server.getId() != null && server.getId() == selectedIndex);
        } else {
            name.setText(((LanguageItem) item).name);
        }
        return view;
    }
}
