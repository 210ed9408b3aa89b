/*
 * Exercises AppUpdateActivity, which downloads an update from its URL extra. open() first sets
 * whether installs are allowed and whether a settings page answers the unknown-sources request,
 * then builds the screen. Without permission the screen starts that request, and it closes with a
 * toast if the request is refused or no page can take it. With permission, Update now swaps the
 * buttons for a progress view, which ends at 100% with a package installer session or shows
 * "Download failed".
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.telretro.app.App;
import com.telretro.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Env;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    /**
     * The request the screen is expected to start: the manage-unknown-app-sources settings action
     * with the app's package URI.
     */
    private static final Intent ALLOW = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES").setData(Uri.parse("package:com.telretro.app"));

    @Test
    public void updateNowAsksToAllowInstallsThenDownloadsWithProgress() {
        // The download is a file the panel server serves, so it can run to 100%.
        AppUpdateActivity screen = open(Env.servers().panel.url() + "images/update.png", true, false);
        Intent asked = Env.nextStarted();
        assertEquals(ALLOW.getAction(), asked.getAction());
        assertEquals(ALLOW.getData(), asked.getData());
        shadowOf(App.instance.getPackageManager()).setCanRequestPackageInstalls(true);
        // Installs are allowed before RESULT_OK arrives, so the screen stays open with its buttons
        // shown instead of finishing.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, null);
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutButtons).getVisibility());
        screen.findViewById(R.id.btnUpdateNow).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.layoutButtons).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutUpdate).getVisibility());
        TextView progress = screen.findViewById(R.id.progressText);
        Env.await("the download", () -> progress.getText().toString().equals("100%"));
        // A finished download shows up as a session of the app in the package installer.
        Env.await("the install", () -> !App.instance.getPackageManager().getPackageInstaller().getMySessions().isEmpty());
        assertEquals(100, screen.progressBar.getProgress());
    }

    @Test
    public void refusedInstallsCloseTheScreen() {
        AppUpdateActivity screen = open("http://127.0.0.1:9/app.apk", true, false);
        // A cancelled request leads to "Permission not granted" and the screen finishes.
        shadowOf(screen).receiveResult(Env.nextStarted(), Activity.RESULT_CANCELED, null);
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // With no settings page to resolve the request, the screen shows a toast and finishes at
        // once, without starting anything.
        screen = open("http://127.0.0.1:9/app.apk", false, false);
        assertEquals("Cannot open settings to allow installs", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedDownloadShowsDownloadFailed() {
        // Installs are already allowed, so Update now can be clicked straight away; the download
        // of this URL is expected to fail.
        AppUpdateActivity screen = open("http://127.0.0.1:9/app.apk", false, true);
        screen.findViewById(R.id.btnUpdateNow).performClick();
        TextView progress = screen.findViewById(R.id.progressText);
        Env.await("the failure", () -> progress.getText().toString().equals("Download failed"));
    }

    /** The update screen for this URL; whether a settings page can allow installs, and whether they are allowed. */
    private static AppUpdateActivity open(String url, boolean settingsPage, boolean allowed) {
        shadowOf(App.instance.getPackageManager()).setCanRequestPackageInstalls(allowed);
        if (settingsPage) {
            ResolveInfo page = new ResolveInfo();
            page.activityInfo = new ActivityInfo();
            page.activityInfo.packageName = "com.android.settings";
            page.activityInfo.name = "com.android.settings.AllowInstalls";
            shadowOf(App.instance.getPackageManager()).addResolveInfoForIntent(ALLOW, page);
        } else {
            // The shadow package manager keeps resolve infos for the whole test, so a page added
            // by an earlier open() call must be removed here for it not to be found.
            shadowOf(App.instance.getPackageManager()).removeResolveInfosForIntent(ALLOW, "com.android.settings");
        }
        return Robolectric.buildActivity(AppUpdateActivity.class, new Intent().putExtra("URL", url)).setup().get();
    }
}
