/*
 * Handles the buttons of the white-label screen. Both modes call finishAffinity, closing this
 * activity and those below it in the same task; mode 0 stops there, while any other mode then
 * starts the playlist home screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.telretro.app.activity.PlaylistHomeActivity;

@SuppressWarnings("all")
public final class WhiteLabelClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final com.telretro.app.activity.WhiteLabelActivity activity;

    public WhiteLabelClickListener(com.telretro.app.activity.WhiteLabelActivity activity, int mode) { this.mode=mode; this.activity=activity; }

        @Override
        public final void onClick(final View view) {

            switch (mode) {
                case 0:
                    activity.finishAffinity();
                    return;
                default:
                    activity.finishAffinity();
                    // This still works after finishAffinity, since finishing does not destroy the
                    // activity at once.
                    activity.startActivity(new Intent(activity, PlaylistHomeActivity.class));
                    return;
            }
        }

    }
