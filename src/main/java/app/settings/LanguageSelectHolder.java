/* Settings section "language": a button to the language list. */
package app.settings;

import app.listeners.ActionClickListener;

public final class LanguageSelectHolder extends SettingsHolder {
    @Override
    protected void build() {
        line("Language");
        button("Select Language", new ActionClickListener(13, this));
    }
}
