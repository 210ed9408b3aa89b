/* Stand-in for TwoWayGridView's OnItemClickListener (com.jess.ui): the grid and the clicked position. */
package recycler;

public interface ItemClickListener {
    void onItemClick(ItemGrid grid, int position);
}
