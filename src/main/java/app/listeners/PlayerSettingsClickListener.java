/*
 * Click handler for the two buttons of the player settings screen, selected by kind. Kind 0 packs
 * the current selections of the screen's two track adapters into a result Intent, sets it as an OK
 * result and closes the screen. Any other kind closes the screen without setting a result, so the
 * caller sees the default canceled result.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telretro.app.activity.PlayerSettingsActivity;

import app.ui.adapter.TrackAdapter;

public final class PlayerSettingsClickListener implements View.OnClickListener {
    public final      int kind;
    public final      PlayerSettingsActivity activity;

    public PlayerSettingsClickListener(PlayerSettingsActivity playerSettingsActivity, int kind) {
        this.kind = kind;
        this.activity = playerSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        PlayerSettingsActivity playerSettingsActivity = this.activity;
        switch (i) {
            case 0:
                playerSettingsActivity.getClass();
                Intent intent = new Intent();
                TrackAdapter trackAdapter = playerSettingsActivity.audioAdapter;
                // Either adapter may be null; its extra is then left out, so the receiver must
                // cope with a missing key.
                if (trackAdapter != null) {
                    intent.putExtra("SELECTED_AUDIO_TRACK", trackAdapter.getSelectedItem());
                }
                TrackAdapter trackAdapter2 = playerSettingsActivity.videoAdapter;
                if (trackAdapter2 != null) {
                    intent.putExtra("SELECTED_VIDEO_TRACK", trackAdapter2.getSelectedItem());
                }
                // -1 is Activity.RESULT_OK; the result has to be set before finish() for the
                // calling activity to receive it.
                playerSettingsActivity.setResult(Activity.RESULT_OK, intent);
                playerSettingsActivity.finish();
                break;
            default:
                playerSettingsActivity.finish();
                break;
        }
    }
}
