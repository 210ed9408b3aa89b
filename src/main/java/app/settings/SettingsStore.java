/*
 * The app's settings, one SharedPreferences file "settings": KEY_TOKEN (backend token), KEY_SERVER
 * (the chosen playlist as JSON), KEY_LOCALE (language code), KEY_FIRST_RUN, KEY_START_ON_BOOT,
 * KEY_PARENT_PASSWORD, the sort orders (LIVE_CATEGORY_ORDER, VOD_STREAM_ORDER ... as "sort|dir")
 * and the catalogue download flags (ACTION_SIMPLE_LIVE_LOADED ...).
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStore {
    public final SharedPreferences preferences;

    public SettingsStore(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when none is stored. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public String getLanguage() {
        return getString("KEY_LOCALE");
    }

    /** The parental password, 0000 until one is set. */
    public String getParentPassword() {
        return preferences.getString("KEY_PARENT_PASSWORD", "0000");
    }

    public void setParentPassword(String password) {
        preferences.edit().putString("KEY_PARENT_PASSWORD", password).apply();
    }
}
