/*
 * Runs a live-TV screen where a category list feeds a stream list, and choosing a stream plays it
 * in an embedded MediaView that can go full screen with an overlay controller. onCreate wires the
 * views and click listeners, registers a broadcast receiver for channel, aspect-ratio and track
 * updates, and then calls loadInitialData to set up the category list. onItemsLoaded reacts to a
 * chosen category by loading streams from the repository, API client, favorites store or stream
 * service. displayStreams fills the stream list with a loaded result. playStream starts playback,
 * resets the EPG grid, schedules EPG loading and refreshes the controller. Two Handlers,
 * hideHandler and epgHandler, are always cleared before being replaced, so at most one hide timer
 * and one EPG task are pending at a time.
 */
package com.telretro.app.activity;

import app.receivers.ReceiverCompat;
import app.receivers.ReceiverHandler;

import app.callbacks.TaggedDispatcher;

import app.listeners.ActivityCallback;
import app.listeners.ApiCallback;
import app.listeners.BaseListActivity;
import app.listeners.DismissListener;
import app.listeners.FocusChangeHandler;
import app.listeners.ItemClickHandler;
import app.listeners.LiveStreamPlayerListener;
import app.listeners.LiveStreamsCallback;
import app.listeners.LiveStreamsClickListener;
import app.listeners.LiveStreamsResultCallback;
import app.listeners.LiveStreamsTask;
import app.listeners.ListResultCallback;
import app.listeners.LongClickHandler;
import app.listeners.SelectRunnable;
import app.listeners.SpinnerSelectionListener;
import app.listeners.StreamIdPredicate;
import app.listeners.WatchHistoryCallback;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.adapter.ChannelList;
import app.ui.adapter.EpgAdapter;

import com.logicyel.mediaview.MediaView;
import com.logicyel.xtream.api.model.BaseCategory;
import com.logicyel.xtream.api.model.Epg;
import com.logicyel.xtream.api.model.IBaseStream;
import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.ApiRequest;
import com.garmenix.lib.api.model.SortedCategory;
import com.garmenix.lib.api.model.Subtitle;
import com.telretro.app.App;
import com.telretro.app.R;
import com.telretro.app.custom.EmptyView;

import contracts.ResultContract;

import imaging.ImageRequest;

import java.util.ArrayList;
import java.util.List;

import app.player.PlaybackItem;
import app.player.TrackInfo;

import app.catalog.AppSession;
import app.catalog.CatalogLoader;
import app.catalog.CatalogSearch;
import app.catalog.StreamRepository;

import app.service.EpgApi;
import app.service.EpgCallback;
import app.service.EpgService;

import app.tasks.RepositoryTask;

import app.ui.dialog.SearchDialog;

import b4.u_2;

