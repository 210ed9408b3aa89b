/*
 * The rules, branches and error paths the live TV jobs rest on.
 */
package com.telretro.app.activity;

import static com.telretro.app.activity.LiveTvTest.category;
import static com.telretro.app.activity.LiveTvTest.click;
import static com.telretro.app.activity.LiveTvTest.open;
import static com.telretro.app.activity.LiveTvTest.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.dialog.MoveAndHideCategoryDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import support.Env;

/**
 * The helpers open, click, category and play come from LiveTvTest; each test sets up its own
 * catalogue or playlist, so no screen is shared between tests.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTvRulesTest {
    @Test
    public void theFixedCategoriesReadTheBackendHistoryAndTheCatalogue() {
        // The opened playlist lets the backend history be seeded before the screen loads.
        Env.playlistOpened();
        // One recorded channel, so Latest Viewed holds exactly Sport Arena and its count reads 1.
        Env.backend("PUT", "history/servers/{id}/live-streams",
                "{\"streamId\":103,\"name\":\"Sport Arena\",\"categoryId\":\"2\",\"epgChannelId\":\"sportarena.ex\",\"tvArchive\":1,\"isAdult\":0}");
        LiveStreamsActivity live = open();
        Env.await("Latest Viewed", () -> Env.names(live.streamAdapter).equals(Arrays.asList("Sport Arena")));
        // No last category is set in this test, and the screen opens on row 0, Latest Viewed.
        assertEquals(0, live.adapter.selectedPosition);
        Env.await("the recent count", () -> LiveTvTest.count(live, 0).equals("1"));
        play(live, 0);
        // The played URL is built from the live path and stream id 103 of the recorded channel.
        assertTrue(live.mediaView.currentItem.getUrl().contains("/live/demo/demo/103."));

        category(live, "All Items");
        // All Items lists all six catalogue channels in catalogue order, the adult Velvet Night
        // included.
        assertEquals(Arrays.asList("Info Loop", "World News 24", "City News", "Sport Arena", "Cartoon Corner", "Velvet Night"), Env.names(live.streamAdapter));
        category(live, "Newly Added");
        // Newly Added holds the same six channels.
        assertEquals(6, live.streamAdapter.getCount());
    }

    @Test
    public void aSavedChannelOrderAndARequestedChannelApplyWhenTheCategoryLoads() {
        Env.playlistOpened();
        // "1|0" is the saved channel order that the assertion below shows as City News before
        // World News 24, the same value a long-press sort saves in LiveTvTest.
        App.instance.getSettings().preferences.edit().putString("LIVE_STREAM_ORDER", "1|0").commit();
        // Both fields are set before the screen opens: it must load News, category 1, and then
        // play channel 101 in it.
        App.instance.lastCategoryId = "1";
        App.instance.selectedStreamId = 101;
        LiveStreamsActivity live = open();
        Env.await("News", () -> live.streamAdapter.getCount() == 2);
        assertEquals(Arrays.asList("City News", "World News 24"), Env.names(live.streamAdapter));
        Env.await("the requested channel", () -> live.currentStream != null && live.currentStream.getStreamId() == 101);
        // The requested channel is consumed once applied, so selectedStreamId is back to 0.
        assertEquals(0, App.instance.selectedStreamId);
    }

    @Test
    public void eachAdultCategoryClickAsksAgainAndAdultChannelsAreNotRecorded() {
        LiveStreamsActivity live = open();
        // First click on the adult category; the password dialog it raises is kept to compare with
        // the next one.
        click(live.listView, Env.names(live.adapter).indexOf("Adult XXX"));
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // 0000 is the password the catalogue accepts here, while LiveTvTest shows 1234 refused.
        Env.unlock("0000");
        Env.await("the adult channels", () -> live.streamAdapter.getCount() == 1);
        play(live, 0);
        click(live.listView, Env.names(live.adapter).indexOf("Adult XXX"));
        // The second click raises a new dialog object even though the category was unlocked, so
        // every entry asks again.
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());

        category(live, "Sports");
        click(live.streamList, 0);
        // Waiting for Sport Arena (103) in the history proves the history was written after the
        // adult play, so its absence check for 190 below is meaningful.
        Env.await("the history", () -> Env.backend("GET", "history/servers/{id}/live-streams", null).contains("\"streamId\":103"));
        assertFalse(Env.backend("GET", "history/servers/{id}/live-streams", null).contains("\"streamId\":190"));
    }

    @Test
    public void aChannelWithoutAnEpgIdSaysSoAndTheRetryReloadsTheCategory() {
        LiveStreamsActivity live = LiveTvTest.news();
        // Row 1 of News is City News, played without an EPG id, so the status text says so and the
        // grid is INVISIBLE.
        click(live.streamList, 1);
        assertEquals(live.getString(R.string.no_epg_available), live.epgStatusText.getText().toString());
        assertEquals(View.INVISIBLE, live.epgGrid.getVisibility());

        // Emptying the list first means the wait below can only pass if the retry loaded News
        // again.
        live.streamAdapter.setItems(null);
        live.emptyView.findViewById(R.id.btnRetry).performClick();
        Env.await("News again", () -> live.streamAdapter.getCount() == 2);
    }

    @Test
    public void moveAndHideNeedsATypeAndADragMovesARow() {
        Env.catalogue();
        // Without a TYPE extra the dialog toasts and finishes during setup.
        MoveAndHideCategoryDialog none = Robolectric.buildActivity(MoveAndHideCategoryDialog.class).setup().get();
        assertEquals("invalid type", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        Intent intent = new Intent(App.instance, MoveAndHideCategoryDialog.class).putExtra("TYPE", "LIVE");
        MoveAndHideCategoryDialog move = Robolectric.buildActivity(MoveAndHideCategoryDialog.class, intent).setup().get();
        // Four rows, one per panel category: News, Sports, Kids and Adult XXX.
        Env.await("the rows", () -> move.container.getChildCount() == 4);
        View first = move.container.getChildAt(0);
        View handle = first.findViewById(R.id.btnMove);
        long now = SystemClock.uptimeMillis();
        // A drag on the first row's handle: down at y 5, moved to y 1000, far past the last row,
        // and released there, so the first row should drop to the end, index 3.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 1000, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 1000, 0));
        Env.await("the drop", () -> move.container.indexOfChild(first) == 3);
    }

    @Test
    public void withoutAPlaylistTheScreenCloses() {
        // Logged in but with no playlist opened, so the screen finishes during setup.
        Env.loggedIn();
        LiveStreamsActivity live = Robolectric.buildActivity(LiveStreamsActivity.class).setup().get();
        assertTrue(live.isFinishing());
    }
}
