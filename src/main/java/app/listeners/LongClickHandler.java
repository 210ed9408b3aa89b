/*
 * Turns a long-press on a list row into an action for one of four screens, picked by the mode
 * given at construction. The owner is cast to the activity type that mode expects. Mode 0 opens
 * the category actions dialog for a list screen, and modes 1 and 2 pass the pressed stream to the
 * VOD or live screen's options. Any other mode asks the user to confirm deleting a playlist. The
 * returned flag tells the list whether the press was handled.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.logicyel.xtream.api.model.IBaseStream;
import com.garmenix.lib.api.model.Server;
import com.telretro.app.App;
import com.telretro.app.activity.GeneralVodActivity;
import com.telretro.app.activity.LiveStreamsActivity;
import com.telretro.app.activity.PlaylistsActivity;
import com.telretro.app.dialog.ItemListDialog;

import java.util.LinkedHashMap;

public final class LongClickHandler implements AdapterView.OnItemLongClickListener {
    /**
     * Picks the branch taken in onItemLongClick; owner must be the activity subtype that branch
     * casts to, or a ClassCastException is thrown.
     */
    public final int mode;
    public final AccountInfoActivity owner;

    public LongClickHandler(AccountInfoActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        int m = mode;
        AccountInfoActivity o = owner;

        boolean result = true;
        switch (m) {
            case 0:
                BaseListActivity base = (BaseListActivity)o;
                parent.getAdapter().getItem(position);
                // Insertion order is kept so the dialog lists the options as added; each "a|b" key
                // is later split on "|" into two numbers when the result comes back, while "move"
                // is handled as a separate case.
                final LinkedHashMap<String, String> keyValueMap = new LinkedHashMap<>();
                keyValueMap.put("0|0", "Default Sort");
                keyValueMap.put("1|0", "Name (A -> Z)");
                keyValueMap.put("1|1", "Name (Z -> A)");
                keyValueMap.put("move", "Move And Hide");
                // Strips the action down to its content type, e.g. "ACTION_SIMPLE_VOD_LOADED"
                // becomes "VOD", which with "_CATEGORY_ORDER" gives the settings tag
                // LiveListCallback also reads; the value already saved there is passed in as the
                // current selection.
                String actionPrefix = base.actionName.replace("ACTION_SIMPLE_", "").replace("_LOADED", "");
                String tag = h1.k0.h(actionPrefix, "_CATEGORY_ORDER");
                String selected = App.instance.getSettings().getString(tag);
                Intent intent = ItemListDialog.createIntent(tag, "Category Actions", keyValueMap, selected);
                // Nothing is returned from the dialog here; its selection comes back later through
                // launcher2.
                base.launcher2.M(intent);
                break;
            case 1:
                GeneralVodActivity vod = (GeneralVodActivity)o;
                IBaseStream stream = (IBaseStream) parent.getAdapter().getItem(position);
                vod.showStreamOptions(stream);
                break;
            case 2:
                LiveStreamsActivity active = (LiveStreamsActivity)o;
                IBaseStream stream2 = (IBaseStream) parent.getAdapter().getItem(position);
                active.showStreamOptions(stream2);
                break;
            default:
                PlaylistsActivity pa = (PlaylistsActivity)o;
                // Position 0 is never offered for deletion; returning false there leaves the
                // long-press unhandled.
                if(position!=0){
                    Server server = (Server)pa.playlistAdapter.getItem(position);
                    String serverId = server.getId().toString();
                    // Deletion runs only from the Ok button, through DeleteConfirmListener with
                    // the server id as text; Cancel has no listener and only dismisses.
                    DialogInterface.OnClickListener responseListener = new DeleteConfirmListener(pa, serverId);
                    new AlertDialog.Builder(pa, android.R.style.ThemeOverlay_Material_Dialog)
                            .setTitle("Delete Playlist")
                            .setMessage("You are about to delete selected playlist, Are you sure?")
                            .setNegativeButton("Cancel", null)
                            .setPositiveButton("Ok", responseListener)
                            .show();
                }
                else{
                    result = false;
                }
        }
        return result;
    }
}
