/*
 * Body of the backend's write answers (history, favourites, servers); only the status code is
 * used, the message is informative.
 */
package com.garmenix.lib.api.model;

public class BaseModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
