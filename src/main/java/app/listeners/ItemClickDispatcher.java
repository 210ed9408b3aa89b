/*
 * Turns list and grid item clicks on many screens into navigation, player updates or data loads,
 * all through one listener class. The kind passed to the constructor picks the branch, and that
 * branch casts target to one specific activity or dialog, so kind and target must be given as a
 * matching pair. Each branch reads the clicked item and then does one of four things: starts
 * another screen, sends a broadcast with the choice, starts an asynchronous catalog or login
 * request, or changes the target's own fields. Before opening
 * LiveStreamsActivity, live stream choices are written to App.instance.lastCategoryId and
 * selectedStreamId rather than put in intent extras.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.k4_2;
import com.logicyel.xtream.api.model.BaseCategory;
import com.logicyel.xtream.api.model.IBaseStream;
import com.logicyel.xtream.api.model.LiveStream;
import com.logicyel.xtream.api.model.Series;
import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.logicyel.xtream.api.model.SimpleSeries;
import com.logicyel.xtream.api.model.SimpleVodStream;
import com.logicyel.xtream.api.model.VodStream;
import com.logicyel.xtream.api.model.seriesInfo.Episode;
import com.garmenix.lib.api.model.EpisodeHistory;
import com.garmenix.lib.api.model.Server;
import com.garmenix.lib.api.model.SortedCategory;
import com.telretro.app.App;
import com.telretro.app.activity.ContinueWatchingActivity;
import com.telretro.app.activity.FavoritesActivity;
import com.telretro.app.activity.GeneralVodActivity;
import com.telretro.app.activity.LanguageSelectActivity;
import com.telretro.app.activity.LiveStreamsActivity;
import com.telretro.app.activity.PlaylistHomeActivity;
import com.telretro.app.activity.PlaylistsActivity;
import com.telretro.app.activity.SearchActivity;
import com.telretro.app.activity.SeriesSeasonsActivity;
import com.telretro.app.activity.SettingsActivity;
import com.telretro.app.activity.SingleMovieActivity;
import com.telretro.app.activity.SingleSeriesActivity;
import com.telretro.app.dialog.QrDialog;
import com.telretro.app.dialog.player.PlayerAspectRatioDialog;
import com.telretro.app.dialog.player.PlayerChannelBrowserDialog;
import com.telretro.app.dialog.player.PlayerPlaybackSpeedDialog;
import com.telretro.app.dialog.player.PlayerSeasonBrowserDialog;
import com.telretro.app.dialog.player.PlayerTrackDialog;
import com.telretro.app.dialog.player.PlayerVodBrowserDialog;

import util.ParentLock;

import h.h_2;
import app.browser.BrowserCallback;
import app.browser.VodBrowserCallback;
import app.callbacks.CallbackAdapter;
import app.catalog.AdultFilterApp;
import app.catalog.AppSession;
import app.catalog.CatalogSearch;
import app.catalog.StreamRepository;
import app.ui.dialog.ContinueWatchingDialog;
import app.player.PlaybackItem;
import app.player.TrackInfo;
import app.service.EpgCallback;
import app.service.EpgService;
import app.settings.AccountHolder;
import app.settings.ClearHistoryHolder;
import app.settings.GeneralHolder;
import app.settings.LanguageSelectHolder;
import app.settings.ParentLockHolder;
import app.settings.SortHolder;
import app.settings.SubscriptionHolder;
import app.ui.adapter.ChannelList;
import app.ui.adapter.EpisodeAdapter2;
import app.ui.adapter.LanguageItem;
import app.ui.adapter.SettingsItem;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * One instance serves one screen; kinds 0 to 14 are matched explicitly and any other value runs
 * the VOD browser dialog branch.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    /**
     * Chooses the switch branch in onItemClick and so also the type target is cast to.
     */
    public final int kind;
    /**
     * Cast in every branch to the screen type that kind selects; a mismatch fails with
     * ClassCastException on the first click.
     */
    public final h_2 target;

    public ItemClickDispatcher(h_2 activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }


    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Only the server-login branch assigns this, to the service used for the login call.
        Object item;
        // Stays -1 when a settings key matches none of the known strings, which sends the second
        // settings switch to its default and opens nothing.
        int i2 = -1;
        switch (kind) {
            case 0:
                {
                    // Category list screen: a category click goes through the parental prompt, and
                    // any other item is handed back to the screen.
                    BaseListActivity baseListActivity = (BaseListActivity) target;
                    if (adapterView != null && adapterView.getAdapter() != null) {
                        Object obj = adapterView.getAdapter().getItem(i);
                        // Only SortedCategory rows get the highlight and the parental check; every
                        // other item type skips them.
                        if (obj instanceof SortedCategory) {
                            ChannelList channelList = baseListActivity.adapter;
                            // The row is marked as selected and the list redrawn before the prompt
                            // appears, so the highlight shows even while the prompt is open.
                            channelList.selectedPosition = i;
                            channelList.notifyDataSetChanged();
                            // The shared ParentLock flag is reset right before ask is called, for
                            // each category click.
                            ParentLock.unlocked = false;
                            // The category name alone decides the adult check; the callback object
                            // gets the activity, the category and the position, so it can act on
                            // this choice later.
                            ParentLock.ask(baseListActivity, AdultFilterApp.isAdultTitle(((SortedCategory) obj).getName()), new k4_2(baseListActivity, (SortedCategory) obj, i));
                            return;
                        }
                        // Non-category items go straight to onItemsLoaded with no highlight and no
                        // lock check.
                        baseListActivity.onItemsLoaded(obj);
                        return;
                    }
                    return;
                }
            case 1:
                {
                    // Continue-watching screen: the branch acts on the item at the clicked position.
                    ContinueWatchingActivity continueWatchingActivity = (ContinueWatchingActivity) target;
                    Object selectedItem = adapterView.getItemAtPosition(i);
                    // No item at the position shows a message and starts nothing.
                    if (selectedItem == null) {
                        continueWatchingActivity.showMessage("invalid stream");
                        return;
                    } else if (selectedItem instanceof SimpleLiveStream) {
                        LiveStream liveStream = (LiveStream) selectedItem;
                        App.instance.lastCategoryId = liveStream.getCategoryId();
                        App.instance.selectedStreamId = liveStream.getStreamId();
                        continueWatchingActivity.startActivity(new Intent(continueWatchingActivity, LiveStreamsActivity.class));
                        return;
                    } else if (selectedItem instanceof SimpleVodStream) {
                        // Movies and series open their detail screens through each activity's
                        // static launch helper.
                        SingleMovieActivity.launch(continueWatchingActivity, (VodStream) selectedItem);
                        return;
                    } else if (selectedItem instanceof SimpleSeries) {
                        SingleSeriesActivity.launch(continueWatchingActivity, (Series) selectedItem);
                        return;
                    } else {
                        // Any other item type is ignored without a message.
                        return;
                    }
                }
            //  fav
            case 2:
                {
                    // Favorites screen, with the same clicked-item dispatch as the
                    // continue-watching branch.
                    FavoritesActivity favoritesActivity = (FavoritesActivity) target;
                    Object selectedItem2 = adapterView.getItemAtPosition(i);
                    if (selectedItem2 == null) {
                        favoritesActivity.showMessage("invalid stream");
                        return;
                    } else if (selectedItem2 instanceof SimpleLiveStream) {
                        LiveStream liveStream2 = (LiveStream) selectedItem2;
                        App.instance.lastCategoryId = liveStream2.getCategoryId();
                        App.instance.selectedStreamId = liveStream2.getStreamId();
                        favoritesActivity.startActivity(new Intent(favoritesActivity, LiveStreamsActivity.class));
                        return;
                    } else if (selectedItem2 instanceof SimpleVodStream) {
                        SingleMovieActivity.launch(favoritesActivity, (VodStream) selectedItem2);
                        return;
                    } else if (selectedItem2 instanceof SimpleSeries) {
                        SingleSeriesActivity.launch(favoritesActivity, (Series) selectedItem2);
                        return;
                    } else {
                        return;
                    }
                }
            case 3:
                {
                    // VOD and series browse screen: the item at the clicked position decides, and
                    // only movies and series are handled.
                    GeneralVodActivity generalVodActivity = (GeneralVodActivity) target;
                    // A missing view or adapter ends the click quietly.
                    if (adapterView != null && adapterView.getAdapter() != null) {
                        Object obj2 = adapterView.getAdapter().getItem(i);
                        if (obj2 instanceof SimpleVodStream) {
                            SingleMovieActivity.launch(generalVodActivity, (SimpleVodStream) obj2);
                            return;
                        } else if (obj2 instanceof SimpleSeries) {
                            SingleSeriesActivity.launch(generalVodActivity, (SimpleSeries) obj2);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            case 4:
                {
                    // Language picker: saves the chosen locale code and closes the screen.
                    LanguageSelectActivity languageSelectActivity = (LanguageSelectActivity) target;
                    if (adapterView != null && adapterView.getAdapter() != null) {
                        LanguageItem languageItem = (LanguageItem) adapterView.getAdapter().getItem(i);
                        // A null row closes the picker without saving and without setting a
                        // result.
                        if (languageItem == null) {
                            languageSelectActivity.finish();
                            return;
                        }
                        // The code goes into the app preferences under KEY_LOCALE; apply() writes
                        // to disk in the background, so the method does not wait for it.
                        App.instance.getSettings().preferences.edit().putString("KEY_LOCALE", languageItem.code).apply();
                        // RESULT_OK is set before finish(), so the calling screen
                        // receives it.
                        languageSelectActivity.setResult(Activity.RESULT_OK);
                        languageSelectActivity.finish();
                        return;
                    }
                    return;
                }
            //  main_page channel video
            case 5:
                {
                    // Home screen rows: the item at the clicked position must be an IBaseStream,
                    // and the action then depends on its type.
                    PlaylistHomeActivity playlistHomeActivity = (PlaylistHomeActivity) target;
                    if (adapterView != null && adapterView.getAdapter() != null) {
                        Object selectedItem3 = adapterView.getAdapter().getItem(i);
                        // Other item types at the position return quietly.
                        if (selectedItem3 instanceof IBaseStream) {
                            if (selectedItem3 instanceof SimpleLiveStream) {
                                // As in the other lists, the live selection is passed on through
                                // App.instance before LiveStreamsActivity starts.
                                LiveStream liveStream3 = (LiveStream) selectedItem3;
                                App.instance.lastCategoryId = liveStream3.getCategoryId();
                                App.instance.selectedStreamId = liveStream3.getStreamId();
                                playlistHomeActivity.startActivity(new Intent(playlistHomeActivity, LiveStreamsActivity.class));
                                return;
                            } else if (selectedItem3 instanceof SimpleVodStream) {
                                SingleMovieActivity.launch(playlistHomeActivity, (VodStream) selectedItem3);
                                return;
                            } else if (selectedItem3 instanceof SimpleSeries) {
                                SingleSeriesActivity.launch(playlistHomeActivity, (Series) selectedItem3);
                                return;
                            } else {
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
            case 6:
                {
                    // Playlist screen: a server click sets up a session for that server and sends
                    // a login request.
                    PlaylistsActivity playlistsActivity = (PlaylistsActivity) target;
                    // adapterView and its adapter are used here with no null check.
                    Server server = (Server) adapterView.getAdapter().getItem(i);
                    // A null server, or one whose domain, username or password fails isValidLogin,
                    // shows "Invalid server." and sends no request.
                    if (server != null && AppSession.isValidLogin(server.getDomain(), server.getUsername(), server.getPassword())) {
                        // The screen is marked busy before the asynchronous login is queued.
                        playlistsActivity.showLoading(true);
                        App instance = App.instance;
                        // Drop the cached service so a session for the chosen server is built
                        instance.epgService = null;
                        String domain = server.getDomain();
                        String username = server.getUsername();
                        String password = server.getPassword();
                        EpgService epgService = instance.epgService;
                        // A cached service is reused only when its session domain equals the
                        // chosen server's domain; otherwise a new one is built when the login
                        // fields pass isValidLogin.
                        if (epgService != null && epgService.session.serverUrl.equals(domain)) {
                            item = instance.epgService;
                        } else if (AppSession.isValidLogin(domain, username, password)) {
                            // Only domain, username and password are set on the new session; the
                            // other constructor arguments are empty strings.
                            item = new EpgService(new AppSession("", "", domain, username, password, "", ""));
                            // The new service is stored on App.instance so that later lookups get
                            // this session.
                            instance.epgService = (EpgService) item;
                        } else {
                            item = null;
                        }
                        String username1 = server.getUsername();
                        String password1 = server.getPassword();
                        // The callback keeps a reference to the chosen server, so the login result
                        // can be tied to it.
                        ActivityCallback activityCallback = new ActivityCallback(playlistsActivity, 2, server);
                        // The login call uses the server's stored username and password.
                        Call call = ((EpgService) item).api.login(username1, password1);
                        call.request().tag();
                        // enqueue() runs the request off the main thread; the adapter, built with
                        // kind 14, passes the result to activityCallback.
                        call.enqueue(new EpgCallback((EpgService) item, activityCallback, 14));
                        return;
                    }
                    playlistsActivity.showMessage("Invalid server.");
                    return;
                }
            case 7:
                {
                    // Search results: the item at the clicked position decides; null shows a
                    // message.
                    SearchActivity searchActivity = (SearchActivity) target;
                    Object item2 = adapterView.getAdapter().getItem(i);
                    if (item2 == null) {
                        searchActivity.showMessage("invalid stream");
                        return;
                    } else if (item2 instanceof SimpleLiveStream) {
                        SimpleLiveStream simpleLiveStream = (SimpleLiveStream) item2;
                        App.instance.lastCategoryId = simpleLiveStream.getCategoryId();
                        App.instance.selectedStreamId = simpleLiveStream.getStreamId();
                        searchActivity.startActivity(new Intent(searchActivity, LiveStreamsActivity.class));
                        return;
                    } else if (item2 instanceof SimpleVodStream) {
                        // Search rows hold the simple models, so they are wrapped in full
                        // VodStream or Series objects before being handed to the launch helpers.
                        SingleMovieActivity.launch(searchActivity, new VodStream((SimpleVodStream) item2));
                        return;
                    } else if (item2 instanceof SimpleSeries) {
                        SingleSeriesActivity.launch(searchActivity, new Series((SimpleSeries) item2));
                        return;
                    } else {
                        // Other result types are ignored.
                        return;
                    }
                }
            case 8:
                {
                    // Season screen: an episode click starts the player, resuming from the saved
                    // position when one exists.
                    SeriesSeasonsActivity seriesSeasonsActivity = (SeriesSeasonsActivity) target;
                    EpisodeAdapter2 episodeAdapter = seriesSeasonsActivity.sectionAdapter;
                    // Before the episode adapter exists, clicks do nothing.
                    if (episodeAdapter != null) {
                        Episode episode = (Episode) episodeAdapter.getItem(i);
                        // The playback item is built from the episode's id, title and URLs.
                        PlaybackItem playbackItem = new PlaybackItem(episode.getId(), episode.getTitle(), episode.getUrls());
                        EpisodeAdapter2 episodeAdapter2 = seriesSeasonsActivity.sectionAdapter;
                        Integer episodeNum = episode.getEpisodeNum();
                        // The watch history is keyed by episode number, not by episode id.
                        HashMap watchHistory = episodeAdapter2.episodeHistories;
                        // Resume from the stored position when this episode was watched before
                        playbackItem.position = watchHistory != null && watchHistory.containsKey(episodeNum)
                                ? ((EpisodeHistory) episodeAdapter2.episodeHistories.get(episodeNum)).getEpisodeWatchedSeconds().longValue() : 0L;
                        // The season and episode numbers are attached as labelled info strings on
                        // the playback item.
                        playbackItem.put("Season", String.valueOf(episode.getSeason()));
                        playbackItem.put("Episode", String.valueOf(episode.getEpisodeNum()));
                        // The CallbackAdapter gets the same playback item, so the launcher's
                        // follow-up step can refer to it.
                        ContinueWatchingDialog.showContinueWatching(seriesSeasonsActivity, playbackItem, new CallbackAdapter(seriesSeasonsActivity, 1, playbackItem));
                    }
                    return;
                }
            case 9:
                {
                    // Settings grid: the item's key picks the section to open.
                    SettingsActivity settingsActivity = (SettingsActivity) target;
                    if (adapterView != null && adapterView.getAdapter() != null) {
                        // The item is read from sectionsGrid's adapter, not from the adapterView
                        // passed to this method; only the adapterView is checked for null.
                        SettingsItem settingsItem = (SettingsItem) settingsActivity.sectionsGrid.getAdapter().getItem(i);
                        // A null item opens nothing.
                        if (settingsItem == null) {
                            return;
                        }
                        // First step: map the item key to an index. A key not listed here leaves
                        // the index at -1.
                        switch (settingsItem.key) {
                            case "clear_history":
                                i2 = 0;
                                break;
                            case "language":
                                i2 = 1;
                                break;
                            case "account":
                                i2 = 2;
                                break;
                            case "feedback":
                                i2 = 3;
                                break;
                            case "general":
                                i2 = 4;
                                break;
                            case "subscription":
                                i2 = 5;
                                break;
                            case "parent_lock":
                                i2 = 6;
                                break;
                            case "sort_and_hide":
                                i2 = 7;
                                break;
                        }
                        // Second step: map the index to an action. Every case except feedback
                        // opens a section holder inside the settings screen.
                        switch (i2) {
                            case 0:
                                settingsActivity.openSection(new ClearHistoryHolder());
                                return;
                            case 1:
                                settingsActivity.openSection(new LanguageSelectHolder());
                                return;
                            case 2:
                                settingsActivity.openSection(new AccountHolder());
                                return;
                            case 3:
                                // Feedback does not open a section; it starts QrDialog from the
                                // App instance.
                                App instance2 = App.instance;
                                instance2.getClass();
                                Intent intent = new Intent(App.instance, QrDialog.class);
                                // The dialog receives the value from config.getTelegramUrl() in
                                // its DATA extra.
                                intent.putExtra("DATA", instance2.loginResponse.getTelegramUrl());
                                // A launch flag is added because this start goes through the App
                                // instance and not through the settings activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                instance2.startActivity(intent);
                                return;
                            case 4:
                                settingsActivity.openSection(new GeneralHolder());
                                return;
                            case 5:
                                settingsActivity.openSection(new SubscriptionHolder());
                                return;
                            case 6:
                                settingsActivity.openSection(new ParentLockHolder());
                                return;
                            case 7:
                                settingsActivity.openSection(new SortHolder());
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                }
            case 10:
                {
                    // Aspect ratio picker: the chosen key becomes a float ratio and is sent as a
                    // broadcast.
                    PlayerAspectRatioDialog playerAspectRatioDialog = (PlayerAspectRatioDialog) target;
                    ArrayAdapter<Map.Entry<String, String>> arrayAdapter = playerAspectRatioDialog.adapter;
                    // With no adapter, clicks do nothing.
                    if (arrayAdapter != null) {
                        String simpleName = arrayAdapter.getItem(i).getKey();
                        // A key that matches none of the cases is broadcast as 0.0.
                        float f = 0.0f;
                        // Keys are width_height pairs, and each ratio is width divided by height:
                        // for example "16_9" gives 16 / 9 = 1.7777778 and "21_9" gives 21 / 9 =
                        // 2.3333333.
                        switch (simpleName) {
                            case "3_2":
                                f = 1.5f;
                                break;
                            case "16_9":
                                f = 1.7777778f;
                                break;
                            case "4_3":
                                f = 1.3333334f;
                                break;
                            case "3_1":
                                f = 3.0f;
                                break;
                            case "5_4":
                                f = 1.25f;
                                break;
                            case "21_9":
                                f = 2.3333333f;
                                break;
                        }
                        // The value goes out as ASPECT_RATIO on
                        // BROADCAST_ACTION_ASPECT_RATIO_UPDATE; whichever receiver is registered
                        // applies it.
                        Intent intent2 = new Intent("BROADCAST_ACTION_ASPECT_RATIO_UPDATE");
                        intent2.putExtra("ASPECT_RATIO", f);
                        playerAspectRatioDialog.sendBroadcast(intent2);
                        return;
                    }
                    return;
                }
            case 11:
                {
                    // In-player channel browser, with two levels: a category click loads that
                    // category's streams, and a stream click switches the channel.
                    PlayerChannelBrowserDialog playerChannelBrowserDialog = (PlayerChannelBrowserDialog) target;
                    Object item3 = adapterView.getAdapter().getItem(i);
                    if (item3 instanceof BaseCategory) {
                        String categoryId = ((BaseCategory) item3).getCategoryId();
                        // The loading state is turned on before the search is queued.
                        playerChannelBrowserDialog.setLoading(true);
                        StreamRepository streamRepository = App.instance.getStreamRepository();
                        BrowserCallback browserCallback = new BrowserCallback(playerChannelBrowserDialog, 1);
                        streamRepository.getClass();
                        // The search uses kind 4 for this category id, and its results go to the
                        // BrowserCallback built with kind 1.
                        StreamRepository.runAsync(playerChannelBrowserDialog, new CatalogSearch(streamRepository, categoryId, 4), browserCallback);
                        return;
                    } else if (item3 instanceof SimpleLiveStream) {
                        SimpleLiveStream simpleLiveStream2 = (SimpleLiveStream) item3;
                        Toast.makeText(playerChannelBrowserDialog, "Stream selected: " + simpleLiveStream2.getName(), Toast.LENGTH_SHORT).show();
                        // The chosen id is kept on the dialog and reused as the broadcast's
                        // CHANNEL_ID.
                        playerChannelBrowserDialog.channelId = simpleLiveStream2.getId();
                        Intent intent3 = new Intent("BROADCAST_ACTION_CURRENT_CHANNEL_UPDATE");
                        intent3.putExtra("CHANNEL_ID", playerChannelBrowserDialog.channelId);
                        intent3.putExtra("CATEGORY_ID", simpleLiveStream2.getCategoryId());
                        // The whole stream object goes in the CONTENT extra together with its ids.
                        intent3.putExtra("CONTENT", simpleLiveStream2);
                        playerChannelBrowserDialog.sendBroadcast(intent3);
                        // The channel list is redrawn after the broadcast, when one exists, so
                        // rows pick up the new channelId.
                        BaseAdapter baseAdapter = playerChannelBrowserDialog.channelList;
                        if (baseAdapter != null) {
                            baseAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
            case 12:
                {
                    // Playback speed picker: the chosen label is parsed as a float and sent as a
                    // broadcast.
                    PlayerPlaybackSpeedDialog playerPlaybackSpeedDialog = (PlayerPlaybackSpeedDialog) target;
                    ArrayAdapter<String> arrayAdapter2 = playerPlaybackSpeedDialog.adapter;
                    if (arrayAdapter2 != null) {
                        String item4 = arrayAdapter2.getItem(i);
                        // Example: "1.5" is sent as 1.5; a label that Float.parseFloat rejects
                        // throws, is caught, and falls back to 1.0.
                        float speed = 1.0f;
                        try {
                            speed = Float.parseFloat(item4);
                        } catch (Exception unused) {
                        }
                        // The speed goes out as PLAYBACK_SPEED on
                        // BROADCAST_ACTION_PLAYBACK_SPEED_UPDATE.
                        Intent intent4 = new Intent("BROADCAST_ACTION_PLAYBACK_SPEED_UPDATE");
                        intent4.putExtra("PLAYBACK_SPEED", speed);
                        playerPlaybackSpeedDialog.sendBroadcast(intent4);
                        return;
                    }
                    return;
                }
            case 13:
                {
                    // In-player season browser: String rows are seasons and Episode rows are
                    // episodes.
                    PlayerSeasonBrowserDialog playerSeasonBrowserDialog = (PlayerSeasonBrowserDialog) target;
                    Object item5 = adapterView.getAdapter().getItem(i);
                    if (item5 instanceof String) {
                        // A season row only calls selectSeason with its text; nothing is
                        // broadcast.
                        playerSeasonBrowserDialog.selectSeason(item5.toString());
                        return;
                    } else if (item5 instanceof Episode) {
                        Episode episode = (Episode) item5;
                        Toast.makeText(playerSeasonBrowserDialog, "Episode selected: " + episode.getTitle(), Toast.LENGTH_SHORT).show();
                        // The episode id is stored on the dialog and sent as EPISODE_ID, with the
                        // season number and the full episode object.
                        playerSeasonBrowserDialog.episodeId = episode.getId();
                        Intent intent5 = new Intent("BROADCAST_ACTION_CURRENT_EPISODE_UPDATE");
                        intent5.putExtra("EPISODE_ID", playerSeasonBrowserDialog.episodeId);
                        intent5.putExtra("SEASON", episode.getSeason());
                        intent5.putExtra("CONTENT", episode);
                        playerSeasonBrowserDialog.sendBroadcast(intent5);
                        // The season adapter is redrawn after the broadcast so it shows the new
                        // episode id.
                        BaseAdapter baseAdapter2 = playerSeasonBrowserDialog.seasonAdapter;
                        if (baseAdapter2 != null) {
                            baseAdapter2.notifyDataSetChanged();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
            case 14:
                {
                    // Track picker: the track's type chooses which broadcast action carries it.
                    PlayerTrackDialog playerTrackDialog = (PlayerTrackDialog) target;
                    ArrayAdapter<TrackInfo> arrayAdapter3 = playerTrackDialog.adapter;
                    if (arrayAdapter3 != null) {
                        TrackInfo item6 = arrayAdapter3.getItem(i);
                        // Type 1 selects the video action, 2 the audio action and 3 the text
                        // action; the TrackInfo itself goes in the TRACK extra.
                        int i13 = item6.type;
                        Intent intent6 = i13 == 2 ? new Intent("BROADCAST_ACTION_AUDIO_TRACK_UPDATE") : i13 == 1 ? new Intent("BROADCAST_ACTION_VIDEO_TRACK_UPDATE") : i13 == 3 ? new Intent("BROADCAST_ACTION_TEXT_TRACK_UPDATE") : null;
                        intent6.putExtra("TRACK", item6);
                        playerTrackDialog.sendBroadcast(intent6);
                        return;
                    }
                    return;
                }
            default:
                {
                    // In-player VOD browser, reached by any kind not listed above; it follows the
                    // channel-browser pattern with search kind 3 and a VodBrowserCallback.
                    PlayerVodBrowserDialog playerVodBrowserDialog = (PlayerVodBrowserDialog) target;
                    Object item7 = adapterView.getAdapter().getItem(i);
                    if (item7 instanceof BaseCategory) {
                        String categoryId2 = ((BaseCategory) item7).getCategoryId();
                        // The loading state is turned on before the category search is queued.
                        playerVodBrowserDialog.setLoading(true);
                        StreamRepository streamRepository2 = App.instance.getStreamRepository();
                        VodBrowserCallback callback2 = new VodBrowserCallback(playerVodBrowserDialog, 1);
                        streamRepository2.getClass();
                        // Results of the kind 3 search for this category go to the
                        // VodBrowserCallback built with kind 1.
                        StreamRepository.runAsync(playerVodBrowserDialog, new CatalogSearch(streamRepository2, categoryId2, 3), callback2);
                        return;
                    } else if (item7 instanceof SimpleVodStream) {
                        SimpleVodStream simpleVodStream = (SimpleVodStream) item7;
                        Toast.makeText(playerVodBrowserDialog, "Stream selected: " + simpleVodStream.getName(), Toast.LENGTH_SHORT).show();
                        // The chosen id is kept on the dialog and sent as VOD_ID, with the
                        // category id and the stream object.
                        playerVodBrowserDialog.vodId = simpleVodStream.getId();
                        Intent intent7 = new Intent("BROADCAST_ACTION_CURRENT_VOD_UPDATE");
                        intent7.putExtra("VOD_ID", playerVodBrowserDialog.vodId);
                        intent7.putExtra("CATEGORY_ID", simpleVodStream.getCategoryId());
                        intent7.putExtra("CONTENT", simpleVodStream);
                        playerVodBrowserDialog.sendBroadcast(intent7);
                        // The VOD list is redrawn after the broadcast, when the adapter exists.
                        BaseAdapter baseAdapter3 = playerVodBrowserDialog.vodAdapter;
                        if (baseAdapter3 != null) {
                            baseAdapter3.notifyDataSetChanged();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
        }
    }
}
