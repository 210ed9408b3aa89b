/*
 * Body of the backend's write answers (history, favourites, servers); only the status code is
 * used, so none of its fields is read.
 */
package com.garmenix.lib.api.model;

public class BaseModel {
}
