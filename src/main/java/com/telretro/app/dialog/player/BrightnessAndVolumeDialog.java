/*
 * Shows a slider that adjusts either screen brightness or music-stream volume, chosen by the TYPE
 * extra. launch stores the caller's Window in a static field before starting this activity,
 * because onResume reads the starting brightness from that window's attributes; onDestroy clears
 * the field again, unless a configuration change makes the screen anew. Slider changes go to
 * BrightnessChangeListener or VolumeChangeListener. updateValueText turns a position and maximum
 * into the percentage label.
 */
package com.telretro.app.dialog.player;

import app.listeners.ActionClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import insets.WindowInsetsListener;

import c.q_2;

import com.telretro.app.R;

import playback.BrightnessChangeListener;
import playback.VolumeChangeListener;

import p0.c0_2;

import app.ui.base.BaseActivity;

public class BrightnessAndVolumeDialog extends BaseActivity {

    public String type;

    public TextView titleView;
    public TextView valueView;
    public SeekBar seekBar;
    public AudioManager audioManager;

    // Window of the activity that opened this dialog
    public static Window sourceWindow;

    public static void launch(Activity inSource, String inType) {
        sourceWindow = inSource.getWindow();
        Intent intent = new Intent(inSource, BrightnessAndVolumeDialog.class);
        intent.putExtra("TYPE", inType);
        inSource.startActivity(intent);
    }

    public final void updateValueText(int inProgress, int inMax) {
        // Float division before scaling keeps the fraction: progress 128 of 255 gives 50.19, which
        // the int cast below truncates to "50%". A max of 0 yields NaN or Infinity here instead of
        // throwing.
        float percentage = ((float) inProgress / inMax) * 100;
        String valueText = (int) percentage + "%";
        valueView.setText(valueText);
    }

    @Override
    public final void onCreate(Bundle inBundle) {
        super.onCreate(inBundle);
        q_2.a(this);
        setContentView(R.layout.dialog_brightness_and_volume);
        View mainLayout = findViewById(R.id.main);
        c0_2.u(mainLayout, new WindowInsetsListener(26));
        View closeButton =
                findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new ActionClickListener(8, this));
        titleView = (TextView) findViewById(R.id.txtTitle);
        valueView = (TextView) findViewById(R.id.txtValue);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        this.type = getIntent().getStringExtra("TYPE");
        if ("BRIGHTNESS".equals(type)) {
            titleView.setText("Brightness");
            // Brightness uses a 0-255 scale to match the 255f factor in onResume. The starting
            // position is set there, not here.
            seekBar.setMax(255);
            seekBar.setOnSeekBarChangeListener(
                    new BrightnessChangeListener(this, 0));
        } else if ("VOLUME".equals(type)) {
            titleView.setText("Volume");
            audioManager = (AudioManager)
                    getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            // The volume range is the stream's own maximum, so each slider step is one volume step
            // of STREAM_MUSIC.
            seekBar.setMax(maxVolume);
            seekBar.setProgress(currentVolume);
            seekBar.setOnSeekBarChangeListener(
                    new VolumeChangeListener(this, maxVolume));
        } else {
            // Any other type, including a missing extra, shows a message and closes the dialog.
            showMessage(
                    "unknown_type");
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A configuration change makes this screen again, and the new one reads the window.
        if (!isChangingConfigurations()) {
            sourceWindow = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if ("BRIGHTNESS".equals(type)) {
            WindowManager.LayoutParams layoutParams = sourceWindow.getAttributes();
            // A negative screenBrightness means the window follows the system setting, so the
            // slider starts at the midpoint 128. Otherwise the 0.0-1.0 value is scaled; for
            // example, 0.4 becomes 102.
            int progress = layoutParams.screenBrightness >= 0f ?
                    (int) (layoutParams.screenBrightness * 255f) : 128;
            seekBar.setProgress(progress);
            updateValueText(progress, 255);
        } else if ("VOLUME".equals(type)) {
            // Volume is re-read on every resume, so the label reflects changes made while this
            // activity was paused. The slider position itself is set only in onCreate.
            int maxVolume = audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            updateValueText(currentVolume, maxVolume);
        }
    }
}
