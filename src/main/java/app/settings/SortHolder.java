/* Settings section "sort and hide": opens the move-and-hide dialog for each stream type's categories. */
package app.settings;

import android.content.Intent;

import com.telretro.app.dialog.MoveAndHideCategoryDialog;

public final class SortHolder extends SettingsHolder {
    @Override
    protected void build() {
        line("Sort And Hide");
        String[][] types = {{"LIVE", "Live TV"}, {"VOD", "Movies"}, {"SERIES", "Series"}};
        for (String[] type : types) {
            button(type[1], view -> startActivity(new Intent(getHostContext(), MoveAndHideCategoryDialog.class).putExtra("TYPE", type[0])));
        }
    }
}
