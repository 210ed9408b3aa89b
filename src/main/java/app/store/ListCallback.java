/*
 * Receives a favourites list. The screens name the hook differently, so onLoaded passes on to
 * onListReady and that to onItemsLoaded unless overridden.
 */
package app.store;

import java.util.List;

public interface ListCallback {
    default void onLoaded(List list) {
        onListReady(list);
    }

    default void onListReady(List list) {
        onItemsLoaded(list);
    }

    default void onItemsLoaded(List list) {
    }
}
