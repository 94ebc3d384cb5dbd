/*
 * Click handler bound to one YourShortsListItem inside a ReplyViewHolder. On click it calls the
 * holder's onUserClick callback with the item's thumbnail key, its userId and the holder's
 * absolute adapter position.
 */
package app.comment.ui;

import app.core.UnitValue;
import app.function.TriCallback;
import app.shorts.list.YourShortsListItem;
import shorts.usecase.ShortsKeyDomain;

import android.view.View;

public final class DetailItemClickListener implements View.OnClickListener {
    public final ReplyViewHolder holder;
    public final YourShortsListItem item;

    public DetailItemClickListener(ReplyViewHolder replyViewHolder, YourShortsListItem yourShortsListItem) {
        this.holder = replyViewHolder;
        this.item = yourShortsListItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReplyViewHolder replyViewHolder = this.holder;
        TriCallback<ShortsKeyDomain, String, Integer, UnitValue> callback = replyViewHolder.actions.onUserClick;
        YourShortsListItem yourShortsListItem = this.item;
        ShortsKeyDomain shortsKeyDomain = yourShortsListItem.thumbnail;
        // The position is read at click time, not when the listener was created, so it reflects
        // where the holder sits when the user taps.
        Integer integer = replyViewHolder.getAbsoluteAdapterPosition();
        callback.call(shortsKeyDomain, yourShortsListItem.userId, integer);
    }
}
