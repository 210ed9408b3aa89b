/* One section of the settings grid: its key (which section opens), icon and label. */
package app.ui.adapter;

public final class SettingsItem {
    public final String key;
    public final int icon;
    public final String label;

    public SettingsItem(String key, int icon, String label) {
        this.key = key;
        this.icon = icon;
        this.label = label;
    }
}
