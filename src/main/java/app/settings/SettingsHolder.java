/*
 * Base of the settings sections that SettingsActivity.openSection shows beside its grid: a
 * fragment whose view is a titled column of lines and buttons.
 */
package app.settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telretro.app.R;

public abstract class SettingsHolder extends Fragment {
    protected LinearLayout column;

    public Context getHostContext() {
        return getActivity();
    }

    /** Fills the column: its title, lines and buttons. */
    protected abstract void build();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        build();
        return column;
    }

    protected TextView line(String text) {
        TextView view = new TextView(getActivity(), null, 0, R.style.Txt);
        view.setText(text);
        column.addView(view);
        return view;
    }

    protected TextView button(String label, View.OnClickListener listener) {
        TextView view = new TextView(getActivity(), null, 0, R.style.Btn);
        view.setText(label);
        view.setOnClickListener(listener);
        column.addView(view, new LinearLayout.LayoutParams(-2, -2));
        return view;
    }
}
