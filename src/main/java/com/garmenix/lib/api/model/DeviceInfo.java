/*
 * Device description sent to the backend when the device authenticates or starts the device
 * login flow.
 */
package com.garmenix.lib.api.model;

/**
 * Every field has only a setter and no getter, so the class gives no way to read a value back.
 * Unset String fields stay null, while softwareVersion stays 0 and fromPlayStore stays false.
 */
public class DeviceInfo {
    private String localSet;
    private String firmware;
    private String model;
    private String realmodel;
    private String tvVersion;
    private String version;
    private String serial;
    private String mac;
    /**
     * softwareVersion is a primitive int, so a caller that never sets it sends 0 rather than an
     * absent value, unlike the String fields.
     */
    private int softwareVersion;
    private String osVersion;
    private String platform;
    /**
     * fromPlayStore defaults to false when setFromPlayStore is never called, so unset and
     * explicitly false look the same.
     */
    private boolean fromPlayStore;
    private String applicationName;

    public void setLocalSet(String localSet) {
        this.localSet = localSet;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRealmodel(String realmodel) {
        this.realmodel = realmodel;
    }

    public void setTvVersion(String tvVersion) {
        this.tvVersion = tvVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSoftwareVersion(int softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setFromPlayStore(boolean fromPlayStore) {
        this.fromPlayStore = fromPlayStore;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }
}
