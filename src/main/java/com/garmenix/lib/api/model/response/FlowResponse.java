/*
 * Start of the device login flow: the code the user types on the verification page.
 */
package com.garmenix.lib.api.model.response;

public class FlowResponse {
    private String user_code;
    private String verification_url;

    public String getUser_code() {
        return user_code;
    }

    public String getVerification_url() {
        return verification_url;
    }
}
