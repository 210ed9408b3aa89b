/* The playlists list: loading it, opening a playlist (panel login, then the switch), deleting one, back. */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.catalog.AppSession;

import com.garmenix.lib.api.model.Server;
import com.telretro.app.App;
import com.telretro.app.dialog.ExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    static PlaylistsActivity openWith(int count) {
        // Waits until the list holds the given count and the empty layout is shown only when that
        // count is 0; other tests use this to see what the backend holds.
        PlaylistsActivity list = Robolectric.buildActivity(PlaylistsActivity.class).setup().get();
        Env.await("the list", () -> list.playlistAdapter.getCount() == count && list.emptyLayout.getVisibility() == (count == 0 ? View.VISIBLE : View.GONE));
        return list;
    }

    static String savedServer() {
        // The saved server setting, or null if there is none; the tests treat a non-null value as
        // a completed switch.
        return App.instance.getSettings().preferences.getString("KEY_SERVER", null);
    }

    @Test
    public void listShowsTheBackendsServers() {
        // Adds one server through the backend with the login's token, so the list loads exactly
        // one playlist.
        Env.addServer(Env.loggedIn().getJwtToken(), "Demo", Env.servers().panel.url(), "demo");
        PlaylistsActivity list = openWith(1);
        assertEquals("Demo", ((Server) list.playlistAdapter.getItem(0)).getName());
        assertEquals(View.VISIBLE, list.playlistGrid.getVisibility());
        // Once the list is shown, no loading indicator may remain.
        assertFalse(Env.loading(list));
    }

    @Test
    public void anEmptyListShowsTheEmptyViewAndAnErrorItsMessage() {
        Env.loggedIn();
        assertEquals(View.GONE, openWith(0).playlistGrid.getVisibility());

        // An unknown token makes the backend refuse the list request, and the refusal shows as a
        // toast.
        App.instance.getSettings().preferences.edit().putString("KEY_TOKEN", "unknown").commit();
        Robolectric.buildActivity(PlaylistsActivity.class).setup();
        Env.await("the error", () -> "unauthorized".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void openingAPlaylistLogsInToThePanelAndSwitchesToIt() {
        Env.addServer(Env.loggedIn().getJwtToken(), "Demo", Env.servers().panel.url(), "demo");
        SQLiteDatabase db = (SQLiteDatabase) App.instance.getDatabase().database.payload;
        // A leftover live stream row stands for the catalog of an earlier playlist.
        db.execSQL("INSERT INTO live_streams (stream_id, name) VALUES (1, 'from the last playlist')");
        PlaylistsActivity list = openWith(1);

        list.playlistGrid.performItemClick(null, 0, 0);
        // The switch finishes asynchronously after the panel login, and the saved server setting
        // marks its end.
        Env.await("the switch", () -> savedServer() != null);
        AppSession session = App.instance.getSession();
        assertEquals("Demo", session.name);
        assertEquals(String.valueOf(((Server) list.playlistAdapter.getItem(0)).getId()), session.id);
        // The expiry, time zone and output formats must come from the panel's login answer.
        assertEquals("1924905600", session.expDate);
        assertEquals("UTC", session.timezone);
        assertEquals(java.util.List.of("m3u8", "ts"), session.allowedOutputFormats);
        db = (SQLiteDatabase) App.instance.getDatabase().database.payload;
        assertFalse(Env.loading(list));
        // After the switch the old catalog rows are gone, and the server has a row under the
        // session's id.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "live_streams"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "servers", "id = ?", new String[]{session.id}));
        Intent home = Env.nextStarted();
        assertEquals(PlaylistHomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is started as a new task with single-top.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    @Test
    public void aWrongLoginOrAnInvalidServerSwitchesNothing() {
        String token = Env.loggedIn().getJwtToken();
        // A wrong password, an address that is not a URL, and an empty password give three
        // playlists.
        Env.addServer(token, "Wrong", Env.servers().panel.url(), "wrong");
        Env.addServer(token, "Broken", "not a url", "demo");
        Env.addServer(token, "No password", Env.servers().panel.url(), "");
        PlaylistsActivity list = openWith(3);

        list.playlistGrid.performItemClick(null, 0, 0);
        // Only the first playlist reaches the panel, so its error toast arrives asynchronously.
        Env.await("the panel's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("error: (200) Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertFalse(Env.loading(list));
        list.playlistGrid.performItemClick(null, 1, 0);
        // The other two are refused at once with "Invalid server."; toasts are reset in between,
        // so the second message comes from the third click.
        assertEquals("Invalid server.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        list.playlistGrid.performItemClick(null, 2, 0);
        assertEquals("Invalid server.", ShadowToast.getTextOfLatestToast());
        // None of the three attempts saves a server or starts a screen.
        assertNull(savedServer());
        assertNull(Env.nextStarted());
    }

    @Test
    public void deletingAPlaylistAsksThenRemovesItAndTheSavedOne() {
        String token = Env.loggedIn().getJwtToken();
        Env.addServer(token, "First", Env.servers().panel.url(), "demo");
        Env.addServer(token, "Second", Env.servers().panel.url(), "demo");
        // A saved server makes the list start home as it opens, so the start it triggers is taken
        // from the queue before the deletion is checked.
        App.instance.getSettings().preferences.edit().putString("KEY_SERVER", "{}").commit();
        PlaylistsActivity list = openWith(2);
        Env.nextStarted();

        // The first playlist is never offered for deletion.
        assertFalse(list.playlistGrid.getOnItemLongClickListener().onItemLongClick(list.playlistGrid, null, 0, 0));
        // A long press on the second playlist returns true and shows the confirmation dialog.
        assertTrue(list.playlistGrid.getOnItemLongClickListener().onItemLongClick(list.playlistGrid, null, 1, 0));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Delete Playlist", Shadows.shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Env.await("the list without it", () -> list.playlistAdapter.getCount() == 1);
        assertEquals("First", ((Server) list.playlistAdapter.getItem(0)).getName());
        // The backend's list must hold one server: splitting on the "id" key gives one piece more
        // than the number of keys.
        assertEquals(1, Env.call("GET", "api/end-users/servers/v2", null, token).split("\"id\"").length - 1);
        // Deleting also clears the saved server setting.
        assertNull(savedServer());
    }

    @Test
    public void withASavedPlaylistTheListOpensHomeOnTop() {
        Env.playlistOpened();
        PlaylistsActivity list = Robolectric.buildActivity(PlaylistsActivity.class).setup().get();
        // With a saved playlist the list starts home on top of itself and stays open beneath it.
        assertEquals(PlaylistHomeActivity.class.getName(), Env.nextStarted().getComponent().getClassName());
        assertFalse(list.isFinishing());
    }

    @Test
    public void backOnTheListAsksToExit() {
        Env.loggedIn();
        PlaylistsActivity list = openWith(0);
        list.onBackPressed();
        // Back does not close the list but opens the exit dialog, whose exit button finishes it.
        assertFalse(list.isFinishing());
        ExitDialog exit = Env.follow(ExitDialog.class);
        exit.findViewById(com.telretro.app.R.id.btnExit).performClick();
        assertTrue(exit.isFinishing());
    }

}
