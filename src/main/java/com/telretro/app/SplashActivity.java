/*
 * Startup screen that loads remote config defaults from an XML resource, registers an update
 * listener and starts a config fetch whose completion goes to ReviewCallback. setupRemoteConfig
 * sets the base URL, builds the update manager, then opens language selection when no language is
 * saved or posts a one-second delayed task. requestAppUpdate depends on that manager, and
 * sendDeviceInfo reports device details to the API. navigateNext picks the white-label or
 * playlists screen from the login response and clears the first-run flag. Both result launchers
 * are created in the constructor, before onCreate runs.
 */
package com.telretro.app;

import a6.r4_2;

import app.listeners.ApiCallback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import b4.d3_2;
import app.tasks.ServerTask;
import b4.z0;

import c1.q_2;

import com.google.android.gms.internal.measurement.k4_2;
import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.model.DeviceInfo;
import com.telretro.app.activity.LanguageSelectActivity;
import com.telretro.app.activity.PlaylistsActivity;
import com.telretro.app.activity.WhiteLabelActivity;

import d6.i;
import d6.r_2;
import d6.s_2;

import e.g_2;

import e7.f_2;
import e7.j;

import contracts.ResultContract;

import f7.o_2;

import h.h_2;

import h1.e0_2;

import h9.c_2;
import h9.d_2;
import h9.l_2;

import i9.e_2;

import app.review.ReviewCallback;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;

import app.misc.v_2;

import l6.DelayedTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import devices.SeriesInfoCallback;

import za.SplashCallback;
import za.SplashConfigListener;

public class SplashActivity extends h_2 {
    public static final int DEFAULT = 0;
    public f_2 appUpdateManager;
    public final g_2 languageLauncher;
    public final g_2 updateLauncher;

    public SplashActivity() {
        ResultContract contract = new ResultContract(1);
        this.updateLauncher = u(new SplashCallback(this, 0), contract);
        ResultContract contract2 = new ResultContract(1);
        this.languageLauncher = u(new SplashCallback(this, 1), contract2);
    }

