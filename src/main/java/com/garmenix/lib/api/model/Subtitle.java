/*
 * A subtitle file found for a title: its name and download URL.
 */
package com.garmenix.lib.api.model;

import java.io.Serializable;

public class Subtitle implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
