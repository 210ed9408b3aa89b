/*
 * Handles clicks on the home screen tiles, with kind choosing where each tile goes. Most kinds
 * start a list screen on top of home; the playlists tile clears back to that screen and closes
 * home, and any unlisted kind just closes home.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.telretro.app.activity.ContinueWatchingActivity;
import com.telretro.app.activity.FavoritesActivity;
import com.telretro.app.activity.GeneralVodActivity;
import com.telretro.app.activity.LiveStreamsActivity;
import com.telretro.app.activity.PlaylistHomeActivity;
import com.telretro.app.activity.PlaylistsActivity;

public final class PlaylistHomeClickListener implements View.OnClickListener {
    public final int kind;
    public final PlaylistHomeActivity activity;

    public PlaylistHomeClickListener(PlaylistHomeActivity playlistHomeActivity, int kind) {
        this.kind = kind;
        this.activity = playlistHomeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The same LiveStreamsActivity as kind 2, but with ARCHIVED set to true.
                activity.getClass();
                Intent intent = new Intent(activity, LiveStreamsActivity.class);
                intent.putExtra("ARCHIVED", true);
                activity.startActivity(intent);
                break;

            //  continue watching
            case 1:
                activity.getClass();
                Intent intent1 = new Intent(activity, ContinueWatchingActivity.class);
                // Continue watching opens with CATEGORY_TYPE set to CATEGORY_TYPE_LIVE.
                intent1.putExtra("CATEGORY_TYPE", "CATEGORY_TYPE_LIVE");
                activity.startActivity(intent1);

                break;


            case 2:
                activity.getClass();
                // Plain live TV, with no extras.
                activity.startActivity(new Intent(activity, LiveStreamsActivity.class));

                break;
            case 3:
                activity.getClass();
                Intent intent2 = new Intent(activity, GeneralVodActivity.class);
                // Movies and series both open GeneralVodActivity; only the CATEGORY_TYPE extra
                // differs between them.
                intent2.putExtra("CATEGORY_TYPE", "ACTION_SIMPLE_VOD_LOADED");
                activity.startActivity(intent2);


                break;

            case 4:
                activity.getClass();
                Intent intent4 = new Intent(activity, GeneralVodActivity.class);
                intent4.putExtra("CATEGORY_TYPE", "ACTION_SIMPLE_SERIES_LOADED");
                activity.startActivity(intent4);


                break;

            case 5:
                activity.getClass();
                // Favorites opens with no extras.
                activity.startActivity(new Intent(activity, FavoritesActivity.class));

                break;

            case 6:
                activity.getClass();
                Intent intent3 = new Intent(activity, PlaylistsActivity.class);
                // Two launch flags are added so an existing playlists screen is reused and the
                // screens above it are cleared.
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent3);
                // Home is also closed, so going back from the playlists screen does not return to
                // it.
                activity.finish();
                break;
            default:
                // Any other kind closes the home screen without starting anything.
                activity.finish();
                break;
        }
    }
}
