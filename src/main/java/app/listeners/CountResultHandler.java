/*
 * Writes an item count that arrives asynchronously into one of the home screen's three count
 * labels, chosen by mode: 0 for channels, 1 for movies and any other value for series. For
 * example, 42 yields "42 items", while a null or zero result blanks the label.
 */
package app.listeners;

import app.catalog.ResultCallback;

import com.telretro.app.activity.PlaylistHomeActivity;

public final class CountResultHandler implements ResultCallback {
    public final int mode;
    public final PlaylistHomeActivity act;

    public CountResultHandler(PlaylistHomeActivity activity, int mode) {
        this.mode = mode;
        this.act = activity;
    }

    @Override
    public final void onResult(Object result) {
        int m2 = mode;
        PlaylistHomeActivity home = act;

        switch (m2) {
            case 0:
                Integer totalCount2 = (Integer) result;
                // equals(0) compares against a boxed zero, so both a null count and a count of
                // zero clear the text instead of showing "0 items".
                if(totalCount2 != null && !totalCount2.equals(0)){
                    home.channelCountText.setText(totalCount2 + " items");
                }else{
                    home.channelCountText.setText("");
                }
                break;
            case 1:
                Integer totalCount = (Integer) result;
                if(totalCount != null && !totalCount.equals(0)){
                    home.moviesCountText.setText(totalCount + " items");
                }else{
                    home.moviesCountText.setText("");
                }
                break;
            default:
                Integer totalCount3 = (Integer) result;
                if(totalCount3 != null && !totalCount3.equals(0)){
                    home.seriesCountText.setText(totalCount3 + " items");
                }else{
                    home.seriesCountText.setText("");
                }
        }
    }
}
