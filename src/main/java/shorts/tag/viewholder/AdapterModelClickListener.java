/*
 * Click listener that holds a view holder, a product model and two strings. On each click it
 * passes the holder's current absolute adapter position, the first string, the model's product id
 * and the last string to the holder's product click function.
 */
package shorts.tag.viewholder;

import android.view.View;

import app.shorts.domain.TagShortsProductDomain;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class AdapterModelClickListener implements View.OnClickListener {
    public final TagShortsListViewHolder adapter;
    public final String text;
    public final TagShortsProductDomain model;
    public final String extra;

    public AdapterModelClickListener(TagShortsListViewHolder tagShortsViewHolder, String text, TagShortsProductDomain tagShortsProductDomain, String extra) {
        this.adapter = tagShortsViewHolder;
        this.text = text;
        this.model = tagShortsProductDomain;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // The function is fetched from the holder on every click, so the current one is used.
        Function4<Integer, String, String, String, Unit> function4 = this.adapter.getOnClickShortsProduct();
        Integer position = Integer.valueOf(this.adapter.getAbsoluteAdapterPosition());
        // The product id is read from the captured model at click time.
        String productId = this.model.getProductId();
        // Argument order: position, text, product id, then extra.
        function4.invoke(position, this.text, productId, this.extra);
    }
}
