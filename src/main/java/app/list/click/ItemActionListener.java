/*
 * Click handler for a story's follow button. On click it builds an analytics event that carries
 * the story author's user id and the story id. It then calls the presenter's onFollowButtonClicked
 * with the holder's current adapter position, the feed view id, the user's id and name, and that
 * event.
 */
package app.list.click;

import android.view.View;

import analytics.AnalyticsEvent;
import listener.FeedListListener;
import app.domain.entry.FeedEntryDomain;
import app.domain.entry.StoryEntryDomain;
import app.domain.entry.UserEntryDomain;

public final class ItemActionListener implements View.OnClickListener {

    public final StoryViewHolder viewHolder;

    public final FeedEntryDomain.FeedStoryEntryDomain feedEntry;

    public final StoryEntryDomain storyEntry;

    public ItemActionListener(StoryViewHolder viewHolder, FeedEntryDomain.FeedStoryEntryDomain feedEntry, StoryEntryDomain storyEntry) {
        this.viewHolder = viewHolder;
        this.feedEntry = feedEntry;
        this.storyEntry = storyEntry;
    }

    @Override
    public final void onClick(View view) {
        // The holder and both entries are captured when the listener is built; only the adapter
        // position is read at click time.
        StoryViewHolder holder = this.viewHolder;
        FeedListListener presenter = holder.presenter;
        StoryEntryDomain storyEntryDomain = this.storyEntry;
        UserEntryDomain userEntryDomain = storyEntryDomain.getUser();
        // Every other analytics argument is null; only the author's user id and the story id are
        // filled in, each at its fixed place in the long argument list.
        AnalyticsEvent event = new AnalyticsEvent(null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, userEntryDomain.getUserId(), null, null, null, null, null, null,
                null, null, null, null, null, null, storyEntryDomain.getStoryId(), null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // The position is asked of the holder now rather than stored, so it reflects moves made
        // since binding; it is RecyclerView.NO_POSITION (-1) when the holder is no longer bound.
        presenter.onFollowButtonClicked(holder.getAbsoluteAdapterPosition(), this.feedEntry.getViewId(), userEntryDomain.getUserId(), userEntryDomain.getUserName(), event);
    }
}
