/*
 * Application subclass that stores itself in a static field during onCreate, starts with an empty
 * LoginResponse, and registers itself as an observer through d0_2.B.y. The x callback pauses every
 * usable player in the shared PlayerController.instances list and prunes null entries, while p
 * does nothing.
 */
package com.telretro.app;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.f_2;
import androidx.lifecycle.u_2;

import com.garmenix.lib.api.model.response.LoginResponse;

import java.util.ArrayList;
import java.util.Iterator;

import app.player.PlayerController;

import ua.BaseApplication;

public class App extends BaseApplication implements f_2 {
    public static App instance;

    public App() {
        this.loginResponse = new LoginResponse();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // App.instance stays null until this line runs, so receivers and activities that read it
        // depend on onCreate having completed.
        instance = this;
        d0_2.B.y.a(this);
    }

    @Override
    public final void p(u_2 owner) {
    }

    @Override
    public final void x(u_2 owner) {
        // Pause every registered player and drop empty entries.
        ArrayList controllers = PlayerController.instances;
        if (controllers == null) {
            return;
        }
        Iterator iterator = controllers.iterator();
        while (iterator.hasNext()) {
            PlayerController playerController = (PlayerController) iterator.next();
            if (playerController == null) {
                // Removal goes through the iterator so the shared list can shrink mid-loop without
                // a ConcurrentModificationException.
                iterator.remove();
            } else if (playerController.playerView != null && playerController.player != null) {
                playerController.getPlayingContent();
                playerController.player.pause();
            }
        }
    }
}
