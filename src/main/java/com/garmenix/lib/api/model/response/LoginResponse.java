/*
 * The backend's answer to device authentication: the token for later calls, the licence state
 * (package, expired, subscribed, days left), update hints and the panel and payment addresses.
 */
package com.garmenix.lib.api.model.response;

/**
 * Read-only answer object: every field has a getter, and none has a setter or constructor. The
 * boolean getters use get rather than is, as in getExpired, getSubscribed and
 * getOptionalUpdateExists. Unset Strings read as null, booleans as false and remainingDays as 0.
 */
public class LoginResponse {
    private String jwtToken;
    private boolean optionalUpdateExists;
    private String updateUrl;
    private String packageId;
    /**
     * expired and subscribed are separate flags; nothing here ties one to the other or to
     * remainingDays.
     */
    private boolean expired;
    private String whiteLabelMessage;
    private String deviceId;
    private String devicePin;
    private String mail;
    private boolean subscribed;
    /**
     * remainingDays is a primitive int, so an answer that omits it reads as 0, which looks the
     * same as zero days left.
     */
    private int remainingDays;
    private String serverUrl;
    private String panelToken;
    private String qrCodePaymentUrl;
    private String webPaymentUrl;
    private String telegramUrl;

    /**
     * The token is returned exactly as stored, with no check of its form or expiry.
     */
    public String getJwtToken() {
        return jwtToken;
    }

    public boolean getOptionalUpdateExists() {
        return optionalUpdateExists;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getPackageId() {
        return packageId;
    }

    public boolean getExpired() {
        return expired;
    }

    public String getWhiteLabelMessage() {
        return whiteLabelMessage;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDevicePin() {
        return devicePin;
    }

    public String getMail() {
        return mail;
    }

    public boolean getSubscribed() {
        return subscribed;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getPanelToken() {
        return panelToken;
    }

    public String getQrCodePaymentUrl() {
        return qrCodePaymentUrl;
    }

    public String getWebPaymentUrl() {
        return webPaymentUrl;
    }

    public String getTelegramUrl() {
        return telegramUrl;
    }
}
