/* Settings section "parental lock": what the lock does and a button to change its password. */
package app.settings;

import android.content.Intent;

public final class ParentLockHolder extends SettingsHolder {
    @Override
    protected void build() {
        line("Parental Lock");
        line("Adult categories ask for the parent password before they open.");
        button("Change password", view -> startActivity(new Intent(getHostContext(), ParentalControlDialog.class)));
    }
}
