/*
 * The Xtream panel's player_api.php as a Retrofit interface: login (credentials and no action),
 * streams of one category, movie and series details, and a channel's short guide or full guide
 * table. Categories and whole lists are downloaded by StreamRepository.
 */
package app.service;

import com.logicyel.xtream.api.model.Epg;
import com.logicyel.xtream.api.model.LiveStream;
import com.logicyel.xtream.api.model.Series;
import com.logicyel.xtream.api.model.Status;
import com.logicyel.xtream.api.model.VodStream;
import com.logicyel.xtream.api.model.seriesInfo.SeriesInfo;
import com.logicyel.xtream.api.model.vodinfo.VodInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Every call sends username and password as query parameters; Retrofit leaves out a query
 * parameter whose value is null, so a null category_id, vod_id or limit is simply absent from the
 * URL.
 */
public interface EpgApi {
    /**
     * With no action parameter the panel's reply to the credentials is parsed as a Status.
     */
    @GET("player_api.php")
    Call<Status> login(@Query("username") String username, @Query("password") String password);

    @GET("player_api.php?action=get_live_streams")
    Call<List<LiveStream>> getLiveStreams(@Query("username") String username, @Query("password") String password,
                                          @Query("category_id") String categoryId);

    @GET("player_api.php?action=get_vod_streams")
    Call<List<VodStream>> getVodStreams(@Query("username") String username, @Query("password") String password,
                                        @Query("category_id") String categoryId);

    @GET("player_api.php?action=get_series")
    Call<List<Series>> getSeries(@Query("username") String username, @Query("password") String password,
                                 @Query("category_id") String categoryId);

    /**
     * vod_id is passed as text, so the caller supplies the id already converted.
     */
    @GET("player_api.php?action=get_vod_info")
    Call<VodInfo> getVodInfo(@Query("username") String username, @Query("password") String password,
                             @Query("vod_id") String vodId);

    /**
     * series_id is a primitive int, so unlike the other ids it is always sent.
     */
    @GET("player_api.php?action=get_series_info")
    Call<SeriesInfo> getSeriesInfo(@Query("username") String username, @Query("password") String password,
                                   @Query("series_id") int seriesId);

    /** Answer: {"epg_listings": [...]}. */
    @GET("player_api.php?action=get_short_epg")
    Call<Map<String, List<Epg>>> getShortEpg(@Query("username") String username, @Query("password") String password,
                                             @Query("stream_id") String streamId, @Query("limit") Integer limit);

    /** Answer: {"epg_listings": [...]}. */
    @GET("player_api.php?action=get_simple_data_table")
    Call<Map<String, List<Epg>>> getEpg(@Query("username") String username, @Query("password") String password,
                                        @Query("stream_id") String streamId, @Query("limit") Integer limit);
}
