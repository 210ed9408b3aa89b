/* Stand-in for AndroidX LinearLayoutManager: the app asks for orientation 1, vertical, what the ListView-based RecyclerView lays out. Plain. */
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public LinearLayoutManager(int orientation) {
    }
}
