/*
 * Holds the state of a suspended loadPlayingRecommendFeed call on FeedRepositoryImpl. Its fields
 * keep the method's locals and the value it is resumed with between suspension points.
 * invokeSuspend re-enters the method with this object as its continuation.
 */
package feed.repository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.dalleno.feed.data.repository.FeedRepositoryImpl", f = "FeedRepositoryImpl.kt", l = {160, 162}, m = "loadPlayingRecommendFeed")
public final class LoadPlayingRecommendFeedContinuation extends ContinuationImpl {
    public Long playingId;
    public long recommendOffset;
    public Object result;
    public int stateBits;
    public final FeedRepositoryImpl feed;
    public FeedRepositoryImpl repository;
    public LoadPlayingRecommendFeedContinuation(FeedRepositoryImpl $receiver, Continuation<? super LoadPlayingRecommendFeedContinuation> $completion) {
        super((Continuation) $completion);
        this.feed = $receiver;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Sets the sign bit of stateBits before re-entering. The arguments passed below are null
        // and zero, so the resumed call depends on this object's fields.
        this.stateBits |= Integer.MIN_VALUE;
        return this.feed.loadPlayingRecommendFeed(null, 0L, null, null, this);
    }
}
