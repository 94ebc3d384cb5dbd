/*
 * On each click, starts a ShortsClickTracker run in the view holder's coroutine scope, passing the
 * shorts ID, the product ID and the two log strings captured at construction. The listener holds
 * only the view holder and those four strings and changes none of them, so one instance can serve
 * repeated clicks.
 */
package app.click2;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // Launched in the holder's scope with the default context and start.
        ShortsClickTracker tracker = new ShortsClickTracker(feedShortsListViewHolder, this.shortsId, this.productId, this.logType, this.logLocation);
        // launch does not wait for the tracker to finish. A new tracker is built per click, so
        // runs from quick repeated clicks can overlap, and cancelling the holder's scope cancels
        // any run still active.
        BuildersKt.launch(feedShortsListViewHolder.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> tracker.run(continuation));
    }
}
