/*
 * Click listener that passes the RecommendItem it captured at construction to the presenter's
 * onClickItem function on every click. The clicked view itself is not used.
 */
package app.ui.clicks;

import android.view.View;

import recommend.RecommendItem;

public final class ActionClickListener implements View.OnClickListener {
    public final RecommendItem $item;
    public final ClickableViewHolder $presenter;

    public ActionClickListener(ClickableViewHolder presenter, RecommendItem recommendItem) {
        this.$presenter = presenter;
        this.$item = recommendItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.$presenter.getOnClickItem().invoke(this.$item);
    }
}
