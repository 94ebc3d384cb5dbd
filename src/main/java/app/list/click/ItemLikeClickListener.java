/*
 * Click handler that asks the presenter to open a story's like list, but only when that story has
 * at least one like.
 */
package app.list.click;

import android.view.View;

import app.domain.entry.FeedEntryDomain;
import app.domain.entry.StoryEntryDomain;

public final class ItemLikeClickListener implements View.OnClickListener {

    public final StoryEntryDomain storyEntry;

    public final StoryViewHolder viewHolder;

    public final int position;

    public final FeedEntryDomain.FeedStoryEntryDomain feedEntry;

    public ItemLikeClickListener(int position, StoryViewHolder viewHolder, FeedEntryDomain.FeedStoryEntryDomain feedEntry, StoryEntryDomain storyEntry) {
        this.storyEntry = storyEntry;
        this.viewHolder = viewHolder;
        this.position = position;
        this.feedEntry = feedEntry;
    }

    @Override
    public final void onClick(View view) {
        StoryEntryDomain storyEntryDomain = this.storyEntry;
        // With a count of 0 the click does nothing: a likeCount of 3 calls onLikeListClicked,
        // while 0 is ignored. The count is read from the entry captured at construction, not from
        // the screen.
        if (storyEntryDomain.getLikeCount() >= 1) {
            StoryViewHolder holder = this.viewHolder;
            holder.presenter.onLikeListClicked(this.position, storyEntryDomain.getStoryId(), this.feedEntry.getViewId());
        }
    }
}
