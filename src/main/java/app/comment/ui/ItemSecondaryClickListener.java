/*
 * Click handler bound to one MyShortsListItem inside a CommentViewHolder. On click it calls
 * onUserClick with the item's thumbnail key, its userId and the holder's absolute adapter
 * position.
 */
package app.comment.ui;

import app.core.UnitValue;
import app.function.TriCallback;
import app.shorts.list.MyShortsListItem;
import shorts.usecase.ShortsKeyDomain;

import android.view.View;

public final class ItemSecondaryClickListener implements View.OnClickListener {
    public final CommentViewHolder holder;
    public final MyShortsListItem item;

    public ItemSecondaryClickListener(CommentViewHolder commentViewHolder, MyShortsListItem myShortsListItem) {
        this.holder = commentViewHolder;
        this.item = myShortsListItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommentViewHolder commentViewHolder = this.holder;
        TriCallback<ShortsKeyDomain, String, Integer, UnitValue> callback = commentViewHolder.actions.onUserClick;
        MyShortsListItem myShortsListItem = this.item;
        ShortsKeyDomain shortsKeyDomain = myShortsListItem.thumbnail;
        // The body matches ItemActionClickListener line for line, so both listeners lead to the
        // same onUserClick call; the position is read at click time.
        Integer integer = commentViewHolder.getAbsoluteAdapterPosition();
        callback.call(shortsKeyDomain, myShortsListItem.userId, integer);
    }
}
