package app.list.click;

import android.view.View;

import app.domain.entry.FeedEntryDomain;
import app.domain.entry.StoryEntryDomain;
import app.ui.binding2.AmountPanelBinding;

/**
 * Click handler for a story's like button. It reads the icon's current selected state to predict
 * the like count after the toggle. It then sends that count, the position, the story id, the feed
 * view id and the requested liked state to the presenter.
 */
public final class ToggleClickListener implements View.OnClickListener {

    public final StoryViewHolder viewHolder;

    public final AmountPanelBinding binding;

    public final StoryEntryDomain storyEntry;

    public final int position;

    public final FeedEntryDomain.FeedStoryEntryDomain feedEntry;

    public ToggleClickListener(StoryViewHolder viewHolder, AmountPanelBinding amountPanelBinding, StoryEntryDomain storyEntry, int position, FeedEntryDomain.FeedStoryEntryDomain feedEntry) {
        this.viewHolder = viewHolder;
        this.binding = amountPanelBinding;
        this.storyEntry = storyEntry;
        this.position = position;
        this.feedEntry = feedEntry;
    }

    @Override
    public final void onClick(View view) {
        AmountPanelBinding amountPanelBinding = this.binding;
        // The starting count comes from the entry captured at construction, not from any number
        // shown on screen.
        int likeCount = this.storyEntry.getLikeCount();
        // Predict the count after toggling, never below zero.
        if (amountPanelBinding.icon.isSelected()) {
            // A selected icon means the click removes a like: 5 becomes 4, and 0 becomes -1, which
            // is reset to 0.
            if (--likeCount < 0) {
                likeCount = 0;
            }
        } else {
            // An unselected icon means the click adds a like, e.g. 5 becomes 6.
            likeCount++;
        }
        StoryViewHolder holder = this.viewHolder;
        // The last argument is the opposite of the icon's current selected state, i.e. the liked
        // state being requested; this listener does not change the icon itself.
        holder.presenter.onStoryLikeClicked(likeCount, this.position, this.storyEntry.getStoryId(), this.feedEntry.getViewId(), !amountPanelBinding.icon.isSelected());
    }
}
