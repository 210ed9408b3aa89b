/*
 * Builds the login screen for a TV device: it labels the language button with the current
 * language, wires the language and skip buttons, then collects device identity into a DeviceInfo
 * and sends it through the shared ApiClient as a ServerTask while a loading state is shown. The QR
 * image, code text and poller are public fields left for code outside this class to fill once a
 * reply arrives. onDestroy stops a poller only if one was set by then.
 */
package com.telretro.app.activity.subscription;

import app.listeners.AccountInfoActivity;
import app.listeners.ApiCallback;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import app.tasks.ServerTask;

import screens.LoginClickListener;

import com.garmenix.lib.api.ApiClient;
import com.garmenix.lib.api.model.DeviceInfo;
import com.telretro.app.App;
import com.telretro.app.R;

import io.socket.client.Socket;
import polling.PollerStopTask;

import threads.TaskRunner;

import devices.SeriesInfoCallback;

public class LoginActivity extends AccountInfoActivity {
    public ImageView qrImage;

    public TextView codeText;

    public Socket loginPoller;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_2);


        TextView btnLang = findViewById(R.id.btnLang);

        // Only "ar" and "en" get a label; any other language code leaves the button text empty.
        switch(App.instance.getSettings().getLanguage()){
            case "ar":
                btnLang.setText("العربية");
                break;
            case "en":
                btnLang.setText("English");
                break;
            default:
                btnLang.setText("");
        }

        btnLang.setOnClickListener(new LoginClickListener(this, 0));

        qrImage = findViewById(R.id.imgQr);
        codeText = findViewById(R.id.txtCode);

        findViewById(R.id.btnSkipLogin).setOnClickListener(new LoginClickListener(this, 1));

        // The request below runs asynchronously, so the loading state stays on after onCreate
        // returns and is cleared elsewhere.
        showLoading(true);

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setLocalSet("");
        deviceInfo.setFirmware("");
        deviceInfo.setModel(SeriesInfoCallback.getDeviceModel());
        deviceInfo.setRealmodel(SeriesInfoCallback.getDeviceModel());
        deviceInfo.setTvVersion("");
        deviceInfo.setVersion("2.1000171-r");
        // Serial and mac are both filled from the same ANDROID_ID lookup, so the server receives
        // identical strings for the two fields.
        deviceInfo.setSerial(Settings.Secure.getString(App.instance.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        deviceInfo.setMac(Settings.Secure.getString(App.instance.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        deviceInfo.setSoftwareVersion(1000171);
        deviceInfo.setOsVersion(Build.VERSION.SDK_INT + "");
        deviceInfo.setPlatform("ANDROID_STB");
        deviceInfo.setFromPlayStore(App.instance.isFromPlayStore());

        ApiClient apiClient = App.instance.getApiClient();
        // This activity is handed to the callback so the response can reach it; the values 7 and 5
        // are passed as given to ApiCallback and ServerTask.
        ApiCallback callback = new ApiCallback(7, this);
        apiClient.withSession(new ServerTask(apiClient, deviceInfo, callback, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Copied to a local so the null check and the stop task use the same reference even if the
        // field changes.
        Socket loginPoller = this.loginPoller;

        if (loginPoller != null) {
            // Stopping runs through TaskRunner instead of inline; if polling never started the
            // field is still null and nothing is scheduled.
            TaskRunner.run(new PollerStopTask(loginPoller, 1));
        }
    }
}
