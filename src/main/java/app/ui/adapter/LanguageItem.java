/* One language the app offers: its locale code (saved as KEY_LOCALE) and its name in that language. */
package app.ui.adapter;

public final class LanguageItem {
    public final String code;
    public final String name;

    public LanguageItem(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
