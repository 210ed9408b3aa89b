/*
 * The jobs of live TV, each run from its start on the replacement servers' data (panel: News, Sports, Kids and
 * "Adult XXX"; 5 channels, 101 and 103 with archive, 190 adult), behind the subscription gate.
 */
package com.telretro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.logicyel.xtream.api.model.Epg;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.dialog.ItemListDialog;
import com.telretro.app.dialog.MoveAndHideCategoryDialog;
import com.telretro.app.dialog.player.BrightnessAndVolumeDialog;
import com.telretro.app.dialog.player.EpgDialog;
import com.telretro.app.dialog.player.PlayerAspectRatioDialog;
import com.telretro.app.dialog.player.PlayerChannelBrowserDialog;
import com.telretro.app.dialog.player.PlayerTrackDialog;

import app.ui.dialog.SearchDialog;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Env;

/**
 * Each test runs a live TV job from its start; the static helpers here are shared with
 * LiveTvRulesTest.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    /**
     * Live TV, opened on a downloaded catalogue, with the category it opens on shown, so that no late answer for that one
     * replaces the category a test opens. Until the first list arrives, the channel list and the empty view both show.
     */
    static LiveStreamsActivity open() {
        // Set up before the screen is built, so its first load finds the catalogue.
        Env.catalogue();
        LiveStreamsActivity live = Robolectric.buildActivity(LiveStreamsActivity.class).setup().get();
        Env.await("the categories", () -> live.adapter != null);
        // While loading, both views have the same visibility; once they differ, the opening
        // category has been shown, either with channels or empty.
        Env.await("the first category", () -> live.streamList.getVisibility() != live.emptyView.getVisibility());
        return live;
    }

    static void click(AdapterView<?> list, int position) {
        // Position doubles as the row id, and no row view is passed.
        list.performItemClick(null, position, position);
    }

    /** Opens the category with this name and waits for its channels. */
    static void category(LiveStreamsActivity live, String name) {
        // Clearing first means a count above zero can only come from the newly clicked category,
        // not the one still shown.
        live.streamAdapter.setItems(null);
        click(live.listView, Env.names(live.adapter).indexOf(name));
        Env.await(name, () -> live.streamAdapter.getCount() > 0);
    }

    static void play(LiveStreamsActivity live, int row) {
        click(live.streamList, row);
        // Three video tracks on the media view mark the stream as loaded; tests inspect the player
        // only after this.
        Env.await("the tracks", () -> live.mediaView.getVideoTracks().size() == 3);
    }

    /** Picks the option with this key in the ItemListDialog the screen started for a result, and hands the result back. */
    static void pick(Activity screen, String key) {
        // Takes the next started-for-result intent off Robolectric's queue, so each pick handles
        // the dialog started by the latest long press.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        ItemListDialog dialog = Robolectric.buildActivity(ItemListDialog.class, started.intent).setup().get();
        ListView options = dialog.findViewById(R.id.lstOptions);
        // The option is found by its key in LIST_KEYS, the extra the screen passes, so the clicked
        // row follows the screen's own order of options.
        click(options, Arrays.asList(started.intent.getStringArrayExtra("LIST_KEYS")).indexOf(key));
        // Hands the dialog's result code and intent back to the screen, which Robolectric does not
        // do by itself.
        shadowOf(screen).receiveResult(started.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    /** Live TV opened on the News category. */
    static LiveStreamsActivity news() {
        LiveStreamsActivity live = open();
        category(live, "News");
        return live;
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs the tasks posted to run within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void key(LiveStreamsActivity live, int code) {
        // Calls onKeyDown on the screen directly instead of dispatching the event, so which view
        // has focus does not decide who gets the key.
        live.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void categoriesMergeTheSavedOrderSortCountAndReopenTheLastOne() {
        Env.playlistOpened();
        // The backend order hides category 2, the category of Sport Arena, which is why Sports is
        // missing from the list below.
        Env.backend("PUT", "sorted-categories?server_id={id}&stream_type=LIVE",
                "[{\"categoryId\":\"3\",\"categoryOrder\":0,\"hidden\":false},{\"categoryId\":\"2\",\"categoryOrder\":1,\"hidden\":true}]");
        // A locally saved category order too; the list asserted below is what the screen makes of
        // both orders together.
        App.instance.getSettings().preferences.edit().putString("LIVE_CATEGORY_ORDER", "1|1").commit();
        // Category 1 is News, which lands at row 3 after the three fixed rows Latest Viewed, All
        // Items and Newly Added.
        App.instance.lastCategoryId = "1";
        LiveStreamsActivity live = open();

        assertEquals(Arrays.asList("Latest Viewed", "All Items", "Newly Added", "News", "Kids", "Adult XXX"), Env.names(live.adapter));
        Env.await("News reopened", () -> Env.names(live.streamAdapter).equals(Arrays.asList("World News 24", "City News")));
        assertEquals(3, live.adapter.selectedPosition);
        // Counts arrive after the list, so the test waits on News showing 2 before reading the
        // fixed rows' counts.
        Env.await("the counts", () -> count(live, 3).equals("2"));
        assertEquals("6", count(live, 1));
        assertEquals("100", count(live, 2));
    }

    static String count(LiveStreamsActivity live, int row) {
        // Builds the row view afresh from the adapter and reads its count text, so the row need
        // not be on screen.
        return ((TextView) live.adapter.getView(row, null, live.listView).findViewById(R.id.txtCount)).getText().toString();
    }

    @Test
    public void aCategoryShowsItsChannelsAndAnAdultOneAsksForTheParentPassword() {
        LiveStreamsActivity live = open();
        category(live, "Sports");
        assertEquals(Arrays.asList("Sport Arena"), Env.names(live.streamAdapter));

        // Emptied first, so the count check after the wrong password shows that nothing was
        // loaded.
        live.streamAdapter.setItems(null);
        click(live.listView, Env.names(live.adapter).indexOf("Adult XXX"));
        // The wrong password 1234 gives the invalid-password toast and leaves the list empty.
        Env.unlock("1234");
        assertEquals(live.getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());
        assertEquals(0, live.streamAdapter.getCount());
        click(live.listView, Env.names(live.adapter).indexOf("Adult XXX"));
        Env.unlock("0000");
        Env.await("the adult channels", () -> Env.names(live.streamAdapter).equals(Arrays.asList("Velvet Night")));
    }

    @Test
    public void aChannelPlaysInThePreviewThenFullScreenWithChannelUpDownAndIsRecorded() {
        LiveStreamsActivity live = news();
        // The first click on a channel plays it in the preview, not full screen.
        play(live, 0);
        assertEquals("101", live.mediaView.currentItem.id);
        assertFalse(live.mediaView.fullScreen);
        // A click on the row that is already playing switches to full screen.
        click(live.streamList, 0);
        assertTrue(live.mediaView.fullScreen);

        // Channel up and down move through News in list order: 101 to 102 and back.
        key(live, KeyEvent.KEYCODE_CHANNEL_UP);
        Env.await("the next channel", () -> live.currentStream.getStreamId() == 102);
        key(live, KeyEvent.KEYCODE_CHANNEL_DOWN);
        Env.await("the previous channel", () -> live.currentStream.getStreamId() == 101);
        key(live, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, live.controllerLayout.getVisibility());
        // The first back keeps full screen, with the controller shown by DPAD_CENTER above; only
        // the second back leaves it.
        live.onBackPressed();
        assertTrue(live.mediaView.fullScreen);
        live.onBackPressed();
        assertFalse(live.mediaView.fullScreen);
        // Both channels played, 101 and then 102, end up in the backend history.
        Env.await("the history", () -> Env.backend("GET", "history/servers/{id}/live-streams", null).contains("\"streamId\":102"));
        assertTrue(Env.backend("GET", "history/servers/{id}/live-streams", null).contains("\"streamId\":101"));
    }

    @Test
    public void aNumberTypedOnTheScreenOpenedAgainPlaysThatChannelThere() {
        Env.catalogue();
        // A first screen is built and destroyed before the one tested, so the number entry must
        // bind to the live screen: SearchDialog.instance has to hold this screen as its context.
        Robolectric.buildActivity(LiveStreamsActivity.class).setup().destroy();
        LiveStreamsActivity live = news();
        key(live, KeyEvent.KEYCODE_2);
        assertSame(live, SearchDialog.instance.inputView.getContext());
        // Advancing 1.5 s lets the typed 2 take effect, playing channel 102, City News.
        idle(1500);
        Env.await("City News", () -> live.currentStream != null && live.currentStream.getStreamId() == 102);
    }

    @Test
    public void theShortEpgOfThePlayingChannelShowsAndOneWithoutArchiveHasNoCatchUp() {
        LiveStreamsActivity live = news();
        play(live, 0);
        // Advances a second on the main looper before waiting for the EPG of the playing channel.
        idle(1000);
        Env.await("the EPG", () -> live.epgAdapter.getCount() > 0);
        assertEquals(View.VISIBLE, live.epgGrid.getVisibility());
        // findNowPlaying returns a pair whose first value is the row of the programme playing now;
        // its title is what the controller must show.
        int now = (Integer) live.epgAdapter.findNowPlaying().first;
        click(live.streamList, 0);
        key(live, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(((Epg) live.epgAdapter.getItem(now)).getTitle(), live.epgNameText.getText().toString());

        category(live, "Kids");
        play(live, 0);
        idle(1000);
        Env.await("the Kids EPG", () -> live.epgAdapter.getCount() > 0);
        // Kids holds no archived channel (only 101 and 103 have one), so tapping a programme gives
        // a toast and starts nothing.
        click(live.epgGrid, 0);
        assertEquals(live.getString(R.string.no_catchup_available), ShadowToast.getTextOfLatestToast());
        assertEquals(null, Env.nextStarted());
    }

    @Test
    public void theHeartTogglesTheFavouriteOnTheBackendAndTheFavouritesListShowsIt() {
        LiveStreamsActivity live = news();
        play(live, 0);
        click(live.streamList, 0);
        // The count of favourite-load broadcasts before the click, so the wait below can tell that
        // a new one came.
        long loads = Env.broadcasts("ACTION_FAVORITE_LOAD");
        live.findViewById(R.id.btnFavorite).performClick();
        Env.await("the favourite", () -> Env.backend("GET", "favorites/servers/{id}/live-streams", null).contains("\"streamId\":101"));
        Env.await("the filled heart", () -> shadowOf(live.favoriteButton.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_primary_20);
        // The add reloads the favourites: an answer landing after the removal below would put the channel back.
        Env.await("the favourites reloaded", () -> Env.broadcasts("ACTION_FAVORITE_LOAD") > loads);

        // The favourites list now holds World News 24, channel 101, just added with the heart.
        live.findViewById(R.id.btnFavorites).performClick();
        Env.await("the favourites", () -> Env.names(live.streamAdapter).equals(Arrays.asList("World News 24")));

        // The heart again, now removing 101, so the backend list is empty.
        live.findViewById(R.id.btnFavorite).performClick();
        Env.await("the removal", () -> Env.backend("GET", "favorites/servers/{id}/live-streams", null).equals("[]"));
        Env.await("the outline heart", () -> shadowOf(live.favoriteButton.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_outline_20);
    }

    @Test
    public void replayListsOnlyChannelsWithAnArchive() {
        LiveStreamsActivity live = open();
        live.findViewById(R.id.btnReplay).performClick();
        Intent intent = Env.nextStarted();
        // The replay screen is the same activity started with ARCHIVED set to true.
        assertTrue(intent.getBooleanExtra("ARCHIVED", false));
        LiveStreamsActivity replay = Robolectric.buildActivity(LiveStreamsActivity.class, intent).setup().get();
        assertEquals("Replay", replay.getScreenTitle());
        Env.await("the archive categories", () -> replay.categoryAdapter != null && replay.streamAdapter.getCount() > 0);
        // Only News and Sports hold archived channels; News shows World News 24 alone, since City
        // News (102) has no archive.
        assertEquals(2, replay.categoryAdapter.getCount());
        assertEquals("World News 24", Env.names(replay.streamAdapter).get(0));
        assertEquals(1, replay.streamAdapter.getCount());
        // Row 1 of the replay categories is Sports, which lists Sport Arena.
        click(replay.listView, 1);
        Env.await("Sports replay", () -> Env.names(replay.streamAdapter).equals(Arrays.asList("Sport Arena")));
    }

    @Test
    public void thePlayerControlsAndDialogsApplyTheirChoices() {
        LiveStreamsActivity live = news();
        play(live, 0);
        click(live.streamList, 0);

        live.findViewById(R.id.btnBrightness).performClick();
        BrightnessAndVolumeDialog brightness = Env.follow(BrightnessAndVolumeDialog.class);
        // The slider applies the brightness to the live screen's window at once, with no save
        // step.
        brightness.seekBar.setProgress(51);
        assertEquals(0.2f, live.getWindow().getAttributes().screenBrightness, 0.001f);
        live.findViewById(R.id.btnVolume).performClick();
        BrightnessAndVolumeDialog volume = Env.follow(BrightnessAndVolumeDialog.class);
        volume.seekBar.setProgress(3);
        // The volume dialog writes the music stream volume, read back through its own
        // AudioManager.
        assertEquals(3, volume.audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));

        live.audioButton.performClick();
        PlayerTrackDialog audio = Env.follow(PlayerTrackDialog.class);
        // Row 1 of each track list picks the second track: Deutsch audio here, then 720p video and
        // French subtitles.
        click((ListView) audio.findViewById(R.id.lstOptions), 1);
        Env.await("Deutsch", () -> "Deutsch".equals(live.mediaView.getCurrentAudioTrack().getName()));
        live.videoButton.performClick();
        PlayerTrackDialog video = Env.follow(PlayerTrackDialog.class);
        click((ListView) video.findViewById(R.id.lstOptions), 1);
        Env.await("720p", () -> live.mediaView.getCurrentVideoHeight() == 720);
        // Subtitles are launched directly through PlayerTrackDialog.launch with the player's text
        // tracks, not through a button.
        PlayerTrackDialog.launch(live, "Subtitles", live.mediaView.getTextTracks());
        click((ListView) Env.follow(PlayerTrackDialog.class).findViewById(R.id.lstOptions), 1);
        Env.await("French subtitles", () -> live.mediaView.getTextTracks().get(1).selected);

        live.findViewById(R.id.btnRatio).performClick();
        // Row 5 of the aspect list gives 16:9, checked as a float ratio within 0.001.
        click((ListView) Env.follow(PlayerAspectRatioDialog.class).findViewById(R.id.lstOptions), 5);
        Env.await("16:9", () -> Math.abs(live.mediaView.aspectRatio - 16f / 9) < 0.001f);

        live.findViewById(R.id.btnTvGuide).performClick();
        EpgDialog guide = Env.follow(EpgDialog.class);
        Env.await("the guide", () -> guide.adapter.getCount() > 0);

        live.findViewById(R.id.btnStreams).performClick();
        PlayerChannelBrowserDialog browser = Env.follow(PlayerChannelBrowserDialog.class);
        // The browser lists the two channels of News, the current category; picking row 1 switches
        // the player to City News.
        Env.await("the channels", () -> browser.streamList.getAdapter() != null && browser.streamList.getAdapter().getCount() == 2);
        click(browser.streamList, 1);
        Env.await("City News", () -> live.currentStream.getStreamId() == 102);
    }

    @Test
    public void longPressSortsChannelsAndCategoriesAndMovesAndHidesCategories() {
        LiveStreamsActivity live = news();
        // Long press on channel row 1; the key fav|102|add adds City News to the backend
        // favourites.
        live.streamList.getOnItemLongClickListener().onItemLongClick(live.streamList, null, 1, 1);
        pick(live, "fav|102|add");
        Env.await("the favourite", () -> Env.backend("GET", "favorites/servers/{id}/live-streams", null).contains("\"streamId\":102"));
        // Long press on channel row 0 and the key 1|0 sort the channels, and the order is saved
        // under LIVE_STREAM_ORDER.
        live.streamList.getOnItemLongClickListener().onItemLongClick(live.streamList, null, 0, 0);
        pick(live, "1|0");
        assertEquals(Arrays.asList("City News", "World News 24"), Env.names(live.streamAdapter));
        assertEquals("1|0", App.instance.getSettings().getString("LIVE_STREAM_ORDER"));

        // Long press on category row 3; the key 1|0 puts the panel categories in the order
        // asserted below, after the three fixed rows.
        live.listView.getOnItemLongClickListener().onItemLongClick(live.listView, null, 3, 3);
        pick(live, "1|0");
        assertEquals(Arrays.asList("Latest Viewed", "All Items", "Newly Added", "Adult XXX", "Kids", "News", "Sports"), Env.names(live.adapter));

        live.listView.getOnItemLongClickListener().onItemLongClick(live.listView, null, 3, 3);
        // The move option opens MoveAndHideCategoryDialog with type LIVE.
        pick(live, "move");
        MoveAndHideCategoryDialog move = Env.follow(MoveAndHideCategoryDialog.class);
        assertEquals("LIVE", move.type);
        Env.await("the rows", () -> move.container.getChildCount() == 4);
        View kids = move.container.getChildAt(2);
        // The third row's visibility button hides it; Kids is missing from the list reopened
        // below.
        kids.findViewById(R.id.btnVisibility).performClick();
        View handle = move.container.getChildAt(3).findViewById(R.id.btnMove);
        // A click takes hold of the last row's handle, and two DPAD_UP presses move it two places
        // up before Save.
        handle.performClick();
        handle.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        handle.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        move.findViewById(R.id.btnSave).performClick();
        Env.await("the save", () -> move.isFinishing());

        // With the local order removed, the reopened list follows only the order the dialog saved.
        App.instance.getSettings().preferences.edit().remove("LIVE_CATEGORY_ORDER").commit(); // the saved order as moved
        LiveStreamsActivity again = Robolectric.buildActivity(LiveStreamsActivity.class).setup().get();
        Env.await("the new order", () -> again.adapter != null);
        assertEquals(Arrays.asList("Latest Viewed", "All Items", "Newly Added", "News", "Adult XXX", "Sports"), Env.names(again.adapter));
    }
}
