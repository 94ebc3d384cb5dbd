/*
 * Kotlin one-argument callback that forwards a page index to the presenter's
 * onStoryImageVisibleChanged, together with the feed id, the story entry and the item position
 * fixed at construction.
 */
package app.list.click;

import listener.FeedListListener;
import app.domain.entry.StoryEntryDomain;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageSelectionCallback implements Function1<Integer, Unit> {

    public final StoryViewHolder viewHolder;

    public final String feedId;

    public final StoryEntryDomain storyEntry;

    public final int position;

    public PageSelectionCallback(StoryViewHolder viewHolder, String feedId, StoryEntryDomain storyEntry, int position) {
        this.viewHolder = viewHolder;
        this.feedId = feedId;
        this.storyEntry = storyEntry;
        this.position = position;
    }

    @Override
    public final Unit invoke(Integer obj) {
        // Unboxing throws NullPointerException if the callback is invoked with null.
        int page = obj;
        FeedListListener presenter = this.viewHolder.presenter;
        // Two distinct indices travel together: page comes from the caller on each call, while
        // position stays the one given at construction.
        presenter.onStoryImageVisibleChanged(this.feedId, this.storyEntry, page, this.position);
        return Unit.INSTANCE;
    }
}
