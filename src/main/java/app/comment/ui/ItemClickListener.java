/*
 * Click handler bound to one MyShortsListItem inside a CommentViewHolder. On click it passes the
 * whole item and the holder's absolute adapter position to onMyItemClick.
 */
package app.comment.ui;

import app.core.UnitValue;
import app.function.BiCallback;
import app.shorts.list.MyShortsListItem;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final CommentViewHolder holder;
    public final MyShortsListItem item;

    public ItemClickListener(CommentViewHolder commentViewHolder, MyShortsListItem myShortsListItem) {
        this.holder = commentViewHolder;
        this.item = myShortsListItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommentViewHolder commentViewHolder = this.holder;
        BiCallback<MyShortsListItem, Integer, UnitValue> callback = commentViewHolder.actions.onMyItemClick;
        // The position is read at click time, so it follows any moves made after the listener was
        // attached.
        Integer integer = commentViewHolder.getAbsoluteAdapterPosition();
        callback.invoke(this.item, integer);
    }
}
