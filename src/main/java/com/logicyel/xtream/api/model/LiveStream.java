/*
 * A live channel as the screens hold it; the copy constructor turns a catalogue row into one.
 */
package com.logicyel.xtream.api.model;

public class LiveStream extends SimpleLiveStream {
    public LiveStream() {
    }

    public LiveStream(SimpleLiveStream stream) {
        super(stream);
    }
}
