/*
 * Season summary that TmdbSeason extends.
 */
package com.garmenix.lib.api.model.tmdb;

public class TmdbSimpleSeason {
}
