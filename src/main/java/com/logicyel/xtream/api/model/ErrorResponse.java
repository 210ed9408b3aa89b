/*
 * Error body of the backend: a message, with text as the fallback.
 */
package com.logicyel.xtream.api.model;

public class ErrorResponse {
    private String message;
    private String text;

    public String getMessage() {
        return message;
    }

    public String getText() {
        return text;
    }
}
