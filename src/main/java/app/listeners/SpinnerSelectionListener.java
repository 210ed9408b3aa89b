/*
 * Relays list selection changes to whichever object kind names. Kind 0 serves the
 * continue-watching adapter, kind 1 the live screen's EPG adapter, and other kinds a popup list
 * window's drop-down. Selected positions are forwarded to the adapter, and losing the selection
 * resets it to -1.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.telretro.app.activity.ContinueWatchingActivity;
import com.telretro.app.activity.LiveStreamsActivity;
import app.popup.PopupDropDownList;
import app.popup.PopupListWindow;
import app.ui.list.StreamListModel;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SpinnerSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void clearSelection(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                StreamListModel streamListModel = ((ContinueWatchingActivity) obj).adapter;
                // The adapter may not exist before the first load, so selection is ignored until
                // then.
                if (streamListModel != null) {
                    streamListModel.setSelectedPosition(position);
                }

                break;
            case 1:
                ((LiveStreamsActivity) obj).epgAdapter.setSelectedPosition(position);
                break;
            default:
                // A real position makes the drop-down show its selection again; -1 leaves it as it
                // is.
                if (position != -1) {
                    PopupDropDownList dropDownList = ((PopupListWindow) obj).dropDownList;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                    }
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // Kinds 2 and above take no action when nothing is selected.
        switch (this.kind) {
            case 0:
                StreamListModel streamListModel = ((ContinueWatchingActivity) this.target).adapter;
                if (streamListModel != null) {
                    streamListModel.setSelectedPosition(-1);
                    break;
                }
                break;
            case 1:
                ((LiveStreamsActivity) this.target).epgAdapter.setSelectedPosition(-1);
                break;
        }
    }
}
