/*
 * Click handler for the subtitle settings screen, with the action picked by kind. Kind 0 builds a
 * result Intent holding the enabled flag, the chosen subtitle track and the chosen size, sets it
 * as an OK result and closes the screen. Kind 1 closes without a result. Other kinds reload the
 * language list, but only when the clicked TextView shows a left compound drawable.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telretro.app.activity.PlayerSubtitlesActivity;

import app.player.TrackInfo;
import app.ui.adapter.TrackAdapter;

public final class SubtitlesClickListener implements View.OnClickListener {
    public final      int kind;
    public final      PlayerSubtitlesActivity activity;

    public SubtitlesClickListener(PlayerSubtitlesActivity playerSubtitlesActivity, int kind) {
        this.kind = kind;
        this.activity = playerSubtitlesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        PlayerSubtitlesActivity playerSubtitlesActivity = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent();
                intent.putExtra("SUBTITLE_ENABLED", playerSubtitlesActivity.enableSwitch.isChecked());
                TrackAdapter trackAdapter = playerSubtitlesActivity.subtitleAdapter;
                // The subtitle adapter's selection wins. The language adapter's selection is used
                // only when the subtitle adapter is absent or returns nothing, and the extra may
                // still end up null.
                TrackInfo selectedTrack = trackAdapter != null ? trackAdapter.getSelectedItem() : null;
                if (selectedTrack == null && (trackAdapter = playerSubtitlesActivity.languageAdapter) != null) {
                    selectedTrack = trackAdapter.getSelectedItem();
                }
                intent.putExtra("SELECTED_SUBTITLE_TRACK", selectedTrack);
                // Unlike the two track adapters, sizeAdapter is dereferenced without a null check,
                // so it must exist by the time this button is clicked.
                TrackInfo sizeItem = playerSubtitlesActivity.sizeAdapter.getSelectedItem();
                // With no size selected the extra is 0; otherwise the selected item's value must
                // hold an Integer, or the cast throws ClassCastException.
                intent.putExtra("SELECTED_SUBTITLE_SIZE", ((Integer) (sizeItem == null ? Integer.valueOf(0) : sizeItem.value)).intValue());
                playerSubtitlesActivity.setResult(Activity.RESULT_OK, intent);
                playerSubtitlesActivity.finish();
                break;
            case 1:
                playerSubtitlesActivity.finish();
                break;
            default:
                playerSubtitlesActivity.getClass();
                // Index 0 of getCompoundDrawables() is the left drawable. The clicked view must be
                // a TextView, or the cast fails.
                if (((TextView) view).getCompoundDrawables()[0] != null) {
                    playerSubtitlesActivity.loadLanguages();
                    break;
                }
                break;
        }
    }
}
