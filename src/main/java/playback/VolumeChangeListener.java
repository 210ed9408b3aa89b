/*
 * Volume slider of BrightnessAndVolumeDialog: the position is the music stream's volume, out of
 * its maximum, and the percentage label follows.
 */
package playback;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.telretro.app.dialog.player.BrightnessAndVolumeDialog;

public final class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final BrightnessAndVolumeDialog dialog;
    public final int max;

    public VolumeChangeListener(BrightnessAndVolumeDialog dialog, int max) {
        this.dialog = dialog;
        this.max = max;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        dialog.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        dialog.updateValueText(progress, max);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
