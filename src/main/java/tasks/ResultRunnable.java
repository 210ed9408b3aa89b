/*
 * Hands a list that arrived off the main thread to a listener on the main thread; kind 4 is the
 * subtitle search answer for the subtitles screen, delivered through onListLoaded.
 */
package tasks;

import app.api.CategoryLoadListener;

import java.util.List;

public final class ResultRunnable implements Runnable {
    public final CategoryLoadListener listener;
    public final int kind;
    public final List list;

    public ResultRunnable(CategoryLoadListener listener, int kind, List list) {
        this.listener = listener;
        this.kind = kind;
        this.list = list;
    }

    @Override
    public void run() {
        listener.onListLoaded(list);
    }
}
