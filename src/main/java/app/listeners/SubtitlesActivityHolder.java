/*
 * Plain holder pairing a PlayerSubtitlesActivity with an integer index; both fields are final and
 * are set once in the constructor.
 */
package app.listeners;

import com.telretro.app.activity.PlayerSubtitlesActivity;

public  final  class SubtitlesActivityHolder {
    public final      int index;
    public final      PlayerSubtitlesActivity activity;

    public SubtitlesActivityHolder(PlayerSubtitlesActivity playerSubtitlesActivity, int i) {
        this.index = i;
        this.activity = playerSubtitlesActivity;
    }
}
