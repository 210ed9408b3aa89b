/*
 * Declares the backend endpoints as a Retrofit interface; ApiClient builds its implementation from
 * the session's Retrofit instance, and the resulting calls report back through ApiCallback. The
 * endpoints cover per-server favorites and watch history for live, VOD and series streams, sorted
 * categories, server management, device authentication and device flow, products, offers and a
 * white-label background.
 */
package com.garmenix.lib.api;

import com.garmenix.lib.api.model.BaseModel;
import com.garmenix.lib.api.model.DeviceInfo;
import com.garmenix.lib.api.model.LiveStreamHistory;
import com.garmenix.lib.api.model.Offer;
import com.garmenix.lib.api.model.Product;
import com.garmenix.lib.api.model.SeriesHistory;
import com.garmenix.lib.api.model.Server;
import com.garmenix.lib.api.model.SortedCategory;
import com.garmenix.lib.api.model.VodStreamHistory;
import com.garmenix.lib.api.model.WhiteLabelBg;
import com.garmenix.lib.api.model.response.FlowResponse;
import com.garmenix.lib.api.model.response.LoginResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Batch lookup: the body lists stream ids. Favorite maps are keyed by String, while the
     * history lookups below are keyed by Integer.
     */
    @POST("/api/end-users/favorites/servers/{serverId}/vod-streams")
    Call<HashMap<String, VodStreamHistory>> getVodFavoritesByIds(@Body List<Integer> streamIds, @Path("serverId") String serverId);

    @POST("/api/end-users/favorites/servers/{serverId}/series")
    Call<HashMap<String, SeriesHistory>> getSeriesFavoritesByIds(@Body List<Integer> streamIds, @Path("serverId") String serverId);


    @POST("/api/end-users/history/servers/{serverId}/vod-streams")
    Call<HashMap<Integer, VodStreamHistory>> getVodHistoryByIds(@Body List<Integer> streamIds, @Path("serverId") String serverId);

    @POST("/api/end-users/history/servers/{serverId}/series")
    Call<HashMap<Integer, SeriesHistory>> getSeriesHistoryByIds(@Body List<Integer> streamIds, @Path("serverId") String serverId);

    /**
     * A Void response means only the status code matters; no body is parsed.
     */
    @PATCH("/api/end-users/devices/parent-password")
    Call<Void> updateParentPassword(@Body RequestBody requestBody);

    /**
     * Sorted categories are addressed by server_id and stream_type in the query string, and the
     * POST and PUT below send the same list shape under the same keys.
     */
    @GET("/api/end-users/sorted-categories")
    Call<List<SortedCategory>> getSortedCategories(
            @Query("server_id") String serverId,
            @Query("stream_type") String streamType
    );

    @POST("/api/end-users/sorted-categories")
    Call<Void> addSortedCategories(
            @Query("server_id") String serverId,
            @Query("stream_type") String streamType,
            @Body List<SortedCategory> categories
    );

    @PUT("/api/end-users/sorted-categories")
    Call<Void> updateSortedCategories(
            @Query("server_id") String serverId,
            @Query("stream_type") String streamType,
            @Body List<SortedCategory> categories
    );

    @GET("/api/end-users/servers/v2")
    Call<List<Server>> getServers();

    /**
     * History writes use PUT and favorite changes use PATCH, each with one record as the body and
     * the server id in the path.
     */
    @PUT("/api/end-users/history/servers/{serverId}/live-streams")
    Call<BaseModel> putLiveHistory(@Body LiveStreamHistory history, @Path("serverId") String serverId);

    @GET("/api/end-users/history/servers/{serverId}/live-streams")
    Call<List<LiveStreamHistory>> getLiveHistory(@Path("serverId") String serverId);

    @PATCH("/api/end-users/favorites/servers/{serverId}/live-streams")
    Call<BaseModel> updateLiveFavorite(@Body LiveStreamHistory history, @Path("serverId") String serverId);

    @GET("/api/end-users/favorites/servers/{serverId}/live-streams")
    Call<List<LiveStreamHistory>> getLiveFavorites(@Path("serverId") String serverId);

    @PUT("/api/end-users/history/servers/{serverId}/series")
    Call<BaseModel> putSeriesHistory(@Body SeriesHistory history, @Path("serverId") String serverId);

    @GET("/api/end-users/history/servers/{serverId}/series")
    Call<List<SeriesHistory>> getSeriesHistory(@Path("serverId") String serverId);

    @PATCH("/api/end-users/favorites/servers/{serverId}/series")
    Call<BaseModel> patchSeriesFavorite(@Body SeriesHistory history, @Path("serverId") String serverId);

    @PUT("/api/end-users/history/servers/{serverId}/vod-streams")
    Call<BaseModel> putVodHistory(@Body VodStreamHistory vodStreamsHistory, @Path("serverId") String serverId);

    @PATCH("/api/end-users/favorites/servers/{serverId}/vod-streams")
    Call<BaseModel> updateVodFavorite(@Body VodStreamHistory vodStreamsFavorites, @Path("serverId") String serverId);

    @GET("/api/end-users/history/servers/{serverId}/vod-streams")
    Call<List<VodStreamHistory>> getVodHistory(@Path("serverId") String serverId);
    /**
     * The image arrives as Base64 text inside WhiteLabelBg and is decoded by ApiCallback kind 1.
     */
    @GET("/api/end-users/white-labels/background")
    Call<WhiteLabelBg> getWhiteLabelBackground();

    @POST("/api/end-users/servers")
    Call<BaseModel> addServer(@Body Server server);

    /**
     * Unlike addServer, this returns a Server body, which is the type ApiCallback kind 4 expects.
     */
    @PATCH("/api/end-users/servers")
    Call<Server> updateServer(@Body Server server);

    @DELETE("/api/end-users/servers/{id}")
    Call<Void> deleteServer(@Path("id") String id);

    /**
     * This path and the next three have no leading slash, so Retrofit resolves them relative to
     * the base URL's path. The slash-prefixed paths replace any path the base URL has.
     */
    @POST("api/end-users/authenticate")
    Call<LoginResponse> authenticateDevice(@Body DeviceInfo deviceInfo);

    @GET("api/end-users/products")
    Call<List<Product>> getProducts();

    @POST("api/google/start-device-flow")
    Call<FlowResponse> startDeviceFlow(@Body DeviceInfo deviceInfo);



    @GET("api/end-users/products/offers")
    Call<List<Offer>> getOffers();

    /**
     * type is a path segment, so one endpoint deletes favorites of any stream type.
     */
    @DELETE("/api/end-users/favorites/servers/{serverId}/{type}/{streamId}")
    Call<Void> deleteFavorite(
            @Path("serverId") String serverId,
            @Path("type") String type,
            @Path("streamId") String streamId
    );

    /**
     * duration and streamType narrow what is cleared; Retrofit leaves a query parameter out
     * entirely when its value is null.
     */
    @DELETE("/api/end-users/history/servers/{serverId}/clear")
    Call<BaseModel> clearHistory(@Path("serverId") String serverId, @Query("duration") String duration, @Query("streamType") String streamType);

}
