/* Settings section "general": whether the app starts after the device boots (KEY_START_ON_BOOT). */
package app.settings;

import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.telretro.app.App;
import com.telretro.app.R;

public final class GeneralHolder extends SettingsHolder {
    @Override
    protected void build() {
        line("General Settings");
        // The checkbox reads and writes the same preferences file the app settings use, so its
        // state persists each time the section is rebuilt.
        SharedPreferences preferences = App.instance.getSettings().preferences;
        CheckBox startOnBoot = new CheckBox(getActivity(), null, 0, R.style.Txt);
        startOnBoot.setText("Start on boot");
        startOnBoot.setChecked(preferences.getBoolean("KEY_START_ON_BOOT", false));
        // Each toggle is stored at once through apply(), which writes in the background. Until the
        // first toggle, the box shows unchecked.
        startOnBoot.setOnCheckedChangeListener((box, checked) -> preferences.edit().putBoolean("KEY_START_ON_BOOT", checked).apply());
        column.addView(startOnBoot);
    }
}
