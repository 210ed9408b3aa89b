/*
 * A series as the screens hold it; the copy constructor turns a catalogue row into one.
 */
package com.logicyel.xtream.api.model;

public class Series extends SimpleSeries {
    public Series() {
    }

    public Series(SimpleSeries series) {
        super(series);
    }
}
