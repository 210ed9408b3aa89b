/*
 * Network entry of a TmdbSeason.
 */
package com.garmenix.lib.api.model.tmdb;

public class Network {
}
