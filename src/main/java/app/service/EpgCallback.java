/*
 * Hands an Xtream answer to a SeriesInfoCallback; kind tells what was asked: 1 live streams,
 * 2 guide, 3 movies, 4 series, 5 series details, 13 movie details, 14 login. Streams and episodes
 * get their URLs from the service's session first. A login counts only when user_info.auth is 1.
 * Errors go to onError with the HTTP status (0 without an answer), and onFinished ends every call.
 */
package app.service;

import app.callbacks.SeriesInfoCallback;

import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.logicyel.xtream.api.model.SimpleVodStream;
import com.logicyel.xtream.api.model.Status;
import com.logicyel.xtream.api.model.seriesInfo.Episode;
import com.logicyel.xtream.api.model.seriesInfo.SeriesInfo;
import com.logicyel.xtream.api.model.vodinfo.VodInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EpgCallback implements Callback {
    public final EpgService service;
    public final SeriesInfoCallback listener;
    public final int kind;

    public EpgCallback(EpgService service, SeriesInfoCallback listener, int kind) {
        this.service = service;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        // A failed status or an empty body goes to onError with that status, and the body is never
        // cast. For example, a 404 gives onError(404, "HTTP 404").
        if (!response.isSuccessful() || body == null) {
            listener.onError(response.code(), new Throwable("HTTP " + response.code()));
        } else {
            switch (kind) {
                case 2: {
                    // The guide body is read as a map of lists. A missing "epg_listings" key gives
                    // a new empty list, so onEpgLoaded never gets null.
                    List list = ((Map<String, List>) body).get("epg_listings");
                    listener.onEpgLoaded(list == null ? new ArrayList() : list);
                    break;
                }
                case 5: {
                    SeriesInfo info = (SeriesInfo) body;
                    // A series with no episode map is still passed on. Otherwise every episode of
                    // every season gets its URLs from the session before the listener sees it.
                    if (info.getEpisodes() != null) {
                        for (List<Episode> season : info.getEpisodes().values()) {
                            for (Episode episode : season) {
                                episode.buildUrls(service.session);
                            }
                        }
                    }
                    listener.onSeriesInfo(info);
                    break;
                }
                case 13:
                    listener.onVodInfo((VodInfo) body);
                    break;
                case 14: {
                    Status status = (Status) body;
                    // A missing user_info counts as a failed login. The error carries the answer's
                    // own code, so a rejected login reports a success code such as 200.
                    if (status.getUserInfo() == null || status.getUserInfo().getAuth() != 1) {
                        listener.onError(response.code(), new Throwable("Invalid username or password"));
                    } else {
                        listener.onStatus(status);
                    }
                    break;
                }
                // Every kind without its own case, such as 1, 3 or 4, lands here, and the body
                // must be a list.
                default:
                    // Items that are neither live nor movie streams, such as series rows for kind
                    // 4, are passed on unchanged.
                    for (Object stream : (List) body) {
                        if (stream instanceof SimpleLiveStream) {
                            ((SimpleLiveStream) stream).buildUrls(service.session);
                        } else if (stream instanceof SimpleVodStream) {
                            ((SimpleVodStream) stream).buildUrl(service.session);
                        }
                    }
                    listener.onStreamList((List) body);
                    break;
            }
        }
        // This runs after the error hook or the success hook on every path of this method.
        listener.onFinished();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A call stopped through EpgService.cancel reports as cancelled, so it raises no error but
        // still reaches onFinished.
        if (!call.isCanceled()) {
            listener.onError(0, t);
        }
        listener.onFinished();
    }
}
