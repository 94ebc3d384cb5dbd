/*
 * Click handler that reports a comment click to the holder's presenter. It passes the bind-time
 * position, the story id, the author's user id and the feed view id.
 */
package app.list.click;

import android.view.View;

import listener.FeedListListener;
import app.domain.entry.FeedEntryDomain;
import app.domain.entry.StoryEntryDomain;

public final class ItemClickListener implements View.OnClickListener {

    public final StoryViewHolder viewHolder;

    public final StoryEntryDomain storyEntry;

    /**
     * Fixed at construction and not re-read from the holder at click time, unlike
     * ItemActionListener, which asks for the adapter position on each click.
     */
    public final int position;

    public final FeedEntryDomain.FeedStoryEntryDomain feedEntry;

    public ItemClickListener(int position, StoryViewHolder viewHolder, FeedEntryDomain.FeedStoryEntryDomain feedEntry, StoryEntryDomain storyEntry) {
        this.viewHolder = viewHolder;
        this.storyEntry = storyEntry;
        this.position = position;
        this.feedEntry = feedEntry;
    }

    @Override
    public final void onClick(View view) {
        FeedListListener presenter = this.viewHolder.presenter;
        StoryEntryDomain storyEntryDomain = this.storyEntry;
        // The presenter is looked up through the holder when the click happens, while the story
        // and feed entries are the ones captured when the listener was built.
        presenter.onCommentClicked(this.position, storyEntryDomain.getStoryId(), storyEntryDomain.getUser().getUserId(), this.feedEntry.getViewId());
    }
}
