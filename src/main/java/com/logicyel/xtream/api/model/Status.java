/*
 * Xtream's answer to a login (player_api.php with credentials and no action): the account in
 * user_info (auth is 1 for valid credentials) and the server in server_info.
 */
package com.logicyel.xtream.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Status {
    @SerializedName("user_info")
    private UserInfo userInfo;
    @SerializedName("server_info")
    private ServerInfo serverInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public static class UserInfo {
        @SerializedName("auth")
        private int auth;
        @SerializedName("exp_date")
        private String expDate;
        @SerializedName("allowed_output_formats")
        private List<String> allowedOutputFormats;

        public int getAuth() {
            return auth;
        }

        public String getExpDate() {
            return expDate;
        }

        public List<String> getAllowedOutputFormats() {
            return allowedOutputFormats;
        }
    }

    public static class ServerInfo {
        @SerializedName("timezone")
        private String timezone;

        public String getTimezone() {
            return timezone;
        }
    }
}
