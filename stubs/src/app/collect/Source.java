/* Stand-in for Media3 analytics' media-period source (the player's queue): compile-only. */
package app.collect;

public class Source {
    public final ItemList items = new ItemList();

    public ItemList items() {
        return items;
    }
}
