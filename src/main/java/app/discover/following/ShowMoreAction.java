/*
 * On invoke, calls the listener's onStoryClick with null, then logs a click labelled "more" with
 * the card's viewId, and returns Unit.
 */
package app.discover.following;

import app.model7.CardEntryFollowingStory;
import app.model7.CardItem;
import app.story.domain.StoryType;

import kotlin.Unit;
import show.grip.presentation.main.discover.following.FollowingAdapter;

public final class ShowMoreAction implements kotlin.jvm.functions.Function0 {
    public final FollowingAdapter.ItemViewHolder viewHolder;
    public final FollowingAdapter adapter;
    public final CardItem cardItem;


    public ShowMoreAction(FollowingAdapter.ItemViewHolder viewHolder, FollowingAdapter adapter, CardItem cardItem) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.cardItem = cardItem;
    }

    @Override
    public final Object invoke() {
        // The listener is read from the holder's outer adapter at invoke time, not from the
        // adapter field.
        FollowingAdapter.Listener listener = this.viewHolder.this$0.listener;
        StoryType.Companion companion = StoryType.Companion;
        listener.onStoryClick(null);

        // The cast requires cardItem to be a CardEntryFollowingStory. Any other CardItem throws
        // ClassCastException here, after onStoryClick has already run.
        String viewId = ((CardEntryFollowingStory) this.cardItem).viewId;
        FollowingAdapter followingAdapter = this.adapter;
        followingAdapter.sendClickLog(viewId, "more", null);
        return Unit.INSTANCE;
    }
}
