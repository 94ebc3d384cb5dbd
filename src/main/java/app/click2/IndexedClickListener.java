/*
 * Reports a product click to the view holder's onProductClick callback. It sends the holder's
 * adapter position, the shorts ID, the product's ID, the two log strings and the index given at
 * construction, in that order.
 */
package app.click2;

import android.view.View;

import app.domain.entry.ProductEntryDomain;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
public final class IndexedClickListener implements View.OnClickListener {

    public final FeedShortsListViewHolder viewHolder;

    public final String shortsId;

    public final ProductEntryDomain product;

    public final String logType;

    public final String logLocation;

    public final int index;


    public IndexedClickListener(FeedShortsListViewHolder feedShortsListViewHolder, String shortsId, ProductEntryDomain productEntryDomain, String logType, String logLocation, int index) {
        this.viewHolder = feedShortsListViewHolder;
        this.shortsId = shortsId;
        this.product = productEntryDomain;
        this.logType = logType;
        this.logLocation = logLocation;
        this.index = index;
    }


    @Override
    public final void onClick(View view) {
        FeedShortsListViewHolder feedShortsListViewHolder = this.viewHolder;

        // The callback is fetched on every click, so replacing it on the holder also takes effect
        // for listeners that already exist.
        Function6<Integer, String, String, String, String, Integer, Unit> function6 = feedShortsListViewHolder.getOnProductClick();
        // Read at click time rather than when the listener was made, so it follows any later move
        // of the item.
        Integer absoluteAdapterPosition = Integer.valueOf(feedShortsListViewHolder.getAbsoluteAdapterPosition());
        String productId = this.product.getProductId();
        Integer num = Integer.valueOf(this.index);

        function6.invoke(absoluteAdapterPosition, this.shortsId, productId, this.logType, this.logLocation, num);
    }
}
