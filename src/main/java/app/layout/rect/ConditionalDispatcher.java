/*
 * Forwards each item to delegate. When skipInvisible is set, items whose visible flag is false are
 * dropped and delegate is never called for them.
 */
package app.layout.rect;

import androidx.annotation.NonNull;

import comments.CommentListItemTypes;

import java.util.LinkedList;

public final class ConditionalDispatcher implements ItemDispatcher {
    public boolean skipInvisible;
    @NonNull
    public ItemDispatcher delegate;

    @Override
    public final void dispatch(CommentListItemTypes item, LinkedList views) {
        if (!this.skipInvisible || item.visible) {
            this.delegate.dispatch(item, views);
        }
    }
}
