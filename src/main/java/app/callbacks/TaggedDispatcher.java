/*
 * Routes many unrelated callback interfaces through one object, and picks the behaviour in every
 * method by switching on the integer tag and casting target to whatever that branch works on. The
 * branches cover bitmap resizing for media sessions, building the Crashlytics component and
 * loading its settings, task continuations, SQLite event-store maintenance, future adapters,
 * activity results for the app's screens, media controller connection updates and list item
 * clicks. Each method's default branch takes every tag it does not name, so a tag paired with the
 * wrong kind of target fails with a ClassCastException at the cast. Both fields are final and set
 * only by the constructors, so an instance keeps one behaviour for its whole life.
 */
package app.callbacks;

import support.FontConfig;
import support.TaggedFactory;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.gms.MultiTypeHolder;
import app.listeners.BaseListActivity;
import app.ui.adapter.EpisodeAdapter2;

import mediasession.BitmapLimits;
import mediasession.CommandEntry;
import mediasession.ControllerBridge;
import mediasession.ControllerRecord;
import mediasession.ControllerTask;
import mediasession.EventSink;
import mediasession.PlaybackSnapshot;
import mediasession.PlayerHandle;
import mediasession.RequestHandler;
import mediasession.ServerTask;
import mediasession.SessionHost;
import mediasession.SessionOutcome;
import mediasession.SessionStub;
import mediasession.TokenData;
import mediasession.TokenInfo;
import mediasession.WindowInsetsListener;

import com.google.android.gms.internal.measurement.k4_2;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.logicyel.xtream.api.model.IBaseStream;
import com.logicyel.xtream.api.model.Series;
import com.logicyel.xtream.api.model.VodStream;
import com.telretro.app.App;
import com.telretro.app.activity.AppUpdateActivity;
import com.telretro.app.activity.LiveStreamsActivity;
import com.telretro.app.activity.PlayerCatchupActivity;
import com.telretro.app.activity.SeriesSeasonsActivity;
import com.telretro.app.activity.SingleMovieActivity;
import com.telretro.app.activity.SingleSeriesActivity;
import com.telretro.app.dialog.MoveAndHideCategoryDialog;

import strings.TextJoin;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import collect.ButtonLayout;
import collect.FixedList;

import metadata.PendingWrite;

import mediacommands.CommandSet;

import coroutines.DeferredWork;
import coroutines.Work;

/**
 * Shared callback whose behaviour is selected by {@code tag}; {@code target} holds the object the chosen behaviour acts on.
 */
public final class TaggedDispatcher implements ComponentFactory, activityresult.ActivityResultListener, recycler.ItemClickListener, ControllerTask, RequestHandler, EventSink, l7.k_2, futures.FutureResolver, z8.a_2, d6.a_2, e5.b_2 {
    /**
     * Picks the branch in each interface method. Values a method does not list explicitly all fall
     * into that method's default branch.
     */
    public final int tag;
    /**
     * The object the chosen branch acts on. Its runtime type must match what the branch for the
     * current tag casts it to.
     */
    public final Object target;

    /**
     * Always stores tag 10 and never reads the int argument, so the instance can only reach the
     * PendingIntent branch of onConnectionChanged.
     */
    public TaggedDispatcher(int i, PendingIntent pendingIntent) {
        this.tag = 10;
        this.target = pendingIntent;
    }

    /**
     * Ignores both tag and controller record and forwards only the player handle to the consumer
     * held in target.
     */
    @Override
    public void acceptEvent(PlayerHandle playerHandle, ControllerRecord controllerRecord) {
        ((helpers.EventConsumer) this.target).accept(playerHandle);
    }

