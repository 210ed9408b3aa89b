/* Stand-in for Guava ImmutableList.copyOf as Media3 analytics uses it: compile-only. */
package app.collect;

public class ListUtil extends ItemList {
    public static ListUtil copyOf(ItemList items) {
        ListUtil copy = new ListUtil();
        copy.addAll(items);
        return copy;
    }
}
