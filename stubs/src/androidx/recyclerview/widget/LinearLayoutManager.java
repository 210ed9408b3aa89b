/* Stand-in for AndroidX LinearLayoutManager: the list's orientation (1 is vertical, what the ListView-based RecyclerView lays out). */
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
