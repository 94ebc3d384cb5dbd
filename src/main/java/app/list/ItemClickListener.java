/*
 * Sends a feed banner's scheme to the view event receiver of the holder that bound it whenever its
 * view is clicked; the receiver is looked up at click time.
 */
package app.list;

import android.view.View;

import app.domain.entry.FeedEntryDomain;

public final class ItemClickListener implements View.OnClickListener {
    public final BindingViewHolder owner;
    public final FeedEntryDomain.FeedBannerEntryDomain item;

    public ItemClickListener(final BindingViewHolder owner, final FeedEntryDomain.FeedBannerEntryDomain item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        owner.getViewEventReceiver().onSchemeClicked(item.getScheme());
    }
}
