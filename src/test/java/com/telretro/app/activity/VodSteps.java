package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import app.catalog.AppSession;
import app.player.ActivityCore;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import support.Env;
import util.ParentLock;

/** Steps the movie, series and player tests share. */
final class VodSteps {
    private VodSteps() {
    }

    /** A playlist opened and its catalogue downloaded the app's way, by the playlist home; no lock or player state left. */
    static AppSession catalogue() {
        ParentLock.unlocked = false;
        ActivityCore.playlist = null;
        PlayerEpisodesActivity.currentSeries = null;
        return Env.catalogue();
    }

    /** Lets the players' clock run. */
    static void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    /** The screen the app starts next, created and resumed. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent[] started = new Intent[1];
        Env.await(type.getSimpleName(), () -> (started[0] = Env.nextStarted()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** Hands the result of a screen that caller started for one back to caller. */
    static void result(Activity caller, Activity screen) {
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Taps a row of a track list. */
    static void tap(ListView list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
    }
}
