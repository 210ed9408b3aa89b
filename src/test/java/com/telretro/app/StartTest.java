/*
 * Checks two app-wide behaviours. A MediaView playing a live stream stops advancing its position
 * once the activity hosting it is paused and stopped. A BOOT_COMPLETED broadcast starts the
 * splash, as a new task, only when KEY_START_ON_BOOT is set. The boot test sets SDK_INT to 28 for
 * its run and restores the real value in finally, so later tests see the real value again.
 */
package com.telretro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;

import app.player.PlaybackItem;

import com.logicyel.mediaview.MediaView;
import com.telretro.app.dialog.ExitDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void goingToTheBackgroundPausesThePlayingPlayers() {
        // The shared state the screens read lives in App.instance, so it must be the application
        // Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        ActivityController<ExitDialog> screen = Robolectric.buildActivity(ExitDialog.class).setup();
        MediaView player = new MediaView(screen.get(), null);
        PlaybackItem item = new PlaybackItem("101", "World News 24", Env.servers().panel.url() + "live/demo/demo/101.m3u8");
        player.play(item, null);
        Env.await("the stream's tracks", () -> !player.getVideoTracks().isEmpty());
        // After three seconds of main-looper time the playing item's position must have reached at
        // least 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long playing = item.position;
        assertTrue(playing >= 2);
        // After pause and stop, three more seconds must leave the position exactly where it was.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(playing, item.position);
        player.release();
    }

    @Test
    public void bootStartsTheSplashWhenAsked() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // The original level is saved above and put back in finally even if an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            boot();
            // With KEY_START_ON_BOOT unset the receivers start nothing.
            assertNull(Env.nextStarted());
            App.instance.getSettings().preferences.edit().putBoolean("KEY_START_ON_BOOT", true).commit();
            boot();
            Intent started = Env.nextStarted();
            assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
            // A start from a receiver's context, outside any activity, needs
            // FLAG_ACTIVITY_NEW_TASK.
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** Delivers BOOT_COMPLETED to the receivers the manifest registers for it, as the system does. */
    private static void boot() throws Exception {
        // The receivers are found through the package manager query for this action and each is
        // built by reflection with its no-argument constructor.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        for (ResolveInfo receiver : App.instance.getPackageManager().queryBroadcastReceivers(boot, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(App.instance, boot);
        }
    }
}
