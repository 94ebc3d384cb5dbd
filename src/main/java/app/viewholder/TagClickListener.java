/*
 * Turns a click on an empty-feed entry into an onPopularMoreClicked event carrying the feed type's
 * category and the entry's type sequence.
 */
package app.viewholder;

import android.view.View;

import app.domain.entry.FeedEntryDomain;

import app.domain.entry.EmptyFeedType;

import listener.FeedListListener;

public final class TagClickListener implements View.OnClickListener {
    public final ViewEventHolder viewModel;
    public final EmptyFeedType tagAction;
    public final FeedEntryDomain.FeedEmptyEntryDomain tagItem;

    public TagClickListener(ViewEventHolder viewEventHolder, EmptyFeedType feedtype, FeedEntryDomain.FeedEmptyEntryDomain feedEmptyEntryDomain) {
        this.viewModel = viewEventHolder;
        this.tagAction = feedtype;
        this.tagItem = feedEmptyEntryDomain;
    }

    @Override
    public final void onClick(View v) {
        // The receiver is fetched at click time, not at construction, so a receiver later replaced
        // on the holder is still reached.
        FeedListListener viewEventReceiver = this.viewModel.getViewEventReceiver();
        long typeSeq = this.tagItem.getTypeSeq();
        viewEventReceiver.onPopularMoreClicked(tagAction.getCategory(), typeSeq);
    }
}
