/*
 * A click listener whose onClick ignores the event; attaching it makes a view clickable while the
 * click has no effect.
 */
package app.listeners;

import android.view.View;

@SuppressWarnings("all")
public final class NoOpClickListener implements android.view.View.OnClickListener {

    public NoOpClickListener() { }

        @Override
        public final void onClick(final View v) {

        }

    }
