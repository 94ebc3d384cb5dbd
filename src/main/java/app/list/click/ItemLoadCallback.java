/*
 * Kotlin no-argument callback that asks the holder's presenter to expand a story, passing the feed
 * view id, the story entry and the bind-time position.
 */
package app.list.click;

import app.domain.entry.FeedEntryDomain;
import app.domain.entry.StoryEntryDomain;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemLoadCallback implements Function0<Unit> {

    public final StoryViewHolder viewHolder;

    public final FeedEntryDomain.FeedStoryEntryDomain feedEntry;

    public final StoryEntryDomain storyEntry;

    public final int position;

    public ItemLoadCallback(int position, StoryViewHolder viewHolder, FeedEntryDomain.FeedStoryEntryDomain feedEntry, StoryEntryDomain storyEntry) {
        this.viewHolder = viewHolder;
        this.feedEntry = feedEntry;
        this.storyEntry = storyEntry;
        // The position is captured at bind time; invoking the callback later does not re-read it
        // from the holder.
        this.position = position;
    }

    @Override
    public final Unit invoke() {
        this.viewHolder.presenter.onExpandClicked(this.feedEntry.getViewId(), this.storyEntry, this.position);
        // Function0<Unit> must return a value, so Unit.INSTANCE is returned even though callers
        // get nothing useful from it.
        return Unit.INSTANCE;
    }
}
