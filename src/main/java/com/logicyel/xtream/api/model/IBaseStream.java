/*
 * Common view of a live channel, movie or series as lists, favourites and search show it: its id,
 * name, poster, catalogue type (LIVE, VOD or SERIES) and category.
 */
package com.logicyel.xtream.api.model;

import java.io.Serializable;

public interface IBaseStream extends Serializable {
    int getId();

    String getName();

    String getPoster();

    String getType();

    String getCategoryId();
}
