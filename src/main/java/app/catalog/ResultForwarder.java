/*
 * Adapts a result callback into two consumers: one built with index 0 passes each value to
 * onResult, and one built with any other index treats the value as a Throwable and passes it to
 * onError. With a null callback the value is dropped.
 */
package app.catalog;

import nb.Consumer;

public final class ResultForwarder implements Consumer {

    public final int index;
    public final ResultCallback callback;

    public ResultForwarder(ResultCallback callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        switch (this.index) {
            case 0:
                ResultCallback callback = this.callback;
                if (callback != null) {
                    callback.onResult(value);
                    return;
                }
                return;
            default:
                // This cast makes any index other than 0 usable only for error values; a
                // non-Throwable here throws ClassCastException.
                Throwable error = (Throwable) value;
                ResultCallback callback2 = this.callback;
                if (callback2 != null) {
                    callback2.onError(error);
                    return;
                }
                return;
        }
    }
}
