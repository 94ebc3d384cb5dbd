/*
 * Click listener bound to one story entry that passes the entry and a fixed int to the owner's
 * like-count handler, but only when the entry has likes.
 */
package app.story.ui;

import android.view.View;

import app.domain.entry.StoryEntryDomain;

public final class CounterClickListener implements View.OnClickListener {
    public final StoryEntryDomain item;
    public final ContentBinding owner;
    public final int limit;

    public CounterClickListener(int limit, ContentBinding owner, StoryEntryDomain item) {
        this.item = item;
        this.owner =  owner;
        this.limit = limit;
    }

    @Override
    public final void onClick(View v) {
        final StoryEntryDomain domain = item;
        // A like count of zero or below makes the tap do nothing.
        if (domain.likeCount >= 1) {
            owner.onLikeCountClick.invoke(domain, limit);
        }
    }
}
