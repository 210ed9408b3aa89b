/*
 * Checks two custom views under Robolectric on a bare activity. The empty view hides or shows
 * itself and the list it guards by item count, and picks between a still-downloading message with
 * a retry button and a plain empty message. The rotating image wraps its drawable in a
 * RotateDrawable when clicked, then puts the original drawable back once enough main-looper time
 * has passed.
 */
package com.telretro.app.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Looper;
import android.view.View;

import com.telretro.app.App;
import com.telretro.app.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own freshly
     * set-up activity as the views' context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void emptyViewTellsEmptyFromStillDownloadingWithRetry() {
        EmptyView empty = new EmptyView(activity, null);
        View list = new View(activity);
        // A one-slot array lets the lambda set a flag even though the captured variable must be
        // effectively final.
        boolean[] retried = {false};
        empty.setRetryListener(view -> retried[0] = true);
        // commit() writes the flag synchronously, so updateState sees it. With the flag set and no
        // items, the live list is expected to give the still-downloading message and a working
        // retry button.
        App.instance.getSettings().preferences.edit().putBoolean("ACTION_SIMPLE_LIVE_LOADED", true).commit();
        empty.updateState("live", list, 0);
        assertEquals("Content is still downloading, please retry", empty.messageText.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        empty.retryButton.performClick();
        assertTrue(retried[0]);
        // The same zero count under the vod type gives the plain empty message and keeps the retry
        // button hidden.
        empty.updateState("vod", list, 0);
        assertEquals("No items in this list", empty.messageText.getText().toString());
        assertEquals(View.GONE, empty.retryButton.getVisibility());
        // Any count above zero hides the empty view and makes the list visible again.
        empty.updateState("live", list, 3);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void rotatingImageSpinsOnClickThenStops() {
        RotatingDrawableImageView image = new RotatingDrawableImageView(activity, null);
        Drawable icon = activity.getDrawable(R.drawable.ic_history);
        image.setImageDrawable(icon);
        activity.setContentView(image);
        image.performClick();
        RotateDrawable spinning = (RotateDrawable) image.getDrawable();
        // Robolectric's paused main looper advances its clock by 500 ms, which should move the
        // rotation level above its starting 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(spinning.getLevel() > 0);
        // Nine more seconds run past the end of the spin. The view should then show the very icon
        // object it was given, not the wrapper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertSame(icon, image.getDrawable());
    }
}
