/*
 * Click handler for a story's product. It wraps the story id in both a PlayType.Story and a
 * Referrer.Story. It also builds an analytics event with the bind-time position, the product id
 * and the story id. It then passes all of these, with the feed view id, to the presenter's
 * onProductClicked.
 */
package app.list.click;

import android.view.View;

import analytics.AnalyticsEvent;
import app.domain.entry.FeedEntryDomain;
import app.domain.entry.ProductEntryDomain;
import app.domain.entry.StoryEntryDomain;

import show.grip.domain.model.PlayType;
import show.grip.domain.model.Referrer;

public final class PlayClickListener implements View.OnClickListener {

    public final StoryEntryDomain storyEntry;

    public final int position;

    public final StoryViewHolder viewHolder;

    public final FeedEntryDomain.FeedStoryEntryDomain feedEntry;

    public PlayClickListener(int position, StoryViewHolder viewHolder, FeedEntryDomain.FeedStoryEntryDomain feedEntry, StoryEntryDomain storyEntry) {
        this.storyEntry = storyEntry;
        this.position = position;
        this.viewHolder = viewHolder;
        this.feedEntry = feedEntry;
    }

    @Override
    public final void onClick(View view) {
        StoryEntryDomain storyEntryDomain = this.storyEntry;
        // The play target and the referrer both wrap the same story id, read from the entry
        // captured at construction.
        PlayType.Story story = new PlayType.Story(storyEntryDomain.getStoryId());
        Referrer.Story story2 = new Referrer.Story(storyEntryDomain.getStoryId());
        ProductEntryDomain productEntryDomain = storyEntryDomain.getProduct();
        // A story without a product still reports the click; the event's product id argument is
        // then null, not an error.
        String productId = productEntryDomain != null ? productEntryDomain.getProductId() : null;
        // Only three analytics arguments are set, the boxed list position, the product id and the
        // story id, each at its fixed place; every other argument is null.
        AnalyticsEvent event = new AnalyticsEvent(null, null, null, null, null, null, null, null, null, null,
                Integer.valueOf(this.position), null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                productId, null, null, null, null, null, null, storyEntryDomain.getStoryId(), null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        StoryViewHolder holder = this.viewHolder;
        // The feed view id comes from the captured feed entry, so every click on this holder's
        // current binding reports the same feed.
        holder.presenter.onProductClicked(story, story2, this.feedEntry.getViewId(), event);
    }
}
