/*
 * A movie as the screens hold it; the copy constructor turns a catalogue row into one.
 */
package com.logicyel.xtream.api.model;

public class VodStream extends SimpleVodStream {
    public VodStream() {
    }

    public VodStream(SimpleVodStream stream) {
        super(stream);
    }
}
