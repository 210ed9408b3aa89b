/*
 * Checks the white-label step after the gate. A login response gains a whiteLabelMessage, and
 * SplashActivity.navigateNext leads to the white-label screen. That screen shows the message over
 * a background image loaded from the backend. Open finishes the screen and starts the playlist
 * home. Exit, on a second instance, finishes it and starts nothing.
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmenix.lib.api.model.response.LoginResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class WhiteLabelTest {
    /** Past the gate, a login carrying a white-label message shows it over the backend's background; Open or Exit. */
    @Test
    public void whiteLabelShowsTheMessageThenOpensOrExits() {
        // Starts from the login Env produced and adds one property, so every other field stays as
        // the backend sent it.
        JsonObject login = new Gson().toJsonTree(Env.loggedIn()).getAsJsonObject();
        login.addProperty("whiteLabelMessage", "Brought to you by Example TV");
        App.instance.loginResponse = new Gson().fromJson(login, LoginResponse.class);
        // The splash is only created, not set up, and its navigation is called directly.
        Robolectric.buildActivity(SplashActivity.class).get().navigateNext();
        WhiteLabelActivity screen = Env.follow(WhiteLabelActivity.class);
        assertEquals("Brought to you by Example TV", ((TextView) screen.findViewById(R.id.txtMessage)).getText().toString());
        ImageView background = screen.findViewById(R.id.imgBackground);
        Env.await("the background", () -> background.getDrawable() instanceof BitmapDrawable);
        // A width of 32 shows the decoded bitmap is the backend's image rather than a placeholder.
        assertEquals(32, ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth());
        screen.findViewById(R.id.btnOpenServer).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(PlaylistHomeActivity.class.getName(), Env.nextStarted().getComponent().getClassName());
        // A second instance is built so Exit is tested apart from Open.
        WhiteLabelActivity again = Robolectric.buildActivity(WhiteLabelActivity.class).setup().get();
        again.findViewById(R.id.btnExit).performClick();
        assertTrue(again.isFinishing());
        // A null next intent means Exit started no screen.
        assertNull(Env.nextStarted());
    }
}
