/*
 * Season model that adds network and episode lists to the fields inherited from TmdbSimpleSeason,
 * each mapped by a SerializedName annotation to a named key.
 */
package com.garmenix.lib.api.model.tmdb;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TmdbSeason extends TmdbSimpleSeason {

    @SerializedName("networks")
    private List<Network> networks;

    /**
     * The annotation carries the key episodes; the field name tmdbEpisodes is what getEpisodes and
     * setEpisodes expose, and both lists stay null until set.
     */
    @SerializedName("episodes")
    private List<TmdbEpisode> tmdbEpisodes;

    public List<TmdbEpisode> getEpisodes() {
        return this.tmdbEpisodes;
    }

    public List<Network> getNetworks() {
        return this.networks;
    }

    public void setEpisodes(List<TmdbEpisode> list) {
        this.tmdbEpisodes = list;
    }

    public void setNetworks(List<Network> list) {
        this.networks = list;
    }
}
