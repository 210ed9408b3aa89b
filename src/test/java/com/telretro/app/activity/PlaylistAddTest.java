/* Adding a playlist: the form in its two modes, its checks, paste, the panel link and QR, and the POST. */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garmenix.lib.api.model.Server;
import com.garmenix.lib.api.model.response.LoginResponse;
import com.telretro.app.App;
import com.telretro.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class PlaylistAddTest {
    /**
     * Builds the add screen and runs it through setup, so its views and default mode are ready to
     * use.
     */
    static PlaylistAddActivity open() {
        return Robolectric.buildActivity(PlaylistAddActivity.class).setup().get();
    }

    /**
     * Sets all four fields, replacing whatever an earlier call left in them.
     */
    static void fill(PlaylistAddActivity add, String name, String url, String user, String password) {
        add.serverNameInput.setText(name);
        add.urlInput.setText(url);
        add.usernameInput.setText(user);
        add.passwordInput.setText(password);
    }

    static String submit(PlaylistAddActivity add) {
        // Clears toasts first, so the returned text comes from this click only, or is null if the
        // click raised no toast.
        ShadowToast.reset();
        add.findViewById(R.id.btnAdd).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aFilledFormIsPostedAndTheListShowsIt() {
        Env.loggedIn();
        PlaylistAddActivity add = open();
        fill(add, "Home", Env.servers().panel.url(), "demo", "demo");
        submit(add);
        // The post is asynchronous, and the screen finishes only after it succeeds.
        Env.await("the screen to close", add::isFinishing);

        // A freshly opened list must then hold the posted playlist with its name, domain and
        // username.
        PlaylistsActivity list = PlaylistsTest.openWith(1);
        Server server = (Server) list.playlistAdapter.getItem(0);
        assertEquals("Home", server.getName());
        assertEquals(Env.servers().panel.url(), server.getDomain());
        assertEquals("demo", server.getUsername());
    }

    @Test
    public void eachEmptyOrMalformedFieldGivesItsMessage() {
        Env.loggedIn();
        PlaylistAddActivity add = open();
        assertEquals("account", add.loginMode);
        String url = Env.servers().panel.url();
        // With every field empty, the name is checked first.
        assertEquals("Please enter playlist name", submit(add));
        fill(add, "Home", url, "", "demo");
        assertEquals("Please enter playlist username", submit(add));
        // A password of a single space counts as empty.
        fill(add, "Home", url, "demo", " ");
        assertEquals("Please enter playlist password", submit(add));
        fill(add, "Home", "", "demo", "demo");
        assertEquals("Please enter playlist url", submit(add));
        // The URL check comes after the emptiness checks, and a non-http address such as
        // "ftp:/nowhere" is refused.
        fill(add, "Home", "ftp:/nowhere", "demo", "demo");
        assertEquals("invalid url", submit(add));
        assertFalse(add.isFinishing());
    }

    @Test
    public void theUrlTabTakesOneLinkAndPasteFillsTheModesFields() {
        Env.loggedIn();
        PlaylistAddActivity add = open();
        String url = Env.servers().panel.url();
        // The panel URL is followed directly by get.php, so the link carries the username and
        // password as query parameters.
        String link = url + "get.php?username=demo&password=demo&type=m3u";
        ClipboardManager clipboard = (ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));

        // In account mode, paste splits the link into the URL field, without the URL's last
        // character, and the username and password fields.
        add.findViewById(R.id.btnPaste).performClick();
        assertEquals(url.substring(0, url.length() - 1), add.urlInput.getText().toString());
        assertEquals("demo", add.usernameInput.getText().toString());
        assertEquals("demo", add.passwordInput.getText().toString());

        add.urlTab.performClick();
        assertEquals("url", add.loginMode);
        assertEquals(View.GONE, add.usernameInput.getVisibility());
        // After the https form of the link is pasted in URL mode, the field is expected to hold
        // the original http link.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link.replace("http:", "https:")));
        add.findViewById(R.id.btnPaste).performClick();
        assertEquals(link, add.urlInput.getText().toString());

        add.serverNameInput.setText("Linked");
        submit(add);
        Env.await("the screen to close", add::isFinishing);
        // Submitting in URL mode still saves the domain and the password taken from the link.
        Server server = (Server) PlaylistsTest.openWith(1).playlistAdapter.getItem(0);
        assertEquals(url.substring(0, url.length() - 1), server.getDomain());
        assertEquals("demo", server.getPassword());
    }

    @Test
    public void thePanelLinkAndItsQrCarryTheDevicesPin() throws Exception {
        LoginResponse login = Env.loggedIn();
        PlaylistAddActivity add = open();
        // The panel address is the login's server URL with the panel token as its pin parameter,
        // and the QR image must decode to exactly that.
        String panel = login.getServerUrl() + "?pin=" + login.getPanelToken();
        assertEquals(panel, Env.qr(add.findViewById(R.id.imgQr)));
        add.findViewById(R.id.btnOpenPanel).performClick();
        // Opening the panel starts a chooser that wraps a view intent carrying the same address.
        Intent chooser = Env.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(panel, view.getDataString());
    }

    @Test
    public void aRefusedPostShowsTheBackendsMessageAndStays() {
        Env.loggedIn();
        // An unknown token makes the backend refuse the post.
        App.instance.getSettings().preferences.edit().putString("KEY_TOKEN", "unknown").commit();
        PlaylistAddActivity add = open();
        fill(add, "Home", Env.servers().panel.url(), "demo", "demo");
        submit(add);
        // The refusal message arrives asynchronously as a toast, and the screen must stay open.
        Env.await("the refusal", () -> "unauthorized".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }
}
