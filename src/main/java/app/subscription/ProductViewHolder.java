/* Holds one product card of the products row. */
package app.subscription;

import android.view.View;

public final class ProductViewHolder {
    public View itemView;
}
