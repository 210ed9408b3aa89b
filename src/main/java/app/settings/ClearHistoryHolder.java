/* Settings section "clear history": opens the dialog that clears the watch history of one stream type. */
package app.settings;

import android.content.Intent;

public final class ClearHistoryHolder extends SettingsHolder {
    @Override
    protected void build() {
        line("Clear History");
        button("Clear watch history", view -> startActivity(new Intent(getHostContext(), SettingsActionDialog.class)));
    }
}
