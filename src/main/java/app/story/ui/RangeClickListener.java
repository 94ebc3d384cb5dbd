/*
 * Click listener that sends its story entry, the number of product ids in it and the stored index
 * to the owner's product-list handler.
 */
package app.story.ui;

import android.view.View;

import app.domain.entry.StoryEntryDomain;

public final class RangeClickListener implements View.OnClickListener {
    public final ContentBinding owner;
    public final StoryEntryDomain item;
    public final int index;

    public RangeClickListener(int index, ContentBinding owner, StoryEntryDomain item) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The size is read when clicked, so it reflects the list's contents at that moment.
        owner.onProductListClick.invoke(item, item.productIdList.size(), index);
    }


}
