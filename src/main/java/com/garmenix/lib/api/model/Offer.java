/*
 * A limited-time offer on a subscription: its price, the discounted price and the milliseconds
 * left before it expires.
 */
package com.garmenix.lib.api.model;

import java.io.Serializable;

public class Offer implements Serializable {
    private double price;
    private double priceAfterDiscount;
    private long expTimeDiff;

    public double getPrice() {
        return price;
    }

    public double getPriceAfterDiscount() {
        return priceAfterDiscount;
    }

    public long getExpTimeDiff() {
        return expTimeDiff;
    }
}
