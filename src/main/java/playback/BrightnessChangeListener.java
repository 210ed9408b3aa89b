/*
 * Brightness slider of BrightnessAndVolumeDialog: a position of 0-255 becomes the screen
 * brightness of the window that opened the dialog, never below the given minimum, and the
 * percentage label follows.
 */
package playback;

import android.view.WindowManager;
import android.widget.SeekBar;

import com.telretro.app.dialog.player.BrightnessAndVolumeDialog;

public final class BrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final BrightnessAndVolumeDialog dialog;
    public final int minimum;

    public BrightnessChangeListener(BrightnessAndVolumeDialog dialog, int minimum) {
        this.dialog = dialog;
        this.minimum = minimum;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        WindowManager.LayoutParams params = BrightnessAndVolumeDialog.sourceWindow.getAttributes();
        params.screenBrightness = Math.max(minimum, progress) / 255f;
        BrightnessAndVolumeDialog.sourceWindow.setAttributes(params);
        dialog.updateValueText(progress, 255);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
