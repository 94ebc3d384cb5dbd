/*
 * Click handler bound to one YourShortsListItem inside a ReplyViewHolder. On click it passes the
 * whole item and the holder's absolute adapter position, read at click time, to onYourItemClick.
 */
package app.comment.ui;

import app.core.UnitValue;
import app.function.BiCallback;
import app.shorts.list.YourShortsListItem;

import android.view.View;

public final class DetailItemMenuClickListener implements View.OnClickListener {
    public final ReplyViewHolder holder;
    public final YourShortsListItem item;

    public DetailItemMenuClickListener(ReplyViewHolder replyViewHolder, YourShortsListItem yourShortsListItem) {
        this.holder = replyViewHolder;
        this.item = yourShortsListItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReplyViewHolder replyViewHolder = this.holder;
        BiCallback<YourShortsListItem, Integer, UnitValue> callback = replyViewHolder.actions.onYourItemClick;
        Integer integer = replyViewHolder.getAbsoluteAdapterPosition();
        // Unlike DetailItemClickListener, this sends the item itself rather than its thumbnail key
        // and userId.
        callback.invoke(this.item, integer);
    }
}
