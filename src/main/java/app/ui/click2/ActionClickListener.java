/*
 * Click listener that reports its recommended content item and list position to the owner's
 * action-click handler.
 */
package app.ui.click2;

import android.view.View;

import recommend.domain.RecommendedContentDomain;

public final class ActionClickListener implements View.OnClickListener {
    public final AbstractItemBinding owner;
    public final RecommendedContentDomain item;
    public final int position;

    public ActionClickListener(AbstractItemBinding owner, RecommendedContentDomain item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The item and position are fixed at construction, so reporting a different position needs
        // a new listener.
        this.owner.onActionClick.invoke(item, position);
    }
}