public class LiveStreamsActivity extends BaseListActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * How long the full-screen controller stays up after the last touch, key press or controller
     * refresh: 9000 ms, that is nine seconds. dispatchTouchEvent, onKeyDown and
     * updateControllerInfo all use it.
     */
    public final long hideDelayMillis = 9000L;
    public MediaView mediaView;
    public ListView streamList;
    public ChannelList streamAdapter;
    public ChannelList categoryAdapter;
    public EmptyView emptyView;
    public Handler hideHandler;
    public View controllerLayout;
    public ImageView controllerLogo;
    public TextView controllerStreamName;
    public TextView epgNameText;
    public TextView epgTimeText;
    public ProgressBar epgProgressBar;
    public ImageView catchupIcon;
    public TextView epgStatusText;
    public GridView epgGrid;
    public EpgAdapter epgAdapter;
    public Handler epgHandler;
    public TextView bitrateText;
    public TextView videoButton;
    public TextView audioButton;
    public ImageView favoriteButton;
    /**
     * The stream now playing, null until playStream first succeeds. playStream compares against it
     * to avoid restarting the same channel, and updateControllerInfo and updateFavoriteIcon read
     * it.
     */
    public SimpleLiveStream currentStream;
    /**
     * Set from the ARCHIVED intent extra in onCreate. When true, the title is "Replay", the replay
     * button is hidden, the category list is set up with false, and the catalog is loaded through
     * CatalogLoader mode 9.
     */
    public boolean archived;
    /**
     * Registered in onCreate for the five BROADCAST_ACTION_* updates.
     */
    public final ReceiverHandler streamReceiver = new ReceiverHandler(2, this, false);

    public LiveStreamsActivity() {
        ResultContract contract = new ResultContract(1);
        u(new TaggedDispatcher(3, this), contract);
    }

    /**
     * Replaces the stream list contents and reapplies state in this order: clear the selection,
     * apply the saved sort, mark the playing stream, jump to the stream that
     * App.instance.selectedStreamId names, then reset that id so the jump happens only once. A
     * LiveStreamsTask with tag 6 is posted 100 ms later, and the empty view is updated with the
     * final adapter count.
     */
    public static void displayStreams(LiveStreamsActivity activity, List list) {
        activity.streamAdapter.setItems(list);
        activity.streamAdapter.setSelectedPosition(-1);

        if (list != null && !list.isEmpty()) {
            String order = App.instance.getSettings().getString("LIVE_STREAM_ORDER");
            if (order != null && !order.trim().isEmpty()) {
                // Stored as two integers separated by '|'
                String[] tokens = order.split("\\|");
                // The stored value must hold two integers joined by '|'. For example, "2|1"
                // becomes sort(2, 1, 0), the same form onSelectionChanged uses.
                activity.streamAdapter.sort(Integer.parseInt(tokens[0]), Integer.parseInt(tokens[1]), 0);
            }
        }

        if (activity.currentStream != null) {
            // Here selectedId is given the playing stream's stream id, not a row position, and
            // notifyDataSetChanged redraws the rows.
            activity.streamAdapter.selectedId = activity.currentStream.getStreamId();
            activity.streamAdapter.notifyDataSetChanged();
        }

        // A nonzero selectedStreamId asks for one stream to be focused, and it is matched against
        // getId rather than getStreamId. setSelection moves there at once, and the posted
        // SelectRunnable then acts on row i after the current UI pass.
        if (App.instance.selectedStreamId != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (((SimpleLiveStream) activity.streamAdapter.getItem(i)).getId() == App.instance.selectedStreamId) {
                    activity.streamList.setSelection(i);
                    activity.streamList.post(new SelectRunnable(activity, i, 0));
                    break;
                }
            }
        }

        // Always cleared, so a requested jump applies to this load only, even when no stream
        // matched.
        App.instance.selectedStreamId = 0;

        activity.streamList.postDelayed(new LiveStreamsTask(activity, 6), 100L);
        activity.emptyView.updateState("live", activity.streamList, activity.streamAdapter.getCount());
    }

    @Override
    public final String getScreenTitle() {
        if (archived) {
            return "Replay";
        } else {
            return getString(R.string.live_tv);
        }
    }

    @Override
    public final void onItemChosen(int id, String type) {
        if (streamAdapter == null) {
            return;
        }

        Object found = streamAdapter.items.stream()
                .filter(new StreamIdPredicate(id, 1)).findFirst().orElse(null);
        if (found != null) {
            IBaseStream item = (IBaseStream) found;
            if (type.equals("fav_add")) {
                App.instance.getFavoriteStore().add(item);
            } else if (type.equals("fav_remove")) {
                App.instance.getFavoriteStore().remove(item.getType(), String.valueOf(item.getId()));
            }
        }
    }

    @Override
    public final void onSelectionChanged(int index, int offset) {
        if (streamAdapter == null) {
            return;
        }

        // Index 0 restores the default order
        if (index == 0) {
            streamAdapter.resetSort();
        } else {
            streamAdapter.sort(index, offset, 0);
        }
    }

    @Override
    public final ArrayList getDisplayedItems() {
        ArrayList list = new ArrayList();
        list.add(new SortedCategory("recent", "Latest Viewed", 0, false));
        list.add(new SortedCategory("all", "All Items", 0, false));
        list.add(new SortedCategory("new", "Newly Added", 0, false));
        return list;
    }

    @Override
    public final void onItemsLoaded(Object category) {
        if (category instanceof BaseCategory) {
            String categoryId = ((BaseCategory) category).getCategoryId();
            streamAdapter.setSelectedPosition(-1);

            // Load Streams
            StreamRepository repository = App.instance.getStreamRepository();
            repository.runAsync(this, new CatalogSearch(repository, categoryId, 5),
                                new LiveStreamsResultCallback(this, 1));
            return;
        }

        // Unchecked cast, so an object that is neither BaseCategory nor SortedCategory throws
        // ClassCastException here.
        SortedCategory sortedCategory = (SortedCategory) category;

        if (sortedCategory.getCategoryId().equals("recent")) {
            AppSession session = App.instance.getSession();
            // Without a session there is no server id to query, so the screen shows a message and
            // closes.
            if (session == null) {
                showMessage("No server selected");

                finish();
                return;
            }

            // The loading indicator is shown for "recent", "all", "new" and custom ids, but not
            // for BaseCategory or "fav".
            showLoading(true);

            ApiClient client = App.instance.getApiClient();
            client.withSession(new ApiRequest(client, session.id, new ApiCallback(0, this), 1));
        } else if (sortedCategory.getCategoryId().equals("fav")) {
            App.instance.getFavoriteStore().loadFavorites("LIVE",
                                         new ListResultCallback(this, 1));
        } else if (sortedCategory.getCategoryId().equals("all")) {
            showLoading(true);

            // Load Streams
            StreamRepository repository = App.instance.getStreamRepository();
            repository.runAsync(this, new CatalogLoader(repository, 5),
                                new LiveStreamsCallback(this, 0));
        } else if (sortedCategory.getCategoryId().equals("new")) {
            showLoading(true);

            // Load Streams
            StreamRepository repository = App.instance.getStreamRepository();
            repository.runAsync(this, new CatalogLoader(repository, 7),
                                new LiveStreamsCallback(this, 1));
        } else {
            loadCategoryStreams(sortedCategory.getCategoryId(), sortedCategory.getName());
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mediaView.fullScreen) {
                // Stop hide runnable if exist
                if (hideHandler != null) {
                    hideHandler.removeCallbacksAndMessages(null);
                }

                hideHandler = null;

                // Start hide runnable
                hideHandler = new Handler();
                hideHandler.postDelayed(new LiveStreamsTask(this, 5), hideDelayMillis);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Chooses the filled or outline heart by asking the favorites store whether the playing
     * stream's getId is saved under "LIVE". Does nothing when no stream has played yet.
     */
    public final void updateFavoriteIcon() {
        if (currentStream == null) {
            return;
        }

        if (App.instance.getFavoriteStore()
                .containsStreamId(currentStream.getId(), "LIVE")) {
            favoriteButton.setImageResource(R.drawable.ic_favorite_primary_20);
        } else {
            favoriteButton.setImageResource(R.drawable.ic_favorite_outline_20);
        }
    }

    /**
     * A null or blank categoryId falls back to the category at the left list's current selection,
     * taking its id and name; if no item is there, nothing loads. The request goes to the stream
     * service's API with the session username and password. Its ServiceCallback wraps an
     * ActivityCallback that carries the category name.
     */
    public final void loadCategoryStreams(String categoryId, String name) {
        if (categoryId == null || categoryId.trim().isEmpty()) {
            // The selected item is assumed to be a SortedCategory.
            SortedCategory category = (SortedCategory) adapter.getItem(adapter.selectedPosition);
            if (category == null) {
                return;
            }

            categoryId = category.getCategoryId();
            name = category.getName();
        }

        showLoading(true);

        // Load streams of the category
        EpgService service = App.instance.getEpgService();
        ActivityCallback callback = new ActivityCallback(this, 0, name);
        EpgApi api = service.api;
        AppSession session = service.session;
        api.getLiveStreams(session.username, session.password, categoryId)
                .enqueue(new EpgCallback(service, callback, 1));
    }

    public final void playStream(SimpleLiveStream stream) {
        // Choosing the channel already playing only switches to full screen instead of restarting
        // it. Stream ids are compared as strings.
        if (currentStream != null && String.valueOf(stream.getStreamId())
                .equals(String.valueOf(currentStream.getStreamId()))) {
            mediaView.setFullScreen(true);
            return;
        }

        // Ignore
        if (stream == null || stream.getUrls() == null || stream.getUrls().isEmpty()) {
            return;
        }

        // Load session
        AppSession session = App.instance.getSession();
        if (session == null) {
            showMessage("No server selected");

            finish();
            return;
        }

        // Create PlaybackItem instance to start playback
        PlaybackItem item = new PlaybackItem(String.valueOf(stream.getStreamId()),
                                               stream.getName(), stream.getUrls());

        mediaView.play(item, null);

        // Assigned only after play is called, so the next playStream compares against this
        // channel.
        currentStream = stream;

        // Start loading EPG list associated with channel Id
        // Remove callbacks
        App.instance.getEpgService().cancel();
        if (epgHandler != null) {
            epgHandler.removeCallbacksAndMessages(null);
        }

        epgHandler = null;

        // Hide EPG view
        epgGrid.setVisibility(View.INVISIBLE);
        epgAdapter.setItems(new ArrayList<>());

        // Without an EPG channel id there is nothing to fetch: only the status text changes and
        // epgHandler stays null. Otherwise LiveStreamsTask tag 3 is posted on the status text, and
        // tag 4 runs 1000 ms later on a new Handler.
        if (stream.getEpgChannelId() == null || stream.getEpgChannelId().trim().isEmpty()) {
            epgStatusText.setText(getString(R.string.no_epg_available));
        } else {
            epgStatusText.post(new LiveStreamsTask(this, 3));

            // Initialize handler
            epgHandler = new Handler();
            epgHandler.postDelayed(new LiveStreamsTask(this, 4), 1000L);
        }

        // Show and update controller info views
        updateControllerInfo();

        // Records the watch through RepositoryTask mode 3, with a WatchHistoryCallback that holds the
        // stream and session.
        StreamRepository repository = App.instance.getStreamRepository();
        WatchHistoryCallback callback = new WatchHistoryCallback(stream, session, 0);
        repository.runAsync(this, new RepositoryTask(repository, 3, stream), callback);
    }

    /**
     * Moves one row down from the focused row and clicks it, so the list's item click listener
     * runs. The index is clamped to the last row: with 10 items and row 9 focused, 10 becomes 9.
     * With no selected row, getSelectedItemPosition returns -1 and row 0 is clicked.
     */
    public final void playNextStream() {
        if (streamAdapter == null
                || streamAdapter.items == null || streamAdapter.items.isEmpty()) {
            return;
        }

        int itemPosition = streamList.getSelectedItemPosition() + 1;
        if (itemPosition >= streamAdapter.items.size() - 1) {
            itemPosition = streamAdapter.items.size() - 1;
        }

        streamList.setSelection(itemPosition);
        streamList.smoothScrollToPosition(itemPosition);
        // A null view is passed, so the click reaches ItemClickHandler tag 1 with only the
        // position and id.
        streamList.performItemClick(null, itemPosition, itemPosition);
    }

    /**
     * Applies up to three tracks and skips any that are null. The first goes to
     * setExternalTextTrack when its data is a Subtitle, and to setTrack otherwise, as the second
     * and third always do.
     */
    public final void applyTracks(TrackInfo subtitle, TrackInfo audio, TrackInfo video) {
        if (subtitle != null) {
            if (subtitle.value instanceof Subtitle) {
                mediaView.setExternalTextTrack(subtitle);
            } else {
                mediaView.setTrack(subtitle);
            }
        }

        if (audio != null) {
            mediaView.setTrack(audio);
        }

        if (video != null) {
            mediaView.setTrack(video);
        }
    }

    /**
     * Fills the overlay controller for currentStream and restarts its hide timer. The old timer is
     * always cancelled first; when not full screen the method stops there and no new timer starts.
     * Every field is reset to a placeholder before being filled, so values from the previous
     * channel do not remain. currentStream must be non-null whenever full screen is on.
     */
    public final void updateControllerInfo() {
        // Remove callbacks
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }

        hideHandler = null;

        if (!mediaView.fullScreen) {
            return;
        }

        // Update controller info
        controllerStreamName.setText("---");
        epgNameText.setText("---");
        epgTimeText.setText("---");

        controllerLogo.setImageResource(R.drawable.default_poster);
        catchupIcon.setVisibility(View.GONE);

        epgProgressBar.setProgress(0);
        epgProgressBar.setVisibility(View.GONE);

        controllerStreamName.setText(currentStream.getName());

        if (currentStream.getStreamIcon() != null && !currentStream.getStreamIcon().trim()
                .isEmpty()) {
            // The stream icon is requested from the app's image loader into the logo. A blank icon
            // keeps the default poster set above.
            ImageRequest request = App.instance.getImageLoader()
                    .load(currentStream.getStreamIcon());
            request.noFade = true;
            request.into(controllerLogo);
        }

        if (currentStream.hasCatchup()) {
            catchupIcon.setVisibility(View.VISIBLE);
        }

        updateFavoriteIcon();

        // Shows the second element of findNowPlaying, the programme now on: its title, its start
        // and end times, and its progress percentage cast to int for the progress bar. When that
        // element is null, only a "no EPG" message is shown.
        Epg next = (Epg) epgAdapter.findNowPlaying().second;
        if (next == null) {
            epgNameText.setText(getString(R.string.no_epg_information));
            epgTimeText.setVisibility(View.GONE);
            epgProgressBar.setVisibility(View.GONE);
        } else {
            epgNameText.setText(next.getTitle());

            epgTimeText.setVisibility(View.VISIBLE);
            epgTimeText.setText(next.getFormattedStart() + " - " + next.getFormattedEnd());

            epgProgressBar.setVisibility(View.VISIBLE);
            epgProgressBar.setProgress((int) next.getProgressPercentage());
        }

        // Show layouts
        if (controllerLayout.getVisibility() == View.GONE) {
            controllerLayout.setVisibility(View.VISIBLE);
        }

        // LiveStreamsTask tag 7 runs on the video button 100 ms later, and tag 8 is the hide task
        // that fires after hideDelayMillis.
        videoButton.postDelayed(new LiveStreamsTask(this, 7), 100L);

        // Start hide timer
        hideHandler = new Handler();
        hideHandler.postDelayed(new LiveStreamsTask(this, 8), hideDelayMillis);
    }

    @Override
    public final boolean handleBackPressed() {
        if (controllerLayout.getVisibility() == View.VISIBLE) {
            controllerLayout.setVisibility(View.GONE);
            return true;
        }
        if (mediaView.fullScreen) {
            mediaView.setFullScreen(false);

            streamList.postDelayed(new LiveStreamsTask(this, 1), 500L);
            return true;
        }
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)) {
            if (listView.hasFocus()) {
                if (listView.getSelectedItemPosition() == 0) {
                    finish();
                    return true;
                }

                // Tv device
                listView.setSelection(0);
                return true;
            }
            if (streamList.hasFocus()) {
                if (streamList.getSelectedItemPosition() == 0) {
                    finish();
                    return true;
                }

                // Tv device
                streamList.setSelection(0);
                return true;
            }
        }

        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_streams_2);

        // Read before any view setup, because the replay button, the title and loadInitialData all
        // depend on it.
        archived = getIntent().getBooleanExtra("ARCHIVED", false);

        // Initialize UIs
        View replayButton = findViewById(R.id.btnReplay);
        if (archived) {
            replayButton.setVisibility(View.GONE);
        } else {
            replayButton.setVisibility(View.VISIBLE);
            replayButton.setOnClickListener(new LiveStreamsClickListener(this, 11));
        }

        mediaView = findViewById(R.id.mediaView);
        streamList = findViewById(R.id.listStreams);

        emptyView = findViewById(R.id.emptyView);
        emptyView.setRetryListener(new LiveStreamsClickListener(this, 12));

        epgStatusText = findViewById(R.id.txtEpgStatus);
        epgGrid = findViewById(R.id.gridEpg);

        // Title button
        TextView typeButton = findViewById(R.id.btnStreamType);
        typeButton.setText(getString(R.string.live_tv));
        typeButton.setOnClickListener(new LiveStreamsClickListener(this, 13));

        // Favorite button
        findViewById(R.id.btnFavorites).setOnClickListener(
                new LiveStreamsClickListener(this, 14));

        // Controller layout and close button
        controllerLayout = findViewById(R.id.layoutController);
        controllerLogo = findViewById(R.id.controllerLogo);
        catchupIcon = findViewById(R.id.epgCatchup);
        findViewById(R.id.btnQuit).setOnClickListener(new LiveStreamsClickListener(this, 0));

        // Controller footer
        bitrateText = findViewById(R.id.txtBitrate);
        audioButton = findViewById(R.id.btnAudio);
        videoButton = findViewById(R.id.btnVideo);
        favoriteButton = findViewById(R.id.btnFavorite);
        favoriteButton.setOnClickListener(new LiveStreamsClickListener(this, 1));

        findViewById(R.id.btnBrightness).setOnClickListener(
                new LiveStreamsClickListener(this, 2));
        findViewById(R.id.btnVolume).setOnClickListener(
                new LiveStreamsClickListener(this, 3));
        audioButton.setOnClickListener(new LiveStreamsClickListener(this, 4));
        videoButton.setOnClickListener(new LiveStreamsClickListener(this, 5));
        findViewById(R.id.btnRatio).setOnClickListener(
                new LiveStreamsClickListener(this, 6));

        findViewById(R.id.btnStreams).setOnClickListener(
                new LiveStreamsClickListener(this, 7));
        findViewById(R.id.btnTvGuide).setOnClickListener(
                new LiveStreamsClickListener(this, 8));
        controllerLayout.setOnClickListener(new LiveStreamsClickListener(this, 9));

        // EPG information layout
        controllerStreamName = findViewById(R.id.controllerStreamName);
        controllerStreamName.setSelected(true);

        epgNameText = findViewById(R.id.epgName);
        epgTimeText = findViewById(R.id.epgTime);
        epgProgressBar = findViewById(R.id.epgProgress);

        // Register Receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_ACTION_CURRENT_CHANNEL_UPDATE");
        filter.addAction("BROADCAST_ACTION_ASPECT_RATIO_UPDATE");
        filter.addAction("BROADCAST_ACTION_TEXT_TRACK_UPDATE");
        filter.addAction("BROADCAST_ACTION_AUDIO_TRACK_UPDATE");
        filter.addAction("BROADCAST_ACTION_VIDEO_TRACK_UPDATE");

        // From API level 33, registration goes through ReceiverCompat.registerReceiver; older
        // versions use the plain registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerReceiver(this, streamReceiver, filter);
        } else {
            registerReceiver(streamReceiver, filter);
        }

        streamList.setOnItemClickListener(new ItemClickHandler(this, 1));
        streamList.setOnItemLongClickListener(new LongClickHandler(this, 2));

        // The stream adapter is created only when none exists, and displayStreams later fills it.
        if (streamAdapter == null) {
            streamAdapter = new ChannelList(this, new ArrayList());
            streamList.setAdapter(streamAdapter);
        }

        // EPG Adapter
        epgAdapter = new EpgAdapter(this, new ArrayList<>());
        epgGrid.setOnFocusChangeListener(new FocusChangeHandler(0, this));
        epgGrid.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));
        epgGrid.setOnItemClickListener(new ItemClickHandler(this, 0));
        epgGrid.setAdapter(epgAdapter);

        // Set KeepScreenOn flag and set click listener
        mediaView.setKeepScreenOn(true);

        mediaView.setOnClickListener(new LiveStreamsClickListener(this, 10));

        mediaView.setMediaViewListener(new LiveStreamPlayerListener(this));

        // SearchDialog.instance is a shared static. It is created with this activity only when
        // absent, so an existing dialog is reused, and its dismiss listener is rebound to this
        // activity every time.
        if (SearchDialog.instance == null) {
            SearchDialog.instance = new SearchDialog(this);
        }

        SearchDialog.instance.setOnDismissListener(new DismissListener(this, 0));

        // Load initial data
        loadInitialData();
    }

    @Override
    public final void loadInitialData() {
        if (App.instance.lastCategoryId == null || App.instance.lastCategoryId.trim().isEmpty()) {
            App.instance.lastCategoryId = "recent";
        }

        setupList((ListView) findViewById(R.id.listCategory),
                "ACTION_SIMPLE_LIVE_LOADED", !archived);

        if (archived) {
            // Load Streams
            StreamRepository repository = App.instance.getStreamRepository();
            repository.runAsync(this, new CatalogLoader(repository, 9),
                                       new LiveStreamsResultCallback(this, 0));
        }

        App.instance.getFavoriteStore()
                .loadFavorites("LIVE", null);
    }

    @Override
    public final void onDestroy() {
        if (!isChangingConfigurations()) {
            mediaView.release();
        }
        unregisterReceiver(streamReceiver);
        // The shared search dialog is made again with the next live screen, not kept on this one.
        SearchDialog.instance = null;

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mediaView.fullScreen) {
            // Stop hide runnable if exist
            if (hideHandler != null) {
                hideHandler.removeCallbacksAndMessages(null);
            }

            hideHandler = null;

            // Start hide runnable
            hideHandler = new Handler();
            hideHandler.postDelayed(new LiveStreamsTask(this, 0), hideDelayMillis);

            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_CHANNEL_UP:
                case KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP:
                    // Exceptions are printed and swallowed, so a failed channel switch still
                    // consumes the key.
                    try {
                        playNextStream();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_CHANNEL_DOWN:
                case KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN:
                    try {
                        if (streamAdapter != null && streamAdapter.items != null
                                && !streamAdapter.items.isEmpty()) {
                            // For example, row 3 gives 2, and rows 0 and 1 both give 0, so down on
                            // the first row clicks it again. With no selection, -1 - 1 = -2 is
                            // clamped to 0.
                            int itemIndex = streamList.getSelectedItemPosition() - 1;
                            if (itemIndex <= 0) {
                                itemIndex = 0;
                            }

                            streamList.setSelection(itemIndex);
                            streamList.smoothScrollToPosition(itemIndex);
                            streamList.performItemClick(null, itemIndex, itemIndex);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // Both branches return true, so center and enter never reach the search dialog
                    // in full screen.
                    if (controllerLayout.getVisibility() != View.VISIBLE) {
                        updateControllerInfo();
                        return true;
                    }
                    return true;
                default:
                    break;
            }
        }

        if (SearchDialog.instance == null) {
            SearchDialog.instance = new SearchDialog(this);
        }

        // Dispatch event to search dialog
        SearchDialog.instance.dispatchKeyEvent(event);

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (mediaView != null) {
            if (mediaView.currentItem != null && mediaView.currentItem.getUrl() != null
                    && !mediaView.currentItem.getUrl().trim().isEmpty()) {
                if (mediaView.playerView != null) {
                    u_2 player = mediaView.player;
                    if (player != null) {
                        player.V();
                    }
                }
            }
        }
    }

    @Override
    public final void onFavoritesChanged(Intent intent) {
        updateFavoriteCount();
        updateFavoriteIcon();

        if (streamAdapter == null) {
            return;
        }

        streamAdapter.notifyDataSetChanged();
    }
}
