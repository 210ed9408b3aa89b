/*
 * A subscription plan the device can buy; its id is the plan type the payment pages take.
 */
package com.garmenix.lib.api.model;

public class Product {
    private String id;
    private String name;
    private String description;
    private double priceAfterDiscount;
    private String currency;
    private int duration;
    private String durationUnit;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getPriceAfterDiscount() {
        return priceAfterDiscount;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDuration() {
        return duration;
    }

    public String getDurationUnit() {
        return durationUnit;
    }
}
