/*
 * Buttons of the update screen, by kind. 0 (update now): the buttons give way to the progress area
 * and the APK at the screen's URL is downloaded straight into a package installer session, which
 * then asks the user to install it; a failed download shows download_failed (TaskRunnable 0).
 * 1 (remind later): the screen closes and the splash goes on.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.view.View;

import app.receivers.ReceiverCompat;

import com.telretro.app.activity.AppUpdateActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UpdateButtonListener implements View.OnClickListener {
    private static final String INSTALL_ACTION = "ACTION_UPDATE_INSTALL_STATUS";
    public final AppUpdateActivity activity;
    public final int kind;

    public UpdateButtonListener(AppUpdateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            activity.finish();
            return;
        }
        activity.buttonsLayout.setVisibility(View.GONE);
        activity.updateLayout.setVisibility(View.VISIBLE);
        new Thread(this::download).start();
    }

    private void download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(activity.updateUrl).openConnection();
            long total = connection.getContentLengthLong();
            PackageInstaller installer = activity.getPackageManager().getPackageInstaller();
            int sessionId = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                try (InputStream in = connection.getInputStream(); OutputStream out = session.openWrite("update.apk", 0, total)) {
                    byte[] buffer = new byte[65536];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        activity.runOnUiThread(() -> {
                            activity.progressBar.setProgress(percent);
                            activity.progressText.setText(percent + "%");
                        });
                    }
                    session.fsync(out);
                }
                // The installer answers with a status; the user's confirmation screen comes with it.
                ReceiverCompat.registerReceiver(activity, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        Intent confirm = (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT);
                        if (confirm != null) {
                            activity.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }
                }, new IntentFilter(INSTALL_ACTION));
                Intent status = new Intent(INSTALL_ACTION).setPackage(activity.getPackageName());
                session.commit(PendingIntent.getBroadcast(activity, sessionId, status, PendingIntent.FLAG_MUTABLE).getIntentSender());
            }
        } catch (Exception e) {
            activity.runOnUiThread(new TaskRunnable(0, activity));
        }
    }
}
