/*
 * Receiver of backend answers (see ApiCallback and the request classes). Screens name the same
 * event differently, so each hook passes on to its other names unless overridden: onHideProgress
 * to onFinished and onFinish, onError to onFailure, onCompleted to onSuccess and
 * onPasswordChanged, servers from onPlaylistsLoaded to onListLoaded, categories from
 * onCategoriesLoaded to onSuccess(List), live history from onLiveStreamsLoaded through
 * onLiveHistoryLoaded to onListLoaded, movie history from onVodStreamsLoaded to
 * onVodHistoryLoaded, series history from onSeriesLoaded to onSeriesHistoryLoaded.
 */
package app.api;

import java.util.HashMap;
import java.util.List;

public abstract class CategoryLoadListener {
    public void onHideProgress() {
        onFinished();
    }

    public void onFinished() {
        onFinish();
    }

    public void onFinish() {
    }

    public void onError(int code, Throwable error) {
        onFailure(code, error);
    }

    public void onFailure(int code, Throwable error) {
    }

    public void onCompleted() {
        onSuccess();
    }

    public void onSuccess() {
        onPasswordChanged();
    }

    public void onPasswordChanged() {
    }

    public void onPlaylistsLoaded(List list) {
        onListLoaded(list);
    }

    public void onListLoaded(List list) {
    }

    public void onCategoriesLoaded(List list) {
        onSuccess(list);
    }

    public void onSuccess(List list) {
    }

    public void onLiveStreamsLoaded(List list) {
        onLiveHistoryLoaded(list);
    }

    public void onLiveHistoryLoaded(List list) {
        onListLoaded(list);
    }

    public void onVodStreamsLoaded(List list) {
        onVodHistoryLoaded(list);
    }

    public void onVodHistoryLoaded(List list) {
    }

    public void onSeriesLoaded(List list) {
        onSeriesHistoryLoaded(list);
    }

    public void onSeriesHistoryLoaded(List list) {
    }

    public void onMapLoaded(HashMap map) {
    }
}
