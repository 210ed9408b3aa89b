/*
 * Applied to each stream of a list; kind 1 marks a live channel loaded for one category with that
 * category's name.
 */
package app.listeners;

import com.logicyel.xtream.api.model.SimpleLiveStream;

import java.util.function.Consumer;

public final class StreamItemConsumer implements Consumer {
    public final String value;
    public final int kind;

    public StreamItemConsumer(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        ((SimpleLiveStream) item).setCategoryName(value);
    }
}
