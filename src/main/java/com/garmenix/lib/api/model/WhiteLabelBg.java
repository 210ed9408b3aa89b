/*
 * The white-label screen's background image as Base64 text.
 */
package com.garmenix.lib.api.model;

public class WhiteLabelBg {
    private String content;

    public String getContent() {
        return content;
    }
}