    /**
     * appUpdateManager must already be set by setupRemoteConfig, or the first dereference fails.
     * Without a service connection the code logs error -9 when PlayCore error logging is enabled
     * and builds the task from g7.a_2(-9). Otherwise it posts a wrapped request on the
     * connection's handler and uses the source's task. Both paths get the same success and failure
     * listeners.
     */
    public static void requestAppUpdate(SplashActivity splashActivity) {
        f_2 updateManager = splashActivity.appUpdateManager;
        j service = updateManager.a;
        String packageName = updateManager.b.getPackageName();
        q_2 logger = j.e;
        o_2 connection = service.a;
        s_2 task;
        if (connection == null) {
            Object[] args = {-9};
            logger.getClass();
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                q_2.k(logger.u_3, "onError(%d)", args);
            }
            task = r4.a_2.m(new g7.a_2(-9));
        } else {
            logger.i("requestUpdateInfo(%s)", packageName);
            i source = new i();
            e7.h_2 request = new e7.h_2(service, source, packageName, source);
            e7.h_2 wrappedRequest = new e7.h_2(connection, source, source, request);
            connection.a().post(wrappedRequest);
            task = source.a;
        }
        y1.UpdateSuccessListener successListener = new y1.UpdateSuccessListener(18);
        task.getClass();
        task.d(d6.j.a, successListener);
        // Failures go to SplashCallback mode 2, the same class the two launchers use with modes 0
        // and 1.
        task.b(new SplashCallback(splashActivity, 2));
    }

    /**
     * Builds a DeviceInfo snapshot and sends it asynchronously through the shared ApiClient. The
     * response comes back to ApiCallback mode 11 with this activity.
     */
    public final void sendDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        String str = Build.VERSION.INCREMENTAL;
        deviceInfo.setLocalSet(str);
        deviceInfo.setFirmware(str);
        deviceInfo.setModel(SeriesInfoCallback.getDeviceModel());
        deviceInfo.setRealmodel(SeriesInfoCallback.getDeviceModel());
        deviceInfo.setTvVersion("");
        // This version string must match the txtVersion label set in onCreate, and 1000171 below
        // is its numeric part.
        deviceInfo.setVersion("2.1000171-r");
        // Both serial and mac carry the ANDROID_ID secure setting.
        deviceInfo.setSerial(Settings.Secure.getString(App.instance.getContentResolver(), "android_id"));
        deviceInfo.setMac(Settings.Secure.getString(App.instance.getContentResolver(), "android_id"));
        deviceInfo.setSoftwareVersion(1000171);
        deviceInfo.setOsVersion(Build.VERSION.SDK_INT + "");
        deviceInfo.setPlatform("ANDROID_STB");
        deviceInfo.setFromPlayStore(App.instance.isFromPlayStore());
        deviceInfo.setApplicationName("ORA_PRO");
        ApiClient apiClient = App.instance.getApiClient();
        ApiCallback apiCallback = new ApiCallback(11, this);
        apiClient.getClass();
        apiClient.withSession(new ServerTask(apiClient, deviceInfo, apiCallback, 9));
    }

    public final void setupRemoteConfig(d_2 remoteConfig) {
        App.instance.baseUrl = "https://media-portal.example/";
        e7.g_2 component;
        // The update component is a lazily created singleton guarded by the e7.b_2 class lock, so
        // every caller shares one instance. It uses the application context, or this activity when
        // that context is null.
        synchronized (e7.b_2.class) {
            if (e7.b_2.a_3 == null) {
                Context applicationContext = getApplicationContext();
                r4_2 contextHolder = new r4_2(applicationContext == null ? this : applicationContext, '\0');
                e7.b_2.a_3 = new e7.g_2(contextHolder);
            }
            component = e7.b_2.a_3;
        }
        this.appUpdateManager = (f_2) component.t.a();
        // An empty or whitespace-only saved language opens LanguageSelectActivity through
        // languageLauncher, whose result reaches SplashCallback mode 1. Otherwise DelayedTask mode
        // 18 runs on the main looper after 1000 ms.
        if (App.instance.getSettings().getLanguage().trim().isEmpty()) {
            this.languageLauncher.M(new Intent(this, (Class<?>) LanguageSelectActivity.class));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(18, this), 1000L);
        }
    }

    /**
     * A null or blank white-label message leads to PlaylistsActivity; any other message leads to
     * WhiteLabelActivity. KEY_FIRST_RUN is then saved as false with apply, which writes
     * asynchronously.
     */
    public final void navigateNext() {
        if (App.instance.loginResponse.getWhiteLabelMessage() == null || App.instance.loginResponse.getWhiteLabelMessage().trim().isEmpty()) {
            finish();
            startActivity(new Intent(this, (Class<?>) PlaylistsActivity.class));
        } else {
            startActivity(new Intent(this, (Class<?>) WhiteLabelActivity.class));
        }
        App.instance.getSettings().preferences.edit().putBoolean("KEY_FIRST_RUN", false).apply();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        c.q_2.a(this);
        setContentView(R.layout.activity_splash);
        ((TextView) findViewById(R.id.txtVersion)).setText("Version: 2.1000171-r");
        d_2 remoteConfig = ((l_2) t7.f_2.c().b(l_2.class)).a();
        h9.i settingsBuilder = new h9.i();
        int[] ignored = i9.g_2.j_2;
        // The value 3600 is copied into a fresh settings object, which is then applied
        // asynchronously on remoteConfig.c.
        settingsBuilder.a = 3600L;
        h9.i settings = new h9.i();
        settings.a = settingsBuilder.a;
        r4.a_2.d(remoteConfig.c, new h9.b_2(remoteConfig, 0, settings));
        Context context = remoteConfig.a;
        HashMap defaults = new HashMap();
        // Reads remote_config_defaults as entry elements with key and value children, using the
        // XmlPullParser event codes 1 end document, 2 start tag, 3 end tag and 4 text. A pair is
        // stored only when an entry closes with both parts present.
        try {
            Resources resources = context.getResources();
            if (resources != null) {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType != XmlPullParser.END_TAG) {
                        if (eventType == XmlPullParser.TEXT && tagName != null) {
                            // Each hash test is confirmed with equals, so a colliding tag name
                            // cannot be mistaken for key or value.
                            int hashCode = tagName.hashCode();
                            if (hashCode == 106079) {
                                if (tagName.equals("key")) {
                                    key = xml.getText();
                                }
                            } else if (hashCode == 111972721 && tagName.equals("value")) {
                                value = xml.getText();
                            }
                        }
                    } else if (xml.getName().equals("entry")) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        }
                        // All three trackers reset at every entry end, so a missing value never
                        // pairs with the next entry's key.
                        key = null;
                        value = null;
                        tagName = null;
                    } else {
                        // Closing any other tag clears tagName so that stray text after it is not
                        // read as a key or value.
                        tagName = null;
                    }
                    eventType = xml.next();
                }
            }
        } catch (IOException | XmlPullParserException unused) {
        }
        // The defaults go into a JSON container stored through remoteConfig.f. If building the
        // JSON fails, r4.a_2.n(null) runs instead.
        try {
            i9.d_2 containerBuilder = e_2.c();
            containerBuilder.a = new JSONObject(defaults);
            remoteConfig.f.d(containerBuilder.a()).k(b8.j.INSTANCE, new d3_2(28));
        } catch (JSONException unused2) {
            r4.a_2.n(null);
        }
        SplashConfigListener updateListener = new SplashConfigListener(this, remoteConfig);
        k4_2 listeners = remoteConfig.j;
        // Adding the listener and calling F happen under one lock on the listener holder.
        synchronized (listeners) {
            ((LinkedHashSet) listeners.u).add(updateListener);
            listeners.F();
        }
        i9.g_2 fetchHandler = remoteConfig.g;
        // The stored minimum fetch interval falls back to i9.g_2.i. The handler's header map is
        // copied before the fetch-type header is added, so the shared map h is unchanged.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", i9.g_2.i);
        HashMap headers = new HashMap(fetchHandler.h);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // The fetch runs from b()'s task on executor c, then continues on b8.j.INSTANCE and
        // finally on remoteConfig.c with c_2.
        s_2 fetchTask = fetchHandler.e.b().f(fetchHandler.c, new z0(fetchHandler, minimumFetchInterval, headers)).k(b8.j.INSTANCE, new d3_2(29)).k(remoteConfig.c, new c_2(remoteConfig));
        // Fetch completion reaches ReviewCallback mode 14 with this activity and remoteConfig,
        // through a listener that runs on d6.j.a.
        ReviewCallback reviewCallback = new ReviewCallback(this, 14, remoteConfig);
        d6.o_2 completeListener = new d6.o_2(d6.j.a, reviewCallback);
        fetchTask.b.g(completeListener);
        // Finds or creates this activity's SupportLifecycleFragmentImpl, cached per activity in a
        // weak map, so the completion listener below can be attached to it.
        WeakHashMap weakHashMap = v_2.p0;
        WeakReference weakReference = (WeakReference) weakHashMap.get(this);
        v_2 lifecycleFragment = weakReference != null ? (v_2) weakReference.get() : null;
        if (lifecycleFragment == null) {
            try {
                lifecycleFragment = (v_2) w().B("SupportLifecycleFragmentImpl");
                // A found fragment flagged by E is replaced with a new one, committed with
                // d(true).
                if (lifecycleFragment == null || lifecycleFragment.E) {
                    lifecycleFragment = new v_2();
                    e0_2 fragmentManager = w();
                    fragmentManager.getClass();
                    h1.a_2 transaction = new h1.a_2(fragmentManager);
                    transaction.e(0, lifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                    transaction.d(true);
                }
                weakHashMap.put(this, new WeakReference(lifecycleFragment));
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
            }
        }
        r_2 stopCallback;
        // The TaskOnStopCallback stored on the fragment is reused, or a new one is made, under the
        // fragment's lock. A weak reference to completeListener is then added under the callback's
        // own list lock.
        synchronized (lifecycleFragment) {
            stopCallback = r_2.class.cast(lifecycleFragment.m0.get("TaskOnStopCallback"));
            if (stopCallback == null) {
                stopCallback = new r_2(lifecycleFragment);
            }
        }
        synchronized (stopCallback.u) {
            stopCallback.u.add(new WeakReference(completeListener));
        }
        // q runs only after every listener has been attached to the fetch task.
        fetchTask.q();
    }
}
