package app.click2;

import android.view.View;

import cB.h_2;

/**
 * Click listener that launches a ShortsClickTracker coroutine in the holder's scope, carrying the
 * ids and log fields.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final FeedShortsListViewHolder viewHolder;

    public final String shortsId;

    public final String productId;

    public final String logType;

    public final String logLocation;


    public ActionClickListener(FeedShortsListViewHolder feedShortsListViewHolder, String shortsId, String productId, String logType, String logLocation) {
        this.viewHolder = feedShortsListViewHolder;
        this.shortsId = shortsId;
        this.productId = productId;
        this.logType = logType;
        this.logLocation = logLocation;
    }


    @Override
    public final void onClick(View view) {
        FeedShortsListViewHolder feedShortsListViewHolder = this.viewHolder;
        // The trailing 3 is a default-argument mask: the two nulls fall back to the launch context
        // and start defaults.
        h_2.c(feedShortsListViewHolder.coroutineScope(), null, null, new ShortsClickTracker(feedShortsListViewHolder, this.shortsId, this.productId, this.logType, this.logLocation, null), 3);
    }
}