    /**
     * Returns a possibly resized bitmap. Tag 16 trims each side by at most one pixel according to
     * a size policy, and every other tag fits the bitmap inside a square limit while keeping its
     * aspect ratio.
     */
    @Override
    public Object apply(Object obj) {
        Bitmap asShared;
        switch (this.tag) {
            case 16:
                // The policy sits in the holder's v field, so target must be a k4_2 whose v is an
                // imaging.SizePolicy.
                k4_2 holder = (k4_2) this.target;
                Bitmap bitmap = (Bitmap) obj;
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                imaging.SizePolicy policy = (imaging.SizePolicy) holder.v;
                // Trimming happens only when the policy accepts the larger side; each side is then
                // tested on its own. For example, a policy that accepts 1001 but not 800 turns a
                // 1001-wide, 800-high bitmap into 1000 by 800.
                if (policy.shouldTrim(Math.max(height, width))) {
                    if (policy.shouldTrim(height)) {
                        height--;
                    }
                    if (policy.shouldTrim(width)) {
                        width--;
                    }
                    // The last argument enables filtering, and the result is a new bitmap rather
                    // than the input.
                    asShared = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    // Bitmap.asShared exists only from API 31, so older devices get the plain
                    // scaled bitmap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        asShared = asShared.asShared();
                    }
                } else {
                    // An untouched bitmap comes back as the same instance and is not made shared,
                    // unlike the default branch, which shares even bitmaps it did not resize.
                    asShared = bitmap;
                }
                return asShared;
            default:
                // Target holds the size limit that the largest side must not exceed.
                BitmapLimits limits = (BitmapLimits) this.target;
                Bitmap bitmap2 = (Bitmap) obj;
                int width2 = bitmap2.getWidth();
                int maxSize = limits.maxDimension;
                // Bitmaps already within the limit on both sides skip scaling but still go through
                // the API 31 share step below.
                if (width2 > maxSize || bitmap2.getHeight() > maxSize) {
                    int width3 = bitmap2.getWidth();
                    int height2 = bitmap2.getHeight();
                    float f = width3;
                    float f2 = height2;
                    // The smaller of the two ratios makes both sides fit. With a limit of 512 and
                    // a 2048 by 1024 bitmap, the ratios are 0.25 and 0.5, so 0.25 is chosen and
                    // the result is 512 by 256. The int casts truncate any fraction.
                    float min = Math.min(maxSize / f, maxSize / f2);
                    bitmap2 = Bitmap.createScaledBitmap(bitmap2, (int) (f * min), (int) (f2 * min), true);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    return bitmap2.asShared();
                }
                return bitmap2;
        }
    }

    /**
     * Runs once a deferred dependency resolves. Tag 24 publishes a native crash component, and
     * every other tag (25 is created in buildCrashlytics) subscribes a session listener to the
     * sessions component.
     */
    @Override
    public void b(z8.b_2 deferredValue) {
        switch (this.tag) {
            case 24:
                crashnative.NativeComponentHolder nativeHolder = (crashnative.NativeComponentHolder) this.target;
                nativeHolder.getClass();
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                // The resolved value goes into the holder's available reference, where other code
                // using the same holder can pick it up.
                nativeHolder.available.set((crashnative.NativeComponentHolder) deferredValue.get());
                return;
            default:
                crashnative.SessionListener sessionListener = (crashnative.SessionListener) this.target;
                // Reaches the sessions component's shared subscriber state. Its fourth slot is a
                // Set of listeners, its first slot gives the readiness task and its third slot is
                // the executor.
                emoji.EmojiCompatInstance emojiCompatInstance = ((sessionsimpl.SessionsEntry) deferredValue.get()).component().subscribers;
                ((Set) emojiCompatInstance.fourth).add(sessionListener);
                // The listener joins the subscriber set before readiness is awaited. Once the
                // ready task succeeds, a ServerTask (tag 18) built from the same state and
                // listener runs on the component's own executor.
                d6.s_2 taskResult = ((sessionsdata.InitGate) emojiCompatInstance.first).readyTask();
                taskResult.d((Executor) emojiCompatInstance.third, new ServerTask(emojiCompatInstance, taskResult, sessionListener, 18));
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                return;
        }
    }

    /**
     * Handles one controller request for a session host and returns the value the host machinery
     * expects for that request.
     */
    @Override
    public Object processRequest(SessionHost sessionHost, ControllerRecord controllerRecord, int sequence) {
        switch (this.tag) {
            case 13:
                // Tag 13 applies the FixedList held in target as the controller's button set and
                // returns whatever the host returns for it.
                return sessionHost.setButtonsFor(controllerRecord, (FixedList) this.target);
            default:
                // Any other tag treats target as an event sink. A released host gets neither the
                // event nor a reply, but outcomes.Done is returned either way.
                EventSink eventSink = (EventSink) this.target;
                outcomes.Done done = outcomes.Done.INSTANCE;
                if (!sessionHost.isReleased()) {
                    eventSink.acceptEvent(sessionHost.playerHandle, controllerRecord);
                    // The reply carries SessionOutcome(0) and is sent only after the sink has
                    // handled the event, with the same sequence number the request came with.
                    SessionStub.respond(sessionHost, controllerRecord, sequence, new SessionOutcome(0));
                }
                return outcomes.Done.INSTANCE;
        }
    }

    /**
     * Tag 0 hands back target unchanged as a ready-made component. Every other tag builds and
     * starts the Crashlytics core from the dependencies in scope and returns a CrashReporter, or
     * null when the app's own package info cannot be read.
     */
    @Override
    public Object buildCrashlytics(ComponentScope scope) {
        switch (this.tag) {
            case 0:
                return this.target;
            default:
                CrashlyticsRegistrar crashlyticsRegistrar = (CrashlyticsRegistrar) this.target;
                int i = CrashlyticsRegistrar.c;
                // Start time for the 16 ms duration check made just before returning.
                long currentTimeMillis = System.currentTimeMillis();
                appcore.AppInstance appInstance = (appcore.AppInstance) scope.get(appcore.AppInstance.class);
                installations.InstallationsApi installationsApi = (installations.InstallationsApi) scope.get(installations.InstallationsApi.class);
                // The native, analytics and sessions dependencies are fetched as providers rather
                // than instances, so their values arrive later through observers.
                LazyValueHolder nativeProvider = scope.getProvider(crashnative.NativeComponentHolder.class);
                LazyValueHolder analyticsProvider = scope.getProvider(analyticsapi.AnalyticsBridge.class);
                LazyValueHolder sessionsProvider = scope.getProvider(sessionsapi.SessionsDependency.class);
                // The two executors are looked up by the qualifiers stored in the registrar's a
                // and b fields, and both are wrapped together in CrashExecutors.
                ExecutorService executorService = (ExecutorService) scope.getQualified(crashlyticsRegistrar.a);
                ExecutorService executorService2 = (ExecutorService) scope.getQualified(crashlyticsRegistrar.b);
                // ensureActive is called before each read of the app instance's fields, here for
                // the context and again before reading options.
                appInstance.ensureActive();
                Context context = appInstance.context;
                String packageName = context.getPackageName();
                crashtasks.CrashExecutors executors = new crashtasks.CrashExecutors(executorService, executorService2);
                crashfiles.FileStore fileStore = new crashfiles.FileStore(context);
                collection.CollectionArbiter arbiter = new collection.CollectionArbiter(appInstance);
                crashcore.IdProvider idProvider = new crashcore.IdProvider(context, packageName, installationsApi, arbiter);
                crashnative.NativeComponentHolder nativeComponent = new crashnative.NativeComponentHolder(nativeProvider);
                remote.AnalyticsDeferred analyticsDeferred = new remote.AnalyticsDeferred(analyticsProvider);
                crashcore.SessionTracker sessionTracker = new crashcore.SessionTracker(arbiter, fileStore);
                sessionsregistry.SessionsRegistry registry = sessionsregistry.SessionsRegistry.INSTANCE;
                sessionsregistry.SubscriberKind kind = sessionsregistry.SubscriberKind.CRASHLYTICS;
                sessionsregistry.SessionsRegistry sameRegistry = sessionsregistry.SessionsRegistry.INSTANCE;
                // Only the first Crashlytics subscriber is registered. If the slot already has
                // one, it is kept and the new tracker is dropped. Otherwise the tracker is stored
                // and the slot's ready future is completed with null so anything waiting on it can
                // proceed.
                sessionsregistry.SubscriberSlot slot = sessionsregistry.SessionsRegistry.slotFor(kind);
                if (slot.subscriber != null) {
                    kind.toString();
                } else {
                    slot.subscriber = sessionTracker;
                    kind.toString();
                    slot.ready.complete(null);
                }
                // Wraps the sessions provider with tag 23. The engine later reaches this holder as
                // engine.interop to attach the session listener.
                interop.InteropHolder interopHolder = new interop.InteropHolder(23, sessionsProvider);
                // Two separate relays share one deferred analytics handle; the engine receives
                // both.
                analyticsbridge.AnalyticsRelay breadcrumbRelay = new analyticsbridge.AnalyticsRelay(analyticsDeferred);
                analyticsbridge.AnalyticsRelay eventRelay = new analyticsbridge.AnalyticsRelay(analyticsDeferred);
                crashcore.CoreEngine engine = new crashcore.CoreEngine(appInstance, idProvider, nativeComponent, arbiter, breadcrumbRelay, eventRelay, fileStore, sessionTracker, interopHolder, executors);
                crashtasks.CrashExecutors engineExecutors = engine.executors;
                appInstance.ensureActive();
                String appId = appInstance.options.applicationId;
                // The mapping ID is looked up first under the current resource name and then under
                // the older build_id name. A resource ID of 0 is treated as not found, and if
                // neither name is present the mapping ID stays null.
                int mappingResId = crashcore.ResourceUtils.resourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
                if (mappingResId == 0) {
                    mappingResId = crashcore.ResourceUtils.resourceId(context, "com.crashlytics.android.build_id", "string");
                }
                String mappingFileId = mappingResId != 0 ? context.getResources().getString(mappingResId) : null;
                ArrayList buildIds = new ArrayList<>();
                int libResId = crashcore.ResourceUtils.resourceId(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
                int archResId = crashcore.ResourceUtils.resourceId(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
                int buildIdResId = crashcore.ResourceUtils.resourceId(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
                // Build IDs are recorded only when all three string arrays exist and have the same
                // length. For example, lengths of 3, 3 and 2 leave the list empty and only build a
                // diagnostic message.
                if (libResId == 0 || archResId == 0 || buildIdResId == 0) {
                    String.format("Could not find resources: %d %d %d", Integer.valueOf(libResId), Integer.valueOf(archResId), Integer.valueOf(buildIdResId));
                    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                } else {
                    String[] stringArray = context.getResources().getStringArray(libResId);
                    String[] stringArray2 = context.getResources().getStringArray(archResId);
                    String[] stringArray3 = context.getResources().getStringArray(buildIdResId);
                    if (stringArray.length != stringArray3.length || stringArray2.length != stringArray3.length) {
                        String.format("Lengths did not match: %d %d %d", Integer.valueOf(stringArray.length), Integer.valueOf(stringArray2.length), Integer.valueOf(stringArray3.length));
                        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                    } else {
                        // The three arrays are read as parallel columns: index i of each gives the
                        // library, architecture and build ID of one entry.
                        for (int i2 = 0; i2 < stringArray3.length; i2++) {
                            String library = stringArray[i2];
                            String arch = stringArray2[i2];
                            String buildId = stringArray3[i2];
                            buildIds.add(new crashcore.BuildIdInfo(library, arch, buildId));
                        }
                    }
                }
                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                int size = buildIds.size();
                int index = 0;
                while (index < size) {
                    Object item = buildIds.get(index);
                    index++;
                    String library = ((crashcore.BuildIdInfo) item).library;
                    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                }
                review.ReviewWrapper reviewWrapper = new review.ReviewWrapper(context);
                // Stays null if package info cannot be read, and in that case the method returns
                // null.
                analyticsbridge.CrashReporter crashReporter = null;
                // Breaking out of setup skips all settings and engine work and goes straight to
                // the timing check.
                setup: {
                    String versionCode;
                    String versionName;
                    crashcore.AppData appData;
                    try {
                        String packageName2 = context.getPackageName();
                        String installerPackage = idProvider.installerPackageName();
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName2, 0);
                        // The long version code exists from API 28. Older devices use the int
                        // field, so the value is always turned into a decimal string.
                        versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Long.toString(packageInfo.getLongVersionCode()) : Integer.toString(packageInfo.versionCode);
                        String rawVersionName = packageInfo.versionName;
                        // A missing version name is recorded as "0.0".
                        versionName = rawVersionName == null ? "0.0" : rawVersionName;
                        appData = new crashcore.AppData(appId, mappingFileId, buildIds, installerPackage, packageName2, versionCode, versionName, reviewWrapper);
                    } catch (PackageManager.NameNotFoundException e) {
                        break setup;
                    }
                    Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
                    TaggedFactory requestFactory = new TaggedFactory(15);
                    String installerPackage2 = idProvider.installerPackageName();
                    FontConfig fontConfig = new FontConfig(11);
                    MultiTypeHolder multiTypeHolder = new MultiTypeHolder(13, fontConfig);
                    MultiTypeHolder multiTypeHolder2 = new MultiTypeHolder(fileStore);
                    Locale locale = Locale.US;
                    // The settings endpoint is built from a fixed prefix, the Firebase application
                    // ID and a fixed suffix.
                    String settingsUrl = android.support.v4.media.session.a_2.m("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/", appId, "/settings");
                    remote.Logger logger = new remote.Logger(settingsUrl, requestFactory);
                    String manufacturer = Build.MANUFACTURER;
                    String invalidChars = crashcore.IdProvider.INVALID_CHARS;
                    // The device model is manufacturer and model joined by a slash, with every
                    // match of the INVALID_CHARS pattern removed. The OS build and release strings
                    // below are cleaned the same way.
                    String deviceModel = TextJoin.concat(manufacturer.replaceAll(invalidChars, ""), "/", Build.MODEL.replaceAll(invalidChars, ""));
                    String osBuildVersion = Build.VERSION.INCREMENTAL.replaceAll(invalidChars, "");
                    String osDisplayVersion = Build.VERSION.RELEASE.replaceAll(invalidChars, "");
                    // Repeats the two-name mapping ID lookup so that the value can be part of the
                    // instance identifier.
                    int mappingResId2 = crashcore.ResourceUtils.resourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
                    if (mappingResId2 == 0) {
                        mappingResId2 = crashcore.ResourceUtils.resourceId(context, "com.crashlytics.android.build_id", "string");
                    }
                    // The instance identifier is derived from the mapping ID, app ID, version name
                    // and version code. Nulls are skipped, hyphens removed, each part lowercased
                    // under Locale.US, the parts sorted and concatenated, then hashed.
                    String[] idParts = {mappingResId2 != 0 ? context.getResources().getString(mappingResId2) : null, appId, versionName, versionCode};
                    ArrayList normalizedParts = new ArrayList<>();
                    for (int i2 = 0; i2 < 4; i2++) {
                        String part = idParts[i2];
                        if (part != null) {
                            normalizedParts.add(part.replace("-", "").toLowerCase(Locale.US));
                        }
                    }
                    // Sorting makes the result independent of the order of the parts. For example,
                    // "AB-C", "1:2", "1.0" and "5" become "abc", "1:2", "1.0" and "5", which sort
                    // to "1.0", "1:2", "5", "abc" because '.' comes before ':'. They join to
                    // "1.01:25abc" before hashing.
                    Collections.sort(normalizedParts);
                    StringBuilder sb = new StringBuilder();
                    int partCount = normalizedParts.size();
                    int partIndex = 0;
                    while (partIndex < partCount) {
                        Object part = normalizedParts.get(partIndex);
                        partIndex++;
                        sb.append((String) part);
                    }
                    String joined = sb.toString();
                    // If every part was null, the joined string is empty and the instance
                    // identifier is null.
                    String instanceId = joined.length() > 0 ? crashcore.ResourceUtils.hash(joined) : null;
                    // Passes 4 when an installer package name is known and 1 otherwise; a_2.d
                    // converts that number into the delivery mechanism value.
                    int deliveryMechanism = android.support.v4.media.session.a_2.d(installerPackage2 != null ? 4 : 1);
                    crashsettings.SettingsRequest settingsRequest = new crashsettings.SettingsRequest(appId, deviceModel, osBuildVersion, osDisplayVersion, idProvider, instanceId, versionName, versionCode, deliveryMechanism);
                    settingsctl.SettingsController settingsController = new settingsctl.SettingsController();
                    AtomicReference reference = new AtomicReference<>();
                    // The controller's fields are filled in directly. settings holds the current
                    // settings and state holds the completion source that receives the first
                    // usable settings.
                    settingsController.settings = reference;
                    d6.i completionSource = new d6.i();
                    settingsController.state = new AtomicReference<>(completionSource);
                    settingsController.context = context;
                    settingsController.request = settingsRequest;
                    settingsController.clock = fontConfig;
                    settingsController.parser = multiTypeHolder;
                    settingsController.cache = multiTypeHolder2;
                    settingsController.fetcher = logger;
                    settingsController.arbiter = arbiter;
                    // Default settings from the clock stand in until cached or fetched settings
                    // replace them.
                    reference.set(TaggedFactory.defaultSettings(fontConfig));
                    AtomicReference stateRef = (AtomicReference) settingsController.state;
                    AtomicReference settingsRef = (AtomicReference) settingsController.settings;
                    crashsettings.SettingsData cachedSettings;
                    d6.s_2 settingsTask;
                    // Cached settings are used directly only when the stored
                    // existing_instance_identifier equals this build's instance identifier and
                    // loadCached(1) returns data. The controller then publishes them and gets an
                    // already-completed task, so no fetch is started here. A null instance
                    // identifier never matches.
                    if (((Context) settingsController.context).getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
                            .getString("existing_instance_identifier", "").equals(((crashsettings.SettingsRequest) settingsController.request).instanceId)
                            && (cachedSettings = settingsController.loadCached(1)) != null) {
                        settingsRef.set(cachedSettings);
                        ((d6.i) stateRef.get()).setResult(cachedSettings);
                        settingsTask = r4.a_2.n(null);
                    } else {
                        // Otherwise the result of loadCached(3), if any, is published for now, and
                        // a fetch is chained to run on the worker executor.
                        crashsettings.SettingsData fallbackSettings = settingsController.loadCached(3);
                        if (fallbackSettings != null) {
                            settingsRef.set(fallbackSettings);
                            ((d6.i) stateRef.get()).setResult(fallbackSettings);
                        }
                        collection.CollectionArbiter controllerArbiter = (collection.CollectionArbiter) settingsController.arbiter;
                        d6.s_2 enabledTask = ((d6.i) controllerArbiter.enabledSource).a;
                        d6.s_2 explicitTask;
                        // explicitSource is read under the arbiter's lock, while enabledSource is
                        // read without it.
                        synchronized (controllerArbiter.lock) {
                            explicitTask = ((d6.i) controllerArbiter.explicitSource).a;
                        }
                        // The two arbiter tasks are combined by TaskUtils.either, and the
                        // continuation (TaggedContinuation tag 2) runs on the worker executor with
                        // the controller and executors.
                        settingsTask = crashtasks.TaskUtils.either(enabledTask, explicitTask).f(executors.worker, new app.gms.TaggedContinuation(settingsController, executors, 2, false));
                    }
                    WindowInsetsListener completionListener = new WindowInsetsListener(20);
                    // The completion listener runs on the direct executor, that is, on whichever
                    // thread completes the settings task.
                    settingsTask.c(b8.j.INSTANCE, completionListener);
                    crashfiles.FileStore engineFiles = engine.fileStore;
                    Context engineContext = engine.context;
                    // RequireBuildId is read from a bool resource first and then from a string
                    // resource. If neither exists, or the context or its resources are null, it
                    // defaults to true. The string form is true only for "true" in any letter
                    // case.
                    boolean requireBuildId;
                    if (engineContext != null) {
                        Resources resources = engineContext.getResources();
                        if (resources != null) {
                            int boolResId = crashcore.ResourceUtils.resourceId(engineContext, "com.crashlytics.RequireBuildId", "bool");
                            if (boolResId > 0) {
                                requireBuildId = resources.getBoolean(boolResId);
                            } else {
                                int stringResId = crashcore.ResourceUtils.resourceId(engineContext, "com.crashlytics.RequireBuildId", "string");
                                if (stringResId > 0) {
                                    requireBuildId = Boolean.parseBoolean(engineContext.getString(stringResId));
                                } else {
                                    requireBuildId = true;
                                }
                            }
                        } else {
                            requireBuildId = true;
                        }
                    } else {
                        requireBuildId = true;
                    }
                    String mappingId = appData.mappingFileId;
                    if (!requireBuildId) {
                        Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
                    } else if (TextUtils.isEmpty(mappingId)) {
                        throw new IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
                    }
                    // A new session ID is created on every build, and the write queue, crash
                    // handler and startup task all receive it.
                    String sessionId = new crashcore.SessionId().value;
                    // Normal completion and any exception inside the try break to finish, which
                    // skips the background start. Break recordMarker instead posts CoreRunnable
                    // mode 0 to the worker. Both ways lead to creating the CrashReporter.
                    finish: {
                        recordMarker: {
                            try {
                                // Both markers are named files inside the engine's file store.
                                // k4_2 keeps the name in u and the store in v, and these fields
                                // are read back below.
                                engine.crashMarker = new k4_2("crash_marker", engineFiles, 16, false);
                                engine.initMarker = new k4_2("initialization_marker", engineFiles, 16, false);
                                PendingWrite pendingWrite = new PendingWrite(sessionId, engineFiles, engineExecutors);
                                crashlogs.LogStore logStore = new crashlogs.LogStore(engineFiles);
                                trimming.TrimStrategy[] strategies = {new TaggedFactory(19)};
                                trimchain.TrimChain trimChain = new trimchain.TrimChain(strategies);
                                interop.InteropHolder engineInterop = engine.interop;
                                engineInterop.getClass();
                                // The listener is attached through a tag 25 dispatcher that
                                // observes the sessions provider, so onComponentReady registers it
                                // once the sessions component resolves.
                                crashnative.SessionListener sessionListener = new crashnative.SessionListener(pendingWrite);
                                ((LazyValueHolder) engineInterop.source).addObserver(new TaggedDispatcher(25, sessionListener));
                                ComponentScope reportCoordinator = ComponentScope.create(engine.context, engine.idProvider, engine.fileStore, appData, logStore, pendingWrite, trimChain, settingsController, engine.reportSource, engine.sessionTracker, engine.executors);
                                Context controllerContext = engine.context;
                                crashcore.IdProvider controllerIds = engine.idProvider;
                                collection.CollectionArbiter engineArbiter = engine.arbiter;
                                crashfiles.FileStore controllerFiles = engine.fileStore;
                                k4_2 crashMarker = engine.crashMarker;
                                crashnative.NativeComponentHolder engineNative = engine.nativeComponent;
                                analyticsbridge.AnalyticsRelay engineRelay = engine.analyticsRelay;
                                crashcore.SessionTracker engineTracker = engine.sessionTracker;
                                crashtasks.CrashExecutors controllerExecutors = engine.executors;
                                engine.controller = new crashcore.CrashController(controllerContext, controllerIds, engineArbiter, controllerFiles, crashMarker, appData, pendingWrite, logStore, reportCoordinator, engineNative, engineRelay, engineTracker, controllerExecutors);
                                k4_2 initMarker = engine.initMarker;
                                crashfiles.FileStore markerFiles = (crashfiles.FileStore) initMarker.v;
                                String markerName = (String) initMarker.u;
                                markerFiles.getClass();
                                File rootDir = markerFiles.rootDir;
                                // Whether the initialization marker exists is checked before
                                // CoreTask 0 is submitted, so the result reflects what was on disk
                                // before this start's tasks run.
                                boolean exists = new File(rootDir, markerName).exists();
                                Future future = engineExecutors.worker.service.submit(new crashcore.CoreTask(0, engine));
                                awaitMarker: {
                                    Boolean marked;
                                    try {
                                        // Waits at most three seconds for CoreTask 0. Any failure,
                                        // including a timeout, is ignored and setup carries on.
                                        marked = (Boolean) future.get(3L, TimeUnit.SECONDS);
                                    } catch (Exception e) {
                                        break awaitMarker;
                                    }
                                    Boolean.TRUE.equals(marked);
                                }
                                crashcore.CrashController crashController = engine.controller;
                                // The previous default handler is captured before being replaced
                                // and is given to the new UncaughtHandler along with the settings
                                // controller and native component.
                                Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                                // Posts TaggedRunnable tag 24 with this session ID onto the
                                // controller's worker.
                                crashController.executors.worker.post(new TaggedRunnable(crashController, 24, sessionId));
                                crashhandlers.CrashListenerAdapter crashListener = new crashhandlers.CrashListenerAdapter(1, crashController);
                                crashnative.NativeComponentHolder controllerNative = crashController.nativeComponent;
                                Thread.setDefaultUncaughtExceptionHandler(crashController.crashHandler = new crashcore.UncaughtHandler(crashListener, settingsController,
                                        defaultUncaughtExceptionHandler, controllerNative));
                                // With no initialization marker, startup takes the background path
                                // and posts CoreRunnable mode 0 without waiting.
                                if (!exists) {
                                    break recordMarker;
                                }
                                // With a marker present, a granted network-state permission (0 is
                                // PERMISSION_GRANTED) and no connected or connecting network also
                                // send startup down the background path. Without the permission,
                                // the network is not checked.
                                if (engineContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
                                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) engineContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                                            .getActiveNetworkInfo();
                                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                                        break recordMarker;
                                    }
                                }
                                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                                // Otherwise CoreRunnable mode 1 runs and the caller waits up to
                                // three seconds for it. An interrupt is restored on the thread,
                                // and execution failures or timeouts are ignored.
                                Future<?> recovery = engineExecutors.worker.service.submit(new crashcore.CoreRunnable(engine, settingsController, 1));
                                Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                                try {
                                    recovery.get(3L, TimeUnit.SECONDS);
                                } catch (InterruptedException e) {
                                    Thread.currentThread().interrupt();
                                } catch (ExecutionException | TimeoutException e) {
                                    Exception failure = e;
                                }
                            } catch (Exception e) {
                                // Any exception during engine setup clears the controller, but the
                                // method still continues to create and return a CrashReporter.
                                engine.controller = null;
                            }
                            break finish;
                        }
                        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                        engineExecutors.worker.post(new crashcore.CoreRunnable(engine, settingsController, 0));
                    }
                    crashReporter = new analyticsbridge.CrashReporter(0);
                }
                // The overall duration is checked against 16 ms, measured from the start of the
                // default branch.
                if (System.currentTimeMillis() - currentTimeMillis > 16L) {
                    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                }
                return crashReporter;
        }
    }

    /**
     * Task continuation. Tag 27 handles a report send result, tag 28 releases a latch, and any
     * other tag delegates to a TaskCallable.
     */
    @Override
    public Object e(d6.s_2 taskResult) {
        switch (this.tag) {
            case 27:
                ComponentScope scope = (ComponentScope) this.target;
                scope.getClass();
                boolean delivered;
                // A successful send deletes the report file and returns true even when the delete
                // fails; a failed task returns false. The success value carries the session ID and
                // the report file.
                if (taskResult.j()) {
                    crashcore.ReportResult reportResult = (crashcore.ReportResult) taskResult.h();
                    String sessionId = reportResult.sessionId;
                    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                    File file = reportResult.reportFile;
                    boolean deleted = file.delete();
                    delivered = true;
                    if (deleted) {
                        file.getPath();
                        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
                    } else {
                        file.getPath();
                    }
                } else {
                    taskResult.g();
                    delivered = false;
                }
                return delivered;
            // Counts the target latch down once whatever the task's outcome, so a thread waiting
            // on the latch wakes even after a failure.
            case 28:
                ((CountDownLatch) this.target).countDown();
                return null;
            default:
                // The callable's returned task becomes this continuation's result, so the chain
                // continues with that task.
                return (d6.s_2) ((crashcore.TaskCallable) this.target).call();
        }
    }

    /**
     * Runs one unit of event-store work. Tags 19 to 21 each run inside their own SQLite
     * transaction, and endTransaction in finally rolls back if setTransactionSuccessful was not
     * reached.
     */
    @Override
    public Object execute() {
        switch (this.tag) {
            case 19:
                // Tag 19 reads every dropped-event counter into a ClientMetrics. The holder starts
                // with a fresh list, and it and the map are given to the cursor callback
                // (ServerTask tag 13) that builds the result.
                eventstore.ConnectionRegistry connectionRegistry = (eventstore.ConnectionRegistry) this.target;
                connectionRegistry.getClass();
                int i2 = metrics.ClientMetrics.NONE;
                emoji.EmojiCompatInstance holder = new emoji.EmojiCompatInstance(23, false);
                holder.first = null;
                holder.second = new ArrayList<>();
                holder.third = null;
                holder.fourth = "";
                HashMap hashMap = new HashMap<>();
                SQLiteDatabase database = connectionRegistry.database();
                database.beginTransaction();
                metrics.ClientMetrics clientMetrics;
                try {
                    clientMetrics = (metrics.ClientMetrics) eventstore.ConnectionRegistry.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new ServerTask(connectionRegistry, hashMap, holder, 13));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return clientMetrics;
            case 20:
                eventstore.ConnectionRegistry connectionRegistry2 = (eventstore.ConnectionRegistry) this.target;
                // Events older than the cutoff are purged. For example, a clock reading of
                // 1,000,000 ms with a max age of 600,000 ms gives a cutoff of 400,000, so every
                // event stamped before 400,000 goes.
                long cutoff = connectionRegistry2.clock.now() - connectionRegistry2.config.maxAgeMillis;
                SQLiteDatabase database2 = connectionRegistry2.database();
                database2.beginTransaction();
                int deletedRows;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Dropped counts per transport are recorded before the delete and in the same
                    // transaction, so the recorded counts match the rows removed.
                    Cursor cursor = database2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            connectionRegistry2.recordDropped(count, metrics.DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        // The cursor is closed in finally so that it is released even if recording
                        // a drop throws.
                        cursor.close();
                    }
                    deletedRows = database2.delete("events", "timestamp_ms < ?", args);
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                // Returns the number of rows the delete removed.
                return deletedRows;
            case 21:
                // Tag 21 takes the event store from the settings controller's state field, then
                // clears all dropped-event counters and stamps the upload time in one transaction.
                eventstore.ConnectionRegistry connectionRegistry3 = (eventstore.ConnectionRegistry) ((settingsctl.SettingsController) this.target).state;
                SQLiteDatabase database3 = connectionRegistry3.database();
                database3.beginTransaction();
                try {
                    database3.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock value is a number built straight into the SQL text; no bound
                    // parameter is used.
                    database3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + connectionRegistry3.clock.now()).execute();
                    database3.setTransactionSuccessful();
                } finally {
                    database3.endTransaction();
                }
                return null;
            default:
                // Any other tag gets the event store from the holder's second slot and the upload
                // scheduler from its third.
                emoji.EmojiCompatInstance emojiCompatInstance = (emoji.EmojiCompatInstance) this.target;
                // Every transport target returned by the query (with a WindowInsetsListener tag 22
                // callback) is passed to the scheduler with the arguments 1 and false.
                for (transport.TransportTarget transportTarget : (Iterable<transport.TransportTarget>) ((eventstore.ConnectionRegistry) emojiCompatInstance.second).query(new WindowInsetsListener(22))) {
                    ((support.UploadScheduler) emojiCompatInstance.third).schedule(transportTarget, 1, false);
                }
                return null;
        }
    }

    /**
     * Starts work that will complete the given completer, and returns a label string that
     * describes the future.
     */
    public Object startFuture(completer.Completer resultCompleter) {
        switch (this.tag) {
            case 12:
                SessionHost sessionHost = (SessionHost) this.target;
                // Tag 12 does the work on the session host's main handler thread through
                // TaggedRunnable tag 9, which takes the completer.
                sessionHost.mainHandler.post(new TaggedRunnable(sessionHost, 9, resultCompleter));
                return "onPlayRequested";
            default:
                Work work = (DeferredWork) this.target;
                // Any other tag links a deferred job to the completer. The FutureBridge is
                // registered as the job's completion handler, so the completer is settled when the
                // job finishes.
                futureadapters.FutureBridge futureBridge = new futureadapters.FutureBridge(resultCompleter, 0, work);
                work.invokeOnDone(true, new coroutines.TaggedHandler(1, futureBridge));
                return "Deferred.asListenableFuture";
        }
    }

    /**
     * Handles results from screens launched by app activities. Each tag expects a different
     * activity in target, and a result code of -1 is Activity.RESULT_OK.
     */
    @Override
    public void handleActivityResult(Object result) {
        switch (this.tag) {
            case 1:
                AppUpdateActivity appUpdateActivity = (AppUpdateActivity) this.target;
                activityresult.ActivityResult activityResult = (activityresult.ActivityResult) result;
                int i = AppUpdateActivity.DEFAULT;
                // Tag 1 checks again whether package installs are now allowed. Below API 26 no
                // such runtime permission exists and the method returns at once; otherwise, if it
                // is still refused, a short toast is shown and the update screen closes.
                boolean canRequestPackageInstalls = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? appUpdateActivity.getPackageManager().canRequestPackageInstalls() : true;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || canRequestPackageInstalls) {
                    return;
                }
                Toast.makeText(appUpdateActivity, "Permission not granted", Toast.LENGTH_SHORT).show();
                appUpdateActivity.finish();
                return;
            case 2:
                BaseListActivity baseListActivity = (BaseListActivity) this.target;
                activityresult.ActivityResult activityResult2 = (activityresult.ActivityResult) result;
                if (activityResult2.resultCode == Activity.RESULT_OK) {
                    Intent intent = activityResult2.data;
                    String selectedKey = intent.getStringExtra("SELECTED_KEY");
                    // The "move" choice opens the category move-and-hide dialog for the list's
                    // content type (LIVE, VOD or SERIES) instead of changing the sort order.
                    if (selectedKey != null && selectedKey.equals("move")) {
                        Intent moveIntent = new Intent(baseListActivity, MoveAndHideCategoryDialog.class);
                        moveIntent.putExtra("TYPE", baseListActivity.actionName.replace("ACTION_SIMPLE_", "").replace("_LOADED", ""));
                        baseListActivity.startActivity(moveIntent);
                        return;
                    } else {
                        // Any other choice is a "kind|order" pair. It is stored under the key from
                        // the TAG extra, rebuilt from the parsed ints, so "03|1" is saved as
                        // "3|1".
                        String[] split = selectedKey.split("\\|");
                        String preferenceKey = intent.getStringExtra("TAG");
                        int sortKind = Integer.parseInt(split[0]);
                        int sortOrder = Integer.parseInt(split[1]);
                        app.settings.SettingsStore preferenceStore = App.instance.getSettings();
                        String sortValue = sortKind + "|" + sortOrder;
                        preferenceStore.preferences.edit().putString(preferenceKey, sortValue).apply();
                        app.ui.list.StreamListModel adapter = baseListActivity.adapter;
                        if (adapter != null) {
                            // Kind 0 clears sorting. Any other kind sorts the rows below the fixed
                            // ones, so "1|1" is Z -> A. Nothing is re-sorted if the adapter has
                            // not been created yet, but the preference is still saved.
                            if (sortKind == 0) {
                                adapter.resetSort();
                                return;
                            } else {
                                adapter.sort(sortKind, sortOrder, baseListActivity.getDisplayedItems().size());
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            case 3:
                LiveStreamsActivity liveStreamsActivity = (LiveStreamsActivity) this.target;
                activityresult.ActivityResult activityResult3 = (activityresult.ActivityResult) result;
                int i3 = LiveStreamsActivity.DEFAULT_INDEX;
                liveStreamsActivity.getClass();
                if (activityResult3.resultCode == Activity.RESULT_OK) {
                    Intent resultData = activityResult3.data;
                    app.player.TrackInfo audioTrack = null;
                    // Each track extra is read on its own, and a read failure just leaves that
                    // track null.
                    try {
                        audioTrack = (app.player.TrackInfo) resultData.getParcelableExtra("SELECTED_AUDIO_TRACK");
                    } catch (Exception unused) {
                    }
                    app.player.TrackInfo videoTrack = null;
                    try {
                        videoTrack = (app.player.TrackInfo) resultData.getParcelableExtra("SELECTED_VIDEO_TRACK");
                    } catch (Exception unused2) {
                    }
                    // Both tracks go to applyTracks together with a null first argument, even when
                    // one or both are null.
                    liveStreamsActivity.applyTracks(null, audioTrack, videoTrack);
                    return;
                }
                return;
            default:
                // The default branch does the same extraction for the catch-up player but applies
                // only the tracks that are non-null, audio first and then video.
                PlayerCatchupActivity playerCatchupActivity = (PlayerCatchupActivity) this.target;
                activityresult.ActivityResult activityResult4 = (activityresult.ActivityResult) result;
                int i4 = PlayerCatchupActivity.DEFAULT_INDEX;
                playerCatchupActivity.getClass();
                if (activityResult4.resultCode == Activity.RESULT_OK) {
                    Intent resultData = activityResult4.data;
                    app.player.TrackInfo audioTrack = null;
                    try {
                        audioTrack = (app.player.TrackInfo) resultData.getParcelableExtra("SELECTED_AUDIO_TRACK");
                    } catch (Exception unused3) {
                    }
                    app.player.TrackInfo videoTrack = null;
                    try {
                        videoTrack = (app.player.TrackInfo) resultData.getParcelableExtra("SELECTED_VIDEO_TRACK");
                    } catch (Exception unused4) {
                    }
                    if (audioTrack != null) {
                        playerCatchupActivity.mediaView.setTrack(audioTrack);
                    }
                    if (videoTrack != null) {
                        playerCatchupActivity.mediaView.setTrack(videoTrack);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Updates a media controller's state from session callbacks. Tag 8 completes the initial
     * connection, tag 9 takes a newer playback snapshot, tag 10 changes the session activity, and
     * any other tag replaces the session extras.
     */
    @Override
    public void onConnectionChanged(ControllerBridge bridge) {
        switch (this.tag) {
            case 8:
                mediasession.ConnectionState state = (mediasession.ConnectionState) this.target;
                bridge.getClass();
                mediasession.SessionBinder binder = state.sessionBinder;
                TokenInfo token = bridge.token;
                mediasession.PresenterHolder presenterHolder = bridge.owner;
                // A connection result can be applied only once. A second notification releases the
                // presenter rather than overwriting state.
                if (bridge.sessionBinder != null) {
                    helpers.LogUtil.warn("Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    presenterHolder.release();
                    return;
                }
                FixedList commandButtons = state.commandButtons;
                Bundle bundle = state.sessionExtras;
                bridge.sessionBinder = binder;
                bridge.playerInfo = state.playerInfo;
                bridge.sessionActivity = state.sessionActivity;
                bridge.sessionCommands = state.sessionCommands;
                // Available commands combine the session's and player's commands. That set, the
                // custom layout and the extras feed resolveLayout, whose output feeds buildLayout
                // together with the player commands to give the layout actually shown.
                CommandSet commandSet = bridge.availableCommands = bridge.combineCommands(bridge.commandsFromSession = state.commandsFromSession, bridge.commandsFromPlayer = state.commandsFromPlayer);
                FixedList customLayout = bridge.customLayout = state.customLayout;
                bridge.effectiveLayout = ControllerBridge.buildLayout(bridge.resolvedLayout = ControllerBridge.resolveLayout(bridge.buttonPreferences = state.buttonPreferences, customLayout, bridge.sessionCommands, commandSet, bundle), bridge.customLayout, state.sessionExtras, bridge.sessionCommands, bridge.availableCommands,
                        state.playerCommands);
                emoji.MapBuilder mapBuilder = new emoji.MapBuilder(4);
                boolean fallback = false;
                for (int i = 0; i < commandButtons.size(); i++) {
                    mediasession.ButtonEntry buttonEntry = (mediasession.ButtonEntry) commandButtons.get(i);
                    CommandEntry command = buttonEntry.command;
                    if (command != null && command.code == 0) {
                        mapBuilder.put(command.customAction, buttonEntry);
                    }
                }
                mapBuilder.build(true);
                MediaSession.Token platformToken = state.platformToken;
                // The platform token sent with the connection is preferred, with the token's
                // stored one as fallback. Without either, no platform MediaController is created.
                if (platformToken == null) {
                    platformToken = token.data.platformToken;
                }
                if (platformToken != null) {
                    bridge.platformController = new MediaController(bridge.context, platformToken);
                }
                try {
                    // Links a death recipient to the session binder. A RemoteException here means
                    // the session is unreachable, so the presenter is released before the
                    // connection is marked.
                    binder.asBinder().linkToDeath(bridge.deathRecipient, 0);
                } catch (RemoteException unused) {
                    presenterHolder.release();
                    return;
                }
                TokenData tokenData;
                // The connected token keeps the uid and package of the original token but takes
                // the library version, commands, binder, extras and platform token from the
                // connection state.
                bridge.connectedToken = new TokenInfo((tokenData = token.data).uid, state.libraryVersion, state.playerCommands, tokenData.packageName, state.sessionBinder, state.tokenExtras, platformToken);
                bridge.sessionExtras = bundle;
                presenterHolder.getClass();
                // Must run on the presenter handler's looper and only while the presenter is not
                // yet connected; checkState is given the result of both conditions.
                checks.Checks.checkState(Looper.myLooper() == presenterHolder.handler.getLooper() ? true : fallback);
                checks.Checks.checkState(!presenterHolder.connected);
                presenterHolder.connected = true;
                mediasession.ListenerState listenerState = presenterHolder.listenerState;
                listenerState.connected = true;
                mediasession.PresenterHolder pendingHolder = listenerState.pendingHolder;
                // A holder queued before the connection finished is delivered now that the
                // listener state is marked connected.
                if (pendingHolder != null) {
                    listenerState.deliver(pendingHolder);
                }
                return;
            case 9:
                PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
                // A snapshot is applied only while connected with no pending updates, when its
                // sequence is newer than the current one and it refers to the same item, so stale
                // or mismatched snapshots are dropped.
                if (bridge.isConnected() && bridge.pendingUpdates.isEmpty()) {
                    PlaybackSnapshot current = bridge.playerInfo.snapshot;
                    if (current.sequence < snapshot.sequence && playback.CategoryLoadListener.sameItem(snapshot, current)) {
                        bridge.playerInfo = bridge.playerInfo.withSnapshot(snapshot);
                    }
                }
                return;
            case 10:
                PendingIntent pendingIntent = (PendingIntent) this.target;
                if (bridge.isConnected()) {
                    // An equal PendingIntent is ignored, so a repeated value causes no update or
                    // thread check.
                    if (Objects.equals(bridge.sessionActivity, pendingIntent)) {
                        return;
                    }
                    bridge.sessionActivity = pendingIntent;
                    mediasession.PresenterHolder presenterHolder2 = bridge.owner;
                    presenterHolder2.getClass();
                    // Same looper requirement as the connection path before the presenter's
                    // listener is touched.
                    checks.Checks.checkState(Looper.myLooper() == presenterHolder2.handler.getLooper());
                    presenterHolder2.listener.getClass();
                    return;
                }
                return;
            default:
                Bundle extras = (Bundle) this.target;
                if (bridge.isConnected()) {
                    // New extras trigger both layouts being recomputed from the stored
                    // preferences, custom layout and commands, using the current player commands.
                    ButtonLayout previousResolved = bridge.resolvedLayout;
                    ButtonLayout previousEffective = bridge.effectiveLayout;
                    bridge.sessionExtras = extras;
                    ButtonLayout resolved = ControllerBridge.resolveLayout(bridge.buttonPreferences, bridge.customLayout, bridge.sessionCommands, bridge.availableCommands, extras);
                    bridge.resolvedLayout = resolved;
                    bridge.effectiveLayout = ControllerBridge.buildLayout(bridge.resolvedLayout, bridge.customLayout, bridge.sessionExtras, bridge.sessionCommands, bridge.availableCommands, bridge.playerCommands());
                    bridge.resolvedLayout.equals(previousResolved);
                    bridge.effectiveLayout.equals(previousEffective);
                    mediasession.PresenterHolder presenterHolder3 = bridge.owner;
                    presenterHolder3.getClass();
                    checks.Checks.checkState(Looper.myLooper() == presenterHolder3.handler.getLooper());
                    presenterHolder3.listener.getClass();
                    return;
                }
                return;
        }
    }

    /**
     * Handles a click in a grid. Tag 5 selects a season, tag 6 opens a movie and any other tag
     * opens a series; a grid without an adapter ignores the click.
     */
    @Override
    public void onItemClick(recycler.ItemGrid baseQuickAdapter, int position) {
        switch (this.tag) {
            case 5:
                SeriesSeasonsActivity seriesSeasonsActivity = (SeriesSeasonsActivity) this.target;
                HashMap hashMap = SeriesSeasonsActivity.pendingSeasons;
                if (baseQuickAdapter.getAdapter() != null) {
                    String seasonKey = ((app.ui.adapter.SeasonItem) baseQuickAdapter.getAdapter().getItem(position)).key;
                    // The episodes for the season are looked up in the activity's seasons map by
                    // the clicked item's key (the season number).
                    List episodes = (List) seriesSeasonsActivity.seasons.get(seasonKey);
                    // The first click creates the episode adapter from a copy of the list and
                    // attaches it to the list view. Later clicks swap the items into the existing
                    // adapter.
                    if (seriesSeasonsActivity.sectionAdapter == null) {
                        EpisodeAdapter2 episodeAdapter = new EpisodeAdapter2(seriesSeasonsActivity, new ArrayList<>(episodes));
                        seriesSeasonsActivity.sectionAdapter = episodeAdapter;
                        seriesSeasonsActivity.episodesList.setAdapter(episodeAdapter);
                    } else {
                        seriesSeasonsActivity.sectionAdapter.setItems(episodes);
                    }
                    // The clicked season is remembered as the current one, and its episodes' progress
                    // is asked for.
                    seriesSeasonsActivity.seasonsTitle = seasonKey;
                    seriesSeasonsActivity.loadHistory();
                    return;
                }
                return;
            case 6:
                SingleMovieActivity singleMovieActivity = (SingleMovieActivity) this.target;
                int i3 = SingleMovieActivity.DEFAULT_FLAG;
                if (baseQuickAdapter.getAdapter() != null) {
                    Object item = baseQuickAdapter.getAdapter().getItem(position);
                    // Only items that implement IBaseStream start the movie screen; anything else
                    // is ignored.
                    if (item instanceof IBaseStream) {
                        SingleMovieActivity.launch(singleMovieActivity, (VodStream) item);
                        return;
                    }
                    return;
                }
                return;
            default:
                SingleSeriesActivity singleSeriesActivity = (SingleSeriesActivity) this.target;
                int i4 = SingleSeriesActivity.DEFAULT_FLAG;
                if (baseQuickAdapter.getAdapter() != null) {
                    Object item2 = baseQuickAdapter.getAdapter().getItem(position);
                    // Same filter for the series screen, which is launched with the clicked item.
                    if (item2 instanceof IBaseStream) {
                        SingleSeriesActivity.launch(singleSeriesActivity, (Series) item2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * General constructor; the tag chosen here decides which branch every interface method takes.
     */
    public TaggedDispatcher(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }
}
