package app.list.click;

import app.content.ContentPresenter;
import app.domain.entry.StoryEntryDomain;
import app.lang.Unit;
import app.lang.function.Function1;

/**
 * Forwards a page change inside a story to the presenter.
 */
public final class PageSelectionCallback implements Function1 {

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
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer. A null fails the unboxing.
        int page = (Integer) obj;
        ContentPresenter presenter = this.viewHolder.presenter;
        // Passes both the selected page and the item position captured at bind time.
        presenter.onPageSelected(this.feedId, this.storyEntry, page, this.position);
        return Unit.INSTANCE;
    }
}
